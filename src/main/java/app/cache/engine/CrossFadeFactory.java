package app.cache.engine;

import com.bumptech.glide.load.DataSource;

public final class CrossFadeFactory implements TransitionFactory
{
    public final int duration;
    public final boolean crossFadeEnabled;
    public CrossFadeTransition resourceTransition;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled)
    {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public final Transition build(DataSource dataSource)
    {
        // The memory cache gets the shared no-op transition. Any other source, null included, builds
        // one CrossFadeTransition on first use and reuses it afterwards.
        return dataSource != DataSource.MEMORY_CACHE
                ? resourceTransition == null
                    ? resourceTransition = new CrossFadeTransition(duration, crossFadeEnabled)
                    : resourceTransition
                : NoTransition.INSTANCE;
    }
}
