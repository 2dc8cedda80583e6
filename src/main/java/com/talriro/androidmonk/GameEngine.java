package com.talriro.androidmonk;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameEngine {
   private static final int TEXT_BOX_APPEAR_DURATION = 600;
   public static final int EVENT_NONE = 0;
   public static final int EVENT_PAUSED = 1;
   public static final int EVENT_COMPLETED = 2;
   public static final int EVENT_EXIT_GAME = 3;
   /**
    * smGameState starts at -1, the same value as GS_NONE.
    */
   private static final int GS_NONE = -1;
   private static final int GS_GAME = 0;
   public static final int GS_RETRY = 1;
   public static final int GS_LEVEL_COMPLETED = 2;
   public static final int GS_CONFIRMATION_STATE = 3;
   private static final int AI_THINK_DURATION = 200;
   /**
    * Each key mask is its own bit, so several held keys can share one int and be tested with &.
    */
   public static final int KEY_LEFT_MASK = 1;
   public static final int KEY_RIGHT_MASK = 2;
   public static final int KEY_UP_MASK = 4;
   public static final int KEY_DOWN_MASK = 8;
   public static final int KEY_ACTION_MASK = 16;
   /**
    * These codes continue after EVENT_EXIT_GAME (3), so they never share a value with the EVENT_
    * constants.
    */
   public static final int SAVE_GAME = 4;
   public static final int GO_TO_SECRET = 5;
   public static final int GO_TO_CUSTOM_RETRY = 6;
   public static final int SHOW_RELIC_SCREEN = 7;
   public static final int GO_TO_IPHONE_PREMIUM_SCREEN = 8;
   public static final int POPUP_TYPE_DEFAULT = 0;
   public static final int POPUP_TYPE_TUTORIAL = 1;
   public static final int POPUP_TYPE_SUMMARY = 2;
   public static final int POPUP_TYPE_ACHIEVEMENT = 3;
   public static final int POPUP_TYPE_PATH_MAP = 4;
   StringBuffer hudScrollString = new StringBuffer();
   int boosterFinishTimer;
   private int fontHeight;
   int mGap;
   Graphics mDupGraphic;
   public static int mDupDeltaTime;
   private int mScrollX;
   private int mScrollY;
   private int mCollectableCollBoxY;
   private int mCollectableCollBoxHeight;
   private int mCollectableCollBoxWidth;
   private int mCollectableCollBoxX;
   private final int[] mPaddlePos = new int[2];
   private int mPaddleDirectionAI;
   private int mTimerAI;
   private int mMinimumValue;
   private int mMaxValue;
   private int mPlayAreaSize;
   private int mKeys;
   private int yesPosX;
   private int yesposY;
   private MenuObject mTextBox;
   public int mTextBoxTimer;
   private boolean mUpdateBackground;
   private boolean mUpdateSoftKeys;
   private String mPlayerScoreText;
   private String mAIScoreText;
   private String mGameStartText;
   private int mUpdateTimer;
   private int mNextGameState;
   private int mBallX;
   private int mBallY;
   private int mBallDirectionX;
   private int mBallDirectionY;
   private int popUpBoxWidth;
   private int popUpBoxHeight;
   private int popUpBoxX;
   private int popUpBoxY;
   public int mPressedSK = -1;
   private String[] scrollTutorial;
   String[] jumpTutorial;
   public boolean showScrollsTutorial;
   public boolean showJumpTutorial;
   SpriteObject hudScroll;
   SpriteObject pauseIcon;
   public int pauseIconX;
   public int pauseIconY;
   public int backGndX;
   public int backGndY;
   int scoreX;
   int scoreY;
   String bestScore;
   int previousBestScore;
   String newHighScore;
   public int tornadoGenTimer = 0;
   public int scrollTimer = 0;
   public boolean blinkText;
   int blinkTim = 3000;
   public static String press5Text;
   private SpriteObject mHUDNumbers;
   public static SpriteObject[] mHUDHighLightNum = new SpriteObject[9];
   int hudNumberWidth;
   private boolean mIsScrollingDown;
   public int[] mLevelheightStages;
   String distanceScore;
   String bestDistancestr;
   public static int bannerX;
   public static int bannerY;
   public int bannerTimer;
   public boolean showHighScoreBanner;
   boolean showNewHighScore;
   Animation mHighScoreBanner;
   public static int unlockDisplayTimer;
   public static int unlockPowerUpDisplayTimer;
   static boolean hideScrollCollectedHud;
   public static boolean drawMore;
   public static boolean newModeUnlocked;
   public static boolean newPowerUnlocked;
   public static boolean drawExclamation;
   public static boolean drawPowerUnlock;
   public static boolean drawModeUnlock;
   public static int distanceTravelled;
   String travelledDistancestr;
   public static int dummyenvY;
   public static int initialDist;
   public static int finalDIstance;
   public static int presentDistanceY;
   public boolean showScrollCount;
   String lastTravelled;
   String scrollsAchievedstr;
   public static int mNoOfScrollAcheived;
   String srollsCollected;
   SpriteObject resultAnm;
   public int mLevelHeight;
   public int mLevelWidth;
   boolean okCilcked;
   int resultOkX;
   int resultOkY;
   public static boolean okPressed;
   String resultHeader;
   String[] relicText;
   public int mGameState;
   public boolean mRemoveElement;
   /**
    * These vectors are static, so every GameEngine instance shares the same lists. Their contents
    * outlive the instance until something clears them.
    */
   public static Vector hurdleObjectVector = new Vector<>();
   public static Vector movingObjectVector = new Vector<>();
   public static Vector specialVector = new Vector<>();
   public static boolean pushPlayerDown;
   public static int reduceSpeedAmount;
   public static String loadingSTepStr = "";
   public static boolean isPanicNear;
   public int mCameraX;
   public int mCameraY;
   public static int countOfConvertToScroll;
   static Monk player;
   static int mStepsToPlayer;
   public static int[][][] mElementsPattern;
   public static int[][] mThemeDifficulty;
   public static int scrollPosX;
   public static int scrollPosY;
   public static int scrollType;
   public static boolean playerSlides = false;
   public static int blinkTimer = 0;
   public static int blinkInterval = 0;
   public static int playerDisplacement = 0;
   public static int displacementTimer = 0;
   public static int distanceIncrementTimer = 0;
   public static int dupDistance = 0;
   public static int distanceY;
   public static int displacement = 0;
   public static boolean movePanicCloseToPC;
   public static boolean dontDrawFire;
   /**
    * Starts at -1, matching GS_NONE, and is static, so it is shared by all instances.
    */
   public static int smGameState = -1;
   private static final int MIN_UPDATE_TIME = 16;
   private static final int MAX_UPDATE_TIME = 333;
   private static final int FIXED_ACCURACY = 16;
   private static final int PADDLE_HEIGHT = 19660;
   private static final int PADDLE_DISTANCE_FROM_EDGE = 6553;
   private static Random mRandomGenerator;
   public static boolean mCheatsEnabled = true;
   public ImageFont textImageFont;
   public ImageFont titleBarImageFont;
   public ImageFont selectionImageFont;
   public int[][] powerUpPatterns;
   int obstaclePatternCounter;
   public int[][] ObstaclesPattern;
   int obstacleDirection;
   public SpriteObject spriteTextBoxBg;
   public static int mBlockOffset;
   int hudScrollX;
   int hudScrollY;
   public int generateCounter;
   public int envRonX;
   public int envRonY;
   public static int mBackGndBlockHeight;
   public static int mBackGndBlockWidth;
   public static int mBuildingTimer = 0;
   public static int mViewPortWidth;
   public static int mViewPortHeight;
   public static int mViewPortX;
   public static int mViewPortY;
   public int initialEnvRonY;
   public static boolean envrnDeath;
   public static int mActualRightWallWidth;
   public static int mActualLeftWallWidth;
   public static int mActualCameraY;
   public static int playerY;
   public static int dummyEnvRonY;
   public static int playerTargetY;
   public static int dummyHeight;
   public static boolean mGameOver;
   public static boolean showResultScreen;
   public static boolean showGameOverScreen;
   public static boolean showSecretMenu;
   public static boolean showRelicScreen;
   SpriteObject[] okIcon = new SpriteObject[2];
   public static boolean dontDrawGameScreen;
   public static int stage;
   SpriteObject[] walls = new SpriteObject[4];
   SpriteObject[] breakingWalls = new SpriteObject[4];
   SpriteObject mEarthWallBreaking;
   boolean drawBreakBlock;
   boolean changeBlock;
   boolean dontDrawLeft;
   boolean dontDrawRight;
   int LeftCollisionCount;
   int rightCollisionCount;
   public static int leftBreakBlockY;
   public static int rightBreakBlockY;
   public static boolean leftSideWallBreaking;
   public static boolean rightSideWallBreaking;
   public static boolean doLeftLogicUpdate;
   public static boolean doRightLogicUpdate;
   public static boolean dontAnimateObjects;
   public static boolean savedGameAtResult;
   public static boolean showAllGameOverScreens;
   public static boolean savedGameAlready;
   public static boolean dontHurtPlayer;
   public static boolean BigBirdUnLocked;
   public static boolean DragonUnLocked;
   public static boolean SpiritualUnLocked;
   public static boolean MagicUnLocked;
   public static boolean VortexUnLocked;
   public static boolean SuperMonkUnLocked;
   public static boolean showDragonScrollUnlocked;
   public static int totalScrollsCollected;
   public static boolean activatePowerUp;
   public static boolean mActiveBigBird;
   public static boolean mActiveDragon;
   public static boolean mActiveSpiritual;
   public static boolean mActiveScrollAttractor;
   public static boolean mActiveVortex;
   public static boolean mActiveConverter;
   public static boolean mActiveBomb;
   public static boolean mActiveSuperMonk;
   public static boolean mActiveSHEILD;
   public static boolean mActiveFreeze;
   public static boolean mActiveBoosters;
   public static boolean mActiveRush;
   public static boolean mActiveGrabPlayer;
   public static boolean mActiveRunningShoe;
   public static boolean mActiveDragonSpecialEffect;
   public static boolean mActiveArcade;
   public static int aligatorX;
   public static int autoPowerUpDistance;
   public static boolean drawSignAligator;
   Animation mExclamation;
   Animation barrelEffects;
   Animation relicSprite;
   Animation dragonSprite;
   public static boolean playerCollidedWithVortex;
   public static int aligatorY;
   public static boolean dontGenerateMovingObject;
   public static boolean dontGenerateScrolls;
   public static boolean enableTransitionEffect;
   public static int reducePlayerSpeed = 0;
   public static int gameTimer = 0;
   public static int riseTimer = 0;
   public static int playerDamage;
   public static int mEarlierDamage;
   public static int prevDamage;
   int powerUpIconHeight;
   int noOfPlatform = 2;
   SpriteObject[] backGndLayers = new SpriteObject[3];
   SpriteObject[] backGndExtraLayers = new SpriteObject[3];
   SpriteObject envrnEffects = null;
   SpriteObject envrnBackEffects = null;
   SpriteObject backGndStaticLayer = null;
   public SpriteObject rainEffectSpr;
   int backGrndLayer1Y, backGrndLayer2Y;
   int bg1LayerWidth;
   int bg2LayerWidth;
   int bg3LayerWidth;
   Animation[] movingSprite = new Animation[3];
   Animation[] scrollSprite = new Animation[2];
   Animation[] dragonScrollSprite = new Animation[2];
   Animation[] playerVortexSprite = new Animation[2];
   Animation[] frogSprite = new Animation[5];
   Animation[] flockBirdSprite = new Animation[4];
   Animation[] vortexSprite = new Animation[3];
   Animation[] mHurdle_1 = new Animation[3];
   Animation[] mHurdle_2 = new Animation[3];
   Animation[] mHurdle_3 = new Animation[3];
   Animation[] mHurdle_4 = new Animation[3];
   Animation[] mHurdle_5 = new Animation[3];
   Animation[] mHurdle_6 = new Animation[3];
   Animation[] mHurdle_7 = new Animation[3];
   Animation[] mHurdle_8 = new Animation[3];
   Animation[] mHurdle_9 = new Animation[3];
   Animation[] mHurdle_10 = new Animation[3];
   Animation[] mHurdle_11 = new Animation[3];
   Animation[] mHurdle_12 = new Animation[3];
   Animation[] mHurdle_13 = new Animation[3];
   Animation[] mHurdle_14 = new Animation[3];
   Animation[] mScroll_1 = new Animation[2];
   Animation[] SpiderSprite = new Animation[3];
   Animation[] mExplosiveBarrelsSprite = new Animation[2];
   Animation[] mFiringBallSprite = new Animation[2];
   Animation[] mRollingStoneSprite = new Animation[2];
   Animation[] mRollingIceBallSprite = new Animation[2];
   Animation mChineseRope;
   Animation[] mTatamiSprite = new Animation[2];
   Animation[] fireSprite = new Animation[3];
   Animation[] aligatorSprite = new Animation[2];
   Animation[] piranhaSprite = new Animation[5];
   Animation[] arcaneSprite = new Animation[2];
   Animation[] mChinesePlant = new Animation[2];
   Animation[] mChameleon = new Animation[4];
   Animation[] Squirel = new Animation[3];
   Animation tornadoSprite;
   SpriteObject scrollToPowerUp;
   Animation[] mSpring = new Animation[4];
   Animation[] mFireSprout = new Animation[2];
   Animation[] mAirSprout = new Animation[2];
   Animation[] mWaterSprout = new Animation[4];
   Animation[] mBeeHive = new Animation[4];
   Animation[] mlightning = new Animation[2];
   Animation[] mEarthSpike = new Animation[2];
   Animation[] mFallingDebris = new Animation[8];
   Animation mPowerUpFreeze;
   Animation mSHEILDSprite;
   Animation mBoosterSprite;
   int dupTimer;
   public static boolean playPanicMusic;
   boolean loadedSndAlready;
   int MAX_TIMES_TO_ENABLE_POWERUP = 2;
   boolean generateTransientPower;
   int MAX_TIMES_TO_ENABLE_CHEAT_DISTANCE = 2;
   Animation[] mPowerUpBirdBig = new Animation[2];
   Animation[] mPowerUpRunningShoe = new Animation[2];
   Animation[] mPowerUpRush = new Animation[2];
   Animation[] mPowerUpVortex = new Animation[2];
   Animation[] mPowerUpAttractor = new Animation[2];
   Animation[] mPowerUpConverter = new Animation[2];
   Animation[] mPowerUpBomb = new Animation[2];
   Animation[] mPowerUpDragon = new Animation[2];
   Animation[] mPowerUpSuperMonk = new Animation[2];
   Animation[] mPowerUpArcane = new Animation[2];
   Animation[] specialEffects = new Animation[60];
   Animation[] mChineseLantern = new Animation[2];
   int[] powerUpAcheivedArray = new int[6];
   public int[][] transientUnlockArray;
   int transientID = -1;
   int normalPowerUpIndex = -1;
   int transientPowerUpIndex = -1;
   int powerUpIndex;
   int cheatPowerPressCount = 0;
   int powerUpAcheivedCount = 0;
   int lastPowerUp = -1;
   public static boolean removeVortex;
   int powerId;
   public boolean shakeCamera;
   public int cameraShakeTimer = 0;
   public static int countTOShakeCamera = 0;
   private int cameraAmount = 2;
   private boolean decrementSet = true;
   private boolean incrementSet = true;
   public boolean slowDownChasingFire;
   public int slowDownTimer;
   public static int bonusDistance;
   public static boolean generatedIntialPowerUp;
   public static int waterLevelStart;
   int MAX_TIMES_TO_ENABLE_NO_HURT = 2;
   int cheatNoHurtPressCount = 0;
   public int movingObjectGenTimer = 0;
   public int aligatorGenTimer = 0;
   public int frogGenTimer = 0;
   public int flockGenTimer = 0;
   int cheatCheatDistancePressCount = 0;
   public boolean updateGameSoftKey = false;
   /**
    * Read once per instance, while fields are initialised before the constructor body runs.
    */
   public final int screenWidth = Toolkit.getScreenWidth();
   public final int screenHeight = Toolkit.getScreenHeight();
   int delaytime = 701;
   StringBuffer initialDistance = new StringBuffer();
   StringBuffer distanceTravelledStr = new StringBuffer();
   StringBuffer scrollsAcheived = new StringBuffer();
   StringBuffer distString = new StringBuffer();
   SpriteObject leftBreakingObj = null;
   SpriteObject rightBreakingObj = null;
   boolean relicReleasedAlready;

   /**
    * Keeps just the three fonts. screenWidth and screenHeight are final fields read once when the
    * object is built, so they do not follow later screen size changes.
    */
   public GameEngine(ImageFont titleBarImageFont_IN, ImageFont textImageFont_IN, ImageFont selectionImageFont_IN) {
      this.textImageFont = textImageFont_IN;
      this.titleBarImageFont = titleBarImageFont_IN;
      this.selectionImageFont = selectionImageFont_IN;
   }

   /**
    * Only stores the request in mNextGameState; mGameState is left unchanged here.
    */
   private void changeGameState(int gameState) {
      mNextGameState = gameState;
   }

   private void createTextBox(String text, int widthIndex) {
      // Releases any current box's screen first, so at most one text box exists and the old
      // MenuObject is not left holding its screen.
      destroyTextBox();
      this.mTextBoxTimer = 0;
      this.mTextBox = new MenuObject();
      this.mTextBox.setImageFonts(this.titleBarImageFont, this.titleBarImageFont, this.titleBarImageFont, this.titleBarImageFont);
      this.mTextBox.setScreen(1, 1, 3);
      this.mTextBox.setStyle(2);
      this.mTextBox.setItemDvc(0, 1, text, null, 0);
      // box width for each text box kind
      int[] widths = {Toolkit.getScreenWidth() * 8 / 10, Toolkit.getScreenWidth() * 9 / 10,
            Toolkit.getScreenWidth() * 9 / 10, Toolkit.getScreenWidth() * 8 / 10, Toolkit.getScreenWidth() * 8 / 10};
      // Usable height is the screen minus twice the soft key area; the preferred height is
      // measured against that limit.
      int dimms = this.mTextBox.getPreferredHeight(widths[widthIndex], Toolkit.getScreenHeight() - (Toolkit.getSoftKeyAreaHeight() << 1));
      int height = this.titleBarImageFont.getHeight();
      int bHeight = Toolkit.getScreenHeight() - (Toolkit.getSoftKeyAreaHeight() << 1);
      // Without the background sprite the minimum height is one title-font line.
      if (this.spriteTextBoxBg != null && !Game.REMOVE_SCROLL_POPUP_FOR_BG) {
         this.spriteTextBoxBg.setAnimationFrame(0);
         // Twice the sprite frame height becomes the minimum box height. Half of it, one frame
         // height, is the padding added to the text height below.
         height = this.spriteTextBoxBg.getFrameHeight() << 1;
      }
      int boxHeight = dimms + (height >> 1);
      // The maximum is applied before the minimum, so when the minimum exceeds the usable height
      // the minimum wins.
      if (boxHeight > bHeight) {
         boxHeight = bHeight;
      }
      if (boxHeight < height) {
         boxHeight = height;
      }
      // widthIndex must be 0..4 to index the five widths, or ArrayIndexOutOfBoundsException is
      // thrown. Those values match the POPUP_TYPE_ constants.
      this.mTextBox.setSize(widths[widthIndex], boxHeight);
      DChocMIDlet.getInstance().resetTimer();
   }

   /**
    * min is tested first, so when min > max a value below min returns min and a value above max
    * returns max.
    */
   public static final int clamp(int a, int min, int max) {
      if (a < min)
         return min;
      if (a > max) {
         return max;
      }
      return a;
   }

   private void destroyTextBox() {
      if (this.mTextBox != null) {
         this.mTextBox.releaseScreen();
         this.mTextBox = null;
      }
   }

   private int getDigits(int value) {
      int digits = 0;
      // Zero still takes one digit on screen. Negative values skip the loop and return 0. For 1234
      // the loop runs four times and returns 4.
      if (value == 0) {
         digits = 1;
      } else {
         while (value > 0) {
            value /= 10;
            ++digits;
         }
      }
      return digits;
   }

   public static int customRand(int value1, int value2) {
      // The result is nextInt() % (value2-value1+1), so it ranges from -(value2-value1) to
      // value2-value1. It can be negative because Java's % keeps the dividend's sign, and value1
      // sets only the span width. value2 = value1-1 makes the divisor zero and throws
      // ArithmeticException. mRandomGenerator must be assigned before the first call.
      return (mRandomGenerator.nextInt() % (value2 - value1 + 1));
   }

   // approximate length of the vector (dx, dy) without a square root
   public static final int distanceApprox(int dx, int dy) {
      if (dx < 0) {
         dx = -dx;
      }
      if (dy < 0) {
         dy = -dy;
      }
      // The weights below assume dx holds the larger magnitude, so the two sides are swapped when
      // dy is bigger.
      if (dx < dy) {
         int temp = dx;
         dx = dy;
         dy = temp;
      }
      // Adds about 0.97 of the larger side (248/256) and 0.375 of the smaller (96/256). For dx=3,
      // dy=4 the swap gives dx=4, dy=3, so (1024-32+384-96)>>8 = 1280>>8 = 5. The dx<<8 term
      // overflows int once the larger side reaches 2^23.
      return ((dx << 8) - (dx << 3) + (dy << 7) - (dy << 5)) >> 8;
   }

   public static void drawGradientRect(Graphics g, int x, int y, int width, int height, int startColor, int endColor, int thickness) {
      // Masks drop the top byte, so any alpha in the colour ints is ignored.
      int startRed = (startColor & 0xff0000) >> 16;
      int startGreen = (startColor & 0xff00) >> 8;
      int startBlue = (startColor & 0xff);
      int deltaRed = ((endColor & 0xff0000) >> 16) - startRed;
      int deltaGreen = ((endColor & 0xff00) >> 8) - startGreen;
      int deltaBlue = (endColor & 0xff) - startBlue;
      // thickness must be positive, otherwise i never advances and the loop does not end. A height
      // of 0 or less draws nothing.
      for (int i = 0; i < height; i += thickness) {
         // Shrinks the last band so fills never extend past y+height. For height 10 and thickness
         // 4 the bands are 4, 4 and 2 rows.
         if (i + thickness > height) {
            thickness = height - i;
         }
         // Divides by height-1, so a height of exactly 1 throws ArithmeticException. The colour
         // steps linearly with the band's top row. For red 0 to 255 over height 11, the band at
         // i=5 gets 255*5/10 = 127. Only a band starting at row height-1 reaches endColor exactly.
         int red = (deltaRed * i) / (height - 1) + startRed;
         int green = (deltaGreen * i) / (height - 1) + startGreen;
         int blue = (deltaBlue * i) / (height - 1) + startBlue;
         g.setColor(red, green, blue);
         g.fillRect(x, y + i, width, thickness);
      }
   }
}
