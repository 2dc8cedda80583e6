/*
 * Checks that the game's animation resources load with usable sizes, boxes and frame counts, that
 * SpriteObject plays, rewinds and draws them, and that ImageFont renders text inside the metrics
 * it reports. Before each test, setUp starts a bare activity and points the rendering platform at
 * a fresh 480 by 800 bitmap. Every draw in a test therefore lands in mBitmap and can be read back
 * pixel by pixel. The tests share nothing beyond that bitmap and the Graphics wrapping it.
 */
package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The art the game reads (sizes, boxes, frame counts), sprite playback and the image fonts. */
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteTest {

    /** Every animation id the code loads (resources.md, Appendix A). */
    private static final int[] IDS = {
        65544, 65545, 65547, 65548, 65549, 65550, 65551, 65552, 65563, 65576, 65577, 65578, 65579,
        65580, 65581, 65582, 65584, 65585, 65586, 65587, 65588, 65589, 65590, 65591, 65592, 65593,
        65594, 65595, 65596, 65597, 65598, 65599, 65600, 65602, 65604, 65605, 65606, 65609, 65610,
        65612, 65613, 65614, 65615, 65616, 65618, 65619, 65620, 65621, 65622, 65623, 65624, 65625,
        65630, 65631, 65632, 65634, 65636, 65637, 65639, 65640, 65641, 65642, 65643, 65645, 65646,
        65647, 65648, 65649, 65650, 65651, 65652, 65653, 65654, 65655, 65656, 65657, 65658, 65659,
        65660, 65661, 65662, 65663, 65664, 65665, 65666, 65667, 65668, 65670, 65671, 65672, 65673,
        65674, 65675, 65676, 65677, 65678, 65679, 65681, 65682, 65683, 65685, 65686, 65687, 65688,
        65689, 65690, 65691, 65692, 65693, 65694, 65695, 65696, 65697, 65698, 65699, 65700, 65701,
        65702, 65703, 65704, 65708, 65710, 65714, 65715, 65716, 65717, 65718, 65719, 65720, 65721,
        65722, 65723, 65724, 65725, 65726, 65727, 65729, 65730, 65731, 65732, 65733, 65735, 65737,
        65738, 65739, 65740, 65747, 65748, 65749, 65750, 65752, 65753, 65754, 65755, 65756, 65757,
        65758, 65759, 65764, 65767, 65768, 65769, 65770, 65771, 65772, 65773, 65774, 65778, 65779,
        65780, 65781, 65782, 65783, 65784, 65785, 65786, 65787, 65788, 65789, 65790, 65791, 65792,
        65793, 65794, 65795, 65796, 65797, 65798, 65799, 65800, 65801, 65802, 65803, 65804, 65805,
        65806, 65807, 65808, 65809, 65810, 65814, 65815, 65816, 65822, 65823, 65824, 65825, 65828,
        65829, 65830, 65831, 65832, 65833, 65834, 65835, 65838, 65840, 65841, 65842, 65843, 65845,
        65847, 65848, 65849, 131072, 131073, 131074, 131075, 131076, 131080, 131081, 131082,
        131083, 131084, 131085, 131086, 131087, 131088, 131089, 131090, 131091, 131092, 131093,
        131094, 131095, 131096, 131097, 131098, 131099, 131105, 131110, 131111, 131113, 131114,
        131115, 131116, 131117, 131118, 131119, 131121, 131122, 131123, 131124, 131125, 131126,
        131127, 131128, 131129, 131130, 131131, 131132, 131133, 131134, 131135, 131136, 131137,
        131138
    };

    /**
     * A new transparent target for each test, so any pixel nothing painted reads back as 0.
     */
    private Bitmap mBitmap;
    /**
     * Wraps mBitmap's canvas; it is handed to the toolkit in setUp, and the font test also draws
     * on it directly.
     */
    private Graphics mGraphics;

    @Before
    public void setUp() {
        // The activity runs before any art or font is loaded, since the toolkit reads resources
        // through the running MIDlet.
        Robolectric.buildActivity(TestMidlet.class).setup();
        mBitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        mGraphics = new Graphics(new Canvas(mBitmap));
        // Sprites draw through the platform's Graphics, so this routes every SpriteObject.draw
        // into mBitmap.
        Toolkit.getRenderingPlatform().setGraphicsContext(mGraphics);
    }

    /** Each id loads with its images, every frame has a size and time, so each animation ends. */
    @Test
    public void everyIdLoadsAndEnds() {
        // A null from any id fails with that id named, before any of its frames are read.
        for (int id : IDS) {
            Animation animation = DavinciUtilities.loadAnimation(id, true);
            assertNotNull("no art for " + id, animation);
            for (int i = 0; i < animation.getFrameCount(); i++) {
                Animation.Frame frame = animation.getFrame(i);
                // A zero duration would keep playback from ever passing that frame, so checking
                // mDuration is what lets each animation end.
                assertTrue(id + " frame " + i, frame.mWidth > 0 && frame.mHeight > 0
                        && frame.mDuration > 0);
            }
        }
    }

    /** The player's hit box is its first frame centred on its position; walls leave a lane. */
    @Test
    public void playerAndWallsAsTheGameReadsThem() {
        SpriteObject player = new SpriteObject(65701);
        CollisionBox box = player.getCollisionBox(0);
        // Centring puts the box half a size up and left, using integer division; a 61 by 80 frame
        // gives a box at -30, -40 that is 61 by 80.
        assertEquals(-player.getWidth() / 2, box.getX());
        assertEquals(-player.getHeight() / 2, box.getY());
        assertEquals(player.getWidth(), box.getWidth());
        assertEquals(player.getHeight(), box.getHeight());

        for (int id : new int[] {65698, 65697, 65671, 65670, 65588, 65589, 65655, 65656}) {
            SpriteObject wall = new SpriteObject(id);
            // Box 0's width is the width of one side block.
            int blockWidth = wall.getCollisionBox(0).getWidth();
            assertTrue(wall.getCollisionBox(0).getHeight() > 0);
            assertTrue(wall.getCollisionBox(1).getWidth() > 0);
            // rand(blockWidth, 480 - blockWidth - objectWidth) must have room for a 100 px object.
            assertTrue(480 - 2 * blockWidth - 100 > blockWidth);
            // Two blocks plus twice the player's width must fit across the 480 px screen.
            assertTrue(2 * blockWidth + 2 * player.getWidth() < 480);
        }
    }

    /** The frame counts and boxes that loops, layouts and hit windows index. */
    @Test
    public void framesAndBoxesTheCodeIndexes() {
        SpriteObject textBox = new SpriteObject(65576);
        // The loop below reads frames 0 to 8, so exactly nine are needed.
        assertEquals(9, DavinciUtilities.loadAnimation(65576).getFrameCount());
        for (int i = 0; i < 9; i++) {
            assertTrue(textBox.getFrameWidth(i) > 0 && textBox.getFrameHeight(i) > 0);
        }
        textBox.setAnimationFrame(2);
        // On frame 2 the first box starts one full sprite width left of the anchor, so it ends at
        // the anchor.
        assertEquals(-textBox.getWidth(), textBox.getCollisionBox(0).getX());

        // Each pair holds an id and the fewest frames that id must have.
        int[][] minimumFrames = {{65791, 9}, {65793, 9}, {65815, 3}, {65704, 3}, {65703, 3},
            {65660, 2}, {65661, 2}, {65662, 2}, {65663, 2}, {131074, 6}, {131075, 10}};
        for (int[] minimum : minimumFrames) {
            assertTrue(minimum[0] + " frames",
                    DavinciUtilities.loadAnimation(minimum[0]).getFrameCount() >= minimum[1]);
        }
        SpriteObject menu = new SpriteObject(131117);
        // Boxes 4 and 6 get no width check; box 6 only has to start below the anchor.
        for (int i : new int[] {0, 1, 2, 3, 5, 7}) {
            assertTrue(menu.getCollisionBox(i).getWidth() > 0);
        }
        assertTrue(menu.getCollisionBox(6).getY() > 0);
        SpriteObject secrets = new SpriteObject(65800);
        for (int i = 0; i <= 6; i++) {
            assertTrue(secrets.getCollisionBox(i).getWidth() > 0);
        }
        for (int id : new int[] {65662, 65663}) {
            assertTrue(new SpriteObject(id).getCollisionBox(1).getHeight() > 0);
        }
    }

    /** logicUpdate plays once to the last frame, which stays; frame 0 plays it again. */
    @Test
    public void playsOnceAndRewinds() {
        SpriteObject sprite = new SpriteObject(65701);
        // Elapsed time adds up across calls: after 250 ms the sprite is on frame 2.
        sprite.logicUpdate(250);
        assertEquals(2, sprite.getCurrentFrameIndex());
        // At 399 ms in all it is on the last frame but has not finished.
        sprite.logicUpdate(149);
        assertEquals(3, sprite.getCurrentFrameIndex());
        assertFalse(sprite.isFinishedAnimation());
        // The 400th millisecond completes the single play.
        sprite.logicUpdate(1);
        assertTrue(sprite.isFinishedAnimation());
        // More time holds the last frame instead of wrapping back to frame 0.
        sprite.logicUpdate(500);
        assertEquals(3, sprite.getCurrentFrameIndex());
        // Setting frame 0 clears the finished state and starts the play over.
        sprite.setAnimationFrame(0);
        assertFalse(sprite.isFinishedAnimation());
        assertEquals(0, sprite.getCurrentFrameIndex());
    }

    /** Id -1 and a null animation give an empty, finished sprite that draws nothing. */
    @Test
    public void emptySprites() {
        // Id -1 yields no animation at all rather than an empty one.
        assertNull(DavinciUtilities.loadAnimation(-1, true));
        // An empty sprite comes from id -1, from a null animation or from the no-argument
        // constructor; each must get through every call below without throwing.
        for (SpriteObject sprite : new SpriteObject[] {new SpriteObject(-1),
                new SpriteObject(DavinciUtilities.loadAnimation(-1), false), new SpriteObject()}) {
            sprite.setAnimationFrame(0);
            sprite.logicUpdate(16);
            assertTrue(sprite.isFinishedAnimation());
            assertEquals(0, sprite.getWidth());
            assertEquals(0, sprite.getHeight());
            assertEquals(0, sprite.getCollisionBox(0).getWidth());
            sprite.draw(0, 0);
            sprite.freeResources();
        }
        // A transparent pixel at the anchor shows that none of the three draws painted anything.
        assertEquals(0, mBitmap.getPixel(0, 0));
    }

    /** draw(x, y) draws on the platform's Graphics at the frame's offset; states pick animations. */
    @Test
    public void drawsAtItsAnchorAndPicksStates() {
        SpriteObject player = new SpriteObject(65701);
        player.draw(100, 100);
        // (71, 61) is painted while (69, 61) is clear, so the image starts left of and above the
        // anchor rather than at it.
        assertEquals(0xFF2E5BE8, mBitmap.getPixel(71, 61));
        assertEquals(0, mBitmap.getPixel(69, 61));
        // Past the image, below and right of the anchor, the bitmap stays clear.
        assertEquals(0, mBitmap.getPixel(131, 141));

        // One animation id for each state; the sprite starts in the first state and is not yet
        // finished.
        SpriteObject arrow = new SpriteObject(new int[] {65547, 65549, 65548});
        assertFalse(arrow.isFinishedAnimation());
        // State 2 selects the third id, and 300 ms plays it through; the width read afterwards
        // belongs to that animation.
        arrow.setAnimation(2);
        arrow.logicUpdate(300);
        assertTrue(arrow.isFinishedAnimation());
        assertEquals(60, arrow.getWidth());
    }

    /** An image font draws within its stringWidth and height, in its colours; anchors place it. */
    @Test
    public void imageFontDrawsWithinItsMetrics() throws Exception {
        Font fallback = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        ImageFont font = new ImageFont(Toolkit.getImage(65541), Toolkit.getResourceStream(65542),
                fallback, 0xFF0000, 0x0000FF);
        // Accented letters, a space, digits and punctuation exercise the glyph lookup beyond plain
        // letters.
        String text = "Ça été ñ 09!";
        int width = font.stringWidth(text);
        int height = font.getHeight();
        assertTrue(height >= 20 && height <= 30);
        assertTrue(width > 0 && width < 300);
        // HCENTER with TOP puts the text's left edge at 240 - width / 2 and its top at y 400.
        font.drawString(mGraphics, text, 240, 400, Graphics.HCENTER | Graphics.TOP);

        int left = 480;
        int right = -1;
        int top = 800;
        int bottom = -1;
        boolean red = false;
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 480; x++) {
                int pixel = mBitmap.getPixel(x, y);
                // Only the alpha byte counts: any pixel that is not fully transparent widens the
                // bounding box.
                if ((pixel >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    red |= pixel == 0xFFFF0000;
                }
            }
        }
        // With a width of 200, every painted column must lie between 140 and 339.
        assertTrue(left >= 240 - width / 2 && right < 240 - width / 2 + width);
        // The ink may leave at most 11 px blank beside the glyphs, so text drawn short or squashed
        // fails.
        assertTrue(right - left > width - 12);
        // Glyphs must stay between the top anchor and the height the font reports.
        assertTrue(top >= 400 && bottom < 400 + height);
        // At least one pixel must be exactly opaque red, the first colour passed to the font.
        assertTrue(red);

        // With no image and no stream, the font uses the system fallback, so its metrics must
        // match the fallback's exactly.
        ImageFont system = new ImageFont(null, null, fallback, 0, 0xFFFFFF);
        assertEquals(fallback.getHeight(), system.getHeight());
        assertEquals(fallback.stringWidth(text), system.stringWidth(text));
    }
}
