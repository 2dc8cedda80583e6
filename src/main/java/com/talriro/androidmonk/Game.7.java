package com.talriro.androidmonk;

import java.io.EOFException;

public class Game implements FlowHandler
{
	public static boolean REMOVE_SCROLL_ATTRACTOR_POWERUP = false;
	public static boolean REMOVE_SECRET_POWERUPS = false;
	public static boolean REMOVE_SCROLL_POPUP_FOR_BG = false;
	public static boolean REMOVE_EARTH_MODE = false;
	public static boolean REMOVE_MASTER_MONK = false;
	
	public static int mainMenuEventReturn = -1;//Selection returned from the main menu, -1 while no game has started
	public static int mGameMode = 0;//Store the current game mode
	public static int mGameState;//Store the current Game state
	public static GameEngine mGameEngine;//Game Engine
	public static SecretsMenu secretMenu;//Secret Menu
	public static boolean firstTimeGamePlaying;
	public static boolean firstTimeScrollAppearing;
	public static boolean showIntro;
	public static boolean addsDisabled;
	public static int addMarginOffset;
	public static boolean mCheatsEnabled;
	private static boolean gotoPlayScreen;
	private static boolean gotoRelicUnlockScreen;
	private static boolean goBackInstructionMenu;
	private static boolean goBackMainMenu;
	
	
	/**
	 * Unlockable game modes
	 */
	public static boolean earthModeUnlocked;
	public static boolean windModeUnlocked;
	public static boolean fireModeUnlocked;
	
	public static ImageFont mTextFont;
	private static ImageFont mTitleFont;
	private ImageFont mSelectionFont;
	public static int mTextBoxTimer;
	
	private ILicenseManager mLicenseManager;
	private boolean mFreeTrialMode;
	private boolean mLicenseManagerActivated;
	private boolean mLicenseManagerAppStarted;
	private boolean mSkipSplash;
	private int mScrollingTimer;
	private boolean isBackKeyPressedInPause;
	
	private SpriteObject mDChocLogo;
	private MenuObject mCurrentMenu;
	
	// Instruction Menu
	static String[] customMenuTextArray; 
	static String[] customMenuTextArray1; 
	static String[] customMenuTextArray2; 
	static String[] customMenuTextArray3; 
	static String[] customMenuTextArray4; 
	static String[] customMenuTextArray5; 
	public static SoundCustomScreen sndCustomScrn;
	
	public static SpriteObject spriteTextBoxBg; 
	static int customMenuTextBoxX;
	static int customMenuTextBoxY;
	static int customMenuTextBoxWidth;
	static int customMenuTextBoxHeight;
	static int CustomMenuContentDrawX;
	static int CustomMenuContentDrawY;
	static int CustomMenuContentDrawWidth;
	static int CustomMenuContentDrawHeight;
	static int CustomMenuContentActualDrawX;
	static int CustomMenuContentActualDrawY;
	static boolean CustomMenuDrawDown;
	static boolean CustomMenuDrawUp;
	static int CustomMenuUpArrowX;
	static int CustomMenuUpArrowY;
	static int CustomMenuDownArrowX;
	static int CustomMenuDownArrowY;
	int keyType;
	static SpriteObject customMenuArrowUp; 
	static SpriteObject CustomMenuArrowDown; 	
	String customMenuHeader;
	String customMenuText;
	String customMenuHeader1;
	String customMenuText1;
	String customMenuHeader2;
	String customMenuText2;
	String customMenuHeader3;
	String customMenuText3;
	String customMenuHeader4;
	String customMenuText4;
	int instructionState;
	
	/**
	 * Monk Master
	 */
	public static SpriteObject monkMaster;
	public static int monkMasterX;
	public static int monkMasterY;

