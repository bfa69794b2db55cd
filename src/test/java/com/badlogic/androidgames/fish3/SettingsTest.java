/*
 * Drives the settings screen under Host and checks that turning sound off pauses the music,
 * silences clicks and is read back after a restart. Also loads settings with no file and with an
 * unreadable one, expecting sound to stay on.
 */
package com.badlogic.androidgames.fish3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.androidgames.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.QUALIFIERS)
public class SettingsTest {
    @Before
    public void soundOn() {
        Settings.soundEnabled = true;
    }

    @Test
    public void soundOffPausesTheMusicSilencesSoundsAndOutlivesARestart() throws Exception {
        Host host = new Host();
        // Opens the settings screen from the main menu.
        host.tap(400, 400);
        assertEquals("SettingsScreen", host.screen());
        // A tap away from the sound toggle leaves the flag unchanged.
        host.tap(700, 100);
        assertTrue(Settings.soundEnabled);
        host.tap(400, 240);
        assertFalse(Settings.soundEnabled);
        assertFalse(Host.musicPlaying());
        // The back spot in the lower-left corner returns to the menu.
        host.tap(60, 450);
        assertEquals("MainMenuScreen", host.screen());

        // The restart sets the flag back to true, so a false here can only come from the saved
        // file.
        host = host.restart();
        assertFalse(Settings.soundEnabled);
        assertFalse(Host.musicPlaying());
        List<Float> played = new ArrayList<Float>();
        // Records each click; with sound off the menu tap plays none, and only the tap that turns
        // sound on plays one.
        Assets.clickSound = played::add;
        host.tap(400, 400);
        assertTrue(played.isEmpty());
        host.tap(400, 240);
        assertTrue(Host.musicPlaying());
        assertEquals(1, played.size());
    }

    @Test
    public void aMissingOrUnreadableFileLeavesTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.load(context);
        assertTrue(Settings.soundEnabled);
        // A directory with the settings file's name cannot be read as a file, so load must keep
        // the default.
        new File(context.getFilesDir(), Settings.FILE).mkdirs();
        Settings.load(context);
        assertTrue(Settings.soundEnabled);
    }
}
