/*
 * Connects the Android activity lifecycle and the GLSurfaceView render thread to the current
 * Screen. onCreate builds the view, graphics, audio and input. Each onSurfaceCreated stores the
 * new GL handle, creates the start screen on first use, resumes the screen and restarts timing.
 * onDrawFrame, onPause and setScreen lock this object, so a pause from the UI thread cannot
 * interleave with a frame on the render thread.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity that shows one GLSurfaceView and renders the current screen on it: each frame runs
 * the screen's update and present with the seconds since the last frame. The screen is paused when
 * the activity pauses, and frames wait until the next surface is created.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
    GLSurfaceView glView;
    GLGraphics glGraphics;
    Audio audio;
    Input input;
    Screen screen;
    boolean running = false;
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);
        glGraphics = new GLGraphics(glView);
        audio = new AndroidAudio(this);
        input = new AndroidInput(glView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the render thread run again; the new surface then reaches onSurfaceCreated, which
        // sets running.
        glView.onResume();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Each surface brings its own GL handle, so it is stored every time.
        glGraphics.gl = gl;
        synchronized (this) {
            // The screen survives surface loss, so only the first surface creates the start
            // screen.
            if (screen == null)
                screen = getStartScreen();
            screen.resume();
            running = true;
            // Resetting the clock keeps the first frame's deltaTime from including the time spent
            // paused.
            startTime = System.nanoTime();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            // Frames before a surface exists, or after onPause, do nothing.
            if (!running)
                return;
            long now = System.nanoTime();
            // Nanoseconds to seconds: 16,666,667 ns between frames gives about 0.0167.
            float deltaTime = (now - startTime) / 1000000000.0f;
            startTime = now;
            screen.update(deltaTime);
            screen.present(deltaTime);
        }
    }

    @Override
    protected void onPause() {
        synchronized (this) {
            if (screen != null) {
                screen.pause();
                // Disposed only when the activity is ending, not on a pause it can resume from.
                if (isFinishing())
                    screen.dispose();
            }
            running = false;
        }
        // The view is paused after running is cleared, so any frame still in progress ends without
        // updating.
        glView.onPause();
        super.onPause();
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    public Audio getAudio() {
        return audio;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public synchronized void setScreen(Screen screen) {
        // Called from a screen's update inside onDrawFrame on the same thread, so the lock is
        // re-entered. Because onDrawFrame reads the field again, present in that same frame
        // already runs on the new screen.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public synchronized Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getStartScreen();
}
