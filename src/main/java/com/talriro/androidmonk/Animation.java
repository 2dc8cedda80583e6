package com.talriro.androidmonk;

import android.graphics.Paint;
import android.graphics.Rect;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An animation loaded by DavinciUtilities: frames that play once, each with its size, its offset
 * from the point it is drawn at, its duration and its collision boxes. Each frame is drawn from a
 * placeholder image stretched to the frame's size. Many SpriteObjects may share one Animation;
 * each keeps its own frame and time.
 */
public class Animation {

    /** One frame; the data is shared by every Animation of the same id. */
    static final class Frame {
        final String mImageName;
        final int mWidth;
        final int mHeight;
        /** Where the frame's top-left corner lies from the point it is drawn at. */
        final int mOffsetX;
        final int mOffsetY;
        /** Milliseconds the frame is shown. */
        final int mDuration;
        final CollisionBox[] mBoxes;

        Frame(String imageName, int width, int height, int offsetX, int offsetY, int duration,
                CollisionBox[] boxes) {
            mImageName = imageName;
            mWidth = width;
            mHeight = height;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            mDuration = duration;
            mBoxes = boxes;
        }
    }

    /** Smooths the placeholder shapes where they are stretched. */
    private static final Paint smPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final Frame[] mFrames;
    private final Image[] mImages;
    private final Rect mDestination = new Rect();

    Animation(Frame[] frames) {
        mFrames = frames;
        mImages = new Image[frames.length];
    }

    /** Draws the frame with its offset from x, y on the Graphics of the frame being drawn. */
    public void doDraw(int x, int y, int frame) {
        draw(Toolkit.getRenderingPlatform().getGraphicsContext(), frame, x, y);
    }

    /** The height of the first frame. */
    public int getHeight() {
        return mFrames[0].mHeight;
    }

    /** Lets go of the frames' images; a later draw takes them again. */
    public void freeResources() {
        for (int i = 0; i < mImages.length; i++) {
            mImages[i] = null;
        }
    }

    int getFrameCount() {
        return mFrames.length;
    }

    Frame getFrame(int frame) {
        return mFrames[frame];
    }

    /** Takes the images of all frames now instead of at their first draw. */
    void loadImages() {
        for (int i = 0; i < mFrames.length; i++) {
            image(i);
        }
    }

    void draw(Graphics g, int frame, int x, int y) {
        Frame f = mFrames[frame];
        x += f.mOffsetX;
        y += f.mOffsetY;
        mDestination.set(x, y, x + f.mWidth, y + f.mHeight);
        g.getCanvas().drawBitmap(image(frame).getBitmap(), null, mDestination, smPaint);
    }

    private Image image(int frame) {
        if (mImages[frame] == null) {
            mImages[frame] = DavinciUtilities.getPlaceholderImage(mFrames[frame].mImageName);
        }
        return mImages[frame];
    }
}
