package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelnovia.easycam.photoeditor.R;
import com.pelnovia.easycam.photoeditor.activity.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StudioTest {
    private File photo;

    @Before
    public void setUp() throws Exception {
        StudioPhoto.prepare();
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                picture.setPixel(x, y, x % 8 < 4 ? Color.rgb(220, 180, 160) : Color.rgb(120, 80, 60));
            }
        }
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private MakeupStudio open(Intent intent) {
        MakeupStudio studio = Robolectric.buildActivity(MakeupStudio.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return studio;
    }

    private Intent withFile() {
        return new Intent(RuntimeEnvironment.getApplication(), MakeupStudio.class).putExtra("PhotoFile", photo.getAbsolutePath());
    }

    @Test
    public void opensThePhotoItIsGivenAndFindsTheFace() {
        for (Intent intent : new Intent[]{withFile(),
                new Intent(RuntimeEnvironment.getApplication(), MakeupStudio.class).putExtra("Mode", "CAM_MAKEUP").setData(Uri.fromFile(photo))}) {
            MakeupStudio studio = open(intent);
            assertEquals(300, studio.editor.bitmap.getWidth());
            assertTrue(studio.faceDetected);
            // the eye corners lie inside the photo
            assertTrue(studio.facePoints[72] > 0 && studio.facePoints[90] < 300 && studio.facePoints[90] > studio.facePoints[72]);
            assertTrue(studio.busy);
        }
    }

    private static MotionEvent touch(int action, float[][] points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZoomsAndHoldingCompareShowsTheOriginal() {
        MakeupStudio studio = open(withFile());
        studio.onTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[][]{{100, 200}}));
        studio.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[][]{{100, 200}, {200, 200}}));
        studio.onTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[][]{{80, 200}, {260, 200}}));
        assertTrue(studio.editor.getScale() > 1.5f);

        ((android.widget.SeekBar) studio.findViewById(R.id.seek_bar)).setProgress(30);
        studio.onTouchEvent(touch(MotionEvent.ACTION_UP, new float[][]{{80, 200}}));
        int edited = studio.editor.bitmap.getPixel(3, 10);
        View compare = studio.findViewById(R.id.btCompare);
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[][]{{5, 5}}));
        assertEquals(View.VISIBLE, studio.compareLabel.getVisibility());
        assertEquals(Color.rgb(220, 180, 160), studio.editor.bitmap.getPixel(3, 10));
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[][]{{5, 5}}));
        assertEquals(View.GONE, studio.compareLabel.getVisibility());
        assertNotEquals(edited, Color.rgb(220, 180, 160));
    }

    @Test
    public void savesTheEditedPhotoSharesItAndBackOffersToSave() {
        MakeupStudio studio = open(withFile());
        ((android.widget.SeekBar) studio.findViewById(R.id.seek_bar)).setProgress(30);
        int edited = studio.editor.bitmap.getPixel(3, 10);
        studio.findViewById(R.id.btSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(MakeupStudio.lastSavedPath);
        assertTrue(saved.getParent() + "/", saved.getAbsolutePath().startsWith(AppMain.saveDir));
        Bitmap written = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(edited, written.getPixel(3, 10));
        assertNotEquals(Color.rgb(220, 180, 160), written.getPixel(3, 10));
        assertEquals(View.VISIBLE, studio.saveLayout.getVisibility());

        studio.findViewById(R.id.btShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(studio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        studio.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Save change?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(studio).getNextStartedActivity().getComponent().getClassName());
        assertTrue(studio.isFinishing());
    }
}
