/*
 * Stand-in for GPUImage's GPUImageNonMaximumSuppressionFilter: non-maximum suppression needs the GPU's shaders, which this
 * host lacks, so the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageNonMaximumSuppressionFilter extends GPUImageFilter {
}
