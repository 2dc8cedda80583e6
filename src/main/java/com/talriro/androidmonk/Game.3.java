package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the menus, the scrolling text popup and the relic screen. Most state is static and shared
 * between these screens.
 */
public class Game implements FlowHandler
{
    // feature switches
    public static boolean REMOVE_TAP_EFFECT = false;
    public static boolean REMOVE_SECRET_POWERUPS = false;
    public static boolean REMOVE_SCROLL_POPUP_FOR_BG = false;
    public static boolean USE_MAIN_MENU_BG = true;
    public static boolean REMOVE_MASTER_MONK = false;

    // menu related
    private SpriteObject mMenuBg;
    private SpriteObject mPlayMenuBg;
    private SpriteObject mTitleSplash;
    private SpriteObject mGameTitle;

    SpriteObject playIcon;
    SpriteObject playIconLayer;
    SpriteObject secretIcon;
    SpriteObject settingsIcon;
    SpriteObject informationIcon;
    SpriteObject exitIcon;
    public static ImageFont mTextFont;
    private ImageFont mMenuBlinkFont;

    SpriteObject GTGIcon;
    SpriteObject GMGIcon;
    SpriteObject main_menu_alignment;
    private boolean mMenuResourcesLoaded;

    public static SpriteObject mClickAnm;

    public static int mCurrentState;
    public static int m_deltaTime;

    /////////
    // Elements needed to render custom menu text

    // -- -- CUSTOM MENU ATTRIBUTES -- --
    // -- DATA -- //
    static String[] customMenuTextArray1;
    static int CustomMenuContentDrawY;
    static int CustomMenuContentDrawHeight;
    static int CustomMenuContentDrawX;
    static int CustomMenuContentDrawWidth;
    static int CustomMenuContentActualDrawY;
    // -- GRAPHICS -- //
    // Also used for Relic text
    static int customMenuTextBoxX;
    static int customMenuTextBoxY;
    static int customMenuTextBoxWidth;
    static int customMenuTextBoxHeight;

    private static ImageFont mTitleFont;
    public static SpriteObject spriteTextBoxBg;
    static SpriteObject customMenuArrowUp;
    static SpriteObject CustomMenuArrowDown;
    // Dimensions for arrows to the custom text menu (up and down)
    static int CustomMenuUpArrowX;
    static int CustomMenuUpArrowY;
    static int CustomMenuDownArrowX;
    static int CustomMenuDownArrowY;
    // Variable to get the last string drawn's y position
    static int CustomMenuLastStrY;
    // Control for drawing the browse arrows
    static boolean CustomMenuDrawUp;
    static boolean CustomMenuDrawDown;

    // Relic elements
    public static SpriteObject monkMaster;
    public static SpriteObject monkMasterBG;
    public static int monkMasterX;
    public static int monkMasterY;
    static int monkanimatingLoop;
    static boolean animateMonkMaster;
    public static SpriteObject relicSprite;
    public static SpriteObject relicBGEffect;
    private static int relicX;
    private static int relicY;
    public static int textBackGrndY;

    // Timer (0..600) used to scale the text box up to full size
    public static int mTextBoxTimer;
    // vertical offset applied to popups and the tap effect
    public static int addMarginOffset;

    public static void drawRow(IRenderingPlatform screen, int index, int x,
            int y, int width, int height)
    {
        spriteTextBoxBg.setAnimationFrame(index); // left margin
        final int marginWidth = spriteTextBoxBg.getFrameWidth();
        // The tiled middle width is the total width minus both margins. Example: width 100 with
        // 8-pixel margins gives 84. If the result is zero or less, no middle tiles are drawn.
        final int extraWidth = width - (marginWidth << 1);

        // left margin
        screen.setClip(x, y, width, height);
        spriteTextBoxBg.draw(x, y);
        // right margin
        spriteTextBoxBg.setAnimationFrame(index + 2);
        spriteTextBoxBg.draw(x + width, y);

        // middle section
        x += marginWidth;
        spriteTextBoxBg.setAnimationFrame(index + 1); // mid-section
        final int frameWidth = spriteTextBoxBg.getFrameWidth();
        // The clip cuts off the last tile where it overruns. The middle frame width must be
        // positive or this loop never ends.
        screen.setClip(x, y, extraWidth, height);
        for (int sectionWidth = 0; sectionWidth < extraWidth; sectionWidth += frameWidth)
        {
            spriteTextBoxBg.draw(x + sectionWidth, y);
        }

    }

