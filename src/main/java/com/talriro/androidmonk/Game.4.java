package com.talriro.androidmonk;

import java.io.EOFException;
import java.io.IOException;

import javax.microedition.lcdui.Font;

/**
 * Holds the menu and save state shared across the game as statics, and handles flow callbacks for
 * the controller.
 */
public class Game implements FlowHandler
{

	public static GameEngine mGameEngine;
	
	private ApplicationControl mApplicationControl;

	/**
	 * -1 means no track is playing, so the first call to updateMusic that picks a track always
	 * starts it.
	 */
	public static int mCurrentMusic = -1;

	
	public static boolean REDUCE_MUSIC_FILES = false;
	
	
	public static boolean USE_SOUND_EFFECTS = true;
	
	
	public static boolean PRELOAD_SOUNDS = true;
	
	
	public static boolean REMOVE_LOADING_BAR_ANIM = false;
	public static boolean REMOVE_TAP_EFFECT = false;
	
	public static boolean REMOVE_SECRET_POWERUPS = false;

	
	public static boolean REMOVE_SCROLL_POPUP_FOR_BG = false;
	public static boolean REMOVE_EARTH_MODE = false;

	
	public static boolean USE_MAIN_MENU_BG = true;

	
	public static boolean REMOVE_FIRE_MODE = false;

	
	public static boolean LOAD_SOUNDS_AT_INITIAL_SCREEN = true;

	
	public static boolean REMOVE_MASTER_MONK = false;
	
	
	//--------------------------------
	
	/** The last distance you have traveled on Fire mode */
	public static int lastFireDistanceTravelled ;
	
	/** The last distance you have traveled on Earth mode */
	public static int lastEarthDistanceTravelled;
	
	/** The last distance you have traveled on Water mode */
	public static int lastWaterDistanceTravelled;
	
	/** The last distance you have traveled on Air mode */
	public static int lastAirDistanceTravelled;
	
	
	public static boolean powerUpBirdUnLoked;
	public static boolean powerUpMagicUnLoked;
	public static boolean powerUpVortexUnLocked;
	public static boolean powerUpDragonUnLocked;
	public static boolean powerUpSuperMonkUnLocked;
	public static boolean powerUpSpiritualMonkUnLocked ;

	/**Mode unlocked flags **/
	public static boolean fireModeUnlocked  ;
	public static boolean earthModeUnlocked ;
	public static boolean windModeUnlocked  ;
	
	
	/** saves the mode information*/
	public static boolean saveModeInfos;
	/********************************************/
	/* flags used to show special intro screens */ 
	/********************************************/
	/**check if the progress has been saved*/
	public static boolean fireModePlayedAlready;
	/** check if the progress has been saved*/
	public static boolean earthModePlayedAlready ;
	/** check if the progress has been saved*/
	public static boolean windModePlayedAlready  ;
	/**check if the progress has been saved*/
	public static boolean waterModePlayedAlready ;

	public static int mGameMode = 0;

	
	public static boolean firstTimeGamePlaying;
	
	/**
	 * check if the user has seen the scroll popup. 
	 **/
	public static boolean firstTimeScrollAppearing;
	
	// menu creation =============================================================================

	// loading
    public static SpriteObject loadingAnim;
    
 // main menu options
	SpriteObject playIcon;
	SpriteObject secretIcon;
	SpriteObject settingsIcon;
	SpriteObject playIconLayer;
	SpriteObject exitIcon;
	SpriteObject informationIcon;
	SpriteObject GMGIcon;
	SpriteObject GTGIcon;
	
	// no ads button and its position
	static SpriteObject noAdsButton;
	static SpriteObject noAdsButtonAnim;
	static int noAdsX;
	static int noAdsY;
	
	public static SpriteObject lockIcon;
	public static SpriteObject monkMaster;
	public static SpriteObject monkMasterBG;

