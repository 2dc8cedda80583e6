/*
 * Holds one in-game object's position, size, sprites and flags, and runs its per-frame behaviour
 * against a shared GameEngine and the static state of Monk. logicUpdate is the per-frame entry
 * point. It asks the engine about hits with other objects, tests the player rectangle with
 * checkCollisionWithPlayer and advances animations through doAnimLogicUpdate. On contact it slows
 * or stops the player, ends the game, adds scrolls or bonus distance, or activates a powerup;
 * otherwise it moves the object through updateMovingObjects. doDraw renders with camera offsets.
 * For objType 2, posX is 8-bit fixed point and is shifted back to pixels wherever it is read;
 * other objects use pixels.
 */
package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

// Unique class of Game object.Any object in the game will be of this class.
class GameObjects{
	int type; // main type of GameObject.
	public int objType;			// sub type of GameObject.
	public int direction;		// direction: left or Right of GameObject
	public int posY;			// Y position of GameObject.
	public int orgPosX;			// X Position where initial object set
	public int posX;			// X position of GameObject
	public int width,height;	// width/height of GameObject
	
	SpriteObject obj,obj2;	// container to store object and its child
	public static final int PLAYER_CRAWLING=0;
	public static final int PLAYER_JUMPING=1;
	public static final int PLAYER_DEATH=2;

	/**
	 * Set by the first contact with the player or another object and never cleared here. It
	 * switches several objTypes to drawing obj2 and sends logicUpdate into its collided branches.
	 */
	boolean collided=false;	
	
	/**
	 * Only set for type 39, by the body rectangle test in logicUpdate. Once true, doDraw shows
	 * obj2 and the object is removed after obj2's animation finishes.
	 */
	public boolean collidedBody=false;
	public boolean isAlive;	
 	GameEngine mGameEngine;  	
 	/**
 	 * Screen-space position stored once when a powerup's special effect starts in logicUpdate.
 	 */
 	int prevY,prevX;
 	/**
 	 * Movement sign, +1 or -1, derived from direction in constructors 1 and 3 and fixed at +1 in
 	 * the others. It multiplies the steps in moveRollingBall and moveFireParticles and is negated
 	 * when a type 40 ball reaches a side wall.
 	 */
 	int mRollBallIncre=1;
 	/**
 	 * When true, both doDraw and logicUpdate return at once, so the object is neither drawn nor
 	 * updated.
 	 */
 	public boolean dontDraw;
 	/**
 	 * Read once at construction. Used for the half-screen side tests and the right wall bound of
 	 * bouncing balls.
 	 */
 	int screenWidth=Toolkit.getScreenWidth();
 	int ballspeed=800;
 	public int mFireSproutTimer;
 	/**
 	 * Keeps an objType 11 attack animation running to its end even after the player leaves trigger
 	 * range. It is cleared when obj finishes.
 	 */
 	public boolean doCompleteCycle;
 	/**
 	 * Makes type 28 draw obj2 instead of obj while it is out of range or not allowed to attack.
 	 */
 	boolean drawIdleAnm;
 	/**
 	 * Set for types 20 and 39 after one full attack animation, so obj stays on frame 0 from then
 	 * on.
 	 */
 	public boolean dontAnimate;
 	/**
 	 * colX and colY offset the body rectangle used only for type 39. actualXposOffSet is
 	 * subtracted from X in the collision tests but not in doDraw.
 	 */
 	public int colX,colY,actualXposOffSet; 
 	public boolean arcaneGenerated;
 	public boolean collisionTop;
 	public boolean collisionBottom;
 	/**
 	 * Set when the engine reports a hit with another object or a rolling ball. After that,
 	 * checkCollisionWithPlayer returns false. The player effects are skipped only when this is
 	 * true and the player also holds a powerup.
 	 */
 	boolean collidedHappen;  
 	public boolean mFirstTimeView;
 	int ligthiningTimer=0;
 	int distanceToAttack;
 	/**
 	 * Guards activatePowerUpDragon so one object activates the dragon effect at most once.
 	 */
 	boolean activatedDragon;
 	boolean playThunderSound;
 	boolean playBreakingEffect;
 	boolean stopUpdating;
 	boolean shakeCam;
 	/**
 	 * Set when a powerup passes the player's height. It hides the sprite in doDraw and defers
 	 * activation until the engine sets activatePowerUp.
 	 */
 	boolean showSpecialEffect;
 	
	// Constructor 1
	// GameObjects of type SpiderNet,bird
	public GameObjects(int ntype, int ntype1 ,SpriteObject nObj, int ncolX,int ncolY,int nwidth,int nheight,int ndirection,GameEngine nGameEngine,int nActualXposOffSet){		
		// ntype is stored as objType and ntype1 as type. A direction of 0 gives a +1 step; any
		// other value gives -1. obj2 stays null, so doAnimLogicUpdate must only be called with
		// which == 1 for such objects.
		objType            			= ntype;	
		type               			= ntype1;
		direction       			= ndirection;
		obj             			= nObj;
		width           			= nwidth;
		height              		= nheight;
		isAlive             		= true;
		if(ndirection==0)
		mRollBallIncre              = 1;
		else mRollBallIncre=-1;
		mGameEngine         		= nGameEngine;
		colX						= ncolX;
		colY						= ncolY;
		actualXposOffSet			= nActualXposOffSet;
		arcaneGenerated             = false;
	}	
	
	// Constructor 2
	// GameObjects of type Brick,Debris,etc
	public GameObjects(int ntype, int ntype1,SpriteObject nObj,int ncolX,int ncolY, int nwidth,int nheight,GameEngine nGameEngine,int nActualXposOffSet){
		objType              		= ntype;	
		type                 		= ntype1;
		obj                  		= nObj;		
		width                		= nwidth;
		height               		= nheight;
		isAlive              		= true;
		mRollBallIncre       		= 1;
		mGameEngine          		= nGameEngine;
		colX						= ncolX;
		colY						= ncolY;
		actualXposOffSet			= nActualXposOffSet;
		arcaneGenerated             = false;
		// objType 16 starts on a frame from GameEngine.rand(0, 3). objType 17 starts on frame 0
		// with both collision flags cleared.
		if(ntype==16){
			obj.setAnimationFrame(GameEngine.rand(0, 3));
		}else if(ntype==17){
			obj.setAnimationFrame(0);
			collisionTop    = false;		        
			collisionBottom = false;
		}
	}
	
	// Constructor 3
	// GameObjects of type Grey man,orange man
	public GameObjects(int ntype, int ntype1 ,SpriteObject nObj,SpriteObject nObj2,int ncolX,int ncolY,int nwidth,int nheight,int ndirection,GameEngine nGameEngine,int nActualXposOffSet){
		objType            		 	= ntype;	
		type                		= ntype1;
		direction          		 	= ndirection;
		obj									= nObj;
		obj2                		= nObj2;
		// obj2 must be non-null here; it is reset to its first frame before use.
		obj2.setAnimationFrame(0);
		width             		 	= nwidth;
		height                 		= nheight;
		isAlive                		= true;
		if(ndirection==0)
			mRollBallIncre 			= 1;
		else mRollBallIncre=-1;
		mGameEngine             	= nGameEngine;
		colX						= ncolX;
		colY						= ncolY;
		actualXposOffSet			= nActualXposOffSet;
		// For types 20 and 39, distanceToAttack takes the height of obj's collision box 1, so that
		// box must exist on the sprite.
		if(objType==11){
			obj.setAnimationFrame(0);
			if(type==20 || type==39) // grey ninjas
			distanceToAttack        = obj.getCollisionBox(1).getHeight();
		}
		arcaneGenerated             = false;
		
	}	
	
