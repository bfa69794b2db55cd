/*
 * Holds the shark and four kinds of objects and advances them once per update: the shark animates,
 * each list is updated, moved and checked against the shark, then the shark advances toward
 * negative z. New objects appear 200 units ahead on a timer that shortens as play goes on. Eating
 * raises fish and letting food pass raises miss; hitting a mine or falling more than 10 misses
 * behind starts the shark dying, after which only its animation runs.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.math.OverlapTester;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    public interface WorldListener {
        public void shot();
        public void explosion(); 
    }
    static final float WORLD_MAX_X = 10000; 
    static final float WORLD_MAX_Y = 10000; 
    static final float WORLD_MIN_X = -10000;
    static final float WORLD_MIN_Y = -10000;
    static final float WORLD_MAX_Z = 10000;
    static final float WORLD_MIN_Z = -10000;
    /**
     * Seconds between spawns; starts at 5 and shrinks every 30 seconds of play.
     */
    float genTime = 5.0f;
    int fish;
    /**
     * Time since the last spawn; runningTime is the time since genTime last shrank.
     */
    float stateTime =0;
    int miss =0;
    float runningTime =0;
    WorldListener listener;
    List<Mine> mines = new ArrayList<Mine>();
    List<Acaleph> acalephs = new ArrayList<Acaleph>();
    List<Amp> amps = new ArrayList<Amp>();
    List<Turtle> turtles = new ArrayList<Turtle>();
    Random random;
    Shark shark;
    
    public World () {
    	random = new Random();
       shark = new Shark(0, 20, 0);
    }
    public void update (float deltaTime) {
       shark.update(deltaTime);
       if(shark.state == Shark.SHARK_DIEING||shark.state==Shark.SHARK_DEAD)
    	   return;
       checkMineCollisions(deltaTime);
       checkAmpCollisions(deltaTime);
       checkTurtleCollisions(deltaTime);
       checkAcalephCollisions(deltaTime);
       
       // shift the shark and all objects back before the z range runs out
       if(shark.position.z<WORLD_MIN_Z-(WORLD_MIN_Z/20))
       {
    	   shark.position.z += WORLD_MAX_Z*0.9f;
    	   	int len = mines.size();
 		   for (int i = 0; i < len; i++) {
 			   Mine mine = mines.get(i);
 			   mine.position.z += WORLD_MAX_Z*0.9f;
		   
	   }
 		  len = amps.size();
		   for (int i = 0; i < len; i++) {
			   Amp amp = amps.get(i);
			   amp.position.z += WORLD_MAX_Z*0.9f;
		   
	   }
 		  len = turtles.size();
		   for (int i = 0; i < len; i++) {
			   Turtle turtle = turtles.get(i);
			   turtle.position.z += WORLD_MAX_Z*0.9f;
		   
	   }
 		  len = acalephs.size();
		   for (int i = 0; i < len; i++) {
			   Acaleph acaleph = acalephs.get(i);
			   acaleph.position.z += WORLD_MAX_Z*0.9f;
		   
	   }

       }
       // With SHARK_VELOCITY at 9 the shark covers 27 units per second.
       shark.position.z -= deltaTime * Shark.SHARK_VELOCITY * 3;
       if(stateTime > genTime){
    	   float r = random.nextFloat();
    	   // One draw picks the type: below 0.1 a mine (10%), then amp, turtle and acaleph at 30%
    	   // each; x lands in -20..19 and y in 8..31.
    	   if(r<0.1f)
    	   {
    		   mines.add(new Mine(random.nextInt(40)-20, random.nextInt(24)-12+ 20, shark.position.z-200));
    	   }
    	   else if(r<0.4f)
    	   {
    		   amps.add(new Amp(random.nextInt(40)-20, random.nextInt(24)-12+ 20, shark.position.z-200));
    	   }
    	   else if(r<0.7f)
    	   {
			   turtles.add(new Turtle(random.nextInt(40)-20, random.nextInt(24)-12+ 20, shark.position.z-200));
    	   }
    	   else
    	   {
			   acalephs.add(new Acaleph(random.nextInt(40)-20, random.nextInt(24)-12+ 20, shark.position.z-200));
    	   }
		   stateTime = 0;
       }
       // For example, 11 misses with no fish ends the run; miss is then reset to 0.
       if((miss-fish)>10)
       {
    	   Assets.playSound(Assets.explodeSound);
    	   shark.state = Shark.SHARK_DIEING;
    	   shark.stateTime = 0;
    	   miss = 0;
       }
       stateTime += deltaTime;
       
       // Both steps can run in one call: from 5, successive 30-second periods take genTime to 3.9,
       // 2.8, 1.7 and 0.6; after that it drops only by 0.1 each period while above 0.1.
       if(runningTime>30)
       {
    	   if(genTime>1)
    	   {
    		   genTime -= 1.f;
    		   runningTime = 0;
    	   }
    	   if(genTime>0.1f)
    	   {
    		   genTime -= 0.1f;
    		   runningTime =0;
    	   }
       }
       runningTime += deltaTime;
    }
    public void checkMineCollisions (float deltaTime) {
       int len = mines.size();
       // Removing an item shifts the rest left, so len and i are both lowered to visit the next
       // item at the same index.
       for (int i = 0; i < len; i++) {
    	   Mine mine = mines.get(i);
    	   mine.update(deltaTime);
    	   if (OverlapTester.overlapSpheres(shark.bounds, mine.bounds)) {
    		   Assets.playSound(Assets.explodeSound);
    		   shark.state = Shark.SHARK_DIEING;
    		   shark.stateTime = 0;
    		   mines.remove(mine);
    		   len = len -1;
    		   i = i-1;
    	   }
    	   // A mine more than 20 units behind the shark is out of view and is dropped.
    	   else if(mine.position.z>shark.position.z+20){
    		   mines.remove(mine);
    		   len = len -1;
    		   i = i-1;
    	   }
    	}
     }
    /**
     * Moves each acaleph toward negative z at its own speed; overlap with the shark eats it for a
     * fish, and one more than 20 units behind the shark counts a miss and is dropped. Amps and
     * turtles follow the same steps with their own sounds and speeds.
     */
    public void checkAcalephCollisions (float deltaTime) {
        int len = acalephs.size();
        for (int i = 0; i < len; i++) {
     	   Acaleph acaleph = acalephs.get(i);
     	   acaleph.update(deltaTime);
     	   acaleph.position.z -= deltaTime*Acaleph.ACALEPH_VELOCITY;
     	   if (OverlapTester.overlapSpheres(shark.bounds, acaleph.bounds)) {
    		   Assets.playSound(Assets.eat01Sound);
     		   acalephs.remove(acaleph);
     		   fish++;
     		   len = len -1;
     		   i = i-1;
     	   }
     	   if(acaleph.position.z>shark.position.z+20){
     		   Assets.playSound(Assets.missSound);
     		   miss++;
     		   acalephs.remove(acaleph);
     		   len = len -1;
    		   i = i-1;
     	   }
     	   
     	}
      }
    
    public void checkAmpCollisions (float deltaTime) {
        int len = amps.size();
        for (int i = 0; i < len; i++) {
     	   Amp amp = amps.get(i);
     	   amp.update(deltaTime);
     	   amp.position.z -= deltaTime*Amp.AMP_VELOCITY;
     	   if (OverlapTester.overlapSpheres(shark.bounds, amp.bounds)) {
    		   Assets.playSound(Assets.eat03Sound);
     		   amps.remove(amp);
     		   fish++;
     		   len = len -1;
     		   i = i-1;
     	   }
  	   if(amp.position.z>shark.position.z+20){
     		   Assets.playSound(Assets.missSound);
     		   miss++;
     		   amps.remove(amp);
     		   len = len -1;
    		   i = i-1;
     	   }
     	}
      }
    public void checkTurtleCollisions (float deltaTime) {
        int len = turtles.size();
        for (int i = 0; i < len; i++) {
     	   Turtle turtle = turtles.get(i);
     	   turtle.update(deltaTime);
     	   turtle.position.z -= deltaTime*Turtle.TURTLE_VELOCITY;
     	   if (OverlapTester.overlapSpheres(shark.bounds, turtle.bounds)) {
    		   Assets.playSound(Assets.eat02Sound);
     		   turtles.remove(turtle);
     		   fish++;
     		   len = len-1;
     		   i = i-1;
     	   }
    	   if(turtle.position.z>shark.position.z+20){
     		   Assets.playSound(Assets.missSound);
     		   miss++;
     		   turtles.remove(turtle);
     		   len = len -1;
    		   i = i-1;
     	   }
     	}
      }

}
