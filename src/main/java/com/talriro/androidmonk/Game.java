package com.talriro.androidmonk;

/**
 * Most state lives in static fields, so it outlives any one Game instance and is seen by every
 * instance.
 */
public class Game implements FlowHandler {
    public static final String TAG = "Game";
    private static final int EXIT_GAME_COLOR = 0x00000000;
    /**
     * Each name keys its own record store. Renaming one leaves data already saved under the old
     * name unreachable from here.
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
    static int APILevel;
    static int RAMSIZE;
    static String ModelName;
    /**
     * A compile-time constant. Its value is inlined wherever it is read, so changing it needs a
     * rebuild and cannot happen at runtime.
     */
    private static final boolean USE_VOLUME_SLIDERS = false;
    private static final boolean SHOW_STARTUP_SPLASH_SEQUENCE = true;

    private static final int LOADING_SCREEN_BG_COLOR = 0x00000000;
    public static SpriteObject loadingAnim;
    /**
     * Stays null until assigned. Code that draws the loading text has to cope with that.
     */
    public static MenuObject mLoadingScreenText = null;
    public static boolean drawLoadingTips;


    /**
     * Mode ids are the consecutive values 0 to 3, with no gaps.
     */
    public static final int MODE_WATER = 0;
    public static final int MODE_AIR = 1;
    public static final int MODE_FIRE = 2;
    public static final int MODE_EARTH = 3;
    /**
     * Starts at 0, which is MODE_WATER.
     */
    public static int mGameMode = 0;
    public static int mPreviousState = 0;
    public static int mCurrentState;
    public static int previousState;
    private static final int TRANSITION_FADE_DURATION = 200;
    private static final int CHEAT_BOX_DURATION = 2000;
    public static final int TEXT_BOX_APPEAR_DURATION = 600;
    /**
     * Starts at 0.
     */
    public static int mTextBoxTimer = 0;
    public static boolean showIntro;//Set this variable to false or true to show/remove the game intro
    public static boolean showTutorial;//Set this variable to false or true to show/remove the game tutorial
    public static boolean firstTimeGamePlaying;
    public static boolean saveTutorials;
    public static boolean saveModeInfos;

    public static boolean firstTimeScrollAppearing;

    /**
     * A static boolean defaults to false, so this field starts equal to the three explicitly
     * initialised ones below.
     */
    public static boolean waterModePlayedAlready;
    public static boolean windModePlayedAlready = false;
    public static boolean earthModePlayedAlready = false;
    public static boolean fireModePlayedAlready = false;
    public static boolean windModeUnlocked;
    public static boolean fireModeUnlocked;
    public static boolean earthModeUnlocked;
    public static int lastWaterDistanceTravelled;
    public static int lastAirDistanceTravelled;
    public static int lastFireDistanceTravelled;
    public static int lastEarthDistanceTravelled;
    /**
     * Only the reference is final. The array's elements can still be written at runtime.
     */
    private static final int[] CHEAT_CODE = {14, 10, 9, 14, 10, 15};
    public static boolean mCheatsEnabled;


    public static int m_deltaTime;

    static String[] customMenuTextArray;
    static String[] customMenuTextArray1;
    static String[] customMenuTextArray2;
    static String[] customMenuTextArray3;
    static String[] customMenuTextArray4;
    static String[] customMenuTextArray5;
    static String[] strArray;
    static String[] strArrayList;
    static String[] strArrayMem;
    static String[] tipArrayText;
    public static String[] unLockStr;
    /**
     * Sits apart from the positive CUSTOM_STATE values below. Any new custom state needs a value
     * not already taken, including this -1.
     */
    private static final int CUSTOM_STATE_ABOUT = -1;

    public static int LineY = 0;
    public static int GTGHeight = 0;

    public static String UnLockText;
    public static String bestScoreText;

    /////////// custom menu related

