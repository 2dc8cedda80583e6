package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The game launched as the program joins it: from the first screen to the main menu. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * A first launch: English from the language list, Continue on the trial screen, Yes to the
     * sound question, then the splash and the title; returns at the main menu.
     */
    static Phone mainMenu() {
        Phone phone = new Phone();
        phone.waitMs(1500);
        assertEquals(5, Game.mCurrentState);
        phone.key("down");
        phone.key("fire");
        phone.waitMs(1000);
        assertEquals(20, Game.mCurrentState);
        phone.tap(460, 790);
        phone.waitMs(1500);
        assertEquals(35, Game.mCurrentState);
        phone.tap(115, 497);
        phone.waitMs(6000);
        assertEquals(0, Game.mCurrentState);
        return phone;
    }

    /** A phone with Wi-Fi and no mobile data (no such network at all) starts as well. */
    @Test
    public void launchWithoutMobileDataReachesTheMainMenu() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        mainMenu();
    }

    @Test
    public void launchReachesTheMainMenuWithItsSprites() {
        mainMenu();
        assertTrue(Game.monkMaster.getWidth() > 0);
        assertTrue(Game.spriteTextBoxBg.getHeight() > 0);
        assertTrue(Game.mainMenuPlayY > 0);
    }
}