	// Relic
	public static SpriteObject relicSprite;
	private static int relicX;
	private static int relicY;

	
	//Tip Screen
	static String[] tipArrayText;
	String tipString;
	int tipNo;
	int[] waterTipsTids; 
	int[] windTipsTids; 
	int[] earthTipsTids; 
	int[] fireTipsTids; 
    
    
	@Override
	public void keyEventOccurred(int _keyType, int keyCode, int keyState)
	{
		//This flag will be set if OK soft button is pressed;
		boolean isSoftOKPressed = false;
		int keyGameAction = Toolkit.getToolkitGameAction(keyCode);
		
		// Either OK as a game action on key state 0 or soft key type 0 on key state 3 counts as
		// the OK soft button.
		if (((keyState == 0) && (keyGameAction == 12)) ||
			((keyState == 3) && (Toolkit.getSoftKeyType(keyCode) == 0)))
		{
			isSoftOKPressed = true;
		}
		// _keyType selects which screen gets the key, and each case passes it to the owner of that
		// screen.
		switch (_keyType)
		{
			case 0:
			{
				if( (keyState == 3) && (keyCode == 5))
				{
					mainMenuEventReturn = 41;
				}
			}
			break;

			case 5:
			{
				// Update the soft key label whenever the selection moves
				if ((keyState == 0) &&
					((keyGameAction == 9) || (keyGameAction == 15)))
				{
					int selectedItem = mCurrentMenu.getSelectedItem();
					Toolkit.setSoftKeyLabel(0, Toolkit.getLanguageDescriptions()[selectedItem][1]);
				}
			}
			break;

			
			// Pause Menu 
			case 7:
			{
				// If back Key Pressed;
				if( (keyState == 3) && (keyCode == 5))
				{
					isBackKeyPressedInPause = true;
				}
			}
			break;
			
			case 15:
			case 16:
			{
				// Skip the splash only if OK is pressed;
				if (isSoftOKPressed)
				{
					mSkipSplash = true;	
				}
					
			}
			break;
			case 17:
			case 18:
			case 19:
			case 24:
			case 27:
			case 28:
			case 29:
			case 30:
			case 38:
			case 39:
			case 40:
			case 41:
	        {
				// Text screens ignore every key until mTextBoxTimer is exactly 600, and
				// loadcustomMenuText resets it to 0 each time a screen is built.
				if(mTextBoxTimer == 600)
				{
					// This test has no key state check, so any state of keyCode 12 or game action
					// 12 fires it.
					if (((keyCode == 12) || (keyGameAction == 12)))
					{
						if(_keyType==40)
							gotoRelicUnlockScreen=true;
						else if(_keyType==41)
						{
							gotoPlayScreen=true;
						}
					}
					if((keyState == 3) && (keyCode == 5))
					{
						if(_keyType==38)
							goBackMainMenu=true;
						else if(_keyType==39)
							goBackInstructionMenu=true;
						
					}
					// keyCode 1 on key state 3 does the same as OK on screens 40 and 41.
					if((keyState == 3) && (keyCode == 1))
					{
						
						if(_keyType==40)
							gotoRelicUnlockScreen=true;
					else if(_keyType==41)
						gotoPlayScreen=true;
					}
					// Scrolling up works only while CustomMenuDrawUp is set, and it enables the
					// down arrow again; scrolling down mirrors this.
					if ((keyState == 0) &&
					((keyGameAction == 9) || (keyGameAction == 15)))
	                {	
							if (CustomMenuDrawUp
									&& (keyGameAction == 9)) {
								keyType = 0;
								CustomMenuDrawDown = true;
							}
							if (CustomMenuDrawDown&& (keyGameAction == 15)) {
								keyType = 1;
								CustomMenuDrawUp = true;
							}
			
					}
					else if (keyState == 1) 
					{
						mScrollingTimer = 0;
						keyType = -1;
						
					}
				}
				
			}
			break;
			case 36:
			case 37:
			{
				sndCustomScrn.keyEventOccurred(_keyType, keyCode, keyState);
			}
			break;
			
			case 20:
			case 21:
			case 22:
			case 25:
			case 26:
			{
				mLicenseManager.keyEventOccurred(keyCode, keyState);
			}
			break;

			case 23:
			{
				if (Game.mCheatsEnabled)
		        {
		            if( mGameEngine.mGameState == 3 )
		            {
		               if((keyState == 0) && (keyGameAction == 15))
		                {
		                	// tipNo wraps to 0 once it passes the end of the current mode's tip
		                	// list.
		                	tipNo++;
		                	switch (mGameMode)
							{
								case 0:
								{
									if(tipNo>=waterTipsTids.length)
										tipNo=0;
					                    tipString=Toolkit.getText(waterTipsTids[tipNo]);
				                    break;		
								}
								case 1:
								{
									if(tipNo>=windTipsTids.length)
										tipNo=0;
				                   tipString=Toolkit.getText(windTipsTids[tipNo]);
				                    break;										
								}
								case 2:
								{
									if(tipNo>=fireTipsTids.length)
										tipNo=0;
				                   tipString=Toolkit.getText(fireTipsTids[tipNo]);
				                    break;										
								}
								case 3:
								{
									if(tipNo>=earthTipsTids.length)
										tipNo=0;
				                   tipString=Toolkit.getText(earthTipsTids[tipNo]);
				                    break;										
								}
							}
			                   // The wrap width leaves room for one "0" glyph so that lines stay
			                   // inside the screen edge.
			                   tipArrayText = MenuObject.splitString(tipString, mTextFont, Toolkit.getScreenWidth() - mTextFont.stringWidth("0"));

		                }
		            }
		        }
			// The relic screen scrolls like the text screens, but its keys arrive under state 23.
			if(GameEngine.showRelicScreen)
				{
		        if ((keyState == 0) &&
						((keyGameAction == 9) || (keyGameAction == 15)))
		                {	
								if (CustomMenuDrawUp
										&& (keyGameAction == 9)) {
									keyType = 0;
									CustomMenuDrawDown = true;
								}
								if (CustomMenuDrawDown&& (keyGameAction == 15)) {
									keyType = 1;
									CustomMenuDrawUp = true;
								}
				
		                }
			}
			// A release stops scrolling here too, before the game engine also gets the key.
			if (keyState == 1) 
					{
						mScrollingTimer = 0;
						keyType = -1;
						
					}
				// The game engine gets every key in state 23, even after the cheat and relic
				// handling above.
				mGameEngine.keyEventOccurred(keyCode, keyState);
			}
			break;

			case 34:
			{
				secretMenu.keyEventOccurred(keyCode, keyState);
			}
			break;

		}
	}

