package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * Draws each flow state. The menu text and layout fields are shared statics that the scroll logic
 * fills before these draw methods read them.
 */
public class Game implements FlowHandler{
    
    static String[] customMenuTextArray,customMenuTextArray1,customMenuTextArray2,customMenuTextArray3,customMenuTextArray4,customMenuTextArray5;
    public static String UnLockText;
    String customMenuHeader, customMenuHeader1, customMenuHeader2, customMenuHeader3, customMenuHeader4;
    public static ImageFont mTextFont;
    private static ImageFont mTitleFont;
    private ImageFont mSelectionFont;
    private static int               relicX, relicY;
    static int CustomMenuContentDrawY;
    static int CustomMenuContentDrawX;
    static int CustomMenuContentDrawWidth;
    static int CustomMenuContentDrawHeight;
    static SpriteObject CustomMenuArrowDown;
    static int CustomMenuLastStrY;
    static int CustomMenuDownArrowX;
    static int CustomMenuDownArrowY;
    static boolean CustomMenuDrawDown;
    static int CustomMenuUpArrowX;
    static int CustomMenuUpArrowY;
    static boolean CustomMenuDrawUp;
    static int CustomMenuContentActualDrawY;
    static int customMenuTextBoxX;
    static int customMenuTextBoxY;
    static int customMenuTextBoxWidth;
    static int customMenuTextBoxHeight;
    static SpriteObject customMenuArrowUp;
    public static int monkMasterX;
    public static int monkMasterY;
    static boolean animateMonkMaster;
    public static SpriteObject monkMasterBG;
    public static SpriteObject relicSprite;
    public static SpriteObject relicBGEffect;
    public static SoundCustomScreen sndCustomScrn;
    public static int mTextBoxTimer;	
    
    public static boolean REMOVE_SCROLL_ATTRACTOR_POWERUP = false;	
    public static boolean REMOVE_SCROLL_POPUP_FOR_BG = false;	
    public static boolean REMOVE_MASTER_MONK = false;	

    public static SpriteObject monkMaster;
    
    static int monkanimatingLoop;
    public static int m_deltaTime;
    private ILicenseManager mLicenseManager;
    private SpriteObject mDChocLogo;
    int instructionState; 
    public static SecretsMenu secretMenu;
    public static int mCurrentState;
    public static GameEngine mGameEngine;

    @Override
    public void doDraw(int currentState, Graphics g) {
        final IRenderingPlatform device = Toolkit.getRenderingPlatform();
        device.setGraphicsContext(g);

        int width = Toolkit.getScreenWidth();
        int height = Toolkit.getScreenHeight();
        // x and y are the screen centre, found by halving with a shift.
        int x = width >> 1;
        int y = height >> 1;
        switch (currentState) {
            case 12:
            case 32:
            case 33:
                // The unlock message sits 70 px below the screen centre.
                mTextFont.drawString(g, UnLockText, x, y + 70, Graphics.HCENTER);
                break;
            case 15:
                // Logo on a white background
                device.setColor(0xFFFFFF);
                device.fillRect(0, 0, width, height);
                mDChocLogo.draw(x, y);
                break;
            case 16:
                drawTitleScreen(g);
                break;
            case 17:
            case 18:
            case 19:
            case 24:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                device.setColor(0x000000);
                device.fillRect(0, 0, width, height);
                break;
            case 20:
            case 21:
            case 22:
            case 25:
            case 26:
                // Draws menu background
                drawMenuBackground(g, currentState);
                // The license manager draws over the menu background, so the order of these two
                // calls matters.
                mLicenseManager.doDraw(g);
                break;
            case 23:
                mGameEngine.doDraw(g);
                break;
            case 34:
                secretMenu.doDraw(g);
                break;
            case 35:
                sndCustomScrn .doDraw(g);
                break;
            case 36:
            case 37:
                sndCustomScrn .doDraw(g);
                break;
            case 38:
            case 39:
            case 40:
            case 41:
                drawCustomMenuScreen(g);
                break;   
            case 43:
                drawPremiumScreen(g);
                break;  
            default:
                break;
        }
    }
    
