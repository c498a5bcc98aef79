/*
 * Checks which strategy DefaultCacheFactory gives per DataSource. Memory-cache data gets
 * NoCacheStrategy, remote data a DiskCache, and local data the same instance as remote.
 */
package app.cache.engine;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cache.DiskCache;

import com.bumptech.glide.load.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheEngineTest {

    @Test
    public void defaultCacheFactoryPicksItsStrategy() {
        DefaultCacheFactory factory = new DefaultCacheFactory(300, true);
        assertSame(NoCacheStrategy.INSTANCE, factory.getStrategy(DataSource.MEMORY_CACHE));
        CacheStrategy strategy = factory.getStrategy(DataSource.REMOTE);
        assertTrue(strategy instanceof DiskCache);
        // assertSame shows that remote and local share one strategy object rather than getting a
        // new one per call.
        assertSame(strategy, factory.getStrategy(DataSource.LOCAL));
    }
}
