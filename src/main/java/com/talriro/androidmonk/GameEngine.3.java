package com.talriro.androidmonk;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameEngine {
    public static boolean dontDrawFire;
    public static boolean dontDrawGameScreen;
    public static boolean drawExclamation;
    public static boolean drawMore;
    public static boolean drawSignAligator;
    public static boolean mActiveGrabPlayer;
    public static int mDupDeltaTime;
    public static boolean mGameOver;
    public static int mViewPortHeight;
    public static int mViewPortWidth;
    static Monk player;
    public static int playerY;
    public static String press5Text;
    public static boolean pushPlayerDown;
    public static boolean showAllGameOverScreens;
    public static boolean showDragonScrollUnlocked;
    public static boolean showRelicScreen;
    public static boolean showResultScreen;
    public static boolean showSecretMenu;
    public static Vector specialVector = new Vector<>();
    public static int dummyenvY;
    public static int dummyEnvRonY;
    public static int gameTimer = 0;
    public static int riseTimer = 0;
    private MenuObject mTextBox;
    public int mGameState;
    int blinkTim = 3000;
    int delaytime = 701;
    public int pauseIconX;
    public int pauseIconY;
    public ImageFont textImageFont;
    public ImageFont titleBarImageFont;
    public ImageFont selectionImageFont;
    public int backGndX;
    int backGrndLayer1Y;
    int backGrndLayer2Y;
    public int envRonX;
    public int envRonY;
    public boolean showJumpTutorial;
    public boolean showScrollsTutorial;
    SpriteObject pauseIcon;
    private int fontHeight;
    public SpriteObject spriteTextBoxBg;
    private int yesPosX;
    private int yesposY;
    String[] relicText;
    int resultOkX;
    int resultOkY;
    String[] jumpTutorial;
    private String[] scrollTutorial;
    private int popUpBoxHeight;
    private int popUpBoxWidth;
    private int popUpBoxY;
    public int mTextBoxTimer;
    public int mCameraY;
    public int mLevelHeight;
    boolean okCilcked;
    Graphics mDupGraphic;
    Animation mExclamation;
    SpriteObject[] okIcon = new SpriteObject[2];
    SpriteObject[] backGndLayers = new SpriteObject[3];
    SpriteObject envrnBackEffects = null;
    SpriteObject backGndStaticLayer = null;
    public final int screenWidth = Toolkit.getScreenWidth();
    public final int screenHeight = Toolkit.getScreenHeight();

    public void doDraw(Graphics g) {

        // Only the first Graphics passed in is kept; later calls with a different context do not
        // replace it.
        if(mDupGraphic == null){
            mDupGraphic = g;
        }

        IRenderingPlatform renderer = Toolkit.getRenderingPlatform();
     renderer.setFiltering(2, true);



        //clear the screen
        renderer.setColor(0);
        // Clears to black every frame so overlay screens and the game scene never draw over the
        // previous frame.
        renderer.fillRect(0,0, screenWidth,screenHeight);



        if(showRelicScreen)
        {
          Game.drawRelicScreen(g, relicText);
          Toolkit.removeAllSoftKeys();
            if(!Game.REMOVE_SECRET_POWERUPS)
                  Game.secretMenu.drawOk(g, 2, Toolkit.getScreenHeight() - Game.secretMenu.okIcon[0].getHeight() - 2);
            else
                 drawOkButton(g, 2, Toolkit.getScreenHeight() - okIcon[0].getHeight() - 2);
        }

        // The game-over screens are mutually exclusive. The first matching flag wins, so
        // result-plus-scroll takes priority over the result alone, then scroll, then secret menu.
        if(showAllGameOverScreens)
        {
            g.setColor(0);
            g.fillRect(0, 0, screenWidth, screenHeight);
          if(showResultScreen && showDragonScrollUnlocked)
          {
            drawResultScreen(g);


            // The OK button appears only once the result box has fully opened (timer clamped at
            // 600).
            if(mTextBoxTimer == 600)
            {
                Toolkit.removeAllSoftKeys();
                Game.secretMenu.drawOk(g,resultOkX,resultOkY);
            }
          }// if(showResultScreen && showDragonScrollUnlocked)
          else if(showResultScreen)
          {
            drawResultScreen(g);
            if(mTextBoxTimer == 600)
            {
                Toolkit.removeAllSoftKeys();
                if(!Game.REMOVE_SECRET_POWERUPS)
                        Game.secretMenu.drawOk(g, 20, mViewPortHeight - okIcon[0].getHeight() - 2-260);
                else
                drawOkButton(g, resultOkX, resultOkY);
            }
          }//else if(showResultScreen)
          else if(showDragonScrollUnlocked)
          {
              Game.secretMenu.doDraw(g);
              Toolkit.removeAllSoftKeys();
              Game.secretMenu.drawOk(g, Game.secretMenu.actualYesPosX, Game.secretMenu.actualYesPosY);
          }//else if(showDragonScrollUnlocked)
          else if(showSecretMenu)
          {
              Game.secretMenu.doDraw(g);
              Game.secretMenu.drawMarqueeText(g);
              Toolkit.removeAllSoftKeys();
              Game.secretMenu.drawOk(g,0,Toolkit.getScreenHeight() - okIcon[0].getWidth());
          }// else if(showSecretMenu)
      }


    	// The game scene draws only when no overlay screen is active. Overlays therefore fully
    	// replace it rather than sitting on top.
    	if(!showResultScreen && !showAllGameOverScreens && !dontDrawGameScreen && !showRelicScreen) {

            if (mGameState == 3) {
               Toolkit.removeAllSoftKeys();
               Game.drawAfterLoadingScreen(g, textImageFont);
               // The prompt starts visible because delaytime starts at 701. It shows only while
               // delaytime stays above 700.
               if(delaytime > 700)
            	   titleBarImageFont.drawString(g, press5Text, (Toolkit.getScreenWidth()>>1), Game.LineY,Graphics.HCENTER);
            } else {
                if (mTextBox != null) {
                    final int width = mTextBox.getWidth();
                    final int height = mTextBox.getHeight();

                    // The popup grows in proportion to mTextBoxTimer out of 600. For example, a
                    // timer of 300 with a width of 200 gives 100.
                    int actualWidth = (mTextBoxTimer*width)/600;
                    int actualHeight = (mTextBoxTimer*height)/600;

                    // Centres the scaled box. For example, a screen of 240 and a width of 100 give
                    // x = 70.
                    int actualPosX = (screenWidth-actualWidth)>>1;
                    int actualPosY = (screenHeight-actualHeight)>>1;

                    if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
                    drawTextBoxBackground(actualPosX,actualPosY,actualWidth,actualHeight);
                    }
                    else
                    {
                        //3 Rect Effect
                        g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
                        // Four nested rectangles, each inset by one more pixel per side, give the
                        // layered border.
                        g.drawRect(actualPosX, actualPosY, actualWidth, actualHeight);
                          g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
                        g.fillRect(actualPosX + 1, actualPosY + 1, actualWidth - 2, actualHeight - 2);
                         g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
                        g.drawRect(actualPosX + 2, actualPosY + 2, actualWidth - 4, actualHeight - 4);
                           g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
                        g.fillRect(actualPosX + 3, actualPosY + 3, actualWidth - 6, actualHeight - 6);

                    }
                    // Contents and softkeys are set up only once the box reaches full size, not
                    // during its grow animation.
                    if (mTextBoxTimer == 600) {
                        mTextBox.setSoftkey(2, 0);
                        mTextBox.setSoftkey(7, 1);
                        mTextBox.setVisible();
                        mTextBox.doDraw(g, actualPosX, actualPosY);
                    }
                } else {
                	//Draw Background
                	if(!Game.REMOVE_INGAME_BG)
           			 drawBGMountain(g);
           		 else
        			      drawBackGroundColor(g);

                    if(Game.mGameMode == 1)
                   		 drawAirBackEnvironmentEffect(g);

                	drawBackMovingObjects(g);
                	  if(mGameOver )
                	  {
                      	// The end light advances at a quarter of frame time. For example, a 40 ms
                      	// frame adds 10.
                      	Util.smEndLightTimer += (mDupDeltaTime >> 2);
                      	Util.effects_lightDraw(g);
              }


                	drawBackGroundBlocks(g);
                    drawHurdles(g);

                    // Special effects are drawn after hurdles and before the player, so they sit
                    // behind the player.
                    for(int i = 0; i < specialVector.size(); i++) {
                        specialEffect p = (specialEffect) specialVector.elementAt(i);
                        p.doDraw(g); 
                    }


                    player.doDraw(g);
                    drawMovingObjects(g);

                    drawEnvironmentEffect(g);
                    if(drawSignAligator)
                    {
                    }
            // blinkTim starts at 3000, so the warning shows until it drops to 1000 or below. It is
            // hidden while a power-up is active.
            if (drawExclamation &&  blinkTim > 1000 && !playerHavingPowerUp() ) {

            	if(!Game.REMOVE_EXCLAMATION_ANIM)
                	mExclamation.doDraw(mViewPortWidth>>1,mViewPortHeight - mExclamation.getHeight(),0);
                else
                  	selectionImageFont.drawString(g,"!",mViewPortWidth>>1,mViewPortHeight - selectionImageFont.getHeight(),0);
            }

                    Monk temp = player;
                    // State 3 is the one set when the fire catches the player, so the HUD is
                    // hidden after that.
                    if(temp.getPlayerState() != 3 ){
                        drawHud(g);
                    }

                    if (Game.mGameMode == 0 && !mGameOver && !Game.REMOVE_RAIN_EFFECT) {

                       // Draws before ticking, so each frame shows the state from the previous
                       // tick.
                       Util.effects_draw(g);
                       Util.effects_tick(mDupDeltaTime);
                       Util.effects_lightTick(mDupDeltaTime);

                    }

                    if(showJumpTutorial || showScrollsTutorial){
                     fontHeight = textImageFont.getHeight();
                     int actualWidth = 0, actualHeight = 0;
                     if(!Game.REMOVE_SCROLL_POPUP_FOR_BG){
                     // In sprite mode the box also grows by the border frame sizes, so the text
                     // area stays popUpBoxWidth by popUpBoxHeight.
                     actualWidth = ((popUpBoxWidth+spriteTextBoxBg.getFrameWidth(2))*mTextBoxTimer)/600;
                     actualHeight = ((popUpBoxHeight+spriteTextBoxBg.getFrameHeight(0))*mTextBoxTimer)/600;
                     drawTextBoxBackground(((Toolkit.getScreenWidth() - actualWidth) >> 1), ((Toolkit.getScreenHeight() - actualHeight) >> 1), actualWidth, actualHeight);
                    }
                     else
                    {
                        actualWidth = ((popUpBoxWidth+0)*mTextBoxTimer)/600;
                        actualHeight = ((popUpBoxHeight+0)*mTextBoxTimer)/600;

                        int actualPosX,actualPosY;

                        actualPosX = ((Toolkit.getScreenWidth() - actualWidth) >> 1);
                        actualPosY = ((Toolkit.getScreenHeight() - actualHeight) >> 1);

                        g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
                        g.drawRect(actualPosX, actualPosY, actualWidth, actualHeight);
                        g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
                        g.fillRect(actualPosX + 1, actualPosY + 1, actualWidth - 2, actualHeight - 2);
                        g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
                        g.drawRect(actualPosX + 2, actualPosY + 2, actualWidth - 4, actualHeight - 4);
                         g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
                        g.fillRect(actualPosX + 3, actualPosY + 3, actualWidth - 6, actualHeight - 6);

                    }


                     // Clamped to exactly 600 because the text and OK button check for equality
                     // with 600, not for at least 600.
                     mTextBoxTimer += mDupDeltaTime;
                     if(mTextBoxTimer > 600)
                    		 mTextBoxTimer = 600 ;
                     if(mTextBoxTimer == 600){
                     if(showJumpTutorial){
                     // Centres one text line in the box. Texts longer than three lines start half
                     // a line higher.
                     int fontY = popUpBoxY+((popUpBoxHeight-textImageFont.getHeight())/2)+0;
                     if(jumpTutorial.length > 3)
                    	 fontY = fontY - textImageFont.getHeight()/2;
                     for(int i = 0;i < jumpTutorial.length;i++){
                         textImageFont.drawString(g,jumpTutorial[i],Toolkit.getScreenWidth()>>1,fontY,Graphics.HCENTER);
                         fontY += 0 + fontHeight;
                        
                     }
                    }
                     else{
                         // Reserves two line heights when centring, so the scroll text starts one
                         // half-line above the jump text position.
                         int fontY = popUpBoxY+((popUpBoxHeight-textImageFont.getHeight() - textImageFont.getHeight())/2)+0;
                         if(scrollTutorial.length > 3)
                        	 fontY = fontY - textImageFont.getHeight()/2;
                         for(int i = 0;i < scrollTutorial.length;i++){
                        	 textImageFont.drawString(g,scrollTutorial[i],Toolkit.getScreenWidth()>>1,fontY,Graphics.HCENTER);
                             fontY += 0 + fontHeight;

                        }
                    }
                     if(okCilcked)
                           okIcon[1].draw(g,yesPosX,yesposY); 
                       else
                           okIcon[0].draw(g,yesPosX,yesposY);
                    
            }                    
        }

                    // Positions the icon so a sixth of its width and an eighth of its height hang
                    // past the viewport edge. For example, a width of 60 gives viewport minus 50.
                    pauseIconX = (mViewPortWidth - pauseIcon.getWidth()+pauseIcon.getWidth()/6);
                    pauseIconY = (mViewPortHeight - pauseIcon.getHeight()+pauseIcon.getHeight()/8); 
                    // The position is still updated during a tutorial; only drawing is skipped.
                    if(!showJumpTutorial && !showScrollsTutorial)
                    pauseIcon.draw(g, pauseIconX, pauseIconY);
                    
            }
            }
        }
    }


    public void drawAirBackEnvironmentEffect(Graphics g){


        	 if(!dontDrawFire)
        	 {
        		 // This local copy shadows the field; envRonY below still refers to the field
        		 // through this.
        		 int envRonX = 0;

        		 envRonX = this.envRonX;
        		  if(!mGameOver){
        			
        			  g.setColor(255,255,255);
        			  // the fire creeps one pixel toward its target height every 100 ms
        			  if(dummyEnvRonY < this.envRonY)
        			  {
        				   // The timer resets to 0 instead of subtracting 100, so the fire moves
        				   // at most one pixel per call whatever the frame time.
        				   riseTimer += mDupDeltaTime;
        			  if(riseTimer >= 100)
        			  {
        				  riseTimer = 0;
        				  dummyEnvRonY++;
        			  }
        			  }
        			  else if(dummyEnvRonY > this.envRonY)
        			  {
        				  riseTimer += mDupDeltaTime;
        				  if(riseTimer >= 100)
        				  {
        					  riseTimer = 0;
        				  dummyEnvRonY--;
        				  }
        			  }
        			  // Saves the current fire height so it can be restored after game over.
        			  dummyenvY = dummyEnvRonY;
        			  // Game over fires when the fire's y reaches or passes the top of the
        			  // player's first animation frame.
        			  if(dummyEnvRonY <= playerY - player.mPlayerAnimation[0].getHeight())
        			  {
        				  mGameOver = true;
        				  player.changeStatePlayer(3);
        				  gameTimer = 0;
        				  Monk.movePlayerUp = false;
        				  Monk.movePlayerDown = true;
        				  mActiveGrabPlayer = false;
        			  }
                  }    
        		  else
        		  {
        			  // After game over the fire height is frozen at the last saved value while
        			  // the player is pushed down.
        			  if(pushPlayerDown){
        			  dummyEnvRonY = dummyenvY;
        			  }
        		  }
        		  if(!dontDrawFire)
        		  {
        			  if(envrnBackEffects != null)
        			  envrnBackEffects.draw(g,envRonX,dummyEnvRonY);
        		  }    
        		  // drawMore is cleared on every call made while the fire is drawn.
        		  drawMore = false;
        	 }
         } 

    public void drawBGMountain(Graphics g)
    {
    	if(Game.USE_INGAME_ANIMATED_BG)
     	 {
    		backGndLayers[0].draw(g,0,0);
       		backGndLayers[1].draw(g,0,backGrndLayer1Y);

        	int speed = 4;
        	int offsetY = 0;
        	// The far layer scrolls at 1/1024 of camera travel: divided by 4 here and shifted
        	// right by 8 below. For example, a difference of 40960 moves it 40 px.
        	offsetY = (mLevelHeight - mCameraY)/speed;

      				backGndLayers[2].draw(g,backGndX,backGrndLayer2Y + (offsetY >> 8));
      	 }
      	 else
      	 {
      		 backGndStaticLayer.draw(g,0,0);

      	 }
    }

}
