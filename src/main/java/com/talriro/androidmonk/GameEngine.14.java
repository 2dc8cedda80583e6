package com.talriro.androidmonk;

import java.util.Vector;

public class GameEngine {

    public static int mViewPortX, mViewPortY, mViewPortWidth, mViewPortHeight;
    public static boolean mGameOver;
    public int mPressedSK = -1;
    static int mStepsToPlayer;
    public static int initialDist;
    public static int bonusDistance;
    public static int finalDIstance;
    public static int totalScrollsCollected;
    public static int presentDistanceY, distanceY;
    public static int dummyEnvRonY;
    public static boolean newPowerUnlocked;
    public static boolean okPressed;
    public static boolean newModeUnlocked;
    public static boolean dontAnimateObjects;
    public static boolean drawPowerUnlock;
    public static boolean drawModeUnlock;
    public static boolean playerCollidedWithVortex;
    public static boolean removeVortex;
    public static boolean dontGenerateScrolls;
    public static boolean activatePowerUp;
    public static boolean dontDrawFire;
    public static boolean isPanicNear;
    public static boolean movePanicCloseToPC;
    SpriteObject[] okIcon = new SpriteObject[2];
    SpriteObject pauseIcon;
    public int pauseIconX;
    public int pauseIconY;
    public int mCameraX, mCameraY;
    public int mLevelWidth, mLevelHeight;
    public int envRonX, envRonY;
    public int initialEnvRonY;
    public boolean updateGameSoftKey = false;
    // Camera shake stuff
    public boolean shakeCamera;
    public int cameraShakeTimer = 0;
    public int movingObjectGenTimer = 0;
    public int aligatorGenTimer = 0;
    public int tornadoGenTimer = 0;
    public int frogGenTimer = 0;
    public int flockGenTimer = 0;
    public int mTextBoxTimer;
    public boolean blinkText;
    public boolean showJumpTutorial;
    public boolean showHighScoreBanner;
    public boolean showScrollsTutorial;

    /**
     * Captured once, at construction.
     */
    public final int screenHeight = Toolkit.getScreenHeight();
    public int bannerTimer;
    // array of objects
    public static Vector hurdleObjectVector = new Vector();//Objects in the game
    public static Vector movingObjectVector = new Vector();//Moving objects in the game
    public static Vector specialVector = new Vector();
    public static boolean savedGameAlready;
    public static boolean drawSignAligator;
    public static int displacement = 0;
    public static int playerDamage;
    public static int mNoOfScrollAcheived;
    public static int gameTimer = 0;
    public static int countTOShakeCamera = 0;
    public static boolean showDragonScrollUnlocked;
    boolean showNewHighScore;
    public static boolean showResultScreen;
    public static boolean showRelicScreen;
    public static boolean showSecretMenu;
    public static boolean showAllGameOverScreens;
    public static boolean showGameOverScreen;
    public static boolean dontDrawGameScreen;
    public static boolean mActiveScrollAttractor;
    public static boolean mActiveSpiritual;
    public static boolean mActiveSHEILD;
    public static boolean mActiveBigBird;
    public static boolean mActiveRush;
    public static boolean mActiveSuperMonk;
    public static boolean mActiveDragon;
    public static boolean mActiveDragonSpecialEffect;
    public static boolean mActiveConverter;
    public static boolean mActiveRunningShoe;
    public static boolean mActiveVortex;
    public static boolean mActiveFreeze;
    public static boolean mActiveBomb;
    public static boolean mActiveArcade;
    public static boolean mActiveGrabPlayer;
    public static boolean envrnDeath;
    public static int stage;
    public static int autoPowerUpDistance;
    public static boolean mCheatsEnabled = true;
    public static int distanceTravelled;
    public static boolean pushPlayerDown;
    public static int countOfConvertToScroll;
    boolean relicReleasedAlready;
    static boolean hideScrollCollectedHud;
    public static int blinkTimer = 0;
    public static int blinkInterval = 0;
    public static int playerDisplacement = 0;
    public static int dupDistance = 0;
    public static int playerY;
    static Monk player;
    int obstaclePatternCounter;
    private int mMinimumValue, mMaxValue;

