/*
 * Stand-in for GPUImage's GPUImageColorBurnBlendFilter: the colour burn blend needs the GPU's shaders, which this
 * host lacks, so the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorBurnBlendFilter extends GPUImageFilter {
}
