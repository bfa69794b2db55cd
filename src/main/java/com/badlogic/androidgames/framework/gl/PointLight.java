/*
 * A white diffuse light at a point. The fourth component, 1, marks it as positional for GL. WHITE
 * is shared with DirectionalLight. enable switches on the given light and sends its colour and
 * position.
 */
package com.badlogic.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

/** A white light at a position (w = 1). */
public class PointLight {
    static final float[] WHITE = { 1, 1, 1, 1 };
    final float[] position = { 0, 0, 0, 1 };

    public void setPosition(float x, float y, float z) {
        position[0] = x;
        position[1] = y;
        position[2] = z;
    }

    public void enable(GL10 gl, int lightId) {
        gl.glEnable(lightId);
        gl.glLightfv(lightId, GL10.GL_DIFFUSE, WHITE, 0);
        gl.glLightfv(lightId, GL10.GL_POSITION, position, 0);
    }
}
