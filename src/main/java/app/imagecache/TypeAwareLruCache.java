package app.imagecache;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

/**
 * kind 0 sizes entries by resource and reports evictions to owner. kind 1 counts each entry as 1
 * and queues evicted keys on ModelKey.KEY_QUEUE.
 */
public final class TypeAwareLruCache extends LruCache {
    public final int kind;
    public Object owner;

    public TypeAwareLruCache(long size) {
        super(size);
        this.kind = 0;
    }

    @Override
    public final int getSize(Object item) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) item;
                // A null resource still counts as size 1.
                return resource != null ? resource.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        switch (this.kind) {
            case 0:
                Key evictedKey = (Key) key;
                Resource resource = (Resource) value;
                MemoryCache.ResourceRemovedListener listener = (MemoryCache.ResourceRemovedListener) this.owner;
                // Evictions are forwarded only when an owner is set and the value is non-null.
                // Otherwise they are dropped silently.
                if (listener != null && resource != null) {
                    listener.onResourceRemoved(resource);
                    return;
                }
                return;
            default:
                ModelKey modelKey = (ModelKey) key;
                // A null key throws NullPointerException here, before anything is queued.
                modelKey.getClass();
                ArrayDeque queue = ModelKey.KEY_QUEUE;
                // ModelKey.KEY_QUEUE is static and shared, so every offer takes its lock.
                synchronized (queue) {
                    queue.offer(modelKey);
                }
                return;
        }
    }

    /**
     * Level 40 and above empties the cache. Levels 20 to 39, or exactly 15, trim it to half the
     * max size, e.g. 1000 gives 500. Other levels do nothing.
     */
    public final void trimToLevel(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(0L);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            long maxSize;
            // The long max size is read under the cache's lock so a concurrent change is never
            // half-read.
            synchronized (this) {
                maxSize = getMaxSize();
            }
            trimToSize(maxSize / 2);
        }
    }

    public TypeAwareLruCache(ModelCache owner) {
        // Since every entry counts as 1, this holds at most 500 model keys.
        super(500);
        this.kind = 1;
        this.owner = owner;
    }
}
