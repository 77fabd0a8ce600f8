/*
 * Stand-in for GPUImage's GPUImageWhiteBalanceFilter: white balance needs the GPU's shaders, which
 * this host lacks, so the settings have no effect and the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    public void setTemperature(float temperature) {
    }

    public void setTint(float tint) {
    }
}
