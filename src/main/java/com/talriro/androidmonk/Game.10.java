package com.talriro.androidmonk;

public class Game implements FlowHandler {

    public static int m_deltaTime;
    public static int addMarginOffset;

    public static int mPreviousState;
    public static int mCurrentState;
    public static SpriteObject monkMaster;
    private SpriteObject mDChocLogo;
    public static int mTextBoxTimer;
    private SpriteObject mTitleSplash;
    private SpriteObject mGameTitle;
  public  static GameEngine mGameEngine;
    private int mSelectedPlayItem;
    private int mScrollingTimer;
    private ImageFont mSelectionFont;
    public static ImageFont mTextFont;
    private static ImageFont mTitleFont;
    private MenuObject mCurrentMenu;
    public static boolean mAdsCanDisplay;
    public static SecretsMenu secretMenu ;     
  
    private boolean mDemoTimerEnabled;
 
    public static int previousState;   
    public static boolean addsDisabled;
    static int CustomMenuContentDrawY;
   static  int CustomMenuContentActualDrawY;
   static int CustomMenuContentDrawHeight;
    public static boolean REMOVE_SECRET_POWERUPS = false;
    public static boolean REMOVE_MASTER_MONK = false;
    static int CustomMenuLastStrY;
    static boolean CustomMenuDrawUp,CustomMenuDrawDown;
    static int monkanimatingLoop;
    static boolean animateMonkMaster;
    public static boolean earthModeUnlocked;
    public static boolean fireModeUnlocked;
    public static boolean windModeUnlocked;
   public static SoundCustomScreen sndCustomScrn;
    int keyType;

    @Override
    public boolean shouldStoreStateToHistory(int state) {
        // States 4, 5, 15 and 16 are never recorded in the state history.
        switch (state){
            case 4:
            case 5:
            case 15:
            case 16:
                return false;

        }
        return true;
    }

    @Override
    public void switchState(int previousSubState, int subState, MenuObject menu) {

         // While ads are enabled, a 60 px margin is reserved on every state except 19.
         if (!addsDisabled && subState != 19){
           addMarginOffset=60;
       }
        else{
           addMarginOffset=0;

      }

        previousState = previousSubState;
        mTextBoxTimer=0;
        if (subState == 12)
            mTextBoxTimer=598;
       
        keyType=-1;
       // On returning from state 16 to state 0, the interstitial is disabled before it is
       // re-enabled, and its timer is reset.
       if (!addsDisabled &&    subState== 0&& previousState==16){
           DCMonk.adMarvelActivity.disableInterstitalAd();
           DCMonk.resetInterstitialAdTimer = true;
           DCMonk.adMarvelActivity.enableInterstitalAd("YOUR_AD_ZONE_ID");
          }

        switch (subState){
            case 0:
            case 33:
                mAdsCanDisplay = true;

                mDemoTimerEnabled = false;  // reset demo mode
                // -1 means there is no stored selection. The value is restored once and then
                // cleared.
                if(mSelectedPlayItem != -1){
                                    menu.setSelectedItem(mSelectedPlayItem);
                                    mSelectedPlayItem = -1;
                }
                break;
            case 23:              
                    mAdsCanDisplay = true;
                    mDemoTimerEnabled = true;  // reset demo mode
                
                break;

            case 2:
            case 7:
                if(subState == 2){
                    sndCustomScrn.loadText();
                }
                mDemoTimerEnabled = false;
                break;
             case 34:
                 if(!REMOVE_SECRET_POWERUPS){
                    // The menu is created only once, but it is reloaded with the current fonts on
                    // every entry.
                    if(secretMenu == null){
                           secretMenu = new SecretsMenu();
                    }
                    secretMenu.load(this.mSelectionFont, this.mTitleFont,this.mTextFont);
                 }
                 break;
            case 31:
                    DChocMIDlet.getInstance().m_exitApplication = true;                
                break;
            case 35:

                if (sndCustomScrn == null){
                    sndCustomScrn= new SoundCustomScreen();
                }
                sndCustomScrn.load(mTextFont,mTitleFont);


                break;
        }

        // Settings are saved whenever state 2 is left, whatever the next state is.
        if(previousSubState == 2){
            saveSettings();
        }

        mPreviousState = previousSubState;
 
        // Entering state 23 leaves the current music unchanged.
        if (subState != 23)
        {
           updateMusic(subState);            
        }

        // These states start with no selected item. State 7 keeps its existing soft keys here.
        if(subState == 0 || subState == 2 || subState == 5 || subState == 11 || subState == 1
                || subState == 7 || subState == 14){              
            menu.mSelectedIndex  = -1;
            if(subState == 0){
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(6, 3);
            }
           
            else if(subState == 5){
                Toolkit.removeAllSoftKeys();
            }

            else if(subState != 7){
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(5,0);
            }
        }

        mCurrentMenu = menu;

        mCurrentState = subState;
    }

    @Override
    public void touchEventOccurred(int subState, int[][] pairs, int[] controlCodes) {
        switch(subState){
            case 23:
                mGameEngine.touchEventOccurred(pairs,controlCodes);
                break;
          
        }
    }

    public void unLockAllModes(){
          earthModeUnlocked = true;
        fireModeUnlocked = true;
        windModeUnlocked = true;
    }
      
    @Override
    public void unloadState(int subState, int direction) {
        // Garbage collection is requested both before and after resources are released.
        System.gc();
        Runtime.getRuntime().gc();
        switch (subState){
           
            case 34:
                secretMenu.releaseCheats();
                break;
           
        }

        System.gc();
        Runtime.getRuntime().gc();

    }

