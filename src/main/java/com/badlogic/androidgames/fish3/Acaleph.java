/*
 * Steps an object's animation. Once stateTime passes 0.4, update sets it back to 0. It then sets
 * frame to stateTime / 0.1, so 0.25 gives 2 and the range is 0 to 3. Finally it keeps bounds
 * centered on position.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.GameObject3D;

public class Acaleph extends GameObject3D {
    static final float ACALEPH_RADIUS = 3.0f;
    static final float ACALEPH_VELOCITY = 3.0f;
    int frame = 0;
    float stateTime = 0;

    public Acaleph(float x, float y, float z) {
        super(x, y, z, ACALEPH_RADIUS);
    }

    public void update(float deltaTime) {
        if (stateTime > 0.4)
            stateTime = 0;
        frame = (int) (stateTime / 0.1);
        bounds.center.set(position);
        stateTime += deltaTime;
    }
}
