package com.talriro.androidmonk;

import android.os.Build;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Most fields are public static, so their values belong to the process rather than to one
 * instance; the constructor reassigns the device feature switches and mGameEngine, so building a
 * second Game replaces the values the first one set.
 */
public class Game implements FlowHandler {
    public static final String TAG = "Game";
    private static final int EXIT_GAME_COLOR = 0x00000000;
    /**
     * The load, save and reset methods below pass these record names as string literals rather
     * than through these constants, so renaming a record means changing the literals as well;
     * gamedata4 holds the three mode-unlock flags.
     */
    private static final String RECORD_STORE_NAME = "gamedata1";
    private static final String RECORD_STORE_NAME_INTRO = "gamedata2";
    private static final String RECORD_STORE_NAME_TUTORIAL = "gamedata3";
    private static final String RECORD_STORE_NAME_RELIC = "gamedata4";
    private static final String RECORD_STORE_NAME_SETTINGS = "settings";

    /**
     * No initializers: these hold 0, 0 and null until assigned, so readers must not assume real
     * values before then.
     */
    //API Level
    static int APILevel;
    // RAM size is MB
    static int RAMSIZE;
    /**
     * Filled from Build.MODEL in the constructor and compared there, case-insensitively, against a
     * five-character prefix to decide REALIZE_SOUNDS_ON_LOADING.
     */
    static String ModelName;
    private static final boolean USE_VOLUME_SLIDERS = false;
    private static final boolean SHOW_STARTUP_SPLASH_SEQUENCE = true;

    private static final int LOADING_SCREEN_BG_COLOR = 0x00000000;
    // menu creation =============================================================================
    // loading
    public static SpriteObject loadingAnim;
    public static MenuObject mLoadingScreenText = null;
    public static boolean drawLoadingTips;


    /**
     * Values stored in mGameMode; updateMusic, loadTips, evaluateBranchCondition (branch 56) and
     * the purchase handling in logicUpdate all compare against these four numbers, so they must
     * stay 0 to 3.
     */
    public static final int MODE_WATER = 0;
    public static final int MODE_AIR = 1;
    public static final int MODE_FIRE = 2;
    public static final int MODE_EARTH = 3;
    /**
     * Starts at 0, which is MODE_WATER.
     */
    //Store the current game mode
    public static int mGameMode = 0;
    /**
     * Assigned from previousSubState at the very end of switchState, so during that call it still
     * holds the state before the previous one.
     */
    public static int mPreviousState = 0;
    /**
     * Set as the last step of switchState; static draw code such as drawAdsButton (0 means main
     * menu) and drawCustomMenuScreen (38 to 41) reads it to choose positions and content.
     */
    public static int mCurrentState;
    /**
     * Set at the start of switchState; the check that restarts the interstitial ad when the main
     * menu follows state 16 reads it in the same call.
     */
    public static int previousState;
    private static final int TRANSITION_FADE_DURATION = 200;
    private static final int CHEAT_BOX_DURATION = 2000;
    /**
     * Length in milliseconds of the popup grow animation; mTextBoxTimer equal to this value means
     * the box is fully open, and most input handlers for text screens act only then. At a timer of
     * 300 a box is drawn at half its width and height.
     */
    public static final int TEXT_BOX_APPEAR_DURATION = 600;
    /**
     * Starts at 0.
     */
    // Timer (0..600) used to scale the text box up to full size
    public static int mTextBoxTimer = 0;
    // show the intro
    public static boolean showIntro;//Set this variable to false or true to show/remove the game intro
    public static boolean showTutorial;//Set this variable to false or true to show/remove the game tutorial
    /**
     * Persisted in gamedata2 together with showIntro and addsDisabled, in that order, by saveIntro
     * and restored by loadIntro.
     */
    public static boolean firstTimeGamePlaying;
    /**
     * A request flag: logicUpdate checks it every frame, clears it and writes gamedata3, so
     * setting it defers the save to the next frame instead of writing at once.
     */
    public static boolean saveTutorials;
    /** saves the mode information*/
    public static boolean saveModeInfos;

    /**
     * check if the user has seen the scroll popup.
     **/
    public static boolean firstTimeScrollAppearing;

    /**
     * The four PlayedAlready flags come from gamedata1 in loadGame, are written by saveGame and
     * are cleared by resetGame.
     */
    public static boolean waterModePlayedAlready;
    public static boolean windModePlayedAlready = false;
    /** check if the progress has been saved*/
    public static boolean earthModePlayedAlready = false;
    /********************************************/
    /* flags used to show special intro screens */
    /********************************************/
    /**check if the progress has been saved*/
    public static boolean fireModePlayedAlready = false;
    /**
     * Becomes true when a purchase for MODE_AIR completes in logicUpdate (states 12, 32, 33);
     * eventOccurred case 3 reads it to choose between the lock message and the relic text.
     */
    public static boolean windModeUnlocked;
    /**Mode unlocked flags **/
    public static boolean fireModeUnlocked;
    /**
     * Unlockable game modes
     */
    public static boolean earthModeUnlocked;
    /** The last distance you have traveled on Water mode */
    public static int lastWaterDistanceTravelled;
    /** The last distance you have traveled on Air mode */
    public static int lastAirDistanceTravelled;
    //--------------------------------
    /** The last distance you have traveled on Fire mode */
    public static int lastFireDistanceTravelled;
    /** The last distance you have traveled on Earth mode */
    public static int lastEarthDistanceTravelled;
    private static final int[] CHEAT_CODE = {14, 10, 9, 14, 10, 15};
    /**
     * While true and the engine's mGameState is 3, the down key or a tap near the top of the
     * screen in state 23 steps through the current mode's loading tips.
     */
    public static boolean mCheatsEnabled;


    /**
     * Copied from logicUpdate's deltaTime each frame; the static draw helpers advance their
     * animations with it, so animations move during drawing by the length of the last logic frame.
     */
    public static int m_deltaTime;

    // Instruction Menu
    static String[] customMenuTextArray;
    /////////
    // Elements needed to render custom menu text
    // -- -- CUSTOM MENU ATTRIBUTES -- --
    // -- DATA -- //
    static String[] customMenuTextArray1;
    /**
     * The numbered arrays hold wrapped lines, one array per section of the instruction text;
     * loadcustomMenuText fills them and the draw methods walk them top to bottom.
     */
    static String[] customMenuTextArray2;
    static String[] customMenuTextArray3;
    static String[] customMenuTextArray4;
    static String[] customMenuTextArray5;
    static String[] strArray;
    /**
     * strArrayMem holds the lines read from the memory info in the constructor and strArrayList
     * the space-separated tokens of its first line.
     */
    static String[] strArrayList;
    static String[] strArrayMem;
    //Tip Screen
    static String[] tipArrayText;
    /**
     * Wrapped lock message built by eventOccurred cases 3 to 5 for a locked mode and drawn by
     * doDraw in states 12, 32 and 33; it is null until a locked mode has been chosen once.
     */
    public static String[] unLockStr;
    /**
     * instructionState values select which text loadcustomMenuText builds; logicUpdate writes the
     * literal -1 in states 38 and 39, which equals this constant.
     */
    private static final int CUSTOM_STATE_ABOUT = -1;

    /**
     * Written by both loading-screen draw methods as the y just below the tip patch or loading
     * text.
     */
    public static int LineY = 0;
    /** The height of the GTG icon. */
    public static int GTGHeight = 0;

    /**
     * The unwrapped lock message; unLockStr is its split form.
     */
    public static String UnLockText;
    /**
     * Drawn centred near the bottom by drawAfterLoadingScreen.
     */
    public static String bestScoreText;

    /////////// custom menu related

    static String CustomMenuLastString = "";
    /**
     * Both arrow sprites are created afresh on every loadcustomMenuText call.
     */
    static SpriteObject customMenuArrowUp;
    static SpriteObject CustomMenuArrowDown;
    // Dimensions for arrows to the custom text menu (up and down)
    static int CustomMenuUpArrowX;
    static int CustomMenuUpArrowY;
    static int CustomMenuDownArrowX;
    static int CustomMenuDownArrowY;
    /**
     * The ContentDraw values are the fixed clip rectangle for scrolling text; scrolling never
     * changes them and only moves CustomMenuContentActualDrawY.
     */
    static int CustomMenuContentDrawX;
    static int CustomMenuContentDrawY;
    static int CustomMenuContentDrawHeight;
    static int CustomMenuContentDrawWidth;
    /**
     * The ActualDraw values start one font height below the top of the clip area;
     * CustomMenuContentActualDrawY is the y of the first text line, raised or lowered by
     * scrolling.
     */
    static int CustomMenuContentActualDrawX;
    static int CustomMenuContentActualDrawY;
    static int CustomMenuContentActualDrawHeight;
    static int CustomMenuContentActualDrawWidth;
    // Control for drawing the browse arrows
    static boolean CustomMenuDrawUp = false;
    /**
     * Set true by loadcustomMenuText, cleared by the draw methods once the last line fits inside
     * the clip area, and set again by updateCustomMenuSection when the text overflows with both
     * arrows hidden.
     */
    static boolean CustomMenuDrawDown = false;
    // Variable to get the last string drawn's y position
    static int CustomMenuLastStrY;
    static int customMenuHeaderX;
    static int customMenuHeaderY;
    /**
     * Always the full screen width, as set by loadcustomMenuText.
     */
    static int customMenuTextBoxWidth;
    static int customMenuTextBoxHeight;
    // -- GRAPHICS -- //
    // Also used for Relic text
    static int customMenuTextBoxX;
    static int customMenuTextBoxY;
    /**
     * Milliseconds accumulated since the last scroll step; updateCustomMenuSection scrolls only
     * after more than 20 have built up and then restarts it at 0.
     */
    int CustomMenuUpdateTimer;
    /**
     * Pixels a single arrow press moves the text at once, before the timed scrolling takes over.
     */
    int CustomMenuTickSpeed = 1;
    /**
     * Header and body strings for the custom text screens; only the ones for the current
     * instructionState are reassigned by loadcustomMenuText.
     */
    String customMenuHeader;
    String customMenuHeader1;
    String customMenuHeader2;
    String customMenuHeader3;
    String customMenuHeader4;
    String customMenuText;
    String customMenuText1;
    String customMenuText2;
    String customMenuText3;
    String customMenuText4;

    /**
     * While true the master monk animation advances; the intro and relic draw methods count two
     * completed runs, then clear it.
     */
    static boolean animateMonkMaster;
    /**
     * Counts finished runs of the monk animation; reaching 2 stops the animation and resets the
     * count to 0.
     */
    static int monkanimatingLoop;
    // Relic elements
    /**
     * Monk Master
     */
    public static SpriteObject monkMaster;
    /**
     * Background layer for the monk; it is drawn centred on the monk's own size, so monkMaster
     * must exist whenever this is drawn.
     */
    public static SpriteObject monkMasterBG;

    /**
     * Main-menu position of the no-ads button from alignment box 7; the pause menu uses noAdsX and
     * noAdsY instead.
     */
    public static int mainMenuNoAdsX;
    public static int mainMenuNoAdsY;
    // icons on the No Ads button
    // no ads button and its position
    static SpriteObject noAdsButton;
    static SpriteObject noAdsButtonAnim;
    /**
     * Set by a press on the no-ads button; logicUpdate then plays the button's animation once,
     * opens the payment screen and clears the flag, and drawAdsButton hides the idle overlay
     * meanwhile.
     */
    static boolean noAdsButtonPressed = false;
    /**
     * noAdsX right-aligns the button 8 px from the screen edge and noAdsY sits 50 px below the ad
     * margin; with a 480 px screen and a 100 px wide box the button starts at x 372.
     */
    static int noAdsX;
    static int noAdsY;
    /**
     * Top-left positions taken from the collision boxes of the alignment animation plus
     * mainMenuItemsY; the draw and hit-test code add the icon sizes to them.
     */
    public static int mainMenuGMGX;
    public static int mainMenuGMGY;
    public static int mainMenuGTGX;
    public static int mainMenuGTGY;
    public static int mainMenuInformationX;
    public static int mainMenuInformationY;
    // main Menu positions calculated for no NO SCROLLING menu items
    public static int mainMenuPlayX;
    public static int mainMenuPlayY;
    public static int mainMenuSecretX;
    public static int mainMenuSecretY;
    public static int mainMenuSettingsX;
    public static int mainMenuSettingsY;
    public static int itemsGapInMenu;
    public static int maxItemsInMenu;
    // vertical offset applied to popups and the tap effect
    // the menu starts upwards for knowing how much does the upper part takes
    public static int addMarginOffset;
    /* whether the ads are disabled */
    public static boolean addsDisabled;
    /**
     * Gate for the banner ad in logicUpdate; entering the main menu or the game sets it, and
     * pressing a purchase button clears it so the banner is hidden on the payment screen.
     */
    public static boolean mAdsCanDisplay;
    /**
     * True only while menuSetScreen is building screen 11.
     */
    public static boolean isPlayMenu;
    /**
     * Polled by logicUpdate in state 7, which clears it and returns 12.
     */
    public static boolean isPauseMenuButtonPressed;
    /**
     * True after event 18 and false after event 12, the two events that open the sound custom
     * screen from the pause flow.
     */
    public static boolean retryInPause;
    /**
     * Rectangle behind the loading tips, computed by drawLoadingScreen and reused by
     * drawAfterLoadingScreen.
     */
    public static int patchX;
    public static int patchY;
    public static int patchWidth;
    public static int patchHeight;
    /**
     * Created in loadMenuResources.
     */
    public static SpriteObject lockIcon;
    /**
     * Created in loadTitleScreen only when REMOVE_TAP_EFFECT is false; drawTapEffect tests the
     * same flag before touching it.
     */
    public static SpriteObject mClickAnm;
    // background of the scroll popup
    public static SpriteObject spriteTextBoxBg;
    //Secret Menu
    public static SecretsMenu secretMenu;
    /**
     * Created on the first switch to state 35 and kept; later switches to 35 only call load on it
     * again.
     */
    public static SoundCustomScreen sndCustomScrn;

    /**
     * Starts at -1, outside the range of any non-negative value.
     */
    //Selection returned from the main menu, -1 while no game has started
    public static int mainMenuEventReturn = -1;
    /**
     * Buy-now sprites for menu 12; loadMenuResources and eventOccurred case 33 pick the language
     * variant, defaulting to English.
     */
    static SpriteObject mBuyNowButton;
    static SpriteObject mBuyNowButtonAnim;
    static boolean mBuyNowButtonPressed;
    //////////
    public static boolean mModePurchasedSuccessfully = false;
    // Main Menu Items
    public static ImageFont mTextFont; //This is used for ingame text.
    /**
     * Set in the constructor; title text, loading text and the custom text headers use it.
     */
    private static ImageFont mTitleFont; //This is used in game title on splash screen.
    //Game Engine
    public static GameEngine mGameEngine;

    //Store the current Game state
    public static int mGameState;
    private static int GO_TO_MAIN_MENU_FROM_ABOUT = 77;

    /**
     * Flags set by keyEventOccurred in states 38 to 41 and consumed by logicUpdate in the same
     * states.
     */
    private static boolean goBackInstructionMenu;
    private static boolean goBackMainMenu;
    private static boolean gotoPlayScreen;
    private static boolean gotoRelicUnlockScreen;

    /**
     * Power-up unlocks restored from gamedata1 and written back by saveGame.
     */
    public static boolean powerUpBirdUnLoked;
    public static boolean powerUpDragonUnLocked;
    public static boolean powerUpMagicUnLoked;
    public static boolean powerUpSpiritualMonkUnLocked;
    public static boolean powerUpSuperMonkUnLocked;
    public static boolean powerUpVortexUnLocked;
    //Relic effect
    public static SpriteObject relicBGEffect;
    // Relic
    public static SpriteObject relicSprite;


    /**
     * Index into the current mode's tip array used by the cheat tip cycling; drawLoadingScreen
     * sets it back to 0 on every call.
     */
    int tipNo;
    /**
     * Unwrapped tip text; tipArrayText holds it split to fit the screen width.
     */
    String tipString;
    String[] tips = new String[10];
    //new tips
    /**
     * Entry 2 is the scroll attractor's tip (143), or 144 again without it. The constructor sets
     * it once more after it has recomputed REMOVE_SCROLL_ATTRACTOR_POWERUP for the device.
     */
    // water tips
    int[] waterTipsTids = {TextIDs.TID_LOADING_TIP_GENERAL_1, TextIDs.TID_LOADING_TIP_GENERAL_2, REMOVE_SCROLL_ATTRACTOR_POWERUP ? TextIDs.TID_LOADING_TIP_GENERAL_4 : TextIDs.TID_LOADING_TIP_GENERAL_3, TextIDs.TID_LOADING_TIP_GENERAL_4, TextIDs.TID_LOADING_TIP_GENERAL_5, TextIDs.TID_LOADING_TIP_GENERAL_6, TextIDs.TID_LOADING_TIP_GENERAL_7, TextIDs.TID_LOADING_TIP_GENERAL_8, TextIDs.TID_LOADING_TIP_GENERAL_9, TextIDs.TID_LOADING_TIP_GENERAL_10, TextIDs.TID_LOADING_TIP_WATER_1, TextIDs.TID_LOADING_TIP_WATER_2, TextIDs.TID_LOADING_TIP_WATER_3, TextIDs.TID_LOADING_TIP_WATER_4};
    // wind tips
    int[] windTipsTids = {TextIDs.TID_LOADING_TIP_GENERAL_1, TextIDs.TID_LOADING_TIP_GENERAL_2, REMOVE_SCROLL_ATTRACTOR_POWERUP ? TextIDs.TID_LOADING_TIP_GENERAL_4 : TextIDs.TID_LOADING_TIP_GENERAL_3, TextIDs.TID_LOADING_TIP_GENERAL_4, TextIDs.TID_LOADING_TIP_GENERAL_5, TextIDs.TID_LOADING_TIP_GENERAL_6, TextIDs.TID_LOADING_TIP_GENERAL_7, TextIDs.TID_LOADING_TIP_GENERAL_8, TextIDs.TID_LOADING_TIP_GENERAL_9, TextIDs.TID_LOADING_TIP_GENERAL_10, TextIDs.TID_LOADING_TIP_WIND_1, TextIDs.TID_LOADING_TIP_WIND_2, TextIDs.TID_LOADING_TIP_WIND_4, TextIDs.TID_LOADING_TIP_WIND_5};
    // earth tips
    int[] earthTipsTids = {TextIDs.TID_LOADING_TIP_GENERAL_1, TextIDs.TID_LOADING_TIP_GENERAL_2, REMOVE_SCROLL_ATTRACTOR_POWERUP ? TextIDs.TID_LOADING_TIP_GENERAL_4 : TextIDs.TID_LOADING_TIP_GENERAL_3, TextIDs.TID_LOADING_TIP_GENERAL_4, TextIDs.TID_LOADING_TIP_GENERAL_5, TextIDs.TID_LOADING_TIP_GENERAL_6, TextIDs.TID_LOADING_TIP_GENERAL_7, TextIDs.TID_LOADING_TIP_GENERAL_8, TextIDs.TID_LOADING_TIP_GENERAL_9, TextIDs.TID_LOADING_TIP_GENERAL_10, TextIDs.TID_LOADING_TIP_EARTH_1, TextIDs.TID_LOADING_TIP_EARTH_2};
    // fire tips
    int[] fireTipsTids = {TextIDs.TID_LOADING_TIP_GENERAL_1, TextIDs.TID_LOADING_TIP_GENERAL_2, REMOVE_SCROLL_ATTRACTOR_POWERUP ? TextIDs.TID_LOADING_TIP_GENERAL_4 : TextIDs.TID_LOADING_TIP_GENERAL_3, TextIDs.TID_LOADING_TIP_GENERAL_4, TextIDs.TID_LOADING_TIP_GENERAL_5, TextIDs.TID_LOADING_TIP_GENERAL_6, TextIDs.TID_LOADING_TIP_GENERAL_7, TextIDs.TID_LOADING_TIP_GENERAL_8, TextIDs.TID_LOADING_TIP_GENERAL_9, TextIDs.TID_LOADING_TIP_GENERAL_10, TextIDs.TID_LOADING_TIP_FIRE_1, TextIDs.TID_LOADING_TIP_FIRE_2};
    /**
     * Cleared by the play events so the next loading screen picks one random tip once and keeps it
     * for the rest of that load.
     */
    boolean loadedTips;
    /**
     * Set after loadTitleScreen has created the title sprites; while it is true loadTitleScreen
     * does nothing.
     */
    boolean loadedTitleScreens;
    /**
     * Cycles 1, 2, 3, 4, 0 with each drawLoadingScreen call and sets how many dots follow the
     * loading text; the fifth call wraps 5 to 0 and shows no dots.
     */
    int loadingCount;
    /**
     * Values of instructionState; loadcustomMenuText builds different text and box geometry for
     * each, and the draw and input code treat INITIAL_INTRO and RELIC_UNLOCK as a pair with a
     * fixed box.
     */
    private static final int CUSTOM_STATE_HOW_TO_PLAY = 1;
    private static final int CUSTOM_STATE_CONTROL = 2;
    private static final int CUSTOM_STATE_SECRETS = 3;
    private static final int CUSTOM_STATE_INITIAL_INTRO = 4;
    private static final int CUSTOM_STATE_RELIC_UNLOCK = 5;
    private static final int CUSTOM_STATE_APPRECIATION = 6;
    /**
     * Starts at the about screen; eventOccurred sets it before calling loadcustomMenuText, which
     * reads it.
     */
    int instructionState = CUSTOM_STATE_ABOUT;
    //the title height (uses for GTG text positioning)
    int titleHeight;
    /**
     * Set by pauseGame and consumed by the next logicUpdate, which stops audio and may return the
     * pause event.
     */
    private boolean mPauseEventScheduled;
    /**
     * Set by the back key in the pause menu; logicUpdate in state 7 clears it and returns 13.
     */
    private boolean isBackKeyPressedInPause;

    public static boolean mGMGBrowserStarted = false;
    private boolean mGMGVisited;

    /**
     * Used to apply a chosen language.
     */
    private ApplicationControl mApplicationControl;
    /**
     * -1 means no arrow is held, 0 moves the text towards its start (draw y grows) and 1 moves it
     * towards its end.
     */
    int scrollDirection = -1;
    /*
     * Scrolling Functionality
     */
    int UP_DOWN_ARROW_MARGIN_OFFSET = 20;
    /**
     * Milliseconds of scrolling not yet turned into whole pixels; updateCustomMenuSection keeps
     * the remainder between steps.
     */
    private int mScrollingTimer;
    /**
     * While false, logicUpdate calls DChocMIDlet.skipTimer every frame; switchState sets it true
     * only for state 23.
     */
    private boolean mDemoTimerEnabled;
    /**
     * Set by OK or a release on splash screens; logicUpdate consumes it in states 15 and 16.
     */
    private boolean mSkipSplash;
    /**
     * Position of the relic sprite, placed by loadcustomMenuText for the intro and relic screens.
     */
    private static int relicX;
    private static int relicY;