    public void drawAboutScreen(Graphics g) {
        int Counter = 0;
        int y = 0;
        DChocMIDlet.skipTimer();
        Counter = CustomMenuContentActualDrawY;
        y = mTextFont.getHeight();

        mTitleFont.drawString(g, customMenuHeader, Toolkit.getScreenWidth() >> 1, mTitleFont.getHeight(), Graphics.HCENTER);
        // The clip hides scrolled lines outside the content area. The header above is drawn first
        // so it stays fixed.
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY, CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);
        for (int i = 0; i < customMenuTextArray.length; i++) {
            mTextFont.drawString(g, customMenuTextArray[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
            Counter += 0 + y;
        }

        // CustomMenuLastStrY is the baseline after the last line. The down arrow is only ever
        // cleared here, never set, once all text fits inside the content area.
        CustomMenuLastStrY = Counter;
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY + CustomMenuContentDrawHeight)) {
            CustomMenuDrawDown = false;
        }
        // The full-screen clip must be restored before returning, or the scroll arrows drawn next
        // by the caller would be cut off.
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

    }
    public void drawCustomMenuScreen(Graphics g) {
        DChocMIDlet.skipTimer();
        // The screen is cleared to black each frame, because the growing box does not cover it.
        g.setColor(0x000000);
        g.fillRect(0, 0,Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        // The box grows with mTextBoxTimer on a 0–600 scale. For example, a 200x300 box at timer
        // 300 is drawn at 100x150, centred on screen. Text below appears only once the timer
        // reaches exactly 600.
        int new_height = mTextBoxTimer * customMenuTextBoxHeight / 600;
        int new_width = mTextBoxTimer * customMenuTextBoxWidth / 600;
        int new_x = (Toolkit.getScreenWidth() - new_width) >> 1;
        int new_y = (Toolkit.getScreenHeight() - new_height) >> 1;
        
        // When the popup background is removed, a plain four-layer frame in the tuned colours
        // stands in for the textured box.
        if(Game.REMOVE_SCROLL_POPUP_FOR_BG ==false) {
            // Instruction states 4 and 5 skip the grow animation and always use the full-size box
            // at its stored position.
            if(instructionState ==4 ||instructionState ==5 ){
                drawTextBoxBackground(customMenuTextBoxX,customMenuTextBoxY, customMenuTextBoxWidth, customMenuTextBoxHeight);
            }else{
            drawTextBoxBackground(new_x, new_y, new_width, new_height);
            }
        }else {
            if(instructionState ==4 ||instructionState ==5){
            int x = customMenuTextBoxX ;
            int y = customMenuTextBoxY ;
            int widt = customMenuTextBoxWidth;
            int height = customMenuTextBoxHeight;

            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(x, y, widt, height);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            // This draws four nested layers, each inset 1 px further and 2 px narrower. For a
            // width of 100 they are 100, 98, 96 and 94 wide. Boxes smaller than about 7 px give
            // zero or negative sizes.
            g.fillRect(x + 1, y + 1, widt - 2, height - 2);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(x + 2, y + 2, widt - 4, height - 4);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(x + 3, y + 3, widt - 6, height - 6);
                    
            }else{
            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(new_x, new_y, new_width, new_height);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(new_x + 1, new_y + 1, new_width - 2, new_height - 2);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(new_x + 2, new_y + 2, new_width - 4, new_height - 4);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(new_x + 3, new_y + 3, new_width - 6, new_height - 6);
        }
        }
        //For Text
        if(instructionState ==4 ||instructionState ==5){
            // In states 4 and 5 text is drawn at once, whatever mTextBoxTimer is. The about and
            // instruction text waits for the fully grown box.
            if (mCurrentState == 40) {
                drawIntroScreen(g);
            } else if (mCurrentState == 41) {
                drawRelicScreen(g, null);
            }
        }else{
        if (mTextBoxTimer == 600) {
            if (mCurrentState == 38) {
                drawAboutScreen(g);
            } else if (mCurrentState == 39) {
                drawInstructionScreen(g);
            }
            if (CustomMenuDrawUp) {
                customMenuArrowUp.draw(g, CustomMenuUpArrowX + customMenuArrowUp.getWidth() / 2, CustomMenuUpArrowY + customMenuArrowUp.getHeight() / 2);
            }

            if (CustomMenuDrawDown) {
                CustomMenuArrowDown.draw(g, CustomMenuDownArrowX + CustomMenuArrowDown.getWidth() / 2, CustomMenuDownArrowY + CustomMenuArrowDown.getHeight() / 2);
            }

        }
        }
    }
    
    
     public void drawInstructionScreen(Graphics g) {
        int y = 0;
        int Counter = 0;
        DChocMIDlet.skipTimer();
        y = mTextFont.getHeight();
        Counter = CustomMenuContentActualDrawY;
        // The instruction header uses the selection font, while the about header uses the title
        // font.
        mSelectionFont.drawString(g, customMenuHeader, Toolkit.getScreenWidth() >> 1, mSelectionFont.getHeight(), Graphics.HCENTER);
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY, CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);

        // State 1 shows sections 1 to 4 (plus 5), state 2 shows only sections 1 and 2, and every
        // other state shows section 1 alone.
        if (instructionState == 1 || instructionState == 2) {
            mTitleFont.drawString(g, customMenuHeader1, Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
            Counter += 0 + mTitleFont.getHeight();
            for (int i = 0; i < customMenuTextArray1.length; i++) {
                mTextFont.drawString(g, customMenuTextArray1[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                Counter += 0 + y;
            }
            mTitleFont.drawString(g, customMenuHeader2, Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
            Counter += 0 + mTitleFont.getHeight();
            for (int i = 0; i < customMenuTextArray2.length; i++) {
                mTextFont.drawString(g, customMenuTextArray2[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                Counter += 0 + y;
            }
            if (instructionState == 1) {
                Counter += 0 + mTitleFont.getHeight();
                mTitleFont.drawString(g, customMenuHeader3, Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                // Sections 3 and 4 get a title-height gap before the header and two text lines
                // after it. Sections 1 and 2 get only a title-height gap.
                Counter += 0 + y + y;
                for (int i = 0; i < customMenuTextArray3.length; i++) {
                    mTextFont.drawString(g, customMenuTextArray3[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                    Counter += 0 + y;
                }
            }
            if (instructionState == 1) {
                Counter += 0 + mTitleFont.getHeight();
                mTitleFont.drawString(g, customMenuHeader4, Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                Counter += 0 + y + y;
                for (int i = 0; i < customMenuTextArray4.length; i++) {
                    mTextFont.drawString(g, customMenuTextArray4[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                    Counter += 0 + y;
                }
                // Section 5 has no header of its own and follows section 4 directly, unless the
                // attractor powerup is removed.
                if (REMOVE_SCROLL_ATTRACTOR_POWERUP == false) {
                    for (int i = 0; i < customMenuTextArray5.length; i++) {
                        mTextFont.drawString(g, customMenuTextArray5[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                        Counter += 0 + y;
                    }
                }
            }


        } else {
            mTitleFont.drawString(g, customMenuHeader1, Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
            Counter += 0 + mTitleFont.getHeight();
            for (int i = 0; i < customMenuTextArray1.length; i++) {
                mTextFont.drawString(g, customMenuTextArray1[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
                Counter += 0 + y;
            }
        }
        CustomMenuLastStrY = Counter;
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY + CustomMenuContentDrawHeight)) {
            CustomMenuDrawDown = false;
        }
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
    }
     public void drawIntroScreen(Graphics g) {
        int y = 0;
        int Counter = 0;
        g.setColor(0x1B0300);
        g.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        
        // The background is placed from monkMaster's size, so monkMaster must be set whenever
        // monkMasterBG is.
        if (monkMasterBG != null && REMOVE_MASTER_MONK == false) {
            monkMasterBG.logicUpdate(m_deltaTime);
            monkMasterBG.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5, monkMasterY + (monkMaster.getHeight() / 2) + 0);
        }
        drawTextScrllBG(g);
       
        if (monkMaster != null && REMOVE_MASTER_MONK == false) {
            if (animateMonkMaster) {
                monkMaster.logicUpdate(m_deltaTime);
                // The master animation plays two full passes, rewinding to frame 0 after each, and
                // then stops on frame 0.
                if (monkMaster.isFinishedAnimation()) {
                    monkanimatingLoop++;
                    if (monkanimatingLoop >= 2) {
                        animateMonkMaster = false;
                        monkanimatingLoop = 0;
                    }
                    monkMaster.setAnimationFrame(0);
                }
            }
            monkMaster.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5, monkMasterY + (monkMaster.getHeight() / 2) + 0);
        }
        if (relicSprite != null) {
            relicSprite.draw(g, relicX + (relicSprite.getWidth() / 2), relicY + (relicSprite.getWidth() / 2));
        }
        if (relicBGEffect != null) {
            relicBGEffect.logicUpdate(m_deltaTime);
            relicBGEffect.draw(g, relicX + (relicSprite.getWidth() / 2), relicY + (relicSprite.getWidth() / 2));
        }
        
        // The text and arrows come after all sprites so they draw on top of them.
        DChocMIDlet.skipTimer();
        y = mTextFont.getHeight();
        Counter = CustomMenuContentActualDrawY;
        // This moves the text start up by two text lines less 20 px. With a 16 px font it rises 12
        // px, and then drops by one title height below even though no title is drawn.
        Counter -= (2 * y) - 20;
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY, CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);
        Counter += 0 + mTitleFont.getHeight();
        for (int i = 0; i < customMenuTextArray1.length; i++) {
            mTextFont.drawString(g, customMenuTextArray1[i], Toolkit.getScreenWidth() >> 1, Counter, Graphics.HCENTER);
            Counter += 0 + y;
        }

        CustomMenuLastStrY = Counter;
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY + CustomMenuContentDrawHeight)) {
            CustomMenuDrawDown = false;
        }
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        if (CustomMenuDrawUp) {
            customMenuArrowUp.draw(g, CustomMenuUpArrowX + customMenuArrowUp.getWidth() / 2, CustomMenuUpArrowY + customMenuArrowUp.getHeight() / 2);
        }

        if (CustomMenuDrawDown) {
            CustomMenuArrowDown.draw(g, CustomMenuDownArrowX + CustomMenuArrowDown.getWidth() / 2, CustomMenuDownArrowY + CustomMenuArrowDown.getHeight() / 2);
        }

    }

}
