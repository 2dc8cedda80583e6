package com.talriro.androidmonk;

import java.util.Random;
import java.util.Vector;

public class GameEngine {

    public int mGameState;							//game states	
    /**
     * Bitmask of held game actions. Bits 1, 2, 4, 8 and 16 are set on press and cleared on release
     * in keyEventOccurred.
     */
    private int mKeys;							//key pressed
    
    static Monk player;

	 public static String loadingSTepStr="";
	    
    private static Random				mRandomGenerator;		//random number generator
    public  static boolean dontHurtPlayer;	        
    
    //Objects	
    
    public static Vector hurdleObjectVector = new Vector();  
    /**
     * These lists are static, so every GameEngine shares them. They keep their contents between
     * loads until load step 11 empties them.
     */
    public static Vector movingObjectVector = new Vector();  
	public static Vector specialVector = new Vector(); 	

    private MenuObject          mTextBox;                    
    
    public static String         press5Text;
   
    public static SpriteObject[]mHUDHighLightNum = new SpriteObject[9];//HUD numbers
   
    public static int mViewPortHeight;
    public static int mViewPortWidth;
    
    public int mTextBoxTimer;
    
    public int[] mLevelheightStages;

    public int mCameraY;
    /**
     * Stays -1 until a soft key event stores its code. It is set to 1 when a press dismisses an
     * overlay screen.
     */
    public int mPressedSK = -1;
    public boolean updateGameSoftKey = false;
    int cheatNoHurtPressCount = 0;

    public static int gameTimer = 0;
    public static int waterLevelStart;
    public static boolean showSecretMenu;

    /** HUD */
    SpriteObject pauseIcon;
    SpriteObject hudScroll;
    int hudScrollX;
    int hudScrollY;
    private SpriteObject mHUDNumbers;
    int hudNumberWidth;
    int scoreX;
    int scoreY;
    SpriteObject scrollToPowerUp;
    String bestScore;
    String lastTravelled;

    /** Tutorial pop-ups */
    public SpriteObject spriteTextBoxBg;
    public ImageFont textImageFont;
    private String[] scrollTutorial;
    String[] jumpTutorial;
    public boolean showJumpTutorial;
    public boolean showScrollsTutorial;
    private int popUpBoxWidth;
    private int popUpBoxHeight;
    private int popUpBoxX;
    private int popUpBoxY;
    private int yesPosX;
    private int yesposY;
    SpriteObject[] okIcon = new SpriteObject[2];

    /** Background */    
    SpriteObject  [] backGndLayers = new  SpriteObject[3];
    SpriteObject envrnEffects = null;
    SpriteObject envrnBackEffects = null;
    SpriteObject backGndStaticLayer = null;
    int backGrndLayer1Y;
    int backGrndLayer2Y;

    public int[][] ObstaclesPattern;
    public int[][] powerUpPatterns;
    public int[][] transientUnlockArray;
    
  //Elements Pattern
	public static int[][][] mElementsPattern;
   
	public static int[][] mThemeDifficulty;

    Animation[] mHurdle_3 = new Animation[3];
	Animation[] mHurdle_4 = new Animation[3];
	Animation[] mHurdle_5 = new Animation[3];
	Animation[] mExplosiveBarrelsSprite = new Animation[2];
	Animation[] mFiringBallSprite = new Animation[2];
	Animation[] mRollingStoneSprite = new Animation[2];
	Animation[] fireSprite = new Animation[3];
	Animation[] mFireSprout = new Animation[2];
	Animation[] specialEffects = new Animation[60];

	public static boolean showAllGameOverScreens = false;
	public static boolean showRelicScreen = false;
	public static boolean showResultScreen = false;

