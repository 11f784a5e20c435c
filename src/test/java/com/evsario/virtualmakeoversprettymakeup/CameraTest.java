/*
 * Exercises the camera screen on Robolectric's shadow camera: capture by button and by volume
 * keys, where the saved file goes and whether it is mirrored, switching between cameras, the
 * preview and picture size choice, and the gallery shortcut. Every test clears the camera list,
 * declares its own cameras with camera(), opens the screen the way home does, and follows the
 * started activity to the studio.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.pelnovia.easycam.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.lipstick.CameraPreview;

/**
 * Native graphics gives real JPEG encoding and decoding, which the pixel checks on the saved frame
 * need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    @Before
    public void grant() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera info is static in the shadow, so it is cleared before each test; only the ids a
        // test adds exist.
        ShadowCamera.clearCameraInfo();
    }

    private static void camera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private CameraMain openCamera() {
        AppMain home = Robolectric.buildActivity(AppMain.class).setup().get();
        // Pending main-thread work on home runs before its camera button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btCamera).performClick();
        return Robolectric.buildActivity(CameraMain.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static File studioPhoto(Activity screen) {
        // The looper is drained first, so anything posted by the capture has run before the next
        // started activity is taken.
        shadowOf(Looper.getMainLooper()).idle();
        Intent studio = shadowOf(screen).getNextStartedActivity();
        assertEquals(MakeupStudio.class.getName(), studio.getComponent().getClassName());
        return new File(studio.getStringExtra("PhotoFile"));
    }

    @Test
    public void buttonAndVolumeKeysSaveTheFrameAndOpenItInTheStudio() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraMain screen = openCamera();
        screen.findViewById(R.id.btCapture).performClick();
        File saved = studioPhoto(screen);
        assertEquals(new File(screen.getFilesDir(), "PicCam"), saved.getParentFile());
        assertTrue(saved.exists());

        // Each key gets a new screen, since the one before has already handed its photo to the
        // studio.
        for (int key : new int[]{KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN}) {
            CameraMain next = openCamera();
            next.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertTrue(studioPhoto(next).exists());
        }
    }

    @Test
    public void switchesCamerasAndMirrorsTheFrontCamera() throws Exception {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraMain screen = openCamera();
        // With a back camera at id 0 and a front one at id 1, the screen starts on id 1.
        assertEquals(1, screen.cameraController.cameraId);

        // This is a 40 × 20 frame whose left 10 columns are red and the rest blue. A horizontal
        // flip maps column x to 39 - x, so red lands in columns 30 to 39: (37, 10) is red and (2,
        // 10) blue only if the front camera's frame was mirrored.
        Bitmap frame = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 10; x++) {
                frame.setPixel(x, y, Color.RED);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // The picture callback is called directly with the JPEG bytes, and no camera is passed.
        screen.new PhotoTakenCallback(screen).onPictureTaken(jpeg.toByteArray(), null);
        Bitmap saved = BitmapFactory.decodeFile(studioPhoto(screen).getAbsolutePath());
        assertTrue(Color.red(saved.getPixel(37, 10)) > 200 && Color.blue(saved.getPixel(2, 10)) > 200);

        // Each switch goes to the other id: 1 to 0, then back to 1.
        screen.findViewById(R.id.btSwitch).performClick();
        assertEquals(0, screen.cameraController.cameraId);
        screen.findViewById(R.id.btSwitch).performClick();
        assertEquals(1, screen.cameraController.cameraId);
    }

    @Test
    public void previewAndPictureTakeTheClosestRatioThatIsLargeEnough() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraPreview preview = openCamera().cameraController;
        Camera camera = preview.camera;
        // The square size comes closest to a square target but is too small, so it is passed over.
        List<Camera.Size> sizes = Arrays.asList(camera.new Size(1600, 1200), camera.new Size(800, 800), camera.new Size(640, 1280));
        // Both size lists are replaced directly, so the choice is made from exactly these three.
        preview.previewSizes = sizes;
        preview.pictureSizes = sizes;
        // For a 1000 × 1000 target, 800 × 800 is exactly square but smaller on both sides. 640 ×
        // 1280 is too narrow, and its 1:2 shape is further from square. That leaves 1600 × 1200 at
        // 1.33; the picture size follows the same rule.
        assertEquals(sizes.get(0), preview.getBestPreviewSize(1000, 1000));
        assertEquals(sizes.get(0), preview.getBestPictureSize(camera.new Size(1000, 1000)));
    }

    @Test
    public void aPickedImageOpensInTheStudio() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraMain screen = openCamera();
        screen.findViewById(R.id.btGallery).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked image reaches the studio as the intent's data with Mode CAM_MAKEUP, not as a
        // PhotoFile path.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent studio = shadowOf(screen).getNextStartedActivity();
        assertEquals("CAM_MAKEUP", studio.getStringExtra("Mode"));
        assertEquals(picked, studio.getData());
    }
}
