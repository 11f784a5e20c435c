/*
 * Builds the photo albums from a MediaStore query of external images sorted by modification time,
 * newest first. Each row becomes one Photo that is added both to All Photos and to the album of
 * its bucket name. load builds the new list locally and only then replaces the static albums, so
 * readers see either the old list or the whole new one.
 */
package album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's photo albums as MediaStore gives them, newest photos first: "All Photos", then one
 * album for each folder.
 */
public class AlbumRepository {
    /**
     * load replaces this list as a whole rather than changing it in place.
     */
    public static ArrayList<Album> albums = new ArrayList<>();

    public static class Photo {
        public final String path;

        public Photo(String path) {
            this.path = path;
        }
    }

    public static class Album {
        public final String name;
        public ArrayList<Photo> images = new ArrayList<>();

        public Album(String name) {
            this.name = name;
        }
    }

    /** Reads the albums anew from the device's images. */
    public static void load(Context context) {
        ArrayList<Album> loaded = new ArrayList<>();
        Album all = new Album("All Photos");
        // Keeps folders in the order of each one's first row read, which is its newest photo, so
        // the albums follow their most recent photo.
        Map<String, Album> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor leaves only an empty All Photos album.
            while (cursor != null && cursor.moveToNext()) {
                Photo photo = new Photo(cursor.getString(0));
                String folder = cursor.getString(1);
                // Photos without a bucket name share one album under a null key, which
                // LinkedHashMap allows.
                Album album = folders.get(folder);
                if (album == null) {
                    album = new Album(folder);
                    folders.put(folder, album);
                }
                album.images.add(photo);
                // The same Photo object sits in both albums.
                all.images.add(photo);
            }
        }
        loaded.add(all);
        loaded.addAll(folders.values());
        albums = loaded;
    }
}
