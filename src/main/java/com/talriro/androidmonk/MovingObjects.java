/*
 * Models every moving on-screen object the engine manages, with an integer type choosing which
 * sprites, movement rule and collision rule apply (the shown code names 7 frog, 8 flock bird, 9
 * tornado, 10 dragon and 13 vortex). Each frame GameEngine calls logicUpdate to advance animation
 * and movement for the current state (idle, moving, attack, death), then doDraw to paint the
 * sprite that matches the same state and type. Player contact is tested as rectangles in screen
 * space, where the player's fixed-point position is shifted right by 8 and offset by the camera.
 * Results are written to static fields on Monk and GameEngine, and an object leaves play through
 * removeMovingObject, usually after a death animation ends.
 */
package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

class MovingObjects {
	/**
	 * Starts at -1, so the object matches none of the four states until a constructor runs; every
	 * constructor here assigns a real state.
	 */
	int state = -1;
	
	public static final int STATE_IDLE = 0;
	public static final int STATE_MOVING = 1;
	public static final int STATE_DEATH = 2;
	public static final int STATE_ATTACK = 3;
	
	int mTimer;
	int waitTimer;
	/**
	 * Milliseconds since construction, added to on each logicUpdate. It delays type 1 movement by
	 * 2000 ms, gates idle actions at 100 ms and ends frog idling at 300 ms; it is reset to 0 when
	 * a frog reaches its first target.
	 */
	int timerToMove;
	/**
	 * Flock birds (type 8) start drawn behind; moveFlockBird swaps to drawFront once the flock
	 * leaves the screen edge, and the front animation is what can hit the player.
	 */
	public boolean drawBack;
	public boolean drawFront;
	/**
	 * Latches the first contact with the player, so hits, bonuses and collection effects apply
	 * once per object.
	 */
	boolean isCollided;
	public boolean playTornadoMusic;
	boolean playerJumping;
	boolean scrollType;
	boolean playerVortexSpawned;
	int direction;
	/**
	 * Frog frames by index: 0 idle facing right, 1 moving left, 2 idle facing left, 3 moving
	 * right, 4 death. frogState selects the frame whose collision box checkCollisionWithPlayer
	 * tests.
	 */
	public SpriteObject[] frogSprite = new SpriteObject[5];
	public int frogState;
	int type;
	/**
	 * Positions are screen pixels: they are compared with viewport sizes and with the player
	 * position after the camera offset is subtracted.
	 */
	int posX;
	int posY;
	boolean moveDown;
	boolean moveUp;
	boolean moveLeft;
	boolean moveRight;
	int width;
	int height;
	GameEngine mGameEngine;
	public SpriteObject[] flockBirdSprite = new SpriteObject[2];
	SpriteObject obj1;
	SpriteObject obj2;
	public SpriteObject tornadoSprite = null;
	public SpriteObject dragonSprite = null;
	/**
	 * Approximate distance left to the current waypoint, recomputed on each moveObject step; it is
	 * set to -1 when the object is collected, hits the player or arrives.
	 */
	int remainingDistance;
	/**
	 * Two waypoints in screen space. Types 5, 6, 11 and 14 head for target2 while moveUp and for
	 * target afterwards. Frogs head for target and then target2. Other types use only target.
	 */
	int targetX;
	int targetY;
	int target2X;
	int target2Y;
	boolean target1;
	boolean target2;
	SpriteObject obj3;
	int dupX;
	int dupY;
	public SpriteObject[] vortexSprite = new SpriteObject[3];
	/**
	 * Milliseconds spent sweeping sideways; once it passes 8000, moveTornado restarts the
	 * rise-then-sweep cycle.
	 */
	int tornadoStayTimer;
	int dragonAppearTimer = 0;
	int dragonTime;
	int vortexTimer;
	/**
	 * Time spent at the top of the screen before type 4 dies (threshold 50 ms).
	 */
	int arcaneTimer = 0;
	/**
	 * Makes the type 11 collect sound play once, even though the death branch runs on every update
	 * until the animation ends.
	 */
	boolean playDragonScrollSnd;

	// Tornado (type 9) or dragon (type 10)
	public MovingObjects(int x, int y, SpriteObject sprite, int type,
			GameEngine ge) {
		// Tornado and dragon share this constructor. The size comes from the passed sprite and is
		// later used for the tornado's right-wall check. The tornado begins rising.
		this.posX = x;
		this.posY = y;
		this.type = type;
		if (type == 9) {
			this.tornadoSprite = sprite;
			moveDown = false;
			moveUp = true;
			moveLeft = false;
			moveRight = false;
		} else if (type == 10) {
			dragonSprite = sprite;
		}
		width = sprite.getWidth();
		height = sprite.getHeight();
		mGameEngine = ge;
		this.state = MovingObjects.STATE_MOVING;
	}

	/**
	 * targetX turns a world X into screen space by subtracting the camera. targetY is the player's
	 * screen Y (Monk.posY is fixed point, so >> 8 gives pixels). target2 is the viewport centre,
	 * e.g. (240, 400) for a 480x800 viewport. obj3 is the sprite that type 5 plays on death.
	 */
	public MovingObjects(int x, int y, SpriteObject obj1, SpriteObject obj2,
			SpriteObject obj3, GameEngine ge, int width, int height,
			int worldPositionX, int type, int direction) {
		this.posX = x;
		this.posY = y;
		this.obj1 = obj1;
		this.obj2 = obj2;
		this.obj3 = obj3;
		this.state = MovingObjects.STATE_MOVING;
		mGameEngine = ge;
		remainingDistance = 0;
		targetX = worldPositionX - mGameEngine.mCameraX;
		targetY = (Monk.posY >> 8) - mGameEngine.mCameraY;
		target2X = GameEngine.mViewPortWidth / 2;
		target2Y = GameEngine.mViewPortHeight / 2;
		this.width = width;
		this.height = height;
		this.type = type;
		if (type == 5) {
			moveUp = true;
			moveDown = false;
		}
		this.direction = direction;
	}
	
