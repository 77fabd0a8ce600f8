/*
 * Stand-in for the GPUImage renderer (jp.co.cyberagent.android.gpuimage), which draws through
 * OpenGL ES and a native library that this JVM host lacks. It draws the bitmap through the
 * filter's colour matrix on a Canvas instead.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {

    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * A new bitmap of the same size, drawn through the filter.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter.colorMatrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
