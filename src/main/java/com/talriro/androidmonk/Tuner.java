package com.talriro.androidmonk;

/**
 * Tuning tables of the four modes (water, air, fire, earth): the element patterns, gaps and wall
 * sides that GameEngine builds a run from, the power-up sequences, the secret power-up distances,
 * the chasing element's steps, the jump speed and the fallback colours. Positions and gaps are in
 * pixels of a 480x800 screen, distances in the units of GameEngine.distanceTravelled (a tenth of
 * a pixel climbed, about 19 a second at full running speed).
 * <p>
 * Element codes (GameEngine.generateNewElement): 0 flag pole, 1 saw blade (kills), 2 fire
 * hurdle, 5 rolling fire ball, 8 squirrel, 9 spring, 10 spider, 11 fire sprout, 12 burning
 * divider, 14 scroll, 16 falling debris, 17 rolling stone, 18 spike (kills), 19 vine, 20 plant,
 * 21 oil slick, 22 air sprout, 23 lightning, 28 water sprout, 32 saw blade (kills), 33 barrel,
 * 36 piranha, 39 chameleon, 40 lantern, 47 balance hurdle; -1 ends a pattern early.
 */
public final class Tuner {

    /**
     * Water patterns, [stage 0-4][pattern][3 slots]: codes 0, 1, 8, 9, 14, 16, 18, 19, 20, 23,
     * 28, 32, 36, 39, 40 or -1.
     */
    public static final int[][][] waterElementsPattern = {
        {{0, 14, 19}, {8, 0, -1}, {19, 0, 14}, {9, 14, 0}, {28, -1, -1}, {0, 19, 14}},
        {{28, 14, 0}, {19, 40, 14}, {39, 0, 14}, {8, 28, 0}, {9, 19, 14}, {20, 0, 28}, {23, 14, -1}},
        {{1, 14, 28}, {19, 36, 14}, {39, 0, 20}, {16, 14, 19}, {40, 28, 14}, {9, 23, 0}, {8, 1, 14}},
        {{1, 28, 14}, {32, 19, 39}, {16, 14, 1}, {36, 20, 14}, {18, 0, 28}, {23, 40, 14}, {9, 32, 19}},
        {{1, 32, 14}, {18, 28, 36}, {39, 1, 14}, {16, 32, 20}, {23, 18, 14}, {40, 1, 19}, {36, 39, 32}}
    };

    /**
     * Air patterns, [stage 0-4][pattern][3 slots]: codes 0, 1, 8, 9, 10, 14, 16, 17, 18, 19, 20,
     * 21, 22, 23, 32, 39, 40, 47 or -1.
     */
    public static final int[][][] airElementsPattern = {
        {{0, 14, 22}, {8, 0, -1}, {22, 14, 19}, {9, 0, 14}, {21, -1, -1}, {19, 22, 14}},
        {{22, 14, 21}, {10, 0, 14}, {47, 19, 14}, {39, 22, 0}, {40, 14, 21}, {23, 0, 14}, {9, 47, 22}},
        {{1, 14, 22}, {17, 21, 14}, {47, 39, 0}, {16, 14, 19}, {10, 22, 14}, {23, 1, 14}, {40, 20, 47}},
        {{32, 22, 14}, {17, 1, 21}, {16, 14, 47}, {18, 39, 14}, {10, 32, 22}, {23, 20, 14}, {9, 1, 19}},
        {{1, 32, 14}, {18, 22, 17}, {47, 1, 14}, {16, 32, 39}, {23, 18, 14}, {10, 21, 1}, {17, 20, 32}}
    };

    /**
     * Fire patterns, [stage 0-4][pattern][3 slots]: codes 0, 1, 2, 5, 8, 9, 10, 11, 12, 14, 16,
     * 33, 40 or -1.
     */
    public static final int[][][] fireElementsPattern = {
        {{2, 14, 0}, {8, 2, -1}, {11, 14, 2}, {9, 0, 14}, {12, -1, -1}, {0, 11, 14}},
        {{11, 14, 12}, {10, 2, 14}, {33, 0, 14}, {40, 11, 2}, {12, 14, 11}, {5, 14, -1}, {9, 12, 0}},
        {{1, 14, 11}, {5, 12, 14}, {33, 2, 11}, {16, 14, 12}, {10, 11, 14}, {40, 1, 14}, {9, 2, 5}},
        {{1, 11, 14}, {5, 1, 12}, {16, 14, 2}, {33, 12, 1}, {10, 5, 14}, {40, 11, 14}, {9, 1, 12}},
        {{1, 12, 14}, {5, 1, 11}, {33, 1, 14}, {16, 12, 1}, {11, 5, 14}, {10, 1, 2}, {40, 5, 12}}
    };

