/*
 * Opens one Android camera, picks preview and picture sizes for it, and hands it to a GL render
 * helper with matching rotation and mirroring. The constructor chooses cameraId. startCamera then
 * opens that camera, gets the display angle from getDisplayRotation, and calls
 * configureParameters. configureParameters fills previewSizes and pictureSizes before
 * getBestPreviewSize and getBestPictureSize search them, so those two searches only work after it
 * has run. stopCamera undoes startCamera and clears camera. Each method catches and prints its own
 * exceptions, so a failure leaves fields at whatever they last held.
 */
package app.lipstick;

import android.app.Activity;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.evsario.virtualmakeoversprettymakeup.AppMain;

import java.util.List;

import imaging.Logger;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import render.CameraRenderHelper;
import render.CameraRenderer;

public class CameraPreview {
    public Activity activity;
    /**
     * Index passed to Camera.open and Camera.getCameraInfo; only the constructor assigns it in
     * this class.
     */
    public int cameraId = 0;
    public Camera camera;
    /**
     * Both size lists are filled from the open camera's parameters by configureParameters and read
     * by the two size searches.
     */
    public List<Camera.Size> pictureSizes;
    public Camera.Size pictureSize;
    public List<Camera.Size> previewSizes;
    public Camera.Size previewSize;
    public CameraRenderHelper renderCallback = null;

