package app.cache.engine;

import com.bumptech.glide.load.DataSource;

/**
 * Interface to return the transition for a resource by where it came from.
 */

public interface TransitionFactory
{
    /**
     * Maps a data source to the transition that shows the resource.
     */
    Transition build(DataSource dataSource);
}