	 @Override
	 public void keyEventOccurred(int _keyType, int keyCode, int keyState, int mod, char[] imeBuffer) 
	 {
		// Only state 23 takes IME input, and every other state drops it.
		switch (_keyType)
		{
			case 23:
				mGameEngine.keyEventOccurred(keyCode, keyState, mod, imeBuffer);
				break;
		}
	}	
	@Override
	public void licenseManagerActivated()
	{
		mLicenseManagerActivated = true;
	}

	public void loadModeInfo()
	{
		DChocMIDlet.skipManualPause();
		// A null record leaves the three unlock flags as they were, and a record that is too short
		// calls resetGame.
		DChocByteArray bis = Toolkit.readRecordByteArray("gamedata4");
		
		if (bis != null)
		{
			try
			{
				// The first byte is read and discarded so that the booleans start at the right
				// offset.
				bis.readUnsignedByte();
				earthModeUnlocked = bis.readBoolean();
				windModeUnlocked = bis.readBoolean();
				fireModeUnlocked = bis.readBoolean();

								
			}
			catch (EOFException e)
			{
				resetGame();
			}
		}
	}
	public void loadTutorial()
	{
		DChocMIDlet.skipManualPause();
		DChocByteArray bis = Toolkit.readRecordByteArray("gamedata3");
		
		if (bis != null)
		{
			try
			{
				bis.readUnsignedByte();
				firstTimeScrollAppearing = bis.readBoolean();

								
			}
			catch (EOFException e)
			{
				resetGame();
			}
		}
	}
	public void loadIntro()
	{
		DChocMIDlet.skipManualPause();
		DChocByteArray bis = Toolkit.readRecordByteArray("gamedata2");
		
		if (bis != null)
		{
			try
			{
				bis.readUnsignedByte();
				firstTimeGamePlaying = bis.readBoolean();
				showIntro = bis.readBoolean();
				addsDisabled=bis.readBoolean();
				// With ads shown, the layout keeps a 60 pixel margin, and with ads disabled it
				// keeps none.
				if(addsDisabled)
					addMarginOffset=0;
				else
					addMarginOffset=60;
								
			}
			catch (EOFException e)
			{
				resetGame();
			}
		}
	}
	
