package com.talriro.androidmonk;

public class GameEngine 
{
  /**
   * Cleared on every update outside earth mode.
   */
  public static boolean leftSideWallBreaking=false;
  SpriteObject mEarthWallBreaking;

  public static boolean BigBirdUnLocked;
  public static boolean DragonUnLocked;
  public static boolean MagicUnLocked;
  public static boolean SpiritualUnLocked;
  public static boolean SuperMonkUnLocked;
  public static boolean VortexUnLocked;
  public static int distanceTravelled;
  public static boolean dontDrawFire;
  public static boolean dontDrawGameScreen;
  public static boolean dontGenerateScrolls;
  public static boolean drawExclamation;
  public static boolean mActiveArcade;
  public static boolean mActiveBigBird;
  public static boolean mActiveBomb;
  public static boolean mActiveConverter;
  public static boolean mActiveDragon;
  public static boolean mActiveDragonSpecialEffect;
  public static boolean mActiveGrabPlayer;
  public static boolean mActiveRunningShoe;
  public static boolean mActiveRush;
  public static boolean mActiveSHEILD;
  public static boolean mActiveScrollAttractor;
  public static boolean mActiveSpiritual;
  public static boolean mActiveSuperMonk;
  public static boolean mActiveVortex;
  public static int mDupDeltaTime;
  public static boolean mGameOver;
  static Monk player;
  public static boolean newModeUnlocked;
  public static int playerDamage;
  public static int prevDamage;
  public static boolean savedGameAtResult;
  public static boolean showAllGameOverScreens;
  public static boolean showDragonScrollUnlocked;
  public static boolean showGameOverScreen;
  public static boolean showRelicScreen;
  public static boolean showResultScreen;
  public static boolean showSecretMenu;
  public static int totalScrollsCollected;
  public static int blinkTimer = 0;
  public static int blinkInterval = 0;
  public static int gameTimer = 0;

  public int mGameState;
  
  //state requested for the next frame
  private int mNextGameState;
  
  //form textbox
  private MenuObject mTextBox;
  
  //textbox timer
  public int mTextBoxTimer;
  
  //for updating framerate independent
  private int mUpdateTimer;
  
  private boolean mUpdateSoftKeys;
  
  /**
   * -1 means no soft key is pending.
   */
  public int mPressedSK =-1;
  
  //static member of GameEngine
  public static int smGameState = -1;
  
  private int mKeys;
  
  public static boolean savedGameAlready=false;
  boolean showNewHighScore;
  String bestDistancestr;
  String scrollsAchievedstr;
  String travelledDistancestr;
  int previousBestScore;
  
  static int mStepsToPlayer;
  public  int initialEnvRonY;
  public int mCameraY;
  
  SpriteObject[] okIcon=new SpriteObject[2];
  SpriteObject[] walls=new SpriteObject[4];
  int noOfPlatform=2;
  SpriteObject[] backGndLayers=new SpriteObject[3];
  SpriteObject envrnEffects=null;
  SpriteObject envrnBackEffects=null;

  public int movingObjectGenTimer=0;
  public int aligatorGenTimer=0;
  public int frogGenTimer=0;
  public int flockGenTimer=0;
  public int tornadoGenTimer=0;

  public boolean blinkText;
  public boolean shakeCamera;
  public boolean showJumpTutorial;
  public boolean showScrollsTutorial;
  public boolean slowDownChasingFire;
  public int slowDownTimer;
  public boolean updateGameSoftKey=false;

  boolean okCilcked;
  
  int blinkTim=3000;
  int dupTimer, delaytime=701;
	public int bannerTimer;
	public boolean showHighScoreBanner;

