package com.talriro.androidmonk;
import javax.microedition.lcdui.Image;

public class Game implements FlowHandler
{
	public static boolean USE_SOUND_EFFECTS=true;
	public static boolean USE_MAIN_MENU_BG = true;

	public static boolean fireModeUnlocked;
	public static boolean earthModeUnlocked;
	public static boolean windModeUnlocked;
	public static boolean isPlayMenu;
	static boolean animateMonkMaster;
	
	SpriteObject GTGIcon;
	SpriteObject GMGIcon;
	SpriteObject exitIcon;
	SpriteObject playIcon;
	SpriteObject secretIcon;
	SpriteObject settingsIcon;
	SpriteObject informationIcon;
	
	public static SecretsMenu secretMenu;
	public static SoundCustomScreen sndCustomScrn;

	private ImageFont mMenuBlinkFont;

	private SpriteObject mTitleSplash;
	private SpriteObject mDChocLogo;
	private SpriteObject mMenuBg;
	private SpriteObject mPlayMenuBg;

	public static boolean addsDisabled;
	private boolean mEnableGetMoreGames;
	private static boolean gotoPlayScreen;

	private boolean mLicenseManagerActivated;
	private boolean mPauseEventScheduled;
	
	public static boolean resumeMusic;

	public static GameEngine mGameEngine;
	public static int mGameState;
	public static int m_deltaTime;

	public static boolean mAdsCanDisplay;
	
	private ILicenseManager mLicenseManager;
	
	public static int mainMenuEventReturn = -1;
	
	private boolean mFreeTrialMode;

	private boolean mDemoTimerEnabled;
	
	public static boolean saveTutorials;
	public static boolean saveModeInfos;

	public static boolean isPauseMenuButtonPressed;
	
	private boolean isBackKeyPressedInPause;
	public static int mGameMode = 0;
	static SpriteObject noAdsButton;

	static SpriteObject mBuyNowButton;
	static SpriteObject mBuyNowButtonAnim;
	static boolean mBuyNowButtonPressed;

	static boolean noAdsButtonPressed;
	static int monkanimatingLoop;
	public static boolean mModePurchasedSuccessfully;
	private static boolean gotoRelicUnlockScreen;
	
	static String aZLLink="https://market.android.com/details?id=com.example.apps";
	static String GMGLink="https://market.android.com/search?q=example+studio+game&c=apps&price=0";
	private boolean mSkipSplash;
	
	int instructionState;
	public static int mTextBoxTimer;
	private static boolean goBackMainMenu;
	private static boolean goBackInstructionMenu;