	@Override
	public void loadState(int newState, int loadingState)
	{	
		// Garbage is collected only in the first loading phase, before anything new is allocated.
		if (loadingState == 0)
		{
			System.gc();
			Runtime.getRuntime().gc();
		}
	
		DChocMIDlet.skipManualPause();
		
		switch (newState)
		{
			case 17:
            case 18:
            case 19:
            case 22:
            
			{
				if (loadingState == 1)
				{
					// The license manager is put into state 4 and its menus are built only in the
					// second loading phase.
					mLicenseManager.setState(4);
					mLicenseManager.initMenus();			}
			}
			break;
		}
		
	}

	@Override
	public void loadStateGroup(int stateGroup, int loadingState)
	{
		DChocMIDlet.skipManualPause();
 
		if (loadingState == 0)
		{
			System.gc();
			Runtime.getRuntime().gc();
		}
		switch (stateGroup)
		{
			case 3:
			{
				if (loadingState == 0)
				{
					// The logo and menus are set up in phase 0, and sounds are preloaded in phase
					// 1.
					mDChocLogo = new SpriteObject(65544);
					// Init menus
				
					if(mLicenseManagerAppStarted)
					{
						mLicenseManager.initMenus();
					}
				}
				
				if (loadingState == 1)
				{
					preloadSounds();
				}
			}
			break;
			
			case 2:
			{
				mGameEngine.load(loadingState);
			}
			break;
			
			case 0:
			{
				if (loadingState == 0)
				{
					System.gc();
					Runtime.getRuntime().gc();
				}
					loadTitleScreen();
					loadMenuResources(loadingState);
					
					if (!REMOVE_SECRET_POWERUPS)
					{
						// The secrets menu is created once but reloaded with the current fonts on
						// every load of this group.
						if (secretMenu == null)
						{
							secretMenu = new SecretsMenu();
						}
						secretMenu.load(mSelectionFont, mTitleFont, mTextFont);
					}
				}
			break;
			
			case 5:
			{
				mGameEngine.load(loadingState);
			}					
			break;
		
		}
	}
	
