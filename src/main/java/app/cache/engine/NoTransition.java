package app.cache.engine;

import image.decode.EmptyCacheKeyUpdater;

/**
 * Stateless transition that never runs, so the view is set directly.
 */
public final class NoTransition implements Transition
{
	public static final NoTransition INSTANCE = new NoTransition();
	public static final EmptyCacheKeyUpdater EMPTY_POOL = new EmptyCacheKeyUpdater();

	@Override
	public final boolean apply(Object current, com.bumptech.glide.request.transition.Transition.ViewAdapter adapter)
	{
		return false;
	}
}