    /**
     * Earth patterns, [stage 0-4][pattern][3 slots]: codes 0, 1, 8, 9, 10, 14, 16, 17, 18, 19,
     * 20, 40 or -1.
     */
    public static final int[][][] earthElementsPattern = {
        {{19, 14, 0}, {8, 19, -1}, {20, 14, 0}, {9, 19, 14}, {0, -1, -1}, {20, 0, 14}},
        {{17, 14, 19}, {10, 20, 14}, {40, 19, 0}, {8, 17, 14}, {20, 19, 14}, {9, 0, 17}},
        {{1, 14, 19}, {17, 20, 14}, {18, 0, 14}, {16, 14, 19}, {10, 17, 14}, {40, 20, 1}, {9, 19, 17}},
        {{18, 19, 14}, {17, 1, 20}, {16, 14, 18}, {10, 17, 14}, {1, 20, 19}, {40, 18, 14}, {9, 1, 17}},
        {{1, 18, 14}, {17, 1, 20}, {18, 16, 14}, {10, 18, 17}, {1, 19, 18}, {40, 17, 14}, {16, 1, 20}}
    };

    /** Water gaps: rows {start distance, end distance (exclusive), gap between elements}. */
    public static final int[][] mWaterThemeDifficulty = {
        {0, 1000, 352}, {1000, 2500, 336}, {2500, 4500, 320}, {4500, 7000, 304},
        {7000, 10000, 288}, {10000, Integer.MAX_VALUE, 272}
    };

    /** Air gaps: rows {start distance, end distance (exclusive), gap between elements}. */
    public static final int[][] mAirThemeDifficulty = {
        {0, 1000, 344}, {1000, 3000, 328}, {3000, 5500, 312}, {5500, 8000, 296},
        {8000, 11000, 280}, {11000, Integer.MAX_VALUE, 272}
    };

    /** Fire gaps: rows {start distance, end distance (exclusive), gap between elements}. */
    public static final int[][] mFireThemeDifficulty = {
        {0, 1000, 336}, {1000, 3000, 320}, {3000, 6000, 304}, {6000, 9000, 288},
        {9000, 12000, 280}, {12000, Integer.MAX_VALUE, 272}
    };

    /** Earth gaps: rows {start distance, end distance (exclusive), gap between elements}. */
    public static final int[][] mEarthThemeDifficulty = {
        {0, 1000, 328}, {1000, 3000, 312}, {3000, 6000, 296}, {6000, 9000, 280},
        {9000, Integer.MAX_VALUE, 272}
    };

    /** Water stage limits: 5 ascending distances; stage n runs up to entry n, stage 4 beyond. */
    public static final int[] mWaterLevelHeightStages = {1000, 2500, 4500, 7000, 10000};

    /** Air stage limits: 5 ascending distances; stage n runs up to entry n, stage 4 beyond. */
    public static final int[] mAirLevelHeightStages = {1000, 3000, 5500, 8000, 11000};

    /** Fire stage limits: 5 ascending distances; stage n runs up to entry n, stage 4 beyond. */
    public static final int[] mFireLevelHeightStages = {1000, 3000, 6000, 9000, 12000};

    /** Earth stage limits: 5 ascending distances; stage n runs up to entry n, stage 4 beyond. */
    public static final int[] mEarthLevelHeightStages = {1000, 3000, 6000, 9000, 12000};

    /** Water power-up table, int[][]; GameEngine keeps it in powerUpPatterns and never reads it. */
    public static final int[][] waterPowerUpsPattern = {};

    /** Air power-up table, int[][]; GameEngine keeps it in powerUpPatterns and never reads it. */
    public static final int[][] windPowerUpsPattern = {};

    /** Fire power-up table, int[][]; GameEngine keeps it in powerUpPatterns and never reads it. */
    public static final int[][] firePowerUpsPattern = {};

    /** Earth power-up table, int[][]; GameEngine keeps it in powerUpPatterns and never reads it. */
    public static final int[][] earthPowerUpsPattern = {};

    /**
     * Secret power-ups found in water, rows {id, distance}; ids 29 big bird, 31 magic staff,
     * 48 spiritual monk, 49 vortex, 50 dragon, 51 super monk. 48 and 49 also need 29, 31, 50
     * and 51 unlocked, so they sit in every mode, past the mode's own secret.
     */
    public static final int[][] transientPowerUpInWater = {{29, 3000}, {48, 6000}, {49, 8000}};

