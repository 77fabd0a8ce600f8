/*
 * Stand-in for GPUImage's GPUImageSaturationFilter: the saturation as a colour matrix.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {

    public GPUImageSaturationFilter(float saturation) {
        colorMatrix.setSaturation(saturation);
    }
}
