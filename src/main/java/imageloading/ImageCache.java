/*
 * Keeps one shared LruCache of thumbnails. init must run before get and put do anything, since get
 * returns null and put does nothing while the cache is null. Entries are weighed in bytes, so the
 * cache's limit is the byte budget from CacheConfig.
 */
package imageloading;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The gallery's thumbnails in memory, by file path.
 */
public class ImageCache {
    private static final ImageCache instance = new ImageCache();
    private LruCache<String, Bitmap> cache;

    public static ImageCache getInstance() {
        return instance;
    }

    public void init(CacheConfig config) {
        // A repeated init with the same budget keeps the filled cache; a different budget starts a
        // new, empty one.
        if (cache == null || cache.maxSize() != config.maxBytes) {
            cache = new LruCache<String, Bitmap>(config.maxBytes) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
        }
    }

    public Bitmap get(String key) {
        return cache == null ? null : cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (cache != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public void clear() {
        if (cache != null) {
            cache.evictAll();
        }
    }
}
