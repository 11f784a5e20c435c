package render;

import android.app.Activity;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

/**
 * Thin layer over GPUImage (jp.co.cyberagent.android:gpuimage): what its GPUImage class does for
 * a camera, a renderer fed by the camera's preview and the view it draws in.
 */
public class CameraRenderHelper {
    public GLSurfaceView surfaceView;
    public CameraRenderer renderer = new CameraRenderer();

    public CameraRenderHelper(Activity activity) {
    }

    public void setCamera(Camera camera) {
        renderer.setUpSurfaceTexture(camera);
    }
}