	// Constructor 4
	// GameObjects of type Grey man,orange man
		public GameObjects(int ntype, int ntype1 ,SpriteObject nObj,SpriteObject nObj2,int ncolX,int ncolY,int nwidth,int nheight,GameEngine nGameEngine,int nActualXposOffSet,int ndirection){
			// Differs from constructor 3 only by where direction sits in the parameter list. Here
			// the step stays +1 whatever the direction.
			objType            		 	= ntype;	
			type                		= ntype1;
			obj                			= nObj;
			obj2               			= nObj2;
			obj2.setAnimationFrame(0);
			width                 		= nwidth;
			height                 		= nheight;
			isAlive              	    = true;
			mRollBallIncre 				= 1;
			
			mGameEngine             	= nGameEngine;
			colX						= ncolX;
			colY						= ncolY;
			actualXposOffSet			= nActualXposOffSet;
			direction					= ndirection;
			// The first test reads the ntype argument, which equals objType, while the second
			// reads type.
			if(ntype==16 || type==32){
				obj.setAnimationFrame(GameEngine.rand(0, 3));
			}
			arcaneGenerated             = false;
		}	
	//
	public boolean checkCollisionWithArcane(MovingObjects pRef){
		// No hits are reported once the game is over.
		if(mGameEngine.mGameOver)return false;
		boolean pRet             = false;
		// objType 2 keeps posX in fixed point, so it is shifted down first. For example, posX
		// 25600 becomes pixel 100 before actualXposOffSet is subtracted.
		int tempPosX             = (objType==2?posX>>8:posX)-actualXposOffSet;
		int tempPosY             = posY;
		if(objType==1 && type==32){// bird rising..
			// pRef's box is taken as already in screen space (its position plus box-0 offset),
			// while this object's box is moved into screen space by subtracting the camera. All
			// four branches test obj's collision box 0 the same way.
			pRet                 = rectangleCollision(pRef.posX+pRef.obj1.getCollisionBox(0).getX(),pRef.posY+pRef.obj1.getCollisionBox(0).getY(), pRef.obj1.getCollisionBox(0).getWidth(), pRef.obj1.getCollisionBox(0).getHeight(),tempPosX+obj.getCollisionBox(0).getX()-mGameEngine.mCameraX,tempPosY+obj.getCollisionBox(0).getY()-mGameEngine.mCameraY,obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());
		}else if(objType==16){// measuring tape...
			pRet                 = rectangleCollision(pRef.posX+pRef.obj1.getCollisionBox(0).getX(),pRef.posY+pRef.obj1.getCollisionBox(0).getY(), pRef.obj1.getCollisionBox(0).getWidth(), pRef.obj1.getCollisionBox(0).getHeight(),tempPosX+obj.getCollisionBox(0).getX()-mGameEngine.mCameraX,tempPosY+obj.getCollisionBox(0).getY()-mGameEngine.mCameraY,obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());			
		}else if(objType==11){
			pRet                 = rectangleCollision(pRef.posX+pRef.obj1.getCollisionBox(0).getX(),pRef.posY+pRef.obj1.getCollisionBox(0).getY(), pRef.obj1.getCollisionBox(0).getWidth(), pRef.obj1.getCollisionBox(0).getHeight(),tempPosX+obj.getCollisionBox(0).getX()-mGameEngine.mCameraX,tempPosY+obj.getCollisionBox(0).getY()-mGameEngine.mCameraY,obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());			
		}else if(objType==15){
			pRet                 = rectangleCollision(pRef.posX+pRef.obj1.getCollisionBox(0).getX(),pRef.posY+pRef.obj1.getCollisionBox(0).getY(), pRef.obj1.getCollisionBox(0).getWidth(), pRef.obj1.getCollisionBox(0).getHeight(),tempPosX+obj.getCollisionBox(0).getX()-mGameEngine.mCameraX,tempPosY+obj.getCollisionBox(0).getY()-mGameEngine.mCameraY,obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());			
		}else{
			// bird bombs and lightning
			pRet                 = rectangleCollision(pRef.posX+pRef.obj1.getCollisionBox(0).getX(),pRef.posY+pRef.obj1.getCollisionBox(0).getY(), pRef.obj1.getCollisionBox(0).getWidth(), pRef.obj1.getCollisionBox(0).getHeight(),tempPosX-mGameEngine.mCameraX,tempPosY-mGameEngine.mCameraY,width, height);
		}
		return pRet;
	}
	
	//
	public boolean checkCollisionWithBrokenWalls(){
		// Only the screen Y is tested, against the right and then the left break-block band of
		// height mBackGndBlockHeight. The bounds are strict, so a Y exactly on a band edge is
		// outside.
		if((posY-mGameEngine.mCameraY)>mGameEngine.rightBreakBlockY && (posY-mGameEngine.mCameraY)<(mGameEngine.rightBreakBlockY+mGameEngine.mBackGndBlockHeight)){
			return true; 
		}
		if((posY-mGameEngine.mCameraY)>mGameEngine.leftBreakBlockY  && (posY-mGameEngine.mCameraY)<(mGameEngine.leftBreakBlockY+mGameEngine.mBackGndBlockHeight)){
			return true; 
		}
		return false;
	}
	
