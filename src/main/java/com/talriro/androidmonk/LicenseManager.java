package com.talriro.androidmonk;

import java.io.EOFException;

import javax.microedition.lcdui.Graphics;

/**
 * The licence manager: the game runs as the free trial (licence mode 4) and stays so. The full
 * licence would need activation through a licence service that is not here, so nothing can grant
 * it. The trial allows Statics.DEMO_PLAY_COUNT_LIMIT games; each game start uses one, counted in
 * the record "licence" (one byte: the plays used so far). Once they are used up, a game start shows
 * the expired screen, which lets no game begin: it offers only "Get it" (the store page) and
 * "Exit" (ends the application).
 * <p>
 * Each screen is a MenuObject text box with two soft keys: the app start screen (state 2: welcome
 * and plays left, or expired), the game start screen (3: plays left, or the expired screen), the
 * get-the-game question (4, from the menu) and the game end screen (5: thanks and plays left).
 */
public class LicenseManager implements ILicenseManager {

    /** The licence mode of the free trial; the only one here. */
    private static final int LICENSE_MODE_FREE_TRIAL = 4;

    /** The record holding the plays used: one unsigned byte. */
    static final String RECORD_NAME = "licence";

    /** The store page the get-the-game keys open: the same placeholder page as Game's storePageLink. */
    private static final String GET_THE_GAME_LINK = "https://market.android.com/details?id=com.example";

    private static final int STATE_APP_START = 2;
    private static final int STATE_GAME_START = 3;
    private static final int STATE_FROM_MENU = 4;
    private static final int STATE_GAME_END = 5;

    /** Soft keys of the soft-key table (asset 11206702). */
    private static final int SOFT_KEY_YES = 2;
    private static final int SOFT_KEY_GET_IT = 3;
    private static final int SOFT_KEY_EXIT = 4;
    private static final int SOFT_KEY_BACK = 5;
    private static final int SOFT_KEY_NO = 7;
    private static final int SOFT_KEY_CONTINUE = 13;

    /** The last state set: which screen shows. */
    private int mState = STATE_APP_START;

    /** Whether the last game start was refused because the plays are used up. */
    private boolean mExpired;

    /** The screen's text box; null until built for the current state. */
    private MenuObject mMenu;

    /** The soft keys of the screen: left, right. */
    private int mLeftSoftKey;
    private int mRightSoftKey;

    /** The text the screen shows. */
    String mText;

    public int getLicenseMode() {
        return LICENSE_MODE_FREE_TRIAL;
    }

    /**
     * Every state shows its screen, so this returns true for 2, 3, 4 and 5. A game start (3) uses
     * one play if one is left, else it shows the expired screen and uses none.
     */
    public boolean setState(int state) {
        if (state < STATE_APP_START || state > STATE_GAME_END) {
            return false;
        }
        mState = state;
        mMenu = null;
        if (state == STATE_GAME_START) {
            int used = playsUsed();
            mExpired = used >= Statics.DEMO_PLAY_COUNT_LIMIT;
            if (!mExpired) {
                writePlaysUsed(used + 1);
            }
        }
        return true;
    }

    /** The get-the-game label (text 47): the trial always offers the full game. */
    public String getLicenseManagerMenuItemLabel() {
        return Toolkit.getText(TextIDs.TID_DEMO_GET_THE_GAME);
    }

