package com.talriro.androidmonk;

public class GameEngine
{
	static Monk player; 
	
	/**
	 * Static, so every GameEngine shares it; shakeCamera reads it to hold off shakes until it
	 * passes 5000.
	 */
	static public int gameTimer = 0;
	 
	SpriteObject walls[] = new SpriteObject[4];
	
	SpriteObject mEarthWallBreaking;
	
	SpriteObject breakingWalls[] = new SpriteObject[4];
	
	SpriteObject backGndLayers[] = new SpriteObject[3];
	
	SpriteObject envrnEffects=null;
	SpriteObject envrnBackEffects=null;
	SpriteObject backGndStaticLayer=null;
	
	Animation scrollSprite[]=new Animation[2];
	Animation dragonScrollSprite[]=new Animation[2];
	Animation relicSprite;
	Animation playerVortexSprite[]=new Animation[2];
	
	Animation frogSprite[]=new Animation[5];
	Animation flockBirdSprite[]=new Animation[4];
	Animation mHurdle_1[]=new Animation[3];
	Animation mHurdle_2[]=new Animation[3];
	Animation mHurdle_3[]=new Animation[3];
	Animation mHurdle_4[]=new Animation[3];
	Animation mHurdle_5[]=new Animation[3];
	Animation mHurdle_6[]=new Animation[3];
	Animation mHurdle_10[]=new Animation[3];
	Animation mHurdle_11[]=new Animation[3];
	Animation mHurdle_12[]=new Animation[3];
	Animation mHurdle_13[]=new Animation[3];
	Animation mHurdle_14[]=new Animation[3];
	Animation tornadoSprite;
	Animation mScroll_1[]=new Animation[2];
	Animation SpiderSprite[]=new Animation[3];
	Animation mExplosiveBarrelsSprite[]=new Animation[2];
	Animation mFiringBallSprite[]=new Animation[2];
	Animation mRollingStoneSprite[]=new Animation[2];
	Animation mRollingIceBallSprite[]=new Animation[2];
	Animation fireSprite[]=new Animation[3];
	Animation aligatorSprite[]=new Animation[2];
	Animation piranhaSprite[]=new Animation[5];
	Animation mChinesePlant[]=new Animation[2];
	Animation mChineseRope;
	Animation mChameleon[]=new Animation[4];
	Animation Squirel[]=new Animation[3];
	Animation mSpring[]=new Animation[4];
	Animation mFireSprout[]=new Animation[2];
	Animation mAirSprout[]=new Animation[2];
	Animation mWaterSprout[]=new Animation[4];
	Animation mlightning[]=new Animation[2];
	Animation mEarthSpike[]=new Animation[2];
	Animation mFallingDebris[]=new Animation[8];
	Animation mHighScoreBanner;
	Animation mChineseLantern[]=new Animation[2];
	/**
	 * Sixty slots addressed by fixed index. Each unload method releases its own set of indices,
	 * and the other slots are left untouched by this class.
	 */
	Animation specialEffects[]=new Animation[60];
	public boolean shakeCamera;
	public int cameraShakeTimer = 0;
	
	/**
	 * Runs a shake until more than 1000 units of delta have built up. With a delta of 16 per call
	 * that takes 63 calls, since 16 × 63 = 1008. While gameTimer is 5000 or less, any requested
	 * shake is cancelled at once.
	 */
	public void shakeCamera(int delta)
	{
		if(shakeCamera && GameEngine.gameTimer > 5000)
		{
			cameraShakeTimer+=delta;
			if(Monk.stopPlayer)
			{}
			// The test is strictly greater, so a total of exactly 1000 keeps the shake going for
			// one more call.
			if(cameraShakeTimer > 1000)
			{
				cameraShakeTimer = 0;
				shakeCamera = false;
			}
		}else
		{
			// The timer is cleared here too, so a shake cut short does not pass leftover time to
			// the next one.
			shakeCamera=false;
			cameraShakeTimer = 0;
		}
	}
	
