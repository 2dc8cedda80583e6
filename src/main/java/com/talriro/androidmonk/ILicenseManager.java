package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * The licence manager: which licence the game runs under, and the licence screens it shows at
 * the application's start, at a game's start and end, and from the menu.
 */
public interface ILicenseManager {

    /** The licence the game runs under; 4 is the free trial. */
    public int getLicenseMode();

    /**
     * Tells the licence manager where the game is: 2 application start, 3 game start, 4 from the
     * menu, 5 game end. Returns whether its screen is to be shown now.
     */
    public boolean setState(int state);

    /** The label of the menu item that leads to the licence screen, or null when there is none. */
    public String getLicenseManagerMenuItemLabel();

    /** Builds the screens' menus (again, after a language or screen size change). */
    public void initMenus();

    public void doDraw(Graphics g);

    /** One frame of the screen: 0 while it runs; on leaving, the licence mode (4 for the trial). */
    public int logicUpdate(int deltaTime);

    public void keyEventOccurred(int keyCode, int keyState);

    public void pointerEventOccurred(int x, int y, int type);
}
