/*
 * Loads a one-triangle OBJ and maps touches through Camera2D, using a game started by Host for
 * assets and GL.
 */
package com.badlogic.androidgames.framework.gl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.androidgames.framework.impl.GLGame;
import com.badlogic.androidgames.framework.math.Vector2;
import com.badlogic.androidgames.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.QUALIFIERS)
public class GlTest {
    final GLGame game = new Host().game;

    @Test
    public void objFacesBecomePositionUvAndNormalPerCorner() {
        // Three corners of eight floats each: position xyz, texture uv and normal xyz, so the
        // first corner is (0,0,0), (0,1), (0,0,1).
        Vertices3 model = ObjLoader.load(game, "mine.obj");
        assertEquals(3, model.getNumVertices());
        float[] data = new float[24];
        // The buffer is rewound before the bulk read, which starts at the current position.
        model.vertices.position(0);
        model.vertices.get(data);
        assertArrayEquals(new float[] {
                0, 0, 0, 0, 1, 0, 0, 1,
                1, 0, 0, 1, 1, 0, 0, 1,
                0, 1, 0, 0, 0, 0, 0, 1 }, data, 0);
    }

    @Test
    public void touchToWorldMapsViewPixelsToTheGuiSpaceWithYUp() {
        // The 800 x 480 GUI space covers the 800 x 480 view one to one, so x stays and y becomes
        // 480 - y: (736, 400) gives (736, 80).
        Camera2D camera = new Camera2D(game.getGLGraphics(), 800, 480);
        Vector2 point = new Vector2().set(0, 0);
        camera.touchToWorld(point);
        assertEquals(0, point.x, 0.001f);
        assertEquals(480, point.y, 0.001f);
        camera.touchToWorld(point.set(736, 400));
        assertEquals(736, point.x, 0.001f);
        assertEquals(80, point.y, 0.001f);
    }
}
