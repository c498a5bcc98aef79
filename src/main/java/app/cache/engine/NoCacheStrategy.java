package app.cache.engine;

import androidx.appcompat.widget.q_2;

/**
 * Stateless strategy that refuses every request, so nothing is cached.
 */
public final class NoCacheStrategy implements CacheStrategy
{
	public static final NoCacheStrategy INSTANCE = new NoCacheStrategy();
	public static final q_2 EMPTY_POOL = new q_2();

	@Override
	public final boolean isCacheable(Object models, com.bumptech.glide.request.transition.Transition.ViewAdapter fetcher)
	{
		return false;
	}
}
