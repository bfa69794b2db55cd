/*
 * Shows the sound toggle and a Back button and applies taps to the shared settings. update scans
 * the touch-downs in camera units. A hit on the sound icon flips Settings.soundEnabled, plays or
 * pauses the music to match, writes the choice to storage and plays the click sound. A hit on Back
 * switches to a new main menu. present chooses the icon from the flag on every frame, so the
 * picture follows the setting without state of its own.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** The sound icon in the middle turns the sound on and off; Back, bottom-left, returns. */
public class SettingsScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;
    Rectangle soundBounds;
    Rectangle backBounds;
    Vector2 touchPoint;

    public SettingsScreen(Game game) {
        super(game);
        guiCam = new Camera2D(glGraphics, 800, 480);
        batcher = new SpriteBatcher(glGraphics, 10);
        // Matches the icon drawn centred at (400, 240) at 128 x 128: its lower-left corner is (400
        // - 64, 240 - 64) = (336, 176).
        soundBounds = new Rectangle(336, 176, 128, 128);
        // Matches the Back sprite centred at (64, 32), so the rectangle starts at the camera's
        // origin.
        backBounds = new Rectangle(0, 0, 128, 64);
        touchPoint = new Vector2();
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> events = game.getInput().getTouchEvents();
        int len = events.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = events.get(i);
            if (event.type != TouchEvent.TOUCH_DOWN)
                continue;
            guiCam.touchToWorld(touchPoint.set(event.x, event.y));
            if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
                // Each touch-down on the icon flips the flag once, so two taps in the same batch
                // of events leave it where it was.
                Settings.soundEnabled = !Settings.soundEnabled;
                if (Settings.soundEnabled)
                    Assets.music.play();
                else
                    Assets.music.pause();
                // Saved on every toggle so the file holds the latest choice. The cast works
                // because GLGame is an Activity, the Android Context that Settings.save takes.
                Settings.save((GLGame) game);
                Assets.playSound(Assets.clickSound);
            }
            if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(new MainMenuScreen(game));
                // Stops here so the remaining touches are not handled by the replaced screen.
                return;
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(Assets.items);
        batcher.drawSprite(400, 240, 800, 480, Assets.mainbackgroundRegion);
        // The region follows the current flag, so a toggle in update shows in this same frame.
        batcher.drawSprite(400, 240, 128, 128,
                Settings.soundEnabled ? Assets.soundEnabledRegion : Assets.soundRegion);
        batcher.drawSprite(64, 32, 128, 64, Assets.backRegion);
        batcher.endBatch();
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