	/**
	 * Vortex starts idle at the top of the screen, centred horizontally: a 480-wide viewport and a
	 * 200-wide sprite give posX 140.
	 */
	public MovingObjects(SpriteObject obj0, SpriteObject obj1, SpriteObject obj2, int type, GameEngine ge) {
		this.vortexSprite[0] = obj0;
		this.vortexSprite[1] = obj1;
		this.vortexSprite[2] = obj2;
		this.type = type;
		mGameEngine = ge;
		posX = (GameEngine.mViewPortWidth - vortexSprite[0].getWidth()) / 2;
		posY = 0;
		state = MovingObjects.STATE_IDLE;
	}

	// Monk frog
	public MovingObjects(int x, int y, SpriteObject frog0, SpriteObject frog1,
			SpriteObject frog2, SpriteObject frog3, SpriteObject frog4,
			int type, int direction, int unusedWidth, int unusedHeight,
			GameEngine mGameEngine) {
		this.posX = x;
		this.posY = y;
		this.frogSprite[0] = frog0;
		this.frogSprite[1] = frog1;
		this.frogSprite[2] = frog2;
		this.frogSprite[3] = frog3;
		this.frogSprite[4] = frog4;
		// Size comes from the first collision box rather than the full image, so the frog–player
		// rectangle tests use the tighter box.
		width = this.frogSprite[0].getCollisionBox(0).getWidth();
		height = this.frogSprite[0].getCollisionBox(0).getHeight();
		this.type = type;
		this.direction = direction;
		this.mGameEngine = mGameEngine;
		this.state = MovingObjects.STATE_IDLE;
		// Direction 1 walks left first. The first target is near the left wall (block width minus
		// half the wall width, e.g. 60 - 40/2 = 40). The second target is on the opposite side,
		// 300 px above the player. Other directions mirror this.
		if (direction == 1) {
			targetX = mGameEngine.mBackGndBlockWidth
					- (mGameEngine.mActualLeftWallWidth / 2);
			targetY = (Monk.posY >> 8) - mGameEngine.mCameraY;
			target2X = (GameEngine.mViewPortWidth - mGameEngine.mBackGndBlockWidth)
					- width / 2;
			target2Y = (Monk.posY >> 8) - mGameEngine.mCameraY - 300;
			moveLeft = true;
			moveRight = false;
			frogState = 2;
		} else {
			this.targetX = (GameEngine.mViewPortWidth - mGameEngine.mBackGndBlockWidth);
			targetY = (Monk.posY >> 8) - mGameEngine.mCameraY;
			target2X = mGameEngine.mBackGndBlockWidth
					- (mGameEngine.mActualLeftWallWidth / 2);
			target2Y = (Monk.posY >> 8) - mGameEngine.mCameraY - 300;
			moveLeft = false;
			moveRight = true;
			this.frogState = 0;
		}
		// Only one of target1 and target2 is active at a time; moveObject swaps them when the
		// first waypoint is reached.
		target1 = true;
		target2 = false;
	}

	/**
	 * flockBirdSprite[0] is the background pass and [1] the foreground attack. The size is taken
	 * from the background sprite.
	 */
	public MovingObjects(int x, int y, SpriteObject obj1,
			SpriteObject flockBirdSprite, int type, int direction,
			GameEngine ge) {
		this.posX = x;
		this.posY = y;
		this.width = obj1.getWidth();
		this.height = obj1.getHeight();
		this.type = type;
		this.direction = direction;
		this.flockBirdSprite[0] = obj1;
		this.flockBirdSprite[1] = flockBirdSprite;
		this.mGameEngine = ge;
		this.drawBack = true;
		this.drawFront = false;
		this.state = MovingObjects.STATE_MOVING;
	}

	/**
	 * Type 3 begins idle, and its idle logic handles animation and damage. targetY always ends as
	 * the player's screen Y.
	 */
	public MovingObjects(int x, int y, SpriteObject obj1, SpriteObject obj2,
			GameEngine ge, int width, int height, int worldPositionX, int type) {
		this.posX = x;
		this.posY = y;
		this.obj1 = obj1;
		this.obj2 = obj2;
		this.state = MovingObjects.STATE_MOVING;
		mGameEngine = ge;
		remainingDistance = 0;
		targetX = worldPositionX - mGameEngine.mCameraX;
		if (type == 2)
			targetY = mGameEngine.playerY;
		targetY = (Monk.posY >> 8) - mGameEngine.mCameraY;
		this.width = width;
		this.height = height;
		this.type = type;
		if (type == 3) {
			this.state = MovingObjects.STATE_IDLE;
			moveUp = true;
			moveDown = false;
		} else if (type == 5) {
			moveUp = true;
			moveDown = false;
		}
	}

	/**
	 * target2 is horizontally centred, a quarter of the height down for type 14 and half for
	 * others (200 or 400 on an 800-high viewport). targetX/targetY stay unset until moveObject
	 * reassigns them for types 6 and 11 on arrival.
	 */
	public MovingObjects(int x, int y, SpriteObject obj1, SpriteObject obj2,
			GameEngine ge, int width, int height, int worldPositionX, int type,
			boolean scrollType) {
		this.posX = x;
		this.posY = y;
		this.obj1 = obj1;
		this.obj2 = obj2;
		this.state = MovingObjects.STATE_MOVING;
		mGameEngine = ge;
		remainingDistance = 0;
		target2X = GameEngine.mViewPortWidth >> 1;
		if (type == 14)
			target2Y = GameEngine.mViewPortHeight / 4;
		else
			target2Y = GameEngine.mViewPortHeight / 2;
		moveUp = true;
		moveDown = false;
		this.width = width;
		this.height = height;
		this.type = type;
		this.scrollType = scrollType;
	}

