/*
 * Stand-in for GPUImage's GPUImageSketchFilter: the sketch effect needs the GPU's shaders, which this
 * host lacks, so the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSketchFilter extends GPUImageFilter {
}
