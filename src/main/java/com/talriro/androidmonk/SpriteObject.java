package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * An Animation being played: its current frame and time. logicUpdate plays it once, to its last
 * frame, which then stays shown; setAnimationFrame(0) plays it again. A sprite may hold several
 * animations, one per state of a control (made from an int[] or an Animation[]), of which
 * setAnimation picks the one played. A sprite with no animation (id -1 or a null Animation) has
 * size 0, draws nothing and is always finished.
 */
public class SpriteObject {

    private Animation[] mAnimations;
    /** Whether freeResources also frees the animations (true when the sprite loaded them). */
    private boolean mOwnsAnimations;
    private Animation mAnimation;
    private int mFrame;
    private int mTime;
    private boolean mFinished;

    /** An empty sprite. */
    public SpriteObject() {
        this(null, false);
    }

    /** A sprite over its own copy of the animation of the id; -1 gives an empty sprite. */
    public SpriteObject(int animationId) {
        this(DavinciUtilities.loadAnimation(animationId, true), true);
    }

    /**
     * A control's sprite: the animations of the ids, one per state, in the order normal, click,
     * pressed (as the menu scroll arrows give them).
     */
    public SpriteObject(int[] animationIds) {
        Animation[] animations = new Animation[animationIds.length];
        for (int i = 0; i < animationIds.length; i++) {
            animations[i] = DavinciUtilities.loadAnimation(animationIds[i], true);
        }
        init(animations, true);
    }

    /** A sprite over a shared animation, which freeResources leaves alone. */
    public SpriteObject(Animation animation) {
        this(animation, false);
    }

    /** A sprite over the animation; freeAnimation tells whether freeResources frees it too. */
    public SpriteObject(Animation animation, boolean freeAnimation) {
        init(new Animation[] {animation}, freeAnimation);
    }

    /** A sprite over shared animations, one per state; the first is played. */
    public SpriteObject(Animation[] animations) {
        init(animations, false);
    }

    private void init(Animation[] animations, boolean ownsAnimations) {
        mAnimations = animations;
        mOwnsAnimations = ownsAnimations;
        setAnimation(0);
    }

    /** Plays the animation of the state (0 normal, 1 click, 2 pressed) from its first frame. */
    public void setAnimation(int state) {
        mAnimation = (state < mAnimations.length) ? mAnimations[state] : null;
        setAnimationFrame(0);
    }

    /** Shows the frame (kept within the animation's frames) from its start. */
    public void setAnimationFrame(int frame) {
        mFrame = (mAnimation == null) ? 0 : Math.max(0, Math.min(frame, last()));
        mTime = 0;
        mFinished = false;
    }

    public int getCurrentFrameIndex() {
        return mFrame;
    }

    /** Advances by the milliseconds; past the last frame's time the animation is finished. */
    public void logicUpdate(int deltaTime) {
        if (mAnimation == null || mFinished) {
            return;
        }
        mTime += deltaTime;
        while (mTime >= mAnimation.getFrame(mFrame).mDuration) {
            if (mFrame == last()) {
                mFinished = true;
                return;
            }
            mTime -= mAnimation.getFrame(mFrame).mDuration;
            mFrame++;
        }
    }

    public boolean isFinishedAnimation() {
        return mAnimation == null || mFinished;
    }

    public void draw(Graphics g, int x, int y) {
        if (mAnimation != null) {
            mAnimation.draw(g, mFrame, x, y);
        }
    }

    /** Draws on the Graphics of the frame being drawn (the rendering platform's). */
    public void draw(int x, int y) {
        draw(Toolkit.getRenderingPlatform().getGraphicsContext(), x, y);
    }

    /** The current frame's width. */
    public int getWidth() {
        return getFrameWidth(mFrame);
    }

    /** The current frame's height. */
    public int getHeight() {
        return getFrameHeight(mFrame);
    }

    public int getFrameWidth() {
        return getFrameWidth(mFrame);
    }

    public int getFrameHeight() {
        return getFrameHeight(mFrame);
    }

    public int getFrameWidth(int frame) {
        return (mAnimation == null) ? 0 : mAnimation.getFrame(frame).mWidth;
    }

    public int getFrameHeight(int frame) {
        return (mAnimation == null) ? 0 : mAnimation.getFrame(frame).mHeight;
    }

    /** The current frame's box of the index, relative to the draw point; empty if it has none. */
    public CollisionBox getCollisionBox(int index) {
        if (mAnimation == null) {
            return CollisionBox.EMPTY;
        }
        CollisionBox[] boxes = mAnimation.getFrame(mFrame).mBoxes;
        return (index < boxes.length) ? boxes[index] : CollisionBox.EMPTY;
    }

    /** Frees the animations if the sprite loaded them itself. */
    public void freeResources() {
        if (mOwnsAnimations) {
            for (int i = 0; i < mAnimations.length; i++) {
                if (mAnimations[i] != null) {
                    mAnimations[i].freeResources();
                }
            }
        }
    }

    private int last() {
        return mAnimation.getFrameCount() - 1;
    }
}
