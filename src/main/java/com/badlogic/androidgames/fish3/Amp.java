/*
 * Steps an object's animation on a 0.9 cycle. Once stateTime passes 0.9, update sets it back to 0.
 * It then sets frame to stateTime / 0.075 plus 1, so 0.3 gives 5 and the range is 1 to 12. Finally
 * it centers bounds on position.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.GameObject3D;

public class Amp extends GameObject3D {
    static final float AMP_RADIUS = 3.0f;
    static final float AMP_VELOCITY = 4.0f;
    int frame = 0;
    float stateTime = 0;

    public Amp(float x, float y, float z) {
        super(x, y, z, AMP_RADIUS);
    }

    public void update(float deltaTime) {
        if (stateTime > 0.9)
            stateTime = 0;
        frame = (int) (stateTime / 0.075) + 1;
        bounds.center.set(position);
        stateTime += deltaTime;
    }
}
