package com.talriro.androidmonk;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the game's activity on Robolectric at 480×800 portrait, driven by a script.
 * Run with {@code mvn -q test -Dtest=Play -Dplay=FILE}. Each line of FILE is one of
 * {@code wait MS}, {@code tap X Y}, {@code press X Y}, {@code release X Y},
 * {@code key back|fire|up|down|left|right} and {@code shot NAME} (the window drawn into
 * target/play/NAME.png); "#" starts a comment. After each line the line and Game.mCurrentState
 * are printed, then each activity that the game started and the dialog that is showing.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        Phone phone = new Phone();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play")),
                StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f[0].isEmpty() || f[0].startsWith("#")) {
                continue;
            }
            switch (f[0]) {
                case "wait": phone.waitMs(Long.parseLong(f[1])); break;
                case "tap": phone.tap(Integer.parseInt(f[1]), Integer.parseInt(f[2])); break;
                case "press": phone.press(Integer.parseInt(f[1]), Integer.parseInt(f[2])); break;
                case "release": phone.release(Integer.parseInt(f[1]), Integer.parseInt(f[2])); break;
                case "key": phone.key(f[1]); break;
                case "shot": phone.shot(f[1]); break;
                default: throw new IllegalArgumentException("unknown command: " + line);
            }
            System.out.println(line.trim() + "  -> state " + Game.mCurrentState);
            for (String started : phone.started()) {
                System.out.println("  started " + started);
            }
            String dialog = phone.dialog();
            if (dialog != null) {
                System.out.println("  dialog " + dialog);
            }
        }
    }
}
