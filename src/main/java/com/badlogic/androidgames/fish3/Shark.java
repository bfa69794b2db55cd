/*
 * Player sphere of radius 2 whose update picks an animation frame from its state and its time in
 * that state: looping frames while moving, frames from 10 up during the half-second dying phase,
 * then frame 16 once dead. It also keeps the collision sphere centred on the position that
 * GameScreen and World move.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.DynamicGameObject3D;

public class Shark extends DynamicGameObject3D {
	   static final int SHARK_MOVE = 2;
	   static final int SHARK_DIEING = 3;
	   static final int SHARK_DEAD = 4;
	   static float SHARK_VELOCITY = 9.f;
	   static final float SHARK_RADIUS = 2;
	   float stateTime = 0;
	   int state = SHARK_MOVE;
	   int frame =0;

	   public Shark (float x, float y, float z) {
	      super(x, y, z, SHARK_RADIUS);
	   
	   }
	   public void update (float deltaTime) {
		   if(state == SHARK_MOVE)
		   {
			   if(stateTime>1)
				   stateTime = 0;
			   // stateTime 0.35 gives frame 4.
			   frame = (int)(stateTime / 0.1)+1;
		   }
		   if(state == SHARK_DIEING)
		   {
			   if(stateTime>0.5)
			   {
				   stateTime = 0;
				   state = SHARK_DEAD;
			   }
			   frame = (int)(stateTime / 0.1)+1+9;
		   }
		   if(state == SHARK_DEAD)
		   {
			frame = 16;   
		   }
		   bounds.center.set(position);
	      stateTime += deltaTime;
	   }
	}