    @Override
    public void unloadStateGroup(int direction, int previousState) {
        System.gc();
        Runtime.getRuntime().gc();
       
        switch(direction){
           // Direction 2 releases game engine resources. Direction 0 releases menu and title
           // sprites, and nulls them so a repeated unload skips them.
           case 2:
               
                    mGameEngine.freeResources();
                break;
            case 0:
                freeMenuResources();
                if(mDChocLogo != null){
                   mDChocLogo.freeResources();
                    mDChocLogo = null;
                    
                }
                if(mTitleSplash != null){
                    mTitleSplash.freeResources();
                    mTitleSplash = null;

                }
                if(mGameTitle != null){
                    mGameTitle.freeResources();
                    mGameTitle = null;

                }

                break;
        }

        System.gc();
        Runtime.getRuntime().gc();
    }
    
    int CustomMenuUpdateTimer;
    public int updateCustomMenuSection(int delta)
        {
        CustomMenuUpdateTimer +=delta;
        // mTextBoxTimer stops at 600. switchState sets 598 for state 12, so that state reaches the
        // cap within 2 ms of updates.
        mTextBoxTimer+=delta;
        if (mTextBoxTimer>=600)
        mTextBoxTimer=600;
        // scroll at most every 20 ms, one text line per 300 ms
        if (CustomMenuUpdateTimer>20)
        {
            // keyType is -1 after every switchState, so nothing scrolls until it is set. 0 raises
            // the draw Y and 1 lowers it.
            if (keyType==0)
            {
                mScrollingTimer+=delta;
                // The time used for whole lines is taken back off and the remainder carries over.
                // With a font height of 20 and a timer of 50: scrollBy = 1000/300 = 3, then
                // 300*3/20 = 45 is removed, leaving 5 ms.
                int scrollBy=(mScrollingTimer*mTextFont.getHeight())/300;
                mScrollingTimer-=((300*scrollBy)/mTextFont.getHeight());
                
                    // While scrolling, the monk animation loops by rewinding to frame 0 each time
                    // it finishes.
                    if (!REMOVE_MASTER_MONK){
                        monkMaster.logicUpdate(m_deltaTime);
                        if (monkMaster.isFinishedAnimation())
                            monkMaster.setAnimationFrame(0);
                    }
                    CustomMenuContentActualDrawY+=scrollBy;
                    // Upward scrolling stops one line height below CustomMenuContentDrawY. The
                    // position is clamped there, the monk animation is reset and CustomMenuDrawUp
                    // is cleared.
                    if (CustomMenuContentActualDrawY>(CustomMenuContentDrawY+mTextFont.getHeight()))
                    {
                        if (!REMOVE_MASTER_MONK){
                        monkMaster.setAnimationFrame(0);
                        animateMonkMaster=false;
                        monkanimatingLoop=0;}
                          CustomMenuContentActualDrawY=(CustomMenuContentDrawY+mTextFont.getHeight());
                        CustomMenuDrawUp=false;
                    }
            }
            else if (keyType==1)
            {
                mScrollingTimer+=delta;
                int scrollBy=(mScrollingTimer*mTextFont.getHeight())/300;
                mScrollingTimer-=((300*scrollBy)/mTextFont.getHeight());
                if (!REMOVE_MASTER_MONK){
                    monkMaster.logicUpdate(m_deltaTime);
                    if (monkMaster.isFinishedAnimation())
                        monkMaster.setAnimationFrame(0);
                }
                        // Downward scrolling stops once the last string is inside the drawable
                        // region. The early return skips resetting CustomMenuUpdateTimer, so the
                        // next call enters the 20 ms block again straight away.
                        if(CustomMenuLastStrY <= CustomMenuContentDrawY +CustomMenuContentDrawHeight )//i.e. last string falls in drawable region
                       {
                            if (!REMOVE_MASTER_MONK){
                             monkMaster.setAnimationFrame(0);
                             animateMonkMaster=false;
                             monkanimatingLoop=0; 
                            }
                            CustomMenuDrawDown=false;
                           return -1;
                        }
                    CustomMenuContentActualDrawY-=scrollBy;
                
            }
                CustomMenuUpdateTimer=0;
        }
 
       
         // Re-arms downward scrolling when the content still overflows and neither direction is
         // active.
         if (!CustomMenuDrawUp && !CustomMenuDrawDown
                 && CustomMenuLastStrY > CustomMenuContentDrawY +CustomMenuContentDrawHeight )//i.e. last string is still below the drawable region
           {
                 CustomMenuDrawDown=true;
           }
        
         
    return -1;
        }

    @Override
    public void updateLoadingScreenTransition(int delta, int width, int height, int subState) {
         
    }

    @Override
    public void updateStateTransition(int delta, int width, int height, int subState, MenuObject menu) {

    }

    /**
     * Soft key layout for each state. States not listed keep their current keys.
     */
    public void updateSoftKeys(int currentState){
        switch(currentState){
   
            case 1:
            case 2:
            case 14:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(5,0);
                break;
            case 5:
                Toolkit.removeAllSoftKeys();
                break;
           case 7:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(13, 1);
                break;
            case 3:
           case 8:
            case 9:
            case 13:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(2,0);
                Toolkit.setSoftKey(7,0);
                break;
            case 12:
                Toolkit.removeAllSoftKeys();
                Toolkit.setSoftKey(5,0);
                break;

        }
    }

}
