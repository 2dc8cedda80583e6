package com.talriro.androidmonk;

public class GameEngine {

	public int mLevelHeight;
	
	/**
	 * This is static, so the last loadPlayer call on any instance sets it.
	 */
	static int mStepsToPlayer;

	public static int mViewPortHeight;
	
	static Monk player;
	
	public static int playerDamage;

	public int initialEnvRonY;
	
	public ImageFont textImageFont;
	

	Animation scrollSprite[] = new Animation[2];
	Animation dragonScrollSprite[] = new Animation[2];
	Animation playerVortexSprite[] = new Animation[2];

	Animation mHurdle_1[] = new Animation[3];
	Animation mHurdle_2[] = new Animation[3];
	Animation mHurdle_12[] = new Animation[3];
	Animation mHurdle_13[] = new Animation[3];
	Animation mScroll_1[] = new Animation[2];
	Animation SpiderSprite[] = new Animation[3];
	Animation mChinesePlant[] = new Animation[2];
	Animation Squirel[] = new Animation[3];
	Animation mSpring[] = new Animation[4];
	Animation mEarthSpike[] = new Animation[2];
	Animation mFallingDebris[] = new Animation[8];
	Animation mChineseLantern[] = new Animation[2];
	Animation mChineseRope;
	Animation mHighScoreBanner;
	
	Animation mExclamation;
	Animation relicSprite;
	
	
	/**
	 * Slots are sparse and filled by several load methods, each slot at most once while it is
	 * non-null. Unused indexes stay null.
	 */
	Animation specialEffects[] = new Animation[60];
	
	Animation barrelEffects;
	
	SpriteObject resultAnm;
	
	int previousBestScore;
	
	/**
	 * This guards loadPreSounds so the preload happens once per GameEngine instance.
	 */
	boolean loadedSndAlready;
	
