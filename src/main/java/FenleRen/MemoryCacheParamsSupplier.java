/*
 * Sizes the image pipeline's memory cache from the app's memory class. The cache is 4 MB below 32
 * MB, 6 MB below 64 MB, and otherwise a fifth of it, capped at 64 entries.
 */
package FenleRen;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public final class MemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private ActivityManager activityManager;

    public MemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public final MemoryCacheParams get() {
        int maxCacheSize;
        // The memory class is in MB and is converted to bytes here. Example: 192 MB is 201326592
        // bytes, which gives a cache of 40265318 bytes and an eviction queue of a twelfth of that,
        // 3355443 bytes.
        int i = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        if (i < 33554432) {
            maxCacheSize = 4194304;
        } else if (i < 67108864) {
            maxCacheSize = 6291456;
        } else {
            maxCacheSize = i / 5;
        }
        return new MemoryCacheParams(maxCacheSize, 64, maxCacheSize / 12, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
