package com.talriro.androidmonk;
import javax.microedition.lcdui.Graphics;

/**
 * Flow callbacks for the game: menu and loading-screen drawing, fade transitions, branch
 * conditions and menu events. Most state lives in static fields that are shared with other
 * screens.
 */
public class Game implements FlowHandler {
    public static SoundCustomScreen sndCustomScrn;
    public static ImageFont mTextFont;
    public static int m_deltaTime;
    public static int mCurrentState;
    public static boolean REMOVE_LOADING_BAR_ANIM = false;
    public static boolean REMOVE_TIPS_IN_LOADING = false;
    public static boolean REMOVE_EARTH_MODE = false;
    public static boolean REMOVE_INTRO_SCREEN = false;
    public static boolean USE_MAIN_MENU_BG = true;
    public static boolean mAdsCanDisplay;
    public static boolean earthModeUnlocked;
    public static boolean fireModeUnlocked;
    public static boolean windModeUnlocked;
    public static int mGameMode = 0;
    public static SpriteObject loadingAnim;

    public static int yingYangX;
    public static int yingYangY;
    public static int LineY;
    public static boolean drawLoadingTips;
    public static GameEngine mGameEngine;
    public static int mTextBoxTimer;
    public static boolean addsDisabled;
    public static String UnLockText;
    public static String[] unLockStr;
    public static boolean retryInPause;
    public static boolean showIntro;
    static String[] tipArrayText;
    static SpriteObject mBuyNowButton;
    static SpriteObject mBuyNowButtonAnim;
    static boolean mBuyNowButtonPressed;
    static boolean animateMonkMaster;
    public static int patchX, patchY, patchWidth, patchHeight;
    boolean loadedTips;
    int instructionState;
    int tipNo;
    int loadingCount;
    int premiumButtonHeight;
    int premiumY;
    private ApplicationControl mApplicationControl;
    private ILicenseManager mLicenseManager;
    private MenuObject mCurrentMenu;
    private SpriteObject mMenuBg;

    private int mSelectedLanguage;
    private static boolean goBackMainMenu;


    private boolean mMenuResourcesLoaded;
    private int mSelectedPlayItem;
    private static ImageFont mTitleFont;
    private boolean mLicenseManagerAppStarted;

    public void drawMenuBG(Graphics g) {
        if (USE_MAIN_MENU_BG && mMenuBg != null) {
            mMenuBg.draw(g, Toolkit.getScreenWidth() - mMenuBg.getWidth() / 2, (Toolkit.getScreenHeight() - mMenuBg.getHeight()) / 2);
        }
    }

    /**
     * Items 1, 2 and 3 are the wind, fire and earth modes. Earth is never locked when
     * REMOVE_EARTH_MODE is set, and every other item is never locked.
     */
    public boolean isMenuItemLocked(int menuItem) {
        return menuItem == 1 ? !windModeUnlocked
                : menuItem == 2 ? !fireModeUnlocked : menuItem == 3 ? !earthModeUnlocked && !REMOVE_EARTH_MODE : false;
    }

    @Override
    public void drawMenu(int menuNo, Graphics g, MenuObject currentMenu) {
        IRenderingPlatform renderer = Toolkit.getRenderingPlatform();
        if (isTextBox(currentMenu)) {
            renderer.setColor(0xFFFFFF);
            renderer.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        } else {
            drawMenuBackground(g, menuNo);
            if (menuNo == 0) {
                drawCustomMainMenu(g);
            }
        }

        // Soft Keys
        if (menuNo == 0) {
            Toolkit.removeAllSoftKeys();
        }

        // Menu 5 sets the timer to 600 before the check below, so the timer is never under 600
        // there and menu 5 is always drawn with its soft keys.
        if (menuNo == 5) {
            mTextBoxTimer = 600;
        }
        // Text box menus stay without soft keys until their timer has run out
        if ((menuNo == 2 ||
                menuNo == 9 ||
                menuNo == 1 ||
                menuNo == 7 ||
                menuNo == 13 ||
                menuNo == 8 ||
                menuNo == 3 ||
                menuNo == 14 ||
                menuNo == 5 ||
                menuNo == 12) && (mTextBoxTimer < 600)) {
            Toolkit.removeAllSoftKeys();
        } else {
            currentMenu.doDraw(g);
            if (!addsDisabled && (menuNo == 7 || menuNo == 0)) {
                Game.drawAdsButton(g);
            }
            if (menuNo == 12) {
                if (mBuyNowButtonPressed) {
                    // Both sprites are centred on mBuyNowButton's width. The y is half the screen
                    // height plus two button heights plus 70, e.g. a 480 high screen and a 40 high
                    // button give 240 + 80 + 70 = 390.
                    mBuyNowButton.draw(g, (Toolkit.getScreenWidth() - mBuyNowButton.getWidth()) / 2, Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 2 + 70);
                } else {
                    mBuyNowButtonAnim.draw(g, (Toolkit.getScreenWidth() - mBuyNowButton.getWidth()) / 2, Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 2 + 70);
                }
            }
        }
    }

