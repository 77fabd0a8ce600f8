/*
 * Stand-in for GPUImage's GPUImageDirectionalSobelEdgeDetectionFilter: directional Sobel edge detection needs the GPU's shaders, which this
 * host lacks, so the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageDirectionalSobelEdgeDetectionFilter extends GPUImageFilter {
}
