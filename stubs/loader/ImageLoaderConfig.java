package loader;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Thin layer over Universal Image Loader (com.nostra13.universalimageloader:universal-image-loader
 * 1.9.5): its API under the name the app uses.
 */
public final class ImageLoaderConfig {
    final ImageLoaderConfiguration configuration;

    private ImageLoaderConfig(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class Builder {
        private final Context context;
        public int memoryCacheSize;
        public MemoryCache memoryCache;
        public DisplayImageOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageLoaderConfig build() {
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
            if (memoryCache != null) {
                builder.memoryCache(memoryCache);
            }
            if (defaultDisplayImageOptions != null) {
                builder.defaultDisplayImageOptions(defaultDisplayImageOptions.options);
            }
            return new ImageLoaderConfig(builder.build());
        }
    }
}
