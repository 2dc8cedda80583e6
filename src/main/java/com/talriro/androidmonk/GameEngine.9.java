package com.talriro.androidmonk;
import java.util.Vector;

public class GameEngine{
    /**
     * Both vectors are static, so every GameEngine shares the same hurdles and effects.
     */
    public static Vector hurdleObjectVector = new Vector();
    public static Vector specialVector = new Vector();
    public static boolean showRelicScreen = false,
            showAllGameOverScreens = false,
            showResultScreen = false,
            showGameOverScreen = false;
    public int mGameState;
    private MenuObject mTextBox;
    static Monk player;
    public boolean showJumpTutorial = false;
    public boolean showScrollsTutorial = false;
    public static int playerY = 0;
    public static int stage=0;
    Animation barrelEffects;
    public static int mViewPortWidth;
    public static int mActualRightWallWidth;
    public static int mActualLeftWallWidth;
    public static int mBackGndBlockWidth;
    int obstacleDirection;
    public int mCameraX, mCameraY;

    /**
     * Power-ups are all placed the same way: centred on the viewport by collision width, at the
     * given y. For example a viewport of 480 and a width of 40 gives x 220. Nothing is added when
     * the converter is switched off.
     */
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
        SpriteObject powerUpDragon;
        powerUpDragon = new SpriteObject();
        powerUpDragon = new SpriteObject(mPowerUpDragon);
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
        // Nothing is added when the attractor is switched off.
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
        new SpriteObject();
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
     * Builds one rolling hazard of the given type at nextElementYPos. Which sprites exist depends
     * on Game.mGameMode: the fire ball and barrel load only in mode 2, the stone only in modes 1
     * and 3, and the ice ball only in mode 0. w and h take the collision size of whichever sprite
     * loaded last.
     */
    public void initRollingVerticalElements(int nextElementYPos, int rollingObjectType){


        SpriteObject fireRollingBall[] = new SpriteObject[2];
        SpriteObject rollingStone[] = new SpriteObject[2];
        SpriteObject rollingIceBall[] = new SpriteObject[2];
        SpriteObject fireBarrels [] =new SpriteObject[2];
        int w = 0, h = 0;
        int bw = 0, bh = 0;

        if(Game.mGameMode == 2){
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
                // Half the barrel's collision size is passed on, for example a 60x40 box gives
                // 30x20. The centring below also uses this halved width.
                bw = fireBarrels[0].getCollisionBox(0).getWidth() / 2;
                bh = fireBarrels[0].getCollisionBox(0).getHeight() / 2;
            }

        }