    /**
     * Opened in the browser when the get-more-games icon finishes its press animation.
     */
    static String GMGLink = "https://market.android.com/search?q=example+games&c=apps&price=0";
    /**
     * Opened when the information icon finishes its press animation.
     */
    static String storePageLink = "https://market.android.com/details?id=com.example";
    private int[] mCheatCodeInputBuffer;
    private int mCheatCodeInputBufferIndex;
    private boolean mGoToPremium;
    private static final int LANGUAGE_UNDEFINED = -1;
    /**
     * Starts at LANGUAGE_UNDEFINED (-1) until the toolkit or the settings record assigns it.
     */
    // determine which language loaded from the settings
    private int mSelectedLanguage = LANGUAGE_UNDEFINED;
    private static final boolean SAVING_SETTINGS_REQUIRED = true;
    /**
     * Set to 10 by loadcustomMenuText when the monk is shown.
     */
    public static int monkMasterX, monkMasterY;
    /**
     * yingYangX and yingYangY are the centre of the loading animation, computed by
     * drawLoadingScreen and reused by drawAfterLoadingScreen.
     */
    public static int yingYangX, yingYangY, textBackGrndY;
    /**
     * The utility object of ApplicationControl used to implement the
     * score share throughout the application.
     */
    private IHighScore mHighScore;
    /**
     * mLicenseManagerAppStarted holds the result of the license manager's setState(2) at
     * construction; branch 45 and the group 3 load read it.
     */
    private boolean mHighScoreManagerAppStarted;
    private boolean mControllerAppStarted;
    private boolean mControllerActivated;
    private boolean mLicenseManagerAppStarted;
    /**
     * Set by the licenseManagerActivated callback; the next logicUpdate clears it and returns 0
     * before any other state handling.
     */
    private boolean mLicenseManagerActivated;
    // The currently used licence manager
    private ILicenseManager mLicenseManager;
    private IController mController;
    private boolean mEnableTellAFriend;
    /** Used to turn off and on the ability to Get More Games item. */
    private boolean mEnableGetMoreGames;
    /**
     * True in license mode 4; it chooses the about text and is updated after the license screens
     * return.
     */
    private boolean mFreeTrialMode;
    /**
     * Selection on the play menu saved by event 44 and restored by switchState on returning to
     * state 0 or 33, then reset to -1.
     */
    private int mSelectedPlayItem = -1;
    /**
     * Finals with their values given here, so no constructor assigns them. The same applies to
     * GO_TO_PREMIUM_SCREEN below.
     */
    private final int GO_TO_MAIN_MENU = 333;
    private final int GO_TO_PREMIUM_SCREEN = 222;
    /**
     * Set by logicUpdate when a pause arrives during a run.
     */
    public static boolean resumeMusic;

    private int mLogoCounter = 5000;
    /**
     * Splash sprite loaded in the first step of group 3 and freed when group 0 is unloaded.
     */
    private SpriteObject mDChocLogo;
    private SpriteObject mTitleSplash;
    private String[] mTitleText;
    private SpriteObject mGameTitle;
    /**
     * Set at the end of switchState; eventOccurred and the input handlers read its selected item.
     */
    private MenuObject mCurrentMenu;
    /** The special blinking ImageFont used for selections. */
    private ImageFont mSelectionFont;
    /**
     * Built in the constructor from a platform font; if ImageFont throws, it stays null.
     */
    private ImageFont mSimpleFont;
    /** The special blinking ImageFont. */
    private ImageFont mMenuBlinkFont;

    // main menu options
    SpriteObject playIcon;
    /**
     * Overlay drawn on the play icon, except while the play icon's own press animation runs.
     */
    SpriteObject playIconLayer;
    SpriteObject secretIcon;
    SpriteObject settingsIcon;
    SpriteObject informationIcon;
    SpriteObject exitIcon;
    SpriteObject GMGIcon;
    /**
     * Shown only when the license manager supplies a menu label.
     */
    SpriteObject GTGIcon;
    // the menu alignment anm
    SpriteObject main_menu_alignment;
    /**
     * Upper-cased label drawn under the get-the-game icon; eventOccurred case 33 refreshes it
     * after a language change.
     */
    String GetTheGameText;
    /**
     * Top of the main menu items, copied from titleHeight.
     */
    int mainMenuItemsY;

    /**
     * flag to whether resources needed to create the menu have been created
     * already.
     */
    private boolean mMenuResourcesLoaded;
    // menu related
    // menu backgrounds
    private SpriteObject mMenuBg;
    /**
     * Background drawn for the play menu (state 11); loaded only when USE_MAIN_MENU_BG is true.
     */
    private SpriteObject mPlayMenuBg;
    boolean premiumBackKeyPressed;
    boolean getPremiunButtonPressed;
    SpriteObject premiumGetButton;
    SpriteObject premiumGetBackButton;
    int premiumX;
    int premiumY;
    int premiumButtonHeight;

    private boolean mSkipSoundQuery;

    /**
     * The constructor recomputes most of these switches from API level and RAM, so the values
     * given here hold only until a Game is constructed.
     */
    public static boolean PLAY_MUSIC_AND_EFFECTS_SIMULTANEOUSLY = true;
    /**************** mobile configuration ********************/
    public static boolean REDUCE_MUSIC_FILES = false;
    public static boolean USE_SOUND_EFFECTS = true;
    public static boolean REMOVE_SFX_SOUNDS = false;
    public static boolean PRELOAD_SOUNDS = true;
    public static boolean PREFETCH_SOUNDS_ON_LOADING = true;
    public static boolean PLAY_SIMULTANEOUS_SOUND_EFFECTS = true;
    public static boolean REMOVE_EXCLAMATION_ANIM = false;
    public static boolean USE_RESULT_SCREEN_ANM = true;
    public static boolean REMOVE_LOADING_BAR_ANIM = false;
    public static boolean REDUCE_OBSTACLES = false;
    public static boolean USE_INGAME_ANIMATED_BG = true;
    public static boolean REDUCE_PLATFORM_TYPE_IN_WATER = false;
    public static boolean REMOVE_EARTH_BREAKING_EFFECT = false;
    // feature switches
    public static boolean REMOVE_TAP_EFFECT = false;
    public static boolean REMOVE_FALLING_DEBRIS = false;
    public static boolean REMOVE_TIPS_IN_LOADING = false;
    public static boolean REMOVE_SCROLL_ATTRACTOR_POWERUP = false;
    public static boolean REMOVE_FLOCK_BIRDS = false;
    public static boolean REMOVE_SECRET_POWERUPS = false;
    public static boolean REMOVE_SCROLL_POPUP_FOR_BG = false;
    public static boolean REMOVE_OBSTACLE_PAGODAS = false;
    public static boolean REMOVE_OBSTACLE_LANTERN = false;
    public static boolean REMOVE_OBSTACLE_ALIGATOR = false;
    public static boolean REMOVE_OBSTACLE_PIRANHA = false;
    public static boolean REMOVE_OBSTACLE_FROG = false;
    public static boolean REMOVE_OBSTACLE_TORNADO = false;
    public static boolean REMOVE_OBSTACLE_ROLLING_FIRE_BALL = false;
    public static boolean REMOVE_OBSTACLE_FIRE_BARREL = false;
    public static boolean REMOVE_OBSTACLE_EARTH_ROLLING_STONE = false;
    public static boolean REMOVE_EARTH_MODE = false;
    public static boolean REMOVE_INTRO_SCREEN = false;
    public static boolean REMOVE_INGAME_BG = false;
    public static boolean USE_MAIN_MENU_BG = true;
    public static boolean REMOVE_FIRE_MODE = false;
    public static boolean LOAD_SOUNDS_AT_INITIAL_SCREEN = true;
    public static boolean REMOVE_ARCANE_POWERUP = false;
    public static boolean REMOVE_SCROLL_CONVERTER_POWERUP = false;
    public static boolean REMOVE_THUNDER_EFFECT = false;
    public static boolean REMOVE_MASTER_MONK = false;
    public static boolean REMOVE_RAIN_EFFECT = false;
    public static boolean REDUCE_PLAYER_ANIMATIONS = false;
    public static boolean USE_GENERIC_DEATH_ANIMATIONS = false;
    public static boolean USE_DESTRUCTION_SOUND = true;
    public static boolean SKIP_SIMULTANEOUS_SOUND_EFFECTS = false;
    public static boolean REALIZE_SOUNDS_ON_LOADING = true;

    /**
     * Last track passed to playMusic, or -1 when music was stopped; updateMusic does not restart a
     * track that equals it, and pauseGame and setLoading reset it so the next call restarts music.
     */
    public static int mCurrentMusic = -1;

    private MenuObject mCheatBox;
    private int mCheatBoxTimer;

    /**
     * Starts at 5. cheatPressCount starts at 0.
     */
    // Cheat code
    int MAX_TIMES_TO_ENABLE_CHEAT = 5;
    int cheatPressCount;
	
	
	
	/**
	 * Reads device memory and API level, derives the feature switches, creates the game engine,
	 * keeps the fonts and license manager, then restores saved data. Each load method calls
	 * resetGame when its record ends early, and resetGame clears all progress fields and records
	 * gamedata1 to gamedata3, so a short record read later also wipes values an earlier loader
	 * restored.
	 */
	public Game(ApplicationControl applicationControl, ImageFont titleFont, ImageFont mTextFont, ImageFont selectionFont)
	{		
		try
		{			
			// Runs cat on /proc/meminfo, whose first line on Linux reports total memory in kB.
			String cmdarry []={"/system/bin/cat", "/proc/meminfo" };
			ProcessBuilder processBuilderobj=new ProcessBuilder(cmdarry);
			
			java.lang.Process process= processBuilderobj.start();
			String ramStringMem = "";
			InputStream inputStreamobj = process.getInputStream();
			// Reads in 1 KB chunks until the stream reports end of data.
			byte[] buffer = new byte[1024];			
			int count;
					 
			// The bytes of each read are appended until the stream reports end of data.
			while((count = inputStreamobj.read(buffer)) != -1) {
				// Bytes are decoded with the platform default charset and appended to one string.
				ramStringMem += new String(buffer, 0, count);
			}
			// Split into lines; only the first line is used.
			strArrayMem =ramStringMem.split("\n");
			// Splitting on single spaces turns runs of spaces into empty tokens, so only the end
			// of the array is dependable: the last token is the unit and the one before it is the
			// number.
			strArrayList = strArrayMem[0].split(" ");
			
			// Converts kB to MB with integer division, for example a first line ending "524288 kB"
			// gives 524288 / 1024 = 512.
			RAMSIZE = Integer.parseInt(strArrayList[strArrayList.length- 2])/1024;					
			// An IOException anywhere in this block skips the assignments after the failing call.
			inputStreamobj.close();
			
			//Get API Level
			APILevel = Integer.valueOf(Build.VERSION.SDK);
			//Get Model Name
			ModelName = Build.MODEL;			
		}catch(IOException ie){}		
		
		/*---------------- feature limits for low end devices ------*/
		
		SKIP_SIMULTANEOUS_SOUND_EFFECTS = (APILevel <= 10 && RAMSIZE <= 360)?true:false;
		
		// Always kept on, whatever the device.
		USE_DESTRUCTION_SOUND = true;
		
		// The USE and PLAY switches use (APILevel > 8 || RAMSIZE > 450), the exact negation of the
		// REMOVE and REDUCE test (APILevel <= 8 && RAMSIZE <= 450), so each such pair is always
		// opposite; for example API 8 with 400 MB keeps REMOVE_* true, while API 10 with 400 MB
		// keeps the features.
		PLAY_MUSIC_AND_EFFECTS_SIMULTANEOUSLY = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REMOVE_EXCLAMATION_ANIM = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		USE_RESULT_SCREEN_ANM = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REMOVE_LOADING_BAR_ANIM = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		USE_INGAME_ANIMATED_BG = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REDUCE_MUSIC_FILES = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		REDUCE_PLATFORM_TYPE_IN_WATER = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_EARTH_BREAKING_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_TAP_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_FALLING_DEBRIS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_TIPS_IN_LOADING = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		// A second, higher tier: API 10 or lower with 630 MB or less, for example API 10 with 600
		// MB, removes this power-up, the rolling fire ball and the rolling stone, and switches to
		// generic death animations.
		REMOVE_SCROLL_ATTRACTOR_POWERUP = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		// The tip arrays were filled by field initializers before this body ran, using the
		// previous value of REMOVE_SCROLL_ATTRACTOR_POWERUP, so entry 2 is recomputed here; with
		// the power-up removed it repeats GENERAL_4.
		waterTipsTids[2] = windTipsTids[2] = earthTipsTids[2] = fireTipsTids[2] = REMOVE_SCROLL_ATTRACTOR_POWERUP ? TextIDs.TID_LOADING_TIP_GENERAL_4 : TextIDs.TID_LOADING_TIP_GENERAL_3;
		REMOVE_FLOCK_BIRDS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		// Uses OR, so either an API level of 7 or lower or 280 MB or less removes the secret
		// power-ups; API 9 with 256 MB removes them.
		REMOVE_SECRET_POWERUPS = (APILevel <= 7 || RAMSIZE <= 280)?true:false;
		// The lowest tier (API 6 or lower with 320 MB or less) also drops the in-game background
		// and fire mode and turns off the main menu background.
		REMOVE_SCROLL_POPUP_FOR_BG = (APILevel <= 6 && RAMSIZE <= 320)?true:false;
		
		USE_SOUND_EFFECTS = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REMOVE_SFX_SOUNDS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_PAGODAS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_LANTERN = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_ALIGATOR = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_PIRANHA = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_FROG = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_TORNADO = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_ROLLING_FIRE_BALL = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		REMOVE_OBSTACLE_FIRE_BARREL = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_EARTH_ROLLING_STONE = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		// Earth mode uses its own bound of API 9 with 450 MB.
		REMOVE_EARTH_MODE = (APILevel <= 9 && RAMSIZE <= 450)?true:false;
		REMOVE_INTRO_SCREEN = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		REMOVE_INGAME_BG = (APILevel <= 6 && RAMSIZE <= 320)?true:false;
		USE_MAIN_MENU_BG = (APILevel > 6 || RAMSIZE > 320)?true:false;
		
		REMOVE_FIRE_MODE = (APILevel <= 6 && RAMSIZE <= 320)?true:false;
		LOAD_SOUNDS_AT_INITIAL_SCREEN = (APILevel > 8 || RAMSIZE > 450)?true:false;
		
		PRELOAD_SOUNDS = (APILevel > 8 || RAMSIZE > 450)?true:false;
		PREFETCH_SOUNDS_ON_LOADING = (APILevel > 8 || RAMSIZE > 450)?true:false;
		PLAY_SIMULTANEOUS_SOUND_EFFECTS = (APILevel > 8 || RAMSIZE > 450)?true:false;
		
		REMOVE_ARCANE_POWERUP = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_SCROLL_CONVERTER_POWERUP = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_THUNDER_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_MASTER_MONK = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_RAIN_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		REDUCE_PLAYER_ANIMATIONS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		USE_GENERIC_DEATH_ANIMATIONS = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		
		// sounds are not realized on loading for DROID models
		REALIZE_SOUNDS_ON_LOADING = ModelName.regionMatches(true, 0, "DROID", 0, 5)?false:true;
		
		// The engine is built before the static font fields are assigned, so it gets the fonts
		// through its constructor arguments.
		mApplicationControl = applicationControl;		
		mGameEngine = new GameEngine(titleFont, mTextFont, selectionFont);				
		
		// initialize fields and load resources needed for current state		
		mSelectionFont = selectionFont;
		// mTitleFont and mTextFont are static; mTextFont needs the class name because the
		// parameter has the same name.
		mTitleFont = titleFont;
		Game.mTextFont = mTextFont;
		
		// Tell-a-friend off, get-more-games on; the get-more-games flag gates loading, drawing and
		// hit-testing of its icon.
		mEnableTellAFriend = false;
		mEnableGetMoreGames = true;
		
		
		this.mLicenseManager = Toolkit.getLicenseManager();		
		// License mode 4 marks the free trial; the save methods check for the same mode and skip
		// writing in it.
		mFreeTrialMode = (mLicenseManager.getLicenseMode() == 4);		
		
		// setState(2) returns whether the license manager started; evaluateBranchCondition and
		// loadStateGroup read the stored result.
		this.mLicenseManagerAppStarted = this.mLicenseManager.setState(2);
		
		// create a default font for use on various game screens		
		try
		{
			// Built from a small monospace platform font with no bitmap data.
			mSimpleFont = new ImageFont(null, null, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0, 0xFFFFFFFF);
		} catch (IOException ex)
		{

		}		
										
		// Restores distances, power-ups and played flags, then intro and ad flags, the tutorial
		// flag, and mode unlocks, in that order.
		loadGame();		
		loadIntro();
		loadTutorial();
		loadModeInfo();
		// -1 ensures the first updateMusic call starts a track.
		mCurrentMusic = -1;
		
		// Language is restored last; loadSettings applies it only when the settings record exists.
		loadSettings();
	}
	
	private void createCheatBox()
	{
	}
	
	
	/**
	 * Draws the no-ads button at its main-menu spot in state 0 and at its pause-menu spot
	 * otherwise; the idle overlay is advanced and drawn only while the button is not pressed, so
	 * the pressed animation driven by logicUpdate shows alone.
	 */
	public static void drawAdsButton(Graphics g)
	{
		if(mCurrentState == 0)
		{
			noAdsButton.draw(g, mainMenuNoAdsX, mainMenuNoAdsY);
			if(!noAdsButtonPressed)
			{
				// The overlay is advanced here in the draw pass, by the last logic delta.
				noAdsButtonAnim.logicUpdate(m_deltaTime);
				noAdsButtonAnim.draw(g, mainMenuNoAdsX, mainMenuNoAdsY);
			}
		}
		else
		{
			noAdsButton.draw(g, noAdsX, noAdsY);
			if(!noAdsButtonPressed)
			{
				noAdsButtonAnim.logicUpdate(m_deltaTime);
				noAdsButtonAnim.draw(g, noAdsX, noAdsY);
			}
		}
	}
	
	// Custom Draw methods
	public static void drawAfterLoadingScreen(Graphics g, ImageFont f)
	{
				
		// Fills the screen black, then draws either the looping loading animation with the current
		// tip patch and best score, or only the best score when the animation is removed or
		// missing.
		int screenWidth = Toolkit.getScreenWidth();
		int screenHeight = Toolkit.getScreenHeight();
		IRenderingPlatform platform = Toolkit.getRenderingPlatform();
		
		platform.setColor(0);
		platform.fillRect(0, 0, screenWidth, screenHeight);
		
		int rectHeight = screenHeight >> 6;
		
		rectHeight = Math.max(rectHeight, 5);
		int rectWidth = screenWidth - (screenWidth >> 1);
		
		int x = rectWidth >> 1;
		int y = screenHeight - rectHeight;
		y = y >> 1;
		
		// With the loading animation present the tips are drawn as in drawLoadingScreen, reusing
		// yingYangX, yingYangY and the patch rectangle computed there.
		if(!REMOVE_LOADING_BAR_ANIM && loadingAnim != null)
		{		
				loadingAnim.logicUpdate(m_deltaTime);
				// Restarting at frame 0 when finished makes the animation loop.
				if(loadingAnim.isFinishedAnimation())
					loadingAnim.setAnimationFrame(0);			
				loadingAnim.draw(g, yingYangX, yingYangY);
				
				if(!REMOVE_TIPS_IN_LOADING)
				{
				// The patch is one font line tall per tip line.
				patchHeight = tipArrayText.length*f.getHeight();
				g.setColor(0X00D5A551);
				// The filled band starts one line above patchY and ends half a line below the last
				// tip line.
				g.fillRect(patchX,patchY-f.getHeight(), patchWidth,patchHeight+f.getHeight()/2);
				int y1 = 0;	
				y1 += patchY;
				for(int i=0;i<tipArrayText.length;i++)
				{					
					f.drawString(g, tipArrayText[i], Toolkit.getScreenWidth() >> 1, y1, Graphics.HCENTER);
					y1+= 0 + f.getHeight();
				}
				}
				// y below the patch; with patchY 300, a 20 px font and 3 tip lines (patchHeight
				// 60) it is 300 - 20 + 60 + 10 + 20 = 370.
				LineY = patchY - f.getHeight()+patchHeight+f.getHeight()/2+ f.getHeight()+0;
				
				// Best score sits a quarter line plus 2 px above the bottom edge.
				int ytext = screenHeight - f.getHeight()/4 - 2;
				f.drawString(g, bestScoreText ,screenWidth >> 1,ytext , Graphics.HCENTER);
		}
		else
		{
			// Without the animation the score line is placed one full font height plus 1 px above
			// the bottom.
			f.drawString(g, bestScoreText ,screenWidth >> 1, screenHeight - f.getHeight() - 1 , Graphics.HCENTER);
		}
	}
	
	/**
	 * Draws the main menu icons at their alignment-box positions; stored positions are top-left,
	 * so half the sprite size is added for the draw call. Optional icons follow the same switches
	 * used when loading them.
	 */
	private void drawCustomMainMenu(Graphics g)
	{	
		// Play Icon
		playIcon.draw(g, mainMenuPlayX + playIcon.getWidth()/2, mainMenuPlayY + playIcon.getHeight()/2);
		// 44 is the value set when play is tapped; the overlay is hidden then, so the play icon's
		// press animation is not covered.
		if(mainMenuEventReturn != 44)
		{
			
				playIconLayer.logicUpdate(m_deltaTime);
				playIconLayer.draw(g, mainMenuPlayX + playIcon.getWidth()/2, mainMenuPlayY + playIcon.getHeight()/2);
			
		}	
		
		// The secret icon exists only when REMOVE_SECRET_POWERUPS is false, the same test
		// loadMainMenuIcons uses.
		if(!REMOVE_SECRET_POWERUPS)
		secretIcon.draw(g, mainMenuSecretX + secretIcon.getWidth()/2, mainMenuSecretY + secretIcon.getHeight()/2);
		
		settingsIcon.draw(g, mainMenuSettingsX + settingsIcon.getWidth()/2, mainMenuSettingsY + settingsIcon.getHeight()/2);
		informationIcon.draw(g, mainMenuInformationX + informationIcon.getWidth()/2, mainMenuInformationY + informationIcon.getHeight()/2);
		if(mEnableGetMoreGames)
		{
			GMGIcon.draw(g, mainMenuGMGX + GMGIcon.getWidth()/2, mainMenuGMGY + GMGIcon.getHeight()/2);
		}
		// The get-the-game icon and its label appear only when the license manager returns a
		// label; the pointer and logic handlers apply the same test.
		if(mLicenseManager.getLicenseManagerMenuItemLabel() != null)
		{
			GTGIcon.draw(g, mainMenuGTGX, mainMenuGTGY);
			// The label is centred horizontally and placed half a selection-font line above the
			// bottom of the icon.
			mSelectionFont.drawString(g, GetTheGameText , 0  + (Toolkit.getScreenWidth() >> 1), mainMenuGTGY + GTGHeight - mSelectionFont.getHeight()/2, Graphics.HCENTER);
		}
	}

    /**
     * Draws one row of the popup frame: frame index is the left edge, index + 1 the repeated
     * middle and index + 2 the right edge. With width 200, a 16 px margin and a 32 px middle
     * frame, extraWidth is 168 and the middle is drawn 6 times at offsets 0 to 160, the last one
     * clipped at 168.
     */
    public static void drawRow(IRenderingPlatform screen, int index, int x,
            int y, int width, int height)
    {
        // The left-margin frame width is used for both margins.
        spriteTextBoxBg.setAnimationFrame(index); // left margin
        final int marginWidth = spriteTextBoxBg.getFrameWidth();
        final int extraWidth = width - (marginWidth << 1);

        // left margin
        screen.setClip(x, y, width, height);
        // The clip set above limits the row to the given height, which lets the caller draw a
        // shortened last strip.
        spriteTextBoxBg.draw(x, y);
        // right margin
        spriteTextBoxBg.setAnimationFrame(index + 2);
        // The right edge is positioned from x + width.
        spriteTextBoxBg.draw(x + width, y);

        // middle section
        x += marginWidth;
        // The middle frame may be a different width from the margins, so its width is read
        // separately.
        spriteTextBoxBg.setAnimationFrame(index + 1); // mid-section
        final int frameWidth = spriteTextBoxBg.getFrameWidth();
        // Clipping to the middle section stops the last tile from overdrawing the right margin;
        // the clip stays set when this method returns.
        screen.setClip(x, y, extraWidth, height);
        for (int sectionWidth = 0; sectionWidth < extraWidth; sectionWidth += frameWidth)
        {
            spriteTextBoxBg.draw(x + sectionWidth, y);
        }

    }

