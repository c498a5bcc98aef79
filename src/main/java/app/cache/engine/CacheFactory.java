package app.cache.engine;

import com.bumptech.glide.load.DataSource;

/**
 * Interface to return appropriate cache implementation for caching behavior.
 */

public interface CacheFactory
{
    /**
     * Maps a caching mode to the strategy that decides what gets cached.
     */
    CacheStrategy getStrategy(DataSource cacheStrategy);
}
