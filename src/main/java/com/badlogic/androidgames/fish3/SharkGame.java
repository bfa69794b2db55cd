/*
 * Starts the game on the main menu and ties asset loading to the GL surface's life.
 * super.onSurfaceCreated runs first, storing the GL handle and resuming the screen. The first
 * surface then loads the settings and the assets, and each later surface reloads them. onPause
 * also pauses the music, whose null check covers a pause before any surface has loaded it.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** The launcher activity. */
public class SharkGame extends GLGame {
    boolean firstTimeCreate = true;

    @Override
    public Screen getStartScreen() {
        return new MainMenuScreen(this);
    }

    /** The first surface loads everything; each later one has lost its textures and reloads them. */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        if (firstTimeCreate) {
            Settings.load(this);
            Assets.load(this);
            firstTimeCreate = false;
        } else {
            Assets.reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Assets.music != null)
            Assets.music.pause();
    }
}