    static String CustomMenuLastString = "";
    static SpriteObject customMenuArrowUp;
    static SpriteObject CustomMenuArrowDown;
    static int CustomMenuUpArrowX;
    static int CustomMenuUpArrowY;
    static int CustomMenuDownArrowX;
    static int CustomMenuDownArrowY;
    static int CustomMenuContentDrawX;
    static int CustomMenuContentDrawY;
    static int CustomMenuContentDrawHeight;
    static int CustomMenuContentDrawWidth;
    static int CustomMenuContentActualDrawX;
    static int CustomMenuContentActualDrawY;
    static int CustomMenuContentActualDrawHeight;
    static int CustomMenuContentActualDrawWidth;
    static boolean CustomMenuDrawUp = false;
    static boolean CustomMenuDrawDown = false;
    static int CustomMenuLastStrY;
    static int customMenuHeaderX;
    static int customMenuHeaderY;
    static int customMenuTextBoxWidth;
    static int customMenuTextBoxHeight;
    static int customMenuTextBoxX;
    static int customMenuTextBoxY;
    /**
     * Instance fields, unlike most of this class. They start fresh with each Game object, while
     * the statics are shared by all of them.
     */
    int CustomMenuUpdateTimer;
    int CustomMenuTickSpeed;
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

    static boolean animateMonkMaster;
    static int monkanimatingLoop;
    public static SpriteObject monkMaster;
    public static SpriteObject monkMasterBG;

    public static int mainMenuNoAdsX;
    public static int mainMenuNoAdsY;
    static SpriteObject noAdsButton;
    static SpriteObject noAdsButtonAnim;
    static boolean noAdsButtonPressed = false;
    static int noAdsX;
    static int noAdsY;
    public static int mainMenuGMGX;
    public static int mainMenuGMGY;
    public static int mainMenuGTGX;
    public static int mainMenuGTGY;
    public static int mainMenuInformationX;
    public static int mainMenuInformationY;
    public static int mainMenuPlayX;
    public static int mainMenuPlayY;
    public static int mainMenuSecretX;
    public static int mainMenuSecretY;
    public static int mainMenuSettingsX;
    public static int mainMenuSettingsY;
    public static int itemsGapInMenu;
    public static int maxItemsInMenu;
    public static int addMarginOffset;
    public static boolean addsDisabled;
    public static boolean mAdsCanDisplay;
    public static boolean isPlayMenu;
    public static boolean isPauseMenuButtonPressed;
    public static boolean retryInPause;
    public static int patchX;
    public static int patchY;
    public static int patchWidth;
    public static int patchHeight;
    public static SpriteObject lockIcon;
    public static SpriteObject mClickAnm;
    public static SpriteObject spriteTextBoxBg;
    public static SecretsMenu secretMenu;
    public static SoundCustomScreen sndCustomScrn;

    /**
     * Starts at -1, outside the range of any non-negative value.
     */
    public static int mainMenuEventReturn = -1;
    static SpriteObject mBuyNowButton;
    static SpriteObject mBuyNowButtonAnim;
    static boolean mBuyNowButtonPressed;
    //////////
    public static boolean mModePurchasedSuccessfully = false;
    public static ImageFont mTextFont; //This is used for ingame text.
    private static ImageFont mTitleFont; //This is used in game title on splash screen.
    public static GameEngine mGameEngine;

    public static int mGameState;
    private static int GO_TO_MAIN_MENU_FROM_ABOUT = 77;

    private static boolean goBackInstructionMenu;
    private static boolean goBackMainMenu;
    private static boolean gotoPlayScreen;
    private static boolean gotoRelicUnlockScreen;

    public static boolean powerUpBirdUnLoked;
    public static boolean powerUpDragonUnLocked;
    public static boolean powerUpMagicUnLoked;
    public static boolean powerUpSpiritualMonkUnLocked;
    public static boolean powerUpSuperMonkUnLocked;
    public static boolean powerUpVortexUnLocked;
    public static SpriteObject relicBGEffect;
    public static SpriteObject relicSprite;


