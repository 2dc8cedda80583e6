package com.talriro.androidmonk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The phone's part, for the start and the tests: the game's activity built on Robolectric, time
 * passing on the main looper, touches and keys on its window, and the window drawn to a PNG.
 * After each command it runs each activity that the game started for a result and hands its result
 * back to the game. It sets no game state.
 */
public class Phone {

    private final DCMonk mActivity;
    private final View mWindow;
    private final List<String> mStarted = new ArrayList<String>();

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
        returnResults();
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
        returnResults();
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
        returnResults();
    }

    /**
     * Notes each activity that the game started; one started for a result is created with its
     * intent, as the phone does, and its result handed back to the game.
     */
    @SuppressWarnings("unchecked")
    private void returnResults() {
        ShadowActivity game = shadowOf(mActivity);
        ShadowActivity.IntentForResult started;
        while ((started = game.getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            mStarted.add(name != null ? name : intent.getAction() + " " + intent.getDataString());
            if (started.requestCode >= 0) {
                Class<? extends Activity> type;
                try {
                    type = (Class<? extends Activity>) Class.forName(name);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("no activity " + name, e);
                }
                ShadowActivity run = shadowOf(Robolectric.buildActivity(type, intent).create().get());
                game.receiveResult(intent, run.getResultCode(), run.getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * The activities that the game started since the last call, each as its class, or as its
     * action and data.
     */
    public List<String> started() {
        List<String> started = new ArrayList<String>(mStarted);
        mStarted.clear();
        return started;
    }

    /** The title and message of the dialog showing, as "title: message", or null. */
    public String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
        return shadow.getTitle() + ": " + shadow.getMessage();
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