    /**
     * Advances and draws the tap animation, shifted down by the ad margin so it lines up with the
     * shifted menu.
     */
    public static void drawTapEffect(Graphics graphics, int xp, int yp)
    {
        if (!REMOVE_TAP_EFFECT)
        {
            mClickAnm.logicUpdate(m_deltaTime);
            mClickAnm.draw(graphics, xp, yp + Game.addMarginOffset);
        }
    }

    /**
     * Draws a nine-part popup frame from spriteTextBoxBg: frames 0 to 2 form the top row, 3 to 5
     * the repeated middle and 6 to 8 the bottom. Returns false when the box is too small for the
     * frame, and true when it is drawn or when no sprite is loaded.
     */
    public static boolean drawTextBoxBackground(int x, int y, int w, int h)
    {
        // Called on every draw of a popup.
        DChocMIDlet.skipTimer();

        IRenderingPlatform screen = Toolkit.getRenderingPlatform();

        if (spriteTextBoxBg != null)
        {
            boolean drawn = true;
            int bottomMargin = 0;
            // Bottom margin height comes from frame 6 and top margin height from frame 0, each
            // read after selecting that frame.
            spriteTextBoxBg.setAnimationFrame(6);
            bottomMargin = spriteTextBoxBg.getFrameHeight();

            spriteTextBoxBg.setAnimationFrame(0);
            int topMargin = spriteTextBoxBg.getFrameHeight();

            // The box must be at least two margin widths wide and two top margins high; with 16 px
            // margins a 20 x 40 box fails on width because it needs 32.
            if (w >= (spriteTextBoxBg.getFrameWidth() << 1)
                    && h >= (topMargin << 1))
            {
                // top center
                drawRow(screen, 0, x, y, w, spriteTextBoxBg.getFrameHeight());

                // middle center
                h -= (topMargin + bottomMargin);
                // The middle height excludes both margins, and drawing starts below the top
                // margin.
                y += topMargin;
                spriteTextBoxBg.setAnimationFrame(3);
                int repeatHeight = spriteTextBoxBg.getFrameHeight();
                int stripHeight = 0;
                // Repeats the middle row; the last strip is cut to what remains, so h 100 with a
                // 32 px repeat gives strips of 32, 32, 32 and 4.
                for (int yDelta = 0; yDelta < h; yDelta += repeatHeight)
                {
                    stripHeight = yDelta + repeatHeight > h ? h - yDelta : repeatHeight;
                    drawRow(screen, 3, x, y + yDelta, w, stripHeight);
                }

                // bottom center
                y += h;
                // The bottom row starts right after the middle rows.
                drawRow(screen, 6, x, y, w, bottomMargin);
                // drawRow leaves the clip narrowed to its middle section, so the full screen clip
                // is restored here.
                screen.setClip(0, 0, Toolkit.getScreenWidth(),
                        Toolkit.getScreenHeight());
            }
            else
            // too small!
            {
                // Nothing is drawn for a box below the minimum size.
                drawn = false;
            }

            return drawn;
        }
        else
        // no background sprite loaded, nothing to draw
        {
            // Callers cannot tell a missing sprite from a drawn box, since both return true.
            return true;
        }

    }
    
    /**
     * Draws the popup behind the intro and relic text at its full stored size: the sprite frame
     * when popups use sprites, else four nested rectangles.
     */
    public static void drawTextScrllBG(Graphics g)
    {
        int scaledCustomTextBoxWidth = (customMenuTextBoxWidth * mTextBoxTimer)
                / TEXT_BOX_APPEAR_DURATION;
        int scaledCustomTextBoxHeight = (customMenuTextBoxHeight * mTextBoxTimer)
                / TEXT_BOX_APPEAR_DURATION;

        int scaledTextBoxX = (Toolkit.getScreenWidth() - scaledCustomTextBoxWidth) >> 1;
        int scaledTextBoxY = (Toolkit.getScreenHeight() - scaledCustomTextBoxHeight) >> 1;

        // When REMOVE_SCROLL_POPUP_FOR_BG is true, spriteTextBoxBg was never created, so the
        // rectangle style must be used.
        if (!REMOVE_SCROLL_POPUP_FOR_BG)
        {
            drawTextBoxBackground(customMenuTextBoxX, customMenuTextBoxY,
                    customMenuTextBoxWidth, customMenuTextBoxHeight);
        }
        else
        {
            // draw the old style menu background using drawRect()
            // and fillRect() methods
            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            // Each rectangle is inset 1 px more than the last: outer outline, fill, inner outline,
            // inner fill, in Tuner.SUB_MENU_BG_COLORS order 0 to 3.
            g.drawRect(customMenuTextBoxX, customMenuTextBoxY,
                    customMenuTextBoxWidth, customMenuTextBoxHeight);

            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(customMenuTextBoxX + 1, customMenuTextBoxY + 1,
                    customMenuTextBoxWidth - 2, customMenuTextBoxHeight - 2);

            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(customMenuTextBoxX + 2, customMenuTextBoxY + 2,
                    customMenuTextBoxWidth - 4, customMenuTextBoxHeight - 4);

            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(customMenuTextBoxX + 3, customMenuTextBoxY + 3,
                    customMenuTextBoxWidth - 6, customMenuTextBoxHeight - 6);
        }

    }
    
    /**
     * Draws the background for a menu state and, for popup states, grows mTextBoxTimer by the
     * frame delta as a side effect, so the popup opens as frames are drawn. State 0 shows the
     * animated main menu background, 11 the play menu background, 12 only advances the timer, and
     * the rest clear to black and draw a scaled popup.
     */
    private void drawMenuBackground(Graphics g, int actalCurrentState)
    {
        IRenderingPlatform screen = Toolkit.getRenderingPlatform();

        // draw play menu
        if (actalCurrentState == 0)
        {
            // clear the screen
            screen.setColor(0x000000);
            screen.fillRect(0, 0, Toolkit.getScreenWidth(),
                    Toolkit.getScreenHeight());
            // draw menu background
            if (USE_MAIN_MENU_BG)
            {
                // The play background is reset to its first frame while the main menu shows, and
                // drawMenuBG then draws the main menu background.
                if (mPlayMenuBg != null)
                    mPlayMenuBg.setAnimationFrame(0);
                drawMenuBG(g);
            }
        }

        else if (actalCurrentState == 11)
        {
            // fill with black, then the play menu background
            screen.setColor(0x000000);
            // The play menu is drawn centred over a black fill.
            screen.fillRect(0, 0, Toolkit.getScreenWidth(),
                    Toolkit.getScreenHeight());
            if ((USE_MAIN_MENU_BG) && (mPlayMenuBg != null))
            {
                mPlayMenuBg.draw(g,
                        (Toolkit.getScreenWidth() - mPlayMenuBg.getWidth()) / 2,
                        (Toolkit.getScreenHeight() - mPlayMenuBg.getHeight()) / 2);
            }
        }

        // only advance the popup timer, no background drawn
        else if (actalCurrentState == 12)
        {
            // State 12 draws nothing here; it only opens its popup timer.
            if (mTextBoxTimer < TEXT_BOX_APPEAR_DURATION)
            {
                mTextBoxTimer += m_deltaTime;
                // Landing exactly on 600 is bumped to 610 so the next check still sees the timer
                // past the end and sets the soft keys; for example 590 + 10 = 600 becomes 610,
                // then is cut back to 600 with updateSoftKeys called. Once the timer rests at 600
                // neither branch runs again, so soft keys are set only once.
                if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
                    mTextBoxTimer = 610; // set to a number greater than max
            }

            // Clamps any overshoot from a large delta back to 600 and installs the soft keys for
            // the state.
            if (mTextBoxTimer > TEXT_BOX_APPEAR_DURATION)
            {
                // normalize just in case
                mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
                // set softkeys
                updateSoftKeys(actalCurrentState);
            }
        }

        else
        {
            // no bg needed just fill with black
            screen.setColor(0x000000);
            screen.fillRect(0, 0, Toolkit.getScreenWidth(),
                    Toolkit.getScreenHeight());

            // draw scrolling text popup
            if (actalCurrentState == 2
                    || actalCurrentState == 1
                    || actalCurrentState == 14
                    || actalCurrentState == 7
                    || actalCurrentState == 13
                    || actalCurrentState == 9
                    || actalCurrentState == 8
                    || actalCurrentState == 3
                    || actalCurrentState == 14)
            {
                // Same timer handling as state 12, for the scrolling-text popup states.
                if (mTextBoxTimer < TEXT_BOX_APPEAR_DURATION)
                {
                    mTextBoxTimer += m_deltaTime;
                    if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
                        mTextBoxTimer = 610; // set to a number greater than max
                }

                if (mTextBoxTimer > TEXT_BOX_APPEAR_DURATION)
                {
                    // normalize just in case
                    mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
                    // set softkeys
                    updateSoftKeys(actalCurrentState);
                }

                // States 13, 9, 8 and 3 use the full screen height; the others shrink the box for
                // the ad margin and centre it lower.
                if (!REMOVE_SCROLL_POPUP_FOR_BG)
                {
                    if (actalCurrentState != 13
                            && actalCurrentState != 9
                            && actalCurrentState != 8
                            && actalCurrentState != 3)
                    {
                        // Height scales with the timer; with an 800 px screen, a 60 px ad margin
                        // and a 40 px frame it is 800 - 120 + 30 - 80 = 630 at full size and 315
                        // at timer 300.
                        int boxHeight = ((Toolkit.getScreenHeight()
                                - (addMarginOffset * 2) + (addMarginOffset / 2)
                                - (spriteTextBoxBg.getHeight() * 2) + 0)
                                * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;
                        // Width also scales with the timer, so the box grows from the centre.
                        int boxWidth = (Toolkit.getScreenWidth() * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;

                        // center hort
                        int w = Toolkit.getScreenWidth() - boxWidth;
                        int x = w >> 1;

                        // center vert
                        int y = ((Toolkit.getScreenHeight() + addMarginOffset) - boxHeight) >> 1;
                        // A box too tall to fit above the top edge is forced to full size and
                        // placed at textBackGrndY instead.
                        if (y <= 0)
                        {
                            mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
                            y = textBackGrndY;
                        }

                        drawTextBoxBackground(x, y, boxWidth, boxHeight);
                    }
                    else
                    {
                        // Without the ad adjustment the box only loses two frame heights, centred
                        // on the plain screen height.
                        int boxHeight = ((Toolkit.getScreenHeight()
                                - (spriteTextBoxBg.getHeight() * 2) + 0)
                                * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;
                        int boxWidth = (Toolkit.getScreenWidth() * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;

                        // center hort
                        int w = Toolkit.getScreenWidth() - boxWidth;
                        int x = w >> 1;

                        // center vert
                        int y = ((Toolkit.getScreenHeight()) - boxHeight) >> 1;

                        drawTextBoxBackground(x, y, boxWidth, boxHeight);
                    }
                }
                else
                // draw simple framed bg
                {
                    // The rectangle style grows to the full screen.
                    int boxHeight = ((Toolkit.getScreenHeight() - 0) * mTextBoxTimer)
                            / TEXT_BOX_APPEAR_DURATION;
                    int boxWidth = ((Toolkit.getScreenWidth() - 0) * mTextBoxTimer)
                            / TEXT_BOX_APPEAR_DURATION;

                    // center hort
                    int w = Toolkit.getScreenWidth() - boxWidth;
                    int x = w >> 1;

                    // center vert
                    int y = ((Toolkit.getScreenHeight()) - boxHeight) >> 1;

                    g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
                    g.drawRect(x, y, boxWidth, boxHeight);

                    g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
                    g.fillRect(x + 1, y + 1, boxWidth - 2, boxHeight - 2);

                    g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
                    g.drawRect(x + 2, y + 2, boxWidth - 4, boxHeight - 4);

                    g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
                    g.fillRect(x + 3, y + 3, boxWidth - 6, boxHeight - 6);
                }

            }
        }

    }

    /**
     * Draws the relic popup: dark fill, monk background, popup frame, monk, the relic and its
     * effect during state 23, then the wrapped text clipped to the content area and the scroll
     * arrows. With relicStringItems null it draws customMenuTextArray1 from loadcustomMenuText.
     */
    public static void drawRelicScreen(Graphics g, String[] relicStringItems)
    {
        // fill bg
        g.setColor(0x1B0300);
        g.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        // draw bg monk
        if ((monkMasterBG != null) && (!REMOVE_MASTER_MONK))
        {
            monkMasterBG.logicUpdate(m_deltaTime);
            // The monk background is centred on the same point as the monk, using the monk's size.
            monkMasterBG.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5,
                    monkMasterY + (monkMaster.getHeight() / 2) + 0);

        }

        // draw popup BG
        drawTextScrllBG(g);

        // draw monk master
        if ((monkMaster != null) && (!REMOVE_MASTER_MONK))
        {
            if (animateMonkMaster)
            {
                monkMaster.logicUpdate(m_deltaTime);
                // Each finished run restarts the animation from frame 0; after the second run the
                // animation stops.
                if (monkMaster.isFinishedAnimation())
                {
                    // play the animation twice, then stop
                    monkanimatingLoop++;
                    if (monkanimatingLoop >= 2)
                    {
                        animateMonkMaster = false;
                        monkanimatingLoop = 0;
                    }
                    monkMaster.setAnimationFrame(0);
                }

            }

            monkMaster.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5,
                    monkMasterY + (monkMaster.getHeight() / 2) + 0);
        }

        // we have a relic image, loaded, draw it
        if (mCurrentState == 23)
        {
            // The relic is only drawn while the current state is 23.
            if (relicSprite != null)
                relicSprite.draw(g, relicX + relicSprite.getWidth() / 2,
                        relicY + relicSprite.getWidth() / 2);
            // draw effects for relic
            if (relicBGEffect != null)
            {
                relicBGEffect.logicUpdate(m_deltaTime);
                relicBGEffect.draw(g, relicX + relicSprite.getWidth() / 2,
                        relicY + relicSprite.getWidth() / 2);
            }
        }

        DChocMIDlet.skipTimer();

        // draw relic info
        // draw custom popup info

        int eachMenuStringHeight = mTextFont.getHeight();

        // Text starts two lines above the scrolled first-line y plus 20 px, then one title-font
        // height lower; with ActualDrawY 120, a 20 px font and a 24 px title font that is 120 - 40
        // + 20 + 24 = 124.
        int startCustomDrawY = (CustomMenuContentActualDrawY
                - ((2) * eachMenuStringHeight) + 20);

        // Clipping keeps scrolled lines inside the content area.
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY,
                CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);

        int customMenuTitleHeight = mTitleFont.getHeight() + 0;

        startCustomDrawY += customMenuTitleHeight;
        int textMargin = 0;

        // null selects the intro or relic text built by loadcustomMenuText.
        if (relicStringItems == null)
        {

            for (int i = 0; i < customMenuTextArray1.length; i++)
            {
                // Draw the item
                mTextFont.drawString(g, customMenuTextArray1[i],
                        Toolkit.getScreenWidth() >> 1, startCustomDrawY,
                        Graphics.HCENTER);
                // The y advances after every line except the last, so CustomMenuLastStrY ends as
                // the top of the last line; 3 lines from 124 at 20 px each leave it at 164.
                startCustomDrawY = (i == (customMenuTextArray1.length - 1)
                        ? startCustomDrawY
                        : startCustomDrawY + eachMenuStringHeight + textMargin);
            }

        }
        else
        {
            for (int i = 0; i < relicStringItems.length; i++)
            {
                // Draw the item
                mTextFont.drawString(g, relicStringItems[i],
                        Toolkit.getScreenWidth() >> 1, startCustomDrawY,
                        Graphics.HCENTER);
                // Same placement for caller-supplied lines.
                startCustomDrawY = (i == (relicStringItems.length - 1)
                        ? startCustomDrawY
                        : startCustomDrawY + eachMenuStringHeight + textMargin);
            }
        }

        // Get the last drawn y position of the string
        CustomMenuLastStrY = startCustomDrawY;

        // Check the y position of the last drawn str and either draw or not
        // draw
        // the +/-
        // Y position of last string is within the max write height
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY
                + CustomMenuContentDrawHeight))
        {
            // Don't draw down arrow
            CustomMenuDrawDown = false;
        }

        // Make sure not to clip
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        // Draw the + arrow
        if (CustomMenuDrawUp == true)
        {

            // Arrows are drawn after the clip is reset so they show outside the text area.
            customMenuArrowUp.draw(g,
                    CustomMenuUpArrowX + (customMenuArrowUp.getWidth() / 2),
                    CustomMenuUpArrowY + (customMenuArrowUp.getHeight() / 2));
        }