	/**
	 * Event type 0 is a press and 1 a release, and both are tracked in mKeys. Type 3 only records
	 * the key code in mPressedSK. Any other type skips the key-state update but is still routed
	 * below.
	 */
	public void keyEventOccurred(int keyCode, int eventType) {
		if (eventType == 0 || eventType == 1) {
			// map the game action to a key state bit
			int keyFlag;
			switch (Toolkit.getToolkitGameAction(keyCode)) {
			case 9:
				keyFlag = 4;
				break;
			case 11:
				keyFlag = 1;
				break;
			case 12:
				keyFlag = 16;
				break;
			case 13:
				keyFlag = 2;
				break;
			case 15:
				keyFlag = 8;
				break;
			// An unmapped action gives flag 0, so neither press nor release changes mKeys.
			default:
				keyFlag = 0;
				break;
			}
			if (eventType == 0) {
				mKeys |= keyFlag;
				// In state 3 this press switches to state 0 and returns early, so neither the
				// player nor the text box sees it.
				if ((keyCode == 12 || keyFlag == 16) && mGameState == 3) {
					Game.updateMusic(23);
					updateGameSoftKey = true;
					changeGameState(0);
					return;
				}
				// While a result, game-over, relic or tutorial screen is shown, the same key only
				// sets mPressedSK to 1 and is consumed here.
				if ((keyCode == 12 || keyFlag == 16) && (showResultScreen || showAllGameOverScreens || showJumpTutorial
						|| showScrollsTutorial || showRelicScreen)) {
					mPressedSK = 1;
					return;
				}
			} else {
				// Clearing with the inverted flag leaves the other held bits intact.
				mKeys &= ~keyFlag;
			}
		} else if (eventType == 3) {
			mPressedSK = keyCode;
		}

		// With a text box open, events reach it only once mTextBoxTimer equals 600. Before that
		// they go to neither the box nor the player, though the secret menu check below still
		// runs.
		if (mTextBox != null) {
			if (mTextBoxTimer == 600) {
				mTextBox.keyEventOccurred(keyCode, eventType);
				return;
			}
		} else {
			player.keyEventOccurred(keyCode, eventType);
		}
		// The secret menu gets events in addition to the player, and only while it is enabled and
		// the game-over screens are shown.
		if (showSecretMenu && showAllGameOverScreens) {
			Game.secretMenu.keyEventOccurred(keyCode, eventType);
		}
	}

	/**
	 * Events delivered in this form are ignored.
	 */
	public void keyEventOccurred(int keyCode, int eventType, int extra, char[] chars) {
	}

	public void levelCompleted() {
		// State 2 is entered only once mCameraY is at most the viewport height. Earlier calls do
		// nothing.
		if (mCameraY <= mViewPortHeight) {
			changeGameState(2);
		}
	}
	    