        if((Game.mGameMode == 3 || Game.mGameMode == 1) && !Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE){
            rollingStone[0] = new SpriteObject(mRollingStoneSprite[0]);
            rollingStone[1] = new SpriteObject(mRollingStoneSprite[1]);
            rollingStone[0].setAnimationFrame(0);
            rollingStone[1].setAnimationFrame(0);
            w = rollingStone[0].getCollisionBox(0).getWidth();
            h = rollingStone[0].getCollisionBox(0).getHeight();
        }
        if(Game.mGameMode == 0){
            rollingIceBall[0] = new SpriteObject(mRollingIceBallSprite[0]);
            rollingIceBall[1] = new SpriteObject(mRollingIceBallSprite[1]);
            rollingIceBall[0].setAnimationFrame(0);
            rollingIceBall[1].setAnimationFrame(0);
            w = rollingIceBall[0].getCollisionBox(0).getWidth();
            h = rollingIceBall[0].getCollisionBox(0).getHeight();
        }
        // Types other than 17, 33 and 5 add nothing.
        GameObjects hurdles = null;
        switch(rollingObjectType){

            case 17: {
                if(!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE){
                    hurdles = new GameObjects(0x03, 17, rollingStone[0], rollingStone[1], 0, 0, w, h, this, 0, 0);
                    if(obstacleDirection == 0){
                        hurdleObjectVector.addElement(hurdles);
                        // obstacleDirection 0 puts the hazard at the left wall, for example block
                        // 100 minus wall 20 gives x 80.
                        hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth);
                    }else{
                        hurdleObjectVector.addElement(hurdles);
                        // The right-wall x mirrors the left one. With viewport 480, w 40, block
                        // 100 and right wall 20 this gives 480-40-100+20 = 360.
                        hurdles.setPositionX(((mViewPortWidth - w) - mBackGndBlockWidth + mActualRightWallWidth));
                    }
                    hurdles.setPositionY(nextElementYPos);
                }else{
                    // When this obstacle is switched off, a common obstacle is placed instead, so
                    // the slot at this y still gets an element.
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
                    // When barrels are switched off, a plain hurdle fills the slot instead.
                    initHurdlesObstacles(false, nextElementYPos, 1);
                }

                break;
            }
            case 5: {
                if(!Game.REMOVE_OBSTACLE_ROLLING_FIRE_BALL){
                    if(Game.mGameMode == 2){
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
     * x and y are used directly as the effect's position, with no camera offset.
     */
    public void initSpecialBarrelEffects(int x, int y){
        SpriteObject barrel;
        barrel = new SpriteObject();
        barrel = new SpriteObject(barrelEffects);
        specialEffect hitEffect = new specialEffect(barrel, x, y, this, (byte)0);
        specialVector.addElement(hitEffect);
    }

    /**
     * The effect animation is picked by the hurdle's type, so type must be below 60, the size of
     * specialEffects. World position becomes screen position by subtracting the camera.
     */
    public void initSpecialEffects(GameObjects gm){
        SpriteObject specialEffect = new SpriteObject(specialEffects[gm.type]);
        specialEffect.setAnimationFrame(0);
        specialEffect hitEffect = new specialEffect(specialEffect, gm.getPositionX() - mCameraX, gm.getPositionY() - mCameraY, this, (byte)0);
        specialVector.addElement(hitEffect);
    }
    public void initSpecialEffectsFlockBird(MovingObjects gm){
        SpriteObject specialEffect = new SpriteObject(specialEffects[58]);
        specialEffect.setAnimationFrame(0);
        // Monk.posX holds 8 fractional bits, so shifting by 8 gives whole pixels, for example
        // 25600 becomes 100.
        specialEffect hitEffect = new specialEffect(specialEffect, Monk.posX >> 8, playerY, this, (byte)0);
        specialVector.addElement(hitEffect);
    }

    public void initSpecialEffectsMovingObject(MovingObjects gm){
        SpriteObject specialEffect = new SpriteObject(specialEffects[59]);
        specialEffect.setAnimationFrame(0);
        // The moving object's position is used as-is, with no camera offset.
        specialEffect hitEffect = new specialEffect(specialEffect, gm.posX, gm.posY, this, (byte)0);
        specialVector.addElement(hitEffect);
    }
    /**
     * The relic (type 53, as built in initRelic) gets effect 55 and mode 0. Every other pickup
     * gets effect 56 and mode 3. Only y is shifted by the camera, so posX is used directly as the
     * screen x.
     */
    public void initSpecialEffectsPowerUpCollected(GameObjects gm){
        SpriteObject specialEffect;
        if(gm.type == 53){
            specialEffect = new SpriteObject(specialEffects[55]);
        }else{
            specialEffect = new SpriteObject(specialEffects[56]);
        }
        specialEffect.setAnimationFrame(0);
        specialEffect hitEffect;
        if(gm.type == 53){
            hitEffect = new specialEffect(specialEffect, gm.posX, gm.posY - mCameraY, this, (byte)0);
        }else{
            hitEffect = new specialEffect(specialEffect, gm.posX, gm.posY - mCameraY, this, (byte)3);
        }
        specialVector.addElement(hitEffect);
    }

    public void initSpider(int nextElementYPos){
        // Only stages below 5 call generateposYRandomly, with twice Tuner.mGapOffsetHigh, before
        // placing.
        if(stage < 5){
            generateposYRandomly(Tuner.mGapOffsetHigh * 2);
        }
        SpriteObject spider[] = new SpriteObject[3];

        spider[0] = new SpriteObject(SpiderSprite[0]);
        spider[1] = new SpriteObject(SpiderSprite[1]);
        spider[2] = new SpriteObject(SpiderSprite[2]);

        int spiderw = spider[0].getCollisionBox(0).getWidth() ;
        int spiderh = spider[0].getCollisionBox(0).getHeight() ;

        int spiderleftw = spider[1].getCollisionBox(0).getWidth();
        int spiderlefth = spider[1].getCollisionBox(0).getHeight() ;

        int tempWidth = mActualLeftWallWidth / 2;
        int tempWidthR = mActualRightWallWidth / 2;
        GameObjects hurdles;
        // Direction 0 uses the left-facing sprite, centred on the block edge minus half the left
        // wall.
        if(obstacleDirection == 0){
            hurdles = new GameObjects(0x09, 10, spider[0], spider[2], 0, 0, spiderw, spiderh, 0, this, 0);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX(mBackGndBlockWidth - tempWidth);

        }else{
            // The right-side sprite is mirrored, so its collision box x offset and its full frame
            // width are passed along. Its x is the block edge plus half the right wall.
            int sw = spider[1].getWidth();
            hurdles = new GameObjects(0x09, 10, spider[1], spider[2], spider[1].getCollisionBox(0).getX(), 0, spiderleftw, spiderlefth, 1, this, sw);
            hurdleObjectVector.addElement(hurdles);
            hurdles.setPositionX((mViewPortWidth - mBackGndBlockWidth + tempWidthR)) ;
        }


        hurdles.setPositionY(nextElementYPos);
    }
    /**
     * The booster is centred like the power-ups. The rand call's result is not used for its x.
     */
    public void initSpiritualMonk(int nextElementYPos){
        SpriteObject spiritualMonk ;
        spiritualMonk = new SpriteObject();
        spiritualMonk = new SpriteObject(mBoosterSprite);
        int spiritualMonkW = spiritualMonk.getCollisionBox(0).getWidth();
        int spiritualMonkH = spiritualMonk.getCollisionBox(0).getHeight();
        rand(mBackGndBlockWidth, ((mViewPortWidth - mBackGndBlockWidth)-spiritualMonkW/2));
        GameObjects hurdles = new GameObjects(7, 48, spiritualMonk, 0, 0, spiritualMonkW, spiritualMonkH, this, 0);
        hurdles.setPositionX((mViewPortWidth - spiritualMonkW) / 2);
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionY(nextElementYPos);
    }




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

        // The spring uses sprites 0/1 on the left and 2/3 on the right.
        if(obstacleDirection == 0){
            hurdles = new GameObjects(10, 9, spring[0], spring[1], 0, 0, springw, springh, 0, this, 0);
            hurdleObjectVector.addElement(hurdles);
            // Outside mode 1 the left spring sits a further quarter wall to the left: block 100,
            // wall 20 gives 75 instead of 80.
            if(Game.mGameMode != 1){
                hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth-mActualLeftWallWidth/4);
            }else{
                hurdles.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth);
            }
        }else{
            hurdles = new GameObjects(10, 9, spring[2], spring[3], spring[2].getCollisionBox(0).getX(), 0, springWr, springHr, 1, this, 0);
            hurdleObjectVector.addElement(hurdles);
            // The right-side x is offset by a fifth of the left wall width, not the right one.
            hurdles.setPositionX(((mViewPortWidth - mBackGndBlockWidth) - mActualLeftWallWidth/5));
        }
        hurdles.setPositionY(nextElementYPos);
    }
    /**
     * Squirrel placement uses the full sprite width, not the collision width. On the left, x is
     * the block edge minus a quarter of that width.
     */
    public void initSquirel(int nextElementYPos){
        if(stage < 5){
            generateposYRandomly(Tuner.mGapOffsetHigh * 2);
        }
        SpriteObject spider[] = new SpriteObject[3];

        spider[0] = new SpriteObject(Squirel[0]);
        spider[1] = new SpriteObject(Squirel[1]);
        spider[2] = new SpriteObject(Squirel[2]);

        int spiderw = spider[0].getWidth() ;
        int spiderh = spider[0].getCollisionBox(0).getHeight() ;

        int spiderleftw = spider[1].getWidth();
        int spiderlefth = spider[1].getCollisionBox(0).getHeight() ;
        GameObjects hurdles;
        if(obstacleDirection == 0){
            hurdles = new GameObjects(0x09, 8, spider[0], spider[2], 0, 0, spiderw, spiderh, 0, this, 0);
            hurdles.setPositionX(mBackGndBlockWidth - spiderw/4);
        }else{
            hurdles = new GameObjects(0x09, 8, spider[1], spider[2], spider[0].getCollisionBox(0).getX(), 0, spiderleftw, spiderlefth, 1, this, 1);
            // Integer division runs before the multiply, so a width of 50 gives 50/3*2 = 32, not
            // 33.
            hurdles.setPositionX((mViewPortWidth-spiderleftw/3*2) - mBackGndBlockWidth) ;
        }
        // Unlike the other builders, the squirrel is positioned first and added afterwards. Both
        // branches share this add.
        hurdleObjectVector.addElement(hurdles);
        hurdles.setPositionY(nextElementYPos);
    }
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

