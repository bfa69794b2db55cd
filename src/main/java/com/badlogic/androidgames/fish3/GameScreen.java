/*
 * Runs one play session as a small state machine: each update reads touches for the current state
 * (running, paused or over), and while running it steers the shark by drag and advances the World.
 * Fish and miss counts are copied from the World into a status string that every present call
 * draws over the world, together with that state's buttons. Button hit areas and their sprites
 * share the same 800x480 camera space, so the two must change together.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.FPSCounter;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {
	static final int GAME_RUNNING = 0;
	static final int GAME_PAUSED = 1;
	static final int GAME_OVER = 2;
	static final int GAME_FINISH = 3;
	/**
	 * Eaten and missed counts mirrored from the World after each running update; they feed
	 * gameString.
	 */
	int fish = 0;
	int miss = 0;

	int state;
	/**
	 * Fixed 800x480 view used both to draw the overlay and to map touches into the same space.
	 */
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	World world;
	WorldRenderer renderer;
	Rectangle pauseBounds;
	Rectangle resumeBounds;
	Rectangle quitBounds;
	/**
	 * Status text drawn at the top left in every state; it is rebuilt only while running, so pause
	 * and game over show the last counts.
	 */
	String gameString;
	FPSCounter fpsCounter;
	Random random;

	public GameScreen(Game game) {
		super(game);
		state = GAME_RUNNING;
		guiCam = new Camera2D(glGraphics, 800, 480);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 100);
		world = new World();
		renderer = new WorldRenderer(glGraphics);
		// Top-right 128x64 area, the spot where presentRunning draws the pause sprite centred at
		// (736, 448).
		pauseBounds = new Rectangle(800 - 128, 480 - 64, 128, 64);
		// Resume and quit areas cover the 160x64 buttons that presentPaused draws centred at (400,
		// 320) and (400, 240).
		resumeBounds = new Rectangle(320, 480 - 192, 160, 64);
		quitBounds = new Rectangle(320, 480 - 272, 160, 64);
		gameString = fish + " fish " + miss + " miss ";

		fpsCounter = new FPSCounter();
		random = new Random();
	}
	@Override
	public void update(float deltaTime) {
		switch (state) {
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver(deltaTime);
			break;
		}
		// Checked after the state handler, so a shark that finished dying during this frame's
		// world update moves the screen to game over.
		if(world.shark.state == Shark.SHARK_DEAD)
		{
			state = GAME_OVER;
		}
	}

	private void updatePaused() {
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			// Only presses count; the resume and quit areas don't overlap, so one press matches at
			// most one of them.
			if (event.type != TouchEvent.TOUCH_DOWN)
				continue;

			guiCam.touchToWorld(touchPoint.set(event.x, event.y));
			if (OverlapTester.pointInRectangle(resumeBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				state = GAME_RUNNING;
			}

			if (OverlapTester.pointInRectangle(quitBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}

	private void updateRunning(float deltaTime) {
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			// A press only tests the pause button; steering comes from drags.
			if (event.type == TouchEvent.TOUCH_DOWN) {
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));

				if (OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					state = GAME_PAUSED;
				}
			}
			if(event.type == TouchEvent.TOUCH_DRAGGED)
			{
				guiCam.touchToWorld(touchPoint.set(event.x, event.y));
				
				// map the drag point onto the 40 x 24 world plane (integer steps)
				float relx = event.x / (glGraphics.getWidth() / 40) - 20;
				// This simplifies to 33 - y/(height/24): on a 480-pixel-high screen a drag at
				// y=240 gives 33-12 = 21, the top edge 33 and the bottom 9. Likewise x=400 on an
				// 800-pixel width gives 400/20-20 = 0.
				float rely = 44 - (event.y / (glGraphics.getHeight() / 24) - 12 + 20) - 3;
				
				// move the shark towards the drag point at constant speed
				double dist = Math.sqrt(Math.pow(relx-world.shark.position.x, 2)+Math.pow(rely-world.shark.position.y, 2));
				// Each axis moves by its share of the direction times SHARK_VELOCITY*deltaTime; a
				// target 3 right and 4 up is 5 away, so x gains 0.6*9*deltaTime. The distance is
				// measured again after x moves, and the dist>0 guards avoid dividing by zero on
				// the target.
				if (dist > 0)
					world.shark.position.x += (relx-world.shark.position.x)/dist*deltaTime*Shark.SHARK_VELOCITY;
				dist = Math.sqrt(Math.pow(relx-world.shark.position.x, 2)+Math.pow(rely-world.shark.position.y, 2));
				if (dist > 0)
					world.shark.position.y += (rely-world.shark.position.y)/dist*deltaTime*Shark.SHARK_VELOCITY;
			}

		}
		world.update(deltaTime);
		fish = world.fish;
		miss = world.miss;
		gameString = fish + " fish " + miss + " miss ";
	}

	/**
	 * The world keeps running so the shark's dying frames play out; any press then returns to the
	 * main menu.
	 */
	private void updateGameOver(float deltaTime) {
		world.update(deltaTime);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = events.get(i);
			if (event.type != TouchEvent.TOUCH_DOWN)
				continue;

			Assets.playSound(Assets.clickSound);
			game.setScreen(new MainMenuScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		// Background, world and overlay are drawn in that order, so each later layer covers the
		// earlier one; blending and texturing are switched off again before the world renderer
		// runs.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(Assets.background);
			batcher.drawSprite(800 / 2, 480 / 2, 800, 480, Assets.gamebackgroundRegion);
		batcher.endBatch();
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
		
		renderer.render(world, deltaTime);

		switch (state) {
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		}

		fpsCounter.logFrame();
	}

	private void presentPaused() {
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		
		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher, gameString, 10, 480 - 20);
			batcher.drawSprite(800 / 2, 480 / 2 + 80, 160, 64, Assets.resumeRegion);
			batcher.drawSprite(800 / 2, 480 / 2, 160, 64,
					Assets.quitRegion);
			batcher.endBatch();

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	private void presentRunning() {
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.items);
			batcher.drawSprite(800 - 64, 480 - 32, 128, 64, Assets.pauseRegion);
			Assets.font.drawText(batcher, gameString, 10, 480 - 20);
			
			batcher.endBatch();

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	private void presentGameOver() {
		GL10 gl = glGraphics.getGL();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		batcher.beginBatch(Assets.items);
		batcher.drawSprite(800 / 2, 480 / 2, 160, 128, Assets.gameOverRegion);
		Assets.font.drawText(batcher, gameString, 10, 480 - 20);
		batcher.endBatch();

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		// A platform pause drops into the pause menu, so returning shows resume and quit rather
		// than resuming play at once.
		state = GAME_PAUSED;
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
