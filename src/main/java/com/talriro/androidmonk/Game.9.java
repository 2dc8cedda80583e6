package com.talriro.androidmonk;
import javax.microedition.lcdui.Image;

/**
 * Flow callbacks for menus, pointer input, pausing, loading and saving. Most state is static, so
 * it is shared by every instance and kept across screens.
 */
public class Game implements FlowHandler{

    static SpriteObject CustomMenuArrowDown;
    static int CustomMenuContentActualDrawY;
    static int CustomMenuDownArrowX;
    static int CustomMenuDownArrowY;
    static boolean CustomMenuDrawDown;
    static boolean CustomMenuDrawUp;
    static int CustomMenuUpArrowX;
    static int CustomMenuUpArrowY;
    public static boolean addsDisabled;
    static boolean animateMonkMaster;
    static SpriteObject customMenuArrowUp;

    public static boolean earthModePlayedAlready;
    public static boolean earthModeUnlocked;
    public static boolean fireModePlayedAlready;
    public static boolean fireModeUnlocked;
    public static boolean firstTimeScrollAppearing;

    public static int lastAirDistanceTravelled;
    public static int lastEarthDistanceTravelled;
    public static int lastFireDistanceTravelled;
    public static int lastWaterDistanceTravelled;

    static SpriteObject mBuyNowButton;
    static boolean mBuyNowButtonPressed;
    public static boolean mCheatsEnabled;
    public static int mCurrentState;
    public static GameEngine mGameEngine;
    public static int mGameState;
    public static int mTextBoxTimer;
    public static ImageFont mTextFont;

    public static int mainMenuGMGX;
    public static int mainMenuGMGY;
    public static int mainMenuGTGX;
    public static int mainMenuGTGY;
    public static int mainMenuInformationX;
    public static int mainMenuInformationY;
    public static int mainMenuNoAdsX;
    public static int mainMenuNoAdsY;
    public static int mainMenuPlayX;
    public static int mainMenuPlayY;
    public static int mainMenuSecretX;
    public static int mainMenuSecretY;
    public static int mainMenuSettingsX;
    public static int mainMenuSettingsY;

    static SpriteObject noAdsButton;
    static boolean noAdsButtonPressed;
    static int noAdsX;
    static int noAdsY;

    public static boolean powerUpBirdUnLoked;
    public static boolean powerUpDragonUnLocked;
    public static boolean powerUpMagicUnLoked;
    public static boolean powerUpSpiritualMonkUnLocked;
    public static boolean powerUpSuperMonkUnLocked;
    public static boolean powerUpVortexUnLocked;

    public static SecretsMenu secretMenu;
    public static SoundCustomScreen sndCustomScrn;
    static String[] tipArrayText;

    public static boolean waterModePlayedAlready;
    public static boolean windModePlayedAlready;
    public static boolean windModeUnlocked;

    public static int mCurrentMusic = -1;

    public static boolean USE_SOUND_EFFECTS = true;
    public static boolean REMOVE_SECRET_POWERUPS = false;

    public static int mainMenuEventReturn = -1;

    public static int mGameMode = 0;

    SpriteObject GMGIcon;
    SpriteObject GTGIcon;
    boolean getPremiunButtonPressed;
    SpriteObject informationIcon;
    private MenuObject mCurrentMenu;
    private boolean mPauseEventScheduled;
    private int mScrollingTimer;
    private boolean mSkipSplash;
    SpriteObject playIcon;
    boolean premiumBackKeyPressed;
    int premiumButtonHeight;
    SpriteObject premiumGetBackButton;
    SpriteObject premiumGetButton;
    int premiumX;
    int premiumY;
    SpriteObject secretIcon;
    SpriteObject settingsIcon;
    String tipString;
    int keyType;
    int UP_DOWN_ARROW_MARGIN_OFFSET;

    // water tips
    int[] waterTipsTids;

    // wind tips
    int[] windTipsTids;

    // earth tips
    int[] earthTipsTids;

    // fire tips
    int[] fireTipsTids;

    int tipNo;
    int CustomMenuTickSpeed;

    private ImageFont mSelectionFont;
    private boolean mEnableGetMoreGames;

    // The currently used licence manager
    private ILicenseManager mLicenseManager;

    @Override
    public void menuSetSliderItem(int menuId, MenuObject menu, int itemId, String text, SpriteObject sprite,
            Image[] images, int value, int min, int max) {
        if (isMenuItemVisible(menuId, itemId)) {
            if (sprite != null) {
                menu.setSliderItemDvc(itemId, text, sprite, value, min, max);
            } else {
                menu.setSliderItem(itemId, text, images, value, min, max);
            }
        }
    }

