package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * This class handles the sound customizer and its various states.
 */
public class SoundCustomScreen {

    /**
     * Mesages relatable to the sound customizer.
     */
    public static final int GO_TO_SPLASH = 99,
            GO_FROM_PAUSE_TO_MAIN_MENU = 199,
            GO_FROM_RETRY_TO_GAME = 299,
            GO_FROM_RETRY_TO_MAIN_MENU = 399,
            GO_FROM_EXIT_TO_MAIN_MENU = 499,
            GO_FROM_RESET_TO_MAIN_MENU = 599,
            GO_TO_SETTINGS = 699,
            GO_TO_PAUSE = 799,
            EXIT_GAME = 899,
            GO_FROM_RESET_YES_TO_SETTINGS = 1099;

    /**
     * To indicate whether the customizer variables have been set up.
     */
    public static boolean initializeVars = false;

    /**
     * How long the animation of the textbox opening lasts.
     */
    private static final int TEXT_BOX_APPEAR_DURATION = 600;

    /**
     * Height of the entire textbox.
     */
    private int popUpBoxHeight;

    /**
     * Width of the entire textbox.
     */
    private int popUpBoxWidth;

    /**
     * X-axis position of the textbox.
     */
    private int popUpBoxX;

    /**
     * Y-axis position of the textbox.
     */
    private int popUpBoxY;

    /**
     * X-axis position of the yes option.
     */
    private int yesPosX;

    /**
     * X-axis position of the no option.
     */
    private int noPosX;

    /**
     * Set when a yes or no selection has finished animating; -1 otherwise.
     */
    private int state = -1;

    /**
     * Used to draw up the textbox when it appears.
     */
    public int mTextBoxTimer;

    /**
     * Used to draw the negative option.
     */
    private SpriteObject[] NoSprite;

    /**
     * Sound icon drawn in the sound prompt.
     */
    private SpriteObject soundSprite;

    /**
     * Stores the text related to the sound customization.
     */
    private String soundConfirmation;

    /**
     * Y-axis position of the sound icon.
     */
    private int sndY;

    /**
     * X-axis position of the sound icon.
     */
    private int sndX;

    /**
     * Width of the menu options.
     */
    private int width;

    /**
     * Height of the menu options.
     */
    private int height;

    /**
     * Y-axis position where the options will be drawn.
     */
    private int posY;

    /**
     * Used to draw the positive option.
     */
    private SpriteObject[] YesSprite;

    /**
     * To check if the player has pressed yes.
     */
    public static boolean enableYes = false;

    /**
     * Checks if the no key was pressed.
     */
    private boolean isNoKeyPressed;

    /**
     * Checks if the yes key was pressed.
     */
    private boolean isYesKeyPressed;

    /**
     * All the menu options that are displayed when reset is selected.
     */
    private String[] resetConfirmation;

    /**
     * All the menu options that are displayed when retry is selected.
     */
    private String[] retryConfirmation;

    /**
     * Options for the menu confirmation.
     */
    private String[] menuConfirmation;

    /**
     * Exit option string.
     */
    private String[] exitConfirmation;

    /**
     * X-axis sound text location.
     */
    private int sndTextX;

    /**
     * Y-axis sound text location.
     */
    private int sndTextY;

    /**
     * Used to draw the sound options.
     */
    ImageFont textFont;

    /**
     * Height of the selection font.
     */
    int fontHeight;

    /**
     * Sprite used to draw the textbox background.
     */
    private SpriteObject spriteTextBoxBg;
    private SpriteObject popUpTag;

    /**
     * Constructor for the SoundCustomScreen.
     */
    public SoundCustomScreen() {
        // Index 0 of each array is the idle button and index 1 the pressed animation; drawSoftKeys
        // and logicUpdate rely on this order.
        YesSprite = new SpriteObject[2];
        NoSprite = new SpriteObject[2];
    }

