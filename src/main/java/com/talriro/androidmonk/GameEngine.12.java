package com.talriro.androidmonk;

/**
 * Holds sprite and animation caches for one engine. Every loader fills only null slots, apart from
 * mEarthWallBreaking, so calling a loader again does not replace what is loaded.
 */
public class GameEngine {

    /**
     * Static, so these are shared by every GameEngine and overwritten by each loadWalls call.
     */
    public static int mActualLeftWallWidth;
    public static int mActualRightWallWidth;
    public static int mBackGndBlockHeight;
    public static int mBackGndBlockWidth;
    /**
     * Copies of Game unlock flags. They do not follow later changes in Game until
     * loadUnLockedTransientPowerUps runs again.
     */
    public static boolean BigBirdUnLocked;
    public static boolean MagicUnLocked;
    public static boolean SpiritualUnLocked;
    public static boolean VortexUnLocked;
    public static boolean DragonUnLocked;
    public static boolean SuperMonkUnLocked;
    SpriteObject[] walls = new SpriteObject[4];
    SpriteObject mEarthWallBreaking;
    SpriteObject[] breakingWalls = new SpriteObject[4];
    int noOfPlatform = 2;
    /* Animation Data Structure */
    Animation[] frogSprite = new Animation[5];
    Animation[] flockBirdSprite = new Animation[4];
    Animation[] mHurdle_5 = new Animation[3];
    Animation[] mHurdle_6 = new Animation[3];
    Animation[] mHurdle_10 = new Animation[3];
    Animation[] mHurdle_11 = new Animation[3];
    Animation[] mHurdle_14 = new Animation[3];
    Animation[] mRollingStoneSprite = new Animation[2];
    Animation[] mRollingIceBallSprite = new Animation[2];
    Animation[] aligatorSprite = new Animation[2];
    Animation[] piranhaSprite = new Animation[5];
    Animation[] mChameleon = new Animation[4];
    Animation[] mAirSprout = new Animation[2];
    Animation[] mWaterSprout = new Animation[4];
    Animation[] mlightning = new Animation[2];
    Animation[] mEarthSpike = new Animation[2];
    Animation tornadoSprite;
    /* Special effect animations, loaded on demand by index */
    Animation[] specialEffects = new Animation[60];

    /**
     * Takes a snapshot of the six Game unlock flags into the static fields above.
     */
    public void loadUnLockedTransientPowerUps() {
        BigBirdUnLocked = Game.powerUpBirdUnLoked;
        MagicUnLocked = Game.powerUpMagicUnLoked;
        SpiritualUnLocked = Game.powerUpSpiritualMonkUnLocked;
        VortexUnLocked = Game.powerUpVortexUnLocked;
        DragonUnLocked = Game.powerUpDragonUnLocked;
        SuperMonkUnLocked = Game.powerUpSuperMonkUnLocked;
    }