	// main Menu positions calculated for no NO SCROLLING menu items
	public static int mainMenuPlayX;
	public static int mainMenuPlayY;
	public static int mainMenuSecretX;
	public static int mainMenuSecretY;
	public static int mainMenuSettingsX;
	public static int mainMenuSettingsY;
	public static int mainMenuInformationX;
	public static int mainMenuInformationY;
	public static int mainMenuGMGX;
	public static int mainMenuGMGY;
	public static int mainMenuGTGX;
	public static int mainMenuGTGY;
	public static int mainMenuNoAdsX;
	public static int mainMenuNoAdsY;
	int mainMenuItemsY;
	
	//Relic effect
	public static SpriteObject relicBGEffect ;
	public static SpriteObject  relicSprite;
	
	public static SpriteObject  mClickAnm;
	
	// background of the scroll popup
	public static SpriteObject spriteTextBoxBg;
	
	// the menu alignment anm
	SpriteObject main_menu_alignment;
	
	//the title height (uses for GTG text positioning)
    int titleHeight;
    
    // the menu starts upwards for knowing how much does the upper part takes
  	public static int addMarginOffset;
	
	// determine which language loaded from the settings
	private int mSelectedLanguage;

	// show the intro
	public static boolean showIntro;
	
	private SpriteObject mTitleSplash;
	private SpriteObject mGameTitle;
	boolean loadedTitleScreens;

	// menu backgrounds
	private SpriteObject mMenuBg;
	private SpriteObject mPlayMenuBg;

	/**
	 * flag to whether resources needed to create the menu have been created
	 * already.
	 */
	private boolean mMenuResourcesLoaded;
	String GetTheGameText;
	/** The height of the GTG icon. */
	public static int GTGHeight;

	/** The special blinking ImageFont. */
	private ImageFont mMenuBlinkFont;

	/** The special blinking ImageFont used for selections. */
	private ImageFont mSelectionFont;

	/** Used to turn off and on the ability to Get More Games item. */
	private boolean mEnableGetMoreGames;

	static SpriteObject mBuyNowButton;
	static SpriteObject mBuyNowButtonAnim;
	/* whether the ads are disabled */
	public static boolean addsDisabled;
	
	/**
	 * Items default to visible, so any menu state or item not listed here is shown.
	 */
	private boolean isMenuItemVisible(int menuState, int menuItem) {
		boolean visible = true;

		switch (menuState) {
		case 0:
			if (menuItem == 12)
				visible = false;
			else if (menuItem == 3)
				visible = false;
			else if (menuItem == 8)
				visible = false;
			else if (menuItem == 1)
				visible = false;
			else if (menuItem == 7)
				visible = false;
			else if (menuItem == 4)
				visible = false;
			else if (menuItem == 0)
				visible = false;
			else if (menuItem == 11)
				visible = false;
			else if (menuItem == 5)
				visible = false;
			break;

		case 1:
			if (menuItem == 2) {
				return !REMOVE_SECRET_POWERUPS;
			}

			break;

		case 2:
			if (menuItem == 0) {
				return true;
			} else if (menuItem == 1) {
				return false;
			} else if (menuItem == 2) {
				return false;
			} else if (menuItem == 4) {
					// The language item only appears when there is more than one language to
					// choose from.
					return Toolkit.getLanguageDescriptions().length > 1;
			} else if (menuItem == 3) {
				return false;
			} else if (menuItem == 5) {
				return false;
			}

			break;

		case 7:
			if (menuItem == 1) {
				return true;
			}

			if (menuItem == 2)
				visible = false;
			else if (menuItem == 3)
				visible = false;
			else if (menuItem == 4)
				visible = false;
			else if (menuItem == 5)
				visible = false;
			break;

		case 11:
			if (menuItem == 1)
				visible = true;
			else if (menuItem == 3)
				visible = !REMOVE_EARTH_MODE;
			else if (menuItem == 2) {
				// Leaves visible true when fire mode is kept.
				if (REMOVE_FIRE_MODE)
					return false;
			}
			break;

		case 14:
			if (menuItem == 0)
				visible = false;
			else if (menuItem == 1)
				visible = false;
			break;
		}

		return visible;
	}

	/**
	 * Menu objects with style 4 or 5 are treated as text boxes.
	 */
	private boolean isTextBox(MenuObject obj) {
		return (obj.getStyle() == 4)
				|| (obj.getStyle() == 5);
	}

