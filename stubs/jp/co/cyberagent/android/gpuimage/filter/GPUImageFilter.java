/*
 * Stand-in for GPUImage's filter base class: a per-pixel colour matrix, the identity unless a
 * subclass sets it. Filters that need the GPU's shaders keep it, and pass the picture through.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageFilter {

    public final ColorMatrix colorMatrix = new ColorMatrix();
}