    public static void drawTapEffect(Graphics graphics, int xp, int yp)
    {
        if (!REMOVE_TAP_EFFECT)
        {
            mClickAnm.logicUpdate(m_deltaTime);
            mClickAnm.draw(graphics, xp, yp + Game.addMarginOffset);
        }
    }

    public static boolean drawTextBoxBackground(int x, int y, int w, int h)
    {
        DChocMIDlet.skipTimer();

        IRenderingPlatform screen = Toolkit.getRenderingPlatform();

        if (spriteTextBoxBg != null)
        {
            boolean drawn = true;
            int hMargin = 0;
            // Frame 6 starts the bottom row, so its height is the bottom margin. Frame 0 starts
            // the top row.
            spriteTextBoxBg.setAnimationFrame(6);
            hMargin = spriteTextBoxBg.getFrameHeight();

            spriteTextBoxBg.setAnimationFrame(0);
            int vMargin = spriteTextBoxBg.getFrameHeight();

            // The box must be at least two left-margin frames wide and two top-margin frames tall.
            // Otherwise nothing is drawn and false is returned.
            if (w >= (spriteTextBoxBg.getFrameWidth() << 1)
                    && h >= (vMargin << 1))
            {
                // top center
                drawRow(screen, 0, x, y, w, spriteTextBoxBg.getFrameHeight());

                // middle center
                h -= (vMargin + hMargin);
                y += vMargin;
                spriteTextBoxBg.setAnimationFrame(3);
                int repeatHeight = spriteTextBoxBg.getFrameHeight();
                int midY = 0;
                for (int yDelta = 0; yDelta < h; yDelta += repeatHeight)
                {
                    // The last strip is trimmed to the remaining height. Example: h 50 with
                    // 16-pixel tiles draws strips of 16, 16, 16 and 2.
                    midY = yDelta + repeatHeight > h ? h - yDelta : repeatHeight;
                    drawRow(screen, 3, x, y + yDelta, w, midY);
                }

                // bottom center
                y += h;
                drawRow(screen, 6, x, y, w, hMargin);
                // drawRow leaves a narrow clip set, so the full-screen clip is restored here for
                // later drawing.
                screen.setClip(0, 0, Toolkit.getScreenWidth(),
                        Toolkit.getScreenHeight());
            }
            else
            // too small!
            {
                drawn = false;
            }

            return drawn;
        }
        else
        // no background sprite loaded, nothing to draw
        {
            // Without a background sprite this still reports success, so callers treat the box as
            // drawn.
            return true;
        }

    }
    
    public static void drawTextScrllBG(Graphics g)
    {
        int scaledCustomTextBoxWidth = (customMenuTextBoxWidth * mTextBoxTimer)
                / 600;
        int scaledCustomTextBoxHeight = (customMenuTextBoxHeight * mTextBoxTimer)
                / 600;

        int scaledTextBoxX = (Toolkit.getScreenWidth() - scaledCustomTextBoxWidth) >> 1;
        int scaledTextBoxY = (Toolkit.getScreenHeight() - scaledCustomTextBoxHeight) >> 1;

        if (!REMOVE_SCROLL_POPUP_FOR_BG)
        {
            drawTextBoxBackground(customMenuTextBoxX, customMenuTextBoxY,
                    customMenuTextBoxWidth, customMenuTextBoxHeight);
        }
        else
        {
            // draw the old style menu background using drawRect()
            // and fillRect() methods
            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(customMenuTextBoxX, customMenuTextBoxY,
                    customMenuTextBoxWidth, customMenuTextBoxHeight);

            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(customMenuTextBoxX + 1, customMenuTextBoxY + 1,
                    customMenuTextBoxWidth - 2, customMenuTextBoxHeight - 2);

            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(customMenuTextBoxX + 2, customMenuTextBoxY + 2,
                    customMenuTextBoxWidth - 4, customMenuTextBoxHeight - 4);

            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(customMenuTextBoxX + 3, customMenuTextBoxY + 3,
                    customMenuTextBoxWidth - 6, customMenuTextBoxHeight - 6);
        }

    }
    
