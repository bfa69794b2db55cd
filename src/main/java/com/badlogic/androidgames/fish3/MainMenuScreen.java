/*
 * Shows the main menu and turns taps into screen changes. Each update reads the touches buffered
 * since the last frame, keeps only touch-downs, maps each into the 800 x 480 camera space and
 * tests it against the Play and Settings rectangles. A hit plays the click sound and hands control
 * to a new game screen or settings screen. present clears the view and draws the background, the
 * logo and both buttons in one alpha-blended sprite batch from the items texture.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** The menu on an 800 x 480 camera: logo at the top, Play and Settings buttons below it. */
public class MainMenuScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;
    Rectangle playBounds;
    Rectangle settingsBounds;
    Vector2 touchPoint;

    public MainMenuScreen(Game game) {
        super(game);
        guiCam = new Camera2D(glGraphics, 800, 480);
        // Room for 10 sprites in one batch; present draws four.
        batcher = new SpriteBatcher(glGraphics, 10);
        // Matches the Play sprite drawn centred at (400, 160) at 160 x 64, whose lower-left corner
        // is (320, 128).
        playBounds = new Rectangle(320, 128, 160, 64);
        // Matches the Settings sprite centred at (400, 80), whose lower-left corner is (320, 48).
        settingsBounds = new Rectangle(320, 48, 160, 64);
        touchPoint = new Vector2();
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> events = game.getInput().getTouchEvents();
        int len = events.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = events.get(i);
            // Only the press counts, so a tap triggers once; drags and releases of the same finger
            // pass by.
            if (event.type != TouchEvent.TOUCH_DOWN)
                continue;
            // touchToWorld rewrites touchPoint in place: on a 1600 x 960 view a touch at pixel
            // (800, 640) becomes (400, 160), the centre of Play.
            guiCam.touchToWorld(touchPoint.set(event.x, event.y));
            if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(new GameScreen(game));
                // Returns at once so no further touches of this batch are handled by a screen that
                // has just been replaced.
                return;
            }
            if (OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                game.setScreen(new SettingsScreen(game));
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
        // Drawn first and centred on the camera, it covers the whole 800 x 480 area, so the later
        // sprites blend over it.
        batcher.drawSprite(400, 240, 800, 480, Assets.mainbackgroundRegion);
        // Centre y = 480 - 128 - 16 = 336, so the 256-unit-high logo spans 208 to 464 and leaves a
        // 16-unit gap at the top.
        batcher.drawSprite(400, 480 - 128 - 16, 512, 256, Assets.logoRegion);
        batcher.drawSprite(400, 160, 160, 64, Assets.playRegion);
        batcher.drawSprite(400, 80, 160, 64, Assets.settingsRegion);
        // endBatch issues the one draw call, so blending and texturing must stay enabled until it
        // returns.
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
