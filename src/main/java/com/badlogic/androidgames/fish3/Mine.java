/*
 * Static hazard sphere of radius 3; update only keeps its collision sphere centred on its
 * position, which World shifts along z.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.GameObject3D;

public class Mine extends GameObject3D {
	   static final float MINE_RADIUS = 3;
	   static final float MINE_VELOCITY = 0;
	   int frame =0;

	   public Mine (float x, float y, float z) {
	      super(x, y, z, MINE_RADIUS );
	   }
	   public void update (float deltaTime) {
	      bounds.center.set(position);
	   }
	}