  /**
   * Logic update of GameEngine. Takes care of states of GameEngine.
   *
   *@param mDupDeltaTime  Delta time between two ticks (ms)
   *@return -1, 0 or a request code for the caller
   */
  public int logicUpdate(int mDupDeltaTime)
  {
	  if(showAllGameOverScreens || showGameOverScreen ||showRelicScreen || showResultScreen || showJumpTutorial || showScrollsTutorial ||mGameState==3 || mTextBox!=null) DChocMIDlet.skipTimer();
	  // Adding 2900 modulo 3000 counts down by 100 per tick and wraps: 3000 becomes 2900, then
	  // 2800, and after 0 it goes back to 2900.
	  blinkTim+=2900; blinkTim%=3000;
	  // delaytime stays 701 once dupTimer passes 600. Past 1500 both drop to 0 and the cycle
	  // starts again.
	  dupTimer+=mDupDeltaTime;
	  if(dupTimer>600){
		  delaytime=701;
		  if(dupTimer>1500)
		  {
			  dupTimer=0;
			  delaytime=0;
		  }
	  }
		  if(Game.resumeMusic){
		Game.resumeMusic=false;
		Game.updateMusic(23);
	  }

    GameEngine.mDupDeltaTime=mDupDeltaTime;

    // Monk.posY is fixed point with 8 fraction bits, so >>8 gives whole units. Example:
    // initialEnvRonY 400, posY 300<<8, mCameraY 50 gives (400-300+50)/10 = 15.
    mStepsToPlayer=(initialEnvRonY-(Monk.posY>>8)+mCameraY)/10;
    
    int quiet = -1;
    // The relic screen unlocks the next mode in the chain water, wind, fire, earth. Earth unlocks
    // nothing.
    if(showRelicScreen && newModeUnlocked)
    {
    	switch(Game.mGameMode)
        {
          case 0: /**< WATER MODE */
            Game.windModeUnlocked=true;
          break;

          case 1: /**< WIND MODE*/
            Game.fireModeUnlocked=true;
          break;

          case 2: /**< FIRE MODE*/
        	  if(!Game.REMOVE_EARTH_MODE)
        		  Game.earthModeUnlocked=true;
          break; 

          case 3: /**< EARTH MODE*/
          break;
        }
    	
    	Game.saveModeInfos=true;

        if(showResultScreen && previousBestScore<distanceTravelled && !savedGameAtResult){ 
            savedGameAtResult=true;  
            switch(Game.mGameMode)
            {
              case 0: /**< WATER MODE */
            	  Game.lastWaterDistanceTravelled=distanceTravelled;	  
              break;

              case 1: /**< WIND MODE*/
            	  Game.lastAirDistanceTravelled=distanceTravelled;  	        	
              break;

              case 2: /**< FIRE MODE*/
            	  Game.lastFireDistanceTravelled=distanceTravelled;	     
              break;

              case 3: /**< EARTH MODE*/
            	  Game.lastEarthDistanceTravelled=distanceTravelled; 
              break;
            }
            previousBestScore=distanceTravelled;
            return 4;
          }
    	
    }
    // savedGameAtResult lets the best distance be stored and 4 returned only once per result
    // screen. It is cleared when the game-over screens start.
    if(showResultScreen && previousBestScore<distanceTravelled && !savedGameAtResult)
    {
      savedGameAtResult=true;  
      switch(Game.mGameMode)
      {
        case 0: /**< WATER MODE */
        	Game.lastWaterDistanceTravelled=distanceTravelled;
      
        break;

        case 1: /**< WIND MODE*/
        	Game.lastAirDistanceTravelled=distanceTravelled;
        	
        	
        break;

        case 2: /**< FIRE MODE*/
        	Game.lastFireDistanceTravelled=distanceTravelled;
     
        break;

        case 3: /**< EARTH MODE*/
        	Game.lastEarthDistanceTravelled=distanceTravelled;
         
        break;
      }
      previousBestScore=distanceTravelled;
      return 4;
    }
	//update game state state if necessary
	if (mNextGameState != -1)
	{
		//update game state
		updateGameState();
		return 0;
	}
	
	//should softkeys be updated?
	if (mUpdateSoftKeys)
	{
		//update state's softkeys
		updateSoftKeys();
		mUpdateSoftKeys = false;
	}
	//tutorial screen waits for its ok icon animation
	if(showJumpTutorial || showScrollsTutorial)
	{
		// 600 is the cap the text box timer reaches. Tutorial input waits for it, and the OK icon
		// animation must finish before the tutorial closes.
		if(mTextBoxTimer==600)
		{
			if(okCilcked)
			{
				okIcon[1].logicUpdate(mDupDeltaTime);
				if(okIcon[1].isFinishedAnimation())
				{
					okIcon[1].setAnimationFrame(0);
					okCilcked=false;
					if(showJumpTutorial){
						updateGameSoftKey=true; 
						showJumpTutorial=false;
					}else if(showScrollsTutorial){
						updateGameSoftKey=true; 
						Game.saveTutorials=true;
						showScrollsTutorial=false;
					}
					mTextBoxTimer=0;
					
				}
			
			}
			
			return quiet;
		}
	}
	
	if (mPressedSK != -1)
	{
	    // The key is copied first, and the handlers below read only the copy.
	    int key = mPressedSK;
	    resetKeys();
	    
	    // On the result screen with a dragon scroll, key 1 only hides the results.
	    // showAllGameOverScreens stays set, so the dragon scroll screen follows.
	    if(showResultScreen && showDragonScrollUnlocked)
	    {
	    	if (key == 1)
	 	    {
	    		mTextBoxTimer=0; 
	    		if(Game.sndCustomScrn!=null)  Game.sndCustomScrn.mTextBoxTimer=0;
	    		showResultScreen=false;
	 	    }
	    }
	    else if(showResultScreen )
	    {
	    	   if (key == 1)
			    {
				      mTextBoxTimer=0; 
					  if(Game.sndCustomScrn!=null) Game.sndCustomScrn.mTextBoxTimer=0;
				      showAllGameOverScreens=false;
				      resetAllDataToPlay();
				      dontDrawGameScreen=true;
				      return 6;
			 }
	    }
	    else if(showDragonScrollUnlocked && showAllGameOverScreens)
	    {
	    	if (key == 1)
		    {
	    		mTextBoxTimer=0; 
	    		if(Game.sndCustomScrn!=null) Game.sndCustomScrn.mTextBoxTimer=0;
	    		showDragonScrollUnlocked=false;
				showSecretMenu=true;
	    		updateGameSoftKey=true; 
		    }
	    }
	    else if(showSecretMenu && showAllGameOverScreens)
	    {	    	
	 	  if (key == 1)
		    {
			      mTextBoxTimer=0; 
				  if(Game.sndCustomScrn!=null) Game.sndCustomScrn.mTextBoxTimer=0;
			      showSecretMenu=false;
			      showAllGameOverScreens=false;
			      resetAllDataToPlay();
			      dontDrawGameScreen=true;
			      return 6;
		    }
	    }
	    
	    // Key 1 on the relic screen moves to the game-over screen. That screen is turned into the
	    // result screen on the next update.
	    if(showRelicScreen)
	    {
	    	   if (key == 1)
			    {
				      mTextBoxTimer=0; 
				      showRelicScreen=false;
				      showGameOverScreen=true;
				      return -1;
			    }
	    }

	    // Key 9 returns 1 unless the relic screen is shown.
	    if(!showRelicScreen && key==9)
	    {
	    	return 1;
	    }
	    
	}	

    // Updates are batched until at least 16 ms have built up. With 10 ms ticks, the first tick
    // returns 0 and the second runs with time 20.
    mUpdateTimer += mDupDeltaTime;
    if (mUpdateTimer < 16)
    {
      //skip this update
      return 0;
    }

    int time;
    
//  UPDATE MAX TIME IS LIMITED
    if(mUpdateTimer<=333)
    {
    	time=mUpdateTimer; 
    }
    else
    { 
    	time=333;
    }
		
	mUpdateTimer = 0;
    		
	if(mTextBox==null)
		{
			if(mGameState == 3) {return quiet;}
			if(showJumpTutorial || showScrollsTutorial) {return quiet;}
			 // This runs once per game over. It copies the unlock flags into Game and freezes the
			 // result strings.
			 if(showGameOverScreen)
			{   
				showGameOverScreen=false;
				showAllGameOverScreens=true;
				showRelicScreen=false;
				savedGameAtResult=false;
				Game.updateMusic(23);
				switch(Game.mGameMode)
		        {
		          case 0: /**< WATER MODE */
		        	  if(!Game.waterModePlayedAlready)
		        	  {
		        		  Game.waterModePlayedAlready=true;
		        	  }
		           break;

		          case 1: /**< WIND MODE*/	
		        	  if(!Game.windModePlayedAlready)
		        	  {
		        		  Game.windModePlayedAlready=true;
		        	  }
		          break;

		          case 2: /**< FIRE MODE*/
		        	  if(!Game.fireModePlayedAlready)
		        	  {
		        		  Game.fireModePlayedAlready=true;
		        	  }
		          break; 

		          case 3: /**< EARTH MODE*/
		        	  if(!Game.earthModePlayedAlready)
		        	  {
		        		  Game.earthModePlayedAlready=true;
		        	  }
		           break;
		        }

				Game.powerUpBirdUnLoked=BigBirdUnLocked;
				Game.powerUpMagicUnLoked=MagicUnLocked;
				Game.powerUpSpiritualMonkUnLocked=SpiritualUnLocked;
				Game.powerUpVortexUnLocked=VortexUnLocked;
				Game.powerUpDragonUnLocked=DragonUnLocked;
				Game.powerUpSuperMonkUnLocked=SuperMonkUnLocked;
			
				travelledDistancestr=""+distanceTravelled;
				scrollsAchievedstr=""+totalScrollsCollected;
				bestDistancestr=""+previousBestScore;
	    		showResultScreen=true;
					
				if(!showResultScreen)updateGameSoftKey=true;
			 }
			 if((showDragonScrollUnlocked || showSecretMenu) && showAllGameOverScreens)
			 {
				 Game.secretMenu.logicUpdate(time);
				 return quiet;
			}
						  
			  movingObjectGenTimer+=time;
			  aligatorGenTimer+=time;
			  frogGenTimer+=time;
			  flockGenTimer+=time;
			  tornadoGenTimer+=time;
		
		if(playerHavingSpecialPowerUp()){
			// While a special power-up is active every obstacle timer is held at 0. Obstacles then
			// need a full interval after it ends.
			movingObjectGenTimer=aligatorGenTimer=flockGenTimer=tornadoGenTimer=frogGenTimer=0;
		}
 
			  if(!Game.REMOVE_SECRET_POWERUPS)
				UnlockTransientPowerUp();
			  
			  if(!Game.REMOVE_FLOCK_BIRDS && Game.mGameMode==1 && !mActiveDragon && !mActiveArcade && !mActiveSuperMonk)
			  {
				  if(flockGenTimer>40000)
				  {
				  	flockGenTimer=0;
					initMovingObjects(8);
				  }
			  }	
			  // Cleared each tick before the tornado, frog and alligator checks, so the warning
			  // shows only while one of their windows is open.
			  drawExclamation=false;
			  if(!Game.REMOVE_OBSTACLE_TORNADO && Game.mGameMode==1 && !mActiveDragon && !mActiveArcade && !mActiveSuperMonk)
			  {
				  // The warning shows from 27000 to 29800 ms, just before the spawn after 30000.
				  if((tornadoGenTimer>27000) && (tornadoGenTimer<29800))
				  {
					  drawExclamation=true;
				  }
				  if(tornadoGenTimer>30000)
				  {
				  	tornadoGenTimer=0;
					initMovingObjects(9);
				  }
			  }
			  
			  if(Game.mGameMode==0)
			  {
				  if(!Game.REMOVE_OBSTACLE_FROG &&  !dontDrawFire && !mActiveSuperMonk && !mActiveArcade && !mActiveDragon && playerDamage>=70)
				  {
					  if((frogGenTimer>37000) && (frogGenTimer<39800))
					  {
						  drawExclamation=true;
					  }
					  if(frogGenTimer>40000)
					  {
						  // The timer is reset only when the spawn happens. If the player state is
						  // not 0 it keeps growing, and the frog spawns as soon as the state
						  // returns to 0.
						  if(player.getPlayerState()==0)
						  {
							  frogGenTimer=0;
							  initMovingObjects(7);
						  }
					  }
				  }
				  
				  
				  
				  // High damage holds the alligator timer at zero, so alligators spawn only while
				  // damage is 30..50.
				  if(playerDamage>=70)
				  {
					  aligatorGenTimer=0;
				  }
				  int alligatorGenTime=0;
				  // Damage 50..70 gives a 30000 ms interval and 30..49 gives 20000 ms. The warning
				  // then runs from 17000 to 19800 ms for the 20000 case.
				  if(playerDamage<=70 && playerDamage>=50)
				  {
					  alligatorGenTime=30000;
				  }
				  else    if(playerDamage<50 && playerDamage>=30)
				  {
					  alligatorGenTime=20000;
				  }
				  if(!Game.REMOVE_OBSTACLE_ALIGATOR && !dontDrawFire && !mActiveSuperMonk&& !mActiveArcade && !mActiveDragon && 
					playerDamage<=50 && playerDamage>=30)
				  {
						if((aligatorGenTimer>alligatorGenTime-3000) && (aligatorGenTimer<alligatorGenTime-200))
					  {
						  drawExclamation=true;
					  }
					  if(aligatorGenTimer>alligatorGenTime)
					  {
				      	aligatorGenTimer=0;
					  	initMovingObjects(3);
					  }
				  }
				  
				  
			  }
			  
			  if(!mActiveArcade && movingObjectGenTimer>20000 && Game.mGameMode==2)
			  {
				movingObjectGenTimer=0;
				initMovingObjects(2);
			  }
			  
			  updateHurdles(time);
	    
	      switch(Game.mGameMode)
	      {
	        case 0: /**< WATER MODE */
	          // Scrolls stop near 10000 distance in water mode until wind is unlocked. Wind and
	          // fire use 11000 and 12000.
	          if(distanceTravelled>9700 && distanceTravelled<10100 && !Game.windModeUnlocked)
	          {
	        	  dontGenerateScrolls=true;
	          } 
	       break;

	        case 1: /**< WIND MODE*/
	        	if(distanceTravelled>10700 && distanceTravelled<11100 && !Game.fireModeUnlocked)
	          {
	        	  dontGenerateScrolls=true;
	          } 
	        	
	        break;

	        case 2: /**< FIRE MODE*/
	          if(distanceTravelled>11700 && distanceTravelled<12100 && !Game.earthModeUnlocked)
	          {
	        	  dontGenerateScrolls=true;
	          }
	        break; 

	        case 3: /**< EARTH MODE*/
	        break;
	      }
	      
	      if(playerHavingPowerUp())
	      {
	    	  dontGenerateScrolls=true; 
	      }
	      // The scroll attractor overrides the suppression set just above.
	      if(mActiveScrollAttractor)
	      {
	    	  dontGenerateScrolls=false;
	      }

	      updateSpecialEffects(time);
	      updateMovingObjects(time);
	      if(Game.mGameMode!=3){
	leftSideWallBreaking=false;            
	      }
        player.logicUpdate(time);
        
        if(!mGameOver)
        {  	
      	 if(!showJumpTutorial && !showJumpTutorial && mGameState!=3)  gameTimer+=time;
      		 
      	 if(gameTimer>2000)
      	 {
      		 levelCompleted();
      	 }
        
        }
        
        if(dontDrawFire)
        {
        	slowDownChasingFire=false;
        }
        if(slowDownChasingFire )
		{
			 
			 slowDownTimer +=time;
			 // After 3000 ms the damage saved in prevDamage is restored.
			 if(slowDownTimer>3000)
			 {
				 playerDamage=prevDamage;
				 slowDownChasingFire=false;
			 }
			 
		}
	        if(envrnEffects!=null) envrnEffects.logicUpdate(time);
	        {
	        if(Game.mGameMode==1 && envrnBackEffects!=null)
	        	envrnBackEffects.logicUpdate(time);
	        }
	        
	          // Only the first noOfPlatform entries of walls are updated.
	          for (int i = 0; i < noOfPlatform; i++)
	           {
	           walls[i].logicUpdate(time);
	           }
	      		  
	      if(!Game.REMOVE_INGAME_BG && Game.USE_INGAME_ANIMATED_BG)
	      {
	    	  for (int i = 0; i < backGndLayers.length; i++)
		           {backGndLayers[i].logicUpdate(time);
		           }
	      }
			if(Game.mGameMode==3)
				{
					 // Earth mode requires mEarthWallBreaking to be set.
					 mEarthWallBreaking.logicUpdate(time);
				}
		
	      shakeCamera(time);
	      updateCamera();
		}
		else
		{
			int lastTime = this.mTextBoxTimer;
			//update animationes
			this.mTextBoxTimer += time;
			
			// Key bit 0x10 jumps the text box animation to its end.
			if ( (mKeys&0x10)!=0)
			{	
				this.mTextBoxTimer =600;
			}
			if (this.mTextBoxTimer >= 600)
			{
				this.mTextBoxTimer = 600;
				
				// Soft keys are refreshed only on the tick the timer first reaches 600.
				if (lastTime < 600)
				{
					updateSoftKeys();
				}
				
				int result[]=mTextBox.logicUpdate(time);
				if(result!=null && result[0]==0)
				{
				// In state 1 any choice other than 2 returns 3. Choice 2 resumes music and goes
				// back to state 0.
				if (mGameState == 1)
                {
					if(result[1]!=2)
					{
						updateGameSoftKey=true;
						return 3;
						
					}
					Game.updateMusic(23);
					updateGameSoftKey=true;
					changeGameState(0);
           	    }
                if (mGameState == 2 && result[1]==1)
                {
                	return 3;
                }
				}
			}
		}
		// Early returns above leave smGameState unchanged for that tick.
		smGameState = mGameState;
		
		// A new best distance is handled once per run. The banner shows only if the mode was
		// played before, and the played flags are set when the game-over screens start.
		if(distanceTravelled>previousBestScore && !savedGameAlready)
		{
			  savedGameAlready=true;
			  generateposYRandomly(Tuner.mGapOffsetHigh);
		      showNewHighScore=true;
		      switch(Game.mGameMode)
		      {
		        case 0: /**< WATER MODE */
		        	if(Game.waterModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break;

		        case 1: /**< WIND MODE*/
		        	if(Game.windModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break;

		        case 2: /**< FIRE MODE*/

		        	if(Game.fireModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break; 

		        case 3: /**< EARTH MODE*/
		        	if(Game.earthModePlayedAlready)
		        	{
		        		blinkText=true;
		        		bannerTimer=0;
		        		showHighScoreBanner=true;
		        	}
		        break;
		      }
		      blinkTimer=blinkInterval=0;
		}
			
		return 0;
  }

  public void playGame()
  {
	  
    mUpdateSoftKeys=true;
    // Only the very first play shows the jump tutorial before entering state 3.
    if(!Game.firstTimeGamePlaying)
    {
    	Game.firstTimeGamePlaying=true;
    
    {
    	showJumpTutorial=true;
    	updateGameSoftKey=true;
    }
    	
    }
    changeGameState(3);		

  }
  
  /**
   * These are all power-ups. While any is active, scroll generation is suppressed.
   */
  public boolean playerHavingPowerUp()
  {
		return (mActiveBigBird ||mActiveVortex ||mActiveSHEILD || mActiveRunningShoe||mActiveArcade ||mActiveBomb||mActiveConverter||mActiveSpiritual||mActiveDragon||mActiveSuperMonk||mActiveRush ||mActiveDragonSpecialEffect);
  }
  /**
   * This subset freezes obstacle generation. Shield, arcade, converter and rush are not part of
   * it.
   */
  public boolean playerHavingSpecialPowerUp()
  {
	 return (mActiveBigBird ||mActiveRunningShoe||mActiveBomb||mActiveSpiritual||mActiveDragon||mActiveSuperMonk|| mActiveVortex ||mActiveDragonSpecialEffect);
  }
  /**
   * This is not the exact negation of playerHavingSpecialPowerUp. It also requires no rush and no
   * grab, and it does not check the dragon special effect.
   */
  public boolean playerNotHavingSpecialPowerUp()
  {
	return (!mActiveBigBird && !mActiveRunningShoe && !mActiveBomb && !mActiveRush && !mActiveVortex && !mActiveGrabPlayer && !mActiveSpiritual && !mActiveDragon && !mActiveSuperMonk);
  }
}
