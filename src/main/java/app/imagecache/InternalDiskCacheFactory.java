package app.imagecache;

import android.content.Context;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        // Uses the folder name image_manager_disk_cache with the base factory's 250 MiB limit.
        super(new x.i_2(10, context, "image_manager_disk_cache"));
    }
}
