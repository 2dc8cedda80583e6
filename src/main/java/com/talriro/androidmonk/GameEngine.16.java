package com.talriro.androidmonk;

/**
 * Owns the game's sprites and power-up sprites, follows the monk with the camera and releases the
 * relic that unlocks the next mode. Much of its state is static and shared with Monk and Game.
 */
public class GameEngine {

// declare sprites
    Animation [] vortexSprite = new Animation[3];
    Animation [] arcaneSprite = new Animation[2];

    Animation [] mPowerUpBirdBig = new Animation[2];        
    Animation [] mPowerUpRunningShoe = new Animation[2];
    Animation [] mPowerUpRush = new Animation[2];
    Animation [] mPowerUpVortex = new Animation[2];
    Animation [] mPowerUpAttractor = new Animation[2];
    Animation [] mPowerUpConverter = new Animation[2];
    Animation [] mPowerUpBomb = new Animation[2];
    Animation [] mPowerUpDragon = new Animation[2];
    Animation [] mPowerUpSuperMonk = new Animation[2];
    Animation [] mPowerUpArcane = new Animation[2];

    /**
     * Theme effects are indexed by slot number. Some slots (17, 23, 32, 39) are freed in more than
     * one mode, so every free is guarded by a null check.
     */
    Animation   [] specialEffects = new Animation[60];


    //Sprites and Special Effects
    Animation barrelEffects;
    Animation mSHEILDSprite;
    Animation mBoosterSprite;
    Animation dragonSprite;

    /**
     * decrementSet and incrementSet make each shake step apply only once per phase. Without them
     * the -5 or +5 would be added again on every call in that phase.
     */
    private boolean decrementSet = true;
    
    private boolean incrementSet = true;
    
    /**
     * Shake phase counter. Starting at 2 means the first shaking call applies +5, the fourth
     * applies -5, the fifth +5 again, and so on.
     */
    private int cameraAmount=2; 
    
    public int mLevelHeight;
    public int mCameraX;
    public int mCameraY;
    public boolean shakeCamera;    
    public static int mActualCameraY;
    public static int distanceTravelled;

    static Monk player;


    //specials
    public static boolean        mGameOver;
    public static boolean mActiveVortex = false;
    public static boolean mActiveRush = false;
    public static boolean mActiveGrabPlayer = false;
    public static boolean mActiveBigBird = false;
    public static boolean mActiveRunningShoe = false;
    public static boolean mActiveBomb = false;
    public static boolean mActiveDragon = false;
    public static boolean mActiveSpiritual = false;
    public static boolean mActiveSuperMonk = false;
    public static int presentDistanceY;
    public static boolean drawModeUnlock;
    public static int playerTargetY;
    public static int mDupDeltaTime;
    boolean relicReleasedAlready;
    public static int mViewPortHeight;

    public static int distanceY;
    public static int playerY;
    public static boolean newModeUnlocked;
    public static int unlockDisplayTimer;
    public static int dummyHeight;



    public boolean updateGameSoftKey = false;
    
