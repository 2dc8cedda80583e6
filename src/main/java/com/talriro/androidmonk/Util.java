/*
 * Collects static helpers for a MIDP game: fixed-point sine, cosine, arctangent and square root
 * backed by lookup tables, distance and angle math, two small pseudo-random generators, colour
 * blending, anchored text drawing and translucent overlays. It also runs a two-layer
 * falling-particle weather effect with a timed lightning flash on shared static state.
 * effects_init allocates the layer arrays and picks a type, effects_initLayer must then fill both
 * layers, and effects_tick moves particles each frame before effects_draw renders them. getSin,
 * getCos and getAngle read tables that stay null until initMath runs, while sqrt builds them on
 * demand.
 */
package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

public class Util
{
	/**
	 * Same values as Integer.MIN_VALUE and Integer.MAX_VALUE, written as two's-complement hex.
	 */
	public static final int
	SMALLEST_INT = 0x80000000,
	LARGEST_INT = 0x7fffffff;

	/**
	 * Values for effects_type: RAIN slides particles 3 pixels left per tick and draws them as
	 * slanted lines, DUST cycles each particle's colour, and the other types drift sideways and
	 * draw squares.
	 */
	public static final int
	EFFECTS_CLEAN = 0,
	EFFECTS_RAIN = 1,
	EFFECTS_SNOW = 2,
	EFFECTS_DUST = 3;
	public static int effects_type = 0;
	/**
	 * effects_tick does nothing while this is false, and effects_destroy clears it.
	 */
	public static boolean effects_onBool = true;
	/**
	 * EFFECTS_SPAWN_HEIGHT is the band above a layer's top where particles respawn;
	 * EFFECTS_LAYER_NUM is the layer count that every effect loop walks.
	 */
	private static final int EFFECTS_SPAWN_HEIGHT = 20,
	EFFECTS_LAYER_NUM = 2;
	/**
	 * Per-layer origin, size and colour, indexed by layer id and filled by effects_initLayer.
	 */
	private static int[] effects_layerX,
	effects_layerY,
	effects_layerWidth,
	effects_height,
	effects_layerColor;
	/**
	 * Fall speed in pixels per tick and the base streak lengths for far and near particles, set by
	 * effects_reset.
	 */
	private static int effects_screenVelYPPT,
	effects_farLengthYPixls,
	effects_nearLengthYPixls;
	/**
	 * effects_data[layer][particle] holds four ints: x, y, a counter that counts down while
	 * falling and goes negative for splash frames, and for dust a fade phase stored
	 * bitwise-complemented when its sign flag is set.
	 */
	private static int[][][] effects_data;
	/**
	 * EFFECTS_FLOOR_TICKS_MAX bounds the rain start countdown (0..7) and, through shifts, the snow
	 * and dust countdowns and the 0..512 dust fade phase; the splash ends when the counter reaches
	 * -EFFECTS_DROP_TOTAL_TICKS.
	 */
	private static final int EFFECTS_FLOOR_TICKS_MAX = 8,
	EFFECTS_DROP_COLOR = 0x00333333,
	EFFECTS_DROP_TOTAL_TICKS = 8,
	EFFECTS_DROP_DARKING_TICKS = 4,
	EFFECTS_DROP_DARKING_STEP_COLOR = 0x00333333,
	EFFECTS_REFERENCE_COLOR = 0x00FFFFFF;

	/**
	 * Sine values carry SIN_ACCURACY fraction bits, so 256 stands for 1.0; angles are whole
	 * degrees.
	 */
	public static final int SIN_ACCURACY = 8,
	HALF_CIRCLE = 180,
	QUARTER_CIRCLE = 90,
	FULL_CIRCLE = 360;

	/**
	 * Seed of the linear congruential generator behind nextInt, taken from the clock.
	 */
	private static int smRandomSeed = (int) System.currentTimeMillis();
	private static boolean smMathLoaded = false;

	private static int rnd = 0;
	/**
	 * Position in RND_Data for rnd; it starts from clock bits at 0..15 and stays within 0..23.
	 */
	private static int RND_Cont = (int) ((System.currentTimeMillis() >> 8) & 0x000f);
	private static int[] RND_Data = {0x1A45BCD1, 0x529ACF6E, 0xF37A54C9, 0x203FC464, 0x31F6B52D};

	/**
	 * A flash follows a wait of 10 to 20 seconds, and effects_lightTick gives each flash three
	 * times LIGHT_PLAYING_TIME_MS.
	 */
	private static final int LIGHT_WAITING_TIME_MIN_MS = 10000, LIGHT_WAITING_TIME_PERIOD_MS = 10000;
	private static final int LIGHT_PLAYING_TIME_MS = 50;
	private static final int LIGHT_STATE_WAITING = 0, LIGHT_STATE_PLAYING = 1;
	private static boolean smLightEnabled;
	/**
	 * Milliseconds left in the current lightning state, counted down by effects_lightTick.
	 */
	public static int smLightTimer = 0;
	private static int smLightState = LIGHT_STATE_WAITING;
	/**
	 * Read by effects_lightDraw and effects_ThunderlightDraw to choose a tint and set back to 0
	 * past their limit; nothing in this class increases it.
	 */
	public static int smEndLightTimer = 0;

