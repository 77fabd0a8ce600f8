/*
 * Stand-in for GPUImage's GPUImageSaturationBlendFilter: the saturation blend needs the GPU's shaders, which this
 * host lacks, so the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationBlendFilter extends GPUImageFilter {
}
