package com.talriro.androidmonk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The toolkit's activity. It shows Display.mainLayout holding one game view, runs the frame loop
 * on the main looper (logicUpdate, then the frame drawn into the view's back buffer, which the
 * view shows) and hands the application (the subclass, an ApplicationControl) its touches, keys
 * and pause/resume events.
 */
public abstract class DChocMIDlet extends MIDlet {

    /** About 30 frames a second. */
    private static final int FRAME_DURATION = 33;

    private static DChocMIDlet smInstance;

    /** Set to true to end the application; the activity finishes at the next frame. */
    public boolean m_exitApplication;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = new Runnable() {
        public void run() {
            frame();
        }
    };
    private View mGameView;
    private Bitmap mFrameBuffer;
    private long mLastFrameTime;
    private boolean mRunning;
    private boolean mStarted;
    private boolean mSkipPause;

    public static DChocMIDlet getInstance() {
        return smInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        smInstance = this;
        mGameView = new GameView(this);
        Display.mainLayout = new RelativeLayout(this);
        Display.mainLayout.addView(mGameView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Toolkit.smGameView = mGameView;
        Display.getDisplay(this).setCurrent(new Displayable() {
        });
        mGameView.requestFocus();
    }

    protected void startApp() throws MIDletStateChangeException {
        if (mStarted) {
            application().appEventOccurred(1);
        }
        mStarted = true;
        if (!mRunning) {
            mRunning = true;
            resetTimer();
            mHandler.post(mFrame);
        }
    }

    protected void pauseApp() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
        if (!mSkipPause) {
            application().appEventOccurred(0);
        }
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
        if (smInstance == this) {
            smInstance = null;
        }
    }

    /** Starts the time of the next frame from now. */
    public void resetTimer() {
        mLastFrameTime = SystemClock.uptimeMillis();
    }

    /** The time spent up to now (in a long load, say) does not count in the next frame. */
    public static void skipTimer() {
        if (smInstance != null) {
            smInstance.resetTimer();
        }
    }

    /** A pause caused by what the game does now (a record access) is not handed on. */
    public static void skipManualPause() {
        if (smInstance != null) {
            smInstance.mSkipPause = true;
        }
    }

    public static void openBrowser(String url) {
        try {
            smInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }

    private ApplicationControl application() {
        return (ApplicationControl) this;
    }

    private void frame() {
        if (!mRunning) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        int delta = (int) (now - mLastFrameTime);
        mLastFrameTime = now;
        mSkipPause = false;
        application().logicUpdate(delta);
        if (m_exitApplication) {
            mRunning = false;
            finish();
            return;
        }
        drawFrame();
        mGameView.invalidate();
        mHandler.postDelayed(mFrame, FRAME_DURATION);
    }

    /** Draws the frame into the back buffer, the size of the screen. */
    private void drawFrame() {
        int width = Toolkit.getScreenWidth();
        int height = Toolkit.getScreenHeight();
        if (mFrameBuffer == null || mFrameBuffer.getWidth() != width
                || mFrameBuffer.getHeight() != height) {
            mFrameBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Graphics graphics = new Graphics(new Canvas(mFrameBuffer));
        application().doDraw(graphics);
        application().doPostDraw(graphics);
        Toolkit.drawSoftKeys(graphics);
    }

    /** The view that shows the frames and takes the touches and keys. */
    private class GameView extends View {

        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mFrameBuffer != null) {
                canvas.drawBitmap(mFrameBuffer, 0, 0, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int type;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    type = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    type = 1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    type = 2;
                    break;
                default:
                    return true;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();
            int softKey = Toolkit.getSoftKeyAt(x, y);
            if (softKey != -1) {
                if (type == 1) {
                    application().keyEventOccurred(softKey, 3);
                }
            } else {
                application().pointerEventOccurred(type, x, y);
            }
            return true;
        }

        /** Back goes on to the activity; every other key is the game's. */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getRepeatCount() == 0) {
                application().keyEventOccurred(keyCode, 0);
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            application().keyEventOccurred(keyCode, 1);
            int softKey = Toolkit.getSoftKeyOfKey(keyCode);
            if (softKey != -1) {
                application().keyEventOccurred(softKey, 3);
            }
            return true;
        }
    }
}