	public void touchEventOccurred(int[][] events, int[] eventTypes)
	{
		
	}
	
	/**
	 * Released together with the walls in unLoadBackGrndWalls.
	 */
	SpriteObject leftBreakingObj=null, rightBreakingObj=null;
	
	/**
	 * Nothing is released when REMOVE_INGAME_BG is set. Otherwise either the animated layers or
	 * the single static layer is released, chosen by USE_INGAME_ANIMATED_BG, and the other set is
	 * not touched.
	 */
	public void unLoadBackGrndLayers()
	{
		if(!Game.REMOVE_INGAME_BG)
		{
			if(Game.USE_INGAME_ANIMATED_BG)
			{
				for(int i=0; i<backGndLayers.length; i++)
				{
					if(backGndLayers[i]!=null)
					{
						backGndLayers[i].freeResources();
						backGndLayers[i]=null;
					}
				}
			}
			else
			{
				if(backGndStaticLayer!=null)
				{
					backGndStaticLayer.freeResources();
					backGndStaticLayer=null;
				}
				
			}
			
		}		
	}
	
	/**
	 * Every slot is nulled after it is freed, so a later call releases only what was loaded again
	 * since.
	 */
	public void unLoadBackGrndWalls()
	{
		for(int i=0; i<breakingWalls.length; i++)
		{
			if(breakingWalls[i]!=null)
			{
				breakingWalls[i].freeResources();
				breakingWalls[i]=null;
			}
		}
		
		if(mEarthWallBreaking!=null)
		{
			mEarthWallBreaking.freeResources();
			mEarthWallBreaking=null;
		}
		
		if(leftBreakingObj != null)
		{
			leftBreakingObj.freeResources();
			leftBreakingObj = null;
		}
		if(rightBreakingObj != null)
		{
			rightBreakingObj.freeResources();
			rightBreakingObj = null;
		}
		// Mode 0 releases all four wall slots. Other modes release only slots 0 and 1 and leave
		// slots 2 and 3 as they are.
		if(Game.mGameMode == 0)
		{
			for(int i=0; i<4; i++) 
			{
				if(walls[i]!=null)
				{
					walls[i].freeResources();
					walls[i]=null;
				}
			}
		}
		else
		{
			for(int i=0; i<2; i++)
			{
				if(walls[i]!=null)
				{
					walls[i].freeResources();
					walls[i]=null;
				}
			}
		}
		
	}
	
