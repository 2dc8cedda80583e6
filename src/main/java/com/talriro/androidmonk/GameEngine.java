/*
 * Runs one play session of a vertical climbing game: it loads the sprites for the current mode in
 * numbered steps, spawns obstacles and pickups ahead of the player, updates them each tick, draws
 * the scene and HUD, and handles key and pointer input. load(eStep) must run through its steps in
 * order before playGame; after that the caller alternates logicUpdate, which returns an event or
 * request code, and doDraw. World objects live in three static vectors: hurdleObjectVector for
 * placed elements, movingObjectVector for moving ones and specialVector for effects. Other classes
 * call back into them through the engine. Spawn height comes from mMaxValue, which nextSpawnPosY
 * lowers so each new element lies further along the climb, and the camera follows the Monk's
 * fixed-point y. Many fields are static and shared with other classes, and flags such as
 * showResultScreen or showRelicScreen decide which screen is drawn and which input applies.
 */
package com.talriro.androidmonk;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameEngine {
   /**
    * Milliseconds over which pop-ups grow from zero to full size. mTextBoxTimer counts up to this
    * value, and every update clamps it there, so code can test for the exact value to know the box
    * is fully open before drawing its text, buttons and soft keys.
    */
   private static final int TEXT_BOX_APPEAR_DURATION = 600;
   /**
    * Codes that logicUpdate returns to its caller. EVENT_NONE ends a normal tick, EVENT_PAUSED is
    * returned when the pending soft key is 9, and EVENT_EXIT_GAME comes from the retry or
    * level-complete dialog.
    */
   public static final int EVENT_NONE = 0;
   public static final int EVENT_PAUSED = 1;
   public static final int EVENT_COMPLETED = 2;
   public static final int EVENT_EXIT_GAME = 3;
   /**
    * Game states. GS_NONE means no change is pending in mNextGameState. changeGameState only
    * stores a request, and updateGameState applies it at the start of the next logicUpdate, which
    * spends that whole tick on the change.
    */
   private static final int GS_NONE = -1;
   private static final int GS_GAME = 0;
   public static final int GS_RETRY = 1;
   public static final int GS_LEVEL_COMPLETED = 2;
   public static final int GS_CONFIRMATION_STATE = 3;
   private static final int AI_THINK_DURATION = 200;
   public static final int KEY_LEFT_MASK = 1;
   public static final int KEY_RIGHT_MASK = 2;
   public static final int KEY_UP_MASK = 4;
   public static final int KEY_DOWN_MASK = 8;
   public static final int KEY_ACTION_MASK = 16;
   /**
    * Further request codes logicUpdate can return, after the EVENT_ values. SAVE_GAME is returned
    * once per result screen when a new best distance has been stored in Game. GO_TO_CUSTOM_RETRY
    * follows OK on the last end-of-run screen, after resetAllDataToPlay has prepared a new run.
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
   /**
    * The first Graphics passed to doDraw, kept so that updateHurdles can draw objects whose
    * logicUpdate returns REGULAR_DRAW during the logic tick. It stays null until doDraw has run
    * once.
    */
   Graphics mDupGraphic;
   /**
    * Latest frame delta in ms, stored at the top of logicUpdate. Draw methods read it to advance
    * pop-up growth, blinking, fire movement and animations, and other classes can read it because
    * it is static.
    */
   public static int mDupDeltaTime;
   private int mScrollX;
   private int mScrollY;
   /**
    * Scratch copy of the collision box of the last sprite read by initScrolls or
    * initHurdlesObstacles. initFrog builds its object from whatever values those calls left here,
    * not from the frog sprite.
    */
   private int mCollectableCollBoxY;
   private int mCollectableCollBoxHeight;
   private int mCollectableCollBoxWidth;
   private int mCollectableCollBoxX;
   private final int[] mPaddlePos = new int[2];
   private int mPaddleDirectionAI;
   private int mTimerAI;
   private int mMinimumValue;
   /**
    * World y where the next element will be placed. resetCameraPosAndGameData starts it two
    * screens above the level bottom, and nextSpawnPosY hands out the current value and lowers it
    * by the requested gap, so later elements get smaller y values, further along the climb.
    */
   private int mMaxValue;
   private int mPlayAreaSize;
   /**
    * Bitmask of held game actions. Bits 1, 2, 4, 8 and 16 are set on press and cleared on release
    * in keyEventOccurred.
    */
   //key pressed
   private int mKeys;
   private int yesPosX;
   private int yesposY;
   // Pop up BOX
   //form textbox
   private MenuObject mTextBox;
   //textbox timer
   public int mTextBoxTimer;
   private boolean mUpdateBackground;
   /**
    * Set to ask logicUpdate to call updateSoftKeys on its next tick; cleared once that is done.
    */
   private boolean mUpdateSoftKeys;
   private String mPlayerScoreText;
   private String mAIScoreText;
   private String mGameStartText;
   //for updating framerate independent
   private int mUpdateTimer;
   //state requested for the next frame
   private int mNextGameState;
   private int mBallX;
   private int mBallY;
   private int mBallDirectionX;
   private int mBallDirectionY;
   /**
    * Size and top-left corner of the tutorial pop-up, set in load step 18. The width is 3/5 of the
    * screen and the height 1/4, raised by half when either tutorial text splits into more than 3
    * lines. Example: on an 800-pixel-high screen the height is 200, or 300 with a long text.
    */
   private int popUpBoxWidth;
   private int popUpBoxHeight;
   private int popUpBoxX;
   private int popUpBoxY;
   //game option selection keys
   public int mPressedSK = -1;
   /**
    * Tutorial texts already split into lines that fit popUpBoxWidth with textImageFont. doDraw
    * prints them centred, one font height apart, once the pop-up is fully open.
    */
   private String[] scrollTutorial;
   String[] jumpTutorial;
   /**
    * Set by drawHurdles the first time a scroll comes into view. While either tutorial flag is
    * set, logicUpdate returns before any game object is updated, so play is frozen until the OK is
    * pressed.
    */
   public boolean showScrollsTutorial;
   //for tutorial
   public boolean showJumpTutorial;
   SpriteObject hudScroll;
   /** HUD */
   SpriteObject pauseIcon;
   /**
    * Pause icon position, placed so part of the icon lies past the bottom-right corner. doDraw and
    * pointerEventOccurred both recompute it from the icon size, and a tap inside it becomes soft
    * key 9, which logicUpdate reports as EVENT_PAUSED.
    */
   public int pauseIconX;
   public int pauseIconY;
   public int backGndX;
   public int backGndY;
   /**
    * Top-left corner of the distance counter: 2 pixels from the left edge and 2 pixels above the
    * bottom of the HUD digits, set in load step 20.
    */
   int scoreX;
   int scoreY;
   //result screen texts
   String bestScore;
   /**
    * Best distance stored for the current mode, read by loadScores. logicUpdate compares
    * distanceTravelled against it to raise the high-score banner during play and to store and save
    * a new best when the result screen shows.
    */
   int previousBestScore;
   String newHighScore;
   /**
    * Spawn timers in ms for the timed hazards. logicUpdate advances them by the tick time while
    * the game runs and holds them at 0 while a special power-up is active; removeMovingObject
    * restarts the matching timer when its object goes away.
    */
   public int tornadoGenTimer = 0;
   public int scrollTimer = 0;
   /**
    * Makes drawHud flash the distance for 3 seconds after a new best. The digits are drawn for the
    * first 200 ms of each cycle and hidden until blinkInterval passes 400 ms, when the cycle
    * restarts.
    */
   public boolean blinkText;
   /**
    * Blink phase for warning marks. It starts at 3000, and each tick logicUpdate adds 2900 and
    * takes the remainder by 3000, so it steps down by 100 per tick and wraps from 0 to 2900. Marks
    * are drawn only while it is above 1000, which is 19 of every 30 ticks.
    */
   int blinkTim = 3000;
   /**
    * Prompt printed on the confirmation screen while delaytime is above 700, loaded from the text
    * table in load step 0.
    */
   public static String press5Text;
   private SpriteObject mHUDNumbers;
   //HUD numbers
   public static SpriteObject[] mHUDHighLightNum = new SpriteObject[9];
   /**
    * Horizontal step between digits in drawNumber, taken from the width of collision box 0 of the
    * HUD font sprite.
    */
   int hudNumberWidth;
   private boolean mIsScrollingDown;
   public int[] mLevelheightStages;
   String distanceScore;
   String bestDistancestr;
   public static int bannerX;
   public static int bannerY;
   /**
    * Ms the high-score banner has been shown. -1 means the timer is stopped; drawHighScoreBanner
    * sets it back to -1 and clears showHighScoreBanner once it passes 5000.
    */
   public int bannerTimer;
   public boolean showHighScoreBanner;
   boolean showNewHighScore;
   /* Banners */
   Animation mHighScoreBanner;
   /**
    * Ms that the area-unlocked and power-unlocked notices have been shown. drawHud clears the
    * matching draw flag once its timer passes 5000, and unLockNewMode restarts the area timer.
    */
   public static int unlockDisplayTimer;
   public static int unlockPowerUpDisplayTimer;
   /**
    * Set when the HUD scroll turns into a power-up effect. It hides the scroll counter until
    * resetCameraPosAndGameData clears it for the next run.
    */
   static boolean hideScrollCollectedHud;
   //environment effect position
   public static boolean drawMore;
   public static boolean newModeUnlocked;
   public static boolean newPowerUnlocked;
   public static boolean drawExclamation;
   public static boolean drawPowerUnlock;
   public static boolean drawModeUnlock;
   /**
    * Distance shown and scored for the run: a tenth of the world y climbed since the start plus
    * bonusDistance, recomputed by updateStage each tick while the player is alive.
    */
   public static int distanceTravelled;
   String travelledDistancestr;
   public static int dummyenvY;
   /**
    * Counter shown during the first 500 ms of a run instead of the real distance. It rises by 1
    * for each drawn frame and stops being drawn once it reaches 60.
    */
   public static int initialDist;
   public static int finalDIstance;
   public static int presentDistanceY;
   public boolean showScrollCount;
   String lastTravelled;
   String scrollsAchievedstr;
   /**
    * Scrolls collected toward the next power-up, set to 0 at each reset. drawHud also uses it as
    * the frame of the HUD scroll and the index into mHUDHighLightNum.
    */
   public static int mNoOfScrollAcheived;
   String srollsCollected;
   SpriteObject resultAnm;
   /**
    * World height, fixed at 1000000 by resetCameraPosAndGameData. The camera starts at the bottom,
    * and the climb runs toward y 0, so updateCamera clamps the camera to 0 up to mLevelHeight -
    * mViewPortHeight.
    */
   public int mLevelHeight;
   public int mLevelWidth;
   /**
    * Set when the tutorial OK is pressed. logicUpdate then plays the highlighted OK animation and
    * closes the tutorial only when that animation has finished.
    */
   boolean okCilcked;
   // Co-ordinates for the ok button in the result screen
   int resultOkX;
   int resultOkY;
   /**
    * Set by a tap on the result-screen OK when secret power-ups are removed. drawOkButton plays
    * the pressed animation, then clears this flag and sets soft key 1 so logicUpdate handles the
    * press.
    */
   public static boolean okPressed;
   String resultHeader;
   /**
    * Story lines for the relic screen, split to the screen width minus 50. loadScores sets them in
    * fire, water and air modes only.
    */
   String[] relicText;
   //game states
   /**
    * Used to identify game state in level.
    */
   public int mGameState;
   public boolean mRemoveElement;
   /**
    * Elements may be null and the draw loops skip them.
    */
   // Obstacles and other objects placed in the play field.
   /**
    * Both vectors are static, so every GameEngine shares the same hurdles and effects.
    */
   //Objects
   // array of objects
   //Objects in the game
   public static Vector hurdleObjectVector = new Vector<>();
   /**
    * These lists are static, so every GameEngine shares them. They keep their contents between
    * loads until load step 11 empties them.
    */
   //Moving objects in the game
   public static Vector movingObjectVector = new Vector<>();
   /**
    * Running visual effects (specialEffect). updateSpecialEffects ticks them and doDraw draws them
    * after the hurdles and before the player. Each init...Effect method adds one entry.
    */
   public static Vector specialVector = new Vector<>();
   /**
    * While the game is over and this is set, both fire methods pin the drawn fire line to
    * dummyenvY instead of moving it.
    */
   public static boolean pushPlayerDown;
   public static int reduceSpeedAmount;
   /**
    * Marker of the last load step run: "a" for step 1 up to "t" for step 20; step 0 does not set
    * it.
    */
   public static String loadingSTepStr = "";
   /**
    * When the fire is hidden and this is set, drawEnvironmentEffect clears it and calls
    * Game.updateMusic(23).
    */
   public static boolean isPanicNear;
   /**
    * Camera top-left in world pixels; a world position minus the camera gives a screen position.
    * updateCamera keeps mCameraX at 0 during play and mCameraY within 0 to mLevelHeight -
    * mViewPortHeight.
    */
   public int mCameraX;
   public int mCameraY;
   /**
    * Obstacles turned into scrolls during the current converter power-up. updateHurdles converts
    * four; the next candidate ends the power-up and sets the count back to 0.
    */
   public static int countOfConvertToScroll;
   /**
    * The only Monk, held statically so other classes can reach it. Load step 16 creates it.
    * logicUpdate, doDraw, the input handlers and freeResources call it without null checks, so it
    * must exist before any of them runs.
    */
   static Monk player;
   /**
    * A tenth of the screen distance between the fire's starting y and the player.
    * drawEnvironmentEffect raises the fire target by whole multiples of it, and logicUpdate
    * recomputes it each tick from the player's position.
    */
   static int mStepsToPlayer;
   /**
    * Indexed [stage][pattern][slot]. generateNewElement reads at most 3 slots, and a slot value
    * of -1 ends the pattern early.
    */
   //Elements Pattern
   public static int[][][] mElementsPattern;
   /**
    * Rows of {from distance, to distance, spawn gap}. generateNewElement uses the gap of the first
    * row whose half-open range holds distanceTravelled, or 0 when no row matches, which places
    * elements at the same y.
    */
   public static int[][] mThemeDifficulty;
   /**
    * Screen position and type handed to initMovingObjects(6) by updateHurdles. That call builds
    * the moving scroll only for type 14 and then resets the position to 0.
    */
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
   /**
    * Fixed-point world y with 8 fractional bits from which updateCamera derives presentDistanceY;
    * resetDistance sets it to mLevelHeight << 8.
    */
   public static int distanceY;
   public static int displacement = 0;
   public static boolean movePanicCloseToPC;
   /**
    * Hides the chasing fire. drawEnvironmentEffect and drawAirBackEnvironmentEffect then neither
    * move nor draw it, piranhas are not spawned or are removed, frogs and aligators are not
    * spawned, fire barrels do not burst, and the slow-down ends.
    */
   public static boolean dontDrawFire;
   /**
    * Starts at -1, matching GS_NONE, and is static, so it is shared by all instances.
    */
   //static member of GameEngine
   public static int smGameState = GS_NONE;
   /**
    * Value returned by GameObjects.logicUpdate that tells updateHurdles to draw the object at once
    * through mDupGraphic.
    */
   public static final int REGULAR_DRAW = 200;
   /**
    * logicUpdate gathers frame time and runs object updates only once at least 16 ms have built
    * up. It passes the gathered time, capped at 333 ms, so after a long stall the game advances by
    * at most a third of a second in one step.
    */
   private static final int MIN_UPDATE_TIME = 16;
   private static final int MAX_UPDATE_TIME = 333;
   private static final int FIXED_ACCURACY = 16;
   private static final int PADDLE_HEIGHT = 19660;
   private static final int PADDLE_DISTANCE_FROM_EDGE = 6553;
   //random number generator
   private static Random mRandomGenerator;
   public static boolean mCheatsEnabled = true;
   public ImageFont textImageFont;
   public ImageFont titleBarImageFont;
   public ImageFont selectionImageFont;
   public int[][] powerUpPatterns;
   /**
    * Index into ObstaclesPattern[stage]. generateNewElement increments it before each read and
    * wraps from 31 to 0, so each row must hold at least 31 entries.
    */
   int obstaclePatternCounter;
   public int[][] ObstaclesPattern;
   /**
    * Side for the next wall obstacle, read from ObstaclesPattern. In most init methods 0 places
    * the obstacle at the left wall and any other value at the right wall; initChineseLatern uses
    * the opposite sides.
    */
   int obstacleDirection;
   /** Tutorial pop-ups */
   public SpriteObject spriteTextBoxBg;
   public static int mBlockOffset;
   /**
    * Where drawHud draws the scroll counter: horizontally centred, and 5 pixels below the ad
    * margin when ads are shown or 2 pixels from the top otherwise.
    */
   int hudScrollX;
   int hudScrollY;
   /**
    * Counts elements built by generateNewElement since the last reset.
    */
   public int generateCounter;
   /**
    * envRonY is the target screen y of the chasing fire, chosen from playerDamage. dummyEnvRonY is
    * the y that is drawn and tested against the player; it moves toward the target by one pixel
    * per 100 ms.
    */
   public int envRonX;
   public int envRonY;
   /**
    * Size of one side-wall tile, from collision box 0 of walls[0] in loadWalls.
    * drawBackGroundBlocks steps by this height, and the obstacle init methods measure their wall
    * offsets from this width.
    */
   public static int mBackGndBlockHeight;
   // width of BackGndBlock for current device
   public static int mBackGndBlockWidth;
   public static int mBuildingTimer = 0;
   // ViewPort width
   public static int mViewPortWidth;
   public static int mViewPortHeight;
   public static int mViewPortX;
   public static int mViewPortY;
   /**
    * Starting y of the fire, the screen height. The stepped fire heights in drawEnvironmentEffect
    * are measured up from it.
    */
   public int initialEnvRonY;
   public static boolean envrnDeath;
   // Width of right side wall
   public static int mActualRightWallWidth;
   // Width of left side wall
   public static int mActualLeftWallWidth;
   /**
    * Camera y before updateCamera adds the earth shake offset.
    */
   public static int mActualCameraY;
   /**
    * Screen y where the camera keeps the player in normal play: 150 pixels above the bottom of the
    * view.
    */
   public static int playerY;
   public static int dummyEnvRonY;
   public static int playerTargetY;
   /**
    * Screen y at which the player is currently shown. updateCamera sets the camera to the player's
    * world y minus this value, and power-ups move it toward their own target line at a rate tied
    * to frame time, so the player drifts up or down the screen.
    */
   public static int dummyHeight;
   //specials
   public static boolean mGameOver;
   /**
    * Flags that decide which end-of-run screen is drawn and which taps and keys apply.
    * resetAllGameOverScreens and resetCameraPosAndGameData clear them all.
    */
   public static boolean showResultScreen;
   public static boolean showGameOverScreen;
   public static boolean showSecretMenu;
   public static boolean showRelicScreen;
   SpriteObject[] okIcon = new SpriteObject[2];
   public static boolean dontDrawGameScreen;
   public static int stage;
   /**
    * Side-wall tile sprites: 0 left, 1 right, and 2 and 3 the extra left and right tiles used in
    * water mode. breakingWalls holds the two left and two right earth tiles that crack.
    */
   SpriteObject[] walls = new SpriteObject[4];
   SpriteObject[] breakingWalls = new SpriteObject[4];
   SpriteObject mEarthWallBreaking;
   boolean drawBreakBlock;
   //Earth
   boolean changeBlock;
   boolean dontDrawLeft;
   boolean dontDrawRight;
   /**
    * Number of collision boxes of the chosen breaking tile tested against the player: 1 for the
    * first tile variant, 2 for the second.
    */
   int LeftCollisionCount;
   int rightCollisionCount;
   /**
    * Screen y of the breaking tile last drawn on each side; the hurdle-clearing band is placed
    * around it.
    */
   public static int leftBreakBlockY;
   public static int rightBreakBlockY;
   public static boolean leftSideWallBreaking;
   public static boolean rightSideWallBreaking;
   /**
    * True while a breaking tile's animation still plays. When the animation ends it is cleared,
    * and from then on the tile's collision boxes destroy hurdles they touch.
    */
   public static boolean doLeftLogicUpdate;
   public static boolean doRightLogicUpdate;
   /**
    * When set, updateHurdles and updateMovingObjects return without touching any object.
    */
   public static boolean dontAnimateObjects;
   /**
    * Makes logicUpdate return SAVE_GAME only once per result screen. It is cleared when the
    * end-of-run screens open.
    */
   public static boolean savedGameAtResult;
   public static boolean showAllGameOverScreens;
   /**
    * Set the first time in a run that distance passes the old best, so the banner and result-text
    * logic runs once.
    */
   public static boolean savedGameAlready;
   /**
    * When set, the breaking-wall collision test against the player is skipped.
    */
   public static boolean dontHurtPlayer;
   /**
    * Run-time copies of the secret power-up unlocks. loadUnLockedTransientPowerUps fills them from
    * Game, UnlockTransientPowerUp sets them during play, and logicUpdate writes them back to Game
    * when the end-of-run screens open.
    */
   public static boolean BigBirdUnLocked;
   public static boolean DragonUnLocked;
   public static boolean SpiritualUnLocked;
   public static boolean MagicUnLocked;
   public static boolean VortexUnLocked;
   public static boolean SuperMonkUnLocked;
   public static boolean showDragonScrollUnlocked;
   public static int totalScrollsCollected;
   public static boolean activatePowerUp;
   /**
    * One flag for each power-up effect, read by the update, camera and draw code.
    * resetCameraPosAndGameData clears every one of them except mActiveBoosters.
    */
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
   //arcade mode
   public static boolean mActiveArcane;
   public static int aligatorX;
   /**
    * Distance at which the last power-up was active. updateStage spawns a scroll attractor once
    * the run has gone more than 1000 beyond it with no power-up active and fewer than 4 scrolls
    * held.
    */
   public static int autoPowerUpDistance;
   public static boolean drawSignAligator;
   Animation mExclamation;
   //Sprites and Special Effects
   Animation barrelEffects;
   Animation relicSprite;
   Animation dragonSprite;
   /**
    * Signals to updateMovingObjects. When this is set, the first vortex object (type 13) is
    * switched to moving and the flag is cleared; removeVortex works the same way to switch it to
    * dying.
    */
   public static boolean playerCollidedWithVortex;
   public static int aligatorY;
   /**
    * When set, initMovingObjects builds nothing except types 4 and 13.
    */
   public static boolean dontGenerateMovingObject;
   /**
    * When set, slot code 14 in generateNewElement builds a common obstacle instead of a scroll.
    * updateHurdles sets it at the end of each pass to whether any scroll is still in the list;
    * logicUpdate then adjusts it for the relic distance and power-ups.
    */
   public static boolean dontGenerateScrolls;
   public static boolean enableTransitionEffect;
   public static int reducePlayerSpeed = 0;
   /**
    * Ms of play in the current run. logicUpdate advances it before the game is over, and death
    * resets it to 0. Shakes, piranhas and stage changes wait on it.
    */
   public static int gameTimer = 0;
   /**
    * Ms since the fire line last moved by one pixel; both fire methods add the frame delta and
    * reset it to 0 after each move.
    */
   public static int riseTimer = 0;
   /**
    * Fire level from 0 to 100, clamped at 0 from below. drawEnvironmentEffect chooses the fire
    * target from its tens band: 90 to 100 keeps the fire at its start, each lower band raises it
    * by one more mStepsToPlayer, and below 10 the target is the player's top edge.
    */
   public static int playerDamage;
   public static int mEarlierDamage;
   /**
    * playerDamage saved before a fire barrel set it to 20; logicUpdate restores it 3000 ms later.
    */
   public static int prevDamage;
   int powerUpIconHeight;
   /**
    * Number of walls entries that logicUpdate animates: 4 in water mode unless
    * REDUCE_PLATFORM_TYPE_IN_WATER is set, otherwise 2. Those entries must be loaded.
    */
   int noOfPlatform = 2;
   /** Background */
   SpriteObject[] backGndLayers = new SpriteObject[3];
   SpriteObject[] backGndExtraLayers = new SpriteObject[3];
   SpriteObject envrnEffects = null;
   SpriteObject envrnBackEffects = null;
   SpriteObject backGndStaticLayer = null;
   public SpriteObject rainEffectSpr;
   /**
    * Y of the first and second background layers, placed so each layer's bottom edge meets the
    * screen bottom.
    */
   int backGrndLayer1Y, backGrndLayer2Y;
   int bg1LayerWidth;
   int bg2LayerWidth;
   int bg3LayerWidth;
   Animation[] movingSprite = new Animation[3];
   Animation[] scrollSprite = new Animation[2];
   Animation[] dragonScrollSprite = new Animation[2];
   Animation[] playerVortexSprite = new Animation[2];
   /* Animation Data Structure */
   Animation[] frogSprite = new Animation[5];
   Animation[] flockBirdSprite = new Animation[4];
   // declare sprites
   Animation[] vortexSprite = new Animation[3];
   // Various Collision TILES Objects Animations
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
   /* Chinese Rope Related Variables */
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
   /* Falling Debris Animations */
   Animation[] mFallingDebris = new Animation[8];
   Animation mPowerUpFreeze;
   Animation mSHEILDSprite;
   //------------------------------------------------------------------------
   //--------animations of different special effects
   Animation mBoosterSprite;
   int dupTimer;
   public static boolean playPanicMusic;
   boolean loadedSndAlready;
   int MAX_TIMES_TO_ENABLE_POWERUP = 2;
   /**
    * Set by resetCameraPosAndGameData when the previous run unlocked a secret power-up
    * (transientID is not -1). generate8ScrollsCollectedPowerUp then spawns that power-up once and
    * clears the flag.
    */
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
   /* Special effect animations, loaded on demand by index */
   Animation[] specialEffects = new Animation[60];
   /* Chinese Lantern Related Variables */
   Animation[] mChineseLantern = new Animation[2];
   /**
    * One entry per secret power-up, 1 when it is unlocked in Game: 0 bird, 1 magic, 2 spiritual, 3
    * vortex, 4 dragon, 5 super monk, matching the cases of generateTransientPowerUps.
    */
   int[] powerUpAcheivedArray = new int[6];
   /**
    * Rows of {power-up id, distance} for the mode. UnlockTransientPowerUp unlocks each id whose
    * distance has been reached.
    */
   public int[][] transientUnlockArray;
   /**
    * Id of the secret power-up unlocked most recently, or -1 when none.
    * generate8ScrollsCollectedPowerUp reads it and sets it back to -1.
    */
   int transientID = -1;
   /**
    * Positions in Tuner's normal and transient power-up sequences. Each is incremented before it
    * is read and wraps to 0 at the end of its array.
    */
   int normalPowerUpIndex = -1;
   int transientPowerUpIndex = -1;
   int powerUpIndex;
   int cheatPowerPressCount = 0;
   int powerUpAcheivedCount = 0;
   /**
    * Secret power-up type spawned last. generateTransientPowerUps skips one entry further when its
    * search lands on this type.
    */
   int lastPowerUp = -1;
   public static boolean removeVortex;
   int powerId;
   // Camera shake stuff
   public boolean shakeCamera;
   public int cameraShakeTimer = 0;
   public static int countTOShakeCamera = 0;
   /**
    * Shake step counter. updateCamera moves the camera up 5 on steps divisible by 4 and down 5 on
    * the other steps; incrementSet and decrementSet make each move happen only once per change of
    * phase, so the camera alternates between two offsets.
    */
   private int cameraAmount = 2;
   private boolean decrementSet = true;
   private boolean incrementSet = true;
   /**
    * Set when a fire barrel bursts. logicUpdate counts slowDownTimer and restores playerDamage
    * from prevDamage after 3000 ms.
    */
   public boolean slowDownChasingFire;
   public int slowDownTimer;
   /**
    * Extra distance that updateStage adds to distanceTravelled; cleared on reset.
    */
   public static int bonusDistance;
   public static boolean generatedIntialPowerUp;
   /**
    * Offset below the fire or water line at which aligators and piranhas start; loadEnvironments
    * sets it to 50 in water mode.
    */
   public static int waterLevelStart;
   int MAX_TIMES_TO_ENABLE_NO_HURT = 2;
   int cheatNoHurtPressCount = 0;
   public int movingObjectGenTimer = 0;
   public int aligatorGenTimer = 0;
   public int frogGenTimer = 0;
   public int flockGenTimer = 0;
   int cheatCheatDistancePressCount = 0;
   /**
    * Asks updateGameSoftKeys to replace the soft keys on its next call. Many state changes set it,
    * and that method clears it.
    */
   public boolean updateGameSoftKey = false;
   public final int screenWidth = Toolkit.getScreenWidth();
   public final int screenHeight = Toolkit.getScreenHeight();
   /**
    * Drives blinking text. logicUpdate sets it to 701 once dupTimer passes 600 and to 0 when
    * dupTimer passes 1500 and restarts, so text drawn only when delaytime > 700 shows from 600 to
    * 1500 ms of each 1500 ms cycle.
    */
   int delaytime = 701;
   StringBuffer initialDistance = new StringBuffer();
   StringBuffer distanceTravelledStr = new StringBuffer();
   StringBuffer scrollsAcheived = new StringBuffer();
   StringBuffer distString = new StringBuffer();
   /**
    * Breaking tile in use on each side of the earth walls. While one is null, drawBackGroundBlocks
    * picks a new tile at the start of the next frame.
    */
   SpriteObject leftBreakingObj = null;
   SpriteObject rightBreakingObj = null;
   /**
    * Keeps unLockModes from spawning more than one relic per run.
    */
   boolean relicReleasedAlready;

   /**
    * Stores the fonts only. Sprites, level data and the player come from load(eStep), which must
    * run through all its steps before playGame and the first logicUpdate.
    */
   public GameEngine(ImageFont titleBarImageFont_IN, ImageFont textImageFont_IN, ImageFont selectionImageFont_IN) {
      this.textImageFont = textImageFont_IN;
      this.titleBarImageFont = titleBarImageFont_IN;
      this.selectionImageFont = selectionImageFont_IN;
   }

   /**
    * Records the request only. logicUpdate applies it at the start of its next call, so the state
    * that doDraw sees changes one tick later.
    */
   private void changeGameState(int gameState) {
      mNextGameState = gameState;
   }

   /**
    * Builds a new dialog showing text, width chosen by widthIndex. Its height is the text height
    * plus half the minimum, clamped between the minimum (the title font height, or twice the
    * background frame height when that sprite is used) and the screen height minus two soft-key
    * bars. Example: screen 480, soft key bar 40 and minimum 60 turn a text height of 100 into a
    * box height of 130.
    */
   private void createTextBox(String text, int widthIndex) {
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
      // widthIndex picks one of the five widths above and must be from 0 to 4.
      int textHeight = this.mTextBox.getPreferredHeight(widths[widthIndex], Toolkit.getScreenHeight() - (Toolkit.getSoftKeyAreaHeight() << 1));
      int minHeight = this.titleBarImageFont.getHeight();
      int maxHeight = Toolkit.getScreenHeight() - (Toolkit.getSoftKeyAreaHeight() << 1);
      if (this.spriteTextBoxBg != null && !Game.REMOVE_SCROLL_POPUP_FOR_BG) {
         this.spriteTextBoxBg.setAnimationFrame(0);
         minHeight = this.spriteTextBoxBg.getFrameHeight() << 1;
      }
      int boxHeight = textHeight + (minHeight >> 1);
      if (boxHeight > maxHeight) {
         boxHeight = maxHeight;
      }
      if (boxHeight < minHeight) {
         boxHeight = minHeight;
      }
      this.mTextBox.setSize(widths[widthIndex], boxHeight);
      DChocMIDlet.getInstance().resetTimer();
   }

   /**
    * Limits a to the range min to max. min is checked first, so when min > max the result is min
    * for a < min and max for any other a.
    */
   public static final int clamp(int a, int min, int max) {
      if (a < min)
         return min;
      if (a > max) {
         return max;
      }
      return a;
   }

   /**
    * Does nothing when no dialog exists. Otherwise it releases the dialog's screen and drops it,
    * after which keyEventOccurred again sends keys to the player.
    */
   private void destroyTextBox() {
      if (this.mTextBox != null) {
         this.mTextBox.releaseScreen();
         this.mTextBox = null;
      }
   }

   /**
    * Counts decimal digits by repeated division by 10. 0 counts as one digit, 405 gives 3, and a
    * negative value leaves the loop at once and gives 0.
    */
   private int getDigits(int value) {
      int digits = 0;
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
      // The result ranges from value1 to value2, both included. value2 = value1-1 makes the
      // divisor zero and throws ArithmeticException. mRandomGenerator must be assigned before the
      // first call.
      return value1 + Math.abs(mRandomGenerator.nextInt() % (value2 - value1 + 1));
   }

   // approximate length of the vector (dx, dy) without a square root
   public static final int distanceApprox(int dx, int dy) {
      // After taking absolute values and swapping so dx is the larger, returns (248*dx + 96*dy) >>
      // 8, about 0.97 of the larger part plus 0.375 of the smaller. For (3, 4): 4*248 + 3*96 =
      // 1280, and 1280 >> 8 = 5, the true length.
      if (dx < 0) {
         dx = -dx;
      }
      if (dy < 0) {
         dy = -dy;
      }
      if (dx < dy) {
         int temp = dx;
         dx = dy;
         dy = temp;
      }
      return ((dx << 8) - (dx << 3) + (dy << 7) - (dy << 5)) >> 8;
   }

   /**
    * Fills the rectangle in horizontal bands of thickness rows, each in one colour interpolated
    * from startColor to endColor. The last band is shortened to fit the height, and thickness must
    * be positive or the loop never advances.
    */
   public static void drawGradientRect(Graphics g, int x, int y, int width, int height, int startColor, int endColor, int thickness) {
      int startRed = (startColor & 0xff0000) >> 16;
      int startGreen = (startColor & 0xff00) >> 8;
      int startBlue = (startColor & 0xff);
      int deltaRed = ((endColor & 0xff0000) >> 16) - startRed;
      int deltaGreen = ((endColor & 0xff00) >> 8) - startGreen;
      int deltaBlue = (endColor & 0xff) - startBlue;
      for (int i = 0; i < height; i += thickness) {
         if (i + thickness > height) {
            thickness = height - i;
         }
         // Divides by height-1 (by 1 for a height of 1). The colour steps linearly with the
         // band's top row. For red 0 to 255 over height 11, the band at i=5 gets 255*5/10 = 127.
         // Only a band starting at row height-1 reaches endColor exactly.
         int red = (deltaRed * i) / Math.max(height - 1, 1) + startRed;
         int green = (deltaGreen * i) / Math.max(height - 1, 1) + startGreen;
         int blue = (deltaBlue * i) / Math.max(height - 1, 1) + startBlue;
         g.setColor(red, green, blue);
         g.fillRect(x, y + i, width, thickness);
      }
   }
    //--------------------------------------------------------------------------------
    //---------------private scroll methods--------------------------------------------
    //--------------------------------------------------------------------------------
    private void initScrolls(int posY, int elementType, int specificPosX) {
        SpriteObject[] obj = new SpriteObject[2];
        obj[0] = new SpriteObject(mScroll_1[0]);
        obj[1] = new SpriteObject(mScroll_1[1]);

        mCollectableCollBoxX = obj[0].getCollisionBox(0).getX();
        mCollectableCollBoxY = obj[0].getCollisionBox(0).getY();
        mCollectableCollBoxWidth = obj[0].getCollisionBox(0).getWidth();
        mCollectableCollBoxHeight = obj[0].getCollisionBox(0).getHeight();
        GameObjects go = new GameObjects(14, 14, obj[0], obj[1], mCollectableCollBoxX, mCollectableCollBoxY, mCollectableCollBoxWidth, mCollectableCollBoxHeight, this, 0, 0);
        hurdleObjectVector.addElement(go);
        if (specificPosX == -1)
            go.setPositionX(rand(mBackGndBlockWidth, (mViewPortWidth - mBackGndBlockWidth) - obj[0].getWidth()));
        else
            go.setPositionX(specificPosX);
        go.setPositionY(posY);
    }

    /**
     * Returns a value from 0 to range inclusive; any range below 0 returns 0.
     */
    private static int rand(int range) {
        ++range;
        if (range <= 0) {
            return 0;
        }
        return Math.abs(mRandomGenerator.nextInt()) % range;
    }

    /**
     * Returns a value from min to max - 1, because Random.nextInt excludes its bound.
     * Random.nextInt throws IllegalArgumentException when max <= min. Example: rand(1, 4) gives 1,
     * 2 or 3.
     */
    public static int rand(int min, int max) {
        return min + mRandomGenerator.nextInt(max - min);
    }

    /**
     * Strict overlap test. Rectangles that only share an edge do not count: x 0 width 10 and x 10
     * width 5 give false.
     */
    public static final boolean rectangleCollision(int x1, int y1, int w1, int h1,
                                                   int x2, int y2, int w2, int h2) {
        return (y1 + h1 > y2 && y1 < y2 + h2 &&
                x1 + w1 > x2 && x1 < x2 + w2);
    }

    //~~~~~~~Input~~~~~~~~//
    private void resetKeys() {
        // Drops the pending soft key and every held-key bit; the player's own keys are reset
        // separately by the callers.
        mPressedSK = -1;
        mKeys = 0;
    }

    /**
     * Applies the queued state. Entering GS_GAME removes any dialog, while GS_RETRY and
     * GS_LEVEL_COMPLETED open their dialog. It then clears the request and all engine and player
     * keys, so a key held across the change is not acted on in the new state, and rebuilds the
     * soft keys.
     */
    private void updateGameState() {

        switch (mNextGameState) {
            case GS_GAME:
                destroyTextBox();
                break;
            case GS_RETRY:
                createTextBox(Toolkit.getText(TextIDs.TID_GEN_RETRY_CONFIRMATION), 1);

                break;
            case GS_LEVEL_COMPLETED:

                createTextBox("LEVEL COMPLETED", 0);
                break;
            default:
                break;
        }

        mGameState = mNextGameState;
        mNextGameState = GS_NONE;
        resetKeys();
        player.resetKeys();
        updateSoftKeys();
    }

    /**
     * Removes every soft key. Only GS_LEVEL_COMPLETED puts one back, on the dialog, so mTextBox
     * must exist in that state.
     */
    private void updateSoftKeys() {
        Toolkit.removeAllSoftKeys(); //will remove all keys

        switch (mGameState) {
            case GS_LEVEL_COMPLETED:

                mTextBox.setSoftkey(1, 0);
                mTextBox.setVisible();
                break;
            default:
                break;
        }
        mUpdateBackground = true;
    }

    /**
     * Loads each power-up animation that is not loaded yet, so the method can run again on a retry
     * without reloading. Secret power-ups load only when Game.REMOVE_SECRET_POWERUPS is off, and
     * arcane, attractor and converter only when their own switch allows. The shield is always
     * loaded because its height is read at the end.
     */
    public void LoadPowerups() {
        if (Game.REMOVE_SECRET_POWERUPS) {
        }
        if (!Game.REMOVE_SECRET_POWERUPS) {
            if (mPowerUpDragon[0] == null)
                mPowerUpDragon[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_DRAGON, true);

            if (dragonSprite == null)
                dragonSprite = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_DRAGON, true);


            if (vortexSprite[0] == null)
                vortexSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_VORTEX, true);
            if (vortexSprite[1] == null)
                vortexSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_VORTEX_TRANSITION, true);
            if (vortexSprite[2] == null)
                vortexSprite[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_VORTEX_VANISH, true);
            if (mPowerUpSuperMonk[0] == null)
                mPowerUpSuperMonk[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SUPER_MONK, true);
            if (mPowerUpBomb[0] == null)
                mPowerUpBomb[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_MAGIC_STAFF, true);
            if (mPowerUpBirdBig[0] == null)
                mPowerUpBirdBig[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BIRD_BIG, true);
            if (mPowerUpVortex[0] == null)
                mPowerUpVortex[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VORTEX, true);
            if (mBoosterSprite == null)
                mBoosterSprite = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SPRITUAL, true);

        }
        if (mPowerUpRunningShoe[0] == null)
            mPowerUpRunningShoe[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_RUNNING_SHOE_POWERUP, true);
        if (mSHEILDSprite == null)
            mSHEILDSprite = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SHIELD, true);

        if (!Game.REMOVE_ARCANE_POWERUP) {
            if (arcaneSprite[0] == null)
                arcaneSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_ARCANE_WAVE, true);
            if (arcaneSprite[1] == null)
                arcaneSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_ARCANE_WAVE, true);
            if (mPowerUpArcane[0] == null)
                mPowerUpArcane[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ARCANE_WAVE, true);
        }


        if (mPowerUpRush[0] == null)
            mPowerUpRush[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_RUSH_POWERUP, true);
        if (!Game.REMOVE_SCROLL_ATTRACTOR_POWERUP)
            if (mPowerUpAttractor[0] == null)
                mPowerUpAttractor[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_ATTRACTOR, true);
        if (!Game.REMOVE_SCROLL_CONVERTER_POWERUP)
            if (mPowerUpConverter[0] == null)
                mPowerUpConverter[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_OBSTACLE_CONVERTER, true);

        // The power-up icon height comes from the shield sprite, which is loaded above whatever
        // the switches say.
        powerUpIconHeight = mSHEILDSprite.getHeight();
    }

    /**
     * Called on each logic tick unless secret power-ups are removed. While no power-up is active,
     * every row of transientUnlockArray whose distance has been reached and whose power-up is
     * still locked spawns a dragon scroll (moving object 11), sets the found text and the secret
     * menu state, records transientID and marks that power-up unlocked for the run.
     */
    public void UnlockTransientPowerUp() {
        if (!Game.REMOVE_SECRET_POWERUPS) {
            if (!playerHavingPowerUp()) { //if player doesnt have any powerup
                for (int i = 0; i < transientUnlockArray.length; i++) {
                    if (distanceTravelled >= transientUnlockArray[i][1]) {
                        // Each case acts once per run because it sets its unlocked flag in the
                        // same branch. Ids 48 and 49 also need the dragon, bird, magic and super
                        // monk power-ups unlocked in Game.
                        switch (transientUnlockArray[i][0]) {
                            case 50:
                                if (!DragonUnLocked) {
                                    initMovingObjects(11);
                                    showDragonScrollUnlocked = true;
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(TextIDs.TID_DRAGON_SCROLL),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    this.updateGameSoftKey = true;
                                    DragonUnLocked = true;
                                    transientID = 50;
                                    Game.secretMenu.secretState = SecretsMenu.POWER_4;
                                }
                                break;
                            case 51:
                                if (!SuperMonkUnLocked) {
                                    initMovingObjects(11);
                                    showDragonScrollUnlocked = true;
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(TextIDs.TID_DRAGON_SCROLL),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    this.updateGameSoftKey = true;
                                    SuperMonkUnLocked = true;
                                    transientID = 51;
                                    Game.secretMenu.secretState = SecretsMenu.POWER_3;
                                }
                                break;
                            case 48:
                                if (Game.powerUpDragonUnLocked && Game.powerUpBirdUnLoked && Game.powerUpMagicUnLoked && Game.powerUpSuperMonkUnLocked)
                                    if (!SpiritualUnLocked) {
                                        initMovingObjects(11);
                                        showDragonScrollUnlocked = true;
                                        SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(TextIDs.TID_DRAGON_SCROLL),
                                                textImageFont, SecretsMenu.popUpBoxWidth);
                                        this.updateGameSoftKey = true;
                                        SpiritualUnLocked = true;
                                        transientID = 48;
                                        Game.secretMenu.secretState = SecretsMenu.POWER_5;
                                    }
                                break;
                            case 31:
                                if (!MagicUnLocked) {

                                    initMovingObjects(11);
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(TextIDs.TID_DRAGON_SCROLL),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    showDragonScrollUnlocked = true;
                                    this.updateGameSoftKey = true;
                                    MagicUnLocked = true;
                                    transientID = 31;
                                    Game.secretMenu.secretState = SecretsMenu.POWER_2;
                                }
                                break;
                            case 29:
                                if (!BigBirdUnLocked) {
                                    initMovingObjects(11);
                                    BigBirdUnLocked = true;
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(TextIDs.TID_DRAGON_SCROLL),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    showDragonScrollUnlocked = true;
                                    this.updateGameSoftKey = true;
                                    transientID = 29;
                                    Game.secretMenu.secretState = SecretsMenu.POWER_1;
                                }

                                break;
                            case 49:
                                if (Game.powerUpDragonUnLocked && Game.powerUpBirdUnLoked && Game.powerUpMagicUnLoked && Game.powerUpSuperMonkUnLocked)
                                    if (!VortexUnLocked) {
                                        initMovingObjects(11);
                                        showDragonScrollUnlocked = true;
                                        SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(TextIDs.TID_DRAGON_SCROLL),
                                                textImageFont, SecretsMenu.popUpBoxWidth);
                                        this.updateGameSoftKey = true;
                                        VortexUnLocked = true;
                                        transientID = 49;
                                        Game.secretMenu.secretState = SecretsMenu.POWER_6;
                                    }
                                break;
                        }


                    }
                }
            }
        }
    }

    // Walks the hurdles until one lies closer than 50 to the given y; always reports not available.
    public boolean checkAvailability(int yWorldPos) {
        int yInc = 0;
        while (yInc < hurdleObjectVector.size()) {
            GameObjects elem = (GameObjects) hurdleObjectVector.elementAt(yInc);

            if (elem.posY - yWorldPos < 50)
                break;
            yInc++;
        }
        return false;
    }

    /**
     * For each on-screen rolling element (objType 3) other than type 16 whose box overlaps ob's
     * collision box, ob gets its hit effect and is removed from the hurdles. The method returns
     * false in every case, so callers see a hit only through ob's removal.
     */
    public boolean checkCollisionOfOtherObjectsWithRollingBalls(GameObjects ob) {

        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            GameObjects elem = (GameObjects) hurdleObjectVector.elementAt(i);
            if (elem != null) {

                if ((elem.objType == 3) && (elem.type != 16)) {

                    int posX = elem.getPositionX();
                    int posY = elem.getPositionY();

                    int boxX = elem.colX;
                    int boxY = elem.colY;
                    int boxW = elem.width;
                    int boxH = elem.height;
                    posX = posX - mCameraX;
                    posY = posY - mCameraY;
                    // On-screen test: a view-sized band that starts one box height above the top
                    // edge, in camera-relative coordinates.
                    if (rectangleCollision(0, -boxH, mViewPortWidth, mViewPortHeight, posX + boxX, posY + boxY, boxW, boxH)) {
                        if (rectangleCollision(elem.posX - mCameraX, elem.posY - mCameraY, elem.width, elem.height, ob.posX + ob.colX - mCameraX,
                                ob.posY + ob.colY - mCameraY, ob.width, ob.height)) {
                            initSpecialEffects(ob);
                            removeElement(ob);
                        }
                    }
                }
            }

        }


        return false;
    }

    /**
     * Tests a moving object against the hurdles in order. The scan stops at the first element of
     * type 41 or 52 or of objType 7. A moving object of type 7 is removed without a hit test. Any
     * other is removed together with the first hurdle it hits, which gets its effect; if that
     * hurdle is a scroll (objType 14), its scrolls are counted as collected first.
     */
    public void checkCollisionWithArcane(MovingObjects elem) {
        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            GameObjects ele = (GameObjects) hurdleObjectVector.elementAt(i);
            if (ele.type == 41 || ele.type == 52 || ele.objType == 7) break;
            if (ele != null) {
                if (elem.type != 7) {

                    if (ele.checkCollisionWithArcane(elem)) {
                        if (ele.objType == 14) {
                            ele.addScrolls();
                        }
                        removeMovingObject(elem);
                        initSpecialEffects(ele);
                        removeElement(ele);
                        break;
                    }
                } else {
                    removeMovingObject(elem);
                }
            }
        }


    }

    /**
     * Destroys each hurdle, apart from types 27, 17, 33, 20 and 52, whose box overlaps the given
     * screen rectangle, with its effect. It walks from the end so removing an element does not
     * skip the next one.
     */
    public void checkCollisionWithObject(int collectableObjectX, int collectableObjectY, int collectableObjectWidth, int collectableObjectHeight) {
        for (int i = hurdleObjectVector.size() - 1; i >= 0; i--) {
            GameObjects elem = (GameObjects) hurdleObjectVector.elementAt(i);
            if (elem != null) {
                if ((elem.type != 27) && (elem.type != 17) && (elem.type != 33) && (elem.type != 20) && (elem.type != 52)) {
                    if (rectangleCollision(elem.posX - mCameraX, elem.posY - mCameraY, elem.width, elem.height, collectableObjectX, collectableObjectY, collectableObjectWidth, collectableObjectHeight)) {
                        initSpecialEffects(elem);
                        removeElement(elem);
                    }
                }
            }
        }

    }

    /**
     * Returns true as soon as an on-screen hurdle of type 1, 12, 32 or 18 overlaps ob's rectangle;
     * otherwise returns false. ob itself is skipped.
     */
    public boolean checkCollisionWithOtherObjects(GameObjects ob) {
        boolean collison = false;

        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            GameObjects elem = (GameObjects) hurdleObjectVector.elementAt(i);
            if (elem != ob) {
                int posX = elem.getPositionX();
                int posY = elem.getPositionY();

                int boxX = elem.colX;
                int boxY = elem.colY;
                int boxW = elem.width;
                int boxH = elem.height;
                posX = posX - mCameraX;
                posY = posY - mCameraY;
                if (rectangleCollision(0, -boxH, mViewPortWidth, mViewPortHeight, posX + boxX, posY + boxY, boxW, boxH)) {

                    if (elem.type == 1 || elem.type == 12 || elem.type == 32 || elem.type == 18) {


                        // For direction 0 the hurdle's collision box is used as loaded; for any
                        // other direction it is shifted right by the sprite width. The hurdle's
                        // box is compared in world coordinates with ob.posX and ob.posY as stored.
                        if (elem.direction == 0) {
                            collison = (rectangleCollision((elem.posX + elem.obj.getCollisionBox(0).getX()), elem.posY + elem.obj.getCollisionBox(0).getY(),
                                    elem.obj.getCollisionBox(0).getWidth(), elem.obj.getCollisionBox(0).getHeight(), ob.posX, ob.posY, ob.width, ob.height));
                        } else {
                            collison = (rectangleCollision((elem.posX + elem.obj.getCollisionBox(0).getX() + elem.obj.getWidth()), elem.posY + elem.obj.getCollisionBox(0).getY(),
                                    elem.obj.getCollisionBox(0).getWidth(), elem.obj.getCollisionBox(0).getHeight(), ob.posX, ob.posY, ob.width, ob.height));
                        }

                        if (collison)
                            return collison;
                    }
                }
            }
        }
        return collison;
    }

    /**
     * Resumes after a pause: clears engine and player keys so input from the pause screen is not
     * replayed, requests soft-key and background refresh, calls Game.updateMusic(23), restarts the
     * dialog timer and resets the midlet timer.
     */
    public void continueGame() {
        resetKeys();
        player.resetKeys();
        mUpdateSoftKeys = true;
        mUpdateBackground = true;
        updateGameSoftKey = true;
        Game.updateMusic(23);
        mTextBoxTimer = 0;
        DChocMIDlet.getInstance().resetTimer();
    }

    /**
     * Hides the HUD scroll counter and starts effect type 4 with the convert sprite at the
     * counter's position.
     */
    public void convertHudScrollToPowerUp() {
        System.out.println("convertHudScrollToPowerUp");
        hideScrollCollectedHud = true;
        specialVector.addElement(new specialEffect(scrollToPowerUp, hudScrollX, hudScrollY, this, 4));


    }

    /**
     * Draws one frame after clearing to black. Relic and end-of-run screens draw first when their
     * flags are set. The game scene draws only when none of them owns the screen: either the
     * confirmation screen, a growing dialog, or the scene back to front: background, back moving
     * objects, end light, walls, hurdles, effects, player, moving objects, fire, warning mark,
     * HUD, rain, tutorial pop-up and pause icon.
     */
    public void doDraw(Graphics g) {

        // Kept for updateHurdles, which draws some objects during the logic tick and needs a
        // Graphics to do so.
        if(mDupGraphic == null){
            mDupGraphic = g;
        }

        IRenderingPlatform renderer = Toolkit.getRenderingPlatform();
     renderer.setFiltering(2, true);



        //clear the screen
        renderer.setColor(0);
        renderer.fillRect(0,0, screenWidth,screenHeight);



        if(showRelicScreen)
        {
          Game.drawRelicScreen(g, relicText);
          Toolkit.removeAllSoftKeys();
            if(!Game.REMOVE_SECRET_POWERUPS)
                  Game.secretMenu.drawOk(g, 2, Toolkit.getScreenHeight() - Game.secretMenu.okIcon[0].getHeight() - 2);
            else
                 drawOkButton(g, 2, Toolkit.getScreenHeight() - okIcon[0].getHeight() - 2);
        }

        // End-of-run screens are chosen in this order: the result screen (with its OK drawn by the
        // secret menu when a dragon scroll was found), the dragon scroll notice, then the secret
        // menu.
        if(showAllGameOverScreens)
        {
            g.setColor(0);
            g.fillRect(0, 0, screenWidth, screenHeight);
          if(showResultScreen && showDragonScrollUnlocked)
          {
            drawResultScreen(g);


            if(mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
            {
                Toolkit.removeAllSoftKeys();
                Game.secretMenu.drawOk(g,resultOkX,resultOkY);
            }
          }// if(showResultScreen && showDragonScrollUnlocked)
          else if(showResultScreen)
          {
            drawResultScreen(g);
            if(mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
            {
                Toolkit.removeAllSoftKeys();
                if(!Game.REMOVE_SECRET_POWERUPS)
                        Game.secretMenu.drawOk(g, 20, mViewPortHeight - okIcon[0].getHeight() - 2-260);
                else
                drawOkButton(g, resultOkX, resultOkY);
            }
          }//else if(showResultScreen)
          else if(showDragonScrollUnlocked)
          {
              Game.secretMenu.doDraw(g);
              Toolkit.removeAllSoftKeys();
              Game.secretMenu.drawOk(g, Game.secretMenu.actualYesPosX, Game.secretMenu.actualYesPosY);
          }//else if(showDragonScrollUnlocked)
          else if(showSecretMenu)
          {
              Game.secretMenu.doDraw(g);
              Game.secretMenu.drawMarqueeText(g);
              Toolkit.removeAllSoftKeys();
              Game.secretMenu.drawOk(g,0,Toolkit.getScreenHeight() - okIcon[0].getHeight());
          }// else if(showSecretMenu)
      }


    	// The game scene draws only when no full-screen overlay is up.
    	if(!showResultScreen && !showAllGameOverScreens && !dontDrawGameScreen && !showRelicScreen) {

            if (mGameState == GS_CONFIRMATION_STATE) {
               Toolkit.removeAllSoftKeys();
               Game.drawAfterLoadingScreen(g, textImageFont);
               if(delaytime > 700)
            	   titleBarImageFont.drawString(g, press5Text, (Toolkit.getScreenWidth()>>1), Game.LineY,Graphics.HCENTER);
            } else {
                if (mTextBox != null) {
                    final int width = mTextBox.getWidth();
                    final int height = mTextBox.getHeight();

                    // The dialog grows in proportion to mTextBoxTimer and stays centred. Example:
                    // at 300 of 600 ms a box 200 wide is drawn 100 wide, starting 50 pixels
                    // further right than at full size.
                    int actualWidth = (mTextBoxTimer*width)/TEXT_BOX_APPEAR_DURATION;
                    int actualHeight = (mTextBoxTimer*height)/TEXT_BOX_APPEAR_DURATION;

                    int actualPosX = (screenWidth-actualWidth)>>1;
                    int actualPosY = (screenHeight-actualHeight)>>1;

                    if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
                    drawTextBoxBackground(actualPosX,actualPosY,actualWidth,actualHeight);
                    }
                    else
                    {
                        //3 Rect Effect
                        g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
                        g.drawRect(actualPosX, actualPosY, actualWidth, actualHeight);
                          g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
                        g.fillRect(actualPosX + 1, actualPosY + 1, actualWidth - 2, actualHeight - 2);
                         g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
                        g.drawRect(actualPosX + 2, actualPosY + 2, actualWidth - 4, actualHeight - 4);
                           g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
                        g.fillRect(actualPosX + 3, actualPosY + 3, actualWidth - 6, actualHeight - 6);

                    }
                    // Soft keys and content are set only at full size; the exact comparison works
                    // because every update clamps the timer to TEXT_BOX_APPEAR_DURATION.
                    if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION) {
                        mTextBox.setSoftkey(2, 0);
                        mTextBox.setSoftkey(7, 1);
                        mTextBox.setVisible();
                        mTextBox.doDraw(g, actualPosX, actualPosY);
                    }
                } else {
                	//Draw Background
                	if(!Game.REMOVE_INGAME_BG)
           			 drawBGMountain(g);
           		 else
        			      drawBackGroundColor(g);

                    if(Game.mGameMode == Game.MODE_AIR)
                   		 drawAirBackEnvironmentEffect(g);

                	drawBackMovingObjects(g);
                	  // After death the end light effect advances by a quarter of each frame
                	  // delta.
                	  if(mGameOver )
                	  {
                      	Util.smEndLightTimer += (mDupDeltaTime >> 2);
                      	Util.effects_lightDraw(g);
              }


                	drawBackGroundBlocks(g);
                    drawHurdles(g);

                    for(int i = 0; i < specialVector.size(); i++) {
                        specialEffect p = (specialEffect) specialVector.elementAt(i);
                        p.doDraw(g); 
                    }


                    player.doDraw(g);
                    drawMovingObjects(g);

                    drawEnvironmentEffect(g);
                    if(drawSignAligator)
                    {
                    }
            // A warning mark shows while logicUpdate has flagged an imminent spawn, in the visible
            // part of the blinkTim cycle, and only while no power-up is active. Without the
            // animation a "!" is printed instead.
            if (drawExclamation &&  blinkTim > 1000 && !playerHavingPowerUp() ) {

            	if(!Game.REMOVE_EXCLAMATION_ANIM)
                	mExclamation.doDraw(mViewPortWidth>>1,mViewPortHeight - mExclamation.getHeight(),0);
                else
                  	selectionImageFont.drawString(g,"!",mViewPortWidth>>1,mViewPortHeight - selectionImageFont.getHeight(),0);
            }

                    if(player.getPlayerState() != Monk.PLAYER_STATE_DEATH ){
                        drawHud(g);
                    }

                    // In water mode the rain effect is drawn and ticked here, by the frame delta,
                    // until the game is over.
                    if (Game.mGameMode == Game.MODE_WATER && !mGameOver && !Game.REMOVE_RAIN_EFFECT) {

                       Util.effects_draw(g);
                       Util.effects_tick(mDupDeltaTime);
                       Util.effects_lightTick(mDupDeltaTime);

                    }

                    // The tutorial pop-up grows the same way as the dialog. When the background
                    // sprite is used, its size also includes one frame width and one frame height
                    // of that sprite.
                    if(showJumpTutorial || showScrollsTutorial){
                     fontHeight = textImageFont.getHeight();
                     int actualWidth = 0, actualHeight = 0;
                     if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
                     actualWidth = ((popUpBoxWidth+spriteTextBoxBg.getFrameWidth(2))*mTextBoxTimer)/TEXT_BOX_APPEAR_DURATION;
                     actualHeight = ((popUpBoxHeight+spriteTextBoxBg.getFrameHeight(0))*mTextBoxTimer)/TEXT_BOX_APPEAR_DURATION;
                     drawTextBoxBackground(((Toolkit.getScreenWidth() - actualWidth) >> 1), ((Toolkit.getScreenHeight() - actualHeight) >> 1), actualWidth, actualHeight);
                    }
                     else
                    {
                        actualWidth = ((popUpBoxWidth+0)*mTextBoxTimer)/TEXT_BOX_APPEAR_DURATION;
                        actualHeight = ((popUpBoxHeight+0)*mTextBoxTimer)/TEXT_BOX_APPEAR_DURATION;

                        int actualPosX,actualPosY;

                        actualPosX = ((Toolkit.getScreenWidth() - actualWidth) >> 1);
                        actualPosY = ((Toolkit.getScreenHeight() - actualHeight) >> 1);

                        g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
                        g.drawRect(actualPosX, actualPosY, actualWidth, actualHeight);
                        g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
                        g.fillRect(actualPosX + 1, actualPosY + 1, actualWidth - 2, actualHeight - 2);
                        g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
                        g.drawRect(actualPosX + 2, actualPosY + 2, actualWidth - 4, actualHeight - 4);
                         g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
                        g.fillRect(actualPosX + 3, actualPosY + 3, actualWidth - 6, actualHeight - 6);

                    }


                     // logicUpdate does not advance mTextBoxTimer while a tutorial shows, so it is
                     // advanced here once per drawn frame and clamped to the full duration.
                     mTextBoxTimer += mDupDeltaTime;
                     if(mTextBoxTimer > TEXT_BOX_APPEAR_DURATION)
                    		 mTextBoxTimer = TEXT_BOX_APPEAR_DURATION ;
                     if(mTextBoxTimer == TEXT_BOX_APPEAR_DURATION){
                     if(showJumpTutorial){
                     // The text block starts near the vertical centre of the pop-up and moves up
                     // by half a line when there are more than 3 lines.
                     int fontY = popUpBoxY+((popUpBoxHeight-textImageFont.getHeight())/2)+0;
                     if(jumpTutorial.length > 3)
                    	 fontY = fontY - textImageFont.getHeight()/2;
                     for(int i = 0;i < jumpTutorial.length;i++){
                         textImageFont.drawString(g,jumpTutorial[i],Toolkit.getScreenWidth()>>1,fontY,Graphics.HCENTER);
                         fontY += 0 + fontHeight;
                        
                     }
                    }
                     else{
                         int fontY = popUpBoxY+((popUpBoxHeight-textImageFont.getHeight() - textImageFont.getHeight())/2)+0;
                         if(scrollTutorial.length > 3)
                        	 fontY = fontY - textImageFont.getHeight()/2;
                         for(int i = 0;i < scrollTutorial.length;i++){
                        	 textImageFont.drawString(g,scrollTutorial[i],Toolkit.getScreenWidth()>>1,fontY,Graphics.HCENTER);
                             fontY += 0 + fontHeight;

                        }
                    }
                     // The highlighted OK sprite is shown while its press animation runs in
                     // logicUpdate.
                     if(okCilcked)
                           okIcon[1].draw(g,yesPosX,yesposY); 
                       else
                           okIcon[0].draw(g,yesPosX,yesposY);
                    
            }                    
        }

                    // The icon is shifted so a sixth of its width and an eighth of its height lie
                    // past the bottom-right corner; pointerEventOccurred uses the same formula for
                    // its hit test.
                    pauseIconX = (mViewPortWidth - pauseIcon.getWidth()+pauseIcon.getWidth()/6);
                    pauseIconY = (mViewPortHeight - pauseIcon.getHeight()+pauseIcon.getHeight()/8); 
                    if(!showJumpTutorial && !showScrollsTutorial)
                    pauseIcon.draw(g, pauseIconX, pauseIconY);
                    
            }
            }
        }
    }


    /**
     * Air mode only: moves the back layer of the fire toward envRonY by one pixel per 100 ms and
     * ends the run once the line reaches the player's top edge. It runs earlier in the frame than
     * drawEnvironmentEffect, and both step dummyEnvRonY and share riseTimer.
     */
    public void drawAirBackEnvironmentEffect(Graphics g){


        	 if(!dontDrawFire)
        	 {
        		 int envRonX = 0;

        		 envRonX = this.envRonX;
        		  if(!mGameOver){
        			
        			  g.setColor(255,255,255);
        			  // the fire creeps one pixel toward its target height every 100 ms
        			  if(dummyEnvRonY < this.envRonY)
        			  {
        				   riseTimer += mDupDeltaTime;
        			  if(riseTimer >= 100)
        			  {
        				  riseTimer = 0;
        				  dummyEnvRonY++;
        			  }
        			  }
        			  else if(dummyEnvRonY > this.envRonY)
        			  {
        				  riseTimer += mDupDeltaTime;
        				  if(riseTimer >= 100)
        				  {
        					  riseTimer = 0;
        				  dummyEnvRonY--;
        				  }
        			  }
        			  dummyenvY = dummyEnvRonY;
        			  // Death comes when the fire line is at or above the top of the player sprite
        			  // on screen: playerY minus the height of the first player animation.
        			  if(dummyEnvRonY <= playerY - player.mPlayerAnimation[0].getHeight())
        			  {
        				  mGameOver = true;
        				  player.changeStatePlayer(Monk.PLAYER_STATE_DEATH);
        				  gameTimer = 0;
        				  Monk.movePlayerUp = false;
        				  Monk.movePlayerDown = true;
        				  mActiveGrabPlayer = false;
        			  }
                  }    
        		  else
        		  {
        			  if(pushPlayerDown){
        			  dummyEnvRonY = dummyenvY;
        			  }
        		  }
        		  if(!dontDrawFire)
        		  {
        			  if(envrnBackEffects != null)
        			  envrnBackEffects.draw(g,envRonX,dummyEnvRonY);
        		  }    
        		  // Cleared here; drawEnvironmentEffect sets it again later in the same frame.
        		  drawMore = false;
        	 }
         }

    /**
     * Draws either the animated background (gradient, a near layer and a far layer that scrolls
     * with the climb) or the single static image.
     */
    public void drawBGMountain(Graphics g)
    {
    	if(Game.USE_INGAME_ANIMATED_BG)
     	 {
    		backGndLayers[0].draw(g,0,0);
       		backGndLayers[1].draw(g,0,backGrndLayer1Y);

        	int speed = 4;
        	int offsetY = 0;
        	// offsetY is a quarter of the distance climbed, and the >> 8 at draw time makes the
        	// layer move by 1/1024 of the climb. Example: after climbing 102400 pixels the layer
        	// has moved 100 pixels.
        	offsetY = (mLevelHeight - mCameraY)/speed;

      				backGndLayers[2].draw(g,backGndX,backGrndLayer2Y + (offsetY >> 8));
      	 }
      	 else
      	 {
      		 backGndStaticLayer.draw(g,0,0);

      	 }
    }
	
	/**
	 * Draws the side-wall tiles that cover the view, one tile height at a time. Fire, air, and
	 * earth without its breaking effect draw plain tiles. Water swaps in the extra tiles on every
	 * 7th left row and 11th right row. Earth puts cracking tiles on every 21st left row and every
	 * 19th right row; these shake the camera, clear nearby hurdles and can kill the player.
	 */
	public void drawBackGroundBlocks(Graphics g)
	{
		int level=mCameraY;
		// Starts at the tile boundary at or above the camera top, moved down by one screen and one
		// tile. Example: camera 1050, tile 100 and screen 800 start at 1000 + 800 + 100 = 1900,
		// and the loop continues while the row is above 1050 - 800 = 250.
		level = level/mBackGndBlockHeight * mBackGndBlockHeight + mViewPortHeight + mBackGndBlockHeight;
		
		if(Game.mGameMode==Game.MODE_FIRE || Game.mGameMode==Game.MODE_AIR || (Game.mGameMode==Game.MODE_EARTH && Game.REMOVE_EARTH_BREAKING_EFFECT))
		{
            while(level >mCameraY-mViewPortHeight)
            {
            	if(level-mCameraY>-mBackGndBlockHeight && level-mCameraY<mViewPortHeight+mBackGndBlockHeight)
            	{
            		walls[0].draw(g,0,level-mCameraY);
            		walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
            	}
            	level-=mBackGndBlockHeight;
            }
		}else if(Game.mGameMode==Game.MODE_WATER)
		{
            while(level >mCameraY-mViewPortHeight)
            {
            	if(level-mCameraY>-mBackGndBlockHeight && level-mCameraY<mViewPortHeight+mBackGndBlockHeight)
            	{
            		if(!Game.REDUCE_PLATFORM_TYPE_IN_WATER){
	            		// j numbers rows from the level bottom, so a row keeps the same tile
	            		// variant as the camera moves.
	            		int j=(mLevelHeight-level)/mBackGndBlockHeight;
	            		if(j%7==0)
	            		{
	            			walls[2].draw(g,0,level-mCameraY);
	            		}else
	            		{
	            			walls[0].draw(g,0,level-mCameraY);
	            		}
	            		if(j%11==0)
	            		{
	            			walls[3].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
	            		}else
	            		{
	            			walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
	            		}
            		}else
            		{
                		walls[0].draw(g,0,level-mCameraY);
                		walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
                	}
            	}
            	level-=mBackGndBlockHeight;
            }
		}else
		{
			if(!Game.REMOVE_EARTH_BREAKING_EFFECT)
			{
			
			// A new breaking tile is chosen when none is in use. Before distance 50 the one-box
			// tile is always used; after it, rand(1,3) gives 1 or 2, and 2 picks the two-box tile.
			if(leftBreakingObj==null)
			{
				int randomvalue=1;
				if(Game.mGameMode == Game.MODE_EARTH)
				{
					if(distanceTravelled>50)
					{
						randomvalue=rand(1,3);	
					}else
					{
						randomvalue=1;
					}
				}
					
				switch(randomvalue)
				{
				case 1	:
					LeftCollisionCount=1;
					leftBreakingObj = breakingWalls[0];
					break;
				case 2	:
					LeftCollisionCount=2;
					leftBreakingObj = breakingWalls[2];
					break;
				case 3	:
					LeftCollisionCount=2;
					leftBreakingObj = breakingWalls[2];
					break;
				}
				doLeftLogicUpdate=true;
				leftBreakingObj.setAnimationFrame(1);
			}
				
			if(rightBreakingObj==null)
			{
				int randomvalue=1;
				if(Game.mGameMode == Game.MODE_EARTH)
				{
					if(distanceTravelled>50)
					{	
						randomvalue=rand(1,3);	
					}else
					{
						randomvalue=1;
					}
				}
					
				switch(randomvalue)
				{
				case 1	:
					rightCollisionCount =1;
					rightBreakingObj = breakingWalls[1];
					break;
				case 2	:
					rightCollisionCount =2;
					rightBreakingObj = breakingWalls[3];
					break;
				case 3	:
					rightCollisionCount =2;
					rightBreakingObj = breakingWalls[3];
					break;
				}
				doRightLogicUpdate=true;
				rightBreakingObj.setAnimationFrame(1);
			}
			
			// borderSize limits how far down the tiles are drawn. In earth mode, while drawMore is
			// set from the last frame, the tiles stop at the fire line.
			int borderSize=mBackGndBlockHeight;
			
			if(Game.mGameMode == Game.MODE_EARTH)
			{
				if(drawMore){
				borderSize=dummyEnvRonY;
				}else{
				borderSize=mViewPortHeight+mBackGndBlockHeight;
				}
			 }else{
				 borderSize=mViewPortHeight+mBackGndBlockHeight;
			 }
			leftSideWallBreaking=false;
			boolean collision=false;
				while(level >mCameraY-mViewPortHeight)	
				{
				
				if(level-mCameraY>-mBackGndBlockHeight && level-mCameraY<borderSize)
				{
					int j=(mLevelHeight-level)/mBackGndBlockHeight;
					
					{
					// Set while any row of either breaking pattern is in the drawn range.
					if(j%21==0 || j%19==0){
						leftSideWallBreaking=true;
					}	
					
					// A breaking row still above the top of the screen (negative screen y) is
					// announced with a warning mark on its side once the run is past distance 50.
					if(j%21==0 && j%19!=0 && level-mCameraY<0){
						
						if (distanceTravelled > 50 && this.blinkTim > 1000){
							if(!Game.REMOVE_EXCLAMATION_ANIM) {
								mExclamation.doDraw(mBackGndBlockWidth*2, mExclamation.getHeight()*2, 0);
							} else {
								selectionImageFont.drawString(g, "!", mBackGndBlockWidth*2, selectionImageFont.getHeight()*2, 0);
							}
							
						}
		            }
					if(j%19==0 && j%21!=0 && level-mCameraY<0){
						if (distanceTravelled > 50 && (this.blinkTim > 1000)){
							if(!Game.REMOVE_EXCLAMATION_ANIM) {
								mExclamation.doDraw(mViewPortWidth-mBackGndBlockWidth*2, mExclamation.getHeight()*2, 0);
							} else {
								selectionImageFont.drawString(g, "!", mViewPortWidth-mBackGndBlockWidth*2, selectionImageFont.getHeight()*2, 0);
							}
							
						}
		            }
					}
					// Left cracking rows are every 21st row that is not also a 19th, after
					// distance 50.
					if(j%21==0 && 
						(!dontDrawLeft) && leftBreakingObj!=null && j%19!=0 && distanceTravelled>50)
					{
						
						leftBreakBlockY=(level-mCameraY);
						// The tile animates only while it is within half its height above the top
						// or on screen. When its row first reaches the screen the camera shake
						// starts.
						if(leftBreakBlockY>(-leftBreakingObj.getHeight()/2) && doLeftLogicUpdate && leftBreakBlockY<mViewPortHeight){
							
							if(!shakeCamera){
								if((leftBreakBlockY+mBackGndBlockHeight)>0){
									shakeCamera=true;
									cameraShakeTimer=0;
								}
							}
						leftBreakingObj.logicUpdate(mDupDeltaTime);
						
						if(leftBreakingObj.isFinishedAnimation()){
							leftBreakingObj.setAnimationFrame(0);
							doLeftLogicUpdate=false;
						}
					}
						// Clears breakable hurdles in a band 1.5 tiles tall around the cracking
						// row.
						breakHurdlesNear(mViewPortWidth/2, leftBreakBlockY-mBackGndBlockHeight/2, mViewPortWidth/2,
								0+mBackGndBlockHeight+mBackGndBlockHeight/2);
						leftBreakingObj.draw(g,0,level-mCameraY);
						
						
						
						// Each collision box of the tile is tested against the player's crawling
						// box. Any of the listed protections skips the test, any active power-up
						// cancels a hit, and a hit ends the run.
						for(int i=0;i<LeftCollisionCount;i++){
							if(!dontHurtPlayer && !mActiveSHEILD && !mActiveConverter && !mActiveArcane && !mActiveRush && !mActiveVortex && !mActiveDragonSpecialEffect){
							collision=rectangleCollision(((player.posX>>8) -
									player.mPlayerAnimation[Monk.PLAYER_CRAWLING_LEFT].getWidth()/2-mCameraX),
									((player.posY>>8) -
									player.mPlayerAnimation[Monk.PLAYER_CRAWLING_LEFT].getHeight()/2-mCameraY
									+(player.mPlayerAnimation[Monk.PLAYER_CRAWLING_LEFT].getHeight()-player.mPlayerAnimation[Monk.PLAYER_CRAWLING_LEFT].getCollisionBox(0).getHeight()))
									,	player.mPlayerAnimation[Monk.PLAYER_CRAWLING_LEFT].getCollisionBox(0).getWidth(),
										player.mPlayerAnimation[Monk.PLAYER_CRAWLING_LEFT].getCollisionBox(0).getHeight()
										,leftBreakingObj.getCollisionBox(i).getX(),(level-mCameraY+leftBreakingObj.getCollisionBox(i).getY())
										,leftBreakingObj.getCollisionBox(i).getWidth(),leftBreakingObj.getCollisionBox(i).getHeight());
							}
							
							if (collision && this.playerHavingPowerUp()) {
								collision = false;
							}
							
							
							// Once the crack animation has ended, the tile's boxes destroy the
							// hurdles they touch.
							if(!doLeftLogicUpdate){
								checkCollisionWithObject(0,(level-mCameraY+leftBreakingObj.getCollisionBox(i).getY()),leftBreakingObj.getCollisionBox(i).getWidth(),leftBreakingObj.getCollisionBox(i).getHeight());
							}
							
							if(collision){
								mGameOver =true;
								player.movePlayerUp = false;
								player.movePlayerDown = true;
								mActiveGrabPlayer=false;
								player.changeStatePlayer(Monk.PLAYER_STATE_DEATH);
								gameTimer=0;
							}
							
							// When the row has left the bottom of the screen the tile is released,
							// so a new one is chosen on the next frame.
							if((level-mCameraY)>mViewPortHeight && leftBreakingObj!=null){
								leftBreakingObj=null;
								changeBlock=true;
								break;
							}
						}
						


					}else{
						walls[0].setAnimationFrame(0);
						walls[0].draw(g,0,level-mCameraY);
					}
					
					// Right cracking rows are every 19th row that is not also a 21st; they follow
					// the same steps as the left side, except that the shake starts only without a
					// power-up and a hit also plays the death sound.
					if(j%19==0  && 
							(!dontDrawRight)	&& rightBreakingObj!=null && j%21!=0 && distanceTravelled>50)
					{
						
						rightBreakBlockY=(level-mCameraY);
						
						if(rightBreakBlockY>(-rightBreakingObj.getHeight()/2) && doRightLogicUpdate && rightBreakBlockY<mViewPortHeight){
						rightBreakingObj.logicUpdate(mDupDeltaTime);
						
						if(!(shakeCamera)){
							if(!playerHavingPowerUp()){
									if((rightBreakBlockY+mBackGndBlockHeight)>0){
										shakeCamera=true;
										cameraShakeTimer=0;
									}
								}
						}
						if(rightBreakingObj.isFinishedAnimation()){
							rightBreakingObj.setAnimationFrame(0);
							doRightLogicUpdate=false;
						}
						}
						
						breakHurdlesNear(0, rightBreakBlockY-mBackGndBlockHeight/2, mViewPortWidth/2,
								mBackGndBlockHeight+mBackGndBlockHeight/2);
						
						rightBreakingObj.draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
						
						for(int i=0;i<rightCollisionCount;i++){
							if(!dontHurtPlayer && !mActiveSHEILD && !mActiveConverter && !mActiveArcane && !mActiveRush && !mActiveVortex && !mActiveDragonSpecialEffect){
							collision=rectangleCollision(((player.posX>>8) -
															player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getWidth()/2-mCameraX
															+(player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getWidth()-player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getCollisionBox(0).getWidth())),
									 ((player.posY>>8) -
									 player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getHeight()/2-mCameraY
									 +(player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getHeight()-player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getCollisionBox(0).getHeight())
									 ),	player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getCollisionBox(0).getWidth(),
										player.mPlayerAnimation[Monk.PLAYER_CRAWLING_RIGHT].getCollisionBox(0).getHeight()
										,(mLevelWidth-mBackGndBlockWidth-rightBreakingObj.getCollisionBox(i).getWidth()/2)
										,(level-mCameraY+rightBreakingObj.getCollisionBox(i).getY())
										,rightBreakingObj.getCollisionBox(i).getWidth(),rightBreakingObj.getCollisionBox(i).getHeight());
							}

							if (collision && this.playerHavingPowerUp()) {
								collision = false;
							}
							
							if(!doRightLogicUpdate){
								checkCollisionWithObject(mLevelWidth-mBackGndBlockWidth,(level-mCameraY+rightBreakingObj.getCollisionBox(i).getY()),rightBreakingObj.getCollisionBox(i).getWidth(),rightBreakingObj.getCollisionBox(i).getHeight());
							}
							
							if(collision){
								mGameOver =true;
								player.movePlayerUp = false;
								player.movePlayerDown = true;
								mActiveGrabPlayer=false;
								if(!Game.REMOVE_SFX_SOUNDS)
								Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_DEATH_1, 1);
								player.changeStatePlayer(Monk.PLAYER_STATE_DEATH);
								gameTimer=0;
							}
						
							if((level-mCameraY)>mViewPortHeight && rightBreakingObj!=null){
								rightBreakingObj=null;
								break;
							}
						}
					
						
					}else{
						walls[1].setAnimationFrame(0);
						walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
					}
					
				}
            	level-=mBackGndBlockHeight;
            }
			}
		}
		
	}
	
	/**
	 * Flat fill used when the in-game background is removed: the first colour of the mode's Tuner
	 * palette over the whole screen.
	 */
	public void drawBackGroundColor(Graphics g)
	{
	
        switch(Game.mGameMode)
        {
        case Game.MODE_WATER:
        	g.setColor(Tuner.mWaterBGColors[0]);
        	break;
        case Game.MODE_AIR:
        	g.setColor(Tuner.mAirBGColors[0]);
        	break;
        case Game.MODE_FIRE:
        	g.setColor(Tuner.mFireBGColors[0]);
        	break;
        case Game.MODE_EARTH:
        	g.setColor(Tuner.mEarthBGColors[0]);
        	break;
        }    
		
		
		g.fillRect(0, 0, screenWidth, screenHeight);
	}
	
	
	/**
	 * Draws only type 8 moving objects that are flagged drawBack, before the walls and the player,
	 * so that part appears behind them; drawMovingObjects draws their front part later.
	 */
	public void drawBackMovingObjects(Graphics g)
	{
        MovingObjects objs=null;
        for(int i=0;i<movingObjectVector.size();i++)
        {
        	objs = (MovingObjects)movingObjectVector.elementAt(i);
	        if(objs.type == 8)
            {
		       	if(objs.drawBack )
		       	{
		       		objs.doDraw(g);
		       	}
	        }
        }
	}
	
	/**
	 * Positions and draws the chasing fire, or the cloud in earth mode, and ends the run when it
	 * reaches the player. playerDamage chooses the target: 95 keeps the start, 55 raises it four
	 * steps of mStepsToPlayer, and below 10 puts it at the player's top. The drawn line moves one
	 * pixel per 100 ms, except that it rises one pixel every frame in the lowest band.
	 */
	public void drawEnvironmentEffect(Graphics g)
	{
		if(dontDrawFire)
		{
			if(isPanicNear){
				isPanicNear =false;
				Game.updateMusic(23);				
			}
				
			return;
			
		}
		
		boolean draw=false;

		if(!mGameOver)
		{
			if(playerDamage< 0)
			{
				playerDamage=0;
			}
			
			// percFromTop equals playerDamage; a value above 100 matches no band and leaves
			// envRonY as it was.
			int percFromTop=(playerDamage*100)/100;	//percent fire from top down

			if(percFromTop<10 && percFromTop>=0)
			{
				envRonY=playerY-player.mPlayerAnimation[0].getHeight();
				draw=true;
				
			}	
			else if(percFromTop<20 && percFromTop>=10)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*8;	
			}	
			else if(percFromTop<30 && percFromTop>=20)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*7;	
			}	
			else if(percFromTop<40 && percFromTop>=30)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*6;	

			}	
			else if(percFromTop<50 && percFromTop>=40)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*5;	

			}	
			else if(percFromTop<60 && percFromTop>=50)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*4;	

			}	
			else if(percFromTop<70 && percFromTop>=60)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*3;	
			}	
			else if(percFromTop<80 && percFromTop>=70)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*2;	

			}	
			else if(percFromTop<90 && percFromTop>=80)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*1;	
			}	
			else if(percFromTop<=100 && percFromTop>=90)
			{
				envRonY=initialEnvRonY;
			}	
			
			
			g.setColor(0xffffff);
			
			if(dummyEnvRonY<envRonY)
			{
				riseTimer+=mDupDeltaTime;
				if(riseTimer>=100)
				{
					dummyEnvRonY+=1;
					
					riseTimer=0;
				}
				
				
			}else if(dummyEnvRonY>envRonY)
			{
				riseTimer+=mDupDeltaTime;
				if(!draw )
				{
					if(riseTimer>=100)
					{
						dummyEnvRonY-=1;
						
						riseTimer=0;
					}
				}else
				{
					dummyEnvRonY-=1;
				}
			}
			
			dummyenvY = dummyEnvRonY;
			if(dummyEnvRonY<=playerY-player.mPlayerAnimation[0].getHeight())
			{
				mGameOver = true;
				player.movePlayerUp = false;
	        	player.changeStatePlayer(Monk.PLAYER_STATE_DEATH);
	        	gameTimer=0;
	        	player.movePlayerDown = true;
	        	mActiveGrabPlayer=false;
			}
		}else
		{
			if(pushPlayerDown)
			{
				dummyEnvRonY= dummyenvY;
			}
		}

		// In earth mode the cloud sprite is drawn twice at the fire line, at envRonX and at the
		// right edge of the view.
		int y=dummyEnvRonY;
		if((Game.mGameMode == Game.MODE_EARTH))
		{
			if(!dontDrawFire)
			{
			mEarthWallBreaking.draw(g, envRonX, y);
			mEarthWallBreaking.draw(g, mViewPortWidth, y);
			}
		}else
		{
			if(!dontDrawFire)
			{
				if(envrnEffects!=null)
				envrnEffects.draw(g, envRonX, y);
			}
			
		}
		// drawMore tells the next frame's drawBackGroundBlocks that the fire target is the player,
		// which stops the earth tiles at the fire line.
		drawMore=draw;

	}
	
	/**
	 * Fills the rectangle with single-pixel dots at every second pixel of each row, shifted by one
	 * pixel on odd screen rows, which gives a checkerboard.
	 */
	public void drawFlashToScreen(Graphics g,int x,int y,int width,int height)
	{
	      //dotted flash pattern, every other row shifted by one pixel
	       int color1= 7519126;
	       int offset=0;
	       int dotSize=1;
	       g.setColor(color1);
	       for(int i=y;i<(height+y);i++)
	       {
	           offset= i%2;
	           for(int j=(offset+x);j<(width+x+(offset));  )
	           {
	               g.fillRect(j, i, dotSize, dotSize);
	               j+=dotSize+dotSize;
	           }
	       }
	}

    /**
     * Prints the new-high-score text four font heights below the header line, which sits under the
     * ad margin when ads show. It advances bannerTimer and hides the banner after 5000 ms.
     */
    public void drawHighScoreBanner(Graphics g) {
        int headerY;
        if (!Game.addsDisabled) {
            headerY = Game.addMarginOffset;

        } else {
            headerY = 2;
        }
        if (bannerTimer != -1) {
            bannerTimer += mDupDeltaTime;
        }
        if (bannerTimer > 5000) {
            bannerTimer = -1;
            showHighScoreBanner = false;
        }

        int headerX = Toolkit.getScreenWidth() >> 1;
        selectionImageFont.drawString(g, Toolkit.getText(TextIDs.TID_IN_GAME_NEW_HIGH_SCORE),
                headerX, headerY + (selectionImageFont.getHeight() << 2), Graphics.HCENTER);

    }

    /**
     * Draws nothing while the jump tutorial shows. During the first 500 ms of play it shows a
     * counter climbing toward 60, then the real distance (blinking after a new best), the scroll
     * counter, the unlock notices and the high-score banner.
     */
    public void drawHud(Graphics g) {

        if (!Game.addsDisabled) {
            hudScrollY = Game.addMarginOffset + 5;
        } else {
            hudScrollY = 2;
        }
        if (!showJumpTutorial) {
            bannerX = mCameraX;
            bannerY = mCameraY;
            // initialDist goes up by one per drawn frame, so how fast it climbs depends on frame
            // rate.
            if (gameTimer < 500 && initialDist < 60) {

                drawNumber(g, mHUDNumbers, initialDist, scoreX, scoreY, 0);
                initialDist++;

            } else {

                if (!showScrollsTutorial) {

                    if (blinkText == true) {
                        blinkTimer += mDupDeltaTime;
                        blinkInterval += mDupDeltaTime;
                        if (blinkTimer < 3000) {
                            if (blinkInterval < 200) {

                                drawNumber(g, mHUDNumbers, distanceTravelled,
                                        scoreX, scoreY, 0);
                            } else if (blinkInterval > 400) {
                                blinkInterval = 0;
                            }

                        } else {

                            blinkTimer = 0;
                            blinkText = false;
                        }

                    } else {
                        drawNumber(g, mHUDNumbers, distanceTravelled,
                                scoreX, scoreY, 0);
                    }
                }

                // hud scroll found
                if (!mGameOver && !hideScrollCollectedHud && !mActiveDragon && !mActiveVortex && !mActiveRush && !mActiveRunningShoe) {
                    // The scroll counter is hidden during the super monk, spiritual, bomb and bird
                    // power-ups. During the shield, converter, attractor and arcane ones it shows
                    // only while at least one scroll is held.
                    if (mActiveSuperMonk || mActiveSpiritual || mActiveBomb || mActiveBigBird) {
                    } else if (mActiveSHEILD || mActiveConverter || mActiveScrollAttractor || mActiveArcane) {
                        if (mNoOfScrollAcheived > 0) {
                            hudScroll.setAnimationFrame(mNoOfScrollAcheived);
                            hudScroll.draw(g, hudScrollX, hudScrollY);
                            mHUDHighLightNum[mNoOfScrollAcheived].logicUpdate(mDupDeltaTime);
                            mHUDHighLightNum[mNoOfScrollAcheived].draw(g, hudScrollX, hudScrollY);
                        }
                    } else {
                        hudScroll.setAnimationFrame(mNoOfScrollAcheived);
                        hudScroll.draw(g, hudScrollX, hudScrollY);
                        mHUDHighLightNum[mNoOfScrollAcheived].logicUpdate(mDupDeltaTime);
                        mHUDHighLightNum[mNoOfScrollAcheived].draw(g, hudScrollX, hudScrollY);
                    }
                }

                if (drawModeUnlock) {
                    unlockDisplayTimer += mDupDeltaTime;
                    if (unlockDisplayTimer > 5000) {
                        drawModeUnlock = false;
                    }
                }

                // Unlock texts blink with delaytime and stop after 5000 ms; they sit two font
                // heights below the HUD scroll.
                if (newModeUnlocked && drawModeUnlock && delaytime > 700) {
                    textImageFont.drawString(g, Toolkit.getText(TextIDs.TID_AREA_UNLOCKED),
                            GameEngine.mViewPortWidth >> 1, textImageFont.getHeight() * 2 + (hudScrollY + hudScroll.getHeight()), Graphics.HCENTER);
                }

                if (drawPowerUnlock) {
                    unlockPowerUpDisplayTimer += mDupDeltaTime;
                    if (unlockPowerUpDisplayTimer > 5000) {
                        drawPowerUnlock = false;
                    }
                }

                if (newPowerUnlocked && drawPowerUnlock && delaytime > 700) {

                    textImageFont.drawString(g, Toolkit.getText(TextIDs.TID_POWERUP_UNLOCKED),
                            GameEngine.mViewPortWidth >> 1, textImageFont.getHeight() * 2 + (hudScrollY + hudScroll.getHeight()), Graphics.HCENTER);
                }

                if (showHighScoreBanner) {
                    drawHighScoreBanner(g);
                }
            }
        }
    }

    /**
     * Draws each hurdle that overlaps a view band starting one object height above the top. The
     * first time an object is seen, except scrolls and type 44, it is marked and gets dontDraw
     * when it first shows below the top fifth. The first scroll seen below the top fifth starts
     * the scroll tutorial.
     */
    public void drawHurdles(Graphics g) {

        GameObjects obj;
        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            obj = (GameObjects) hurdleObjectVector.elementAt(i);
            if (obj != null) {

                int objPosX, objPosY;
                // type 2 objects keep their x position in fixed point
                if (obj.objType == 2) {
                    objPosX = obj.getPositionX() >> 8;
                } else {
                    objPosX = obj.getPositionX();
                }
                objPosY = obj.getPositionY();

                int objColX = obj.colX;
                int objColY = obj.colY;
                objPosX = objPosX - mCameraX;
                objPosY = objPosY - mCameraY;

                // Objects with objType 2 keep x in fixed point, so their x is shifted down by 8
                // bits before the test.
                if (rectangleCollision(0, -obj.height, mViewPortWidth, mViewPortHeight + obj.height, objPosX + objColX, objPosY + objColY, obj.width, obj.height)) {

                    if (!obj.mFirstTimeView && obj.objType != 14 && obj.type != 44) {
                        obj.mFirstTimeView = true;
                        if (obj.posY - mCameraY > mViewPortHeight / 5) {
                            obj.dontDraw = true;
                        }
                    }

                    obj.doDraw(g, mCameraX, mCameraY);

                    //scrolls tutorial
                    if (obj.objType == 14 && Game.firstTimeScrollAppearing == false && (obj.posY - mCameraY) > mViewPortHeight / 5) {
                        Game.firstTimeScrollAppearing = true;
                        mTextBoxTimer = 0;
                        showScrollsTutorial = true;
                        updateGameSoftKey = true;
                    }

                }
            }
        }
    }

    /**
     * Draws every moving object in list order; type 8 objects draw here only when flagged
     * drawFront.
     */
    public void drawMovingObjects(Graphics g) {
        MovingObjects obj;
        for (int i = 0; i < movingObjectVector.size(); i++) {

            obj = (MovingObjects) movingObjectVector.elementAt(i);
            if (obj != null) {
                if (obj.type == 8) {
                    if (obj.drawFront) {
                        obj.doDraw(g);
                    }
                } else {
                    obj.doDraw(g);
                }
            }
        }
    }

    /**
     * Draws num using numSprite frames 0 to 9, left to right, hudNumberWidth apart. alignment 4
     * moves the start right by the full width of the number and Graphics.HCENTER by half of it;
     * any other value starts at x. It holds at most 6 digits, and num must not be negative.
     * Example: 347 with alignment 0 draws frames 3, 4 and 7.
     */
    public void drawNumber(Graphics g, SpriteObject numSprite, int num,
                           int x, int y, int alignment) {
        int[] digits = {0, 0, 0, 0, 0, 0};
        int xx, yy, i = 0, nd;
        xx = x;
        yy = y;
        numSprite.setAnimationFrame(0); //set the animation frame to use to get frame height and width;
        int digiWidth = hudNumberWidth;
        if (alignment == 4) {
            nd = getDigits(num);
            xx += nd * digiWidth;

        } else if (alignment == Graphics.HCENTER) {
            nd = getDigits(num);  //Get the number of digits in number
            xx += (nd * digiWidth) >> 1;
        }

        // Collects digits from the lowest up; the do-while makes 0 produce one digit.
        do {
            digits[i] = num % 10;

            i++;
            num /= 10;

        } while (num != 0);

        for (i = i - 1; i >= 0; i--) {

            numSprite.setAnimationFrame(digits[i]);
            numSprite.draw(g, xx, yy);
            xx += digiWidth;
        }
    }

    /**
     * While okPressed is set, plays the highlighted button animation; when it finishes, the button
     * resets, the flag clears and soft key 1 becomes pending for logicUpdate.
     */
    public void drawOkButton(Graphics g, int posX, int posY) {
        if (okPressed) {
            okIcon[1].logicUpdate(mDupDeltaTime);
            if (okIcon[1].isFinishedAnimation()) {
                okIcon[1].setAnimationFrame(0);
                okPressed = false;
                mPressedSK = 1;
            }
            okIcon[1].draw(g, posX, posY);
        } else {
            okIcon[0].draw(g, posX, posY);
        }
    }

    /**
     * Lays out the result box, full width and a third of the view height plus 80, grows it with
     * mTextBoxTimer, and at full size draws the header, distance, and best or new-best lines. It
     * also sets resultOkX and resultOkY, where the OK button is drawn and tapped.
     */
    public void drawResultScreen(Graphics g) {
        int boxW = GameEngine.mViewPortWidth;
        int boxH = GameEngine.mViewPortHeight / 3 + 80;
        int boxX = (GameEngine.mViewPortWidth - boxW) / 2;
        int boxY = (GameEngine.mViewPortHeight - boxH) / 2;

        int scoreX;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            scoreX = boxX + spriteTextBoxBg.getFrameWidth(0) / 2;
        } else {
            scoreX = boxX + 0;
        }
        // Score row: 8 pixels below the box top plus half of the space left after two text lines
        // and two title lines.
        int scoreY = boxY + 8 + (boxH - textImageFont.getHeight() * 2 - titleBarImageFont.getHeight() * 2) / 2;

        int distanceX;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            distanceX = boxX + boxW - spriteTextBoxBg.getFrameWidth(0) / 2;
        } else {
            distanceX = boxX + boxW - 0;
        }

        int distanceY = scoreY + textImageFont.getHeight() + 2;
        int clearThroughY = distanceY + titleBarImageFont.getHeight() * 2 + 2;

        int headerY;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            headerY = boxY + spriteTextBoxBg.getFrameHeight(0) + 3;
        } else {
            headerY = boxY + 0;
        }

        int animX = 0;
        int animY = 0;

        if (Game.USE_RESULT_SCREEN_ANM) {
            animX = (GameEngine.mViewPortWidth - resultAnm.getWidth()) >> 1;
            animY = boxY + (boxH * 1) / 2 + 20;
        }

        // The open timer advances here, once per drawn frame, and is clamped to the full duration.
        mTextBoxTimer += mDupDeltaTime;
        if (mTextBoxTimer > TEXT_BOX_APPEAR_DURATION) {
            mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
        }
        int w = (boxW * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;
        int h = (boxH * mTextBoxTimer) / TEXT_BOX_APPEAR_DURATION;
        int x = (Toolkit.getScreenWidth() - w) >> 1;
        int y = (Toolkit.getScreenHeight() - h) >> 1;

        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            drawTextBoxBackground(x, y, w, h);
        } else {
            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(x, y, w, h);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(x + 1, y + 1, w - 2, h - 2);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(x + 2, y + 2, w - 4, h - 4);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(x + 3, y + 3, w - 6, h - 6);
        }
        if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION) {

            if (showNewHighScore) {
                if (Game.USE_RESULT_SCREEN_ANM) {
                    resultAnm.logicUpdate(mDupDeltaTime);
                    resultAnm.draw(g, animX, animY);
                }
                if (delaytime > 700) {
                    titleBarImageFont.drawString(g, newHighScore, GameEngine.mViewPortWidth / 2, clearThroughY, Graphics.HCENTER);
                    titleBarImageFont.drawString(g, travelledDistancestr, GameEngine.mViewPortWidth >> 1, clearThroughY + titleBarImageFont.getHeight() + 2, Graphics.HCENTER);
                }
            } else {

                titleBarImageFont.drawString(g, bestScore, GameEngine.mViewPortWidth / 2, clearThroughY, Graphics.HCENTER);
                titleBarImageFont.drawString(g, bestDistancestr, GameEngine.mViewPortWidth >> 1, clearThroughY + titleBarImageFont.getHeight() + 2, Graphics.HCENTER);

            }

            titleBarImageFont.drawString(g, resultHeader, GameEngine.mViewPortWidth >> 1, headerY, Graphics.HCENTER);
            textImageFont.drawString(g, distanceScore, scoreX, distanceY, 0);
            textImageFont.drawString(g, travelledDistancestr, distanceX - textImageFont.stringWidth(travelledDistancestr), distanceY, 0);

            resultOkY = clearThroughY + titleBarImageFont.getHeight() / 2 + 2;
            if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
                resultOkX = boxX + 1 + spriteTextBoxBg.getFrameWidth(3) / 2;
            } else {
                resultOkX = boxX + 1 + 0;
            }
            // Without secret power-ups the OK goes to the bottom-left corner, 2 pixels from each
            // edge.
            if (Game.REMOVE_SECRET_POWERUPS) {
                resultOkY = mViewPortHeight - okIcon[0].getHeight() - 2;
                resultOkX = 2;
            }
        }

    }

    /**
     * Draws one row of the nine-part box: frame startAnim at the left, startAnim + 2 at x plus
     * width, and startAnim + 1 tiled between them. The clip keeps the centre tiles inside the
     * middle span and the row height.
     */
    public void drawRow(IRenderingPlatform platform, int startAnim, int clipX, int clipY, int clipWidth, int clipHeight) {

        // Left end
        spriteTextBoxBg.setAnimationFrame(startAnim);
        int tileWidth = spriteTextBoxBg.getFrameWidth();
        int expandableWidth = clipWidth - 2 * spriteTextBoxBg.getFrameWidth();
        platform.setClip(clipX, clipY, clipWidth, clipHeight);
        spriteTextBoxBg.draw(clipX, clipY);

// Right end
        spriteTextBoxBg.setAnimationFrame(startAnim + 2);
        spriteTextBoxBg.draw(clipX + clipWidth, clipY);

        int centerX = clipX + tileWidth;

// Center
        spriteTextBoxBg.setAnimationFrame(startAnim + 1); // Center.
        tileWidth = spriteTextBoxBg.getFrameWidth();
        platform.setClip(centerX, clipY, expandableWidth, clipHeight);
        for (int i = 0; i < expandableWidth; i += tileWidth) {
            spriteTextBoxBg.draw(centerX + i, clipY);
        }
    }

    /**
     * Prints strText with the selection font, centred vertically in a row of height h starting at
     * y.
     */
    public void drawText(Graphics g, String strText, int x, int y, int h, int alignment) {
        selectionImageFont.drawString(g, strText, x,
                y + (h - selectionImageFont.getHeight()) / 2, alignment);
    }

    /**
     * Draws a nine-part box from spriteTextBoxBg: top row frames 0 to 2, middle rows 3 to 5
     * repeated down, bottom 6 to 8. It returns false and draws nothing when the box is narrower
     * than two frame widths or shorter than two top heights, and returns true otherwise, also when
     * no sprite is loaded. The full-screen clip is restored at the end.
     */
    public boolean drawTextBoxBackground(int x, int y, int w, int h) {
        DChocMIDlet.skipTimer();
        IRenderingPlatform platform = Toolkit.getRenderingPlatform();
        if (spriteTextBoxBg != null) {

            spriteTextBoxBg.setAnimationFrame(6);
            int boxBottomHeight = spriteTextBoxBg.getFrameHeight();
            spriteTextBoxBg.setAnimationFrame(0);
            int boxTopHeight = spriteTextBoxBg.getFrameHeight();

            if ((w < (spriteTextBoxBg.getFrameWidth() << 1)) || h < (boxTopHeight << 1)) // heights different for Top, Center, Bottom
            {
                return false;
            }

            drawRow(platform, 0, x, y, w, spriteTextBoxBg.getFrameHeight());// draw top

            int centerHeight = h - boxTopHeight - boxBottomHeight;
            int centerY = y + boxTopHeight;
            spriteTextBoxBg.setAnimationFrame(3);
            int centerTileHeight = spriteTextBoxBg.getFrameHeight();
            // Middle rows repeat the height of frame 3. The last one is clipped, so the bottom row
            // starts exactly at y plus the top height plus the middle height.
            for (int i = 0; i < centerHeight; i += centerTileHeight) {
                int clipHeight = centerTileHeight;
                if (i + clipHeight > centerHeight) {
                    clipHeight = centerHeight - i;
                }
                drawRow(platform, 3, x, centerY + i, w, clipHeight);// draw center
            }

            drawRow(platform, 6, x, y + centerHeight + boxTopHeight, w, boxBottomHeight);// draw bottom
            platform.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
            return true;
        }
        return true;
    }

    public void enableCheats() {
        mCheatsEnabled = true;
    }
   

    /**
     * Releases what a run loaded: the sprites inside each hurdle and moving object, which are then
     * removed, the run data, the effect table, the power-up, obstacle, background, wall and fire
     * sprites, the player and the HUD sprites. player and hudScroll must exist, and resultAnm must
     * exist when the result animation is used. Ends by asking for garbage collection.
     */
    public void freeResources() {
    

    	// Walks backwards so removing an element does not move the ones not yet visited.
    	for(int index=hurdleObjectVector.size()-1;index>=0;index--){
    		GameObjects obj=(GameObjects)hurdleObjectVector.elementAt(index);     
    		
    		if(obj!=null){
        		
    			if(obj.obj!=null){
    				obj.obj.freeResources();
    				obj.obj=null;
    			}
    
        		
    			if(obj.obj2!=null){
    				obj.obj2.freeResources();
    				obj.obj2=null;
    			}
            	hurdleObjectVector.removeElement(obj);   
        	}       
    	}
    	
    	 //unloading vortex,big bird from dynamic array
        for(int index=movingObjectVector.size()-1;index>=0;index--){
        	
    		MovingObjects obj=(MovingObjects)movingObjectVector.elementAt(index);     
    		if(obj!=null){
                if(obj.obj1!=null){
                	obj.obj1.freeResources();
                	obj.obj1=null;
                }
                if(obj.obj2!=null){
                	obj.obj2.freeResources();
                	obj.obj2=null;
                }
                if(obj.obj3!=null){
                	obj.obj3.freeResources();
                	obj.obj3=null;
             	
                }
                
                for(int i=0;i<obj.frogSprite.length;i++){
                	if(obj.frogSprite[i]!=null){
                           obj.frogSprite[i].freeResources();
                           obj.frogSprite[i]=null;
                        
                	}
                }
                
                for(int i=0;i<obj.flockBirdSprite.length;i++){
                	if(obj.flockBirdSprite[i]!=null){
                           obj.flockBirdSprite[i].freeResources();
                           obj.flockBirdSprite[i]=null;
                        
                	}
                }
                
                for(int i=0;i<obj.vortexSprite.length;i++){
                	if(obj.vortexSprite[i]!=null){
                           obj.vortexSprite[i].freeResources();
                           obj.vortexSprite[i]=null;
                        
                	}
                }
                
                
                if(obj.tornadoSprite!=null){
                    obj.tornadoSprite.freeResources();
                    obj.tornadoSprite=null;
                	}
                
                if(obj.dragonSprite!=null){
                	obj.dragonSprite.freeResources();
                	obj.dragonSprite=null;
                	}
            
            	movingObjectVector.removeElement(obj); 
    		}
        }   
      
        
        resetCameraPosAndGameData();
        
        for(int index=0;index<specialEffects.length;index++){        
        	if(specialEffects!=null){        		
        		specialEffects[index]=null;
			}      
    	}
               
        unloadPowerUps();
        
        unLoadPowerUpSpecialEffects();    
        
        unLoadThemeSpecificObstacles();
        
        unLoadThemeSpecificSpecialEffects();
        
        
        unLoadCommonObstacles();
        
        unLoadCommonSpecialEffects();
        
        
        unLoadBackGrndLayers();
        
       
        unLoadBackGrndWalls();
        
        
        unLoadPanicEffects();
        
      
        
        player.freeResources();
        
        leftBreakingObj=null;
        
        rightBreakingObj=null;
        

        
        if(Game.USE_RESULT_SCREEN_ANM)
        {
           resultAnm.freeResources();
           resultAnm= null;
        }
          
        hudScroll.freeResources();        
        hudScroll=null;
        
        for(int hudIndex=0;hudIndex<mHUDHighLightNum.length;hudIndex++){        	
            if(mHUDHighLightNum[hudIndex]!=null){
            	mHUDHighLightNum[hudIndex].freeResources();
            	mHUDHighLightNum[hudIndex]=null;
            }
        }                
               
        
        if(mHUDNumbers!=null){
        	mHUDNumbers.freeResources();
        	mHUDNumbers=null;
        }

    
        System.gc(); //issue call to garbage collector  
        Runtime.getRuntime().gc();

    }
    
    
    /**
     * Spawns a power-up at the camera's y when called. If the last run unlocked a secret power-up,
     * that one spawns once and transientID goes back to -1; otherwise generatePowerUp picks one
     * from the sequences.
     */
    public void generate8ScrollsCollectedPowerUp(){
    	
            int posY=mCameraY;            
    	    if(generateTransientPower){
    	    	
    	    	generateTransientPower=false;
    	    	
    	    	switch(transientID){
    	    	
    	    	
    	    	 case 29:
                     initPowerUpBigBird(posY);
    	    		 break;
    	    		 
    	    	 case 49:
    	    		 initPowerUpVortex(posY);
	    		  break;
    	    		case 50:
    			 initPowerUpDragon(posY);
    			 break;
    	    		 
    	    	 case 31:
                     initPowerUpBomb(posY);
    	    		 break;
    	    		 
    	    	 case 48:
    	    		 initSpiritualMonk(posY);
	    	    		 break;
    	    		 
    	    	 case 51:
                     initPowerUpSuperMonk(posY);
    	    		 break;
    	    	}
    	    	
    	    	transientID=-1;
    	    }
    	    else
    	       generatePowerUp(posY);
    }
    
    
    /**
     * Adds one pattern of up to 3 elements from mElementsPattern[stage]. For each slot it takes
     * the spawn gap for the current distance, reserves a y with nextSpawnPosY, advances the side
     * pattern and builds the element its code names. Codes with no case, and some removed
     * obstacles, add nothing or a substitute.
     */
    public void generateNewElement(){
    
    	// no new elements while a power-up is still active beyond its interval
    	if(mActiveSpiritual && Monk.spiritualTimer> 12000)
    		return;
    	
    	
    	if(mActiveBigBird && Monk.bigBirdTimer> 3500)
    		return;
    	
    	if(mActiveRunningShoe && Monk.runningShoeTimer> 1500)
    		return;
    	
    	
    	if(mActiveDragon && Monk.dragonTimer> 6000)
    		return;
    	
    	if(mActiveSuperMonk && Monk.superMonkCount>1)
    		return;
    	
    
    	if(mActiveBomb && Monk.bombTimer> 6000 )
    		return;
    	
    	if(mActiveRush && Monk.rushTimer> 1500)
    		return;
    	
    	
    	if(mActiveVortex && Monk.vortexTimer> 3000)
    		return;
    
    
    	
    	// rand(0, length) gives 0 to length - 1, a valid pattern index; an empty pattern list
    	// makes it throw.
    	int rand=rand(0,mElementsPattern[stage].length);
    	
    		int tempCount;

	    	 for(tempCount=0;tempCount<3;tempCount++){	    		 
		    	int displacement=0;
		    	
		    	for(int index=0;index<mThemeDifficulty.length;index++){
		    		
		    		if(distanceTravelled>=mThemeDifficulty[index][0] && distanceTravelled<mThemeDifficulty[index][1])
		    		{
		    			displacement=mThemeDifficulty[index][2];
		    			break;
		    		}
		    	}   	
		    	// The spawn line moves before the -1 check, so the slot that ends a pattern still
		    	// uses up one gap.
		    	int y=nextSpawnPosY(displacement);	    		
		    	
		    	if(mElementsPattern[stage][rand][tempCount]==-1)
		    		break;    		
		    	
				obstaclePatternCounter++;
	    		if(obstaclePatternCounter>30)
	    			obstaclePatternCounter=0;
	    	    	
	    			obstacleDirection=ObstaclesPattern[stage][obstaclePatternCounter];
		    		
	    		switch(mElementsPattern[stage][rand][tempCount]){
	    		
	    		case 0:
	    		initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 1:
	    		initHurdlesObstacles(false,y,1);
	    		break;
	    		
	    		case 2:
	    		initHurdlesObstacles(false,y,2);
	    		break;
	    		
	    		case 5:
	    		initRollingVerticalElements(y,5);
	    		break;
	    		
	    		case 8:
	    		initSquirel(y);
	    		break;
	    		
	    		case 9:
	    		if(!Game.REMOVE_OBSTACLE_LANTERN)
	    			initSpring(y);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 10:
	    		initSpider(y);
	    		break;
	    		
	    		case 11:
	    		initFireSprout(y);
	    		break;
	    		
	    		case 12:
	    		initHurdlesObstacles(false,y,12);
	    		break;
	    		
	    		case 14:
	    		if(!dontGenerateScrolls)
	    			initScrolls(y,14,-1);
	    		else
	    			initCommonObstacle(false,y);
	    		break;
	    		
	    		case 16:
	    		if(!Game.REMOVE_FALLING_DEBRIS)
	    			initFallingDebris(y);
	    		else
	    			initCommonObstacle(false,y);
	    		break;
	    		
	    		case 17:
	    		initRollingVerticalElements(y,17);
	    		break;
	    		
	    		case 18:
	    		initEarthSpike(y);
	    		break;
	    		
	    		case 19:
	    		initHurdlesObstacles(false,y,19);
	    		break;
	    		
	    		case 20:
	    		initChinesePlant(y);
	    		break;
	    		
	    		case 21:
	    		initHurdlesObstacles(false,y,21);
	    		break;
	    		
	    		case 22:
	    		initAirSprout(y);
	    		break;
	    		
	    		case 23:
	    		if(!Game.REMOVE_THUNDER_EFFECT)
	    			initLightning(y);
	    		else
	    			initCommonObstacle(false,y);
	    		break;
	    		
	    		case 27:
	    		initRollingVerticalElements(y,27);
	    		break;
	    		
	    		case 28:
	    		initWaterSprout(y);
	    		break;
	    		
	    		case 32:
	    		initHurdlesObstacles(false,y,32);
	    		break;
	    		
	    		case 33:
	    		if(!Game.REMOVE_OBSTACLE_FIRE_BARREL)
	    			initRollingVerticalElements(y,33);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		// Piranhas come only while the fire is far (playerDamage above 60), shown, and not
	    		// removed; otherwise a basic hurdle takes the slot. The piranha is a moving object
	    		// placed at the water line, not at y.
	    		case 36:
	    		if(playerDamage>60 && !dontDrawFire && !Game.REMOVE_OBSTACLE_PIRANHA)
	    			initMovingObjects(5);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 39:
	    		initChameleon(y);
	    		break;
	    		
	    		case 40:
	    		if(!Game.REMOVE_OBSTACLE_LANTERN)
	    			initChineseLatern(y);
	    		else
	    			initHurdlesObstacles(false,y,0);
	    		break;
	    		
	    		case 47:
	    		initHurdlesObstacles(false,y,47);
	    		break;
	    			
	    		}
	    		
	    		generateCounter++;
	    	 }
    }
    
    
    
    /**
     * Advances normalPowerUpIndex with wrap-around and spawns what its sequence value names: 1
     * running shoe, 2 shield, 3 converter, 4 arcane, 5 rush. The converter falls back to the
     * running shoe and arcane to the shield when those power-ups are removed; other values spawn
     * nothing.
     */
    public void generateNormalPowerUps(int posY){

		normalPowerUpIndex++;//update when normal powerup
	       
 	     if(normalPowerUpIndex>=Tuner.powerUpNormalSequencePattern.length)
 	     	normalPowerUpIndex=0;//reset
 	     
 	   switch(Tuner.powerUpNormalSequencePattern[normalPowerUpIndex]){
 	   
 	   case 1:
 		  initPowerUpRunningShoe(posY);
 		   
 		  break;
 		  
 	   case 2:
 		  initSHEILD(posY);
 		   
 		   break;

 	   case 3:	
 		   if(Game.REMOVE_SCROLL_CONVERTER_POWERUP)
 			  initPowerUpRunningShoe(posY);
 		   
 		   else
 		     initPowerUpConverter (posY);

 			  break;



 	   case 4:
 		   if(Game.REMOVE_ARCANE_POWERUP)
 			initSHEILD(posY);
 	    	 	   
 		  else 		   
 		  initPowerUpArcane (posY);

 		   break;
 		   
 	   case 5:
 		  initPowerUpRush(posY);
 		   
 		   break;
 	   }  
}
   
    
    /**
     * With the scroll attractor active, first sets Monk.scrollAttractorTimer to 7001. Without
     * secret power-ups only normal ones spawn. Otherwise the next sequence entry decides: 0 spawns
     * a normal one, and any other value a secret one when at least one is unlocked, else a normal
     * one.
     */
    public  void generatePowerUp(int posY){

		 if(mActiveScrollAttractor)
	           Monk.scrollAttractorTimer=7001; 

       
    	if(Game.REMOVE_SECRET_POWERUPS)//if only normal powerups
			generateNormalPowerUps( posY);
		
		else
		{
			powerUpIndex++;
	
	       	 if(powerUpIndex>=Tuner.powerUpSequencePattern.length)
	       	 	powerUpIndex=0;//reset		
	     
	       if(Tuner.powerUpSequencePattern[powerUpIndex]==0)
	       {
	    	   generateNormalPowerUps(posY);
	    	   
	       }
	       
	       else
	       {
			if(Game.REMOVE_SECRET_POWERUPS)
			{
			}
		
	    	   transientPowerUpIndex++;
	    	   
	    	   if(transientPowerUpIndex>=Tuner.powerUpTransientSequencePattern.length)
	    		   transientPowerUpIndex=0;//reset		   
	    	   
	    	   if(powerUpAcheivedCount!=0)
		       {
	    		   generateTransientPowerUps(posY,transientPowerUpIndex);
		       }    	   
	    	   else
	    		   generateNormalPowerUps(posY);
		  } 
	   }
     }
    
    /**
     * Searches forward from transientPowerUpIndex, with wrap-around, for an entry naming an
     * unlocked power-up, then spawns it and remembers it in lastPowerUp. While advancing, an entry
     * equal to lastPowerUp is skipped. The loop ends only when some entry names an unlocked
     * power-up, which generatePowerUp checks through powerUpAcheivedCount.
     */
    public void generateTransientPowerUps(int posY, int loopIndex){

    	if(!Game.REMOVE_SECRET_POWERUPS)
    		{
	    	int scrollAchieve=1;    	   
	    	   
	   	   	while(true){// generate only those acheived
	   	   		
	   	   	   for(int index=0;index<6;index++)
	   	   	   	 {
	   	   	   		 if(Tuner.powerUpTransientSequencePattern[transientPowerUpIndex]==index && powerUpAcheivedArray[index]==scrollAchieve)
	   	   	   		 {	
	   	   	   			 scrollAchieve=2;
	   	   	   			 break;
	   	   	   		 }
	   	   	   	 }
	   	   	   	 
	   	   	   	 
	   	   	   if(scrollAchieve==2)//an achieved element has been found
	   	   		   break;
	   	   	   else
	   	   	   {
	   	   		   transientPowerUpIndex++;//increment till an element found that has achieved
	   	   		   
	   	   		   if(transientPowerUpIndex>=Tuner.powerUpTransientSequencePattern.length)
	   	   			   transientPowerUpIndex=0;
	   	   		   
	   	   		   if(Tuner.powerUpTransientSequencePattern[transientPowerUpIndex]==lastPowerUp)
	   	   			transientPowerUpIndex=(transientPowerUpIndex+1)%Tuner.powerUpTransientSequencePattern.length;
	   	   	    }
	   	   	      		 
	   	   	 }   	   	
	   	   	 
	   	   	
	   	lastPowerUp=Tuner.powerUpTransientSequencePattern[transientPowerUpIndex];//to prevent repetition of same powerup
	   	 
			   switch(Tuner.powerUpTransientSequencePattern[transientPowerUpIndex])
		   	   	    {
		   	   	    
				    case 5:
				 initPowerUpSuperMonk(posY);

				 	break;
			      	
		    	   	case 0:
		    	   	initPowerUpBigBird(posY);
		    	   		break;
		    	   		
		    	   	case 1:
		    	   		initPowerUpBomb(posY);
		    	   		break;	   		
		    	   		
		    	   	case 2:
		    	   		initSpiritualMonk(posY);
		    	   		break;
		    	   		
		    	   	case 3:
		    	   		initPowerUpVortex(posY);
		    	   		break;
		    	   		
		    	   	case 4:
		    	   		initPowerUpDragon(posY);
		    	   		break;
		    	   	
		    	   	    }
    	   }
    }
 

    /**
     * Only moves the spawn line up by Tuner.mGapOffsetHigh, leaving a gap after the first elements
     * of load step 13; nothing is spawned.
     */
    public void generatedInitPowerUP(){
    	
		nextSpawnPosY(Tuner.mGapOffsetHigh);
  
    }

    // returns the current position and moves the next one up by the displacement
    public int nextSpawnPosY(int displacement){
     	
	// Example: with mMaxValue 998000 and displacement 48 it returns 998000 and leaves 997952 for
	// the next call. A displacement of 0 puts the next element at the same y.
	int y=mMaxValue;
		
		mMaxValue-=displacement;
		
		return y;
		
			}
    
    /**
     * Spacing value for the first active power-up in the order listed, or from the player's speed:
     * 120 gives 48, 80 gives 32, 40 gives 16 and any other speed 48. updateStage stores it in the
     * static displacement each tick.
     */
    public int getDisplacement(){
    	
    	int displacement=0;
        
        if (mActiveArcane)
            displacement=48;
        
        else if (mActiveBigBird)
        	displacement=112;
        
        else if (mActiveBomb)
        	displacement=96;
        
        else if (mActiveSpiritual)
        	displacement=48;
        

        
   	    else if (mActiveConverter) 
   	    	
        	displacement=48;
        
        else if (mActiveScrollAttractor) 
        	
        	displacement=48;
        
       
        else if (mActiveRunningShoe) 
        	
        	displacement=48;
        
        else if (mActiveDragon) 
        	displacement=144;
        
        else if (mActiveSuperMonk) 
        	displacement=128;
        
        else if (mActiveRush || mActiveVortex) 
        	displacement=160;
       
        else if (mActiveSHEILD)
        	
            displacement=48;
        

        else if(Monk.mPlayerSpeed==120){
    		
        	displacement=48;

    	}
    	else if(Monk.mPlayerSpeed==80){
    		
    		displacement=32;
    	
    	}

    	else if(Monk.mPlayerSpeed==40){
    		
    		displacement=16;
    	}
      
        else displacement=48;
        
        return displacement;
         
    }
    
    /**
     * Number of steps the loading screen drives through load; load handles steps 0 to 20, and any
     * other step only resets the dialog timer and turns on the loading tips.
     */
    public int getLoadingCount(){
    	return 22;
    }
    
    /**
     * Starts effect 57 as effect type 1 at the player, with x in world pixels and y on screen.
     */
    public void init8scrollAnimation() {
    	
        SpriteObject obj=new SpriteObject(specialEffects[57]);
        obj.setAnimationFrame(0);
        int x=Monk.posX>>8;
    	int y=(Monk.posY>>8)-mCameraY;       	    	
        
        specialVector.addElement(new specialEffect(obj,x,y,this,1)); 
	}
    
    
    /**
     * Euclidean distance through Util.sqrt. The squares overflow int once the points are more than
     * about 46340 apart on one axis.
     */
    public int getDistanceBetweenObjects(int p_x1, int p_y1, int p_x2, int p_y2) {
        return Util.sqrt(((p_x1 - p_x2) * (p_x1 - p_x2)) + ((p_y1 - p_y2)* (p_y1 - p_y2)));
    }


	/**
	 * Air spout (objType 11, type 22) on the side given by obstacleDirection: half a wall width
	 * into the left wall at x = tile width - wall width / 2, or half a wall width past the right
	 * tile edge. The right version keeps its sprite's collision box x.
	 */
	public void initAirSprout(int posY) {
 
		SpriteObject[] objects=new SpriteObject[2];        	
    	objects[0]=new SpriteObject(mAirSprout[0]);
    	objects[1]=new SpriteObject(mAirSprout[1]);
        
    		
    	  int width1=objects[0].getCollisionBox(0).getWidth();
        int height1=objects[0].getCollisionBox(0).getHeight();
        
        int width2=objects[1].getCollisionBox(0).getWidth();
        int height2=objects[1].getCollisionBox(0).getHeight();
        GameObjects obj=null;
        

    	if(obstacleDirection==0){
    		//Left Animation
            obj=new GameObjects(11,22,objects[0],objects[0],0,0,width1,height1,0,this,0);       		           		        
        	hurdleObjectVector .addElement(obj);
        	obj.setPositionX(mBackGndBlockWidth-mActualLeftWallWidth/2);
    		
    	}
    	else{
        	obj=new GameObjects(11,22,objects[1],objects[1],objects[1].getCollisionBox(0).getX(),0,width2,height2,1,this,0);       		           
        	hurdleObjectVector .addElement(obj);        	 
        	obj.setPositionX(mViewPortWidth-mBackGndBlockWidth+mActualRightWallWidth/2);
    	}
    	
    	obj.setPositionY(posY);
		
	}

	/**
	 * Chameleon (objType 11, type 39) on the chosen side. Each side uses its attack sprite with
	 * the death sprite next to it and that sprite's collision box, placed half a wall width into
	 * the wall.
	 */
	public void initChameleon(int posY) {
		
		SpriteObject[] objects=new SpriteObject[4];        	
    	objects[0]=new SpriteObject(mChameleon[0]);
    	objects[1]=new SpriteObject(mChameleon[1]);
    	objects[2]=new SpriteObject(mChameleon[2]);
    	objects[3]=new SpriteObject(mChameleon[3]);
        
    	 int x1=objects[0].getCollisionBox(0).getX();
        int y1=objects[0].getCollisionBox(0).getY();        	    	
        
        int width1=objects[0].getCollisionBox(0).getWidth();
        int height1=objects[0].getCollisionBox(0).getHeight();
     
         int x2=objects[2].getCollisionBox(0).getX();
        int y2=objects[2].getCollisionBox(0).getY();            
        
        int width2=objects[2].getCollisionBox(0).getWidth();
        int height2=objects[2].getCollisionBox(0).getHeight();
        GameObjects obj=null;
        

    	if(obstacleDirection==0){
    		//Left Animation
            obj=new GameObjects(11,39,objects[0],objects[1],x1,y1,width1,height1,0,this,0);       		           		        
        	hurdleObjectVector .addElement(obj);
        	obj.setPositionX(mBackGndBlockWidth-mActualLeftWallWidth/2);
    		
    	}
    	else{
        	obj=new GameObjects(11,39,objects[2],objects[3],x2,y2,width2,height2,1,this,0);       		           
        	hurdleObjectVector .addElement(obj);        	 
        	obj.setPositionX(mViewPortWidth-mBackGndBlockWidth+mActualRightWallWidth/2);
    	}
    	
    	obj.setPositionY(posY);
		
	}
  
  /**
   * Lantern (objType 2, type 40) followed by its rope. With obstacleDirection 0 it is placed
   * against the right wall with direction 1, otherwise against the left wall with direction 0.
   * When lanterns are removed a basic hurdle takes its place.
   */
  public void initChineseLatern(int yPos)
  {
  	if(!Game.REMOVE_OBSTACLE_LANTERN)
  	{
	  	SpriteObject spriteObjects[] = new SpriteObject[2];
	  	spriteObjects[0] = new SpriteObject(mChineseLantern[0]);
	  	spriteObjects[1] = new SpriteObject(mChineseLantern[1]);
	  	
	  	int width = spriteObjects[0].getCollisionBox(0).getWidth(); 
	  	int height = spriteObjects[0].getCollisionBox(0).getHeight();
	  	
	  	GameObjects GO;
	  	if(obstacleDirection == 0)
			{
	  		// Create Chinese Lantern Game Object with first frame
				GO = new GameObjects(2, 
						  40, 
						  spriteObjects[0], spriteObjects[1], 
						  0, 0, 
						  width, height,
						  1, this, 0);
				hurdleObjectVector.addElement(GO);
	  		GO.setPositionX(mViewPortWidth - width - mBackGndBlockWidth);
			}
	  	else
			{
	  		// Create Chinese Lantern Game Object with first frame
		  	GO = new GameObjects(2, 
		    										40, 
		    										spriteObjects[0], spriteObjects[1], 
		    										0, 0, 
		    										width, height,
		    										0, this, 0);
				hurdleObjectVector.addElement(GO);
				GO.setPositionX(mBackGndBlockWidth);
			}
      
	    GO.setPositionY(yPos);
	    
	    // Add a rope for the lantern
	    initChineseLaternRope(yPos);
  	}
  	else
  	{
  		initHurdlesObstacles(false, yPos, 0);
  	}
  }
  
  /**
   * Rope element (objType 18, type 41) with a zero-size collision box, at the inner edge of the
   * left wall and the lantern's y. The hurdle passes in updateHurdles leave type 41 out of their
   * conversion and destroy rules.
   */
  public void  initChineseLaternRope(int yPos)
  {
  	SpriteObject spriteObjects = new SpriteObject(mChineseRope);
  	int width = 0;
  	int height = 0;
  	
  	rand(3, 100);
  	
  	GameObjects GO;
  	GO = new GameObjects(18, 
  			                 41, 
  			                 spriteObjects, spriteObjects, 
  			                 0, 0, 
  			                 width, height,
  			                 1, this, 0);
  	hurdleObjectVector.addElement(GO);
  	GO.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth);
  	GO.setPositionY(yPos);
  	
  }

  /**
   * Chinese plant (objType 11, type 20): at screen x 0 on the left, or a sixth of a tile in from
   * the right edge, keeping the right sprite's collision box x.
   */
  public void initChinesePlant(int yPos)
  {
  	SpriteObject spriteObjects[] = new SpriteObject[2];
  	spriteObjects[0] = new SpriteObject(mChinesePlant[0]);
  	spriteObjects[1] = new SpriteObject(mChinesePlant[1]);
  	
  	int leftWidth = spriteObjects[0].getCollisionBox(0).getWidth();
  	int leftHeight = spriteObjects[0].getCollisionBox(0).getHeight();
  	
  	int rightWidth = spriteObjects[1].getCollisionBox(0).getWidth();
  	int rightHeight = spriteObjects[1].getCollisionBox(0).getHeight();
  	
  	GameObjects GO;
  	if(obstacleDirection == 0)
		{
    	GO = new GameObjects(11, 
    			  								 20, 
    			                   spriteObjects[0], spriteObjects[0],
    			                   0, 0, 
    			                   leftWidth, leftHeight,
    			                   0, this, 0);
  		hurdleObjectVector.addElement(GO);
    	GO.setPositionX(0);
		}
  	else
		{
    	GO = new GameObjects(11, 
    			  20, 
    			  spriteObjects[1], spriteObjects[1],
    			  spriteObjects[1].getCollisionBox(0).getX(), 0, 
    			  rightWidth, rightHeight,
    			  1, this, 0);
  		hurdleObjectVector.addElement(GO);

  		// TODO: take care of diff in width of right side plant
    	GO.setPositionX(mViewPortWidth - (mBackGndBlockWidth/6));
		}
  	
  	GO.setPositionY(yPos);
  }
  
  /**
   * rand(1, 4) gives 1 to 3: 1 builds the basic hurdle (frame 2 in fire mode, else 0), 2 frame 46
   * and 3 frame 45, which becomes 46 when pagodas are removed.
   */
  public void initCommonObstacle(boolean mLeftWall, int yPos)
  {
    int rand = rand(1, 4);

    switch(rand)
    {
    	case 1:
    	{
    		if(Game.mGameMode == Game.MODE_FIRE)
    			initHurdlesObstacles(mLeftWall, yPos, 2);
    		else
    			initHurdlesObstacles(mLeftWall, yPos, 0);
    	}
  		break;
    	case 2:
    	{
  			initHurdlesObstacles(mLeftWall, yPos, 46);
    	}
    	break;
    	case 3:
    	{
        initHurdlesObstacles(mLeftWall, yPos, 45);
    	}
    	break;
    }
  }
  
  /**
   * Earth spike (objType 11, type 18) on the chosen side, half a wall width into the wall; the
   * right version keeps its sprite's collision box x.
   */
  public void initEarthSpike(int yPos)
  {
  	SpriteObject spriteObjects[] = new SpriteObject[2];
  	spriteObjects[0] = new SpriteObject(mEarthSpike[0]);
  	spriteObjects[1] = new SpriteObject(mEarthSpike[1]);
  	
  	int leftWidth = spriteObjects[0].getCollisionBox(0).getWidth();
  	int leftHeight = spriteObjects[0].getCollisionBox(0).getHeight();
  	
  	int rightWidth = spriteObjects[1].getCollisionBox(0).getWidth();
  	int rightHeight = spriteObjects[1].getCollisionBox(0).getHeight();
  	
  	GameObjects GO;
  	if(obstacleDirection == 0)
		{
  		GO = new GameObjects(11, 
		                         18, 
		                         spriteObjects[0], spriteObjects[0], 
		                         0, 0, 
		                         leftWidth, leftHeight,
		                         0, this, 0);
		  hurdleObjectVector.addElement(GO);
		  GO.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth/2);
		}
  	else
		{
  		GO = new GameObjects(11,
		                         18, 
		                         spriteObjects[1], spriteObjects[1], 
		                         spriteObjects[1].getCollisionBox(0).getX(), 0,
		                         rightWidth, rightHeight,
		                         1, this, 0);

		  hurdleObjectVector.addElement(GO);
		  // TODO: take care of diff in width of right side spike
		  GO.setPositionX(mViewPortWidth - mBackGndBlockWidth + mActualRightWallWidth/2);
		}
  	
  	GO.setPositionY(yPos);
  }
  
  /**
   * Drops 4 debris pieces (objType 3, type 16). Each takes a random sprite pair, a sideways shift
   * of 0 to 9 and a rise of 0 to 29 pixels above yPos, with a collision box half the sprite's.
   * Below stage 5 all pieces share one half of the view: an even roll picks the left half, an odd
   * roll the right; from stage 5 they spread across the width.
   */
  public void  initFallingDebris(int yPos)
  {
  	if(!Game.REMOVE_FALLING_DEBRIS)
  	{
	  	SpriteObject spriteObjects[] = new SpriteObject[2];
	  	
	  	int area = 0; // 0 for left 1 for right
	  	
	  	int rand = rand(1, 99);
	  	if(rand % 2 == 0)
	  		area = 1;
	  	
	  	int debrisCount = 4;
	  	
	  	for(int i=0; i<debrisCount; i++)
	  	{
	  		int indexSelected = rand(0, 3);
	  		int offsetX   = rand(0, 10);
	  		int randPixelY = rand(0, 30);
		  	GameObjects GO;

				switch(indexSelected)
				{
					case 0:
					{
			  		spriteObjects[0] = new SpriteObject(mFallingDebris[0]);
			  		spriteObjects[1] = new SpriteObject(mFallingDebris[1]);
					}
		  		break;
					case 1:
					{
			  		spriteObjects[0] = new SpriteObject(mFallingDebris[2]);
			  		spriteObjects[1] = new SpriteObject(mFallingDebris[3]);
					}
					break;
					case 2:
					{
			  		spriteObjects[0] = new SpriteObject(mFallingDebris[4]);
			  		spriteObjects[1] = new SpriteObject(mFallingDebris[5]);
					}
					break;
					case 3:
					{
			  		spriteObjects[0] = new SpriteObject(mFallingDebris[6]);
			  		spriteObjects[1] = new SpriteObject(mFallingDebris[7]);
					}
					break;
				}
	
				int halfWidth = spriteObjects[0].getCollisionBox(0).getWidth()/2; 
				int halfHeight = spriteObjects[0].getCollisionBox(0).getHeight()/2;
		  	
		  	GO = new GameObjects(3, 
		                         16, 
		                         spriteObjects[0], spriteObjects[1], 
		                         0, 0, 
		                         halfWidth, halfHeight, 
		                         this, 0, 0);
		  	hurdleObjectVector.addElement(GO);
		  	
		  	if(stage < 5)
		  	{
		  		if(area != 0)
		  			GO.setPositionX(rand(halfWidth, mViewPortWidth/2) + offsetX);
		  		else
		  		{
		  			GO.setPositionX(rand(mViewPortWidth/2, mViewPortWidth-mBackGndBlockWidth-halfWidth) + offsetX);
		  		}
		  	}
		  	else
		  		GO.setPositionX(rand(halfWidth, mViewPortWidth-mBackGndBlockWidth-halfWidth) + offsetX);
		  		
		  	GO.setPositionY(yPos - randPixelY);
	  	}
  	}

  }
  
  /**
   * Fire spout (objType 11, type 11): three quarters of a wall width into the left wall, or two
   * thirds of a wall width past the right tile edge.
   */
  public void  initFireSprout(int yPos)
  {
  	SpriteObject spriteObjects[] = new SpriteObject[2];
  	spriteObjects[0] = new SpriteObject(mFireSprout[0]);
  	spriteObjects[1] = new SpriteObject(mFireSprout[1]);
  	
  	int leftWidth = spriteObjects[0].getCollisionBox(0).getWidth();
  	int leftHeight = spriteObjects[0].getCollisionBox(0).getHeight();
  	
  	int rightWidth = spriteObjects[1].getCollisionBox(0).getWidth();
  	int rightHeight = spriteObjects[1].getCollisionBox(0).getHeight();
  	
  	GameObjects GO;
  	if(obstacleDirection == 0)
		{
    	// Create Fire Sprout Game Object with first frame
			GO = new GameObjects(11, 
					                 11, 
					                 spriteObjects[0], spriteObjects[0], 
					                 0, 0, 
					                 leftWidth, leftHeight, 
			                  	 0, this, 0);
			hurdleObjectVector.addElement(GO);
			GO.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth + mActualLeftWallWidth/4);
		}
  	else
		{
    	// Create Fire Sprout Game Object with first frame
			GO = new GameObjects(11, 
					                 11, 
					                 spriteObjects[1], spriteObjects[1], 
					                 spriteObjects[1].getCollisionBox(0).getX(), 0, 
					                 rightWidth, rightHeight,
					                 1, this, 0);
			hurdleObjectVector.addElement(GO);
			GO.setPositionX(mViewPortWidth - mBackGndBlockWidth + mActualRightWallWidth*2/3);
		}
  	
  	GO.setPositionY(yPos);
  }
  
  /**
   * Lightning (objType 15, type 23) at x 0 on the left, or a third of a tile in from the right
   * edge; nothing is built when thunder is removed.
   */
  public void  initLightning(int yPos)
  {
  	if(!Game.REMOVE_THUNDER_EFFECT)
  	{
	  	SpriteObject spriteObjects[] = new SpriteObject[2];
	  	spriteObjects[0] = new SpriteObject(mlightning[0]);
	  	spriteObjects[1] = new SpriteObject(mlightning[1]);
	  	
	  	int leftWidth = spriteObjects[0].getCollisionBox(0).getWidth(); 
	  	int leftHeight = spriteObjects[0].getCollisionBox(0).getHeight();
	  	
	  	int rightWidth = spriteObjects[1].getCollisionBox(0).getWidth();
	  	int rightHeight = spriteObjects[1].getCollisionBox(0).getHeight();
	  	
	  	GameObjects GO;
	  	if(obstacleDirection == 0)
			{
		  	GO = new GameObjects(15, 
						  23, 
						  spriteObjects[0], spriteObjects[0],
						  0, 0, 
						  leftWidth, leftHeight,
						  0, this, 0);
				hurdleObjectVector.addElement(GO);
		    GO.setPositionX(0);
			}
	  	else
			{
		  	GO = new GameObjects(15, 
						  23, 
						  spriteObjects[1], spriteObjects[1],
						  spriteObjects[1].getCollisionBox(0).getX(), 0, 
						  rightWidth, rightHeight,
						  1, this, 0);

				hurdleObjectVector.addElement(GO);
				GO.setPositionX(mViewPortWidth - mBackGndBlockWidth/3);
			}
	  	
	    GO.setPositionY(yPos);
  	}

  }

  /**
   * Banner element (objType 18, type 52) at the camera's top y, starting at the left wall width.
   * While it exists, updateHurdles removes elements near it every tick, and the arcane scan and
   * the conversions stop at or skip type 52.
   */
  public void  initHighScoreBanner(int yPos)
  {
  	SpriteObject spriteObjects = new SpriteObject(mHighScoreBanner);
  	
  	int bannerWidth = spriteObjects.getWidth();
  	int bannerHeight = spriteObjects.getCollisionBox(0).getHeight();
  	
  	rand(3, 100);
  	
  	GameObjects GO;
  	GO = new GameObjects(18, 
  			                 52, 
  			                 spriteObjects, spriteObjects, 
  			                 0, 0, 
  			                 bannerWidth, bannerHeight,
  			                 1, this, 0);
  	hurdleObjectVector.addElement(GO);
  	GO.setPositionX(mActualLeftWallWidth);
  	GO.setPositionY(mCameraY);
  	
  }
  
  /**
   * Builds a jump hurdle from the animation set named by hurdleFrame, which must be one of the
   * cases: objType subtypeID (0 by default), type hurdleID. Frame 45 becomes 46 when pagodas are
   * removed. Left placement uses sprite 0 and direction 0; right uses sprite 1, rightSpriteWidth
   * and direction 1; sprite 2 is the destroy animation in both.
   */
  public void initHurdlesObstacles(boolean mLeftWall, int yPos, int hurdleFrame)
  {
  	SpriteObject spriteObjects[] = new SpriteObject[3];
  	int rightSpriteWidth = 0;
  	int hurdleID = -1;
  	int subtypeID = 0;
  	// Default inset is half a wall width into the wall; frame 19 uses a full tile width on both
  	// sides instead.
  	int xOffset = mActualLeftWallWidth/2;
  	int rOffset = mActualRightWallWidth/2;

  	if(hurdleFrame == 45 && Game.REMOVE_OBSTACLE_PAGODAS)
  		hurdleFrame = 46;
  	
  	switch(hurdleFrame)
  	{
  		case 12:
  		{
  			spriteObjects[0] = new SpriteObject(mHurdle_4[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_4[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_4[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 12;
      	subtypeID = 13;
  		}
    		break;
  		case 2:
  		{
  			spriteObjects[0] = new SpriteObject(mHurdle_3[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_3[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_3[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 2;
  		}
    		break;
  		case 1:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_2[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_2[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_2[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 1;
      	subtypeID = 1;
  		}
  		break;
  		case 0:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_1[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_1[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_1[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 0;
  		}
      break;
  		case 47:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_14[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_14[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_14[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 47;
      	subtypeID = 13;
  		}
      break;
  		case 46:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_13[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_13[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_13[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 46;
  		}
      break;
  		case 45:
  		{
    		if(!Game.REMOVE_OBSTACLE_PAGODAS)
    		{
	      	spriteObjects[0] = new SpriteObject(mHurdle_12[0]);
	      	spriteObjects[1] = new SpriteObject(mHurdle_12[1]);
	      	spriteObjects[2] = new SpriteObject(mHurdle_12[2]);
	      	
	      	rightSpriteWidth = spriteObjects[1].getWidth();
	      	hurdleID = 45;
    		}
  		}
      break;
  		case 19:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_5[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_5[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_5[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 19;
      	xOffset = mBackGndBlockWidth;
      	rOffset = mBackGndBlockWidth;
  		}
      break;
  		case 32:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_10[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_10[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_10[2]);
      	
      	// Frames 32, 24, 25 and 26 leave rightSpriteWidth at 0, so their right-side object is built
      	// with a zero X offset.
      	hurdleID = 32;
      	subtypeID = 1;
  		}
      break;
  		case 21:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_6[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_6[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_6[2]);
      	
      	rightSpriteWidth = spriteObjects[1].getWidth();
      	hurdleID = 21;
      	subtypeID = 13;
  		}
      break;
  		case 24:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_7[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_7[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_7[2]);
      	
      	hurdleID = 24;
      	subtypeID = 16;
  		}
      break;
  		case 25:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_8[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_8[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_8[2]);
      	
      	hurdleID = 25;
      	subtypeID = 16;
  		}
      break;
  		case 26:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_9[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_9[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_9[2]);
      	
      	hurdleID = 26;
      	subtypeID = 16;
  		}
      break;
    }
  	
  	// Create Obstacle Game Object with first frame
    GameObjects GO;

    if(obstacleDirection == 0)
    {
    	mCollectableCollBoxX = spriteObjects[0].getCollisionBox(0).getX();
    	mCollectableCollBoxY = spriteObjects[0].getCollisionBox(0).getY();
    	mCollectableCollBoxWidth = spriteObjects[0].getCollisionBox(0).getWidth();
    	mCollectableCollBoxHeight = spriteObjects[0].getCollisionBox(0).getHeight();
    	
	  	GO = new GameObjects(subtypeID, hurdleID, 
	  			                 spriteObjects[0], spriteObjects[2], 
	  			                 mCollectableCollBoxX, mCollectableCollBoxY, 
	  			                 mCollectableCollBoxWidth, mCollectableCollBoxHeight,
	  			                 this, 0, 0);

	    hurdleObjectVector.addElement(GO);
	    
	    // Frames 47 and 21 sit at the screen edge instead: x 0 on the left, or the view width on
	    // the right.
	    if(hurdleFrame == 47 || hurdleFrame == 21)
	    {
		    GO.setPositionX(0);	    	
	    }
	    else
		    GO.setPositionX(mBackGndBlockWidth - xOffset);
    }
  	else
		{
    	mCollectableCollBoxX = spriteObjects[1].getCollisionBox(0).getX();
    	mCollectableCollBoxY = spriteObjects[1].getCollisionBox(0).getY();
    	mCollectableCollBoxWidth = spriteObjects[1].getCollisionBox(0).getWidth();
    	mCollectableCollBoxHeight = spriteObjects[1].getCollisionBox(0).getHeight();
    	
	  	GO = new GameObjects(subtypeID, hurdleID, 
	  			                 spriteObjects[1], spriteObjects[2], 
	  			                 mCollectableCollBoxX, mCollectableCollBoxY, 
	  			                 mCollectableCollBoxWidth, mCollectableCollBoxHeight,
	  			                 this, rightSpriteWidth, 1);

	    hurdleObjectVector.addElement(GO);
	    if(hurdleFrame == 47 || hurdleFrame == 21)
	    {
	    	GO.setPositionX(mViewPortWidth);	    	
	    }
	    else
	    	GO.setPositionX(mViewPortWidth - mBackGndBlockWidth + rOffset);
		}
  	
	  GO.setPositionY(yPos);
  }
  
  /**
   * Frog hurdle (objType 0, type 44) on the given side, placed yPos below the camera top. It uses
   * the collision box left in mCollectableCollBox by the last initScrolls or initHurdlesObstacles
   * call, not the frog sprite's own. Nothing is built when frogs are removed.
   */
  public void  initFrog(int type, int yPos, int side)
  {
  	if(!Game.REMOVE_OBSTACLE_FROG)
  	{
	  	SpriteObject spriteObjects[] = new SpriteObject[3];
	  	int xOffset = mActualLeftWallWidth/2;
	  	int rOffset = mActualRightWallWidth/2;
	  	
	  	spriteObjects[0] = new SpriteObject(mHurdle_11[0]);
	  	spriteObjects[1] = new SpriteObject(mHurdle_11[1]);
	  	spriteObjects[2] = new SpriteObject(mHurdle_11[2]);
	  	
	  	
	  	GameObjects GO;
	  	if(side == 0)
			{
	  		GO = new GameObjects(0, 
	  		                   44, 
	  		                   spriteObjects[0], spriteObjects[2], 
	  		                   mCollectableCollBoxX, mCollectableCollBoxY, 
	  		                   mCollectableCollBoxWidth, mCollectableCollBoxHeight,
	  		                   this, 0, 0);
				GO.setPositionX(mBackGndBlockWidth - xOffset/2);
			}
	  	else
			{
	  		GO = new GameObjects(0, 
                 44, 
                 spriteObjects[1], spriteObjects[2], 
                 mCollectableCollBoxX, mCollectableCollBoxY, 
                 mCollectableCollBoxWidth, mCollectableCollBoxHeight,
                 this, 0, 0);
	  		GO.setPositionX(mViewPortWidth - mBackGndBlockWidth + rOffset/2);
			}
	  	
	  	hurdleObjectVector.addElement(GO);
	    
		  GO.setPositionY(mCameraY + yPos);
  	}
  	
  }
	
	/**
	 * Builds one moving object of objectType from its loaded animations and adds it to
	 * movingObjectVector. Most types start on the side away from the player or on the player's
	 * half. A type turned off by a Game switch, and any value without a case, adds nothing.
	 */
	public void initMovingObjects(int objectType) {
		
		// arcane power up (4) and vortex (13) are created even when generation is switched off
		if(dontGenerateMovingObject== true && objectType!= 4 && objectType!= 13)
        {
        	return;
        }
		
		MovingObjects mMovingObjects = null;
        
        switch(objectType) {
		case 2: // fire
		{
			SpriteObject mSpriteObject [] = new SpriteObject[3];
			mSpriteObject[0] = new SpriteObject(fireSprite[0]);
			mSpriteObject[1] = new SpriteObject(fireSprite[1]);
			mSpriteObject[2] = new SpriteObject(fireSprite[2]);
			
			int fireWidth = mSpriteObject[0].getCollisionBox(0).getWidth();
			int fireHeight =  mSpriteObject[0].getCollisionBox(0).getHeight();
			
			int fireWidth1 = mSpriteObject[1].getCollisionBox(0).getWidth();
			int fireHeight1 =  mSpriteObject[1].getCollisionBox(0).getHeight();
			
			MovingObjects fireObject;
			// With the player on the left, the fire starts at the right edge using the left-facing
			// sprite and the left start x; otherwise it starts at the left edge.
			if (Monk.playerIsOnLeft)
			{
				fireObject = new MovingObjects(
						mViewPortWidth, 
						mViewPortHeight / 10,
						mSpriteObject[0], 
						mSpriteObject[2], 
						this,
						fireWidth,
						fireHeight,
						Monk.initLeftPosX - player.mPlayerAnimation[0].getWidth(),
						2);
			}
			else {
				fireObject = new MovingObjects(
						0, // starts at the left edge of the screen
						mViewPortHeight / 10, 
						mSpriteObject[1],
						mSpriteObject[2], 
						this,
						fireWidth1,
						fireHeight1,
						Monk.initRightPosX,
						2);
			}
			movingObjectVector.addElement(fireObject);
		}
		break;

		case 3: // aligator
			if(Game.REMOVE_OBSTACLE_ALIGATOR == false){
			SpriteObject mSpriteObject [] = new SpriteObject[2];
			mSpriteObject[0] = new SpriteObject(aligatorSprite[0]);
			mSpriteObject[1] = new SpriteObject(aligatorSprite[1]);
			
			int x = 0;
			int y = 0;
			int aligatorWidth = mSpriteObject[0].getCollisionBox(0).getWidth();
			int aligatorHeight =  mSpriteObject[0].getCollisionBox(0).getHeight();
			
			// x lies between the background blocks on both sides
			int blockWidth = mBackGndBlockWidth;
			// rand excludes its upper bound, so the aligator's right edge stays at least one pixel
			// inside the right tile.
			x = rand(blockWidth,mViewPortWidth-blockWidth-aligatorWidth);
		
			// Starts half of waterLevelStart below the current drawn water line.
			y = dummyEnvRonY + waterLevelStart/2;
			
			MovingObjects aligatorObject = new MovingObjects(
					x, y,
					mSpriteObject[0], mSpriteObject[1],
					this,
					aligatorWidth,
					aligatorHeight,
					Monk.initLeftPosX,
					3);
			movingObjectVector.addElement(aligatorObject);
			}
		break;
		
		case 4: // arcane power up
			if(Game.REMOVE_ARCANE_POWERUP == false){
				
			SpriteObject sObject [] = new SpriteObject [2];
			sObject[0] = new SpriteObject(arcaneSprite[0]);
			int PUwidth = sObject[0].getCollisionBox(0).getWidth();
			int PUheight = sObject[0].getCollisionBox(0).getHeight();
			
			MovingObjects powerUpObject;
			 if (((Monk.posX >> 8) - mCameraX) < (mViewPortWidth/2)) { // monk is on the left half: power up comes from the left
				powerUpObject = new MovingObjects(
						0,
						playerY,
						sObject[0], sObject[0],
						this,
						PUwidth,
						PUheight,
						Monk.initLeftPosX,
						4,
						0);
			}
			else {
				powerUpObject = new MovingObjects(
						mViewPortWidth - mBackGndBlockWidth,
						playerY,
						sObject[0], sObject[0],
						this,
						PUwidth,
						PUheight,
						Monk.initLeftPosX,
						4,
						1);
			}
			movingObjectVector.addElement(powerUpObject);
			}
		break;
		
		case 5: // piranha
			if(Game.REMOVE_OBSTACLE_PIRANHA == false){
				SpriteObject mSpriteObject [] = new SpriteObject[5];
				mSpriteObject[0] = new SpriteObject(piranhaSprite[0]);
				
				mSpriteObject[1]= new SpriteObject(piranhaSprite[1]);
				
				mSpriteObject[2] = new SpriteObject(piranhaSprite[2]);
				mSpriteObject[3] = new SpriteObject(piranhaSprite[3]);
				mSpriteObject[4] = new SpriteObject(piranhaSprite[4]);
				int piranaWidth = mSpriteObject[0].getCollisionBox(0).getWidth();
				int piranhaHeight =  mSpriteObject[0].getCollisionBox(0).getHeight();
				
				MovingObjects piranhaObject;
				// The piranha starts on the wall opposite the player, using that side's up and
				// down sprites and the shared death sprite.
				if (Monk.playerIsOnLeft) {
					piranhaObject = new MovingObjects(
							mViewPortWidth-mBackGndBlockWidth - mSpriteObject[0].getWidth(),
							dummyEnvRonY + waterLevelStart/2,
							mSpriteObject[2], mSpriteObject[3], mSpriteObject[4],
							this,
							piranaWidth,
							piranhaHeight,
							Monk.initLeftPosX,
							5,
							1);
					}
					else {
						piranhaObject = new MovingObjects(
								mBackGndBlockWidth + mSpriteObject[1].getWidth(),
								dummyEnvRonY + waterLevelStart/2,
								mSpriteObject[0], mSpriteObject[1], mSpriteObject[4],
								this,
								piranaWidth,
								piranhaHeight,
								Monk.initRightPosX,
								5,
								0);
					}
				movingObjectVector.addElement(piranhaObject);
			}		
		break;

		case 6: // scroll
		{
			SpriteObject mSpriteObject [] = new SpriteObject[4];
			mSpriteObject[0] = new SpriteObject(scrollSprite[0]);
			mSpriteObject[1] = new SpriteObject(scrollSprite[1]);
			
			int collisionBoxWidth = mSpriteObject[0].getCollisionBox(0).getWidth();
			int collisionBoxHeight =  mSpriteObject[0].getCollisionBox(0).getHeight();
			
			// Only scroll type 14 builds and adds an object here.
			if (scrollType == 14) {
					if (Monk.playerIsOnLeft){
						mMovingObjects = new MovingObjects(
								scrollPosX, 
								scrollPosY,
								mSpriteObject[0], mSpriteObject[1],
								this,
								collisionBoxWidth,
								collisionBoxHeight,
								Monk.initLeftPosX,
								6,
								true);
					}
					else{
						mMovingObjects = new MovingObjects(
								scrollPosX,
								scrollPosY, 
								mSpriteObject[0], mSpriteObject[1],
								this,
								collisionBoxWidth,
								collisionBoxHeight,
								Monk.initRightPosX,
								6,
								true);
					}
					movingObjectVector.addElement(mMovingObjects);
			}
			
			scrollPosX = 0;
			scrollPosY = 0;
		}
		break;

		case 7: // frog
			if(Game.REMOVE_OBSTACLE_FROG == false){
				SpriteObject mSpriteObject [] = new SpriteObject[5];
				mSpriteObject[0] = new SpriteObject(frogSprite[0]);
				mSpriteObject[1] = new SpriteObject(frogSprite[1]);
				mSpriteObject[2] = new SpriteObject(frogSprite[2]);
				mSpriteObject[3] = new SpriteObject(frogSprite[3]);
				mSpriteObject[4] = new SpriteObject(frogSprite[4]);
				
				MovingObjects frogObject;
				// The frog starts at the bottom of the view on the wall opposite the player.
				if (Monk.playerIsOnLeft)
					frogObject = new MovingObjects(mViewPortWidth - mBackGndBlockWidth, mViewPortHeight,
							mSpriteObject[0], mSpriteObject[1], mSpriteObject[2], mSpriteObject[3], mSpriteObject[4],
							7,
							1,
							Monk.initLeftPosX,
							Monk.initRightPosX,
							this);
				else frogObject = new MovingObjects(mBackGndBlockWidth, mViewPortHeight,
						mSpriteObject[0], mSpriteObject[1], mSpriteObject[2], mSpriteObject[3], mSpriteObject[4],
						7,
						0,
						Monk.initLeftPosX,
						Monk.initRightPosX,
						this);
				movingObjectVector.addElement(frogObject);
			}
		break;
		
		case 8: // flock of birds
			if(Game.REMOVE_FLOCK_BIRDS == false){
				SpriteObject mSpriteObject [] = new SpriteObject[4];
				mSpriteObject[0] = new SpriteObject(flockBirdSprite[0]);
				mSpriteObject[1] = new SpriteObject(flockBirdSprite[1]);
				mSpriteObject[2] = new SpriteObject(flockBirdSprite[2]);
				mSpriteObject[3] = new SpriteObject(flockBirdSprite[3]);

				// collision offset taken from frame 6 of the bird animation
				int collisionPosY = 0;
				mSpriteObject[1].setAnimationFrame(6);
				collisionPosY = mSpriteObject[1].getCollisionBox(0).getY();
				mSpriteObject[1].setAnimationFrame(0);
				
				MovingObjects birdObject;
				// Birds start off screen on the side away from the player, at the player's height
				// adjusted by the collision offset.
				if (Monk.playerIsOnRight){
					// start just outside the left edge of the screen
					birdObject = new MovingObjects(-mSpriteObject[2].getWidth(),
							playerY-collisionPosY,
							mSpriteObject[0], mSpriteObject[1],
							8,
							0,
							this);
					}	else {
						birdObject = new MovingObjects(
								mViewPortWidth, 
								playerY-collisionPosY, 
								mSpriteObject[2], mSpriteObject[3],
								8,
								1,
								this);
					}
				movingObjectVector.addElement(birdObject);
			}
		break;
		
		case 9: // tornado
			if(Game.REMOVE_OBSTACLE_TORNADO == false){
				SpriteObject tornado = new SpriteObject(tornadoSprite);
				
				int tornadoWidth = tornado.getWidth();
				
				int middle = (mViewPortWidth-tornadoWidth)/2;
				
				MovingObjects tornadoObject = new MovingObjects(middle, mViewPortHeight, tornado, 9, this);
				movingObjectVector.addElement(tornadoObject);
			}
		break;
		
		case 10: // dragon
		{
			SpriteObject dragon = new SpriteObject(dragonSprite);
			
			dragon.setAnimationFrame(2);
			
			int dragonWidth = dragon.getWidth();
			
			int middle= (mViewPortWidth-dragonWidth)/2;
			
			MovingObjects dragonObject = new MovingObjects(middle, mViewPortHeight, dragon, 10, this);
			movingObjectVector.addElement(dragonObject);
		}
		break;
		
		case 11: // dragon scroll
		{
			SpriteObject mSpriteObject [] = new SpriteObject[2];
			mSpriteObject[0] = new SpriteObject(dragonScrollSprite[0]);
			mSpriteObject[1] = new SpriteObject(dragonScrollSprite[1]);
			
			int dragonCollisionBoxWidth = mSpriteObject[0].getCollisionBox(0).getWidth();
			int dragonCollisionBoxHeight =  mSpriteObject[0].getCollisionBox(0).getHeight();
			
			int middle = (mViewPortWidth-dragonCollisionBoxWidth)>>1;
			// starts just above the top of the screen
			MovingObjects dragonScrollObject = new MovingObjects(middle, -dragonCollisionBoxHeight,
					mSpriteObject[0], mSpriteObject[1],
					this,
					dragonCollisionBoxWidth,
					dragonCollisionBoxHeight,
					Monk.initRightPosX,
					11,
					false);
			movingObjectVector.addElement(dragonScrollObject);
		}
		break;
		
		case 13: // vortex
		{
			SpriteObject[] vortexObjects = new SpriteObject[3];
			vortexObjects[0] = new SpriteObject(vortexSprite[0]);
			vortexObjects[1] = new SpriteObject(vortexSprite[1]);
			vortexObjects[2] = new SpriteObject(vortexSprite[2]);
			
			
			MovingObjects vortexObject = new MovingObjects(vortexObjects[0],
					vortexObjects[1], vortexObjects[2],
					13, this);
			movingObjectVector.addElement(vortexObject);
		}
		break;
		
		case 14: // player caught in a vortex
		{
			// Set before the sprites are built, so the monk starts rising in the same call. objectType 14
			// is not exempt from dontGenerateMovingObject, so while generation is off the monk is
			// not lifted either.
			Monk.movePlayerUp = true;
			Monk.mPlayerSpeed = 2000;
			
			SpriteObject mSpriteObject [] = new SpriteObject[2];
			mSpriteObject[0] = new SpriteObject(playerVortexSprite[0]);
			mSpriteObject[1] = new SpriteObject(playerVortexSprite[1]);
			
			int playerVortexWidth = mSpriteObject[0].getCollisionBox(0).getWidth();
			int playerVortexHeight = mSpriteObject[0].getCollisionBox(0).getHeight();
			
			MovingObjects playerVortexObject;
			if (((Monk.posX >> 8) - mCameraX) < (screenWidth/2)) {
				playerVortexObject = new MovingObjects(
						mBackGndBlockWidth,
						(Monk.posY >> 8) - mCameraY,
						mSpriteObject[0], mSpriteObject[0],
						this,
						playerVortexWidth,
						playerVortexHeight,
						Monk.initRightPosX,
						14,
						false);
			}
			else {
				playerVortexObject = new MovingObjects(
						mViewPortWidth - mBackGndBlockWidth,
						(Monk.posY >> 8) - mCameraY,
						mSpriteObject[1], mSpriteObject[1],
						this,
						playerVortexWidth,
						playerVortexHeight,
						Monk.initRightPosX,
						14,
						false);
			}
			movingObjectVector.addElement(playerVortexObject);
		}
		break;
		
		default:
		break;
		}   // switch
        
    }
	
	/**
	 * Starts a type 2 effect that shows bonusValue at the given point.
	 */
	public void initNumberEffect(int destinationX, int destinationY, int bonusValue)
	{
		specialEffect special = new specialEffect(bonusValue, destinationX, destinationY, this, 2); 
		specialVector.addElement(special);		
	}
	
	/**
	 * Pickups share one pattern: objType 7, a type id, the sprite's collision box, centred
	 * horizontally at the given world y. This one is type 35 and is built only while arcane is
	 * enabled.
	 */
	public void initPowerUpArcane(int posY)
	{
		if(Game.REMOVE_ARCANE_POWERUP == false){
			
			SpriteObject object = new SpriteObject(mPowerUpArcane);
			
			int collisionWidth = object.getCollisionBox(0).getWidth(); 
			int collisionHeight = object.getCollisionBox(0).getHeight(); 
					
			rand(3, 100);
			GameObjects groundObject =  
				new GameObjects(7, 
						 35,
						 object,
						 0,
						 0,						 
						 collisionWidth,
						 collisionHeight,
						 this,
						 0
						 );
		groundObject.setPositionX((mViewPortWidth-collisionWidth) / 2);
			
			hurdleObjectVector.addElement(groundObject);
			groundObject.setPositionY(posY);
		}
	}
	
	/**
	 * Bird pickup, type 29.
	 */
	public void initPowerUpBigBird(int posY)
	{
		SpriteObject object = new SpriteObject(mPowerUpBirdBig);
		
		int collisionWidth = object.getCollisionBox(0).getWidth(); 
		int collisionHeight = object.getCollisionBox(0).getHeight(); 
				
		rand(3, 100);
		GameObjects groundObject =  
			new GameObjects(7, 
					 29,
					 object,
					 0,
					 0,						 
					 collisionWidth,
					 collisionHeight,
					 this,
					 0
					 );
		groundObject.setPositionX((mViewPortWidth-collisionWidth) / 2);
		
		hurdleObjectVector.addElement(groundObject);
		groundObject.setPositionY(posY);
	}
	
	public void initPowerUpBomb(int posY)
	{
		SpriteObject object = new SpriteObject(mPowerUpBomb);
		
		int collisionWidth = object.getCollisionBox(0).getWidth(); 
		int collisionHeight = object.getCollisionBox(0).getHeight(); 
				
		GameObjects groundObject =  
			new GameObjects(7, 
					 31,
					 object,
					 0,
					 0,						 
					 collisionWidth,
					 collisionHeight,
					 this,
					 0
					 );
		
		hurdleObjectVector.addElement(groundObject);
		groundObject.setPositionX((mViewPortWidth-collisionWidth) / 2);
		groundObject.setPositionY(posY);
	}

    public void initPowerUpConverter(int nextElementYPos){
        if(!Game.REMOVE_SCROLL_CONVERTER_POWERUP){
            SpriteObject powerUpConv = new SpriteObject(mPowerUpConverter);
            int powerupConvW = powerUpConv.getCollisionBox(0).getWidth();
            int powerupConvH = powerUpConv.getCollisionBox(0).getHeight();
            GameObjects hurdles = new GameObjects(7, 42, powerUpConv, 0, 0, powerupConvW, powerupConvH, this, 0);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX((mViewPortWidth - powerupConvW) / 2);
            hurdles.setPositionY(nextElementYPos);
        }

    }
    public void initPowerUpDragon(int nextElementYPos){
        SpriteObject powerUpDragon = new SpriteObject(mPowerUpDragon);
        int powerupDragonW = powerUpDragon.getCollisionBox(0).getWidth();
        int powerupDragonH = powerUpDragon.getCollisionBox(0).getHeight();
        GameObjects hurdles = new GameObjects(7, 50, powerUpDragon, 0, 0, powerupDragonW, powerupDragonH, this, 0);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionX((mViewPortWidth - powerupDragonW) / 2);
        hurdles.setPositionY(nextElementYPos);

    }
    public void initPowerUpRunningShoe(int nextElementYPos){
        SpriteObject powerUpRunnignShoe = new SpriteObject(mPowerUpRunningShoe);
        int powerupRunningShoeW = powerUpRunnignShoe.getCollisionBox(0).getWidth();
        int powerupRunningShoeH = powerUpRunnignShoe.getCollisionBox(0).getHeight();
        GameObjects hurdles = new GameObjects(7, 30, powerUpRunnignShoe, 0, 0, powerupRunningShoeW, powerupRunningShoeH, this, 0);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionX((mViewPortWidth - powerupRunningShoeW) / 2);
        hurdles.setPositionY(nextElementYPos);
    }
    public void initPowerUpRush(int nextElementYPos){
        SpriteObject powerUpRush = new SpriteObject(mPowerUpRush);
        int powerupRushW = powerUpRush.getCollisionBox(0).getWidth();
        int powerupRushH = powerUpRush.getCollisionBox(0).getHeight();
        GameObjects hurdles = new GameObjects(7, 38, powerUpRush, 0, 0, powerupRushW, powerupRushH, this, 0);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionX((mViewPortWidth - powerupRushW) / 2);
        hurdles.setPositionY(nextElementYPos);
    }
    public void initPowerUpScrollsAttractor(int nextElementYPos){
        if(!Game.REMOVE_SCROLL_ATTRACTOR_POWERUP){
            SpriteObject powerUpAttractor = new SpriteObject(mPowerUpAttractor);

            int powerupAttractorW =powerUpAttractor.getCollisionBox(0).getWidth();
            int powerupAttractorH=powerUpAttractor.getCollisionBox(0).getHeight();

            GameObjects hurdles = new GameObjects(7, 43, powerUpAttractor, 0, 0, powerupAttractorW, powerupAttractorH, this, 0);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX((mViewPortWidth - powerupAttractorW) / 2);

            hurdles.setPositionY(nextElementYPos);

        }
    }
    public void initPowerUpSuperMonk(int nextElementYPos){
        SpriteObject  powUpMonk = new SpriteObject(mPowerUpSuperMonk);

        int powMonkw = powUpMonk.getCollisionBox(0).getWidth();
        int powMonkh = powUpMonk.getCollisionBox(0).getHeight();
        GameObjects   hurdles = new GameObjects(7, 51, powUpMonk, 0, 0,  powMonkw, powMonkh, this, 0);
        hurdleObjectVector.addElement(hurdles);
        rand(3, 100);
        hurdles.setPositionX((mViewPortWidth - powMonkw) / 2);
        hurdles.setPositionY(nextElementYPos);

    }
    public void initPowerUpVortex(int nextElementYPos){
        SpriteObject powerUpVortex = new SpriteObject(mPowerUpVortex);
        int powerupVortexW = powerUpVortex.getCollisionBox(0).getWidth();
        int powerupVortexH = powerUpVortex.getCollisionBox(0).getHeight() ;
        GameObjects hurdles = new GameObjects(7, 49, powerUpVortex, 0, 0, powerupVortexW, powerupVortexH, this, 0);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionX((mViewPortWidth - powerupVortexW) / 2);
        hurdles.setPositionY(nextElementYPos);
    }
    /**
     * Relic pickup, type 53. removeElement refuses to drop type 53 until newModeUnlocked is set,
     * and initSpecialEffectsPowerUpCollected gives it effect 55.
     */
    public void initRelic(int nextElementYPos){
        System.out.println("relic opened");

        SpriteObject relic = new SpriteObject(relicSprite);
        int relicW = relic.getCollisionBox(0).getWidth();
        int relicH = relic.getCollisionBox(0).getHeight();
        GameObjects hurdles = new GameObjects(7, 53, relic, 0, 0, relicW, relicH, this, 0);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionX((mViewPortWidth - relicW) / 2);
        hurdles.setPositionY(nextElementYPos);

    }


    /**
     * Builds a rolling obstacle (objType 3): type 17 stone or type 5 fire ball at the wall chosen
     * by obstacleDirection, or type 33 barrel centred with a half-size box. The sprites loaded
     * above depend on the mode; when the needed obstacle is removed, or the fire ball is asked for
     * outside fire mode, a substitute hurdle is built instead.
     */
    public void initRollingVerticalElements(int nextElementYPos, int rollingObjectType){


        SpriteObject fireRollingBall[] = new SpriteObject[2];
        SpriteObject rollingStone[] = new SpriteObject[2];
        SpriteObject rollingIceBall[] = new SpriteObject[2];
        SpriteObject fireBarrels [] =new SpriteObject[2];
        int w = 0, h = 0;
        int bw = 0, bh = 0;

        if(Game.mGameMode == Game.MODE_FIRE){
            if(!Game.REMOVE_OBSTACLE_ROLLING_FIRE_BALL){
                fireRollingBall[0] = new SpriteObject(mFiringBallSprite[0]);
                fireRollingBall[1] = new SpriteObject(mFiringBallSprite[1]);
                fireRollingBall[0].setAnimationFrame(0);
                fireRollingBall[1].setAnimationFrame(0);
                w = fireRollingBall[0].getCollisionBox(0).getWidth();
                h = fireRollingBall[0].getCollisionBox(0).getHeight();
            }
            if(!Game.REMOVE_OBSTACLE_FIRE_BARREL){
                fireBarrels[0] = new SpriteObject(mExplosiveBarrelsSprite[0]);
                fireBarrels[1] = new SpriteObject(mExplosiveBarrelsSprite[1]);
                fireBarrels[0].setAnimationFrame(0);
                fireBarrels[1].setAnimationFrame(0);
                bw = fireBarrels[0].getCollisionBox(0).getWidth() / 2;
                bh = fireBarrels[0].getCollisionBox(0).getHeight() / 2;
            }

        }

        if((Game.mGameMode == Game.MODE_EARTH || Game.mGameMode == Game.MODE_AIR) && !Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE){
            rollingStone[0] = new SpriteObject(mRollingStoneSprite[0]);
            rollingStone[1] = new SpriteObject(mRollingStoneSprite[1]);
            rollingStone[0].setAnimationFrame(0);
            rollingStone[1].setAnimationFrame(0);
            w = rollingStone[0].getCollisionBox(0).getWidth();
            h = rollingStone[0].getCollisionBox(0).getHeight();
        }
        if(Game.mGameMode == Game.MODE_WATER){
            rollingIceBall[0] = new SpriteObject(mRollingIceBallSprite[0]);
            rollingIceBall[1] = new SpriteObject(mRollingIceBallSprite[1]);
            rollingIceBall[0].setAnimationFrame(0);
            rollingIceBall[1].setAnimationFrame(0);
            w = rollingIceBall[0].getCollisionBox(0).getWidth();
            h = rollingIceBall[0].getCollisionBox(0).getHeight();
        }
        GameObjects hurdles = null;
        switch(rollingObjectType){

            case 17: {
                if(!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE){
                    hurdles = new GameObjects(0x03, 17, rollingStone[0], rollingStone[1], 0, 0, w, h, this, 0, 0);
                    if(obstacleDirection == 0){
                        hurdleObjectVector.addElement(hurdles);
                        hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth);
                    }else{
                        hurdleObjectVector.addElement(hurdles);
                        hurdles.setPositionX(((mViewPortWidth - w) - mBackGndBlockWidth + mActualRightWallWidth));
                    }
                    hurdles.setPositionY(nextElementYPos);
                }else{
                    initCommonObstacle(false, nextElementYPos);
                }

                break;
            }
            case 33: {
                if(!Game.REMOVE_OBSTACLE_FIRE_BARREL){
                    hurdles = new GameObjects(0x03, 33, fireBarrels[0], fireBarrels[1], 0, 0, bw, bh, this, 0, 0);

                    hurdleObjectVector.addElement(hurdles);
                    hurdles.setPositionX(((mViewPortWidth - bw) / 2));
                    hurdles.setPositionY(nextElementYPos);

                }
                else{
                    initHurdlesObstacles(false, nextElementYPos, 1);
                }

                break;
            }
            case 5: {
                if(!Game.REMOVE_OBSTACLE_ROLLING_FIRE_BALL && Game.mGameMode == Game.MODE_FIRE){
                    if(Game.mGameMode == Game.MODE_FIRE){
                        hurdles = new GameObjects(0x03, 5, fireRollingBall[0], fireRollingBall[1], 0, 0, w, h, this, 0, 0);
                    }
                    if(obstacleDirection == 0){
                        hurdleObjectVector.addElement(hurdles);
                        hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth);
                    }else{
                        hurdleObjectVector.addElement(hurdles);
                        hurdles.setPositionX(((mViewPortWidth - w) - mBackGndBlockWidth + mActualRightWallWidth));
                    }
                    hurdles.setPositionY(nextElementYPos);
                }else{
                    initCommonObstacle(false, nextElementYPos);
                }

                break;
            }
        }

    }


    /**
     * Shield pickup, type 6.
     */
    public void initSHEILD(int nextElementYPos){
        SpriteObject powUpSheild = new SpriteObject(mSHEILDSprite);
        int powerupW = powUpSheild.getCollisionBox(0).getWidth();
        int powerupH = powUpSheild.getCollisionBox(0).getHeight();
        GameObjects hurdles = new GameObjects(7, 6, powUpSheild, 0, 0, powerupW, powerupH, this, 0);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionX((mViewPortWidth - powerupW) / 2);
        hurdles.setPositionY(nextElementYPos);

    }
    /**
     * Starts the barrel burst effect at the given screen point.
     */
    public void initSpecialBarrelEffects(int x, int y){
        SpriteObject barrel = new SpriteObject(barrelEffects);
        specialEffect hitEffect = new specialEffect(barrel, x, y, this, 0);
        specialVector.addElement(hitEffect);
    }

    /**
     * Plays the death effect specialEffects[gm.type] at the object's screen position. That slot
     * must be loaded for every type destroyed this way, because the sprite is built from it.
     */
    public void initSpecialEffects(GameObjects gm){
        SpriteObject effectSprite = new SpriteObject(specialEffects[gm.type]);
        effectSprite.setAnimationFrame(0);
        specialEffect hitEffect = new specialEffect(effectSprite, gm.getPositionX() - mCameraX, gm.getPositionY() - mCameraY, this, 0);
        specialVector.addElement(hitEffect);
    }
    /**
     * Starts effect 58 at the player, with world x and screen y playerY.
     */
    public void initSpecialEffectsFlockBird(MovingObjects gm){
        SpriteObject effectSprite = new SpriteObject(specialEffects[58]);
        effectSprite.setAnimationFrame(0);
        specialEffect hitEffect = new specialEffect(effectSprite, Monk.posX >> 8, playerY, this, 0);
        specialVector.addElement(hitEffect);
    }

    public void initSpecialEffectsMovingObject(MovingObjects gm){
        SpriteObject effectSprite = new SpriteObject(specialEffects[59]);
        effectSprite.setAnimationFrame(0);
        specialEffect hitEffect = new specialEffect(effectSprite, gm.posX, gm.posY, this, 0);
        specialVector.addElement(hitEffect);
    }
    /**
     * The relic (type 53) uses effect 55 as effect type 0, other pickups effect 56 as type 3. x is
     * passed as stored and y relative to the camera.
     */
    public void initSpecialEffectsPowerUpCollected(GameObjects gm){
        SpriteObject effectSprite;
        if(gm.type == 53){
            effectSprite = new SpriteObject(specialEffects[55]);
        }else{
            effectSprite = new SpriteObject(specialEffects[56]);
        }
        effectSprite.setAnimationFrame(0);
        specialEffect hitEffect;
        if(gm.type == 53){
            hitEffect = new specialEffect(effectSprite, gm.posX, gm.posY - mCameraY, this, 0);
        }else{
            hitEffect = new specialEffect(effectSprite, gm.posX, gm.posY - mCameraY, this, 3);
        }
        specialVector.addElement(hitEffect);
    }

    /**
     * Spider (objType 9, type 10) on the chosen wall, half a wall width inset; the right version
     * keeps its collision box x and also passes its sprite width.
     */
    public void initSpider(int nextElementYPos){
        // Only stages below 5 call nextSpawnPosY, with twice Tuner.mGapOffsetHigh, before
        // placing.
        if(stage < 5){
            nextSpawnPosY(Tuner.mGapOffsetHigh * 2);
        }
        SpriteObject spider[] = new SpriteObject[3];

        spider[0] = new SpriteObject(SpiderSprite[0]);
        spider[1] = new SpriteObject(SpiderSprite[1]);
        spider[2] = new SpriteObject(SpiderSprite[2]);

        int spiderw = spider[0].getCollisionBox(0).getWidth() ;
        int spiderh = spider[0].getCollisionBox(0).getHeight() ;

        int spiderRightW = spider[1].getCollisionBox(0).getWidth();
        int spiderRightH = spider[1].getCollisionBox(0).getHeight() ;

        int tempWidth = mActualLeftWallWidth / 2;
        int tempWidthR = mActualRightWallWidth / 2;
        GameObjects hurdles;
        if(obstacleDirection == 0){
            hurdles = new GameObjects(0x09, 10, spider[0], spider[2], 0, 0, spiderw, spiderh, 0, this, 0);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX(mBackGndBlockWidth - tempWidth);

        }else{
            int sw = spider[1].getWidth();
            hurdles = new GameObjects(0x09, 10, spider[1], spider[2], spider[1].getCollisionBox(0).getX(), 0, spiderRightW, spiderRightH, 1, this, sw);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX((mViewPortWidth - mBackGndBlockWidth + tempWidthR)) ;
        }


        hurdles.setPositionY(nextElementYPos);
    }
    /**
     * Spiritual pickup, type 48, centred horizontally; the rand call does not change its position.
     */
    public void initSpiritualMonk(int nextElementYPos){
        SpriteObject spiritualMonk = new SpriteObject(mBoosterSprite);
        int spiritualMonkW = spiritualMonk.getCollisionBox(0).getWidth();
        int spiritualMonkH = spiritualMonk.getCollisionBox(0).getHeight();
        rand(mBackGndBlockWidth, ((mViewPortWidth - mBackGndBlockWidth)-spiritualMonkW/2));
        GameObjects hurdles = new GameObjects(7, 48, spiritualMonk, 0, 0, spiritualMonkW, spiritualMonkH, this, 0);
        hurdles.setPositionX((mViewPortWidth - spiritualMonkW) / 2);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionY(nextElementYPos);
    }




    /**
     * Spring (objType 10, type 9). On the left it is inset 1.25 wall widths into the wall, or one
     * wall width in air mode. On the right it sits a fifth of the left wall width left of the
     * right tile edge.
     */
    public void initSpring(int nextElementYPos){
        SpriteObject spring[] = new SpriteObject[4];
        spring[0] = new SpriteObject(mSpring[0]);
        spring[1] = new SpriteObject(mSpring[1]);
        spring[2] = new SpriteObject(mSpring[2]);
        spring[3] = new SpriteObject(mSpring[3]);
        int springw = spring[0].getCollisionBox(0).getWidth() ;
        int springh = spring[0].getCollisionBox(0).getHeight();
        int springWr= spring[2].getCollisionBox(0).getWidth();
        int springHr = spring[2].getCollisionBox(0).getHeight();
        GameObjects hurdles;

        if(obstacleDirection == 0){
            hurdles = new GameObjects(10, 9, spring[0], spring[1], 0, 0, springw, springh, 0, this, 0);
            hurdleObjectVector.addElement(hurdles);
            if(Game.mGameMode != Game.MODE_AIR){
                hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth-mActualLeftWallWidth/4);
            }else{
                hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth);
            }
        }else{
            hurdles = new GameObjects(10, 9, spring[2], spring[3], spring[2].getCollisionBox(0).getX(), 0, springWr, springHr, 1, this, 0);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX(((mViewPortWidth - mBackGndBlockWidth) - mActualLeftWallWidth/5));
        }
        hurdles.setPositionY(nextElementYPos);
    }
    /**
     * Squirrel (objType 9, type 8). Below stage 5 the spawn line first moves up by twice the high
     * gap, which leaves room after it since the squirrel is still placed at the given y. The left
     * version uses the full sprite width as its box width and is inset a quarter of it.
     */
    public void initSquirel(int nextElementYPos){
        if(stage < 5){
            nextSpawnPosY(Tuner.mGapOffsetHigh * 2);
        }
        SpriteObject squirrel[] = new SpriteObject[3];

        squirrel[0] = new SpriteObject(Squirel[0]);
        squirrel[1] = new SpriteObject(Squirel[1]);
        squirrel[2] = new SpriteObject(Squirel[2]);

        int squirrelW = squirrel[0].getWidth() ;
        int squirrelH = squirrel[0].getCollisionBox(0).getHeight() ;

        int squirrelRightW = squirrel[1].getWidth();
        int squirrelRightH = squirrel[1].getCollisionBox(0).getHeight() ;
        GameObjects hurdles;
        if(obstacleDirection == 0){
            hurdles = new GameObjects(0x09, 8, squirrel[0], squirrel[2], 0, 0, squirrelW, squirrelH, 0, this, 0);
            hurdles.setPositionX(mBackGndBlockWidth - squirrelW/4);
        }else{
            hurdles = new GameObjects(0x09, 8, squirrel[1], squirrel[2], squirrel[1].getCollisionBox(0).getX(), 0, squirrelRightW, squirrelRightH, 1, this, 1);
            hurdles.setPositionX((mViewPortWidth-squirrelRightW/3*2) - mBackGndBlockWidth) ;
        }
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionY(nextElementYPos);
    }
    /**
     * Water spout (objType 11, type 28) half a wall width into the chosen wall, with its idle
     * sprite as second sprite.
     */
    public void initWaterSprout(int nextElementYPos){
        SpriteObject waterSprout[] = new SpriteObject[4];
        waterSprout[0] = new SpriteObject(mWaterSprout[0]);
        waterSprout[1] = new SpriteObject(mWaterSprout[1]);
        waterSprout[2] = new SpriteObject(mWaterSprout[2]);
        waterSprout[3] = new SpriteObject(mWaterSprout[3]);
        int waterSproutw = waterSprout[0].getCollisionBox(0).getWidth() ;
        int waterSprouth = waterSprout[0].getCollisionBox(0).getHeight();
        int waterSproutWr= waterSprout[2].getCollisionBox(0).getWidth();
        int waterSproutHr = waterSprout[2].getCollisionBox(0).getHeight();
        GameObjects hurdles;

        if(obstacleDirection == 0){
            hurdles = new GameObjects(11, 28, waterSprout[0], waterSprout[1], 0, 0, waterSproutw, waterSprouth, 0, this, 0);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth / 2);
        }else{
            hurdles = new GameObjects(11, 28, waterSprout[2], waterSprout[3], waterSprout[2].getCollisionBox(0).getX(), 0, waterSproutWr, waterSproutHr, 1, this, 0);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX(((mViewPortWidth - mBackGndBlockWidth) + mActualRightWallWidth / 2));
        }
        hurdles.setPositionY(nextElementYPos);
    }

    /**
     * Used by the earth breaking walls, and does nothing when that effect is removed. It walks
     * backwards because removeElement shrinks the vector.
     */
    public void breakHurdlesNear(int posx, int posy, int width, int height){
        if(!Game.REMOVE_EARTH_BREAKING_EFFECT){
            for(int i = hurdleObjectVector.size() - 1; i >= 0; i--){
                GameObjects temp = (GameObjects)hurdleObjectVector.elementAt(i);
                if(temp != null){
                    // breakable hurdles hit by the given rectangle get an effect and are removed
                    if(temp.type == 18
                            || temp.objType == 11
                            || temp.objType == 10
                            || temp.type == 1
                            || temp.type == 32
                            || temp.type == 20
                            || temp.type == 39
                            || temp.type == 1
                            || temp.type == 46
                            || temp.type == 0
                            || temp.type == 45){

                        if(rectangleCollision(temp.posX - mCameraX, temp.posY - mCameraY, temp.width, temp.height, posx, posy, width, height)){
                            initSpecialEffects(temp);
                            removeElement(temp);
                        }

                    }
                }

            }

        }

    }
    /**
     * True only during plain play: no end screen, relic, result or tutorial, not in the
     * confirmation state, and no dialog open.
     */
    public boolean isPauseScreenEnable(){
        return !showAllGameOverScreens
                && !showGameOverScreen
                && !showRelicScreen
                && !showResultScreen
                && !showJumpTutorial
                && !showScrollsTutorial
                && (mGameState != GS_CONFIRMATION_STATE)
                && mTextBox == null;
    }

	/**
	 * Event type 0 sets the action's bit in mKeys and type 1 clears it; type 3 stores keyCode as
	 * the pending soft key. A fire press in the confirmation state starts play, and on an end
	 * screen or tutorial it counts as OK (soft key 1). Other events go to the open dialog once
	 * fully grown, otherwise to the player, and also to the secret menu when it shows.
	 */
	public void keyEventOccurred(int keyCode, int eventType) {
		if (eventType == 0 || eventType == 1) {
			// map the game action to a key state bit
			int keyFlag;
			switch (Toolkit.getToolkitGameAction(keyCode)) {
			case 9:
				keyFlag = KEY_UP_MASK;
				break;
			case 11:
				keyFlag = KEY_LEFT_MASK;
				break;
			case 12:
				keyFlag = KEY_ACTION_MASK;
				break;
			case 13:
				keyFlag = KEY_RIGHT_MASK;
				break;
			case 15:
				keyFlag = KEY_DOWN_MASK;
				break;
			default:
				keyFlag = 0;
				break;
			}
			if (eventType == 0) {
				mKeys |= keyFlag;
				// keyCode 12 counts as fire even when its game action differs.
				if ((keyCode == 12 || keyFlag == KEY_ACTION_MASK) && mGameState == GS_CONFIRMATION_STATE) {
					Game.updateMusic(23);
					updateGameSoftKey = true;
					changeGameState(GS_GAME);
					return;
				}
				if ((keyCode == 12 || keyFlag == KEY_ACTION_MASK) && (showResultScreen || showAllGameOverScreens || showJumpTutorial
						|| showScrollsTutorial || showRelicScreen)) {
					mPressedSK = 1;
					return;
				}
			} else {
				mKeys &= ~keyFlag;
			}
		} else if (eventType == 3) {
			mPressedSK = keyCode;
		}

		// While a dialog is still growing its key events are dropped rather than sent to the
		// player.
		if (mTextBox != null) {
			if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION) {
				mTextBox.keyEventOccurred(keyCode, eventType);
				return;
			}
		} else {
			player.keyEventOccurred(keyCode, eventType);
		}
		if (showSecretMenu && showAllGameOverScreens) {
			Game.secretMenu.keyEventOccurred(keyCode, eventType);
		}
	}

	public void keyEventOccurred(int keyCode, int eventType, int extra, char[] chars) {
	}

	/**
	 * Opens the level-complete dialog only once the camera is within one screen of the level top.
	 * logicUpdate calls it on each tick after 2000 ms of play.
	 */
	public void levelCompleted() {
		if (mCameraY <= mViewPortHeight) {
			changeGameState(GS_LEVEL_COMPLETED);
		}
	}
	    
    /**
     * @Purpose:     
     * 	the load method is called to load the game data
     */      
    public void load(int eStep) {

    	  // Every step first resets the dialog timer and turns on the loading tips. The order
    	  // matters: step 0 creates the random generator that step 1's reset uses, step 9 sets the
    	  // wall sizes that step 13's spawns read, and step 11 empties the object lists before
    	  // step 13 fills them.
    	  mTextBoxTimer=0;
    	  Game.drawLoadingTips = true;

    	//Load Images and animation tesst
		switch (eStep) {
		//-------------------------------------------------------------
			case 0:  	
				                		
				System.gc();
				Runtime.getRuntime().gc();	
				
				resetAllGameOverScreens();
				
				pauseIcon = new SpriteObject(ResourceIDs.ANM_MENU_ICON_PAUSE);			    
				
				//load press 5 key text 
				press5Text = Toolkit.getText(TextIDs.TID_PRESS_5);
			     				
	            gameTimer=0;
				
	            loadElementsPattern();
				
	            // Created before step 1, whose reset calls rand.
	            mRandomGenerator = new Random();

			break;
		//-------------------------------------------------------------
			case 1: 	
				loadingSTepStr = "a";
				
				resetCameraPosAndGameData();
				
				loadGenericObstacles1();

				break;
		//-------------------------------------------------------------
			case 2:
				
				loadingSTepStr = "b";
				loadGenericObstacles2();
			break;
		
			case 3:
				
				loadingSTepStr = "c";
				loadGenericObstacles3();
			break;
			
		//------------------------------------------------------------- 
			case 4:
				
				loadingSTepStr = "d";
				LoadPowerups();
		
			break;
		//-----------------------------------------------------------
						
			case 5:
				
				loadingSTepStr = "e";
				
				switch (Game.mGameMode) {
				case Game.MODE_WATER: // water
					loadWaterObstacles();
					loadWaterSpecialEffects();
					break;

				case Game.MODE_AIR: // wind
					loadWindObstacles();
					loadWindSpecialEffects();
					break;

				case Game.MODE_FIRE: // fire
					loadFireObstacles();
					loadFireSpecialEffects();
					break;

				case Game.MODE_EARTH: // earth
					loadEarthObstacles();
					loadEarthSpecialEffects();
					break;
				}
				

			break;

			case 6:
				
				loadingSTepStr = "f";
				loadGenericSpecialEffects1();
			break;
			
			case 7:
				
				loadingSTepStr = "g";
				loadGenericSpecialEffects2();
			break;
			case 8:
				
				loadingSTepStr = "h";
				loadGenericSpecialEffects3();
			break;
		//-----------------------------------------------------------------
			
			case 9:

				loadingSTepStr = "i";
				
				loadWalls();
				
			break;
		//-------------------------------------------------------------------
			
			case 10:
				

				loadingSTepStr = "j";
				
				loadScores();
			
			break;
		//------------------------------------------------------------------	
			case 11:
			
				loadingSTepStr = "k";
				// Clears objects left from an earlier run before step 13 adds the first ones; the
				// vectors are static, so they keep entries across loads until now.
				hurdleObjectVector.removeAllElements();
				movingObjectVector.removeAllElements();
				specialVector.removeAllElements();
			
			break;
		//------------------------------------------------------------------
			case 12:
				
				loadingSTepStr = "l";
				loadBGMountains();				
				
			break;
		//------------------------------------------------------------------
			case 13:
				loadingSTepStr = "m";
				// generate initial element
				int numInitEL = 2;			
			    // Two patterns give up to six starting elements.
			    for (int i = 0; i < numInitEL; i++){				
			    	generateNewElement();
			    }
									
			break;	
		//------------------------------------------------------------------------
			case 14:

				loadingSTepStr = "n";
			    generatedInitPowerUP();
			    
				
			    break;
		//-------------------------------------------------------------------------
			case 15:
				
				loadingSTepStr = "o";
				loadEnvironments();
				
			break;
		//-------------------------------------------------------------------------
			case 16:

				loadingSTepStr = "p";
				loadPlayer();
			
			break;
			
	    //-------------------------------------------------------------------------
			case 17:

				loadingSTepStr = "q";
				loadPreSounds();
			
			break;
				
		//-------------------------------------------------------------------------
			case 18:
			
				loadingSTepStr = "r";
				if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
						spriteTextBoxBg = new SpriteObject(ResourceIDs.ANM_POPUP_WINDOW);
				}
				popUpBoxWidth = 0;
				popUpBoxWidth += 3*Toolkit.getScreenWidth()/5;

				scrollTutorial = MenuObject.splitString(Toolkit.getText(TextIDs.TID_CONTROLS_POWERUPS_DESC),textImageFont,popUpBoxWidth);
				jumpTutorial = MenuObject.splitString(Toolkit.getText(TextIDs.TID_CONTROLS_JUMP_DESC),textImageFont,popUpBoxWidth);
								
				popUpBoxHeight = 0;
				popUpBoxHeight += Toolkit.getScreenHeight() / 4;
				
				if(scrollTutorial.length > 3 || jumpTutorial.length > 3){
					 popUpBoxHeight += (popUpBoxHeight >> 1);
				 }
				popUpBoxX = (Toolkit.getScreenWidth()-popUpBoxWidth)>>1;
				popUpBoxY = (Toolkit.getScreenHeight()-popUpBoxHeight)>>1;
				
				okIcon[0] = new SpriteObject(ResourceIDs.ANM_BUTTON_SOUND_YES);
				okIcon[1] = new SpriteObject(ResourceIDs.ANM_BUTTON_SOUND_YES_HIGHLIGHT);
				
				// The OK button sits 5 pixels above the pop-up's bottom edge, a quarter of a frame
				// width in from its left edge when the background sprite is used.
				yesposY = (popUpBoxY+ popUpBoxHeight)-okIcon[0].getHeight() - 5;
				
				if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
					yesPosX = popUpBoxX + spriteTextBoxBg.getFrameWidth(1)/4;
				}else{
					yesPosX = popUpBoxX + 0;
				}
				break;
				
		//-------------------------------------------------------------------------
			case 19:
				
				loadingSTepStr = "s";
				// Places the camera on the freshly loaded player before the first frame; with rain
				// removed the step ends here.
				updateCamera();
				
				if(Game.REMOVE_RAIN_EFFECT){
					break;
				}
				
				Util.effects_init(1);

				int rainsplashX = (mViewPortWidth >> 1);

				// colour of the splash layer depends on the effect type
				int texture_color;
				if (Util.effects_type == 1) {
					texture_color = 0x666666;
				} else if (Util.effects_type == 3) {
					texture_color = 0x000000;
				} else {
					texture_color = 0x999999;
				}
				// Layer 0 covers from the middle of the view to its right edge, layer 1 the whole
				// view.
				Util.effects_initLayer(0, rainsplashX, 0, mViewPortWidth - rainsplashX,
						mViewPortHeight, texture_color, 8);

				if (Util.effects_type == 1) {
					texture_color = 0x9696CF;
				} else if (Util.effects_type == 3) {
					texture_color = 0x333333;
				} else {
					texture_color = 0xDDDDDD;
				}

				Util.effects_initLayer(1, 0, 0,
						mViewPortWidth, mViewPortHeight, texture_color, 4);

			break;		
		//----------------------------------------------------------------------

			case 20:
				
				loadingSTepStr = "t";
				
				if(!Game.REMOVE_SECRET_POWERUPS){
					Game.secretMenu.mStateTimer=0;
				}
							
				loadUnLockedTransientPowerUps();
				
				
				hudScroll = new SpriteObject(ResourceIDs.ANM_HUD_SCROLL);
				
				// One highlight sprite for each scroll count from 0 to 8, as drawHud needs.
				mHUDHighLightNum[0] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_0), false);
				mHUDHighLightNum[1] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_1), false);
				mHUDHighLightNum[2] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_2), false);				
				mHUDHighLightNum[3] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_3), false);
				mHUDHighLightNum[4] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_4), false);
				mHUDHighLightNum[5] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_5), false);				
				mHUDHighLightNum[6] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_6), false);
				mHUDHighLightNum[7] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_7), false);				
				mHUDHighLightNum[8] = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT_8), false);			
				
				hudScrollX = ((Toolkit.getScreenWidth()- hudScroll.getCollisionBox(0).getWidth()) >> 1);
				hudScrollY = 2;
				
				
				mHUDNumbers = new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_FONT), false);
				
				hudNumberWidth = mHUDNumbers.getCollisionBox(0).getWidth();
				
				scoreX = 2;
				scoreY = mViewPortHeight - mHUDNumbers.getHeight()-2;
				
				dontHurtPlayer = false;
				cheatNoHurtPressCount = 0;
				
				scrollToPowerUp= new SpriteObject(ResourceIDs.ANM_HUD_SCROLL_CONVERT);
			
				// Best-score label followed by the last best distance, both set by loadScores in
				// step 10.
				Game.bestScoreText = bestScore +" "+lastTravelled;
														
			break; 
		//-------------------------------------------------------------------------
			}//end - switch(eStep)
			
		}//end - Method - load


	/**
	 * Loads the mode's background: a gradient plus two layers aligned to the screen bottom, or one
	 * static image. The animated set loads only while slot 0 or 1 is empty, so a retry keeps it.
	 */
	public void loadBGMountains() {
		if (Game.USE_INGAME_ANIMATED_BG) {
			if (backGndLayers[0] == null || backGndLayers[1] == null) {
				switch (Game.mGameMode) {
				case Game.MODE_WATER: // water

					backGndLayers[0] = new SpriteObject(ResourceIDs.ANM_WATER_GRADIENT);

					backGndLayers[1] = new SpriteObject(ResourceIDs.ANM_WATER_LAYER1);
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();
					

					backGndLayers[2] = new SpriteObject(ResourceIDs.ANM_WATER_LAYER2);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;

				case Game.MODE_AIR: // wind

					backGndLayers[0] = new SpriteObject(ResourceIDs.ANM_AIR_GRADIENT);

					backGndLayers[1] = new SpriteObject(ResourceIDs.ANM_AIR_LAYER1);
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();
					

					backGndLayers[2] = new SpriteObject(ResourceIDs.ANM_AIR_LAYER2);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;

				case Game.MODE_FIRE: // fire

					backGndLayers[0] = new SpriteObject(ResourceIDs.ANM_GRADIENT);

					backGndLayers[1] = new SpriteObject(ResourceIDs.ANM_LAYER1);
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();

					backGndLayers[2] = new SpriteObject(ResourceIDs.ANM_LAYER2);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;

				case Game.MODE_EARTH: // earth

					backGndLayers[0] = new SpriteObject(ResourceIDs.ANM_EARTH_GRADIENT);

					backGndLayers[1] = new SpriteObject(ResourceIDs.ANM_EARTH_LAYER1);
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();

					backGndLayers[2] = new SpriteObject(ResourceIDs.ANM_EARTH_LAYER2);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;
				}
			}
		} else {

			switch (Game.mGameMode) {
			case Game.MODE_WATER: // water
				this.backGndStaticLayer = new SpriteObject(ResourceIDs.ANM_WATER_BG_LOWEND);
				break;

			case Game.MODE_AIR: // wind
				this.backGndStaticLayer = new SpriteObject(ResourceIDs.ANM_AIR_BG_LOWEND);
				break;

			case Game.MODE_FIRE: // fire
				this.backGndStaticLayer = new SpriteObject(ResourceIDs.ANM_FIRE_BG_LOWEND);
				break;

			case Game.MODE_EARTH: // earth
				this.backGndStaticLayer = new SpriteObject(ResourceIDs.ANM_EARTH_BG_LOWEND);
				break;
			}
		}
	}// end-method-loadBGMountains

	public void loadEarthSpecialEffects() {
		/* *OBSTACLES* */
		if (specialEffects[17] == null) {
			if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
				specialEffects[17] = DavinciUtilities
						.loadAnimation(ResourceIDs.ANM_PUFF, true);
			} else {
				specialEffects[17] = DavinciUtilities
						.loadAnimation(ResourceIDs.ANM_ROLLING_STONE_DESTROY, true);
			}
		}
	}// end-method-loadEarthSpecialEffects

	public void loadEarthObstacles() {
		/* ****RUNNING OBSTACLES**** */

		if (!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE) {
			if (this.mRollingStoneSprite[0] == null) {
				mRollingStoneSprite[0] = DavinciUtilities.loadAnimation(
						ResourceIDs.ANM_ROLLING_STONE_LT, true);
			}

			if (this.mRollingStoneSprite[1] == null) {
				mRollingStoneSprite[1] = DavinciUtilities.loadAnimation(
						ResourceIDs.ANM_ROLLING_STONE_DESTROY, true);
			}
		}

		/* *****JUMP HURDLES***** */
		if (mHurdle_5[0] == null) {
			mHurdle_5[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_LT, true);
		}
		if (mHurdle_5[1] == null) {
			mHurdle_5[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_RT, true); // SMALL
																				 // TREE
		}
		if (mHurdle_5[2] == null) {
			mHurdle_5[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_DESTROY, true);// big
																		  // tree
		}

	}// end-method-loadEarthObstacles

	/**
	 * Loads the fire sprites for the mode: the water surface, the air front and back layers, or
	 * fire. Earth loads none here and uses the cloud loaded by loadWalls.
	 */
	public void loadEnvironments() {
		switch (Game.mGameMode) {
		case Game.MODE_WATER: // water
			if (envrnEffects == null) {
				envrnEffects = new SpriteObject(ResourceIDs.ANM_BASE_WATER);
			}
			waterLevelStart=50;
			break;

		case Game.MODE_AIR: // wind
			if (envrnEffects == null) {
				envrnEffects = new SpriteObject(ResourceIDs.ANM_BASE_TORNADO_FRONT);
			}
			if (envrnBackEffects == null) {
				envrnBackEffects = new SpriteObject(ResourceIDs.ANM_BASE_TORNADO_BACK);
			}
			break;

		case Game.MODE_FIRE: // fire
			if (envrnEffects == null) {
				envrnEffects = new SpriteObject(ResourceIDs.ANM_BASE_FIRE);
			}
			break;
		}
	}// end-method-loadEnvironments

	/**
	 * Points the spawn patterns, difficulty rows, stage limits, power-up patterns, unlock rows and
	 * side patterns at the Tuner tables for the current mode.
	 */
	public void loadElementsPattern() {
		
		/*
		 * ELEMENTS PATTERN
		 */
		switch (Game.mGameMode) {
		case Game.MODE_WATER: // water
			mElementsPattern = Tuner.waterElementsPattern;
			mThemeDifficulty = Tuner.mWaterThemeDifficulty;
			mLevelheightStages = Tuner.mWaterLevelHeightStages;
			
			powerUpPatterns = Tuner.waterPowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInWater;


			ObstaclesPattern = Tuner.ObstaclesPattern_Water;
			break;


		case Game.MODE_AIR: // wind
			mElementsPattern = Tuner.airElementsPattern;
			mThemeDifficulty = Tuner.mAirThemeDifficulty;
			mLevelheightStages = Tuner.mAirLevelHeightStages;

			powerUpPatterns = Tuner.windPowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInAir;

			ObstaclesPattern = Tuner.ObstaclesPattern_Wind;
			break;

		case Game.MODE_FIRE: // fire
			mElementsPattern = Tuner.fireElementsPattern;
			mThemeDifficulty = Tuner.mFireThemeDifficulty;
			mLevelheightStages = Tuner.mFireLevelHeightStages;


			powerUpPatterns = Tuner.firePowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInFIre;
			ObstaclesPattern = Tuner.ObstaclesPattern_Fire;
			break;

		case Game.MODE_EARTH: // earth
			mElementsPattern = Tuner.earthElementsPattern;
			mThemeDifficulty = Tuner.mEarthThemeDifficulty;
			mLevelheightStages = Tuner.mEarthLevelHeightStages;

			powerUpPatterns = Tuner.earthPowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInEarth;
			ObstaclesPattern = Tuner.ObstaclesPattern_Earth;
			break;
		}
	}// end-method-loadElementsPattern

	/**
	 * Fire-mode obstacles, each slot loaded only when empty.
	 */
	public void loadFireObstacles() {
		/* ****RUNNING OBSTACLES**** */

		if (mHurdle_3[0] == null) {
			mHurdle_3[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POLE_FLAG_BURNING_LT, true);
		}

		if (mHurdle_3[1] == null) {
			mHurdle_3[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_POLE_FLAG_BURNING_RT, true);
		}

		if (mHurdle_3[2] == null) {
			if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
				mHurdle_3[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			} else {
				mHurdle_3[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
			}
		}

		if (mHurdle_4[0] == null) {
			mHurdle_4[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BURNING_DEVIDER_LT,
					true);
		}

		if (mHurdle_4[1] == null) {
			mHurdle_4[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BURNING_DEVIDER_RT,
					true);
		}

		if (mHurdle_4[2] == null) {
			mHurdle_4[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BURNING_DEVIDER_DESTROY_RT, true);
		}

		if (!Game.REMOVE_OBSTACLE_ROLLING_FIRE_BALL) {
			if (this.mFiringBallSprite[0] == null) {
				mFiringBallSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_BALL,true);			//LARGE FIRE BALL
			}

			if (this.mFiringBallSprite[1] == null) {
				mFiringBallSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_BALL_DESTROY, true);				//Small FIRE BALL
			}
		}

		if (!Game.REMOVE_OBSTACLE_FIRE_BARREL) {
			if (mExplosiveBarrelsSprite[0] == null) {
				mExplosiveBarrelsSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_EXPLOSIVES_BARRELS_LT, true);
			}

			if (mExplosiveBarrelsSprite[1] == null) {
				mExplosiveBarrelsSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_EXPLOSIVES_BARRELS_BURST, true);
			}
		}
		
			if (mFireSprout[0] == null) {			
				mFireSprout[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_SPROUT_LT,true);		
			}
		
			if (mFireSprout[1] == null) {			
				mFireSprout[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_SPROUT_RT,true);		
			}
			
			//_________________________PROGRESS SPRITE
			
			 if (this.fireSprite[0] == null) {			
					fireSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_PROJECTILE_LT,true);		//generic sprite_0
				}
			 if (this.fireSprite[1] == null) {			
					fireSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_PROJECTILE_RT,true);	//generic sprite_1
				}
			 if (this.fireSprite[2] == null) {			
					fireSprite[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_PROJECTILE_DESTROY,true);				//progressive sprite 
				}
			
		
	}// end-method-loadFireObstacles
	
	
	public void loadFireSpecialEffects()
	{
		if(specialEffects[2]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
		}
		
		if(specialEffects[4]==null)
			specialEffects[4]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_PROJECTILE_DESTROY, true);
			
		if(specialEffects[5]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[5]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[5]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_BALL_DESTROY, true);
		}

		if(specialEffects[11]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[11]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[11]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FIRE_SPROUT_DESTROY, true);
		}
		
		if(specialEffects[12]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[12]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[12]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_BURNING_DEVIDER_DESTROY_RT, true);
		}
		
		if(specialEffects[33]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[33]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[33]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_EXPLOSIVES_BARRELS_BURST, true);
		}

		if(barrelEffects==null)
			barrelEffects= DavinciUtilities.loadAnimation(ResourceIDs.ANM_BARREL_EXPLOSION, true);
		
	}
	
	
	/**
	 * Obstacles used in every mode; each group loads together when its first slot is empty. The
	 * exclamation sprite is loaded again on every call.
	 */
	public void loadGenericObstacles1()
	{
		if(Squirel[0]==null)
		{
			Squirel[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SQUIRREL_LT, true);
			Squirel[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SQUIRREL_RT, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				Squirel[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				Squirel[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SQUIRREL_DEATH, true);
		}
		
		
		if(mHurdle_1[0]==null)
		{
			mHurdle_1[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_POLE_FLAG_LT, true);
			mHurdle_1[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_POLE_FLAG_RT, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				mHurdle_1[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				mHurdle_1[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
		}

		if(!Game.REMOVE_OBSTACLE_PAGODAS)
		{
			if(mHurdle_12[0]==null)
			{
				mHurdle_12[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_GLASS_PAGODAS_LT, true);
				mHurdle_12[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_GLASS_PAGODAS_RT, true);
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					mHurdle_12[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
				else
					mHurdle_12[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_GLASS_PAGODAS_BLAST, true);
			}
		}
		
		if(mHurdle_13[0]==null)
		{
			mHurdle_13[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_BELL_LT, true);
			mHurdle_13[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_BELL_RT, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				mHurdle_13[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				mHurdle_13[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
		}

		if(mHurdle_2[0]==null)
		{
			mHurdle_2[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_LT, true);
			mHurdle_2[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_RT, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				mHurdle_2[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				mHurdle_2[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_LANTERN_DESTROY, true);

		}
		
		if(!Game.REMOVE_OBSTACLE_LANTERN)
		{
			if(mChineseLantern[0]==null)
			{
				mChineseLantern[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_LANTERN, true);
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					mChineseLantern[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
				else
					mChineseLantern[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_LANTERN_DESTROY, true);
			}
		}
		
		if(!Game.REMOVE_EXCLAMATION_ANIM)
			mExclamation= DavinciUtilities.loadAnimation(ResourceIDs.ANM_EXCLAMATION_MARK, true);
		
		
	}
	
	public void loadGenericObstacles2()
	{
		if(Game.mGameMode!=Game.MODE_WATER)
		{
			if(!Game.REMOVE_FALLING_DEBRIS)
			{
				if(mFallingDebris[0]==null)
				{	
					mFallingDebris[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS, true);
					mFallingDebris[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_BLAST2, true);
					mFallingDebris[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_1, true);
					mFallingDebris[3]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_BLAST2, true);
					mFallingDebris[4]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_2, true);
					mFallingDebris[5]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_BLAST1, true);
					mFallingDebris[6]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_3, true);
					mFallingDebris[7]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_BLAST1, true);
				}
			}
		}
		else
		{
			if(!Game.REMOVE_FALLING_DEBRIS)
			{
				if(mFallingDebris[0]==null)
				{	
					mFallingDebris[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_1, true);
					mFallingDebris[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_DESTROY, true);
					mFallingDebris[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_2, true);
					mFallingDebris[3]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_DESTROY, true);
					mFallingDebris[4]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_3, true);
					mFallingDebris[5]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_DESTROY, true);
					mFallingDebris[6]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_4, true);
					mFallingDebris[7]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_DESTROY, true);
				}
			}
		}
		
		
		// The scroll pair loads on every call, unlike the guarded groups.
		mScroll_1[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL, true);
		mScroll_1[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION, true);
		
		if(scrollSprite[0]==null)
		{
			scrollSprite[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL, true);
			scrollSprite[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		}
		
		if(dragonScrollSprite[0]==null)
		{
			dragonScrollSprite[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_DRAGON, true);
			dragonScrollSprite[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION_TYPE2, true);
		}
		
		// The relic sprite depends on the mode: water loads the wind relic, air the fire relic,
		// and fire the earth relic unless earth mode is removed; earth loads none.
		switch(Game.mGameMode)
		{
			case Game.MODE_WATER:
			{
				if(relicSprite== null)
					relicSprite= DavinciUtilities.loadAnimation(ResourceIDs.ANM_RELIC_WIND, true);
			}
			break;
			case Game.MODE_AIR:
			{
				if(relicSprite== null)
					relicSprite= DavinciUtilities.loadAnimation(ResourceIDs.ANM_RELIC_FIRE, true);
			}
			break;
			case Game.MODE_FIRE:
			{
				if(!Game.REMOVE_EARTH_MODE)
				{
					if(relicSprite== null)
						relicSprite= DavinciUtilities.loadAnimation(ResourceIDs.ANM_RELIC_EARTH, true);
				}
			}
			break;
			default: break;
		}
	}

	
	/**
	 * Rope, banner, springs (air or default set), player vortex, plant and spike outside fire
	 * mode, and spider outside water mode.
	 */
	public void loadGenericObstacles3()
	{
		if(mChineseRope==null)
			mChineseRope= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_LANTEN_ROPE, true);
		
		if(mHighScoreBanner==null)
			mHighScoreBanner= DavinciUtilities.loadAnimation(-1, true);
		
		
		if(Game.mGameMode==Game.MODE_AIR)
		{
			if(mSpring[0]==null)
			{
				mSpring[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_IDLE_AIR_LT, true);
				mSpring[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_AIR_LT, true);
				mSpring[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_IDLE_AIR_RT, true);
				mSpring[3]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_AIR_RT, true);
			}
		}
		else
		{
			if(mSpring[0]==null)
			{
				mSpring[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_IDLE_LT, true);
				mSpring[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_LT, true);
				mSpring[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_IDLE_RT, true);
				mSpring[3]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_RT, true);
			}
		}

		if(playerVortexSprite[0]==null)
		{
			playerVortexSprite[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_VORTEX_SUCK_LT, true);
			playerVortexSprite[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_POWERUP_VORTEX_SUCK_RT, true);
		}
		
		if(Game.mGameMode!=Game.MODE_FIRE)
		{
			if(mChinesePlant[0]==null)
			{
				mChinesePlant[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_LT, true);
				mChinesePlant[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_RT, true);
			}

			if(mEarthSpike[0]==null)
			{
				mEarthSpike[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SPIKE_LT_ANI, true);
				mEarthSpike[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SPIKE_RT_ANI, true);
			}
		}
		
		if(Game.mGameMode!=Game.MODE_WATER)
		{	
			if(SpiderSprite[0]==null)
			{
				SpiderSprite[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_GIANT_SPIDER_LT, true);
				SpiderSprite[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_GIANT_SPIDER_RT, true);
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					SpiderSprite[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
				else
					SpiderSprite[2]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_GIANT_SPIDER_DEATH, true);
			}
		}

	}

	
	/**
	 * Death effects for the common obstacles, indexed by their type ids, using the generic puff
	 * when USE_GENERIC_DEATH_ANIMATIONS is set.
	 */
	public void loadGenericSpecialEffects1()
	{
		if(specialEffects[0]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[0]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
		}
		
		if(specialEffects[1]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[1]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_BREAKING, true);
		}

		if(specialEffects[8]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[8]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[8]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SQUIRREL_DEATH, true);
		}
		
		if(specialEffects[9]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[9]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[9]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PLATFORM_SPRING_BREAKING_LT, true);
		}

		if(specialEffects[20]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[20]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[20]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
		}
		
		if(specialEffects[40]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[40]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[40]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_LANTERN_DESTROY, true);
		}

		if(specialEffects[41]==null)
			specialEffects[41]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION, true);
	}
	
	public void loadGenericSpecialEffects2()
	{
		if(Game.mGameMode!=Game.MODE_WATER)
		{
			if(specialEffects[10]==null)
			{
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					specialEffects[10]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
				else
					specialEffects[10]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_GIANT_SPIDER_DEATH , true);
			}
		}


		if(specialEffects[14]==null)
			specialEffects[14]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);

		if(specialEffects[15]==null)
			specialEffects[15]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		
		if(Game.mGameMode!=Game.MODE_WATER)
		{
			if(specialEffects[16]==null)
			{
				if(!Game.REMOVE_FALLING_DEBRIS)
					specialEffects[16]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_FALLING_DEBRIS_BLAST2, true);
			}
		}
		else
		{
			if(specialEffects[16]==null)
			{
				if(!Game.REMOVE_FALLING_DEBRIS)
					specialEffects[16]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_ICEICLES_DESTROY	, true);
			}
		}
		
		if(Game.mGameMode!=Game.MODE_FIRE)
		{
			if(specialEffects[18]==null)
			{
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					specialEffects[18]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
				else
					specialEffects[18]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SPIKE_DESTROY, true);
			}
			
			if(specialEffects[19]==null)
			{
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					specialEffects[19]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
				else
					specialEffects[19]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_DESTROY, true);
			}
		}
	}
	
	public void loadGenericSpecialEffects3()
	{
		if(specialEffects[45]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[45]=DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[45]=DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_GLASS_PAGODAS_BLAST, true);
		}
		
		if(specialEffects[46]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[46]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
			else
				specialEffects[46]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
		}
		
		if(specialEffects[55]==null)
			specialEffects[55]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION_TYPE2, true);
			
		if(specialEffects[56]==null)
			specialEffects[56]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_HUD_POWERUP_SPREAD,true);
		
		if(specialEffects[57]==null)
			specialEffects[57]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION_MAXIMUM,true);
		
		if(!Game.REMOVE_FLOCK_BIRDS)
		{
			if(specialEffects[58]==null)
				specialEffects[58]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_BIRD_FLOCK_HIT,true);
		}
	}
	
	
	/**
	 * Creates and loads the Monk, then computes mStepsToPlayer from the fire start to the player's
	 * rest line five sixths down the view, and sets playerDamage to 100 so the fire starts at its
	 * lowest. Example: on an 800-pixel screen, (800 - (800 - 133)) / 10 = 13.
	 */
	public void loadPlayer()
	{
		player= new Monk();
		player.load(this,this.mLevelHeight);
		mStepsToPlayer= (initialEnvRonY-(GameEngine.mViewPortHeight-(GameEngine.mViewPortHeight/6)))/10;
		playerDamage = 100;
	}

	
	/**
	 * Scroll collection effect for each pickup type id, loaded only into empty slots.
	 */
	public void loadPowerupSpecialEffects()
	{
		if(specialEffects[6]==null)
			specialEffects[6]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		
		if(specialEffects[7]==null)
			specialEffects[7]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		
		if(specialEffects[29]==null)
			specialEffects[29]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		
		if(specialEffects[30]==null)		
			specialEffects[30]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		
		if(specialEffects[31]==null)
			specialEffects[31]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		
		if(specialEffects[35]==null)
			specialEffects[35]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
		
		if(specialEffects[38]==null)
			specialEffects[38]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
			
		if(specialEffects[42]==null)
			specialEffects[42]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
			
		if(specialEffects[43]==null)
			specialEffects[43]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
			
		if(specialEffects[48]==null)
			specialEffects[48]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
			
		if(specialEffects[49]== null)
			specialEffects[49]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
			
		if(specialEffects[50]==null)
			specialEffects[50]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
			
		if(specialEffects[51]==null)
			specialEffects[51]= DavinciUtilities.loadAnimation(ResourceIDs.ANM_SCROLL_COLLECTION,true);
			
	}
	
	/**
	 * Preloads the sound effects once per engine; loadedSndAlready keeps later loads from
	 * repeating it.
	 */
	public void loadPreSounds()
	{
		if(!Game.REMOVE_SFX_SOUNDS)
		{
			if(!loadedSndAlready)
			{
				Toolkit.preloadSound(ResourceIDs.RID_SND_EFFECT_JUMP_1);
				Toolkit.preloadSound(ResourceIDs.RID_SND_EFFECT_DEATH_1);
				
				if(Game.USE_DESTRUCTION_SOUND)
					Toolkit.preloadSound(ResourceIDs.RID_SND_EFFECT_BOMB);
				
				Toolkit.preloadSound(ResourceIDs.RID_SND_EFFECT_POWER_UP);
				Toolkit.preloadSound(ResourceIDs.RID_SND_EFFECT_COLLECTABLES);
				Toolkit.preloadSound(ResourceIDs.RID_SFX_HURT_1);
				loadedSndAlready=true;
			}
		}
	}

	
	
	/**
	 * Loads the mode's best distance as text and number, then the result-screen strings. Fire,
	 * water and air also get their relic story and menu icon.
	 */
	public void loadScores()
	{
		if(Game.mGameMode==Game.MODE_FIRE)
		{
			lastTravelled=Integer.toString(Game.lastFireDistanceTravelled);
			previousBestScore=Game.lastFireDistanceTravelled;
			
			relicText= MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_STORY_EARTH_RELIC_1), textImageFont, Toolkit.getScreenWidth()-50);

			Game.relicSprite = new SpriteObject(ResourceIDs.ANM_PLAY_MENU_ICON_EARTH);
		}
		
		if(Game.mGameMode== Game.MODE_EARTH)
		{
			lastTravelled=Integer.toString(Game.lastEarthDistanceTravelled);
			previousBestScore=Game.lastEarthDistanceTravelled;
		}
		
		if(Game.mGameMode== Game.MODE_WATER)
		{
			lastTravelled=Integer.toString(Game.lastWaterDistanceTravelled);
			previousBestScore=Game.lastWaterDistanceTravelled;
			
			relicText= MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_STORY_WIND_RELIC_1), textImageFont, Toolkit.getScreenWidth()-50);
			
			Game.relicSprite = new SpriteObject(ResourceIDs.ANM_PLAY_MENU_ICON_WIND);
		}	

		if(Game.mGameMode== Game.MODE_AIR)
		{
			lastTravelled=Integer.toString(Game.lastAirDistanceTravelled);
			previousBestScore=Game.lastAirDistanceTravelled;
			
			relicText= MenuObject.splitString(Toolkit.getText(TextIDs.TID_GEN_STORY_FIRE_RELIC_1), textImageFont, Toolkit.getScreenWidth()-50);
			
			Game.relicSprite = new SpriteObject(ResourceIDs.ANM_PLAY_MENU_ICON_FIRE);
		}
		
		resultHeader= Toolkit.getText(TextIDs.TID_RESULT_HEADER);
		distanceScore= Toolkit.getText(TextIDs.TID_RESULT_SCORE);
		srollsCollected= Toolkit.getText(TextIDs.TID_RESULT_SCROLLS_COLLECTED);
		bestScore= Toolkit.getText(TextIDs.TID_RESULT_HIGH_SCORE);
		newHighScore= Toolkit.getText(TextIDs.TID_RESULT_NEW_HIGH_SCORE);	
		
		if(Game.USE_RESULT_SCREEN_ANM)
			resultAnm= new SpriteObject(ResourceIDs.ANM_RESULT_SCREEN);
	}

    /**
     * Copies the secret power-up unlocks from Game into the run-time flags.
     */
    public void loadUnLockedTransientPowerUps() {
        BigBirdUnLocked = Game.powerUpBirdUnLoked;
        MagicUnLocked = Game.powerUpMagicUnLoked;
        SpiritualUnLocked = Game.powerUpSpiritualMonkUnLocked;
        VortexUnLocked = Game.powerUpVortexUnLocked;
        DragonUnLocked = Game.powerUpDragonUnLocked;
        SuperMonkUnLocked = Game.powerUpSuperMonkUnLocked;
    }

    /**
     * Loads the side-wall sprites for the mode, reusing them when already loaded, and the earth
     * breaking tiles and cloud in earth mode.
     */
    public void loadWalls() {
        // Load the platform walls for the current game mode
        switch (Game.mGameMode) {
            case Game.MODE_WATER:
                noOfPlatform = 2;
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(ResourceIDs.ANM_WATER_PLATFORM_LT);
                    walls[1] = new SpriteObject(ResourceIDs.ANM_WATER_PLATFORM_RT);
                }
                if (!Game.REDUCE_PLATFORM_TYPE_IN_WATER) {
                    noOfPlatform = 4;
                    if (walls[2] == null || walls[3] == null) {
                        walls[2] = new SpriteObject(ResourceIDs.ANM_WATER_PLATFORM1_LT);
                        walls[3] = new SpriteObject(ResourceIDs.ANM_WATER_PLATFORM1_RT);
                    }
                }
                break;
            case Game.MODE_AIR:
                noOfPlatform = 2;
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(ResourceIDs.ANM_AIR_PLATFORM_LT);
                    walls[1] = new SpriteObject(ResourceIDs.ANM_AIR_PLATFORM_RT);
                }
                break;
            case Game.MODE_FIRE:
                noOfPlatform = 2;
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(ResourceIDs.ANM_PLATFORM1_LT);
                    walls[1] = new SpriteObject(ResourceIDs.ANM_PLATFORM1_RT);
                }
                break;
            case Game.MODE_EARTH:
                noOfPlatform = 2;
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(ResourceIDs.ANM_EARTH_PLATFORM_LT);
                    walls[1] = new SpriteObject(ResourceIDs.ANM_EARTH_PLATFORM_RT);
                }
                if(!Game.REMOVE_EARTH_BREAKING_EFFECT) {
                    if (breakingWalls[0] == null) {
                        breakingWalls[0] = new SpriteObject(ResourceIDs.ANM_EARTH_PLATFORM_BREAKING1_LT);
                        breakingWalls[1] = new SpriteObject(ResourceIDs.ANM_EARTH_PLATFORM_BREAKING1_RT);
                        breakingWalls[2] = new SpriteObject(ResourceIDs.ANM_EARTH_PLATFORM_BREAKING2_LT);
                        breakingWalls[3] = new SpriteObject(ResourceIDs.ANM_EARTH_PLATFORM_BREAKING2_RT);
                    }
                }
                mEarthWallBreaking = new SpriteObject(ResourceIDs.ANM_BASE_CLOUD_LT);
                break;
        }
        // Collision box 1 of each wall gives the wall widths and box 0 of the left wall the tile
        // size; every mode must load walls[0] and walls[1] above.
        mActualLeftWallWidth = walls[0].getCollisionBox(1).getWidth();
        mActualRightWallWidth = walls[1].getCollisionBox(1).getWidth();
        mBackGndBlockHeight = walls[0].getCollisionBox(0).getHeight();
        mBackGndBlockWidth = walls[0].getCollisionBox(0).getWidth();
    }

    /**
     * Water-mode obstacles, each slot loaded only when empty.
     */
    public void loadWaterObstacles() {
        /* Loads each water obstacle animation that is not loaded yet */
        // ROLLING ICE BALL
        if (mRollingIceBallSprite[0] == null) {
            mRollingIceBallSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_ICE_BALL_LT, true);
        }
        if (mRollingIceBallSprite[1] == null) {
            mRollingIceBallSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_ICE_BALL_DESTROY, true);
        }
        // WATER SPROUT
        if (mWaterSprout[0] == null) {
            mWaterSprout[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_WATER_SPOUT_LT, true);
        }
        if (mWaterSprout[1] == null) {
            mWaterSprout[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_WATER_SPOUT_IDLE_LT, true);
        }
        if (mWaterSprout[2] == null) {
            mWaterSprout[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_WATER_SPOUT_RT, true);
        }
        if (mWaterSprout[3] == null) {
            mWaterSprout[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_WATER_SPOUT_IDLE_RT, true);
        }
        // FROG ANIMATIONS AND DEATH
        if (!Game.REMOVE_OBSTACLE_FROG) {
            if (mHurdle_11[0] == null) {
                mHurdle_11[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FROG_IDLE_LT, true);
            }
            if (mHurdle_11[1] == null) {
                mHurdle_11[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FROG_IDLE_RT, true);
            }
            if (mHurdle_11[2] == null) {
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    mHurdle_11[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
                } else {
                    mHurdle_11[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
                }
            }

            if (frogSprite[0] == null) {
                frogSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FROG_IDLE_LT, true);
            }
            if (frogSprite[1] == null) {
                frogSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FROOG_RT, true);
            }
            if (frogSprite[2] == null) {
                frogSprite[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FROG_IDLE_RT, true);
            }
            if (frogSprite[3] == null) {
                frogSprite[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_FROOG_LT, true);
            }
            if (frogSprite[4] == null) {
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    frogSprite[4] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
                } else {
                    frogSprite[4] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
                }
            }
        }
        /* CHAMELEON ANIMATIONS AND DEATHS */
        if (mChameleon[0] == null) {
            mChameleon[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_ATTACK_LT, true);
        }
        if (mChameleon[1] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mChameleon[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_DEATH, true);
            }
        }
        if (mChameleon[2] == null) {
            mChameleon[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_ATTACK_RT, true);
        }
        if (mChameleon[3] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mChameleon[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_DEATH, true);
            }
        }
        /* ALIGATOR */
        if (!Game.REMOVE_OBSTACLE_ALIGATOR) {
            if (aligatorSprite[0] == null) {
                aligatorSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ALLIGATOR, true);
            }
            if (aligatorSprite[1] == null) {
                aligatorSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ALLIGATOR_ATTACK, true);
            }
        }
        /* PIRANHA SPRITES */
        if (!Game.REMOVE_OBSTACLE_PIRANHA) {
            if (piranhaSprite[0] == null) {
                piranhaSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PIRANHA_LT_UP, true);
            }
            if (piranhaSprite[1] == null) {
                piranhaSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PIRANHA_RT_DOWN, true);
            }
            if (piranhaSprite[2] == null) {
                piranhaSprite[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PIRANHA_RT_UP, true);
            }
            if (piranhaSprite[3] == null) {
                piranhaSprite[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PIRANHA_RT_DOWN, true);
            }
            if (piranhaSprite[4] == null) {
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    piranhaSprite[4] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
                } else {
                    piranhaSprite[4] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PIRANHA_DEATH, true);
                }
            }

        }
        /* LIGHTNING */
        if (mlightning[0] == null) {
            mlightning[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_LIGHTNING_EFFECT_LT, true);
        }
        if (mlightning[1] == null) {
            mlightning[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_LIGHTNING_EFFECT_RT, true);
        }
        /* HURDLE 10: TWO ANIMATIONS AND A DEATH ANIMATION */
        if (mHurdle_10[0] == null) {
            mHurdle_10[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_HALF_LT, true);
        }
        if (mHurdle_10[1] == null) {
            mHurdle_10[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_HALF_RT, true);
        }
        if (mHurdle_10[2] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }
        }
        /* HURDLE 5: TWO ANIMATIONS AND A DEATH ANIMATION */
        if (mHurdle_5[0] == null) {
            mHurdle_5[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_LT, true);
        }
        if (mHurdle_5[1] == null) {
            mHurdle_5[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_RT, true);
        }
        if (mHurdle_5[2] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_DESTROY, true);
            }
        }
    }

    public void loadWaterSpecialEffects() {
        // Each effect uses the generic death animation 65773
        // when USE_GENERIC_DEATH_ANIMATIONS is set
        if (specialEffects[23] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[23] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[23] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }
        }
        if (specialEffects[27] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[27] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[27] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_ICE_BALL_DESTROY, true);
            }
        }

        if (specialEffects[28] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[28] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[28] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_WATER_SPOUT_DESTROY, true);
            }
        }
        if (specialEffects[32] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[32] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[32] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_BREAKING, true);
            }
        }
        if (specialEffects[36] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[36] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[36] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }
        }
        // INDEX 39 USES 65764, THE CHAMELEON DEATH ANIMATION
        if (specialEffects[39] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[39] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[39] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_DEATH, true);
            }
        }
        if (specialEffects[44] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[44] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[44] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }

        }
    }

    /**
     * Air-mode obstacles, each group loaded when its first slot is empty.
     */
    public void loadWindObstacles() {
        // AIR SPROUT ANIMATIONS

        if (mAirSprout[0] == null) {
            mAirSprout[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_AIR_SPOUT_LT, true);
            mAirSprout[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_AIR_SPOUT_RT, true);
        }
        // HURDLE 14: TWO ANIMATIONS AND A DEATH ANIMATION, 65773 IF GENERIC DEATH | ELSE 65667
        if (mHurdle_14[0] == null) {
            mHurdle_14[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_LOG_LT, true);
            mHurdle_14[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_LOG_RT, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_14[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mHurdle_14[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }
        }
        // HURDLE 5: TWO ANIMATIONS AND A DEATH ANIMATION
        // 65681 is the death animation | 65773 generic death

        if (mHurdle_5[0] == null) {
            mHurdle_5[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_AIR_VINE_LT, true);
            mHurdle_5[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_AIR_VINE_RT, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_AIR_VINE_DESTROY, true);
            }
        }
        // chameleon animations and deaths
        if (mChameleon[0] == null) {
            mChameleon[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_ATTACK_LT, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mChameleon[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_DEATH, true);
            }
            mChameleon[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_ATTACK_RT, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mChameleon[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_DEATH, true);
            }

        }
        // ROLLING STONE ANIMATION AND DEATH
        if (!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE) {
            if (mRollingStoneSprite[0] == null) {
                mRollingStoneSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_STONE_LT, true);
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    mRollingStoneSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
                } else {
                    mRollingStoneSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_STONE_DESTROY, true);
                }
            }
        }
        // FLOCK BIRDS ANIMATIONS
        if (!Game.REMOVE_FLOCK_BIRDS) {
            if (flockBirdSprite[0] == null) {
                flockBirdSprite[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BIRD_FLOCK_BACK_RT, true);
                flockBirdSprite[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BIRD_FLOCK_FRONT_RT, true);
                flockBirdSprite[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BIRD_FLOCK_BACK_LT, true);
                flockBirdSprite[3] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_BIRD_FLOCK_FRONT_LT, true);
            }
        }
        // hurdle 6: two animations and a death animation

        if (mHurdle_6[0] == null) {
            mHurdle_6[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_OIL_SLICK_LT, true);
            mHurdle_6[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_OIL_SLICK_RT, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_6[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mHurdle_6[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_VINE_DESTROY, true);
            }
        }

        if (!Game.REMOVE_OBSTACLE_TORNADO) {
            if (tornadoSprite == null) {
                tornadoSprite = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SUPERCELL_TORNADO, true);
            }
        }

        // lightning animations
        if (mlightning[0] == null) {
            mlightning[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_LIGHTNING_EFFECT_LT, true);
            mlightning[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_LIGHTNING_EFFECT_RT, true);
        }

        // hurdle 10: two animations and a death animation
        if (mHurdle_10[0] == null) {
            mHurdle_10[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_HALF_LT, true);
            mHurdle_10[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_HALF_RT, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }
        }

        // earth spike animations
        if (mEarthSpike[0] == null) {
            mEarthSpike[0] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SPIKE_LT_ANI, true);
            mEarthSpike[1] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SPIKE_RT_ANI, true);
        }

    }

    public void loadWindSpecialEffects() {
        /* index 17: generic death 65773, otherwise the rolling stone death 65689 */
        if (specialEffects[17] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[17] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[17] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_ROLLING_STONE_DESTROY, true);
            }
        }
        /* index 21: generic death 65773, otherwise 65686 */
        if (specialEffects[21] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[21] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[21] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_OIL_SLICK_DESTROY, true);
            }
        }
        /* index 22: generic death 65773, otherwise 65735 */
        if (specialEffects[22] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[22] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[22] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_AIR_SPOUT_BREAKING, true);
            }
        }
        /* index 23: generic death 65773, otherwise 65667 */
        if (specialEffects[23] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[23] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[23] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }
        }
        /* index 32: generic death 65773, otherwise 65737 */
        if (specialEffects[32] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[32] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[32] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SAW_BLADE_BREAKING, true);
            }
        }
        /* index 39: generic death 65773, otherwise the chameleon death 65764 */
        if (specialEffects[39] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[39] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[39] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHAMELEON_DEATH, true);
            }
        }

        /* index 47: generic death 65773, otherwise 65667 */
        if (specialEffects[47] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[47] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_PUFF, true);
            } else {
                specialEffects[47] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_CHINESE_PLANT_DEATH, true);
            }
        }
        /* index 59 is the tornado effect animation 65847 */
        if (!Game.REMOVE_OBSTACLE_TORNADO) {
            if (specialEffects[59] == null) {
                specialEffects[59] = DavinciUtilities.loadAnimation(ResourceIDs.ANM_SUPERCELL_TORNADO_DEATH, true);
            }
        }
    }

  /**
   * Logic update of GameEngine. Takes care of states of GameEngine.
   *
   *@param mDupDeltaTime  Delta time between two ticks (ms)
   *@return -1, 0 or a request code for the caller
   */
  public int logicUpdate(int mDupDeltaTime)
  {
	  // Skips the midlet timer while any overlay or dialog is up.
	  if(showAllGameOverScreens || showGameOverScreen ||showRelicScreen || showResultScreen || showJumpTutorial || showScrollsTutorial ||mGameState==GS_CONFIRMATION_STATE || mTextBox!=null) DChocMIDlet.skipTimer();
	  blinkTim+=2900; blinkTim%=3000;
	  dupTimer+=mDupDeltaTime;
	  if(dupTimer>600){
		  delaytime=701;
		  if(dupTimer>1500)
		  {
			  dupTimer=0;
			  delaytime=0;
		  }
	  }
		  if(Game.resumeMusic){
		Game.resumeMusic=false;
		Game.updateMusic(23);
	  }

    GameEngine.mDupDeltaTime=mDupDeltaTime;

    // The fire step size follows the player's screen position every tick.
    mStepsToPlayer=(initialEnvRonY-(Monk.posY>>8)+mCameraY)/10;
    
    int quiet = -1;
    // On the relic screen after a new mode, unlocks the next mode in Game and flags the mode info
    // for saving.
    if(showRelicScreen && newModeUnlocked)
    {
    	switch(Game.mGameMode)
        {
          case Game.MODE_WATER: /**< WATER MODE */
            Game.windModeUnlocked=true;
          break;

          case Game.MODE_AIR: /**< WIND MODE*/
            Game.fireModeUnlocked=true;
          break;

          case Game.MODE_FIRE: /**< FIRE MODE*/
        	  if(!Game.REMOVE_EARTH_MODE)
        		  Game.earthModeUnlocked=true;
          break; 

          case Game.MODE_EARTH: /**< EARTH MODE*/
          break;
        }
    	
    	Game.saveModeInfos=true;

        // Stores a new best as below and returns at once, so SAVE_GAME goes out on the first tick
        // the result screen shows.
        if(showResultScreen && previousBestScore<distanceTravelled && !savedGameAtResult){ 
            savedGameAtResult=true;  
            switch(Game.mGameMode)
            {
              case Game.MODE_WATER: /**< WATER MODE */
            	  Game.lastWaterDistanceTravelled=distanceTravelled;	  
              break;

              case Game.MODE_AIR: /**< WIND MODE*/
            	  Game.lastAirDistanceTravelled=distanceTravelled;  	        	
              break;

              case Game.MODE_FIRE: /**< FIRE MODE*/
            	  Game.lastFireDistanceTravelled=distanceTravelled;	     
              break;

              case Game.MODE_EARTH: /**< EARTH MODE*/
            	  Game.lastEarthDistanceTravelled=distanceTravelled; 
              break;
            }
            previousBestScore=distanceTravelled;
            return SAVE_GAME;
          }
    	
    }
    // Stores a new best distance for the mode once per result screen and asks the caller to save.
    if(showResultScreen && previousBestScore<distanceTravelled && !savedGameAtResult)
    {
      savedGameAtResult=true;  
      switch(Game.mGameMode)
      {
        case Game.MODE_WATER: /**< WATER MODE */
        	Game.lastWaterDistanceTravelled=distanceTravelled;
      
        break;

        case Game.MODE_AIR: /**< WIND MODE*/
        	Game.lastAirDistanceTravelled=distanceTravelled;
        	
        	
        break;

        case Game.MODE_FIRE: /**< FIRE MODE*/
        	Game.lastFireDistanceTravelled=distanceTravelled;
     
        break;

        case Game.MODE_EARTH: /**< EARTH MODE*/
        	Game.lastEarthDistanceTravelled=distanceTravelled;
         
        break;
      }
      previousBestScore=distanceTravelled;
      return SAVE_GAME;
    }
	//update game state state if necessary
	if (mNextGameState != GS_NONE)
	{
		//update game state
		updateGameState();
		// A state change uses the whole tick; nothing else updates.
		return EVENT_NONE;
	}
	
	//should softkeys be updated?
	if (mUpdateSoftKeys)
	{
		//update state's softkeys
		updateSoftKeys();
		mUpdateSoftKeys = false;
	}
	//tutorial screen waits for its ok icon animation
	if(showJumpTutorial || showScrollsTutorial)
	{
		// OK only counts once the pop-up has fully grown; the tick returns before any play update.
		if(mTextBoxTimer==TEXT_BOX_APPEAR_DURATION)
		{
			// FIRE sets soft key 1 on a tutorial (keyEventOccurred): it presses the OK.
			if(mPressedSK==1){resetKeys(); okCilcked=true;}
			if(okCilcked)
			{
				okIcon[1].logicUpdate(mDupDeltaTime);
				if(okIcon[1].isFinishedAnimation())
				{
					okIcon[1].setAnimationFrame(0);
					okCilcked=false;
					if(showJumpTutorial){
						updateGameSoftKey=true; 
						showJumpTutorial=false;
					}else if(showScrollsTutorial){
						updateGameSoftKey=true; 
						Game.saveTutorials=true;
						showScrollsTutorial=false;
					}
					mTextBoxTimer=0;
					
				}
			
			}
			
			// Returns -1 while the tutorial is up, so no game update runs.
			return quiet;
		}
	}
	
	// Soft key 1 is OK on the end-of-run screens and the relic screen, and 9 pauses. resetKeys
	// clears the key first, so each press is acted on once.
	if (mPressedSK != -1)
	{
	    int key = mPressedSK;
	    resetKeys();
	    
	    if(showResultScreen && showDragonScrollUnlocked)
	    {
	    	if (key == 1)
	 	    {
	    		mTextBoxTimer=0; 
	    		if(Game.sndCustomScrn!=null)  Game.sndCustomScrn.mTextBoxTimer=0;
	    		showResultScreen=false;
	 	    }
	    }
	    else if(showResultScreen )
	    {
	    	   if (key == 1)
			    {
				      mTextBoxTimer=0; 
					  if(Game.sndCustomScrn!=null) Game.sndCustomScrn.mTextBoxTimer=0;
				      showAllGameOverScreens=false;
				      resetAllDataToPlay();
				      dontDrawGameScreen=true;
				      return GO_TO_CUSTOM_RETRY;
			 }
	    }
	    else if(showDragonScrollUnlocked && showAllGameOverScreens)
	    {
	    	if (key == 1)
		    {
	    		mTextBoxTimer=0; 
	    		if(Game.sndCustomScrn!=null) Game.sndCustomScrn.mTextBoxTimer=0;
	    		showDragonScrollUnlocked=false;
				showSecretMenu=true;
	    		updateGameSoftKey=true; 
		    }
	    }
	    else if(showSecretMenu && showAllGameOverScreens)
	    {	    	
	 	  if (key == 1)
		    {
			      mTextBoxTimer=0; 
				  if(Game.sndCustomScrn!=null) Game.sndCustomScrn.mTextBoxTimer=0;
			      showSecretMenu=false;
			      showAllGameOverScreens=false;
			      resetAllDataToPlay();
			      dontDrawGameScreen=true;
			      return GO_TO_CUSTOM_RETRY;
		    }
	    }
	    
	    // OK on the relic screen opens the game-over sequence on the next tick.
	    if(showRelicScreen)
	    {
	    	   if (key == 1)
			    {
				      mTextBoxTimer=0; 
				      showRelicScreen=false;
				      showGameOverScreen=true;
				      return -1;
			    }
	    }

	    // 9 comes from the pause soft key or a tap on the pause icon.
	    if(!showRelicScreen && key==9)
	    {
	    	return EVENT_PAUSED;
	    }
	    
	}	

    // Frame time builds up until MIN_UPDATE_TIME is reached. Example: three 6 ms frames return
    // twice and then run one update of 18 ms.
    mUpdateTimer += mDupDeltaTime;
    if (mUpdateTimer < MIN_UPDATE_TIME)
    {
      //skip this update
      return EVENT_NONE;
    }

    int time;
    
//  UPDATE MAX TIME IS LIMITED
    if(mUpdateTimer<=MAX_UPDATE_TIME)
    {
    	time=mUpdateTimer; 
    }
    else
    { 
    	time=MAX_UPDATE_TIME;
    }
		
	mUpdateTimer = 0;
    		
	// With no dialog the game runs; with one only the dialog is animated.
	if(mTextBox==null)
		{
			if(mGameState == GS_CONFIRMATION_STATE) {return quiet;}
			if(showJumpTutorial || showScrollsTutorial) {return quiet;}
			 // First tick after the relic screen: opens the result screen, marks the mode as
			 // played, writes the run's unlocks back to Game and prepares the result texts.
			 if(showGameOverScreen)
			{   
				showGameOverScreen=false;
				showAllGameOverScreens=true;
				showRelicScreen=false;
				savedGameAtResult=false;
				Game.updateMusic(23);
				switch(Game.mGameMode)
		        {
		          case Game.MODE_WATER: /**< WATER MODE */
		        	  if(!Game.waterModePlayedAlready)
		        	  {
		        		  Game.waterModePlayedAlready=true;
		        	  }
		           break;

		          case Game.MODE_AIR: /**< WIND MODE*/	
		        	  if(!Game.windModePlayedAlready)
		        	  {
		        		  Game.windModePlayedAlready=true;
		        	  }
		          break;

		          case Game.MODE_FIRE: /**< FIRE MODE*/
		        	  if(!Game.fireModePlayedAlready)
		        	  {
		        		  Game.fireModePlayedAlready=true;
		        	  }
		          break; 

		          case Game.MODE_EARTH: /**< EARTH MODE*/
		        	  if(!Game.earthModePlayedAlready)
		        	  {
		        		  Game.earthModePlayedAlready=true;
		        	  }
		           break;
		        }

				Game.powerUpBirdUnLoked=BigBirdUnLocked;
				Game.powerUpMagicUnLoked=MagicUnLocked;
				Game.powerUpSpiritualMonkUnLocked=SpiritualUnLocked;
				Game.powerUpVortexUnLocked=VortexUnLocked;
				Game.powerUpDragonUnLocked=DragonUnLocked;
				Game.powerUpSuperMonkUnLocked=SuperMonkUnLocked;
			
				travelledDistancestr=""+distanceTravelled;
				scrollsAchievedstr=""+totalScrollsCollected;
				bestDistancestr=""+previousBestScore;
	    		showResultScreen=true;
					
				if(!showResultScreen)updateGameSoftKey=true;
			 }
			 // While the dragon scroll or secret menu shows, only the secret menu updates.
			 if((showDragonScrollUnlocked || showSecretMenu) && showAllGameOverScreens)
			 {
				 Game.secretMenu.logicUpdate(time);
				 return quiet;
			}
						  
			  movingObjectGenTimer+=time;
			  aligatorGenTimer+=time;
			  frogGenTimer+=time;
			  flockGenTimer+=time;
			  tornadoGenTimer+=time;
		
		// Special power-ups hold all spawn timers at 0, so the timed hazards wait their full time
		// after the power-up ends.
		if(playerHavingSpecialPowerUp()){
			movingObjectGenTimer=aligatorGenTimer=flockGenTimer=tornadoGenTimer=frogGenTimer=0;
		}
 
			  if(!Game.REMOVE_SECRET_POWERUPS)
				UnlockTransientPowerUp();
			  
			  // A bird flock every 40 s in air mode, except during the dragon, arcane and super
			  // monk power-ups.
			  if(!Game.REMOVE_FLOCK_BIRDS && Game.mGameMode==Game.MODE_AIR && !mActiveDragon && !mActiveArcane && !mActiveSuperMonk)
			  {
				  if(flockGenTimer>40000)
				  {
				  	flockGenTimer=0;
					initMovingObjects(8);
				  }
			  }	
			  drawExclamation=false;
			  // A tornado every 30 s in air mode, with the warning mark shown from 27 to 29.8 s.
			  if(!Game.REMOVE_OBSTACLE_TORNADO && Game.mGameMode==Game.MODE_AIR && !mActiveDragon && !mActiveArcane && !mActiveSuperMonk)
			  {
				  if((tornadoGenTimer>27000) && (tornadoGenTimer<29800))
				  {
					  drawExclamation=true;
				  }
				  if(tornadoGenTimer>30000)
				  {
				  	tornadoGenTimer=0;
					initMovingObjects(9);
				  }
			  }
			  
			  if(Game.mGameMode==Game.MODE_WATER)
			  {
				  // Frogs come every 40 s in water mode while the fire is far (70 or more) and
				  // shown, but only while the player is crawling; the warning shows from 37 to
				  // 39.8 s.
				  if(!Game.REMOVE_OBSTACLE_FROG &&  !dontDrawFire && !mActiveSuperMonk && !mActiveArcane && !mActiveDragon && playerDamage>=70)
				  {
					  if((frogGenTimer>37000) && (frogGenTimer<39800))
					  {
						  drawExclamation=true;
					  }
					  if(frogGenTimer>40000)
					  {
						  if(player.getPlayerState()==Monk.PLAYER_STATE_CRAWLING)
						  {
							  frogGenTimer=0;
							  initMovingObjects(7);
						  }
					  }
				  }
				  
				  
				  
				  // While the fire is far, 70 or more, the aligator timer is held at 0.
				  if(playerDamage>=70)
				  {
					  aligatorGenTimer=0;
				  }
				  // Aligator interval: 30 s for fire levels 50 to 70, 20 s for 30 to 49. Spawning
				  // needs 30 to 50, so at exactly 50 the 30 s interval applies.
				  int alligatorGenTime=0;
				  if(playerDamage<=70 && playerDamage>=50)
				  {
					  alligatorGenTime=30000;
				  }
				  else    if(playerDamage<50 && playerDamage>=30)
				  {
					  alligatorGenTime=20000;
				  }
				  if(!Game.REMOVE_OBSTACLE_ALIGATOR && !dontDrawFire && !mActiveSuperMonk&& !mActiveArcane && !mActiveDragon && 
					playerDamage<=50 && playerDamage>=30)
				  {
						if((aligatorGenTimer>alligatorGenTime-3000) && (aligatorGenTimer<alligatorGenTime-200))
					  {
						  drawExclamation=true;
					  }
					  if(aligatorGenTimer>alligatorGenTime)
					  {
				      	aligatorGenTimer=0;
					  	initMovingObjects(3);
					  }
				  }
				  
				  
			  }
			  
			  // A fire projectile every 20 s in fire mode unless arcane is active.
			  if(!mActiveArcane && movingObjectGenTimer>20000 && Game.mGameMode==Game.MODE_FIRE)
			  {
				movingObjectGenTimer=0;
				initMovingObjects(2);
			  }
			  
			  updateHurdles(time);
	    
	      // Scrolls stop in a window around the relic distance that unLockModes uses, while the
	      // next mode is still locked: water 9700 to 10100 around its 10000.
	      switch(Game.mGameMode)
	      {
	        case Game.MODE_WATER: /**< WATER MODE */
	          if(distanceTravelled>9700 && distanceTravelled<10100 && !Game.windModeUnlocked)
	          {
	        	  dontGenerateScrolls=true;
	          } 
	       break;

	        case Game.MODE_AIR: /**< WIND MODE*/
	        	if(distanceTravelled>10700 && distanceTravelled<11100 && !Game.fireModeUnlocked)
	          {
	        	  dontGenerateScrolls=true;
	          } 
	        	
	        break;

	        case Game.MODE_FIRE: /**< FIRE MODE*/
	          if(distanceTravelled>11700 && distanceTravelled<12100 && !Game.earthModeUnlocked)
	          {
	        	  dontGenerateScrolls=true;
	          }
	        break; 

	        case Game.MODE_EARTH: /**< EARTH MODE*/
	        break;
	      }
	      
	      // Any power-up stops scrolls, and then the attractor turns them back on.
	      if(playerHavingPowerUp())
	      {
	    	  dontGenerateScrolls=true; 
	      }
	      if(mActiveScrollAttractor)
	      {
	    	  dontGenerateScrolls=false;
	      }

	      updateSpecialEffects(time);
	      updateMovingObjects(time);
	      // Outside earth mode no wall is breaking.
	      if(Game.mGameMode!=Game.MODE_EARTH){
	leftSideWallBreaking=false;            
	      }
        player.logicUpdate(time);
        
        if(!mGameOver)
        {  	
      	 if(!showJumpTutorial && !showJumpTutorial && mGameState!=GS_CONFIRMATION_STATE)  gameTimer+=time;
      		 
      	 // After 2 s of play levelCompleted is tried every tick.
      	 if(gameTimer>2000)
      	 {
      		 levelCompleted();
      	 }
        
        }
        
        if(dontDrawFire)
        {
        	slowDownChasingFire=false;
        }
        // The barrel slow-down restores playerDamage after 3000 ms.
        if(slowDownChasingFire )
		{
			 
			 slowDownTimer +=time;
			 if(slowDownTimer>3000)
			 {
				 playerDamage=prevDamage;
				 slowDownChasingFire=false;
			 }
			 
		}
	        if(envrnEffects!=null) envrnEffects.logicUpdate(time);
	        {
	        if(Game.mGameMode==Game.MODE_AIR && envrnBackEffects!=null)
	        	envrnBackEffects.logicUpdate(time);
	        }
	        
	          // walls must hold noOfPlatform loaded entries.
	          for (int i = 0; i < noOfPlatform; i++)
	           {
	           walls[i].logicUpdate(time);
	           }
	      		  
	      if(!Game.REMOVE_INGAME_BG && Game.USE_INGAME_ANIMATED_BG)
	      {
	    	  for (int i = 0; i < backGndLayers.length; i++)
		           {backGndLayers[i].logicUpdate(time);
		           }
	      }
			if(Game.mGameMode==Game.MODE_EARTH)
				{
					 mEarthWallBreaking.logicUpdate(time);
				}
		
	      // The shake timer runs before updateCamera, which applies the offset.
	      shakeCamera(time);
	      updateCamera();
		}
		else
		{
			// With a dialog open, holding fire skips the grow animation. On reaching full size the
			// soft keys are refreshed once, then each tick the dialog's result is read.
			int lastTime = this.mTextBoxTimer;
			//update animationes
			this.mTextBoxTimer += time;
			
			if ( (mKeys&KEY_ACTION_MASK)!=0)
			{	
				this.mTextBoxTimer =TEXT_BOX_APPEAR_DURATION;
			}
			if (this.mTextBoxTimer >= TEXT_BOX_APPEAR_DURATION)
			{
				this.mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
				
				if (lastTime < TEXT_BOX_APPEAR_DURATION)
				{
					updateSoftKeys();
				}
				
				// In the retry dialog, choice 2 continues play and any other choice exits; in the
				// level-complete dialog, choice 1 exits.
				int result[]=mTextBox.logicUpdate(time);
				if(result!=null && result[0]==0)
				{
				if (mGameState == GS_RETRY)
                {
					if(result[1]!=2)
					{
						updateGameSoftKey=true;
						return EVENT_EXIT_GAME;
						
					}
					Game.updateMusic(23);
					updateGameSoftKey=true;
					changeGameState(GS_GAME);
           	    }
                if (mGameState == GS_LEVEL_COMPLETED && result[1]==1)
                {
                	return EVENT_EXIT_GAME;
                }
				}
			}
		}
		smGameState = mGameState;
		
		// The first time a run passes the old best, it reserves a spawn gap and shows the new-best
		// result text; if the mode was played before it also blinks the distance and shows the
		// banner.
		if(distanceTravelled>previousBestScore && !savedGameAlready)
		{
			  savedGameAlready=true;
			  nextSpawnPosY(Tuner.mGapOffsetHigh);
		      showNewHighScore=true;
		      switch(Game.mGameMode)
		      {
		        case Game.MODE_WATER: /**< WATER MODE */
		        	if(Game.waterModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break;

		        case Game.MODE_AIR: /**< WIND MODE*/
		        	if(Game.windModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break;

		        case Game.MODE_FIRE: /**< FIRE MODE*/

		        	if(Game.fireModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break; 

		        case Game.MODE_EARTH: /**< EARTH MODE*/
		        	if(Game.earthModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break;
		      }
		      blinkTimer=blinkInterval=0;
		}
			
		return EVENT_NONE;
  }

  /**
   * Starts a run in the confirmation state, which waits for fire or a tap; the first game ever
   * also queues the jump tutorial.
   */
  public void playGame()
  {
	  
    mUpdateSoftKeys=true;
    if(!Game.firstTimeGamePlaying)
    {
    	Game.firstTimeGamePlaying=true;
    
    {
    	showJumpTutorial=true;
    	updateGameSoftKey=true;
    }
    	
    }
    changeGameState(GS_CONFIRMATION_STATE);		

  }
  
  /**
   * True while any of these twelve flags is set; the scroll attractor is not among them.
   */
  public boolean playerHavingPowerUp()
  {
		return (mActiveBigBird ||mActiveVortex ||mActiveSHEILD || mActiveRunningShoe||mActiveArcane ||mActiveBomb||mActiveConverter||mActiveSpiritual||mActiveDragon||mActiveSuperMonk||mActiveRush ||mActiveDragonSpecialEffect);
  }
  /**
   * The eight movement-changing power-ups; shield, converter, arcane and rush are left out.
   */
  public boolean playerHavingSpecialPowerUp()
  {
	 return (mActiveBigBird ||mActiveRunningShoe||mActiveBomb||mActiveSpiritual||mActiveDragon||mActiveSuperMonk|| mActiveVortex ||mActiveDragonSpecialEffect);
  }
  /**
   * Not the negation of playerHavingSpecialPowerUp: it also checks rush and grab, and ignores the
   * dragon special effect.
   */
  public boolean playerNotHavingSpecialPowerUp()
  {
	return (!mActiveBigBird && !mActiveRunningShoe && !mActiveBomb && !mActiveRush && !mActiveVortex && !mActiveGrabPlayer && !mActiveSpiritual && !mActiveDragon && !mActiveSuperMonk);
  }

    /**
     * Handles type 0 events only. Taps go by screen: the OK areas on the relic and end-of-run
     * screens, any tap in the confirmation state to start play, the tutorial OK, the pause icon,
     * and otherwise the dialog and the crawling player.
     */
    public void pointerEventOccurred(int x, int y, int type) {
        if (type == 0) {

            if (showSecretMenu && showAllGameOverScreens) {
                Game.secretMenu.pointerEventOccurred(x, y, type);
            }
            //Relic collection of New Mode or power Up
            if (showRelicScreen) {
                if (!Game.REMOVE_SECRET_POWERUPS) {
                    if (y >= Game.secretMenu.yesposY && y <= (Game.secretMenu.yesposY + okIcon[0].getWidth()) && x >= Game.secretMenu.yesPosX && x <= (Game.secretMenu.yesPosX + okIcon[0].getHeight())) {
                        SecretsMenu.okPressed = true;
                    }
                } else {
                    // Bottom-left hit area: within the icon height plus 10 of the bottom edge and
                    // the icon width plus 10 of the left edge.
                    if (y >= (Toolkit.getScreenHeight() - okIcon[0].getHeight() - 10) && x <= (okIcon[0].getWidth() + 10)) {
                        mPressedSK = 1;
                    }
                }
            }
            if (showAllGameOverScreens) {
                if (showResultScreen && showDragonScrollUnlocked) {
                    if (!Game.REMOVE_SECRET_POWERUPS) {
                        if (y >= Game.secretMenu.yesposY && y <= (Game.secretMenu.yesposY + okIcon[0].getWidth()) && x >= Game.secretMenu.yesPosX && x <= (Game.secretMenu.yesPosX + okIcon[0].getHeight())) {
                            SecretsMenu.okPressed = true;
                        }
                    } else {
                        if (y >= (Toolkit.getScreenHeight() - okIcon[0].getHeight() - 10) && x <= (okIcon[0].getWidth() + 10)) {
                            mPressedSK = 1;
                        }
                    }
                } else if (showResultScreen) {
                    if (!Game.REMOVE_SECRET_POWERUPS) {
                        if (y >= Game.secretMenu.yesposY && y <= (Game.secretMenu.yesposY + okIcon[0].getWidth()) && x >= Game.secretMenu.yesPosX && x <= (Game.secretMenu.yesPosX + okIcon[0].getHeight())) {
                            SecretsMenu.okPressed = true;
                        }
                    } else {
                        if (y >= resultOkY && y <= (resultOkY + okIcon[0].getHeight()) && x >= resultOkX && x <= (resultOkX + okIcon[0].getWidth())) {
                            dontDrawGameScreen = false;
                            okPressed = true;
                        }
                    }
                } else if (showDragonScrollUnlocked && showAllGameOverScreens) {
                    if (!Game.REMOVE_SECRET_POWERUPS) {
                        if (y >= Game.secretMenu.yesposY && y <= (Game.secretMenu.yesposY + okIcon[0].getWidth()) && x >= Game.secretMenu.yesPosX && x <= (Game.secretMenu.yesPosX + okIcon[0].getHeight())) {
                            SecretsMenu.okPressed = true;
                        }
                    } else {
                        if (y >= (Toolkit.getScreenHeight() - okIcon[0].getHeight() - 10) && x <= (okIcon[0].getWidth() + 10)) {
                            mPressedSK = 1;
                        }
                    }
                } else if (showSecretMenu && showAllGameOverScreens) {
                    if (!Game.REMOVE_SECRET_POWERUPS) {
                        if (y >= Game.secretMenu.yesposY && y <= (Game.secretMenu.yesposY + okIcon[0].getWidth()) && x >= Game.secretMenu.yesPosX && x <= (Game.secretMenu.yesPosX + okIcon[0].getHeight())) {
                            SecretsMenu.okPressed = true;
                        }
                    } else {
                        if (y >= (Toolkit.getScreenHeight() - okIcon[0].getHeight() - 10) && x <= (okIcon[0].getWidth() + 10)) {
                            mPressedSK = 1;
                        }
                    }
                }
            } else if (mGameState == GS_CONFIRMATION_STATE) {
                if (Game.mCheatsEnabled) {
                }
                // A tap in the confirmation state also shows the jump tutorial on the first game
                // ever.
                if (!Game.firstTimeGamePlaying) {
                    Game.firstTimeGamePlaying = true;
                    showJumpTutorial = true;
                    updateGameSoftKey = true;
                    mTextBoxTimer = 0;
                }
                updateGameSoftKey = true;
                Game.updateMusic(23);
                changeGameState(GS_GAME);
            } else if (showJumpTutorial || showScrollsTutorial) {
                if (y >= yesposY && y <= (yesposY + okIcon[0].getWidth()) && x >= yesPosX && x <= (yesPosX + okIcon[0].getHeight())) {
                    okCilcked = true;
                    okIcon[1].setAnimationFrame(0);
                }
            } else {
                pauseIconX = (mViewPortWidth - pauseIcon.getWidth()) + (pauseIcon.getWidth() / 6);
                pauseIconY = (mViewPortHeight - pauseIcon.getHeight()) + (pauseIcon.getHeight() / 8);
                // Taps on the pause icon count only in plain play, with no dialog and no relic
                // screen.
                if (mTextBox == null && !showRelicScreen && y >= pauseIconY && y <= pauseIconY + pauseIcon.getHeight() && x >= pauseIconX && x <= pauseIconX + pauseIcon.getWidth()) {
                    // Pause icon tapped
                    mPressedSK = 9;
                } else {
                    if (mTextBox != null) {
                        mTextBox.pointerEventOccurred(x, y, type);
                    }
                    if (player != null && player.getPlayerState() == Monk.PLAYER_STATE_CRAWLING) {
                        player.pointerEventOccurred(x, y, type);
                    }
                }
            }
        }
    }

    /**
     * removes all the elements and reconstruct them
     */
    public void removeAllElements() {
        hurdleObjectVector.removeAllElements();
        // The spawn line restarts one screen above the camera top before two new patterns are
        // built.
        mMaxValue = mCameraY - mViewPortHeight;
        for (int index = 0; index < 2; index++)
        {
            generateNewElement();
        }
    }

    /**
     * Removes the element from the container
     *
     * @param obj The object to be removed.
     */
    public void removeElement(final GameObjects obj) {
        // type 53 stays until a new mode has been unlocked
        if (obj.type == 53 && !newModeUnlocked) {
            return;
        }
        hurdleObjectVector.removeElement(obj);
    }

    /**
     * Returns true at the first objType 3 element that sits higher on screen than obj while both
     * rectangles miss the viewport band, which starts one object height above the top edge.
     * Otherwise it returns false.
     */
    public boolean isNearToRollingBall(final GameObjects obj) {
        GameObjects element = null;
        final int xPos = obj.getPositionX();
        final int yPos = obj.getPositionY();
        final int colX = obj.colX;
        final int colY = obj.colY;
        final int width = obj.width;
        final int height = obj.height;
        int elemXPos, elemYPos, elemColX, elemColY, elemWidth, elemHeight;
        final int screenX = xPos - mCameraX;
        final int screenY = yPos - mCameraY;
        int elemscreenX, elemscreenY;
        for (int index = 0; index < (hurdleObjectVector.size()); index++) {
            element = (GameObjects) hurdleObjectVector.elementAt(index);
            if (element != null && element.objType == 3) {
                elemXPos = element.getPositionX();
                elemYPos = element.getPositionY();
                elemColX = element.colX;
                elemColY = element.colY;
                elemWidth = element.width;
                elemHeight = element.height;
                elemscreenX = elemXPos - mCameraX;
                elemscreenY = elemYPos - mCameraY;

                if (elemscreenY < screenY && !rectangleCollision(0, -elemHeight, mViewPortWidth, mViewPortHeight, elemColX + elemscreenX, elemColY + elemscreenY, elemWidth, elemHeight) &&
                        !rectangleCollision(0, -height, mViewPortWidth, mViewPortHeight, colX + screenX, screenY + colY, width, height)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the element from the moving objects container
     *
     * @param obj The object to be removed.
     */
    public void removeMovingObject(final MovingObjects obj) {
        // Removing a frog, tornado or aligator restarts its spawn timer. A dragon (type 10) stays
        // while the dragon special effect runs.
        if (obj.type == 7) {
            frogGenTimer = 0;
        } else if (obj.type == 9) {
            tornadoGenTimer = 0;
        } else if (obj.type == 3) {
            aligatorGenTimer = 0;
        }
        if (obj.type == 10) {
            if (!mActiveDragonSpecialEffect) {
                movingObjectVector.removeElement(obj);
            }
        } else {
            movingObjectVector.removeElement(obj);
        }
    }

    /**
     * Removes elements whose y lies strictly between three of obj's widths above it and two widths
     * below, except obj itself, rolling elements (objType 3) and pickups (objType 7). Example:
     * posY 5000 and width 40 remove elements with 4880 < y < 5080.
     */
    public void removeNearestObjects(GameObjects obj) {
        GameObjects element;
        final int yMin = obj.posY - obj.getWidth() * 3;
        final int yMax = obj.posY + obj.getWidth() * 2;
        for (int index = hurdleObjectVector.size() - 1; index >= 0; index--) {
            element = (GameObjects) hurdleObjectVector.elementAt(index);
            if (element != null && element != obj && element.objType != 3 && element.objType != 7) {
                if (element.posY > (yMin)) {
                    if (element.posY < yMax) {
                        removeElement(element);
                    }
                }
            }
        }
    }

    /**
     * Removes all power-up elements other than the given one from the container
     *
     * @param obj The object to be kept.
     */
    public void removePowerUps(final GameObjects obj) {
        GameObjects element = null;
        for (int index = hurdleObjectVector.size() - 1; index >= 0; index--) {
            element = (GameObjects) hurdleObjectVector.elementAt(index);
            if (element != obj && element != null && (element.type == 6 || element.type == 35
                    || element.type == 29 || element.type == 42
                    || element.type == 31 || element.type == 30
                    || element.type == 38 || element.type == 43
                    || element.type == 7 || element.type == 48 || element.type == 50
                    || element.type == 51)) {
                removeElement(element);
            }
        }
    }

    /**
     * Removes all scroll elements other than the given one from the container
     *
     * @param obj The object to be kept.
     */
    public void removeScrolls(final GameObjects obj) {
        GameObjects element = null;
        for (int index = hurdleObjectVector.size() - 1; index >= 0; index--) {
            element = (GameObjects) hurdleObjectVector.elementAt(index);
            if (element != null && element != obj && element.objType == 14) {
                removeElement(element);
            }
        }
    }

    /**
     * Removes the element from the special effects container
     *
     * @param effect The effect to be removed.
     */
    public void removeSpecialObject(final specialEffect effect) {
        specialVector.removeElement(effect);
    }

    /**
     * Resets all game data for a new play.
     */
    public void resetAllDataToPlay() {
        System.gc();
        Runtime.getRuntime().gc();
        showGameOverScreen = false;
        showRelicScreen = false;
        gameTimer = 0;
        mGameOver = false;
        hurdleObjectVector.removeAllElements();//Objects in the game
        movingObjectVector.removeAllElements();//Moving Objects in the game
        resetCameraPosAndGameData();
        resetPlayerDataToPlay();
        loadScores();

        for (int index = 0; index < 2; index++)
        {
            generateNewElement();
        }
        if (!Game.REMOVE_INGAME_BG) {
            loadBGMountains();
        }
        updateCamera();
        Game.retryInPause = false;

    }

    /**
     * Clears every end-of-run screen flag so the game scene draws again.
     */
    public void resetAllGameOverScreens() {
        showResultScreen = false;
        showNewHighScore = false;
        showDragonScrollUnlocked = false;
        showSecretMenu = false;
        showAllGameOverScreens = false;
        showGameOverScreen = false;
        showRelicScreen = false;
        dontDrawGameScreen = false;
    }

    /**
     * Puts the camera at the level bottom with the spawn line two screens above it and the fire at
     * the screen bottom. It switches every power-up off, clears timers and banners, reloads unlock
     * state from Game and picks random starting indices, so mRandomGenerator must exist.
     */
    public void resetCameraPosAndGameData() {
        mTextBoxTimer = 0;
        playerDisplacement = 48;
        dupDistance = 0;
        distanceTravelled = 0;
        bonusDistance = 0;
        generateCounter = 0;
        mGameOver = false;
        pushPlayerDown = false;
        mCameraX = mViewPortX = mViewPortY = 0;
        mViewPortHeight = Toolkit.getScreenHeight();
        mViewPortWidth = Toolkit.getScreenWidth();
        mLevelHeight = 1000000;
        mLevelWidth = Toolkit.getScreenWidth();
        mCameraY = mLevelHeight;
        playerY = mViewPortHeight - 150;
        mMaxValue = mLevelHeight - (mViewPortHeight << 1);
        mMinimumValue = mMaxValue - Tuner.mGapOffsetHigh;
        mBuildingTimer = -1;
        /*EnvRonmental Stuff*/
        envRonX = 0;
        envRonY = screenHeight - 0;
        initialEnvRonY = envRonY;
        dummyEnvRonY = envRonY;
        gameTimer = 0;
        playerDamage = 100;
        stage = 0;
        mActiveSHEILD = false;
        mActiveConverter = false;
        mActiveScrollAttractor = false;
        mActiveSpiritual = false;
        mActiveBigBird = false;
        mActiveRunningShoe = false;
        mActiveDragon = false;
        mActiveDragonSpecialEffect = false;
        mActiveSuperMonk = false;
        mActiveRush = false;
        mActiveVortex = false;
        mActiveBomb = false;
        mActiveFreeze = false;
        mActiveArcane = false;
        mActiveGrabPlayer = false;
        Monk.movePlayerUp = false;
        Monk.movePlayerDown = false;
        dontDrawFire = false;
        mNoOfScrollAcheived = 0;
        // Camera shake stuff
        shakeCamera = false;
        cameraShakeTimer = 0;
        countTOShakeCamera = 0;
        movingObjectGenTimer = 0;

        aligatorGenTimer = 0;
        drawSignAligator = false;
        blinkText = false;
        blinkInterval = 0;
        blinkTimer = 0;
        savedGameAlready = false;
        envrnDeath = true;
        resetDistance();
        dontAnimateObjects = false;
        newModeUnlocked = false;
        drawModeUnlock = false;
        drawPowerUnlock = false;
        newPowerUnlocked = false;
        tornadoGenTimer = 0;
        flockGenTimer = 0;
        showResultScreen = false;
        showNewHighScore = false;
        showDragonScrollUnlocked = false;
        showSecretMenu = false;
        showAllGameOverScreens = false;
        showGameOverScreen = false;
        showRelicScreen = false;
        dontDrawGameScreen = false;
        totalScrollsCollected = 0;
        playerCollidedWithVortex = false;
        removeVortex = false;
        lastPowerUp = -1;
        System.out.println(transientID);
        // A secret power-up unlocked in the run just ended is spawned once in the next one.
        if (transientID != -1) {
            generateTransientPower = true;
        }
        autoPowerUpDistance = 0;
        loadUnLockedTransientPowerUps();
        dontGenerateScrolls = false;
        movePanicCloseToPC = false;
        activatePowerUp = false;
        relicReleasedAlready = false;
        movingObjectGenTimer = 0;
        aligatorGenTimer = 0;
        flockGenTimer = 0;
        tornadoGenTimer = 0;
        frogGenTimer = 0;
        // Random starting offset 0 to 28 in the side pattern.
        obstaclePatternCounter = rand(0, 29);
        countOfConvertToScroll = 0;
        powerUpAcheivedCount = 0;
        for (int i = 0; i < powerUpAcheivedArray.length; i++) {
            powerUpAcheivedArray[i] = 0;
        }
        // to make the new power up acheived array
        if (Game.powerUpBirdUnLoked) {
            powerUpAcheivedArray[0] = 1;
            powerUpAcheivedCount++;
        }
        if (Game.powerUpMagicUnLoked) {
            powerUpAcheivedArray[1] = 1;
            powerUpAcheivedCount++;
        }
        if (Game.powerUpSpiritualMonkUnLocked) {
            powerUpAcheivedArray[2] = 1;
            powerUpAcheivedCount++;
        }
        if (Game.powerUpVortexUnLocked) {
            powerUpAcheivedArray[3] = 1;
            powerUpAcheivedCount++;
        }
        if (Game.powerUpDragonUnLocked) {
            powerUpAcheivedArray[4] = 1;
            powerUpAcheivedCount++;
        }
        if (Game.powerUpSuperMonkUnLocked) {
            powerUpAcheivedArray[5] = 1;
            powerUpAcheivedCount++;
        }
        // Pick starting indices into the transient and normal power-up sequences
        transientPowerUpIndex = rand(1, Tuner.powerUpTransientSequencePattern.length - 1);
        normalPowerUpIndex = rand(1, Tuner.powerUpNormalSequencePattern.length - 1);
        bannerTimer = -1;
        hideScrollCollectedHud = false;
        showHighScoreBanner = false;
        updateGameSoftKey = true;
        isPanicNear = false;
    }

    /**
     * The distance zero point is the level height; distanceY holds it with 8 fractional bits.
     */
    public void resetDistance() {
        initialDist = 0;
        finalDIstance = mLevelHeight;
        distanceY = finalDIstance << 8;
        presentDistanceY = mLevelHeight;
        displacement = 48;
    }

    /**
     * The same player reset and fire step set-up as loadPlayer, without creating a new Monk.
     */
    public void resetPlayerDataToPlay() {

        player.resetPlayerDataToPlay(mLevelHeight);
        mStepsToPlayer = (initialEnvRonY - (mViewPortHeight - mViewPortHeight / 6)) / 10;
        playerDamage = 100;
    }

    /**
     * Handle notification that screen size has changed.
     */

    public void screenSizeChanged() {
        // Resizes an open dialog to 90% of the screen in both directions and asks for a background
        // redraw.
        if (mTextBox != null) {
            mTextBox.setSize(Toolkit.getScreenWidth() * 9 / 10,
                    Toolkit.getScreenHeight() * 9 / 10);
            mUpdateBackground = true;
        }
    }
	
	/**
	 * A shake lasts up to 1000 ms and only after 5 s of play; before that any request is dropped.
	 */
	public void shakeCamera(int delta)
	{
		if(shakeCamera && GameEngine.gameTimer > 5000)
		{
			cameraShakeTimer+=delta;
			if(Monk.stopPlayer)
			{}
			if(cameraShakeTimer > 1000)
			{
				cameraShakeTimer = 0;
				shakeCamera = false;
			}
		}else
		{
			shakeCamera=false;
			cameraShakeTimer = 0;
		}
	}
	
	public void touchEventOccurred(int[][] events, int[] eventTypes)
	{
		
	}
	
	/**
	 * Frees whichever background set loadBGMountains used.
	 */
	public void unLoadBackGrndLayers()
	{
		if(!Game.REMOVE_INGAME_BG)
		{
			if(Game.USE_INGAME_ANIMATED_BG)
			{
				for(int i=0; i<backGndLayers.length; i++)
				{
					if(backGndLayers[i]!=null)
					{
						backGndLayers[i].freeResources();
						backGndLayers[i]=null;
					}
				}
			}
			else
			{
				if(backGndStaticLayer!=null)
				{
					backGndStaticLayer.freeResources();
					backGndStaticLayer=null;
				}
				
			}
			
		}		
	}
	
	/**
	 * Frees the breaking tiles, the cloud, the tiles in use, and the walls: 4 in water mode, 2 in
	 * the others.
	 */
	public void unLoadBackGrndWalls()
	{
		for(int i=0; i<breakingWalls.length; i++)
		{
			if(breakingWalls[i]!=null)
			{
				breakingWalls[i].freeResources();
				breakingWalls[i]=null;
			}
		}
		
		if(mEarthWallBreaking!=null)
		{
			mEarthWallBreaking.freeResources();
			mEarthWallBreaking=null;
		}
		
		if(leftBreakingObj != null)
		{
			leftBreakingObj.freeResources();
			leftBreakingObj = null;
		}
		if(rightBreakingObj != null)
		{
			rightBreakingObj.freeResources();
			rightBreakingObj = null;
		}
		if(Game.mGameMode == Game.MODE_WATER)
		{
			for(int i=0; i<4; i++) 
			{
				if(walls[i]!=null)
				{
					walls[i].freeResources();
					walls[i]=null;
				}
			}
		}
		else
		{
			for(int i=0; i<2; i++)
			{
				if(walls[i]!=null)
				{
					walls[i].freeResources();
					walls[i]=null;
				}
			}
		}
		
	}
	
	/**
	 * Frees the obstacles loaded by the three generic loaders, with the same mode and switch
	 * conditions.
	 */
	public void unLoadCommonObstacles()
	{
		for(int i=0; i<Squirel.length; i++)
		{
			if(Squirel[i]!=null)
			{
				
				Squirel[i].freeResources();
				Squirel[i]=null;
			}
		}
		
		for(int i=0; i<mHurdle_1.length; i++)
		{
			if(mHurdle_1[i]!=null)
			{
				
				mHurdle_1[i].freeResources();
				mHurdle_1[i]=null;
			}
		}
		
		if(!Game.REMOVE_OBSTACLE_PAGODAS)
		{
			for(int i=0; i<mHurdle_12.length; i++)
			{
				if(mHurdle_12[i]!=null)
				{		
					mHurdle_12[i].freeResources();
					mHurdle_12[i]=null;
				}
			}
		}
		for(int i=0; i<mHurdle_13.length; i++)
		{
			if(mHurdle_13[i]!=null)
			{		
				mHurdle_13[i].freeResources();
				mHurdle_13[i]=null;
			}
		}
		for(int i=0; i<mHurdle_2.length; i++)
		{
			if(mHurdle_2[i]!=null)
			{		
				mHurdle_2[i].freeResources();
				mHurdle_2[i]=null;
			}
		}
		if(!Game.REMOVE_OBSTACLE_LANTERN)
		{
			for(int i=0; i<mChineseLantern.length; i++)
			{
				if(mChineseLantern[i]!=null)
				{		
					mChineseLantern[i].freeResources();
					mChineseLantern[i]=null;
				}
			}
		}
	
		if(mChineseRope!=null)
		{		
				mChineseRope.freeResources();
				mChineseRope=null;
		}
		
		if(mHighScoreBanner!=null)
		{		
				mHighScoreBanner.freeResources();
				mHighScoreBanner=null;
		}
		
		for(int i=0; i<mSpring.length; i++)
		{
			if(mSpring[i]!=null)
			{		
				mSpring[i].freeResources();
				mSpring[i]=null;
			}
		}
		if(!Game.REMOVE_FALLING_DEBRIS)
		{
			for(int i=0; i<mFallingDebris.length; i++)
			{
				if(mFallingDebris[i]!=null)
				{		
					mFallingDebris[i].freeResources();
					mFallingDebris[i]=null;
				}
			}
		}
		
		for(int i=0; i<mScroll_1.length; i++)
		{
			if(mScroll_1[i]!=null)
			{		
				mScroll_1[i].freeResources();
				mScroll_1[i]=null;
			}
		}
		
		for(int i=0; i<scrollSprite.length; i++)
		{
			if(scrollSprite[i]!=null)
			{		
				scrollSprite[i].freeResources();
				scrollSprite[i]=null;
			}
		}
		
		for(int i=0; i<dragonScrollSprite.length; i++)
		{
			if(dragonScrollSprite[i]!=null)
			{		
				dragonScrollSprite[i].freeResources();
				dragonScrollSprite[i]=null;
			}
		}
		
		if(relicSprite!=null)
		{		
			relicSprite.freeResources();
			relicSprite=null;
		}
		for(int i=0; i<playerVortexSprite.length; i++)
		{
			if(playerVortexSprite[i]!=null)
			{		
				playerVortexSprite[i].freeResources();
				playerVortexSprite[i]=null;
			}
		}
		
		if(Game.mGameMode!=Game.MODE_FIRE)
		{
			for(int i=0; i<mChinesePlant.length; i++)
			{
				if(mChinesePlant[i]!=null)
				{		
					mChinesePlant[i].freeResources();
					mChinesePlant[i]=null;
				}
			}
			
			for(int i=0; i<mEarthSpike.length; i++)
			{
				if(mEarthSpike[i]!=null)
				{		
					mEarthSpike[i].freeResources();
					mEarthSpike[i]=null;
				}
			}
			
		}
		
		if(Game.mGameMode!=Game.MODE_WATER)
		{
			for(int i=0; i<SpiderSprite.length; i++)
			{
				if(SpiderSprite[i]!=null)
				{		
					SpiderSprite[i].freeResources();
					SpiderSprite[i]=null;
				}
			}
		}		
	}
	
	/**
	 * Frees the common death effects, with the same mode conditions as their loaders.
	 */
	public void unLoadCommonSpecialEffects()
	{
		if(specialEffects[0]!=null)
		{		
			specialEffects[0].freeResources();
			specialEffects[0]=null;
		}
		
		if(specialEffects[1]!=null)
		{		
			specialEffects[1].freeResources();
			specialEffects[1]=null;
		}
		if(specialEffects[8]!=null)
		{		
			specialEffects[8].freeResources();
			specialEffects[8]=null;
		}
		if(specialEffects[9]!=null)
		{		
			specialEffects[9].freeResources();
			specialEffects[9]=null;
		}
		if(Game.mGameMode != Game.MODE_WATER)
		{
			if(specialEffects[10]!=null)
			{		
				specialEffects[10].freeResources();
				specialEffects[10]=null;
			}
		}
		if(specialEffects[14]!=null)
		{		
			specialEffects[14].freeResources();
			specialEffects[14]=null;
		}
		if(specialEffects[15]!=null)
		{		
			specialEffects[15].freeResources();
			specialEffects[15]=null;
		}
		if(specialEffects[16]!=null)
		{		
			specialEffects[16].freeResources();
			specialEffects[16]=null;
		}
		if(Game.mGameMode != Game.MODE_FIRE)
		{
			if(specialEffects[18]!=null)
			{		
				specialEffects[18].freeResources();
				specialEffects[18]=null;
			}
			if(specialEffects[19]!=null)
			{		
				specialEffects[19].freeResources();
				specialEffects[19]=null;
			}
		}
		if(specialEffects[20]!=null)
		{		
			specialEffects[20].freeResources();
			specialEffects[20]=null;
		}
		if(specialEffects[40]!=null)
		{		

			specialEffects[40].freeResources();
			specialEffects[40]=null;
		}
		if(specialEffects[41]!=null)
		{		
			specialEffects[41].freeResources();
			specialEffects[41]=null;
		}
		if(specialEffects[45]!=null)
		{		
			specialEffects[45].freeResources();
			specialEffects[45]=null;
		}
		if(specialEffects[46]!=null)
		{		
			specialEffects[46].freeResources();
			specialEffects[46]=null;
		}
		if(specialEffects[57]!=null)
		{		
			specialEffects[57].freeResources();
			specialEffects[57]=null;
		}
		if(!Game.REMOVE_FLOCK_BIRDS)
		{
			if(specialEffects[58]!=null)
			{		
				specialEffects[58].freeResources();
				specialEffects[58]=null;
			}
		}
	}
	
	/**
	 * Frees the fire sprites loaded by loadEnvironments.
	 */
	public void unLoadPanicEffects()
	{
		if(envrnEffects!=null)
		{		
			envrnEffects.freeResources();
			envrnEffects=null;
		}
		
		if(envrnBackEffects!=null)
		{		
			envrnBackEffects.freeResources();
			envrnBackEffects=null;
		}		
	}
	
	/**
	 * Frees the scroll collection effects loaded by loadPowerupSpecialEffects.
	 */
	public void unLoadPowerUpSpecialEffects()
	{
		if(specialEffects[6]!=null)
		{		
			specialEffects[6].freeResources();
			specialEffects[6]=null;
		}
		if(specialEffects[7]!=null)
		{		
			specialEffects[7].freeResources();
			specialEffects[7]=null;
		}
		if(specialEffects[29]!=null)
		{		
			specialEffects[29].freeResources();
			specialEffects[29]=null;
		}
		if(specialEffects[30]!=null)
		{		
			specialEffects[30].freeResources();
			specialEffects[30]=null;
		}
		if(specialEffects[31]!=null)
		{		
			specialEffects[31].freeResources();
			specialEffects[31]=null;
		}
		if(specialEffects[35]!=null)
		{		
			specialEffects[35].freeResources();
			specialEffects[35]=null;
		}
		if(specialEffects[38]!=null)
		{		
			specialEffects[38].freeResources();
			specialEffects[38]=null;
		}
		if(specialEffects[42]!=null)
		{		
			specialEffects[42].freeResources();
			specialEffects[42]=null;
		}
		if(specialEffects[43]!=null)
		{		
			specialEffects[43].freeResources();
			specialEffects[43]=null;
		}
		if(specialEffects[48]!=null)
		{		
			specialEffects[48].freeResources();
			specialEffects[48]=null;
		}
		if(specialEffects[49]!=null)
		{		
			specialEffects[49].freeResources();
			specialEffects[49]=null;
		}
		if(specialEffects[50]!=null)
		{		
			specialEffects[50].freeResources();
			specialEffects[50]=null;
		}
		if(specialEffects[51]!=null)
		{		
			specialEffects[51].freeResources();
			specialEffects[51]=null;
		}
	}
	
	/**
	 * Frees the obstacle sprites of the current mode, so Game.mGameMode must still be the mode
	 * that was loaded.
	 */
	public void unLoadThemeSpecificObstacles()
	{
		switch(Game.mGameMode)
		{
		case Game.MODE_WATER:	
			for(int i = 0 ;  i< mRollingIceBallSprite.length;i++)
			{
				if(mRollingIceBallSprite[i]!=null)
				{		
					mRollingIceBallSprite[i].freeResources();
					mRollingIceBallSprite[i]=null;
				}
			}
			
			for(int i=0; i<mWaterSprout.length; i++)
			{
				if(mWaterSprout[i]!=null)
				{		
					mWaterSprout[i].freeResources();
					mWaterSprout[i]=null;
				}
			}
			
			if(!Game.REMOVE_OBSTACLE_FROG)
			{
				for(int i=0; i<mHurdle_11.length; i++)
				{
					if(mHurdle_11[i]!=null)
					{		
						mHurdle_11[i].freeResources();
						mHurdle_11[i]=null;
					}
				}
			}
			
			if(!Game.REMOVE_OBSTACLE_FROG)
			{
				for(int i=0; i<frogSprite.length; i++)
				{
					if(frogSprite[i]!=null)
					{		
						frogSprite[i].freeResources();
						frogSprite[i]=null;
					}
				}
			}
			
			for(int i=0; i<mChameleon.length; i++)
			{
				if(mChameleon[i]!=null)
				{		
					mChameleon[i].freeResources();
					mChameleon[i]=null;
				}
			}			
			if(!Game.REMOVE_OBSTACLE_ALIGATOR)
			{
				for(int i=0; i<aligatorSprite.length; i++)
				{
					if(aligatorSprite[i]!=null)
					{		
						aligatorSprite[i].freeResources();
						aligatorSprite[i]=null;
					}
				}
			}
			
			if(!Game.REMOVE_OBSTACLE_PIRANHA)
			{
				for(int i=0; i<piranhaSprite.length; i++)
				{
					if(piranhaSprite[i]!=null)
					{		
						piranhaSprite[i].freeResources();
						piranhaSprite[i]=null;
					}
				}		
			}
			
			for(int i=0; i<mlightning.length; i++)
			{
				if(mlightning[i]!=null)
				{		
					mlightning[i].freeResources();
					mlightning[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_10.length; i++)
			{
				if(mHurdle_10[i]!=null)
				{		
					mHurdle_10[i].freeResources();
					mHurdle_10[i]=null;
				}
			}
			for(int i=0; i<mHurdle_5.length; i++)
			{
				if(mHurdle_5[i]!=null)
				{		
					mHurdle_5[i].freeResources();
					mHurdle_5[i]=null;
				}
			}
			break;
			
		case Game.MODE_AIR:
			for(int i=0; i<mAirSprout.length; i++)
			{
				if(mAirSprout[i]!=null)
				{		
					mAirSprout[i].freeResources();
					mAirSprout[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_14.length; i++)
			{
				if(mHurdle_14[i]!=null)
				{		
					mHurdle_14[i].freeResources();
					mHurdle_14[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_5.length; i++)
			{
				if(mHurdle_5[i]!=null)
				{		
					mHurdle_5[i].freeResources();
					mHurdle_5[i]=null;
				}
			}
			
			
			for(int i=0; i<mChameleon.length; i++)
			{
				if(mChameleon[i]!=null)
				{		
					mChameleon[i].freeResources();
					mChameleon[i]=null;
				}
			}
						
			if(!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE)
			{
				for(int i=0; i<mRollingStoneSprite.length; i++)
				{
					if(mRollingStoneSprite[i]!=null)
					{		
						mRollingStoneSprite[i].freeResources();
						mRollingStoneSprite[i]=null;
					}
				}
			}
			
					
			for(int i=0; i<mHurdle_6.length; i++)
			{
				if(mHurdle_6[i]!=null)
				{		
					mHurdle_6[i].freeResources();
					mHurdle_6[i]=null;
				}
			}
										
			if(!Game.REMOVE_OBSTACLE_TORNADO && tornadoSprite!=null)
			{
				tornadoSprite.freeResources();
				tornadoSprite=null;
			}
			
			for(int i=0; i<flockBirdSprite.length; i++)
			{
				if(flockBirdSprite[i]!=null)
				{		
					flockBirdSprite[i].freeResources();
					flockBirdSprite[i]=null;
				}
			}
			for(int i=0; i<mlightning.length; i++)
			{
				if(mlightning[i]!=null)
				{		
					mlightning[i].freeResources();
					mlightning[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_10.length; i++)
			{
				if(mHurdle_10[i]!=null)
				{		
					mHurdle_10[i].freeResources();
					mHurdle_10[i]=null;
				}
			}
			for(int i=0; i<mEarthSpike.length; i++)
			{
				if(mEarthSpike[i]!=null)
				{		
					mEarthSpike[i].freeResources();
					mEarthSpike[i]=null;
				}
			}
			break;
		case Game.MODE_FIRE:
			for(int i=0; i < mHurdle_3.length; i++)
			{
				if(mHurdle_3[i]!=null)
				{}
			}
			
			mHurdle_3[0].freeResources();
			mHurdle_3[0]=null;
			mHurdle_3[1].freeResources();
			mHurdle_3[1]=null;
			mHurdle_3[2].freeResources();
			mHurdle_3[2]=null;
			
			for(int i=0; i < mHurdle_4.length; i++)
			{
				if(mHurdle_4[i]!=null)
				{}
			}
			
			mHurdle_4[0].freeResources();
			mHurdle_4[0]=null;
			mHurdle_4[1].freeResources();
			mHurdle_4[1]=null;
			mHurdle_4[2].freeResources();
			mHurdle_4[2]=null;
			
			if(!Game.REMOVE_OBSTACLE_ROLLING_FIRE_BALL)
			{
				mFiringBallSprite[0].freeResources();
				mFiringBallSprite[0]=null;
				mFiringBallSprite[1].freeResources();
				mFiringBallSprite[1]=null;
			}
			
			if(!Game.REMOVE_OBSTACLE_FIRE_BARREL)
			{
				mExplosiveBarrelsSprite[0].freeResources();
				mExplosiveBarrelsSprite[0]=null;
				mExplosiveBarrelsSprite[1].freeResources();
				mExplosiveBarrelsSprite[1]=null;
			}
			
			
			for(int i=0; i<mFireSprout.length; i++)
			{
				if(mFireSprout[i]!=null)
				{}
			}
			
			mFireSprout[0].freeResources();
			mFireSprout[0]=null;
			mFireSprout[1].freeResources();
			mFireSprout[1]=null;
			
			for(int i=0; i<fireSprite.length; i++)
			{
				if(fireSprite[i]!=null)
				{}
			}
			
			fireSprite[0].freeResources();
			fireSprite[0]=null;
			fireSprite[1].freeResources();
			fireSprite[1]=null;
			fireSprite[2].freeResources();
			fireSprite[2]=null;
			break;
			
			
		case Game.MODE_EARTH:
			for(int i=0; i<mRollingStoneSprite.length; i++)
			{
				if(!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE && mRollingStoneSprite[i]!=null)
				{		
					mRollingStoneSprite[i].freeResources();
					mRollingStoneSprite[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_5.length; i++)
			{
				if(mHurdle_5[i]!=null)
				{		
					mHurdle_5[i].freeResources();
					mHurdle_5[i]=null;
				}
			}
			break;
		default:break;
			
		}
	}
    
     /**
      * Marks a new mode as unlocked for this run and shows the notice for 5 s; removeElement then
      * lets the relic go.
      */
     public void unLockNewMode(){
        newModeUnlocked = true;
        GameEngine.drawModeUnlock = true;
        GameEngine.unlockDisplayTimer = 0;}


/**
 * Frees the death effects that the current mode's effect loader added.
 */
public void unLoadThemeSpecificSpecialEffects(){
    switch(Game.mGameMode){
        case Game.MODE_WATER:
            if(specialEffects[23]!=null){
                specialEffects[23].freeResources();
                specialEffects[23] = null;}

            if(specialEffects[27]!=null){
                specialEffects[27].freeResources();
                specialEffects[27] = null;}

            if(specialEffects[28]!=null){
                specialEffects[28].freeResources();
                specialEffects[28] = null;}

            if(specialEffects[32]!=null){
                specialEffects[32].freeResources();
                specialEffects[32] = null;}

            if(specialEffects[36]!=null){
                specialEffects[36].freeResources();
                specialEffects[36] = null;}

            if(specialEffects[39]!=null){
                specialEffects[39].freeResources();
                specialEffects[39] = null;}

            if(specialEffects[44]!=null){
                specialEffects[44].freeResources();
                specialEffects[44] = null;}

        break;

        case Game.MODE_AIR:
            if(specialEffects[17]!=null){
                specialEffects[17].freeResources();
                specialEffects[17] = null;}

            if(specialEffects[21]!=null){
                specialEffects[21].freeResources();
                specialEffects[21] = null;}

            if(specialEffects[22]!=null){
                specialEffects[22].freeResources();
                specialEffects[22] = null;}

            if(specialEffects[23]!=null){
                specialEffects[23].freeResources();
                specialEffects[23] = null;}

            if(specialEffects[32]!=null){
                specialEffects[32].freeResources();
                specialEffects[32] = null;}

            if(specialEffects[39]!=null){
                specialEffects[39].freeResources();
                specialEffects[39] = null;}

            if(specialEffects[47]!=null){
                specialEffects[47].freeResources();
                specialEffects[47] = null;}

            if(specialEffects[59]!=null){
                specialEffects[59].freeResources();
                specialEffects[59] = null;}

        break;

        case Game.MODE_FIRE:

            if(specialEffects[2]!=null){
                specialEffects[2].freeResources();
                specialEffects[2] = null;}

            if(specialEffects[4]!=null){
                specialEffects[4].freeResources();
                specialEffects[4] = null;}

            if(specialEffects[5]!=null){
                specialEffects[5].freeResources();
                specialEffects[5] = null;}

            if(specialEffects[11]!=null){
                specialEffects[11].freeResources();
                specialEffects[11] = null;}

            if(specialEffects[12]!=null){
                specialEffects[12].freeResources();
                specialEffects[12] = null;}

            if(specialEffects[33]!=null){
                specialEffects[33].freeResources();
                specialEffects[33] = null;}

            if(barrelEffects!=null){
                barrelEffects.freeResources();
                barrelEffects = null;}

        break;

        case Game.MODE_EARTH:            
            if(specialEffects[17]!=null){
                specialEffects[17].freeResources();
                specialEffects[17] = null;}

        break;

        default:
        break;
    }

}

// releases the relic that unlocks the next mode once far enough in the current one
public void unLockModes(){
    // Never during a power-up. Water past 10000, air past 11000 and fire past 12000 release one
    // relic at the next spawn line, if the next mode is still locked.
    if(playerHavingPowerUp())
		  return;

	 switch(Game.mGameMode){
	 case Game.MODE_WATER:
                if(distanceTravelled >10000 && !Game.windModeUnlocked && !relicReleasedAlready){
                    relicReleasedAlready = true;

                    initRelic(nextSpawnPosY(Tuner.mGapOffsetHigh));
                    break;
                }
	 break;

        case Game.MODE_AIR:
                if(distanceTravelled >11000 && !Game.fireModeUnlocked && !relicReleasedAlready){
                    relicReleasedAlready = true;

                    initRelic(nextSpawnPosY(Tuner.mGapOffsetHigh));
                    break;
                }
	break;

	case Game.MODE_FIRE:
                if(distanceTravelled >12000 && !Game.earthModeUnlocked && !relicReleasedAlready){
                    relicReleasedAlready = true;

                    initRelic(nextSpawnPosY(Tuner.mGapOffsetHigh));
                    break;
                }
            
        break;

        default:
        break;

        }
}

    /**
     * Frees the power-up sprites, following the same switches as LoadPowerups.
     */
    public void unloadPowerUps(){

// free sprites
        if (!Game.REMOVE_SECRET_POWERUPS) {
            if (dragonSprite != null) {
                dragonSprite.freeResources();
                dragonSprite = null;
            }

            if (mPowerUpDragon[0] != null) {
                mPowerUpDragon[0].freeResources();
                mPowerUpDragon[0] = null;
            }
            if (mPowerUpSuperMonk[0] != null) {
                mPowerUpSuperMonk[0].freeResources();
                mPowerUpSuperMonk[0] = null;
            }

            for (int i = 0; i < vortexSprite.length; i++) {
                if (vortexSprite[i] != null) {
                    vortexSprite[i].freeResources();
                    vortexSprite[i] = null;
                }
            }

            if (mPowerUpVortex[0] != null) {
                mPowerUpVortex[0].freeResources();
                mPowerUpVortex[0] = null;
            }

            if (mPowerUpBirdBig[0] != null) {
                mPowerUpBirdBig[0].freeResources();
                mPowerUpBirdBig[0] = null;
            }

            if (mPowerUpBomb[0] != null) {
                mPowerUpBomb[0].freeResources();
                mPowerUpBomb[0] = null;
            }


            if (mBoosterSprite != null) {
                mBoosterSprite.freeResources();
                mBoosterSprite = null;
            }
        }

        if (mPowerUpRunningShoe[0] != null) {
            mPowerUpRunningShoe[0].freeResources();
            mPowerUpRunningShoe[0] = null;
        }

        if (mSHEILDSprite != null) {
            mSHEILDSprite.freeResources();
            mSHEILDSprite = null;
        }

        if (mPowerUpRush[0] != null) {
            mPowerUpRush[0].freeResources();
            mPowerUpRush[0] = null;
        }

        if (!Game.REMOVE_SCROLL_ATTRACTOR_POWERUP) {
            if (mPowerUpAttractor[0] != null) {
                mPowerUpAttractor[0].freeResources();
                mPowerUpAttractor[0] = null;
            }

        }


        if (!Game.REMOVE_SCROLL_CONVERTER_POWERUP) {
            if (mPowerUpConverter[0] != null) {
                mPowerUpConverter[0].freeResources();
                mPowerUpConverter[0] = null;
            }

        }

        if (!Game.REMOVE_ARCANE_POWERUP) {

            if (arcaneSprite[0] != null) {
                arcaneSprite[0].freeResources();
                arcaneSprite[0] = null;
            }

            if (arcaneSprite[1] != null) {
                arcaneSprite[1].freeResources();
                arcaneSprite[1] = null;
            }

            if (mPowerUpArcane[0] != null) {
                mPowerUpArcane[0].freeResources();
                mPowerUpArcane[0] = null;
            }
        }
    }


    /**
     * Sets the camera from the player's world y (fixed point, shifted by 8) minus the screen
     * offset dummyHeight. Each power-up moves dummyHeight toward its own line at a rate tied to
     * frame time, so the player drifts up or down the screen; normal play keeps the player at
     * playerY. While the player is stopped only the shake runs, and after death the camera moves
     * by the player's speed. Ends with updateStage.
     */
    public void updateCamera() {

        if (!mGameOver) {

            if (!Monk.BrilPlayer) {


                if (!Monk.stopPlayer) {
                    // Distance y in pixels minus playerY, clamped to the level.
                    presentDistanceY = (GameEngine.distanceY >> 8) - GameEngine.playerY;
                    presentDistanceY = clamp(presentDistanceY, 0, (mLevelHeight - mViewPortHeight));

                    if (mActiveGrabPlayer) {

                        this.mCameraX = 0;

                        if (Monk.movePlayerUp) {

                            // Grab lifts the player up the screen by one pixel per ms until
                            // playerTargetY, then lets go: speed at most 40 and crawling state.
                            if (dummyHeight >= playerTargetY) {

                                dummyHeight = dummyHeight - mDupDeltaTime;

                            } else {
                                Monk.movePlayerUp = false;
                                Monk.movePlayerDown = true;
                                mActiveGrabPlayer = false;
                                if (Monk.mPlayerSpeed > 40) {
                                    Monk.mPlayerSpeed = 40;
                                }
                                player.changeStatePlayer(Monk.PLAYER_STATE_CRAWLING);
                            }

                        }


                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));

                    } else if (mActiveSuperMonk) {


                        this.mCameraX = 0;

                        if (Monk.movePlayerUp) {

                            // Super monk lifts the player at half that rate to the middle of the
                            // view.
                            if (dummyHeight >= (mViewPortHeight / 2)) {

                                dummyHeight = dummyHeight - mDupDeltaTime / 2;

                            } else {
                                Monk.movePlayerUp = false;
                                Monk.movePlayerDown = true;
                            }

                        }


                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    } else if (mActiveVortex || mActiveRush) {

                        this.mCameraX = 0;

                        if (Monk.movePlayerUp) {

                            if (dummyHeight >= (mViewPortHeight / 4)) {

                                dummyHeight = dummyHeight - mDupDeltaTime / 2;

                            } else {
                                Monk.movePlayerUp = false;
                                Monk.movePlayerDown = true;
                            }

                        }
                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    } else if (mActiveBigBird) {

                        player.mPlayerSpeed = 400;
                        this.mCameraX = 0;

                        if (Monk.movePlayerUp) {

                            if (dummyHeight >= (mViewPortHeight / 4)) {

                                dummyHeight = dummyHeight - mDupDeltaTime / 2;

                            } else {
                                Monk.movePlayerUp = false;
                                Monk.movePlayerDown = true;
                            }

                        }


                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));

                    } else if (mActiveSpiritual) {

                        this.mCameraX = 0;
                        if (Monk.movePlayerUp) {

                            // Spiritual: after 300 ms the player rises to a sixth down the view,
                            // where speed becomes 400. After 9333 ms speed drops to 35 and the
                            // player sinks back at a quarter rate; at playerY, spiritualTimer
                            // jumps to 14000.
                            if (player.spiritualTimer > 300) {
                                if (player.spiritualTimer > 9333) {
                                    player.mPlayerSpeed = 35;
                                    if (dummyHeight <= playerY) {

                                        dummyHeight = dummyHeight + mDupDeltaTime / 4;
                                    } else {
                                        player.spiritualTimer = 14000;
                                    }

                                } else {
                                    if (dummyHeight >= (mViewPortHeight / 6)) {
                                        dummyHeight = dummyHeight - mDupDeltaTime / 4;
                                    } else {
                                        player.mPlayerSpeed = 400;
                                    }

                                }
                            }
                        }


                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    } else if (mActiveDragon) {

                        this.mCameraX = 0;

                        if (Monk.movePlayerUp) {
                            if (dummyHeight >= (mViewPortHeight / 3)) {
                                dummyHeight = dummyHeight - mDupDeltaTime / 2;
                            }
                        }
                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    } else if (mActiveRunningShoe) {

                        player.mPlayerSpeed = 400;
                        this.mCameraX = 0;
                        if (Monk.movePlayerUp) {
                            if (dummyHeight >= (mViewPortHeight / 2)) {
                                dummyHeight = dummyHeight - mDupDeltaTime;
                            } else {
                                Monk.movePlayerUp = false;
                                Monk.movePlayerDown = true;
                            }

                        }
                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    } else if (mActiveBomb) {
                        this.mCameraX = 0;
                        if (Monk.movePlayerUp) {
                            // Bomb: rises to a quarter down the view until 5333 ms, then sinks
                            // back at a quarter rate until it reaches playerY.
                            if (player.bombTimer < 5333) {
                                if (dummyHeight >= (mViewPortHeight / 4)) {
                                    dummyHeight = dummyHeight - mDupDeltaTime / 2;
                                }

                            } else {
                                Monk.movePlayerUp = false;
                                Monk.movePlayerDown = true;
                            }

                        } else if (dummyHeight <= playerY) {
                            dummyHeight = dummyHeight + mDupDeltaTime / 4;
                        } else {
                            Monk.movePlayerDown = false;
                        }
                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    } else {

                        this.mCameraX = 0;
                        if (Monk.movePlayerDown) {
                            if (dummyHeight <= playerY) {
                                dummyHeight = dummyHeight + mDupDeltaTime / 2;

                            } else {
                                Monk.movePlayerDown = false;
                            }
                            this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        } else {
                            // Normal play: the player stays at playerY and dummyHeight follows it,
                            // so the next power-up starts from there.
                            this.mCameraY = (Monk.posY >> 8) - playerY;
                            dummyHeight = playerY;
                        }
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    }

                }//stopPlayer ends
                else {
                    // While the player is stopped, only the shake offset moves the camera and
                    // updateStage is skipped.
                    if (shakeCamera) {
                        if (cameraAmount % 4 == 0) {
                            decrementSet = true;
                            if (incrementSet) {
                                incrementSet = false;
                                mCameraY -= 5;
                            }
                        } else {
                            incrementSet = true;
                            if (decrementSet) {
                                decrementSet = false;
                                mCameraY += 5;
                            }
                        }
                        cameraAmount++;
                    }
                    return;

                }

            } else {
                return;
            }// brilplayer ends

        }//not gameover
        else {

            // After death the camera moves in 1/256 pixel units. Example: speed 400 moves it one
            // pixel per tick, because the fraction is dropped again by the shift back.
            mCameraY = mCameraY<<8;

            mCameraY = mCameraY + player.mPlayerSpeed;
            mCameraY = mCameraY>>8;
        }
        

        mActualCameraY = mCameraY;
        // The earth shake adds its ±5 after mActualCameraY was taken.
        if(shakeCamera && Game.mGameMode == Game.MODE_EARTH){
              if(cameraAmount%4 == 0){
                  decrementSet = true;
                    if(incrementSet){incrementSet=false; mCameraY-=5;}
                }else{
                  incrementSet = true;
                   if(decrementSet){decrementSet=false; mCameraY+=5;}
                }
            cameraAmount++;
           }
		   
		
                
        updateStage();




    }


    /**
     * Replaces the soft keys only when updateGameSoftKey is set and then clears it, so the caller
     * can call this every frame.
     */
    public void updateGameSoftKeys(int softKeyIndex, int softKeyString){
        if(updateGameSoftKey){
            updateGameSoftKey = false;
            Toolkit.removeAllSoftKeys();
            Toolkit.setSoftKey( softKeyIndex, softKeyString);

        }
    }

    /**
     * Pass over the hurdles each tick. It keeps at least 4 elements by spawning a pattern, then
     * applies these rules to each element: rolling-ball spacing in early stages, power-up effects
     * on elements in view, the element's own update and draw, fire-barrel burst, and removal once
     * below the view. At the end it records whether a scroll remains.
     */
    public void updateHurdles(int ePassedTime) {
        // Constant monitoring for the vector size
        if (!dontAnimateObjects) {
            // Fewer than 4 elements adds one new pattern per tick.
            if (hurdleObjectVector.size() < 4) {
                generateNewElement();
            }
            boolean scrollPresent = false;
            for (int i = 0; i < hurdleObjectVector.size(); ++i) {
                GameObjects lGObj = (GameObjects) hurdleObjectVector.elementAt(i);
                // Below stage 4, non-rolling obstacles that isNearToRollingBall reports are
                // removed.
                if (stage < 4) {
                    if (lGObj.objType != 3 && lGObj.objType != 14 && lGObj.objType != 7 && lGObj.type != 40 && lGObj.type != 41) {
                        if (this.isNearToRollingBall(lGObj)) {
                            this.removeElement(lGObj);
                        }
                    }
                }
                // Attractor pickups (type 43) vanish while another power-up is active.
                if (playerHavingPowerUp() && lGObj.type == 43) {
                    this.removeElement(lGObj);
                }
                if (lGObj != null && lGObj.objType == 14) {
                    scrollPresent = true;
                }
                // A banner clears the elements near it every tick.
                if (lGObj.type == 52) {
                    removeNearestObjects(lGObj);
                }
                if (lGObj != null) {
                    // objType 2 keeps x in fixed point.
                    int lPosX = lGObj.objType == 2 ? lGObj.getPositionX() >> 8 : lGObj.getPositionX();
                    int lPosY = lGObj.getPositionY();
                    int lObjColX = lGObj.colX;
                    int lObjColY = lGObj.colY;
                    int lObjW = lGObj.width;
                    int lObjH = lGObj.height;
                    int lPosXR = lPosX - this.mCameraX;
                    int lPosYR = lPosY - this.mCameraY;
                    // During the dragon or bomb power-up, scrolls outside the view are removed.
                    if ((GameEngine.mActiveDragon || GameEngine.mActiveBomb) && lGObj.objType == 14 && !GameEngine.rectangleCollision(0, - lObjH, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight + lObjH, lPosXR + lObjColX, lPosYR + lObjColY, lObjW, lObjH)) {
                        this.removeElement(lGObj);
                    }
                    if (lGObj.objType == 7 && lGObj.showSpecialEffect) {
                        lGObj.logicUpdate(ePassedTime);
                    }
                    if (GameEngine.rectangleCollision(0, - lObjH, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight + lObjH, lPosXR + lObjColX, lPosYR + lObjColY, lObjW, lObjH)) {
                        // Arcane launches one wave for each element in view that comes within half
                        // a screen of the crawling player; arcaneGenerated stops repeats.
                        if (GameEngine.mActiveArcane && !lGObj.arcaneGenerated) {
                            int lDist = GameEngine.mViewPortHeight;
                            if (GameEngine.player.getPlayerState() == Monk.PLAYER_STATE_CRAWLING) {
                                try {
                                    lDist = getDistanceBetweenObjects(GameEngine.player.posX >> 8, GameEngine.player.posY >> 8, lGObj.posX, lGObj.posY);
                                } catch (Exception e) {
                                }
                                if (lDist <= GameEngine.mViewPortHeight / 2) {
                                    lGObj.arcaneGenerated = true;
                                    initMovingObjects(4);
                                }
                            }
                        }
                        // The attractor turns each scroll below the top eighth into a moving
                        // scroll object (type 6) at the same screen point and removes the placed
                        // one.
                        if (GameEngine.mActiveScrollAttractor && lGObj.objType == 14) {
                            if (lGObj.type == 14) {
                                if (lGObj.posY - this.mCameraY > GameEngine.mViewPortHeight / 8) {
                                    GameEngine.scrollType = 14;
                                    GameEngine.scrollPosX = lGObj.posX - this.mCameraX;
                                    GameEngine.scrollPosY = lGObj.posY - this.mCameraY;
                                    initMovingObjects(6);
                                    this.removeElement(lGObj);
                                }
                            }
                        }
                        // The converter turns obstacles below the top seventh into scrolls, up to
                        // 4 per power-up; the next candidate ends the power-up and sets the speed
                        // back to 120.
                        if ((GameEngine.mActiveConverter) && lGObj.posY - this.mCameraY > GameEngine.mViewPortHeight / 7 && lGObj.objType != 14 && lGObj.type != 52 && lGObj.type != 41 && lGObj.objType != 7) {
                            if (GameEngine.countOfConvertToScroll < 4) {
                                // The clamp keeps the new scroll left of the right wall.
                                if (lGObj.posX - this.mCameraX > GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth) {
                                    lGObj.posX = GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth - lObjW;
                                }
                                GameEngine.countOfConvertToScroll++;
                                initScrolls(lGObj.posY, 14, lGObj.posX);
                                System.out.println("Element type " + lGObj.type);
                                initSpecialEffects(lGObj);
                                this.removeElement(lGObj);
                            } else {
                                GameEngine.countOfConvertToScroll = 0;
                                GameEngine.player.convertorTimer = 0;
                                GameEngine.player.mPlayerSpeed = 120;
                                GameEngine.mActiveConverter = false;
                                GameEngine.player.playerCollided = false;
                            }
                        }
                        // The dragon's band across the view, or the bird's third of the view
                        // beside the player, collects scrolls and destroys other elements, leaving
                        // pickups, the rope and the banner alone.
                        if (GameEngine.mActiveDragon || GameEngine.mActiveBigBird) {
                            int lX = 0;
                            int lY = 0;
                            int lW = 0;
                            int lH = 0;
                            if (GameEngine.mActiveDragon) {
                                lX = GameEngine.player.dragonX;
                                lY = GameEngine.player.dragonY;
                                lW = GameEngine.mViewPortWidth;
                                lH = this.dragonSprite.getHeight();
                            } else if (GameEngine.mActiveBigBird) {
                                if (GameEngine.player.playerIsOnLeft) {
                                    lX = 0;
                                    lY = (GameEngine.player.posY >> 8) - this.mCameraY;
                                } else {
                                    lX = GameEngine.mViewPortWidth - GameEngine.mViewPortWidth / 3;
                                    lY = (GameEngine.player.posY >> 8) - this.mCameraY;
                                }
                                lW = GameEngine.mViewPortWidth / 3;
                                lH = GameEngine.player.mPlayerAnimation[Monk.PLAYER_FLYING_RIGHT].getHeight();
                            }
                            if (GameEngine.rectangleCollision(lX, lY, lW, lH, lGObj.posX - this.mCameraX, lGObj.posY - this.mCameraY, lGObj.width, lGObj.height)) {
                                if (lGObj.type == 14) {
                                    lGObj.addScrolls();
                                    initSpecialEffects(lGObj);
                                    removeElement(lGObj);
                                } else if (lGObj.type != 6 && lGObj.type != 7 && lGObj.type != 48 && lGObj.type != 50 && lGObj.type != 51 && lGObj.type != 30 && lGObj.type != 31 && lGObj.type != 29 && lGObj.type != 35 && lGObj.type != 41 && lGObj.type != 52) {
                                    initSpecialEffects(lGObj);
                                    removeElement(lGObj);
                                }
                            }
                        }
                        // Bomb and spiritual sweep everything below the top fifth the same way.
                        if ((GameEngine.mActiveBomb || GameEngine.mActiveSpiritual) && lGObj.posY - this.mCameraY > GameEngine.mViewPortHeight / 5) {
                            if (lGObj.type == 14) {
                                lGObj.addScrolls();
                                initSpecialEffects(lGObj);
                                removeElement(lGObj);
                            } else if (lGObj.type != 6 && lGObj.type != 7 && lGObj.type != 48 && lGObj.type != 50 && lGObj.type != 51 && lGObj.type != 30 && lGObj.type != 31 && lGObj.type != 29 && lGObj.type != 35 && lGObj.type != 41 && lGObj.type != 52) {
                                initSpecialEffects(lGObj);
                                removeElement(lGObj);
                            }
                        }
                        if (!lGObj.mFirstTimeView && lGObj.objType != 7 && lGObj.objType != 14 && lGObj.type != 44) {
                            lGObj.mFirstTimeView = true;
                            if (lGObj.posY - this.mCameraY > GameEngine.mViewPortHeight / 6) {
                                lGObj.dontDraw = true;
                            }
                        }
                        // Objects asking for REGULAR_DRAW are drawn at once with the Graphics that
                        // doDraw cached, so doDraw must have run once before.
                        if (lGObj.logicUpdate(ePassedTime) == REGULAR_DRAW) {
                            lGObj.doDraw(mDupGraphic, mCameraX, mCameraY);
                        }
                    }

                    // A fire barrel (type 33) bursts when it sinks below the fire line: effect,
                    // playerDamage 20 for 3000 ms, which moves the fire target up seven steps from
                    // its start, and without a power-up the fire also rises.
                    if (lGObj != null && lGObj.type == 33 && !lGObj.collided && !dontDrawFire) {
                        if (lGObj.getPositionY() - this.mCameraY > GameEngine.dummyEnvRonY) {
                            this.initSpecialBarrelEffects(lGObj.posX - this.mCameraX, lGObj.posY - this.mCameraY);
                            this.slowDownChasingFire = true;
                            this.slowDownTimer = 0;
                            if (!playerHavingPowerUp()) {
                                lGObj.raiseChasingFire();
                            }
                            prevDamage = playerDamage;
                            playerDamage = 20;
                            lGObj.removeObject();
                        }
                    } else if (lGObj != null) {
                        // Pickups are removed two screens below the view top, other elements one
                        // screen below.
                        if (lGObj.objType == 7 && lGObj.type != 53) {
                            if (lGObj.getPositionY() - this.mCameraY > GameEngine.mViewPortHeight * 2) {
                                lGObj.removeObject();
                            }
                        } else if (lGObj.getPositionY() - this.mCameraY > GameEngine.mViewPortHeight) {
                            lGObj.removeObject();
                        }
                    }
                }
            }
            dontGenerateScrolls = scrollPresent;
        }
    }

    /**
     * Applies power-up rules to each moving object, then ticks it. The converter drops a scroll at
     * each object's clamped position every tick. Dragon, converter or super monk remove the dragon
     * object, piranhas go while the fire is hidden or before 4 s of play, bomb or rush kill every
     * object, and the vortex flags set the vortex's state.
     */
    public void updateMovingObjects(int ePassedTime) {
        if (!dontAnimateObjects) {
            for (int i = 0; i < movingObjectVector.size(); i++) {
                MovingObjects lGObj = (MovingObjects) movingObjectVector.elementAt(i);

                if (lGObj != null) {

                    if (GameEngine.mActiveConverter || GameEngine.mActiveDragon || GameEngine.mActiveSuperMonk) {
                        if (GameEngine.mActiveConverter) {
                            if (lGObj.posX > GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth) {
                                lGObj.posX = GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth;
                            }
                            if (lGObj.posX < GameEngine.mBackGndBlockWidth) {
                                lGObj.posX = GameEngine.mBackGndBlockWidth;
                            }
                            // Positions are screen-relative here, so the camera is added back to
                            // get world coordinates.
                            initScrolls(lGObj.posY + this.mCameraY, 14, lGObj.posX + this.mCameraX);
                        }
                        if (lGObj.type == 10) {
                            removeMovingObject(lGObj);
                        }
                    }
                    // Piranhas leave while the fire is hidden or in the first 4 s of play.
                    if (lGObj.type == 5 && (GameEngine.dontDrawFire || GameEngine.gameTimer < 4000)) {
                        removeMovingObject(lGObj);
                    }
                    if (GameEngine.mActiveBomb || GameEngine.mActiveRush) {
                        lGObj.state = MovingObjects.STATE_DEATH;
                    }
                    if (GameEngine.playerCollidedWithVortex && lGObj.type == 13) {
                        GameEngine.playerCollidedWithVortex = false;
                        lGObj.state = MovingObjects.STATE_MOVING;
                    }
                    if (GameEngine.removeVortex && lGObj.type == 13) {
                        GameEngine.removeVortex = false;
                        lGObj.state = MovingObjects.STATE_DEATH;
                    }
                    lGObj.logicUpdate(ePassedTime);
                }

            }
        }

    }

    /**
     * Ticks every effect in list order by the tick time.
     */
    public void updateSpecialEffects(int ePassedTime) {
        for (int i = 0; i < specialVector.size(); i++) {
            specialEffect lGObj = (specialEffect) specialVector.elementAt(i);
            lGObj.logicUpdate(ePassedTime);
        }
    }

    /**
     * Recomputes distance, spacing and stage each tick while the player is alive and not stopped,
     * then checks the mode unlocks.
     */
    public void updateStage() {
        if (!mGameOver && !GameEngine.player.BrilPlayer) {
            displacement = getDisplacement();
            // Example: finalDIstance 1000000, presentDistanceY 995000 and bonus 0 give 500.
            distanceTravelled = ((GameEngine.finalDIstance - GameEngine.presentDistanceY) / 10) + bonusDistance;
            if (playerHavingPowerUp()) {
                GameEngine.autoPowerUpDistance = GameEngine.distanceTravelled;
            }

            if (!Game.REMOVE_SCROLL_ATTRACTOR_POWERUP) {
                if (mNoOfScrollAcheived >= 4) {
                    if (mNoOfScrollAcheived == 0) {
                        GameEngine.autoPowerUpDistance = GameEngine.distanceTravelled;
                    }
                }

                if (GameEngine.distanceTravelled - GameEngine.autoPowerUpDistance > 1000 && !playerHavingPowerUp()) {
                    if (mNoOfScrollAcheived < 4) {
                        GameEngine.autoPowerUpDistance = GameEngine.distanceTravelled;
                        initPowerUpScrollsAttractor(nextSpawnPosY(Tuner.mGapOffsetSuperLow));
                    }
                }
            }
            // After 1 s of play the stage follows the stage limits: up to entry 0 is stage 0, and
            // past entry 3 the stage stays at 4.
            if (gameTimer > 1000) {
                if (distanceTravelled <= mLevelheightStages[0]) {
                    stage = 0;
                } else if (distanceTravelled > mLevelheightStages[0] && distanceTravelled <= mLevelheightStages[1]) {
                    stage = 1;
                } else if (distanceTravelled > mLevelheightStages[1] && distanceTravelled <= mLevelheightStages[2]) {
                    stage = 2;
                } else if (distanceTravelled > mLevelheightStages[2] && distanceTravelled <= mLevelheightStages[3]) {
                    stage = 3;
                } else if (distanceTravelled > mLevelheightStages[3] && distanceTravelled <= mLevelheightStages[4]) {
                    stage = 4;
                } else if (distanceTravelled > mLevelheightStages[4]) /* last stage */ {
                    stage = 4;
                }
            }

            // In fire mode the relic is released only while earth mode exists.
            if (Game.mGameMode == Game.MODE_FIRE) {
                if (!Game.REMOVE_EARTH_MODE) {
                    unLockModes();
                }
            } else {
                unLockModes();
            }

        }
    }

    public void updatebackGndLayers(int ePassedTime) {
    }
}
