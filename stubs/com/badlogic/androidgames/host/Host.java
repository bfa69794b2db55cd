// Stand-in for the device: starts the launcher activity under Robolectric with an 800 x 480 view,
// and plays the part of GLSurfaceView's render thread, which gets no surface here: it creates the
// surface, draws frames in real time on the GL stand-in, and sends touches to the view.
package com.badlogic.androidgames.host;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.androidgames.fish3.Assets;
import com.badlogic.androidgames.fish3.Settings;
import com.badlogic.androidgames.fish3.SharkGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class Host {
    public static final String QUALIFIERS = "w800dp-h480dp-land-mdpi";
    public final Map<String, Integer> glCalls = new HashMap<String, Integer>();
    public final GL10 gl = GLStandIn.create(glCalls);
    public final ActivityController<SharkGame> controller;
    public final SharkGame game;
    final View view;

    public Host() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(SharkGame.class).setup();
        game = controller.get();
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        view.layout(0, 0, 800, 480);
        surface();
    }

    /** What GLSurfaceView's thread does when it gets a new surface. */
    void surface() {
        game.onSurfaceCreated(gl, null);
        game.onSurfaceChanged(gl, 800, 480);
    }

    public void frame() {
        game.onDrawFrame(gl);
    }

    /** Draws frames for the given seconds, about 60 a second. */
    public void run(float seconds) throws InterruptedException {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            frame();
            Thread.sleep(16);
        }
    }

    /** A touch on the view (action DOWN, MOVE or UP) at view pixels, y down; then one frame. */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
        surface();
    }

    /** A new process: the activity is destroyed, the statics start over, the app's files stay. */
    public Host restart() {
        controller.pause().stop().destroy();
        Settings.soundEnabled = true;
        return new Host();
    }

    public String screen() {
        return game.getCurrentScreen().getClass().getSimpleName();
    }

    public static boolean musicPlaying() throws ReflectiveOperationException {
        Field player = Assets.music.getClass().getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return ((MediaPlayer) player.get(Assets.music)).isPlaying();
    }
}