	/**
	 * A null array does nothing, and null elements are skipped by freeSpriteObject; the array
	 * keeps its references.
	 */
	public static final void freeSpriteObjectArray(SpriteObject[] pArray)
	{
		if (pArray != null)
		{
			final int length = pArray.length;
			int i = 0;
			for (; i < length; i++)
			{
				freeSpriteObject(pArray[i]);
			}
		}
	}

	/**
	 * The clip is set to the target rectangle, replacing the caller's clip. drawRGB runs with
	 * alpha processing on, so the top byte of color is the blend alpha.
	 */
	public static void alphaFillDraw(Graphics g, int color, int x, int y, int width, int height)
	{
		int data[] = new int[width];
		for (int i=0; i<width; i++)
		{
			data[i] = color;
		}
		g.setClip(x, y, width, height);

		// the prepared row, with its alpha, drawn on each line of the area
		for (int i=0; i<height; i++)
		{
			g.drawRGB(data, 0, width, x, y + i, width, 1, true);
		}
		return;
	}

	/**
	 * Needs initMath to have run, since getAngle reads the arctangent table.
	 */
	public static void testGetAngle(int x, int y)
	{
		System.out.println("angle(" + x + ", " + y + ") = " + Util.getAngle(x, y));
	}

	/**
	 * The second value of each pair is scaled to thousandths: a sine of 256 at 90 degrees prints
	 * as 1000.
	 */
	public static void testTrig(int angle)
	{
		System.out.println("----------------------------------------");
		System.out.println("angle = " + angle);
		System.out.println("cos() = " + Util.getCos(angle) + ", (accuracy)cos() = " + ((Util.getCos(angle) * 1000) >> SIN_ACCURACY));
		System.out.println("sin() = " + Util.getSin(angle) + ", (accuracy)sin() = " + ((Util.getSin(angle) * 1000) >> SIN_ACCURACY));
	}

	public static final void freeSpriteObject(SpriteObject pSpriteObject)
	{
		if (pSpriteObject != null)
		{
			pSpriteObject.freeResources();
		}
	}

	/**
	 * Converts the box x, y, rw, rh plus anchor into a point for drawString. Horizontal anchors
	 * move dx to the box centre or right edge and pass on unchanged, and BOTTOM moves dy to the
	 * bottom edge. VCENTER becomes TOP after an offset of half the box minus half the font height.
	 * Example: y 100, rh 40, font height 10 gives dy 115.
	 */
	public static void draw(Graphics g, String msg, ImageFont font, int x, int y, int rw, int rh, int align)
	{
		int dx = x;
		int dy = y;
		if ((align & Graphics.HCENTER) != 0)
		{
			dx += (rw >> 1);
		}
		else if ((align & Graphics.RIGHT) != 0)
		{
			dx += rw;
		}
		if ((align & Graphics.VCENTER) != 0)
		{
			dy += (rh >> 1) - (font.getHeight() >> 1);
			align &= ~(Graphics.VCENTER);
			align |= (Graphics.TOP);
		}
		else if ((align & Graphics.BOTTOM) != 0)
		{
			dy += rh;
		}
		font.drawString(g, msg, dx, dy, align);
	}

	/**
	 * Treats the lines as one block font.getHeight() * msg.length tall and resolves VCENTER or
	 * BOTTOM against it once before switching to TOP, so each line sits one font height below the
	 * previous. Example: rh 60 and three centred lines of height 10 start 15 pixels down.
	 */
	public static void draw(Graphics g, String[] msg, ImageFont font, int x, int y, int rw, int rh, int align)
	{
		if ((align & Graphics.VCENTER) != 0)
		{
			y += (rh - font.getHeight() * msg.length) >> 1;
			align &= ~(Graphics.VCENTER);
			align |= (Graphics.TOP);
		}
		else if ((align & Graphics.BOTTOM) != 0)
		{
			y += (rh - font.getHeight() * msg.length);
			align &= ~(Graphics.BOTTOM);
			align |= (Graphics.TOP);
		}
		for (int i = 0; i < msg.length; i++)
		{
			int dy = y + (font.getHeight() * i);
			draw(g, msg[i], font, x, dy, rw, rh, align);
		}
	}

	/**
	 * Strict comparisons mean boxes that only share an edge do not collide: x 0 width 10 against x
	 * 10 gives false.
	 */
	public static boolean collision(int posX1, int posY1, int w1, int h1, int posX2, int posY2, int w2, int h2)
	{
		return (posX2 < posX1 + w1) && (posX2 + w2 > posX1) && (posY2 < posY1 + h1) && (posY2 + h2 > posY1);
	}

	/**
	 * Each channel is averaged and rounded down, and alpha is dropped: 0xFF0000 with 0x000000
	 * gives 0x7F0000.
	 */
	public static int averageColor(int color1, int color2)
	{
		int a1 = ((color1 & 0x00FF0000) + (color2 & 0x00FF0000)) >> 16;
		int a2 = ((color1 & 0x0000FF00) + (color2 & 0x0000FF00)) >> 8;
		int a3 = (color1 & 0x000000FF) + (color2 & 0x000000FF);
		return ((((a1 >> 1) << 8) + (a2 >> 1)) << 8) + (a3 >> 1);
	}

