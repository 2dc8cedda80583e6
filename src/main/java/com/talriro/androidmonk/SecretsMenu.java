/*
 * Runs a menu screen of six power-up slots drawn over one base sprite, or a dragon-scroll popup
 * instead when the engine's showDragonScrollUnlocked flag is set. load must run first: it creates
 * every sprite, computes the layout from the screen size and caches the slot touch boxes. Key and
 * pointer handlers only record input in mKeys, mPressedSK and secretState. logicUpdate consumes
 * that input on a throttled tick, moves the selection and advances animations. doDraw then renders
 * the selected slot, each unlocked power icon and a description that either scrolls as a ticker or
 * wraps. unLoadResources frees the sprites, after which load is needed again.
 */
package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

public class SecretsMenu 
{

	// Key states.
	public static final int KEY_LEFT_MASK = 0x0001;
	public static final int KEY_RIGHT_MASK = 0x0002;
	public static final int KEY_UP_MASK = 0x0004;
	public static final int KEY_DOWN_MASK = 0x0008;

	public static final int KEY_ACTION_MASK = 0x0010;

	// Possible events that objects may return from the logic update method. Most
	// objects won't use this.
	public static final int EVENT_NONE = 0;

	/**
	 * These bounds are in milliseconds. Ticks shorter than 16 ms are accumulated rather than
	 * processed, and a longer stall is clamped so animations advance by at most 333 ms in one
	 * step.
	 */
	private static final int MAX_UPDATE_TIME = 333;
	private static final int MIN_UPDATE_TIME = 16;
	
	/**
	 * Milliseconds accumulated since the last tick that logicUpdate actually processed.
	 */
	private int mUpdateTimer;
	
	/**
	 * Holds the soft key id from the last type-3 key event; -1 means none is pending. logicUpdate
	 * treats 5 as the request to leave this screen.
	 */
	private int mPressedSK = -1;
	/**
	 * logicUpdate returns these codes to its caller; EVENT_NONE means nothing happened.
	 */
	public static final int BACK_TO_MAIN_MENU = 1;

	public static final int BACK_TO_GAME = 2;

	/**
	 * The screen size is read once, when the object is built. load lays out from these values,
	 * while the drawing code queries Toolkit each time.
	 */
	private int smScreenWidth = Toolkit.getScreenWidth();
	private int smScreenHeight = Toolkit.getScreenHeight();

	
	/**
	 * power[i] belongs to collision box i of the base sprite and is drawn only when its unlock
	 * flag is set. totalPowerUps is a compile-time constant, so it can size this array even though
	 * it is declared further down.
	 */
	private SpriteObject []power = new SpriteObject[totalPowerUps];
	/**
	 * The centre icon is drawn in collision box 6 and chosen by the selected slot. Index 3 is used
	 * only when earth mode is not removed.
	 */
	private SpriteObject []themeIcon = new SpriteObject[4];
	/**
	 * Holds the selected slot, 1 to 6. Slot n uses collision box n-1, and a tap on box i sets the
	 * value to i+1.
	 */
	public int secretState = POWER_1;
	public static final int POWER_1 = 1;
	public static final int POWER_2 = 2;
	public static final int POWER_3 = 3;
	public static final int POWER_4 = 4;
	public static final int POWER_5 = 5;
	public static final int POWER_6 = 6;
	
	static final public int totalPowerUps = 6;
	
	private int mCurrentPage;
	private int mCurrentTime;

	int newGotPowerUp = 0;
	
