/*
 * Stand-in for GPUImage's GPUImageCGAColorspaceFilter: the CGA colour space needs the GPU's shaders, which this
 * host lacks, so the picture passes through unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageCGAColorspaceFilter extends GPUImageFilter {
}
