package com.talriro.androidmonk;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameEngine {
    public static int countOfConvertToScroll;
    public static int dummyEnvRonY;
    public static boolean dontDrawFire;
    public static boolean dontGenerateScrolls;
    public static boolean dontAnimateObjects = false;
    public static int prevDamage = 0;
    public static boolean playerCollidedWithVortex = false;
    public static boolean removeVortex = false;
    public static int presentDistanceY;
    public static int finalDIstance;
    public static int autoPowerUpDistance;
    public static int bonusDistance;
    public static int distanceTravelled;
    public static int displacement = 0;
    public static final int REGULAR_DRAW = 200;
    public static int scrollType;
    public static int scrollPosX;
    public static int scrollPosY;
    public static int mNoOfScrollAcheived;
    public int slowDownTimer;
    public static int playerDamage;
    public boolean slowDownChasingFire;
    Animation dragonSprite;
    public int[] mLevelheightStages;
    public static int stage;
    public int mCameraX;
    public int mCameraY;
    public static int mViewPortWidth;
    public static int mViewPortHeight;
    public static int mBackGndBlockWidth;
    public static int gameTimer = 0;
    public static boolean mActiveSuperMonk;
    public static boolean mActiveScrollAttractor;
    public static boolean mActiveRush;
    public static boolean mActiveDragon;
    public static boolean mActiveArcade;
    public static boolean mActiveBomb;
    public static boolean mActiveSpiritual;
    static Monk player;
    public static boolean mActiveBigBird;
    public static boolean mGameOver;
    public static boolean mActiveConverter;
    public static Vector hurdleObjectVector = new Vector();
    public static Vector movingObjectVector = new Vector();
    public static Vector specialVector = new Vector();
    Graphics mDupGraphic;

    public void updateHurdles(int ePassedTime) {
        // Constant monitoring for the vector size
        if (!dontAnimateObjects) {
            // This adds at most one hurdle per update while fewer than 4 exist.
            if (hurdleObjectVector.size() < 4) {
                generateNewElement();
            }
            boolean lAdd = false;
            for (int i = 0; i < hurdleObjectVector.size(); ++i) {
                GameObjects lGObj = (GameObjects) hurdleObjectVector.elementAt(i);
                // Below stage 4, objects near the rolling ball are removed, except the listed
                // kinds.
                if (stage < 4) {
                    if (lGObj.objType != 3 && lGObj.objType != 14 && lGObj.objType != 7 && lGObj.type != 40 && lGObj.type != 41) {
                        if (this.removeElementsNearToRollingBall(lGObj)) {
                            this.removeElement(lGObj);
                        }
                    }
                }
                if (playerHavingPowerUp() && lGObj.type == 43) {
                    this.removeElement(lGObj);
                }
                // This records whether any scroll object (objType 14) is present. After the loop
                // it becomes dontGenerateScrolls, so no new scrolls are generated while one
                // exists.
                if (lGObj != null && lGObj.objType == 14) {
                    lAdd = true;
                }
                if (lGObj.type == 52) {
                    removeNearestObjects(lGObj);
                }
                if (lGObj != null) {
                    // Objects of objType 2 keep x in fixed point shifted by 8, so it is shifted
                    // back to pixels here; other objects already hold pixels.
                    int lPosX = lGObj.objType == 2 ? lGObj.getPositionX() >> 8 : lGObj.getPositionX();
                    int lPosY = lGObj.getPositionY();
                    int lObjColX = lGObj.colX;
                    int lObjColY = lGObj.colY;
                    int lObjW = lGObj.width;
                    int lObjH = lGObj.height;
                    int lPosXR = lPosX - this.mCameraX;
                    int lPosYR = lPosY - this.mCameraY;
                    // While the dragon or bomb is active, scrolls that are off screen are dropped.
                    if ((GameEngine.mActiveDragon || GameEngine.mActiveBomb) && lGObj.objType == 14 && !GameEngine.rectangleCollision(0, - lObjH, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight + lObjH, lPosXR + lObjColX, lPosYR + lObjColY, lObjW, lObjH)) {
                        this.removeElement(lGObj);
                    }
                    if (lGObj.objType == 7 && lGObj.showSpecialEffect) {
                        lGObj.logicUpdate(ePassedTime);
                    }
                    // The test box runs from -lObjH to the bottom of the viewport, so an object
                    // still partly above the top edge counts as on screen.
                    if (GameEngine.rectangleCollision(0, - lObjH, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight + lObjH, lPosXR + lObjColX, lPosYR + lObjColY, lObjW, lObjH)) {
                        if (GameEngine.mActiveArcade && !lGObj.arcaneGenerated) {
                            // This defaults to the full height so that, if the distance call
                            // throws, the half-height test fails and no arcane object is spawned.
                            // arcaneGenerated limits each object to one spawn.
                            int lDist = GameEngine.mViewPortHeight;
                            if (GameEngine.player.getPlayerState() == 0) {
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
                        if (GameEngine.mActiveScrollAttractor && lGObj.objType == 14) {
                            if (lGObj.type == 14) {
                                // A scroll is attracted only once it is more than an eighth of the
                                // viewport below the top. Its screen position is stored before the
                                // attractor object is created and the scroll removed.
                                if (lGObj.posY - this.mCameraY > GameEngine.mViewPortHeight / 8) {
                                    GameEngine.scrollType = 14;
                                    GameEngine.scrollPosX = lGObj.posX - this.mCameraX;
                                    GameEngine.scrollPosY = lGObj.posY - this.mCameraY;
                                    initMovingObjects(6);
                                    this.removeElement(lGObj);
                                }
                            }
                        }
                        if ((GameEngine.mActiveConverter) && lGObj.posY - this.mCameraY > GameEngine.mViewPortHeight / 7 && lGObj.objType != 14 && lGObj.type != 52 && lGObj.type != 41 && lGObj.objType != 7) {
                            // The converter turns at most 4 on-screen objects into scrolls. The
                            // next candidate resets the counter, restores player speed to 120 and
                            // switches the converter off.
                            if (GameEngine.countOfConvertToScroll < 4) {
                                // This keeps the new scroll clear of the right border block. For
                                // example, with a 240 viewport, a 16 block and a 20 wide object,
                                // posX becomes 204.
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
                                    // The big bird covers the third of the screen on the player's
                                    // side. For example, at width 240 the box is 80 wide and
                                    // starts at 160 on the right.
                                    lX = GameEngine.mViewPortWidth - GameEngine.mViewPortWidth / 3;
                                    lY = (GameEngine.player.posY >> 8) - this.mCameraY;
                                }
                                lW = GameEngine.mViewPortWidth / 3;
                                lH = GameEngine.player.mPlayerAnimation[11].getHeight();
                            }
                            if (GameEngine.rectangleCollision(lX, lY, lW, lH, lGObj.posX - this.mCameraX, lGObj.posY - this.mCameraY, lGObj.width, lGObj.height)) {
                                // Scrolls hit this way are collected through addScrolls. The
                                // listed types are never destroyed by the dragon, big bird, bomb
                                // or spiritual power-ups.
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
                        // Bomb and spiritual clear only objects more than a fifth of the viewport
                        // below the top.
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
                        // This check runs once per object. If an object first comes into view more
                        // than a sixth of the viewport below the top, it is marked dontDraw so it
                        // never appears mid-screen.
                        if (!lGObj.mFirstTimeView && lGObj.objType != 7 && lGObj.objType != 14 && lGObj.type != 44) {
                            lGObj.mFirstTimeView = true;
                            if (lGObj.posY - this.mCameraY > GameEngine.mViewPortHeight / 6) {
                                lGObj.dontDraw = true;
                            }
                        }
                        // Only a REGULAR_DRAW result from logicUpdate draws the object.
                        if (lGObj.logicUpdate(ePassedTime) == REGULAR_DRAW) {
                            lGObj.doDraw(mDupGraphic, mCameraX, mCameraY);
                        }
                    }

                    // A barrel (type 33) that passes below dummyEnvRonY fires once. It slows the
                    // chasing fire, raises it unless a power-up is active, stores the old damage
                    // in prevDamage before forcing 20, then removes itself.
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
                        // Objects of objType 7, other than type 53, survive until two viewport
                        // heights below the camera. Everything else goes after one.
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
            dontGenerateScrolls = lAdd;
        }
    }

    public void updateMovingObjects(int ePassedTime) {
        if (!dontAnimateObjects) {
            for (int i = 0; i < movingObjectVector.size(); i++) {
                MovingObjects lGObj = (MovingObjects) movingObjectVector.elementAt(i);

                if (lGObj != null) {

                    // While the converter is active, each moving object spawns a scroll every
                    // update. Moving objects hold screen coordinates, so the camera is added, and
                    // x is first clamped between the two border blocks.
                    if (GameEngine.mActiveConverter || GameEngine.mActiveDragon || GameEngine.mActiveSuperMonk) {
                        if (GameEngine.mActiveConverter) {
                            if (lGObj.posX > GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth) {
                                lGObj.posX = GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth;
                            }
                            if (lGObj.posX < GameEngine.mBackGndBlockWidth) {
                                lGObj.posX = GameEngine.mBackGndBlockWidth;
                            }
                            initScrolls(lGObj.posY + this.mCameraY, 14, lGObj.posX + this.mCameraX);
                        }
                        if (lGObj.type == 10) {
                            removeMovingObject(lGObj);
                        }
                    }
                    // Type 5 objects are removed while fire is suppressed or until gameTimer
                    // reaches 4000.
                    if (lGObj.type == 5 && (GameEngine.dontDrawFire || GameEngine.gameTimer < 4000)) {
                        removeMovingObject(lGObj);
                    }
                    if (GameEngine.mActiveBomb || GameEngine.mActiveRush) {
                        lGObj.state = 2;
                    }
                    // The vortex flags are one-shot: the first type 13 object that sees a flag
                    // clears it.
                    if (GameEngine.playerCollidedWithVortex && lGObj.type == 13) {
                        GameEngine.playerCollidedWithVortex = false;
                        lGObj.state = 1;
                    }
                    if (GameEngine.removeVortex && lGObj.type == 13) {
                        GameEngine.removeVortex = false;
                        lGObj.state = 2;
                    }
                    lGObj.logicUpdate(ePassedTime);
                }

            }
        }

    }

    /**
     * Special effects keep updating even when dontAnimateObjects is set.
     */
    public void updateSpecialEffects(int ePassedTime) {
        for (int i = 0; i < specialVector.size(); i++) {
            specialEffect lGObj = (specialEffect) specialVector.elementAt(i);
            lGObj.logicUpdate(ePassedTime);
        }
    }

    public void updateStage() {
        // Progress freezes after game over or while BrilPlayer is set.
        if (!mGameOver && !GameEngine.player.BrilPlayer) {
            displacement = getDisplacement();
            // Distance counts a tenth of the vertical progress plus the bonus. For example, with
            // final 50000, present 30000 and bonus 50, the result is 2050.
            distanceTravelled = ((GameEngine.finalDIstance - GameEngine.presentDistanceY) / 10) + bonusDistance;
            // While a power-up is active this follows the distance, so the 1000 gap below is
            // measured from the power-up's end.
            if (playerHavingPowerUp()) {
                GameEngine.autoPowerUpDistance = GameEngine.distanceTravelled;
            }

            if (!Game.REMOVE_SCROLL_ATTRACTOR_POWERUP) {
                if (mNoOfScrollAcheived >= 4) {
                    if (mNoOfScrollAcheived == 0) {
                        GameEngine.autoPowerUpDistance = GameEngine.distanceTravelled;
                    }
                }

                // After 1000 distance units without a power-up, and with fewer than 4 scrolls, a
                // scroll attractor power-up is spawned and the gap restarts.
                if (GameEngine.distanceTravelled - GameEngine.autoPowerUpDistance > 1000 && !playerHavingPowerUp()) {
                    if (mNoOfScrollAcheived < 4) {
                        GameEngine.autoPowerUpDistance = GameEngine.distanceTravelled;
                        initPowerUpScrollsAttractor(generateposYRandomly(Tuner.mGapOffsetSuperLow));
                    }
                }
            }
            // The stage changes only after gameTimer passes 1000. mLevelheightStages needs at
            // least 5 ascending entries, and beyond the last entry the stage stays at 4.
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

            // In mode 2, modes unlock only when REMOVE_EARTH_MODE is false.
            if (Game.mGameMode == 2) {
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
