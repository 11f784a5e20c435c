/*
 * Loads the gallery list in the background. Files in AppMain.imageFolderPath that pass
 * GeometryUtil.ImageFileFilter become ImageItems holding path and modification time. They are
 * sorted and published to the static GalleryPhotos.photoList. A non-cancellable progress dialog
 * covers the load. onPostExecute then builds a fresh adapter on the grid and closes the dialog.
 */
package app.lipstick;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.evsario.virtualmakeoversprettymakeup.AppMain;
import com.evsario.virtualmakeoversprettymakeup.GalleryPhotos;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import imaging.GeometryUtil;
import imaging.ImageItem;

public class GalleryLoadTask extends AsyncTask {

    public final GalleryPhotos gallery;

    public GalleryLoadTask(GalleryPhotos photos) {
        gallery = photos;
    }

    public Object doInBackground(Object[] objArr) {
        System.gc();
        String str = AppMain.imageFolderPath;
        ArrayList list = new ArrayList();
        try {
            File file = new File(str);
            if (file.exists() && file.isDirectory()) {
                for (File file2 : file.listFiles(new GeometryUtil.ImageFileFilter())) {
                    list.add(new ImageItem(file2.getAbsolutePath(), file2.lastModified()));
                }
            }
            // Order comes from ImageItem's own compareTo.
            Collections.sort(list);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned outside the try, so a missing folder gives an empty list. An exception mid-scan
        // leaves the items added so far, unsorted.
        GalleryPhotos.photoList = list;
        return null;
    }

    /** Shows the loaded list in the grid and closes the progress dialog. */
    public void onPostExecute(Object bitmap) {
        gallery.adapter = gallery.new GalleryAdapter();
        gallery.gridView.setAdapter(gallery.adapter);
        if (gallery.progressDialog != null) {
            gallery.progressDialog.dismiss();
        }
    }

    public void onPreExecute() {
        gallery.progressDialog = ProgressDialog.show(gallery, null, "Loading...", true, false);
    }
}
