/*
 * Stand-in for GPUImage's GPUImageWeakPixelInclusionFilter: weak pixel inclusion needs the GPU's shaders, which this
 * host lacks, so the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWeakPixelInclusionFilter extends GPUImageFilter {
}
