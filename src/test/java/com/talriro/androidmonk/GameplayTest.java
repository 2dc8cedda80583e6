package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A run as the player meets it (state 23: GameEngine, Monk, GameObjects, MovingObjects,
 * specialEffect): the tutorials, the jumps, power-ups, scrolls and dragon scrolls, the relic that
 * opens the next mode, game over with its result and best distance, and every mode running.
 * Statics outlive a test method (as in a phone process that stays alive), so each test first puts
 * back the progress of a fresh install.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameplayTest {

    /**
     * J7: the first run shows the jump tutorial, closed by a tap on its OK where it is drawn; the
     * first scroll in view shows the scroll tutorial, closed by FIRE (its OK key).
     */
    @Test
    public void tutorialsShowOnTheFirstRunAndCloseByTheirOk() throws Exception {
        freshInstall(false);
        Phone phone = startRun(0);
        GameEngine engine = Game.mGameEngine;
        assertTrue(engine.showJumpTutorial);
        phone.tap(240, 400);
        phone.waitMs(1000);
        assertTrue(engine.showJumpTutorial);
        tapOk(phone, engine, intField(engine, "yesPosX"), intField(engine, "yesposY"));
        assertTrue(waitFor(phone, 1000, () -> !engine.showJumpTutorial));

        assertTrue(waitFor(phone, 30000, () -> engine.showScrollsTutorial));
        phone.waitMs(1000);
        phone.key("fire");
        assertTrue(waitFor(phone, 1000, () -> !engine.showScrollsTutorial));
        assertTrue(Game.firstTimeScrollAppearing);
    }

    /**
     * J12: a tap, and FIRE, make the monk jump to the other wall; obstacles on the walls reach
     * into his lanes; the climb advances the distance; an alligator bites within its box.
     */
    @Test
    public void aTapOrFireJumpsToTheOtherWallPastTheObstaclesAndTheClimbAdvances() {
        freshInstall(true);
        Phone phone = startRun(0);
        phone.tap(240, 400);
        phone.waitMs(300);
        GameEngine engine = Game.mGameEngine;
        assertEquals(0, engine.mGameState);
        int half = engine.player.mPlayerAnimation[0].getWidth() / 2;
        boolean inLane = false;
        for (Object o : GameEngine.hurdleObjectVector) {
            GameObjects obstacle = (GameObjects) o;
            int left = obstacle.posX + obstacle.colX;
            inLane |= obstacle.objType != 7 && obstacle.objType != 14
                    && (left < Monk.initLeftPosX + half
                    || left + obstacle.width > Monk.initRightPosX - half);
        }
        assertTrue(inLane);
        int distance = GameEngine.distanceTravelled;
        assertTrue(Monk.playerIsOnLeft);

        phone.tap(240, 400);
        phone.waitMs(400);
        assertTrue(Monk.playerIsOnRight);
        assertEquals(Monk.initRightPosX, Monk.posX >> 8);

        // FIRE, held as a finger holds a key.
        phone.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        phone.waitMs(100);
        phone.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        phone.waitMs(400);
        assertTrue(Monk.playerIsOnLeft);
        assertEquals(Monk.initLeftPosX, Monk.posX >> 8);

        phone.waitMs(2000);
        assertTrue(GameEngine.distanceTravelled > distance + 20);

        engine.initMovingObjects(3);
        MovingObjects alligator = (MovingObjects) GameEngine.movingObjectVector.lastElement();
        CollisionBox box = alligator.obj1.getCollisionBox(0);
        SpriteObject monk = engine.player.mPlayerAnimation[0];
        alligator.posX = (Monk.posX >> 8) - monk.getWidth() / 2 - box.getX();
        alligator.posY = (Monk.posY >> 8) - engine.mCameraY - monk.getHeight() / 2 - box.getY()
                - box.getHeight() - 10;
        assertFalse(alligator.checkCollisionWithPlayer());
        alligator.posY += 20;
        assertTrue(alligator.checkCollisionWithPlayer());
    }

    /**
     * J13: a power-up reaching the monk starts, lasts its time and ends: the running shoe (3.5 s
     * at speed 400) and the spiritual monk (he stands, rises to a sixth of the screen, runs, sinks
     * back and is put back to climbing).
     */
    @Test
    public void powerUpsStartOnPickUpLastTheirTimeAndEnd() {
        freshInstall(true);
        Phone phone = startRun(0);
        phone.tap(240, 400);
        GameEngine engine = Game.mGameEngine;
        engine.initPowerUpRunningShoe(engine.mCameraY - 20);
        assertTrue(waitFor(phone, 3000, () -> GameEngine.mActiveRunningShoe));
        assertEquals(400, Monk.mPlayerSpeed);
        phone.waitMs(2500);
        assertTrue(GameEngine.mActiveRunningShoe);
        assertTrue(waitFor(phone, 2000, () -> !GameEngine.mActiveRunningShoe));
        assertEquals(0, Monk.mPlayerMoveState);
        assertEquals(120, Monk.mPlayerSpeed);

        engine.initSpiritualMonk(engine.mCameraY - 20);
        assertTrue(waitFor(phone, 3000, () -> GameEngine.mActiveSpiritual));
        assertEquals(2, Monk.mPlayerMoveState);
        assertTrue(GameEngine.dontDrawFire);
        assertTrue(waitFor(phone, 4000, () -> Monk.mPlayerSpeed == 400));
        assertTrue(GameEngine.dummyHeight < GameEngine.mViewPortHeight / 6);
        assertTrue(waitFor(phone, 12000, () -> !GameEngine.mActiveSpiritual));
        assertTrue(Monk.spiritualTimer == 0 && Monk.mPlayerSpeed == 120);
        phone.waitMs(1000);
        assertEquals(GameEngine.playerY, GameEngine.dummyHeight);
        assertEquals(0, Monk.mPlayerMoveState);
        assertFalse(GameEngine.mGameOver);
    }

    /**
     * J14: scrolls fill the bar and the sixth turns into a power-up; past 3000 in water a dragon
     * scroll unlocks the big bird, shown after the result and kept in Game.
     */
    @Test
    public void theSixthScrollBecomesAPowerUpAndADragonScrollUnlocksASecret() {
        freshInstall(true);
        Phone phone = startRun(0);
        phone.tap(240, 400);
        GameEngine engine = Game.mGameEngine;
        assertTrue(waitFor(phone, 10000, () -> count(14) > 0));
        GameObjects scroll = null;
        for (Object o : GameEngine.hurdleObjectVector) {
            if (((GameObjects) o).objType == 14) {
                scroll = (GameObjects) o;
            }
        }
        for (int i = 1; i <= 5; i++) {
            scroll.addScrolls();
            assertEquals(i, GameEngine.mNoOfScrollAcheived);
        }
        // The sixth takes every scroll of the run with it, side by side in the list too.
        for (int i = 0; i < 2; i++) {
            GameEngine.hurdleObjectVector.insertElementAt(new GameObjects(14, 14, scroll.obj,
                    scroll.obj2, scroll.colX, scroll.colY, scroll.width, scroll.height, engine, 0, 0), 0);
        }
        scroll.addScrolls();
        assertEquals(0, GameEngine.mNoOfScrollAcheived);
        assertEquals(0, count(14));
        assertTrue(waitFor(phone, 5000, () -> engine.playerHavingPowerUp()));

        // Secrets unlock only while no power-up is active.
        assertTrue(waitFor(phone, 16000, () -> !engine.playerHavingPowerUp()));
        scroll.addBonusDistance(3000);
        assertTrue(waitFor(phone, 8000, () -> GameEngine.BigBirdUnLocked));
        assertTrue(GameEngine.showDragonScrollUnlocked);
        assertTrue(waitFor(phone, 5000, () -> GameEngine.newPowerUnlocked));

        die(phone);
        assertTrue(GameEngine.showResultScreen);
        tapOk(phone, engine, Game.secretMenu.yesPosX, Game.secretMenu.yesposY);
        assertTrue(waitFor(phone, 1000, () -> !GameEngine.showResultScreen));
        assertTrue(GameEngine.showDragonScrollUnlocked);
        phone.waitMs(500);
        tapOk(phone, engine, Game.secretMenu.yesPosX, Game.secretMenu.yesposY);
        assertTrue(waitFor(phone, 1000, () -> GameEngine.showSecretMenu));
        phone.waitMs(500);
        tapOk(phone, engine, Game.secretMenu.yesPosX, Game.secretMenu.yesposY);
        assertTrue(waitFor(phone, 2000, () -> Game.mCurrentState == 36));
        assertTrue(Game.powerUpBirdUnLoked);
    }

    /**
     * J15: past 10000 in water the relic comes; the monk takes it and, when the run ends, the
     * relic screen opens air. Air and fire release theirs only past 11000 and 12000.
     */
    @Test
    public void theRelicPastTenThousandOpensTheNextMode() {
        freshInstall(true);
        Phone phone = startRun(0);
        phone.tap(240, 400);
        GameEngine engine = Game.mGameEngine;
        ((GameObjects) GameEngine.hurdleObjectVector.elementAt(0)).addBonusDistance(10000);
        assertTrue(waitFor(phone, 20000, () -> GameEngine.newModeUnlocked));
        assertTrue(GameEngine.drawModeUnlock);
        assertFalse(Game.windModeUnlocked);

        die(phone);
        assertTrue(GameEngine.showRelicScreen);
        assertTrue(Game.windModeUnlocked);
        tapOk(phone, engine, Game.secretMenu.yesPosX, Game.secretMenu.yesposY);
        assertTrue(waitFor(phone, 2000, () -> GameEngine.showResultScreen));
        assertFalse(GameEngine.showRelicScreen);

        for (int mode = 1; mode <= 2; mode++) {
            Game.mGameMode = mode;
            engine.relicReleasedAlready = false;
            int relics = count(53);
            GameEngine.distanceTravelled = 10000 + mode * 1000;
            engine.unLockModes();
            assertEquals(relics, count(53));
            GameEngine.distanceTravelled++;
            engine.unLockModes();
            assertEquals(relics + 1, count(53));
        }
        Game.mGameMode = 0;
    }

    /**
     * J18: the run ends in the result screen with the distance, a new best is kept as the mode's
     * best; OK asks to retry; a shorter second run shows the first one's best and keeps it.
     */
    @Test
    public void gameOverShowsTheResultAndKeepsTheBestDistance() {
        freshInstall(true);
        Phone phone = startRun(0);
        phone.tap(240, 400);
        GameEngine engine = Game.mGameEngine;
        phone.waitMs(3000);
        // The end light tints the climb as the monk falls; it does not paint over it.
        ((GameObjects) GameEngine.hurdleObjectVector.elementAt(0)).movePlayerToDeathState();
        phone.waitMs(300);
        Bitmap screen = phone.screen();
        for (int y = 70; y < 700; y += 10) {
            int pixel = screen.getPixel(240, y);
            assertTrue(pixel != 0xFFFF0000 && pixel != 0xFF000000);
        }
        die(phone);
        int best = GameEngine.distanceTravelled;
        assertTrue(GameEngine.showResultScreen);
        assertEquals(String.valueOf(best), engine.travelledDistancestr);
        assertTrue(engine.showNewHighScore);
        assertEquals(best, Game.lastWaterDistanceTravelled);
        assertTrue(Game.waterModePlayedAlready);
        tapOk(phone, engine, Game.secretMenu.yesPosX, Game.secretMenu.yesposY);
        assertTrue(waitFor(phone, 2000, () -> Game.mCurrentState == 36));

        // Yes: the retry starts a new run at once.
        phone.waitMs(1000);
        phone.tap(60, 497);
        assertTrue(waitFor(phone, 3000, () -> Game.mCurrentState == 23 && !GameEngine.mGameOver));
        die(phone);
        assertTrue(GameEngine.distanceTravelled < best);
        assertFalse(engine.showNewHighScore);
        assertEquals(String.valueOf(best), engine.bestDistancestr);
        assertEquals(best, Game.lastWaterDistanceTravelled);
    }

    /** J12 in air: a tornado that catches the climbing monk spins him and throws him across. */
    @Test
    public void aTornadoThrowsTheMonkToTheOtherWall() {
        freshInstall(true);
        Game.windModeUnlocked = true;
        Phone phone = startRun(1);
        phone.tap(240, 400);
        phone.waitMs(300);
        assertTrue(Monk.playerIsOnLeft);
        Game.mGameEngine.initMovingObjects(9);
        assertTrue(waitFor(phone, 5000, () -> Monk.mPlayerMoveState == 9));
        assertTrue(Monk.playerIsOnRight && !Monk.playerIsOnLeft);
        assertTrue((Monk.posX >> 8) > Monk.initLeftPosX);
        assertTrue(waitFor(phone, 5000, () -> Monk.mPlayerMoveState == 0));
        assertEquals(Monk.initRightPosX, Monk.posX >> 8);
    }

    /**
     * Secret power-ups once unlocked come in the turn of their sequence, and the one just given
     * is passed over: after the big bird the next is the spiritual monk.
     */
    @Test
    public void secretPowerUpsTakeTurnsWithoutRepeating() {
        freshInstall(true);
        Game.powerUpBirdUnLoked = true;
        Game.powerUpSpiritualMonkUnLocked = true;
        Phone phone = startRun(0);
        phone.tap(240, 400);
        GameEngine engine = Game.mGameEngine;
        int y = engine.mCameraY - 400;
        // entry 2 of the sequence is the big bird; the search from 6 wraps past its end
        engine.transientPowerUpIndex = 2;
        engine.generateTransientPowerUps(y, 2);
        assertEquals(29, ((GameObjects) GameEngine.hurdleObjectVector.lastElement()).type);
        engine.transientPowerUpIndex = 6;
        engine.generateTransientPowerUps(y, 6);
        assertEquals(48, ((GameObjects) GameEngine.hurdleObjectVector.lastElement()).type);
    }

    /**
     * Air, fire and earth (opened by their unlock flags, as relics or a purchase open them) load
     * and run; each run ends in the result and the No of the retry question leads to the main
     * menu through the trial's end screen.
     */
    @Test
    public void everyModeLoadsAndRuns() {
        freshInstall(true);
        Game.windModeUnlocked = true;
        Game.fireModeUnlocked = true;
        Game.earthModeUnlocked = true;
        Phone phone = StartTest.mainMenu();
        for (int mode = 1; mode <= 3; mode++) {
            enterRun(phone, mode);
            phone.tap(240, 400);
            GameEngine engine = Game.mGameEngine;
            int distance = GameEngine.distanceTravelled;
            for (int i = 0; i < 4 && !GameEngine.mGameOver; i++) {
                phone.waitMs(1000);
                phone.tap(240, 400);
            }
            assertTrue(GameEngine.distanceTravelled > distance);
            die(phone);
            assertTrue(GameEngine.showResultScreen);
            tapOk(phone, engine, Game.secretMenu.yesPosX, Game.secretMenu.yesposY);
            assertTrue(waitFor(phone, 2000, () -> Game.mCurrentState == 36));
            phone.waitMs(1000);
            phone.tap(420, 497);
            assertTrue(waitFor(phone, 3000, () -> Game.mCurrentState == 26));
            phone.tap(460, 790);
            assertTrue(waitFor(phone, 3000, () -> Game.mCurrentState == 0));
        }
    }

    /**
     * The progress of a fresh install (what the Game constructor finds without records), with the
     * two in-game tutorials already seen or not.
     */
    private static void freshInstall(boolean tutorialsSeen) {
        Game.firstTimeGamePlaying = tutorialsSeen;
        Game.firstTimeScrollAppearing = tutorialsSeen;
        Game.showIntro = false;
        Game.windModeUnlocked = false;
        Game.fireModeUnlocked = false;
        Game.earthModeUnlocked = false;
        Game.waterModePlayedAlready = false;
        Game.windModePlayedAlready = false;
        Game.fireModePlayedAlready = false;
        Game.earthModePlayedAlready = false;
        Game.lastWaterDistanceTravelled = 0;
        Game.lastAirDistanceTravelled = 0;
        Game.lastFireDistanceTravelled = 0;
        Game.lastEarthDistanceTravelled = 0;
        Game.powerUpBirdUnLoked = false;
        Game.powerUpMagicUnLoked = false;
        Game.powerUpSpiritualMonkUnLocked = false;
        Game.powerUpVortexUnLocked = false;
        Game.powerUpDragonUnLocked = false;
        Game.powerUpSuperMonkUnLocked = false;
    }

    /**
     * Boots to the main menu, taps Play, passes the intro screens if they show, picks the mode
     * (0 water to 3 earth) in the mode list and Continue on the trial screen; returns once the run
     * waits for its first tap.
     */
    private static Phone startRun(int mode) {
        Phone phone = StartTest.mainMenu();
        enterRun(phone, mode);
        return phone;
    }

    /** From the main menu to a run of the mode waiting for its first tap (see startRun). */
    private static void enterRun(Phone phone, int mode) {
        phone.tap(Game.mainMenuPlayX + 20, Game.mainMenuPlayY + 20);
        phone.waitMs(2000);
        while (Game.mCurrentState == 40 || Game.mCurrentState == 41) {
            phone.key("fire");
            phone.waitMs(2000);
        }
        assertEquals(11, Game.mCurrentState);
        // The list starts with no item selected: the first "down" selects water.
        for (int i = 0; i <= mode; i++) {
            phone.key("down");
        }
        phone.key("fire");
        phone.waitMs(2000);
        assertEquals(25, Game.mCurrentState);
        phone.tap(460, 790);
        assertTrue(waitFor(phone, 10000,
                () -> Game.mCurrentState == 23 && Game.mGameEngine.mGameState == 3));
        assertEquals(mode, Game.mGameMode);
    }

    /**
     * Ends the run as a deadly obstacle does on contact (GameObjects.movePlayerToDeathState) and
     * lets the monk fall off the screen until the relic or result screen is up.
     */
    private static void die(Phone phone) {
        if (!GameEngine.mGameOver) {
            ((GameObjects) GameEngine.hurdleObjectVector.elementAt(0)).movePlayerToDeathState();
        }
        assertTrue(waitFor(phone, 5000,
                () -> GameEngine.showRelicScreen || GameEngine.showResultScreen));
        phone.waitMs(1000);
    }

    /** Taps the lower right corner of the OK icon drawn at x, y. */
    private static void tapOk(Phone phone, GameEngine engine, int x, int y) {
        phone.tap(x + engine.okIcon[0].getWidth() - 6, y + engine.okIcon[0].getHeight() - 6);
    }

    /** The objects of the run of the given type (14 scroll, 53 relic). */
    private static int count(int type) {
        int count = 0;
        for (Object o : GameEngine.hurdleObjectVector) {
            count += ((GameObjects) o).type == type ? 1 : 0;
        }
        return count;
    }

    private static int intField(Object object, String name) throws ReflectiveOperationException {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(object);
    }

    /** Lets frames pass until the condition holds or ms have passed; returns the condition. */
    private static boolean waitFor(Phone phone, int ms, BooleanSupplier condition) {
        for (int waited = 0; waited < ms && !condition.getAsBoolean(); waited += 100) {
            phone.waitMs(100);
        }
        return condition.getAsBoolean();
    }
}