    @Override
    public void drawLoadingScreen(Graphics g, int percentage) {
        // loadingCount cycles 0..4, one step per frame, and sets how many dots follow the loading
        // text. At 0 no dots are added.
        tipNo = 0;
        loadingCount++;
        if (loadingCount > 4) {
            loadingCount = 0;
        }

        Toolkit.removeAllSoftKeys();
        final int screenWidth = Toolkit.getScreenWidth();
        final int screenHeight = Toolkit.getScreenHeight();
        IRenderingPlatform r = Toolkit.getRenderingPlatform();

        // Clear screen
        r.setColor(0);
        r.fillRect(0, 0, screenWidth, screenHeight);

        // Status Bar
        int barLength = screenWidth >> 1;

        // The bar is 1/64 of the screen height but at least 5 px, e.g. 480 gives 7 and 240 gives
        // 3, raised to 5.
        int barHeight = Math.max(screenHeight >> 6, 5);

        int barX = (screenWidth - barLength) >> 1;

        int barY = (screenHeight - barHeight) >> 1;

        // The fill is scaled to the inner width, inside a 2 px border on each side. Multiplying
        // before dividing keeps integer precision, e.g. barLength 160 at 50% gives 156 * 50 / 100
        // = 78.
        int barFilledLength = ((barLength - 4)) * percentage / 100;

        // Plain status bar when the loading animation is not used
        if (REMOVE_LOADING_BAR_ANIM || loadingAnim == null) {

            r.setColor(0);
            r.drawRect(barX, barY, barLength - 1, barHeight - 1);
            r.setColor(0xCC6600);
            r.fillRect(barX + 2, barY + 2, barFilledLength + 5, barHeight - 1);

            StringBuffer text = new StringBuffer(Toolkit.getText(128));
            switch (loadingCount) {
                case 1:
                    text.append(".");
                    break;
                case 2:
                    text.append("..");
                    break;
                case 3:
                    text.append("...");
                    break;
                case 4:
                    text.append("....");
                    break;
                default:
                    break;
            }

            mTitleFont.drawString(g, text.toString(), Toolkit.getScreenWidth() >> 1, barY - mTitleFont.getHeight(), 1);
            // LineY keeps the top of the loading text so other code can lay out against it.
            LineY = barY - mTitleFont.getHeight();
        } else {
            // States 11 and 12 place the animation near the top, at 4/3 of its height. Other
            // states centre it vertically.
            if (mCurrentState == 11 || mCurrentState == 12) {
                // Minus binds tighter than >>, so this is (screen width - animation width) / 2
                // plus half the width, e.g. 320 and 100 give 110 + 50 = 160, the screen centre.
                yingYangX = (Toolkit.getScreenWidth() - loadingAnim.getWidth() >> 1) + (loadingAnim.getWidth() / 2);
                yingYangY = (loadingAnim.getHeight() + (loadingAnim.getHeight() / 3)) - 0;
            } else {
                yingYangX = (Toolkit.getScreenWidth() - loadingAnim.getWidth() >> 1) + (loadingAnim.getWidth() / 2);
                yingYangY = (Toolkit.getScreenHeight() - loadingAnim.getHeight() >> 1) + (loadingAnim.getHeight() / 2);
            }


            patchX = 0;
            // The tip patch starts below the animation: centre + half height + a third of the
            // height - 30, then 1% of the screen height. E.g. yingYangY 200, height 90 and screen
            // 480 give 200 + 45 + 30 - 30 + 4 = 249.
            patchY = ((yingYangY + (loadingAnim.getHeight() / 2) + (loadingAnim.getHeight() / 3))) - 30;
            patchY = patchY + (Toolkit.getScreenHeight() / 100);
            patchWidth = Toolkit.getScreenWidth();

            loadingAnim.logicUpdate(Game.m_deltaTime);
            // Rewinding to frame 0 makes the animation loop for as long as loading lasts.
            if (loadingAnim.isFinishedAnimation()) {
                loadingAnim.setAnimationFrame(0);
            }
            loadingAnim.draw(g, yingYangX, yingYangY);

            // REMOVE_TIPS_IN_LOADING overrides whatever the last event set.
            if (REMOVE_TIPS_IN_LOADING) {
                drawLoadingTips = false;
            }
            if (drawLoadingTips) {
                // Tips load once per play event. Events 2 to 5 clear loadedTips so the next
                // loading screen loads them again.
                if (!loadedTips) {
                    loadedTips = true;
                    loadTips();
                }
                patchHeight = tipArrayText.length * mTextFont.getHeight();


                g.setColor(0xD5A551);
                // The background starts one text line above patchY and runs half a line past the
                // last tip line.
                g.fillRect(patchX, patchY - mTextFont.getHeight(), patchWidth, patchHeight + (mTextFont.getHeight() / 2));
                int temp = patchY + 0;
                for (int i2 = 0; i2 < tipArrayText.length; i2++) {
                    mTextFont.drawString(g, tipArrayText[i2], Toolkit.getScreenWidth() >> 1, temp, 1);

                    temp += 0 + mTextFont.getHeight();
                }
                StringBuffer text = new StringBuffer(Toolkit.getText(128));
                switch (loadingCount) {
                    case 1:
                        text.append(".");
                        break;
                    case 2:
                        text.append("..");
                        break;
                    case 3:
                        text.append("...");
                        break;
                    case 4:
                        text.append("....");
                        break;
                    default:
                        break;
                }
                // The loading text sits one and a half lines below the bottom of the tip block.
                mTitleFont.drawString(g, text.toString(), Toolkit.getScreenWidth() >> 1, patchY - mTextFont.getHeight() + patchHeight + (mTextFont.getHeight() / 2) + (mTextFont.getHeight()), 1);
            } else {
                // In states 11 and 12 without tips, no loading text is drawn, only the animation.
                if (mCurrentState != 11 && mCurrentState != 12) {
                    StringBuffer text = new StringBuffer(Toolkit.getText(128));
                    switch (loadingCount) {
                        case 1:
                            text.append(".");
                            break;
                        case 2:
                            text.append("..");
                            break;
                        case 3:
                            text.append("...");
                            break;
                        case 4:
                            text.append("....");
                            break;
                        default:
                            break;
                    }
                    mTitleFont.drawString(g, text.toString(), Toolkit.getScreenWidth() >> 1, yingYangY + (mTextFont.getHeight() * 2) + (loadingAnim.getHeight() / 2), 1);
                }
            }


        }

    }