	/**
	 * Reads the "gamedata1" record. A missing record leaves every field at its current value.
	 */
	private void loadGame() {
		//	skip pause when reading records
		DChocMIDlet.skipManualPause();

		DChocByteArray tempMenuSelections = Toolkit.readRecordByteArray("gamedata1");

		if (tempMenuSelections != null) {
			try {

				DChocByteArray temp = tempMenuSelections;
				// version byte
				temp.readUnsignedByte();

				//........................
				//Distance and power ups information
				lastFireDistanceTravelled = temp.readInt();
				lastEarthDistanceTravelled = temp.readInt();
				lastWaterDistanceTravelled = temp.readInt();
				lastAirDistanceTravelled = temp.readInt();

		
				// The power-up flags are read in this fixed order, which differs from the field
				// declarations. Whatever writes "gamedata1" must write the same order.
				powerUpBirdUnLoked = temp.readBoolean();
				powerUpMagicUnLoked = temp.readBoolean(); 
				powerUpSpiritualMonkUnLocked = temp.readBoolean(); 
				powerUpVortexUnLocked = temp.readBoolean();
				powerUpDragonUnLocked = temp.readBoolean();
				powerUpSuperMonkUnLocked = temp.readBoolean(); 
				
				
				fireModePlayedAlready = temp.readBoolean();
				earthModePlayedAlready = temp.readBoolean(); 
				windModePlayedAlready = temp.readBoolean(); 
				waterModePlayedAlready = temp.readBoolean();

			} catch (EOFException e) {
				// A record that ends early wipes all saved records and zeroes every field,
				// including any already read from the short record.
				resetGame();
			}

		}

	}

	private void loadMainMenuIcons() {
		
		playIcon = new SpriteObject(131118);
		playIconLayer = new SpriteObject(131123);

		if (!REMOVE_SECRET_POWERUPS)
			secretIcon = new SpriteObject(131121);

		settingsIcon = new SpriteObject(131122);

		informationIcon = new SpriteObject(131138);
		exitIcon = new SpriteObject(131119);

		if (mEnableGetMoreGames)
			GMGIcon = new SpriteObject(131124);

		GTGIcon = new SpriteObject(131125);
		if(!addsDisabled)
		{
			noAdsButton = new SpriteObject(131132);
			noAdsButtonAnim = new SpriteObject(131134);
			// Right-aligns the button with an 8 pixel margin. For example, a 480-wide screen and a
			// 100-wide box give x = 372.
			noAdsX = Toolkit.getScreenWidth() - noAdsButton.getCollisionBox(0).getWidth() -8;
			// Depends on addMarginOffset being set before the icons are loaded.
			noAdsY = addMarginOffset + 50; 
		}
	

	}

