/*
 * Runs the player character of a vertical climbing game: it keeps the player's fixed-point
 * position, movement state, facing side and power-up timers, and turns them into sprite updates
 * and drawing each frame. load must run first, since it builds one SpriteObject per entry of the
 * static resource table and then calls resetPlayer, which needs sprite 0's width. After that, the
 * game calls logicUpdate once per frame to advance timers, end power-ups, move the player and read
 * jump input, and then doDraw to paint the sprite picked by the state. Most fields are public
 * static, so other classes can read or change position, timers and flags while this object owns
 * the sprites. Key and pointer handlers only set key bits or start a jump; logicUpdate acts on the
 * bits.
 */
package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * Player controller driven by GameEngine flags such as mActiveSHEILD or mActiveRush: those flags
 * say which power-up is on, and this class times it, animates it and ends it, clearing the flag
 * and calling removeAllElements.
 */
public class Monk 
{
    //------------------------------------------------------------------------------------------------------------------
    // Constants for key presses.
    public static final int KEY_LEFT_MASK         = 0x01;
    /**
     * Each mask is its own bit (1, 2, 4, 8, 16), so several held keys can sit in mKeys at once; of
     * these, logicUpdate reads only KEY_ACTION_MASK.
     */
    public static final int KEY_RIGHT_MASK        = 0x02;
    public static final int KEY_UP_MASK           = 0x04;
    public static final int KEY_DOWN_MASK         = 0x08;
    public static final int KEY_ACTION_MASK       = 0x10;

    //------------------------------------------------------------------------------------------------------------------
    // Animation indices of player.
    public static final int PLAYER_CRAWLING_LEFT_SLOW  = 0;
    /**
     * Animation indices are positions in both res and mPlayerAnimation, so each value must match
     * the order of the entries in the static tables; left/right pairs are picked by
     * playerIsOnLeft.
     */
    public static final int PLAYER_CRAWLING_RIGHT_SLOW = 1;
    public static final int PLAYER_CRAWLING_LEFT  = 2;
    public static final int PLAYER_CRAWLING_RIGHT = 3;

    public static final int PLAYER_JUMPING_TO_LEFT  = 4;
    public static final int PLAYER_JUMPING_TO_RIGHT = 5;

    public static final int PLAYER_FALLING_FROM_LEFT  = 6;
    public static final int PLAYER_FALLING_FROM_RIGHT = 7;

    /**
     * The shield sprite is also drawn as an overlay by drawExtrasOnPlayer, both for the shield and
     * for the dragon special effect.
     */
    public static final int PLAYER_SHEILD = 8;

    public static final int PLAYER_FLYING_LEFT  = 10;
    public static final int PLAYER_FLYING_RIGHT = 11;

    public static final int PLAYER_RUNNING_SHOE_LEFT  = 12;
    public static final int PLAYER_RUNNING_SHOE_RIGHT = 13;
    public static final int PLAYER_BOMB =   14;

    public static final int PLAYER_RUSH_LEFT_APPEAR = 15;
    public static final int PLAYER_RUSH_LEFT_DISAPPEAR = 16;
    public static final int PLAYER_RUSH_RIGHT_APPEAR =   17;
    public static final int PLAYER_RUSH_RIGHT_DISAPPEAR = 18;

    public static final int PLAYER_CONVERTOR   = 19;
    public static final int PLAYER_SCROLL_ATTRACTOR = 20;
    public static final int PLAYER_ARCANE   = 21;
    public static final int PLAYER_RUN_FAST_LT = 22;
    public static final int PLAYER_RUN_FAST_RT = 23;
    public static final int PLAYER_ROTATE_SINGLE = 24;
    public static final int PLAYER_ROTATE_LOOP   = 25;

    public static final int PLAYER_DRAGON = 26;
    /**
     * Index 9 sits between PLAYER_SHEILD and PLAYER_FLYING_LEFT, matching the ninth-from-zero
     * entry of each res table.
     */
    public static final int PLAYER_BOOSTER = 9;
    public static final int PLAYER_SUPER_MONK_LEFT = 27;
    public static final int PLAYER_SUPER_MONK_RIGHT = 28;




    //------------------------------------------------------------------------------------------------------------------
    // Movement states of player.
    public static final int PLAYER_STATE_CRAWLING = 0;
    /**
     * Values of mPlayerMoveState, a separate number space from the animation indices; logicUpdate
     * and doDraw both switch on them to choose movement and sprite.
     */
    public static final int PLAYER_STATE_JUMPING  = 1;
    public static final int PLAYER_STATE_BOOSTER  = 2;
    public static final int PLAYER_STATE_DEATH    = 3;
    public static final int PLAYER_STATE_FLYING   = 4;
    public static final int PLAYER_STATE_SPEED    = 5;
    public static final int PLAYER_STATE_BOMB    = 6;
    public static final int PLAYER_STATE_RUSH    = 7;
    public static final int PLAYER_STATE_GRAB    = 8;
    public static final int PLAYER_STATE_ROTATE  = 9;
    public static final int PLAYER_STATE_DRAGON  = 10;
    public static final int PLAYER_STATE_SUPER_MONK  = 11;
    public static final int PLAYER_STATE_VORTEX = 12;


    public static final int PLAYER_TOTAL_STATE =   3;

    //------------------------------------------------------------------------------------------------------------------

    public SpriteObject[] mPlayerAnimation;

    /**
     * Set and cleared only by power-up endings and resets in this class: cleared on death and in
     * resetPlayer, and movePlayerDown is set true when the spiritual or dragon power-up ends.
     */
    public static boolean movePlayerUp = false;
    public static boolean movePlayerDown = false;
    /**
     * Starting height in pixels; resetPlayer copies it into initLeftPosY and initRightPosY and
     * starts posY there.
     */
    public static int mLevelHeight;
    /**
     * Resting x of the player on the left wall, in whole pixels, not fixed point; jumps end by
     * snapping posX to this value shifted left by 8.
     */
    public static int initLeftPosX;
    public static int initLeftPosY;

    public static int initRightPosX;
    public static int initRightPosY;

    /**
     * Fixed-point coordinates with 8 fractional bits: pixel 40 is stored as 40 << 8 = 10240, and
     * every read for drawing or bounds uses >> 8 to get whole pixels back.
     */
    public static int posX;
    public static int posY;

    /**
     * Height of animation 0, taken in load and again in resetPlayerDataToPlay.
     */
    public static int playerHeight;

    /**
     * 120 is the normal value restored by every power-up ending; anything below 120 selects the
     * slow crawl sprites, 0 freezes the player, and the rush uses 2000. Each frame posY drops by
     * mPlayerSpeed * deltaTime, so 120 with deltaTime 16 gives 1920 units, which is 7.5 pixels up.
     */
    public static int mPlayerSpeed;


    /**
     * Acts like a press of the action key in logicUpdate, and is cleared there after one jump
     * starts.
     */
    public static boolean mPushPlayer;


    /**
     * Holds a PLAYER_STATE_* value; 0 is crawling (PLAYER_STATE_CRAWLING).
     */
    public static int mPlayerMoveState;


    /**
     * Bit set of the KEY_*_MASK values currently held, built by keyEventOccurred and emptied by
     * resetKeys.
     */
    private int mKeys;

    /**
     * keyCode of the last "key pressed" event, -1 when none; logicUpdate sees it at the start of
     * the next frame and calls resetKeys, which also empties mKeys.
     */
    private int mPressedSK = -1;

    /**
     * Set on a pointer press so a second press in the same call is not handled twice;
     * pointerEventOccurred sets it false again at the end of every call that gets past its guards.
     */
    private boolean pointerActive;

    /**
     * Starts the collision slowdown in logicUpdate: speed 40 for the first 1000 of collidedTimer,
     * 80 up to 2000, then back to 120 when the flag clears.
     */
    public static boolean playerCollided = false;

    public static int collidedTimer = 0;

    /**
     * Cached by resetPlayer from Toolkit; movePlayerAround uses the width as the right bound and
     * the booster draw centres on it.
     */
    private static int mScreenWidth;

    private static int mScreenHeight;

    /**
     * Kept as opposites: every place that flips one sets the other to its negation, so code may
     * read either.
     */
    public static boolean playerIsOnLeft;
    public static boolean playerIsOnRight;
    /**
     * Each timer adds deltaTime while its matching GameEngine flag is on and is set back to 0 when
     * that power-up ends; limits in logicUpdate are shield 15000, arcane 10000, vortex 5000,
     * converter 2000, scroll attractor 7000, spiritual 14000, bomb 8000, big bird 5500, running
     * shoe 3500 and dragon 8000.
     */
    public static int SHEILDTimer = 0;
    public static int arcaneTimer = 0;
    public static int boosterTimer = 0;
    public static int spiritualTimer = 0;
    public static int vortexTimer = 0;