    /**
     * Defaults to camera 0 and switches to the first front-facing camera. If the query fails,
     * the id falls back to 0.
     */
    public CameraPreview(Activity activity, CameraRenderHelper cb) {
        this.activity = activity;
        this.renderCallback = cb;
        this.cameraId = 0;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    this.cameraId = i;
                    return;
                }
            }
        } catch (Exception e) {
            this.cameraId = 0;
            e.printStackTrace();
        }
    }

    /**
     * Returns the supported preview size whose aspect ratio is closest to width/height. Returns
     * null when previewSizes is empty or null.
     */
    public Camera.Size getBestPreviewSize(int width, int height) {
        Camera.Size correctSize = null;
        try {
            boolean changeDimensions;
            // Configuration orientation 1 is portrait, where the two targets swap: a 1080 by 1920
            // request becomes width 1920, height 1080, a target ratio of about 1.78.
            if (this.activity.getResources().getConfiguration().orientation == 1) {
                changeDimensions = true;
            } else {
                changeDimensions = false;
            }
            if (changeDimensions) {
                int temp = width;
                width = height;
                height = temp;
            }
            float targetRatio = ((float) width) / ((float) height);
            float minDiff = Float.MAX_VALUE;
            for (Camera.Size size : this.previewSizes) {
                float newDiff = Math.abs(targetRatio - (((float) size.width) / ((float) size.height)));
                // With that target, 1280x720 differs by about 0 and 640x480 by about 0.44. The
                // first listed size is always taken, so if 640x480 comes first, 1280x720 still
                // loses because it reaches neither 1920 nor 1080.
                if (correctSize == null || newDiff < minDiff) {
                    // A closer ratio is accepted only if at least one side reaches the target.
                    // Otherwise the size chosen so far stays.
                    if (correctSize == null || size.width >= width || size.height >= height) {
                        correctSize = size;
                        minDiff = newDiff;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correctSize;
    }

    /**
     * Returns the picture size whose width and height equal previewSize if the camera lists one.
     * Otherwise it runs the same closest-ratio search as getBestPreviewSize, with previewSize as
     * the target. Returns null when pictureSizes is empty, or when pictureSizes or previewSize is
     * null.
     */
    public Camera.Size getBestPictureSize(Camera.Size previewSize) {
        Camera.Size correctSize = null;
        try {
            for (Camera.Size size : this.pictureSizes) {
                if (size.equals(previewSize)) {
                    return size;
                }
            }
            float targetRatio = ((float) previewSize.width) / ((float) previewSize.height);
            float minDiff = Float.MAX_VALUE;
            for (Camera.Size size2 : this.pictureSizes) {
                float newDiff = Math.abs(targetRatio - (((float) size2.width) / ((float) size2.height)));
                if (correctSize == null || newDiff < minDiff) {
                    if (correctSize == null || size2.width >= previewSize.width || size2.height >= previewSize.height) {
                        correctSize = size2;
                        minDiff = newDiff;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return correctSize;
    }

    /**
     * The camera must be open before its orientation and parameters are set, and parameters are
     * applied before the preview starts. A failure in the renderer block is printed and the
     * preview still starts; a failure in open or configuration skips every later step.
     */
    public void startCamera() {
        try {
            this.camera = Camera.open(this.cameraId);
            int rotateDegree = getDisplayRotation();
            this.camera.setDisplayOrientation(rotateDegree);
            configureParameters();
            boolean frontCamera = isFrontCamera();
            CameraRenderHelper helper = this.renderCallback;
            try {
                helper.setCamera(this.camera);
                Rotation rotation = Rotation.NORMAL;
                // Any other angle, including the 0 returned on error, keeps Rotation.NORMAL.
                if (rotateDegree == 90) {
                    rotation = Rotation.ROTATION_90;
                } else if (rotateDegree == 180) {
                    rotation = Rotation.ROTATION_180;
                } else if (rotateDegree == 270) {
                    rotation = Rotation.ROTATION_270;
                }
                CameraRenderer renderer = helper.renderer;
                renderer.rotation = rotation;
                renderer.flipped = false;
                // Only the front camera's image is mirrored; flipping stays off for both cameras.
                renderer.mirrored = frontCamera;
                renderer.applyRotation();
                helper.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * release sits in its own try, so it still runs when stopping the preview throws. If camera is
     * already null, both blocks throw and print, and camera stays null.
     */
    public void stopCamera() {
        Camera camera = this.camera;
        try {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            camera.setPreviewDisplay(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.camera.release();
            this.camera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both for a camera that does not face the front and when the info query throws.
     */
    public boolean isFrontCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(this.cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Combines the screen rotation with the sensor's mounting angle to get the angle for
     * setDisplayOrientation; returns 0 if any query throws.
     */
    public int getDisplayRotation() {
        int degrees;
        try {
            switch (this.activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case 0:
                    degrees = 0;
                    break;
                case 1:
                    degrees = 90;
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(this.cameraId, info);
            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For the front camera the angles add: sensor 270 and screen 90 give (270 + 90) %
                // 360 = 0.
                result = (info.orientation + degrees) % 360;
            } else {
                // For the back camera the angles subtract, with 360 added so the result stays
                // non-negative: sensor 90 and screen 270 give (90 - 270 + 360) % 360 = 180.
                result = ((info.orientation - degrees) + 360) % 360;
            }
            try {
                // Logs only while AppMain.H is false; a logging failure does not change the
                // returned angle.
                if (!AppMain.H) {
                    Logger.log(String.format("Surface.ROTATION=%d, Camera angle=%d", new Object[]{Integer.valueOf(degrees), Integer.valueOf(result)}));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } catch (Exception e2) {
            e2.printStackTrace();
            return 0;
        }
    }

    /**
     * Needs an open camera. The size targets come from AppMain.K and AppMain.L. Any exception,
     * such as an empty size list, skips setParameters, so the camera keeps its current parameters.
     */
    public void configureParameters() {
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            this.previewSizes = parameters.getSupportedPreviewSizes();
            this.pictureSizes = parameters.getSupportedPictureSizes();
            if (!AppMain.H) {
                for (Camera.Size size : this.previewSizes) {
                    int i = size.width;
                }
                for (Camera.Size size2 : this.pictureSizes) {
                    int pickWidth = size2.width;
                }
            }
            this.previewSize = getBestPreviewSize(AppMain.K, AppMain.L);
            if (this.previewSize != null) {
                this.pictureSize = getBestPictureSize(this.previewSize);
            } else {
                // When the search returns null, the first listed preview size and the last listed
                // picture size are used instead.
                this.previewSize = this.previewSizes.get(0);
                this.pictureSize = this.pictureSizes.get(this.pictureSizes.size() - 1);
            }
            if (!AppMain.H) {
                int prevWidth = this.previewSize.width;
                int prevHeight = this.previewSize.height;
                int picWidth = this.pictureSize.width;
                int picHeight = this.pictureSize.height;
                Logger.log("Preview size - W: " + this.previewSize.width + ", H: " + this.previewSize.height);
            }
            parameters.setPreviewSize(this.previewSize.width, this.previewSize.height);
            parameters.setPictureSize(this.pictureSize.width, this.pictureSize.height);
            List<String> list = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only when the camera lists it; otherwise the focus
            // mode is left as it was.
            if (list.contains("continuous-picture")) {
                parameters.setFocusMode("continuous-picture");
            }
            this.camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