	/**
	 * Sprites shared by all themes. A group behind a REMOVE flag is left alone while that flag is
	 * set.
	 */
	public void unLoadCommonObstacles()
	{
		for(int i=0; i<Squirel.length; i++)
		{
			if(Squirel[i]!=null)
			{
				
				Squirel[i].freeResources();
				Squirel[i]=null;
			}
		}
		
		for(int i=0; i<mHurdle_1.length; i++)
		{
			if(mHurdle_1[i]!=null)
			{
				
				mHurdle_1[i].freeResources();
				mHurdle_1[i]=null;
			}
		}
		
		if(!Game.REMOVE_OBSTACLE_PAGODAS)
		{
			for(int i=0; i<mHurdle_12.length; i++)
			{
				if(mHurdle_12[i]!=null)
				{		
					mHurdle_12[i].freeResources();
					mHurdle_12[i]=null;
				}
			}
		}
		for(int i=0; i<mHurdle_13.length; i++)
		{
			if(mHurdle_13[i]!=null)
			{		
				mHurdle_13[i].freeResources();
				mHurdle_13[i]=null;
			}
		}
		for(int i=0; i<mHurdle_2.length; i++)
		{
			if(mHurdle_2[i]!=null)
			{		
				mHurdle_2[i].freeResources();
				mHurdle_2[i]=null;
			}
		}
		if(!Game.REMOVE_OBSTACLE_LANTERN)
		{
			for(int i=0; i<mChineseLantern.length; i++)
			{
				if(mChineseLantern[i]!=null)
				{		
					mChineseLantern[i].freeResources();
					mChineseLantern[i]=null;
				}
			}
		}
	
		if(mChineseRope!=null)
		{		
				mChineseRope.freeResources();
				mChineseRope=null;
		}
		
		if(mHighScoreBanner!=null)
		{		
				mHighScoreBanner.freeResources();
				mHighScoreBanner=null;
		}
		
		for(int i=0; i<mSpring.length; i++)
		{
			if(mSpring[i]!=null)
			{		
				mSpring[i].freeResources();
				mSpring[i]=null;
			}
		}
		if(!Game.REMOVE_FALLING_DEBRIS)
		{
			for(int i=0; i<mFallingDebris.length; i++)
			{
				if(mFallingDebris[i]!=null)
				{		
					mFallingDebris[i].freeResources();
					mFallingDebris[i]=null;
				}
			}
		}
		
		if(mScroll_1[0]!=null)
		{		
			mScroll_1[0].freeResources();
			mScroll_1[1]=null;
		}
		
		for(int i=0; i<scrollSprite.length; i++)
		{
			if(scrollSprite[i]!=null)
			{		
				scrollSprite[i].freeResources();
				scrollSprite[i]=null;
			}
		}
		
		for(int i=0; i<dragonScrollSprite.length; i++)
		{
			if(dragonScrollSprite[i]!=null)
			{		
				dragonScrollSprite[i].freeResources();
				dragonScrollSprite[i]=null;
			}
		}
		
		if(relicSprite!=null)
		{		
			relicSprite.freeResources();
			relicSprite=null;
		}
		for(int i=0; i<playerVortexSprite.length; i++)
		{
			if(playerVortexSprite[i]!=null)
			{		
				playerVortexSprite[i].freeResources();
				playerVortexSprite[i]=null;
			}
		}
		
		// Mode 2 keeps the plant and earth spike sprites.
		if(Game.mGameMode!=2)
		{
			for(int i=0; i<mChinesePlant.length; i++)
			{
				if(mChinesePlant[i]!=null)
				{		
					mChinesePlant[i].freeResources();
					mChinesePlant[i]=null;
				}
			}
			
			for(int i=0; i<mEarthSpike.length; i++)
			{
				if(mEarthSpike[i]!=null)
				{		
					mEarthSpike[i].freeResources();
					mEarthSpike[i]=null;
				}
			}
			
		}
		
		// Spider sprites are released in every mode except 0.
		if(Game.mGameMode!=0)
		{
			for(int i=0; i<SpiderSprite.length; i++)
			{
				if(SpiderSprite[i]!=null)
				{		
					SpiderSprite[i].freeResources();
					SpiderSprite[i]=null;
				}
			}
		}		
	}
	
