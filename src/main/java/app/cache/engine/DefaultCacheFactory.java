/*
 * Picks a caching strategy for each data source. Memory-cache sources get the shared
 * NoCacheStrategy, and all other sources share one DiskCache built on first use.
 */
package app.cache.engine;

import cache.DiskCache;
import com.bumptech.glide.load.DataSource;

public final class DefaultCacheFactory implements CacheFactory
{
    public final int sizeLimit;
    public final boolean persistent;
    public DiskCache diskCache;

    public DefaultCacheFactory(int sizeLimit, boolean persistent)
    {
        this.sizeLimit = sizeLimit;
        this.persistent = persistent;
    }

    @Override
    public final CacheStrategy getStrategy(DataSource strategy)
    {
        // The DiskCache is made on the first non-memory request from sizeLimit and persistent,
        // then stored and reused.
        return strategy != DataSource.MEMORY_CACHE
                ? diskCache == null
                    ? diskCache = new DiskCache(sizeLimit, persistent)
                    : diskCache
                : NoCacheStrategy.INSTANCE;
    }
}