	/**
	 * One correction folds the signed difference into -180..180, which is enough for angles within
	 * 0..359. Example: 10 and 350 give -340, then 20.
	 */
	public static int angularDifference(int sourceAngle, int targetAngle)
	{
		int n = sourceAngle - targetAngle;

		if (n > HALF_CIRCLE)
		{
			n -= FULL_CIRCLE;
		}
		else if (n < -HALF_CIRCLE)
		{
			n += FULL_CIRCLE;
		}
		return n;
	}

	/**
	 * Same folding for a circle of any size; circle 256 folds into -128..128.
	 */
	public static int angularDifference(int sourceAngle, int targetAngle, int circle)
	{
		int n = sourceAngle - targetAngle;
		int halfCircle = circle >> 1;
		if (n > halfCircle)
		{
			n -= circle;
		}
		else if (n < -halfCircle)
		{
			n += circle;
		}
		return n;
	}

	/**
	 * Shortest unsigned gap: 10 and 350 give 340, then 360 - 340 = 20.
	 */
	public static int angularDistance(int sourceAngle, int targetAngle)
	{
		int n = sourceAngle - targetAngle;
		if (n < 0)
		{
			n = -n;
		}
		if (n > HALF_CIRCLE)
		{
			n = FULL_CIRCLE - n;
		}
		return n;
	}

	public static int angularDistance(int sourceAngle, int targetAngle, int circle)
	{
		int n = sourceAngle - targetAngle;
		if (n < 0)
		{
			n = -n;
		}
		int halfCircle = circle >> 1;
		if (n > halfCircle)
		{
			n = circle - n;
		}
		return n;
	}

	/**
	 * The viewport gets a translucent red overlay while smEndLightTimer is 50..500 and a dark
	 * overlay otherwise; always returns true.
	 */
	public static boolean effects_lightDraw(Graphics g)
	{
		if (smEndLightTimer >= 50 && smEndLightTimer <= 500)
		{
			alphaFillDraw(g, 0x90FF0000, 0, 0, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight);
		}
		else if (smEndLightTimer < 50 || smEndLightTimer > 500)
		{
			alphaFillDraw(g, 0x90000000, 0, 0, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight);
		}

		if (smEndLightTimer > 700)
		{
			smEndLightTimer = 0;
		}

		return true;
	}

