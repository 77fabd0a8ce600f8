/*
 * Holds the settings of one drawn stroke: a Path and its Paint, two String tags for eraser use and
 * shape, a mask Bitmap and a Matrix. Each has a plain getter and setter pair. The class has no
 * logic of its own, so whatever uses it decides what the strings mean.
 */
package com.solraria.tushar.photo_editer.drawing.touch_manager;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class ColoredPath_test {

    private Path path;
    private Paint paint;
    private String Eraser_Apply;
    private String Shape;
    private Bitmap bitmap_mask;
    private Matrix matrix;

    /**
     * Stores all six references as passed, with no copying or null checks, so later changes the
     * caller makes to the Path, Paint, Bitmap or Matrix show through the getters.
     */
    public ColoredPath_test(Path path, Paint paint, String Eraser_Apply, String Shape, Bitmap bitmap_mask,Matrix matrix) {
        this.path = path;
        this.paint = paint;
        this.Eraser_Apply = Eraser_Apply;
        this.Shape = Shape;
        this.bitmap_mask = bitmap_mask;
        this.matrix = matrix;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public String getEraser_Apply() {
        return Eraser_Apply;
    }

    public void setEraser_Apply(String eraser_Apply) {
        Eraser_Apply = eraser_Apply;
    }

    public String getShape() {
        return Shape;
    }

    public void setShape(String shape) {
        Shape = shape;
    }

    public Bitmap getBitmap_mask() {
        return bitmap_mask;
    }

    public void setBitmap_mask(Bitmap bitmap_mask) {
        this.bitmap_mask = bitmap_mask;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
