package display;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Thin layer over Universal Image Loader (com.nostra13.universalimageloader:universal-image-loader
 * 1.9.5): its API under the name the app uses.
 */
public class BitmapLruCache extends FadeInBitmapDisplayer {
    /** Fades each loaded picture in over the given milliseconds. */
    public BitmapLruCache(int durationMillis) {
        super(durationMillis);
    }
}