    @Override
    public void drawPostLoadingScreenTransition(int flags, int fromState, int toState, int time, Graphics g) {
        // Bit 0 of flags selects fade-in, which runs time backwards (duration - time). Coming from
        // state -1 the fade goes to white, otherwise to black.
        boolean fadeIn = (flags & 1) != 0;
        int duration = getLoadingScreenTransitionDuration(flags, fromState, toState);
        if (fadeIn) {
            fadeToColor(0, duration - time, duration, g);
        } else if (fromState == -1) {
            fadeToColor(0xFFFFFF, time, duration, g);
        } else {
            fadeToColor(0, time, duration, g);
        }
    }

    @Override
    public void drawPostStateTransition(int flags, int fromState, int toState, int time, Graphics g, MenuObject currentMenu) {
        boolean fadeIn = (flags & 1) != 0;
        // Bit 1 picks black, except from state -1, which still fades to white. Entering state 31
        // forces black over both rules.
        boolean useBlack = (flags & 2) != 0;
        int duration = getStateTransitionDuration(flags, fromState, toState);
        int color;
        if (useBlack) {
            if (fromState == -1) {
                color = 0xFFFFFF;
            } else {
                color = 0;
            }
        } else {
            color = 0xFFFFFF;
        }
        if (toState == 31) {
            color = 0;
        }
        if (fadeIn) {
            fadeToColor(color, duration - time, duration, g);
        } else {
            fadeToColor(color, time, duration, g);
        }
    }

    public void drawPremiumScreen(Graphics g) {
        // Only the y position is computed here: 2 px above the bottom, leaving room for a button
        // of premiumButtonHeight.
        premiumY = Toolkit.getScreenHeight() - premiumButtonHeight - 2;

    }

