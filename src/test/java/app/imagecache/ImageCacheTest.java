/*
 * Tests three parts of an image cache under Robolectric: a pool of scratch buffers, a size-aware
 * LRU memory cache that reports each removed entry to an owner listener, and a factory for the
 * disk cache. resource(size) builds a stub Glide Resource with a fixed size, no payload of its own
 * and nothing to recycle, which lets the cache tests count sizes exactly.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    @Test
    public void objectPoolHandsBackReleasedBuffers() {
        // With an empty pool, release then obtain gives back the same buffer; a second obtain
        // finds the pool empty again and must create a new one.
        ObjectPool pool = new ObjectPool(0);
        ScratchBuffer buffer = pool.obtain();
        pool.release(buffer);
        assertSame(buffer, pool.obtain());
        assertNotSame(buffer, pool.obtain());
    }

    @Test
    public void typeAwareLruCacheSizesEvictsAndTrimsByLevel() {
        List<Resource<?>> removed = new ArrayList<>();
        // The limit is 20; three entries of size 5 make 15, which is under the limit, so no entry
        // is evicted while putting them.
        TypeAwareLruCache cache = new TypeAwareLruCache(20);
        // The owner collects removed resources in the order they are dropped, so the assertions
        // can check which entry went first.
        cache.owner = (MemoryCache.ResourceRemovedListener) removed::add;
        Resource<?> a = resource(5), b = resource(5), c = resource(5);
        cache.put(new ObjectKey("a"), a);
        cache.put(new ObjectKey("b"), b);
        cache.put(new ObjectKey("c"), c);
        assertEquals(15, cache.getCurrentSize());

        // Level 10 leaves all 15 units. Level 15 drops only "a", the oldest entry, leaving 10.
        // Level 40 empties the cache. The levels match ComponentCallbacks2's RUNNING_LOW,
        // RUNNING_CRITICAL and BACKGROUND values.
        cache.trimToLevel(10);
        assertEquals(15, cache.getCurrentSize());
        cache.trimToLevel(15);
        assertEquals(List.of(a), removed);
        cache.trimToLevel(40);
        assertEquals(List.of(a, b, c), removed);
        assertEquals(0, cache.getCurrentSize());
    }

    @Test
    public void diskCacheFactoryMakesItsCacheFolder() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(new InternalDiskCacheFactory(context).create());
        // The factory is expected to create a folder named image_manager_disk_cache under the
        // app's cache directory.
        assertTrue(new File(context.getCacheDir(), "image_manager_disk_cache").isDirectory());
    }

    private static Resource<Object> resource(int size) {
        return new Resource<Object>() {
            @Override
            public Class<Object> getResourceClass() {
                return Object.class;
            }

            @Override
            public Object get() {
                // Returns the stub itself, so the cache never touches real image data.
                return this;
            }

            @Override
            public int getSize() {
                return size;
            }

            @Override
            public void recycle() {
            }
        };
    }
}