    /**
     * @Purpose:     
     * 	the load method is called to load the game data
     */      
    public void load(int eStep) {

    	  // Each call runs one loading step, and steps 0 to 20 are meant to run in order. Every
    	  // call resets the text box timer and turns the loading tips on.
    	  mTextBoxTimer=0;
    	  Game.drawLoadingTips = true;

    	//Load Images and animation tesst
		switch (eStep) {
		//-------------------------------------------------------------
			case 0:  	
				                		
				// Collecting before the first allocations of a load leaves more free heap for the
				// sprites loaded in the following steps.
				System.gc();
				Runtime.getRuntime().gc();	
				
				resetAllGameOverScreens();
				
				pauseIcon = new SpriteObject(65842);			    
				
				//load press 5 key text 
				press5Text = Toolkit.getText(62);
			     				
	            gameTimer=0;
				
	            loadElementsPattern();
				
	            mRandomGenerator = new Random();

			break;
		//-------------------------------------------------------------
			case 1: 	
				loadingSTepStr = "a";
				
				resetCameraPosAndGameData();
				
				loadGenericObstacles1();

				break;
		//-------------------------------------------------------------
			case 2:
				
				loadingSTepStr = "b";
				loadGenericObstacles2();
			break;
		
			case 3:
				
				loadingSTepStr = "c";
				loadGenericObstacles3();
			break;
			
		//------------------------------------------------------------- 
			case 4:
				
				loadingSTepStr = "d";
				LoadPowerups();
		
			break;
		//-----------------------------------------------------------
						
			case 5:
				
				loadingSTepStr = "e";
				
				// Only modes 0 to 3 load themed obstacles and effects. Any other mode value loads
				// none.
				switch (Game.mGameMode) {
				case 0: // water
					loadWaterObstacles();
					loadWaterSpecialEffects();
					break;

				case 1: // wind
					loadWindObstacles();
					loadWindSpecialEffects();
					break;

				case 2: // fire
					loadFireObstacles();
					loadFireSpecialEffects();
					break;

				case 3: // earth
					loadEarthObstacles();
					loadEarthSpecialEffects();
					break;
				}
				

			break;

			case 6:
				
				loadingSTepStr = "f";
				loadGenericSpecialEffects1();
			break;
			
			case 7:
				
				loadingSTepStr = "g";
				loadGenericSpecialEffects2();
			break;
			case 8:
				
				loadingSTepStr = "h";
				loadGenericSpecialEffects3();
			break;
		//-----------------------------------------------------------------
			
			case 9:

				loadingSTepStr = "i";
				
				loadWalls();
				
			break;
		//-------------------------------------------------------------------
			
			case 10:
				

				loadingSTepStr = "j";
				
				loadScores();
			
			break;
		//------------------------------------------------------------------	
			case 11:
			
				loadingSTepStr = "k";
				// Emptying the lists here, before steps 13 and 14 generate the starting content,
				// keeps objects from a previous run out of the new one.
				hurdleObjectVector.removeAllElements();
				movingObjectVector.removeAllElements();
				specialVector.removeAllElements();
			
			break;
		//------------------------------------------------------------------
			case 12:
				
				loadingSTepStr = "l";
				loadBGMountains();				
				
			break;
		//------------------------------------------------------------------
			case 13:
				loadingSTepStr = "m";
				// generate initial element
				int numInitEL = 2;			
			    for (int i = 0; i < numInitEL; i++){				
			    	generateNewElement();
			    }
									
			break;	
		//------------------------------------------------------------------------
			case 14:

				loadingSTepStr = "n";
			    generatedInitPowerUP();
			    
				
			    break;
		//-------------------------------------------------------------------------
			case 15:
				
				loadingSTepStr = "o";
				loadEnvironments();
				
			break;
		//-------------------------------------------------------------------------
			case 16:

				loadingSTepStr = "p";
				loadPlayer();
			
			break;
			
	    //-------------------------------------------------------------------------
			case 17:

				loadingSTepStr = "q";
				loadPreSounds();
			
			break;
				
		//-------------------------------------------------------------------------
			case 18:
			
				loadingSTepStr = "r";
				if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
						spriteTextBoxBg = new SpriteObject(65576);
				}
				popUpBoxWidth = 0;
				// Popup width is three fifths of the screen, e.g. 144 px on a 240 px screen. Both
				// tutorial texts are wrapped to this width.
				popUpBoxWidth += 3*Toolkit.getScreenWidth()/5;

				scrollTutorial = MenuObject.splitString(Toolkit.getText(122),textImageFont,popUpBoxWidth);
				jumpTutorial = MenuObject.splitString(Toolkit.getText(119),textImageFont,popUpBoxWidth);
								
				popUpBoxHeight = 0;
				popUpBoxHeight += Toolkit.getScreenHeight() / 4;
				
				// Height starts at a quarter of the screen and grows by half when either text
				// needs more than three lines. For example, a 320 px screen gives 80, or 120 with
				// long text.
				if(scrollTutorial.length > 3 || jumpTutorial.length > 3){
					 popUpBoxHeight += (popUpBoxHeight >> 1);
				 }
				// The shift halves the leftover space, centring the box on screen.
				popUpBoxX = (Toolkit.getScreenWidth()-popUpBoxWidth)>>1;
				popUpBoxY = (Toolkit.getScreenHeight()-popUpBoxHeight)>>1;
				
				okIcon[0] = new SpriteObject(131110);
				okIcon[1] = new SpriteObject(131099);
				
				// The OK icon sits 5 px above the bottom edge of the box.
				yesposY = (popUpBoxY+ popUpBoxHeight)-okIcon[0].getHeight() - 5;
				
				// spriteTextBoxBg is only created under this same flag, so it is read only when
				// the flag is off.
				if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
					yesPosX = popUpBoxX + spriteTextBoxBg.getFrameWidth(1)/4;
				}else{
					yesPosX = popUpBoxX + 0;
				}
				break;
				
		//-------------------------------------------------------------------------
			case 19:
				
				loadingSTepStr = "s";
				updateCamera();
				
				// With rain removed, the step ends before effects_init and no effect layers are
				// set up, but the camera has already been updated.
				if(Game.REMOVE_RAIN_EFFECT){
					break;
				}
				
				Util.effects_init(1);

