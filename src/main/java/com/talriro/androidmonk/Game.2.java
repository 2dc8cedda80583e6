package com.talriro.androidmonk;

import android.os.Build;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Game implements FlowHandler
{
	// Cheat code
	int MAX_TIMES_TO_ENABLE_CHEAT	= 5;
	int cheatPressCount = 0;
	
	private final int GO_TO_PREMIUM_SCREEN = 222;
	private final int GO_TO_MAIN_MENU = 333;
	
	public static int LineY;
	public static int patchX;
	
	// Main Menu Items
	public static ImageFont  mTextFont;
	
	public static int mainMenuNoAdsX, mainMenuNoAdsY;
	
	private boolean mLicenseManagerAppStarted;
	
	public static int m_deltaTime;
	
	public static int mCurrentState;	
	public static int mCurrentMusic = -1;
	
	private int mLogoCounter = 5000;
	
	private boolean mEnableTellAFriend;
	private boolean mEnableGetMoreGames;
			
	private ImageFont mSelectionFont;
	private ImageFont mSimpleFont;
	
	public static GameEngine mGameEngine;
	private ApplicationControl mApplicationControl;	
				
	private ILicenseManager mLicenseManager;
	private boolean mFreeTrialMode = false;			
	
	private static ImageFont mTitleFont;			
	
	private int mSelectedLanguage = -1;
	private int mSelectedPlayItem = -1;	
	
	// icons on the No Ads button
	static SpriteObject noAdsButton;
	static SpriteObject noAdsButtonAnim;
	static boolean noAdsButtonPressed;
	static int noAdsX;
	static int noAdsY;
	
	int CustomMenuTickSpeed = 1;
	
	int keyType = -1;
	
	int UP_DOWN_ARROW_MARGIN_OFFSET	 = 20;
	
	int instructionState = -1;
		
	
	int titleHeight= 0; 
	String[] tips = new String[10];
	static String[] strArrayMem;
	static String[] strArrayList;
	static int RAMSIZE; // RAM size is MB
	static int APILevel; //API Level
	static String ModelName;
	

	//new tips
	int[] waterTipsTids = {141, 142, REMOVE_SCROLL_ATTRACTOR_POWERUP ? 144 : 143, 144, 145, 146, 147, 148, 149, 150, 133, 134, 135, 136}; 
	/**
	 * Field initializers run before the constructor body, so this ternary reads
	 * REMOVE_SCROLL_ATTRACTOR_POWERUP as it stood before the constructor recomputes it. On a first
	 * construction that value is false, so 143 is used.
	 */
	int[] windTipsTids = {141, 142, REMOVE_SCROLL_ATTRACTOR_POWERUP ? 144 : 143, 144, 145, 146, 147, 148, 149, 150, 137, 138, 139, 140};
	int[] earthTipsTids = {141, 142, REMOVE_SCROLL_ATTRACTOR_POWERUP ? 144 : 143, 144, 145, 146, 147, 148, 149, 150, 129, 130};
	int[] fireTipsTids = {141, 142, REMOVE_SCROLL_ATTRACTOR_POWERUP ? 144 : 143, 144, 145, 146, 147, 148, 149, 150, 131, 132};
	int tipNo = 0;
	/**************** mobile configuration ********************/
	
	public static boolean REDUCE_MUSIC_FILES = false;
	public static boolean PLAY_MUSIC_AND_EFFECTS_SIMULTANEOUSLY = true;
	
	public static boolean USE_SOUND_EFFECTS = true;
	public static boolean REMOVE_SFX_SOUNDS = false;
	public static boolean PRELOAD_SOUNDS = true;
	public static boolean PREFETCH_SOUNDS_ON_LOADING = true;	
	public static boolean PLAY_SIMULTANEOUS_SOUND_EFFECTS = true;
	
	public static boolean REMOVE_EXCLAMATION_ANIM = false;
	public static boolean USE_RESULT_SCREEN_ANM = true;
	public static boolean REMOVE_LOADING_BAR_ANIM = false;
	public static boolean USE_INGAME_ANIMATED_BG = true;
	public static boolean REDUCE_PLATFORM_TYPE_IN_WATER = false;
	public static boolean REMOVE_EARTH_BREAKING_EFFECT = false;
	public static boolean REMOVE_TAP_EFFECT = false;
	public static boolean REMOVE_FALLING_DEBRIS = false;
	public static boolean REMOVE_TIPS_IN_LOADING = false;
	public static boolean REMOVE_SCROLL_ATTRACTOR_POWERUP = false;
	public static boolean REMOVE_FLOCK_BIRDS = false;
	
	public static boolean REMOVE_SECRET_POWERUPS = false;
	public static boolean REMOVE_SCROLL_POPUP_FOR_BG = false;
	
	public static boolean REMOVE_OBSTACLE_PAGODAS = false;
	public static boolean REMOVE_OBSTACLE_LANTERN = false;
	
	public static boolean REMOVE_OBSTACLE_ALIGATOR = false;
	public static boolean REMOVE_OBSTACLE_PIRANHA = false;
	public static boolean REMOVE_OBSTACLE_FROG = false;
	public static boolean REMOVE_OBSTACLE_TORNADO = false;
	public static boolean REMOVE_OBSTACLE_ROLLING_FIRE_BALL = false;
	public static boolean REMOVE_OBSTACLE_FIRE_BARREL = false;
	public static boolean REMOVE_OBSTACLE_EARTH_ROLLING_STONE = false;
	public static boolean REMOVE_EARTH_MODE = false;
	
	public static boolean REMOVE_INTRO_SCREEN = false;
	
	public static boolean REMOVE_INGAME_BG = false;
	public static boolean USE_MAIN_MENU_BG = true;
	
	public static boolean REMOVE_FIRE_MODE = false;
	public static boolean LOAD_SOUNDS_AT_INITIAL_SCREEN = true;
	
	public static boolean REMOVE_ARCANE_POWERUP = false;
	public static boolean REMOVE_SCROLL_CONVERTER_POWERUP = false;
	public static boolean REMOVE_THUNDER_EFFECT = false;
	public static boolean REMOVE_MASTER_MONK = false;
	public static boolean REMOVE_RAIN_EFFECT = false;	
	
	public static boolean REDUCE_PLAYER_ANIMATIONS = false;
	public static boolean USE_GENERIC_DEATH_ANIMATIONS = false;
	
	public static boolean USE_DESTRUCTION_SOUND = true;	
	public static boolean SKIP_SIMULTANEOUS_SOUND_EFFECTS = false;
	
	public static boolean REALIZE_SOUNDS_ON_LOADING = true;
	
	
	
	public Game(ApplicationControl applicationControl, ImageFont titleFont, ImageFont mTextFont, ImageFont selectionFont)
	{		
		try
		{			
			String cmdarry []={"/system/bin/cat", "/proc/meminfo" };
			ProcessBuilder processBuilderobj=new ProcessBuilder(cmdarry);
			
			java.lang.Process obj= processBuilderobj.start();
			String ramStringMem = "";
			InputStream inputStreamobj = obj.getInputStream();
			byte[] buffer = new byte[1024];			
					 
			// The whole 1024-byte buffer is appended on every read until the stream reports end of
			// data.
			while(inputStreamobj.read(buffer) != -1) {
				ramStringMem += new String(buffer);
			}
			strArrayMem =ramStringMem.split("\n");
			// The first meminfo line is split on single spaces, so the number is always second to
			// last, just before the unit. For "MemTotal:   524288 kB" that gives 524288.
			strArrayList = strArrayMem[0].split(" ");
			
			// Converts kB to MB by integer division, e.g. 524288 / 1024 = 512.
			RAMSIZE = Integer.parseInt(strArrayList[strArrayList.length- 2])/1024;					
			inputStreamobj.close();
			
			//Get API Level
			APILevel = Integer.valueOf(Build.VERSION.SDK);
			//Get Model Name
			ModelName = Build.MODEL;			
		}catch(IOException ie){}		
		
		/*---------------- feature limits for low end devices ------*/
		
		SKIP_SIMULTANEOUS_SOUND_EFFECTS = (APILevel <= 10 && RAMSIZE <= 360)?true:false;
		
		USE_DESTRUCTION_SOUND = true;
		
		// Each USE_/PLAY_ flag is the exact complement of the matching REMOVE_/REDUCE_ test. For
		// example, API 8 with 512 MB keeps all of these features, and only API 8 or lower with at
		// most 450 MB loses them.
		PLAY_MUSIC_AND_EFFECTS_SIMULTANEOUSLY = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REMOVE_EXCLAMATION_ANIM = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		USE_RESULT_SCREEN_ANM = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REMOVE_LOADING_BAR_ANIM = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		USE_INGAME_ANIMATED_BG = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REDUCE_MUSIC_FILES = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		REDUCE_PLATFORM_TYPE_IN_WATER = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_EARTH_BREAKING_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_TAP_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_FALLING_DEBRIS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_TIPS_IN_LOADING = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		// This is a wider tier (API up to 10, RAM up to 630 MB), so a 512 MB API 10 device still
		// loses this feature while keeping the 450 MB tier features.
		REMOVE_SCROLL_ATTRACTOR_POWERUP = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		REMOVE_FLOCK_BIRDS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		// Uses || rather than &&, so either an old API or low RAM alone removes secret powerups.
		// An API 7 device with 1024 MB still loses them.
		REMOVE_SECRET_POWERUPS = (APILevel <= 7 || RAMSIZE <= 280)?true:false;
		REMOVE_SCROLL_POPUP_FOR_BG = (APILevel <= 6 && RAMSIZE <= 320)?true:false;
		
		USE_SOUND_EFFECTS = (APILevel > 8 || RAMSIZE > 450)?true:false;
		REMOVE_SFX_SOUNDS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_PAGODAS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_LANTERN = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_ALIGATOR = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_PIRANHA = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_FROG = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_TORNADO = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_ROLLING_FIRE_BALL = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		REMOVE_OBSTACLE_FIRE_BARREL = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_OBSTACLE_EARTH_ROLLING_STONE = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		REMOVE_EARTH_MODE = (APILevel <= 9 && RAMSIZE <= 450)?true:false;
		REMOVE_INTRO_SCREEN = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		// The lowest tier: only API 6 or lower with at most 320 MB. The next line is its exact
		// complement.
		REMOVE_INGAME_BG = (APILevel <= 6 && RAMSIZE <= 320)?true:false;
		USE_MAIN_MENU_BG = (APILevel > 6 || RAMSIZE > 320)?true:false;
		
		REMOVE_FIRE_MODE = (APILevel <= 6 && RAMSIZE <= 320)?true:false;
		LOAD_SOUNDS_AT_INITIAL_SCREEN = (APILevel > 8 || RAMSIZE > 450)?true:false;
		
		PRELOAD_SOUNDS = (APILevel > 8 || RAMSIZE > 450)?true:false;
		PREFETCH_SOUNDS_ON_LOADING = (APILevel > 8 || RAMSIZE > 450)?true:false;
		PLAY_SIMULTANEOUS_SOUND_EFFECTS = (APILevel > 8 || RAMSIZE > 450)?true:false;
		
		REMOVE_ARCANE_POWERUP = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_SCROLL_CONVERTER_POWERUP = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_THUNDER_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_MASTER_MONK = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		REMOVE_RAIN_EFFECT = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		
		REDUCE_PLAYER_ANIMATIONS = (APILevel <= 8 && RAMSIZE <= 450)?true:false;
		USE_GENERIC_DEATH_ANIMATIONS = (APILevel <= 10 && RAMSIZE <= 630)?true:false;
		
		// sounds are not realized on loading for DROID models
		REALIZE_SOUNDS_ON_LOADING = ModelName.regionMatches(true, 0, "DROID", 0, 5)?false:true;
		
		mApplicationControl = applicationControl;		
		mGameEngine = new GameEngine(titleFont, mTextFont, selectionFont);				
		
		// initialize fields and load resources needed for current state		
		mSelectionFont = selectionFont;
		mTitleFont = titleFont;
		Game.mTextFont = mTextFont;
		
		mEnableTellAFriend = false;
		mEnableGetMoreGames = true;
		
		
		this.mLicenseManager = Toolkit.getLicenseManager();		
		mFreeTrialMode = (mLicenseManager.getLicenseMode() == 4);		
		
		this.mLicenseManagerAppStarted = this.mLicenseManager.setState(2);
		
		// create a default font for use on various game screens		
		try
		{
			// If the font cannot be built the exception is swallowed and mSimpleFont stays null.
			mSimpleFont = new ImageFont(null, null, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0, 0xFFFFFFFF);
		} catch (IOException ex)
		{

		}		
										
		loadGame();		
		loadIntro();
		loadTutorial();
		loadModeInfo();
		// Set after the load calls, so none of them leaves a current music track recorded.
		mCurrentMusic = -1;
		
		loadSettings();
	}
	
	private void createCheatBox()
	{
	}
	
	
	public static void drawAdsButton(Graphics g)
	{
		// State 0 draws at the main-menu position, and every other state uses noAdsX/noAdsY.
		if(mCurrentState == 0)
		{
			noAdsButton.draw(g, mainMenuNoAdsX, mainMenuNoAdsY);
			// The overlay animation is neither advanced nor drawn once the button is pressed, so
			// it stops where it was.
			if(!noAdsButtonPressed)
			{
				noAdsButtonAnim.logicUpdate(m_deltaTime);
				noAdsButtonAnim.draw(g, mainMenuNoAdsX, mainMenuNoAdsY);
			}
		}
		else
		{
			noAdsButton.draw(g, noAdsX, noAdsY);
			if(!noAdsButtonPressed)
			{
				noAdsButtonAnim.logicUpdate(m_deltaTime);
				noAdsButtonAnim.draw(g, noAdsX, noAdsY);
			}
		}
	}
	
	// Custom Draw methods
	public static void drawAfterLoadingScreen(Graphics g, ImageFont f)
	{
				
		int screenWidth = Toolkit.getScreenWidth();
		int screenHeight = Toolkit.getScreenHeight();
		IRenderingPlatform platform = Toolkit.getRenderingPlatform();
		
		platform.setColor(0);
		platform.fillRect(0, 0, screenWidth, screenHeight);
		
		// The bar height is 1/64 of the screen, but never under 5 pixels. A 480-pixel screen gives
		// 7.
		int rectHeight = screenHeight >> 6;
		
		rectHeight = Math.max(rectHeight, 5);
		int rectWidth = screenWidth - (screenWidth >> 1);
		
		int x = rectWidth >> 1;
		int y = screenHeight - rectHeight;
		y = y >> 1;
		
		if(!REMOVE_LOADING_BAR_ANIM && loadingAnim != null)
		{		
				loadingAnim.logicUpdate(m_deltaTime);
				// Resetting to frame 0 when finished keeps the loading animation looping.
				if(loadingAnim.isFinishedAnimation())
					loadingAnim.setAnimationFrame(0);			
				loadingAnim.draw(g, yingYangX, yingYangY);
				
				if(!REMOVE_TIPS_IN_LOADING)
				{
				// One font line per tip. The fill starts one line above patchY and extends half a
				// line below the last tip. With 3 tips and a 20-pixel font, patchHeight is 60 and
				// the fill is 70 high from patchY - 20.
				patchHeight = tipArrayText.length*f.getHeight();
				g.setColor(0X00D5A551);
				g.fillRect(patchX,patchY-f.getHeight(), patchWidth,patchHeight+f.getHeight()/2);
				int y1 = 0;	
				y1 += patchY;
				for(int i=0;i<tipArrayText.length;i++)
				{					
					f.drawString(g, tipArrayText[i], Toolkit.getScreenWidth() >> 1, y1, Graphics.HCENTER);
					y1+= 0 + f.getHeight();
				}
				}
				// LineY sits one font height below the bottom of the tip patch, e.g. patchY + 70
				// in the 3-tip example. It is updated even when tips are hidden, using the last
				// patchHeight.
				LineY = patchY - f.getHeight()+patchHeight+f.getHeight()/2+ f.getHeight()+0;
				
				// The best score sits a quarter line above the bottom edge, less 2 pixels. Without
				// the animation it is drawn a full line plus 1 pixel higher.
				int ytext = screenHeight - f.getHeight()/4 - 2;
				f.drawString(g, bestScoreText ,screenWidth >> 1,ytext , Graphics.HCENTER);
		}
		else
		{
			f.drawString(g, bestScoreText ,screenWidth >> 1, screenHeight - f.getHeight() - 1 , Graphics.HCENTER);
		}
	}
	
	private void drawCustomMainMenu(Graphics g)
	{	
		// Play Icon
		playIcon.draw(g, mainMenuPlayX + playIcon.getWidth()/2, mainMenuPlayY + playIcon.getHeight()/2);
		// Once mainMenuEventReturn is 44, the play overlay stops advancing and is no longer drawn.
		if(mainMenuEventReturn != 44)
		{
			
				playIconLayer.logicUpdate(m_deltaTime);
				playIconLayer.draw(g, mainMenuPlayX + playIcon.getWidth()/2, mainMenuPlayY + playIcon.getHeight()/2);
			
		}	
		
		if(!REMOVE_SECRET_POWERUPS)
		secretIcon.draw(g, mainMenuSecretX + secretIcon.getWidth()/2, mainMenuSecretY + secretIcon.getHeight()/2);
		
		settingsIcon.draw(g, mainMenuSettingsX + settingsIcon.getWidth()/2, mainMenuSettingsY + settingsIcon.getHeight()/2);
		informationIcon.draw(g, mainMenuInformationX + informationIcon.getWidth()/2, mainMenuInformationY + informationIcon.getHeight()/2);
		if(mEnableGetMoreGames)
		{
			GMGIcon.draw(g, mainMenuGMGX + GMGIcon.getWidth()/2, mainMenuGMGY + GMGIcon.getHeight()/2);
		}
		// The get-the-game item appears only while the license manager supplies a label for it.
		if(mLicenseManager.getLicenseManagerMenuItemLabel() != null)
		{
			GTGIcon.draw(g, mainMenuGTGX, mainMenuGTGY);
			mSelectionFont.drawString(g, GetTheGameText , 0  + (Toolkit.getScreenWidth() >> 1), mainMenuGTGY + GTGHeight - mSelectionFont.getHeight()/2, Graphics.HCENTER);
		}
	}
	
}
