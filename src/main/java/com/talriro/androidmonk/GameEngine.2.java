package com.talriro.androidmonk;

import java.util.Random;
import java.util.Vector;

/**
 * Runs one play session: hurdles, special effects, power-up unlocks, pop-up text boxes and soft
 * keys. The hurdle and effect lists and the unlock flags are static, so they outlive any single
 * engine instance.
 */
public class GameEngine {

    public static Vector hurdleObjectVector = new Vector();
    public static Vector specialVector = new Vector();
    public int mPressedSK = -1;
    static boolean hideScrollCollectedHud = false;
    static Monk player;
    public int[][] transientUnlockArray;
    public ImageFont textImageFont;
    public static int distanceTravelled;
    public boolean updateGameSoftKey = false;
    public static boolean VortexUnLocked = false;
    public static boolean SpiritualUnLocked = false;
    public static boolean SuperMonkUnLocked = false;
    public static boolean DragonUnLocked = false;
    public static boolean MagicUnLocked = false;
    public static boolean BigBirdUnLocked = false;
    public static boolean showDragonScrollUnlocked = false;
    public int mGameState;
    public int mCameraX;
    public int mCameraY;
    private int mNextGameState;
    private int mKeys;
    // Pop up BOX
    private MenuObject mTextBox;
    public int mTextBoxTimer;
    SpriteObject scrollToPowerUp;
    Animation dragonSprite;
    int hudScrollX;
    int hudScrollY;
    //------------------------------------------------------------------------
    //--------animations of different special effects
    Animation mBoosterSprite;
    Animation[] vortexSprite = new Animation[3];
    Animation mSHEILDSprite;
    Animation[] mScroll_1 = new Animation[2];
    Animation[] arcaneSprite = new Animation[2];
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
    private int mCollectableCollBoxX;
    private int mCollectableCollBoxY;
    private int mCollectableCollBoxWidth;
    private int mCollectableCollBoxHeight;
    private static Random mRandomGenerator;
    private boolean mUpdateSoftKeys;
    private boolean mUpdateBackground;
    public static int mViewPortWidth;
    public static int mViewPortHeight;
    public static int mBackGndBlockWidth;
    int transientID = -1;
    int powerUpIconHeight;

