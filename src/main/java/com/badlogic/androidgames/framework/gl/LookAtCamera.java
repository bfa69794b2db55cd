/*
 * Builds a perspective projection and a view from position toward lookAt, with y as the up axis.
 * getPosition and getLookAt return the live vectors, so callers move the camera by changing those
 * vectors in place before calling setMatrices. Each call rebuilds both matrices from the identity.
 */
package com.badlogic.androidgames.framework.gl;

import android.opengl.GLU;

import com.badlogic.androidgames.framework.math.Vector3;

import javax.microedition.khronos.opengles.GL10;

/** A perspective camera at a position, looking at a point, with y up. */
public class LookAtCamera {
    final Vector3 position = new Vector3(0, 0, 0);
    final Vector3 lookAt = new Vector3(0, 0, -1);
    final float fieldOfView;
    final float aspectRatio;
    final float near;
    final float far;

    public LookAtCamera(float fieldOfView, float aspectRatio, float near, float far) {
        this.fieldOfView = fieldOfView;
        this.aspectRatio = aspectRatio;
        this.near = near;
        this.far = far;
    }

    public Vector3 getPosition() {
        return position;
    }

    public Vector3 getLookAt() {
        return lookAt;
    }

    public void setMatrices(GL10 gl) {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, fieldOfView, aspectRatio, near, far);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        // GL is left in modelview mode, so transforms that follow are applied on top of this view.
        GLU.gluLookAt(gl, position.x, position.y, position.z, lookAt.x, lookAt.y, lookAt.z, 0, 1, 0);
    }
}
