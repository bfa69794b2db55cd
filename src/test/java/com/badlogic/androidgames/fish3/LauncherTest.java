/*
 * Checks the launcher under Host: start shows the main menu with music playing and every
 * creature's textures and models listed in the order of their numbered fields, one frame makes a
 * single glDrawElements call, and tapping Play opens GameScreen.
 */
package com.badlogic.androidgames.fish3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.androidgames.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.QUALIFIERS)
public class LauncherTest {
    Host host;

    @Before
    public void start() {
        // Reset because the static flag outlives other tests in the same JVM.
        Settings.soundEnabled = true;
        host = new Host();
    }

    @Test
    public void startLoadsEverythingAndShowsTheMainMenu() throws Exception {
        assertEquals("MainMenuScreen", host.screen());
        assertTrue(Host.musicPlaying());
        assertInFileOrder(Assets.sharkTextures, "sharkTexture", 17);
        assertInFileOrder(Assets.sharks, "sharkModel", 17);
        assertInFileOrder(Assets.ampTextures, "ampTexture", 13);
        assertInFileOrder(Assets.amps, "ampModel", 13);
        assertInFileOrder(Assets.turtleTextures, "turtleTexture", 7);
        assertInFileOrder(Assets.turtles, "turtleModel", 7);
        assertInFileOrder(Assets.acalephTextures, "acalephTexture", 4);
        assertInFileOrder(Assets.acalephs, "acalephModel", 4);
        host.frame();
        assertEquals(1, (int) host.glCalls.get("glDrawElements"));
    }

    /**
     * Compares each list entry by identity with the public static field named by the prefix and
     * its one-based index, so sharkTexture1 must sit at index 0 and sharkTexture17 at index 16.
     */
    private static void assertInFileOrder(List<?> list, String field, int count) throws Exception {
        assertEquals(count, list.size());
        for (int i = 0; i < count; i++)
            assertSame(field + (i + 1), Assets.class.getField(field + (i + 1)).get(null), list.get(i));
    }

    @Test
    public void playOpensTheGame() {
        host.tap(400, 320);
        assertEquals("GameScreen", host.screen());
    }
}
