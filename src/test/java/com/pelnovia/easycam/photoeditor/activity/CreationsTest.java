/*
 * Robolectric checks of the saved-images screens. Before each test, the studio's save folder under
 * external storage is emptied and one detailed PNG is written into it. MyCreationActivity must
 * list that image, zoom it, share it through a content URI, delete it only on OK and show its
 * no-data text when nothing is left. ShareActivity must show and share the path the studio saved
 * last, and toast when WhatsApp cannot be opened.
 */
package com.pelnovia.easycam.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;
import com.pelnovia.easycam.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * The one image each test starts with, rewritten by saveOne.
     */
    private File saved;

    @Before
    public void saveOne() throws Exception {
        // One storage folder serves every test, as a device has one, so the FileProvider's roots hold.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("external").toAbsolutePath());
        // This is where the studio saves, named as it names its files.
        AppMain.saveDir = Environment.getExternalStorageDirectory() + "/Beauty Cam/";
        new File(AppMain.saveDir).mkdirs();
        // Leftovers from earlier tests are removed, so the list holds exactly the one image
        // asserted below.
        for (File old : new File(AppMain.saveDir).listFiles()) {
            old.delete();
        }
        saved = new File(AppMain.saveDir, "IFace_261216101010.png");
        // The picture has detail, so its file is over the 1024 bytes the list asks for.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Pixel i sits at column i % 64 and row i / 64; for i = 65 that is (1, 1) with colour
        // rgb(199, 77, 93).
        for (int i = 0; i < 64 * 64; i++) {
            picture.setPixel(i % 64, i / 64, Color.rgb(i * 7 % 256, i * 13 % 256, i * 29 % 256));
        }
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void listsZoomsSharesAndDeletesTheSavedImages() {
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_mycreation);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.tv_nodata.getVisibility());
        // setup() has laid out the list, so the holder for position 0 exists.
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.clickview).performClick();
        assertNotNull(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.iv_creationzoom));

        row.findViewById(R.id.iv_share).performClick();
        // The share goes out as a chooser whose wrapped send intent carries the image as a content
        // URI rather than a file path.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        row.findViewById(R.id.iv_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel must leave the file in place; only OK on a second delete dialog removes it.
        ask.findViewById(R.id.txt_cancel).performClick();
        assertTrue(saved.exists());
        row.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        // Idling runs any work posted by the delete before the list and no-data text are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.tv_nodata.getVisibility());
    }

    @Test
    public void noImagesShowsNoData() {
        saved.delete();
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.tv_nodata.getVisibility());
    }

    @Test
    public void shareScreenShowsTheLastSavedImageAndSharesIt() {
        // The static path is set before the screen is built, as the screen shows the image it
        // names.
        MakeupStudio.lastSavedPath = saved.getAbsolutePath();
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertNotNull(screen.imageShare.getDrawable());
        screen.findViewById(R.id.iv_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Robolectric then throws ActivityNotFoundException for an intent no activity resolves, so
        // the WhatsApp click meets a missing app and must toast without starting anything.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
