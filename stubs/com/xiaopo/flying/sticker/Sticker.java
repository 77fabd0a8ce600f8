// Small replacement for the sticker library com.xiaopo.flying.sticker, written for this app.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    final Matrix matrix = new Matrix();
    Drawable drawable;

    int width() {
        // Never below 1; the library gives the intrinsic width as it is.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    int height() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, width(), height());
        drawable.draw(canvas);
        drawContent(canvas);
        canvas.restore();
    }

    void drawContent(Canvas canvas) {
    }

    /** View-space x, y of left-top, right-top, right-bottom, left-bottom. */
    float[] corners() {
        float[] p = {0, 0, width(), 0, width(), height(), 0, height()};
        matrix.mapPoints(p);
        return p;
    }

    boolean contains(float x, float y) {
        Matrix inv = new Matrix();
        float[] p = {x, y};
        if (!matrix.invert(inv)) {
            return false;
        }
        inv.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= width() && p[1] <= height();
    }
}