    private void drawMenuBackground(Graphics g, int actalCurrentState)
    {
        IRenderingPlatform screen = Toolkit.getRenderingPlatform();

        // draw play menu
        if (actalCurrentState == 0)
        {
            // clear the screen
            screen.setColor(0x000000);
            screen.fillRect(0, 0, Toolkit.getScreenWidth(),
                    Toolkit.getScreenHeight());
            // draw menu background
            if (USE_MAIN_MENU_BG)
            {
                // Resets the play background to its first frame before the menu background is
                // drawn.
                if (mPlayMenuBg != null)
                    mPlayMenuBg.setAnimationFrame(0);
                drawMenuBG(g);
            }
        }

        else if (actalCurrentState == 11)
        {
            // fill with black, then the play menu background
            screen.setColor(0x000000);
            screen.fillRect(0, 0, Toolkit.getScreenWidth(),
                    Toolkit.getScreenHeight());
            if ((USE_MAIN_MENU_BG) && (mPlayMenuBg != null))
            {
                mPlayMenuBg.draw(g,
                        Toolkit.getScreenWidth() - mPlayMenuBg.getWidth() / 2,
                        (Toolkit.getScreenHeight() - mPlayMenuBg.getHeight()) / 2);
            }
        }

        // only advance the popup timer, no background drawn
        else if (actalCurrentState == 12)
        {
            if (mTextBoxTimer < 600)
            {
                mTextBoxTimer += m_deltaTime;
                // Landing exactly on 600 is bumped past the maximum so the check below still
                // fires. Without it, the timer would stop at 600 and the softkeys would never be
                // updated. Example: 560 + 40 = 600 becomes 610, then it is clamped back to 600.
                if (mTextBoxTimer == 600)
                    mTextBoxTimer = 610; // set to a number greater than max
            }

            // This runs once per popup opening. After clamping to 600 neither branch matches
            // again, so updateSoftKeys is not repeated on later frames.
            if (mTextBoxTimer > 600)
            {
                // normalize just in case
                mTextBoxTimer = 600;
                // set softkeys
                updateSoftKeys(actalCurrentState);
            }
        }

        else
        {
            // no bg needed just fill with black
            screen.setColor(0x000000);
            screen.fillRect(0, 0, Toolkit.getScreenWidth(),
                    Toolkit.getScreenHeight());

            // draw scrolling text popup
            if (actalCurrentState == 2
                    || actalCurrentState == 1
                    || actalCurrentState == 14
                    || actalCurrentState == 7
                    || actalCurrentState == 13
                    || actalCurrentState == 9
                    || actalCurrentState == 8
                    || actalCurrentState == 3
                    || actalCurrentState == 14)
            {
                if (mTextBoxTimer < 600)
                {
                    mTextBoxTimer += m_deltaTime;
                    // Same bump as state 12: an exact hit on 600 must still reach the softkey
                    // update below.
                    if (mTextBoxTimer == 600)
                        mTextBoxTimer = 610; // set to a number greater than max
                }

                if (mTextBoxTimer > 600)
                {
                    // normalize just in case
                    mTextBoxTimer = 600;
                    // set softkeys
                    updateSoftKeys(actalCurrentState);
                }

                if (!REMOVE_SCROLL_POPUP_FOR_BG)
                {
                    if (actalCurrentState != 13
                            && actalCurrentState != 9
                            && actalCurrentState != 8
                            && actalCurrentState != 3)
                    {
                        // The box height grows with the timer. It is reduced by the margin offset
                        // and two background heights so it fits above and below the popup.
                        int ypos = ((Toolkit.getScreenHeight()
                                - (addMarginOffset * 2) + (addMarginOffset / 2)
                                - (spriteTextBoxBg.getHeight() * 2) + 0)
                                * mTextBoxTimer) / 600;
                        // The width scales from 0 to the full screen. Example: screen 240 at timer
                        // 300 gives 120, centered at x = 60.
                        int xpos = (Toolkit.getScreenWidth() * mTextBoxTimer) / 600;

                        // center hort
                        int w = Toolkit.getScreenWidth() - xpos;
                        int x = w >> 1;

                        // center vert
                        int y = ((Toolkit.getScreenHeight() + addMarginOffset) - ypos) >> 1;
                        // If the box would start at or above the top edge, the animation is ended
                        // and the fixed text background y is used instead.
                        if (y <= 0)
                        {
                            mTextBoxTimer = 600;
                            y = textBackGrndY;
                        }

                        drawTextBoxBackground(x, y, xpos, ypos);
                    }
                    else
                    {
                        // These states draw the box without the margin offset.
                        int ypos = ((Toolkit.getScreenHeight()
                                - (spriteTextBoxBg.getHeight() * 2) + 0)
                                * mTextBoxTimer) / 600;
                        int xpos = (Toolkit.getScreenWidth() * mTextBoxTimer) / 600;

                        // center hort
                        int w = Toolkit.getScreenWidth() - xpos;
                        int x = w >> 1;

                        // center vert
                        int y = ((Toolkit.getScreenHeight()) - ypos) >> 1;

                        drawTextBoxBackground(x, y, xpos, ypos);
                    }
                }
                else
                // draw simple framed bg
                {
                    int ypos = ((Toolkit.getScreenHeight() - 0) * mTextBoxTimer)
                            / 600;
                    int xpos = ((Toolkit.getScreenWidth() - 0) * mTextBoxTimer)
                            / 600;

                    // center hort
                    int w = Toolkit.getScreenWidth() - xpos;
                    int x = w >> 1;

                    // center vert
                    int y = ((Toolkit.getScreenHeight()) - ypos) >> 1;

                    // Fallback frame: four nested rectangles, each inset one more pixel, using the
                    // four sub menu colors in order.
                    g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
                    g.drawRect(x, y, xpos, ypos);

                    g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
                    g.fillRect(x + 1, y + 1, xpos - 2, ypos - 2);

                    g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
                    g.drawRect(x + 2, y + 2, xpos - 4, ypos - 4);

                    g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
                    g.fillRect(x + 3, y + 3, xpos - 6, ypos - 6);
                }

            }
        }

    }