    /** Secret power-ups found in air, rows {id, distance} (ids as in the water table). */
    public static final int[][] transientPowerUpInAir = {{31, 3500}, {48, 6500}, {49, 8500}};

    /** Secret power-ups found in fire, rows {id, distance} (ids as in the water table). */
    public static final int[][] transientPowerUpInFIre = {{51, 4000}, {48, 7000}, {49, 9000}};

    /** Secret power-ups found in earth, rows {id, distance} (ids as in the water table). */
    public static final int[][] transientPowerUpInEarth = {{50, 4500}, {48, 7500}, {49, 9500}};

    /** Water wall sides, [stage 0-4][31]: 0 left wall, 1 right wall, one entry per element. */
    public static final int[][] ObstaclesPattern_Water = {
        {0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0},
        {1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 0, 0},
        {0, 1, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0},
        {1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0},
        {0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1}
    };

    /** Air wall sides, [stage 0-4][31]: 0 left wall, 1 right wall, one entry per element. */
    public static final int[][] ObstaclesPattern_Wind = {
        {1, 1, 0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1},
        {0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1},
        {1, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 0},
        {0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1},
        {1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0}
    };

    /** Fire wall sides, [stage 0-4][31]: 0 left wall, 1 right wall, one entry per element. */
    public static final int[][] ObstaclesPattern_Fire = {
        {0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0},
        {1, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0},
        {1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1},
        {0, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1},
        {0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1}
    };

    /** Earth wall sides, [stage 0-4][31]: 0 left wall, 1 right wall, one entry per element. */
    public static final int[][] ObstaclesPattern_Earth = {
        {1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1},
        {0, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1},
        {0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0},
        {1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0},
        {1, 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0}
    };

    /** Kind of each power-up earned with scrolls, in turn: 0 normal, 1 secret (once one is unlocked). */
    public static final int[] powerUpSequencePattern = {0, 0, 1, 0, 0, 1};

    /** Normal power-ups in turn: 1 running shoe, 2 shield, 3 converter, 4 arcane, 5 rush; length >= 3. */
    public static final int[] powerUpNormalSequencePattern = {2, 1, 5, 3, 2, 4, 1, 5, 3, 4};

    /**
     * Secret power-ups in turn: 0 big bird, 1 magic staff, 2 spiritual monk, 3 vortex, 4 dragon,
     * 5 super monk; each at least once, no entry equal to its index and entry [length - 2] equal
     * to entry [entry [length - 1]], so the search in GameEngine.generateTransientPowerUps always
     * ends inside the table.
     */
    public static final int[] powerUpTransientSequencePattern = {1, 3, 0, 5, 2, 4, 1, 0};

    /** Empty climb left after the first elements, a relic, a spider and a squirrel (twice), in pixels. */
    public static final int mGapOffsetHigh = 192;

    /** Empty climb left after a scroll attractor, in pixels. */
    public static final int mGapOffsetSuperLow = 96;

    /** Sideways jump speed, 8.8 fixed point per millisecond: 512 is 2 pixels a millisecond. */
    public static final int PLAYER_JUMP_SPEED = 512;

    /** Steps the chasing element gains per hit, indexed by object type 0-53 (0 for pick-ups). */
    public static final int[] mFireNegativeValues = {
        10, 10, 10, 10, 10, 10, 0, 0, 10, 10,       // 0-9
        10, 10, 10, 10, 0, 0, 10, 10, 10, 10,       // 10-19
        10, 10, 10, 10, 10, 10, 10, 10, 10, 0,      // 20-29
        0, 0, 10, 10, 10, 0, 10, 10, 0, 10,         // 30-39
        10, 0, 0, 0, 10, 10, 10, 10, 0, 0,          // 40-49
        0, 0, 0, 0                                  // 50-53
    };

    /** Fallback text box colours: outer line, band, inner line, fill (under dark text 0x490700). */
    public static final int[] SUB_MENU_BG_COLORS = {0x3C1917, 0xB85000, 0x3C1917, 0xD8B070};

    /** Water background colour, {0xRRGGBB}. */
    public static final int[] mWaterBGColors = {0x16405E};

    /** Air background colour, {0xRRGGBB}. */
    public static final int[] mAirBGColors = {0x3F5F7A};

    /** Fire background colour, {0xRRGGBB}. */
    public static final int[] mFireBGColors = {0x4E1E10};

    /** Earth background colour, {0xRRGGBB}. */
    public static final int[] mEarthBGColors = {0x3E2C17};
}