	//
	public boolean checkCollisionWithPlayer(){
    	// While these powerups run, nothing counts as hitting the player.
    	if(mGameEngine.mGameOver || mGameEngine.mActiveRush || mGameEngine.mActiveVortex || mGameEngine.mActiveSuperMonk)      return false;
    	// An object that has already hit another object can no longer hit the player.
    	if(mGameEngine.dontHurtPlayer || collidedHappen) return false;
    	boolean pRet          = false;
    	int tempPosX          = (objType==2?posX>>8:posX)-actualXposOffSet;
		int tempPosY          = posY;
		// The default player rectangle is animation 0's frame centred on Monk's fixed-point
		// position. For example, Monk.posX 51200 is pixel 200; with width 40 the left edge is 180.
		// Neither rectangle is camera-adjusted here, unlike checkCollisionWithArcane.
		int player0_posX = (Monk.posX>>8)-mGameEngine.player.mPlayerAnimation[0].getWidth()/2;
		int player0_posY = (Monk.posY>>8)-mGameEngine.player.mPlayerAnimation[0].getHeight()/2;
		int player0_width = mGameEngine.player.mPlayerAnimation[0].getWidth();
		int player0_height = mGameEngine.player.mPlayerAnimation[0].getHeight();
		// jumping player uses the jump animation bounds against powerups and scrolls
		if(mGameEngine.player.getPlayerState()==Monk.PLAYER_STATE_JUMPING && (objType==7 || objType==14)){
			// On the left side the whole JUMPING_TO_RIGHT frame is used. On the right side only
			// collision box 0 of JUMPING_TO_LEFT is used, a smaller and offset rectangle.
			if(Monk.playerIsOnLeft){
				player0_posX = (Monk.posX>>8)-mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_RIGHT].getWidth()/2;
				player0_posY = (Monk.posY>>8)-mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_RIGHT].getHeight()/2;
				player0_width = mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_RIGHT].getWidth();
				player0_height = mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_RIGHT].getHeight();								
			}else{
				player0_posX = ((Monk.posX>>8)-mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_LEFT].getWidth()/2)+mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_LEFT].getCollisionBox(0).getX();
				player0_posY = ((Monk.posY>>8)-mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_LEFT].getHeight()/2)+mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_LEFT].getCollisionBox(0).getY();
				player0_width = mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_LEFT].getCollisionBox(0).getWidth();
				player0_height = mGameEngine.player.mPlayerAnimation[Monk.PLAYER_JUMPING_TO_LEFT].getCollisionBox(0).getHeight();				
			}
		}
    	// These branches test against obj's collision box 0. The fallback uses the plain width by
    	// height rectangle at the object's position.
    	if(objType==1 && type==32){// bird rising..
			pRet                 = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX+obj.getCollisionBox(0).getX(),tempPosY+obj.getCollisionBox(0).getY(), obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());
		}else if(objType==16){// measuring tape...
			pRet                 = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX+obj.getCollisionBox(0).getX(),tempPosY+obj.getCollisionBox(0).getY(), obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());			
		}else if(objType==11){
			pRet                 = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX+obj.getCollisionBox(0).getX(),tempPosY+obj.getCollisionBox(0).getY(), obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());			
		}else if(objType==15){
			pRet                 = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX+obj.getCollisionBox(0).getX(),tempPosY+obj.getCollisionBox(0).getY(), obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());			
		}else if(objType==13 && type==47){
			pRet                 = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX+obj.getCollisionBox(0).getX(),tempPosY+obj.getCollisionBox(0).getY(), obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());			
		}else if(objType==14){
			pRet                 = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX+obj.getCollisionBox(0).getX(),tempPosY+obj.getCollisionBox(0).getY(), obj.getCollisionBox(0).getWidth(), obj.getCollisionBox(0).getHeight());
		}else if(objType==9 && type==8){ // Mosquito's Nest.
			// With a nonzero direction the rectangle is moved left by width, so it spans the width
			// pixels ending at posX instead of starting there.
			if(direction==0){
				pRet             = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX, tempPosY,width, height);
			}else{
				pRet             = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX-width, tempPosY,width, height);
			}
		}else{
			pRet            = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height, tempPosX, tempPosY,width, height);
		}
		return pRet;
	}
	
	//
	public void doAnimLogicUpdate(int nTimeChange,int which){
		// which == 1 advances obj, except for type 35, whose obj is never advanced here. Any other
		// value advances obj2, which must then be non-null.
		if(which==1){
			if(type==35){//Arcane Powerup
			}else{
				obj.logicUpdate(nTimeChange);
			}
		}else{
			obj2.logicUpdate(nTimeChange);
		}
	}

	//
	public void doDraw(Graphics g,int mCameraX,int mCameraY){
    	// Hidden objects draw nothing.
    	if(dontDraw) return ;
    	if(type==41 || type==52) { // back-ground object;
    		int currentPosX             = 0;
    		// The tile is repeated across the viewport. The <= loop draws one extra copy: a
    		// 240-wide viewport with 64-wide tiles gives 3, so four tiles cover 0 to 256.
    		int numberOfIterations      = mGameEngine.mViewPortWidth/obj.getWidth();
    		// The clip leaves out one background block width on each side, so the tiles show only
    		// between the side walls.
    		g.setClip(mGameEngine.mBackGndBlockWidth,posY-mCameraY,mGameEngine.mViewPortWidth-(mGameEngine.mBackGndBlockWidth*2),obj.getHeight());
    		for(int p=0;p<=numberOfIterations;p++){
				obj.draw(g,currentPosX-mCameraX,posY-mCameraY);
				currentPosX             += obj.getWidth();
			}
			// Restores the full-viewport clip so later drawing is not cut off.
			g.setClip(0,0,mGameEngine.mViewPortWidth,mGameEngine.mViewPortHeight);
    	}
    	else{
			// default position
			int tempPosX=(objType==2?posX>>8:posX);
			int tempPosY=posY;
			if(objType==11){
				if(type == 39){// grey ninja with grab weapon
					if(collidedBody){
						obj2.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
					}else{
						obj.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
					}
				}else{
					if(type == 28){// grey ninja idle animation
						if(drawIdleAnm){
							obj2.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
						}else{
							obj.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
						}
					}else{
						obj.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
					}
				}
				tempPosY=tempPosY-obj.getHeight();
			}else if(objType==10 || objType==16 || objType==0 || objType==2 || objType==9 || objType==12 || objType==14 || objType==3){// objects with a collided animation
				if(collided){
					obj2.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
				}else{
					obj.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
				}
			}else if(objType==7 && type!=53 && type!=43){ // powerups
				// Once the special effect starts, the sprite is no longer drawn. Types 53 and 43
				// skip this test and are always drawn.
				if(!showSpecialEffect){
					obj.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
				}		
			}else{
				obj.draw(g, tempPosX-mCameraX, tempPosY-mCameraY);
			}
		}
	}	
	
	//  
	public void doPlayerCollided(){
		// The hit is recorded unless the player holds a powerup and this object has already hit
		// another object. Resetting the timer and iteration restarts Monk's hurt sequence.
		if(!mGameEngine.playerHavingPowerUp() || !collidedHappen){
			Monk.playerCollided     = true;
			Monk.collidedTimer      = 0;
			Monk.iteration          = 0;
		}
	}
	//	
	public int getHeight(){
		return height;
	}
	
	//
	public int getPositionX(){
		// For objType 2 this returns the raw fixed-point value, not pixels.
		return posX;
	}
	
	//
	public int getPositionY(){
		return posY;
	}
	
	//	
	public int getWidth(){
		return width;
	}
	
	/**
	 * Returns -1 in almost every case. It returns 200 only after the objType 10 push moves the
	 * player. The order below matters: other-object hits, deferred powerup activation, the passing
	 * test, type 39's body, collided animations, then player contact and movement.
	 */
	public int logicUpdate(int nTimeChange) {
		int nRet=-1;
		if(dontDraw) return nRet;
		if(objType==15){// lightning, properly regulate timing
			ligthiningTimer+=nTimeChange;
		}		
		if(type==41 || type==52) { // back-ground object;
			return nRet;
		}else if(objType==9 && !collidedHappen){ //GameObject: enemy air objects obstacles
			collidedHappen   = mGameEngine.checkCollisionWithOtherObjects(this);
			if(collidedHappen){
				collided     = true; // used for forcing to animate lighting,arcane.
				return nRet;
			}
		}						
		// Every objType except 7, 3 and 14 is also checked against rolling balls, again only until
		// the first hit.
		if(objType!=7 && objType!=3 && objType!=14 && !collidedHappen){
			collidedHappen   = mGameEngine.checkCollisionOfOtherObjectsWithRollingBalls(this);
			if(collidedHappen){
				collided     = true; // used for forcing to animate lighting,arcane.
				return nRet;
			}
		}
		// Deferred activation: showSpecialEffect was set when the powerup passed the player, and
		// the engine sets activatePowerUp later. The object is then dispatched on type and
		// removed, but this call continues below.
		if(showSpecialEffect && mGameEngine.activatePowerUp){
			mGameEngine.hideScrollCollectedHud = false;
			if(type==6){
				activateShield();
			}else if(type==29){
				activatePowerUpBigBird();
			}else if(type==30){
				activatePowerUpRunningShoe();
			}else if(type==31){
				activatePowerUpBomb();
			}else if(type==35){
				activatePowerUpArcane();			
			}else if(type==38){
				activatePowerUpRush();
			}else if(type==42){
				activatePowerUpConverter();
			}else if(type==51){
				activatePowerUpSuperMonk();
			}else if(type==50){
				activatePowerUpDragon();
			}else if(type==48){
				activateSpiritualMonk();
			}else if(type==49){
				activateVortexPowerUp();
			}			
			// The activate methods clear this flag too; clearing it here covers types with no
			// matching branch.
			mGameEngine.activatePowerUp = false;
			mGameEngine.removeElement(this);
		}
		if(objType==7 && type!=43){ // powerups
			// Fires once the object's screen Y is below the top of the player (playerY minus
			// playerHeight). Type 53 unlocks a mode and leaves at once. Others start the special
			// effect only once and then return early every frame until activation.
			if((posY-mGameEngine.mCameraY)>(mGameEngine.playerY-Monk.playerHeight)){
				if(type==53){
					unLockNewMode();
					if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_COLLECTABLES, 1);
					mGameEngine.initSpecialEffectsPowerUpCollected(this);
					mGameEngine.removeElement(this);
				}else{
					if(!showSpecialEffect){
						showSpecialEffect = true;
						mGameEngine.initSpecialEffectsPowerUpCollected(this);
						prevX         = posX -mGameEngine.mCameraX;
						prevY         = posY - mGameEngine.mCameraY;
					}
					return nRet;
				}
			}
		}
		// time to activate the body of grey ninjas with grab weapon
		if(!collidedBody && type==39){
			// The body test uses the colX/colY offset with width and height, not the sprite's
			// collision box, and only while the player can be hurt.
			if(!mGameEngine.dontHurtPlayer){
				int player0_posX = (Monk.posX>>8)-mGameEngine.player.mPlayerAnimation[0].getWidth()/2;
				int player0_posY = (Monk.posY>>8)-mGameEngine.player.mPlayerAnimation[0].getHeight()/2;
				int player0_width = mGameEngine.player.mPlayerAnimation[0].getWidth();
				int player0_height = mGameEngine.player.mPlayerAnimation[0].getHeight();
				collidedBody   = rectangleCollision(player0_posX, player0_posY,player0_width,player0_height,(posX+colX),(posY+colY), width, height);			
				// Contact always switches to the body animation, but the slowdown and hit apply
				// only without a powerup.
				if(collidedBody && !mGameEngine.playerHavingPowerUp()){
					reducePlayerSpeed();
					doPlayerCollided();
				}
			}
		}
		// After body contact, obj2 plays once and the object is removed. The early return skips
		// all player handling.
		if(type==39 && collidedBody){
			doAnimLogicUpdate(nTimeChange,2); // time to update "second part".
			if(obj2.isFinishedAnimation()){
				removeObject();
			}
			return nRet;
		}		
		// Lets check collided happen..
		if(collided){
			// With a powerup the object is removed and an effect spawned, but the branches below
			// still run in this same call.
			if(mGameEngine.playerHavingPowerUp()){// monk is in powerup and touches object, let monk kill it.
				mGameEngine.initSpecialEffects(this);		
				removeObject();
			}
			// objTypes 13 and 11 keep animating obj and end the frame here. objType 15 animates
			// and then falls through to the player handling.
			if(objType==13 || objType==11){
				doAnimLogicUpdate(nTimeChange,1); 
				return nRet;
			}else if(objType==15){
				doAnimLogicUpdate(nTimeChange,1);
			}else{
				// These objTypes play obj2 once and are then removed.
				if(objType==12||objType==14||objType==3||objType==0||objType==16){
					doAnimLogicUpdate(nTimeChange,2); // time to update "second part"
					if(obj2.isFinishedAnimation()){
						removeObject();
					}
					return nRet;
				}else if(objType==10){
					// objType 10 plays obj2 once, then stops updating it and rests it on frame 0.
					// It is never removed here.
					if(!stopUpdating) doAnimLogicUpdate(nTimeChange,2); // time to update "second part"
					if(obj2.isFinishedAnimation()){
						// This object animates only once.
						stopUpdating = true;
						obj2.setAnimationFrame(0);	
					}
					return nRet;
				}else if(objType==2||objType==9){
					// objTypes 2 and 9 also spawn the engine's effect before removal.
					doAnimLogicUpdate(nTimeChange,2); // time to update "second part"
					if(obj2.isFinishedAnimation()){
						mGameEngine.initSpecialEffects(this);
						removeObject();
					}
					return nRet;
				}
			}
		}else{
			// Before any hit, these objTypes animate obj.
			if(objType==12||objType==14||objType==3||objType==0||objType==16){
				doAnimLogicUpdate(nTimeChange,1); // time to update "first part"
			}
		}
		// Checkcollision and adjust it's animation data accordingly
		if(!collided)collided         = checkCollisionWithPlayer();
		if(collided && mGameEngine.playerHavingPowerUp()){
			// These are type values, not objType values. While powered up, only they give scrolls;
			// nothing hurts the player.
			if(type==14||type==15){
				addScrolls();
			}
			nRet          = -1;
		}else{// If collision happen handle collision
			// Two branches handle contact: one while Monk's pixel X is away from both starting
			// columns, the other while he stands on one. Their effects differ per objType; for
			// example, objType 9 gives bonus distance in the first but slows the player in the
			// second.
			if(collided && (Monk.posX>>8)!=Monk.initLeftPosX && (Monk.posX>>8)!=Monk.initRightPosX){
				if(objType==1){
					movePlayerToDeathState();
				}else{
					// Type 44 does not hurt the player. Type 46 also triggers the gong effect.
					if(objType==0||objType==16){
						if(type!=44){
							if(collided)
							doPlayerCollided();
							reducePlayerSpeed();
						}
						if(type==46){ // black gong
							activateGongEffect();
						}
						return nRet;
					}else if(objType==13){ // bird bombs
						if(type==47){
							// Type 47 uses the balance effect instead of a hit, still slowing the
							// player.
							activatePlayerBalance();
							reducePlayerSpeed();
						}else{
							if(collided)
							doPlayerCollided();
							reducePlayerSpeed();
						}						
						return nRet;
					}else{
						if(objType==9){				
							// objType 9 gives 10 bonus distance; objType 4 and type 40 give 5.
							// There is no return, so flow continues into the movement and
							// animation code below.
							addBonusDistance(10);
						}else if(objType==4){ // EnergyPan.
							addBonusDistance(5);
						}else if(type==40){ // green rolling Ball.
							addBonusDistance(5);						
						}else if(objType==12){ // bird eggs
							if(collided)
							doPlayerCollided();
							reducePlayerSpeed();
							return nRet;
						}else if(objType==3){ 
							// Only these objType 3 types give distance; other objType 3 contacts
							// here do nothing more.
							if(type==16 || type==5 || type==17 || type==27 || type==33){ // black spider on thread, no monitors...
								addBonusDistance(5);
							}
						}else if(objType==14){ // Scroll collected.
							addScrolls();
							return nRet;
						}else if(objType==7){ // PowerUps..
							mGameEngine.hideScrollCollectedHud = false;
								// Each activate method clears the engine's activatePowerUp, and
								// the object is removed afterwards.
								if(type==6){
									activateShield();				
								}else if(type==29){
									activatePowerUpBigBird();											
								}else if(type==30){ // Running shoe.
									activatePowerUpRunningShoe();											
								}else if(type==31){ // Bomb.
									activatePowerUpBomb();								
								}else if(type==35){ // Arcane.
									activatePowerUpArcane();											
								}else if(type==38){
									activatePowerUpRush();
								}else if(type==42){ // Converter
									activatePowerUpConverter();
								}else if(type==51){ // Super Monk
									activatePowerUpSuperMonk();
								}else if(type==50){
									activatePowerUpDragon();	
								}else if(type==43){ // scroll attractor
									activatePowerUpScrollAttractor();	
								}else if(type==48){
									activateSpiritualMonk();
								}else if(type==49){
									activateVortexPowerUp();
								}else if(type==53){
									unLockNewMode();
									mGameEngine.initSpecialEffectsPowerUpCollected(this);
									mGameEngine.removeElement(this);
								}
								
								mGameEngine.removeElement(this);								
						}else if(objType==10){ // hit head on waterpipe.
							// Pushes the player away from his side by
							// PLAYER_JUMP_SPEED*nTimeChange in fixed point. For example, a speed
							// of 256 over 20 ms moves him 5120 units, which is 20 pixels.
							Monk.mPushPlayer = true;
							if(Monk.playerIsOnLeft){
								Monk.posX        += Tuner.PLAYER_JUMP_SPEED*nTimeChange;
							}else Monk.posX      -= Tuner.PLAYER_JUMP_SPEED*nTimeChange;
							doPlayerCollided();
							reducePlayerSpeed();
							return 200;
						}else if(objType==11){
							// Type 39 grabs the player; the other listed types hit and slow him.
							// Type 18 kills the player instead.
							if(type==11 || type==22 || type==28 || type==20 || type==39){ // green ninja slash, blue sword/gun
								if(type==39){
									activePlayerGrab();
								}else{
									if(collided)
									doPlayerCollided();
									reducePlayerSpeed();
								}								
								return nRet;
							}else if(type==18){ // callback floor slot
								movePlayerToDeathState();
							}
						}// objType==11
					}
				}// objType==1
			}else if(collided && ((Monk.posX>>8)==Monk.initLeftPosX || (Monk.posX>>8)==Monk.initRightPosX)){
				// Same push and 200 result as the other branch.
				if(objType==10){ // hit head on waterpipe.
					Monk.mPushPlayer = true;
					if(Monk.playerIsOnLeft){
						Monk.posX        += Tuner.PLAYER_JUMP_SPEED*nTimeChange;
					}else Monk.posX      -= Tuner.PLAYER_JUMP_SPEED*nTimeChange;
					doPlayerCollided();
					reducePlayerSpeed();
					return 200;
				}
				// In this branch every contact except scrolls and powerups also counts as a hit.
				if(objType!=14 && objType!=7){
					doPlayerCollided();
				}
				if(objType==1){
					movePlayerToDeathState();
				}else if(objType==13){
					if(type==47){
						activatePlayerBalance();
						reducePlayerSpeed();
					}else{
						reducePlayerSpeed();
					}									
					return nRet;
				}else if(objType==12 || objType==3){
					reducePlayerSpeed();
					return nRet;
				}else if(objType==14){ // Scroll collected.
					addScrolls();
					return nRet;
				}else if(objType==7){
					mGameEngine.hideScrollCollectedHud = false;
					//  powerups.. 
						if(type==6){
							activateShield();				
						}else if(type==29){
							activatePowerUpBigBird();											
						}else if(type==30){ // Running shoe.
							activatePowerUpRunningShoe();											
						}else if(type==31){ // Bomb.
							activatePowerUpBomb();								
						}else if(type==35){ // Arcane.
							activatePowerUpArcane();											
						}else if(type==38){
							activatePowerUpRush();
						}else if(type==42){ // Converter
							activatePowerUpConverter();
						}else if(type==51){ // Super Monk
							activatePowerUpSuperMonk();
						}else if(type==50){ // Dragon Power
							activatePowerUpDragon();
						}else if(type==43){ // scroll attractor				
							activatePowerUpScrollAttractor();
						}else if(type==48){ // Spiritual Monk
							activateSpiritualMonk();
						}else if(type==49){// vortex Monk
							activateVortexPowerUp();
						}
						mGameEngine.removeElement(this);							
				}else if(objType==0 || objType==16){
					reducePlayerSpeed();
					if(type==46){ // black gong
						activateGongEffect();
					}
					return nRet;
				}else if(objType==9 || objType==15){
					reducePlayerSpeed();
					mGameEngine.initSpecialEffects(this);
					removeObject();
				}else if(objType==2){
					reducePlayerSpeed();
					return nRet;
				}else if(objType==11){
					if(type==11 || type==22 || type==28 || type==20 || type==39){ // green ninja slash, blue sword/gun,gray ninja with grab weapon
						if(type==39){
							activePlayerGrab();
						}else{
							doPlayerCollided();
							reducePlayerSpeed();
						}								
						return nRet;
					}else if(type==18){ // callback floor slot
						movePlayerToDeathState();
					}
				}// objType==11
			}else{
				// no collision, just keep moving the object.
				updateMovingObjects(nTimeChange);
			}
			if(objType==11){ // grey ninjas
				// Falls back to the viewport height if the distance call throws. The distance is
				// taken between Monk's pixel position and this object's posX/posY.
				int distance = mGameEngine.mViewPortHeight;	
				try{
					distance = mGameEngine.getDistanceBetweenObjects(Monk.posX>>8, Monk.posY>>8, posX, posY);
				}catch(Exception ex){}			
				// Types 20 and 39 keep 200 but may attack only when the tests below allow it.
				// Other types may always attack within a third of the viewport, for example 106
				// pixels when the viewport is 320 high.
				int triggerDistance = 200;
				boolean mayAttack=false;
				if(type!=20 && type!=39){
					triggerDistance = mGameEngine.mViewPortHeight/3;
					mayAttack = true;
				}
				if(type==20 || type==39){
					if(mGameEngine.player.getPlayerState()==Monk.PLAYER_STATE_CRAWLING){
						// Attack is allowed only while the player crawls and the ninja is above
						// the top of his sprite on screen. It must also face his side: direction 0
						// with the player on the left, or 1 with the player on the right.
						if((posY-mGameEngine.mCameraY)< (Monk.posY>>8)-mGameEngine.mCameraY-mGameEngine.player.mPlayerAnimation[0].getHeight()/2){
							if(direction==0){
								if(Monk.playerIsOnLeft){
									mayAttack=true;
								}
							}
							if(direction==1){
								if(Monk.playerIsOnRight){
									mayAttack=true;
								}
							}
						}
					}
					if(doCompleteCycle){
						mayAttack=true;
					}
				}
				// Without an attack, type 28 plays its idle animation on obj2 and others rest on
				// frame 0. Once an attack starts, doCompleteCycle keeps it going regardless of
				// distance.
				if((distance>triggerDistance && !doCompleteCycle) || mayAttack==false){
					if(type==28){ // Grey ninja idle anim.
						drawIdleAnm = true; // Start idle animation..
						doAnimLogicUpdate(nTimeChange,2);
					}else{
						obj.setAnimationFrame(0);
					}
				}else{
					drawIdleAnm    = false;
					doCompleteCycle       = true;
					// Grey ninja Grab weapon...
					if(type==20 || type==39){
						// First check whether monk is near by..
						if((posY-mGameEngine.mCameraY)< (Monk.posY>>8)-mGameEngine.mCameraY-mGameEngine.player.mPlayerAnimation[0].getHeight()/2){
							// Grab types animate only while still above the player and not yet
							// spent, otherwise they hold frame 0.
							if(!dontAnimate)doAnimLogicUpdate(nTimeChange,1);
						}else{
							obj.setAnimationFrame(0);
						}
					}else{
						doAnimLogicUpdate(nTimeChange,1);
					}												
					// At the end of the attack, grab types are spent for good through dontAnimate.
					// Every type can then start a new cycle.
					if(obj.isFinishedAnimation()){
						// Only Grey ninja with grab weapon will launch a grab weapon.
						if(type==20 || type==39){
							dontAnimate    = true;
							obj.setAnimationFrame(0);
						}
						doCompleteCycle       = false;
					}
				}
			} else{
				// All non-ninja objects that reach here animate obj each frame.
				doAnimLogicUpdate(nTimeChange,1); // time to update "first part"
			}
			// While arcane runs together with the dragon effect the flag is left as it is.
			if(mGameEngine.mActiveArcane){
				// The flag becomes true for objType 1 or type 18 and false otherwise. Each object
				// reaching this line overwrites it, so the last one updated decides its value.
				if(!mGameEngine.mActiveDragonSpecialEffect)mGameEngine.dontGenerateMovingObject = objType==1||type==18;
			}
			else mGameEngine.dontGenerateMovingObject = objType==1||type==18;
		}
		return nRet;
	}
	
	public void moveFireParticles(int nTimeChange){
		// Moves 5 pixels per call in the direction of mRollBallIncre, whatever the elapsed time.
		posX    += mRollBallIncre*5;
	}
	
	//
	public void movePlayerToDeathState(){
		// Same guard as doPlayerCollided. It sets game over, cancels any grab, switches Monk to
		// the death state and freezes object animation.
		if(!mGameEngine.playerHavingPowerUp() || !collidedHappen){
			mGameEngine.mGameOver = true;
			mGameEngine.mActiveGrabPlayer = false;
			mGameEngine.pushPlayerDown = true;
			if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_DEATH_1,1);
			mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_DEATH);
			mGameEngine.gameTimer=0;
			mGameEngine.dontAnimateObjects=true;
		}
	}
	
	//
	public void moveRollingBall(int nTimeChange){
		// Only the default case exists, so every stage moves balls the same way.
		switch(mGameEngine.stage){
			default:
				if(type==40){// Green Ball bounces between the side walls
    					// Steps are in fixed point. For example, nTimeChange 33 halves to 16,
    					// giving 80*16 = 1280 units, which is 5 pixels. The direction reverses
    					// when the pixel X leaves the band between the left wall block and
    					// screenWidth minus the wall block and the ball width.
    					posX    += mRollBallIncre*80*(nTimeChange/2);
					if(posX>>8<mGameEngine.mBackGndBlockWidth || posX>>8>screenWidth-mGameEngine.mBackGndBlockWidth-width){
						mRollBallIncre = -mRollBallIncre;
					}
				}else{
					// Other balls move 80 fixed-point units per millisecond and never reverse. For
					// example, 33 ms gives 2640 units, about 10 pixels.
					posX    += mRollBallIncre*80*nTimeChange;
				}
				break;
		}
	} // END_FUNC

	public void moveRollingBallVertically(int nTimeChange){ // black Ball
    	// Moves down half of nTimeChange in pixels with integer division. For example, 33 ms gives
    	// 16 pixels, and 1 ms gives none.
    	posY    += (nTimeChange/2);
	}	
	
	public void moveSpider(int nTimeChange){
		// Moves up 2 pixels per call, independent of elapsed time.
		posY    -= 2;
	}
	
	public void moveSquirel(int nTimeChange){
		posY    -= 2;
	}	
	
	public void playMidBlastEffect(){
	}

	public void raiseChasingFire(){
		// If the chasing fire is hidden, it is shown again with damage reset to 80. Otherwise
		// damage drops by the value that Tuner.mFireNegativeValues holds at index type, so type
		// must be a valid index.
		if(mGameEngine.dontDrawFire){
			mGameEngine.dontDrawFire=false;			
			mGameEngine.dummyEnvRonY = mGameEngine.mViewPortHeight;
			mGameEngine.playerDamage     = 80;
		}else{
			int tempPlayerDamage         = mGameEngine.playerDamage;
			mGameEngine.playerDamage     -= Tuner.mFireNegativeValues[type];
			// A single drop from 20 or more to 0 or below, while panic is not yet active, is
			// clamped. For example, 20 - 25 = -5 becomes 10, panic mode is set and 10 is stored as
			// the earlier damage.
			if(!mGameEngine.movePanicCloseToPC && mGameEngine.playerDamage<=0 && tempPlayerDamage>=20){
				mGameEngine.playerDamage     = 10;
				mGameEngine.movePanicCloseToPC  = true;
				mGameEngine.mEarlierDamage    = mGameEngine.playerDamage;
			}
		}
	}

	//
	public void reducePlayerSpeed(){
		// Same guard as doPlayerCollided. Speed is capped to 40 only when higher, but the fire is
		// advanced on every hit.
		if(!mGameEngine.playerHavingPowerUp() || !collidedHappen){			
	    	if(Monk.mPlayerSpeed>40){ // 40 is running speed, decrease player speed  only if he is running
	    		// Monk slows down..play that sound
	    		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SFX_HURT_1,1);
				Monk.mPlayerSpeed = 40;
			}
			raiseChasingFire();
		}
	}

	public void removeObject(){
		mGameEngine.removeElement(this);
	}
	
	//
	public void removeScrollAtractor(){
		// Only acts while the attractor is active. It restores speed 120 and clears the hurt flag,
		// which is why each activate method calls it before setting its own speed.
		if(mGameEngine.mActiveScrollAttractor){
	    	Monk.scrollAttractorTimer    = 0;
	    	Monk.mPlayerSpeed	         = 120;
	    	mGameEngine.mActiveScrollAttractor = false;
	    	Monk.playerCollided	= false;
		}
	}
	//
	public void setPositionX(int newX){
		// orgPosX always keeps pixels. For objType 2, posX becomes fixed point, so 100 is stored
		// as 25600. objType must already be set, as the constructors do.
		posX        = newX;
		orgPosX     = newX;
		if(objType==2){ // Rolling Balls use 8-bit fixed point.
			posX    = posX<<8;
		}	
	}
	
	//
	public void setPositionY(int newY){
		posY = newY;
	}	
	
	//
	public void updateMovingObjects(int nTimeChange){
		// Only objTypes 2, 4, 3 and objType 9 with type 8 or 10 move. Every other object stays
		// where it was placed.
		if(objType==2)
		moveRollingBall(nTimeChange);
		else {if(objType==4)
			moveFireParticles(nTimeChange);
			else if(objType==3) 	
				moveRollingBallVertically(nTimeChange);// Black ball 
				else{
					if(objType==9 && type==8) 	
						moveSquirel(nTimeChange);
					else if(objType==9 && type==10) 	
							moveSpider(nTimeChange);// spider..
				}
		}
	}

	//
	public void activatePowerUpRunningShoe(){
		// Clearing the attractor first matters because it writes speed 120, which the 400 below
		// then overrides.
		removeScrollAtractor();
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
    	mGameEngine.player.mPlayerSpeed	         = 400;
    	mGameEngine.mActiveRunningShoe           = true;
    	mGameEngine.player.runningShoeTimer 	 = 0;
    	mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_SPEED);
    	// The fire is hidden and the current damage is saved in mEarlierDamage while the powerup
    	// runs.
    	mGameEngine.dontDrawFire = true;
       	mGameEngine.mEarlierDamage	  = mGameEngine.playerDamage;
       	mGameEngine.player.movePlayerUp = true;
    	mGameEngine.activatePowerUp = false;
	}
	
	/**
	 * Bird is flying close by.
	 */
	public void activatePowerUpBigBird(){
		// remove the scroll gravity powerup if any.
		removeScrollAtractor();			
		// place player on available side..
		if((Monk.posX>>8)-mGameEngine.mCameraX<screenWidth/2){
			Monk.playerIsOnLeft = true;
			Monk.playerIsOnRight = false;
		}else{
			Monk.playerIsOnRight = true;
			Monk.playerIsOnLeft = false;
		}				
		
		// play the sound effect.
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		
		// activate the powerup time.
    	mGameEngine.player.mPlayerSpeed	         = 400;
    	// Turns on the big bird powerup and restarts its timer in Monk.
    	mGameEngine.mActiveBigBird	             = true;
    	mGameEngine.player.bigBirdTimer	         = 0;
    	
    	mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_FLYING);
    	mGameEngine.dontDrawFire = true;       
       	mGameEngine.mEarlierDamage	  = mGameEngine.playerDamage;
       	mGameEngine.player.movePlayerUp = true; // time to activate soaring action
    	mGameEngine.activatePowerUp = false;
	}
	
	//
	public void activatePowerUpBomb(){
		removeScrollAtractor();
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		// Turns on the bomb powerup and restarts its timer in Monk.
		mGameEngine.mActiveBomb	         = true;
    	mGameEngine.player.mPlayerSpeed	= 120;
    	mGameEngine.player.bombTimer	= 0;
    	// The player is sent along the side he is currently on.
    	if(mGameEngine.player.playerIsOnRight){
    		mGameEngine.player.moveRightSide = true;
    		mGameEngine.player.moveLeftSide = false;
    	}else{
    		mGameEngine.player.moveRightSide = false;
    		mGameEngine.player.moveLeftSide = true;
    	}
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_BOMB);
		mGameEngine.dontDrawFire = true;
       	mGameEngine.mEarlierDamage	  = mGameEngine.playerDamage;
       	mGameEngine.player.movePlayerUp = true;
    	mGameEngine.activatePowerUp = false;
	}	

	//
	public void activatePowerUpArcane(){
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		removeScrollAtractor();
		// Damage below 10 is raised to 20, so 5 becomes 20 while 15 stays 15.
		if(mGameEngine.playerDamage<10)mGameEngine.playerDamage  = 20;	
    	mGameEngine.player.mPlayerSpeed	= 120;
    	mGameEngine.mActiveArcane	    = true;
    	mGameEngine.player.arcaneTimer	= 0;
    	mGameEngine.activatePowerUp = false;
	}	

	public void activatePowerUpRush(){
		removeScrollAtractor();
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		// Turns on the rush powerup and flags the player to disappear for it.
		mGameEngine.mActiveRush          = true;
		mGameEngine.player.rushDisappear = true;
		// The player snaps to the starting X of the half of the viewport he is in, using the
		// viewport width rather than screenWidth.
		if(((Monk.posX>>8)-mGameEngine.mCameraX)<(mGameEngine.mViewPortWidth/2)){
			mGameEngine.player.playerIsOnLeft = true;
			mGameEngine.player.playerIsOnRight = false;
			Monk.posX     = mGameEngine.player.initLeftPosX<<8;
		}else{
			mGameEngine.player.playerIsOnLeft = false;
			mGameEngine.player.playerIsOnRight = true;
			Monk.posX     = mGameEngine.player.initRightPosX<<8;
		}
		
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_RUSH);
    	mGameEngine.activatePowerUp = false;
	}

	
	public void activatePowerUpConverter(){
		removeScrollAtractor();
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
    	// Resets the conversion count and the converter timer.
    	mGameEngine.countOfConvertToScroll    = 0;
    	mGameEngine.mActiveConverter	         = true;
    	mGameEngine.player.convertorTimer	=  0;
    	mGameEngine.activatePowerUp = false;
	}
	
	public void activatePowerUpSuperMonk(){
		removeScrollAtractor();
    	if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		// Same side snapping as rush, before entering the super monk state at speed 400.
		if((Monk.posX>>8)-mGameEngine.mCameraX<mGameEngine.mViewPortWidth/2){
			mGameEngine.player.playerIsOnLeft = true;
			mGameEngine.player.playerIsOnRight = false;
			Monk.posX     = mGameEngine.player.initLeftPosX<<8;
		}else{
			mGameEngine.player.playerIsOnLeft = false;
			mGameEngine.player.playerIsOnRight = true;
			Monk.posX     = mGameEngine.player.initRightPosX<<8;
		}
		mGameEngine.dontDrawFire = true;
       	mGameEngine.mEarlierDamage	  = mGameEngine.playerDamage;        	
    	mGameEngine.mActiveSuperMonk  = true;    	
    	mGameEngine.player.superMonkCount	= 0;
    	mGameEngine.player.movePlayerUp = true;  // Help move player up.
    	mGameEngine.player.mPlayerSpeed	= 400;
    	mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_SUPER_MONK);
    	mGameEngine.activatePowerUp = false;
	}
	
	public void activatePowerUpDragon(){
		// Runs only once per object. It asks the engine to init moving objects with 10, starts the
		// dragon effect and removes this object.
		if(!activatedDragon){
			Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
			removeScrollAtractor();
			mGameEngine.initMovingObjects(10);
			mGameEngine.mActiveDragonSpecialEffect = true;
	    	mGameEngine.activatePowerUp = false;
	    	activatedDragon = true;
	    	removeObject();
		}
	}		
	
	/**
	 * The spiritual monk lifts the player in the booster state; the camera and Monk's
	 * spiritualTimer run its phases, the first 300 ms standing still.
	 */
	public void activateSpiritualMonk(){
		removeScrollAtractor();
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		mGameEngine.mActiveSpiritual	 = true;
		mGameEngine.player.spiritualTimer = 0;
		// Speed 0 holds the player still at the start of the booster state.
		mGameEngine.player.mPlayerSpeed	= 0;
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_BOOSTER);
		mGameEngine.dontDrawFire = true;
		mGameEngine.mEarlierDamage	  = mGameEngine.playerDamage;
		mGameEngine.player.movePlayerUp = true;
		mGameEngine.activatePowerUp = false;
	}

	//
	public void activatePowerUpScrollAttractor(){
    	// Does not call removeScrollAtractor, so an already active attractor just has its timer
    	// restarted.
    	if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
    	mGameEngine.mActiveScrollAttractor	 = true;
    	mGameEngine.player.scrollAttractorTimer = 0;
    	mGameEngine.activatePowerUp = false;
	}

	public void activateShield(){
		removeScrollAtractor();
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		// Same damage floor as activatePowerUpArcane before turning on the shield and restarting
		// its timer.
		if(mGameEngine.playerDamage<10)mGameEngine.playerDamage  = 20;
    	mGameEngine.player.mPlayerSpeed   = 120;
    	mGameEngine.mActiveSHEILD	    = true;
    	mGameEngine.player.SHEILDTimer 	   = 0;
		mGameEngine.activatePowerUp = false;
	}
	
	public void activateVortexPowerUp(){
		removeScrollAtractor();
		if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP,1);
		// Asks the engine to init moving objects with 13, then starts the vortex state and its
		// timer.
		mGameEngine.initMovingObjects(13);
		mGameEngine.mActiveVortex	    = true;
    	mGameEngine.player.vortexTimer  = 0;
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_VORTEX);
		mGameEngine.dontDrawFire = true;
       	mGameEngine.mEarlierDamage	  = mGameEngine.playerDamage;
		mGameEngine.activatePowerUp = false;
	}	
	
	public void activePlayerGrab(){
		// Unlike the powerups it plays no sound and leaves activatePowerUp alone. The player is
		// snapped to the starting X of his half of the screen.
		mGameEngine.mActiveGrabPlayer = true;
		if((Monk.posX>>8)-mGameEngine.mCameraX<screenWidth/2){
			Monk.posX     = mGameEngine.player.initLeftPosX<<8;
			mGameEngine.player.playerIsOnLeft = true;
			mGameEngine.player.playerIsOnRight = false;
		}else{
			Monk.posX     = mGameEngine.player.initRightPosX<<8;
			mGameEngine.player.playerIsOnRight = true;
			mGameEngine.player.playerIsOnLeft = false;			
		}		
		mGameEngine.player.movePlayerUp = true;
		// The target is this object's bottom edge on screen, and the speed reduction comes from
		// Tuner.mFireNegativeValues at index type.
		mGameEngine.playerTargetY      = (posY - mGameEngine.mCameraY)+height;
		mGameEngine.reduceSpeedAmount  = Tuner.mFireNegativeValues[type];
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_GRAB);
	}	
	public void activateGongEffect(){
		// Shakes the camera, stops the player at speed 0, snaps him to the starting X of his half
		// of the screen and sets him crawling.
		mGameEngine.shakeCamera                = true;
		mGameEngine.cameraShakeTimer           = 0;
		mGameEngine.player.stopTimer       = 0;
		mGameEngine.player.stopPlayer      = true;
		mGameEngine.player.mPlayerSpeed = 0;
		if(((Monk.posX>>8)-mGameEngine.mCameraX)<screenWidth/2){
			Monk.posX               = mGameEngine.player.initLeftPosX<<8;
			mGameEngine.player.playerIsOnLeft = true;
			mGameEngine.player.playerIsOnRight = false;
		}else{
			Monk.posX               = mGameEngine.player.initRightPosX<<8;
			mGameEngine.player.playerIsOnRight = true;
			mGameEngine.player.playerIsOnLeft = false;			
		}		
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_CRAWLING);				
	}
	
	public void activatePlayerBalance(){
		// playerY is lowered by a sixth of this object's screen Y while changeStatePlayer runs,
		// then restored by the same expression. For example, a screen Y of 120 shifts it by 20.
		mGameEngine.playerY          -= (posY - mGameEngine.mCameraY)/6;
		mGameEngine.player.brilTimer                = 0;
		mGameEngine.player.BrilPlayer               = true;
		mGameEngine.player.mPlayerSpeed             = 0;
		if(((Monk.posX>>8)-mGameEngine.mCameraX)<screenWidth/2){
			Monk.posX               = mGameEngine.player.initLeftPosX<<8;
			mGameEngine.player.playerIsOnLeft = true;
			mGameEngine.player.playerIsOnRight = false;
		}else{
			Monk.posX               = mGameEngine.player.initRightPosX<<8;
			mGameEngine.player.playerIsOnRight = true;
			mGameEngine.player.playerIsOnLeft = false;			
		}		
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_CRAWLING);				
		mGameEngine.playerY          += (posY - mGameEngine.mCameraY)/6;
	}		

	//
	public void unLockNewMode(){
			// Raises the unlock flags and restarts the timer for the unlock display.
			mGameEngine.newModeUnlocked         = true;
			mGameEngine.drawModeUnlock          = true;
			mGameEngine.unlockDisplayTimer      = 0;			
	}

	//
	public void addBonusDistance(int value2Add){
		// Shows the value at the object's screen position, using pixel X for objType 2, and adds
		// it to the run's bonus distance.
		mGameEngine.initNumberEffect((objType==2?posX>>8:posX)-mGameEngine.mCameraX,posY-mGameEngine.mCameraY,value2Add);
		mGameEngine.bonusDistance               += value2Add;
	}
	
	//
	public void addScrolls(){
    	if(!Game.REMOVE_SFX_SOUNDS)Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_COLLECTABLES,1);
		// Scrolls 1 to 5 each highlight the next HUD slot, so mHUDHighLightNum needs at least five
		// entries. The next scroll, with the count at 5, resets it to 0 and converts the collected
		// scrolls into a powerup.
		if(mGameEngine.mNoOfScrollAcheived<5){
			mGameEngine.totalScrollsCollected++;
	    	mGameEngine.mHUDHighLightNum[mGameEngine.mNoOfScrollAcheived].setAnimationFrame(0);
	    	mGameEngine.mNoOfScrollAcheived++;
	    }else{
	    	mGameEngine.mNoOfScrollAcheived = 0;
	    	mGameEngine.totalScrollsCollected++;
	    	// 5 scrolls collected, convert them to a powerup.
	    	mGameEngine.removeScrolls(this);
	    	mGameEngine.convertHudScrollToPowerUp();
	    	mGameEngine.removeElement(this);
	    }// mNoOfScrollAcheived=5
	}
	
	public final static boolean rectangleCollision(int rectA_PosX, int rectA_PosY, int rectA_Width,
            int rectA_Height, int rectB_PosX,int rectB_PosY, int rectB_Width,
            int rectB_Height)
	{
		// Uses strict overlap, so rectangles that only touch do not collide. For example, A at x 0
		// with width 10 and B at x 10 fails, since 10 > 10 is false. A zero width or height never
		// collides.
		return((rectA_PosY + rectA_Height) > rectB_PosY) && (rectA_PosY < (rectB_PosY + rectB_Height))
	      && ((rectA_PosX + rectA_Width) > rectB_PosX) && (rectA_PosX < (rectB_PosX + rectB_Width));
	}
}