	/**
	 * Called once per frame. It returns the next flow event, 0 to skip this frame, or -1 to stay
	 * on the current screen. The screen and frame time are copied into statics first so every
	 * branch below reads the same values.
	 */
	@Override
	public int logicUpdate(int screen, int deltaTime)
	{
		// The ad banner stays hidden on the relic screen and on a few full-screen states
		if(!addsDisabled && mAdsCanDisplay)
		{
			if (!GameEngine.showRelicScreen && screen != 11 && screen != 19 && screen != 40
					&& screen != 41 && screen != 38 && screen != 39)
			{
				DCMonk.adMarvelActivity.setPosition(0,0);
				DCMonk.adMarvelActivity.enableAdMarvelAd();
			}
			else
			{
				DCMonk.adMarvelActivity.disableAdMarvelAd();
			}
		}

		mGameState = screen;
		m_deltaTime = deltaTime;


		// Each flag is cleared before its save runs, so a request is handled once even if the save
		// sets the flag again.
		if (saveTutorials)
		{
			saveTutorials = false;
			saveTutorial();
		}
		if (saveModeInfos)
		{
			saveModeInfos = false;
			saveModeInfo();
		}
		
		 if(!mDemoTimerEnabled){
		 	DChocMIDlet.skipTimer();
		 }
		
		// The frame right after license activation returns 0 and does nothing else, including
		// pause handling.
		if(mLicenseManagerActivated){
			mLicenseManagerActivated = false;
			return 0;
		}
		
		// A scheduled pause always stops audio. During gameplay it returns 6 only when the engine
		// shows its pause screen; otherwise music resumes later unless the engine is in state 3.
		if (mPauseEventScheduled)
		{
			Toolkit.stopMusic();
			if(USE_SOUND_EFFECTS) Toolkit.stopSoundEffect();
			mPauseEventScheduled = false;

			if (mGameState == 23)
			{
				if (mGameEngine.isPauseScreenEnable())
				{
					resumeMusic = false;
					return 6;
				}
				else if (mGameEngine.mGameState != 3)
				{
					resumeMusic = true;
				}
			}
		}

		// A pending menu-icon event is dropped on any other screen, so its press animation does
		// not resume when the menu returns.
		if (mGameState != 0)
		{
			mainMenuEventReturn = -1;
		}
		
		
		switch (mGameState)
		{
			case 0:
			{
				
				if(!addsDisabled && noAdsButtonPressed)
				{
					mAdsCanDisplay = false;
					DCMonk.adMarvelActivity.disableAdMarvelAd();
	
					noAdsButton.logicUpdate(m_deltaTime);
					if (noAdsButton.isFinishedAnimation())
					{
						noAdsButton.setAnimationFrame(0);
						noAdsButtonPressed = false;
						FortuneShopPaymentListener.getInstance().displayPaymentScreen(0);
					}
				}


				if(USE_MAIN_MENU_BG && mMenuBg != null)
				{
					mMenuBg.logicUpdate(m_deltaTime);
					if (mMenuBg.isFinishedAnimation())
					{
						mMenuBg.setAnimationFrame(0);
					}
				}
				
				 
				// A pressed icon plays its animation to the end before its event id is returned.
				// Until then the event stays pending and this block runs every frame.
				if(mainMenuEventReturn != -1){
					boolean isFinished = false;
					
					switch(mainMenuEventReturn){
						
						   case 44:
						    	playIcon.logicUpdate(m_deltaTime);
					   			if(playIcon.isFinishedAnimation()){
					   				playIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
						   break;
						   
						   // This icon opens the browser and clears the event without returning
						   // it, so the flow stays on the main menu.
						   case 47: 
						    	informationIcon.logicUpdate(m_deltaTime);
					   			if(informationIcon.isFinishedAnimation()){
					   				informationIcon.setAnimationFrame(0);
					   				mainMenuEventReturn=-1;
					   				DChocMIDlet.openBrowser(aZLLink);
					   			}
					   	    break;

					   		case 46:
					   			settingsIcon.logicUpdate(m_deltaTime);
				   			if(settingsIcon.isFinishedAnimation()){
				   				settingsIcon.setAnimationFrame(0);
				   			    isFinished=true;
				   			}
						   break;
							
							case 45:
								secretIcon.logicUpdate(m_deltaTime);
					   			if(secretIcon.isFinishedAnimation()){
					   				secretIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
							break;
								
							case 43:
								if(mEnableGetMoreGames){
									GMGIcon.logicUpdate(m_deltaTime);
						   			if(GMGIcon.isFinishedAnimation()){
						   				GMGIcon.setAnimationFrame(0);
						   				mainMenuEventReturn=-1;
						   				DChocMIDlet.openBrowser(GMGLink);
						   			}
								}
				   	      break;

							case 42:
								// With no label the event stays pending and nothing animates.
								if(mLicenseManager.getLicenseManagerMenuItemLabel()==null){
									break;
								}
								GTGIcon.logicUpdate(m_deltaTime);
					   			if(GTGIcon.isFinishedAnimation()){
					   				GTGIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
							break;
							
							case 41:
								exitIcon.logicUpdate(m_deltaTime);
					   			if(exitIcon.isFinishedAnimation()){
					   				exitIcon.setAnimationFrame(0);
					   			    isFinished=true;
					   			}
					   		break;
		   			    	
					}
					if(isFinished){
						return mainMenuEventReturn;
					}
				}
				
				break;
			}

			case 7:
			{
				if(isPauseMenuButtonPressed)
				{
					isPauseMenuButtonPressed = false;
					return 12;
				}
				else if(isBackKeyPressedInPause)
				{
					isBackKeyPressedInPause = false;
					return 13;
				}

				if(!addsDisabled && noAdsButtonPressed)
				{
					mAdsCanDisplay = false;
					DCMonk.adMarvelActivity.disableAdMarvelAd();
	
					noAdsButton.logicUpdate(m_deltaTime);
					if (noAdsButton.isFinishedAnimation())
					{
						noAdsButton.setAnimationFrame(0);
						noAdsButtonPressed = false;
						FortuneShopPaymentListener.getInstance().displayPaymentScreen(0);
					}
				}
				
				break;
			}

			case 11:
			{
				if(USE_MAIN_MENU_BG && mPlayMenuBg != null)mPlayMenuBg.logicUpdate(m_deltaTime);
				break;
			}

			case 12:
			case 32:
			case 33:
			{
				// While the press animation plays, ads stay off. The payment screen opens for the
				// current mode only once the animation ends.
				if (mBuyNowButtonPressed)
				{
					mAdsCanDisplay = false;
					DCMonk.adMarvelActivity.disableAdMarvelAd();
					
					mBuyNowButton.logicUpdate(m_deltaTime);
					if (mBuyNowButton.isFinishedAnimation())
					{
						// Flag to reset the animation
						mBuyNowButtonPressed = false;
						mBuyNowButton.setAnimationFrame(0);

						FortuneShopPaymentListener.getInstance().displayPaymentScreen(mGameMode);
					}
				}
				else
				{
					mBuyNowButtonAnim.logicUpdate(m_deltaTime);
				}

            	// The purchase flag is read and cleared together, so one successful purchase
            	// unlocks at most once. Mode 3 gives earth and returns 5, mode 1 gives wind and
            	// returns 3, and mode 2 gives fire and returns 4. For any other mode the flag is
            	// discarded.
            	boolean enableBuyAnswer = mModePurchasedSuccessfully;
				mModePurchasedSuccessfully = false;
              
     				// Unlock the selected premium mode
				if (enableBuyAnswer && mGameMode == 3)
				{
   				earthModeUnlocked = true;
   				saveGame();
   				saveModeInfo();
				return 5;
				}
				else if (enableBuyAnswer && mGameMode == 1)
				{
   				windModeUnlocked = true;
   				saveGame();
   				saveModeInfo();
				return 3;
				}
				else if (enableBuyAnswer && mGameMode == 2)
				{
    			fireModeUnlocked = true;
    			saveGame();
    			saveModeInfo();
				return 4;
				} 

            break;
			}

			case 15:
			{
				// The logo animation advances only while it is unfinished. Once it finishes or is
				// skipped, -2 is returned.
				if (mSkipSplash || mDChocLogo.isFinishedAnimation())
				{
					mSkipSplash = false;
					return -2;
				}
				else
				{
					mDChocLogo.logicUpdate(m_deltaTime);
				}
				break;
			}

			case 16:
			{
				if (mSkipSplash)
				{
					return -2;
				}
				if (mTitleSplash.isFinishedAnimation())
				{
					return -2;
				}
				else
				{
					mTitleSplash.logicUpdate(m_deltaTime);
				}
				break;
			}

			case 20:
			case 21:
			case 22:
			case 25:
			case 26:
			{
				// A result of 0 keeps the license screen running. Any other result ends it, and 4
				// selects free trial mode. Screen 22 returns -3, and the rest return -2.
				int licenseResult = mLicenseManager.logicUpdate(m_deltaTime);
				if (licenseResult != 0)
				{
					mFreeTrialMode = licenseResult == 4;
					return mGameState == 22 ? -3 : -2;
				}
				break;
			}

			case 23:
			{

				// State 4 saves without leaving the screen, and state 1 saves before returning 6.
				// The other states map straight to events.
				int nextState = mGameEngine.logicUpdate(m_deltaTime);

				if(GameEngine.showRelicScreen){
					updateCustomMenuSection(m_deltaTime);
				}
				
				if (nextState == 4)
				{
					saveGame();
				}

				if (nextState == 8)
				{
					return 11;
				}

				if (nextState == 5)
				{
					return 9;
				}
				
				if (nextState == 6)
				{
					return 10;
				}
				
				if (nextState == 1)
				{
					saveGame();
					return 6;
				}
				
				if (nextState == 3)
				{
					return 8;
				}

				if (nextState == 2)
				{
					return -2;
				}
				 
				break;
			}

			case 34:
			{
				int secretResult = secretMenu.logicUpdate(m_deltaTime);
				if (secretResult == 1)
				{
					return 50;
				}
				if (secretResult == 2)
				{
					return 51;
				}
				break;
			}
			
			case 35:
			{
				int uPDATE_SND_CSTM = sndCustomScrn.logicUpdate(m_deltaTime);
				
				// The choice on this screen is applied only when the result is 99. The answer is
				// reset so the next sound screen starts from false.
				if(uPDATE_SND_CSTM == 99){
					if(SoundCustomScreen.enableYes){
						setSoundsEnabled(true);
					}else{
						setSoundsEnabled(false);
					}
					SoundCustomScreen.enableYes=false;
					return 61;
				}
				break;
			}

			case 36:
            {
              int uPDATE_SND_CSTM = sndCustomScrn.logicUpdate(m_deltaTime);
              if(uPDATE_SND_CSTM == 499){
          	    SoundCustomScreen.enableYes=false;
          	    return 37;
              }else if(uPDATE_SND_CSTM == 199){
          	    SoundCustomScreen.enableYes=false;
          	    return 20;
              }else if(uPDATE_SND_CSTM == 299){
          	    SoundCustomScreen.enableYes=false;
              	return 21;
              }else if(uPDATE_SND_CSTM == 399){
          	    SoundCustomScreen.enableYes=false;
              	return 23;
              }else if(uPDATE_SND_CSTM == 799){
          	    SoundCustomScreen.enableYes=false;
              	return 22;
              } 
              
              break;
            }
			
			case 37:
	        {
	          int uPDATE_SND_CSTM = sndCustomScrn.logicUpdate(m_deltaTime);
	          if(uPDATE_SND_CSTM == 499){
	      	    SoundCustomScreen.enableYes=false;
	      	    return 37;
	          }else if(uPDATE_SND_CSTM == 1099){
	          	SoundCustomScreen.enableYes=false;
	          	resetGame();
	          	return 40;
	          }else if(uPDATE_SND_CSTM == 599){
	          	SoundCustomScreen.enableYes=false;
	          	resetGame();
	          	return 38;
	          }else if(uPDATE_SND_CSTM == 699){
	          	SoundCustomScreen.enableYes=false;
	          	return 36;
	          }else if(uPDATE_SND_CSTM == 899){
	          	SoundCustomScreen.enableYes=false;
	          	return 39;
	          } 
	          
	          break;
	        }
	
			case 38:
			{				
				updateCustomMenuSection(deltaTime);
				// The check is for exactly 600, so the soft keys are rebuilt on every frame the
				// timer holds that value. The return happens only when the flag was also set.
				if(mTextBoxTimer==600){
	 			   Toolkit.removeAllSoftKeys();
	 			   Toolkit.setSoftKey(5, 0);
				   if(goBackMainMenu){
			        	instructionState=-1;
			        	goBackMainMenu=false;
			        	return 54;
			       }
				}
				break;
			}

			case 39:
			{
				updateCustomMenuSection(deltaTime);
				if(mTextBoxTimer==600){
	 			   Toolkit.removeAllSoftKeys();
	 			   Toolkit.setSoftKey(5, 0);
					 if(goBackInstructionMenu){
					     instructionState=-1;
			        	 goBackInstructionMenu=false;
			        	 return 55;
			         }
				}
				break;
			}

			case 40:
			{
				updateCustomMenuSection(deltaTime);
				// The soft keys are removed and set again on every frame of this screen.
				Toolkit.removeAllSoftKeys();
				Toolkit.setSoftKey(1, 0);
				// This is a one-shot flag. It selects instruction state 5, loads the menu text and
				// restarts the monk animation loop before returning 48.
				if(gotoRelicUnlockScreen){
					instructionState=5;
					loadcustomMenuText();
					gotoRelicUnlockScreen=false;
					animateMonkMaster=true;
					monkanimatingLoop=0;
					return 48;
				}
				break;
			}
			
			case 41:
			{      
				updateCustomMenuSection(deltaTime);
				Toolkit.removeAllSoftKeys();
				Toolkit.setSoftKey(1, 0);
				if(gotoPlayScreen){
					gotoPlayScreen=false;
					saveIntro();
					return 49;
				}
				
				break;
			}

			case 42:
			{
				return 35;
			}

			case 43:
			{
				// Only a result of 333 leaves this screen.
				if(premiumLogicUpdate(deltaTime) == 333)
				{
					return 37;
				}
				break;
			}

			default:
			{
				break;
			}
		}
		
		return -1;
	}

	@Override
	public void menuSetItem(int screen, MenuObject msgBox, int id, int style, String text, SpriteObject spr, Image[] imgs, int imgID)
	{
		// Items that are not visible are never added to the menu.
		if (isMenuItemVisible(screen, id))
		{

			// A sprite-backed item takes priority over the image array.
			if (spr != null)
			{
				msgBox.setItemDvc(id, style, text, spr, imgID);
			}
			else
			{
				msgBox.setItem(id, style, text, imgs, imgID);
			}

			// Blinking menu items are switched off
			if (screen == 0 && false)
			{
				int[]	mBlinkTimes	= new int[] { 300, 300, 300, 300, 1000, 300  };
				msgBox.setItemBlink(id, mBlinkTimes); 
				msgBox.setMenuItemFont(id,	mMenuBlinkFont);
			}
		}
	}

	@Override
	public void menuSetSize(int screen, MenuObject msgBox)
	{
		int w = Toolkit.getScreenWidth(); 
		int h = Toolkit.getScreenHeight();
		int	x = 0;
		int	y = 0;

		// Text boxes are centred in the area above the soft keys
		if (isTextBox(msgBox))
		{
			int	itemsY=Toolkit.getScreenHeight()-Toolkit.getSoftKeyAreaHeight();
			w =	msgBox.getPreferredWidth(Toolkit.getScreenWidth());
			h =	msgBox.getPreferredHeight(w, itemsY);
			x =	(Toolkit.getScreenWidth() - w) >> 1;
			y =	(itemsY	- h) >> 1;
		}

		msgBox.setBounds(x, y, w, h);
	}

	@Override
	public void menuSetInputItem(int screen, MenuObject msgBox, int id, int style, String text, String content, SpriteObject spr, Image[] imgs, int imgStyle, int contentInputType)
	{
		if (spr != null)
		{
			msgBox.setInputItemDvc(id, style, text, content, spr, imgStyle, contentInputType);
		}
		else
		{
			msgBox.setInputItem(id, style, text, content, imgs, imgStyle, contentInputType);
		}
	}

	@Override
	public void menuSetScreen(int screen, MenuObject msgBox, int scrAlignment, int size, int style)
	{
		// Screens 5 and 6 list the available languages
		if (screen == 5 || screen == 6)
		{
			isPlayMenu = false;

			String[][] languages = Toolkit.getLanguageDescriptions();
			msgBox.setScreen(scrAlignment,languages.length,style);

			int displayStyle = (screen == 5) ? 62 : 33;

			for (int i = 0; i < languages.length; i++)
			{
				msgBox.setItem(i,0,languages[i][0],null,displayStyle);
			}
		}
		else
		{
			// isPlayMenu is true only while screen 11 is set up.
			if (screen == 11)
			{
				isPlayMenu = true;
			}
			else
			{
				isPlayMenu = false;
			}
			msgBox.setScreen(scrAlignment, size, style);
		}
	}
}
