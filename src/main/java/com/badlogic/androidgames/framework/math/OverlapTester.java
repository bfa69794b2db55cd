package com.badlogic.androidgames.framework.math;

public class OverlapTester {
    /** Spheres that touch count as overlapping. */
    public static boolean overlapSpheres(Sphere s1, Sphere s2) {
        float dx = s1.center.x - s2.center.x;
        float dy = s1.center.y - s2.center.y;
        float dz = s1.center.z - s2.center.z;
        float radiusSum = s1.radius + s2.radius;
        return dx * dx + dy * dy + dz * dz <= radiusSum * radiusSum;
    }

    /** Points on the edges count as inside. */
    public static boolean pointInRectangle(Rectangle r, Vector2 p) {
        return r.x <= p.x && p.x <= r.x + r.width && r.y <= p.y && p.y <= r.y + r.height;
    }
}