	/**
	 * Like every effects_ method, does nothing when Game.REMOVE_RAIN_EFFECT is set. The per-layer
	 * arrays are allocated once and kept, but the particle arrays are always replaced, so
	 * effects_initLayer must run for both layers before ticking or drawing.
	 */
	public static void effects_init(int type)
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			if (effects_layerX == null)
			{
				effects_layerX = new int[EFFECTS_LAYER_NUM];
				effects_layerY = new int[EFFECTS_LAYER_NUM];
				effects_layerWidth = new int[EFFECTS_LAYER_NUM];
				effects_height = new int[EFFECTS_LAYER_NUM];
				effects_layerColor = new int[EFFECTS_LAYER_NUM];
			}
			effects_data = new int[EFFECTS_LAYER_NUM][][];
			effects_type = type;
			effects_reset();
		}
	}

	/**
	 * The layer gets screenWidth / dropSpacing particles, so dropSpacing must be positive. They
	 * spread over 1.5 times that width in dropSpacing steps: width 240 and spacing 8 give 30
	 * particles at offsets 0 to 352.
	 */
	public static void effects_initLayer(int layerID, int x, int y, int screenWidth, int screenHeight, int color, int dropSpacing)
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			effects_layerX[layerID] = x;
			effects_layerY[layerID] = y;
			effects_layerWidth[layerID] = screenWidth;
			effects_height[layerID] = screenHeight;
			effects_layerColor[layerID] = color;
			effects_data[layerID] = new int[screenWidth / dropSpacing][4];
			for (int j = 0; j < effects_data[layerID].length; j++)
			{
				effects_data[layerID][j][0] = effects_layerX[layerID] + (rnd((effects_data[layerID].length * 3) >> 1) * dropSpacing);
				effects_data[layerID][j][1] = effects_layerY[layerID] + rnd(effects_height[layerID]);

				if (effects_type == EFFECTS_RAIN)
				{
					effects_data[layerID][j][2] = rnd(EFFECTS_FLOOR_TICKS_MAX);
				} else
				{
					// Summing two rnd(64) values gives 0..126, with middle values most likely.
					effects_data[layerID][j][2] = rnd(1 << (EFFECTS_FLOOR_TICKS_MAX - 2)) + rnd(1 << (EFFECTS_FLOOR_TICKS_MAX - 2));
				}

				if (effects_type == EFFECTS_DUST)
				{
					// Starts at an even phase 0..510, and particles whose rnd(20) falls below 10
					// store it complemented; effects_draw decodes and keeps that flag.
					effects_data[layerID][j][3] = rnd(2 << EFFECTS_FLOOR_TICKS_MAX);
					if (rnd(20) < 10)
					{
						effects_data[layerID][j][3] = ~effects_data[layerID][j][3];
					}
				}
			}
		}
	}

	/**
	 * Rain with effects on falls a fifteenth of the viewport height per tick with streaks of a
	 * thirtieth and a twentieth; height 300 gives 20, 10 and 15. Other cases fall 1 pixel per
	 * tick. It also re-arms the lightning wait.
	 */
	public static void effects_reset()
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			if (effects_onBool && effects_type == EFFECTS_RAIN)
			{
				effects_screenVelYPPT = GameEngine.mViewPortHeight / 15;
				effects_farLengthYPixls = GameEngine.mViewPortHeight / 30;
				effects_nearLengthYPixls = GameEngine.mViewPortHeight / 20;
			}
			else
			{
				effects_screenVelYPPT = 1;
				effects_farLengthYPixls = effects_type == EFFECTS_DUST ? 2 : 3;
				effects_nearLengthYPixls = 2;
			}
			effects_lightReset(true);
		}
	}

	/**
	 * effects_init must run again before any further tick or draw.
	 */
	public static void effects_destroy()
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			effects_layerX = null;
			effects_layerY = null;
			effects_layerWidth = null;
			effects_height = null;
			effects_layerColor = null;
			effects_data = null;
			effects_onBool = false;
		}
	}

	/**
	 * Runs the lightning timer, then moves each particle whose counter is not negative: rain 3
	 * pixels left, others by rnd(1) - rnd(2), which is 0 or -1. Each also falls
	 * effects_screenVelYPPT. Leaving the layer or reaching -8 respawns it. Example: a rain counter
	 * of 3 reaches -1 after four counted ticks, shows seven splash frames to -8, then respawns.
	 */
	public static void effects_tick(int iTimeElapsedMs)
	{
		if (!Game.REMOVE_RAIN_EFFECT && effects_onBool)
		{
			effects_lightTick(iTimeElapsedMs);
			for (int i = 0; i < EFFECTS_LAYER_NUM; i++)
			{
				for (int j = 0; j < effects_data[i].length; j++)
				{
					// falling particles move; negative tick values are splashes
					if (effects_data[i][j][2] >= 0)
					{
						if (effects_type == EFFECTS_RAIN)
						{
							effects_data[i][j][0] -= 3;
						}
						else
						{
							effects_data[i][j][0] += rnd(1) - rnd(2);
						}
						effects_data[i][j][1] += effects_screenVelYPPT;
					}
					// Survives while right of the layer's left edge, not below its bottom and not
					// on the last splash frame.
					if (effects_data[i][j][0] >= effects_layerX[i]
					    && effects_data[i][j][1] <= effects_layerY[i] + effects_height[i]
					    && effects_data[i][j][2] != -EFFECTS_DROP_TOTAL_TICKS)
					{
						if (effects_data[i][j][2] >= 0)
						{
							// The falling countdown only runs when these per-layer position tests
							// pass; layer 1 also requires the lower half of the viewport.
							if (i == 0)
							{
								if (effects_data[i][j][0] < GameEngine.mViewPortHeight)
								{
									effects_data[i][j][2]--;
								}
							}
							else if (effects_data[i][j][0] <= GameEngine.mViewPortHeight
							         && effects_data[i][j][1] >= GameEngine.mViewPortHeight >> 1)
							{
								effects_data[i][j][2]--;
							}
						}
						else
						{
							// Splash frames advance every tick regardless of position.
							effects_data[i][j][2]--;
						}
					}
					else
					{
						// respawn above the layer
						effects_data[i][j][0] = effects_layerX[i] + rnd((effects_data[i].length * 3) >> 1)
						        * (effects_layerWidth[i] / effects_data[i].length);
						// y lands 0..19 pixels above the layer top, and the dust fade phase is
						// kept.
						effects_data[i][j][1] = effects_layerY[i] - rnd(EFFECTS_SPAWN_HEIGHT);
						if (effects_type == EFFECTS_RAIN)
						{
							effects_data[i][j][2] = rnd(EFFECTS_FLOOR_TICKS_MAX);
						}
						else
						{
							effects_data[i][j][2] = rnd(1 << (EFFECTS_FLOOR_TICKS_MAX - 2)) + rnd(1 << (EFFECTS_FLOOR_TICKS_MAX - 2));
						}
					}
				}
			}
		}
	}

	/**
	 * Both layers must be initialised. For drawing only, a negative y moves down by the viewport
	 * height minus a sixteenth and a y past the bottom moves up by the viewport height; the stored
	 * y is unchanged.
	 */
	public static void effects_draw(Graphics g)
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			g.setClip(0, 0, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight);
			for (int i = 0; i < EFFECTS_LAYER_NUM; i++)
			{
				for (int j = 0; j < effects_data[i].length; j++)
				{
					int screenBorder = GameEngine.mViewPortHeight - (GameEngine.mViewPortHeight >> 4);
					int realEffects_layerY = effects_data[i][j][1];
					if (realEffects_layerY < 0)
					{
						realEffects_layerY += screenBorder;
					}
					if (realEffects_layerY > GameEngine.mViewPortHeight)
					{
						realEffects_layerY -= GameEngine.mViewPortHeight;
					}
					// Splash frames are 2-pixel squares whose pattern depends on the frame, with
					// -1 and -5 to -8 sharing the default. They appear below dummyEnvRonY while
					// dontDrawFire is false, or within one mBackGndBlockWidth of either side edge.
					if (effects_data[i][j][2] < 0)
					{
						if (((realEffects_layerY > GameEngine.dummyEnvRonY
						    && !GameEngine.dontDrawFire)
						    || effects_data[i][j][0] < GameEngine.mBackGndBlockWidth)
						    || effects_data[i][j][0] > GameEngine.mViewPortWidth - GameEngine.mBackGndBlockWidth)
						{
							g.setColor(EFFECTS_REFERENCE_COLOR);
							switch (effects_data[i][j][2])
							{
							case -2:
								g.fillRect(effects_data[i][j][0] + 2, realEffects_layerY - 2, 2, 2);
								break;
							case -3:
								g.fillRect(effects_data[i][j][0] + 3, realEffects_layerY, 2, 2);
								g.fillRect(effects_data[i][j][0], realEffects_layerY - 3, 2, 2);
								break;
							case -4:
								g.fillRect(effects_data[i][j][0] + 2, realEffects_layerY + 2, 2, 2);
								g.fillRect(effects_data[i][j][0] - 2, realEffects_layerY - 2, 2, 2);
								break;
							default:
								g.fillRect(effects_data[i][j][0] + 2, realEffects_layerY + 2, 2, 2);
								g.fillRect(effects_data[i][j][0] - 2, realEffects_layerY - 2, 2, 2);
								break;
							}
						}
					} else
					{
						int color = 0;
						if (effects_type == EFFECTS_DUST)
						{
							// Decodes the phase and turns 0..512 into a triangle wave rising to
							// 256 and back, which sets the fade. It then steps by 8, wraps to 0
							// past 512 and re-encodes the flag. Example: phase 300 fades by 212.
							int fadePhase = effects_data[i][j][3];
							boolean negative = false;
							if (fadePhase < 0)
							{
								negative = true;
								fadePhase = ~fadePhase;
							}

							if (fadePhase > (1 << EFFECTS_FLOOR_TICKS_MAX))
							{
								color = fadeColor(0x0E1D19, 0xC5A534, 512 - fadePhase);
							}
							else
							{
								color = fadeColor(0x0E1D19, 0xC5A534, fadePhase);
							}

							g.setColor(color);
							fadePhase += 8;
							if (fadePhase > (2 << EFFECTS_FLOOR_TICKS_MAX))
							{
								fadePhase = 0;
							}
							if (negative)
							{
								fadePhase = ~fadePhase;
							}
							effects_data[i][j][3] = fadePhase;
						}
						else
						{
							g.setColor(effects_layerColor[i]);
						}
						// Layer 1 uses the near length once its counter is 5 or more; non-dust
						// types then add a random extra of under half.
						int amount = effects_farLengthYPixls;

						if (effects_type != EFFECTS_DUST)
						{
							if (i == 1)
							{
								if (effects_data[i][j][2] < 5)
								{
									amount = effects_farLengthYPixls;
								}
								else
								{
									amount = effects_nearLengthYPixls;
								}
							}
							amount += rnd(amount >> 1);
						}

						// modSlope is amount / -3, so the top end sits right of the base: amount
						// 12 draws from (x, y) to (x + 4, y - 12). GameEngine.rand chooses between
						// one line and a wider cluster.
						if (effects_type == EFFECTS_RAIN)
						{
							int modSlope = 0;
							int slope = -3;
							if (slope != 0)
							{
								modSlope = amount / slope;
							}

															if (GameEngine.rand(3, 100)%2==1)
															{
																g.drawLine(effects_data[i][j][0], realEffects_layerY, effects_data[i][j][0] - modSlope, realEffects_layerY - amount);
															}
															else
															{
																g.drawLine(effects_data[i][j][0]-1, realEffects_layerY, effects_data[i][j][0] - 1, realEffects_layerY-1);
																g.drawLine(effects_data[i][j][0]+1, realEffects_layerY, effects_data[i][j][0] - 1, realEffects_layerY-1);
																g.drawLine(effects_data[i][j][0], realEffects_layerY, effects_data[i][j][0] - modSlope, realEffects_layerY - amount);
																g.drawLine(effects_data[i][j][0]-1, realEffects_layerY, effects_data[i][j][0] - modSlope-1, realEffects_layerY - amount);
															}
						}
						else
						{
							g.fillRect(effects_data[i][j][0], realEffects_layerY, amount, amount);
						}
					}
				}
			}
		}
	}

	/**
	 * Per channel, adds (end - start) * percert / 256 to the start; arithmetic shifts let falling
	 * channels work. 0 gives colorStart and 256 gives colorEnd. Example: red 0x0E toward 0xC5 at
	 * 128 becomes 0x0E + 91 = 0x69.
	 */
	public static int fadeColor(int colorStart, int colorEnd, int percert)
	{
		return  ((((((colorEnd & 0x00FF0000) - (colorStart & 0x00FF0000)) >> 16) * percert) >> 8) << 16) +
		((((((colorEnd & 0x0000FF00) - (colorStart & 0x0000FF00)) >> 8) * percert) >> 8) << 8) +
		((((colorEnd & 0x000000FF) - (colorStart & 0x000000FF)) * percert) >> 8) +
		colorStart;
	}

	/**
	 * Enabling starts the longest wait, 20000 ms; disabling stops effects_lightTick and
	 * effects_RainlightDraw from acting.
	 */
	public static void effects_lightReset(boolean onBool)
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			smLightEnabled = onBool;
			if (smLightEnabled)
			{
				smLightState = LIGHT_STATE_WAITING;
				smLightTimer = LIGHT_WAITING_TIME_MIN_MS + LIGHT_WAITING_TIME_PERIOD_MS;
			}
		}
	}

	/**
	 * Flips state once the timer goes below zero: a wait leads to a 150 ms flash, and a flash to a
	 * new wait of 10000 plus rnd(10000), at most 19960 ms. Leftover negative time is dropped.
	 */
	public static void effects_lightTick(int iTimeElapsedMs)
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			if (smLightEnabled)
			{
				smLightTimer -= iTimeElapsedMs;
				if (smLightTimer < 0)
				{
					switch (smLightState)
					{
					case LIGHT_STATE_WAITING:
						smLightState = LIGHT_STATE_PLAYING;
						smLightTimer = LIGHT_PLAYING_TIME_MS * 3 ;
						break;
					case LIGHT_STATE_PLAYING:
						smLightState = LIGHT_STATE_WAITING;
						smLightTimer = LIGHT_WAITING_TIME_MIN_MS + Util.rnd(LIGHT_WAITING_TIME_PERIOD_MS);
						break;
					}
				}
			}
		}
	}

	public static boolean effects_RainlightDraw(Graphics g)
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			if (smLightEnabled)
			{
				if (smLightState == LIGHT_STATE_PLAYING)
				{
					// The flash timer counts down from 150, so the screen goes white at 125..75 ms
					// and again at 50..25 ms, a double flash between dark overlays.
					if ((smLightTimer >= LIGHT_PLAYING_TIME_MS / 2 && smLightTimer <= LIGHT_PLAYING_TIME_MS) || (smLightTimer >= LIGHT_PLAYING_TIME_MS * 3 / 2 && smLightTimer <= LIGHT_PLAYING_TIME_MS * 5 / 2))
					{
						alphaFillDraw(g, 0x90FFFFFF, 0, 0, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight);
					}
					else
					{
						alphaFillDraw(g, 0x90000000, 0, 0, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight);
					}
					// Returns true only while a flash is playing.
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Like effects_lightDraw, with a white overlay at 50..250 and a reset past 300; returns false
	 * when the effect is removed.
	 */
	public static boolean effects_ThunderlightDraw(Graphics g)
	{
		if (!Game.REMOVE_RAIN_EFFECT)
		{
			if (smEndLightTimer >= 50 && smEndLightTimer <= 250)
			{
				alphaFillDraw(g, 0x90FFFFFF, 0, 0, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight);
			}
			else if (smEndLightTimer < 50 || smEndLightTimer > 250)
			{
				alphaFillDraw(g, 0x90000000, 0, 0, GameEngine.mViewPortWidth, GameEngine.mViewPortHeight);
			}

			if (smEndLightTimer > 300)
			{
				smEndLightTimer = 0;
			}
			return true;
		}
		return false;
	}

	/**
	 * Entry i holds floor(sqrt(i * 256)), sixteen times sqrt(i) rounded down, found bit by bit
	 * from 256 downward; entry 255 holds 255.
	 */
	private static final void initSquareRoot()
	{
		if (sm_sqrtTable == null)
		{
			sm_sqrtTable = new short[1<<8];
			for (int i=0; i<1<<8; i++)
			{
				int j=i<<8;
				int y=0;
				//binary search
				for (int k=1<<8; k!=0; k>>=1)
				{
					y^=k;
					if (y*y>j)
					{
						y^=k;
					}
				}
				sm_sqrtTable[i]=(short)y;

			}
		}
	}

	/**
	 * Rounds down. A table lookup scaled to the input's magnitude is corrected by one decrement;
	 * from 2^16 it adds one Newton step, from 2^24 two. Negative input returns 1. Example: 10000
	 * reads entry 156 = 199, halves to 99, adds 1 and keeps 100.
	 */
	public static final int sqrt (int x)
	{
		int y;
		if (x<0)
		{
			y=1;
		}
		else
		{
			short[] a=sm_sqrtTable;

			if (a == null)
			{
				initMath();
				a = sm_sqrtTable;
			}

			if (x<1<<16)
			{
				if (x<1<<8)
				{
					// Below 256 the entry is sixteen times the root, so shifting by 4 is exact.
					y=a[x]>>4;
				}
				else
				{
					if (x<1<<12)
					{
						if (x<1<<10)
						{
							y=(a[x>>2]>>3)+1;
						}
						else
						{
							y=(a[x>>4]>>2)+1;
						}
					}
					else if (x<1<<14)
					{
						y=(a[x>>6]>>1)+1;
					}
					else
					{
						y=a[x>>8]+1;
					}
				}
				if (y*y>x)
				{
					y--;
				}
			}
			else
			{
				if (x<1<<24)
				{
					if (x<1<<20)
					{
						if (x<1<<18)
						{
							y=a[x>>10]<<1;
						}
						else
						{
							y=a[x>>12]<<2;
						}
					}
					else
					{
						if (x<1<<22)
						{
							y=a[x>>14]<<3;
						}
						else
						{
							y=a[x>>16]<<4;
						}
					}

					y=((x/y+(y+1))>>1);
					if (y*y>x)
					{
						y--;
					}
				}
				else
				{
					if (x<1<<28)
					{
						if (x<1<<26)
						{
							y=a[x>>18]<<5;
						}
						else
						{
							y=a[x>>20]<<6;
						}
					}
					else
					{
						if (x<1<<30)
						{
							y=a[x>>22]<<7;
						}
						else
						{
							y=a[x>>24]<<8;
						}
					}

					y=((x/y+(y+1))>>1);
					y=((x/y+(y+1))>>1);
					if (y*y>x)
					{
						y--;
					}
				}
			}
		}
		return y;
	}

	private static short[] sm_sqrtTable;
	/**
	 * Both are compile-time constants, so declaration order does not matter: the difference is 7,
	 * turning 15-bit table values into 8-bit ones.
	 */
	private static final int ACCURACY_DIFFERENCE = Util.TABLE_ACCURACY - SIN_ACCURACY;
	private static final int TABLE_ACCURACY = 15;

	/**
	 * Stores sin, then updates cos from the current sin and sin from the new cos, one degree per
	 * step, before shifting to SIN_ACCURACY bits so entry 90 is about 256.
	 */
	private static void initSin()
	{
		// one degree in radians, fixed point with TABLE_ACCURACY bits
		final long step = (1 << TABLE_ACCURACY) * 31416L * 2L / 3600000L;
		final int acuracy = TABLE_ACCURACY;

		sm_sinTable = new int[FULL_CIRCLE];
		int sin = 0;
		int cos = 1 << acuracy;
		for (int i = 0; i < FULL_CIRCLE; i++)
		{
			sm_sinTable[i] = sin;
			cos -= (sin * step) >> acuracy;
			sin += (cos * step) >> acuracy;
		}
		for (int i = 0; i < FULL_CIRCLE; i++)
		{
			sm_sinTable[i] = sm_sinTable[i] >> ACCURACY_DIFFERENCE;
		}
	}

	/**
	 * % keeps the sign, and negatives use sin(-a) = -sin(a): -30 returns -sm_sinTable[30] and 400
	 * reads entry 40.
	 */
	public static int getSin(int iAngle)
	{
		final int angle360 = iAngle % FULL_CIRCLE;
		return (angle360 < 0) ?  (-sm_sinTable[-angle360]) : sm_sinTable[angle360];
	}

	/**
	 * cos(a) = sin(a + 90).
	 */
	public static int getCos(int iAngle)
	{
		return getSin(iAngle + QUARTER_CIRCLE);
	}

	private static int[] sm_sinTable;
	private static int[] sm_arcTanTable;
	private static final int ARC_TAN_PRECISION = 8;
	/**
	 * A ratio of 1.0 times ARC_TAN_CONSTANT, shifted by ARC_TAN_PRECISION, is index 64, hence 65
	 * entries.
	 */
	private static final int ARC_TAN_CONSTANT = 1 << (14);

	/**
	 * Places each degree 0..45 at index tan * 64 and fills skipped indexes below with it, so a
	 * slot holds the smallest degree reaching it; the last slot is forced to 45. It reads the sine
	 * table, so initSin must run first.
	 */
	private static void initArcTan()
	{
		sm_arcTanTable = new int[1 + (1 << (14 - ARC_TAN_PRECISION))];

		int lastIndex = -1;
		for (int i = 0; i <= 45; i++)
		{
			final int index = (ARC_TAN_CONSTANT * Util.getSin(i)) / Util.getCos(i) >> ARC_TAN_PRECISION;
			sm_arcTanTable[index] = i;
			for (int j = (index - 1); j > lastIndex; j--)
			{
				sm_arcTanTable[j] = i;
			}
			lastIndex = index;
		}
		sm_arcTanTable[sm_arcTanTable.length - 1] = 45;
	}

	/**
	 * Whole degrees with 0 along +x and 90 along +y; the zero vector gives 0. Inputs halve until
	 * within ±131070 so a coordinate times 16384 fits an int. Each octant adds or subtracts the
	 * looked-up angle of smaller over larger to an axis angle. Example: (100, 100) gives 45,
	 * (-100, 100) 135.
	 */
	public static int getAngle(int x, int y)
	{
		final int AL = 131070;
		while (x > AL || x < -AL || y > AL || y < -AL)
		{
			x >>= 1;
			y >>= 1;
		}

		if (x > 0)
		{
			if (y > 0)
			{
				if (x >= y)
				{
					return sm_arcTanTable[((y * ARC_TAN_CONSTANT) / x) >> ARC_TAN_PRECISION];
				}
				else
				{
					return 90 - sm_arcTanTable[((x * ARC_TAN_CONSTANT) / y) >> ARC_TAN_PRECISION];
				}
			}
			else if (y < 0)
			{
				if (x >= -y)
				{
					return (360 - sm_arcTanTable[((-y * ARC_TAN_CONSTANT) / x) >> ARC_TAN_PRECISION]);
				}
				else
				{
					return 270 + sm_arcTanTable[((x * ARC_TAN_CONSTANT) / -y) >> ARC_TAN_PRECISION];
				}
			}
			return 0;
		}
		else if (x < 0)
		{
			if (y > 0)
			{
				if (-x >= y)
				{
					return (180 - sm_arcTanTable[((y * ARC_TAN_CONSTANT) / -x) >> ARC_TAN_PRECISION]);
				}
				else
				{
					return 90 + sm_arcTanTable[((-x * ARC_TAN_CONSTANT) / y) >> ARC_TAN_PRECISION];
				}
			}
			else if (y < 0)
			{
				if (x < y)
				{
					return 180 + sm_arcTanTable[((y * ARC_TAN_CONSTANT) / x) >> ARC_TAN_PRECISION];
				}
				else
				{
					return 270 - sm_arcTanTable[((x * ARC_TAN_CONSTANT) / y) >> ARC_TAN_PRECISION];
				}
			}
			return 180;
		}
		if (y > 0)
		{
			return 90;
		}
		else if (y < 0)
		{
			return 270;
		}
		return 0;
	}

	/**
	 * Halving keeps the sum of squares in int range; the shift restores scale but loses the halved
	 * bits. Example: (70000, 0) halves twice to 17500 and returns 70000.
	 */
	public static final int distance(int x, int y)
	{
		int count;
		for (count = 0; (x > 32767) || (x < -32767); count++)
		{
			x >>= 1;
			y >>= 1;
		}
		while ((y > 32767) || (y < -32767))
		{
			x >>= 1;
			y >>= 1;
			count++;
		}
		return Util.sqrt((x * x) + (y * y)) << count;
	}

	public static final int distance1D(final int x1, final int x2)
	{
		final int dx = x1 - x2;
		return (dx < 0 ? -dx : dx);
	}

	/**
	 * Gives (248 * larger + 96 * smaller) / 256: (3, 4) gives (992 + 288) >> 8 = 5.
	 */
	public static final int distanceApprox(int x, int y)
	{
		if (x < 0)
		{
			x = -x;
		}
		if (y < 0)
		{
			y = -y;
		}
		if (x < y)
		{
			final int t = x;
			x = y;
			y = t;
		}
		// shift-only approximation of sqrt(x * x + y * y) with x >= y
		return (x << 8) - (x << 3) + (y << 7) - (y << 5) >> 8;
	}

	/**
	 * Same approximation applied to the gap between two points.
	 */
	public static final int distanceApprox(final int x1, final int y1, final int x2, final int y2)
	{
		int dx = x1 - x2;
		int dy = y1 - y2;
		if (dx < 0)
		{
			dx = -dx;
		}
		if (dy < 0)
		{
			dy = -dy;
		}
		if (dx < dy)
		{
			final int t = dx;
			dx = dy;
			dy = t;
		}
		// shift-only approximation of sqrt(dx * dx + dy * dy) with dx >= dy
		return (dx << 8) - (dx << 3) + (dy << 7) - (dy << 5) >> 8;
	}

	/**
	 * Advances the seed with wrapping int arithmetic and scales its low 16 bits into 0..n-1 for
	 * positive n, or n+1..0 for negative n; n = 0 gives 0. Example: n 360 with low bits 32768
	 * gives 180.
	 */
	public static final int nextInt(int n)
	{
		final int r;
		if (n > 0)
		{
			smRandomSeed = smRandomSeed * -1644122275 - 1644122275;
			r = (smRandomSeed & 0xFFFF) * n >>> 16;
		}
		else
		{
			smRandomSeed = smRandomSeed * -1644122275 - 1644122275;
			r = -((-n * (smRandomSeed & 0xFFFF)) >>> 16);
		}
		return r;
	}

	public static int randomAngle()
	{
		return nextInt(FULL_CIRCLE);
	}

	/**
	 * Maps a full circle to 65536 units: 90 gives 90 * 512 / 360 = 128, shifted left 7 to 16384.
	 */
	public static int convertAngle360ToMathUtilsBase(int angle360)
	{
		return (angle360 << 9) / FULL_CIRCLE << 7;
	}

	public static int getAngleMathUtilsBase(int x, int y)
	{
		return convertAngle360ToMathUtilsBase(Util.getAngle(x, y));
	}

	/**
	 * Xors the current state word with the next, advances the position and wraps it past 23, then
	 * takes the byte at that bit offset and returns byte * num >> 8, so 0..num-1 for positive num.
	 * Byte 128 with num 20 gives 10.
	 */
	public static int rnd(int num)
	{
		RND_Data[RND_Cont % 5] ^= RND_Data[(++RND_Cont) % 5];
		if (RND_Cont > 23)
		{
			RND_Cont = 0;
		}
		rnd = ((RND_Data[RND_Cont % 5] >> RND_Cont) & 0xFF) * num >> 8;
		return rnd;
	}

	/**
	 * Returns true if the tables already existed and false when this call built them.
	 */
	public static boolean initMath()
	{
		if (smMathLoaded)
		{
			return true;
		}
		initSin();
		initArcTan();
		initSquareRoot();
		smMathLoaded = true;
		return false;
	}

	/**
	 * Weights are 255 - factor for src and factor for dest, divided by 256, with red and blue
	 * computed together since their bytes do not overlap; alpha is dropped. Factor 0 returns src
	 * at 255/256 strength. Example: black toward 0xFF0000 at 128 gives 0x7F0000.
	 */
	public static final int interpolateRGB(final int src, final int dest, final int factor)
	{
		return (src & 0xFF00FF) * (255 - factor) + (dest & 0xFF00FF) * factor >> 8 & 0xFF00FF | (src >> 8 & 0xFF) * (255 - factor) + (dest >> 8 & 0xFF) * factor & 0xFF00;
	}

}
