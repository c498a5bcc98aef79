package app.cache.engine;

import image.decode.CacheMode;

/**
 * Interface to return appropriate cache implementation for caching behavior.
 */

public interface CacheFactory
{
    /**
     * Maps a caching mode to the strategy that decides what gets cached.
     */
    CacheStrategy getStrategy(CacheMode cacheStrategy);
}
