/*
 * Stand-in for GPUImage's GPUImageRGBFilter: a scale per colour channel.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageRGBFilter extends GPUImageFilter {

    public GPUImageRGBFilter(float red, float green, float blue) {
        colorMatrix.setScale(red, green, blue, 1f);
    }
}
