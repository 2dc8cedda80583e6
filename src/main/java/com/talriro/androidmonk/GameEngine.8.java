package com.talriro.androidmonk;
import java.util.Vector;

/**
 * Builds obstacles, power ups and score effects and appends them to static vectors. Because the
 * vectors are static, every GameEngine instance shares them.
 */
public class GameEngine{
	
	public int mCameraX, mCameraY;
	public static int mViewPortWidth, mViewPortHeight;
	public static int mBackGndBlockWidth;
	
	static Monk player;
	
	/**
	 * Each java.util.Vector call is synchronized, but a sequence of calls is not atomic.
	 */
	public static Vector hurdleObjectVector = new Vector<>();
	public static Vector movingObjectVector = new Vector<>();
	public static Vector specialVector = new Vector<>();
	
	Animation scrollSprite[] = new Animation[2];
	Animation dragonScrollSprite[] = new Animation[2];
	Animation dragonSprite;
	Animation tornadoSprite;
	Animation [] playerVortexSprite = new Animation[2];
	Animation [] frogSprite = new Animation[5];
	Animation [] flockBirdSprite = new Animation[4];
	Animation [] vortexSprite = new Animation[3];
	Animation [] fireSprite = new Animation[3];
	Animation [] aligatorSprite = new Animation[2];
	Animation [] piranhaSprite = new Animation[5];
	Animation [] arcaneSprite = new Animation[2];
	Animation [] mPowerUpBirdBig = new Animation[2];
	Animation [] mPowerUpBomb = new Animation[2];
	Animation [] mPowerUpArcane = new Animation[2];
    public static boolean dontGenerateMovingObject;
    
    public static int dummyEnvRonY;
    public static int waterLevelStart;
    public static int playerY;
    
    public static int scrollPosX;
    public static int scrollPosY;
    public static int scrollType;
	
	public final int screenWidth = Toolkit.getScreenWidth();
	
	public void initMovingObjects(int key) {
		
		// arcane power up (4) and vortex (13) are created even when generation is switched off
		if(dontGenerateMovingObject== true && key!= 4 && key!= 13)
        {
        	return;
        }
		
		MovingObjects mMovingObjects = null;
        
        switch(key) {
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
			if (Monk.playerIsOnLeft)
			{
				// When the monk is on the left, the fire enters at the right edge of the screen
				// and aims at the left start position, minus the width of the monk's first
				// animation.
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
			int RR = mBackGndBlockWidth;
			// With a viewport width of 480, a block width of 40 and an alligator width of 60, this
			// calls rand(40, 380).
			x = rand(RR,mViewPortWidth-RR-aligatorWidth);
		
			// The alligator sits in the water, half of waterLevelStart below dummyEnvRonY.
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
			 // The last constructor argument gives the side the power up enters from: 0 for the
			 // left edge, 1 for the right edge minus one background block.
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
				// With the monk on the left, the piranha uses the right-facing frames 2 and 3 and
				// starts at the right block. Frame 4 is shared by both directions.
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
			
			// Only scroll type 14 builds an object here.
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
			}
			
			// The scroll position is used once and then reset, so the next scroll must have
			// scrollPosX and scrollPosY set again before this call.
			scrollPosX = 0;
			scrollPosY = 0;
			movingObjectVector.addElement(mMovingObjects);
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
				// The frog starts at the bottom of the viewport, on the side opposite the monk.
				// The fifth argument, 1 or 0, tells the two directions apart.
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
				// Frame 0 must be restored after the lookup, or the bird would start its animation
				// on frame 6.
				mSpriteObject[1].setAnimationFrame(6);
				collisionPosY = mSpriteObject[1].getCollisionBox(0).getY();
				mSpriteObject[1].setAnimationFrame(0);
				
				MovingObjects birdObject;
				// This test uses playerIsOnRight, unlike the other cases, which use
				// playerIsOnLeft.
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
				int tornadoHeight = tornado.getHeight();
				
				// For example, a 480 wide viewport and a 100 wide tornado put it at x 190,
				// entering from the bottom edge.
				int middle = (mViewPortWidth-tornadoWidth)/2;
				
				MovingObjects tornadoObject = new MovingObjects(middle, mViewPortHeight, tornado, 9, this);
				movingObjectVector.addElement(tornadoObject);
			}
		break;
		
		case 10: // dragon
		{
			Animation mDragonAnimation = dragonSprite;
			SpriteObject dragon = new SpriteObject(mDragonAnimation);
			
			// The frame is set first so that width and height come from frame 2.
			dragon.setAnimationFrame(2);
			
			int dragonWidth = dragon.getWidth();
			int dragonHeight =  dragon.getHeight();
			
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
			
			// >> 1 halves the gap, centring the scroll: (480 - 100) >> 1 = 190. If the sprite is
			// wider than the viewport, the shift rounds toward negative infinity, while / 2 rounds
			// toward zero.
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
			
			int vortexWidth = vortexObjects[0].getWidth();
			int vortexHeight =  vortexObjects[0].getHeight();
			
			MovingObjects vortexObject = new MovingObjects(vortexObjects[0],
					vortexObjects[1], vortexObjects[2],
					13, this);
			movingObjectVector.addElement(vortexObject);
		}
		break;
		
		case 14: // player caught in a vortex
		{
			// Set before the sprites are built, so the monk starts rising in the same call. Key 14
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
			// posX is fixed point with 8 fractional bits, so >> 8 gives pixels (posX 25600 is 100
			// px); subtracting mCameraX gives the screen x. This case compares against
			// screenWidth, while the arcane case compares against mViewPortWidth.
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
	 * The effect is appended to the shared specialVector and drawn with the other specials.
	 */
	public void initNumberEffect(int destinationX, int destinationY, int type)
	{
		specialEffect special = new specialEffect(type, destinationX, destinationY, this, 2); 
		specialVector.addElement(special);		
	}
	
	public void initPowerUpArcane(int posY)
	{
		if(Game.REMOVE_ARCANE_POWERUP == false){
			
			SpriteObject object = new SpriteObject();
			object = new SpriteObject(mPowerUpArcane);
			
			int collisionWidth = object.getCollisionBox(0).getWidth(); 
			int collisionHeight = object.getCollisionBox(0).getHeight(); 
					
			int chance = rand(3, 100);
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
		// The power up is centred horizontally in the viewport.
		groundObject.setPositionX((mViewPortWidth-collisionWidth) / 2);
			
			hurdleObjectVector.addElement(groundObject);
			// The Vector holds a reference to the object, so setting the position after adding it
			// still affects the stored object.
			groundObject.setPositionY(posY);
		}
	}
	
	public void initPowerUpBigBird(int posY)
	{
		SpriteObject object = new SpriteObject();
		object = new SpriteObject(mPowerUpBirdBig);
		
		int collisionWidth = object.getCollisionBox(0).getWidth(); 
		int collisionHeight = object.getCollisionBox(0).getHeight(); 
				
		int chance = rand(3, 100);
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
		SpriteObject object = new SpriteObject();
		object = new SpriteObject(mPowerUpBomb);
		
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
		// Adding the object before positioning it works because the Vector stores the same object,
		// not a copy.
		groundObject.setPositionX((mViewPortWidth-collisionWidth) / 2);
		groundObject.setPositionY(posY);
	}

}
