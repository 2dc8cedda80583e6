package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The application side of a FlowProcessor: it is told which state the flow is in, draws and runs
 * each state, answers the flow's branch questions, loads and unloads state groups and fills the
 * menus the flow builds.
 */
public interface FlowHandler {

    public void controllerActivated();

    public void controllerEventOccurred(int controllerId, int eventType, int value1, int value2, int value3, int value4);

    public void doDraw(int state, Graphics g);

    public void drawLoadingScreen(Graphics g, int percentage);

    public void drawMenu(int state, Graphics g, MenuObject menu);

    public void drawPostLoadingScreenTransition(int flags, int fromState, int toState, int time, Graphics g);

    public void drawPostStateTransition(int flags, int fromState, int toState, int time, Graphics g, MenuObject menu);

    /** The answer of a branch node (44 to 64): true takes its first target. */
    public boolean evaluateBranchCondition(int branchId);

    /** An event (a logicUpdate result of 0 or more, or a menu item's event) in the state. */
    public void eventOccurred(int state, int eventId);

    public int getDavinciLoadingPercentage(int state);

    public int getLoadingScreenTransitionDuration(int flags, int fromState, int toState);

    /** The number of loadStateGroup steps the group needs now (0 once it is loaded). */
    public int getStateGroupLoadingCount(int group);

    public int getStateLoadingCount(int state);

    public int getStateTransitionDuration(int flags, int fromState, int toState);

    /** Whether one of the groups may stay loaded while the other is in use. */
    public boolean isChildGroup(int group, int parentGroup);

    public boolean isMenuNeeded(int state);

    /** keyState 0: pressed, 1: released, 3: soft key command (keyCode is the soft key). */
    public void keyEventOccurred(int state, int keyCode, int keyState);

    public void keyEventOccurred(int state, int keyCode, int keyState, int mod, char[] imeBuffer);

    public void licenseManagerActivated();

    public void loadState(int state, int loadingStep);

    public void loadStateGroup(int group, int loadingStep);

    /**
     * One frame of the state: -1 stays, 0 or more is an event, -2 and -3 end the state (looked up
     * in the flow like events).
     */
    public int logicUpdate(int state, int deltaTime);

    public void menuSetInputItem(int state, MenuObject menu, int id, int style, String text, String content, SpriteObject sprite, Image[] images, int imageStyle, int contentInputType);

    public void menuSetItem(int state, MenuObject menu, int id, int style, String text, SpriteObject sprite, Image[] images, int event);

    public void menuSetScreen(int state, MenuObject menu, int alignment, int size, int style);

    public void menuSetSize(int state, MenuObject menu);

    public void menuSetSliderItem(int state, MenuObject menu, int itemId, String text, SpriteObject sprite, Image[] images, int value, int min, int max);

    public void menuSetSoftkey(int state, MenuObject menu, int softkey, int command);

    public void menuSetStyle(int state, MenuObject menu, int style);

    public void menuSetSwitchItem(int state, MenuObject menu, int itemId, String text, SpriteObject sprite, Image[] images, String[] options, SpriteObject optionSprite, Image[] optionImages, int value);

    public void menuSetTitleBar(int state, MenuObject menu, String title, Image image, int flags);

    public void menuSetTitleBarDvc(int state, MenuObject menu, String title, SpriteObject sprite, int flags);

    public void pauseGame();

    /** type 0: pressed, 1: released, 2: dragged. */
    public void pointerEventOccurred(int state, int x, int y, int type);

    /** Step 1 sets the menu's fonts, step 2 its item values. */
    public void processMenu(int state, MenuObject menu, int step);

    /** The text of a menu entry (null when it has none). */
    public String processText(int state, int textId, int itemId);

    public void screenSizeChanged();

    public void setLoading(int state, boolean loading);

    public void setLoadingScreenTransition(int state, boolean enabled);

    public void setStateTransition(int state, boolean enabled);

    public boolean shouldStoreStateToHistory(int state);

    public void switchState(int previousState, int state, MenuObject menu);

    public void touchEventOccurred(int state, int[][] pairs, int[] controlCodes);

    /** direction 0: moving forward, 1: going back. */
    public void unloadState(int state, int direction);

    public void unloadStateGroup(int group, int state);

    public void updateLoadingScreenTransition(int delta, int width, int height, int state);

    public void updateStateTransition(int delta, int width, int height, int state, MenuObject menu);
}