    public static int bigBirdTimer = 0;
    public static int runningShoeTimer = 0;
    public static int dragonTimer = 0;
    /**
     * Counts finished loops of the super monk animation; the state ends once the count reaches 4.
     */
    public static int superMonkCount = 0;
    public static int convertorTimer = 0;
    public static int scrollAttractorTimer = 0;
    /**
     * Times the rush: the rise phase lasts while it is between 0 and 2000, and passing 2000 starts
     * the appear phase on the other wall.
     */
    public static int rushTimer = 0;

    /**
     * Bomb duration; movement during it comes from movePlayerAround.
     */
    public static int bombTimer = 0;
    public static int grabTimer = 0;
    /**
     * While stopPlayer is true this grows; past 1000 the stop ends and speed goes back to 120.
     */
    public static int stopTimer = 0;
    /**
     * While BrilPlayer is true this grows; past 2000 the freeze ends and hands over to the
     * collision slowdown.
     */
    public static int brilTimer = 0;
    /**
     * Phase flags of the rush state: rushDisappear runs the vanishing animation, rushAppear the
     * arriving one; both false between them is the rise phase.
     */
    public static boolean rushAppear = false;
    public static boolean rushDisappear = false;
    public static boolean playerSingleRotate = false;
    /**
     * Step of the collision slowdown: 0 before the 80 step, 1 before the 120 step, 2 when done; it
     * makes each step run once.
     */
    public static int iteration = 0;
    /**
     * Index of the sprite last chosen by doDraw or logicUpdate, -1 before any choice; public
     * static so it is visible outside this object.
     */
    public static int PLAYER_CURRENT_STATE = -1;

    public static boolean stopPlayer = false;
    public static boolean BrilPlayer = false;

    /**
     * Resource id per animation index, chosen once when the class loads; load makes one
     * SpriteObject per entry, so its length fixes the size of mPlayerAnimation.
     */
    private static int[] res;

    /**
     * Draw position of the rotate loop sprite in screen pixels; doDraw passes it unchanged, with
     * no shift or camera offset.
     */
    public static int rotateX;
    public static int rotateY;
    /**
     * Time spent in PLAYER_STATE_ROTATE; past 3000 the state turns into jumping and the timer goes
     * back to 0.
     */
    public static int rotationLoopTimer = 0;
    /**
     * Screen position of the dragon sprite; moveDragonPowerup lowers dragonY while the dragon
     * state runs.
     */
    public static int dragonX;
    public static int dragonY;
    /**
     * Direction of the bomb zig-zag; movePlayerAround reads only moveLeftSide and swaps both at
     * each wall.
     */
    public static boolean moveRightSide = false;
    public static boolean moveLeftSide = false;


    /**
     * Set by load and used by every update and draw for power-up flags and camera offsets, so load
     * must run before them.
     */
    GameEngine mGameEngine;

    static {
        // Both tables hold 29 entries in the order of the animation constants, so every index
        // stays valid either way; the reduced table points many slots at the normal run sprites.
        if (! Game.REDUCE_PLAYER_ANIMATIONS) {
            res = new int[]
            {

                    ResourceIDs.ANM_RUN_SLOW_LT,       // PLAYER_CRAWLING_LEFT_SLOW  = 0;
                    ResourceIDs.ANM_RUN_SLOW_RT,       // PLAYER_CRAWLING_RIGHT_SLOW = 1;

                    ResourceIDs.ANM_RUN_NORMAL_LT,       // PLAYER_CRAWLING_LEFT = 2;
                    ResourceIDs.ANM_RUN_NORMAL_RT,       // PLAYER_CRAWLING_RIGHT = 3;

                    ResourceIDs.ANM_JUMP_RT,       // PLAYER_JUMPING_TO_LEFT = 4;
                    ResourceIDs.ANM_JUMP_LT,       // PLAYER_JUMPING_TO_RIGHT = 5;

                    ResourceIDs.ANM_DEATH_LT,       // PLAYER_FALLING_FROM_LEFT  = 6;
                    ResourceIDs.ANM_DEATH_RT,       // PLAYER_FALLING_FROM_RIGHT = 7;

                    ResourceIDs.ANM_POWERUP_SHIELD_LT,       // PLAYER_SHEILD = 8;
                    ResourceIDs.ANM_POWERUP_SPIRITUAL_MONK,       // PLAYER_BOOSTER = 9;

                    ResourceIDs.ANM_POWERUP_BIRD_LT,       // PLAYER_FLYING_LEFT  = 10;	// Big Bird.
                    ResourceIDs.ANM_POWERUP_BIRD_RT,       // PLAYER_FLYING_RIGHT = 11;

                    ResourceIDs.ANM_POWERUP_RUNNING_SHOES_LT,       // PLAYER_RUNNING_SHOE_LEFT  = 12;
                    ResourceIDs.ANM_POWERUP_RUNNING_SHOES_RT,       // PLAYER_RUNNING_SHOE_RIGHT = 13;

                    ResourceIDs.ANM_POWERUP_MAGICAL_STAFF,       // PLAYER_BOMB =   14;
                    ResourceIDs.ANM_POWERUP_RUSH_APPEAR_LT,       // PLAYER_RUSH_LEFT_APPEAR = 15;
                    ResourceIDs.ANM_POWERUP_RUSH_DISAPP_LT,       // PLAYER_RUSH_LEFT_DISAPPEAR = 16;
                    ResourceIDs.ANM_POWERUP_RUSH_APPEAR_RT,       // PLAYER_RUSH_RIGHT_APPEAR =   17;
                    ResourceIDs.ANM_POWERUP_RUSH_DISAPP_RT,       // PLAYER_RUSH_RIGHT_DISAPPEAR = 18;

                    ResourceIDs.ANM_POWERUP_OBSTACLE_CONVERTER,       // PLAYER_CONVERTOR   = 19;
                    ResourceIDs.ANM_POWERUP_SCROLL_ATTRACTOR,       // PLAYER_SCROLL_ATTRACTOR = 20;
                    ResourceIDs.ANM_POWERUP_ARCANE_WAVE_IDLE,       // PLAYER_ARCANE  21
                    ResourceIDs.ANM_RUN_FAST_LT,       // PLAYER_RUN_FAST_LT = 22;
                    ResourceIDs.ANM_RUN_FAST_RT,       // PLAYER_RUN_FAST_RT = 23;

                    -1,          // PLAYER_ROTATE_SINGLE = 24;
                    ResourceIDs.ANM_ROTATION_LOOP,       // PLAYER_ROTATE_LOOP = 25;

                    ResourceIDs.ANM_POWERUP_DRAGON_RIDE,       // PLAYER_DRAGON = 26;

                    ResourceIDs.ANM_POWERUP_SUPERMONK_LEFT,       // PLAYER_SUPER_MONK_LEFT = 27;
                    ResourceIDs.ANM_POWERUP_SUPERMONK_RIGHT        // PLAYER_SUPER_MONK_RIGHT = 28;

            };
        }
        else{
            // Reduced table: slow crawl, jump, fall, running shoe, converter, scroll attractor,
            // fast run and rotate all reuse ANM_RUN_NORMAL_LT or _RT, and the arcane slot also
            // does when Game.REMOVE_ARCANE_POWERUP is set.
            res = new int[]
                    {
                        
                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance	// PLAYER_CRAWLING_LEFT_SLOW  = 0;
                        ResourceIDs.ANM_RUN_NORMAL_RT,  // For Low performance	// PLAYER_CRAWLING_RIGHT_SLOW = 1;
                        
                        ResourceIDs.ANM_RUN_NORMAL_LT,       // PLAYER_CRAWLING_LEFT = 2;
                        ResourceIDs.ANM_RUN_NORMAL_RT,       // PLAYER_CRAWLING_RIGHT = 3;


                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance	// PLAYER_JUMPING_TO_LEFT = 4;
                        ResourceIDs.ANM_RUN_NORMAL_RT,  // For Low performance	// PLAYER_JUMPING_TO_RIGHT = 5;

                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance	// PLAYER_FALLING_FROM_LEFT  = 6;
                        ResourceIDs.ANM_RUN_NORMAL_RT,  // For Low performance	// PLAYER_FALLING_FROM_RIGHT = 7;

                        ResourceIDs.ANM_POWERUP_SHIELD_LT,  // PLAYER_SHEILD = 8;
                        ResourceIDs.ANM_POWERUP_SPIRITUAL_MONK,  // PLAYER_BOOSTER = 9;

                        ResourceIDs.ANM_POWERUP_BIRD_LT,  // PLAYER_FLYING_LEFT  = 10;	// Big Bird.
                        ResourceIDs.ANM_POWERUP_BIRD_RT,  // PLAYER_FLYING_RIGHT = 11;

                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance	// PLAYER_RUNNING_SHOE_LEFT  = 12;
                        ResourceIDs.ANM_RUN_NORMAL_RT,  // For Low performance	// PLAYER_RUNNING_SHOE_RIGHT = 13;

                        ResourceIDs.ANM_POWERUP_MAGICAL_STAFF,  // PLAYER_BOMB =   14;
                        ResourceIDs.ANM_POWERUP_RUSH_APPEAR_LT,  // PLAYER_RUSH_LEFT_APPEAR = 15;
                        ResourceIDs.ANM_POWERUP_RUSH_DISAPP_LT,  // PLAYER_RUSH_LEFT_DISAPPEAR = 16;
                        ResourceIDs.ANM_POWERUP_RUSH_APPEAR_RT,  // PLAYER_RUSH_RIGHT_APPEAR =   17;
                        ResourceIDs.ANM_POWERUP_RUSH_DISAPP_RT,  // PLAYER_RUSH_RIGHT_DISAPPEAR = 18;

                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance		// PLAYER_CONVERTOR   = 19;
                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance		// PLAYER_SCROLL_ATTRACTOR = 20;

                        Game.REMOVE_ARCANE_POWERUP ? ResourceIDs.ANM_RUN_NORMAL_LT : ResourceIDs.ANM_POWERUP_ARCANE_WAVE_IDLE,  // PLAYER_ARCANE = 21;
                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance		// PLAYER_RUN_FAST_LT = 22;
                        ResourceIDs.ANM_RUN_NORMAL_RT,  // For Low performance		// PLAYER_RUN_FAST_RT = 23;
                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance		// PLAYER_ROTATE_SINGLE = 24;
                        ResourceIDs.ANM_RUN_NORMAL_LT,  // For Low performance		// PLAYER_ROTATE_LOOP = 25;

                        ResourceIDs.ANM_POWERUP_DRAGON_RIDE,  // PLAYER_DRAGON = 26;
                        ResourceIDs.ANM_POWERUP_SUPERMONK_LEFT,  // PLAYER_SUPER_MONK_LEFT = 27;
                        ResourceIDs.ANM_POWERUP_SUPERMONK_RIGHT   // PLAYER_SUPER_MONK_RIGHT = 28;
                   
                      };
        }
    }

   
    
