package com.talriro.androidmonk;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * The phone's part, for the start and the tests: the game's activity built on Robolectric, time
 * passing on the main looper, touches and keys on its window, and the window drawn to a PNG.
 * It sets no game state.
 */
public class Phone {

    private final DCMonk mActivity;
    private final View mWindow;

    public Phone() {
        mActivity = Robolectric.buildActivity(DCMonk.class).setup().get();
        mWindow = mActivity.getWindow().getDecorView();
    }

    public DCMonk activity() {
        return mActivity;
    }

    /** Lets ms milliseconds of frames pass. */
    public void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public void tap(int x, int y) {
        press(x, y);
        waitMs(50);
        release(x, y);
    }

    public void press(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void release(int x, int y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        mWindow.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a key (back, fire, up, down, left or right), holds it 100 ms and releases it. */
    public void key(String name) {
        int code;
        switch (name) {
            case "back": code = KeyEvent.KEYCODE_BACK; break;
            case "fire": code = KeyEvent.KEYCODE_DPAD_CENTER; break;
            case "up": code = KeyEvent.KEYCODE_DPAD_UP; break;
            case "down": code = KeyEvent.KEYCODE_DPAD_DOWN; break;
            case "left": code = KeyEvent.KEYCODE_DPAD_LEFT; break;
            case "right": code = KeyEvent.KEYCODE_DPAD_RIGHT; break;
            default: throw new IllegalArgumentException("unknown key: " + name);
        }
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        waitMs(100);
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window as drawn now. */
    public Bitmap screen() {
        Bitmap bitmap = Bitmap.createBitmap(mWindow.getWidth(), mWindow.getHeight(),
                Bitmap.Config.ARGB_8888);
        mWindow.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the window into target/play/NAME.png. */
    public void shot(String name) throws IOException {
        File dir = new File("target/play");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
