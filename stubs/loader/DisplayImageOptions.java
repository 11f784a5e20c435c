package loader;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * Thin layer over Universal Image Loader (com.nostra13.universalimageloader:universal-image-loader
 * 1.9.5): its API under the name the app uses.
 */
public final class DisplayImageOptions {
    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    private DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {
        public boolean cacheInMemory;
        public boolean cacheOnDisk;
        public boolean considerExifParams;
        public int imageResOnLoading;
        public BitmapDisplayer displayer;
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;

        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            this.config = bitmapConfig;
            return this;
        }

        public DisplayImageOptions build() {
            com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk).considerExifParams(considerExifParams)
                    .showImageOnLoading(imageResOnLoading).bitmapConfig(config);
            if (displayer != null) {
                builder.displayer(displayer);
            }
            return new DisplayImageOptions(builder.build());
        }
    }
}
