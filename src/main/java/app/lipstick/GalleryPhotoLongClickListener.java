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

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        throw null;
    }
}