	int centerX;
	int centerY;
	int radius;
	int degrees;
	int posX;
	int posY;
	int scrollX,scrollY;
	public SpriteObject []okIcon = new SpriteObject[2];
	public int yesPosX;
	public int yesposY;
	ImageFont mSelectionFont;
	ImageFont mTitleFont;
	ImageFont mTextFont;
	private int fontHeight;
	 private boolean mUpdateSoftKeys;
	private int mKeys;
	private boolean mKeyPressed;
	private SpriteObject baseSecretAnm;
	private int popUpBoxX;
	private int popUpBoxY;
	public static boolean okPressed;
	 int leftX;
	 int rightX;
    public int actualYesPosX;
    public int actualYesPosY;
    int arrowY;
	 int arrowHeight;
	 int arrowWidth;
	private SpriteObject leftArrow;
	private SpriteObject rightArrow;
	public static int popUpBoxWidth;
	public static int popUpBoxHeight;
	private MenuObject menu;
	public static String []scrollFoundString;
	public static boolean mMarqueeText;
	/**
	 * Milliseconds since the ticker restarted. logicUpdate increases it, and it returns to 0 on a
	 * tap or when the text has scrolled fully off screen.
	 */
	public int mStateTimer;
	private static final int TICKER_SPEED = 50;

	private SpriteObject indicator;
	int MAX_TIMES_TO_ENABLE_CHEAT = 3;
	/**
	 * Holds one counter per slot; releaseCheats sets all six to zero.
	 */
	int []cheatPressCount = {0,0,0,0,0,0};
	private SpriteObject dragonSroll;

	public SecretsMenu() {

	}

	/**
	 * Clearing both the pending soft key and the key bits means one press moves the selection only
	 * once.
	 */
	private void resetKeys() {
		mPressedSK = -1;
		mKeys = 0;
	}

	/**
	 * Re-registers soft key 5, the value logicUpdate checks to return BACK_TO_MAIN_MENU.
	 */
	private void updateSoftKeys() {
		
  		Toolkit.removeAllSoftKeys();

			Toolkit.setSoftKey(5, 0);
				

  	}
	


