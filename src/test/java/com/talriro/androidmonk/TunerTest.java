package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Checks the Tuner tables against what GameEngine, GameObjects and the menus index and spawn.
 * Plain JUnit: Tuner only holds constants.
 */
public class TunerTest {

    /** Element codes whose sprites each mode's loaders fill (GameEngine.load steps 1-5). */
    private static final int[][] LOADED_CODES = {
        {0, 1, 8, 9, 14, 16, 18, 19, 20, 23, 28, 32, 36, 39, 40},
        {0, 1, 8, 9, 10, 14, 16, 17, 18, 19, 20, 21, 22, 23, 32, 39, 40, 47},
        {0, 1, 2, 5, 8, 9, 10, 11, 12, 14, 16, 33, 40},
        {0, 1, 8, 9, 10, 14, 16, 17, 18, 19, 20, 40}
    };
    private static final int[][][][] PATTERNS = {Tuner.waterElementsPattern,
        Tuner.airElementsPattern, Tuner.fireElementsPattern, Tuner.earthElementsPattern};
    private static final int[][][] SIDES = {Tuner.ObstaclesPattern_Water,
        Tuner.ObstaclesPattern_Wind, Tuner.ObstaclesPattern_Fire, Tuner.ObstaclesPattern_Earth};
    private static final int[][][] GAPS = {Tuner.mWaterThemeDifficulty,
        Tuner.mAirThemeDifficulty, Tuner.mFireThemeDifficulty, Tuner.mEarthThemeDifficulty};
    private static final int[][] STAGES = {Tuner.mWaterLevelHeightStages,
        Tuner.mAirLevelHeightStages, Tuner.mFireLevelHeightStages, Tuner.mEarthLevelHeightStages};
    private static final int[][][] SECRETS = {Tuner.transientPowerUpInWater,
        Tuner.transientPowerUpInAir, Tuner.transientPowerUpInFIre, Tuner.transientPowerUpInEarth};
    /** Relic distances of GameEngine.unLockModes; earth has none, its stages end at 12000. */
    private static final int[] REACHABLE = {10000, 11000, 12000, 12000};

    @Test
    public void patternsSpawnOnlyWhatTheirModeLoads() {
        for (int mode = 0; mode < 4; mode++) {
            assertTrue(PATTERNS[mode].length >= 5);
            for (int[][] stage : PATTERNS[mode]) {
                assertTrue(stage.length > 0);
                for (int[] pattern : stage) {
                    for (int slot = 0; slot < 3; slot++) {
                        int code = pattern[slot];
                        if (code == -1) {
                            break;
                        }
                        assertTrue("mode " + mode + " code " + code,
                                Arrays.binarySearch(LOADED_CODES[mode], code) >= 0);
                    }
                }
            }
        }
    }

    @Test
    public void stageTablesHaveTheLengthsTheirReadersIndex() {
        for (int mode = 0; mode < 4; mode++) {
            assertEquals(5, SIDES[mode].length);
            for (int[] sides : SIDES[mode]) {
                assertTrue(sides.length >= 31);
                for (int side : sides) {
                    assertTrue(side == 0 || side == 1);
                }
            }
            assertTrue(STAGES[mode].length >= 5);
            for (int i = 1; i < STAGES[mode].length; i++) {
                assertTrue(STAGES[mode][i] > STAGES[mode][i - 1]);
            }
            // Every distance from 0 up falls in exactly one row, and its gap is positive.
            int from = 0;
            for (int[] row : GAPS[mode]) {
                assertEquals(from, row[0]);
                assertTrue(row[1] > row[0] && row[2] > 0);
                from = row[1];
            }
            assertEquals(Integer.MAX_VALUE, from);
            for (int[] secret : SECRETS[mode]) {
                assertTrue(Arrays.asList(29, 31, 48, 49, 50, 51).contains(secret[0]));
                assertTrue(secret[1] > 0 && secret[1] < REACHABLE[mode]);
            }
        }
        assertTrue(Tuner.mFireNegativeValues.length >= 54);
        assertEquals(4, Tuner.SUB_MENU_BG_COLORS.length);
        assertTrue(Tuner.mWaterBGColors.length > 0 && Tuner.mAirBGColors.length > 0
                && Tuner.mFireBGColors.length > 0 && Tuner.mEarthBGColors.length > 0);
    }

    @Test
    public void powerUpSequencesKeepTheSearchesInBounds() {
        int[] normal = Tuner.powerUpNormalSequencePattern;
        assertTrue(normal.length >= 3 && Tuner.powerUpSequencePattern.length > 0);
        for (int kind : normal) {
            assertTrue(kind >= 1 && kind <= 5);
        }
        // generateTransientPowerUps compares entries with the last found index: an entry equal to
        // its index can be skipped forever, and a match at the last index steps past the end.
        int[] secret = Tuner.powerUpTransientSequencePattern;
        int last = secret.length - 1;
        assertTrue(secret.length >= 3);
        boolean[] seen = new boolean[6];
        for (int i = 0; i < secret.length; i++) {
            assertTrue(secret[i] >= 0 && secret[i] <= 5);
            assertNotEquals(i, secret[i]);
            seen[secret[i]] = true;
        }
        // Every kind must be there, or the search can loop forever.
        assertEquals("[true, true, true, true, true, true]", Arrays.toString(seen));
        assertEquals(secret[secret[last]], secret[last - 1]);
    }
}
