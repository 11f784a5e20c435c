package aware;

import android.widget.ImageView;

/**
 * Thin layer over Universal Image Loader (com.nostra13.universalimageloader:universal-image-loader
 * 1.9.5): its API under the name the app uses.
 */
public class ImageViewAware extends com.nostra13.universalimageloader.core.imageaware.ImageViewAware {
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }
}