    @Override
    public void menuSetSoftkey(int menuId, MenuObject menu, int softkey, int command) {
        menu.setSoftkey(softkey, command);
    }

    @Override
    public void menuSetStyle(int menuId, MenuObject menu, int style) {
        menu.setStyle(style);
    }

    @Override
    public void menuSetSwitchItem(int menuId, MenuObject menu, int itemId, String text, SpriteObject sprite,
            Image[] images, String[] options, SpriteObject optionSprite, Image[] optionImages, int value) {
        if (isMenuItemVisible(menuId, itemId)) {
            // Plain images are used only when both sprites are null. If either sprite is set, the
            // Dvc variant is used.
            if (sprite == null && optionSprite == null) {
                menu.setSwitchItem(itemId, text, images, options, optionImages, value);
            } else {
                menu.setSwitchItemDvc(itemId, text, sprite, options, optionSprite, value);
            }
        }
    }

    @Override
    public void menuSetTitleBar(int menuId, MenuObject menu, String title, Image image, int flags) {
        // the text is only used when there is no title image
        menu.setTitleBar(image == null ? title : null, image, flags);
    }

    @Override
    public void menuSetTitleBarDvc(int menuId, MenuObject menu, String title, SpriteObject sprite, int flags) {
        // As with the image title bar, the text is dropped whenever a sprite is given.
        menu.setTitleBarDvc(sprite == null ? title : null, sprite, flags);
    }

    /**
     * Stops all audio and sets mCurrentMusic back to -1, the value it starts with.
     */
    @Override
    public void pauseGame() {
        mPauseEventScheduled = true;
        Toolkit.stopMusic();
        if (USE_SOUND_EFFECTS) {
            Toolkit.stopSoundEffect();
        }
        mCurrentMusic = -1;
    }

