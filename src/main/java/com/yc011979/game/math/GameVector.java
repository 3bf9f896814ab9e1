package com.yc011979.game.math;

/**
 *
 * @Description: create vector with x,y axis
 *
 */
public class GameVector {
    public float x;
    public float y;

    public GameVector(float _x, float _y) {
        x = _x;
        y = _y;
    }

    public GameVector set(float vx, float vy) {
        this.x = vx;
        this.y = vy;
        return this;
    }

    public GameVector add(float vx, float vy) {
        this.x += vx;
        this.y += vy;
        return this;
    }

    // Returns the squared distance to the other vector.
    public final float distanceSquared(GameVector other) {
        // Skipping the square root keeps this cheap; compare against squared radii, e.g. a
        // distance of 3 gives 9.
        final float dx = x - other.x;
        final float dy = y - other.y;
        return dx * dx + dy * dy;
    }

}
