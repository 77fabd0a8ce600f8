/*
 * Stand-in for GPUImage's GPUImageColorInvertFilter: each colour channel inverted.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {

    public GPUImageColorInvertFilter() {
        colorMatrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
    }
}