    public void loadWalls() {
        // Load the platform walls for the current game mode
        switch (Game.mGameMode) {
            case 0:
                // Reset on every call, so a count of 4 left from mode 0 does not carry into
                // another mode.
                noOfPlatform = 2;
                // Slots that are already loaded are kept. A later call in another mode reuses the
                // pair loaded first, because only null slots are filled.
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(65698);
                    walls[1] = new SpriteObject(65697);
                }
                // Slots 2 and 3 are loaded only in this case, matching the count of 4.
                if (!Game.REDUCE_PLATFORM_TYPE_IN_WATER) {
                    noOfPlatform = 4;
                    if (walls[2] == null || walls[3] == null) {
                        walls[2] = new SpriteObject(65738);
                        walls[3] = new SpriteObject(65739);
                    }
                }
                break;
            case 1:
                noOfPlatform = 2;
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(65671);
                    walls[1] = new SpriteObject(65670);
                }
                break;
            case 2:
                noOfPlatform = 2;
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(65588);
                    walls[1] = new SpriteObject(65589);
                }
                break;
            case 3:
                noOfPlatform = 2;
                if (walls[0] == null || walls[1] == null) {
                    walls[0] = new SpriteObject(65655);
                    walls[1] = new SpriteObject(65656);
                }
                if(!Game.REMOVE_EARTH_BREAKING_EFFECT) {
                    // Only slot 0 is checked. All four breaking frames are assigned together, so a
                    // set slot 0 means all four are set.
                    if (breakingWalls[0] == null) {
                        breakingWalls[0] = new SpriteObject(65660);
                        breakingWalls[1] = new SpriteObject(65661);
                        breakingWalls[2] = new SpriteObject(65662);
                        breakingWalls[3] = new SpriteObject(65663);
                    }
                }
                // Unlike the other sprites this one has no null check, so it is created anew on
                // every call in mode 3.
                mEarthWallBreaking = new SpriteObject(65708);
                break;
        }
        // These reads need walls[0] and walls[1] to be set. Only modes 0 to 3 set them, so any
        // other mode relies on sprites left by an earlier call. Box 1 gives each wall's own width,
        // and box 0 of the left wall gives the background block size.
        mActualLeftWallWidth = walls[0].getCollisionBox(1).getWidth();
        mActualRightWallWidth = walls[1].getCollisionBox(1).getWidth();
        mBackGndBlockHeight = walls[0].getCollisionBox(0).getHeight();
        mBackGndBlockWidth = walls[0].getCollisionBox(0).getWidth();
    }

    /**
     * Every slot is checked on its own, so a partly filled array gets completed. Groups behind a
     * REMOVE_ flag stay null while that flag is set.
     */
    public void loadWaterObstacles() {
        /* Loads each water obstacle animation that is not loaded yet */
        // ROLLING ICE BALL
        if (mRollingIceBallSprite[0] == null) {
            mRollingIceBallSprite[0] = DavinciUtilities.loadAnimation(65641, true);
        }
        if (mRollingIceBallSprite[1] == null) {
            mRollingIceBallSprite[1] = DavinciUtilities.loadAnimation(65691, true);
        }
        // WATER SPROUT
        if (mWaterSprout[0] == null) {
            mWaterSprout[0] = DavinciUtilities.loadAnimation(65649, true);
        }
        if (mWaterSprout[1] == null) {
            mWaterSprout[1] = DavinciUtilities.loadAnimation(65651, true);
        }
        if (mWaterSprout[2] == null) {
            mWaterSprout[2] = DavinciUtilities.loadAnimation(65650, true);
        }
        if (mWaterSprout[3] == null) {
            mWaterSprout[3] = DavinciUtilities.loadAnimation(65652, true);
        }
        // FROG ANIMATIONS AND DEATH
        if (!Game.REMOVE_OBSTACLE_FROG) {
            if (mHurdle_11[0] == null) {
                mHurdle_11[0] = DavinciUtilities.loadAnimation(65779, true);
            }
            if (mHurdle_11[1] == null) {
                mHurdle_11[1] = DavinciUtilities.loadAnimation(65785, true);
            }
            if (mHurdle_11[2] == null) {
                // USE_GENERIC_DEATH_ANIMATIONS is read only while a slot is null. Changing the
                // flag later leaves already loaded death animations as they were.
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    mHurdle_11[2] = DavinciUtilities.loadAnimation(65773, true);
                } else {
                    mHurdle_11[2] = DavinciUtilities.loadAnimation(65667, true);
                }
            }

            // Slots 0 and 2 use the same ids as mHurdle_11[0] and mHurdle_11[1], 65779 and 65785,
            // but through separate calls, filling separate slots.
            if (frogSprite[0] == null) {
                frogSprite[0] = DavinciUtilities.loadAnimation(65779, true);
            }
            if (frogSprite[1] == null) {
                frogSprite[1] = DavinciUtilities.loadAnimation(65767, true);
            }
            if (frogSprite[2] == null) {
                frogSprite[2] = DavinciUtilities.loadAnimation(65785, true);
            }
            if (frogSprite[3] == null) {
                frogSprite[3] = DavinciUtilities.loadAnimation(65768, true);
            }
            if (frogSprite[4] == null) {
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    frogSprite[4] = DavinciUtilities.loadAnimation(65773, true);
                } else {
                    frogSprite[4] = DavinciUtilities.loadAnimation(65667, true);
                }
            }
        }
        /* CHAMELEON ANIMATIONS AND DEATHS */
        if (mChameleon[0] == null) {
            mChameleon[0] = DavinciUtilities.loadAnimation(65749, true);
        }
        if (mChameleon[1] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[1] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mChameleon[1] = DavinciUtilities.loadAnimation(65764, true);
            }
        }
        if (mChameleon[2] == null) {
            mChameleon[2] = DavinciUtilities.loadAnimation(65748, true);
        }
        if (mChameleon[3] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[3] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mChameleon[3] = DavinciUtilities.loadAnimation(65764, true);
            }
        }
        /* ALIGATOR */
        if (!Game.REMOVE_OBSTACLE_ALIGATOR) {
            if (aligatorSprite[0] == null) {
                aligatorSprite[0] = DavinciUtilities.loadAnimation(65725, true);
            }
            if (aligatorSprite[1] == null) {
                aligatorSprite[1] = DavinciUtilities.loadAnimation(65747, true);
            }
        }
        /* PIRANHA SPRITES */
        if (!Game.REMOVE_OBSTACLE_PIRANHA) {
            if (piranhaSprite[0] == null) {
                piranhaSprite[0] = DavinciUtilities.loadAnimation(65756, true);
            }
            if (piranhaSprite[1] == null) {
                piranhaSprite[1] = DavinciUtilities.loadAnimation(65754, true);
            }
            if (piranhaSprite[2] == null) {
                piranhaSprite[2] = DavinciUtilities.loadAnimation(65753, true);
            }
            // Slot 3 loads the same id, 65754, as slot 1.
            if (piranhaSprite[3] == null) {
                piranhaSprite[3] = DavinciUtilities.loadAnimation(65754, true);
            }
            if (piranhaSprite[4] == null) {
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    piranhaSprite[4] = DavinciUtilities.loadAnimation(65773, true);
                } else {
                    piranhaSprite[4] = DavinciUtilities.loadAnimation(65688, true);
                }
            }

        }
        /* LIGHTNING */
        if (mlightning[0] == null) {
            mlightning[0] = DavinciUtilities.loadAnimation(65622, true);
        }
        if (mlightning[1] == null) {
            mlightning[1] = DavinciUtilities.loadAnimation(65623, true);
        }
        /* HURDLE 10: TWO ANIMATIONS AND A DEATH ANIMATION */
        if (mHurdle_10[0] == null) {
            mHurdle_10[0] = DavinciUtilities.loadAnimation(65704, true);
        }
        if (mHurdle_10[1] == null) {
            mHurdle_10[1] = DavinciUtilities.loadAnimation(65703, true);
        }
        if (mHurdle_10[2] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(65667, true);
            }
        }
        /* HURDLE 5: TWO ANIMATIONS AND A DEATH ANIMATION */
        if (mHurdle_5[0] == null) {
            mHurdle_5[0] = DavinciUtilities.loadAnimation(65619, true);
        }
        if (mHurdle_5[1] == null) {
            mHurdle_5[1] = DavinciUtilities.loadAnimation(65679, true);
        }
        if (mHurdle_5[2] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(65682, true);
            }
        }
    }

    /**
     * Indices 23, 32 and 39 are also loaded by loadWindSpecialEffects with the same ids. Either
     * order of the two calls ends with the same effects in those slots.
     */
    public void loadWaterSpecialEffects() {
        // Each effect uses the generic death animation 65773
        // when USE_GENERIC_DEATH_ANIMATIONS is set
        if (specialEffects[23] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[23] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[23] = DavinciUtilities.loadAnimation(65667, true);
            }
        }
        if (specialEffects[27] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[27] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                // The non-generic id 65691 is the same one loaded as mRollingIceBallSprite[1].
                specialEffects[27] = DavinciUtilities.loadAnimation(65691, true);
            }
        }

        if (specialEffects[28] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[28] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[28] = DavinciUtilities.loadAnimation(65692, true);
            }
        }
        if (specialEffects[32] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[32] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[32] = DavinciUtilities.loadAnimation(65737, true);
            }
        }
        if (specialEffects[36] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[36] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[36] = DavinciUtilities.loadAnimation(65667, true);
            }
        }
        // INDEX 39 USES 65764, THE CHAMELEON DEATH ANIMATION
        if (specialEffects[39] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[39] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[39] = DavinciUtilities.loadAnimation(65764, true);
            }
        }
        if (specialEffects[44] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[44] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[44] = DavinciUtilities.loadAnimation(65667, true);
            }

        }
    }

    /**
     * Each group here is loaded all at once and checked by slot 0 alone. A non-null slot 0 skips
     * the whole group, even if later slots are still null.
     */
    public void loadWindObstacles() {
        // AIR SPROUT ANIMATIONS

        if (mAirSprout[0] == null) {
            // Slot 1 is assigned with slot 0, so it is not checked separately.
            mAirSprout[0] = DavinciUtilities.loadAnimation(65646, true);
            mAirSprout[1] = DavinciUtilities.loadAnimation(65634, true);
        }
        // HURDLE 14: TWO ANIMATIONS AND A DEATH ANIMATION, 65773 IF GENERIC DEATH | ELSE 65667
        if (mHurdle_14[0] == null) {
            mHurdle_14[0] = DavinciUtilities.loadAnimation(65757, true);
            mHurdle_14[1] = DavinciUtilities.loadAnimation(65750, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_14[2] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mHurdle_14[2] = DavinciUtilities.loadAnimation(65667, true);
            }
        }
        // HURDLE 5: TWO ANIMATIONS AND A DEATH ANIMATION
        // 65681 is the death animation | 65773 generic death

        if (mHurdle_5[0] == null) {
            mHurdle_5[0] = DavinciUtilities.loadAnimation(65648, true);
            mHurdle_5[1] = DavinciUtilities.loadAnimation(65630, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mHurdle_5[2] = DavinciUtilities.loadAnimation(65681, true);
            }
        }
        // chameleon animations and deaths
        if (mChameleon[0] == null) {
            mChameleon[0] = DavinciUtilities.loadAnimation(65749, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[1] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mChameleon[1] = DavinciUtilities.loadAnimation(65764, true);
            }
            mChameleon[2] = DavinciUtilities.loadAnimation(65748, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mChameleon[3] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mChameleon[3] = DavinciUtilities.loadAnimation(65764, true);
            }

        }
        // ROLLING STONE ANIMATION AND DEATH
        if (!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE) {
            if (mRollingStoneSprite[0] == null) {
                mRollingStoneSprite[0] = DavinciUtilities.loadAnimation(65642, true);
                if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                    mRollingStoneSprite[1] = DavinciUtilities.loadAnimation(65773, true);
                } else {
                    mRollingStoneSprite[1] = DavinciUtilities.loadAnimation(65689, true);
                }
            }
        }
        // FLOCK BIRDS ANIMATIONS
        if (!Game.REMOVE_FLOCK_BIRDS) {
            if (flockBirdSprite[0] == null) {
                flockBirdSprite[0] = DavinciUtilities.loadAnimation(65790, true);
                flockBirdSprite[1] = DavinciUtilities.loadAnimation(65791, true);
                flockBirdSprite[2] = DavinciUtilities.loadAnimation(65792, true);
                flockBirdSprite[3] = DavinciUtilities.loadAnimation(65793, true);
            }
        }
        // hurdle 6: two animations and a death animation

        if (mHurdle_6[0] == null) {
            mHurdle_6[0] = DavinciUtilities.loadAnimation(65637, true);
            mHurdle_6[1] = DavinciUtilities.loadAnimation(65631, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_6[2] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mHurdle_6[2] = DavinciUtilities.loadAnimation(65682, true);
            }
        }

        // tornadoSprite stays null while REMOVE_OBSTACLE_TORNADO is set. Index 59 in
        // loadWindSpecialEffects follows the same flag.
        if (!Game.REMOVE_OBSTACLE_TORNADO) {
            if (tornadoSprite == null) {
                tornadoSprite = DavinciUtilities.loadAnimation(65796, true);
            }
        }

        // lightning animations
        if (mlightning[0] == null) {
            mlightning[0] = DavinciUtilities.loadAnimation(65622, true);
            mlightning[1] = DavinciUtilities.loadAnimation(65623, true);
        }

        // hurdle 10: two animations and a death animation
        if (mHurdle_10[0] == null) {
            mHurdle_10[0] = DavinciUtilities.loadAnimation(65704, true);
            mHurdle_10[1] = DavinciUtilities.loadAnimation(65703, true);
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                mHurdle_10[2] = DavinciUtilities.loadAnimation(65667, true);
            }
        }

        // earth spike animations
        if (mEarthSpike[0] == null) {
            mEarthSpike[0] = DavinciUtilities.loadAnimation(65618, true);
            mEarthSpike[1] = DavinciUtilities.loadAnimation(65612, true);
        }

    }

    /**
     * Index 23 matches the id used by loadWaterSpecialEffects, so both loaders agree on that slot.
     * Slots whose flag removes them stay null.
     */
    public void loadWindSpecialEffects() {
        /* index 17: generic death 65773, otherwise the rolling stone death 65689 */
        if (specialEffects[17] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[17] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[17] = DavinciUtilities.loadAnimation(65689, true);
            }
        }
        /* index 21: generic death 65773, otherwise 65686 */
        if (specialEffects[21] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[21] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[21] = DavinciUtilities.loadAnimation(65686, true);
            }
        }
        /* index 22: generic death 65773, otherwise 65735 */
        if (specialEffects[22] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[22] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[22] = DavinciUtilities.loadAnimation(65735, true);
            }
        }
        /* index 23: generic death 65773, otherwise 65667 */
        if (specialEffects[23] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[23] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[23] = DavinciUtilities.loadAnimation(65667, true);
            }
        }
        /* index 32: generic death 65773, otherwise 65737 */
        if (specialEffects[32] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[32] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[32] = DavinciUtilities.loadAnimation(65737, true);
            }
        }
        /* index 39: generic death 65773, otherwise the chameleon death 65764 */
        if (specialEffects[39] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[39] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[39] = DavinciUtilities.loadAnimation(65764, true);
            }
        }

        /* index 47: generic death 65773, otherwise 65667 */
        if (specialEffects[47] == null) {
            if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
                specialEffects[47] = DavinciUtilities.loadAnimation(65773, true);
            } else {
                specialEffects[47] = DavinciUtilities.loadAnimation(65667, true);
            }
        }
        /* index 59 is the tornado effect animation 65847 */
        if (!Game.REMOVE_OBSTACLE_TORNADO) {
            // Index 59 is the last valid slot of the 60-element array.
            if (specialEffects[59] == null) {
                specialEffects[59] = DavinciUtilities.loadAnimation(65847, true);
            }
        }
    }
}
