package com.solraria.tushar.photo_editer.drawing.touch_manager;

import android.view.MotionEvent;

/**
 * Follows up to maxNumberOfPointers pointers by pointer id, keeping each pressed pointer's point
 * now and at the update before; a released pointer has no point.
 */
public class TouchManager {

    /**
     * Pointer ids index the arrays directly. Ids at or above this value are ignored.
     */
    private final int maxNumberOfPointers;
    private final Vector2D[] points;
    private final Vector2D[] previousPoints;

    public TouchManager(final int maxNumberOfPointers) {
        this.maxNumberOfPointers = maxNumberOfPointers;
        points = new Vector2D[maxNumberOfPointers];
        previousPoints = new Vector2D[maxNumberOfPointers];
    }

    /**
     * Counts the pressed pointers among ids 0 to maxNumberOfPointers - 1.
     */
    public int getPressCount() {
        int count = 0;
        for (Vector2D point : points) {
            if (point != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * From pointer a's current point to pointer b's.
     */
    public Vector2D getVector(int indexA, int indexB) {
        // Both ids must be pressed; a released id has a null point here.
        return Vector2D.subtract(points[indexB], points[indexA]);
    }

    /**
     * From pointer a's point to pointer b's, as they were at the update before.
     */
    public Vector2D getPreviousVector(int indexA, int indexB) {
        // Both ids must be pressed; a released id has a null point here.
        return Vector2D.subtract(previousPoints[indexB], previousPoints[indexA]);
    }

    public void update(MotionEvent event) {
        int action = event.getActionMasked();
        // Only the lifted pointer is cleared, and the method returns so that pointer is not
        // recorded again from this event. ACTION_UP lifts the last pointer.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            int id = event.getPointerId(event.getActionIndex());
            if (id < maxNumberOfPointers) {
                points[id] = null;
                previousPoints[id] = null;
            }
            return;
        }
        // Every pointer in the event is refreshed, so each previous point is from this pointer's
        // last update.
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            if (id < maxNumberOfPointers) {
                Vector2D point = new Vector2D(event.getX(i), event.getY(i));
                // A pointer just pressed has no earlier point, so its previous point is this one.
                previousPoints[id] = points[id] == null ? point : points[id];
                points[id] = point;
            }
        }
    }
}