    /**
     * This method handles all the drawing for the sound customizer.
     *
     * @param g the graphics object used
     */
    public void doDraw(Graphics g) {
        DChocMIDlet.skipTimer();

        // erase the screen
        g.setColor(0x000000);
        g.fillRect(0, 0, Toolkit.getScreenWidth(),
                Toolkit.getScreenHeight());
        // The box size depends on which screen opened the prompt: states 7 and 2 get half the
        // screen height, every other state a third. Width is always three quarters, e.g. 240x320
        // gives 180x160 or 180x106.
        if (Game.previousState == 7) {
            popUpBoxWidth = 0 + ((Toolkit.getScreenWidth() * 3) / 4);
            popUpBoxHeight = 0 + Toolkit.getScreenHeight() / 2;
        } else if (Game.previousState == 23) {
            popUpBoxWidth = 0 + ((Toolkit.getScreenWidth() * 3) / 4);
            popUpBoxHeight = 0 + Toolkit.getScreenHeight() / 3;
        } else if (Game.previousState == 2) {
            popUpBoxWidth = 0 + ((Toolkit.getScreenWidth() * 3) / 4);
            popUpBoxHeight = 0 + Toolkit.getScreenHeight() / 2;
        } else if (Game.previousState == 0) {
            popUpBoxWidth = 0 + ((Toolkit.getScreenWidth() * 3) / 4);
            popUpBoxHeight = 0 + Toolkit.getScreenHeight() / 3;
        } else {
            popUpBoxWidth = 0 + ((Toolkit.getScreenWidth() * 3) / 4);
            popUpBoxHeight = 0 + Toolkit.getScreenHeight() / 3;
        }

        // These positions are recomputed every frame, replacing those set in load();
        // pointerEventOccurred hit-tests against whatever was computed last.
        popUpBoxX = (Toolkit.getScreenWidth() - popUpBoxWidth) >> 1;
        popUpBoxY = (Toolkit.getScreenHeight() - popUpBoxHeight) >> 1;
        // The buttons sit on the box's bottom edge, 5 px above it.
        posY = popUpBoxY + popUpBoxHeight
                - YesSprite[0].getHeight() - 5;
        // The Yes button is shifted left by a quarter of the scroll border frame so it overlaps
        // the border.
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            yesPosX = popUpBoxX + 1
                    - ((spriteTextBoxBg.getFrameWidth(3)) / 4);
        } else {
            yesPosX = popUpBoxX + 1
                    - ((0) / 4);
        }
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            noPosX = popUpBoxX
                    + popUpBoxWidth
                    - NoSprite[0].getWidth()
                    + ((spriteTextBoxBg.getFrameWidth(5)) / 4);
        } else {
            noPosX = popUpBoxX
                    + popUpBoxWidth
                    - NoSprite[0].getWidth()
                    + ((0) / 4);
        }
        height = YesSprite[0].getHeight();
        width = YesSprite[0].getWidth();

        // The sound icon is centred horizontally on screen and vertically within the box.
        sndX = (Toolkit.getScreenWidth() - soundSprite.getWidth()) / 2;
        sndY = popUpBoxY + (popUpBoxHeight - soundSprite.getHeight()) / 2;


        // draw background box
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            // The box grows linearly from nothing to full size over TEXT_BOX_APPEAR_DURATION ms,
            // centred on screen. With width 180, border frame 20 and timer 300, it is drawn 100
            // wide.
            int tempWidth = ((popUpBoxWidth + spriteTextBoxBg.getFrameWidth(2))
                    * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;
            int tempHeigth = ((popUpBoxHeight + spriteTextBoxBg.getFrameHeight(0))
                    * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;
            drawTextBoxBackground((Toolkit.getScreenWidth() - tempWidth) >> 1,
                    (Toolkit.getScreenHeight() - tempHeigth) >> 1, tempWidth, tempHeigth);
        } else {
            // Without the scroll sprite the box is four nested rectangles inset by 0 to 3 px.
            // While the growing box is under 6 px, the inner sizes are zero or negative and MIDP
            // draws nothing for those.
            int tempWidth = ((popUpBoxWidth + 0)
                    * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;
            int tempHeigth = ((popUpBoxHeight + 0)
                    * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;

            int posX = (Toolkit.getScreenWidth() - tempWidth) >> 1;
            int posY = (Toolkit.getScreenHeight() - tempHeigth) >> 1;
            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(posX, posY, tempWidth, tempHeigth);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(posX + 1, posY + 1, tempWidth - 2, tempHeigth - 2);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(posX + 2, posY + 2, tempWidth - 4, tempHeigth - 4);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(posX + 3, posY + 3, tempWidth - 6, tempHeigth - 6);

        }

        // Text and buttons appear only once the box is fully open; logicUpdate clamps the timer so
        // this exact equality is reached.
        if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION) {
            int y = popUpBoxY + textFont.getHeight();
            int col = 0;

            if (Game.previousState == 7) {
                // The first line starts one font height below the box top, with each further line
                // fontHeight + 4 px lower.
                y = 0 + popUpBoxY + fontHeight;
                for (col = 0; col < menuConfirmation.length; col++) {
                    //draw menuConfirmation text on multiline format
                    textFont.drawString(g,
                            menuConfirmation[col], Toolkit.getScreenWidth() >> 1,
                            y, Graphics.HCENTER | Graphics.TOP);
                    y += fontHeight + 4;
                }
            } else if (Game.previousState == 23) {
                y = 0 + popUpBoxY + fontHeight;
                for (col = 0; col < retryConfirmation.length; col++) {
                    //draw retryConfirmation menu Strings on inner multiline
                    textFont.drawString(g,
                            retryConfirmation[col], Toolkit.getScreenWidth() >> 1,
                            y, Graphics.HCENTER | Graphics.TOP);
                    y += fontHeight + 4;
                }
            } else if (Game.previousState == 2) {
                y = 0 + popUpBoxY + fontHeight;
                for (col = 0; col < resetConfirmation.length; col++) {
                    //draw resetConfirmation menu Strings on inner multiline
                    textFont.drawString(g,
                            resetConfirmation[col], Toolkit.getScreenWidth() >> 1,
                            y, Graphics.HCENTER | Graphics.TOP);
                    y += fontHeight + 4;
                }
            } else if (Game.previousState == 0) {
                y = 0 + popUpBoxY + fontHeight;
                for (col = 0; col < exitConfirmation.length; col++) {
                    //draw exitConfirmation menu Strings on inner multiline
                    textFont.drawString(g,
                            exitConfirmation[col], Toolkit.getScreenWidth() >> 1,
                            y, Graphics.HCENTER | Graphics.TOP);
                    y += fontHeight + 4;
                }
            } else {
                // draw text
                textFont.drawString(g,
                        soundConfirmation, Toolkit.getScreenWidth() >> 1,
                        popUpBoxY + textFont.getHeight(), Graphics.HCENTER);
                // draw sound sprite
                soundSprite.draw(g, sndX, sndY);
            }
            // draw the soft key menu
            drawSoftKeys(g);
        }
    }

    /**
     * Draws one row of the textbox background: left corner, right corner and
     * the tiled interior frame.
     *
     * @param platform a reference to the the platform
     * @param yIndex the animation frame of the left corner of the row
     * @param x the x co-ordinate of the background area
     * @param y the y co-ordinate of the background area
     * @param width the width of the background area
     * @param height the height of the backgound area
     */
    public void drawRow(IRenderingPlatform platform, int yIndex, int x, int y,
            int width, int height) {

        // In drawRow, yIndex is the left corner frame, yIndex + 1 the tiled fill and yIndex + 2
        // the right corner; the caller passes 0, 3 or 6 for top, middle and bottom rows.
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {

            spriteTextBoxBg.setAnimationFrame(yIndex);

            int leftCornerWidth = spriteTextBoxBg.getFrameWidth();
            int rightCornerWidth = spriteTextBoxBg.getFrameWidth();
            int innerFrameWidth = width
                    - (leftCornerWidth + rightCornerWidth);
            int fblockX = x + leftCornerWidth;
            // The clip limits the row to the requested height, so a shortened middle row cuts its
            // frames off.
            platform.setClip(x, y, width, height);

            // Draw the left corner first
            spriteTextBoxBg.draw(x, y);
            // Draw the right corner next
            spriteTextBoxBg.setAnimationFrame(yIndex + 2);
            spriteTextBoxBg.draw(x + width, y);
            // Draw the interior filling Frame next
            spriteTextBoxBg.setAnimationFrame(yIndex + 1);
            innerFrameWidth = width
                    - (leftCornerWidth + rightCornerWidth);
            int internalFrameWidth = spriteTextBoxBg.getFrameWidth();
            // The fill is tiled across the space between the corners; the clip trims the last tile
            // where it overruns.
            platform.setClip(fblockX, y, innerFrameWidth, height);
            for (int accW = 0; accW < innerFrameWidth; accW += internalFrameWidth) {
                spriteTextBoxBg.draw(fblockX + accW, y);
            }
        }
    }

    /**
     * This method handles all the drawing of the menu options for the sound
     * customizer.
     *
     * @param g the graphics object used
     */
    public void drawSoftKeys(Graphics g) {
        if (isNoKeyPressed) {
            NoSprite[1].draw(g, noPosX, posY);
            YesSprite[0].draw(g, yesPosX, posY);
        } else if (isYesKeyPressed) {
            YesSprite[1].draw(g, yesPosX, posY);
            NoSprite[0].draw(g, noPosX, posY);
        } else {
            YesSprite[0].draw(g, yesPosX, posY);
            NoSprite[0].draw(g, noPosX, posY);
        }
    }

    /**
     * This method handles the drawing for the box where the customization
     * options are found.
     *
     * @param x the x co-ordinate of the background area
     * @param y the y co-ordinate of the background area
     * @param width the width of the background area
     * @param height the height of the backgound area
     * @return false if the area is too small to draw the background
     */
    public boolean drawTextBoxBackground(int x, int y, int width, int height) {


        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {

            // In drawTextBoxBackground, frame 6 is the bottom row and frame 0 the top row; their
            // heights are read before any drawing.
            DChocMIDlet.skipTimer();
            IRenderingPlatform platform = Toolkit.getRenderingPlatform();
            if (spriteTextBoxBg != null) {
                spriteTextBoxBg.setAnimationFrame(6);
                int bottomRowHeight = spriteTextBoxBg.getFrameHeight();
                spriteTextBoxBg.setAnimationFrame(0);
                int topRowHeight = spriteTextBoxBg.getFrameHeight();

                // The box must be at least two corner frames wide and two top rows high; smaller
                // boxes, as in the early growth frames, are skipped and report false.
                if ((width < (spriteTextBoxBg.getFrameWidth() << 1))
                        || (height < (topRowHeight << 1))) {
                    return false;
                }

                // first row
                drawRow(platform, 0, x, y, width, spriteTextBoxBg.getFrameHeight());
                //inner rows
                int blockH = height - topRowHeight - bottomRowHeight;
                int blockY = y + topRowHeight;
                spriteTextBoxBg.setAnimationFrame(3);
                int internalRowHeight = spriteTextBoxBg.getFrameHeight();
                // Middle rows are tiled down the gap, and the last one is shortened to fit. With a
                // 50 px gap and 16 px rows, the rows are 16, 16, 16 and 2 px.
                for (int accH = 0; accH < blockH; accH += internalRowHeight) {
                    int th = internalRowHeight;
                    if (accH + th > blockH) {
                        th = blockH - accH;
                    }
                    drawRow(platform, 3, x, blockY + accH, width, th);
                }
                // draw last row
                drawRow(platform, 6, x, y + topRowHeight + blockH, width,
                        bottomRowHeight);
                // Restore clip to the full screen

                platform.setClip(0, 0, (Toolkit.getScreenWidth()),
                        (Toolkit.getScreenHeight()));

            } else {
                // With no background sprite loaded, nothing is drawn but true is still returned.
                return true;
            }
        }
        return true;
    }

    /**
     * This method frees up all the data structures used.
     */
    public void freeResources() {
        // Free up the YesSprite[0]
        YesSprite[0].freeResources();
        YesSprite[0] = null;
        // Free up the YesSprite[1]
        YesSprite[1].freeResources();
        YesSprite[1] = null;
        // Free up the NoSprite[0]
        NoSprite[0].freeResources();
        NoSprite[0] = null;
        // Free up the NoSprite[1]
        NoSprite[1].freeResources();
        NoSprite[1] = null;
        // Free up the sound icon
        soundSprite.freeResources();
        soundSprite = null;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            //Free up the Popup Sprite
            spriteTextBoxBg.freeResources();
            spriteTextBoxBg = null;
        }
    }

    /**
     * This method handles all keys when required to transverse through the
     * sound customizer.
     *
     * @param deviceType the device that produced the event
     * @param code the key code
     * @param eventType the type of key event
     */
    public void keyEventOccurred(int deviceType, int code, int eventType) {
        // Only a release of key code 5 is handled, and it always selects No; Yes can be chosen
        // only by pointer. Input is ignored until the box is fully open.
        if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION
                && eventType == 3
                && code == 5) {
            isNoKeyPressed = true;
            isYesKeyPressed = false;
            NoSprite[1].setAnimationFrame(0);
        }
    }

    /**
     * This method loads up all the variables and images required to display the
     * sound customizer.
     *
     * @param boldFontForPopUpTextBox a reference to the font used for the texts
     * @param currentTxtFont unused
     */
    public void load(ImageFont boldFontForPopUpTextBox, ImageFont currentTxtFont) {
        // load up the sprites
        YesSprite[0] = new SpriteObject(DavinciUtilities.
                loadAnimation(ResourceIDs.ANM_BUTTON_SOUND_YES, true), false);
        YesSprite[1] = new SpriteObject(DavinciUtilities.
                loadAnimation(ResourceIDs.ANM_BUTTON_SOUND_YES_HIGHLIGHT, true), false);
        NoSprite[0] = new SpriteObject(DavinciUtilities.
                loadAnimation(ResourceIDs.ANM_BUTTON_SOUND_NO, true), false);
        NoSprite[1] = new SpriteObject(DavinciUtilities.
                loadAnimation(ResourceIDs.ANM_BUTTON_SOUND_NO_HIGHLIGHT, true), false);
        soundSprite = new SpriteObject(DavinciUtilities.
                loadAnimation(ResourceIDs.ANM_SOUND_TOUCH_ICON, true), false);
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            //load up the scroll background
            spriteTextBoxBg = new SpriteObject(DavinciUtilities.
                    loadAnimation(ResourceIDs.ANM_POPUP_WINDOW, true), false);
        }
        popUpTag = new SpriteObject(DavinciUtilities.
                loadAnimation(-1, true), false);
        // The previous answer is cleared so a stale Yes cannot be read before this prompt is
        // answered.
        enableYes = false;

        // The font and popUpBoxWidth must be set before loadText(), because line splitting
        // measures against both.
        textFont = boldFontForPopUpTextBox;
        //set displaying popUpBox Parameters according to screenSize
        popUpBoxWidth = 0 + ((Toolkit.getScreenWidth() * 3) / 4);
        popUpBoxHeight = 0 + Toolkit.getScreenHeight() / 3;
        popUpBoxX = (Toolkit.getScreenWidth() - popUpBoxWidth) >> 1;
        popUpBoxY = (Toolkit.getScreenHeight() - popUpBoxHeight) >> 1;
        posY = popUpBoxY + popUpBoxHeight
                - YesSprite[0].getHeight() - 5;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            yesPosX = popUpBoxX + 1
                    + ((spriteTextBoxBg.getFrameWidth(3)) / 2);
        } else {
            yesPosX = popUpBoxX + 1
                    + ((0) / 2);
        }
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            noPosX = popUpBoxX
                    + popUpBoxWidth
                    - NoSprite[0].getWidth()
                    - 1
                    - ((spriteTextBoxBg.getFrameWidth(5)) / 2);
        } else {
            noPosX = popUpBoxX
                    + popUpBoxWidth
                    - NoSprite[0].getWidth()
                    - 1
                    - ((0) / 2);
        }
        height = YesSprite[0].getHeight();
        width = YesSprite[0].getWidth();

        sndX = (Toolkit.getScreenWidth() - soundSprite.getWidth()) / 2;
        sndY = popUpBoxY + (popUpBoxHeight - soundSprite.getHeight()) / 2;

        // load up the appropriate text
        loadText();
        fontHeight = textFont.getHeight();
        // Resetting the timer restarts the opening animation on every load.
        mTextBoxTimer = 0;
    }

    /**
     * Stores all the text to be displayed when the customizer is used.
     */
    public void loadText() {
        soundConfirmation = Toolkit.getText(TextIDs.TID_GEN_ENABLE_SOUNDS);
        // split the confirmation texts into lines fitting the popup width
        resetConfirmation = MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_RESET_GAME_CONFIRMATION),
                textFont, popUpBoxWidth);

        exitConfirmation = MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_EXIT_CONFIRMATION),
                textFont, popUpBoxWidth);

        retryConfirmation = MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_RETRY_CONFIRMATION),
                textFont, popUpBoxWidth);

        // Which text is used depends on Game.retryInPause at load time; logicUpdate later reads
        // the same flag to choose the result.
        if (Game.retryInPause) {
            menuConfirmation = MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_RESTART_TEXT),
                    textFont, popUpBoxWidth);
        } else {
            menuConfirmation = MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_PAUSE_MENU_EXIT_CONFIRMATION),
                    textFont, popUpBoxWidth);
        }
    }

    /**
     * This method handles all the looping back and forth between states.
     *
     * @param dt the time elapsed since the last update
     * @return the new state that the loop goes to, or -1 if none
     */
    public int logicUpdate(int dt) {
        int val = -1;
        mTextBoxTimer += dt;
        // The clamp is what lets the equality checks here and in doDraw ever become true when dt
        // steps overshoot.
        if (mTextBoxTimer > TEXT_BOX_APPEAR_DURATION) {
            mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
        }
        if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION) {
            //handling animation of selected menu

            if (isNoKeyPressed) {
                NoSprite[1].logicUpdate(dt);
                // A choice takes effect only after its pressed animation has played to the end.
                // Frame 0 is then rewound so the button is reset for the next use.
                if (NoSprite[1].isFinishedAnimation()) {
                    NoSprite[1].setAnimationFrame(0);
                    state = 0;
                    enableYes = false;
                    isNoKeyPressed = false;
                    isYesKeyPressed = false;
                }
                // The unselected button keeps animating while the chosen one plays.
                YesSprite[0].logicUpdate(dt);
            } else if (isYesKeyPressed) {
                YesSprite[1].logicUpdate(dt);
                if (YesSprite[1].isFinishedAnimation()) {
                    YesSprite[1].setAnimationFrame(0);
                    state = 0;
                    enableYes = true;
                    isNoKeyPressed = false;
                    isYesKeyPressed = false;
                }
                NoSprite[0].logicUpdate(dt);
            } else {
                //animation
                YesSprite[0].logicUpdate(dt);
                NoSprite[0].logicUpdate(dt);
            }


            // state is set only after a finished press animation. It is reset to -1 below, so each
            // answer yields exactly one message and all other calls return -1.
            if (state != -1) {
                val = state;
                //select choices
                if (Game.previousState == 7) {
                    // retryInPause: the confirmation is for retrying the game
                    if (Game.retryInPause == false) {
                        val = (enableYes) ? GO_FROM_PAUSE_TO_MAIN_MENU
                                : GO_TO_PAUSE;
                    } else {
                        // The retry flag is consumed here, so a later pause confirmation asks
                        // about the main menu again.
                        Game.retryInPause = false;
                        if (enableYes) {
                            Game.updateMusic(23);
                            val = GO_FROM_RETRY_TO_GAME;
                        } else {
                            val = GO_TO_PAUSE;
                        }
                    }
                } else if (Game.previousState == 23) {
                    GameEngine.dontDrawGameScreen = false;
                    if (enableYes) {
                        Game.updateMusic(23);
                        val = GO_FROM_RETRY_TO_GAME;
                    } else {
                        val = GO_FROM_RETRY_TO_MAIN_MENU;
                    }
                } else if (Game.previousState == 2) {
                    val = (enableYes) ? GO_FROM_RESET_YES_TO_SETTINGS
                            : GO_TO_SETTINGS;
                } else if (Game.previousState == 0) {
                    val = (enableYes) ? EXIT_GAME : GO_FROM_EXIT_TO_MAIN_MENU;
                } else {
                    // Leaving the sound prompt clears initializeVars so the customizer variables
                    // are set up again on the next entry.
                    initializeVars = false;
                    val = GO_TO_SPLASH;
                }
                state = -1;
            }
        }
        return val;
    }

    /**
     * This method handles all the cases when pointer events have occurred.
     *
     * @param x the x co-ordinate of the event
     * @param y the y co-ordinate of the event
     * @param eventType the type of event
     */
    public void pointerEventOccurred(int x, int y, int eventType) {
        if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION
                && eventType == 0) {
            if (y >= posY && y <= posY + height) {
                // The Yes zone runs from the screen's left edge to the button's right edge. It is
                // tested first, so a tap where the zones overlap counts as Yes.
                if (x >= 0 && x <= yesPosX + width) {
                    isNoKeyPressed = false;
                    isYesKeyPressed = true;
                    YesSprite[1].setAnimationFrame(0);
                } else if (x >= noPosX && x <= Toolkit.getScreenWidth()) {
                    isNoKeyPressed = true;
                    isYesKeyPressed = false;
                    NoSprite[1].setAnimationFrame(0);
                }
            }
        }
    }
}