	/**
	 * Same waypoint setup as the three-sprite constructor, without a death sprite; type 3 again
	 * starts idle.
	 */
	public MovingObjects(int x, int y, SpriteObject obj1, SpriteObject obj2,
			GameEngine ge, int width, int height, int worldPositionX, int type,
			int direction) {
		this.posX = x;
		this.posY = y;
		this.obj1 = obj1;
		this.obj2 = obj2;
		this.state = MovingObjects.STATE_MOVING;
		mGameEngine = ge;
		remainingDistance = 0;
		targetX = worldPositionX - mGameEngine.mCameraX;
		targetY = (Monk.posY >> 8) - mGameEngine.mCameraY;
		target2X = GameEngine.mViewPortWidth / 2;
		target2Y = GameEngine.mViewPortHeight / 2;
		this.width = width;
		this.height = height;
		this.type = type;
		if (type == 3) {
			this.state = MovingObjects.STATE_IDLE;
			moveUp = true;
			moveDown = false;
		}
		this.direction = direction;
	}

	public void addBonusDistance(int bonusDistance) {
		// Shows the bonus as a number effect at the object's screen position and adds it to the
		// static run total.
		mGameEngine.initNumberEffect(posX, posY, bonusDistance);
		GameEngine.bonusDistance += bonusDistance;
	}

	public void addScrolls() {
		// The HUD count runs 0 to 5. Collecting with the count already at 5 resets it to 0 and
		// converts the HUD scrolls into a power-up, so the sixth scroll triggers it. The lifetime
		// total always grows.
		if (GameEngine.mNoOfScrollAcheived < 5) {
			GameEngine.mNoOfScrollAcheived += 1;
			GameEngine.totalScrollsCollected++;
		} else {
			GameEngine.mNoOfScrollAcheived = 0;
			GameEngine.totalScrollsCollected++;
			mGameEngine.convertHudScrollToPowerUp();
		}
	}

	public boolean checkCollisionDragonWithPlayer() {
		// Player box is centred on the player: with Monk.posX 25600 (100 px), camera 0 and a 40-px
		// sprite, its left edge is 80. Unlike checkCollisionWithPlayer, this test ignores power-up
		// and immunity.
		return mGameEngine.rectangleCollision(
				(Monk.posX >> 8) - mGameEngine.mCameraX
						- mGameEngine.player.mPlayerAnimation[0].getWidth()
						/ 2, (Monk.posY >> 8) - mGameEngine.mCameraY
						- mGameEngine.player.mPlayerAnimation[0].getHeight()
						/ 2,
				mGameEngine.player.mPlayerAnimation[0].getWidth(),
				mGameEngine.player.mPlayerAnimation[0].getHeight(), posX
						+ dragonSprite.getCollisionBox(0).getX(), posY
						+ dragonSprite.getCollisionBox(0).getY(), dragonSprite
						.getCollisionBox(0).getWidth(), dragonSprite
						.getCollisionBox(0).getHeight());
	}

	public boolean checkCollisionWithPlayer() {
		// If player is powerup or immune to damage
		if (mGameEngine.playerHavingPowerUp() || GameEngine.dontHurtPlayer)
			return false;
		// The type picks the box: obj1's collision box for type 3, the front flock sprite's box
		// for type 8, the current frog frame's box offset with full sprite size for type 7, the
		// dragon box for type 10, and full sprite bounds at posX/posY for type 9 and all others.
		if (type == 3) {
			return mGameEngine.rectangleCollision(
					(Monk.posX >> 8) - mGameEngine.mCameraX
							- mGameEngine.player.mPlayerAnimation[0].getWidth()
							/ 2, (Monk.posY >> 8) - mGameEngine.mCameraY
							- mGameEngine.player.mPlayerAnimation[0]
									.getHeight()
							/ 2,
					mGameEngine.player.mPlayerAnimation[0].getWidth(),
					mGameEngine.player.mPlayerAnimation[0].getHeight(), posX
							+ obj1.getCollisionBox(0).getX(), posY
							+ obj1.getCollisionBox(0).getY(), obj1
							.getCollisionBox(0).getWidth(), obj1
							.getCollisionBox(0).getHeight());
		} else if (type == 8) {
			return mGameEngine.rectangleCollision(
					(Monk.posX >> 8) - mGameEngine.mCameraX
							- mGameEngine.player.mPlayerAnimation[0].getWidth()
							/ 2, (Monk.posY >> 8) - mGameEngine.mCameraY
							- mGameEngine.player.mPlayerAnimation[0]
									.getHeight()
							/ 2,
					mGameEngine.player.mPlayerAnimation[0].getWidth(),
					mGameEngine.player.mPlayerAnimation[0].getHeight(), posX
							+ flockBirdSprite[1].getCollisionBox(0).getX(),
					posY + flockBirdSprite[1].getCollisionBox(0).getY(),
					flockBirdSprite[1].getCollisionBox(0).getWidth(),
					flockBirdSprite[1].getCollisionBox(0).getHeight());
		} else if (type == 7) {
			return mGameEngine.rectangleCollision(
					(Monk.posX >> 8) - mGameEngine.mCameraX
							- mGameEngine.player.mPlayerAnimation[0].getWidth()
							/ 2, (Monk.posY >> 8) - mGameEngine.mCameraY
							- mGameEngine.player.mPlayerAnimation[0]
									.getHeight()
							/ 2,
					mGameEngine.player.mPlayerAnimation[0].getWidth(),
					mGameEngine.player.mPlayerAnimation[0].getHeight(), posX
							+ frogSprite[frogState].getCollisionBox(0).getX(),
					posY + frogSprite[frogState].getCollisionBox(0).getY(),
					frogSprite[frogState].getWidth(),
					frogSprite[frogState].getHeight());
		} else if (type == 10) {
			return mGameEngine.rectangleCollision(
					(Monk.posX >> 8) - mGameEngine.mCameraX
							- mGameEngine.player.mPlayerAnimation[0].getWidth()
							/ 2, (Monk.posY >> 8) - mGameEngine.mCameraY
							- mGameEngine.player.mPlayerAnimation[0]
									.getHeight()
							/ 2,
					mGameEngine.player.mPlayerAnimation[0].getWidth(),
					mGameEngine.player.mPlayerAnimation[0].getHeight(), posX
							+ dragonSprite.getCollisionBox(0).getX(), posY
							+ dragonSprite.getCollisionBox(0).getY(),
					dragonSprite.getCollisionBox(0).getWidth(),
					dragonSprite.getCollisionBox(0).getHeight());
		} else if (type == 9) {
			return mGameEngine
					.rectangleCollision(
							(Monk.posX >> 8)
									- mGameEngine.mCameraX
									- mGameEngine.player.mPlayerAnimation[0]
											.getWidth() / 2,
							(Monk.posY >> 8)
									- mGameEngine.mCameraY
									- mGameEngine.player.mPlayerAnimation[0]
											.getHeight() / 2,
							mGameEngine.player.mPlayerAnimation[0].getWidth(),
							mGameEngine.player.mPlayerAnimation[0].getHeight(),
							posX, posY, tornadoSprite.getWidth(),
							tornadoSprite.getHeight());
		} else {
			return mGameEngine
					.rectangleCollision(
							(Monk.posX >> 8)
									- mGameEngine.mCameraX
									- mGameEngine.player.mPlayerAnimation[0]
											.getWidth() / 2,
							(Monk.posY >> 8)
									- mGameEngine.mCameraY
									- mGameEngine.player.mPlayerAnimation[0]
											.getHeight() / 2,
							mGameEngine.player.mPlayerAnimation[0].getWidth(),
							mGameEngine.player.mPlayerAnimation[0].getHeight(),
							posX, posY, obj1.getWidth(), obj1.getHeight());
		}
	}

