package render;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Thin layer over GPUImage (jp.co.cyberagent.android:gpuimage): the step that sets the filter the
 * picture is drawn through; none draws it as it is.
 */
public class FilterStep implements Runnable {
    private final CameraRenderer renderer;
    private final GPUImageFilter filter;

    public FilterStep(CameraRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.setFilter(filter != null ? filter : new GPUImageFilter());
    }
}
