package com.talriro.androidmonk;

import javax.microedition.midlet.MIDlet;

/**
 * A bare MIDlet for the tests of toolkit parts that need a running activity (assets, records)
 * without starting the game.
 */
public class TestMidlet extends MIDlet {
    protected void startApp() {
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
