package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens around a run, played through DCMonk: the first-play intro and relic screens, the
 * mode choice and its locked screen, the loading screen with tips and the tap-to-start screen,
 * the trial's game start and end screens, the pause menu, the in-game confirmations and the retry
 * after a game over. Native graphics: over a long run the default canvas, which keeps a record
 * of every drawing, slows down several times.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunTest {

    private static final int LEFT_SOFT_KEY_X = 30;
    private static final int RIGHT_SOFT_KEY_X = 450;
    private static final int SOFT_KEY_Y = 790;

    /**
     * J6, J9, J11 and the trial's game start: the intro and relic screens on the first Play, the
     * locked Air mode and back, no intro on the next Play, then Water: the loading screen with
     * tips, the trial screen counting the play, the tap-to-start screen, and FIRE starts the run.
     */
    @Test
    public void firstPlayLeadsThroughIntroAndModesToTheRun() throws Exception {
        // A new process: the intro not yet seen (the trial saves no record of it).
        Game.showIntro = false;
        Phone phone = StartTest.mainMenu();
        tapPlay(phone);
        assertEquals(40, Game.mCurrentState);
        phone.tap(LEFT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(800);
        assertEquals(41, Game.mCurrentState);
        phone.tap(LEFT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(500);
        assertEquals(11, Game.mCurrentState);
        Bitmap modes = phone.screen();
        assertEquals(modes.getPixel(475, 700), modes.getPixel(5, 700));

        // Air is locked: its screen tells so on lines that fit the screen; Back returns.
        phone.tap(240, 381);
        phone.waitMs(500);
        assertEquals(12, Game.mCurrentState);
        Bitmap screen = phone.screen();
        int background = screen.getPixel(5, 600);
        for (int y = 470; y < 520; y++) {
            for (int x = 0; x < 15; x++) {
                assertEquals("lock text at the edge, " + x + "," + y, background,
                        screen.getPixel(x, y));
            }
        }
        phone.key("back");
        phone.waitMs(300);
        assertEquals(11, Game.mCurrentState);

        // The intro is shown once.
        phone.key("back");
        phone.waitMs(1000);
        assertEquals(0, Game.mCurrentState);
        tapPlay(phone);
        assertEquals(11, Game.mCurrentState);

        phone.tap(240, 344);
        phone.waitMs(200);
        assertEquals(11, Game.mCurrentState);
        assertTrue(Game.drawLoadingTips);
        assertTrue(Game.tipArrayText[0].length() > 0);
        waitFor(phone, 25);
        assertEquals(1, Toolkit.readRecordByteArray(LicenseManager.RECORD_NAME).readUnsignedByte());
        phone.tap(RIGHT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(300);
        assertEquals(23, Game.mCurrentState);
        assertEquals(3, Game.mGameEngine.mGameState);
        phone.waitMs(1000);
        assertEquals(3, Game.mGameEngine.mGameState);
        phone.key("fire");
        phone.waitMs(300);
        assertEquals(0, Game.mGameEngine.mGameState);
    }

    /**
     * J16, J17, J19 and the trial's game end: the pause icon and Back pause, Continue resumes, the
     * sound switch, Restart asks and No returns to the pause menu, Yes restarts the run with no
     * soft key left over the pause icon; Menu and Yes leave through the trial's end screen, and
     * the run lets go of its objects. Then a run left idle ends; OK on its result asks to retry:
     * Yes plays again, No (Back) leaves.
     */
    @Test
    public void pauseRetryAndLeave() throws Exception {
        Phone phone = StartTest.mainMenu();
        startRun(phone);

        phone.tap(450, 770);
        phone.waitMs(700);
        assertEquals(7, Game.mCurrentState);
        phone.tap(RIGHT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(300);
        assertEquals(23, Game.mCurrentState);
        phone.key("back");
        phone.waitMs(700);
        assertEquals(7, Game.mCurrentState);

        phone.tap(240, 399);
        phone.waitMs(300);
        assertEquals(0, Toolkit.getMusicVolume());
        assertEquals(7, Game.mCurrentState);

        phone.tap(240, 436);
        phone.waitMs(700);
        assertEquals(36, Game.mCurrentState);
        phone.tap(365, 565);
        phone.waitMs(700);
        assertEquals(7, Game.mCurrentState);
        phone.waitMs(1500);
        int before = GameEngine.distanceTravelled;
        phone.tap(240, 436);
        phone.waitMs(700);
        phone.tap(115, 565);
        phone.waitMs(700);
        assertEquals(23, Game.mCurrentState);
        assertTrue(GameEngine.distanceTravelled < before);
        // The lower edge of the pause icon, where the pause menu's Continue key was.
        phone.tap(RIGHT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(700);
        assertEquals(7, Game.mCurrentState);

        phone.tap(240, 362);
        phone.waitMs(700);
        assertEquals(36, Game.mCurrentState);
        Game.mGameEngine.initMovingObjects(3);
        assertFalse(GameEngine.movingObjectVector.isEmpty());
        phone.tap(115, 565);
        phone.waitMs(700);
        assertEquals(26, Game.mCurrentState);
        phone.tap(RIGHT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(1000);
        assertEquals(0, Game.mCurrentState);
        // Leaving the run lets go of all its objects.
        assertTrue(GameEngine.hurdleObjectVector.isEmpty());
        assertTrue(GameEngine.movingObjectVector.isEmpty());

        startRun(phone);
        assertEquals(2, Toolkit.readRecordByteArray(LicenseManager.RECORD_NAME).readUnsignedByte());
        idleUntilResult(phone);
        phone.key("fire");
        phone.waitMs(700);
        assertEquals(36, Game.mCurrentState);
        phone.tap(115, 497);
        phone.waitMs(700);
        assertEquals(23, Game.mCurrentState);
        assertFalse(GameEngine.mGameOver);
        assertFalse(GameEngine.showResultScreen);

        idleUntilResult(phone);
        phone.key("fire");
        phone.waitMs(700);
        assertEquals(36, Game.mCurrentState);
        phone.key("back");
        phone.waitMs(700);
        assertEquals(26, Game.mCurrentState);
        phone.tap(RIGHT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(1000);
        assertEquals(0, Game.mCurrentState);
    }

    /** Taps Play on the main menu and waits for its animation. */
    private static void tapPlay(Phone phone) {
        phone.tap(Game.mainMenuPlayX + 10, Game.mainMenuPlayY + 10);
        phone.waitMs(1000);
    }

    /** From the main menu into a running Water run: past the intro if it shows, the trial screen. */
    private static void startRun(Phone phone) {
        tapPlay(phone);
        while (Game.mCurrentState == 40 || Game.mCurrentState == 41) {
            phone.tap(LEFT_SOFT_KEY_X, SOFT_KEY_Y);
            phone.waitMs(500);
        }
        phone.tap(240, 344);
        waitFor(phone, 25);
        phone.tap(RIGHT_SOFT_KEY_X, SOFT_KEY_Y);
        phone.waitMs(300);
        phone.tap(240, 400);
        phone.waitMs(700);
        closeTutorial(phone);
        assertEquals(23, Game.mCurrentState);
        assertEquals(0, Game.mGameEngine.mGameState);
    }

    /** Closes an in-game tutorial if one shows. */
    private static void closeTutorial(Phone phone) {
        if (Game.mGameEngine.showJumpTutorial || Game.mGameEngine.showScrollsTutorial) {
            phone.waitMs(700);
            phone.tap(164, 464);
            phone.waitMs(700);
        }
    }

    /** Leaves the player idle until the rising water takes it and the result shows. */
    private static void idleUntilResult(Phone phone) {
        for (int i = 0; i < 120 && !GameEngine.showResultScreen; i++) {
            phone.waitMs(500);
            closeTutorial(phone);
        }
        assertTrue(GameEngine.showResultScreen);
        phone.waitMs(700);
    }

    private static void waitFor(Phone phone, int state) {
        for (int i = 0; i < 50 && Game.mCurrentState != state; i++) {
            phone.waitMs(100);
        }
        assertEquals(state, Game.mCurrentState);
    }
}
