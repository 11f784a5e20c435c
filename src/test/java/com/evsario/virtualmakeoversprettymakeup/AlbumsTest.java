/*
 * Walks the photo picking path end to end under Robolectric: home's albums button, the album list,
 * one album's grid, and the studio launch. Images is registered under the media authority, so the
 * albums and their counts come from a fixed set of rows. AsyncTasks run inline, so each screen's
 * list is filled by the time it is checked.
 */
package com.evsario.virtualmakeoversprettymakeup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovia.easycam.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
    /** The device's images as MediaStore lists them, newest first. */
    public static class Images extends ContentProvider {
        /**
         * Each row is {file path, bucket name}, returned in the order given.
         */
        private final Object[][] rows;

        Images(Object[]... rows) {
            this.rows = rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The uri, projection, selection and sort order are all ignored. Every query gets the
            // same two columns and all rows, so callers see the rows in the order they were given,
            // which the test treats as newest first.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void homeOpensTheAlbumsAnAlbumAndThenThePhotoInTheStudio() {
        // Any AsyncTask runs on the calling thread instead of a background executor.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // There are three photos in two buckets: Camera holds c2 then c1, and Party holds p1.
        ShadowContentResolver.registerProviderInternal("media", new Images(new Object[]{"/sdcard/DCIM/Camera/c2.jpg", "Camera"},
                new Object[]{"/sdcard/Pictures/Party/p1.jpg", "Party"}, new Object[]{"/sdcard/DCIM/Camera/c1.jpg", "Camera"}));
        AppMain home = Robolectric.buildActivity(AppMain.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.btAlbums).performClick();
        Intent albums = shadowOf(home).getNextStartedActivity();

        DisplayPhotoActivity list = Robolectric.buildActivity(DisplayPhotoActivity.class, albums).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_album);
        // There are three rows: "All Photos" first, then one per bucket. Position 1 is Camera, as
        // the folder screen's header below shows.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("All Photos", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAlbumName)).getText());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent album = shadowOf(list).getNextStartedActivity();

        FolderImageActivity folder = Robolectric.buildActivity(FolderImageActivity.class, album).setup().get();
        // Lets work posted to the main thread run before the header and count are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", folder.backFolderText.getText().toString());
        // Only Camera's two rows are counted; Party's photo is left out.
        assertEquals("2 Picture(s)", folder.totalImgText.getText().toString());
        RecyclerView grid = folder.findViewById(R.id.recycler_album);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 in the grid is c1.jpg, the second Camera row in provider order, and its path
        // travels to the studio as the PhotoFile extra.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent studio = shadowOf(folder).getNextStartedActivity();
        assertEquals(MakeupStudio.class.getName(), studio.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/Camera/c1.jpg", studio.getStringExtra("PhotoFile"));
    }
}