        // Water sprouts stand half a wall width in from the block edge on either side.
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
     * Every breakable hurdle that overlaps the given rectangle gets its hit effect and is removed
     * from play. When REMOVE_EARTH_BREAKING_EFFECT is set, nothing happens and no hurdle is
     * removed.
     */
    public void isHurdleNear(int posx, int posy, int width, int height){
        if(!Game.REMOVE_EARTH_BREAKING_EFFECT){
            for(int i = 0; i < hurdleObjectVector.size(); i++){
                GameObjects temp = (GameObjects)hurdleObjectVector.elementAt(i);
                // Null entries in the shared vector are skipped rather than treated as hurdles.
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

                        // posX/posY are world coordinates, so the camera offset is subtracted
                        // before the test. The given rectangle must therefore be in screen
                        // coordinates.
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
     * Pausing is allowed only when no result, relic or game-over screen is up, neither tutorial is
     * showing, no text box is open and mGameState is not 3.
     */
    public boolean isPauseScreenEnable(){
        return !showAllGameOverScreens
                && !showGameOverScreen
                && !showRelicScreen
                && !showResultScreen
                && !showJumpTutorial
                && !showScrollsTutorial
                && (mGameState != 3)
                && mTextBox == null;
    }
    Animation mBoosterSprite;
    Animation mSHEILDSprite;
    Animation relicSprite;

    Animation[] SpiderSprite = new Animation[3];
    Animation[] mExplosiveBarrelsSprite = new Animation[2];
    Animation[] mFiringBallSprite = new Animation[2];
    Animation[] mRollingStoneSprite = new Animation[2];
    Animation[] mRollingIceBallSprite = new Animation[2];
    Animation[] Squirel = new Animation[3];
    Animation[] mSpring = new Animation[4];
    Animation[] mWaterSprout = new Animation[4];

    Animation[] mPowerUpRunningShoe = new Animation[2];
    Animation[] mPowerUpRush = new Animation[2];
    Animation[] mPowerUpVortex = new Animation[2];
    Animation[] mPowerUpAttractor = new Animation[2];
    Animation[] mPowerUpConverter = new Animation[2];
    Animation[] mPowerUpDragon = new Animation[2];
    Animation[] mPowerUpSuperMonk = new Animation[2];
    /**
     * Indices 55, 56, 58 and 59 are read directly by the effect builders above. Any other index
     * comes from a hurdle's type.
     */
    Animation[] specialEffects = new Animation[60];
}
