package render;

import android.graphics.Bitmap;

/**
 * Thin layer over GPUImage (jp.co.cyberagent.android:gpuimage): the step that hands the renderer
 * its picture.
 */
public class BitmapSource implements Runnable {
    private final CameraRenderer renderer;
    private final Bitmap bitmap;
    private final boolean recycle;

    public BitmapSource(CameraRenderer renderer, Bitmap bitmap, boolean recycle) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        renderer.setImageBitmap(bitmap, recycle);
    }
}
