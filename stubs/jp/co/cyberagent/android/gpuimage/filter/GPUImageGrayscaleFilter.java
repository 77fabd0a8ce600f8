/*
 * Stand-in for GPUImage's GPUImageGrayscaleFilter: grey, as saturation 0.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    public GPUImageGrayscaleFilter() {
        colorMatrix.setSaturation(0f);
    }
}