    int tipNo;
    String tipString;
    String[] tips;
    int[] waterTipsTids;
    int[] windTipsTids;
    int[] earthTipsTids;
    int[] fireTipsTids;
    boolean loadedTips;
    boolean loadedTitleScreens;
    int loadingCount;
    /**
     * With CUSTOM_STATE_ABOUT these are -1 and 1 to 6. The value 0 is not used by any of them.
     */
    private static final int CUSTOM_STATE_HOW_TO_PLAY = 1;
    private static final int CUSTOM_STATE_CONTROL = 2;
    private static final int CUSTOM_STATE_SECRETS = 3;
    private static final int CUSTOM_STATE_INITIAL_INTRO = 4;
    private static final int CUSTOM_STATE_RELIC_UNLOCK = 5;
    private static final int CUSTOM_STATE_APPRECIATION = 6;
    int instructionState;
    int titleHeight;
    private boolean mPauseEventScheduled;
    private boolean isBackKeyPressedInPause;

    public static boolean mGMGBrowserStarted = false;
    private boolean mGMGVisited;

    private ApplicationControl mApplicationControl;
    int keyType;
    /*
     * Scrolling Functionality
     */
    int UP_DOWN_ARROW_MARGIN_OFFSET = 0;
    /**
     * Holds 0 until set, like the other instance counters in this class.
     */
    private int mScrollingTimer;
    private boolean mDemoTimerEnabled;
    private boolean mSkipSplash;
    private static int relicX;
    private static int relicY;

    static String GMGLink = "https://market.android.com/search?q=example+games&c=apps&price=0";
    static String aZLLink = "https://market.android.com/details?id=com.example";
    private int[] mCheatCodeInputBuffer;
    private int mCheatCodeInputBufferIndex;
    private boolean mGoToPremium;
    private static final int LANGUAGE_UNDEFINED = -1;
    /**
     * Has no initializer, so it holds 0, not LANGUAGE_UNDEFINED, until something assigns it.
     */
    private int mSelectedLanguage;
    /**
     * A compile-time constant, so like the flags above it cannot change without a rebuild.
     */
    private static final boolean SAVING_SETTINGS_REQUIRED = true;
    public static int monkMasterX, monkMasterY;
    public static int yingYangX, yingYangY, textBackGrndY;
    /**
     * The utility object of ApplicationControl used to implement the
     * score share throughout the application.
     */
    private IHighScore mHighScore;
    private boolean mHighScoreManagerAppStarted;
    private boolean mControllerAppStarted;
    private boolean mControllerActivated;
    private boolean mLicenseManagerAppStarted;
    private boolean mLicenseManagerActivated;
    private ILicenseManager mLicenseManager;
    private IController mController;
    private boolean mEnableTellAFriend;
    private boolean mEnableGetMoreGames;
    private boolean mFreeTrialMode;
    private int mSelectedPlayItem;
    /**
     * Blank finals: every constructor must assign this exactly once, or the class fails to
     * compile. The same applies to GO_TO_PREMIUM_SCREEN below.
     */
    private final int GO_TO_MAIN_MENU;
    private final int GO_TO_PREMIUM_SCREEN;
    public static boolean resumeMusic;

    private int mLogoCounter;
    private SpriteObject mDChocLogo;
    private SpriteObject mTitleSplash;
    private String[] mTitleText;
    private SpriteObject mGameTitle;
    private MenuObject mCurrentMenu;
    private ImageFont mSelectionFont;
    private ImageFont mSimpleFont;
    private ImageFont mMenuBlinkFont;

    SpriteObject playIcon;
    SpriteObject playIconLayer;
    SpriteObject secretIcon;
    SpriteObject settingsIcon;
    SpriteObject informationIcon;
    SpriteObject exitIcon;
    SpriteObject GMGIcon;
    SpriteObject GTGIcon;
    SpriteObject main_menu_alignment;
    String GetTheGameText;
    int mainMenuItemsY;

    private boolean mMenuResourcesLoaded;
    private SpriteObject mMenuBg;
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
     * Unlike the final flags above, these feature switches are plain statics. They can be
     * reassigned at runtime, and code sees whatever value they hold when it reads them.
     */
    public static boolean PLAY_MUSIC_AND_EFFECTS_SIMULTANEOUSLY = true;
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
     * Starts at -1, outside the range of any non-negative index.
     */
    public static int mCurrentMusic = -1;

    private MenuObject mCheatBox;
    private int mCheatBoxTimer;

    /**
     * Holds 0 until assigned. cheatPressCount also starts at 0.
     */
    int MAX_TIMES_TO_ENABLE_CHEAT;
    int cheatPressCount;

}
