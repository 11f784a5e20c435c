package listener;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Thin layer over Universal Image Loader (com.nostra13.universalimageloader:universal-image-loader
 * 1.9.5): its API under the name the app uses.
 */
public class SimpleLoadingListener extends SimpleImageLoadingListener {
}