    int cameraY;
    /**
     * dupTimer and delaytime form a blink clock for expiring overlays: drawExtrasOnPlayer draws
     * one only while delaytime is above 700.
     */
    int dupTimer;
    int jumpSndNo;
    int delaytime = 701;
    int frame = 0;
    /**
     * Per-frame update; all timers gain deltaTime, so every limit is in deltaTime's units. Order
     * matters: timers, death on game over, power-up endings, rush, key reset, per-state animation,
     * world scroll, game-over fall, then jump input and sideways jump movement, which several
     * early returns skip.
     */
    public void logicUpdate(int deltaTime){

        // Example with deltaTime 50: dupTimer is 50 and 100 (delaytime stays as it was), 150 to
        // 600 gives 701, and at 650 delaytime becomes 0 and dupTimer 0, so overlays vanish for
        // about three frames of each cycle.
        dupTimer += deltaTime;
        if(dupTimer > 100){
            delaytime = 701;

            if(dupTimer > 600) {
                delaytime = 0;
                dupTimer = 0;
            }
        }

        // These timers only grow while their flag is on; they return to 0 when the power-up ends
        // in the checks below, not when the flag is cleared elsewhere.
        if(mGameEngine.mActiveSHEILD){
           SHEILDTimer+= deltaTime;
        }
        if(mGameEngine.mActiveArcane){
           arcaneTimer+= deltaTime;
        }
        if(mGameEngine.mActiveBigBird){
           bigBirdTimer+= deltaTime;
        }
        if(mGameEngine.mActiveRunningShoe){
            runningShoeTimer+= deltaTime;
        }
        if(mGameEngine.mActiveDragon){
           dragonTimer+= deltaTime;
        }
        if(mGameEngine.mActiveBomb){
            bombTimer+= deltaTime;
        }
        if(mGameEngine.mActiveRush){
            rushTimer+= deltaTime;
        }
        if(mGameEngine.mActiveConverter){
            convertorTimer+= deltaTime;
        }
        if(mGameEngine.mActiveScrollAttractor){
            scrollAttractorTimer+= deltaTime;
        }
        if(stopPlayer){
            stopTimer+= deltaTime;
        }

        if(BrilPlayer){
            brilTimer+= deltaTime;
        }
        if(mGameEngine.mActiveSpiritual){
            spiritualTimer+= deltaTime;
        }
        if(mGameEngine.mActiveVortex){
            vortexTimer+= deltaTime;
        }


        // On the first frame of game over with a power-up still running, the player switches to
        // death and freeze, grab and vertical-move flags are cleared; the state test keeps this
        // from running again.
        if(mGameEngine.playerHavingPowerUp() && GameEngine.mGameOver && mPlayerMoveState != PLAYER_STATE_DEATH){
                changeStatePlayer(PLAYER_STATE_DEATH);
                GameEngine.gameTimer = 0;
                stopPlayer = false;
                BrilPlayer = false;
                mGameEngine.mActiveGrabPlayer = false;
                movePlayerUp = false;
                movePlayerDown = false;
        }

        // When the game is over or damage has run out, a stop in its 500 to 1000 window jumps to
        // 1005, so the stop-release check below ends it in this same call.
        if(GameEngine.mGameOver || GameEngine.playerDamage <= 0 ){
            if(stopPlayer && mPlayerMoveState != PLAYER_STATE_DEATH) {
                if(stopTimer > 500 && stopTimer < 1000){
                  stopTimer = 1005;
                }
             }
        }

        // The freeze ends into the collision slowdown, starting from iteration 0 and collidedTimer
        // 0 so speed goes 40, 80, 120 again.
        if(BrilPlayer && brilTimer > 2000){
            brilTimer = 0;
            BrilPlayer  = false;
            playerCollided = true;
            collidedTimer = 0;
            iteration = 0;
        }

        if(stopPlayer && stopTimer > 1000){
            stopTimer = 0;
            mPlayerSpeed = 120;
            stopPlayer = false;
        }

        // Shield lasts 15000; drawExtrasOnPlayer starts blinking it after 12000, the last 3000 of
        // its life.
        if(SHEILDTimer > 15000 && mGameEngine.mActiveSHEILD){
            SHEILDTimer = 0;
            mPlayerSpeed = 120;
            mGameEngine.mActiveSHEILD = false;
            playerCollided = false;
            if(!Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
        }
        // Arcane, spiritual, bomb, big bird, running shoe and dragon do not end while the left
        // wall is breaking; their timers keep growing, so they end on the first frame after.
        if(arcaneTimer > 10000 && mGameEngine.mActiveArcane && ! GameEngine.leftSideWallBreaking ){
            if(!Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            arcaneTimer = 0;
            mPlayerSpeed = 120;
            mGameEngine.mActiveArcane = false;
            playerCollided = false;
        }
        // After 5000 the player is centred: with a viewport 240 wide, posX becomes 120 << 8 =
        // 30720. This block sets GameEngine.removeVortex and clears elements but does not change
        // mActiveVortex itself.
        if(vortexTimer > 5000 && mGameEngine.mActiveVortex){
            if(!Game.REMOVE_SFX_SOUNDS)
               Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP, 1);
            vortexTimer = 0;
            mPlayerSpeed = 120;
            playerCollided = false;
            posX = (GameEngine.mViewPortWidth >> 1) << 8;
            GameEngine.removeVortex = true;
            mGameEngine.removeAllElements();
        }
        // Converter lasts 2000; its overlay blinks once its timer passes 500.
        if(convertorTimer > 2000 && mGameEngine.mActiveConverter){
            if(!Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            convertorTimer = 0;
            mPlayerSpeed = 120;
            mGameEngine.mActiveConverter = false;
            playerCollided = false;
        }
        // Scroll attractor lasts 7000; its overlay blinks once its timer passes 5500.
        if(scrollAttractorTimer > 7000 && mGameEngine.mActiveScrollAttractor){
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            scrollAttractorTimer = 0;
            mPlayerSpeed = 120;
            mGameEngine.mActiveScrollAttractor = false;
            playerCollided = false;
        }
        // Ending the spiritual power-up drops the player into a jump with movePlayerDown set.
        if(spiritualTimer > 14000 && mGameEngine.mActiveSpiritual && ! GameEngine.leftSideWallBreaking){
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            spiritualTimer = 0;
            mPlayerSpeed = 120;
            changeStatePlayer(PLAYER_STATE_JUMPING);
            mGameEngine.mActiveSpiritual = false;
            playerCollided = false;
            movePlayerUp = false;
            movePlayerDown = true;
            mGameEngine.removeAllElements();
        }
        // Ending the bomb also clears both zig-zag direction flags, so movePlayerAround starts
        // rightward the next time.
        if(bombTimer > 8000 && mGameEngine.mActiveBomb  && ! GameEngine.leftSideWallBreaking){
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            bombTimer = 0;
            mPlayerSpeed = 120;
            changeStatePlayer(PLAYER_STATE_JUMPING);
            moveRightSide = false;
            moveLeftSide = false;
            mGameEngine.mActiveBomb = false;
            playerCollided = false;
            movePlayerDown = false;
            mGameEngine.removeAllElements();
        }
        // Ending the big bird snaps the player to the resting x of whichever wall it faces, since
        // flying draws at a fixed x not taken from posX.
        if(bigBirdTimer > 5500 && mGameEngine.mActiveBigBird  && !GameEngine.leftSideWallBreaking){
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            bigBirdTimer = 0;
            mPlayerSpeed = 120;
            changeStatePlayer(PLAYER_STATE_CRAWLING);
            if (playerIsOnRight)
	        	posX = initRightPosX<<8;
	        else
	        	posX = initLeftPosX<<8;
            mGameEngine.mActiveBigBird = false;
            playerCollided = false;
            mGameEngine.removeAllElements();
        }
        // Running shoes last 3500 and end into crawling.
        if(runningShoeTimer > 3500 && mGameEngine.mActiveRunningShoe && !GameEngine.leftSideWallBreaking ){
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            runningShoeTimer = 0;
            mPlayerSpeed = 120;
            changeStatePlayer(PLAYER_STATE_CRAWLING);
            mGameEngine.mActiveRunningShoe = false;
            playerCollided = false;
            mGameEngine.removeAllElements();
        }

        // Ending the dragon drops the player into a jump with movePlayerDown set, like the
        // spiritual ending.
        if(dragonTimer > 8000 && mGameEngine.mActiveDragon  && ! GameEngine.leftSideWallBreaking){
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.stopSoundEffect();
            dragonTimer = 0;
            mPlayerSpeed = 120;
            changeStatePlayer(PLAYER_STATE_JUMPING);
            mGameEngine.mActiveDragon= false;
            movePlayerUp = false;
            movePlayerDown = true;
            playerCollided = false;
            mGameEngine.removeAllElements();
        }

        // If the wall starts breaking during the rise phase, the timer jumps to 1990, so the rise
        // ends within about 10 more of deltaTime.
        if(mGameEngine.mActiveRush && !rushAppear && GameEngine.leftSideWallBreaking){
            rushTimer = 1990;
        }
        // Rise phase of the rush: the speed here is the 2000 set when the disappear animation
        // finished, so with deltaTime 16 posY drops 32000 units, 125 pixels per frame.
        if(rushTimer > 0 && rushTimer < 2000 && mGameEngine.mActiveRush && !rushAppear){
            posY -= mPlayerSpeed*deltaTime;
        }
        // While the disappear animation plays the player is held in place.
        if(rushDisappear){           
            mPlayerSpeed = 0;
        }
        // After 2000 of rise the player reappears on the opposite wall: the side flags swap and
        // posX goes to that wall's resting x, then the appear animation runs in the state switch.
        if(rushTimer > 2000 && mGameEngine.mActiveRush && !rushDisappear && !rushAppear){
            rushTimer = 0;
            rushAppear = true;
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
            mPlayerSpeed = 120;
            if(playerIsOnLeft){
                playerIsOnLeft = false;
                playerIsOnRight = true;
                posX = (initRightPosX)<<8;
            }
            else{
                playerIsOnLeft = true;
                playerIsOnRight = false;
                posX = (initLeftPosX)<<8;
            }
            playerCollided = false;
            mGameEngine.removeAllElements();
        }

        // A soft key press seen here clears all held keys too, so an action key held at that
        // moment will not cause a jump this frame.
        if (mPressedSK != -1)
        {
            resetKeys();
        }

        // Per-state work needs the sprites from load; a stopped player returns from the whole
        // method here, so scrolling, game-over fall and input are skipped too.
        if (mPlayerAnimation != null)
        {
        if(stopPlayer){
            mPlayerSpeed = 0;
            return;
        }
        if(BrilPlayer){
            mPlayerSpeed = 0;
        }
       // Each state advances its own sprite and, for most power-up states, moves the player up by
       // mPlayerSpeed * deltaTime.
       switch(mPlayerMoveState){
            case PLAYER_STATE_CRAWLING:
            {
                // Crawling animates any active overlay sprites first, then the slow or normal
                // crawl; while frozen by BrilPlayer only the fast-run sprite is advanced.
                if(! BrilPlayer){
                    // Update the active power-up overlays.
                    if(mGameEngine.mActiveSHEILD)
                       mPlayerAnimation[PLAYER_SHEILD].logicUpdate(deltaTime);
                    if(mGameEngine.mActiveConverter)
                        mPlayerAnimation[PLAYER_CONVERTOR].logicUpdate(deltaTime);
                    if(mGameEngine.mActiveScrollAttractor)
                        mPlayerAnimation[PLAYER_SCROLL_ATTRACTOR].logicUpdate(deltaTime);
                    if(mGameEngine.mActiveArcane)
                        mPlayerAnimation[PLAYER_ARCANE].logicUpdate(deltaTime);

                    // Slow or normal crawling animation.
                    if (mPlayerSpeed < 120)
                    {
                        if(playerIsOnLeft == true)
                            mPlayerAnimation[PLAYER_CRAWLING_LEFT_SLOW].logicUpdate(deltaTime);
                        else
                           mPlayerAnimation[PLAYER_CRAWLING_RIGHT_SLOW].logicUpdate(deltaTime);
                    }
                    else
                    {
                        if(playerIsOnLeft == true)
                            mPlayerAnimation[PLAYER_CRAWLING_LEFT].logicUpdate(deltaTime);
                        else
                            mPlayerAnimation[PLAYER_CRAWLING_RIGHT].logicUpdate(deltaTime);
                        frame++;
                    }
                }
                else {
                    if (playerIsOnLeft == true){
                         PLAYER_CURRENT_STATE = PLAYER_RUN_FAST_LT;
                         mPlayerAnimation[PLAYER_CURRENT_STATE].logicUpdate(deltaTime);
                    }
                     else {
                         PLAYER_CURRENT_STATE = PLAYER_RUN_FAST_RT;
                         mPlayerAnimation[PLAYER_CURRENT_STATE].logicUpdate(deltaTime);
                     }
                }

                break;
            }
            // Jumping advances the same overlays as crawling, then the jump sprite for the side
            // being jumped to.
            case PLAYER_STATE_JUMPING:
            {
                if(mGameEngine.mActiveSHEILD)
                    mPlayerAnimation[PLAYER_SHEILD].logicUpdate(deltaTime);
                if(mGameEngine.mActiveConverter)
                    mPlayerAnimation[PLAYER_CONVERTOR].logicUpdate(deltaTime);
                if(mGameEngine.mActiveScrollAttractor)
                    mPlayerAnimation[PLAYER_SCROLL_ATTRACTOR].logicUpdate(deltaTime);
                if(mGameEngine.mActiveArcane)
                    mPlayerAnimation[PLAYER_ARCANE].logicUpdate(deltaTime);

                if (playerIsOnLeft == true)
                    mPlayerAnimation[PLAYER_JUMPING_TO_LEFT].logicUpdate(deltaTime);
                else
                    mPlayerAnimation[PLAYER_JUMPING_TO_RIGHT].logicUpdate(deltaTime);

                break;
            }
            // The booster moves only vertically; its draw position uses the screen centre, not
            // posX.
            case PLAYER_STATE_BOOSTER:
            {
                posY -= mPlayerSpeed*deltaTime;
                mPlayerAnimation[PLAYER_BOOSTER].logicUpdate(deltaTime);

                break;
            }
            // Rotation moves the player up for 3000, then hands over to jumping; elsewhere the
            // method returns early in this state, so keys are ignored meanwhile.
            case PLAYER_STATE_ROTATE:
            {       
                posY -= mPlayerSpeed*deltaTime;
                rotationLoopTimer+= deltaTime;                          
                mPlayerAnimation[PLAYER_ROTATE_LOOP].logicUpdate(deltaTime);
                if(rotationLoopTimer > 3000){
                    rotationLoopTimer = 0;
                    changeStatePlayer(PLAYER_STATE_JUMPING);
                }
                break;
            }
            // Death moves down by 40 * deltaTime units each frame and lowers backGndY by one each
            // time the engine's building timer passes 2000.
            case PLAYER_STATE_DEATH:
            {
                posY += deltaTime * 40;

                if (mGameEngine.mBuildingTimer > 2000)
                {
                    mGameEngine.backGndY --;
                    mGameEngine.mBuildingTimer = 0;
                }

                if(playerIsOnLeft == true)
                    mPlayerAnimation[PLAYER_FALLING_FROM_LEFT].logicUpdate(deltaTime);
                else
                    mPlayerAnimation[PLAYER_FALLING_FROM_RIGHT].logicUpdate(deltaTime);
                break;
            }
            // Flying only changes posY; doDraw pins its x next to the wall.
            case PLAYER_STATE_FLYING:
            {
                posY -= mPlayerSpeed * deltaTime;
                if(playerIsOnLeft == true)
                    mPlayerAnimation[PLAYER_FLYING_LEFT].logicUpdate(deltaTime);
                else
                    mPlayerAnimation[PLAYER_FLYING_RIGHT].logicUpdate(deltaTime);
                break;
            }

            // Bomb climbs and zig-zags between the walls through movePlayerAround.
            case PLAYER_STATE_BOMB:
            {
                posY -= mPlayerSpeed * deltaTime;
                movePlayerAround(deltaTime);
                mPlayerAnimation[PLAYER_BOMB].logicUpdate(deltaTime);
                break;
            }

            // Rush phases end on the last animation frame: after disappearing, speed 2000 and
            // rushTimer 0 start the rise, and the current damage is saved in mEarlierDamage; after
            // appearing, the player crawls again and the rush is over.
            case PLAYER_STATE_RUSH:
            {
                if(rushDisappear){
                    if(playerIsOnLeft)
                    {
                        mPlayerAnimation[PLAYER_RUSH_LEFT_DISAPPEAR].logicUpdate(deltaTime);
                        if(mPlayerAnimation[PLAYER_RUSH_LEFT_DISAPPEAR].isFinishedAnimation())
                        {
                            // The frame is set back to 0 so the animation can play from the start
                            // on the next rush.
                            mPlayerAnimation[PLAYER_RUSH_LEFT_DISAPPEAR].setAnimationFrame(0);
                            mPlayerSpeed = 2000;
                            rushTimer = 0;
                            mGameEngine.dontDrawFire = true;
                            mGameEngine.mEarlierDamage = mGameEngine.playerDamage;
                            rushDisappear = false;
                        }
                    }
                    else
                    {
                        mPlayerAnimation[PLAYER_RUSH_RIGHT_DISAPPEAR].logicUpdate(deltaTime);
                        if(mPlayerAnimation[PLAYER_RUSH_RIGHT_DISAPPEAR].isFinishedAnimation())
                        {
                            mPlayerAnimation[PLAYER_RUSH_RIGHT_DISAPPEAR].setAnimationFrame(0);
                            mPlayerSpeed = 2000;
                            rushTimer = 0;
                            mGameEngine.dontDrawFire = true;
                            mGameEngine.mEarlierDamage = mGameEngine.playerDamage;
                            rushDisappear = false;
                        }
                    }
                }
                if(rushAppear){
                    if(playerIsOnLeft)
                    {
                        mPlayerAnimation[PLAYER_RUSH_LEFT_APPEAR].logicUpdate(deltaTime);
                        if(mPlayerAnimation[PLAYER_RUSH_LEFT_APPEAR].isFinishedAnimation())
                        {
                            mPlayerAnimation[PLAYER_RUSH_LEFT_APPEAR].setAnimationFrame(0);
                            rushAppear = false;
                            mPlayerSpeed = 120;
                            changeStatePlayer(PLAYER_STATE_CRAWLING);
                            mGameEngine.mActiveRush = false;
                            mGameEngine.removeAllElements();
                        }
                    }
                    else
                    {
                        mPlayerAnimation[PLAYER_RUSH_RIGHT_APPEAR].logicUpdate(deltaTime);
                        if(mPlayerAnimation[PLAYER_RUSH_RIGHT_APPEAR].isFinishedAnimation())
                        {
                            mPlayerAnimation[PLAYER_RUSH_RIGHT_APPEAR].setAnimationFrame(0);
                            rushAppear = false;
                            mPlayerSpeed = 120;
                            changeStatePlayer(PLAYER_STATE_CRAWLING);
                            mGameEngine.mActiveRush = false;
                            mGameEngine.removeAllElements();
                        }
                    }
                }
                break;
            }

            // A grabbed player rises with no sprite update here; doDraw shows it with the crawl
            // sprites.
            case PLAYER_STATE_GRAB:
            {
                posY -= mPlayerSpeed * deltaTime;
                break;
            }
            // Running shoes keep posX pinned to the current wall's resting x every frame while the
            // player climbs.
            case PLAYER_STATE_SPEED:
            {
                posY -= mPlayerSpeed * deltaTime;
                if(playerIsOnLeft == true){
                    posX = initLeftPosX<<8;
                }
                else{
                    posX = initRightPosX<<8;
                }

                if(playerIsOnLeft == true)
                   mPlayerAnimation[PLAYER_RUNNING_SHOE_LEFT].logicUpdate(deltaTime);
                else
                   mPlayerAnimation[PLAYER_RUNNING_SHOE_RIGHT].logicUpdate(deltaTime);

                break;
            }

            // Dragon climbs while the dragon sprite itself rises through moveDragonPowerup.
            case PLAYER_STATE_DRAGON:
            {
                PLAYER_CURRENT_STATE = PLAYER_DRAGON;
                posY -= mPlayerSpeed * deltaTime;
                moveDragonPowerup(deltaTime);
                mPlayerAnimation[PLAYER_CURRENT_STATE].logicUpdate(deltaTime);

                break;
            }

            // Super monk replays its animation; each finished loop adds one to superMonkCount, and
            // the fourth ends the state at the left or right resting x.
            case PLAYER_STATE_SUPER_MONK:
            {
                posY -= mPlayerSpeed * deltaTime;
                if(playerIsOnLeft){                    
                   mPlayerAnimation[PLAYER_SUPER_MONK_LEFT].logicUpdate(deltaTime);                                     
                    if(mPlayerAnimation[PLAYER_SUPER_MONK_LEFT].isFinishedAnimation()){
                        superMonkCount++;
                        mPlayerAnimation[PLAYER_SUPER_MONK_LEFT].setAnimationFrame(0);
                        if(superMonkCount >= 4){
                            mPlayerSpeed = 120;
                            changeStatePlayer(PLAYER_STATE_CRAWLING);
                            posX = initLeftPosX<<8;
                            mGameEngine.mActiveSuperMonk = false;
                            playerCollided = false;
                            mGameEngine.removeAllElements();
                        }
                    }
                }
                else{
                    mPlayerAnimation[PLAYER_SUPER_MONK_RIGHT].logicUpdate(deltaTime);
                    if(mPlayerAnimation[PLAYER_SUPER_MONK_RIGHT].isFinishedAnimation()){
                        superMonkCount++;
                        mPlayerAnimation[PLAYER_SUPER_MONK_RIGHT].setAnimationFrame(0);
                        if(superMonkCount >= 4){
                            mPlayerSpeed = 120;
                            changeStatePlayer(PLAYER_STATE_CRAWLING);
                            posX = initRightPosX<<8;
                            mGameEngine.mActiveSuperMonk = false;
                            playerCollided = false;
                            mGameEngine.removeAllElements();
                        }
                    }
                }
              
                break;


            }

            // Vortex only climbs; its end is handled by the vortex timer above.
            case PLAYER_STATE_VORTEX:
            {
                posY -= mPlayerSpeed * deltaTime;
                break;
            }
        }
        }
       
        
        // The world's distance counter only runs while the player is free and moving; grab, game
        // over, stop, freeze and rotation pause it.
        if(!mGameEngine.mActiveGrabPlayer && ! GameEngine.mGameOver && ! stopPlayer &&  !BrilPlayer && mPlayerMoveState != PLAYER_STATE_ROTATE)
        GameEngine.distanceY -= (GameEngine.displacement) * deltaTime;

        // Game over: move the player towards the centre and let it fall off the screen.
        if(GameEngine.mGameOver){
            // Moves sideways by 40 * deltaTime units toward the viewport centre while the sprite's
            // centre lies outside a band half a sprite wide: with width 240 and sprite 32, the
            // band is x 104 to 136.
            if ((posX>>8) - mGameEngine.mCameraX > GameEngine.mViewPortWidth/2 + (mPlayerAnimation[0].getWidth()/2) ||
                (posX>>8) - mGameEngine.mCameraX < GameEngine.mViewPortWidth/2 - (mPlayerAnimation[0].getWidth()/2))
            {
                if (playerIsOnLeft == true)
                    posX += deltaTime * 40;
                else
                    posX -= deltaTime * 40;
            }
            // Speed is forced to 40 every frame, so the fall is steady at 40 * deltaTime units
            // downward.
            setPlayerSpeed(40);
            posY += mPlayerSpeed * deltaTime;                    
            // Once the player is below the viewport, a newly unlocked mode shows the relic screen;
            // otherwise the game-over screen is raised, unless a result screen is already up.
            if(((posY>>8) - mGameEngine.mCameraY) >= GameEngine.mViewPortHeight)
            {
                if(GameEngine.newModeUnlocked && ! GameEngine.showGameOverScreen ){
                    Game.mTextBoxTimer = Game.TEXT_BOX_APPEAR_DURATION;
                    mGameEngine.showRelicScreen = true;
                    mGameEngine.updateGameSoftKey = true;
                }
                else if(GameEngine.showResultScreen == false){
                    Toolkit.removeAllSoftKeys();
                    mGameEngine.updateGameSoftKey = true;
                    GameEngine.showGameOverScreen = true;
                }
            }
            return;
        }

        // return if player is having a special power up.
        if (! mGameEngine.playerNotHavingSpecialPowerUp())
            return;

        // return if player is grabbed.
        if (mGameEngine.mActiveGrabPlayer == true)
            return;

         // return if player is stopped.
        if (stopPlayer == true)
            return;

        // A frozen player takes no input and no sideways movement.
        if(BrilPlayer)
            return;

        // Rotation ignores input until its 3000 loop has ended.
        if(mPlayerMoveState == PLAYER_STATE_ROTATE )
            return;

        // Keeps the jump sprites at frame 0 while crawling, so every jump starts its animation
        // from the beginning.
        if(mPlayerMoveState == PLAYER_STATE_CRAWLING){
            mPlayerAnimation[PLAYER_JUMPING_TO_LEFT].setAnimationFrame(0);
            mPlayerAnimation[PLAYER_JUMPING_TO_RIGHT].setAnimationFrame(0);
        }
        // Move the player up.
        posY -= mPlayerSpeed * deltaTime;

        // Jump on the action key or when pushed.
        if(((mKeys& KEY_ACTION_MASK) != 0) || mPushPlayer)
        {
            // A jump from crawling flips the side and clears keys so a held action key does not
            // trigger again next frame; a push during a jump reverses the jump in mid-air.
            if(! Game.REMOVE_SFX_SOUNDS)
               Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_JUMP_1,1);
            if(mPlayerMoveState == PLAYER_STATE_CRAWLING)
            {
                playerIsOnLeft = !playerIsOnLeft;
                playerIsOnRight = ! playerIsOnLeft;
                resetKeys();
            }
            if(mPushPlayer  && mPlayerMoveState == PLAYER_STATE_JUMPING  )
            {
                playerIsOnLeft = !playerIsOnLeft;
                playerIsOnRight = ! playerIsOnLeft;
                resetKeys();
            }
            mPushPlayer = false;
            mPlayerAnimation[PLAYER_JUMPING_TO_LEFT].setAnimationFrame(0);
            mPlayerAnimation[PLAYER_JUMPING_TO_RIGHT].setAnimationFrame(0);
            // The state becomes jumping in both cases; an action press while already jumping only
            // restarts the jump sprites.
            mPlayerMoveState = PLAYER_STATE_JUMPING;
        }

        // Worked steps: collidedTimer 0 to 999 gives 40; after 1000 with iteration 0 gives 80;
        // after 2000 with iteration 1 gives 120 and ends. At exactly 1000 or 2000 no branch runs
        // and the speed stays as it was.
        if(playerCollided) {
            collidedTimer+= deltaTime;
                if (collidedTimer < 1000) {
                    mPlayerSpeed = 40;
                }
                else if(collidedTimer > 1000 && collidedTimer < 2000 && iteration == 0){
                    mPlayerSpeed = 80;                   
                    iteration = 1;
                }

                else if(collidedTimer > 2000 && collidedTimer < 3000 && iteration == 1 ){
                     mPlayerSpeed = 120;
                     iteration = 2;
                     playerCollided = false;

                }
        }
        // Normal Moving State.
        switch(mPlayerMoveState)
        {
            // Jumping moves posX by Tuner.PLAYER_JUMP_SPEED * deltaTime toward the target wall
            // and, once the whole-pixel x reaches or passes that wall's resting x, snaps to it and
            // crawls again.
            case  PLAYER_STATE_JUMPING:
            {
                if (playerIsOnLeft == true)
                {
                    posX -= Tuner.PLAYER_JUMP_SPEED * deltaTime;
                    if (posX>>8 <= initLeftPosX){
                        posX = initLeftPosX<<8;
                        mPlayerMoveState = PLAYER_STATE_CRAWLING;
                    }
                }
                else
                {
                    posX += Tuner.PLAYER_JUMP_SPEED * deltaTime;
                    if (posX>>8 >= initRightPosX){
                        posX = initRightPosX<<8;
                        mPlayerMoveState = PLAYER_STATE_CRAWLING;
                    }
                }
                break;
            }

            // Speed state ends here by pinning x and crawling again, on frames that get past the
            // early returns above.
            case  PLAYER_STATE_SPEED:
            {
                if (playerIsOnLeft)
                {
                    posX = (initLeftPosX<<8);
                    mPlayerMoveState = PLAYER_STATE_CRAWLING;
                }
                else
                {
                    posX = (initRightPosX<<8);
                    mPlayerMoveState = PLAYER_STATE_CRAWLING;
                }
                break;
            }

        }
    }

    // Move the dragon up for Dragon Power up animation.
    public void moveDragonPowerup(int deltaTime){
        // Raises the dragon one pixel per unit of deltaTime while it is at or below a third of the
        // viewport height: with height 320 it stops once dragonY is under 106.
        if(dragonY >= GameEngine.mViewPortHeight/3){
           dragonY -= deltaTime;
        }
    }
    /**
     * Bounces the bomb player between the walls at 40 * deltaTime fixed-point units per frame; the
     * bounds are the wall block width plus the width of the bomb sprite's first collision box,
     * measured from each screen edge.
     */
    public void movePlayerAround(int deltaTime){
        if(moveLeftSide){
           posX-=deltaTime*40;
           if ((posX>>8) <=  GameEngine.mBackGndBlockWidth + mPlayerAnimation[PLAYER_BOMB].getCollisionBox(0).getWidth() )
           {
              moveRightSide = true;
              moveLeftSide = false;
           }
        }
        else{
           posX+=deltaTime*40;
           if ((posX>>8) >=  mScreenWidth - GameEngine.mBackGndBlockWidth - mPlayerAnimation[PLAYER_BOMB].getCollisionBox(0).getWidth() )
           {
              moveLeftSide = true; 
              moveRightSide = false;
           }
        }
    }


    /**
     * Only sets the state; sprite frames and timers are left as they are, so callers reset what
     * they need themselves.
     */
    public void changeStatePlayer(int playerState)
    {
        mPlayerMoveState = playerState;
    }
    
    /**
     * Draws the sprite chosen by state; screen y is posY >> 8 minus the camera y, while x is posX
     * >> 8 with no camera offset. States with no case here draw nothing.
     */
    public void doDraw(Graphics g)
    {
    	if (mPlayerAnimation == null)
    		return;
    	
        switch(mPlayerMoveState)
        {
            // Grab shares the crawl drawing; overlays go first, so the player sprite is painted
            // over them.
            case PLAYER_STATE_CRAWLING:
            case PLAYER_STATE_GRAB:
            {
               // Draw the active power-up overlays first.
               drawExtrasOnPlayer(g);

               if(BrilPlayer == false)
               {
                   // Slow Running Animation.
                   if (mPlayerSpeed < 120)
                   {
                        if (playerIsOnLeft == true)
                        {   
                           PLAYER_CURRENT_STATE = PLAYER_CRAWLING_LEFT_SLOW;
                           mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                        }
                        else
                        {	
                            PLAYER_CURRENT_STATE = PLAYER_CRAWLING_RIGHT_SLOW;
                            mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                        }
                   }
                   // Fast Running Animation.
                   else
                   {
                        if (playerIsOnLeft == true)
                        {	
                            PLAYER_CURRENT_STATE = PLAYER_CRAWLING_LEFT;
                            mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                        }
                        // If is turned to Right then draw the Right Animation.
                        else
                        {	
                            PLAYER_CURRENT_STATE = PLAYER_CRAWLING_RIGHT;
                            mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                        }
                   }
                }
                else
                {
                    // While frozen the fast-run sprite is shown, matching the sprite advanced in
                    // logicUpdate.
                    if (playerIsOnLeft == true)
                    {
                        PLAYER_CURRENT_STATE = PLAYER_RUN_FAST_LT;
                        mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);

                    }
                    else
                    {
                        PLAYER_CURRENT_STATE = PLAYER_RUN_FAST_RT;
                        mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);

                    }
                }

                break;
            }
            // Jumping draws the player first and the overlays after, the reverse of crawling.
            case PLAYER_STATE_JUMPING:
            {
                if (playerIsOnLeft == true)
                    mPlayerAnimation[PLAYER_JUMPING_TO_LEFT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                else
                    mPlayerAnimation[PLAYER_JUMPING_TO_RIGHT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                drawExtrasOnPlayer(g);

                break;
            }
            // The booster draws at half the screen width regardless of posX.
            case PLAYER_STATE_BOOSTER:
            {
                PLAYER_CURRENT_STATE = PLAYER_BOOSTER;
                mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, mScreenWidth/2, (posY>>8) - mGameEngine.mCameraY);
                break;
            }

            case PLAYER_STATE_DEATH:
            {
                // The falling sprite is picked by which half of the viewport posX is in, not by
                // playerIsOnLeft, since the game-over fall drifts toward the centre.
                if ((posX>>8) < GameEngine.mViewPortWidth/2)
                {
                    mPlayerAnimation[PLAYER_FALLING_FROM_LEFT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                }
                else
                {
                    mPlayerAnimation[PLAYER_FALLING_FROM_RIGHT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                }
                break;
            }

            // Flying draws at a fixed x: on the left at sprite width plus wall block width, on the
            // right mirrored from the viewport's right edge.
            case PLAYER_STATE_FLYING:
            {
                PLAYER_CURRENT_STATE = PLAYER_STATE_FLYING;
                if (playerIsOnLeft)
                    mPlayerAnimation[PLAYER_FLYING_LEFT].draw(g, mPlayerAnimation[PLAYER_FLYING_LEFT].getWidth() + GameEngine.mBackGndBlockWidth, (posY>>8) - mGameEngine.mCameraY);
                else
                    mPlayerAnimation[PLAYER_FLYING_RIGHT].draw(g, GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth - mPlayerAnimation[PLAYER_FLYING_RIGHT].getWidth(), (posY>>8) - mGameEngine.mCameraY);
                break;
            }
            case PLAYER_STATE_BOMB:
            {                
                PLAYER_CURRENT_STATE = PLAYER_BOMB;
                mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);  
                break;
            }
           // Only one phase flag is true at a time in logicUpdate, so one rush sprite is drawn;
           // with neither set, during the rise, nothing is drawn.
           case PLAYER_STATE_RUSH:
            {

                if(rushDisappear){
                    if(playerIsOnLeft)
                    {
                        PLAYER_CURRENT_STATE = PLAYER_RUSH_LEFT_DISAPPEAR;
                        mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);                        
                    }
                    else
                    {
                        PLAYER_CURRENT_STATE = PLAYER_RUSH_RIGHT_DISAPPEAR;
                        mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);                        
                    }
                }
                if(rushAppear){
                    if(playerIsOnLeft){
                       PLAYER_CURRENT_STATE = PLAYER_RUSH_LEFT_APPEAR;
                       mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                    }
                    else{
                       PLAYER_CURRENT_STATE = PLAYER_RUSH_RIGHT_APPEAR;
                        mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                    }
                }
                break;
            }

            // Running shoe sprites follow posX, which logicUpdate pins to the resting x of the
            // wall each frame.
            case PLAYER_STATE_SPEED:
            {
                if (playerIsOnLeft == true)
                {
                   PLAYER_CURRENT_STATE = PLAYER_RUNNING_SHOE_LEFT;
                   mPlayerAnimation[PLAYER_RUNNING_SHOE_LEFT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                }
                else
                {
                   PLAYER_CURRENT_STATE = PLAYER_RUNNING_SHOE_RIGHT;
                   mPlayerAnimation[PLAYER_RUNNING_SHOE_RIGHT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
                }
                break;
            }
           // The dragon uses its own screen coordinates, with no camera offset.
           case PLAYER_STATE_DRAGON:
            {
            	PLAYER_CURRENT_STATE = PLAYER_DRAGON;
                mPlayerAnimation[PLAYER_CURRENT_STATE].draw(g, dragonX, dragonY);
                break;
            }
           case PLAYER_STATE_SUPER_MONK:
            {
               PLAYER_CURRENT_STATE = PLAYER_STATE_SUPER_MONK;
               if(playerIsOnLeft){
                   mPlayerAnimation[PLAYER_SUPER_MONK_LEFT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
               }
               else{
                   mPlayerAnimation[PLAYER_SUPER_MONK_RIGHT].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
               }

                break;
            }
           // Rotation draws the loop sprite at rotateX and rotateY, with no camera offset.
           case PLAYER_STATE_ROTATE:
            {
            	PLAYER_CURRENT_STATE = PLAYER_STATE_ROTATE;
                mPlayerAnimation[PLAYER_ROTATE_LOOP].draw(g, rotateX, rotateY);
                break;
            }


        } // switch( mPlayerMoveState )    
    }

    /**
     * Draws every active overlay at the player's position; shield, converter, scroll attractor and
     * arcane each blink, drawn only when delaytime is above 700, once their timers pass 12000,
     * 500, 5500 and 7000.
     */
    public void drawExtrasOnPlayer(Graphics g){

        if(mGameEngine.mActiveSHEILD)
        {
            if(SHEILDTimer > 12000){
                if(delaytime > 700)
                   mPlayerAnimation[PLAYER_SHEILD].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }
            else{
               mPlayerAnimation[PLAYER_SHEILD].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }
        }
        if(mGameEngine.mActiveConverter)
        {
            if(convertorTimer > 500){
                if(delaytime > 700)
                   mPlayerAnimation[PLAYER_CONVERTOR].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }
            else{
                mPlayerAnimation[PLAYER_CONVERTOR].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }
        }
        if(mGameEngine.mActiveScrollAttractor)
        {
            if(scrollAttractorTimer > 5500){
                if(delaytime > 700)
                   mPlayerAnimation[PLAYER_SCROLL_ATTRACTOR].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }
            else{
                mPlayerAnimation[PLAYER_SCROLL_ATTRACTOR].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }

        }
        if(mGameEngine.mActiveArcane){
            if(arcaneTimer > 7000){
                if(delaytime > 700)
                   mPlayerAnimation[PLAYER_ARCANE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }
            else{
                mPlayerAnimation[PLAYER_ARCANE].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
            }
        }
        // The dragon special effect reuses the shield sprite and never blinks.
        if(mGameEngine.mActiveDragonSpecialEffect){
           mPlayerAnimation[PLAYER_SHEILD].draw(g, (posX>>8), (posY>>8) - mGameEngine.mCameraY);
        }
    }

    
    
   
    /**
     * Frees each sprite and nulls its slot, so a second call skips them; the array itself must
     * exist, so load must have run.
     */
    public void freeResources()
    {
        for (int i = 0; i < res.length; i++)
        {
            if(mPlayerAnimation[i] != null)
            {
            	mPlayerAnimation[i].freeResources();
            	mPlayerAnimation[i] = null;
            }
        }
    }

    /**
     * Same value as the static mPlayerMoveState, read through an instance.
     */
    public int getPlayerState(){
        return mPlayerMoveState;
    }
    /**
     * Builds a fresh sprite per res entry, then reads height and width from sprite 0 through
     * resetPlayer, so res must be non-empty.
     */
    public void load(GameEngine gameEngine, int levelHeight)
    {
        mGameEngine = gameEngine;
        mLevelHeight = levelHeight;
        mPlayerAnimation = new SpriteObject[res.length];
        for (int i = 0; i < res.length; i++)
        { 
            if(mPlayerAnimation[i] == null)
            	mPlayerAnimation[i] = new SpriteObject(res[i]);
        }
        playerHeight = mPlayerAnimation[0].getHeight();
        resetPlayer();
    }           

    /**
     * Sets the speed with no range check; 120 is the normal value and below it the slow crawl
     * sprites are drawn.
     */
    public void setPlayerSpeed(int playerSpeedPixelPerSecond)
    {
        mPlayerSpeed = playerSpeedPixelPerSecond;
    }
    
    /**
     * Positive steps apply only while the speed is under 120 and can pass it: 110 plus 20 gives
     * 130. Negative steps always apply, with no lower limit; 0 changes nothing.
     */
    public void updatePlayerSpeed(int incrSpeed)
    {
        if (mPlayerSpeed < 120 && incrSpeed>0)
            mPlayerSpeed += incrSpeed;
        else if(incrSpeed < 0)
            mPlayerSpeed += incrSpeed;
    }
    

    /**
     * Ends a freeze early with the same handover to the collision slowdown as the 2000 timeout in
     * logicUpdate; does nothing if no freeze is active.
     */
    public void endBril(){
        if(BrilPlayer == true){
            BrilPlayer = false;
            brilTimer = 0;
            playerCollided = true;
            collidedTimer = 0;
            iteration = 0;
        }
    }

    /**
     * Restarts on a new level height with the sprites already loaded, so load must have run
     * before.
     */
    public void resetPlayerDataToPlay(int levelHeight){
        mLevelHeight = levelHeight;
        playerHeight = mPlayerAnimation[0].getHeight();
        resetPlayer();
    }
    
    /**
     * Puts the player on the left wall, crawling at speed 120, and clears the push, collision,
     * rush, stop, freeze and vertical flags; power-up timers and GameEngine flags are left alone.
     */
    public void resetPlayer()
    {   
        mScreenWidth = Toolkit.getScreenWidth();
        mScreenHeight = Toolkit.getScreenHeight();
        if (Game.mGameMode == Game.MODE_WATER)
        {
            // Water mode moves each resting x a third of that wall's actual width toward the wall.
            initLeftPosX = (mPlayerAnimation[0].getWidth() / 2)  + GameEngine.mBackGndBlockWidth - GameEngine.mActualLeftWallWidth/3;
            initRightPosX = (mScreenWidth - (mPlayerAnimation[0].getWidth() / 2)) - GameEngine.mBackGndBlockWidth + GameEngine.mActualRightWallWidth/3;
        }
        else
        {
            // Resting x is half a sprite in from each wall block: screen 240, sprite 40 and block
            // 20 give left 20 + 20 = 40 and right 240 - 20 - 20 = 200.
            initLeftPosX = (mPlayerAnimation[0].getWidth() / 2)  + GameEngine.mBackGndBlockWidth;
            initRightPosX = (mScreenWidth - (mPlayerAnimation[0].getWidth() / 2)) - GameEngine.mBackGndBlockWidth;
        }
        initLeftPosY   = mLevelHeight;
        initRightPosY   = mLevelHeight;
        posY = initLeftPosY<<8;
        posX = initLeftPosX<<8;
        playerIsOnLeft = true;
        playerIsOnRight = false;
        mPlayerMoveState = PLAYER_STATE_CRAWLING;
        setPlayerSpeed(120);
        mPushPlayer = false;
        playerCollided = false;
        rushDisappear = false;
        rushAppear = false;
        stopPlayer = false;
        BrilPlayer = false;
        movePlayerUp = false;
        movePlayerDown = false;
    }
    
    /**
     * Event type 0 adds a key bit, 1 removes it and 3 records a soft key press; other types are
     * ignored.
     */
    public void keyEventOccurred(int keyCode, int eventType)
    {	
    	switch (eventType)
    	{
        	case 0:     // key down
        	case 1:     // key up
            {
        		int key;
        		
        		// Toolkit turns the raw key code into a game action, which the switch below maps
        		// to one mask bit.
        		key = Toolkit.getToolkitGameAction(keyCode);
        		
        		// Convert the key code to a mask (so we can do bitwise operations).
        		switch (key)
        		{
        		    case 9:
        		    	key = KEY_UP_MASK;
        		        break;
        		
        		    case 15:
        		        key = KEY_DOWN_MASK;
        		        break;
        		
        		    case 11:
        		    	key = KEY_LEFT_MASK;
        		        break;
        		
        		    case 13:
        		        key = KEY_RIGHT_MASK;
        		        break;
        		
        		    case 12:
        		        key = KEY_ACTION_MASK;
        		        break;
        		    // Unmapped actions give 0, so both the OR and the AND-NOT below leave mKeys as
        		    // it was.
        		    default:
        		    	key = 0;
        		    	
        		} // switch (key)
        		
        		// Key down sets the bit and key up clears only that bit, so other held keys
        		// survive.
        		if (eventType == 0)
        		    // Add the key.
        		    mKeys |= key;
        		else
        		    // Remove the key.
        		    mKeys &= (~key);

                break;
            }
        	// The code is only stored; logicUpdate clears it and all held keys at the start of the
        	// next frame.
        	case 3:     // key pressed
            {
        		mPressedSK = keyCode;
                break;
            }
    	}
    }
    
    /**
     * Pointer input starts a jump only for a free, crawling player: game over, special power-ups,
     * grab, stop, freeze, rotation, jumping and death all ignore it.
     */
    public void pointerEventOccurred(int x, int y, int eventType)
    {
    	if (GameEngine.mGameOver || ! mGameEngine.playerNotHavingSpecialPowerUp())
            return;

	    // return if player is grabbed.
        if (mGameEngine.mActiveGrabPlayer == true)
            return;

        // return if player is stopped.
        if (stopPlayer == true)
            return;

        if(BrilPlayer)
            return;

        if(mPlayerMoveState == PLAYER_STATE_ROTATE || mPlayerMoveState == PLAYER_STATE_JUMPING || mPlayerMoveState == PLAYER_STATE_DEATH)
            return;

    	switch (eventType)
    	{
        	// A press flips the side and starts the jump with its sound; in other states that pass
        	// the guards it only marks the pointer as active.
        	case 0:     // pointer pressed
        	{
                if (pointerActive == false)
                {
                    if (mPlayerMoveState == PLAYER_STATE_CRAWLING)
                    {
                        playerIsOnLeft = !playerIsOnLeft;
                        playerIsOnRight = ! playerIsOnLeft;
                        if(! Game.REMOVE_SFX_SOUNDS)
                           Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_JUMP_1,1);
                        resetKeys();
                        mPlayerMoveState = PLAYER_STATE_JUMPING;
                    }
                    pointerActive = true;	                    
                }
                break;
            }
        	
        	case 1:     // pointer released
        	{
        		pointerActive = false;
        		break;
        	}
        	
        	// A drag sets the jump state for any state that got past the guards, flipping the side
        	// only when crawling, and plays no sound.
        	case 2:     // pointer dragged
        	{
                if (pointerActive == false)
                {
                    if (mPlayerMoveState == PLAYER_STATE_CRAWLING)
                    {
                        playerIsOnLeft = !playerIsOnLeft;
                        playerIsOnRight = ! playerIsOnLeft;
                        resetKeys();
                    }
                    pointerActive = false;
                    mPlayerMoveState = PLAYER_STATE_JUMPING;
                }
                break;
            }
    	}
    	
    	// Runs after every event that passed the guards, so pointerActive is false at the start of
    	// each such call.
    	pointerActive = false;
    }
    
    /**
     * Touch events are accepted and ignored; pointer events carry all touch control.
     */
    public void touchEventOccurred(int touchesXY[][], int touchEventTypes[])
    {}
    
    /**
     * Clears both the held-key bits and the pending soft key, so a jump needs a new key event
     * after this.
     */
    public void resetKeys()
    {
        mPressedSK = -1;
        mKeys = 0;
    }
}
