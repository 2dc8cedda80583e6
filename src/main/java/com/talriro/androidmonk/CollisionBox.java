package com.talriro.androidmonk;

/**
 * A rectangle of an animation frame, relative to the point the frame is drawn at: the type of
 * SpriteObject.getCollisionBox(i).
 */
public class CollisionBox {

    /** The box of a frame that has no box of the asked index. */
    static final CollisionBox EMPTY = new CollisionBox(0, 0, 0, 0);

    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;

    CollisionBox(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
