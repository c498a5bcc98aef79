/*
 * A strategy that refuses caching: isCacheable returns false for every input, and callers share
 * the single INSTANCE.
 */
package app.cache.engine;

import image.decode.EmptyCacheKeyUpdater;

public final class NoCacheStrategy implements CacheStrategy
{
	public static final NoCacheStrategy INSTANCE = new NoCacheStrategy();
	public static final EmptyCacheKeyUpdater EMPTY_POOL = new EmptyCacheKeyUpdater();

	@Override
	public final boolean isCacheable(Object models, com.bumptech.glide.request.transition.Transition.ViewAdapter fetcher)
	{
		return false;
	}
}
