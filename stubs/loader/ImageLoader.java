package loader;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import aware.ImageViewAware;
import listener.SimpleLoadingListener;

/**
 * Thin layer over Universal Image Loader (com.nostra13.universalimageloader:universal-image-loader
 * 1.9.5): its API under the name the app uses.
 */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {
    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Only the first configuration is taken. */
    public synchronized void init(ImageLoaderConfig config) {
        if (!isInited()) {
            init(config.configuration);
        }
    }

    public void displayImage(String uri, ImageViewAware imageAware, DisplayImageOptions options, SimpleLoadingListener listener, ImageLoadingProgressListener progressListener) {
        displayImage(uri, imageAware, options.options, listener, progressListener);
    }
}