				// The splash layer covers the right half. For a width of 241, x is 120 and the
				// width is 121, so odd widths leave no gap.
				int rainsplashX = (mViewPortWidth >> 1);

				// colour of the splash layer depends on the effect type
				int texture_color;
				if (Util.effects_type == 1) {
					texture_color = 0x666666;
				} else if (Util.effects_type == 3) {
					texture_color = 0x000000;
				} else {
					texture_color = 0x999999;
				}
				Util.effects_initLayer(0, rainsplashX, 0, mViewPortWidth - rainsplashX,
						mViewPortHeight, texture_color, 8);

				if (Util.effects_type == 1) {
					texture_color = 0x9696CF;
				} else if (Util.effects_type == 3) {
					texture_color = 0x333333;
				} else {
					texture_color = 0xDDDDDD;
				}

				Util.effects_initLayer(1, 0, 0,
						mViewPortWidth, mViewPortHeight, texture_color, 4);

			break;		
		//----------------------------------------------------------------------

			case 20:
				
				loadingSTepStr = "t";
				
				if(!Game.REMOVE_SECRET_POWERUPS){
					Game.secretMenu.mStateTimer=0;
				}
							
				loadUnLockedTransientPowerUps();
				
				
				hudScroll = new SpriteObject(131074);
				
				mHUDHighLightNum[0] = new SpriteObject(DavinciUtilities.loadAnimation(131090), false);
				mHUDHighLightNum[1] = new SpriteObject(DavinciUtilities.loadAnimation(131094), false);
				mHUDHighLightNum[2] = new SpriteObject(DavinciUtilities.loadAnimation(131093), false);				
				mHUDHighLightNum[3] = new SpriteObject(DavinciUtilities.loadAnimation(131097), false);
				mHUDHighLightNum[4] = new SpriteObject(DavinciUtilities.loadAnimation(131089), false);
				mHUDHighLightNum[5] = new SpriteObject(DavinciUtilities.loadAnimation(131096), false);				
				mHUDHighLightNum[6] = new SpriteObject(DavinciUtilities.loadAnimation(131091), false);
				mHUDHighLightNum[7] = new SpriteObject(DavinciUtilities.loadAnimation(131095), false);				
				mHUDHighLightNum[8] = new SpriteObject(DavinciUtilities.loadAnimation(131088), false);			
				
				// Centred horizontally using the width of the scroll's first collision box rather
				// than its image width.
				hudScrollX = ((Toolkit.getScreenWidth()- hudScroll.getCollisionBox(0).getWidth()) >> 1);
				hudScrollY = 2;
				
				
				mHUDNumbers = new SpriteObject(DavinciUtilities.loadAnimation(131075), false);
				
				hudNumberWidth = mHUDNumbers.getCollisionBox(0).getWidth();
				
				scoreX = 2;
				// The score row sits 2 px above the bottom of the viewport.
				scoreY = mViewPortHeight - mHUDNumbers.getHeight()-2;
				
				// Resetting on every load keeps the no-hurt flag and its press counter from
				// carrying over into a new run.
				dontHurtPlayer = false;
				cheatNoHurtPressCount = 0;
				
				scrollToPowerUp= new SpriteObject(131087);
			
				Game.bestScoreText = bestScore +" "+lastTravelled;
														