    @Override
    public boolean evaluateBranchCondition(int branchId) {
        boolean result;
        switch (branchId) {
            case 44:
                // True while no language has been picked yet (-1).
                result = mSelectedLanguage == -1;
                break;
            case 45:
                result = mLicenseManagerAppStarted;
                break;
            case 46:
                result = true;
                break;
            case 47:
                result = false;
                break;
            case 48:
                // Evaluating these branches also calls setState on the license manager, so each
                // evaluation changes its state.
                result = mLicenseManager.setState(3);
                break;
            case 49:
                result = mLicenseManager.setState(5);
                break;
            case 50:
                result = false;
                break;
            case 51:
                result = false;
                break;
            case 52:
                result = true;
                break;
            case 53:
            case 54:
            case 55:
                result = false;
                break;
            case 56:
                // Mode 0 has no lock, so it always passes.
                result = mGameMode == 3 ? earthModeUnlocked
                        : mGameMode == 1 ? windModeUnlocked : mGameMode == 2 ? fireModeUnlocked : true;
                break;
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                result = true;
                break;
            case 62:
                // The intro is shown only once
                if (!REMOVE_INTRO_SCREEN) {
                    // The first evaluation sets showIntro and starts the master animation. Every
                    // later one returns false. Event 44 also reads showIntro.
                    if (!showIntro) {
                        animateMonkMaster = true;
                        showIntro = true;
                        result = true;
                        break;
                    }
                    result = false;
                    break;
                }
                result = false;
                break;
            case 63:
                result = false;
                break;
            case 64:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void eventOccurred(int state, int eventId) {
        // For these events the interstitial ad is disabled and enabled again, with its timer
        // reset. This is skipped when ads are disabled.
        if (!addsDisabled && (eventId == 21 || eventId == 9 || eventId == 23 || eventId == 20)) {
            DCMonk.adMarvelActivity.disableInterstitalAd();
            DCMonk.resetInterstitialAdTimer = true;
            DCMonk.adMarvelActivity.enableInterstitalAd("AD_SITE_ID_PLACEHOLDER");
        }
        // Every event clears the tips flag. Only the play events 2 to 5 set it again.
        drawLoadingTips = false;
        switch (eventId) {
            case 2:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = 0;
                instructionState = 5;
                animateMonkMaster = true;
                loadcustomMenuText();
                Game.mGameEngine.playGame();
                break;
            case 3:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = 1;
                if (!windModeUnlocked) {
                    updateSoftKeys(state);
                    // For a locked mode the unlock message is filled in with two text entries and
                    // wrapped to the screen width minus 50 for the text box.
                    UnLockText = Toolkit.replaceParameters(Toolkit.getText(59),
                            new String[]{Toolkit.getText(55), Toolkit.getText(56)});
                    unLockStr = MenuObject.splitString(UnLockText, mTextFont, Toolkit.getScreenWidth() - 50);
                    animateMonkMaster = true;
                }
                Game.mGameEngine.playGame();
                if (windModeUnlocked) {
                    instructionState = 5;
                    loadcustomMenuText();
                    Game.mGameEngine.playGame();
                }
                break;
            case 4:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = 2;
                if (!fireModeUnlocked) {
                    updateSoftKeys(state);
                    UnLockText = Toolkit.replaceParameters(Toolkit.getText(59),
                            new String[]{Toolkit.getText(53), Toolkit.getText(55)});
                    unLockStr = MenuObject.splitString(UnLockText, mTextFont, Toolkit.getScreenWidth() - 50);
                    animateMonkMaster = true;
                }
                Game.mGameEngine.playGame();
                if (fireModeUnlocked) {
                    instructionState = 5;
                    loadcustomMenuText();
                    Game.mGameEngine.playGame();
                }
                break;
            case 5:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = 3;
                if (!earthModeUnlocked) {
                    updateSoftKeys(state);
                    UnLockText = Toolkit.replaceParameters(Toolkit.getText(59),
                            new String[]{Toolkit.getText(54), Toolkit.getText(53)});
                    unLockStr = MenuObject.splitString(UnLockText, mTextFont, Toolkit.getScreenWidth() - 50);
                    animateMonkMaster = true;
                }
                Game.mGameEngine.playGame();
                if (earthModeUnlocked) {
                    instructionState = 5;
                    loadcustomMenuText();
                    Game.mGameEngine.playGame();
                }
                break;
            case 12:
                retryInPause = false;
                if (sndCustomScrn != null) {
                    sndCustomScrn.mTextBoxTimer = 0;
                }
                sndCustomScrn.loadText();
                break;
            case 13:
                mAdsCanDisplay = true;
                Game.mGameEngine.continueGame();
                break;
            case 14:
            case 27: {
                // Event 27 reads item 0 and event 14 reads item 1. Any nonzero value enables
                // sound, and the choice is saved at once.
                int itemIndex = eventId == 27 ? 0 : 1;
                setSoundsEnabled(mCurrentMenu.getItemIntValue(itemIndex) != 0);
                Toolkit.playMusic(1, 1);
                saveSettings();
                break;
            }
            case 15:
            case 16:
            case 17:
            case 28:
            case 29:
            case 30:
            case 34:
                resetGame();
                break;
            case 18:
                mAdsCanDisplay = true;
                retryInPause = true;
                if (sndCustomScrn != null) {
                    sndCustomScrn.mTextBoxTimer = 0;
                }
                sndCustomScrn.loadText();
                break;
            case 21:
                GameEngine.showSecretMenu = false;
                GameEngine.showAllGameOverScreens = false;
                Game.mGameEngine.resetAllDataToPlay();
                updateMusic(23);
                break;
            case 24:
                instructionState = 1;
                loadcustomMenuText();
                break;
            case 25:
                instructionState = 2;
                loadcustomMenuText();
                break;
            case 26:
                instructionState = 3;
                loadcustomMenuText();
                break;
            case 31:
                if (sndCustomScrn != null) {
                    sndCustomScrn.mTextBoxTimer = 0;
                }
                break;
            case 32:
                instructionState = -1;
                loadcustomMenuText();
                goBackMainMenu = false;
                break;
            case 33: {
                mSelectedLanguage = mCurrentMenu.getSelectedItem();
                // The language is applied and saved only when it differs from the current one.
                if (mSelectedLanguage != Toolkit.getSelectedLanguageIndex()) {
                    mApplicationControl.setLanguage(mSelectedLanguage);
                    saveSettings();
                }
                // Buy now buttons for the selected language
                mBuyNowButton = new SpriteObject(131137);
                mBuyNowButtonAnim = new SpriteObject(131126);
                String languageCode = Toolkit.getSelectedLanguageCode();
                if (languageCode.equals("fr")) {
                    mBuyNowButton = new SpriteObject(131133);
                    mBuyNowButtonAnim = new SpriteObject(131136);
                    // This break leaves the switch, so the later language checks are skipped.
                    break;
                }
                if (languageCode.equals("es")) {
                    mBuyNowButton = new SpriteObject(131128);
                    mBuyNowButtonAnim = new SpriteObject(131135);
                    break;
                }
                if (languageCode.equals("it")) {
                    mBuyNowButton = new SpriteObject(131131);
                    mBuyNowButtonAnim = new SpriteObject(131127);
                    break;
                }
                if (languageCode.equals("de")) {
                    mBuyNowButton = new SpriteObject(131130);
                    mBuyNowButtonAnim = new SpriteObject(131129);
                }
                break;
            }
            case 44:
                mSelectedPlayItem = mCurrentMenu.getSelectedItem();
                // Before the intro has been seen, the first play shows instruction text 4 with the
                // timer already at 600.
                if (!showIntro) {
                    mTextBoxTimer = 600;
                    instructionState = 4;
                    loadcustomMenuText();
                }
                Game.mGameEngine.playGame();
                break;
            case 59:
                setSoundsEnabled(true);
                break;
            case 60:
                setSoundsEnabled(false);
                break;
            case 62:
                mSelectedLanguage = mCurrentMenu.getSelectedItem();
                // Unlike event 33, this applies and saves the language even when it has not
                // changed.
                mApplicationControl.setLanguage(mSelectedLanguage);
                saveSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public int getDavinciLoadingPercentage(int state) {
        return 75;
    }

    @Override
    public int getLoadingScreenTransitionDuration(int flags, int fromState, int toState) {
        return 0;
    }

    @Override
    public int getStateGroupLoadingCount(int group) {
        int count;
        switch (group) {
            case 0:
                // The menu group counts one loading step until its resources are loaded, then
                // none.
                count = mMenuResourcesLoaded ? 0 : 1;
                break;
            case 2:
                count = mGameEngine.getLoadingCount();
                break;
            case 3:
                count = 3;
                break;
            case 4:
                count = 20;
                break;
            case 5:
                count = 0;
                break;
            default:
                count = 0;
                break;
        }
        return count;
    }

    @Override
    public int getStateLoadingCount(int state) {
        int count;
        switch (state) {
            case 17:
            case 18:
            case 19:
            case 22:
            case 30:
                count = 100;
                break;
            default:
                count = 0;
                break;
        }
        return count;
    }

    @Override
    public int getStateTransitionDuration(int flags, int fromState, int toState) {
        return 0;
    }

    @Override
    public boolean isChildGroup(int group, int parentGroup) {
        // Group 1 counts as related to every group, both as parent and as child.
        return parentGroup == 1 || group == 1;
    }

    @Override
    public boolean isMenuNeeded(int menuId) {
        boolean needed;
        switch (menuId) {
            case 6:
                // Language menu only when more than one language exists
                if (Toolkit.getLanguageDescriptions().length == 1) {
                    needed = false;
                    break;
                }
            default:
                needed = true;
                break;
        }
        return needed;
    }
}