    public static void drawRelicScreen(Graphics g, String[] relicStringItems)
    {
        // fill bg
        g.setColor(0x1B0300);
        g.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        // draw bg monk
        if ((monkMasterBG != null) && (!REMOVE_MASTER_MONK))
        {
            monkMasterBG.logicUpdate(m_deltaTime);
            // This is positioned using monkMaster's size, so monkMaster must be loaded whenever
            // monkMasterBG is.
            monkMasterBG.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5,
                    monkMasterY + (monkMaster.getHeight() / 2) + 0);

        }

        // draw popup BG
        drawTextScrllBG(g);

        // draw monk master
        if ((monkMaster != null) && (!REMOVE_MASTER_MONK))
        {
            if (animateMonkMaster)
            {
                monkMaster.logicUpdate(m_deltaTime);
                if (monkMaster.isFinishedAnimation())
                {
                    // play the animation twice, then stop
                    monkanimatingLoop++;
                    if (monkanimatingLoop >= 2)
                    {
                        animateMonkMaster = false;
                        monkanimatingLoop = 0;
                    }
                    monkMaster.setAnimationFrame(0);
                }

            }

            monkMaster.draw(g, monkMasterX + (monkMaster.getWidth() / 2) + 5,
                    monkMasterY + (monkMaster.getHeight() / 2) + 0);
        }

