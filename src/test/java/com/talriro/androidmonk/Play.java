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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the game's activity on Robolectric at 480×800 portrait, driven by a script.
 * Run with {@code mvn -q test -Dtest=Play -Dplay=FILE}. Each line of FILE is one of
 * {@code wait MS}, {@code tap X Y}, {@code press X Y}, {@code release X Y},
 * {@code key back|fire|up|down|left|right} and {@code shot NAME} (the window drawn into
 * target/play/NAME.png); after each line the line and Game.mCurrentState are printed.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    private View mWindow;

    @Test
    public void play() throws Exception {
        DCMonk activity = Robolectric.buildActivity(DCMonk.class).setup().get();
        mWindow = activity.getWindow().getDecorView();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play")),
                StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f[0].isEmpty() || f[0].startsWith("#")) {
                continue;
            }
            switch (f[0]) {
                case "wait":
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(f[1])));
                    break;
                case "tap":
                    touch(MotionEvent.ACTION_DOWN, f);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    touch(MotionEvent.ACTION_UP, f);
                    break;
                case "press":
                    touch(MotionEvent.ACTION_DOWN, f);
                    break;
                case "release":
                    touch(MotionEvent.ACTION_UP, f);
                    break;
                case "key":
                    int code = keyCode(f[1]);
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    break;
                case "shot":
                    shot(f[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + line);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(line.trim() + "  -> state " + Game.mCurrentState);
        }
    }

    private void touch(int action, String[] f) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(f[1]),
                Float.parseFloat(f[2]), 0);
        mWindow.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int keyCode(String name) {
        switch (name) {
            case "back": return KeyEvent.KEYCODE_BACK;
            case "fire": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "up": return KeyEvent.KEYCODE_DPAD_UP;
            case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
            default: throw new IllegalArgumentException("unknown key: " + name);
        }
    }

    private void shot(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(mWindow.getWidth(), mWindow.getHeight(),
                Bitmap.Config.ARGB_8888);
        mWindow.draw(new Canvas(bitmap));
        File dir = new File("target/play");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
