/*
 * Checks the edge cases of OverlapTester: spheres that touch overlap, and a rectangle holds its
 * edges but not points one unit outside.
 */
package com.badlogic.androidgames.framework.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OverlapTesterTest {
    @Test
    public void spheresOverlapUpToTheSumOfTheirRadii() {
        Sphere shark = new Sphere(0, 20, 0, 2);
        // The centers are 5 apart (3 by 4) and the radii sum to 5, so touching counts.
        assertTrue(OverlapTester.overlapSpheres(shark, new Sphere(3, 24, 0, 3)));
        assertTrue(OverlapTester.overlapSpheres(shark, new Sphere(0, 20, -5, 3)));
        // At 5.1 apart the spheres miss; at (4, 4) the distance is about 5.66.
        assertFalse(OverlapTester.overlapSpheres(shark, new Sphere(0, 20, -5.1f, 3)));
        assertFalse(OverlapTester.overlapSpheres(shark, new Sphere(4, 24, 0, 3)));
    }

    @Test
    public void rectangleHoldsThePointsFromItsLowerLeftCornerOverItsSize() {
        // Spans x 672 to 800 and y 416 to 480; both corners count, and one unit past any edge does
        // not.
        Rectangle pause = new Rectangle(672, 416, 128, 64);
        assertTrue(OverlapTester.pointInRectangle(pause, new Vector2().set(672, 416)));
        assertTrue(OverlapTester.pointInRectangle(pause, new Vector2().set(800, 480)));
        assertFalse(OverlapTester.pointInRectangle(pause, new Vector2().set(671, 450)));
        assertFalse(OverlapTester.pointInRectangle(pause, new Vector2().set(736, 415)));
        assertFalse(OverlapTester.pointInRectangle(pause, new Vector2().set(736, 481)));
        assertFalse(OverlapTester.pointInRectangle(pause, new Vector2().set(801, 450)));
    }
}
