/*
 * Builds a Glide disk LRU cache of Glide's default disk cache size. create takes a directory from
 * the held context's cache dir plus an optional subfolder name and makes that directory if it is
 * missing. It returns null when there is no cache dir or the directory can't be made.
 */
package app.imagecache;

import android.content.Context;

import app.util.PairHolder;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public abstract class DiskCacheFactory {
    public final long maxSizeBytes = DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE;
    public final PairHolder config;

    public DiskCacheFactory(PairHolder config) {
        this.config = config;
    }

    public final DiskCache create() {
        PairHolder config = this.config;
        File cacheDir = ((Context) config.first).getCacheDir();
        File file = null;
        if (cacheDir == null) {
            cacheDir = null;
        } else {
            // With a null name, the cache dir itself is used.
            String directoryName = (String) config.second;
            if (directoryName != null) {
                cacheDir = new File(cacheDir, directoryName);
            }
        }
        if (cacheDir == null) {
            return null;
        }
        // An existing directory skips mkdirs, while a plain file at that path fails both checks
        // and yields null.
        if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
            file = cacheDir;
        }
        if (file == null) {
            return null;
        }
        return DiskLruCacheWrapper.create(file, this.maxSizeBytes);
    }
}