        // Draw the - arrow
        if (CustomMenuDrawDown == true)
        {
            CustomMenuArrowDown.draw(g,
                    CustomMenuDownArrowX + (CustomMenuArrowDown.getWidth() / 2),
                    CustomMenuDownArrowY
                            + (CustomMenuArrowDown.getHeight() / 2));

        }
     
        
    }

    /**
     * Title screen: black fill, splash art aligned to the bottom edge and the logo 2 px from the
     * top, both centred horizontally.
     */
    private void drawTitleScreen( Graphics g )
    {
        IRenderingPlatform screen = Toolkit.getRenderingPlatform();

        // clear the screen
        screen.setColor( 0x000000 );
        screen.fillRect( 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight() );
        // draw title
        mTitleSplash.draw( (Toolkit.getScreenWidth() - mTitleSplash.getWidth() ) / 2, Toolkit.getScreenHeight() - mTitleSplash.getHeight() + 0 );
        mGameTitle.draw( (Toolkit.getScreenWidth() - mGameTitle.getWidth() ) / 2, 2 );
    }
    
    /**
     * Covers the screen with color at alpha step * 255 / stepCnt, so step 100 of 200 gives alpha
     * 127, then leaves the platform colour opaque. The fill is made in about 4 x 4 tiles.
     */
    private void fadeToColor( int color, int step, int stepCnt, Graphics g )
    {
        int w = Toolkit.getScreenWidth();
        int h = Toolkit.getScreenHeight();

        IRenderingPlatform platform = Toolkit.getRenderingPlatform();
        
        platform.setClip( 0, 0, w, h );
        platform.setColorARGB( ( ( ( step * 255 ) / stepCnt ) << 24 ) | ( color & 0xffffff ) );
        
        // fill the screen in 4x4 strips
        int clipRectW = ( w >> 2 );
        // Each tile is a quarter of the width plus the remainder, so the tiles reach the edge;
        // width 481 gives 120 + 1 = 121, and columns start at 0, 121, 242 and 363.
        clipRectW += ( w % clipRectW );
        
        int clipRectH = ( h >> 2 );
        clipRectH += ( h % clipRectH );
        
        for( int y = 0; y < h; y += clipRectH )
        {
            for( int x = 0; x < w; x += clipRectW )
            {
                platform.fillRect( x, y, clipRectW, clipRectH );
            }
        }
        // Later drawing would otherwise inherit the fade's alpha.
        platform.setColorARGB( 0xFF000000 | ( color & 0xffffff ) );
    }
    private void freeCheatBox()
    {

    }

    /**
     * Frees and nulls the main menu sprites and fonts and clears mMenuResourcesLoaded, so the next
     * group 0 load rebuilds fonts and backgrounds too. Sprites not handled here, such as the popup
     * frame, relic, monk and buy-now sprites, stay as they are.
     */
    private void freeMenuResources()
    {
        // Backgrounds are only touched when they could have been loaded.
        if( USE_MAIN_MENU_BG ) 
        {
            if( mMenuBg != null )
            {
                mMenuBg.freeResources();
                mMenuBg = null;
            }

            if( mPlayMenuBg != null )
            {
                mPlayMenuBg.freeResources();
                mPlayMenuBg = null;
            }
        }


        // playIcon and playIconLayer are created together in loadMainMenuIcons, so the layer is
        // freed under the play icon's null check.
        if( playIcon != null )
        {
            playIcon.freeResources();
            playIconLayer.freeResources();
            playIcon = null;
            playIconLayer = null;
        }

        // The secret icon exists only when secret power-ups are kept.
        if( !REMOVE_SECRET_POWERUPS ) 
        {
            if( secretIcon != null )
            {
                secretIcon.freeResources();
                secretIcon = null;
            }
        }

        if( settingsIcon != null )
        {
            settingsIcon.freeResources();
            settingsIcon = null;
        }

        if( informationIcon != null )
        {
            informationIcon.freeResources();
            informationIcon = null;
        }

        if( exitIcon != null )
        {
            exitIcon.freeResources();
            exitIcon = null;
        }

        if( GTGIcon != null )
        {
            GTGIcon.freeResources();
            GTGIcon = null;
        }

        if( GMGIcon != null )
        {
            GMGIcon.freeResources();
            GMGIcon = null;
        }

        if( main_menu_alignment != null )
        {
            main_menu_alignment.freeResources();
            main_menu_alignment = null;
        }

        // The blink font is only dropped, since it may be the shared selection font.
        mMenuBlinkFont = null;
        // Lets loadMenuResources run its one-time block again and makes the group 0 loading count
        // 1 again.
        mMenuResourcesLoaded = false;
    }

    /**
     * Returns ANM_LOGO_EN shifted by 1 for French and by 2 for Spanish, Portuguese and Italian;
     * any other language code keeps the English ID.
     */
    public static int getLogoResourceID()
    {
        int resID = ResourceIDs.ANM_LOGO_EN;
        
        if( Toolkit.getSelectedLanguageCode().compareTo( "fr") == 0 )
        {
            resID++;
        }
        else if( Toolkit.getSelectedLanguageCode().compareTo( "es") == 0
                || Toolkit.getSelectedLanguageCode().compareTo( "pt") == 0
                || Toolkit.getSelectedLanguageCode().compareTo( "it") == 0 )
        {
            resID += 2;
        }
        return resID;
    }
	
	/**
	 * Decides per menu and item whether an item is added; menuSetItem, menuSetSliderItem and
	 * menuSetSwitchItem skip hidden items, so MenuObject never receives them. Menus without a case
	 * show all items.
	 */
	private boolean isMenuItemVisible(int menuState, int menuItem) {
		boolean visible = true;

		switch (menuState) {
		// In menu 0 items 0, 1, 3, 4, 5, 7, 8, 11 and 12 are hidden; items outside that list, such
		// as 2, 6, 9 and 10, remain.
		case 0:
			if (menuItem == 12)
				visible = false;
			else if (menuItem == 3)
				visible = false;
			else if (menuItem == 8)
				visible = false;
			else if (menuItem == 1)
				visible = false;
			else if (menuItem == 7)
				visible = false;
			else if (menuItem == 4)
				visible = false;
			else if (menuItem == 0)
				visible = false;
			else if (menuItem == 11)
				visible = false;
			else if (menuItem == 5)
				visible = false;
			break;

		case 1:
			// Item 2 follows the secret power-up switch; every other item of menu 1 is shown.
			if (menuItem == 2) {
				return !REMOVE_SECRET_POWERUPS;
			}

			break;

		case 2:
			// Menu 2 keeps item 0 and, when conditions allow, item 4; items 1, 2, 3 and 5 are
			// hidden and later items fall through to visible.
			if (menuItem == 0) {
				return true;
			} else if (menuItem == 1) {
				return false;
			} else if (menuItem == 2) {
				return false;
			} else if (menuItem == 4) {
					// The language item is offered only when more than one language exists.
					return Toolkit.getLanguageDescriptions().length > 1;
			} else if (menuItem == 3) {
				return false;
			} else if (menuItem == 5) {
				return false;
			}

			break;

		// In menu 7 items 0 and 1 are shown and 2 to 5 hidden.
		case 7:
			if (menuItem == 1) {
				return true;
			}

			if (menuItem == 2)
				visible = false;
			else if (menuItem == 3)
				visible = false;
			else if (menuItem == 4)
				visible = false;
			else if (menuItem == 5)
				visible = false;
			break;

		// Play menu: earth (item 3) follows REMOVE_EARTH_MODE and fire (item 2) is hidden when
		// fire mode is removed; other items stay visible.
		case 11:
			if (menuItem == 1)
				visible = true;
			else if (menuItem == 3)
				visible = !REMOVE_EARTH_MODE;
			else if (menuItem == 2) {
				if (REMOVE_FIRE_MODE)
					return false;
			}
			break;

		// Menu 14 hides items 0 and 1.
		case 14:
			if (menuItem == 0)
				visible = false;
			else if (menuItem == 1)
				visible = false;
			break;
		}

		return visible;
	}

	/**
	 * Styles 4 and 5 are the text-box styles; drawMenu and menuSetSize treat such menus
	 * differently.
	 */
	private boolean isTextBox(MenuObject obj) {
		return (obj.getStyle() == 4)
				|| (obj.getStyle() == 5);
	}

	/**
	 * Restores record gamedata1: a version byte that is read and ignored, four distance ints
	 * (fire, earth, water, air), six power-up booleans and four played-already booleans. A missing
	 * record changes nothing; a record that ends early calls resetGame, which wipes every progress
	 * field.
	 */
	private void loadGame() {
		//	skip pause when reading records
		DChocMIDlet.skipManualPause();

		// null when the record does not exist, as on a first run.
		DChocByteArray gameData = Toolkit.readRecordByteArray("gamedata1");

		if (gameData != null) {
			try {

				// version byte
				gameData.readUnsignedByte();

				//........................
				//Distance and power ups information
				lastFireDistanceTravelled = gameData.readInt();
				// Fields are read in the same positions every time, so the order of these reads
				// defines the record layout.
				lastEarthDistanceTravelled = gameData.readInt();
				lastWaterDistanceTravelled = gameData.readInt();
				lastAirDistanceTravelled = gameData.readInt();

		
				// Power-up order: bird, magic, spiritual monk, vortex, dragon, super monk.
				powerUpBirdUnLoked = gameData.readBoolean();
				powerUpMagicUnLoked = gameData.readBoolean(); 
				powerUpSpiritualMonkUnLocked = gameData.readBoolean(); 
				powerUpVortexUnLocked = gameData.readBoolean();
				powerUpDragonUnLocked = gameData.readBoolean();
				powerUpSuperMonkUnLocked = gameData.readBoolean(); 
				
				
				// Played-already order: fire, earth, wind, water.
				fireModePlayedAlready = gameData.readBoolean();
				earthModePlayedAlready = gameData.readBoolean(); 
				windModePlayedAlready = gameData.readBoolean(); 
				waterModePlayedAlready = gameData.readBoolean();

			} catch (EOFException e) {
				resetGame();
			}

		}

	}

	/**
	 * Creates the main menu icon sprites; optional icons follow the same switches that later gate
	 * drawing and hit-testing, and the no-ads buttons exist only while ads are on.
	 */
	private void loadMainMenuIcons() {
		
		playIcon = new SpriteObject(ResourceIDs.ANM_PLAY_MENU_BUTTON);
		playIconLayer = new SpriteObject(ResourceIDs.ANM_PLAY_MENU_BUTTON_ANIM);

		// secretIcon stays null when secrets are removed.
		if (!REMOVE_SECRET_POWERUPS)
			secretIcon = new SpriteObject(ResourceIDs.ANM_SECRET_MENU_BUTTON);

		settingsIcon = new SpriteObject(ResourceIDs.ANM_SETTINGS_MENU_BUTTON);

		// The information icon uses its own button animation.
		informationIcon = new SpriteObject(ResourceIDs.ANM_ZOMBIE_LANE_BUTTON);
		exitIcon = new SpriteObject(ResourceIDs.ANM_EXIT_MENU_BUTTON);

		if (mEnableGetMoreGames)
			GMGIcon = new SpriteObject(ResourceIDs.ANM_GMG_MENU_BUTTON);

		// Always created, since loadMenuResources reads its collision box for positioning.
		GTGIcon = new SpriteObject(ResourceIDs.ANM_GET_THE_GAME_BUTTON);
		// With ads disabled, noAdsButton stays null; every use of it is guarded by the same
		// addsDisabled test.
		if(!addsDisabled)
		{
			noAdsButton = new SpriteObject(ResourceIDs.ANM_NO_ADS_MENU_BUTTON);
			noAdsButtonAnim = new SpriteObject(ResourceIDs.ANM_NO_ADS_MENU_BUTTON_ANIM);
			// Right-aligned using the width of collision box 0, 8 px from the edge.
			noAdsX = Toolkit.getScreenWidth() - noAdsButton.getCollisionBox(0).getWidth() -8;
			// 50 px below the ad margin, so 110 with the 60 px margin.
			noAdsY = addMarginOffset + 50; 
		}
	

	}

	/**
	 * Builds the menu sprites and lays out the main menu; loadStateGroup calls it for group 0
	 * after loadTitleScreen, whose titleHeight it needs. Each call creates new sprite objects for
	 * the fields set outside the one-time block.
	 */
	private void loadMenuResources(int loadingStep) {

		// The monk sprites are skipped on devices that remove the master monk.
		if (!REMOVE_MASTER_MONK) {
			monkMaster = new SpriteObject(ResourceIDs.ANM_MASTER_MONK);
			monkMasterBG = new SpriteObject(ResourceIDs.ANM_MASTER_MONK_BG);
		}
		// The relic effect and relic sprite are always created; the intro and relic screens
		// position and draw them.
		relicBGEffect = new SpriteObject(ResourceIDs.ANM_RELIC_BG_EFFECT);
		relicSprite = new SpriteObject(ResourceIDs.ANM_PLAY_MENU_ICON_WATER);
		// This animation carries no art used here; its collision boxes give the menu item
		// positions.
		main_menu_alignment = new  SpriteObject(ResourceIDs.ANM_MAIN_MENU_ITEMS_ALIGNMENT);
		
		loadMainMenuIcons();
		
		
		
		
		// Items start below the title area, so titleHeight must be set first.
		mainMenuItemsY = titleHeight ;
		
		
		/***********************************************************************************/
		/*************************Main Menu Items Positioning*********************************/
		/***********************************************************************************/

		// positions are taken from the collision boxes of the menu alignment animation
		if (!REMOVE_SECRET_POWERUPS)
		{
			 
			// With secrets present, boxes 1, 2 and 3 hold secret, settings and information;
			// without them, boxes 1 and 2 move to settings and information.
			mainMenuSecretX =  main_menu_alignment.getCollisionBox(1).getX();
			mainMenuSecretY = mainMenuItemsY + main_menu_alignment.getCollisionBox(1).getY() ;

			mainMenuSettingsX =  main_menu_alignment.getCollisionBox(2).getX();
			mainMenuSettingsY = mainMenuItemsY + main_menu_alignment.getCollisionBox(2).getY();

			mainMenuInformationX =  main_menu_alignment.getCollisionBox(3).getX();
			mainMenuInformationY = mainMenuItemsY + main_menu_alignment.getCollisionBox(3).getY();
		} 
		else 
		{
			 
			mainMenuSettingsX =  main_menu_alignment.getCollisionBox(1).getX() ;
			mainMenuSettingsY = mainMenuItemsY + main_menu_alignment.getCollisionBox(1).getY();

			mainMenuInformationX =  main_menu_alignment.getCollisionBox(2).getX() ;
			mainMenuInformationY = mainMenuItemsY + main_menu_alignment.getCollisionBox(2).getY() ;
		}
		
		// Box 0 is always play.
		mainMenuPlayX = main_menu_alignment.getCollisionBox(0).getX();
		mainMenuPlayY = mainMenuItemsY + main_menu_alignment.getCollisionBox(0).getY();
		
		// Box 7 gives the no-ads button's main menu position.
		mainMenuNoAdsX = main_menu_alignment.getCollisionBox(7).getX();
		mainMenuNoAdsY = mainMenuItemsY + main_menu_alignment.getCollisionBox(7).getY();
		
		
		// Box 5 places the get-more-games icon.
		mainMenuGMGX =  main_menu_alignment.getCollisionBox(5).getX();
		mainMenuGMGY =  mainMenuItemsY + main_menu_alignment.getCollisionBox(5).getY();

		// Centred horizontally using the width of the icon's own box 0, while box 6 of the
		// alignment animation supplies only y, 8 px lower; on a 480 px screen a 200 px icon gets x
		// 140.
		mainMenuGTGX = (Toolkit.getScreenWidth() - GTGIcon.getCollisionBox(0).getWidth()) >> 1;
		mainMenuGTGY = mainMenuItemsY + main_menu_alignment.getCollisionBox(6).getY() +8;
		// Its height places the label under the icon.
		GTGHeight = GTGIcon.getCollisionBox(0).getHeight() ;
		GetTheGameText = Toolkit.getText(TextIDs.TID_DEMO_GET_THE_GAME);
		// Upper-cased once here; eventOccurred case 33 rebuilds it after a language change.
		GetTheGameText = GetTheGameText.toUpperCase();

		// Extra parentheses only; a new lock sprite is made on each call.
		lockIcon = (new SpriteObject(ResourceIDs.ANM_MENU_ICON_LOCK));

		// Fonts, backgrounds and the scroll popup are built only once, in the first loading step
		// (step 0) of the first menu load. Later calls only rebuild the sprites above.
		if (loadingStep == 0 && !mMenuResourcesLoaded) {
			// SMALL FONT

			mMenuBlinkFont = mSelectionFont;

			// ..load the blinking font bitmap data from a file

			Font backupFont = Font.getFont(Font.FACE_MONOSPACE,
					Font.STYLE_BOLD, Font.SIZE_SMALL);

			try {
				// Loads a bitmap font; if loading throws IOException the blink font stays the
				// selection font.
				mMenuBlinkFont = new ImageFont(Toolkit
						.getImage(ResourceIDs.RID_GFX_FONT_HEAVY), Toolkit
						.getResourceStream(ResourceIDs.RID_DAT_FONT_HEAVY),
						backupFont, 0xFFFFFF, 0xffff00);
			} catch (IOException e) {
				// keep the selection font
			}

			//-------------------

			mMenuResourcesLoaded = true;

			/***********************Load Animations *********************************/
			if (USE_MAIN_MENU_BG) {
				// Backgrounds are created only when missing, since freeMenuResources nulls them.
				if (mMenuBg == null)
					mMenuBg = new SpriteObject(DavinciUtilities
							.loadAnimation(ResourceIDs.ANM_MAIN_MENU_BG), false);

				if (mPlayMenuBg == null)
					mPlayMenuBg = new SpriteObject(DavinciUtilities
							.loadAnimation(ResourceIDs.ANM_PLAY_MENU_BG), false);
			}

			// The popup frame exists only when sprite popups are used; all code that reads its
			// size sits behind the same test or behind loadcustomMenuText's branch on it.
			if (!REMOVE_SCROLL_POPUP_FOR_BG)
				spriteTextBoxBg = new SpriteObject(
						ResourceIDs.ANM_POPUP_WINDOW);

			
		}
		
		// English is loaded first and replaced for fr, es, it and de; any other language keeps the
		// English buttons.
		mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_EN);
		mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_EN_ANIM);
		String lang = Toolkit.getSelectedLanguageCode();
		
		if (lang.equals("fr")==true)
		{
			mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_FR);
			mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_FR_ANIM);
			
		}
		else if (lang.equals("es")==true)
		{
			
			mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_ES);
			mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_ES_ANIM);
		}
		else if (lang.equals("it")==true)
		{
			mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_IT);
			mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_IT_ANIM);
		}
		else if (lang.equals("de")==true)
		{
			mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_DE);
			mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_DE_ANIM);
		}
	}

	/**
	 * Chooses the language index: the toolkit's value when property 7 is set, else 0 when only one
	 * language exists, else it stays LANGUAGE_UNDEFINED. A settings record then overrides it and
	 * is applied through ApplicationControl.
	 */
	private void loadSettings() {
		//	skip pause when reading records
		DChocMIDlet.skipManualPause();
		
		if (Toolkit.getToolkitProperty(7) !=null){
			// Property 7 is only tested for presence.
			mSelectedLanguage = Toolkit.getSelectedLanguageIndex();
			
		}else if (Toolkit.getLanguageDescriptions().length == 1){
			// A single language needs no choice, so branch 44 (language undefined) then evaluates
			// false.
			mSelectedLanguage = 0;
		}
		
		DChocByteArray settingsData = Toolkit
				.readRecordByteArray("settings");

		if (settingsData != null) {
			try {


				// Stored as one unsigned byte by saveSettings.
				mSelectedLanguage = settingsData.readUnsignedByte();
				// Out-of-range values fall back to 0; a stored 7 with three languages gives 0.
				if (mSelectedLanguage < 0
						|| mSelectedLanguage >= Toolkit
								.getLanguageDescriptions().length) {
					mSelectedLanguage = 0;
				}
				// Only applied when the record was read.
				mApplicationControl.setLanguage(mSelectedLanguage);
			} catch (EOFException e) {

			}
		}
	}

	/**
	 * Creates the splash and logo sprites once, plus the tap effect when enabled, and sets
	 * titleHeight.
	 */
	private void loadTitleScreen() {
		if (!loadedTitleScreens) {

			mTitleSplash = new SpriteObject(ResourceIDs.ANM_TITLE_SPLASH);

			// French uses its own logo; Spanish, Portuguese and Italian share one; everything else
			// uses English.
			String lang = Toolkit.getSelectedLanguageCode();
			if (lang.equals("fr")==true)
				mGameTitle = new SpriteObject(
						ResourceIDs.ANM_LOGO_FR);
			else if (lang.equals("es")==true || lang.equals("pt")==true || lang.equals("it")==true)
					mGameTitle = new SpriteObject(ResourceIDs.ANM_LOGO_ES);

			else
				mGameTitle = new SpriteObject(ResourceIDs.ANM_LOGO_EN);
			
			if (!REMOVE_TAP_EFFECT) mClickAnm = new SpriteObject(ResourceIDs.ANM_PLAY_MENU_TAPEFFECT);
			loadedTitleScreens = true;
			// Logo height plus 62 px; a 100 px logo gives 162, which becomes mainMenuItemsY.
			titleHeight =  mGameTitle.getHeight() + 52 +10;

		}
	}
	
	

	/**
	 * Preloads the title and volume sounds on capable devices, and the four mode tracks plus
	 * secret and result music when LOAD_SOUNDS_AT_INITIAL_SCREEN is set.
	 */
	private void preloadSounds() {
		//.....................................................................
		// Pre-load sounds
		if (PRELOAD_SOUNDS) {

			Toolkit.preloadSound(ResourceIDs.RID_SND_TITLE);
			Toolkit.preloadSound(ResourceIDs.RID_SND_EFFECT_VOLUME_CHANGED);
		}

		if (LOAD_SOUNDS_AT_INITIAL_SCREEN) {
			Toolkit.preloadSound(ResourceIDs.RID_SND_GAME_EARTH);
			Toolkit.preloadSound(ResourceIDs.RID_SND_GAME_FIRE);
			Toolkit.preloadSound(ResourceIDs.RID_SND_GAME_WATER);
			Toolkit.preloadSound(ResourceIDs.RID_SND_GAME_WIND);
			Toolkit.preloadSound(ResourceIDs.RID_SND_SECRET);
			Toolkit.preloadSound(ResourceIDs.RID_SND_RESULT);
		}
	}

	/**
	 * Wipes progress: records gamedata1 to gamedata3 are written with null, the fields are zeroed,
	 * and gamedata4 is rewritten through saveModeInfo with all modes locked. Settings are not
	 * touched.
	 */
	private void resetGame() {
		Toolkit.writeRecordByteArray("gamedata1",
				null, 1);
		Toolkit.writeRecordByteArray(
				"gamedata2", null, 1);
		Toolkit.writeRecordByteArray("gamedata3",
				null, 1);

		// Distances and power-ups go back to their first-run values.
		lastFireDistanceTravelled = 0;
		lastEarthDistanceTravelled = 0;
		lastWaterDistanceTravelled = 0;
		lastAirDistanceTravelled = 0;
		powerUpBirdUnLoked = false ;
		powerUpMagicUnLoked = false;
		powerUpVortexUnLocked= false;
		powerUpSpiritualMonkUnLocked = false;
		powerUpDragonUnLocked = false;
		powerUpSuperMonkUnLocked = false;
		
		
		earthModeUnlocked = false;
		windModeUnlocked = false;
		fireModeUnlocked = false;
		// Cancels any pending mode-info save before writing the cleared flags directly.
		saveModeInfos	 = false;
		// Writes the locked flags at once; in license mode 4 saveModeInfo writes nothing.
		saveModeInfo();
		fireModePlayedAlready = false;
		earthModePlayedAlready = false;
		windModePlayedAlready = false;
		waterModePlayedAlready = false;
		firstTimeGamePlaying = false;
		firstTimeScrollAppearing = false;
		// showIntro false lets branch 62 and event 44 show the intro again.
		showIntro = false;
	}

	/**
	 * Writes gamedata2 as a version byte 0 followed by firstTimeGamePlaying, showIntro and
	 * addsDisabled, the order loadIntro reads them; nothing is written in license mode 4.
	 */
	public static void saveIntro() {
		
		if(Toolkit.getLicenseManager().getLicenseMode() == 4) return;
		//	skip pause when writing records
		DChocMIDlet.skipManualPause();
		
		DChocByteArray toSave = DChocByteArray.createByteArrayForWriting();
		toSave.writeByte(0);
		toSave.writeBoolean(firstTimeGamePlaying);
		toSave.writeBoolean(showIntro);
		toSave.writeBoolean(addsDisabled);

		Toolkit.writeRecordByteArray("gamedata2",
				toSave, 0);
	}

	/**
	 * Stores the selected language index as one byte in the settings record.
	 */
	private void saveSettings() {
		//	skip pause when writing records
		DChocMIDlet.skipManualPause();
		
		DChocByteArray settings = DChocByteArray.createByteArrayForWriting();
		settings.writeByte(mSelectedLanguage);
		Toolkit.writeRecordByteArray("settings", settings,
				1);
	}

	/**
	 * The loading animation is ignored on devices that remove it, so drawLoadingScreen falls back
	 * to the plain bar.
	 */
	public static void setLoadingGFX(SpriteObject sprite) {
		if (!REMOVE_LOADING_BAR_ANIM)
			loadingAnim = sprite;
	}

	/**
	 * Sets music, and sound effects where enabled, to 3 when on and 0 when off; processMenu later
	 * reads music volume 0 as off.
	 */
	private void setSoundsEnabled(boolean enable) {
		Toolkit.getMusicVolume();
		int volume = enable ?3:0;
		if (USE_SOUND_EFFECTS )
			Toolkit.setSoundEffectVolume(volume);
		
		Toolkit.setMusicVolume(volume);
	}

	/**
	 * update the music according to the given state
	 
	 * @param newMusic
	 *            : the state to play the music for
	 */
	public static void updateMusic(int newMusic) {
		// Maps a state to its track: menu and text states get the title music, state 23 the
		// current mode's track or the result track, state 34 the secret track, and everything else
		// stops music.
		int music = -1;
		switch (newMusic) {

		case 0:
		case 1:
		case 11:
		case 12:
		case 14:
		case 16:
		case 38:
		case 39:
		case 40:
		case 41:
			music = ResourceIDs.RID_SND_TITLE;
			break;

		/******************GAME OVER SOUNDS*************************************/
		case 23:

			// With reduced music files every mode plays the wind track.
			if (REDUCE_MUSIC_FILES) {

				music = ResourceIDs.RID_SND_GAME_WIND;
			} else {
				// Modes 0 to 3 each have their own track.
				if (mGameMode == MODE_EARTH) {
					music = ResourceIDs.RID_SND_GAME_EARTH;
				} else if (mGameMode == MODE_FIRE) {
					music = ResourceIDs.RID_SND_GAME_FIRE;
				} else if (mGameMode == MODE_AIR) {
					music = ResourceIDs.RID_SND_GAME_WIND;
				} else if (mGameMode == MODE_WATER) {
					music = ResourceIDs.RID_SND_GAME_WATER;
				}

				// The result track takes precedence when the engine is showing all game-over
				// screens.
				if (GameEngine.showAllGameOverScreens)
					music = ResourceIDs.RID_SND_RESULT;
			}
			break;

		case 34:
			// Reduced files fall back to the title track for the secret screen.
			if (REDUCE_MUSIC_FILES) {

				music = ResourceIDs.RID_SND_TITLE;
			} else {
				music = ResourceIDs.RID_SND_SECRET;
			}
			break;

		default:
			music = -1;
		}

		// Playing is skipped when the same track is already current, so menus sharing the title
		// music do not restart it.
		if (music == -1)
			Toolkit.stopMusic();
		else if (music != mCurrentMusic)
			Toolkit.playMusic(music, -1);

		// Stored even when -1, so a later request for any track will start it.
		mCurrentMusic = music;
	}
	/**
	 * @see FlowHandler#controllerActivated()
	 */
	public void controllerActivated() {
		
	}
	/**
	 * 
	 * @see FlowHandler#controllerEventOccurred(int, int, int, int, int, int)
	 */
	public void controllerEventOccurred(int controllerId, int eventType, int value1, int value2, int value3, int value4)
	{
	  // Controller input is turned into ordinary key events, so it goes through keyEventOccurred.
	  Toolkit.translateControllerEventToKeyEvent(value1, value2, value3, value4);
	}

    /**
     * Binds the Graphics to the rendering platform first, since helpers draw through the platform;
     * then dispatches drawing by state.
     */
    @Override
    public void doDraw(int currentState, Graphics g) {
        final IRenderingPlatform device = Toolkit.getRenderingPlatform();
        device.setGraphicsContext(g);

        int width = Toolkit.getScreenWidth();
        int height = Toolkit.getScreenHeight();
        int x = width >> 1;
        int y = height >> 1;
        switch (currentState) {
            case 12:
            case 32:
            case 33:
                // The unlock message, wrapped, starts 70 px below the screen centre.
                for (int i = 0; i < unLockStr.length; i++) {
                    // Lines start 70 px below the centre and step by one font height; three lines
                    // with a 20 px font land at y + 70, 90 and 110.
                    mTextFont.drawString(g, unLockStr[i], x, y + 70 + i * mTextFont.getHeight(), Graphics.HCENTER);
                }
                break;
            case 15:
                // Logo on a white background
                device.setColor(0xFFFFFF);
                device.fillRect(0, 0, width, height);
                // The splash logo is drawn at the screen centre.
                mDChocLogo.draw(x, y);
                break;
            case 16:
                drawTitleScreen(g);
                break;
            case 17:
            case 18:
            case 19:
            case 24:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                // These states only need a black screen.
                device.setColor(0x000000);
                device.fillRect(0, 0, width, height);
                break;
            case 20:
            case 21:
            case 22:
            case 25:
            case 26:
                // Draws menu background
                drawMenuBackground(g, currentState);
                // The license manager draws over the menu background.
                mLicenseManager.doDraw(g);
                break;
            case 23:
                // The game engine draws everything during play.
                mGameEngine.doDraw(g);
                break;
            case 34:
                secretMenu.doDraw(g);
                break;
            case 35:
                // Both sound custom screen groups use the same drawer.
                sndCustomScrn .doDraw(g);
                break;
            case 36:
            case 37:
                sndCustomScrn .doDraw(g);
                break;
            case 38:
            case 39:
            case 40:
            case 41:
                drawCustomMenuScreen(g);
                break;   
            case 43:
                // drawPremiumScreen only positions the premium button.
                drawPremiumScreen(g);
                break;  
            default:
                break;
        }
    }
    
    /**
     * Draws the about text: the header one title-font height from the top, then each wrapped line
     * from the scrolled first-line y, clipped to the content area. CustomMenuLastStrY ends one
     * line below the last line.
     */
    public void drawAboutScreen(Graphics g) {
        int lineY = 0;
        int lineHeight = 0;
        DChocMIDlet.skipTimer();
        lineY = CustomMenuContentActualDrawY;
        lineHeight = mTextFont.getHeight();

        mTitleFont.drawString(g, customMenuHeader, Toolkit.getScreenWidth() >> 1, mTitleFont.getHeight(), Graphics.HCENTER);
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY, CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);
        for (int i = 0; i < customMenuTextArray.length; i++) {
            mTextFont.drawString(g, customMenuTextArray[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
            lineY += 0 + lineHeight;
        }

        CustomMenuLastStrY = lineY;
        // Hides the down arrow once the text end is inside the area.
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY + CustomMenuContentDrawHeight)) {
            CustomMenuDrawDown = false;
        }
        // The full clip is restored for the arrows drawn afterwards.
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

    }
    /**
     * Draws states 38 to 41: a black fill, the popup (fixed size for intro and relic, grown by
     * mTextBoxTimer for about and instructions), then the text. About and instruction text and
     * their arrows appear only once the box is fully open.
     */
    public void drawCustomMenuScreen(Graphics g) {
        DChocMIDlet.skipTimer();
        g.setColor(0x000000);
        g.fillRect(0, 0,Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        // A timer of 300 with a 800 px box gives 400 px; the box stays centred as it grows.
        int new_height = mTextBoxTimer * customMenuTextBoxHeight / TEXT_BOX_APPEAR_DURATION;
        int new_width = mTextBoxTimer * customMenuTextBoxWidth / TEXT_BOX_APPEAR_DURATION;
        int new_x = (Toolkit.getScreenWidth() - new_width) >> 1;
        int new_y = (Toolkit.getScreenHeight() - new_height) >> 1;
        
        // Sprite frame when available, else the four-rectangle style.
        if(Game.REMOVE_SCROLL_POPUP_FOR_BG ==false) {
            if(instructionState ==CUSTOM_STATE_INITIAL_INTRO ||instructionState ==CUSTOM_STATE_RELIC_UNLOCK ){
                drawTextBoxBackground(customMenuTextBoxX,customMenuTextBoxY, customMenuTextBoxWidth, customMenuTextBoxHeight);
            }else{
            drawTextBoxBackground(new_x, new_y, new_width, new_height);
            }
        }else {
            if(instructionState ==CUSTOM_STATE_INITIAL_INTRO ||instructionState ==CUSTOM_STATE_RELIC_UNLOCK){
            int x = customMenuTextBoxX ;
            int y = customMenuTextBoxY ;
            int widt = customMenuTextBoxWidth;
            int height = customMenuTextBoxHeight;

            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(x, y, widt, height);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(x + 1, y + 1, widt - 2, height - 2);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(x + 2, y + 2, widt - 4, height - 4);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(x + 3, y + 3, widt - 6, height - 6);
                    
            }else{
            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(new_x, new_y, new_width, new_height);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(new_x + 1, new_y + 1, new_width - 2, new_height - 2);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(new_x + 2, new_y + 2, new_width - 4, new_height - 4);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(new_x + 3, new_y + 3, new_width - 6, new_height - 6);
        }
        }
        //For Text
        if(instructionState ==CUSTOM_STATE_INITIAL_INTRO ||instructionState ==CUSTOM_STATE_RELIC_UNLOCK){
            // Intro and relic text draw at once, since their box does not animate.
            if (mCurrentState == 40) {
                drawIntroScreen(g);
            } else if (mCurrentState == 41) {
                drawRelicScreen(g, null);
            }
        }else{
        // updateCustomMenuSection advances the timer in logicUpdate, so text appears on the first
        // draw after it reaches 600.
        if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION) {
            if (mCurrentState == 38) {
                drawAboutScreen(g);
            } else if (mCurrentState == 39) {
                drawInstructionScreen(g);
            }
            // Arrows are drawn after the content method has reset the clip.
            if (CustomMenuDrawUp) {
                customMenuArrowUp.draw(g, CustomMenuUpArrowX + customMenuArrowUp.getWidth() / 2, CustomMenuUpArrowY + customMenuArrowUp.getHeight() / 2);
            }

            if (CustomMenuDrawDown) {
                CustomMenuArrowDown.draw(g, CustomMenuDownArrowX + CustomMenuArrowDown.getWidth() / 2, CustomMenuDownArrowY + CustomMenuArrowDown.getHeight() / 2);
            }

        }
        }
    }
    
    
     /**
      * Draws the instruction text: how-to-play shows four sections plus an optional fifth,
      * controls shows two and any other state (secrets) shows one. Each section is a title-font
      * header then wrapped text lines, all clipped and scrolled together.
      */
     public void drawInstructionScreen(Graphics g) {
        int lineHeight = 0;
        int lineY = 0;
        DChocMIDlet.skipTimer();
        lineHeight = mTextFont.getHeight();
        lineY = CustomMenuContentActualDrawY;
        // The page header uses the selection font.
        mSelectionFont.drawString(g, customMenuHeader, Toolkit.getScreenWidth() >> 1, mSelectionFont.getHeight(), Graphics.HCENTER);
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY, CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);

        if (instructionState == CUSTOM_STATE_HOW_TO_PLAY || instructionState == CUSTOM_STATE_CONTROL) {
            mTitleFont.drawString(g, customMenuHeader1, Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
            lineY += 0 + mTitleFont.getHeight();
            for (int i = 0; i < customMenuTextArray1.length; i++) {
                mTextFont.drawString(g, customMenuTextArray1[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                lineY += 0 + lineHeight;
            }
            mTitleFont.drawString(g, customMenuHeader2, Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
            lineY += 0 + mTitleFont.getHeight();
            for (int i = 0; i < customMenuTextArray2.length; i++) {
                mTextFont.drawString(g, customMenuTextArray2[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                lineY += 0 + lineHeight;
            }
            // Before headers 3 and 4 an extra title-font gap is added, and after each of them two
            // text lines are skipped.
            if (instructionState == CUSTOM_STATE_HOW_TO_PLAY) {
                lineY += 0 + mTitleFont.getHeight();
                mTitleFont.drawString(g, customMenuHeader3, Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                lineY += 0 + lineHeight + lineHeight;
                for (int i = 0; i < customMenuTextArray3.length; i++) {
                    mTextFont.drawString(g, customMenuTextArray3[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                    lineY += 0 + lineHeight;
                }
            }
            if (instructionState == CUSTOM_STATE_HOW_TO_PLAY) {
                lineY += 0 + mTitleFont.getHeight();
                mTitleFont.drawString(g, customMenuHeader4, Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                lineY += 0 + lineHeight + lineHeight;
                for (int i = 0; i < customMenuTextArray4.length; i++) {
                    mTextFont.drawString(g, customMenuTextArray4[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                    lineY += 0 + lineHeight;
                }
                // customMenuTextArray5 is only built when the same switch is false.
                if (REMOVE_SCROLL_ATTRACTOR_POWERUP == false) {
                    for (int i = 0; i < customMenuTextArray5.length; i++) {
                        mTextFont.drawString(g, customMenuTextArray5[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                        lineY += 0 + lineHeight;
                    }
                }
            }


        } else {
            // Secrets and any other state show a single section.
            mTitleFont.drawString(g, customMenuHeader1, Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
            lineY += 0 + mTitleFont.getHeight();
            for (int i = 0; i < customMenuTextArray1.length; i++) {
                mTextFont.drawString(g, customMenuTextArray1[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
                lineY += 0 + lineHeight;
            }
        }
        // CustomMenuLastStrY is the y below the last line, which the scroll code compares with the
        // area bottom.
        CustomMenuLastStrY = lineY;
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY + CustomMenuContentDrawHeight)) {
            CustomMenuDrawDown = false;
        }
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
    }
     /**
      * Draws the intro: dark fill, monk background, popup, monk (running its two-pass animation),
      * relic and effect, then the wrapped intro text in the clipped area and the arrows. The text
      * starts at the same y as in drawRelicScreen.
      */
     public void drawIntroScreen(Graphics g) {
        int lineHeight = 0;
        int lineY = 0;
        g.setColor(0x1B0300);
        g.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        
        // As in drawRelicScreen, the background is centred on the monk's size.
        if (monkMasterBG != null && REMOVE_MASTER_MONK == false) {
            monkMasterBG.logicUpdate(m_deltaTime);
            monkMasterBG.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5, monkMasterY + (monkMaster.getHeight() / 2) + 0);
        }
        drawTextScrllBG(g);
       
        if (monkMaster != null && REMOVE_MASTER_MONK == false) {
            if (animateMonkMaster) {
                monkMaster.logicUpdate(m_deltaTime);
                if (monkMaster.isFinishedAnimation()) {
                    monkanimatingLoop++;
                    if (monkanimatingLoop >= 2) {
                        animateMonkMaster = false;
                        monkanimatingLoop = 0;
                    }
                    monkMaster.setAnimationFrame(0);
                }
            }
            monkMaster.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5, monkMasterY + (monkMaster.getHeight() / 2) + 0);
        }
        if (relicSprite != null) {
            relicSprite.draw(g, relicX + (relicSprite.getWidth() / 2), relicY + (relicSprite.getHeight() / 2));
        }
        if (relicBGEffect != null) {
            relicBGEffect.logicUpdate(m_deltaTime);
            relicBGEffect.draw(g, relicX + (relicSprite.getWidth() / 2), relicY + (relicSprite.getHeight() / 2));
        }
        
        DChocMIDlet.skipTimer();
        lineHeight = mTextFont.getHeight();
        lineY = CustomMenuContentActualDrawY;
        // Subtracting 2 lines minus 20 px and adding the title height gives, with ActualDrawY 120,
        // a 20 px font and a 24 px title, 120 - 20 + 24 = 124.
        lineY -= (2 * lineHeight) - 20;
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY, CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);
        lineY += 0 + mTitleFont.getHeight();
        for (int i = 0; i < customMenuTextArray1.length; i++) {
            mTextFont.drawString(g, customMenuTextArray1[i], Toolkit.getScreenWidth() >> 1, lineY, Graphics.HCENTER);
            lineY += 0 + lineHeight;
        }

        // Unlike drawRelicScreen, this value is below the last line.
        CustomMenuLastStrY = lineY;
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY + CustomMenuContentDrawHeight)) {
            CustomMenuDrawDown = false;
        }
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        if (CustomMenuDrawUp) {
            customMenuArrowUp.draw(g, CustomMenuUpArrowX + customMenuArrowUp.getWidth() / 2, CustomMenuUpArrowY + customMenuArrowUp.getHeight() / 2);
        }

        if (CustomMenuDrawDown) {
            CustomMenuArrowDown.draw(g, CustomMenuDownArrowX + CustomMenuArrowDown.getWidth() / 2, CustomMenuDownArrowY + CustomMenuArrowDown.getHeight() / 2);
        }

    }

    /**
     * Draws the main menu background centred, when one is loaded.
     */
    public void drawMenuBG(Graphics g) {
        if (USE_MAIN_MENU_BG && mMenuBg != null) {
            mMenuBg.draw(g, (Toolkit.getScreenWidth() - mMenuBg.getWidth()) / 2, (Toolkit.getScreenHeight() - mMenuBg.getHeight()) / 2);
        }
    }

    /**
     * Play menu items 1, 2 and 3 are air, fire and earth; each is locked until unlocked, earth is
     * never reported locked when earth mode is removed, and any other item, water included, is
     * never locked.
     */
    public boolean isMenuItemLocked(int menuItem) {
        return menuItem == 1 ? !windModeUnlocked
                : menuItem == 2 ? !fireModeUnlocked : menuItem == 3 ? !earthModeUnlocked && !REMOVE_EARTH_MODE : false;
    }

    /**
     * Text-box menus get a white screen; other menus get their background, and the main menu its
     * icons. Menus with a popup stay without items and soft keys until the popup timer has reached
     * its end.
     */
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
            // The main menu uses icons, so its soft keys are cleared.
            Toolkit.removeAllSoftKeys();
        }

        // Menu 5 skips the grow animation by starting full.
        if (menuNo == 5) {
            mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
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
                menuNo == 12) && (mTextBoxTimer < TEXT_BOX_APPEAR_DURATION)) {
            // Called every frame while the popup grows; drawMenuBackground installs the soft keys
            // once it completes.
            Toolkit.removeAllSoftKeys();
        } else {
            // Menu items are drawn over the background once the popup is open.
            currentMenu.doDraw(g);
            // The no-ads button is shown on the main and pause menus while ads are on.
            if (!addsDisabled && (menuNo == 7 || menuNo == 0)) {
                Game.drawAdsButton(g);
            }
            // Menu 12 shows a buy-now button centred horizontally at half height plus two button
            // heights plus 70 px; the pointer handler tests the band from there to one button
            // height lower. The pressed sprite replaces the idle animation while its press plays.
            if (menuNo == 12) {
                if (mBuyNowButtonPressed) {
                    mBuyNowButton.draw(g, (Toolkit.getScreenWidth() - mBuyNowButton.getWidth()) / 2, Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 2 + 70);
                } else {
                    mBuyNowButtonAnim.draw(g, (Toolkit.getScreenWidth() - mBuyNowButton.getWidth()) / 2, Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 2 + 70);
                }
            }
        }
    }

    /**
     * Draws the loading screen: a plain bar with percentage fill when the animation is
     * unavailable, otherwise the looping animation with an optional tip patch and the loading
     * text.
     */
    @Override
    public void drawLoadingScreen(Graphics g, int percentage) {
        // Resets the cheat tip index each time a loading screen draws.
        tipNo = 0;
        loadingCount++;
        if (loadingCount > 4) {
            loadingCount = 0;
        }

        // Loading screens have no soft keys.
        Toolkit.removeAllSoftKeys();
        final int screenWidth = Toolkit.getScreenWidth();
        final int screenHeight = Toolkit.getScreenHeight();
        IRenderingPlatform r = Toolkit.getRenderingPlatform();

        // Clear screen
        r.setColor(0);
        r.fillRect(0, 0, screenWidth, screenHeight);

        // Status Bar
        int barLength = screenWidth >> 1;

        // 1/64 of the height with a 5 px minimum, for example 12 px on an 800 px screen.
        int barHeight = Math.max(screenHeight >> 6, 5);

        int barX = (screenWidth - barLength) >> 1;

        int barY = (screenHeight - barHeight) >> 1;

        // The fill leaves a 2 px border on both sides; a 480 px screen gives a 240 px bar and 236
        // * 50 / 100 = 118 px at 50 percent.
        int barFilledLength = ((barLength - 4)) * percentage / 100;

        // Plain status bar when the loading animation is not used
        if (REMOVE_LOADING_BAR_ANIM || loadingAnim == null) {

            // The outline is drawn in black on black, so only the orange fill is visible.
            r.setColor(0);
            r.drawRect(barX, barY, barLength - 1, barHeight - 1);
            r.setColor(0xCC6600);
            r.fillRect(barX + 2, barY + 2, barFilledLength, barHeight - 4);

            // Dots from loadingCount follow the text.
            StringBuffer text = new StringBuffer(Toolkit.getText(TextIDs.TID_LOADING));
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

            mTitleFont.drawString(g, text.toString(), Toolkit.getScreenWidth() >> 1, barY - mTitleFont.getHeight(), Graphics.HCENTER);
            // Records the text's y for other screens.
            LineY = barY - mTitleFont.getHeight();
        } else {
            // On the play menu states the animation sits near the top; elsewhere it is centred.
            if (mCurrentState == 11 || mCurrentState == 12) {
                // >> binds looser than -, so this is (W - w) >> 1 plus w / 2: the screen centre. W
                // 480 with w 96 gives 192 + 48 = 240.
                yingYangX = (Toolkit.getScreenWidth() - loadingAnim.getWidth() >> 1) + (loadingAnim.getWidth() / 2);
                // A 96 px animation gives y 96 + 32 = 128.
                yingYangY = (loadingAnim.getHeight() + (loadingAnim.getHeight() / 3)) - 0;
            } else {
                yingYangX = (Toolkit.getScreenWidth() - loadingAnim.getWidth() >> 1) + (loadingAnim.getWidth() / 2);
                yingYangY = (Toolkit.getScreenHeight() - loadingAnim.getHeight() >> 1) + (loadingAnim.getHeight() / 2);
            }


            patchX = 0;
            // The tip patch starts below the animation; with yingYangY 128 and a 96 px animation,
            // 128 + 48 + 32 - 30 = 178, plus 8 on an 800 px screen gives 186.
            patchY = ((yingYangY + (loadingAnim.getHeight() / 2) + (loadingAnim.getHeight() / 3))) - 30;
            patchY = patchY + (Toolkit.getScreenHeight() / 100);
            patchWidth = Toolkit.getScreenWidth();

            // The animation loops by restarting at frame 0.
            loadingAnim.logicUpdate(Game.m_deltaTime);
            if (loadingAnim.isFinishedAnimation()) {
                loadingAnim.setAnimationFrame(0);
            }
            loadingAnim.draw(g, yingYangX, yingYangY);

            // Devices that remove tips never draw them, whatever the event set.
            if (REMOVE_TIPS_IN_LOADING) {
                drawLoadingTips = false;
            }
            if (drawLoadingTips) {
                // The tip is picked once per load, so it does not change every frame.
                if (!loadedTips) {
                    loadedTips = true;
                    loadTips();
                }
                // The patch is as tall as the wrapped tip.
                patchHeight = tipArrayText.length * mTextFont.getHeight();


                g.setColor(0xD5A551);
                // The band begins one line above patchY and ends half a line after the last tip
                // line.
                g.fillRect(patchX, patchY - mTextFont.getHeight(), patchWidth, patchHeight + (mTextFont.getHeight() / 2));
                int temp = patchY + 0;
                for (int i2 = 0; i2 < tipArrayText.length; i2++) {
                    mTextFont.drawString(g, tipArrayText[i2], Toolkit.getScreenWidth() >> 1, temp, Graphics.HCENTER);

                    temp += 0 + mTextFont.getHeight();
                }
                StringBuffer text = new StringBuffer(Toolkit.getText(TextIDs.TID_LOADING));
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
                // Loading text sits one line below the patch.
                mTitleFont.drawString(g, text.toString(), Toolkit.getScreenWidth() >> 1, patchY - mTextFont.getHeight() + patchHeight + (mTextFont.getHeight() / 2) + (mTextFont.getHeight()), Graphics.HCENTER);
            } else {
                // Without tips, the play menu states show only the animation.
                if (mCurrentState != 11 && mCurrentState != 12) {
                    StringBuffer text = new StringBuffer(Toolkit.getText(TextIDs.TID_LOADING));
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
                    mTitleFont.drawString(g, text.toString(), Toolkit.getScreenWidth() >> 1, yingYangY + (mTextFont.getHeight() * 2) + (loadingAnim.getHeight() / 2), Graphics.HCENTER);
                }
            }


        }

    }

    /**
     * Bit 0 of flags means fade in, which runs the alpha from full to none; otherwise it fades out
     * to white when coming from state -1 and to black for all others.
     */
    @Override
    public void drawPostLoadingScreenTransition(int flags, int fromState, int toState, int time, Graphics g) {
        boolean fadeIn = (flags & 1) != 0;
        // The duration comes from getLoadingScreenTransitionDuration.
        int duration = getLoadingScreenTransitionDuration(flags, fromState, toState);
        if (fadeIn) {
            fadeToColor(0, duration - time, duration, g);
        } else if (fromState == -1) {
            fadeToColor(0xFFFFFF, time, duration, g);
        } else {
            fadeToColor(0, time, duration, g);
        }
    }

    /**
     * Picks the fade colour: bit 1 selects black, except white when coming from state -1, and no
     * bit 1 means white; a transition to state 31 always fades to black. Bit 0 chooses fade in or
     * out as above.
     */
    @Override
    public void drawPostStateTransition(int flags, int fromState, int toState, int time, Graphics g, MenuObject currentMenu) {
        boolean fadeIn = (flags & 1) != 0;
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

    /**
     * Only recomputes premiumY, the top of the premium button, from the bottom edge; the state 43
     * pointer test reads it.
     */
    public void drawPremiumScreen(Graphics g) {
        premiumY = Toolkit.getScreenHeight() - premiumButtonHeight - 2;

    }

    /**
     * Answers branch questions from the flow: 44 asks whether no language is chosen, 45 whether
     * the license manager started, 48 and 49 call the license manager's setState and return its
     * result, 56 whether the current mode is unlocked, 62 whether to show the intro; the rest are
     * fixed.
     */
    @Override
    public boolean evaluateBranchCondition(int branchId) {
        boolean result;
        switch (branchId) {
            case 44:
                result = mSelectedLanguage == LANGUAGE_UNDEFINED;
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
                // These branches change license manager state each time they are evaluated.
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
                // Water is always playable; with mode 2 and fireModeUnlocked false the answer is
                // false.
                result = mGameMode == MODE_EARTH ? earthModeUnlocked
                        : mGameMode == MODE_AIR ? windModeUnlocked : mGameMode == MODE_FIRE ? fireModeUnlocked : true;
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
                    // The first evaluation sets showIntro, so later ones answer false; saveIntro
                    // stores it when the intro ends in state 41.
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

    /**
     * Handles flow events: play events 2 to 5 set the mode and start the engine, sound and
     * language events change settings, reset events wipe progress and the instruction events
     * prepare custom text.
     */
    @Override
    public void eventOccurred(int state, int eventId) {
        // These events restart the interstitial ad and its timer while ads are on.
        if (!addsDisabled && (eventId == 21 || eventId == 9 || eventId == 23 || eventId == 20)) {
            DCMonk.adMarvelActivity.disableInterstitalAd();
            DCMonk.resetInterstitialAdTimer = true;
            DCMonk.adMarvelActivity.enableInterstitalAd("AD_SITE_ID_PLACEHOLDER");
        }
        // Tips only show on loading screens that follow a play event, since every event clears
        // this first.
        drawLoadingTips = false;
        switch (eventId) {
            // Water is always unlocked, so its relic text is prepared directly.
            case 2:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = MODE_WATER;
                instructionState = CUSTOM_STATE_RELIC_UNLOCK;
                animateMonkMaster = true;
                loadcustomMenuText();
                Game.mGameEngine.playGame();
                break;
            case 3:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = MODE_AIR;
                // A locked mode gets its lock message and soft keys; the game engine still
                // receives playGame.
                if (!windModeUnlocked) {
                    updateSoftKeys(state);
                    // The first parameter is the locked mode and the second the mode before it.
                    UnLockText = Toolkit.replaceParameters(Toolkit.getText(TextIDs.TID_AREA_SELECTION_LOCKED),
                            new String[]{Toolkit.getText(TextIDs.TID_AIR), Toolkit.getText(TextIDs.TID_WATER)});
                    // Wrapped to the screen width less 50 px.
                    unLockStr = MenuObject.splitString(UnLockText, mTextFont, Toolkit.getScreenWidth() - 50);
                    animateMonkMaster = true;
                }
                Game.mGameEngine.playGame();
                // The relic text is prepared only for an unlocked mode.
                if (windModeUnlocked) {
                    instructionState = CUSTOM_STATE_RELIC_UNLOCK;
                    loadcustomMenuText();
                }
                break;
            case 4:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = MODE_FIRE;
                if (!fireModeUnlocked) {
                    updateSoftKeys(state);
                    UnLockText = Toolkit.replaceParameters(Toolkit.getText(TextIDs.TID_AREA_SELECTION_LOCKED),
                            new String[]{Toolkit.getText(TextIDs.TID_FIRE), Toolkit.getText(TextIDs.TID_AIR)});
                    unLockStr = MenuObject.splitString(UnLockText, mTextFont, Toolkit.getScreenWidth() - 50);
                    animateMonkMaster = true;
                }
                Game.mGameEngine.playGame();
                if (fireModeUnlocked) {
                    instructionState = CUSTOM_STATE_RELIC_UNLOCK;
                    loadcustomMenuText();
                }
                break;
            case 5:
                loadedTips = false;
                drawLoadingTips = true;
                mGameMode = MODE_EARTH;
                if (!earthModeUnlocked) {
                    updateSoftKeys(state);
                    UnLockText = Toolkit.replaceParameters(Toolkit.getText(TextIDs.TID_AREA_SELECTION_LOCKED),
                            new String[]{Toolkit.getText(TextIDs.TID_EARTH), Toolkit.getText(TextIDs.TID_FIRE)});
                    unLockStr = MenuObject.splitString(UnLockText, mTextFont, Toolkit.getScreenWidth() - 50);
                    animateMonkMaster = true;
                }
                Game.mGameEngine.playGame();
                if (earthModeUnlocked) {
                    instructionState = CUSTOM_STATE_RELIC_UNLOCK;
                    loadcustomMenuText();
                }
                break;
            case 12:
                retryInPause = false;
                if (sndCustomScrn != null) {
                    // Both pause-related events restart the sound screen's popup and reload its
                    // text.
                    sndCustomScrn.mTextBoxTimer = 0;
                    sndCustomScrn.loadText();
                }
                // The pause menu's Continue key does nothing on the question, nor in the run a
                // Yes restarts, where it would cover the pause icon.
                Toolkit.removeAllSoftKeys();
                break;
            case 13:
                // Resuming a run lets the banner show again.
                mAdsCanDisplay = true;
                Game.mGameEngine.continueGame();
                break;
            case 14:
            case 27: {
                // Event 27 reads item 0 and event 14 item 1, the same items processMenu fills with
                // the music state in menus 2 and 7.
                int itemIndex = eventId == 27 ? 0 : 1;
                setSoundsEnabled(mCurrentMenu.getItemIntValue(itemIndex) != 0);
                // The volume sound plays once through the music channel as feedback.
                Toolkit.playMusic(ResourceIDs.RID_SND_EFFECT_VOLUME_CHANGED, 1);
                // The settings record holds only the language, so this rewrites the language
                // index.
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
                // Each of these events wipes saved progress.
                resetGame();
                break;
            case 18:
                mAdsCanDisplay = true;
                retryInPause = true;
                if (sndCustomScrn != null) {
                    sndCustomScrn.mTextBoxTimer = 0;
                    sndCustomScrn.loadText();
                }
                Toolkit.removeAllSoftKeys();
                break;
            case 21:
                GameEngine.showSecretMenu = false;
                GameEngine.showAllGameOverScreens = false;
                // Event 21 clears the secret and game-over flags and restarts the run with the
                // mode's music.
                Game.mGameEngine.resetAllDataToPlay();
                updateMusic(23);
                break;
            case 24:
                instructionState = CUSTOM_STATE_HOW_TO_PLAY;
                loadcustomMenuText();
                break;
            case 25:
                instructionState = CUSTOM_STATE_CONTROL;
                loadcustomMenuText();
                break;
            case 26:
                instructionState = CUSTOM_STATE_SECRETS;
                loadcustomMenuText();
                break;
            case 31:
                if (sndCustomScrn != null) {
                    sndCustomScrn.mTextBoxTimer = 0;
                }
                break;
            // The about text replaces any earlier custom text.
            case 32:
                instructionState = CUSTOM_STATE_ABOUT;
                loadcustomMenuText();
                goBackMainMenu = false;
                break;
            case 33: {
                // The selected item index is the language index, as menuSetScreen lists languages
                // in order.
                mSelectedLanguage = mCurrentMenu.getSelectedItem();
                // Language is applied and saved only when it changed.
                if (mSelectedLanguage != Toolkit.getSelectedLanguageIndex()) {
                    mApplicationControl.setLanguage(mSelectedLanguage);
                    saveSettings();
                    // the main menu's get-the-game label, read once with the menu resources
                    GetTheGameText = Toolkit.getText(TextIDs.TID_DEMO_GET_THE_GAME).toUpperCase();
                }
                // Buy now buttons for the selected language
                mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_EN);
                // Buy-now buttons are rebuilt for the current language on every selection,
                // defaulting to English.
                mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_EN_ANIM);
                String languageCode = Toolkit.getSelectedLanguageCode();
                if (languageCode.equals("fr")) {
                    mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_FR);
                    mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_FR_ANIM);
                    // Breaks end the whole switch once a language matches.
                    break;
                }
                if (languageCode.equals("es")) {
                    mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_ES);
                    mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_ES_ANIM);
                    break;
                }
                if (languageCode.equals("it")) {
                    mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_IT);
                    mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_IT_ANIM);
                    break;
                }
                if (languageCode.equals("de")) {
                    mBuyNowButton = new SpriteObject(ResourceIDs.ANM_BUY_NOW_DE);
                    mBuyNowButtonAnim = new SpriteObject(ResourceIDs.ANM_BUY_NOW_DE_ANIM);
                }
                break;
            }
            case 44:
                // Kept so switchState can reselect it when the menu returns.
                mSelectedPlayItem = mCurrentMenu.getSelectedItem();
                // Before the intro has been shown, the intro text is prepared; loadcustomMenuText
                // resets mTextBoxTimer to 0 at its end.
                if (!showIntro) {
                    mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
                    instructionState = CUSTOM_STATE_INITIAL_INTRO;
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
                // Unlike event 33, this applies and saves the language even when it is unchanged.
                mSelectedLanguage = mCurrentMenu.getSelectedItem();
                mApplicationControl.setLanguage(mSelectedLanguage);
                saveSettings();
                break;
            default:
                break;
        }
    }

    /**
     * A fixed 75 for every state.
     */
    @Override
    public int getDavinciLoadingPercentage(int state) {
        return 75;
    }

    /**
     * No loading-screen transition time, for any state.
     */
    @Override
    public int getLoadingScreenTransitionDuration(int flags, int fromState, int toState) {
        return 0;
    }

    /**
     * Number of loading steps per state group: the menu group needs one step until its resources
     * exist, the game group asks the engine, the splash group uses 3 and group 4 uses 20.
     */
    @Override
    public int getStateGroupLoadingCount(int group) {
        int count;
        switch (group) {
            case 0:
                // 0 once mMenuResourcesLoaded is set.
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

    /**
     * States 17, 18, 19, 22 and 30 get 100 loading steps; every other state gets 0.
     */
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

    /**
     * Group 1 counts as parent and child of every group.
     */
    @Override
    public boolean isChildGroup(int group, int parentGroup) {
        return parentGroup == 1 || group == 1;
    }

    /**
     * Menu 6 is skipped when only one language exists; otherwise it falls through to needed, as
     * does every other menu.
     */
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
    
    
	/**
	 * Routes key events by state to the owner of that screen; most branches only set flags or
	 * scroll state that logicUpdate uses next frame.
	 */
	@Override
	public void keyEventOccurred(int state, int keyCode, int keyState)
	{
		//This flag will be set if OK soft button is pressed;
		boolean isSoftOKPressed = false;
		int keyGameAction = Toolkit.getToolkitGameAction(keyCode);
		
		// OK is keyState 0 with game action 12, or keyState 3 on a soft key of type 0.
		if (((keyState == 0) && (keyGameAction == 12)) ||
			((keyState == 3) && (Toolkit.getSoftKeyType(keyCode) == 0)))
		{
			isSoftOKPressed = true;
		}
		// state selects which screen gets the key, and each case passes it to the owner of that
		// screen.
		switch (state)
		{
			case 0:
			{
				// Back (keyCode 5 in keyState 3) on the main menu requests exit; logicUpdate plays
				// the exit icon and then returns 41.
				if( (keyState == 3) && (keyCode == 5))
				{
					mainMenuEventReturn = 41;
				}
			}
			break;

			case 5:
			{
				// Update the soft key label whenever the selection moves
				if ((keyState == 0) &&
					((keyGameAction == 9) || (keyGameAction == 15)))
				{
					int selectedItem = mCurrentMenu.getSelectedItem();
					// The soft key shows the second column of the selected language's description.
					Toolkit.setSoftKeyLabel(0, Toolkit.getLanguageDescriptions()[selectedItem][1]);
				}
			}
			break;

			
			// Pause Menu 
			case 7:
			{
				// If back Key Pressed;
				if( (keyState == 3) && (keyCode == 5))
				{
					// logicUpdate returns 13 for this on the next frame.
					isBackKeyPressedInPause = true;
				}
			}
			break;
			
			case 15:
			case 16:
			{
				// Skip the splash only if OK is pressed;
				if (isSoftOKPressed)
				{
					// Only OK skips the splash and title by key.
					mSkipSplash = true;	
				}
					
			}
			break;
			case 17:
			case 18:
			case 19:
			case 24:
			case 27:
			case 28:
			case 29:
			case 30:
			case 38:
			case 39:
			case 40:
			case 41:
	        {
				// Keys do nothing until the popup is fully open.
				if(mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
				{
					// OK moves the intro on to the relic screen and the relic screen on to play.
					if (((keyCode == 12) || (keyGameAction == 12)))
					{
						if(state==40)
							gotoRelicUnlockScreen=true;
						else if(state==41)
						{
							gotoPlayScreen=true;
						}
					}
					// Back leaves about for the main menu and instructions for the instruction
					// menu.
					if((keyState == 3) && (keyCode == 5))
					{
						if(state==38)
							goBackMainMenu=true;
						else if(state==39)
							goBackInstructionMenu=true;
						
					}
					// keyCode 1 in keyState 3 has the same effect as OK on the intro and relic
					// screens.
					if((keyState == 3) && (keyCode == 1))
					{
						
						if(state==40)
							gotoRelicUnlockScreen=true;
					else if(state==41)
						gotoPlayScreen=true;
					}
					// Action 9 scrolls towards the start only while the up arrow shows, and action
					// 15 towards the end only while the down arrow shows; each also shows the
					// opposite arrow.
					if ((keyState == 0) &&
					((keyGameAction == 9) || (keyGameAction == 15)))
	                {	
							if (CustomMenuDrawUp
									&& (keyGameAction == 9)) {
								scrollDirection = 0;
								CustomMenuDrawDown = true;
							}
							if (CustomMenuDrawDown&& (keyGameAction == 15)) {
								scrollDirection = 1;
								CustomMenuDrawUp = true;
							}
			
					}
					else if (keyState == 1) 
					{
						// keyState 1 stops scrolling and clears the leftover time.
						mScrollingTimer = 0;
						scrollDirection = -1;
						
					}
				}
				
			}
			break;
			case 36:
			case 37:
			{
				// Both sound screen states pass keys straight through.
				sndCustomScrn.keyEventOccurred(state, keyCode, keyState);
			}
			break;
			
			case 20:
			case 21:
			case 22:
			case 25:
			case 26:
			{
				// License screens handle their own keys.
				mLicenseManager.keyEventOccurred(keyCode, keyState);
			}
			break;

			case 23:
			{
				// Cheat: with the engine in state 3, action 15 advances tipNo through the current
				// mode's tips, wrapping to 0.
				if (Game.mCheatsEnabled)
		        {
		            if( mGameEngine.mGameState == 3 )
		            {
		               if((keyState == 0) && (keyGameAction == 15))
		                {
		                	tipNo++;
		                	switch (mGameMode)
							{
								case MODE_WATER:
								{
									if(tipNo>=waterTipsTids.length)
										tipNo=0;
					                    tipString=Toolkit.getText(waterTipsTids[tipNo]);
				                    break;		
								}
								case MODE_AIR:
								{
									if(tipNo>=windTipsTids.length)
										tipNo=0;
				                   tipString=Toolkit.getText(windTipsTids[tipNo]);
				                    break;										
								}
								case MODE_FIRE:
								{
									if(tipNo>=fireTipsTids.length)
										tipNo=0;
				                   tipString=Toolkit.getText(fireTipsTids[tipNo]);
				                    break;										
								}
								case MODE_EARTH:
								{
									if(tipNo>=earthTipsTids.length)
										tipNo=0;
				                   tipString=Toolkit.getText(earthTipsTids[tipNo]);
				                    break;										
								}
							}
			                   // Wrapped to the screen width less one "0" character.
			                   tipArrayText = MenuObject.splitString(tipString, mTextFont, Toolkit.getScreenWidth() - mTextFont.stringWidth("0"));

		                }
		            }
		        }
			// The relic popup shown during play scrolls with the same rules as the text states.
			if(GameEngine.showRelicScreen)
				{
		        if ((keyState == 0) &&
						((keyGameAction == 9) || (keyGameAction == 15)))
		                {	
								if (CustomMenuDrawUp
										&& (keyGameAction == 9)) {
									scrollDirection = 0;
									CustomMenuDrawDown = true;
								}
								if (CustomMenuDrawDown&& (keyGameAction == 15)) {
									scrollDirection = 1;
									CustomMenuDrawUp = true;
								}
				
		                }
			}
			if (keyState == 1) 
					{
						mScrollingTimer = 0;
						scrollDirection = -1;
						
					}
				// The engine receives every key in state 23, after the handling above.
				mGameEngine.keyEventOccurred(keyCode, keyState);
			}
			break;

			case 34:
			{
				secretMenu.keyEventOccurred(keyCode, keyState);
			}
			break;

		}
	}

	 @Override
	 public void keyEventOccurred(int state, int keyCode, int keyState, int mod, char[] imeBuffer) 
	 {
		// Text-input keys only matter during play.
		switch (state)
		{
			case 23:
				mGameEngine.keyEventOccurred(keyCode, keyState, mod, imeBuffer);
				break;
		}
	}
	@Override
	public void licenseManagerActivated()
	{
		// Consumed by the next logicUpdate, which returns 0.
		mLicenseManagerActivated = true;
	}

	/**
	 * Restores gamedata4: a version byte that is ignored, then earth, wind and fire unlock flags,
	 * the order saveModeInfo writes them. A short record calls resetGame.
	 */
	public void loadModeInfo()
	{
		DChocMIDlet.skipManualPause();
		DChocByteArray bis = Toolkit.readRecordByteArray("gamedata4");
		
		if (bis != null)
		{
			try
			{
				bis.readUnsignedByte();
				earthModeUnlocked = bis.readBoolean();
				windModeUnlocked = bis.readBoolean();
				fireModeUnlocked = bis.readBoolean();

								
			}
			catch (EOFException e)
			{
				resetGame();
			}
		}
	}
	/**
	 * Restores the scroll-popup flag from gamedata3; a short record calls resetGame.
	 */
	public void loadTutorial()
	{
		DChocMIDlet.skipManualPause();
		DChocByteArray bis = Toolkit.readRecordByteArray("gamedata3");
		
		if (bis != null)
		{
			try
			{
				bis.readUnsignedByte();
				firstTimeScrollAppearing = bis.readBoolean();

								
			}
			catch (EOFException e)
			{
				resetGame();
			}
		}
	}
	/**
	 * Restores gamedata2 in the order saveIntro writes it and sets the ad margin: 0 without ads,
	 * 60 with them.
	 */
	public void loadIntro()
	{
		DChocMIDlet.skipManualPause();
		DChocByteArray bis = Toolkit.readRecordByteArray("gamedata2");
		
		if (bis != null)
		{
			try
			{
				bis.readUnsignedByte();
				firstTimeGamePlaying = bis.readBoolean();
				showIntro = bis.readBoolean();
				addsDisabled=bis.readBoolean();
				if(addsDisabled)
					addMarginOffset=0;
				else
					addMarginOffset=60;
								
			}
			catch (EOFException e)
			{
				resetGame();
			}
		}
	}
	
	/**
	 * Garbage-collects at the first step of a state load; license states 17, 18, 19 and 22 set the
	 * license manager to state 4 and build its menus in step 1.
	 */
	@Override
	public void loadState(int newState, int loadingState)
	{	
		if (loadingState == 0)
		{
			System.gc();
			Runtime.getRuntime().gc();
		}
	
		DChocMIDlet.skipManualPause();
		
		switch (newState)
		{
			case 17:
            case 18:
            case 19:
            case 22:
            
			{
				if (loadingState == 1)
				{
					mLicenseManager.setState(4);
					mLicenseManager.initMenus();			}
			}
			break;
		}
		
	}

	/**
	 * Loads a state group step by step: group 3 loads the splash and then sounds, groups 2 and 5
	 * load the engine, and group 0 loads title, menus and the secret menu.
	 */
	@Override
	public void loadStateGroup(int stateGroup, int loadingState)
	{
		DChocMIDlet.skipManualPause();
 
		if (loadingState == 0)
		{
			System.gc();
			Runtime.getRuntime().gc();
		}
		switch (stateGroup)
		{
			case 3:
			{
				if (loadingState == 0)
				{
					// Step 0 of the splash group loads the logo and license menus; step 1 preloads
					// sounds.
					mDChocLogo = new SpriteObject(ResourceIDs.ANM_DCHOC_SPLASH);
					// Init menus
				
					if(mLicenseManagerAppStarted)
					{
						mLicenseManager.initMenus();
					}
				}
				
				if (loadingState == 1)
				{
					preloadSounds();
				}
			}
			break;
			
			case 2:
			{
				// The engine's load takes the same step number.
				mGameEngine.load(loadingState);
			}
			break;
			
			case 0:
			{
				if (loadingState == 0)
				{
					System.gc();
					Runtime.getRuntime().gc();
				}
					// The title loads first because loadMenuResources positions items below
					// titleHeight.
					loadTitleScreen();
					loadMenuResources(loadingState);
					
					if (!REMOVE_SECRET_POWERUPS)
					{
						// The secret menu is created once and reloaded with the current fonts on
						// every group 0 step.
						if (secretMenu == null)
						{
							secretMenu = new SecretsMenu();
						}
						secretMenu.load(mSelectionFont, mTitleFont, mTextFont);
					}
				}
			break;
			
			case 5:
			{
				mGameEngine.load(loadingState);
			}					
			break;
		
		}
	}
	
	/**
	 * Picks a random tip for the current mode with GameEngine.rand(0, length) and wraps it to the
	 * screen width less one "0"; a mode outside 0 to 3 keeps the previous tipString.
	 */
	public void loadTips()
	{
		switch (mGameMode)
		{
			case MODE_WATER:
			{
				tipString=Toolkit.getText(waterTipsTids[GameEngine.rand(0, waterTipsTids.length)]);
                break;		
			}
			case MODE_AIR:
			{
				tipString=Toolkit.getText(windTipsTids[GameEngine.rand(0, windTipsTids.length)]);
                break;										
			}
			case MODE_FIRE:
			{
				tipString=Toolkit.getText(fireTipsTids[GameEngine.rand(0, fireTipsTids.length)]);
                break;										
			}
			case MODE_EARTH:
			{
				tipString=Toolkit.getText(earthTipsTids[GameEngine.rand(0, earthTipsTids.length)]);
                break;										
			}
		}
        tipArrayText = MenuObject.splitString(tipString, mTextFont, Toolkit.getScreenWidth() - mTextFont.stringWidth("0"));

	}
	
	
	/**
	 * Builds the text and layout for the current instructionState: relic and monk positions,
	 * wrapped section text, popup box size and position, content clip area and arrow positions. It
	 * resets scrolling to the top and sets mTextBoxTimer to 0, replacing any value a caller set
	 * before the call.
	 */
	public void loadcustomMenuText()
	{
		 
		// Intro and relic screens need sprite positions; relicSprite and, when shown, monkMaster
		// must already be loaded.
		if(instructionState == CUSTOM_STATE_INITIAL_INTRO || instructionState == CUSTOM_STATE_RELIC_UNLOCK)
		{
			if(!REMOVE_MASTER_MONK)
			{

			// Monk placed 10 px from the top-left corner.
			monkMasterX = 10;
			monkMasterY = 10;
			relicX=Toolkit.getScreenWidth()-relicSprite.getWidth()-50;
			// The shift applies to the whole sum: with monk height 200 and relic height 80, (10 +
			// 200 - 80) >> 1 = 65.
			relicY = monkMasterY+monkMaster.getHeight()-relicSprite.getHeight()>>1;
			}
			else
			{
				// Place it in the center 
				relicX=(Toolkit.getScreenWidth()-relicSprite.getWidth())>>1;
				// Without the monk the relic is centred and placed one relic height plus 2 px from
				// the top.
				relicY= relicSprite.getHeight()+2;
				
			}

		}
		if(instructionState == CUSTOM_STATE_ABOUT)
		{  
			//Introduction 	 
			
			
			customMenuHeader = Toolkit.getText(TextIDs.TID_GEN_ABOUT);

			// The trial build uses a different first part of the about text.
			if (mFreeTrialMode)
				customMenuText = Toolkit.getText(TextIDs.TID_GEN_ABOUT_TEXT_FREE_TRIAL) + Toolkit.getText(TextIDs.TID_GEN_ABOUT_TEXT_2_DC);
			else
				customMenuText = Toolkit.getText(TextIDs.TID_GEN_ABOUT_TEXT) + Toolkit.getText(TextIDs.TID_GEN_ABOUT_TEXT_2_DC);
			
			customMenuTextArray=MenuObject.splitString(customMenuText, mTextFont, Toolkit.getScreenWidth()-50);
		}
		else if(instructionState == CUSTOM_STATE_HOW_TO_PLAY)
		{    
			//General instruction
			customMenuHeader = Toolkit.getText(TextIDs.TID_HEADER_HOW_TO_PLAY);
			customMenuHeader1 = Toolkit.getText(TextIDs.TID_HOW_TO_PLAY_OBJECTIVES);
			
			// The objectives text has a variant for devices without earth mode.
			if(!REMOVE_EARTH_MODE)
				customMenuText1 = Toolkit.getText(TextIDs.TID_HOW_TO_PLAY_OBJECTIVES_DESC);
			else
				customMenuText1 = Toolkit.getText(TextIDs.TID_HOW_TO_PLAY_OBJECTIVES_DESC_WO_EARTH);

			customMenuHeader2 = Toolkit.getText(TextIDs.TID_HOW_TO_PLAY_SCORING);
			customMenuText2 = Toolkit.getText(TextIDs.TID_HOW_TO_PLAY_SCORING_DESC);
			
			customMenuHeader3 = Toolkit.getText(TextIDs.TID_HOW_TO_PLAY_RELICS);
			customMenuText3 = Toolkit.getText(TextIDs.TID_HOW_TO_PLAY_RELICS_DESC);
			
			customMenuHeader4 = Toolkit.getText(TextIDs.TID_CONTROLS_POWERUPS);
			customMenuText4 = Toolkit.getText(TextIDs.TID_CONTROLS_POWERUPS_DESC);

			customMenuTextArray1=MenuObject.splitString(customMenuText1, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray2=MenuObject.splitString(customMenuText2, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray3=MenuObject.splitString(customMenuText3, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray4=MenuObject.splitString(customMenuText4, mTextFont, Toolkit.getScreenWidth()-50);
			
			// The fifth section reuses the scroll attractor's loading tip.
			if(!REMOVE_SCROLL_ATTRACTOR_POWERUP)
			    customMenuTextArray5=MenuObject.splitString(Toolkit.getText(TextIDs.TID_LOADING_TIP_GENERAL_3), mTextFont, Toolkit.getScreenWidth()-50);

			
		}
		else if(instructionState == CUSTOM_STATE_CONTROL)
		{    
			//Controls instruction
			
			customMenuHeader = Toolkit.getText(TextIDs.TID_HEADER_CONTROLS);
			customMenuHeader1 = Toolkit.getText(TextIDs.TID_CONTROLS_JUMP);
			customMenuText1 = Toolkit.getText(TextIDs.TID_CONTROLS_JUMP_DESC);
			

			customMenuHeader2 = Toolkit.getText(TextIDs.TID_CONTROLS_PAUSE);
			customMenuText2= Toolkit.getText(TextIDs.TID_CONTROLS_PAUSE_DESC);
			
			customMenuTextArray1=MenuObject.splitString(customMenuText1, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray2=MenuObject.splitString(customMenuText2, mTextFont, Toolkit.getScreenWidth()-50);

			
		}
		else if(instructionState == CUSTOM_STATE_SECRETS)
		{    
			//Necromancer description
			customMenuHeader = Toolkit.getText(TextIDs.TID_HEADER_SECRETS);
			customMenuHeader1 = Toolkit.getText(TextIDs.TID_CONTROLS_DRAGON_SCROLLS);
			if(!REMOVE_EARTH_MODE)
				customMenuText1 = Toolkit.getText(TextIDs.TID_CONTROLS_DRAGON_SCROLLS_DESC);
			else
				customMenuText1 = Toolkit.getText(TextIDs.TID_CONTROLS_DRAGON_SCROLLS_DESC_3_MODES);

			customMenuTextArray1=MenuObject.splitString(customMenuText1, mTextFont, Toolkit.getScreenWidth()-50);
			
		}
		else if(instructionState == CUSTOM_STATE_INITIAL_INTRO)
		{    
			// The intro and relic screens each use a single text from customMenuTextArray1.
			customMenuText = Toolkit.getText(TextIDs.TID_GEN_STORY_INTRO_WATER_RELIC_1);

			customMenuTextArray1=MenuObject.splitString(customMenuText, mTextFont, Toolkit.getScreenWidth()-50);

		}
		else if(instructionState == CUSTOM_STATE_RELIC_UNLOCK)
		{    
			customMenuText = Toolkit.getText(TextIDs.TID_GEN_STORY_INTRO_WATER_RELIC_2);
			customMenuTextArray1=MenuObject.splitString(customMenuText, mTextFont, Toolkit.getScreenWidth()-50);

			
		}
		// New arrow sprites are made on every call.
		customMenuArrowUp = new SpriteObject(ResourceIDs.ANM_MENU_SCROLL_ARROW_UP);
		CustomMenuArrowDown = new SpriteObject(ResourceIDs.ANM_MENU_SCROLL_ARROW_DOWN);
		
		if(!REMOVE_SCROLL_POPUP_FOR_BG)
		{  
		  // On an 800 px screen with sprite frames, the intro box is 300 px tall, the relic box
		  // 286 and other boxes the screen less two frame heights.
		  if(instructionState == CUSTOM_STATE_INITIAL_INTRO)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/2-100;
		  else if(instructionState == CUSTOM_STATE_RELIC_UNLOCK)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/3+20;
		  else
			customMenuTextBoxHeight=Toolkit.getScreenHeight()-spriteTextBoxBg.getHeight()*2;
		}
		else
		{
			
		  // The rectangle style uses half, a third or the full height.
		  if(instructionState == CUSTOM_STATE_INITIAL_INTRO)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/2;
		  else if(instructionState == CUSTOM_STATE_RELIC_UNLOCK)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/3;
		  else
			customMenuTextBoxHeight=Toolkit.getScreenHeight()-0;
		}
		// Boxes always span the full width from x 0.
		customMenuTextBoxX=0;
		// Intro boxes start a third down, relic boxes halfway down and the rest one frame height
		// from the top (0 without frames).
		if(!REMOVE_SCROLL_POPUP_FOR_BG)
		{
		  if(instructionState == CUSTOM_STATE_INITIAL_INTRO)
			customMenuTextBoxY=Toolkit.getScreenHeight()/3+0;
		  else if(instructionState == CUSTOM_STATE_RELIC_UNLOCK)
			customMenuTextBoxY=Toolkit.getScreenHeight()/2+0;
		  else
			customMenuTextBoxY=spriteTextBoxBg.getHeight();
		}
		else
		{
			if(instructionState == CUSTOM_STATE_INITIAL_INTRO)
				customMenuTextBoxY=Toolkit.getScreenHeight()/3;
			  else if(instructionState == CUSTOM_STATE_RELIC_UNLOCK)
				customMenuTextBoxY=Toolkit.getScreenHeight()/2;
			  else
				customMenuTextBoxY=0;
		}


		customMenuTextBoxWidth=Toolkit.getScreenWidth();

		CustomMenuContentDrawX=0;
		if(!REMOVE_SCROLL_POPUP_FOR_BG){

			// Text starts one frame height below the box top so it clears the frame.
			CustomMenuContentDrawY=customMenuTextBoxY+spriteTextBoxBg.getHeight()-0;
		}
		else{
			CustomMenuContentDrawY=customMenuTextBoxY+0-0;
		}
		CustomMenuContentDrawWidth=customMenuTextBoxWidth;
		// Intro and relic areas lose four text lines: a 300 px box with a 20 px font gives 220.
		// Other areas are symmetric, the screen height less twice the top offset.
		if(instructionState == CUSTOM_STATE_INITIAL_INTRO || instructionState == CUSTOM_STATE_RELIC_UNLOCK)
			CustomMenuContentDrawHeight=(customMenuTextBoxHeight-mTextFont.getHeight()*4)+0;
		else
			CustomMenuContentDrawHeight=Toolkit.getScreenHeight()-CustomMenuContentDrawY*2;
			
		CustomMenuContentActualDrawX=CustomMenuContentDrawX;		
		// Starting y of the first line; updateCustomMenuSection never lets scrolling move it below
		// this value.
		CustomMenuContentActualDrawY=CustomMenuContentDrawY+mTextFont.getHeight();		

		// The down arrow is assumed until a draw finds that the text fits.
		CustomMenuDrawDown=true;
		CustomMenuDrawUp=false;		

 
		// Both arrows are centred horizontally.
		CustomMenuUpArrowX=(Toolkit.getScreenWidth()-customMenuArrowUp.getWidth())>>1;		
		CustomMenuDownArrowX=(Toolkit.getScreenWidth()-CustomMenuArrowDown.getWidth())>>1;	
		
		if(instructionState == CUSTOM_STATE_INITIAL_INTRO || instructionState == CUSTOM_STATE_RELIC_UNLOCK)
		{
		    CustomMenuUpArrowY=customMenuTextBoxY;		
	     	// The down arrow sits at the box bottom less the up arrow's height.
	     	CustomMenuDownArrowY=customMenuTextBoxY+customMenuTextBoxHeight-customMenuArrowUp.getHeight();	
		}
		else
		{
		    CustomMenuUpArrowY=customMenuTextBoxY;		
			// Full-screen boxes mirror the top offset at the bottom.
			CustomMenuDownArrowY=Toolkit.getScreenHeight()-customMenuTextBoxY-customMenuArrowUp.getHeight();			
		}
		
		// The popup grows again from nothing.
		mTextBoxTimer=0;

	}

	/**
	 * Runs one logic frame for the given state: updates the ad banner, runs deferred saves,
	 * handles pause, then the state's own logic. Returns -1 when nothing happens, or an event code
	 * for the flow; the codes are fixed numbers that the flow definition interprets.
	 */
	@Override
	public int logicUpdate(int screen, int deltaTime)
	{
		// The ad banner stays hidden on the relic screen and on a few full-screen states
		if(!addsDisabled && mAdsCanDisplay)
		{
			// The banner is hidden on the relic popup and on states 11, 19, 38, 39, 40 and 41.
			if (!GameEngine.showRelicScreen && screen != 11 && screen != 19 && screen != 40
					&& screen != 41 && screen != 38 && screen != 39)
			{
				DCMonk.adMarvelActivity.setPosition(0,0);
				DCMonk.adMarvelActivity.enableAdMarvelAd();
			}
			else
			{
				DCMonk.adMarvelActivity.disableAdMarvelAd();
			}
		}

		// The state is stored before the early returns below so other code sees this frame's
		// state.
		mGameState = screen;
		m_deltaTime = deltaTime;


		// Saves requested by setting the flags happen here, once, on the next frame.
		if (saveTutorials)
		{
			saveTutorials = false;
			saveTutorial();
		}
		if (saveModeInfos)
		{
			saveModeInfos = false;
			saveModeInfo();
		}
		
		 if(!mDemoTimerEnabled){
		 	DChocMIDlet.skipTimer();
		 }
		
		// A license activation uses up the whole frame.
		if(mLicenseManagerActivated){
			mLicenseManagerActivated = false;
			return 0;
		}
		
		// A pause request stops all audio; during play with the pause screen enabled it returns 6
		// and resumes no music, otherwise resumeMusic is set when the engine is not in state 3.
		if (mPauseEventScheduled)
		{
			Toolkit.stopMusic();
			if(USE_SOUND_EFFECTS) Toolkit.stopSoundEffect();
			mPauseEventScheduled = false;

			if (mGameState == 23)
			{
				if (mGameEngine.isPauseScreenEnable())
				{
					resumeMusic = false;
					return 6;
				}
				else if (mGameEngine.mGameState != 3)
				{
					resumeMusic = true;
				}
			}
		}

		// A main menu selection survives only while the main menu shows.
		if (mGameState != 0)
		{
			mainMenuEventReturn = -1;
		}
		
		
		switch (mGameState)
		{
			case 0:
			{
				
				// The no-ads press stops the banner, plays the button once and then opens the
				// payment screen.
				if(!addsDisabled && noAdsButtonPressed)
				{
					mAdsCanDisplay = false;
					DCMonk.adMarvelActivity.disableAdMarvelAd();
	
					noAdsButton.logicUpdate(m_deltaTime);
					if (noAdsButton.isFinishedAnimation())
					{
						noAdsButton.setAnimationFrame(0);
						noAdsButtonPressed = false;
						FortuneShopPaymentListener.getInstance().displayPaymentScreen(0);
					}
				}


				// The main menu background loops.
				if(USE_MAIN_MENU_BG && mMenuBg != null)
				{
					mMenuBg.logicUpdate(m_deltaTime);
					if (mMenuBg.isFinishedAnimation())
					{
						mMenuBg.setAnimationFrame(0);
					}
				}
				
				 
				// A tapped icon plays its press animation; when it ends, the icon's code is
				// returned, except information and get-more-games, which open the browser and
				// clear the selection instead.
				if(mainMenuEventReturn != -1){
					boolean isFinished = false;
					
					switch(mainMenuEventReturn){
						
						   case 44:
						    	playIcon.logicUpdate(m_deltaTime);
					   			if(playIcon.isFinishedAnimation()){
					   				playIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
						   break;
						   
						   case 47: 
						    	informationIcon.logicUpdate(m_deltaTime);
					   			if(informationIcon.isFinishedAnimation()){
					   				informationIcon.setAnimationFrame(0);
					   				mainMenuEventReturn=-1;
					   				DChocMIDlet.openBrowser(storePageLink);
					   			}
					   	    break;

					   		case 46:
					   			settingsIcon.logicUpdate(m_deltaTime);
				   			if(settingsIcon.isFinishedAnimation()){
				   				settingsIcon.setAnimationFrame(0);
				   			    isFinished=true;
				   			}
						   break;
							
							case 45:
								secretIcon.logicUpdate(m_deltaTime);
					   			if(secretIcon.isFinishedAnimation()){
					   				secretIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
							break;
								
							case 43:
								if(mEnableGetMoreGames){
									GMGIcon.logicUpdate(m_deltaTime);
						   			if(GMGIcon.isFinishedAnimation()){
						   				GMGIcon.setAnimationFrame(0);
						   				mainMenuEventReturn=-1;
						   				DChocMIDlet.openBrowser(GMGLink);
						   			}
								}
				   	      break;

							case 42:
								// The get-the-game icon is inactive without a license manager
								// label.
								if(mLicenseManager.getLicenseManagerMenuItemLabel()==null){
									break;
								}
								GTGIcon.logicUpdate(m_deltaTime);
					   			if(GTGIcon.isFinishedAnimation()){
					   				GTGIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
							break;
							
							case 41:
								exitIcon.logicUpdate(m_deltaTime);
					   			if(exitIcon.isFinishedAnimation()){
					   				exitIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
					   		break;
		   			    	
					}
					// Only icons that set isFinished end the main menu here.
					if(isFinished){
						return mainMenuEventReturn;
					}
				}
				
				break;
			}

			case 7:
			{
				// Pause button returns 12 and back returns 13; both flags are cleared first.
				if(isPauseMenuButtonPressed)
				{
					isPauseMenuButtonPressed = false;
					return 12;
				}
				else if(isBackKeyPressedInPause)
				{
					isBackKeyPressedInPause = false;
					return 13;
				}

				if(!addsDisabled && noAdsButtonPressed)
				{
					mAdsCanDisplay = false;
					DCMonk.adMarvelActivity.disableAdMarvelAd();
	
					noAdsButton.logicUpdate(m_deltaTime);
					if (noAdsButton.isFinishedAnimation())
					{
						noAdsButton.setAnimationFrame(0);
						noAdsButtonPressed = false;
						FortuneShopPaymentListener.getInstance().displayPaymentScreen(0);
					}
				}
				
				break;
			}

			case 11:
			{
				// The play menu background advances only while it is loaded.
				if(USE_MAIN_MENU_BG && mPlayMenuBg != null)mPlayMenuBg.logicUpdate(m_deltaTime);
				break;
			}

			case 12:
			case 32:
			case 33:
			{
				// A buy-now press plays its animation and then opens the payment screen for the
				// current mode.
				if (mBuyNowButtonPressed)
				{
					mAdsCanDisplay = false;
					DCMonk.adMarvelActivity.disableAdMarvelAd();
					
					mBuyNowButton.logicUpdate(m_deltaTime);
					if (mBuyNowButton.isFinishedAnimation())
					{
						// Flag to reset the animation
						mBuyNowButtonPressed = false;
						mBuyNowButton.setAnimationFrame(0);

						FortuneShopPaymentListener.getInstance().displayPaymentScreen(mGameMode);
					}
				}
				else
				{
					mBuyNowButtonAnim.logicUpdate(m_deltaTime);
				}

            	// The purchase result is taken once: the mode is unlocked and saved, and the code
            	// returned (5 for earth, 3 for air, 4 for fire) is the same number eventOccurred
            	// handles for choosing that mode.
            	boolean enableBuyAnswer = mModePurchasedSuccessfully;
				mModePurchasedSuccessfully = false;
              
     				// Unlock the selected premium mode
				if (enableBuyAnswer && mGameMode == 3)
				{
   				earthModeUnlocked = true;
   				saveGame();
   				saveModeInfo();
				return 5;
				}
				else if (enableBuyAnswer && mGameMode == 1)
				{
   				windModeUnlocked = true;
   				saveGame();
   				saveModeInfo();
				return 3;
				}
				else if (enableBuyAnswer && mGameMode == 2)
				{
    			fireModeUnlocked = true;
    			saveGame();
    			saveModeInfo();
				return 4;
				} 

            break;
			}

			case 15:
			{
				// The splash ends when skipped or finished; -2 moves the flow on.
				if (mSkipSplash || mDChocLogo.isFinishedAnimation())
				{
					mSkipSplash = false;
					return -2;
				}
				else
				{
					mDChocLogo.logicUpdate(m_deltaTime);
				}
				break;
			}

			// The title screen ends the same way.
			case 16:
			{
				if (mSkipSplash)
				{
					return -2;
				}
				if (mTitleSplash.isFinishedAnimation())
				{
					return -2;
				}
				else
				{
					mTitleSplash.logicUpdate(m_deltaTime);
				}
				break;
			}

			case 20:
			case 21:
			case 22:
			case 25:
			case 26:
			{
				// A non-zero license result updates trial mode; state 22 returns -3 and the other
				// license states -2.
				int licenseResult = mLicenseManager.logicUpdate(m_deltaTime);
				if (licenseResult != 0)
				{
					mFreeTrialMode = licenseResult == 4;
					return mGameState == 22 ? -3 : -2;
				}
				break;
			}

			case 23:
			{

				// Engine results are checked in order; save happens both on SAVE_GAME and before
				// returning 6 on pause.
				int engineResult = mGameEngine.logicUpdate(m_deltaTime);

				// The relic popup during play scrolls with the custom screen logic.
				if(GameEngine.showRelicScreen){
					updateCustomMenuSection(m_deltaTime);
				}
				
				if (engineResult == GameEngine.SAVE_GAME)
				{
					saveGame();
				}

				if (engineResult == GameEngine.GO_TO_IPHONE_PREMIUM_SCREEN)
				{
					return 11;
				}

				if (engineResult == GameEngine.GO_TO_SECRET)
				{
					return 9;
				}
				
				if (engineResult == GameEngine.GO_TO_CUSTOM_RETRY)
				{
					return 10;
				}
				
				if (engineResult == GameEngine.EVENT_PAUSED)
				{
					saveGame();
					return 6;
				}
				
				if (engineResult == GameEngine.EVENT_EXIT_GAME)
				{
					return 8;
				}

				if (engineResult == GameEngine.EVENT_COMPLETED)
				{
					return -2;
				}
				 
				break;
			}

			case 34:
			{
				// Secret menu results 50 and 51 return to the main menu or the game.
				int secretResult = secretMenu.logicUpdate(m_deltaTime);
				if (secretResult == SecretsMenu.BACK_TO_MAIN_MENU)
				{
					return 50;
				}
				if (secretResult == SecretsMenu.BACK_TO_GAME)
				{
					return 51;
				}
				break;
			}
			
			case 35:
			{
				// The sound choice is applied and its flag cleared before moving on with 61.
				int soundScreenResult = sndCustomScrn.logicUpdate(m_deltaTime);
				
				if(soundScreenResult == SoundCustomScreen.GO_TO_SPLASH){
					if(SoundCustomScreen.enableYes){
						setSoundsEnabled(true);
					}else{
						setSoundsEnabled(false);
					}
					SoundCustomScreen.enableYes=false;
					return 61;
				}
				break;
			}

			// Each outcome of the sound screen maps to one event code, and enableYes is cleared
			// each time.
			case 36:
            {
              int soundScreenResult = sndCustomScrn.logicUpdate(m_deltaTime);
              if(soundScreenResult == SoundCustomScreen.GO_FROM_EXIT_TO_MAIN_MENU){
          	    SoundCustomScreen.enableYes=false;
          	    return 37;
              }else if(soundScreenResult == SoundCustomScreen.GO_FROM_PAUSE_TO_MAIN_MENU){
          	    SoundCustomScreen.enableYes=false;
          	    return 20;
              }else if(soundScreenResult == SoundCustomScreen.GO_FROM_RETRY_TO_GAME){
          	    SoundCustomScreen.enableYes=false;
              	return 21;
              }else if(soundScreenResult == SoundCustomScreen.GO_FROM_RETRY_TO_MAIN_MENU){
          	    SoundCustomScreen.enableYes=false;
              	return 23;
              }else if(soundScreenResult == SoundCustomScreen.GO_TO_PAUSE){
          	    SoundCustomScreen.enableYes=false;
              	return 22;
              } 
              
              break;
            }
			
			case 37:
	        {
	          int soundScreenResult = sndCustomScrn.logicUpdate(m_deltaTime);
	          if(soundScreenResult == SoundCustomScreen.GO_FROM_EXIT_TO_MAIN_MENU){
	      	    SoundCustomScreen.enableYes=false;
	      	    return 37;
	          }else if(soundScreenResult == SoundCustomScreen.GO_FROM_RESET_YES_TO_SETTINGS){
	          	SoundCustomScreen.enableYes=false;
	          	// Both reset outcomes wipe progress before moving on.
	          	resetGame();
	          	return 40;
	          }else if(soundScreenResult == SoundCustomScreen.GO_FROM_RESET_TO_MAIN_MENU){
	          	SoundCustomScreen.enableYes=false;
	          	resetGame();
	          	return 38;
	          }else if(soundScreenResult == SoundCustomScreen.GO_TO_SETTINGS){
	          	SoundCustomScreen.enableYes=false;
	          	return 36;
	          }else if(soundScreenResult == SoundCustomScreen.EXIT_GAME){
	          	SoundCustomScreen.enableYes=false;
	          	return 39;
	          } 
	          
	          break;
	        }
	
			// About: once the popup is open only the back soft key remains, and back returns 54.
			case 38:
			{				
				updateCustomMenuSection(deltaTime);
				if(mTextBoxTimer==TEXT_BOX_APPEAR_DURATION){
	 			   Toolkit.removeAllSoftKeys();
	 			   Toolkit.setSoftKey(5, 0);
				   if(goBackMainMenu){
			        	instructionState=-1;
			        	goBackMainMenu=false;
			        	return 54;
			       }
				}
				break;
			}

			// Instructions behave the same and return 55 on back.
			case 39:
			{
				updateCustomMenuSection(deltaTime);
				if(mTextBoxTimer==TEXT_BOX_APPEAR_DURATION){
	 			   Toolkit.removeAllSoftKeys();
	 			   Toolkit.setSoftKey(5, 0);
					 if(goBackInstructionMenu){
					     instructionState=-1;
			        	 goBackInstructionMenu=false;
			        	 return 55;
			         }
				}
				break;
			}

			// Intro: the single soft key is set every frame; moving on loads the relic text,
			// restarts the monk and returns 48.
			case 40:
			{
				updateCustomMenuSection(deltaTime);
				Toolkit.removeAllSoftKeys();
				Toolkit.setSoftKey(1, 0);
				if(gotoRelicUnlockScreen){
					instructionState=CUSTOM_STATE_RELIC_UNLOCK;
					loadcustomMenuText();
					gotoRelicUnlockScreen=false;
					animateMonkMaster=true;
					monkanimatingLoop=0;
					return 48;
				}
				break;
			}
			
			// Relic: moving on saves the intro flag so the intro is not shown again, and returns
			// 49.
			case 41:
			{      
				updateCustomMenuSection(deltaTime);
				Toolkit.removeAllSoftKeys();
				Toolkit.setSoftKey(1, 0);
				if(gotoPlayScreen){
					gotoPlayScreen=false;
					saveIntro();
					return 49;
				}
				
				break;
			}

			// State 42 moves on immediately.
			case 42:
			{
				return 35;
			}

			case 43:
			{
				// Returns 37 when premiumLogicUpdate reports 333, the value of GO_TO_MAIN_MENU;
				// premiumLogicUpdate returns -1.
				if(premiumLogicUpdate(deltaTime) == 333)
				{
					return 37;
				}
				break;
			}

			default:
			{
				break;
			}
		}
		
		// -1 means no transition this frame.
		return -1;
	}

	/**
	 * Adds an item unless isMenuItemVisible hides it, using the sprite form when a sprite is
	 * given.
	 */
	@Override
	public void menuSetItem(int screen, MenuObject msgBox, int id, int style, String text, SpriteObject spr, Image[] imgs, int event)
	{
		if (isMenuItemVisible(screen, id))
		{

			if (spr != null)
			{
				msgBox.setItemDvc(id, style, text, spr, event);
			}
			else
			{
				msgBox.setItem(id, style, text, imgs, event);
			}

			// Blinking menu items are switched off
			if (screen == 0 && false)
			{
				int[]	mBlinkTimes	= new int[] { 300, 300, 300, 300, 1000, 300  };
				msgBox.setItemBlink(id, mBlinkTimes); 
				msgBox.setMenuItemFont(id,	mMenuBlinkFont);
			}
		}
	}

	/**
	 * Full-screen bounds for normal menus; text boxes take their preferred size and are centred
	 * above the soft keys. With 480 x 800, a 60 px soft key area and a 400 x 300 box, x is 40 and
	 * y is (740 - 300) / 2 = 220.
	 */
	@Override
	public void menuSetSize(int screen, MenuObject msgBox)
	{
		int w = Toolkit.getScreenWidth(); 
		int h = Toolkit.getScreenHeight();
		int	x = 0;
		int	y = 0;

		// Text boxes are centred in the area above the soft keys
		if (isTextBox(msgBox))
		{
			int	itemsY=Toolkit.getScreenHeight()-Toolkit.getSoftKeyAreaHeight();
			w =	msgBox.getPreferredWidth(Toolkit.getScreenWidth());
			h =	msgBox.getPreferredHeight(w, itemsY);
			x =	(Toolkit.getScreenWidth() - w) >> 1;
			y =	(itemsY	- h) >> 1;
		}

		msgBox.setBounds(x, y, w, h);
	}

	@Override
	public void menuSetInputItem(int screen, MenuObject msgBox, int id, int style, String text, String content, SpriteObject spr, Image[] imgs, int imgStyle, int contentInputType)
	{
		if (spr != null)
		{
			msgBox.setInputItemDvc(id, style, text, content, spr, imgStyle, contentInputType);
		}
		else
		{
			msgBox.setInputItem(id, style, text, content, imgs, imgStyle, contentInputType);
		}
	}

	/**
	 * Screens 5 and 6 are filled here with one item per language, ignoring size; screen 5 sends
	 * event 62 (always apply) and screen 6 event 33 (apply if changed).
	 */
	@Override
	public void menuSetScreen(int screen, MenuObject msgBox, int scrAlignment, int size, int style)
	{
		// Screens 5 and 6 list the available languages
		if (screen == 5 || screen == 6)
		{
			// Only screen 11 is a play menu.
			isPlayMenu = false;

			String[][] languages = Toolkit.getLanguageDescriptions();
			msgBox.setScreen(scrAlignment,languages.length,style);

			int languageEvent = (screen == 5) ? 62 : 33;

			for (int i = 0; i < languages.length; i++)
			{
				msgBox.setItem(i,0,languages[i][0],null,languageEvent);
			}
		}
		else
		{
			if (screen == 11)
			{
				isPlayMenu = true;
			}
			else
			{
				isPlayMenu = false;
			}
			msgBox.setScreen(scrAlignment, size, style);
		}
	}

    /**
     * Slider items obey the same visibility rules as plain items.
     */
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

    /**
     * The image form is used only when neither sprite is given.
     */
    @Override
    public void menuSetSwitchItem(int menuId, MenuObject menu, int itemId, String text, SpriteObject sprite,
            Image[] images, String[] options, SpriteObject optionSprite, Image[] optionImages, int value) {
        if (isMenuItemVisible(menuId, itemId)) {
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

    /**
     * As with the image title, text is used only without a sprite.
     */
    @Override
    public void menuSetTitleBarDvc(int menuId, MenuObject menu, String title, SpriteObject sprite, int flags) {
        menu.setTitleBarDvc(sprite == null ? title : null, sprite, flags);
    }

    /**
     * Stops audio at once and leaves the rest of pause handling to the next logicUpdate.
     */
    @Override
    public void pauseGame() {
        mPauseEventScheduled = true;
        Toolkit.stopMusic();
        if (USE_SOUND_EFFECTS) {
            Toolkit.stopSoundEffect();
        }
        // Forgetting the track lets updateMusic restart it later.
        mCurrentMusic = -1;
    }

    /**
     * Hit-tests pointer events by state; bounds are strict, so a touch exactly on an edge misses.
     * Most branches only set flags read by logicUpdate.
     */
    @Override
    public void pointerEventOccurred(int state, int x, int y, int type) {
        // type 0 is a press, type 1 a release
        switch (state) {
            case 0:
                // A press on the no-ads button while ads show; a second press is ignored until the
                // current one finishes.
                if (!addsDisabled && type == 0 && !noAdsButtonPressed && y > mainMenuNoAdsY
                        && y < mainMenuNoAdsY + noAdsButton.getHeight() && x > mainMenuNoAdsX
                        && x < mainMenuNoAdsX + noAdsButton.getWidth()) {
                    noAdsButtonPressed = true;
                }
                // Every icon is tested, so where areas overlap the later test sets the final
                // value.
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
                    if (mLicenseManager.getLicenseManagerMenuItemLabel() != null && y > mainMenuGTGY
                            && y < mainMenuGTGY + GTGIcon.getHeight() && x > mainMenuGTGX
                            && x < mainMenuGTGX + GTGIcon.getWidth()) {
                        mainMenuEventReturn = 42;
                    }
                }
                break;
            case 5:
                // As for the keys, the Select soft key follows the item a press selects.
                if (type == 0 && mCurrentMenu.getSelectedItem() >= 0) {
                    Toolkit.setSoftKeyLabel(0, Toolkit.getLanguageDescriptions()[mCurrentMenu.getSelectedItem()][1]);
                }
                break;
            case 7:
                // The pause menu uses the pause position of the no-ads button.
                if (!addsDisabled && type == 0 && !noAdsButtonPressed && y > noAdsY
                        && y < noAdsY + noAdsButton.getHeight() && x > noAdsX && x < noAdsX + noAdsButton.getWidth()) {
                    noAdsButtonPressed = true;
                }
                break;
            case 12:
                // The same band drawMenu uses for the buy-now button.
                if (type == 0 && x > (Toolkit.getScreenWidth() - mBuyNowButton.getWidth()) / 2
                        && x < (Toolkit.getScreenWidth() + mBuyNowButton.getWidth()) / 2
                        && y > Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 2 + 70
                        && y < Toolkit.getScreenHeight() / 2 + mBuyNowButton.getHeight() * 3 + 70) {
                    mBuyNowButtonPressed = true;
                }
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 24:
            case 27:
                // A release sets the skip flag on the splash and these load-related states.
                if (type == 1) {
                    mSkipSplash = true;
                }
                break;
            case 20:
            case 21:
            case 22:
            case 25:
            case 26:
                mLicenseManager.pointerEventOccurred(x, y, type);
                break;
            case 23:
                // Cheat tap area: the top quarter of the screen, inside the middle two thirds; on
                // 480 x 800 that is 0 < y < 200 and 80 < x < 400.
                if (type == 1 && mCheatsEnabled) {
                    // cheat: tapping the top of the screen cycles through the tips of the current mode
                    if (Game.mGameEngine.mGameState == 3 && y > 0 && y < Toolkit.getScreenHeight() / 4
                            && x > Toolkit.getScreenWidth() / 6
                            && x < Toolkit.getScreenWidth() - Toolkit.getScreenWidth() / 6) {
                        tipNo++;
                        switch (mGameMode) {
                            case MODE_WATER:
                                if (tipNo >= waterTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(waterTipsTids[tipNo]);
                                break;
                            case MODE_AIR:
                                if (tipNo >= windTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(windTipsTids[tipNo]);
                                break;
                            case MODE_FIRE:
                                if (tipNo >= fireTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(fireTipsTids[tipNo]);
                                break;
                            case MODE_EARTH:
                                if (tipNo >= earthTipsTids.length) {
                                    tipNo = 0;
                                }
                                tipString = Toolkit.getText(earthTipsTids[tipNo]);
                                break;
                            default:
                                break;
                        }
                        tipArrayText = MenuObject.splitString(tipString, mTextFont,
                                Toolkit.getScreenWidth() - mTextFont.stringWidth("0"));
                    }
                }
                // Arrow hit areas reach 20 px before and 40 px past each arrow; an arrow at x 200
                // with width 40 responds for 180 < x < 280.
                if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION) {
                    if (GameEngine.showRelicScreen && type == 0) {
                        if (CustomMenuDrawUp && y > CustomMenuUpArrowY - UP_DOWN_ARROW_MARGIN_OFFSET && y
                                < CustomMenuUpArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getHeight()
                                && x > CustomMenuUpArrowX - UP_DOWN_ARROW_MARGIN_OFFSET && x
                                < CustomMenuUpArrowX + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getWidth()) {
                            animateMonkMaster = true;
                            // A press moves the text at once by CustomMenuTickSpeed;
                            // updateCustomMenuSection keeps scrolling while scrollDirection stays
                            // set.
                            CustomMenuContentActualDrawY += CustomMenuTickSpeed;
                            scrollDirection = 0;
                            CustomMenuDrawDown = true;
                        }
                        if (CustomMenuDrawDown && y > CustomMenuDownArrowY - UP_DOWN_ARROW_MARGIN_OFFSET && y
                                < CustomMenuDownArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2
                                + CustomMenuArrowDown.getHeight()
                                && x > CustomMenuDownArrowX - UP_DOWN_ARROW_MARGIN_OFFSET && x < CustomMenuDownArrowX
                                + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + CustomMenuArrowDown.getWidth()) {
                            animateMonkMaster = true;
                            CustomMenuContentActualDrawY -= CustomMenuTickSpeed;
                            scrollDirection = 1;
                            CustomMenuDrawUp = true;
                        }
                    }
                }
                // A release ends any scroll in progress. The timer restarts and scrollDirection -1 means
                // no arrow is held.
                if (type == 1) {
                    mScrollingTimer = 0;
                    scrollDirection = -1;
                }
                // The engine receives every pointer event during play.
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
                // Text states accept arrow presses only after the popup has opened.
                if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION && type == 0) {
                    if (CustomMenuDrawUp && y > CustomMenuUpArrowY - UP_DOWN_ARROW_MARGIN_OFFSET
                            && y < CustomMenuUpArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getHeight()
                            && x > CustomMenuUpArrowX - UP_DOWN_ARROW_MARGIN_OFFSET
                            && x < CustomMenuUpArrowX + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + customMenuArrowUp.getWidth()) {
                        animateMonkMaster = true;
                        CustomMenuContentActualDrawY += CustomMenuTickSpeed;
                        scrollDirection = 0;
                        CustomMenuDrawDown = true;
                    }
                    if (CustomMenuDrawDown && y > CustomMenuDownArrowY - UP_DOWN_ARROW_MARGIN_OFFSET && y
                            < CustomMenuDownArrowY + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + CustomMenuArrowDown.getHeight()
                            && x > CustomMenuDownArrowX - UP_DOWN_ARROW_MARGIN_OFFSET && x
                            < CustomMenuDownArrowX + UP_DOWN_ARROW_MARGIN_OFFSET * 2 + CustomMenuArrowDown.getWidth()) {
                        animateMonkMaster = true;
                        CustomMenuContentActualDrawY -= CustomMenuTickSpeed;
                        scrollDirection = 1;
                        CustomMenuDrawUp = true;
                    }
                }
                if (type == 1) {
                    mScrollingTimer = 0;
                    scrollDirection = -1;
                }
                break;
            case 43:
                // Premium screen: a press on the premium button or on the back button in the
                // bottom-right corner (2 px margin) sets the matching flag.
                if (type == 0) {
                    if (y > premiumY && y < premiumY + premiumButtonHeight && x > premiumX
                            && x < premiumX + premiumGetButton.getWidth()) {
                        getPremiunButtonPressed = true;
                    }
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
     * Always returns -1.
     */
    public int premiumLogicUpdate(int state) {
        return -1;
    }

    /**
     * Step 1 gives menus 4 and 5 their fonts; step 2 sets the music switch from the current
     * volume, item 0 in menu 2 and item 1 in menu 7.
     */
    @Override
    public void processMenu(int menuId, MenuObject menu, int step) {
        if (step != 0) {
            if (step == 1) {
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
            } else if (step == 2) {
                // Any non-zero volume counts as on.
                int musicOn;
                if (Toolkit.getMusicVolume() == 0) {
                    musicOn = 0;
                } else {
                    musicOn = 1;
                }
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

    /**
     * Main menu item 0 takes the license manager's label; other texts come from the text table,
     * with empty text returned as null.
     */
    @Override
    public String processText(int menuId, int textId, int itemId) {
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
     * Writes gamedata1 unless the license mode is 4: version byte 0, the four distances, six
     * power-ups, the earth, wind and fire unlocks, then the four played-already flags.
     */
    public void saveGame() {
        if (Toolkit.getLicenseManager().getLicenseMode() != 4) {
            DChocMIDlet.skipManualPause();
            DChocByteArray array = DChocByteArray.createByteArrayForWriting();
            array.writeByte(0);
            // Distances are written fire, earth, water, air, the order loadGame reads them.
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
            // Unlock flags are also written to gamedata4 by saveModeInfo, which loadModeInfo
            // reads.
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
     * Writes gamedata4 as version byte 0 and the earth, wind and fire unlocks, the order
     * loadModeInfo reads; skipped in license mode 4.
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
     * Writes gamedata3 with the scroll-popup flag; skipped in license mode 4.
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

    /**
     * Rebuilds license menus when a license state is showing, then always tells the engine.
     */
    @Override
    public void screenSizeChanged() {
        DChocMIDlet.skipManualPause();
        // Splash, title and the states 17, 18, 19, 24 and 27 need no rebuild here.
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
        // Loading stops all audio and forgets the current track; finishing resets the MIDlet
        // timer.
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

    /**
     * States 4, 5, 15 and 16 are kept out of history; every other state is stored.
     */
    @Override
    public boolean shouldStoreStateToHistory(int state) {
        switch (state){
            case 4:
            case 5:
            case 15:
            case 16:
                return false;

        }
        return true;
    }

    /**
     * Prepares for entering subState: ad margin, popup timer, scroll state, ads, per-state
     * resources, music and soft keys. mCurrentMenu and mCurrentState are set last, so code running
     * during this call still sees the previous ones.
     */
    @Override
    public void switchState(int previousSubState, int subState, MenuObject menu) {

         // The 60 px ad margin applies whenever ads are on, except in state 19.
         if (!addsDisabled && subState != 19){
           addMarginOffset=60;
       }
        else{
           addMarginOffset=0;

      }

        previousState = previousSubState;
        // Popups restart closed; state 12 starts at 598 so it opens within a few milliseconds.
        mTextBoxTimer=0;
        if (subState == 12)
            mTextBoxTimer=598;
       
        scrollDirection=-1;
       // Coming from the title (16) into the main menu restarts the interstitial ad.
       if (!addsDisabled &&    subState== 0&& previousState==16){
           DCMonk.adMarvelActivity.disableInterstitalAd();
           DCMonk.resetInterstitialAdTimer = true;
           DCMonk.adMarvelActivity.enableInterstitalAd("YOUR_AD_ZONE_ID");
          }

        switch (subState){
            case 0:
            case 33:
                mAdsCanDisplay = true;

                mDemoTimerEnabled = false;  // reset demo mode
                // Restores the play selection saved by event 44.
                if(mSelectedPlayItem != -1){
                                    menu.setSelectedItem(mSelectedPlayItem);
                                    mSelectedPlayItem = -1;
                }
                break;
            // The demo timer runs only during play.
            case 23:              
                    mAdsCanDisplay = true;
                    mDemoTimerEnabled = true;  // reset demo mode
                
                break;

            case 2:
            case 7:
                // Entering settings reloads the sound screen's text when it exists.
                if(subState == 2 && sndCustomScrn != null){
                    sndCustomScrn.loadText();
                }
                mDemoTimerEnabled = false;
                break;
             case 34:
                 if(!REMOVE_SECRET_POWERUPS){
                    if(secretMenu == null){
                           secretMenu = new SecretsMenu();
                    }
                    secretMenu.load(this.mSelectionFont, this.mTitleFont,this.mTextFont);
                 }
                 break;
            case 31:
                    // Reaching state 31 flags the application for exit.
                    DChocMIDlet.getInstance().m_exitApplication = true;                
                break;
            case 35:

                if (sndCustomScrn == null){
                    sndCustomScrn= new SoundCustomScreen();
                }
                sndCustomScrn.load(mTextFont,mTitleFont);


                break;
        }

        // Leaving settings (state 2) saves the language.
        if(previousSubState == 2){
            saveSettings();
        }

        mPreviousState = previousSubState;
 
        // The game state's music is chosen by the events that start play.
        if (subState != 23)
        {
           updateMusic(subState);            
        }

        // Menu selections are cleared; the main menu gets soft key 6, state 5 none, state 7 keeps
        // its keys and the rest get soft key 5.
        if(subState == 0 || subState == 2 || subState == 5 || subState == 11 || subState == 1
                || subState == 7 || subState == 14){              
            menu.mSelectedIndex  = -1;
            if(subState == 0){
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(6, 3);
            }
           
            else if(subState == 5){
                Toolkit.removeAllSoftKeys();
            }

            else if(subState != 7){
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(5,0);
            }
        }

        mCurrentMenu = menu;

        mCurrentState = subState;
    }

    /**
     * Touch events reach the engine only during play.
     */
    @Override
    public void touchEventOccurred(int subState, int[][] pairs, int[] controlCodes) {
        switch(subState){
            case 23:
                mGameEngine.touchEventOccurred(pairs,controlCodes);
                break;
          
        }
    }

    /**
     * Unlocks all modes in memory only; nothing is saved here.
     */
    public void unLockAllModes(){
          earthModeUnlocked = true;
        fireModeUnlocked = true;
        windModeUnlocked = true;
    }
      
    /**
     * Garbage-collects before and after; leaving the secret menu releases its cheats.
     */
    @Override
    public void unloadState(int subState, int direction) {
        System.gc();
        Runtime.getRuntime().gc();
        switch (subState){
           
            case 34:
                secretMenu.releaseCheats();
                break;
           
        }

        System.gc();
        Runtime.getRuntime().gc();

    }

    /**
     * Group 2 frees engine resources; group 0 frees menu resources plus the splash, title splash
     * and logo sprites.
     */
    @Override
    public void unloadStateGroup(int group, int state) {
        System.gc();
        Runtime.getRuntime().gc();
       
        switch(group){
           // Group 2 releases game engine resources. Group 0 releases menu and title
           // sprites, and nulls them so a repeated unload skips them.
           case 2:
               
                    mGameEngine.freeResources();
                break;
            case 0:
                freeMenuResources();
                if(mDChocLogo != null){
                   mDChocLogo.freeResources();
                    mDChocLogo = null;
                    
                }
                if(mTitleSplash != null){
                    mTitleSplash.freeResources();
                    mTitleSplash = null;

                }
                if(mGameTitle != null){
                    mGameTitle.freeResources();
                    mGameTitle = null;

                }

                break;
        }

        System.gc();
        Runtime.getRuntime().gc();
    }
    /**
     * Advances the popup timer up to its end and, once more than 20 ms have built up, scrolls by
     * whole pixels at one text line per 300 ms. With 25 ms saved and a 20 px font, 25 * 20 / 300 =
     * 1 px is scrolled and 300 * 1 / 20 = 15 ms used, leaving 10 ms. Returns -1.
     */
    public int updateCustomMenuSection(int delta)
        {
        CustomMenuUpdateTimer +=delta;
        mTextBoxTimer+=delta;
        // The timer never exceeds the full-open value, so equality checks elsewhere hold.
        if (mTextBoxTimer>=TEXT_BOX_APPEAR_DURATION)
        mTextBoxTimer=TEXT_BOX_APPEAR_DURATION;
        // scroll at most every 20 ms, one text line per 300 ms
        if (CustomMenuUpdateTimer>20)
        {
            // scrollDirection is -1 after every switchState, so nothing scrolls until it is set. 0 raises
            // the draw Y and 1 lowers it.
            if (scrollDirection==0)
            {
                // Direction 0 raises the text's y, moving towards the start.
                mScrollingTimer+=delta;
                int scrollBy=(mScrollingTimer*mTextFont.getHeight())/300;
                mScrollingTimer-=((300*scrollBy)/mTextFont.getHeight());
                
                    // The monk animates while text scrolls.
                    if (!REMOVE_MASTER_MONK){
                        monkMaster.logicUpdate(m_deltaTime);
                        if (monkMaster.isFinishedAnimation())
                            monkMaster.setAnimationFrame(0);
                    }
                    CustomMenuContentActualDrawY+=scrollBy;
                    // Scrolling stops at the starting position, the up arrow is hidden and the
                    // monk stops.
                    if (CustomMenuContentActualDrawY>(CustomMenuContentDrawY+mTextFont.getHeight()))
                    {
                        if (!REMOVE_MASTER_MONK){
                        monkMaster.setAnimationFrame(0);
                        animateMonkMaster=false;
                        monkanimatingLoop=0;}
                          CustomMenuContentActualDrawY=(CustomMenuContentDrawY+mTextFont.getHeight());
                        CustomMenuDrawUp=false;
                    }
            }
            else if (scrollDirection==1)
            {
                // Direction 1 moves the text towards its end.
                mScrollingTimer+=delta;
                int scrollBy=(mScrollingTimer*mTextFont.getHeight())/300;
                mScrollingTimer-=((300*scrollBy)/mTextFont.getHeight());
                if (!REMOVE_MASTER_MONK){
                    monkMaster.logicUpdate(m_deltaTime);
                    if (monkMaster.isFinishedAnimation())
                        monkMaster.setAnimationFrame(0);
                }
                        // Once the last line is inside the area, the down arrow hides and the
                        // method returns before CustomMenuUpdateTimer is reset, so the check
                        // repeats every frame while the direction stays set.
                        if(CustomMenuLastStrY <= CustomMenuContentDrawY +CustomMenuContentDrawHeight )//i.e. last string falls in drawable region
                       {
                            if (!REMOVE_MASTER_MONK){
                             monkMaster.setAnimationFrame(0);
                             animateMonkMaster=false;
                             monkanimatingLoop=0; 
                            }
                            CustomMenuDrawDown=false;
                           return -1;
                        }
                    // Moves the text up by the computed pixels.
                    CustomMenuContentActualDrawY-=scrollBy;
                
            }
                // Reset only after a scroll step has run.
                CustomMenuUpdateTimer=0;
        }
 
       
         // Shows the down arrow again when both arrows are hidden but the text still extends past
         // the area.
         if (!CustomMenuDrawUp && !CustomMenuDrawDown
                 && CustomMenuLastStrY > CustomMenuContentDrawY +CustomMenuContentDrawHeight )//i.e. last string is still below the drawable region
           {
                 CustomMenuDrawDown=true;
           }
        
         
    return -1;
        }

    @Override
    public void updateLoadingScreenTransition(int delta, int width, int height, int subState) {
         
    }

    @Override
    public void updateStateTransition(int delta, int width, int height, int subState, MenuObject menu) {

    }

    /**
     * Installs soft keys for a popup state once it has opened; states 1, 2, 12 and 14 get soft key
     * 5, state 5 none, state 7 soft key 13, and states 3, 8, 9 and 13 get soft keys 2 and 7.
     */
    public void updateSoftKeys(int currentState){
        switch(currentState){
   
            case 1:
            case 2:
            case 14:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(5,0);
                break;
            case 5:
                Toolkit.removeAllSoftKeys();
                break;
           case 7:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(13, 1);
                break;
            case 3:
           case 8:
            case 9:
            case 13:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(2,0);
                Toolkit.setSoftKey(7,0);
                break;
            case 12:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(5,0);
                break;

        }
    }
}