     /**
      * Resetting the timer to 0 makes the unlock message count from the moment of the unlock.
      */
     public void unLockNewMode(){
        newModeUnlocked = true;
        GameEngine.drawModeUnlock = true;
        GameEngine.unlockDisplayTimer = 0;}


/**
 * Frees only the effects of the current Game.mGameMode, and nulls each slot so a second call skips
 * it. Modes other than 0 to 3 free nothing.
 */
public void unLoadThemeSpecificSpecialEffects(){
    switch(Game.mGameMode){
        case 0:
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

        case 1:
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

        case 2:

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

        case 3:            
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
    if(playerHavingPowerUp())
		  return;

	 switch(Game.mGameMode){
	 case 0:
                // Each mode has its own distance threshold: 10000, 11000 and 12000 for modes 0, 1
                // and 2. No relic is released in mode 3.
                if(distanceTravelled >10000 && !Game.windModeUnlocked && !relicReleasedAlready){
                    relicReleasedAlready = true;

                    initRelic(generateposYRandomly(Tuner.mGapOffsetHigh));
                    break;
                }
	 break;

        case 1:
                if(distanceTravelled >11000 && !Game.fireModeUnlocked && !relicReleasedAlready){
                    relicReleasedAlready = true;

                    initRelic(generateposYRandomly(Tuner.mGapOffsetHigh));
                    break;
                }
	break;

	case 2:
                if(distanceTravelled >12000 && !Game.earthModeUnlocked && !relicReleasedAlready){
                    relicReleasedAlready = true;

                    initRelic(generateposYRandomly(Tuner.mGapOffsetHigh));
                    break;
                }
            
        break;

        default:
        break;

        }
}

    /**
     * Slots and sprites are nulled after freeing, so repeated calls do nothing more. Each REMOVE_
     * flag that is set leaves its group untouched.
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
     * Camera rule: mCameraY = (Monk.posY >> 8) - dummyHeight, so dummyHeight is the monk's height
     * below the top of the screen. Lowering it moves the monk up the screen. The branch order
     * gives grab the highest priority, then super monk, vortex or rush, big bird, spiritual,
     * dragon, running shoe and bomb.
     */
    public void updateCamera() {

        if (!mGameOver) {

            if (!Monk.BrilPlayer) {


                if (!Monk.stopPlayer) {
                    // distanceY and posY are fixed point with 8 fraction bits. For example, 25600
                    // >> 8 is 100 pixels.
                    presentDistanceY = (GameEngine.distanceY >> 8) - GameEngine.playerY;
                    // The camera range is 0 to mLevelHeight - mViewPortHeight. For example, a
                    // level of 2000 and a viewport of 480 give 0 to 1520.
                    presentDistanceY = clamp(presentDistanceY, 0, (mLevelHeight - mViewPortHeight));

                    if (mActiveGrabPlayer) {

                        this.mCameraX = 0;

                        if (Monk.movePlayerUp) {

                            // The monk rises at the full delta until it passes playerTargetY. The
                            // grab then ends, speed is capped at 40 and the monk goes back to
                            // state 0.
                            if (dummyHeight >= playerTargetY) {

                                dummyHeight = dummyHeight - mDupDeltaTime;

                            } else {
                                Monk.movePlayerUp = false;
                                Monk.movePlayerDown = true;
                                mActiveGrabPlayer = false;
                                if (Monk.mPlayerSpeed > 40) {
                                    Monk.mPlayerSpeed = 40;
                                }
                                player.changeStatePlayer(0);
                            }

                        }


                        this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));

                    } else if (mActiveSuperMonk) {


                        this.mCameraX = 0;

                        if (Monk.movePlayerUp) {

                            // Each power-up lifts the monk to its own screen height: half of the
                            // viewport here, a quarter for vortex, rush, big bird and bomb, a
                            // third for dragon and a sixth for spiritual. With a 480 viewport, a
                            // quarter stops at 120.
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

                            // Spiritual phases by timer. Up to 300 nothing moves. Up to 9333 the
                            // monk rises to a sixth of the viewport and then runs at speed 400.
                            // Above that he sinks back to playerY at speed 35, and the timer is
                            // then forced to 14000.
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
                            // Dragon has no else, so movePlayerUp stays set and the monk is held
                            // at a third of the viewport for as long as the dragon lasts.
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
                            // The bomb lifts the monk only while bombTimer is below 5333. After
                            // that this branch lowers him back to playerY itself at a quarter
                            // delta.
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
                        // After a power-up ends, the monk eases back down to playerY at half
                        // delta. Otherwise dummyHeight snaps to playerY.
                        if (Monk.movePlayerDown) {
                            if (dummyHeight <= playerY) {
                                dummyHeight = dummyHeight + mDupDeltaTime / 2;

                            } else {
                                Monk.movePlayerDown = false;
                            }
                            this.mCameraY = (Monk.posY >> 8) - dummyHeight;
                        } else {
                            this.mCameraY = (Monk.posY >> 8) - playerY;
                            dummyHeight = playerY;
                        }
                        //  clamping to the level height so camera wont pan beyond the level height
                        this.mCameraY = clamp(this.mCameraY, 0, (mLevelHeight - mViewPortHeight));
                    }

                }//stopPlayer ends
                else {
                    // While the monk is stopped the camera is not recomputed, so the ±5 steps
                    // alternate the view between its base position and 5 pixels below it.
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
                    // Returning early here and for BrilPlayer skips mActualCameraY and updateStage
                    // for this frame.
                    return;

                }

            } else {
                return;
            }// brilplayer ends

        }//not gameover
        else {

            // After game over the camera drifts by mPlayerSpeed in 1/256 pixel units. The fraction
            // is dropped every call, so a speed of 400 moves it exactly 1 pixel per call and any
            // speed below 256 leaves it still.
            mCameraY = mCameraY<<8;

            mCameraY = mCameraY + player.mPlayerSpeed;
            mCameraY = mCameraY>>8;
        }
        

        // mActualCameraY is taken before the shake offset, so it always holds the unshaken
        // position.
        mActualCameraY = mCameraY;
        // Outside the stopped state, the shake only runs in mode 3. mCameraY is recomputed each
        // frame, so the offset does not add up across frames.
        if(shakeCamera && Game.mGameMode == 3){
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
     * The soft keys are rebuilt only once per request. The flag is cleared so later calls leave
     * them as they are until updateGameSoftKey is set again.
     */
    public void updateGameSoftKeys(int softKeyIndex, int softKeyString){
        if(updateGameSoftKey){
            updateGameSoftKey = false;
            Toolkit.removeAllSoftKeys();
            Toolkit.setSoftKey( softKeyIndex, softKeyString);

        }
    }


}