	/**
	 * Releases the effect slots shared by all themes. Slots 6, 7, 29 to 31, 35, 38, 42, 43, 50 and
	 * 51 are left to unLoadPowerUpSpecialEffects.
	 */
	public void unLoadCommonSpecialEffects()
	{
		if(specialEffects[0]!=null)
		{		
			specialEffects[0].freeResources();
			specialEffects[0]=null;
		}
		
		if(specialEffects[1]!=null)
		{		
			specialEffects[1].freeResources();
			specialEffects[1]=null;
		}
		if(specialEffects[8]!=null)
		{		
			specialEffects[8].freeResources();
			specialEffects[8]=null;
		}
		if(specialEffects[9]!=null)
		{		
			specialEffects[9].freeResources();
			specialEffects[9]=null;
		}
		// Slot 10 is kept in mode 0.
		if(Game.mGameMode != 0)
		{
			if(specialEffects[10]!=null)
			{		
				specialEffects[10].freeResources();
				specialEffects[10]=null;
			}
		}
		if(specialEffects[14]!=null)
		{		
			specialEffects[14].freeResources();
			specialEffects[14]=null;
		}
		if(specialEffects[15]!=null)
		{		
			specialEffects[15].freeResources();
			specialEffects[15]=null;
		}
		if(specialEffects[16]!=null)
		{		
			specialEffects[16].freeResources();
			specialEffects[16]=null;
		}
		// Slots 18 and 19 are kept in mode 2, the same mode in which unLoadCommonObstacles keeps
		// the plant and spike sprites.
		if(Game.mGameMode != 2)
		{
			if(specialEffects[18]!=null)
			{		
				specialEffects[18].freeResources();
				specialEffects[18]=null;
			}
			if(specialEffects[19]!=null)
			{		
				specialEffects[19].freeResources();
				specialEffects[19]=null;
			}
		}
		if(specialEffects[20]!=null)
		{		
			specialEffects[20].freeResources();
			specialEffects[20]=null;
		}
		if(specialEffects[40]!=null)
		{		

			specialEffects[40].freeResources();
			specialEffects[40]=null;
		}
		if(specialEffects[41]!=null)
		{		
			specialEffects[41].freeResources();
			specialEffects[41]=null;
		}
		if(specialEffects[45]!=null)
		{		
			specialEffects[45].freeResources();
			specialEffects[45]=null;
		}
		if(specialEffects[46]!=null)
		{		
			specialEffects[46].freeResources();
			specialEffects[46]=null;
		}
		if(specialEffects[57]!=null)
		{		
			specialEffects[57].freeResources();
			specialEffects[57]=null;
		}
		// Slot 58 is released only while REMOVE_FLOCK_BIRDS is off.
		if(!Game.REMOVE_FLOCK_BIRDS)
		{
			if(specialEffects[58]!=null)
			{		
				specialEffects[58].freeResources();
				specialEffects[58]=null;
			}
		}
	}
	
	/**
	 * Releases the front and back environment effect objects; either may already be null.
	 */
	public void unLoadPanicEffects()
	{
		if(envrnEffects!=null)
		{		
			envrnEffects.freeResources();
			envrnEffects=null;
		}
		
		if(envrnBackEffects!=null)
		{		
			envrnBackEffects.freeResources();
			envrnBackEffects=null;
		}		
	}
	
	public void unLoadPowerUpSpecialEffects()
	{
		if(specialEffects[6]!=null)
		{		
			specialEffects[6].freeResources();
			specialEffects[6]=null;
		}
		if(specialEffects[7]!=null)
		{		
			specialEffects[7].freeResources();
			specialEffects[7]=null;
		}
		if(specialEffects[29]!=null)
		{		
			specialEffects[29].freeResources();
			specialEffects[29]=null;
		}
		if(specialEffects[30]!=null)
		{		
			specialEffects[30].freeResources();
			specialEffects[30]=null;
		}
		if(specialEffects[31]!=null)
		{		
			specialEffects[31].freeResources();
			specialEffects[31]=null;
		}
		if(specialEffects[35]!=null)
		{		
			specialEffects[35].freeResources();
			specialEffects[35]=null;
		}
		if(specialEffects[38]!=null)
		{		
			specialEffects[38].freeResources();
			specialEffects[38]=null;
		}
		if(specialEffects[42]!=null)
		{		
			specialEffects[42].freeResources();
			specialEffects[42]=null;
		}
		if(specialEffects[43]!=null)
		{		
			specialEffects[43].freeResources();
			specialEffects[43]=null;
		}
		if(specialEffects[48]!=null)
		{		
			specialEffects[49].freeResources();
			specialEffects[49]=null;
		}
		if(specialEffects[50]!=null)
		{		
			specialEffects[50].freeResources();
			specialEffects[50]=null;
		}
		if(specialEffects[51]!=null)
		{		
			specialEffects[51].freeResources();
			specialEffects[51]=null;
		}
	}
	
