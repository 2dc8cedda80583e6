package com.talriro.androidmonk;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameEngine {
	public int mCameraX;
	public int mCameraY;
	public int mLevelWidth;
	public int mLevelHeight;
	public boolean shakeCamera;
	SpriteObject walls[]	=	new SpriteObject[4];
	SpriteObject breakingWalls[]	=	new SpriteObject[4];
	SpriteObject envrnEffects	=	null;
	public static int mBackGndBlockWidth;
	public static int mBackGndBlockHeight;
	public int cameraShakeTimer=0;
	int blinkTim=3000;
	public static boolean mGameOver;
	public static int mViewPortWidth, mViewPortHeight;
	public final int screenWidth = Toolkit.getScreenWidth();
	public final int screenHeight = Toolkit.getScreenHeight();
	
	public static Vector movingObjectVector=new Vector();
	public static int gameTimer=0;
	static Monk player;
	static int mStepsToPlayer;
	
	public static int mDupDeltaTime;
	public static boolean dontDrawFire;
	public static boolean dontHurtPlayer;
	
	SpriteObject leftBreakingObj=null;
	SpriteObject rightBreakingObj=null;
	public static boolean leftSideWallBreaking;
	public static boolean doLeftLogicUpdate;
	public static boolean doRightLogicUpdate;
	public static int leftBreakBlockY;
	public static int rightBreakBlockY;
	int rightCollisionCount;
	int LeftCollisionCount;
	Animation mExclamation;
	public static int distanceTravelled;
	public static boolean mActiveGrabPlayer;
	public static boolean isPanicNear;
	public static boolean mActiveSHEILD;
	public static boolean mActiveConverter;
	public static boolean mActiveArcade;
	public static boolean mActiveRush;
	public static boolean mActiveVortex;
	public static boolean mActiveDragonSpecialEffect;
	public ImageFont selectionImageFont;
	
	//environment effect position
	public static boolean drawMore;
	public static int dummyEnvRonY;
	public static int dummyenvY;
	public static int playerDamage;
	public static int playerY;
	public static boolean pushPlayerDown;
	public int envRonX;
	public int envRonY;
	public int initialEnvRonY;
	boolean dontDrawLeft;
	boolean dontDrawRight;
	
	//Earth
	
	boolean changeBlock;	
	SpriteObject mEarthWallBreaking;
	
	public static int riseTimer=0;
	
	public void drawBackGroundBlocks(Graphics g)
	{
		int level=mCameraY;
		// Snap the camera to a block boundary, then start one viewport plus one block lower. For
		// example, camera 250 with block 32 and viewport 320 gives 224+320+32=576. The loop then
		// walks upward a block at a time.
		level = level/mBackGndBlockHeight * mBackGndBlockHeight + mViewPortHeight + mBackGndBlockHeight;
		
		if(Game.mGameMode==2 || Game.mGameMode==1 || (Game.mGameMode==3 && Game.REMOVE_EARTH_BREAKING_EFFECT))
		{
            while(level >mCameraY-mViewPortHeight)
            {
            	// Only rows from one block above the screen to one block below the viewport are
            	// drawn.
            	if(level-mCameraY>-mBackGndBlockHeight && level-mCameraY<mViewPortHeight+mBackGndBlockHeight)
            	{
            		walls[0].draw(g,0,level-mCameraY);
            		walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
            	}
            	level-=mBackGndBlockHeight;
            }
		}else if(Game.mGameMode==0)
		{
            while(level >mCameraY-mViewPortHeight)
            {
            	if(level-mCameraY>-mBackGndBlockHeight && level-mCameraY<mViewPortHeight+mBackGndBlockHeight)
            	{
            		if(!Game.REDUCE_PLATFORM_TYPE_IN_WATER){
	            		// Outside reduced mode, every 7th row uses the left variant and every 11th
	            		// row uses the right variant.
	            		int j=(mLevelHeight-level)/mBackGndBlockHeight;
	            		if(j%7==0)
	            		{
	            			walls[2].draw(g,0,level-mCameraY);
	            		}else
	            		{
	            			walls[0].draw(g,0,level-mCameraY);
	            		}
	            		if(j%11==0)
	            		{
	            			walls[3].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
	            		}else
	            		{
	            			walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
	            		}
            		}else
            		{
                		walls[0].draw(g,0,level-mCameraY);
                		walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
                	}
            	}
            	level-=mBackGndBlockHeight;
            }
		}else
		{
			if(!Game.REMOVE_EARTH_BREAKING_EFFECT)
			{
			
			if(leftBreakingObj==null)
			{
				int randomvalue=1;
				if(Game.mGameMode == 3)
				{
					if(distanceTravelled>50)
					{
						randomvalue=rand(1,3);	
					}else
					{
						randomvalue=1;
					}
				}
					
				// Cases 2 and 3 are identical. Both choose the two-box variant, so any value other
				// than 1 means two collision boxes.
				switch(randomvalue)
				{
				case 1	:
					LeftCollisionCount=1;
					leftBreakingObj = breakingWalls[0];
					break;
				case 2	:
					LeftCollisionCount=2;
					leftBreakingObj = breakingWalls[2];
					break;
				case 3	:
					LeftCollisionCount=2;
					leftBreakingObj = breakingWalls[2];
					break;
				}
				doLeftLogicUpdate=true;
				// Restart the animation at frame 1 so each newly chosen object plays its break
				// from the start.
				leftBreakingObj.setAnimationFrame(1);
			}
				
			if(rightBreakingObj==null)
			{
				int randomvalue=1;
				if(Game.mGameMode == 3)
				{
					if(distanceTravelled>50)
					{	
						randomvalue=rand(1,3);	
					}else
					{
						randomvalue=1;
					}
				}
					
				switch(randomvalue)
				{
				case 1	:
					rightCollisionCount =1;
					rightBreakingObj = breakingWalls[1];
					break;
				case 2	:
					rightCollisionCount =2;
					rightBreakingObj = breakingWalls[3];
					break;
				case 3	:
					rightCollisionCount =2;
					rightBreakingObj = breakingWalls[3];
					break;
				}
				doRightLogicUpdate=true;
				rightBreakingObj.setAnimationFrame(1);
			}
			
			int borderSize=mBackGndBlockHeight;
			
			if(Game.mGameMode == 3)
			{
				// drawMore is set at the end of drawEnvironmentEffect, so this uses the previous
				// frame's value. While it is set, rows are drawn only down to the effect line.
				if(drawMore){
				borderSize=dummyEnvRonY;
				}else{
				borderSize=mViewPortHeight+mBackGndBlockHeight;
				}
			 }else{
				 borderSize=mViewPortHeight+mBackGndBlockHeight;
			 }
			leftSideWallBreaking=false;
			boolean collision=false;
				while(level >mCameraY-mViewPortHeight)	
				{
				
				if(level-mCameraY>-mBackGndBlockHeight && level-mCameraY<borderSize)
				{
					int j=(mLevelHeight-level)/mBackGndBlockHeight;
					
					{
					// Row index j counts blocks up from the level bottom. Rows with j%21==0 break
					// on the left and rows with j%19==0 break on the right. A row that is a
					// multiple of both (399) gets plain walls on both sides, yet it still sets
					// leftSideWallBreaking.
					if(j%21==0 || j%19==0){
						leftSideWallBreaking=true;
					}	
					
					// The warning shows only while the breaking row is still above the screen and
					// blinkTim exceeds 1000.
					if(j%21==0 && j%19!=0 && level-mCameraY<0){
						
						if (distanceTravelled > 50 && this.blinkTim > 1000){
							if(!Game.REMOVE_EXCLAMATION_ANIM) {
								mExclamation.doDraw(mBackGndBlockWidth*2, mExclamation.getHeight()*2, 0);
							} else {
								selectionImageFont.drawString(g, "!", mBackGndBlockWidth*2, selectionImageFont.getHeight()*2, 0);
							}
							
						}
		            }
					if(j%19==0 && j%21!=0 && level-mCameraY<0){
						if (distanceTravelled > 50 && (this.blinkTim > 1000)){
							if(!Game.REMOVE_EXCLAMATION_ANIM) {
								mExclamation.doDraw(mViewPortWidth-mBackGndBlockWidth*2, mExclamation.getHeight()*2, 0);
							} else {
								selectionImageFont.drawString(g, "!", mViewPortWidth-mBackGndBlockWidth*2, selectionImageFont.getHeight()*2, 0);
							}
							
						}
		            }
					}
					if(j%21==0 && 
						(!dontDrawLeft) && leftBreakingObj!=null && j%19!=0 && distanceTravelled>50)
					{
						
						leftBreakBlockY=(level-mCameraY);
						// The break animation advances only while the row is at least half on
						// screen and not yet finished. When it finishes, it rests on frame 0 and
						// stops updating.
						if(leftBreakBlockY>(-leftBreakingObj.getHeight()/2) && doLeftLogicUpdate && leftBreakBlockY<mViewPortHeight){
							
							if(!shakeCamera){
								if((leftBreakBlockY+mBackGndBlockHeight)>0){
									shakeCamera=true;
									cameraShakeTimer=0;
								}
							}
						leftBreakingObj.logicUpdate(mDupDeltaTime);
						
						if(leftBreakingObj.isFinishedAnimation()){
							leftBreakingObj.setAnimationFrame(0);
							doLeftLogicUpdate=false;
						}
					}
						isHurdleNear(mViewPortWidth/2, leftBreakBlockY-mBackGndBlockHeight/2, mViewPortWidth/2,
								0+mBackGndBlockHeight+mBackGndBlockHeight/2);
						leftBreakingObj.draw(g,0,level-mCameraY);
						
						
						
						for(int i=0;i<LeftCollisionCount;i++){
							if(!dontHurtPlayer && !mActiveSHEILD && !mActiveConverter && !mActiveArcade && !mActiveRush && !mActiveVortex && !mActiveDragonSpecialEffect){
							// Player position is fixed point with 8 fraction bits, so posX 25600
							// is pixel 100. The camera offset turns it into screen space, and the
							// box is shifted down so its bottom meets the sprite's bottom.
							collision=rectangleCollision(((player.posX>>8) -
									player.mPlayerAnimation[2].getWidth()/2-mCameraX),
									((player.posY>>8) -
									player.mPlayerAnimation[2].getHeight()/2-mCameraY
									+(player.mPlayerAnimation[2].getHeight()-player.mPlayerAnimation[2].getCollisionBox(0).getHeight()))
									,	player.mPlayerAnimation[2].getCollisionBox(0).getWidth(),
										player.mPlayerAnimation[2].getCollisionBox(0).getHeight()
										,leftBreakingObj.getCollisionBox(i).getX(),(level-mCameraY+leftBreakingObj.getCollisionBox(i).getY())
										,leftBreakingObj.getCollisionBox(i).getWidth(),leftBreakingObj.getCollisionBox(i).getHeight());
							}
							
							if (collision && this.playerHavingPowerUp()) {
								collision = false;
							}
							
							
							// Object collision with the broken wall applies only after the break
							// animation has completed.
							if(!doLeftLogicUpdate){
								checkCollisionWithObject(0,(level-mCameraY+leftBreakingObj.getCollisionBox(i).getY()),leftBreakingObj.getCollisionBox(i).getWidth(),leftBreakingObj.getCollisionBox(i).getHeight());
							}
							
							if(collision){
								mGameOver =true;
								player.movePlayerUp = false;
								player.movePlayerDown = true;
								mActiveGrabPlayer=false;
								player.changeStatePlayer(3);
								gameTimer=0;
							}
							
							// Once the row scrolls below the viewport, the object is released. The
							// next call picks a fresh one at the top of this method.
							if((level-mCameraY)>mViewPortHeight && leftBreakingObj!=null){
								leftBreakingObj=null;
								changeBlock=true;
								break;
							}
						}
						


					}else{
						walls[0].setAnimationFrame(0);
						walls[0].draw(g,0,level-mCameraY);
					}
					
					if(j%19==0  && 
							(!dontDrawRight)	&& rightBreakingObj!=null && j%21!=0 && distanceTravelled>50)
					{
						
						rightBreakBlockY=(level-mCameraY);
						
						if(rightBreakBlockY>(-rightBreakingObj.getHeight()/2) && doRightLogicUpdate && rightBreakBlockY<mViewPortHeight){
						rightBreakingObj.logicUpdate(mDupDeltaTime);
						
						if(!(shakeCamera)){
							// On the right side, the shake is skipped while a power-up is active.
							// The left side shakes regardless.
							if(!playerHavingPowerUp()){
									if((rightBreakBlockY+mBackGndBlockHeight)>0){
										shakeCamera=true;
										cameraShakeTimer=0;
									}
								}
						}
						if(rightBreakingObj.isFinishedAnimation()){
							rightBreakingObj.setAnimationFrame(0);
							doRightLogicUpdate=false;
						}
						}
						
						isHurdleNear(0, rightBreakBlockY-mBackGndBlockHeight/2, mViewPortWidth/2,
								mBackGndBlockHeight+mBackGndBlockHeight/2);
						
						rightBreakingObj.draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
						
						for(int i=0;i<rightCollisionCount;i++){
							if(!dontHurtPlayer && !mActiveSHEILD && !mActiveConverter && !mActiveArcade && !mActiveRush && !mActiveVortex && !mActiveDragonSpecialEffect){
							collision=rectangleCollision(((player.posX>>8) -
															player.mPlayerAnimation[3].getWidth()/2-mCameraX
															+(player.mPlayerAnimation[3].getWidth()-player.mPlayerAnimation[3].getCollisionBox(0).getWidth())),
									 ((player.posY>>8) -
									 player.mPlayerAnimation[3].getHeight()/2-mCameraY
									 +(player.mPlayerAnimation[3].getHeight()-player.mPlayerAnimation[3].getCollisionBox(0).getHeight())
									 ),	player.mPlayerAnimation[3].getCollisionBox(0).getWidth(),
										player.mPlayerAnimation[3].getCollisionBox(0).getHeight()
										,(mLevelWidth-mBackGndBlockWidth-rightBreakingObj.getCollisionBox(i).getWidth()/2)
										,(level-mCameraY+rightBreakingObj.getCollisionBox(i).getY())
										,rightBreakingObj.getCollisionBox(i).getWidth(),rightBreakingObj.getCollisionBox(i).getHeight());
							}

							if (collision && this.playerHavingPowerUp()) {
								collision = false;
							}
							
							if(!doRightLogicUpdate){
								checkCollisionWithObject(mLevelWidth-mBackGndBlockWidth,(level-mCameraY+rightBreakingObj.getCollisionBox(i).getY()),rightBreakingObj.getCollisionBox(i).getWidth(),rightBreakingObj.getCollisionBox(i).getHeight());
							}
							
							if(collision){
								mGameOver =true;
								player.movePlayerUp = false;
								player.movePlayerDown = true;
								mActiveGrabPlayer=false;
								if(!Game.REMOVE_SFX_SOUNDS)
								Toolkit.playSoundEffect(17, 1);
								player.changeStatePlayer(3);
								gameTimer=0;
							}
						
							if((level-mCameraY)>mViewPortHeight && rightBreakingObj!=null){
								rightBreakingObj=null;
								break;
							}
						}
					
						
					}else{
						walls[1].setAnimationFrame(0);
						walls[1].draw(g,mLevelWidth-mBackGndBlockWidth,level-mCameraY);
					}
					
				}
            	level-=mBackGndBlockHeight;
            }
			}
		}
		
	}
	
	public void drawBackGroundColor(Graphics g)
	{
	
        switch(Game.mGameMode)
        {
        case 0:
        	g.setColor(Tuner.mWaterBGColors[0]);
        	break;
        case 1:
        	g.setColor(Tuner.mAirBGColors[0]);
        	break;
        case 2:
        	g.setColor(Tuner.mFireBGColors[0]);
        	break;
        case 3:
        	g.setColor(Tuner.mEarthBGColors[0]);
        	break;
        }    
		
		
		// This fills the whole screen, not just the viewport. A mode outside 0 to 3 keeps the
		// previous colour.
		g.fillRect(0, 0, screenWidth, screenHeight);
	}
	
	
	public void drawBackMovingObjects(Graphics g)
	{
        MovingObjects objs=null;
        for(int i=0;i<movingObjectVector.size();i++)
        {
        	objs = (MovingObjects)movingObjectVector.elementAt(i);
	        // Only type 8 objects flagged drawBack are drawn here, behind the walls.
	        if(objs.type == 8)
            {
		       	if(objs.drawBack )
		       	{
		       		objs.doDraw(g);
		       	}
	        }
        }
	}
	
	public void drawEnvironmentEffect(Graphics g)
	{
		// With fire hidden, panic music is switched back once and nothing is drawn. drawMore keeps
		// its last value.
		if(dontDrawFire)
		{
			if(isPanicNear){
				isPanicNear =false;
				Game.updateMusic(23);				
			}
				
			return;
			
		}
		
		boolean draw=false;

		if(!mGameOver)
		{
			if(playerDamage< 0)
			{
				playerDamage=0;
			}
			
			// This equals playerDamage, so damage is used as the percentage directly. Damage above
			// 100 matches no branch and leaves envRonY unchanged.
			int percFromTop=(playerDamage*100)/100;	//percent fire from top down

			if(percFromTop<10 && percFromTop>=0)
			{
				// Below 10 damage, the target is just above the player's head. draw=true then lets
				// the line descend one pixel per frame with no timer.
				envRonY=playerY-player.mPlayerAnimation[0].getHeight();
				draw=true;
				
			}	
			else if(percFromTop<20 && percFromTop>=10)
			{
				// Each higher 10-point band subtracts one fewer step. For example, damage 35 gives
				// initialEnvRonY - 6*mStepsToPlayer.
				envRonY=initialEnvRonY-mStepsToPlayer*8;	
			}	
			else if(percFromTop<30 && percFromTop>=20)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*7;	
			}	
			else if(percFromTop<40 && percFromTop>=30)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*6;	

			}	
			else if(percFromTop<50 && percFromTop>=40)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*5;	

			}	
			else if(percFromTop<60 && percFromTop>=50)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*4;	

			}	
			else if(percFromTop<70 && percFromTop>=60)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*3;	
			}	
			else if(percFromTop<80 && percFromTop>=70)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*2;	

			}	
			else if(percFromTop<90 && percFromTop>=80)
			{
				envRonY=initialEnvRonY-mStepsToPlayer*1;	
			}	
			else if(percFromTop<=100 && percFromTop>=90)
			{
				envRonY=initialEnvRonY;
			}	
			
			
			g.setColor(0xffffff);
			
			// The drawn line moves toward its target one pixel per 100 units of accumulated
			// mDupDeltaTime. The timer resets only when a step is taken.
			if(dummyEnvRonY<envRonY)
			{
				riseTimer+=mDupDeltaTime;
				if(riseTimer>=100)
				{
					dummyEnvRonY+=1;
					
					riseTimer=0;
				}
				
				
			}else if(dummyEnvRonY>envRonY)
			{
				riseTimer+=mDupDeltaTime;
				if(!draw )
				{
					if(riseTimer>=100)
					{
						dummyEnvRonY-=1;
						
						riseTimer=0;
					}
				}else
				{
					dummyEnvRonY-=1;
				}
			}
			
			dummyenvY = dummyEnvRonY;
			// Game over triggers when the line reaches the player's top edge.
			if(dummyEnvRonY<=playerY-player.mPlayerAnimation[0].getHeight())
			{
				mGameOver = true;
				player.movePlayerUp = false;
	        	player.changeStatePlayer(3);
	        	gameTimer=0;
	        	player.movePlayerDown = true;
	        	mActiveGrabPlayer=false;
			}
		}else
		{
			if(pushPlayerDown)
			{
				// During game over with pushPlayerDown set, the line is pinned to the last
				// position saved while the game was running.
				dummyEnvRonY= dummyenvY;
			}
		}

		int y=dummyEnvRonY;
		if((Game.mGameMode == 3))
		{
			if(!dontDrawFire)
			{
			mEarthWallBreaking.draw(g, envRonX, y);
			// Earth mode draws a second copy starting at the viewport's right edge.
			mEarthWallBreaking.draw(g, mViewPortWidth, y);
			}
		}else
		{
			if(!dontDrawFire)
			{
				if(envrnEffects!=null)
				envrnEffects.draw(g, envRonX, y);
			}
			
		}
		// drawBackGroundBlocks reads this on the next frame to limit how far down earth rows are
		// drawn.
		drawMore=draw;

	}
	
	public void drawFlashToScreen(Graphics g,int x,int y,int width,int height)
	{
	      //dotted flash pattern, every other row shifted by one pixel
	       int color1= 7519126;
	       int offset=0;
	       int dotSize=1;
	       g.setColor(color1);
	       for(int i=y;i<(height+y);i++)
	       {
	           // Parity comes from absolute y, so a flash starting at an odd y begins with a
	           // shifted row. Row 0 fills x 0,2,4 and row 1 fills x 1,3,5.
	           offset= i%2;
	           // The end bound grows by the offset so shifted rows keep the same dot count.
	           for(int j=(offset+x);j<(width+x+(offset));  )
	           {
	               g.fillRect(j, i, dotSize, dotSize);
	               j+=dotSize+dotSize;
	           }
	       }
	}		
}
