package app.lipstick;

import android.view.View;
import android.widget.AdapterView;

import com.evsario.virtualmakeoversprettymakeup.GalleryPhotos;

/**
 * Long-press handler for items of the gallery's adapter view; holds the gallery it belongs to.
 */
public class GalleryPhotoLongClickListener implements AdapterView.OnItemLongClickListener {
    
    public final GalleryPhotos gallery;

    public GalleryPhotoLongClickListener(GalleryPhotos photos) {
        gallery = photos;
    }

    /** A long press opens the photo in the viewer, as a tap does. */
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        gallery.openImageViewer(i, GalleryPhotos.photoList.get(i).filePath);
        return true;
    }
}
