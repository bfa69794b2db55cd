/*
 * A mutable 3D vector; both set methods return this for chaining, and set(Vector3) copies the
 * other's components instead of sharing it.
 */
package com.badlogic.androidgames.framework.math;

public class Vector3 {
    public float x, y, z;

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3 set(Vector3 other) {
        return set(other.x, other.y, other.z);
    }
}