	//result screen texts
	String resultHeader,distanceScore, srollsCollected,bestScore,newHighScore,lastTravelled, relicText[];
	
	
	public void loadFireSpecialEffects()
	{
		if(specialEffects[2]==null)
		{
			// When USE_GENERIC_DEATH_ANIMATIONS is set, every death slot loads the same animation
			// id. This holds throughout the class.
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[2]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[2]= DavinciUtilities.loadAnimation(65667, true);
		}
		
		if(specialEffects[4]==null)
			specialEffects[4]= DavinciUtilities.loadAnimation(65710, true);
			
		if(specialEffects[5]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[5]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[5]= DavinciUtilities.loadAnimation(65685, true);
		}

		if(specialEffects[11]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[11]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[11]= DavinciUtilities.loadAnimation(65778, true);
		}
		
		if(specialEffects[12]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[12]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[12]= DavinciUtilities.loadAnimation(65687, true);
		}
		
		if(specialEffects[33]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[33]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[33]= DavinciUtilities.loadAnimation(65730, true);
		}

		if(barrelEffects==null)
			barrelEffects= DavinciUtilities.loadAnimation(65740, true);
		
	}
	
	
	public void loadGenericObstacles1()
	{
		// Each array is filled as a group, so checking slot 0 stands for the whole array. Partly
		// filling an array would break this check.
		if(Squirel[0]==null)
		{
			Squirel[0]= DavinciUtilities.loadAnimation(65584, true);
			Squirel[1]= DavinciUtilities.loadAnimation(65585, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				Squirel[2]= DavinciUtilities.loadAnimation(65773, true);
			else
				Squirel[2]= DavinciUtilities.loadAnimation(65678, true);
		}
		
		
		if(mHurdle_1[0]==null)
		{
			mHurdle_1[0]= DavinciUtilities.loadAnimation(65599, true);
			mHurdle_1[1]= DavinciUtilities.loadAnimation(65597, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				mHurdle_1[2]= DavinciUtilities.loadAnimation(65773, true);
			else
				mHurdle_1[2]= DavinciUtilities.loadAnimation(65667, true);
		}

		// With this flag set, mHurdle_12 stays null, so any code drawing it must allow for that.
		// The same applies to mChineseLantern, mFallingDebris and the flag-gated effect slots.
		if(!Game.REMOVE_OBSTACLE_PAGODAS)
		{
			if(mHurdle_12[0]==null)
			{
				mHurdle_12[0]= DavinciUtilities.loadAnimation(65780, true);
				mHurdle_12[1]= DavinciUtilities.loadAnimation(65782, true);
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					mHurdle_12[2]= DavinciUtilities.loadAnimation(65773, true);
				else
					mHurdle_12[2]= DavinciUtilities.loadAnimation(65784, true);
			}
		}
		
		if(mHurdle_13[0]==null)
		{
			mHurdle_13[0]= DavinciUtilities.loadAnimation(65783, true);
			mHurdle_13[1]= DavinciUtilities.loadAnimation(65781, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				mHurdle_13[2]= DavinciUtilities.loadAnimation(65773, true);
			else
				mHurdle_13[2]= DavinciUtilities.loadAnimation(65667, true);
		}

		if(mHurdle_2[0]==null)
		{
			mHurdle_2[0]= DavinciUtilities.loadAnimation(65621, true);
			mHurdle_2[1]= DavinciUtilities.loadAnimation(65620, true);
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				mHurdle_2[2]= DavinciUtilities.loadAnimation(65773, true);
			else
				mHurdle_2[2]= DavinciUtilities.loadAnimation(65845, true);

		}
		
		if(!Game.REMOVE_OBSTACLE_LANTERN)
		{
			if(mChineseLantern[0]==null)
			{
				mChineseLantern[0]= DavinciUtilities.loadAnimation(65752, true);
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					mChineseLantern[1]= DavinciUtilities.loadAnimation(65773, true);
				else
					mChineseLantern[1]= DavinciUtilities.loadAnimation(65845, true);
			}
		}
		
		if(!Game.REMOVE_EXCLAMATION_ANIM)
			mExclamation= DavinciUtilities.loadAnimation(131092, true);
		
		
	}
	
	public void loadGenericObstacles2()
	{
		// The debris set depends on the mode at the first call. Because only slot 0 is checked, a
		// later call in another mode keeps the set already loaded. mSpring below behaves the same
		// way.
		if(Game.mGameMode!=0)
		{
			if(!Game.REMOVE_FALLING_DEBRIS)
			{
				if(mFallingDebris[0]==null)
				{	
					mFallingDebris[0]= DavinciUtilities.loadAnimation(65578, true);
					mFallingDebris[1]= DavinciUtilities.loadAnimation(65659, true);
					mFallingDebris[2]= DavinciUtilities.loadAnimation(65605, true);
					mFallingDebris[3]= DavinciUtilities.loadAnimation(65659, true);
					mFallingDebris[4]= DavinciUtilities.loadAnimation(65604, true);
					mFallingDebris[5]= DavinciUtilities.loadAnimation(65658, true);
					mFallingDebris[6]= DavinciUtilities.loadAnimation(65606, true);
					mFallingDebris[7]= DavinciUtilities.loadAnimation(65658, true);
				}
			}
		}
		else
		{
			if(!Game.REMOVE_FALLING_DEBRIS)
			{
				if(mFallingDebris[0]==null)
				{	
					mFallingDebris[0]= DavinciUtilities.loadAnimation(65645, true);
					mFallingDebris[1]= DavinciUtilities.loadAnimation(65690, true);
					mFallingDebris[2]= DavinciUtilities.loadAnimation(65643, true);
					mFallingDebris[3]= DavinciUtilities.loadAnimation(65690, true);
					mFallingDebris[4]= DavinciUtilities.loadAnimation(65640, true);
					mFallingDebris[5]= DavinciUtilities.loadAnimation(65690, true);
					mFallingDebris[6]= DavinciUtilities.loadAnimation(65636, true);
					mFallingDebris[7]= DavinciUtilities.loadAnimation(65690, true);
				}
			}
		}
		
		
		mScroll_1[0]= DavinciUtilities.loadAnimation(65625, true);
		mScroll_1[1]= DavinciUtilities.loadAnimation(65624, true);
		
		if(scrollSprite[0]==null)
		{
			scrollSprite[0]= DavinciUtilities.loadAnimation(65625, true);
			scrollSprite[1]= DavinciUtilities.loadAnimation(65624,true);
		}
		
		if(dragonScrollSprite[0]==null)
		{
			dragonScrollSprite[0]= DavinciUtilities.loadAnimation(65808, true);
			dragonScrollSprite[1]= DavinciUtilities.loadAnimation(65732, true);
		}
		
		// relicSprite is set only by the first call in mode 0, 1 or 2, or in mode 2 only while
		// REMOVE_EARTH_MODE is off. In any other mode it keeps its earlier value, which may be
		// null.
		switch(Game.mGameMode)
		{
			case 0:
			{
				if(relicSprite== null)
					relicSprite= DavinciUtilities.loadAnimation(65834, true);
			}
			break;
			case 1:
			{
				if(relicSprite== null)
					relicSprite= DavinciUtilities.loadAnimation(65838, true);
			}
			break;
			case 2:
			{
				if(!Game.REMOVE_EARTH_MODE)
				{
					if(relicSprite== null)
						relicSprite= DavinciUtilities.loadAnimation(65835, true);
				}
			}
			break;
			default: break;
		}
	}

	
	public void loadGenericObstacles3()
	{
		if(mChineseRope==null)
			mChineseRope= DavinciUtilities.loadAnimation(65755, true);
		
		if(mHighScoreBanner==null)
			mHighScoreBanner= DavinciUtilities.loadAnimation(-1, true);
		
		
		if(Game.mGameMode==1)
		{
			if(mSpring[0]==null)
			{
				mSpring[0]= DavinciUtilities.loadAnimation(65789, true);
				mSpring[1]= DavinciUtilities.loadAnimation(65788, true);
				mSpring[2]= DavinciUtilities.loadAnimation(65786, true);
				mSpring[3]= DavinciUtilities.loadAnimation(65787, true);
			}
		}
		else
		{
			if(mSpring[0]==null)
			{
				mSpring[0]= DavinciUtilities.loadAnimation(65577, true);
				mSpring[1]= DavinciUtilities.loadAnimation(65581, true);
				mSpring[2]= DavinciUtilities.loadAnimation(65580, true);
				mSpring[3]= DavinciUtilities.loadAnimation(65579, true);
			}
		}

		if(playerVortexSprite[0]==null)
		{
			playerVortexSprite[0]= DavinciUtilities.loadAnimation(65849, true);
			playerVortexSprite[1]= DavinciUtilities.loadAnimation(65848, true);
		}
		
		// Plants and spikes are skipped in mode 2, and spiders are skipped in mode 0. Their slots
		// stay null in those modes.
		if(Game.mGameMode!=2)
		{
			if(mChinesePlant[0]==null)
			{
				mChinesePlant[0]= DavinciUtilities.loadAnimation(65723, true);
				mChinesePlant[1]= DavinciUtilities.loadAnimation(65724, true);
			}

			if(mEarthSpike[0]==null)
			{
				mEarthSpike[0]= DavinciUtilities.loadAnimation(65618, true);
				mEarthSpike[1]= DavinciUtilities.loadAnimation(65612, true);
			}
		}
		
		if(Game.mGameMode!=0)
		{	
			if(SpiderSprite[0]==null)
			{
				SpiderSprite[0]= DavinciUtilities.loadAnimation(65632, true);
				SpiderSprite[1]= DavinciUtilities.loadAnimation(65647, true);
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					SpiderSprite[2]= DavinciUtilities.loadAnimation(65773, true);
				else
					SpiderSprite[2]= DavinciUtilities.loadAnimation(65639, true);
			}
		}

	}

	
	public void loadGenericSpecialEffects1()
	{
		if(specialEffects[0]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[0]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[0]= DavinciUtilities.loadAnimation(65667, true);
		}
		
		if(specialEffects[1]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[1]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[1]= DavinciUtilities.loadAnimation(65737, true);
		}

		if(specialEffects[8]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[8]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[8]= DavinciUtilities.loadAnimation(65678, true);
		}
		
		if(specialEffects[9]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[9]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[9]= DavinciUtilities.loadAnimation(65677, true);
		}

		if(specialEffects[20]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[20]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[20]= DavinciUtilities.loadAnimation(65667, true);
		}
		
		if(specialEffects[40]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[40]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[40]= DavinciUtilities.loadAnimation(65845, true);
		}

		if(specialEffects[41]==null)
			specialEffects[41]= DavinciUtilities.loadAnimation(65624, true);
	}
	
	public void loadGenericSpecialEffects2()
	{
		// Like SpiderSprite, slot 10 is loaded only outside mode 0.
		if(Game.mGameMode!=0)
		{
			if(specialEffects[10]==null)
			{
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					specialEffects[10]= DavinciUtilities.loadAnimation(65773, true);
				else
					specialEffects[10]= DavinciUtilities.loadAnimation(65639 , true);
			}
		}


		if(specialEffects[14]==null)
			specialEffects[14]= DavinciUtilities.loadAnimation(65624,true);

		if(specialEffects[15]==null)
			specialEffects[15]= DavinciUtilities.loadAnimation(65624,true);
		
		if(Game.mGameMode!=0)
		{
			if(specialEffects[16]==null)
			{
				// If debris is removed, slot 16 stays null and this check repeats on every call.
				if(!Game.REMOVE_FALLING_DEBRIS)
					specialEffects[16]= DavinciUtilities.loadAnimation(65659, true);
			}
		}
		else
		{
			if(specialEffects[16]==null)
			{
				if(!Game.REMOVE_FALLING_DEBRIS)
					specialEffects[16]= DavinciUtilities.loadAnimation(65690	, true);
			}
		}
		
		if(Game.mGameMode!=2)
		{
			if(specialEffects[18]==null)
			{
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					specialEffects[18]= DavinciUtilities.loadAnimation(65773, true);
				else
					specialEffects[18]= DavinciUtilities.loadAnimation(65683, true);
			}
			
			if(specialEffects[19]==null)
			{
				if(Game.USE_GENERIC_DEATH_ANIMATIONS)
					specialEffects[19]= DavinciUtilities.loadAnimation(65773, true);
				else
					specialEffects[19]= DavinciUtilities.loadAnimation(65682, true);
			}
		}
	}
	
	public void loadGenericSpecialEffects3()
	{
		if(specialEffects[45]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[45]=DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[45]=DavinciUtilities.loadAnimation(65784, true);
		}
		
		if(specialEffects[46]==null)
		{
			if(Game.USE_GENERIC_DEATH_ANIMATIONS)
				specialEffects[46]= DavinciUtilities.loadAnimation(65773, true);
			else
				specialEffects[46]= DavinciUtilities.loadAnimation(65667, true);
		}
		
		if(specialEffects[55]==null)
			specialEffects[55]= DavinciUtilities.loadAnimation(65732, true);
			
		if(specialEffects[56]==null)
			specialEffects[56]= DavinciUtilities.loadAnimation(131076,true);
		
		if(specialEffects[57]==null)
			specialEffects[57]= DavinciUtilities.loadAnimation(131073,true);
		
		if(!Game.REMOVE_FLOCK_BIRDS)
		{
			if(specialEffects[58]==null)
				specialEffects[58]= DavinciUtilities.loadAnimation(131072,true);
		}
	}
	
	
	/**
	 * Call this only after mLevelHeight, initialEnvRonY and mViewPortHeight are set, because all
	 * three are read here.
	 */
	public void loadPlayer()
	{
		// Each call replaces the static player, which every GameEngine instance shares, and
		// playerDamage is reset to 100 along with it.
		player= new Monk();
		player.load(this,this.mLevelHeight);
		// The player's start row in steps of 10. With mViewPortHeight 480 the target line is 480 -
		// 480/6 = 400, so initialEnvRonY 1400 gives (1400 - 400) / 10 = 100. Integer division
		// truncates, and the result goes negative when initialEnvRonY is above that line, meaning
		// below 400.
		mStepsToPlayer= (initialEnvRonY-(GameEngine.mViewPortHeight-(GameEngine.mViewPortHeight/6)))/10;
		playerDamage = 100;
	}

	
	public void loadPowerupSpecialEffects()
	{
		if(specialEffects[6]==null)
			specialEffects[6]= DavinciUtilities.loadAnimation(65624,true);
		
		if(specialEffects[7]==null)
			specialEffects[7]= DavinciUtilities.loadAnimation(65624,true);
		
		if(specialEffects[29]==null)
			specialEffects[29]= DavinciUtilities.loadAnimation(65624,true);
		
		if(specialEffects[30]==null)		
			specialEffects[30]= DavinciUtilities.loadAnimation(65624,true);
		
		if(specialEffects[31]==null)
			specialEffects[31]= DavinciUtilities.loadAnimation(65624,true);
		
		if(specialEffects[35]==null)
			specialEffects[35]= DavinciUtilities.loadAnimation(65624,true);
		
		if(specialEffects[38]==null)
			specialEffects[38]= DavinciUtilities.loadAnimation(65624,true);
			
		if(specialEffects[42]==null)
			specialEffects[42]= DavinciUtilities.loadAnimation(65624,true);
			
		if(specialEffects[43]==null)
			specialEffects[43]= DavinciUtilities.loadAnimation(65624,true);
			
		if(specialEffects[48]==null)
			specialEffects[48]= DavinciUtilities.loadAnimation(65624,true);
			
		if(specialEffects[49]== null)
			specialEffects[49]= DavinciUtilities.loadAnimation(65624,true);
			
		if(specialEffects[50]==null)
			specialEffects[50]= DavinciUtilities.loadAnimation(65624,true);
			
		if(specialEffects[51]==null)
			specialEffects[51]= DavinciUtilities.loadAnimation(65624,true);
			
	}
	
	/**
	 * loadedSndAlready is set only after the whole batch, so preloading runs once per instance. If
	 * REMOVE_SFX_SOUNDS is set, the flag stays false and nothing is preloaded.
	 */
	public void loadPreSounds()
	{
		if(!Game.REMOVE_SFX_SOUNDS)
		{
			if(!loadedSndAlready)
			{
				Toolkit.preloadSound(15);
				Toolkit.preloadSound(17);
				
				// Sound 14 is decided only on the first pass. Changing USE_DESTRUCTION_SOUND
				// afterwards will not preload it.
				if(Game.USE_DESTRUCTION_SOUND)
					Toolkit.preloadSound(14);
				
				Toolkit.preloadSound(13);
				Toolkit.preloadSound(16);
				Toolkit.preloadSound(18);
				loadedSndAlready=true;
			}
		}
	}

	
	
	/**
	 * Call this after textImageFont is set, because it is passed to splitString for the relic
	 * text.
	 */
	public void loadScores()
	{
		// Mode 3 sets only the distances. relicText and Game.relicSprite keep whatever an earlier
		// call left. A mode outside 0 to 3 changes none of these fields.
		if(Game.mGameMode==2)
		{
			lastTravelled=Integer.toString(Game.lastFireDistanceTravelled);
			// The last distance for the mode becomes previousBestScore. It is copied here, so
			// later changes to the Game field do not show up.
			previousBestScore=Game.lastFireDistanceTravelled;
			
			// The wrap width is 50 less than the screen width. A 480-wide screen wraps at 430.
			relicText= MenuObject.splitString(Toolkit.getText(100), textImageFont, Toolkit.getScreenWidth()-50);

			// This is Game's static relicSprite, not this class's field. A new object is made on
			// every call.
			Game.relicSprite = new SpriteObject(65798);
		}
		
		if(Game.mGameMode== 3)
		{
			lastTravelled=Integer.toString(Game.lastEarthDistanceTravelled);
			previousBestScore=Game.lastEarthDistanceTravelled;
		}
		
		if(Game.mGameMode== 0)
		{
			lastTravelled=Integer.toString(Game.lastWaterDistanceTravelled);
			previousBestScore=Game.lastWaterDistanceTravelled;
			
			relicText= MenuObject.splitString(Toolkit.getText(98), textImageFont, Toolkit.getScreenWidth()-50);
			
			Game.relicSprite = new SpriteObject(65795);
		}	

		if(Game.mGameMode== 1)
		{
			lastTravelled=Integer.toString(Game.lastAirDistanceTravelled);
			previousBestScore=Game.lastAirDistanceTravelled;
			
			relicText= MenuObject.splitString(Toolkit.getText(99), textImageFont, Toolkit.getScreenWidth()-50);
			
			Game.relicSprite = new SpriteObject(65797);
		}
		
		// The header and label texts are fetched for every mode.
		resultHeader= Toolkit.getText(65);
		distanceScore= Toolkit.getText(66);
		srollsCollected= Toolkit.getText(67);
		bestScore= Toolkit.getText(68);
		newHighScore= Toolkit.getText(69);	
		
		// When USE_RESULT_SCREEN_ANM is off, resultAnm is not assigned here and keeps its earlier
		// value.
		if(Game.USE_RESULT_SCREEN_ANM)
			resultAnm= new SpriteObject(65816);
	}

}
