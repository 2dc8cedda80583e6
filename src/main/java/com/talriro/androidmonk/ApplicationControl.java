package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * What the toolkit's activity (DChocMIDlet) hands the application: frames, drawing, input and
 * application events. The application calls setLanguage on it.
 */
public interface ApplicationControl {

    /** 0: the application was paused (hidden), 1: it was resumed, 5: the licence was activated. */
    public void appEventOccurred(int event);

    public void controllerEventOccurred(int eventType, int pressedButtons, int ppx, int ppy, int id);

    public void doDraw(Graphics graphics);

    public void doPostDraw(Graphics graphics);

    public String getFormattedScore(int column, int value, int id);

    public String[][] getHighscoreTables();

    /** eventType 0: pressed, 1: released, 3: soft key command (keyCode is the soft key's id). */
    public void keyEventOccurred(int keyCode, int eventType);

    public void logicUpdate(int deltaTime);

    /** eventType 0: pressed, 1: released, 2: dragged. */
    public void pointerEventOccurred(int eventType, int eventX, int eventY);

    public void setLanguage(int languageIndex);

    public void switchFlowProcessor(int flow);
}