    /** Builds the text box of the current state's screen in the current language and size. */
    public void initMenus() {
        int left = Statics.DEMO_PLAY_COUNT_LIMIT - playsUsed();
        String heading = Toolkit.getText(TextIDs.TID_DEMO_DEMO);
        String body;
        mLeftSoftKey = SOFT_KEY_GET_IT;
        mRightSoftKey = SOFT_KEY_CONTINUE;
        switch (mState) {
            case STATE_APP_START:
                body = (left > 0) ? Toolkit.getText(TextIDs.TID_DEMO_START_MSG) + "\n\n"
                        + playsLeft(left) : Toolkit.getText(TextIDs.TID_DEMO_EXPIRED_MSG);
                break;
            case STATE_GAME_START:
                if (mExpired) {
                    body = Toolkit.getText(TextIDs.TID_DEMO_EXPIRED_MSG);
                    mRightSoftKey = SOFT_KEY_EXIT;
                } else {
                    body = playsLeft(left);
                }
                break;
            case STATE_FROM_MENU:
                heading = Toolkit.getText(TextIDs.TID_DEMO_GET_THE_GAME);
                body = Toolkit.getText(TextIDs.TID_DEMO_BROWSER_GET_THE_GAME);
                mLeftSoftKey = SOFT_KEY_YES;
                mRightSoftKey = SOFT_KEY_NO;
                break;
            default:
                body = Toolkit.getText(TextIDs.TID_DEMO_END_MSG) + "\n\n" + playsLeft(left);
                break;
        }
        // The heading is the box's first paragraph: a text box's title bar would overlap its text.
        mText = heading + "\n\n" + body;

        mMenu = new MenuObject();
        mMenu.setScreen(0, 1, 0);
        mMenu.setStyle(2);
        mMenu.setItem(0, 0, mText, null, -1);
        mMenu.setSoftkey(mLeftSoftKey, 0);
        mMenu.setSoftkey(mRightSoftKey, 1);
        int width = Toolkit.getScreenWidth();
        int room = Toolkit.getScreenHeight() - Toolkit.getSoftKeyAreaHeight();
        int height = mMenu.getPreferredHeight(width, room);
        mMenu.setBounds(0, (room - height) / 2, width, height);
    }

    public void doDraw(Graphics g) {
        menu().doDraw(g);
    }

    /**
     * Returns 0 while the screen shows, and 4 (the trial) on leaving it: Continue, No or Back, or
     * Yes after opening the store page. The expired screen is never left: Get it opens the store
     * page, Exit and Back end the application.
     */
    public int logicUpdate(int deltaTime) {
        MenuObject menu = menu();
        // The loading screen before these screens clears the soft keys, so they are put back.
        Toolkit.removeAllSoftKeys();
        menu.setVisible();
        int[] chosen = menu.logicUpdate(deltaTime);
        if (chosen == null || chosen[0] != 0) {
            return 0;
        }
        switch (chosen[1]) {
            case SOFT_KEY_GET_IT:
                DChocMIDlet.openBrowser(GET_THE_GAME_LINK);
                return 0;
            case SOFT_KEY_EXIT:
                DChocMIDlet.getInstance().m_exitApplication = true;
                return 0;
            case SOFT_KEY_YES:
                DChocMIDlet.openBrowser(GET_THE_GAME_LINK);
                break;
            default:
                break;
        }
        Toolkit.removeAllSoftKeys();
        return LICENSE_MODE_FREE_TRIAL;
    }

    /** Soft-key commands (key state 3) choose the screen's soft keys; Back is its right one. */
    public void keyEventOccurred(int keyCode, int keyState) {
        if (keyState == 3) {
            menu().keyEventOccurred(keyCode == SOFT_KEY_BACK ? mRightSoftKey : keyCode, 3);
        }
    }

    /** The screens are text boxes: only their soft keys act, and taps on them come as keys. */
    public void pointerEventOccurred(int x, int y, int type) {
    }

    private MenuObject menu() {
        if (mMenu == null) {
            initMenus();
        }
        return mMenu;
    }

    private static String playsLeft(int left) {
        return Toolkit.replaceParameters(Toolkit.getText(TextIDs.TID_DEMO_PLAY_COUNT),
                new String[] {String.valueOf(left)});
    }

    /** The plays used, from the record: 0 without one, all of them if it cannot be read. */
    private static int playsUsed() {
        DChocByteArray record = Toolkit.readRecordByteArray(RECORD_NAME);
        if (record == null) {
            return 0;
        }
        try {
            return record.readUnsignedByte();
        } catch (EOFException e) {
            return Statics.DEMO_PLAY_COUNT_LIMIT;
        }
    }

    private static void writePlaysUsed(int used) {
        DChocMIDlet.skipManualPause();
        DChocByteArray record = DChocByteArray.createByteArrayForWriting();
        record.writeByte(used);
        Toolkit.writeRecordByteArray(RECORD_NAME, record, 0);
    }
}
