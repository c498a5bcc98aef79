package app.imagecache;

import f1.f0_2;
import f1.q_2;

import j1.t_2;
import j1.j_2;

import v1.i_2;

import java.util.ArrayDeque;

/**
 * kind 0 sizes entries by resource and reports evictions to owner. kind 1 counts each entry as 1
 * and queues evicted keys on t_2.d.
 */
public final class TypeAwareLruCache extends i_2 {
    public final int kind;
    public Object owner;

    public TypeAwareLruCache(long size) {
        super(size);
        this.kind = 0;
    }

    @Override
    public final int b(Object item) {
        switch (this.kind) {
            case 0:
                f0_2 resource = (f0_2) item;
                // A null resource still counts as size 1.
                return resource != null ? resource.b() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void c(Object key, Object value) {
        switch (this.kind) {
            case 0:
                d1.j_2 evictedKey = (d1.j_2) key;
                f0_2 resource = (f0_2) value;
                ResourceListener listener = (ResourceListener) this.owner;
                // Evictions are forwarded only when an owner is set and the value is non-null.
                // Otherwise they are dropped silently.
                if (listener != null && resource != null) {
                    ((q_2) listener).e.a(resource, true);
                    return;
                }
                return;
            default:
                t_2 modelKey = (t_2) key;
                // A null key throws NullPointerException here, before anything is queued.
                modelKey.getClass();
                ArrayDeque queue = t_2.d;
                // t_2.d is static and shared, so every offer takes its lock.
                synchronized (queue) {
                    queue.offer(modelKey);
                }
                return;
        }
    }

    /**
     * Level 40 and above empties the cache. Levels 20 to 39, or exactly 15, halve the max size,
     * e.g. 1000 becomes 500. Other levels do nothing.
     */
    public final void trimToLevel(int level) {
        if (level >= 40) {
            e(0L);
        } else if (level >= 20 || level == 15) {
            long maxSize;
            // The long max size is read under the cache's lock so a concurrent change is never
            // half-read.
            synchronized (this) {
                maxSize = this.b;
            }
            e(maxSize / 2);
        }
    }

    public TypeAwareLruCache(j_2 owner) {
        // Since every entry counts as 1, this holds at most 500 model keys.
        super(500);
        this.kind = 1;
        this.owner = owner;
    }
}
