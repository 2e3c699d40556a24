/*
 * Holds the byte budget that ImageCache.init gives to its LruCache; the Builder works it out from
 * the heap limit.
 */
package imageloading;

import android.content.Context;

/**
 * How much memory the thumbnail cache may use.
 */
public class CacheConfig {
    public final int maxBytes;

    private CacheConfig(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /** An eighth of the memory the app may use. */
        public CacheConfig build() {
            // With a 256 MB heap limit this comes to 32 MB.
            return new CacheConfig((int) (Runtime.getRuntime().maxMemory() / 8));
        }
    }
}
