package render;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * Thin layer over GPUImage (jp.co.cyberagent.android:gpuimage): the filter a FilterStep renders
 * through, a colour matrix applied on the GPU.
 */
public class RenderCallback extends GPUImageColorMatrixFilter {
    public RenderCallback(float intensity, float[] colorMatrix) {
        super(intensity, colorMatrix);
    }
}
