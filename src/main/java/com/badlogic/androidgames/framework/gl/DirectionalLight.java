package com.badlogic.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

/** A white light shining along a direction; GL takes the opposite vector with w = 0. */
public class DirectionalLight {
    final float[] direction = { 0, 0, 1, 0 };

    public void setDirection(float x, float y, float z) {
        direction[0] = -x;
        direction[1] = -y;
        direction[2] = -z;
    }

    public void enable(GL10 gl, int lightId) {
        gl.glEnable(lightId);
        gl.glLightfv(lightId, GL10.GL_DIFFUSE, PointLight.WHITE, 0);
        gl.glLightfv(lightId, GL10.GL_POSITION, direction, 0);
    }
}