        // we have a relic image, loaded, draw it
        if (mCurrentState == 23)
        {
            if (relicSprite != null)
                relicSprite.draw(g, relicX + relicSprite.getWidth() / 2,
                        relicY + relicSprite.getWidth() / 2);
            // draw effects for relic
            if (relicBGEffect != null)
            {
                relicBGEffect.logicUpdate(m_deltaTime);
                // This uses relicSprite's width, so relicSprite must be loaded whenever
                // relicBGEffect is.
                relicBGEffect.draw(g, relicX + relicSprite.getWidth() / 2,
                        relicY + relicSprite.getWidth() / 2);
            }
        }

        DChocMIDlet.skipTimer();

        // draw relic info
        // draw custom popup info

        int eachMenuStringHeight = mTextFont.getHeight();

        // Start y is the content y minus two lines plus 20, then plus the title height. Example:
        // content 100, line 12, title 16 gives 100 - 24 + 20 + 16 = 112.
        int startCustomDrawY = (CustomMenuContentActualDrawY
                - ((2) * eachMenuStringHeight) + 20);

        // Text lines are clipped to the content area so scrolled lines outside it are hidden.
        g.setClip(CustomMenuContentDrawX, CustomMenuContentDrawY,
                CustomMenuContentDrawWidth, CustomMenuContentDrawHeight);

        int customMenuTitleHeight = mTitleFont.getHeight() + 0;

        startCustomDrawY += customMenuTitleHeight;
        int textMargin = 0;

        // With no relic lines given, the custom menu text is drawn instead.
        if (relicStringItems == null)
        {

            for (int i = 0; i < customMenuTextArray1.length; i++)
            {
                // Draw the item
                mTextFont.drawString(g, customMenuTextArray1[i],
                        Toolkit.getScreenWidth() >> 1, startCustomDrawY,
                        Graphics.HCENTER);
                // The y position advances after every line except the last. CustomMenuLastStrY
                // therefore holds the top of the last line, not its bottom.
                startCustomDrawY = (i == (customMenuTextArray1.length - 1)
                        ? startCustomDrawY
                        : startCustomDrawY + eachMenuStringHeight + textMargin);
            }

        }
        else
        {
            for (int i = 0; i < relicStringItems.length; i++)
            {
                // Draw the item
                mTextFont.drawString(g, relicStringItems[i],
                        Toolkit.getScreenWidth() >> 1, startCustomDrawY,
                        Graphics.HCENTER);
                startCustomDrawY = (i == (relicStringItems.length - 1)
                        ? startCustomDrawY
                        : startCustomDrawY + eachMenuStringHeight + textMargin);
            }
        }

        // Get the last drawn y position of the string
        CustomMenuLastStrY = startCustomDrawY;

        // Check the y position of the last drawn str and either draw or not
        // draw
        // the +/-
        // Y position of last string is within the max write height
        if (CustomMenuLastStrY <= (CustomMenuContentDrawY
                + CustomMenuContentDrawHeight))
        {
            // Don't draw down arrow
            CustomMenuDrawDown = false;
        }

        // Make sure not to clip
        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        // Draw the + arrow
        if (CustomMenuDrawUp == true)
        {

            customMenuArrowUp.draw(g,
                    CustomMenuUpArrowX + (customMenuArrowUp.getWidth() / 2),
                    CustomMenuUpArrowY + (customMenuArrowUp.getHeight() / 2));
        }

