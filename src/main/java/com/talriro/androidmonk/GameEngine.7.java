package com.talriro.androidmonk;

import java.util.Vector;

/**
 * Game engine. Among others it places chinese lanterns, ropes, plants,
 * spikes, lightning, debris, frogs, banners and hurdles into the play field.
 */
public class GameEngine
{
  // Obstacles and other objects placed in the play field.
  public static Vector hurdleObjectVector = new Vector();

  public static int stage;
  
	/**
	 * 0 puts most obstacles on the left wall and any other value on the right.
	 */
	int obstacleDirection;
  public int mCameraY;
  // ViewPort width
  public static int mViewPortWidth;

  /* Chinese Rope Related Variables */
  Animation mChineseRope;
  
	// Width of left side wall
  public static int mActualLeftWallWidth;
  // Width of right side wall
  public static int mActualRightWallWidth;
  // width of BackGndBlock for current device
  public static int mBackGndBlockWidth;
  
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
  
  Animation[] mChinesePlant = new Animation[2];
  
  Animation[] mFireSprout = new Animation[2];
  Animation[] mlightning = new Animation[2];
  Animation[] mEarthSpike = new Animation[2];
  /* Falling Debris Animations */
  Animation[] mFallingDebris = new Animation[8];
  
  /* Banners */
  Animation mHighScoreBanner;
  
  /* Chinese Lantern Related Variables */
  Animation[] mChineseLantern = new Animation[2];
  
  /**
   * These four fields keep the collision box of the most recent hurdle from initHurdlesObstacles,
   * and initFrog reads them later, so the order of the two calls changes the frog's box.
   */
  private int mCollectableCollBoxX;
  private int mCollectableCollBoxY;
  private int mCollectableCollBoxWidth;
  private int mCollectableCollBoxHeight;
  