	private void loadMenuResources(int menuState) {

		if (!REMOVE_MASTER_MONK) {
			monkMaster = new SpriteObject(131114);
			monkMasterBG = new SpriteObject(131116);
		}
		relicBGEffect = new SpriteObject(131113);
		relicSprite = new SpriteObject(65794);
		main_menu_alignment = new  SpriteObject(131117);
		
		loadMainMenuIcons();
		
		
		
		
		// titleHeight comes from loadTitleScreen. If that has not run yet, it is 0 and the items
		// sit at the top of the screen.
		mainMenuItemsY = titleHeight ;
		
		
		/***********************************************************************************/
		/*************************Main Menu Items Positioning*********************************/
		/***********************************************************************************/

		// positions are taken from the collision boxes of the menu alignment animation
		if (!REMOVE_SECRET_POWERUPS)
		{
			 
			mainMenuSecretX =  main_menu_alignment.getCollisionBox(1).getX();
			mainMenuSecretY = mainMenuItemsY + main_menu_alignment.getCollisionBox(1).getY() ;

			mainMenuSettingsX =  main_menu_alignment.getCollisionBox(2).getX();
			mainMenuSettingsY = mainMenuItemsY + main_menu_alignment.getCollisionBox(2).getY();

			mainMenuInformationX =  main_menu_alignment.getCollisionBox(3).getX();
			mainMenuInformationY = mainMenuItemsY + main_menu_alignment.getCollisionBox(3).getY();
		} 
		else 
		{
			 
			mainMenuSettingsX =  main_menu_alignment.getCollisionBox(1).getX() ;
			mainMenuSettingsY = mainMenuItemsY + main_menu_alignment.getCollisionBox(1).getY();

			mainMenuInformationX =  main_menu_alignment.getCollisionBox(2).getX() ;
			mainMenuInformationY = mainMenuItemsY + main_menu_alignment.getCollisionBox(2).getY() ;
		}
		
		mainMenuPlayX = main_menu_alignment.getCollisionBox(0).getX();
		mainMenuPlayY = mainMenuItemsY + main_menu_alignment.getCollisionBox(0).getY();
		
		mainMenuNoAdsX = main_menu_alignment.getCollisionBox(7).getX();
		mainMenuNoAdsY = mainMenuItemsY + main_menu_alignment.getCollisionBox(7).getY();
		
		
		mainMenuGMGX =  main_menu_alignment.getCollisionBox(5).getX();
		mainMenuGMGY =  mainMenuItemsY + main_menu_alignment.getCollisionBox(5).getY();

		// Centers the icon horizontally. For example, screen width 480 and icon width 200 give
		// (480 - 200) >> 1 = 140.
		mainMenuGTGX = (Toolkit.getScreenWidth() - GTGIcon.getCollisionBox(0).getWidth()) >> 1;
		mainMenuGTGY = mainMenuItemsY + main_menu_alignment.getCollisionBox(6).getY() +8;
		GTGHeight = GTGIcon.getCollisionBox(0).getHeight() ;
		GetTheGameText = Toolkit.getText(47);
		GetTheGameText.toUpperCase();

		lockIcon = (new SpriteObject(65563));

		// Fonts, backgrounds and the scroll popup are built only once, on the first load for menu
		// state 0. Later calls only rebuild the sprites above.
		if (menuState == 0 && !mMenuResourcesLoaded) {
			// SMALL FONT

			mMenuBlinkFont = mSelectionFont;

			// ..load the blinking font bitmap data from a file

			Font backupFont = Font.getFont(Font.FACE_MONOSPACE,
					Font.STYLE_BOLD, Font.SIZE_SMALL);

			try {
				// If the font data cannot be read, the blink font stays set to the selection font.
				mMenuBlinkFont = new ImageFont(Toolkit
						.getImage(65537), Toolkit
						.getResourceStream(65538),
						backupFont, 0xFFFFFF, 0xffff00);
			} catch (IOException e) {
				// keep the selection font
			}

			//-------------------

			mMenuResourcesLoaded = true;

			/***********************Load Animations *********************************/
			if (USE_MAIN_MENU_BG) {
				// The backgrounds are kept across calls and only created when still null.
				if (mMenuBg == null)
					mMenuBg = new SpriteObject(DavinciUtilities
							.loadAnimation(65700), false);

				if (mPlayMenuBg == null)
					mPlayMenuBg = new SpriteObject(DavinciUtilities
							.loadAnimation(65810), false);
			}

			if (!REMOVE_SCROLL_POPUP_FOR_BG)
				spriteTextBoxBg = new SpriteObject(
						65576);

			
		}
		
		// These are the default buy-now sprites. They are replaced below for the languages that
		// have their own artwork.
		mBuyNowButton = new SpriteObject(131137);
		mBuyNowButtonAnim = new SpriteObject(131126);
		String lang = Toolkit.getSelectedLanguageCode();
		
		if (lang.equals("fr")==true)
		{
			mBuyNowButton = new SpriteObject(131133);
			mBuyNowButtonAnim = new SpriteObject(131136);
			
		}
		else if (lang.equals("es")==true)
		{
			
			mBuyNowButton = new SpriteObject(131128);
			mBuyNowButtonAnim = new SpriteObject(131135);
		}
		else if (lang.equals("it")==true)
		{
			mBuyNowButton = new SpriteObject(131131);
			mBuyNowButtonAnim = new SpriteObject(131127);
		}
		else if (lang.equals("de")==true)
		{
			mBuyNowButton = new SpriteObject(131130);
			mBuyNowButtonAnim = new SpriteObject(131129);
		}
	}

