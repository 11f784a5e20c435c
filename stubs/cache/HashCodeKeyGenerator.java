package cache;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * Thin layer over Universal Image Loader (com.nostra13.universalimageloader:universal-image-loader
 * 1.9.5): its API under the name the app uses.
 */
public class HashCodeKeyGenerator extends LruMemoryCache {
    /** An LRU memory cache of an eighth of the heap. */
    public HashCodeKeyGenerator() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }
}