  public void initChineseLatern(int yPos)
  {
  	if(!Game.REMOVE_OBSTACLE_LANTERN)
  	{
	  	SpriteObject spriteObjects[] = new SpriteObject[2];
	  	spriteObjects[0] = new SpriteObject(mChineseLantern[0]);
	  	spriteObjects[1] = new SpriteObject(mChineseLantern[1]);
	  	
	  	int waitX = spriteObjects[0].getCollisionBox(0).getWidth(); 
	  	int waitY = spriteObjects[0].getCollisionBox(0).getHeight();
	  	
	  	GameObjects GO;
	  	// For the lantern, direction 0 puts it against the right wall and passes 1, so the ninth
	  	// argument follows the side actually used, as in the other initializers.
	  	if(obstacleDirection == 0)
			{
	  		// Create Chinese Lantern Game Object with first frame
				GO = new GameObjects(2, 
						  40, 
						  spriteObjects[0], spriteObjects[1], 
						  0, 0, 
						  waitX, waitY,
						  1, this, 0);
				hurdleObjectVector.addElement(GO);
	  		GO.setPositionX(mViewPortWidth - waitX - mBackGndBlockWidth);
			}
	  	else
			{
	  		// Create Chinese Lantern Game Object with first frame
		  	GO = new GameObjects(2, 
		    										40, 
		    										spriteObjects[0], spriteObjects[1], 
		    										0, 0, 
		    										waitX, waitY,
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
  		// With lanterns removed, a frame-0 hurdle takes the slot, on the side set by
  		// obstacleDirection.
  		initHurdlesObstacles(false, yPos, 0);
  	}
  }
  
  public void  initChineseLaternRope(int yPos)
  {
  	SpriteObject spriteObjects = new SpriteObject(mChineseRope);
  	int waitX = 0;
  	int waitY = 0;
  	
  	rand(3, 100);
  	
  	GameObjects GO;
  	GO = new GameObjects(18, 
  			                 41, 
  			                 spriteObjects, spriteObjects, 
  			                 0, 0, 
  			                 waitX, waitY,
  			                 1, this, 0);
  	hurdleObjectVector.addElement(GO);
  	GO.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth);
  	GO.setPositionY(yPos);
  	
  }

  public void initChinesePlant(int yPos)
  {
  	SpriteObject spriteObjects[] = new SpriteObject[2];
  	spriteObjects[0] = new SpriteObject(mChinesePlant[0]);
  	spriteObjects[1] = new SpriteObject(mChinesePlant[1]);
  	
  	int waitLeftX = spriteObjects[0].getCollisionBox(0).getWidth();
  	int waitLeftY = spriteObjects[0].getCollisionBox(0).getHeight();
  	
  	int waitRightX = spriteObjects[1].getCollisionBox(0).getWidth();
  	int waitRightY = spriteObjects[1].getCollisionBox(0).getHeight();
  	
  	GameObjects GO;
  	if(obstacleDirection == 0)
		{
    	GO = new GameObjects(11, 
    			  								 20, 
    			                   spriteObjects[0], spriteObjects[0],
    			                   0, 0, 
    			                   waitLeftX, waitLeftY,
    			                   0, this, 0);
  		hurdleObjectVector.addElement(GO);
    	GO.setPositionX(0);
		}
  	else
		{
    	// Right-side objects pass their collision box X as the offset; left-side ones pass 0.
    	GO = new GameObjects(11, 
    			  20, 
    			  spriteObjects[1], spriteObjects[1],
    			  spriteObjects[1].getCollisionBox(0).getX(), 0, 
    			  waitRightX, waitRightY,
    			  1, this, 0);
  		hurdleObjectVector.addElement(GO);

  		// TODO: take care of diff in width of right side plant
    	GO.setPositionX(mViewPortWidth - (mBackGndBlockWidth/6));
		}
  	
  	GO.setPositionY(yPos);
  }
  
  public void initCommonObstacle(boolean mLeftWall, int yPos)
  {
    int rand = rand(1, 4);

    // A draw outside 1..3 places no obstacle.
    switch(rand)
    {
    	case 1:
    	{
    		// Game mode 2 swaps frame 0 for frame 2.
    		if(Game.mGameMode == 2)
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
  
  public void initEarthSpike(int yPos)
  {
  	SpriteObject spriteObjects[] = new SpriteObject[2];
  	spriteObjects[0] = new SpriteObject(mEarthSpike[0]);
  	spriteObjects[1] = new SpriteObject(mEarthSpike[1]);
  	
  	int waitLeftX = spriteObjects[0].getCollisionBox(0).getWidth();
  	int waitLeftY = spriteObjects[0].getCollisionBox(0).getHeight();
  	
  	int waitRightX = spriteObjects[1].getCollisionBox(0).getWidth();
  	int waitRightY = spriteObjects[1].getCollisionBox(0).getHeight();
  	
  	GameObjects GO;
  	if(obstacleDirection == 0)
		{
  		GO = new GameObjects(11, 
		                         18, 
		                         spriteObjects[0], spriteObjects[0], 
		                         0, 0, 
		                         waitLeftX, waitLeftY,
		                         0, this, 0);
		  hurdleObjectVector.addElement(GO);
		  // Half of the left wall is taken off; with a block of 60 and a wall of 40, X is 40.
		  GO.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth/2);
		}
  	else
		{
  		GO = new GameObjects(11,
		                         18, 
		                         spriteObjects[1], spriteObjects[1], 
		                         spriteObjects[1].getCollisionBox(0).getX(), 0,
		                         waitRightX, waitRightY,
		                         1, this, 0);

		  hurdleObjectVector.addElement(GO);
		  // TODO: take care of diff in width of right side spike
		  GO.setPositionX(mViewPortWidth - mBackGndBlockWidth + mActualRightWallWidth/2);
		}
  	
  	GO.setPositionY(yPos);
  }
  
  public void  initFallingDebris(int yPos)
  {
  	if(!Game.REMOVE_FALLING_DEBRIS)
  	{
	  	SpriteObject spriteObjects[] = new SpriteObject[2];
	  	
	  	int area = 0; // 0 for left 1 for right
	  	
	  	int rand = rand(1, 99);
	  	// An even draw sets area 1, which below stage 5 puts the debris in the left half of the
	  	// view, and an odd one puts it in the right half.
	  	if(rand % 2 == 0)
	  		area = 1;
	  	
	  	int noOfFrames = 4;
	  	
	  	for(int i=0; i<noOfFrames; i++)
	  	{
	  		int indexSelected = rand(0, 3);
	  		int waitForYPos   = rand(0, 10);
	  		int randPixelY = rand(0, 30);
		  	GameObjects GO;

				// An index outside 0..3 keeps the sprites from the previous pass, or null on the
				// first one.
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
	
				// Half of the collision box is used, so a box 20 wide keeps X at least 10 from the
				// left edge.
				int waitX = spriteObjects[0].getCollisionBox(0).getWidth()/2; 
				int waitY = spriteObjects[0].getCollisionBox(0).getHeight()/2;
		  	
		  	GO = new GameObjects(3, 
		                         16, 
		                         spriteObjects[0], spriteObjects[1], 
		                         0, 0, 
		                         waitX, waitY, 
		                         this, 0, 0);
		  	hurdleObjectVector.addElement(GO);
		  	
		  	// From stage 5 on, debris may fall anywhere between the walls instead of in one half.
		  	if(stage < 5)
		  	{
		  		if(area != 0)
		  			GO.setPositionX(rand(waitX, mViewPortWidth/2) + waitForYPos);
		  		else
		  		{
		  			GO.setPositionX(rand(mViewPortWidth/2, mViewPortWidth-mBackGndBlockWidth-waitX) + waitForYPos);
		  		}
		  	}
		  	else
		  		GO.setPositionX(rand(waitX, mViewPortWidth-mBackGndBlockWidth-waitX) + waitForYPos);
		  		
		  	// Each of the four pieces starts up to 30 pixels above yPos, so they don't fall in a
		  	// line.
		  	GO.setPositionY(yPos - randPixelY);
	  	}
  	}

  }
  
  public void  initFireSprout(int yPos)
  {
  	SpriteObject spriteObjects[] = new SpriteObject[2];
  	spriteObjects[0] = new SpriteObject(mFireSprout[0]);
  	spriteObjects[1] = new SpriteObject(mFireSprout[1]);
  	
  	int waitLeftX = spriteObjects[0].getCollisionBox(0).getWidth();
  	int waitLeftY = spriteObjects[0].getCollisionBox(0).getHeight();
  	
  	int waitRightX = spriteObjects[1].getCollisionBox(0).getWidth();
  	int waitRightY = spriteObjects[1].getCollisionBox(0).getHeight();
  	
  	GameObjects GO;
  	if(obstacleDirection == 0)
		{
    	// Create Fire Sprout Game Object with first frame
			GO = new GameObjects(11, 
					                 11, 
					                 spriteObjects[0], spriteObjects[0], 
					                 0, 0, 
					                 waitLeftX, waitLeftY, 
			                  	 0, this, 0);
			hurdleObjectVector.addElement(GO);
			// With a block of 60 and a wall of 40, X is 60 - 40 + 10 = 30.
			GO.setPositionX(mBackGndBlockWidth - mActualLeftWallWidth + mActualLeftWallWidth/4);
		}
  	else
		{
    	// Create Fire Sprout Game Object with first frame
			GO = new GameObjects(11, 
					                 11, 
					                 spriteObjects[1], spriteObjects[1], 
					                 spriteObjects[1].getCollisionBox(0).getX(), 0, 
					                 waitRightX, waitRightY,
					                 1, this, 0);
			hurdleObjectVector.addElement(GO);
			// Integer math: a right wall of 40 gives 40*2/3 = 26, so with a view of 480 and block
			// 60, X is 446.
			GO.setPositionX(mViewPortWidth - mBackGndBlockWidth + mActualRightWallWidth*2/3);
		}
  	
  	GO.setPositionY(yPos);
  }
  
  public void  initLightning(int yPos)
  {
  	if(!Game.REMOVE_THUNDER_EFFECT)
  	{
	  	SpriteObject spriteObjects[] = new SpriteObject[2];
	  	spriteObjects[0] = new SpriteObject(mlightning[0]);
	  	spriteObjects[1] = new SpriteObject(mlightning[1]);
	  	
	  	int waitLeftX = spriteObjects[0].getCollisionBox(0).getWidth(); 
	  	int waitLeftY = spriteObjects[0].getCollisionBox(0).getHeight();
	  	
	  	int waitRightX = spriteObjects[1].getCollisionBox(0).getWidth();
	  	int waitRightY = spriteObjects[1].getCollisionBox(0).getHeight();
	  	
	  	GameObjects GO;
	  	if(obstacleDirection == 0)
			{
		  	GO = new GameObjects(15, 
						  23, 
						  spriteObjects[0], spriteObjects[0],
						  0, 0, 
						  waitLeftX, waitLeftY,
						  0, this, 0);
				hurdleObjectVector.addElement(GO);
		    GO.setPositionX(0);
			}
	  	else
			{
		  	GO = new GameObjects(15, 
						  23, 
						  spriteObjects[1], spriteObjects[1],
              0, 0, 
						  waitRightX, waitRightY,
						  1, this, 0);

				hurdleObjectVector.addElement(GO);
				// A third of the block from the right edge; with a view of 480 and block 60, X is
				// 460.
				GO.setPositionX(mViewPortWidth - mBackGndBlockWidth/3);
			}
	  	
	    GO.setPositionY(yPos);
  	}

  }

  public void  initHighScoreBanner(int yPos)
  {
  	SpriteObject spriteObjects = new SpriteObject(mHighScoreBanner);
  	
  	// The full sprite width is used here, not the collision box width.
  	int waitX = spriteObjects.getWidth();
  	int waitY = spriteObjects.getCollisionBox(0).getHeight();
  	
  	rand(3, 100);
  	
  	GameObjects GO;
  	GO = new GameObjects(18, 
  			                 52, 
  			                 spriteObjects, spriteObjects, 
  			                 0, 0, 
  			                 waitX, waitY,
  			                 1, this, 0);
  	hurdleObjectVector.addElement(GO);
  	GO.setPositionX(mActualLeftWallWidth);
  	// yPos is not used; the banner is placed at the camera's Y.
  	GO.setPositionY(mCameraY);
  	
  }
  
  public void initHurdlesObstacles(boolean mLeftWall, int yPos, int hurdleFrame)
  {
  	// Each hurdle array holds the left sprite at 0, the right sprite at 1 and a second frame at 2
  	// shared by both sides.
  	SpriteObject spriteObjects[] = new SpriteObject[3];
  	int waitX = 0;
  	int hurdleID = -1;
  	int subtypeID = 0;
  	int xOffset = mActualLeftWallWidth/2;
  	int rOffset = mActualRightWallWidth/2;

  	// Remapping before the switch means the flag check inside case 45 is only reached when pagodas
  	// are enabled.
  	if(hurdleFrame == 45 && Game.REMOVE_OBSTACLE_PAGODAS)
  		hurdleFrame = 46;
  	
  	// hurdleFrame must match one of these cases; any other value leaves spriteObjects[0] and [1]
  	// null, and the collision box read below throws NullPointerException.
  	switch(hurdleFrame)
  	{
  		case 12:
  		{
  			spriteObjects[0] = new SpriteObject(mHurdle_4[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_4[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_4[2]);
      	
      	waitX = spriteObjects[1].getWidth();
      	hurdleID = 12;
      	subtypeID = 13;
  		}
    		break;
  		case 2:
  		{
  			spriteObjects[0] = new SpriteObject(mHurdle_3[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_3[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_3[2]);
      	
      	waitX = spriteObjects[1].getWidth();
      	hurdleID = 2;
  		}
    		break;
  		case 1:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_2[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_2[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_2[2]);
      	
      	waitX = spriteObjects[1].getWidth();
      	hurdleID = 1;
      	subtypeID = 1;
  		}
  		break;
  		case 0:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_1[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_1[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_1[2]);
      	
      	waitX = spriteObjects[1].getWidth();
      	hurdleID = 0;
  		}
      break;
  		case 47:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_14[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_14[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_14[2]);
      	
      	waitX = spriteObjects[1].getWidth();
      	hurdleID = 47;
      	subtypeID = 13;
  		}
      break;
  		case 46:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_13[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_13[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_13[2]);
      	
      	waitX = spriteObjects[1].getWidth();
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
	      	
	      	waitX = spriteObjects[1].getWidth();
	      	hurdleID = 45;
    		}
  		}
      break;
  		case 19:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_5[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_5[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_5[2]);
      	
      	waitX = spriteObjects[1].getWidth();
      	hurdleID = 19;
      	// Using the full block width as offset puts the left copy at X 0 and the right copy at
      	// mViewPortWidth, the same spots frames 47 and 21 get.
      	xOffset = mBackGndBlockWidth;
      	rOffset = mBackGndBlockWidth;
  		}
      break;
  		case 32:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_10[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_10[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_10[2]);
      	
      	// Frames 32, 24, 25 and 26 leave waitX at 0, so their right-side object is built with a
      	// zero wait value.
      	hurdleID = 32;
      	subtypeID = 1;
  		}
      break;
  		case 21:
  		{
      	spriteObjects[0] = new SpriteObject(mHurdle_6[0]);
      	spriteObjects[1] = new SpriteObject(mHurdle_6[1]);
      	spriteObjects[2] = new SpriteObject(mHurdle_6[2]);
      	
      	waitX = spriteObjects[1].getWidth();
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
	  			                 this, waitX, 1);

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
	  	
	  	int waitX = spriteObjects[1].getWidth();
	  	
	  	GameObjects GO;
	  	if(side == 0)
			{
	  		// The frog reuses the collision box that initHurdlesObstacles stored last, not one
	  		// read from its own sprites, so it inherits the box of whichever hurdle was placed
	  		// before it, or all zeros if none was.
	  		GO = new GameObjects(0, 
	  		                   44, 
	  		                   spriteObjects[0], spriteObjects[2], 
	  		                   mCollectableCollBoxX, mCollectableCollBoxY, 
	  		                   mCollectableCollBoxWidth, mCollectableCollBoxHeight,
	  		                   this, 0, 0);
				// xOffset/2 is a quarter of the left wall; with a wall of 40 and a block of 60, X
				// is 50.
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
	    
		  // Unlike the other obstacles, yPos is taken relative to the camera, and the side comes
		  // from the parameter instead of obstacleDirection.
		  GO.setPositionY(mCameraY + yPos);
  	}
  	
  }


}
