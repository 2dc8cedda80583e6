package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The free trial: its mode and label, the plays counted at game starts, the limit, the record. */
@RunWith(MidpTestRunner.class)
public class LicenseTest {

    /** A bare application, so that Exit has a DChocMIDlet to end. */
    public static class TrialMidlet extends DChocMIDlet implements ApplicationControl {
        public void appEventOccurred(int event) {
        }

        public void controllerEventOccurred(int eventType, int pressedButtons, int ppx, int ppy,
                int id) {
        }

        public void doDraw(Graphics graphics) {
        }

        public void doPostDraw(Graphics graphics) {
        }

        public String getFormattedScore(int column, int value, int id) {
            return null;
        }

        public String[][] getHighscoreTables() {
            return null;
        }

        public void keyEventOccurred(int keyCode, int eventType) {
        }

        public void logicUpdate(int deltaTime) {
        }

        public void pointerEventOccurred(int eventType, int eventX, int eventY) {
        }

        public void setLanguage(int languageIndex) {
        }

        public void switchFlowProcessor(int flow) {
        }
    }

    private TrialMidlet mMidlet;

    @Before
    public void start() throws IOException {
        mMidlet = Robolectric.buildActivity(TrialMidlet.class).setup().get();
        ImageFont font = new ImageFont(null, null,
                Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0, 0xFFFFFF);
        MenuObject.setDefaultImageFonts(font, font, font, font);
    }

    private static String playsLeft(int left) {
        return Toolkit.replaceParameters(Toolkit.getText(153), new String[] {"" + left});
    }

    private static int leftSoftKey() {
        return Toolkit.getSoftKeyAt(0, Toolkit.getScreenHeight() - 1);
    }

    private static int rightSoftKey() {
        return Toolkit.getSoftKeyAt(Toolkit.getScreenWidth() - 1, Toolkit.getScreenHeight() - 1);
    }

    /** Taps a soft key and runs a frame of the screen: 0 while it stays, 4 when it is left. */
    private static int tap(ILicenseManager manager, int softKey) {
        manager.keyEventOccurred(softKey, 3);
        return manager.logicUpdate(33);
    }

    /** At start the game is the trial, offers the full game and shows the plays it has. */
    @Test
    public void startsAsTrialWithGetTheGame() {
        ILicenseManager manager = Toolkit.getLicenseManager();
        assertEquals(4, manager.getLicenseMode());
        assertEquals(Toolkit.getText(47), manager.getLicenseManagerMenuItemLabel());

        assertTrue(manager.setState(2));
        assertEquals(0, manager.logicUpdate(33));
        assertTrue(((LicenseManager) manager).mText.contains(Toolkit.getText(152)));
        assertTrue(((LicenseManager) manager).mText.contains(playsLeft(5)));
        assertEquals(3, leftSoftKey());
        assertEquals(4, tap(manager, 13));
    }

    /**
     * Each game start uses a play; after the last one a game start shows the expired screen,
     * which no key leaves for the game: Exit ends the application instead.
     */
    @Test
    public void gameStartsCountDownToTheExpiredScreen() {
        LicenseManager manager = new LicenseManager();
        for (int play = 1; play <= Statics.DEMO_PLAY_COUNT_LIMIT; play++) {
            assertTrue(manager.setState(3));
            assertEquals(0, manager.logicUpdate(33));
            assertEquals(playsLeft(Statics.DEMO_PLAY_COUNT_LIMIT - play),
                    manager.mText.substring(manager.mText.lastIndexOf('\n') + 1));
            assertEquals(4, tap(manager, 13));
        }

        assertTrue(manager.setState(3));
        assertEquals(0, manager.logicUpdate(33));
        assertTrue(manager.mText.endsWith(Toolkit.getText(154)));
        assertEquals(3, leftSoftKey());
        assertEquals(4, rightSoftKey());
        assertEquals(0, tap(manager, 13));
        assertEquals(0, tap(manager, 3));
        assertFalse(mMidlet.m_exitApplication);
        assertEquals(0, tap(manager, 4));
        assertTrue(mMidlet.m_exitApplication);
        assertEquals(0, manager.logicUpdate(33));
    }

    /** The plays used are kept in the record: after a restart the trial stays used up. */
    @Test
    public void playsUsedSurviveARestart() {
        LicenseManager first = new LicenseManager();
        for (int play = 0; play < Statics.DEMO_PLAY_COUNT_LIMIT; play++) {
            first.setState(3);
        }

        LicenseManager restarted = new LicenseManager();
        restarted.setState(2);
        restarted.initMenus();
        assertTrue(restarted.mText.endsWith(Toolkit.getText(154)));
        restarted.setState(3);
        assertEquals(0, restarted.logicUpdate(33));
        assertEquals(4, rightSoftKey());
    }
}