	private void loadSettings() {
		//	skip pause when reading records
		DChocMIDlet.skipManualPause();
		
		// A non-null toolkit property 7 means the toolkit already chose a language. With a single
		// language, index 0 is used. Otherwise the current value stays until the record is read.
		if (Toolkit.getToolkitProperty(7) !=null){
			mSelectedLanguage = Toolkit.getSelectedLanguageIndex();
			
		}else if (Toolkit.getLanguageDescriptions().length == 1){
			mSelectedLanguage = 0;
		}
		
		DChocByteArray tempMenuSelections = Toolkit
				.readRecordByteArray("settings");

		if (tempMenuSelections != null) {
			try {

				DChocByteArray temp = tempMenuSelections;

				// A stored language index overrides the one picked above. An index beyond the
				// language list falls back to 0.
				mSelectedLanguage = temp.readUnsignedByte();
				if (mSelectedLanguage < 0
						|| mSelectedLanguage >= Toolkit
								.getLanguageDescriptions().length) {
					mSelectedLanguage = 0;
				}
				// The language is only applied when a settings record exists. An empty record
				// leaves the earlier choice without applying it.
				mApplicationControl.setLanguage(mSelectedLanguage);
			} catch (EOFException e) {

			}
		}
	}

	private void loadTitleScreen() {
		// Runs once. Later calls keep the title sprites chosen for the language active at first
		// load.
		if (!loadedTitleScreens) {

			mTitleSplash = new SpriteObject(65545);

			String lang = Toolkit.getSelectedLanguageCode();
			if (lang.equals("fr")==true)
				mGameTitle = new SpriteObject(
						131081);
			else if (lang.equals("es")==true || lang.equals("pt")==true || lang.equals("it")==true)
					mGameTitle = new SpriteObject(131082);

			else
				mGameTitle = new SpriteObject(131080);
			
			if (!REMOVE_TAP_EFFECT) mClickAnm = new SpriteObject(131098);
			loadedTitleScreens = true;
			// Adds 62 pixels below the title image. For example, a title 100 high gives
			// titleHeight = 162.
			titleHeight =  mGameTitle.getHeight() + 52 +10;

		}
	}
	
	

	private void preloadSounds() {
		//.....................................................................
		// Pre-load sounds
		if (PRELOAD_SOUNDS) {

			Toolkit.preloadSound(0);
			Toolkit.preloadSound(1);
		}

		if (LOAD_SOUNDS_AT_INITIAL_SCREEN) {
			Toolkit.preloadSound(2);
			Toolkit.preloadSound(3);
			Toolkit.preloadSound(5);
			Toolkit.preloadSound(4);
			Toolkit.preloadSound(6);
			Toolkit.preloadSound(7);
		}
	}

	/**
	 * Writes null to all three game records before clearing the fields, so nothing saved survives
	 * a reset.
	 */
	private void resetGame() {
		DChocByteArray tempMenuSelections = null;
		Toolkit.writeRecordByteArray("gamedata1",
				tempMenuSelections, 1);
		Toolkit.writeRecordByteArray(
				"gamedata2", tempMenuSelections, 1);
		Toolkit.writeRecordByteArray("gamedata3",
				tempMenuSelections, 1);

		lastFireDistanceTravelled = 0;
		lastEarthDistanceTravelled = 0;
		lastWaterDistanceTravelled = 0;
		lastAirDistanceTravelled = 0;
		powerUpBirdUnLoked = false ;
		powerUpMagicUnLoked = false;
		powerUpVortexUnLocked= false;
		powerUpSpiritualMonkUnLocked = false;
		powerUpDragonUnLocked = false;
		powerUpSuperMonkUnLocked = false;
		
		
		earthModeUnlocked = false;
		windModeUnlocked = false;
		fireModeUnlocked = false;
		// Cleared before saveModeInfo runs, so the save sees the reset unlock state.
		saveModeInfos	 = false;
		saveModeInfo();
		fireModePlayedAlready = false;
		earthModePlayedAlready = false;
		windModePlayedAlready = false;
		waterModePlayedAlready = false;
		firstTimeGamePlaying = false;
		firstTimeScrollAppearing = false;
		showIntro = false;
	}

