/*
 * A mutable two-dimensional float vector used for touch geometry. The instance methods set and add
 * change the object and return it for chaining. The static helpers subtract, getDistance,
 * getNormalized and getSignedAngleBetween build new vectors and leave their arguments unchanged.
 */
package com.solraria.tushar.photo_editer.drawing.touch_manager;

public class Vector2D {
    private float x;
    private float y;

    public Vector2D() {
    }

    public Vector2D(Vector2D other) {
        this.x = other.x;
        this.y = other.y;
    }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getLength() {
        return (float) Math.sqrt(this.x * this.x + this.y * this.y);
    }

    public Vector2D set(Vector2D other) {
        this.x = other.getX();
        this.y = other.getY();
        return this;
    }

    public Vector2D set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2D add(Vector2D other) {
        this.x += other.getX();
        this.y += other.getY();
        return this;
    }

    public static Vector2D subtract(Vector2D a, Vector2D b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }

    public static float getDistance(Vector2D a, Vector2D b) {
        Vector2D d = subtract(a, b);
        return d.getLength();
    }

    /**
     * Returns b's angle minus a's in radians; for example, a (1, 0) and b (0, 1) give π/2. The
     * result is not wrapped, so it can fall anywhere in (-2π, 2π). A zero-length vector normalizes
     * to (0, 0), whose atan2 angle is 0.
     */
    public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
        a = getNormalized(a);
        b = getNormalized(b);
        double angleA = Math.atan2(a.y, a.x);
        double angleB = Math.atan2(b.y, b.x);
        return (float)(angleB - angleA);
    }

    public static Vector2D getNormalized(Vector2D v) {
        float length = v.getLength();
        return length == 0 ? new Vector2D() : new Vector2D(v.x / length, v.y / length);
    }

    @Override
    public String toString() {
        // Prints four decimals and uses the default locale's decimal separator.
        return String.format("(%.4f, %.4f)", this.x, this.y);
    }
}