    public static int mBuildingTimer = 0;
    boolean okCilcked;
    private int yesPosX;
    private int yesposY;
    private MenuObject mTextBox;
    private boolean mUpdateBackground;
    /**
     * One slot per unlockable power-up. A 1 means it is unlocked for this run.
     */
    int[] powerUpAcheivedArray = new int[6];
    int transientID = -1;
    int normalPowerUpIndex = -1;
    int transientPowerUpIndex = -1;
    int powerUpAcheivedCount = 0;
    int lastPowerUp = -1;
    /**
     * Used to identify game state in level.
     */
    public int mGameState;
    int resultOkX, resultOkY;
    boolean generateTransientPower;
    public int generateCounter;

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
                    // Bottom-left corner region: within the OK icon's size plus 10 pixels of the
                    // left and bottom edges. It reports soft key 1.
                    if (y >= (Toolkit.getScreenHeight() - okIcon[0].getHeight() - 10) && x <= (okIcon[0].getWidth() + 10)) {
                        mPressedSK = 1;
                    }
                }
            }
            // While game-over screens show, taps never reach the start, tutorial or pause handling
            // below.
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
                        // On the plain result screen, OK hides the result and lets the game screen
                        // draw again.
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
            } else if (mGameState == 3) {
                if (Game.mCheatsEnabled) {
                }
                if (!Game.firstTimeGamePlaying) {
                    Game.firstTimeGamePlaying = true;
                    showJumpTutorial = true;
                    updateGameSoftKey = true;
                    mTextBoxTimer = 0;
                }
                updateGameSoftKey = true;
                Game.updateMusic(23);
                changeGameState(0);
            } else if (showJumpTutorial || showScrollsTutorial) {
                // The tutorial OK box uses this engine's own yesPosX/yesposY, not the secrets
                // menu's.
                if (y >= yesposY && y <= (yesposY + okIcon[0].getWidth()) && x >= yesPosX && x <= (yesPosX + okIcon[0].getHeight())) {
                    okCilcked = true;
                    okIcon[1].setAnimationFrame(0);
                }
            } else {
                // The pause icon sits in the bottom-right corner, pushed a sixth of its width
                // right and an eighth of its height down. For example, a 480x800 viewport and a
                // 60x64 icon give x = 430 and y = 744.
                pauseIconX = (mViewPortWidth - pauseIcon.getWidth()) + (pauseIcon.getWidth() / 6);
                pauseIconY = (mViewPortHeight - pauseIcon.getHeight()) + (pauseIcon.getHeight() / 8);
                // Pause is only taken when no text box and no relic screen are up. Otherwise the
                // tap goes to the text box, and to the player only while its state is 0.
                if (mTextBox == null && !showRelicScreen && y >= pauseIconY && y <= pauseIconY + pauseIcon.getHeight() && x >= pauseIconX && x <= pauseIconX + pauseIcon.getWidth()) {
                    // Pause icon tapped
                    mPressedSK = 9;
                } else {
                    if (mTextBox != null) {
                        mTextBox.pointerEventOccurred(x, y, type);
                    }
                    // The player reacts to taps only in state 0.
                    if (player != null && player.getPlayerState() == 0) {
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
        // Generation restarts one viewport above the camera, and two fresh elements are made.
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
     * Despite its name this removes nothing. It returns true at the first objType 3 element that
     * sits higher on screen than obj while both rectangles miss the viewport band, which starts
     * one object height above the top edge. Otherwise it returns false.
     */
    public boolean removeElementsNearToRollingBall(final GameObjects obj) {
        boolean collided = false;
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
        return collided;
    }

    /**
     * Removes the element from the moving objects container
     *
     * @param obj The object to be removed.
     */
    public void removeMovingObject(final MovingObjects obj) {
        // Resetting the generator timer for the removed kind restarts that kind's spawn delay.
        if (obj.type == 7) {
            frogGenTimer = 0;
        } else if (obj.type == 9) {
            tornadoGenTimer = 0;
        } else if (obj.type == 3) {
            aligatorGenTimer = 0;
        }
        // Type 10 is kept while the dragon special effect is active.
        if (obj.type == 10) {
            if (!mActiveDragonSpecialEffect) {
                movingObjectVector.removeElement(obj);
            }
        } else {
            movingObjectVector.removeElement(obj);
        }
    }

    /**
     * Removes every hurdle whose posY lies strictly between three widths above and two widths
     * below obj, sparing obj itself and objTypes 3 and 7. For example, posY 1000 and width 40 give
     * the band 880..1080. Type 53 still stays until a new mode is unlocked.
     */
    public void removeNearestObjects(GameObjects obj) {
        GameObjects element;
        final int yMin = obj.posY - obj.getWidth() * 3;
        final int yMax = obj.posY + obj.getWidth() * 2;
        for (int index = 0; index < (hurdleObjectVector.size()); index++) {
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
        for (int index = 0; index < (hurdleObjectVector.size()); index++) {
            element = (GameObjects) hurdleObjectVector.elementAt(index);
            // Power-up types removed here. Type 53 is not among them.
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
        for (int index = 0; index < (hurdleObjectVector.size()); index++) {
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
        // Vectors are cleared first. The camera reset must come before generateNewElement, since
        // it sets mMaxValue, and before resetPlayerDataToPlay, since it sets initialEnvRonY.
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
        // The camera is placed only once the first elements exist.
        updateCamera();
        Game.retryInPause = false;

    }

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
        // The level is 1,000,000 units tall and the camera starts at its bottom. With an 800-pixel
        // screen, mMaxValue is 1,000,000 - 1,600 = 998,400.
        mLevelHeight = 1000000;
        mLevelWidth = Toolkit.getScreenWidth();
        mCameraY = mLevelHeight;
        // The player starts 150 pixels above the bottom of the viewport.
        playerY = mViewPortHeight - 150;
        mMaxValue = mLevelHeight - (mViewPortHeight << 1);
        // The first generation window lies Tuner.mGapOffsetHigh below mMaxValue.
        mMinimumValue = mMaxValue - Tuner.mGapOffsetHigh;
        mBuildingTimer = -1;
        /*EnvRonmental Stuff*/
        envRonX = 0;
        // screenHeight is read once when the engine is built, so it does not follow later screen
        // size changes, unlike mViewPortHeight.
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
        mActiveArcade = false;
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
        // Must follow the mLevelHeight assignment, because resetDistance reads it.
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
        // transientID is not cleared by a reset, so a transient power picked earlier is generated
        // again in the new run.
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
        // The random start spreads obstacle patterns across runs.
        obstaclePatternCounter = rand(0, 29);
        countOfConvertToScroll = 0;
        powerUpAcheivedCount = 0;
        // The array is rebuilt from the unlock flags in order: bird, magic, spiritual monk,
        // vortex, dragon, super monk. powerUpAcheivedCount always equals the number of slots set
        // to 1.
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

    public void resetDistance() {
        initialDist = 0;
        finalDIstance = mLevelHeight;
        // distanceY holds the distance in 8-bit fixed point. 1,000,000 << 8 = 256,000,000, which
        // still fits in an int.
        distanceY = finalDIstance << 8;
        presentDistanceY = mLevelHeight;
        displacement = 48;
    }

    public void resetPlayerDataToPlay() {

        // player is static and must be set before this call.
        player.resetPlayerDataToPlay(mLevelHeight);
        // Integer steps of 10 between the environment start and the line at 5/6 of the viewport.
        // For example, with an 800-pixel screen: (800 - (800 - 133)) / 10 = 13. This reads
        // initialEnvRonY, so it must run after resetCameraPosAndGameData.
        mStepsToPlayer = (initialEnvRonY - (mViewPortHeight - mViewPortHeight / 6)) / 10;
        playerDamage = 100;
    }

    /**
     * Handle notification that screen size has changed.
     */

    public void screenSizeChanged() {
        if (mTextBox != null) {
            // The text box is resized to 90% of the new screen, and its background is flagged for
            // redraw.
            mTextBox.setSize(Toolkit.getScreenWidth() * 9 / 10,
                    Toolkit.getScreenHeight() * 9 / 10);
            mUpdateBackground = true;
        }
    }
}