	public static void saveIntro() {
		
		// Nothing is written in license mode 4.
		if(Toolkit.getLicenseManager().getLicenseMode() == 4) return;
		//	skip pause when writing records
		DChocMIDlet.skipManualPause();
		
		DChocByteArray toSave = DChocByteArray.createByteArrayForWriting();
		// Layout: a version byte 0, then three booleans in this order.
		toSave.writeByte(0);
		toSave.writeBoolean(firstTimeGamePlaying);
		toSave.writeBoolean(showIntro);
		toSave.writeBoolean(addsDisabled);

		Toolkit.writeRecordByteArray("gamedata2",
				toSave, 0);
	}

	private void saveSettings() {
		//	skip pause when writing records
		DChocMIDlet.skipManualPause();
		
		DChocByteArray settings = DChocByteArray.createByteArrayForWriting();
		// The language index is stored as one byte and read back unsigned, so only indices 0 to
		// 255 round-trip.
		settings.writeByte(mSelectedLanguage);
		Toolkit.writeRecordByteArray("settings", settings,
				1);
	}

	public static void setLoadingGFX(SpriteObject sprite) {
		// When the loading bar is removed, the previous loadingAnim is kept.
		if (!REMOVE_LOADING_BAR_ANIM)
			loadingAnim = sprite;
	}

	private void setSoundsEnabled(boolean enable) {
		Toolkit.getMusicVolume();
		// Sound is either fully on at volume 3 or off at 0. The effect volume is only touched when
		// sound effects are used.
		int music = enable ?3:0;
		if (USE_SOUND_EFFECTS )
			Toolkit.setSoundEffectVolume(music);
		
		Toolkit.setMusicVolume(music);
	}

	/**
	 * update the music according to the given state
	 
	 * @param newMusic
	 *            : the state to play the music for
	 */
	public static void updateMusic(int newMusic) {
		int music = -1;
		switch (newMusic) {

		// All menu and front-end states share track 0.
		case 0:
		case 1:
		case 11:
		case 12:
		case 14:
		case 16:
		case 38:
		case 39:
		case 40:
		case 41:
			music = 0;
			break;

		/******************GAME OVER SOUNDS*************************************/
		case 23:

			if (REDUCE_MUSIC_FILES) {

				music = 4;
			} else {
				// Each game mode has its own game-over track. A mode outside 0 to 3 leaves music
				// at -1, which stops playback unless all game-over screens are shown.
				if (mGameMode == 3) {
					music = 2;
				} else if (mGameMode == 2) {
					music = 3;
				} else if (mGameMode == 1) {
					music = 4;
				} else if (mGameMode == 0) {
					music = 5;
				}

				// Showing all game-over screens overrides the per-mode track with 7.
				if (GameEngine.showAllGameOverScreens)
					music = 7;
			}
			break;

		case 34:
			if (REDUCE_MUSIC_FILES) {

				music = 0;
			} else {
				music = 6;
			}
			break;

		default:
			music = -1;
		}

		// Requesting the track already playing does not restart it. Any unmapped state stops the
		// music.
		if (music == -1)
			Toolkit.stopMusic();
		else if (music != mCurrentMusic)
			Toolkit.playMusic(music, -1);

		mCurrentMusic = music;
	}
	/**
	 * @see FlowHandler#controllerActivated()
	 */
	public void controllerActivated() {
		
	}
	/**
	 * 
	 * @see FlowHandler#controllerEventOccurred(int, int, int, int, int, int)
	 */
	public void controllerEventOccurred(int controllerId, int eventType, int value1, int value2, int value3, int value4)
	{
	  // Only the four values are forwarded. The controller id and event type are not used.
	  Toolkit.translateControllerEventToKeyEvent(value1, value2, value3, value4);
	}

}
