/*
 * Robolectric tests of the gallery path. The home screen's gallery button starts GalleryPhotos,
 * which lists the image files of AppMain.imageFolderPath in a grid, and tapping one starts
 * ImageViewer with its mode and position. AsyncTasks run inline and the main looper is idled after
 * each activity start so the grid is filled before the asserts.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;

import com.pelnovia.easycam.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private AppMain home;

    @Before
    public void openHome() {
        // With the inline executor, AsyncTask work runs at once on the calling thread, so loading
        // ends before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        home = Robolectric.buildActivity(AppMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GalleryPhotos openGallery() {
        home.findViewById(R.id.btGallery).performClick();
        // Robolectric only records started activities, so the gallery is built from the recorded
        // intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        GalleryPhotos gallery = Robolectric.buildActivity(GalleryPhotos.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private static void photo(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modified times are what the newest-first order is checked against.
        file.setLastModified(modified);
    }

    @Test
    public void showsTheCameraPhotosNewestFirstAndOpensOne() throws Exception {
        File folder = new File(AppMain.imageFolderPath);
        folder.mkdirs();
        photo(folder, "old.jpg", 1_000_000L);
        photo(folder, "new.jpg", 9_000_000L);
        // A non-image file in the folder, which the count of 2 below expects the grid to leave
        // out.
        new File(folder, "notes.txt").createNewFile();

        GalleryPhotos gallery = openGallery();
        GridView grid = gallery.findViewById(R.id.gridGallery);
        assertEquals(2, grid.getAdapter().getCount());
        // new.jpg has the later time, 9,000,000 against 1,000,000, so it must be first.
        assertEquals(new File(folder, "new.jpg").getAbsolutePath(), GalleryPhotos.photoList.get(0).filePath);

        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals("Gallery", open.getStringExtra("Mode"));
        // The position travels as the string "1", not as an int extra.
        assertEquals("1", open.getStringExtra("Position"));
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, open).setup().get();
        // Width 40 matches the bitmaps written by photo, so the viewer decoded a real file from
        // the list.
        assertEquals(40, viewer.photoView.getDrawable().getIntrinsicWidth());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        // The long click only has to start some activity; its target is not checked.
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void aMissingFolderShowsAnEmptyGrid() {
        // With the folder gone, the grid must show zero items rather than fail.
        new File(AppMain.imageFolderPath).delete();
        GalleryPhotos gallery = openGallery();
        assertEquals(0, ((GridView) gallery.findViewById(R.id.gridGallery)).getAdapter().getCount());
    }
}
