package com.talriro.androidmonk;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameEngine {
    /**
     * Elements may be null and the draw loops skip them.
     */
    public static Vector hurdleObjectVector = new Vector();
    public static Vector movingObjectVector = new Vector();
    public static int mNoOfScrollAcheived;
    public static int distanceTravelled;
    public static boolean mActiveBigBird;
    public static boolean mActiveDragon;
    public static boolean mActiveVortex;
    public static boolean mActiveSHEILD;
    public static boolean mActiveSuperMonk;
    public static boolean mActiveConverter;
    public static boolean mActiveScrollAttractor;
    public static boolean mActiveSpiritual;
    public static boolean mActiveBomb;
    public static boolean mActiveRush;
    public static boolean mActiveArcade;     //arcade mode
    public static boolean mActiveRunningShoe;
    public static boolean drawModeUnlock;
    public static boolean drawPowerUnlock;
    public boolean blinkText;
    public static int blinkTimer = 0, blinkInterval = 0;

    private int mCollectableCollBoxWidth, mCollectableCollBoxHeight;

    public int bannerTimer;

    public ImageFont textImageFont;
    public ImageFont titleBarImageFont;
    public ImageFont selectionImageFont;

    public static int gameTimer = 0;

    private SpriteObject mHUDNumbers;
    public static SpriteObject[] mHUDHighLightNum = new SpriteObject[9];
    int hudScrollX, hudScrollY, hudNumberWidth;
    SpriteObject hudScroll;
    public static int mDupDeltaTime;

    public static boolean okPressed;
    public static boolean newModeUnlocked;
    public static int unlockDisplayTimer;
    public static int unlockPowerUpDisplayTimer;
    public static boolean newPowerUnlocked;

    public static int mViewPortHeight, mViewPortWidth;
    public static boolean mGameOver;
    public int mCameraX, mCameraY;

    //for tutorial
    public boolean showJumpTutorial;
    public boolean showScrollsTutorial;

    public static boolean mCheatsEnabled = true;
    public SpriteObject spriteTextBoxBg;

    //game option selection keys
    public int mPressedSK = -1;


    // Co-ordinates for the ok button in the result screen
    int resultOkX;
    int resultOkY;
    public int mTextBoxTimer;
    public static int bannerX = 0;
    public static int bannerY = 0;

    public boolean showHighScoreBanner;
    static boolean hideScrollCollectedHud;

    SpriteObject[] okIcon = new SpriteObject[2];
    int delaytime = 701;
    public boolean updateGameSoftKey = false;

    SpriteObject resultAnm;
    String bestDistancestr;
    String distanceScore;
    String travelledDistancestr, resultHeader, newHighScore, bestScore;
    int scoreX, scoreY;
    public static int initialDist;
    boolean showNewHighScore;

    public void drawHighScoreBanner(Graphics g) {
        int headerY;
        if (!Game.addsDisabled) {
            headerY = Game.addMarginOffset;

        } else {
            headerY = 2;
        }
        // -1 marks an expired banner and stops the timer counting. The text is still drawn on the
        // frame it expires, because drawing does not check the flag.
        if (bannerTimer != -1) {
            bannerTimer += mDupDeltaTime;
        }
        if (bannerTimer > 5000) {
            bannerTimer = -1;
            showHighScoreBanner = false;
        }

        int headerX = Toolkit.getScreenWidth() >> 1;
        // The banner text sits four font heights below the header line.
        selectionImageFont.drawString(g, Toolkit.getText(70),
                headerX, headerY + (selectionImageFont.getHeight() << 2), Graphics.HCENTER);

    }

    public void drawHud(Graphics g) {

        if (!Game.addsDisabled) {
            hudScrollY = Game.addMarginOffset + 5;
        } else {
            hudScrollY = 2;
        }
        if (!showJumpTutorial) {
            bannerX = mCameraX;
            bannerY = mCameraY;
            // The distance counter counts up by one per frame from initialDist while gameTimer is
            // under 500 and the value is under 60.
            if (gameTimer < 500 && initialDist < 60) {

                drawNumber(g, mHUDNumbers, initialDist, scoreX, scoreY, 0);
                initialDist++;

            } else {

                if (!showScrollsTutorial) {

                    // Blinking lasts 3000 of accumulated time. In each cycle the number shows for
                    // the first 200 and is hidden until the interval passes 400, then the cycle
                    // restarts.
                    if (blinkText == true) {
                        blinkTimer += mDupDeltaTime;
                        blinkInterval += mDupDeltaTime;
                        if (blinkTimer < 3000) {
                            if (blinkInterval < 200) {

                                drawNumber(g, mHUDNumbers, distanceTravelled,
                                        scoreX, scoreY, 0);
                            } else if (blinkInterval > 400) {
                                blinkInterval = 0;
                            }

                        } else {

                            blinkTimer = 0;
                            blinkText = false;
                        }

                    } else {
                        drawNumber(g, mHUDNumbers, distanceTravelled,
                                scoreX, scoreY, 0);
                    }
                }

                // hud scroll found
                if (!mGameOver && !hideScrollCollectedHud && !mActiveDragon && !mActiveVortex && !mActiveRush && !mActiveRunningShoe) {
                    // These powers hide the scroll counter. The next group shows it only once a
                    // scroll is held, and otherwise it always shows, including 0.
                    if (mActiveSuperMonk || mActiveSpiritual || mActiveBomb || mActiveBigBird) {
                    } else if (mActiveSHEILD || mActiveConverter || mActiveScrollAttractor || mActiveArcade) {
                        if (mNoOfScrollAcheived > 0) {
                            // mNoOfScrollAcheived indexes mHUDHighLightNum, so it must stay within
                            // 0..8.
                            hudScroll.setAnimationFrame(mNoOfScrollAcheived);
                            hudScroll.draw(g, hudScrollX, hudScrollY);
                            mHUDHighLightNum[mNoOfScrollAcheived].logicUpdate(mDupDeltaTime);
                            mHUDHighLightNum[mNoOfScrollAcheived].draw(g, hudScrollX, hudScrollY);
                        }
                    } else {
                        hudScroll.setAnimationFrame(mNoOfScrollAcheived);
                        hudScroll.draw(g, hudScrollX, hudScrollY);
                        mHUDHighLightNum[mNoOfScrollAcheived].logicUpdate(mDupDeltaTime);
                        mHUDHighLightNum[mNoOfScrollAcheived].draw(g, hudScrollX, hudScrollY);
                    }
                }

                // The message stops once more than 5000 has been added while the flag is set. The
                // timer is not reset here.
                if (drawModeUnlock) {
                    unlockDisplayTimer += mDupDeltaTime;
                    if (unlockDisplayTimer > 5000) {
                        drawModeUnlock = false;
                    }
                }

                // delaytime starts at 701, so this check passes unless delaytime is lowered.
                if (newModeUnlocked && drawModeUnlock && delaytime > 700) {
                    textImageFont.drawString(g, Toolkit.getText(57),
                            GameEngine.mViewPortWidth >> 1, textImageFont.getHeight() * 2 + (hudScrollY + hudScroll.getHeight()), Graphics.HCENTER);
                }

                if (drawPowerUnlock) {
                    unlockPowerUpDisplayTimer += mDupDeltaTime;
                    if (unlockPowerUpDisplayTimer > 5000) {
                        drawPowerUnlock = false;
                    }
                }

                if (newPowerUnlocked && drawPowerUnlock && delaytime > 700) {

                    textImageFont.drawString(g, Toolkit.getText(58),
                            GameEngine.mViewPortWidth >> 1, textImageFont.getHeight() * 2 + (hudScrollY + hudScroll.getHeight()), Graphics.HCENTER);
                }

                if (showHighScoreBanner) {
                    drawHighScoreBanner(g);
                }
            }
        }
    }

    public void drawHurdles(Graphics g) {

        GameObjects obj;
        for (int i = 0; i < hurdleObjectVector.size(); i++) {
            obj = (GameObjects) hurdleObjectVector.elementAt(i);
            if (obj != null) {

                int objPosX, objPosY;
                // type 2 objects keep their x position in fixed point
                if (obj.objType == 2) {
                    objPosX = obj.getPositionX() >> 8;
                } else {
                    objPosX = obj.getPositionX();
                }
                objPosY = obj.getPositionY();

                int objColX = obj.colX;
                int objColY = obj.colY;
                objPosX = objPosX - mCameraX;
                objPosY = objPosY - mCameraY;

                // Visible when the collision box overlaps the viewport extended upward by the
                // object's height. This lets objects entering from the top draw before they are
                // fully inside.
                if (rectangleCollision(0, -obj.height, mViewPortWidth, mViewPortHeight + obj.height, objPosX + objColX, objPosY + objColY, mCollectableCollBoxWidth, mCollectableCollBoxHeight)) {

                    // On first sight, an object already more than a fifth of the way down the
                    // viewport is marked dontDraw. objType 14 and type 44 are exempt.
                    if (!obj.mFirstTimeView && obj.objType != 14 && obj.type != 44) {
                        obj.mFirstTimeView = true;
                        if (obj.posY - mCameraY > mViewPortHeight / 5) {
                            obj.dontDraw = true;
                        }
                    }

                    obj.doDraw(g, mCameraX, mCameraY);

                    //scrolls tutorial
                    if (obj.objType == 14 && Game.firstTimeScrollAppearing == false && (obj.posY - mCameraY) > mViewPortHeight / 5) {
                        Game.firstTimeScrollAppearing = true;
                        mTextBoxTimer = 0;
                        showScrollsTutorial = true;
                        updateGameSoftKey = true;
                    }

                }
            }
        }
    }

    public void drawMovingObjects(Graphics g) {
        MovingObjects obj;
        for (int i = 0; i < movingObjectVector.size(); i++) {

            obj = (MovingObjects) movingObjectVector.elementAt(i);
            if (obj != null) {
                // Type 8 objects are drawn here only when flagged drawFront.
                if (obj.type == 8) {
                    if (obj.drawFront) {
                        obj.doDraw(g);
                    }
                } else {
                    obj.doDraw(g);
                }
            }
        }
    }

    /**
     * Draws num digit by digit from numSprite frames 0-9, each hudNumberWidth apart. num must be
     * 0..999999: the digit buffer holds six digits, and a negative num gives negative frame
     * indexes. Zero still draws one "0" because of the do-while. Alignment 4 moves the start right
     * by the full width and HCENTER by half. For example, 3 digits of width 10 add 30 or 15.
     */
    public void drawNumber(Graphics g, SpriteObject numSprite, int num,
                           int x, int y, int alignment) {
        int[] digits = {0, 0, 0, 0, 0, 0};
        int xx, yy, i = 0, nd;
        xx = x;
        yy = y;
        numSprite.setAnimationFrame(0); //set the animation frame to use to get frame height and width;
        int digiWidth = hudNumberWidth;
        if (alignment == 4) {
            nd = getDigits(num);
            xx += nd * digiWidth;

        } else if (alignment == Graphics.HCENTER) {
            nd = getDigits(num);  //Get the number of digits in number
            xx += (nd * digiWidth) >> 1;
        }

        // Digits are collected lowest first. For example, 305 fills {5,0,3}, and the loop below
        // draws them in reverse as 3,0,5.
        do {
            digits[i] = num % 10;

            i++;
            num /= 10;

        } while (num != 0);

        for (i = i - 1; i >= 0; i--) {

            numSprite.setAnimationFrame(digits[i]);
            numSprite.draw(g, xx, yy);
            xx += digiWidth;
        }
    }

    /**
     * While pressed, the press animation plays. mPressedSK is set to 1 only when it finishes, so
     * the action waits for the animation and the icon returns to frame 0.
     */
    public void drawOkButton(Graphics g, int posX, int posY) {
        if (okPressed) {
            okIcon[1].logicUpdate(mDupDeltaTime);
            if (okIcon[1].isFinishedAnimation()) {
                okIcon[1].setAnimationFrame(0);
                okPressed = false;
                mPressedSK = 1;
            }
            okIcon[1].draw(g, posX, posY);
        } else {
            okIcon[0].draw(g, posX, posY);
        }
    }

    public void drawResultScreen(Graphics g) {
        int boxW = GameEngine.mViewPortWidth;
        // For example, a 320-high viewport gives a box 186 high.
        int boxH = GameEngine.mViewPortHeight / 3 + 80;
        int boxX = (GameEngine.mViewPortWidth - boxW) / 2;
        int boxY = (GameEngine.mViewPortHeight - boxH) / 2;

        int scoreX;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            scoreX = boxX + spriteTextBoxBg.getFrameWidth(0) / 2;
        } else {
            scoreX = boxX + 0;
        }
        int scoreY = boxY + 8 + (boxH - textImageFont.getHeight() * 2 - titleBarImageFont.getHeight() * 2) / 2;

        int distanceX;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            distanceX = boxX + boxW - spriteTextBoxBg.getFrameWidth(0) / 2;
        } else {
            distanceX = boxX + boxW - 0;
        }

        int distanceY = scoreY + textImageFont.getHeight() + 2;
        int clearThroughY = distanceY + titleBarImageFont.getHeight() * 2 + 2;

        int headerY;
        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            headerY = boxY + spriteTextBoxBg.getFrameHeight(0) + 3;
        } else {
            headerY = boxY + 0;
        }

        int animX = 0;
        int animY = 0;

        if (Game.USE_RESULT_SCREEN_ANM) {
            animX = (GameEngine.mViewPortWidth - resultAnm.getWidth()) >> 1;
            animY = boxY + (boxH * 1) / 2 + 20;
        }

        // The popup grows from nothing to full size over 600 of mDupDeltaTime. For example, with
        // boxW 240 and the timer at 300, w is 120. Text and the ok position are set only once it
        // is full size, so mTextBoxTimer must be 0 when the screen opens.
        mTextBoxTimer += mDupDeltaTime;
        if (mTextBoxTimer > 600) {
            mTextBoxTimer = 600;
        }
        int w = (boxW * mTextBoxTimer) / 600;
        int h = (boxH * mTextBoxTimer) / 600;
        int x = (Toolkit.getScreenWidth() - w) >> 1;
        int y = (Toolkit.getScreenHeight() - h) >> 1;

        if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
            drawTextBoxBackground(x, y, w, h);
        } else {
            // Fallback frame made of four nested rectangles in SUB_MENU_BG_COLORS[0..3]. The inner
            // fills need w and h of at least 6 to cover anything.
            g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
            g.drawRect(x, y, w, h);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
            g.fillRect(x + 1, y + 1, w - 2, h - 2);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
            g.drawRect(x + 2, y + 2, w - 4, h - 4);
            g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
            g.fillRect(x + 3, y + 3, w - 6, h - 6);
        }
        if (mTextBoxTimer == 600) {

            if (showNewHighScore) {
                if (Game.USE_RESULT_SCREEN_ANM) {
                    resultAnm.logicUpdate(mDupDeltaTime);
                    resultAnm.draw(g, animX, animY);
                }
                if (delaytime > 700) {
                    titleBarImageFont.drawString(g, newHighScore, GameEngine.mViewPortWidth / 2, clearThroughY, Graphics.HCENTER);
                    titleBarImageFont.drawString(g, travelledDistancestr, GameEngine.mViewPortWidth >> 1, clearThroughY + titleBarImageFont.getHeight() + 2, Graphics.HCENTER);
                }
            } else {

                titleBarImageFont.drawString(g, bestScore, GameEngine.mViewPortWidth / 2, clearThroughY, Graphics.HCENTER);
                titleBarImageFont.drawString(g, bestDistancestr, GameEngine.mViewPortWidth >> 1, clearThroughY + titleBarImageFont.getHeight() + 2, Graphics.HCENTER);

            }

            titleBarImageFont.drawString(g, resultHeader, GameEngine.mViewPortWidth >> 1, headerY, Graphics.HCENTER);
            textImageFont.drawString(g, distanceScore, scoreX, distanceY, 0);
            textImageFont.drawString(g, travelledDistancestr, distanceX - textImageFont.stringWidth(travelledDistancestr), distanceY, 0);

            resultOkY = clearThroughY + titleBarImageFont.getHeight() / 2 + 2;
            if (!Game.REMOVE_SCROLL_POPUP_FOR_BG) {
                resultOkX = boxX + 1 + spriteTextBoxBg.getFrameWidth(3) / 2;
            } else {
                resultOkX = boxX + 1 + 0;
            }
            // This setting overrides the position above and puts ok at the bottom-left corner.
            if (Game.REMOVE_SECRET_POWERUPS) {
                resultOkY = mViewPortHeight - okIcon[0].getHeight() - 2;
                resultOkX = 2;
            }
        }

    }

    /**
     * Draws one row of the box: left cap, right cap, then center tiles. Frames startAnim, +1 and
     * +2 are used. The center clip keeps the last tile from spilling past expandableWidth, which
     * assumes both caps have the left cap's width.
     */
    public void drawRow(IRenderingPlatform platform, int startAnim, int clipX, int clipY, int clipWidth, int clipHeight) {

        // Left end
        spriteTextBoxBg.setAnimationFrame(startAnim);
        int tileWidth = spriteTextBoxBg.getFrameWidth();
        int expandableWidth = clipWidth - 2 * spriteTextBoxBg.getFrameWidth();
        platform.setClip(clipX, clipY, clipWidth, clipHeight);
        spriteTextBoxBg.draw(clipX, clipY);

// Right end
        spriteTextBoxBg.setAnimationFrame(startAnim + 2);
        spriteTextBoxBg.draw(clipX + clipWidth, clipY);

        int centerX = clipX + tileWidth;

// Center
        spriteTextBoxBg.setAnimationFrame(startAnim + 1); // Center.
        tileWidth = spriteTextBoxBg.getFrameWidth();
        platform.setClip(centerX, clipY, expandableWidth, clipHeight);
        for (int i = 0; i < expandableWidth; i += tileWidth) {
            spriteTextBoxBg.draw(centerX + i, clipY);
        }
    }

    public void drawText(Graphics g, String strText, int x, int y, int h, int alignment) {
        // Centers the text vertically in a band of height h. For example, h 30 with a 12-high font
        // draws at y+9.
        selectionImageFont.drawString(g, strText, x,
                y + (h - selectionImageFont.getHeight()) / 2, alignment);
    }

    /**
     * Draws a nine-slice box. Frames 0-2 are the top row, 3-5 the middle and 6-8 the bottom, each
     * as left, center and right. Returns false, drawing nothing, when w is under twice the frame 0
     * width or h is under twice the top height. This happens in the first frames of the growing
     * result popup. With no sprite it draws nothing but still returns true.
     */
    public boolean drawTextBoxBackground(int x, int y, int w, int h) {
        DChocMIDlet.skipTimer();
        IRenderingPlatform platform = Toolkit.getRenderingPlatform();
        if (spriteTextBoxBg != null) {

            spriteTextBoxBg.setAnimationFrame(6);
            int boxBottomHeight = spriteTextBoxBg.getFrameHeight();
            spriteTextBoxBg.setAnimationFrame(0);
            int boxTopHeight = spriteTextBoxBg.getFrameHeight();

            if ((w < (spriteTextBoxBg.getFrameWidth() << 1)) || h < (boxTopHeight << 1)) // heights different for Top, Center, Bottom
            {
                return false;
            }

            drawRow(platform, 0, x, y, w, spriteTextBoxBg.getFrameHeight());// draw top

            int centerHeight = h - boxTopHeight - boxBottomHeight;
            int centerY = y + boxTopHeight;
            spriteTextBoxBg.setAnimationFrame(3);
            int centerTileHeight = spriteTextBoxBg.getFrameHeight();
            // Middle rows are tiled downward and the last one is clipped. For example, h=100, top
            // 10, bottom 12 gives center 78. With 20-high tiles the rows start at 0, 20, 40 and
            // 60, and the last is clipped to 18.
            for (int i = 0; i < centerHeight; i += centerTileHeight) {
                int clipHeight = centerTileHeight;
                if (i + clipHeight > centerHeight) {
                    clipHeight = centerHeight - i;
                }
                drawRow(platform, 3, x, centerY + i, w, clipHeight);// draw center
            }

            drawRow(platform, 6, x, y + centerHeight + boxTopHeight, w, boxBottomHeight);// draw bottom
            // Restores the full-screen clip that drawRow narrowed, so later drawing is not cut
            // off.
            platform.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
            return true;
        }
        return true;
    }

    public void enableCheats() {
        mCheatsEnabled = true;
    }

}
