/*
 * Robolectric tests of the studio screen itself, with native graphics. The photo can be opened
 * from a file extra or from a camera-mode intent whose data is the same file, and the face must be
 * found either way. Further tests cover pinch zoom, the compare button, saving under
 * AppMain.saveDir, sharing through a chooser, the save prompt on back, and that a second save
 * still carries the edits shown on screen. StudioPhoto.open writes face.png, which the camera-mode
 * intent reuses.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTest {
    /**
     * This skin is lighter than the other test classes', so the expected pixels are computed from
     * it alone.
     */
    private static final int SKIN = Color.rgb(220, 180, 160);

    @Test
    public void opensThePhotoItIsGivenAndFindsTheFace() throws Exception {
        MakeupStudio fromFile = StudioPhoto.open(StudioPhoto.stripes(SKIN));
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        // The camera path gets its photo as a file Uri in the intent data, with Mode CAM_MAKEUP,
        // not as the PhotoFile extra.
        Intent fromCamera = new Intent(RuntimeEnvironment.getApplication(), MakeupStudio.class).putExtra("Mode", "CAM_MAKEUP").setData(Uri.fromFile(photo));
        // Both activities must pass the same checks: a 300-pixel-wide bitmap, a found face and a
        // pending save prompt.
        for (MakeupStudio studio : new MakeupStudio[]{fromFile, Robolectric.buildActivity(MakeupStudio.class, fromCamera).setup().get()}) {
            StudioPhoto.idle();
            assertEquals(300, studio.editor.bitmap.getWidth());
            assertTrue(studio.faceDetected);
            // The eye corners lie inside the photo.
            assertTrue(studio.facePoints[72] > 0 && studio.facePoints[90] < 300 && studio.facePoints[90] > studio.facePoints[72]);
            // askToSave is already set right after opening.
            assertTrue(studio.askToSave);
        }
    }

    /**
     * Builds an event with one pointer per point and pointer ids 0, 1, …; the trailing arguments
     * set meta state, buttons, precision 1, device, edge flags, source and flags.
     */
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
        // Down time and event time are the same moment.
        return MotionEvent.obtain(now, now, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZoomsAndHoldingCompareShowsTheOriginal() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.stripes(SKIN));
        studio.onTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[][]{{100, 200}}));
        // The pointer index 1 is packed into the action bits, so this is the second finger going
        // down.
        studio.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[][]{{100, 200}, {200, 200}}));
        // The finger gap grows from 100 to 180 pixels, a ratio of 1.8, so the scale must exceed
        // 1.5.
        studio.onTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[][]{{80, 200}, {260, 200}}));
        assertTrue(studio.editor.getScale() > 1.5f);

        ((android.widget.SeekBar) studio.findViewById(R.id.seek_bar)).setProgress(30);
        studio.onTouchEvent(touch(MotionEvent.ACTION_UP, new float[][]{{80, 200}}));
        // Pixel (3, 10) is a skin column, since 3 is not a multiple of 4, so any edit shows
        // against SKIN.
        int edited = studio.editor.bitmap.getPixel(3, 10);
        View compare = studio.findViewById(R.id.btCompare);
        // While compare is held the label shows and the editor's bitmap is the original photo.
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[][]{{5, 5}}));
        assertEquals(View.VISIBLE, studio.compareLabel.getVisibility());
        assertEquals(SKIN, studio.editor.bitmap.getPixel(3, 10));
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[][]{{5, 5}}));
        assertEquals(View.GONE, studio.compareLabel.getVisibility());
        assertNotEquals(SKIN, edited);
        // On release the edited pixel comes back exactly.
        assertEquals(edited, studio.editor.bitmap.getPixel(3, 10));
    }

    @Test
    public void savesTheEditedPhotoSharesItAndBackOffersToSave() throws Exception {
        MakeupStudio studio = StudioPhoto.open(StudioPhoto.stripes(SKIN));
        ((android.widget.SeekBar) studio.findViewById(R.id.seek_bar)).setProgress(30);
        // The pixel is read before saving so the written file can be checked against it.
        int edited = studio.editor.bitmap.getPixel(3, 10);
        studio.findViewById(R.id.btSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(MakeupStudio.lastSavedPath);
        // The save path must start with AppMain.saveDir, set in StudioPhoto.prepare; on failure
        // the message shows the actual folder.
        assertTrue(saved.getParent() + "/", saved.getAbsolutePath().startsWith(AppMain.saveDir));
        Bitmap written = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(edited, written.getPixel(3, 10));
        assertNotEquals(SKIN, written.getPixel(3, 10));
        // After saving, the save panel is visible.
        assertEquals(View.VISIBLE, studio.saveLayout.getVisibility());

        studio.findViewById(R.id.btShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(studio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the photo goes in EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        studio.onBackPressed();
        // Back shows the save prompt as a dialog, read here through the latest shadow dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Save change?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the prompt starts ShareActivity and finishes the studio.
        assertEquals(ShareActivity.class.getName(), shadowOf(studio).getNextStartedActivity().getComponent().getClassName());
        assertTrue(studio.isFinishing());
    }

    @Test
    public void whatTheStudioShowsIsSavedAndKeptForTheNextSave() throws Exception {
        Bitmap plain = StudioPhoto.plain(SKIN);
        MakeupStudio studio = StudioPhoto.open(plain);
        // The edit top bar shows as soon as the photo opens.
        assertTrue(studio.editTopBar.isShown());
        StudioPhoto.click(studio, R.id.vMbBeauty);
        StudioPhoto.click(studio, R.id.vEtCospHallo);
        StudioPhoto.tapItem(studio, 0);
        assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), plain, 36, 45, 0));
        // A second save straight after the first must still carry the face paint.
        assertTrue(StudioPhoto.changedAround(studio, StudioPhoto.save(studio), plain, 36, 45, 0));

        // Reopening gives a fresh studio on the same plain photo.
        studio = StudioPhoto.open(plain);
        int[] teeth = {StudioPhoto.point(studio, 62)[0], (StudioPhoto.point(studio, 62)[1] + StudioPhoto.point(studio, 66)[1]) / 2};
        StudioPhoto.click(studio, R.id.vMbMouth);
        StudioPhoto.click(studio, R.id.vEtTeethWhiten);
        StudioPhoto.slideLevel(studio, 100);
        int whitened = StudioPhoto.save(studio).getPixel(teeth[0], teeth[1]);
        assertNotEquals(SKIN, whitened);
        // The editor's own bitmap holds the saved pixel, and a second save gives the same pixel
        // again.
        assertEquals(whitened, studio.editor.bitmap.getPixel(teeth[0], teeth[1]));
        assertEquals(whitened, StudioPhoto.save(studio).getPixel(teeth[0], teeth[1]));
    }
}
