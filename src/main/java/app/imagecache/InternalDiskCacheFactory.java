/*
 * Disk cache factory rooted at the image_manager_disk_cache subfolder of the app's cache
 * directory.
 */
package app.imagecache;

import android.content.Context;

import app.util.PairHolder;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        super(new PairHolder(10, context, "image_manager_disk_cache"));
    }
}
