/*
 * Every method is empty except logicUpdate, which returns STATE_CANCELLED at once, so any caller
 * waiting for STATE_DONE sees the flow end as cancelled on its first update.
 */
package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

public class TellAFriend {
    public TellAFriend() {
    }

    /**
     * Results that logicUpdate can report.
     */
    public static final int STATE_NOT_FINISHED = 0;
    public static final int STATE_DONE = 1;
    public static final int STATE_CANCELLED = 2;

    public static void initMenus() { }
    public static int logicUpdate(int dt) { return STATE_CANCELLED; }
    public static void setSMSMessage(String message) { }
    public static void setMMSMessage(String message, byte[] data, String mimeType, int width, int height) { }
    public static void setConfirmationMessage(String confirmation) { }
    public static void keyEventOccurred(int key, int state) { }
    public static void pointerEventOccurred(int x, int y, int state) { }
    public static void doDraw(Graphics g) { }
}
