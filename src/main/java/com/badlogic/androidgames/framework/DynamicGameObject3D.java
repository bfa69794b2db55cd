/*
 * A 3D game object built exactly like GameObject3D, adding no members.
 */
package com.badlogic.androidgames.framework;

public class DynamicGameObject3D extends GameObject3D {
    public DynamicGameObject3D(float x, float y, float z, float radius) {
        super(x, y, z, radius);
    }
}