	public void loadTips()
	{
		// For a mode outside 0 to 3, tipString keeps its previous text and is only wrapped again.
		switch (mGameMode)
		{
			case 0:
			{
				tipString=Toolkit.getText(waterTipsTids[GameEngine.rand(0, waterTipsTids.length)]);
                break;		
			}
			case 1:
			{
				tipString=Toolkit.getText(windTipsTids[GameEngine.rand(0, windTipsTids.length)]);
                break;										
			}
			case 2:
			{
				tipString=Toolkit.getText(fireTipsTids[GameEngine.rand(0, fireTipsTids.length)]);
                break;										
			}
			case 3:
			{
				tipString=Toolkit.getText(earthTipsTids[GameEngine.rand(0, earthTipsTids.length)]);
                break;										
			}
		}
        tipArrayText = MenuObject.splitString(tipString, mTextFont, Toolkit.getScreenWidth() - mTextFont.stringWidth("0"));

	}
	
	
	public void loadcustomMenuText()
	{
		 
		// Screens 4 and 5 place the master and the relic, so relicSprite, and monkMaster when
		// shown, must already be loaded.
		if(instructionState == 4 || instructionState == 5)
		{
			if(!REMOVE_MASTER_MONK)
			{

			monkMasterX = 10;
			monkMasterY = 10;
			// The relic sits 50 pixels in from the right edge.
			relicX=Toolkit.getScreenWidth()-relicSprite.getWidth()-50;
			// Shift binds weaker than + and -, so the whole sum is halved: (10 + 100 - 40) >> 1 =
			// 35 for master height 100 and relic height 40.
			relicY = monkMasterY+monkMaster.getHeight()-relicSprite.getHeight()>>1;
			}
			else
			{
				// Place it in the center 
				relicX=(Toolkit.getScreenWidth()-relicSprite.getWidth())>>1;
				relicY= relicSprite.getHeight()+2;
				
			}

		}
		if(instructionState == -1)
		{  
			//Introduction 	 
			
			
			customMenuHeader = Toolkit.getText(40);

			// Trial and full versions get different intro text, and both end with text 24.
			if (mFreeTrialMode)
				customMenuText = Toolkit.getText(21) + Toolkit.getText(24);
			else
				customMenuText = Toolkit.getText(20) + Toolkit.getText(24);
			
			customMenuTextArray=MenuObject.splitString(customMenuText, mTextFont, Toolkit.getScreenWidth()-50);
		}
		else if(instructionState == 1)
		{    
			//General instruction
			customMenuHeader = Toolkit.getText(107);
			customMenuHeader1 = Toolkit.getText(108);
			
			if(!REMOVE_EARTH_MODE)
				customMenuText1 = Toolkit.getText(109);
			else
				customMenuText1 = Toolkit.getText(110);

			customMenuHeader2 = Toolkit.getText(113);
			customMenuText2 = Toolkit.getText(114);
			
			customMenuHeader3 = Toolkit.getText(111);
			customMenuText3 = Toolkit.getText(112);
			
			customMenuHeader4 = Toolkit.getText(120);
			customMenuText4 = Toolkit.getText(122);

			customMenuTextArray1=MenuObject.splitString(customMenuText1, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray2=MenuObject.splitString(customMenuText2, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray3=MenuObject.splitString(customMenuText3, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray4=MenuObject.splitString(customMenuText4, mTextFont, Toolkit.getScreenWidth()-50);
			
			// When the flag is set, customMenuTextArray5 keeps whatever it held before.
			if(!REMOVE_SCROLL_ATTRACTOR_POWERUP)
			    customMenuTextArray5=MenuObject.splitString(Toolkit.getText(143), mTextFont, Toolkit.getScreenWidth()-50);

			
		}
		else if(instructionState == 2)
		{    
			//Controls instruction
			
			customMenuHeader = Toolkit.getText(117);
			customMenuHeader1 = Toolkit.getText(118);
			customMenuText1 = Toolkit.getText(119);
			

			customMenuHeader2 = Toolkit.getText(115);
			customMenuText2= Toolkit.getText(116);
			
			customMenuTextArray1=MenuObject.splitString(customMenuText1, mTextFont, Toolkit.getScreenWidth()-50);
			customMenuTextArray2=MenuObject.splitString(customMenuText2, mTextFont, Toolkit.getScreenWidth()-50);

			
		}
		else if(instructionState == 3)
		{    
			//Necromancer description
			customMenuHeader = Toolkit.getText(123);
			customMenuHeader1 = Toolkit.getText(124);
			if(!REMOVE_EARTH_MODE)
				customMenuText1 = Toolkit.getText(125);
			else
				customMenuText1 = Toolkit.getText(126);

			customMenuTextArray1=MenuObject.splitString(customMenuText1, mTextFont, Toolkit.getScreenWidth()-50);
			
		}
		else if(instructionState == 4)
		{    
			customMenuText = Toolkit.getText(96);

			customMenuTextArray1=MenuObject.splitString(customMenuText, mTextFont, Toolkit.getScreenWidth()-50);

		}
		else if(instructionState == 5)
		{    
			customMenuText = Toolkit.getText(97);
			customMenuTextArray1=MenuObject.splitString(customMenuText, mTextFont, Toolkit.getScreenWidth()-50);

			
		}
		// New arrow sprites are created on every call.
		customMenuArrowUp = new SpriteObject(65547);
		CustomMenuArrowDown = new SpriteObject(65550);
		
		if(!REMOVE_SCROLL_POPUP_FOR_BG)
		{  
		  // On a 480 pixel screen the box is 140 pixels high for screen 4 (480/2 - 100) and 180
		  // for screen 5 (480/3 + 20).
		  if(instructionState == 4)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/2-100;
		  else if(instructionState == 5)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/3+20;
		  else
			customMenuTextBoxHeight=Toolkit.getScreenHeight()-spriteTextBoxBg.getHeight()*2;
		}
		else
		{
			
		  if(instructionState == 4)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/2;
		  else if(instructionState == 5)
			customMenuTextBoxHeight=Toolkit.getScreenHeight()/3;
		  else
			customMenuTextBoxHeight=Toolkit.getScreenHeight()-0;
		}
		customMenuTextBoxX=0;
		if(!REMOVE_SCROLL_POPUP_FOR_BG)
		{
		  if(instructionState == 4)
			customMenuTextBoxY=Toolkit.getScreenHeight()/3+0;
		  else if(instructionState == 5)
			customMenuTextBoxY=Toolkit.getScreenHeight()/2+0;
		  else
			customMenuTextBoxY=spriteTextBoxBg.getHeight();
		}
		else
		{
			if(instructionState == 4)
				customMenuTextBoxY=Toolkit.getScreenHeight()/3;
			  else if(instructionState == 5)
				customMenuTextBoxY=Toolkit.getScreenHeight()/2;
			  else
				customMenuTextBoxY=0;
		}


		customMenuTextBoxWidth=Toolkit.getScreenWidth();

		CustomMenuContentDrawX=0;
		if(!REMOVE_SCROLL_POPUP_FOR_BG){

			CustomMenuContentDrawY=customMenuTextBoxY+spriteTextBoxBg.getHeight()-0;
		}
		else{
			CustomMenuContentDrawY=customMenuTextBoxY+0-0;
		}
		CustomMenuContentDrawWidth=customMenuTextBoxWidth;
		// Screens 4 and 5 reserve four text lines inside the box, and the others leave the same
		// margin at the bottom as above the content.
		if(instructionState == 4 || instructionState == 5)
			CustomMenuContentDrawHeight=(customMenuTextBoxHeight-mTextFont.getHeight()*4)+0;
		else
			CustomMenuContentDrawHeight=Toolkit.getScreenHeight()-CustomMenuContentDrawY*2;
			
		CustomMenuContentActualDrawX=CustomMenuContentDrawX;		
		// Content starts one text line below the top of the content area.
		CustomMenuContentActualDrawY=CustomMenuContentDrawY+mTextFont.getHeight();		

		// Each screen opens scrolled to the top, with only the down arrow active.
		CustomMenuDrawDown=true;
		CustomMenuDrawUp=false;		

 
		CustomMenuUpArrowX=(Toolkit.getScreenWidth()-customMenuArrowUp.getWidth())>>1;		
		CustomMenuDownArrowX=(Toolkit.getScreenWidth()-CustomMenuArrowDown.getWidth())>>1;	
		
		if(instructionState == 4 || instructionState == 5)
		{
		    CustomMenuUpArrowY=customMenuTextBoxY;		
	     	CustomMenuDownArrowY=customMenuTextBoxY+customMenuTextBoxHeight-customMenuArrowUp.getHeight();	
		}
		else
		{
		    CustomMenuUpArrowY=customMenuTextBoxY;		
			// The down arrow is placed as far from the bottom as the box is from the top.
			CustomMenuDownArrowY=Toolkit.getScreenHeight()-customMenuTextBoxY-customMenuArrowUp.getHeight();			
		}
		
		// Keys on the text screens are ignored until this timer reaches 600 again.
		mTextBoxTimer=0;

	}

}