    @Override
    public void pointerEventOccurred(int state, int x, int y, int type) {
        // type 0 is a press, type 1 a release
        switch (state) {
            case 0:
                // The no-ads button registers only on a press, while ads are enabled and it is not
                // already pressed.
                if (!addsDisabled && type == 0 && !noAdsButtonPressed && y > mainMenuNoAdsY
                        && y < mainMenuNoAdsY + noAdsButton.getHeight() && x > mainMenuNoAdsX
                        && x < mainMenuNoAdsX + noAdsButton.getWidth()) {
                    noAdsButtonPressed = true;
                }
                // These checks are independent, not else-if. If areas overlap, the later match
                // overwrites mainMenuEventReturn, so 42 takes precedence over 43, and so on.
                if (type == 0) {
                    if (y > mainMenuPlayY && y < mainMenuPlayY + playIcon.getHeight() && x > mainMenuPlayX
                            && x < mainMenuPlayX + playIcon.getWidth()) {
                        mainMenuEventReturn = 44;
                    }
                    if (!REMOVE_SECRET_POWERUPS && y > mainMenuSecretY && y < mainMenuSecretY + secretIcon.getHeight()
                            && x > mainMenuSecretX && x < mainMenuSecretX + secretIcon.getWidth()) {
                        mainMenuEventReturn = 45;
                    }
                    if (y > mainMenuSettingsY && y < mainMenuSettingsY + settingsIcon.getHeight()
                            && x > mainMenuSettingsX && x < mainMenuSettingsX + settingsIcon.getWidth()) {
                        mainMenuEventReturn = 46;
                    }
                    if (y > mainMenuInformationY && y < mainMenuInformationY + informationIcon.getHeight()
                            && x > mainMenuInformationX && x < mainMenuInformationX + informationIcon.getWidth()) {
                        mainMenuEventReturn = 47;
                    }
                    if (mEnableGetMoreGames && y > mainMenuGMGY && y < mainMenuGMGY + GMGIcon.getHeight()
                            && x > mainMenuGMGX && x < mainMenuGMGX + GMGIcon.getWidth()) {
                        mainMenuEventReturn = 43;
                    }
                    // The GTG icon is active only while the license manager supplies a menu label.
                    if (mLicenseManager.getLicenseManagerMenuItemLabel() != null && y > mainMenuGTGY
                            && y < mainMenuGTGY + GTGIcon.getHeight() && x > mainMenuGTGX
                            && x < mainMenuGTGX + GTGIcon.getWidth()) {
                        mainMenuEventReturn = 42;
                    }
                }
                break;
            case 5:
                if (type == 0) {
                    mCurrentMenu.getSelectedItem();
                }
                break;
            case 7:
                // Same no-ads rule as the main menu, but with this screen's own button position.
                if (!addsDisabled && type == 0 && !noAdsButtonPressed && y > noAdsY
                        && y < noAdsY + noAdsButton.getHeight() && x > noAdsX && x < noAdsX + noAdsButton.getWidth()) {
                    noAdsButtonPressed = true;
                }
                break;
            case 12:
                // Strict comparisons, so edge pixels miss. The hit box sits centred horizontally,
                // starting two button heights plus 70 below mid-screen. Example: on a 320x480
                // screen with a 100x40 button, x must be in 111..209 and y in 391..429.
                if (type == 0 && x > (Toolkit.getScreenWidth() - mBuyNowButton.getWidth()) / 2
                        && x < (Toolkit.getScreenWidth() + mBuyNowButton.getWidth()) / 2
                        && y > Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 2 + 70
                        && y < Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 3 + 70) {
                    mBuyNowButtonPressed = true;
                }
                break;
            // In these states a release sets the skip flag; a press is ignored.
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 24:
            case 27:
                if (type == 1) {
                    mSkipSplash = true;
                }
                break;
            case 20:
            case 21:
            case 22:
            case 25:
            case 26:
                // These states are handled entirely by the license manager.
                mLicenseManager.pointerEventOccurred(x, y, type);
                break;
            case 23:
                if (type == 1 && mCheatsEnabled) {
                    // cheat: tapping the top of the screen cycles through the tips of the current mode
                    if (Game.mGameEngine.mGameState == 3 && y > 0 && y < Toolkit.getScreenHeight() / 4
                            && x > Toolkit.getScreenWidth() / 6
                            && x < Toolkit.getScreenWidth() - Toolkit.getScreenWidth() / 6) {
                        // The index advances before the wrap check, so the first tap from 0 shows
                        // tip 1. Example: with 4 tips, index 3 goes to 4 and wraps to 0.
                        tipNo++;
                        switch (mGameMode) {
                            case 0:
                                if (tipNo >= waterTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(waterTipsTids[tipNo]);
                                break;
                            case 1:
                                if (tipNo >= windTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(windTipsTids[tipNo]);
                                break;
                            case 2:
                                if (tipNo >= fireTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(fireTipsTids[tipNo]);
                                break;
                            case 3:
                                if (tipNo >= earthTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(earthTipsTids[tipNo]);
                                break;
                            default:
                                break;
                        }
                        // Lines are wrapped one "0" width narrower than the screen.
                        tipArrayText = MenuObject.splitString(tipString, mTextFont,
                                Toolkit.getScreenWidth() - mTextFont.stringWidth("0"));
                    }
                }
                // Arrow taps only count once the text box timer is exactly 600.
                if (mTextBoxTimer == 600) {
                    if (GameEngine.showRelicScreen && type == 0) {
                        // The hit area is widened by the margin: from the arrow position minus one
                        // margin to its far edge plus two margins. Example: arrow at x 100, width
                        // 20, margin 10 accepts x in 91..139.
                        if (CustomMenuDrawUp && y > CustomMenuUpArrowY - UP_DOWN_ARROW_MARGIN_OFFSET && y
                                < CustomMenuUpArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getHeight()
                                && x > CustomMenuUpArrowX - UP_DOWN_ARROW_MARGIN_OFFSET && x
                                < CustomMenuUpArrowX + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getWidth()) {
                            // Scrolling up raises the content draw position by one tick and
                            // re-enables the down arrow. The down check below runs afterwards on
                            // the same press, so both can fire when the areas overlap.
                            animateMonkMaster = true;
                            CustomMenuContentActualDrawY += CustomMenuTickSpeed;
                            keyType = 0;
                            CustomMenuDrawDown = true;
                        }
                        if (CustomMenuDrawDown && y > CustomMenuDownArrowY - UP_DOWN_ARROW_MARGIN_OFFSET && y
                                < CustomMenuDownArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2
                                + CustomMenuArrowDown.getHeight()
                                && x > CustomMenuDownArrowX - UP_DOWN_ARROW_MARGIN_OFFSET && x < CustomMenuDownArrowX
                                + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + CustomMenuArrowDown.getWidth()) {
                            animateMonkMaster = true;
                            // Scrolling down lowers the draw position by one tick and re-enables
                            // the up arrow.
                            CustomMenuContentActualDrawY -= CustomMenuTickSpeed;
                            keyType = 1;
                            CustomMenuDrawUp = true;
                        }
                    }
                }
                // A release ends any scroll in progress. The timer restarts and keyType -1 means
                // no arrow is held.
                if (type == 1) {
                    mScrollingTimer = 0;
                    keyType = -1;
                }
                // The engine receives every event in this state, whether or not an arrow or tip
                // tap handled it.
                Game.mGameEngine.pointerEventOccurred(x, y, type);
                break;
            case 34:
                secretMenu.pointerEventOccurred(x, y, type);
                break;
            case 35:
                sndCustomScrn.pointerEventOccurred(x, y, type);
                break;
            case 36:
            case 37:
                sndCustomScrn.pointerEventOccurred(x, y, type);
                break;
            case 38:
            case 39:
            case 40:
            case 41:
                // Same arrow scrolling as state 23, without the relic-screen check or forwarding
                // to the engine.
                if (mTextBoxTimer == 600 && type == 0) {
                    if (CustomMenuDrawUp && y > CustomMenuUpArrowY - UP_DOWN_ARROW_MARGIN_OFFSET
                            && y < CustomMenuUpArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getHeight()
                            && x > CustomMenuUpArrowX - UP_DOWN_ARROW_MARGIN_OFFSET
                            && x < CustomMenuUpArrowX + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getWidth()) {
                        animateMonkMaster = true;
                        CustomMenuContentActualDrawY += CustomMenuTickSpeed;
                        keyType = 0;
                        CustomMenuDrawDown = true;
                    }
                    if (CustomMenuDrawDown && y > CustomMenuDownArrowY - UP_DOWN_ARROW_MARGIN_OFFSET && y
                            < CustomMenuDownArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + CustomMenuArrowDown.getHeight()
                            && x > CustomMenuDownArrowX - UP_DOWN_ARROW_MARGIN_OFFSET && x
                            < CustomMenuDownArrowX + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + CustomMenuArrowDown.getWidth()) {
                        animateMonkMaster = true;
                        CustomMenuContentActualDrawY -= CustomMenuTickSpeed;
                        keyType = 1;
                        CustomMenuDrawUp = true;
                    }
                }
                if (type == 1) {
                    mScrollingTimer = 0;
                    keyType = -1;
                }
                break;
            case 43:
                if (type == 0) {
                    // Height comes from premiumButtonHeight, not from the sprite.
                    if (y > premiumY && y < premiumY + premiumButtonHeight && x > premiumX
                            && x < premiumX + premiumGetButton.getWidth()) {
                        getPremiunButtonPressed = true;
                    }
                    // The back button sits in the bottom-right corner, inset by 2 pixels.
                    if (y > Toolkit.getScreenHeight() - premiumGetBackButton.getHeight() - 2
                            && y < Toolkit.getScreenHeight()
                            && x > Toolkit.getScreenWidth() - premiumGetBackButton.getWidth() - 2
                            && x < Toolkit.getScreenWidth()) {
                        premiumBackKeyPressed = true;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Always returns -1, whatever the state.
     */
    public int premiumLogicUpdate(int state) {
        return -1;
    }

    @Override
    public void processMenu(int menuId, MenuObject menu, int event) {
        if (event != 0) {
            if (event == 1) {
                switch (menuId) {
                    case 4:
                        menu.setImageFonts(null, mTextFont, mSelectionFont);
                        break;
                    case 5:
                        menu.setImageFonts(null, mTextFont, mSelectionFont);
                        break;
                    default:
                        break;
                }
            } else if (event == 2) {
                // The switch shows 0 only when music volume is exactly 0; any other volume shows
                // 1.
                int musicOn;
                if (Toolkit.getMusicVolume() == 0) {
                    musicOn = 0;
                } else {
                    musicOn = 1;
                }
                // Menu 2 keeps the music switch at item 0, menu 7 at item 1.
                switch (menuId) {
                    case 2:
                        menu.setItemIntValue(0, musicOn);
                        break;
                    case 7:
                        menu.setItemIntValue(1, musicOn);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public String processText(int menuId, int textId, int itemId) {
        // Menu 0, item 0 takes its label from the license manager, whatever the text id. Either
        // branch can return null.
        String licenseManagerMenuItemLabel;
        if (menuId == 0 && itemId == 0) {
            licenseManagerMenuItemLabel = mLicenseManager.getLicenseManagerMenuItemLabel();
        } else {
            licenseManagerMenuItemLabel = Toolkit.getText(textId);
            // empty texts are treated as missing
            if (licenseManagerMenuItemLabel != null && licenseManagerMenuItemLabel.length() == 0) {
                licenseManagerMenuItemLabel = null;
            }
        }
        return licenseManagerMenuItemLabel;
    }

    /**
     * The write order is the record layout: a leading 0 byte, four ints, then thirteen booleans.
     * Anything reading gamedata1 must consume them in this order. Nothing is written in license
     * mode 4.
     */
    public void saveGame() {
        if (Toolkit.getLicenseManager().getLicenseMode() != 4) {
            DChocMIDlet.skipManualPause();
            DChocByteArray array = DChocByteArray.createByteArrayForWriting();
            array.writeByte(0);
            array.writeInt(lastFireDistanceTravelled);
            array.writeInt(lastEarthDistanceTravelled);
            array.writeInt(lastWaterDistanceTravelled);
            array.writeInt(lastAirDistanceTravelled);
            array.writeBoolean(powerUpBirdUnLoked);
            array.writeBoolean(powerUpMagicUnLoked);
            array.writeBoolean(powerUpSpiritualMonkUnLocked);
            array.writeBoolean(powerUpVortexUnLocked);
            array.writeBoolean(powerUpDragonUnLocked);
            array.writeBoolean(powerUpSuperMonkUnLocked);
            array.writeBoolean(earthModeUnlocked);
            array.writeBoolean(windModeUnlocked);
            array.writeBoolean(fireModeUnlocked);
            array.writeBoolean(fireModePlayedAlready);
            array.writeBoolean(earthModePlayedAlready);
            array.writeBoolean(windModePlayedAlready);
            array.writeBoolean(waterModePlayedAlready);
            Toolkit.writeRecordByteArray("gamedata1", array, 0);
        }
    }

    /**
     * Writes only the three unlock flags, after a 0 byte, to gamedata4. It is skipped in license
     * mode 4 like the other saves.
     */
    public void saveModeInfo() {
        if (Toolkit.getLicenseManager().getLicenseMode() != 4) {
            DChocMIDlet.skipManualPause();
            DChocByteArray array = DChocByteArray.createByteArrayForWriting();
            array.writeByte(0);
            array.writeBoolean(earthModeUnlocked);
            array.writeBoolean(windModeUnlocked);
            array.writeBoolean(fireModeUnlocked);
            Toolkit.writeRecordByteArray("gamedata4", array, 0);
        }
    }

    /**
     * gamedata3 holds only the leading 0 byte and the first-scroll flag.
     */
    public void saveTutorial() {
        if (Toolkit.getLicenseManager().getLicenseMode() != 4) {
            DChocMIDlet.skipManualPause();
            DChocByteArray array = DChocByteArray.createByteArrayForWriting();
            array.writeByte(0);
            array.writeBoolean(firstTimeScrollAppearing);
            Toolkit.writeRecordByteArray("gamedata3", array, 0);
        }
    }

    @Override
    public void screenSizeChanged() {
        DChocMIDlet.skipManualPause();
        // Splash states 16 to 19, 24 and 27 do nothing extra. States 20, 21, 22, 25 and 26 rebuild
        // the license manager menus. The engine is notified in every state.
        if (mCurrentState != 16 && mCurrentState != 17 && mCurrentState != 27 && mCurrentState != 24
                && mCurrentState != 18 && mCurrentState != 19) {
            if (mCurrentState != 22 && mCurrentState != 20 && mCurrentState != 25 && mCurrentState != 26
                    && mCurrentState != 21) {
                if (mCurrentState != 30 && mCurrentState != 28 && mCurrentState == 29) {}
            } else {
                mLicenseManager.initMenus();
            }
        }
        mGameEngine.screenSizeChanged();
    }

    @Override
    public void setLoading(int state, boolean loading) {
        // Entering a load silences music and effects. Leaving it resets the MIDlet timer.
        if (loading) {
            Toolkit.stopMusic();
            if (USE_SOUND_EFFECTS) {
                Toolkit.stopSoundEffect();
            }
            mCurrentMusic = -1;
        } else {
            DChocMIDlet.getInstance().resetTimer();
        }
    }

    @Override
    public void setLoadingScreenTransition(int state, boolean enabled) {}

    @Override
    public void setStateTransition(int state, boolean enabled) {}
}
