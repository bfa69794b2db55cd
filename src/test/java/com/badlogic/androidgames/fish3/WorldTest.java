/*
 * Runs World and the creatures directly, with no Robolectric or Host: each test builds a World,
 * places creatures, calls update with chosen deltas and checks counts, shark state, positions,
 * spawn timing and animation frames.
 */
package com.badlogic.androidgames.fish3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.androidgames.framework.GameObject3D;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules under the game's jobs, with sound off so that no sound need be loaded. */
public class WorldTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh world and shark.
     */
    World world = new World();
    Shark shark = world.shark;

    @Before
    public void soundOff() {
        Settings.soundEnabled = false;
    }

    @Test
    public void neighboursEatenInOnePassAreAllRemovedAndAMineKills() {
        // Four creatures crowd the shark at z 0 and one lies 100 away; all four near ones must go
        // in the same update.
        world.acalephs.add(new Acaleph(0, 20, 0));
        world.acalephs.add(new Acaleph(1, 20, 0));
        world.acalephs.add(new Acaleph(0, 20, -100));
        world.amps.add(new Amp(0, 21, 0));
        world.amps.add(new Amp(0, 19, 0));
        world.update(0.01f);
        assertEquals(4, world.fish);
        assertEquals(1, world.acalephs.size());
        assertTrue(world.amps.isEmpty());
        // Eating leaves the shark moving.
        assertEquals(Shark.SHARK_MOVE, shark.state);

        // A mine 4 ahead collides on the next update and is removed.
        world.mines.add(new Mine(0, 20, shark.position.z - 4));
        world.update(0.01f);
        assertEquals(Shark.SHARK_DIEING, shark.state);
        assertTrue(world.mines.isEmpty());
        float z = shark.position.z;
        // A dying shark holds its z even over a whole second.
        world.update(1);
        assertEquals(z, shark.position.z, 0);
    }

    @Test
    public void moreThanTenMissesBeyondTheFishKill() {
        // Misses minus fish: 12 - 2 = 10 is not more than ten, 13 - 2 = 11 is, and the kill clears
        // the misses.
        world.fish = 2;
        world.miss = 12;
        world.update(0.01f);
        assertEquals(Shark.SHARK_MOVE, shark.state);
        world.miss = 13;
        world.update(0.01f);
        assertEquals(Shark.SHARK_DIEING, shark.state);
        assertEquals(0, world.miss);
    }

    @Test
    public void everythingShiftsBackTogetherBeforeZRunsOut() {
        // Near -9600 everything moves back by 9000 together, so -9600, -9700 and -9800 become
        // -600, -700 and -800 and the gaps stay 100.
        shark.position.z = -9600;
        Mine mine = new Mine(0, 0, -9700);
        Amp amp = new Amp(0, 0, -9800);
        world.mines.add(mine);
        world.amps.add(amp);
        world.update(0);
        assertEquals(-600, shark.position.z, 0);
        assertEquals(-700, mine.position.z, 0);
        assertEquals(-800, amp.position.z, 0);
    }

    @Test
    public void spawnsAheadAndTheIntervalShrinksEveryThirtySeconds() {
        // Just past the spawn interval, one creature appears 200 ahead of the shark and the spawn
        // clock restarts.
        world.stateTime = 5.01f;
        world.update(0);
        List<GameObject3D> spawned = new ArrayList<GameObject3D>(world.mines);
        spawned.addAll(world.amps);
        spawned.addAll(world.turtles);
        spawned.addAll(world.acalephs);
        assertEquals(1, spawned.size());
        assertEquals(shark.position.z - 200, spawned.get(0).position.z, 0);
        assertEquals(0, world.stateTime, 0);

        world.runningTime = 30.01f;
        world.update(0);
        // Each 30 seconds of running takes 0.1 off the interval, as 1 becomes 0.9, but 0.1 is the
        // floor.
        assertEquals(3.9f, world.genTime, 0.0001f);
        world.genTime = 1;
        world.runningTime = 30.01f;
        world.update(0);
        assertEquals(0.9f, world.genTime, 0.0001f);
        world.genTime = 0.1f;
        world.runningTime = 30.01f;
        world.update(0);
        assertEquals(0.1f, world.genTime, 0);
    }

    @Test
    public void animationFramesStayInsideTheirModelLists() {
        Acaleph acaleph = new Acaleph(0, 0, 0);
        Amp amp = new Amp(0, 0, 0);
        Turtle turtle = new Turtle(0, 0, 0);
        for (int i = 0; i < 3000; i++) {
            acaleph.update(0.001f);
            amp.update(0.001f);
            turtle.update(0.001f);
            shark.update(0.001f);
            assertTrue(acaleph.frame >= 0 && acaleph.frame < 4);
            assertTrue(amp.frame >= 0 && amp.frame < 13);
            assertTrue(turtle.frame >= 0 && turtle.frame < 7);
            assertTrue(shark.frame >= 0 && shark.frame < 17);
            if (i == 1500)
                shark.state = Shark.SHARK_DIEING;
        }
        // The dying animation stops on the last index instead of wrapping.
        assertEquals(16, shark.frame);
    }
}
