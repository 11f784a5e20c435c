/*
 * Shows a live camera preview drawn on an OpenGL ES 2 surface and lets the user take a photo,
 * switch cameras, or pick an existing image to edit. One CameraPreview object owns the camera for
 * the whole screen: onResume starts it, onPause stops it, and the switch button stops it, moves to
 * the next camera id and starts it again. Capturing goes through capturePhoto, whether from the
 * capture button or either volume key, and the picture bytes are handed to SaveImageTask. An image
 * chosen in the document picker opens MakeupStudio in "CAM_MAKEUP" mode with that image's Uri, and
 * this activity then finishes.
 */
package com.evsario.virtualmakeoversprettymakeup;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnovia.easycam.photoeditor.R;

import render.CameraRenderHelper;

import imaging.GeometryUtil;

import app.lipstick.CameraPreview;
import app.lipstick.SaveImageTask;

public class CameraMain extends Activity {
    public static CameraMain instance;
    public String photoDir = null;
    public ProgressDialog progressDialog = null;
    public ViewGroup cameraLayout;
    public TextView messageView;
    public GLSurfaceView glView;
    public CameraRenderHelper renderHelper;
    public CameraPreview cameraController;

    /**
     * Shutter callback given to takePicture; onShutter does nothing, so a capture has no effect at
     * shutter time.
     */
    public class ShutterCallbackImpl implements Camera.ShutterCallback {

        public final CameraMain activity;

        public ShutterCallbackImpl(CameraMain activity) {
            this.activity = activity;
        }

        @Override
        public void onShutter() {
        }
    }

    public class PhotoTakenCallback implements Camera.PictureCallback {

        public final CameraMain activity;

        public PhotoTakenCallback(CameraMain activity) {
            this.activity = activity;
        }

        /**
         * The picture bytes go to SaveImageTask together with photoDir and whether the front
         * camera is active.
         */
        public void onPictureTaken(byte[] data, Camera camera) {
            new SaveImageTask(activity, activity.photoDir, data, activity.cameraController.isFrontCamera()).execute(new Void[0]);
        }
    }

    public class SwitchCameraClickListener implements View.OnClickListener {

        public final CameraMain activity;

        public SwitchCameraClickListener(CameraMain activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            // Restart the preview on the next available camera
            CameraPreview controller = activity.cameraController;
            controller.stopCamera();
            // The modulo wraps back to the first camera after the last one. For example, with two
            // cameras an id of 1 becomes (1 + 1) % 2 = 0.
            controller.cameraId = (controller.cameraId + 1) % Camera.getNumberOfCameras();
            controller.startCamera();
        }
    }

    public class GalleryClickListener implements View.OnClickListener {

        public final CameraMain activity;

        public GalleryClickListener(CameraMain activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            try {
                // Opens the system document picker, limited to openable images. The result returns
                // to onActivityResult under request code 3001.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 3001);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public class CaptureClickListener implements View.OnClickListener {

        public final CameraMain activity;

        public CaptureClickListener(CameraMain activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.capturePhoto();
        }
    }

    /**
     * Called when the activity is first created.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.camera_main);
        instance = this;
        // Photos are saved in a PicCam folder inside the app's private files directory.
        photoDir = getFilesDir().getAbsolutePath() + "/PicCam";
        GeometryUtil.init(instance, 0.6f);

        messageView = (TextView) findViewById(R.id.tvMessage);

        ViewGroup.LayoutParams glLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        renderHelper = new CameraRenderHelper(this);
        glView = new GLSurfaceView(instance);
        renderHelper.surfaceView = glView;
        // GLSurfaceView needs the client version and the EGL config chooser set before
        // setRenderer. The chooser asks for 8-bit RGBA, a 16-bit depth buffer and no stencil.
        glView.setEGLContextClientVersion(2);
        renderHelper.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        renderHelper.surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        renderHelper.surfaceView.setRenderer(renderHelper.renderer);
        // In this mode a frame is drawn only when requestRender is called, not continuously.
        // setRenderMode is only valid after setRenderer.
        renderHelper.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        renderHelper.surfaceView.requestRender();
        cameraLayout = (ViewGroup) findViewById(R.id.cameraLayout);
        cameraLayout.addView(glView, glLayoutParams);

        // Created after renderHelper because the controller is built around it.
        cameraController = new CameraPreview(this, renderHelper);

        ((ImageButton) findViewById(R.id.btSwitch)).setOnClickListener(new SwitchCameraClickListener(this));
        ((ImageButton) findViewById(R.id.btGallery)).setOnClickListener(new GalleryClickListener(this));
        ((ImageButton) findViewById(R.id.btCapture)).setOnClickListener(new CaptureClickListener(this));
        // If camera permission is missing, it is requested with code 3002. The camera then starts
        // in onRequestPermissionsResult once permission is granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 3002);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because only CAMERA was requested. A denial or an empty
        // result leaves the camera unstarted.
        if (requestCode == 3002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraController.startCamera();
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both volume keys act as a shutter. A press triggers capturePhoto, and every volume-key event
     * returns true, so the system volume never changes. Other keys, or an exception, fall through
     * to the default dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            int action = keyEvent.getAction();
            int keyCode = keyEvent.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                if (action != KeyEvent.ACTION_DOWN)
                    return true;
                else
                    capturePhoto();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (action != KeyEvent.ACTION_DOWN)
                    return true;
                else
                    capturePhoto();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }

    /**
     * Only request code 3001 is handled. On a cancelled pick nothing happens, and the superclass
     * still receives every result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3001:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    Intent intent = new Intent(instance, MakeupStudio.class);
                    intent.putExtra("Mode", "CAM_MAKEUP");
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onPause() {
        super.onPause();

        cameraController.stopCamera();
    }

    public void onResume() {
        super.onResume();
        cameraController.startCamera();
    }

    /**
     * The raw callback is null, and PhotoTakenCallback receives the picture data. Any failure,
     * such as a null camera, is only logged.
     */
    public void capturePhoto() {
        try {
            cameraController.camera.takePicture(new ShutterCallbackImpl(this), null, new PhotoTakenCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
