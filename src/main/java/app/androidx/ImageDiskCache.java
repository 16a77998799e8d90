/*
 * Gives a DiskLruCacheFactory a size and a directory that is chosen again on each call to
 * getCacheDirectory. The two shorter constructors fill in the name image_manager_disk_cache and,
 * for the first one, a size of 262144000.
 */
package app.androidx;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class ImageDiskCache extends DiskLruCacheFactory {

    public ImageDiskCache(Context context) {
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCache(Context context, long cacheSize) {
        this(context, "image_manager_disk_cache", cacheSize);
    }

    public ImageDiskCache(final Context context, final String cacheName, long cacheSize) {
        super(new CacheDirectoryProvider() {
            @Nullable
            private File resolveInternalDir() {
                File dir = context.getCacheDir();
                if (dir == null) {
                    return null;
                }
                if (cacheName != null) {
                    return new File(dir, cacheName);
                }
                return dir;
            }

            @Override
            public File getCacheDirectory() {
                File internalCacheDir = resolveInternalDir();
                if (internalCacheDir != null) {
                    if (internalCacheDir.exists()) {
                        return internalCacheDir;
                    }
                }

                File externalDir = context.getExternalCacheDir();
                if (externalDir != null && externalDir.canWrite()) {
                    if (cacheName != null) {
                        return new File(externalDir, cacheName);
                    }
                    return externalDir;
                }
                return internalCacheDir;
            }
        }, cacheSize);
    }
}
