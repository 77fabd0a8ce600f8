/*
 * Stand-in for GPUImage's GPUImageLuminanceFilter: the luminance in grey, as saturation 0.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageLuminanceFilter extends GPUImageFilter {

    public GPUImageLuminanceFilter() {
        colorMatrix.setSaturation(0f);
    }
}