			break; 
		//-------------------------------------------------------------------------
			}//end - switch(eStep)
			
		}//end - Method - load


	public void loadBGMountains() {
		if (Game.USE_INGAME_ANIMATED_BG) {
			// Layers that are already loaded are kept, so later loads skip this block. The test
			// covers layers 0 and 1 only, although all three are assigned together.
			if (backGndLayers[0] == null || backGndLayers[1] == null) {
				switch (Game.mGameMode) {
				case 0: // water

					backGndLayers[0] = new SpriteObject(65696);

					backGndLayers[1] = new SpriteObject(65694);
					// Layers 1 and 2 are bottom-aligned, with y equal to screen height minus
					// sprite height. Layer 0 gets no y here.
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();
					

					backGndLayers[2] = new SpriteObject(65695);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;

				case 1: // wind

					backGndLayers[0] = new SpriteObject(65674);

					backGndLayers[1] = new SpriteObject(65675);
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();
					

					backGndLayers[2] = new SpriteObject(65672);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;

				case 2: // fire

					backGndLayers[0] = new SpriteObject(65586);

					backGndLayers[1] = new SpriteObject(65590);
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();

					backGndLayers[2] = new SpriteObject(65594);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;

				case 3: // earth

					backGndLayers[0] = new SpriteObject(65653);

					backGndLayers[1] = new SpriteObject(65657);
					backGrndLayer1Y = Toolkit.getScreenHeight()
							- backGndLayers[1].getHeight();

					backGndLayers[2] = new SpriteObject(65654);
					backGrndLayer2Y = Toolkit.getScreenHeight()
							- backGndLayers[2].getHeight();

					break;
				}
			}
		} else {

			// The static background is recreated on every call, unlike the animated layers.
			switch (Game.mGameMode) {
			case 0: // water
				this.backGndStaticLayer = new SpriteObject(131086);
				break;

			case 1: // wind
				this.backGndStaticLayer = new SpriteObject(131083);
				break;

			case 2: // fire
				this.backGndStaticLayer = new SpriteObject(131085);
				break;

			case 3: // earth
				this.backGndStaticLayer = new SpriteObject(131084);
				break;
			}
		}
	}// end-method-loadBGMountains

	public void loadEarthSpecialEffects() {
		/* *OBSTACLES* */
		if (specialEffects[17] == null) {
			if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
				specialEffects[17] = DavinciUtilities
						.loadAnimation(65773, true);
			} else {
				specialEffects[17] = DavinciUtilities
						.loadAnimation(65689, true);
			}
		}
	}// end-method-loadEarthSpecialEffects

	public void loadEarthObstacles() {
		/* ****RUNNING OBSTACLES**** */

		if (!Game.REMOVE_OBSTACLE_EARTH_ROLLING_STONE) {
			if (this.mRollingStoneSprite[0] == null) {
				mRollingStoneSprite[0] = DavinciUtilities.loadAnimation(
						65642, true);
			}

			if (this.mRollingStoneSprite[1] == null) {
				mRollingStoneSprite[1] = DavinciUtilities.loadAnimation(
						65689, true);
			}
		}

		/* *****JUMP HURDLES***** */
		if (mHurdle_5[0] == null) {
			mHurdle_5[0] = DavinciUtilities.loadAnimation(65619, true);
		}
		if (mHurdle_5[1] == null) {
			mHurdle_5[1] = DavinciUtilities.loadAnimation(65679, true); // SMALL
																				 // TREE
		}
		if (mHurdle_5[2] == null) {
			mHurdle_5[2] = DavinciUtilities.loadAnimation(65682, true);// big
																		  // tree
		}

	}// end-method-loadEarthObstacles

	/**
	 * Each effect sprite is loaded only once and kept across loads. Mode 3 and any other value
	 * load no environment effects.
	 */
	public void loadEnvironments() {
		switch (Game.mGameMode) {
		case 0: // water
			if (envrnEffects == null) {
				envrnEffects = new SpriteObject(65693);
			}
			// The water start level is reset to 50 on every water load, even when the sprite is
			// reused.
			waterLevelStart=50;
			break;

		case 1: // wind
			if (envrnEffects == null) {
				envrnEffects = new SpriteObject(65676);
			}
			if (envrnBackEffects == null) {
				envrnBackEffects = new SpriteObject(65673);
			}
			break;

		case 2: // fire
			if (envrnEffects == null) {
				envrnEffects = new SpriteObject(65596);
			}
			break;
		}
	}// end-method-loadEnvironments

	/**
	 * The tables are assigned by reference, so writing into these arrays changes the shared Tuner
	 * tables for later runs. An unknown mode keeps the tables from the previous load.
	 */
	public void loadElementsPattern() {
		
		/*
		 * ELEMENTS PATTERN
		 */
		switch (Game.mGameMode) {
		case 0: // water
			mElementsPattern = Tuner.waterElementsPattern;
			mThemeDifficulty = Tuner.mWaterThemeDifficulty;
			mLevelheightStages = Tuner.mWaterLevelHeightStages;
			
			powerUpPatterns = Tuner.waterPowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInWater;


			ObstaclesPattern = Tuner.ObstaclesPattern_Water;
			break;


		case 1: // wind
			mElementsPattern = Tuner.airElementsPattern;
			mThemeDifficulty = Tuner.mAirThemeDifficulty;
			mLevelheightStages = Tuner.mAirLevelHeightStages;

			powerUpPatterns = Tuner.windPowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInAir;

			ObstaclesPattern = Tuner.ObstaclesPattern_Wind;
			break;

		case 2: // fire
			mElementsPattern = Tuner.fireElementsPattern;
			mThemeDifficulty = Tuner.mFireThemeDifficulty;
			mLevelheightStages = Tuner.mFireLevelHeightStages;


			powerUpPatterns = Tuner.firePowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInFIre;
			ObstaclesPattern = Tuner.ObstaclesPattern_Fire;
			break;

		case 3: // earth
			mElementsPattern = Tuner.earthElementsPattern;
			mThemeDifficulty = Tuner.mEarthThemeDifficulty;
			mLevelheightStages = Tuner.mEarthLevelHeightStages;

			powerUpPatterns = Tuner.earthPowerUpsPattern;
			transientUnlockArray = Tuner.transientPowerUpInEarth;
			ObstaclesPattern = Tuner.ObstaclesPattern_Earth;
			break;
		}
	}// end-method-loadElementsPattern

	/**
	 * Each slot is loaded only while empty, so repeated loads reuse animations. The remove flags
	 * for the fire ball and barrel leave those slots unset.
	 */
	public void loadFireObstacles() {
		/* ****RUNNING OBSTACLES**** */

		if (mHurdle_3[0] == null) {
			mHurdle_3[0] = DavinciUtilities.loadAnimation(65729, true);
		}

		if (mHurdle_3[1] == null) {
			mHurdle_3[1] = DavinciUtilities.loadAnimation(65727, true);
		}

		if (mHurdle_3[2] == null) {
			// The generic-versus-fire death choice is made only on the first load of this slot. A
			// later flag change has no effect while the slot is filled.
			if (Game.USE_GENERIC_DEATH_ANIMATIONS) {
				mHurdle_3[2] = DavinciUtilities.loadAnimation(65773, true);
			} else {
				mHurdle_3[2] = DavinciUtilities.loadAnimation(65667, true);
			}
		}

		if (mHurdle_4[0] == null) {
			mHurdle_4[0] = DavinciUtilities.loadAnimation(65609,
					true);
		}

		if (mHurdle_4[1] == null) {
			mHurdle_4[1] = DavinciUtilities.loadAnimation(65610,
					true);
		}

		if (mHurdle_4[2] == null) {
			mHurdle_4[2] = DavinciUtilities.loadAnimation(65687, true);
		}

		if (!Game.REMOVE_OBSTACLE_ROLLING_FIRE_BALL) {
			if (this.mFiringBallSprite[0] == null) {
				mFiringBallSprite[0] = DavinciUtilities.loadAnimation(65598,true);			//LARGE FIRE BALL
			}

			if (this.mFiringBallSprite[1] == null) {
				mFiringBallSprite[1] = DavinciUtilities.loadAnimation(65685, true);				//Small FIRE BALL
			}
		}

		if (!Game.REMOVE_OBSTACLE_FIRE_BARREL) {
			if (mExplosiveBarrelsSprite[0] == null) {
				mExplosiveBarrelsSprite[0] = DavinciUtilities.loadAnimation(65726, true);
			}

			if (mExplosiveBarrelsSprite[1] == null) {
				mExplosiveBarrelsSprite[1] = DavinciUtilities.loadAnimation(65730, true);
			}
		}
		
			if (mFireSprout[0] == null) {			
				mFireSprout[0] = DavinciUtilities.loadAnimation(65602,true);		
			}
		
			if (mFireSprout[1] == null) {			
				mFireSprout[1] = DavinciUtilities.loadAnimation(65600,true);		
			}
			
			//_________________________PROGRESS SPRITE
			
			 if (this.fireSprite[0] == null) {			
					fireSprite[0] = DavinciUtilities.loadAnimation(65591,true);		//generic sprite_0
				}
			 if (this.fireSprite[1] == null) {			
					fireSprite[1] = DavinciUtilities.loadAnimation(65593,true);	//generic sprite_1
				}
			 if (this.fireSprite[2] == null) {			
					fireSprite[2] = DavinciUtilities.loadAnimation(65710,true);				//progressive sprite 
				}
			
		
	}// end-method-loadFireObstacles

}//end-class-GameEngine
