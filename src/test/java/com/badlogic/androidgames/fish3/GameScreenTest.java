/*
 * Starts a game through Host with sound on, taps Play to reach GameScreen, and keeps its world and
 * shark for the tests. Each test then drives touches, single frames and activity pauses through
 * Host, and checks the screen's state, the world's lists, recorded sounds or counted GL calls.
 */
package com.badlogic.androidgames.fish3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.androidgames.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Each job of a running game, played from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.QUALIFIERS)
public class GameScreenTest {
    Host host;
    GameScreen screen;
    World world;
    Shark shark;

    @Before
    public void play() {
        // The flag is static and outlives earlier tests in the same JVM, so it is set again before
        // every start.
        Settings.soundEnabled = true;
        host = new Host();
        // The spot of the Play button on the main menu, as LauncherTest checks.
        host.tap(400, 320);
        screen = (GameScreen) host.game.getCurrentScreen();
        world = screen.world;
        shark = world.shark;
    }

    @Test
    public void dragSteersTheSharkTowardsTheFingerWhileItSwimsForward() {
        host.touch(MotionEvent.ACTION_DOWN, 400, 240);
        float z = shark.position.z;
        // (200, 100) is x -10, y 28 on the world plane
        host.touch(MotionEvent.ACTION_MOVE, 200, 100);
        // The target lies 10 left of x 0 and 8 above y 20, so the leftward step must be larger
        // than the upward one.
        assertTrue(shark.position.x < 0);
        assertTrue(shark.position.y > 20);
        assertTrue(-shark.position.x > shark.position.y - 20);
        // Swimming forward lowers z.
        assertTrue(shark.position.z < z);
    }

    @Test
    public void touchedObjectsAreEatenAndThoseLeftBehindMissed() {
        List<Float> eaten = new ArrayList<Float>(), missed = new ArrayList<Float>();
        // Each sound is replaced by a recorder of the float it is played with.
        Assets.eat01Sound = eaten::add;
        Assets.missSound = missed::add;
        // Placed on the shark, the acaleph is eaten this frame; the turtle, 25 behind the shark on
        // z, counts as missed.
        world.acalephs.add(new Acaleph(shark.position.x, shark.position.y, shark.position.z));
        world.turtles.add(new Turtle(0, 20, shark.position.z + 25));
        host.frame();
        assertEquals("1 fish 1 miss ", screen.gameString);
        assertEquals(1, eaten.size());
        assertEquals(1, missed.size());
        assertTrue(world.acalephs.isEmpty() && world.turtles.isEmpty());
    }

    @Test
    public void aMineKillsTheSharkAndATouchOnGameOverReturnsToTheMenu() {
        world.mines.add(new Mine(shark.position.x, shark.position.y, shark.position.z));
        host.frame();
        assertEquals(Shark.SHARK_DIEING, shark.state);
        // Moves the dying clock on so that a single frame ends the game.
        shark.stateTime = 0.6f;
        host.frame();
        assertEquals(GameScreen.GAME_OVER, screen.state);
        host.tap(400, 240);
        assertEquals("MainMenuScreen", host.screen());
    }

    @Test
    public void pauseResumeQuitAndTheActivityPause() throws Exception {
        // View (736, 32) flips over the 480 height to GUI (736, 448), the pause button's corner.
        host.tap(736, 32);
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        float z = shark.position.z;
        // A paused frame must leave the shark where it was.
        host.frame();
        assertEquals(z, shark.position.z, 0);
        host.tap(400, 160);
        assertEquals(GameScreen.GAME_RUNNING, screen.state);

        host.pause();
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        assertFalse(Host.musicPlaying());
        // Cleared so that only the textures reloaded on resume are counted.
        host.glCalls.clear();
        host.resume();
        // items, background, mine, mine02, background01 and the 41 textures of the creature lists
        assertEquals(5 + 41, (int) host.glCalls.get("glGenTextures"));
        assertTrue(Host.musicPlaying());
        // After the activity resumes, a frame still leaves the game paused.
        host.frame();
        assertEquals(GameScreen.GAME_PAUSED, screen.state);

        host.tap(400, 240);
        assertEquals("MainMenuScreen", host.screen());
    }

    @Test
    public void eachFrameDrawsTheBackgroundEveryCreatureAndTheOverlay() {
        // a second start in the same process must draw with its own GL
        host.controller.pause().stop().destroy();
        // Builds a fresh Host and game once the first activity is destroyed.
        play();
        float z = shark.position.z - 100;
        world.mines.add(new Mine(-10, 20, z));
        world.amps.add(new Amp(0, 20, z));
        world.turtles.add(new Turtle(10, 20, z));
        world.acalephs.add(new Acaleph(20, 20, z));
        host.glCalls.clear();
        host.frame();
        // 5 x 202 background tiles, the two models of the mine, one of each other creature
        assertEquals(1010 + 2 + 3 + 1, (int) host.glCalls.get("glDrawArrays"));
        // the sea and the HUD's sprites
        assertEquals(2, (int) host.glCalls.get("glDrawElements"));
    }
}