	public void doDraw(Graphics g) {
		// The alligator sign flag is a static rewritten by every object's draw, so the last object
		// drawn in a frame decides it.
		if (type == 3 && state == MovingObjects.STATE_IDLE) {
			GameEngine.drawSignAligator = true;
			GameEngine.aligatorX = posX;
			GameEngine.aligatorY = posY;
		} else
			GameEngine.drawSignAligator = false;
		if (state == MovingObjects.STATE_IDLE) {
			// Idle frogs show the facing frame; an idle frog with neither direction flag set is
			// not drawn.
			if (type == 7) {
				if (moveLeft)
					frogSprite[2].draw(g, posX, posY);
				else {
					if (moveRight)
						frogSprite[0].draw(g, posX, posY);
				}
			} else if (type == 13) {
				vortexSprite[0].draw(g, posX, posY);
			} else
				obj1.draw(g, posX, posY);
		} else if (state == MovingObjects.STATE_MOVING) {
			if (type == 5) {
				if (moveUp)
					obj1.draw(g, posX, posY);
				else
					obj2.draw(g, posX, posY);
			} else if (type == 13) {
				vortexSprite[1].draw(g, posX, posY);
			} else if (type == 9) {
				// Hidden while the player is in PLAYER_STATE_ROTATE, which moveTornado sets on a
				// crawling contact.
				if (mGameEngine.player.getPlayerState() != Monk.PLAYER_STATE_ROTATE)
					tornadoSprite.draw(g, posX, posY);
			} else if (type == 10) {
				dragonSprite.draw(g, posX, posY);
			} else {
				if (type == 7) {
					if (moveLeft)
						frogSprite[1].draw(g, posX, posY);
					else
						frogSprite[3].draw(g, posX, posY);
				} else if (type == 8) {
					if (drawBack) {
						flockBirdSprite[0].draw(posX, posY);
					} else if (drawFront) {
						if (flockBirdSprite[1].getCurrentFrameIndex() == 6) {

						}
						// The front flock is drawn at a fixed X against the left or right wall by
						// direction; only posY follows the object.
						if (direction == 1)
							flockBirdSprite[1].draw(mGameEngine.mBackGndBlockWidth,
									posY);
						else
							flockBirdSprite[1]
									.draw(GameEngine.mViewPortWidth
											- mGameEngine.mBackGndBlockWidth
											- mGameEngine.mActualRightWallWidth,
											posY);
					}
				} else
					obj1.draw(g, posX, posY);
			}
		} else if (state == MovingObjects.STATE_ATTACK) {
			obj2.draw(g, posX, posY);
		} else if (state == MovingObjects.STATE_DEATH) {
			// Types 8, 9 and 10 are removed from the draw pass as well as from logicUpdate,
			// whichever reaches the death state first.
			if (type == 8) {
				mGameEngine.removeMovingObject(this);
			} else if (type == 13) {
				vortexSprite[2].draw(g, posX, posY);
			} else if (type == 5) {
				obj3.draw(g, posX, posY);
			} else if (type == 7) {
				frogSprite[4].draw(posX, posY);
			} else if (type == 9) {
				mGameEngine.initSpecialEffectsMovingObject(this);
				mGameEngine.removeMovingObject(this);
			} else if (type == 10) {
				mGameEngine.removeMovingObject(this);
			} else if (obj2 != null)
				obj2.draw(g, posX, posY);
		}
	}

	public void doPlayerCollided() {
		// Marks the player as hit and restarts Monk's collision timer and iteration counter, but
		// only when no power-up is active.
		if (!mGameEngine.playerHavingPowerUp()) {
			Monk.playerCollided = true;
			Monk.collidedTimer = 0;
			Monk.iteration = 0;
		}
	}
	
	//Transition effect
	public void generatePlayerVortex(int deltaTime){
		// Runs only from the type 13 idle logic, so the timer counts idle time at the top of the
		// screen.
		mTimer += deltaTime;
		
		// playerVortexSpawned makes sure type 14 is spawned only once, after 600 ms.
		if (mTimer > 600 && playerVortexSpawned == false) {
			playerVortexSpawned   = true;
			mGameEngine.initMovingObjects(14);
		}
	}