    //--------------------------------------------------------------------------------
    //---------------private scroll methods--------------------------------------------
    //--------------------------------------------------------------------------------
    private void initScrolls(int posY, int tempX, int specificPosX) {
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
     * Returns a value from 0 to range inclusive, e.g. rand(3) gives 0..3. Any range of -1 or less
     * gives 0.
     */
    private static int rand(int range) {
        ++range;
        if (range <= 0) {
            return 0;
        }
        return Math.abs(mRandomGenerator.nextInt()) % range;
    }

    /**
     * Returns min inclusive to max exclusive, e.g. rand(10, 15) gives 10..14. max must be greater
     * than min, or Random.nextInt throws IllegalArgumentException.
     */
    public static int rand(int min, int max) {
        return min + mRandomGenerator.nextInt(max - min);
    }

    /**
     * Uses strict comparisons, so boxes that only touch do not collide. With x1=0 and w1=10, a
     * second box at x2=10 gives no hit.
     */
    public static final boolean rectangleCollision(int x1, int y1, int w1, int h1,
                                                   int x2, int y2, int w2, int h2) {
        return (y1 + h1 > y2 && y1 < y2 + h2 &&
                x1 + w1 > x2 && x1 < x2 + w2);
    }

    //~~~~~~~Input~~~~~~~~//
    private void resetKeys() {
        mPressedSK = -1;
        mKeys = 0;
    }

    /**
     * The order matters. The text box for the new state is built first, because updateSoftKeys
     * reads mTextBox once mGameState is 2. Clearing both key sets stops a press from the old state
     * acting in the new one.
     */
    private void updateGameState() {

        switch (mNextGameState) {
            case 0:
                destroyTextBox();
                break;
            case 1:
                createTextBox(Toolkit.getText(19), 1);

                break;
            case 2:

                createTextBox("LEVEL COMPLETED", 0);
                break;
            default:
                break;
        }

        // -1 marks that no state change is pending.
        mGameState = mNextGameState;
        mNextGameState = -1;
        resetKeys();
        player.resetKeys();
        updateSoftKeys();
    }

    /**
     * Soft keys depend on mGameState, so call this only after the state has been assigned.
     */
    private void updateSoftKeys() {
        Toolkit.removeAllSoftKeys(); //will remove all keys

        switch (mGameState) {
            case 2:

                // Relies on the text box that updateGameState creates for state 2.
                mTextBox.setSoftkey(1, 0);
                mTextBox.setVisible();
                break;
            default:
                break;
        }
        mUpdateBackground = true;
    }

    /**
     * Each slot loads only while still null, so repeat calls fetch only what is missing. The flags
     * in Game decide which sets are loaded at all.
     */
    public void LoadPowerups() {
        if (Game.REMOVE_SECRET_POWERUPS) {
        }
        if (!Game.REMOVE_SECRET_POWERUPS) {
            if (mPowerUpDragon[0] == null)
                mPowerUpDragon[0] = DavinciUtilities.loadAnimation(65829, true);

            if (dragonSprite == null)
                dragonSprite = DavinciUtilities.loadAnimation(65815, true);


            if (vortexSprite[0] == null)
                vortexSprite[0] = DavinciUtilities.loadAnimation(65841, true);
            if (vortexSprite[1] == null)
                vortexSprite[1] = DavinciUtilities.loadAnimation(65843, true);
            if (vortexSprite[2] == null)
                vortexSprite[2] = DavinciUtilities.loadAnimation(65840, true);
            if (mPowerUpSuperMonk[0] == null)
                mPowerUpSuperMonk[0] = DavinciUtilities.loadAnimation(65832, true);
            if (mPowerUpBomb[0] == null)
                mPowerUpBomb[0] = DavinciUtilities.loadAnimation(65774, true);
            if (mPowerUpBirdBig[0] == null)
                mPowerUpBirdBig[0] = DavinciUtilities.loadAnimation(65664, true);
            if (mPowerUpVortex[0] == null)
                mPowerUpVortex[0] = DavinciUtilities.loadAnimation(65830, true);
            if (mBoosterSprite == null)
                mBoosterSprite = DavinciUtilities.loadAnimation(65828, true);

        }
        // The running shoe and shield load regardless of the flags. The icon height below is taken
        // from the shield sprite.
        if (mPowerUpRunningShoe[0] == null)
            mPowerUpRunningShoe[0] = DavinciUtilities.loadAnimation(65665, true);
        if (mSHEILDSprite == null)
            mSHEILDSprite = DavinciUtilities.loadAnimation(65668, true);

        if (!Game.REMOVE_ARCANE_POWERUP) {
            if (arcaneSprite[0] == null)
                arcaneSprite[0] = DavinciUtilities.loadAnimation(65731, true);
            // Both arcane slots load the same resource id.
            if (arcaneSprite[1] == null)
                arcaneSprite[1] = DavinciUtilities.loadAnimation(65731, true);
            if (mPowerUpArcane[0] == null)
                mPowerUpArcane[0] = DavinciUtilities.loadAnimation(65733, true);
        }


        if (mPowerUpRush[0] == null)
            mPowerUpRush[0] = DavinciUtilities.loadAnimation(65666, true);
        if (!Game.REMOVE_SCROLL_ATTRACTOR_POWERUP)
            if (mPowerUpAttractor[0] == null)
                mPowerUpAttractor[0] = DavinciUtilities.loadAnimation(65770, true);
        if (!Game.REMOVE_SCROLL_CONVERTER_POWERUP)
            if (mPowerUpConverter[0] == null)
                mPowerUpConverter[0] = DavinciUtilities.loadAnimation(65758, true);

        powerUpIconHeight = mSHEILDSprite.getHeight();
    }

    /**
     * Each row of transientUnlockArray is {power-up id, distance}. An unlock is considered only
     * while the player holds no power-up and has covered at least that distance. The static flags
     * let each one fire once.
     */
    public void UnlockTransientPowerUp() {
        if (!Game.REMOVE_SECRET_POWERUPS) {
            if (!playerHavingPowerUp()) { //if player doesnt have any powerup
                // Every row is scanned. If several unlock in the same call, the last one sets
                // transientID and secretState.
                for (int i = 0; i < transientUnlockArray.length; i++) {
                    if (distanceTravelled >= transientUnlockArray[i][1]) {
                        switch (transientUnlockArray[i][0]) {
                            case 50:
                                if (!DragonUnLocked) {
                                    initMovingObjects(11);
                                    showDragonScrollUnlocked = true;
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(71),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    this.updateGameSoftKey = true;
                                    DragonUnLocked = true;
                                    transientID = 50;
                                    Game.secretMenu.secretState = 4;
                                }
                                break;
                            case 51:
                                if (!SuperMonkUnLocked) {
                                    initMovingObjects(11);
                                    showDragonScrollUnlocked = true;
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(71),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    this.updateGameSoftKey = true;
                                    SuperMonkUnLocked = true;
                                    transientID = 51;
                                    Game.secretMenu.secretState = 3;
                                }
                                break;
                            case 48:
                                // This unlock, like id 49, also needs the dragon, bird, magic and
                                // super monk power-ups already unlocked in Game.
                                if (Game.powerUpDragonUnLocked && Game.powerUpBirdUnLoked && Game.powerUpMagicUnLoked && Game.powerUpSuperMonkUnLocked)
                                    if (!SpiritualUnLocked) {
                                        initMovingObjects(11);
                                        showDragonScrollUnlocked = true;
                                        SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(71),
                                                textImageFont, SecretsMenu.popUpBoxWidth);
                                        this.updateGameSoftKey = true;
                                        SpiritualUnLocked = true;
                                        transientID = 48;
                                        Game.secretMenu.secretState = 5;
                                    }
                                break;
                            case 31:
                                if (!MagicUnLocked) {

                                    initMovingObjects(11);
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(71),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    showDragonScrollUnlocked = true;
                                    this.updateGameSoftKey = true;
                                    MagicUnLocked = true;
                                    transientID = 31;
                                    Game.secretMenu.secretState = 2;
                                }
                                break;
                            case 29:
                                if (!BigBirdUnLocked) {
                                    initMovingObjects(11);
                                    BigBirdUnLocked = true;
                                    SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(71),
                                            textImageFont, SecretsMenu.popUpBoxWidth);
                                    showDragonScrollUnlocked = true;
                                    this.updateGameSoftKey = true;
                                    transientID = 29;
                                    Game.secretMenu.secretState = 1;
                                }

                                break;
                            case 49:
                                if (Game.powerUpDragonUnLocked && Game.powerUpBirdUnLoked && Game.powerUpMagicUnLoked && Game.powerUpSuperMonkUnLocked)
                                    if (!VortexUnLocked) {
                                        initMovingObjects(11);
                                        showDragonScrollUnlocked = true;
                                        SecretsMenu.scrollFoundString = MenuObject.splitString(Toolkit.getText(71),
                                                textImageFont, SecretsMenu.popUpBoxWidth);
                                        this.updateGameSoftKey = true;
                                        VortexUnLocked = true;
                                        transientID = 49;
                                        Game.secretMenu.secretState = 6;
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
     * Always returns false. A hit shows up only as the effect spawned for ob and ob being taken
     * out of the hurdle list.
     */
    public boolean checkCollisionOfOtherObjectsWithRollingBalls(GameObjects ob) {

        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            GameObjects elem = (GameObjects) hurdleObjectVector.elementAt(i);
            if (elem != null) {

                // Only objType 3 hurdles that are not type 16 can hit ob.
                if ((elem.objType == 3) && (elem.type != 16)) {

                    int posX = elem.getPositionX();
                    int posY = elem.getPositionY();

                    int boxX = elem.colX;
                    int boxY = elem.colY;
                    int boxW = elem.width;
                    int boxH = elem.height;
                    posX = posX - mCameraX;
                    posY = posY - mCameraY;
                    // This is a visibility test. The hurdle, in screen space, must overlap the
                    // viewport extended upward by its own box height.
                    if (rectangleCollision(0, -boxH, mViewPortWidth, mViewPortHeight, posX + boxX, posY + boxY, boxW, boxH)) {
                        // Both boxes are shifted by the same camera offset, so this is equal to a
                        // world-space test.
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

    public void checkCollisionWithArcane(MovingObjects elem) {
        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            GameObjects ele = (GameObjects) hurdleObjectVector.elementAt(i);
            // The scan stops at the first hurdle of type 41 or 52, or with objType 7. Hurdles
            // after it in the list are never tested against the arcane shot.
            if (ele.type == 41 || ele.type == 52 || ele.objType == 7) break;
            if (ele != null) {
                // A moving object of type 7 is removed without any collision test.
                if (elem.type != 7) {

                    if (ele.checkCollisionWithArcane(elem)) {
                        // Hurdles of objType 14 release their scrolls before they are destroyed.
                        if (ele.objType == 14) {
                            ele.addScrolls();
                        }
                        removeMovingObject(elem);
                        initSpecialEffects(ele);
                        removeElement(ele);
                    }
                } else {
                    removeMovingObject(elem);
                }
            }
        }


    }

    /**
     * The collectable box must be given in screen coordinates, because each hurdle is shifted by
     * the camera before the test.
     */
    public void checkCollisionWithObject(int collectableObjectX, int collectableObjectY, int collectableObjectWidth, int collectableObjectHeight) {
        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            GameObjects elem = (GameObjects) hurdleObjectVector.elementAt(i);
            if (elem != null) {
                // Hurdle types 27, 17, 33, 20 and 52 are never destroyed this way.
                if ((elem.type != 27) && (elem.type != 17) && (elem.type != 33) && (elem.type != 20) && (elem.type != 52)) {
                    if (rectangleCollision(elem.posX - mCameraX, elem.posY - mCameraY, elem.width, elem.height, collectableObjectX, collectableObjectY, collectableObjectWidth, collectableObjectHeight)) {
                        initSpecialEffects(elem);
                        removeElement(elem);
                    }
                }
            }
        }

    }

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
                // Only hurdles at least partly on screen are tested. ob is never tested against
                // itself.
                if (rectangleCollision(0, -boxH, mViewPortWidth, mViewPortHeight, posX + boxX, posY + boxY, boxW, boxH)) {

                    // Only types 1, 12, 32 and 18 block. The test uses collision box 0 of their
                    // current sprite, not the stored width and height.
                    if (elem.type == 1 || elem.type == 12 || elem.type == 32 || elem.type == 18) {


                        // A nonzero direction moves the box right by the sprite width, matching
                        // the flipped facing.
                        if (elem.direction == 0) {
                            collison = (rectangleCollision((elem.posX + elem.obj.getCollisionBox(0).getX()), elem.posY + elem.obj.getCollisionBox(0).getY(),
                                    elem.obj.getCollisionBox(0).getWidth(), elem.obj.getCollisionBox(0).getHeight(), ob.posX, ob.posY, ob.width, ob.height));
                        } else {
                            collison = (rectangleCollision((elem.posX + elem.obj.getCollisionBox(0).getX() + elem.obj.getWidth()), elem.posY + elem.obj.getCollisionBox(0).getY(),
                                    elem.obj.getCollisionBox(0).getWidth(), elem.obj.getCollisionBox(0).getHeight(), ob.posX, ob.posY, ob.width, ob.height));
                        }

                        // Returns on the first blocking hurdle. Later ones are not checked.
                        if (collison)
                            return collison;
                    }
                }
            }
        }
        return collison;
    }

    /**
     * Clears both key sets and flags soft keys, background and game soft keys for redraw before
     * play resumes. It also resets the text box timer and the MIDlet timer.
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
     * Hides the HUD scroll icon while effect type 4 plays from the icon's HUD position.
     */
    public void convertHudScrollToPowerUp() {
        System.out.println("convertHudScrollToPowerUp");
        hideScrollCollectedHud = true;
        specialEffect sEffect = new specialEffect(scrollToPowerUp, hudScrollX, hudScrollY, this, 4);
        specialVector.addElement(sEffect);


    }
}