        // Draw the - arrow
        if (CustomMenuDrawDown == true)
        {
            CustomMenuArrowDown.draw(g,
                    CustomMenuDownArrowX + (CustomMenuArrowDown.getWidth() / 2),
                    CustomMenuDownArrowY
                            + (CustomMenuArrowDown.getHeight() / 2));

        }
     
        
    }

    /**
     * Clears the screen, centers the splash on the bottom edge and places the game title 2 pixels
     * from the top.
     */
    private void drawTitleScreen( Graphics g )
    {
        IRenderingPlatform screen = Toolkit.getRenderingPlatform();

        // clear the screen
        screen.setColor( 0x000000 );
        screen.fillRect( 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight() );
        // draw title
        mTitleSplash.draw( (Toolkit.getScreenWidth() - mTitleSplash.getWidth() ) / 2, Toolkit.getScreenHeight() - mTitleSplash.getHeight() + 0 );
        mGameTitle.draw( (Toolkit.getScreenWidth() - mGameTitle.getWidth() ) / 2, 2 );
    }
    
    private void fadeToColor( int color, int step, int stepCnt, Graphics g )
    {
        int w = Toolkit.getScreenWidth();
        int h = Toolkit.getScreenHeight();

        IRenderingPlatform platform = Toolkit.getRenderingPlatform();
        
        platform.setClip( 0, 0, w, h );
        // The alpha grows linearly with step. Example: step 3 of stepCnt 6 gives 127. stepCnt must
        // not be 0.
        platform.setColorARGB( ( ( ( step * 255 ) / stepCnt ) << 24 ) | ( color & 0xffffff ) );
        
        // fill the screen in 4x4 strips
        int clipRectW = ( w >> 2 );
        // The remainder is added to each tile so four tiles always cover the screen. Example: w =
        // 242 gives 60 + 2 = 62, and four tiles reach 248. A screen under 4 pixels makes the tile
        // 0 and the modulo divides by zero.
        clipRectW += ( w % clipRectW );
        
        int clipRectH = ( h >> 2 );
        clipRectH += ( h % clipRectH );
        
        for( int y = 0; y < h; y += clipRectH )
        {
            for( int x = 0; x < w; x += clipRectW )
            {
                platform.fillRect( x, y, clipRectW, clipRectH );
            }
        }
        // Restores an opaque version of the same color so later drawing is not left translucent.
        platform.setColorARGB( 0xFF000000 | ( color & 0xffffff ) );
    }
    private void freeCheatBox()
    {

    }

    private void freeMenuResources()
    {
        // The backgrounds are freed only when the main menu background is in use.
        if( USE_MAIN_MENU_BG ) 
        {
            if( mMenuBg != null )
            {
                mMenuBg.freeResources();
                mMenuBg = null;
            }

            if( mPlayMenuBg != null )
            {
                mPlayMenuBg.freeResources();
                mPlayMenuBg = null;
            }
        }


        if( playIcon != null )
        {
            playIcon.freeResources();
            // The layer is freed whenever playIcon exists, so both must be loaded together.
            playIconLayer.freeResources();
            playIcon = null;
            playIconLayer = null;
        }

        // The secret icon is kept when secret powerups are removed.
        if( !REMOVE_SECRET_POWERUPS ) 
        {
            if( secretIcon != null )
            {
                secretIcon.freeResources();
                secretIcon = null;
            }
        }

        if( settingsIcon != null )
        {
            settingsIcon.freeResources();
            settingsIcon = null;
        }

        if( informationIcon != null )
        {
            informationIcon.freeResources();
            informationIcon = null;
        }

        if( exitIcon != null )
        {
            exitIcon.freeResources();
            exitIcon = null;
        }

        if( GTGIcon != null )
        {
            GTGIcon.freeResources();
            GTGIcon = null;
        }

        if( GMGIcon != null )
        {
            GMGIcon.freeResources();
            GMGIcon = null;
        }

        if( main_menu_alignment != null )
        {
            main_menu_alignment.freeResources();
            main_menu_alignment = null;
        }

        mMenuBlinkFont = null;
        // Marks the menu resources as unloaded so the next load check sees them as gone.
        mMenuResourcesLoaded = false;
    }

    public static int getLogoResourceID()
    {
        int resID = 131080;
        
        // The match is exact and case-sensitive. "fr" adds 1, "es", "pt" and "it" add 2, and any
        // other code keeps the base id.
        if( Toolkit.getSelectedLanguageCode().compareTo( "fr") == 0 )
        {
            resID++;
        }
        else if( Toolkit.getSelectedLanguageCode().compareTo( "es") == 0
                || Toolkit.getSelectedLanguageCode().compareTo( "pt") == 0
                || Toolkit.getSelectedLanguageCode().compareTo( "it") == 0 )
        {
            resID += 2;
        }
        return resID;
    }
   
}