	public void logicUpdate(int deltaTime) {
		// Advances the timer before the global checks, so timers run even on updates where the
		// object is removed.
		timerToMove += deltaTime;
		if (GameEngine.mActiveRunningShoe
				|| GameEngine.mActiveRush
				|| GameEngine.mActiveBigBird
				|| GameEngine.mActiveDragon
				|| GameEngine.mActiveSuperMonk
				|| GameEngine.mActiveVortex) {
			// Any active player power-up clears every object except types 10, 11, 13 and 14.
			// Execution continues through the rest of this update after the removal call.
			if (type != 13 && type != 10 && type != 11 && type != 14)
				mGameEngine.removeMovingObject(this);
		}
		// Types 1 and 2 die instead of disappearing when generation is switched off, so they still
		// play their fall and death animation.
		if (type == 1 || type == 2) {
			if (GameEngine.dontGenerateMovingObject) {
				state = MovingObjects.STATE_DEATH;
			}
		}
		if (GameEngine.dontDrawFire) {
			if (type == 3) {
				mGameEngine.removeMovingObject(this);
			}
		}
		if (state == MovingObjects.STATE_IDLE) {
			// Generic idle types animate every update, while types 3, 7 and 13 animate only after
			// the 100 ms gate below.
			if (type != 3 && type != 7 && type != 13) {
				obj1.logicUpdate(deltaTime);
			}
			if (timerToMove > 100) {
				// Type 3 plays its animation once, rewinds to frame 0 and dies. During the
				// animation moveAligator checks for a crawling contact.
				if (type == 3) {
					obj1.logicUpdate(deltaTime);
					if (obj1.isFinishedAnimation()) {
						obj1.setAnimationFrame(0);
						state = MovingObjects.STATE_DEATH;
					}
					moveAligator(deltaTime);
				} else if (type == 13) {
					vortexSprite[0].logicUpdate(deltaTime);
					vortexTimer += deltaTime;
					if (GameEngine.enableTransitionEffect) {
						GameEngine.enableTransitionEffect = false;
						state = MovingObjects.STATE_MOVING;
					}
					generatePlayerVortex(deltaTime);
				} else if (type == 7) {
					// A frog idles for 300 ms after each rest, then moves with frame 1 (left) or 3
					// (right).
					if (moveLeft) {
						frogSprite[2].logicUpdate(deltaTime);
						if (timerToMove > 300) {
							frogState = 1;
							state = MovingObjects.STATE_MOVING;
						}
					} else if (moveRight) {
						frogSprite[0].logicUpdate(deltaTime);
						if (timerToMove > 300) {
							frogState = 3;
							state = MovingObjects.STATE_MOVING;
						}
					}
					// player and frog collision
					if (isCollided == false) {
						isCollided = isCollided = mGameEngine
								.rectangleCollision(
										posX,
										posY,
										width,
										height,
										(Monk.posX >> 8)
												- mGameEngine.player.mPlayerAnimation[0]
														.getWidth() / 2 - mGameEngine.mCameraX,
										((Monk.posY >> 8) - mGameEngine.player.mPlayerAnimation[0]
												.getHeight() / 2)
												- mGameEngine.mCameraY,
										mGameEngine.player.mPlayerAnimation[0]
												.getWidth(),
										mGameEngine.player.mPlayerAnimation[0]
												.getHeight());
						if (isCollided) {
							doPlayerCollided();
							reducePlayerSpeed();
							frogState = 4;
							state = MovingObjects.STATE_DEATH;
						}

					}
				}
			}
		} else if (state == MovingObjects.STATE_MOVING) {
			if (type == 5) {
				if (moveUp) {
					obj1.logicUpdate(deltaTime);
				} else
					obj2.logicUpdate(deltaTime);
			} else if (type == 13) {
				vortexSprite[1].logicUpdate(deltaTime);
			} else {
				if (type == 7) {
					frogSprite[frogState].logicUpdate(deltaTime);
				} else if (type == 8) {
					if (drawBack) {
						flockBirdSprite[0].logicUpdate(deltaTime);
						moveFlockBird(deltaTime);
					} else if (drawFront) {
						flockBirdSprite[1].logicUpdate(deltaTime);
						// The front flock can hit only during frames 6 to 8 of its animation, and
						// at most once.
						if (flockBirdSprite[1].getCurrentFrameIndex() == 6
								|| flockBirdSprite[1].getCurrentFrameIndex() == 7
								|| flockBirdSprite[1].getCurrentFrameIndex() == 8) {
							if (isCollided == false) {
								isCollided = checkCollisionWithPlayer();
								if (isCollided) {
									mGameEngine.initSpecialEffectsFlockBird(this);
									reducePlayerSpeed();
									doPlayerCollided();
								}
							}
						}
						// The object is removed when the front animation ends, whether or not it
						// hit the player.
						if (flockBirdSprite[1].isFinishedAnimation()) {
							drawFront = false;
							drawBack = false;
							mGameEngine.removeMovingObject(this);
						}
					}
				} else if (type == 10) {
					dragonSprite.logicUpdate(deltaTime);
				} else if (type == 9) {
					tornadoSprite.logicUpdate(deltaTime);
				} else
					obj1.logicUpdate(deltaTime);
			}
			// Type 1 stays still for its first 2000 ms, counted from construction.
			if (type == 1) {
				if (timerToMove > 2000) {
					moveObject(deltaTime);
				}
			} else if (type == 6 || type == 11 || type == 14) {
				moveObject(deltaTime);
			} else {
				if (type == 2) {
					moveObject(deltaTime);
				} else if (type == 4) {
					moveArcane(deltaTime);
				} else if (type == 5) {
					moveObject(deltaTime);
				} else if (type == 10) {
					moveDragon(deltaTime);
				} else if (type == 9) {
					moveTornado(deltaTime);
				} else if (type == 7) {
					// The frog frame follows the current direction every update, because
					// moveObject flips the direction flags on arrival.
					if (moveLeft) {
						frogState = 1;
						frogSprite[1].logicUpdate(deltaTime);
					} else {
						frogState = 3;
						frogSprite[3].logicUpdate(deltaTime);
					}
					moveObject(deltaTime);
				}
			}
		} else if (state == MovingObjects.STATE_DEATH) {
			// Falling speed is half the frame time in pixels, e.g. 16 ms gives 8 px. An object
			// that hit the player stays put, as does the vortex.
			if (isCollided == false && type != 13)
				posY += deltaTime / 2;
			if (type == 4) {
				mGameEngine.removeMovingObject(this);
			} else if (type == 9) {
				mGameEngine.initSpecialEffectsMovingObject(this);
				mGameEngine.removeMovingObject(this);
			} else if (type == 10) {
				mGameEngine.removeMovingObject(this);
			} else if (type == 13) {
				// When the vortex death animation ends, the player is sent back into a falling
				// jump and the vortex power ends.
				vortexSprite[2].logicUpdate(deltaTime);
				if (vortexSprite[2].isFinishedAnimation()) {
					mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_JUMPING);
					GameEngine.mActiveVortex = false;
					Monk.movePlayerUp = false;
					Monk.movePlayerDown = true;
					mGameEngine.removeMovingObject(this);
				}
			} else if (type == 5) {
				obj3.logicUpdate(deltaTime);
				if (obj3.isFinishedAnimation()) {
					mGameEngine.removeMovingObject(this);
				}
			} else if (type == 6 || type == 11) {
				obj2.logicUpdate(deltaTime);
				// The collect sound for type 11 plays once and only when sound effects are
				// enabled; obj2 is the collection animation.
				if (Game.REMOVE_SFX_SOUNDS == false)
				if (type == 11 && playDragonScrollSnd == false) {
					playDragonScrollSnd = true;
					Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_COLLECTABLES, 1);
				}
				if (obj2.isFinishedAnimation()) {
					// Only type 6 adds to the scroll count; type 11 already triggered its unlock
					// in moveObject.
					if (type != 11 && type != 14) {
						addScrolls();
					}
					mGameEngine.removeMovingObject(this);
				}
			} else if (type == 7) {
				frogSprite[4].logicUpdate(deltaTime);
				if (frogSprite[4].isFinishedAnimation())
					mGameEngine.removeMovingObject(this);
			} else {
				// Objects without a death sprite are removed at once; others wait for obj2 to
				// finish.
				if (obj2 != null) {
					obj2.logicUpdate(deltaTime);
					if (obj2.isFinishedAnimation()) {
						mGameEngine.removeMovingObject(this);
					}
				} else
					mGameEngine.removeMovingObject(this);
			}
		} else if (state == MovingObjects.STATE_ATTACK) {
			// The attack plays obj2 while obj1 is held at frame 0, then returns to idle heading
			// down.
			obj1.setAnimationFrame(0);
			obj2.logicUpdate(deltaTime);
			if (obj2.isFinishedAnimation()) {
				obj2.setAnimationFrame(0);
				state = MovingObjects.STATE_IDLE;
				moveDown = true;
				moveUp = false;
			}
		}
	}

	public void moveAligator(int deltaTime) {
		// Contact hurts only a crawling player; powered-up or immune players are already filtered
		// out by checkCollisionWithPlayer.
		if (checkCollisionWithPlayer()) {
			if (mGameEngine.player.getPlayerState() == Monk.PLAYER_STATE_CRAWLING) {
				doPlayerCollided();
				reducePlayerSpeed();
			}
		}
	}

	public void moveArcane(int deltaTime) {
		// Rises half the frame time per update until posY reaches 0, then waits 50 ms and dies.
		// The arcane collision check runs on every update except the one that kills it.
		if (posY > 0)
			posY -= deltaTime / 2;
		else {
			arcaneTimer += deltaTime;
			if (arcaneTimer > 50) {
				state = MovingObjects.STATE_DEATH;
				return;
			}
		}
		mGameEngine.checkCollisionWithArcane(this);
	}

	/*
	 * Move the dragon up toward the player, make the player jump once and
	 * activate the dragon power when they touch.
	 */
	public void moveDragon(int deltaTime) {
		
		// The dragon freezes while the player is dead.
		if(mGameEngine.player.getPlayerState() == Monk.PLAYER_STATE_DEATH)
			return;
		
		dragonTime += deltaTime;

		// If the dragon has not reached the player's level after 1000 ms, it snaps there (playerY
		// minus an eighth, e.g. 640 - 80 = 560) and the player jumps to the opposite side. The
		// flag prevents a second jump.
		if (dragonTime > 1000 && playerJumping == false) {
			posY = mGameEngine.playerY - mGameEngine.playerY / 8;
			System.out.println("jumped");
			playerJumping = true;
			Monk.playerIsOnLeft = !Monk.playerIsOnLeft;
			Monk.playerIsOnRight = !Monk.playerIsOnLeft;
			mGameEngine.player.resetKeys();
			Monk.mPlayerMoveState = Monk.PLAYER_STATE_JUMPING;
		}

		// Climbs a quarter of the frame time per update. Reaching the level on its own triggers
		// the same one-time jump.
		if (posY > mGameEngine.playerY - mGameEngine.playerY / 8)
			posY -= deltaTime / 4;
		else {
			if (playerJumping == false) {
				posY = mGameEngine.playerY - mGameEngine.playerY / 8;
				playerJumping = true;
				Monk.playerIsOnLeft = !Monk.playerIsOnLeft;
				Monk.playerIsOnRight = !Monk.playerIsOnLeft;
				mGameEngine.player.resetKeys();
				Monk.mPlayerMoveState = Monk.PLAYER_STATE_JUMPING;
			}
		}
		// Touching the player starts dragon mode: speed 400, upward movement, fire hidden. The
		// current damage is saved in mEarlierDamage for raiseChasingFire to restore later.
		if (!isCollided) {
			isCollided = checkCollisionDragonWithPlayer();
			if (isCollided) {
				if (Game.REMOVE_SFX_SOUNDS == false)
					Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_POWER_UP, 1);
				Monk.mPlayerSpeed = 400;
				GameEngine.mActiveDragon = true;
				GameEngine.mActiveDragonSpecialEffect = false;
				Monk.movePlayerUp = true;
				Monk.dragonTimer = 0;
				Monk.dragonX = posX;
				Monk.dragonY = posY;
				mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_DRAGON);
				GameEngine.dontDrawFire = true;
				GameEngine.mEarlierDamage = GameEngine.playerDamage;
				GameEngine.activatePowerUp = false;
				mGameEngine.removeMovingObject(this);
			}
		}
	}

	public void moveFlockBird(int deltaMilliSec) {
		// Direction 0 flies right at half the frame time per update and switches to the front pass
		// once a third of the sprite is past the right edge, stepping back by half its width.
		// Other directions fly left until half the sprite is off the left edge.
		if (direction == 0) {
			posX += deltaMilliSec / 2;
			if (posX - flockBirdSprite[0].getWidth() / 3 >= GameEngine.mViewPortWidth) {
				posX -= flockBirdSprite[0].getWidth() / 2;
				drawFront = true;
				drawBack = false;
			}
		} else {
			posX -= deltaMilliSec / 2;
			if (posX + flockBirdSprite[0].getWidth() / 2 <= 0) {
				drawFront = true;
				drawBack = false;
			}
		}
	}

	public void moveObject(int deltaMilliSec) {
		// Step length scales per type: with 30 ms, type 5 moves 10 px, types 7 and 11 and the
		// default case 15, type 6 30, and type 14 60.
		if (type == 5)
			deltaMilliSec /= 3;
		else if (type == 7) {
			deltaMilliSec /= 2;
		} else {
			if (type == 6 || type == 11 || type == 14) {
				if (type == 11)
					deltaMilliSec /= 2;
				else if (type == 14)
					deltaMilliSec *= 2;
			} else
				deltaMilliSec /= 2;
		}
		int x = 0, y = 0;
		// Two-phase types (5, 6, 11, 14) choose their waypoint by moveUp; frogs by
		// target1/target2; all others go straight to target.
		if (type != 5 && type != 6 && type != 11 && type != 14) {
			if (type == 7) {
				if (target1) {
					x = targetX - posX;
					y = targetY - posY;
				} else if (target2) {
					x = target2X - posX;
					y = target2Y - posY;
				} else if ((target1 || target2) == false) {
					state = MovingObjects.STATE_DEATH;
					return;
				}
			} else {
				x = targetX - posX;
				y = targetY - posY;
			}
		} else {
			if (moveUp) {
				x = target2X - posX;
				y = target2Y - posY;
			} else {
				x = targetX - posX;
				y = targetY - posY;
			}
		}

		// The step is split along x and y in proportion to the remaining distance. If
		// distanceApprox returns 50 for (30, 40) and the step is 10, the move is (6, 8).
		remainingDistance = mGameEngine.distanceApprox(x, y);
		// The divisor is clamped to at least the step, so a final step lands on the waypoint
		// instead of overshooting: with 5 left and a 10 step, dx equals x.
		int dist = remainingDistance < deltaMilliSec ? deltaMilliSec : remainingDistance;
		int dx = deltaMilliSec * x / dist;
		int dy = deltaMilliSec * y / dist;
		if (remainingDistance > 0) {
			remainingDistance -= deltaMilliSec;
			posX += dx;
			posY += dy;
			dupX = dx;
			dupY = dy;
			// Type 14 never collides with the player.
			if (isCollided == false && type != 14) {
				isCollided = isCollided = mGameEngine
						.rectangleCollision(
								posX,
								posY,
								width,
								height,
								(Monk.posX >> 8)
										- mGameEngine.player.mPlayerAnimation[0]
												.getWidth() / 2 - mGameEngine.mCameraX,
								((Monk.posY >> 8) - mGameEngine.player.mPlayerAnimation[0]
										.getHeight() / 2)
										- mGameEngine.mCameraY,
								mGameEngine.player.mPlayerAnimation[0]
										.getWidth(),
								mGameEngine.player.mPlayerAnimation[0]
										.getHeight());
				if (isCollided) {
					// Contact outcomes: types 6 and 11 are collected (11 also unlocks a power-up),
					// a crawling player is hurt, and otherwise the player earns bonus distance (5
					// for type 2, 10 for types 5 and 7). Each case ends in death.
					if (type == 6 || type == 11) {
						remainingDistance = -1;
						if (type == 11)
							unLockTransientPowerUp();
						state = MovingObjects.STATE_DEATH;
					} else if (Monk.mPlayerMoveState == Monk.PLAYER_STATE_CRAWLING) {
						remainingDistance = -1;
						state = MovingObjects.STATE_DEATH;
						doPlayerCollided();
						reducePlayerSpeed();
					} else {
						if (type == 2)
							addBonusDistance(5);
						else if (type == 7) {
							addBonusDistance(10);
						} else if (type == 5) {
							addBonusDistance(10);
						}
						remainingDistance = -1;
						state = MovingObjects.STATE_DEATH;
					}
				}
			}
		} else {
			if (type != 5 && type != 6 && type != 11 && type != 14) {
				// On arrival a frog reverses direction. After the first waypoint it rests idle
				// before heading to the second; after the second it spawns a new frog there,
				// facing the new direction, and removes itself.
				if (type == 7) {
					if (moveLeft) {
						moveRight = true;
						moveLeft = false;
					} else if (moveRight) {
						moveRight = false;
						moveLeft = true;
					}
					if (target1) {
						target1 = !target1;
						timerToMove = 0;
						state = MovingObjects.STATE_IDLE;
						target2 = true;
					} else if (target2) {
						target2 = false;
						if (moveLeft)
							mGameEngine.initFrog(posX, target2Y, 1);
						else
							mGameEngine.initFrog(posX, target2Y, 0);
						mGameEngine.removeMovingObject(this);
					}
				} else {
					// Single-waypoint types die on arrival.
					remainingDistance = -1;
					frogState = 4;
					state = MovingObjects.STATE_DEATH;
				}
			} else {
				if (moveUp) {
					// reached rectangle position
					if (type == 6 || type == 11) {
						if (Monk.playerIsOnLeft)
							targetX = Monk.initLeftPosX - mGameEngine.mCameraX;
						else
							targetX = Monk.initRightPosX - mGameEngine.mCameraX;
						targetY = mGameEngine.playerY;
					}
					// Type 14 ends at its waypoint, raising the flags that move the type 13 vortex
					// out of idle.
					if(type == 14){
						GameEngine.playerCollidedWithVortex = true;
						GameEngine.enableTransitionEffect = true;
						mGameEngine.removeMovingObject(this);
					}
					moveDown = true;
					moveUp = false;
				} else if (moveDown) {
					remainingDistance = -1;
					if (type == 11)
						unLockTransientPowerUp();
					state = MovingObjects.STATE_DEATH;
				}
			}
		}
	}

	/**
	 * Ends the run by setting game-over, releasing the grab, playing the death sound if enabled,
	 * switching the player to the death state and resetting the game timer.
	 */
	public void movePlayerToDeathState() {
		GameEngine.mGameOver = true;
		GameEngine.mActiveGrabPlayer = false;
		if (Game.REMOVE_SFX_SOUNDS == false)
		Toolkit.playSoundEffect(ResourceIDs.RID_SND_EFFECT_DEATH_1, 1);
		mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_DEATH);
		GameEngine.gameTimer = 0;
	}

	/*
	 * Rise toward the player, then sweep left and right between the walls
	 * until the stay timer runs out.
	 */
	public void moveTornado(int deltaTime) {
		// The tornado stops moving while Monk.BrilPlayer is set.
		if (Monk.BrilPlayer) {
			return;
		}
		// After a hit, once the player has left the rotate state, the tornado drops off screen.
		if (isCollided)
			if (mGameEngine.player.getPlayerState() != Monk.PLAYER_STATE_ROTATE) {
				tornadoStayTimer = 0;
				moveUp = false;
				moveDown = true;
				moveLeft = false;
				moveRight = false;
			}

		if (tornadoStayTimer > 8000) {
			tornadoStayTimer = 0;
			moveUp = true;
			moveDown = false;
			moveLeft = false;
			moveRight = false;
		}

		// Rises until it is a fifth of the viewport above the player, e.g. y 440 for playerY 600
		// on an 800-high viewport, then starts sweeping left.
		if (moveUp) {
			if (posY >= mGameEngine.playerY - (GameEngine.mViewPortHeight / 5))
				posY -= deltaTime / 4;
			else {
				moveUp = false;
				moveDown = false;
				moveLeft = true;
			}
		} else if (moveDown) {
			// Descends until it is below the viewport, then removes itself.
			if (posY <= GameEngine.mViewPortHeight)
				posY += deltaTime / 4;
			else {
				mGameEngine.removeMovingObject(this);
			}
		} else if (moveLeft) {
			// Sweeps at a seventh of the frame time per update, bouncing between the wall blocks
			// and counting time toward the 8000 ms limit.
			tornadoStayTimer += deltaTime;
			if (posX > mGameEngine.mBackGndBlockWidth)
				posX -= deltaTime / 7;
			else {
				moveLeft = false;
				moveRight = true;
			}
		} else if (moveRight) {
			tornadoStayTimer += deltaTime;
			if (posX + width < GameEngine.mViewPortWidth
					- mGameEngine.mBackGndBlockWidth)
				posX += deltaTime / 7;
			else {
				moveLeft = true;
				moveRight = false;
			}
		}
		if (isCollided == false) {
			isCollided = checkCollisionWithPlayer();
			// a powered-up player destroys the tornado
			if (isCollided && mGameEngine.playerHavingPowerUp())
				state = MovingObjects.STATE_DEATH;
			// A crawling player is hurt and put into the rotate state. Their fixed-point X is
			// moved to the tornado edge on the far side of the screen centre, and rotateX/rotateY
			// record the tornado position.
			if (isCollided && mGameEngine.player.getPlayerState() == Monk.PLAYER_STATE_CRAWLING) {
				doPlayerCollided();
				reducePlayerSpeed();
				mGameEngine.player.changeStatePlayer(Monk.PLAYER_STATE_ROTATE);
				if ((Monk.posX >> 8)
						- mGameEngine.mCameraX < GameEngine.mViewPortWidth / 2) {
					Monk.rotateX = posX;
					Monk.rotateY = posY;
					Monk.posX = (posX + width) << 8;
					Monk.playerIsOnRight = true;
					Monk.playerIsOnLeft = false;
				} else {
					Monk.rotateX = posX;
					Monk.rotateY = posY;
					Monk.posX = posX << 8;
					Monk.playerIsOnLeft = true;
					Monk.playerIsOnRight = false;
				}
			} else if ((isCollided && mGameEngine.player.getPlayerState() == Monk.PLAYER_STATE_JUMPING)
					|| mGameEngine.playerHavingPowerUp()) {
				mGameEngine.initSpecialEffectsMovingObject(this);
				mGameEngine.removeMovingObject(this);
			}
		}
	}

	public void raiseChasingFire() {
		// If the fire was hidden (as in dragon mode), it comes back from the bottom of the
		// viewport and damage is restored from the saved value, doubled when at most 40 (30
		// becomes 60, 50 stays 50). Otherwise damage drops by 10.
		if (GameEngine.dontDrawFire) {
			GameEngine.dontDrawFire = false;
			GameEngine.dummyEnvRonY = GameEngine.mViewPortHeight;
			if (GameEngine.mEarlierDamage <= 40)
				GameEngine.playerDamage = 2 * GameEngine.mEarlierDamage;
			else
				GameEngine.playerDamage = GameEngine.mEarlierDamage;
		} else {
			GameEngine.playerDamage -= 10;
			GameEngine.dontDrawFire = false;
		}
	}

	public void reducePlayerSpeed() {
		// Speed is capped at 40, with the hurt sound played only when it was higher. The fire is
		// raised on every unpowered hit, even when speed is already at 40.
		if (!mGameEngine.playerHavingPowerUp()) {
			if (Monk.mPlayerSpeed > 40) {
				if (Game.REMOVE_SFX_SOUNDS == false)
					Toolkit.playSoundEffect(ResourceIDs.RID_SFX_HURT_1, 1);
				Monk.mPlayerSpeed = 40;
			}
			raiseChasingFire();
		}
	}

	public void unLockTransientPowerUp() {
		// Starts the unlock display: both flags are raised and the display timer restarts from 0.
		GameEngine.drawPowerUnlock = true;
		GameEngine.newPowerUnlocked = true;
		GameEngine.unlockPowerUpDisplayTimer = 0;
	}

}
