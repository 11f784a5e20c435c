package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The base colour filters of the looks, by index: 0 natural, 1 warm, 2 cool, 3 rosy, 4 vivid,
 * 5 soft black and white.
 */
public class ResourceIndex extends GPUImageColorMatrixFilter {
    private static final float[][] MATRICES = {
            {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1},
            {1.1f, 0, 0, 0, 0, 1.02f, 0, 0, 0, 0, 0.9f, 0, 0, 0, 0, 1},
            {0.9f, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1.12f, 0, 0, 0, 0, 1},
            {1.08f, 0.04f, 0, 0, 0, 0.97f, 0.03f, 0, 0.04f, 0, 1, 0, 0, 0, 0, 1},
            {1.2f, -0.1f, -0.1f, 0, -0.1f, 1.2f, -0.1f, 0, -0.1f, -0.1f, 1.2f, 0, 0, 0, 0, 1},
            {0.3f, 0.59f, 0.11f, 0, 0.3f, 0.59f, 0.11f, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 1}};

    public ResourceIndex(int index) {
        super(1f, MATRICES[Math.floorMod(index, MATRICES.length)]);
    }
}
