/*
 * Food sphere of radius 4 whose update cycles animation frames 0 to 7 (stateTime 0.35 gives frame
 * 3) and keeps its bounds centred on its position.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.GameObject3D;

public class Turtle extends GameObject3D {
	   static final float TURTLE_RADIUS = 4;
	   static final float TURTLE_VELOCITY = 6;
	   float stateTime = 0;
	   int frame =0;

	   public Turtle (float x, float y, float z) {
	      super(x, y, z, TURTLE_RADIUS );
	   }
	   public void update (float deltaTime) {
		   if(stateTime>0.7)
			   stateTime = 0;
		   frame = (int)(stateTime / 0.1);
		   bounds.center.set(position);
	      stateTime += deltaTime;
	   }
	}
