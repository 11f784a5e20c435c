package render;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Thin layer over GPUImage (jp.co.cyberagent.android:gpuimage): its renderer, with the steps of a
 * render queued for the next frame and the camera's rotation set through fields.
 */
public class CameraRenderer extends GPUImageRenderer {
    public Rotation rotation = Rotation.NORMAL;
    public boolean flipped;
    public boolean mirrored;
    /** The last frame drawn, once a FrameDrawer has read it back. */
    int[] frame;

    public CameraRenderer() {
        super(new GPUImageFilter());
    }

    /** Runs the step on the GL thread before the next frame is drawn. */
    public void addStep(Runnable step) {
        runOnDraw(step);
    }

    public void applyRotation() {
        setRotationCamera(rotation, mirrored, flipped);
    }

    /** Reads the drawn frame back after it is drawn, for RenderRunner to hand on. */
    public class FrameDrawer implements Runnable {
        private final CameraRenderer renderer;

        public FrameDrawer(CameraRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void run() {
            renderer.runOnDrawEnd(new Runnable() {
                @Override
                public void run() {
                    renderer.frame = RenderRunner.readFrame(renderer.getFrameWidth(), renderer.getFrameHeight());
                }
            });
        }
    }
}