	/**
	 * Only the current theme's sprites are released, and a mode outside 0 to 3 releases nothing.
	 * Some arrays appear in several cases and in unLoadCommonObstacles. Where a slot is checked
	 * for null and then cleared, a second release of it does nothing.
	 */
	public void unLoadThemeSpecificObstacles()
	{
		switch(Game.mGameMode)
		{
		case 0:	
			for(int i = 0 ;  i< mRollingIceBallSprite.length;i++)
			{
				if(mRollingIceBallSprite[i]!=null)
				{		
					mRollingIceBallSprite[i].freeResources();
					mRollingIceBallSprite[i]=null;
				}
			}
			
			for(int i=0; i<mWaterSprout.length; i++)
			{
				if(mWaterSprout[i]!=null)
				{		
					mWaterSprout[i].freeResources();
					mWaterSprout[i]=null;
				}
			}
			
			if(!Game.REMOVE_OBSTACLE_FROG)
			{
				for(int i=0; i<mHurdle_11.length; i++)
				{
					if(mHurdle_11[i]!=null)
					{		
						mHurdle_11[i].freeResources();
						mHurdle_11[i]=null;
					}
				}
			}
			
			if(!Game.REMOVE_OBSTACLE_FROG)
			{
				for(int i=0; i<frogSprite.length; i++)
				{
					if(frogSprite[i]!=null)
					{		
						frogSprite[i].freeResources();
						frogSprite[i]=null;
					}
				}
			}
			
			for(int i=0; i<mChameleon.length; i++)
			{
				if(mChameleon[i]!=null)
				{		
					mChameleon[i].freeResources();
					mChameleon[i]=null;
				}
			}			
			if(!Game.REMOVE_OBSTACLE_ALIGATOR)
			{
				for(int i=0; i<aligatorSprite.length; i++)
				{
					if(aligatorSprite[i]!=null)
					{		
						aligatorSprite[i].freeResources();
						aligatorSprite[i]=null;
					}
				}
			}
			
			if(!Game.REMOVE_OBSTACLE_PIRANHA)
			{
				for(int i=0; i<piranhaSprite.length; i++)
				{
					if(piranhaSprite[i]!=null)
					{		
						piranhaSprite[i].freeResources();
						piranhaSprite[i]=null;
					}
				}		
			}
			
			for(int i=0; i<mlightning.length; i++)
			{
				if(mlightning[i]!=null)
				{		
					mlightning[i].freeResources();
					mlightning[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_10.length; i++)
			{
				if(mHurdle_10[i]!=null)
				{		
					mHurdle_10[i].freeResources();
					mHurdle_10[i]=null;
				}
			}
			for(int i=0; i<mHurdle_5.length; i++)
			{
				if(mHurdle_5[i]!=null)
				{		
					mHurdle_5[i].freeResources();
					mHurdle_5[i]=null;
				}
			}
			break;
			
		case 1:
			for(int i=0; i<mAirSprout.length; i++)
			{
				if(mAirSprout[i]!=null)
				{		
					mAirSprout[i].freeResources();
					mAirSprout[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_14.length; i++)
			{
				if(mHurdle_14[i]!=null)
				{		
					mHurdle_14[i].freeResources();
					mHurdle_14[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_5.length; i++)
			{
				if(mHurdle_5[i]!=null)
				{		
					mHurdle_5[i].freeResources();
					mHurdle_5[i]=null;
				}
			}
			
			
			for(int i=0; i<mChameleon.length; i++)
			{
				if(mChameleon[i]!=null)
				{		
					mChameleon[i].freeResources();
					mChameleon[i]=null;
				}
			}
						
			if(!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE)
			{
				for(int i=0; i<mRollingStoneSprite.length; i++)
				{
					if(mRollingStoneSprite[i]!=null)
					{		
						mRollingStoneSprite[i].freeResources();
						mRollingStoneSprite[i]=null;
					}
				}
			}
			
					
			for(int i=0; i<mHurdle_6.length; i++)
			{
				if(mHurdle_6[i]!=null)
				{		
					mHurdle_6[i].freeResources();
					mHurdle_6[i]=null;
				}
			}
										
			// The tornado is freed only when its flag is off and it is loaded; with the flag set
			// the field is kept.
			if(!Game.REMOVE_OBSTACLE_TORNADO && tornadoSprite!=null)
			{
				tornadoSprite.freeResources();
				tornadoSprite=null;
			}
			
			for(int i=0; i<flockBirdSprite.length; i++)
			{
				if(flockBirdSprite[i]!=null)
				{		
					flockBirdSprite[i].freeResources();
					flockBirdSprite[i]=null;
				}
			}
			for(int i=0; i<mlightning.length; i++)
			{
				if(mlightning[i]!=null)
				{		
					mlightning[i].freeResources();
					mlightning[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_10.length; i++)
			{
				if(mHurdle_10[i]!=null)
				{		
					mHurdle_10[i].freeResources();
					mHurdle_10[i]=null;
				}
			}
			for(int i=0; i<mEarthSpike.length; i++)
			{
				if(mEarthSpike[i]!=null)
				{		
					mEarthSpike[i].freeResources();
					mEarthSpike[i]=null;
				}
			}
			break;
		// Case 2 calls freeResources on each slot directly, with no null check, so every hurdle,
		// fire sprout and fire sprite slot it names must be loaded before this runs. The barrel
		// and fire ball slots must also be loaded whenever their REMOVE flags are off. Otherwise a
		// NullPointerException is thrown.
		case 2:
			for(int i=0; i < mHurdle_3.length; i++)
			{
				if(mHurdle_3[i]!=null)
				{}
			}
			
			mHurdle_3[0].freeResources();
			mHurdle_3[0]=null;
			mHurdle_3[1].freeResources();
			mHurdle_3[1]=null;
			mHurdle_3[2].freeResources();
			mHurdle_3[2]=null;
			
			for(int i=0; i < mHurdle_4.length; i++)
			{
				if(mHurdle_4[i]!=null)
				{}
			}
			
			mHurdle_4[0].freeResources();
			mHurdle_4[0]=null;
			mHurdle_4[1].freeResources();
			mHurdle_4[1]=null;
			mHurdle_4[2].freeResources();
			mHurdle_4[2]=null;
			
			if(!Game.REMOVE_OBSTACLE_ROLLING_FIRE_BALL)
			{
				mFiringBallSprite[0].freeResources();
				mFiringBallSprite[0]=null;
				mFiringBallSprite[1].freeResources();
				mFiringBallSprite[1]=null;
			}
			
			if(!Game.REMOVE_OBSTACLE_FIRE_BARREL)
			{
				mExplosiveBarrelsSprite[0].freeResources();
				mExplosiveBarrelsSprite[0]=null;
				mExplosiveBarrelsSprite[1].freeResources();
				mExplosiveBarrelsSprite[1]=null;
			}
			
			
			for(int i=0; i<mFireSprout.length; i++)
			{
				if(mFireSprout[i]!=null)
				{}
			}
			
			mFireSprout[0].freeResources();
			mFireSprout[0]=null;
			mFireSprout[1].freeResources();
			mFireSprout[1]=null;
			
			for(int i=0; i<fireSprite.length; i++)
			{
				if(fireSprite[i]!=null)
				{}
			}
			
			fireSprite[0].freeResources();
			fireSprite[0]=null;
			fireSprite[1].freeResources();
			fireSprite[1]=null;
			fireSprite[2].freeResources();
			fireSprite[2]=null;
			break;
			
			
		case 3:
			for(int i=0; i<mRollingStoneSprite.length; i++)
			{
				// The flag is tested inside the loop, so with REMOVE_OBSTACLE_EARTH_ROLLING_STONE
				// set no slot is released.
				if(!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE && mRollingStoneSprite[i]!=null)
				{		
					mRollingStoneSprite[i].freeResources();
					mRollingStoneSprite[i]=null;
				}
			}
			
			for(int i=0; i<mHurdle_5.length; i++)
			{
				if(mHurdle_5[i]!=null)
				{		
					mHurdle_5[i].freeResources();
					mHurdle_5[i]=null;
				}
			}
			break;
		default:break;
			
		}
	}
}
