package com.talriro.androidmonk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The menus outside the game: the language list, the sound question, splash and title, the main
 * menu and its icons, settings, secrets and the exit question, through DCMonk as a user uses them.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    @After
    public void firstLanguage() {
        Toolkit.setSelectedLanguage(0);
    }

    private static byte[] settingsRecord() {
        return Toolkit.readRecordByteArray("settings").toByteArray();
    }

    private static int leftSoftKey() {
        return Toolkit.getSoftKeyAt(0, Toolkit.getScreenHeight() - 1);
    }

    /** Taps the icon whose top left corner is at x, y, and lets its press animation play. */
    private static void tapIcon(Phone phone, int x, int y) {
        phone.tap(x + 20, y + 20);
        phone.waitMs(1500);
    }

    /**
     * First start: the list's Select soft key follows the selection in each item's language and
     * picks it, kept in the settings record; No to the sound question silences the game; a tap
     * skips the splash and fire the title; Back asks to exit, Back answers No, Yes ends the
     * activity; at the next start the language is not asked again.
     */
    @Test
    public void firstStartToExitAndRestart() {
        Phone phone = new Phone();
        phone.waitMs(1500);
        assertEquals(5, Game.mCurrentState);
        assertEquals(0, leftSoftKey());
        phone.key("down");
        phone.key("down");
        assertEquals(Toolkit.getLanguageDescriptions()[1][1], Toolkit.softKeyLabel(0));
        // A press selects too; released off the list it chooses nothing.
        phone.press(240, 381);
        assertEquals(Toolkit.getLanguageDescriptions()[2][1], Toolkit.softKeyLabel(0));
        phone.release(240, 700);
        phone.key("up");
        assertEquals(5, Game.mCurrentState);
        assertEquals(Toolkit.getLanguageDescriptions()[1][1], Toolkit.softKeyLabel(0));
        phone.tap(20, 790);
        phone.waitMs(1000);
        assertEquals(20, Game.mCurrentState);
        assertEquals("fr", Toolkit.getSelectedLanguageCode());
        assertArrayEquals(new byte[] {1}, settingsRecord());

        phone.tap(460, 790);
        phone.waitMs(1500);
        assertEquals(35, Game.mCurrentState);
        phone.tap(365, 497);
        phone.waitMs(700);
        assertEquals(15, Game.mCurrentState);
        assertEquals(0, Toolkit.getMusicVolume());
        phone.tap(240, 400);
        phone.waitMs(100);
        assertEquals(16, Game.mCurrentState);
        phone.key("fire");
        phone.waitMs(100);
        assertEquals(0, Game.mCurrentState);

        phone.key("back");
        phone.waitMs(1500);
        assertEquals(37, Game.mCurrentState);
        phone.key("back");
        phone.waitMs(1500);
        assertEquals(0, Game.mCurrentState);
        phone.key("back");
        phone.waitMs(1500);
        phone.tap(115, 497);
        phone.waitMs(1500);
        assertEquals(31, Game.mCurrentState);
        assertTrue(phone.activity().isFinishing());

        // a new process starts in the first language
        Toolkit.setSelectedLanguage(0);
        new Phone().waitMs(1500);
        assertEquals(20, Game.mCurrentState);
        assertEquals("fr", Toolkit.getSelectedLanguageCode());
    }

    /**
     * Yes to the sound question sounds the game; Info and More games open the browser; get the
     * game opens the licence screen and its No comes back; Secrets shows and Back leaves it;
     * the first Play opens the intro.
     */
    @Test
    public void mainMenuIcons() {
        Phone phone = StartTest.mainMenu();
        assertEquals(3, Toolkit.getMusicVolume());
        // the background fills the screen from edge to edge
        Bitmap screen = phone.screen();
        assertEquals(screen.getPixel(475, 740), screen.getPixel(5, 740));

        tapIcon(phone, Game.mainMenuInformationX, Game.mainMenuInformationY);
        Intent browser = shadowOf(phone.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Game.storePageLink, browser.getDataString());
        tapIcon(phone, Game.mainMenuGMGX, Game.mainMenuGMGY);
        assertEquals(Game.GMGLink, shadowOf(phone.activity()).getNextStartedActivity()
                .getDataString());
        assertEquals(0, Game.mCurrentState);

        tapIcon(phone, Game.mainMenuGTGX, Game.mainMenuGTGY);
        phone.waitMs(3500);
        assertEquals(22, Game.mCurrentState);
        phone.tap(460, 790);
        phone.waitMs(500);
        assertEquals(0, Game.mCurrentState);

        tapIcon(phone, Game.mainMenuSecretX, Game.mainMenuSecretY);
        assertEquals(34, Game.mCurrentState);
        phone.tap(20, 790);
        phone.waitMs(1500);
        assertEquals(0, Game.mCurrentState);

        tapIcon(phone, Game.mainMenuPlayX, Game.mainMenuPlayY);
        assertEquals(40, Game.mCurrentState);
    }

    /**
     * Settings: the sound switch silences the game; the language item leads to the list, whose
     * choice turns the texts (the main menu's get-the-game label too) and the record to it;
     * Back returns to the main menu.
     */
    @Test
    public void settingsSoundAndLanguage() throws Exception {
        Phone phone = StartTest.mainMenu();
        tapIcon(phone, Game.mainMenuSettingsX, Game.mainMenuSettingsY);
        assertEquals(2, Game.mCurrentState);
        phone.key("down");
        phone.key("fire");
        phone.waitMs(100);
        assertEquals(0, Toolkit.getMusicVolume());

        phone.key("down");
        phone.key("fire");
        phone.waitMs(500);
        assertEquals(6, Game.mCurrentState);
        phone.key("down");
        phone.key("down");
        phone.key("fire");
        phone.waitMs(1000);
        assertEquals(2, Game.mCurrentState);
        assertEquals("fr", Toolkit.getSelectedLanguageCode());
        assertArrayEquals(new byte[] {1}, settingsRecord());
        assertEquals(Toolkit.getText(47).toUpperCase(), game(phone).GetTheGameText);

        phone.tap(20, 790);
        phone.waitMs(500);
        assertEquals(0, Game.mCurrentState);
    }

    /** The running Game: the handler of DCMonk's flow. */
    private static Game game(Phone phone) throws Exception {
        Field flow = DCMonk.class.getDeclaredField("mGameFlowProcessor");
        flow.setAccessible(true);
        Field handler = FlowProcessor.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        return (Game) handler.get(flow.get(phone.activity()));
    }
}
