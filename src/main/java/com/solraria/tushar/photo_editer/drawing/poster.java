/*
 * An image view that shows one bitmap, fitted to the screen, and lets the user move it with one
 * finger and zoom and turn it with two. onTouchEvent feeds each event to TouchManager and updates
 * the shared fields dx, dy, scale and angle. onDraw clamps dx and dy, then rebuilds the matrix
 * from those fields on every frame. Nothing is drawn until setGallary has run. That call also sets
 * the drag bounds w and h and, the first time only, centres the image.
 */
package com.solraria.tushar.photo_editer.drawing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.solraria.tushar.photo_editer.drawing.touch_manager.TouchManager;
import com.solraria.tushar.photo_editer.drawing.touch_manager.Vector2D;

public class poster extends AppCompatImageView {

    private Matrix sampal_Matrix = new Matrix();
    /**
     * Zoom factor from pinch gestures, multiplied on each move and kept between 0.1 and 5 by
     * onTouchEvent.
     */
    private float scale = 1f;
    /**
     * Upper bounds for dx and dy in onDraw; they stay 200 until dest_Bitmapscale replaces them
     * with the usable screen width and height.
     */
    private int w = 200;
    private int h = 200;
    private TouchManager touchManager = new TouchManager(2);
    /**
     * matrix is rebuilt from scratch in each onDraw, so savedMatrix holds only the copy taken at
     * ACTION_DOWN.
     */
    private Matrix matrix = new Matrix(), savedMatrix = new Matrix();
    Bitmap Gallary;
    private boolean dragging = false;
    /**
     * Rotation in radians, built up from two-finger turns and converted to degrees only when
     * drawing.
     */
    private float angle = 0.0f;
    private float tx = 0.0f;
    private float ty = 0.0f;
    /**
     * Where the bitmap's centre sits on the view; drags write it, onDraw clamps it, and the first
     * fit sets it to the middle of the scaled bitmap.
     */
    private float dx, dy;
    /**
     * Holds the touch point minus the offset at ACTION_DOWN, so a drag moves the image by the
     * finger's travel instead of snapping it to the finger.
     */
    private PointF start = new PointF();
    private int maxWidth, maxHeight, status_bar_height,margin;
    /**
     * Lets only the first dest_Bitmapscale call reset the centre, so a replacement bitmap keeps
     * the user's position.
     */
    private boolean first = true;


    public poster(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public poster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public poster(Context context) {
        super(context);
    }

    public Bitmap getGallary() {
        return Gallary;
    }

    /**
     * Stores the screen-fitted copy, so getGallary returns that copy and not the bitmap passed in.
     */
    public void setGallary(Bitmap gallary) {
        Gallary = dest_Bitmapscale(getContext(), gallary);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        try {

            touchManager.update(ev);

            if (touchManager.getPressCount() == 1) {

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        dragging = true;
                        tx = dx;
                        ty = dy;
                        // With dx at 300 and a touch at x 500, start.x becomes 200; a move to 550
                        // then gives dx 350.
                        start.set(ev.getX() - tx, ev.getY() - ty);
                        break;

                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (dragging) {
                            matrix.set(savedMatrix);
                            dx = ev.getX() - start.x;
                            dy = ev.getY() - start.y;
                        }
                        break;

                    default:
                        // Other one-pointer actions, such as a pointer going up, return false
                        // without a redraw.
                        return false;
                }
                invalidate();

            } else {

                if (touchManager.getPressCount() == 2) {

                    // With dragging off, a finger left on the screen after a pinch moves nothing
                    // until a fresh ACTION_DOWN.
                    dragging = false;

                    Vector2D v = touchManager.getVector(0, 1);
                    Vector2D pv = touchManager.getPreviousVector(0, 1);

                    float d = v.getLength();
                    float pd = pv.getLength();

                    // The zoom is multiplied by the new finger spacing over the old one: spreading
                    // from 100 to 150 px gives a factor of 1.5. A zero previous spacing is skipped
                    // so there is no division by zero.
                    if (pd != 0f) {
                        scale *= (d / pd);

                        if (scale > 5.0f) {
                            scale = 5.0f;
                        } else if (scale < 0.1) {
                            scale = 0.1f;
                        }
                    }

                    // getSignedAngleBetween(v, pv) returns pv's angle minus v's, so subtracting it
                    // adds the turn the fingers made since the last event.
                    angle -= Vector2D.getSignedAngleBetween(v, pv);
                }
                this.invalidate();

            }
        } catch (Throwable e) {

        }
        // Every event is reported as consumed, including one whose handling threw, because the
        // catch drops the error.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The clamp writes back to dx and dy, keeping the bitmap's centre within 0..w and 0..h, so
        // the touch state stays clamped as well.
        if (dx > w) {
            dx = w;
        } else if (dx < 0) {
            dx = 0f;
        }

        if (dy > h) {
            dy = h;
        } else if (dy < 0) {
            dy = 0f;
        }

        if (Gallary != null) {
            matrix.reset();
            // The bitmap's centre is moved to the origin first, so rotation and scale pivot about
            // that centre before the last translate places it at (dx, dy).
            matrix.postTranslate(-Gallary.getWidth() / 2f, -Gallary.getHeight() / 2f);
            matrix.postRotate(getDegreesFromRadians(angle));
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx, dy);
            canvas.drawBitmap(Gallary, matrix, null);
        }

    }


    // Scales the bitmap to fit the screen, minus the status bar and a 120dp margin
    public Bitmap dest_Bitmapscale(Context act, Bitmap bitmap) {

        // Reset on each call, so a missing status bar dimension counts as zero height.
        status_bar_height = 0;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            status_bar_height = this.getResources().getDimensionPixelSize(resourceId);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, this.getResources().getDisplayMetrics());
        // The context must be an Activity; any other type makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) act;
        maxWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The usable height is the display height less the 120 dp margin and the status bar.
        maxHeight = (activity.getWindowManager().getDefaultDisplay().getHeight()-(margin+status_bar_height));

        // The fit area also becomes the drag bound that onDraw uses.
        w=maxWidth;
        h=maxHeight;
        Bitmap bm;

        float scaleX = 0;
        float scaleY = 0;

        sampal_Matrix.postScale(scaleX, scaleY, maxWidth, maxHeight);

        int destwidth, destheight;

        if (width > height) {
            // Landscape: fits to the screen width, or to the height where that is tighter. For a
            // 2000x1000 bitmap on a 1000 px width, the ratio is 2 and the result is 1000x500.
            float ratio = Math.max(width / (float) maxWidth, height / (float) maxHeight);
            destwidth = Math.round(width / ratio);
            destheight = (int) (height / ratio);
        } else if (height > width) {
            // Portrait: a 1000x2000 bitmap in a 1000x1500 area gives a ratio of about 1.33, so the
            // result is about 750x1500.
            float ratio = Math.max(height / (float) maxHeight, width / (float) maxWidth);
            destheight = Math.round(height / ratio);
            destwidth = (int) (width / ratio);
        } else {
            // A square bitmap is given the whole area, maxWidth by maxHeight.
            destheight = maxHeight;
            destwidth = maxWidth;
        }

        bm = Bitmap.createScaledBitmap(bitmap, destwidth, destheight, true);

        if (first){
            dx = (int) (destwidth / 2f);
            dy = (int) (destheight / 2f);
            first = false;
        }
        return bm;
    }

    /**
     * For example, π/2 radians gives 90 degrees.
     */
    private static float getDegreesFromRadians(float angleInRadians) {
        return (float) (angleInRadians * 180.0 / Math.PI);
    }

}