	public void doDraw(Graphics g) {
		// The font height is refreshed every frame because it sets the line spacing below.
		fontHeight = mTextFont.getHeight();
		
		g.setColor(0x1b0300);
		g.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
		// In scroll mode only the popup text and scroll sprite are drawn; otherwise the slot
		// screen is drawn.
		if(Game.mGameEngine.showDragonScrollUnlocked)
			{
			if(!Game.REMOVE_SCROLL_POPUP_FOR_BG)
			{
				int w = 0;
			    int h = 0;

			        // The popup is grown by the text-box frame size and moved up-left by half a
			        // frame, so the border sits around the popup area computed in load.
			        w = popUpBoxWidth + Game.spriteTextBoxBg.getFrameWidth(2);
			        
			        
			        h = popUpBoxHeight;
			        h = h + Game.spriteTextBoxBg.getFrameHeight(0);
			        int x = popUpBoxX - Game.spriteTextBoxBg.getFrameWidth(0) / 2;
			        int y = popUpBoxY - Game.spriteTextBoxBg.getFrameHeight(0) / 2;
			       Game.drawTextBoxBackground(x, y, w, h);
	        }
			else
			{
				int w = 0;
			    int h = 0;

			        w = popUpBoxWidth + 0;
			        
			        
			        h = popUpBoxHeight;
			        h = h + 0;
			        int x = popUpBoxX - 0;
			        int y = popUpBoxY - 0;
					// Without the frame sprite, four nested rectangles each inset one pixel form
					// the border. For w=240, h=100 the sizes are 240x100, 238x98, 236x96 and
					// 234x94.
					g.setColor(Tuner.SUB_MENU_BG_COLORS[0]);
				    g.drawRect(x, y, w, h);
					g.setColor(Tuner.SUB_MENU_BG_COLORS[1]);
					g.fillRect(x+1, y+1, w-2, h-2);
					g.setColor(Tuner.SUB_MENU_BG_COLORS[2]);
					g.drawRect(x+2, y+2, w-4, h-4);
					g.setColor(Tuner.SUB_MENU_BG_COLORS[3]);
					g.fillRect(x+3, y+3, w-6, h-6);
			}
				// The first line starts 1.5 font heights below the popup top (18 px for a 12 px
				// font), and each further line is 14 px lower.
				int y = popUpBoxY +mTextFont.getHeight()+fontHeight/2;
				
				for (int index = 0; index < scrollFoundString.length; ++index) {
					mTextFont.drawString(g, scrollFoundString[index], ( Toolkit.getScreenWidth()) >> 1, y, Graphics.HCENTER);
					y += fontHeight + 2;
				}
				dragonSroll.draw(g, scrollX, scrollY);
			}
		else
			{
				baseSecretAnm.draw(g, posX, posY);
				switch(secretState) {
				case POWER_1: 
					// The indicator is centred on the selected slot's box: posX plus box x plus
					// half the box width. With posX 20, box x 30 and width 40 that gives x = 70.
					indicator.draw(g, (posX + baseSecretAnm.getCollisionBox(0).getX() + (baseSecretAnm.getCollisionBox(0).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(0).getY() + (baseSecretAnm.getCollisionBox(0).getHeight()/2)));
					themeIcon[0].draw(g, (posX + baseSecretAnm.getCollisionBox(6).getX() + (baseSecretAnm.getCollisionBox(6).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(6).getY() + (baseSecretAnm.getCollisionBox(6).getHeight()/2)));
					break;
				case POWER_2:
					indicator.draw(g, (posX + baseSecretAnm.getCollisionBox(1).getX() + (baseSecretAnm.getCollisionBox(0).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(1).getY() + (baseSecretAnm.getCollisionBox(0).getHeight()/2)));
					themeIcon[1].draw(g, (posX + baseSecretAnm.getCollisionBox(6).getX() + (baseSecretAnm.getCollisionBox(6).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(6).getY() + (baseSecretAnm.getCollisionBox(6).getHeight()/2)));
					break;
				case POWER_3:
					indicator.draw(g, (posX + baseSecretAnm.getCollisionBox(2).getX() + (baseSecretAnm.getCollisionBox(0).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(2).getY() + (baseSecretAnm.getCollisionBox(0).getHeight()/2)));
					themeIcon[2].draw(g, (posX + baseSecretAnm.getCollisionBox(6).getX() + (baseSecretAnm.getCollisionBox(6).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(6).getY() + (baseSecretAnm.getCollisionBox(6).getHeight()/2)));
					break;
				case POWER_4:
					indicator.draw(g, (posX + baseSecretAnm.getCollisionBox(3).getX() + (baseSecretAnm.getCollisionBox(0).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(3).getY() + (baseSecretAnm.getCollisionBox(0).getHeight()/2)));
					// With earth mode removed, slot 4 reuses the wind centre icon.
					if(Game.REMOVE_EARTH_MODE)
					{
						themeIcon[1].draw(g, (posX + baseSecretAnm.getCollisionBox(6).getX() + (baseSecretAnm.getCollisionBox(6).getWidth()/2)),
								(posY + baseSecretAnm.getCollisionBox(6).getY() + (baseSecretAnm.getCollisionBox(6).getHeight()/2)));
						
					}
					else
					{
						themeIcon[3].draw(g, (posX + baseSecretAnm.getCollisionBox(6).getX() + (baseSecretAnm.getCollisionBox(6).getWidth()/2)),
								(posY + baseSecretAnm.getCollisionBox(6).getY() + (baseSecretAnm.getCollisionBox(6).getHeight()/2)));
					}
					break;
				case POWER_5:
					indicator.draw(g, (posX + baseSecretAnm.getCollisionBox(4).getX() + (baseSecretAnm.getCollisionBox(0).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(4).getY() + (baseSecretAnm.getCollisionBox(0).getHeight()/2)));
					break;
				case POWER_6:
					indicator.draw(g, (posX + baseSecretAnm.getCollisionBox(5).getX() + (baseSecretAnm.getCollisionBox(0).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(5).getY() + (baseSecretAnm.getCollisionBox(0).getHeight()/2)));
					break;
				default: 
					break;
				}
				
				// Unlocked icons are drawn on every slot regardless of the selection, so a locked
				// slot shows only the base sprite.
				if(Game.powerUpBirdUnLoked)
					power[0].draw(g, (posX + baseSecretAnm.getCollisionBox(0).getX() + (baseSecretAnm.getCollisionBox(0).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(0).getY() + (baseSecretAnm.getCollisionBox(0).getHeight()/2)));
				if(Game.powerUpMagicUnLoked)
					power[1].draw(g, (posX + baseSecretAnm.getCollisionBox(1).getX() + (baseSecretAnm.getCollisionBox(1).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(1).getY() + (baseSecretAnm.getCollisionBox(1).getHeight()/2)));
				if(Game.powerUpSuperMonkUnLocked)
					power[2].draw(g, (posX + baseSecretAnm.getCollisionBox(2).getX() + (baseSecretAnm.getCollisionBox(2).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(2).getY() + (baseSecretAnm.getCollisionBox(2).getHeight()/2)));
				if(Game.powerUpDragonUnLocked)
					power[3].draw(g, (posX + baseSecretAnm.getCollisionBox(3).getX() + (baseSecretAnm.getCollisionBox(3).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(3).getY() + (baseSecretAnm.getCollisionBox(3).getHeight()/2)));
				if(Game.powerUpSpiritualMonkUnLocked)
					power[4].draw(g, (posX + baseSecretAnm.getCollisionBox(4).getX() + (baseSecretAnm.getCollisionBox(4).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(4).getY() + (baseSecretAnm.getCollisionBox(4).getHeight()/2)));
				if(Game.powerUpVortexUnLocked)
					power[5].draw(g, (posX + baseSecretAnm.getCollisionBox(5).getX() + (baseSecretAnm.getCollisionBox(5).getWidth()/2)),
							(posY + baseSecretAnm.getCollisionBox(5).getY() + (baseSecretAnm.getCollisionBox(5).getHeight()/2)));
				
				// The description is drawn last, on top of the slot sprites.
				drawMarqueeText(g);
			}
	
	}
	
	
	
	/**
	 * Chooses the text for the selected slot, then scrolls it right to left if it is too wide or
	 * wraps it if it fits. mMarqueeText is set true on entry and cleared only in the else path of
	 * the timer check.
	 */
	public void drawMarqueeText(Graphics g) {

		int maxPos;
		mMarqueeText = true;
		int w = Toolkit.getScreenWidth();
		int h = Toolkit.getScreenHeight();
		int y = h / 10;
		int vx = 0;

		// For a state outside 1..6 no case matches, so the empty text is measured and drawn.
		String description = "";
		String []adStrings = {"","",""};
		
			// Each case starts with the location text. If that power is unlocked, the text is
			// replaced by the unlocked variant when previousState is nonzero and by the plain
			// variant when it is zero.
			switch(secretState)
			{
			case POWER_1:
				description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SUPER_BIRD_LOCATION);
				if(Game.previousState != 0)
				{
					if(Game.powerUpBirdUnLoked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SUPER_BIRD_UNLOCKED);
				}
				else
				{
					if(Game.powerUpBirdUnLoked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SUPER_BIRD);
				}
				break;
			case POWER_2:
				description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_MAGIC_STAFF_LOCATION);
				if(Game.previousState != 0)
				{
					if(Game.powerUpMagicUnLoked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_MAGIC_STAFF_UNLOCKED);
				}
				else
				{
					if(Game.powerUpMagicUnLoked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_MAGIC_STAFF);
				}
				break;
			case POWER_3:
				description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SPIRITUAL_MONK_LOCATION);
				if(Game.previousState != 0)
				{
					if(Game.powerUpSuperMonkUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SUPER_MONK_UNLOCKED);
				}
				else
				{
					if(Game.powerUpSuperMonkUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SUPER_MONK);
				}
				break;
			case POWER_4: 
				description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_VORTEX_LOCATION);
				 // The location text is swapped before the unlock check, so an unlocked power
				 // still overrides it.
				 if(Game.REMOVE_EARTH_MODE)
				 {
					 description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_MAGIC_STAFF_LOCATION);
				 }
				if(Game.previousState != 0)
				{
					if(Game.powerUpDragonUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_DRAGON_UNLOCKED);
				}
				else
				{
					if(Game.powerUpDragonUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_DRAGON);
				}
				break;
			case POWER_5:
				description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_DRAGON_LOCATION);
				if(Game.previousState != 0)
				{
					if(Game.powerUpSpiritualMonkUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SPRITUAL_MONK_UNLOCKED);
				}
				else
				{
					if(Game.powerUpSpiritualMonkUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SPRITUAL_MONK);
				}
				break;
			case POWER_6: 
				description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_SUPER_MONK_LOCATION);
				if(Game.previousState != 0)
				{
					if(Game.powerUpVortexUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_VORTEX_UNLOCKED);
				}
				else
				{
					if(Game.powerUpVortexUnLocked)
					description = Toolkit.getText(TextIDs.TID_TRANSIENT_POWERUP_VORTEX);
				}
				break;
			default:
				break;
			}

			

		// The ticker is used when the text is at least seven eighths of the screen wide, for
		// example 210 px on a 240 px screen.
		if (mTextFont.stringWidth(description) >= w - w / 8) {
			if (mStateTimer >= 0) {
				vx = TICKER_SPEED;
				int textY = y + mTextFont.getHeight() - 10;

				

				maxPos = w;

				// The text moves TICKER_SPEED pixels per second from the right edge. With w=240
				// and mStateTimer 2000, pos = 240 - 100 = 140.
				int pos = maxPos - (mStateTimer * vx / 1000);

								
				g.setColor(255, 255, 0);
					
				mTextFont.drawString(g, description, pos, textY + 0
						+ Game.addMarginOffset, Graphics.BOTTOM | Graphics.LEFT
						);

				// The ticker restarts from the right edge once the text has fully left on the
				// left, or while any key is held.
				if ((mTextFont.stringWidth(description) + pos) < 0
						|| (mKeyPressed== true)) {
					mStateTimer = 0;
					pos = maxPos - (mStateTimer * vx / 1000);
					
				}

			} else {
				mMarqueeText = false;
			}
								
		} else {
			// Short text is wrapped to nine tenths of the width (216 px on 240), centred, and
			// drawn from h/12 down in steps of fontHeight+1.
			String[] helpText = MenuObject.splitString(description,
					mTextFont, w - (w / 10));

			y = h/12;

			for (int index = 0, textY = y; index < helpText.length; ++index) {
				mTextFont.drawString(g, helpText[index],
						( Toolkit.getScreenWidth()) >> 1, textY + 0
								+ Game.addMarginOffset, Graphics.HCENTER
						);
				textY += fontHeight + 1;
			}

		}
		
	
	}
	
	/**
	 * Stores the given position as the yes-button position. While okPressed is set, the highlight
	 * animation plays instead of the normal icon.
	 */
	public void drawOk(Graphics g, int x, int y)
	{
		yesPosX = x;
		yesposY = y;
		if(okPressed)
		{
		   // The animation advances here, during drawing, by the engine's delta time, so it plays
		   // only while this is being drawn.
		   okIcon[1].logicUpdate(GameEngine.mDupDeltaTime);
		   if(okIcon[1].isFinishedAnimation())
		   {
			   okIcon[1].setAnimationFrame(0);
			   okPressed = false;
			   // When the animation finishes, the frame is reset and soft key 1 is handed to the
			   // engine as if pressed.
			   Game.mGameEngine.mPressedSK = 1;
		   }
		   okIcon[1].draw(g, yesPosX, yesposY);
		}
		else
		{
			okIcon[0].draw(g, yesPosX, yesposY);
		}

	}
	
	/**
	 * The game engine notifies the current screen of key presses here.
	 */
	public void keyEventOccurred(int keyCode, int eventType) {
		// Event type 1 (release) re-arms input. Type 0 (press) is accepted only once until the
		// next release, and type 3 records a soft key.
		if (eventType == 1) {
			mKeyPressed = false;
		}
		if ((eventType == 0) && (mKeyPressed == false)) {
			// Use Toolkit game action values instead of key codes.
			int action = Toolkit.getToolkitGameAction(keyCode);
			mKeyPressed = true;
			int key = 0;

			// Toolkit action codes 9, 11, 12, 13 and 15 map to masks; any other action gives 0,
			// which sets no bit.
			switch (action) {

			case 9:
				key = KEY_UP_MASK;
				break;
			case 11:
				key = KEY_LEFT_MASK;
				break;
			case 12:
				key = KEY_ACTION_MASK;
				break;
			case 13:
				key = KEY_RIGHT_MASK;
				break;
			case 15:
				key = KEY_DOWN_MASK;
				break;
			default:
				key = 0;
				break;

			}
			// Save current key states in local bitmask.
			if (eventType == 0
					|| eventType == 1) {
				// This branch runs only for press events, so the bit is always added here. It is
				// cleared by resetKeys after logicUpdate acts on it, or by a pointer release.
				mKeys |= key;
			} else {
				mKeys &= ~key;
			}
		}

		else if (eventType == 3) {
			// Notify pressed soft keys.
		   mPressedSK = keyCode;
		}
	}
	
	/**
	 * Must run before doDraw or logicUpdate. It creates every sprite, resets the selection to slot
	 * 1 and derives all layout positions from the screen size and sprite sizes.
	 */
	public void load(ImageFont selectionFont, ImageFont titleFont,
			ImageFont textFont) {
		mSelectionFont = selectionFont;
		mTitleFont = titleFont;
		mTextFont = textFont;
	fontHeight = mTextFont.getHeight();
		updateSoftKeys();
		baseSecretAnm = new SpriteObject(ResourceIDs.ANM_SECRET_LOCK_SCREEN);
		
		okIcon[0] = new SpriteObject(ResourceIDs.ANM_BUTTON_SOUND_YES);
		okIcon[1] = new SpriteObject(ResourceIDs.ANM_BUTTON_SOUND_YES_HIGHLIGHT);
		
		secretState = POWER_1;
		
		power[0] = new SpriteObject(ResourceIDs.ANM_SECRET_UNCLOCK_BIRD_BIG);
		power[1] = new SpriteObject(ResourceIDs.ANM_SECRET_UNLOCK_MAGIC_STAFF);
		power[2] = new SpriteObject(ResourceIDs.ANM_SECRET_UNLOCK_SUPER_MONK);
		power[3] = new SpriteObject(ResourceIDs.ANM_SECRET_UNLOCK_DRAGON);
		power[4] = new SpriteObject(ResourceIDs.ANM_SECRET_UNLOCK_SPIRTUAL_MONK);
		power[5] = new SpriteObject(ResourceIDs.ANM_SECRET_UNLOCK_VORTEX);
		
		themeIcon[0] = new SpriteObject(ResourceIDs.ANM_SECRET_CENTRE_WATER);
		themeIcon[1] = new SpriteObject(ResourceIDs.ANM_SECRET_CENTRE_WIND);
		themeIcon[2] = new SpriteObject(ResourceIDs.ANM_SECRET_CENTRE_FIRE);
		themeIcon[3] = new SpriteObject(ResourceIDs.ANM_SECRET_CENTRE_EARTH);
		

		leftArrow = new SpriteObject(-1);
		rightArrow = new SpriteObject(-1);
		indicator =  new SpriteObject(ResourceIDs.ANM_SECRET_INDICATION_ARROW);
		dragonSroll = new SpriteObject(ResourceIDs.ANM_SCROLL_DRAGON);
		
		// The base sprite is centred; posY also adds Game.addMarginOffset.
		posX = (smScreenWidth - baseSecretAnm.getWidth()) /2;
		posY = (0) + (smScreenHeight - baseSecretAnm.getHeight()) / 2 + 0 + Game.addMarginOffset;
		
		arrowY = (smScreenHeight / 2) + 0;
		
		leftX = smScreenWidth / 15 - 0;
		rightX = smScreenWidth - smScreenWidth / 15+0;
		
		arrowHeight = rightArrow.getHeight();
		arrowWidth= rightArrow.getWidth();
		
		// The popup spans the screen width minus one text-box frame width, or the full width
		// without frames.
		if(!Game.REMOVE_SCROLL_POPUP_FOR_BG)
			popUpBoxWidth = Toolkit.getScreenWidth() - Game.spriteTextBoxBg.getFrameWidth(0);
		else
			popUpBoxWidth = Toolkit.getScreenWidth() - 0;
		
		// The popup is one third of the screen tall and centred. On a 320 px screen: height 106, y
		// = (320-106)>>1 = 107.
		popUpBoxHeight = Toolkit.getScreenHeight() / 3+0;
		
		popUpBoxX = (Toolkit.getScreenWidth() - popUpBoxWidth) >> 1;
		popUpBoxY = (Toolkit.getScreenHeight() - popUpBoxHeight) >> 1;
		

		// The yes button sits at the popup's bottom-left corner; the actual position fields keep
		// this computed spot.
		yesposY = popUpBoxY + popUpBoxHeight - okIcon[0].getHeight();
		yesPosX = popUpBoxX;
		
		
		actualYesPosX = yesPosX;
	    actualYesPosY =  yesposY;
	    
	    // The scroll sprite's x is centred using the yes icon's width; its y is the popup middle
	    // plus 5 px.
	    scrollX = (Toolkit.getScreenWidth() - okIcon[0].getWidth())/2;
		scrollY = popUpBoxY + (popUpBoxHeight - okIcon[0].getHeight())/2 + 5;
		
		// Cache the touch areas of the six power-up slots.
		for (int i = 0; i < totalPowerUps; ++i) {
			
			
			// Boxes are stored relative to the base sprite's origin; pointerEventOccurred adds
			// posX and posY when testing a tap.
			boxArray[i][0] = baseSecretAnm.getCollisionBox(i).getX();
			boxArray[i][1] = baseSecretAnm.getCollisionBox(i).getY();
			boxArray[i][2] = baseSecretAnm.getCollisionBox(i).getWidth();
			boxArray[i][3] = baseSecretAnm.getCollisionBox(i).getHeight();
		}
		
		// The popup text is wrapped once here, to the popup width, and shared through a static
		// field.
		scrollFoundString = MenuObject.splitString(Toolkit.getText(TextIDs.TID_DRAGON_SCROLL),textFont, popUpBoxWidth);
		mStateTimer = 0;
		
		
	}
	
	/**
	 * One row per slot holding x, y, width and height, filled by load.
	 */
	int [][] boxArray = new int[totalPowerUps][4];
	 
	 
	 
	/**
	 * Returns BACK_TO_MAIN_MENU after soft key 5, otherwise EVENT_NONE.
	 */
	public int logicUpdate(int timeElapsed) {
		int event = EVENT_NONE;
		// Update here softkeys if this is the active screen...
		if (mUpdateSoftKeys) {
			updateSoftKeys();
			
		}

		// mStateTimer grows before the throttle check, so the ticker counts skipped ticks too.
		mStateTimer += timeElapsed;
		mUpdateTimer += timeElapsed;

		// Three calls of 10 ms: the first returns early with 10 stored, and the second processes a
		// 20 ms step.
		if (mUpdateTimer < MIN_UPDATE_TIME) {
			// Update only if min time elapsed.

			return EVENT_NONE;
		}

		if (mUpdateTimer > MAX_UPDATE_TIME) {
			mUpdateTimer = MAX_UPDATE_TIME;
		}

		timeElapsed = mUpdateTimer;
		mUpdateTimer = 0;

		// The soft key is checked first and returns at once, so arrow input is ignored on that
		// tick.
		if (mPressedSK == 5) {
			resetKeys();
			event = BACK_TO_MAIN_MENU;
			return event;
		} else {
			// Selection wraps: right from slot 6 goes to 1 and left from 1 goes to 6. If both bits
			// are set, right wins.
			if ((mKeys & KEY_RIGHT_MASK) != 0 ) {
				if (secretState < POWER_6) {
					secretState++;
				}
				else if (secretState == POWER_6)
				{
					secretState = POWER_1;
				}
				resetKeys();
			} else if ((mKeys & KEY_LEFT_MASK) != 0 ) {
				
				if (secretState > POWER_1) {
					secretState--;
				}
				else if (secretState == POWER_1)
				{
					secretState = POWER_6;
				}
				resetKeys();
			}

			// Every sprite advances by the clamped step, not by the raw elapsed time.
			for (int i = 0; i < power.length; i++)
				power[i].logicUpdate(timeElapsed);
			
			for (int i = 0; i < themeIcon.length; i++)
				themeIcon[i].logicUpdate(timeElapsed);
			
		
			indicator.logicUpdate(timeElapsed);
			
			leftArrow.logicUpdate(timeElapsed);
			rightArrow.logicUpdate(timeElapsed);
		
			if(Game.mGameEngine.showDragonScrollUnlocked)
			{
				for (int i = 0; i < themeIcon.length; i++)
					themeIcon[i].logicUpdate(timeElapsed);
			}
			
		
			
			
		}

		return event;
	}

	public void pointerEventOccurred(int x, int y, int eventType) {
		if (eventType == 0) {
			for(int i = 0; i < totalPowerUps; i++)
			{
				int mBoxX = boxArray[i][0];
				int mBoxY = boxArray[i][1];
				int mBoxW = boxArray[i][2];
				int mBoxH = boxArray[i][3];
				
				
				// Bounds are inclusive. The loop does not stop at a hit, so where boxes overlap
				// the highest index wins; the ticker also restarts.
				if(y >= (mBoxY+posY) && y <= mBoxY+posY+mBoxH && x >= (mBoxX +posX) && x <= mBoxX +posX+mBoxW)
				{
				
					secretState = i + 1;
					mStateTimer = 0;
					
				}
			}
		} else if (eventType == 1) {
			// A pointer release clears all held key bits.
			mKeys = 0;
		}
	}

	/**
	 * Zeroes all six counters, whatever their values.
	 */
	public void releaseCheats()
	{
		for(int i = 0; i < 6; i++)
		{
			cheatPressCount[i] = 0;
		}
	}
	
	/**
	 * Nothing in this class clears this flag, so after this call every processed tick re-registers
	 * the soft keys.
	 */
	public void setVisible() {
		mUpdateSoftKeys = true;
		
	}
	

	/**
	 * Sprites are released. load must be called again before this screen is drawn
	 * or updated.
	 */
	public void unLoadResources() {
		
		// The fonts are dropped, so doDraw and load both need valid fonts again before use.
		mSelectionFont = null;
		mTitleFont = null;
		mTextFont = null;
		

		for (int i = 0; i < power.length; i++) {
			if (power[i] != null) {
				power[i].freeResources();
				power[i] = null;
			}
		}
		
		for (int i = 0; i < themeIcon.length; i++) {
			if (themeIcon[i] != null) {
				themeIcon[i].freeResources();
				themeIcon[i] = null;
			}
		}
		
		// The base and scroll sprites are freed without a null check, so this must follow a load
		// and not be repeated before the next load.
		baseSecretAnm.freeResources();
		baseSecretAnm = null;
		
		dragonSroll.freeResources();
		dragonSroll = null;
		
		// The remaining sprites are released through the Util helpers.
		Util.freeSpriteObjectArray(okIcon);
		Util.freeSpriteObject(indicator);
		Util.freeSpriteObject(leftArrow);
		Util.freeSpriteObject(rightArrow);
		
		
	}

}
