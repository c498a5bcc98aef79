/*
 * Decides whether a model, seen through a view adapter, may be cached.
 */
package app.cache.engine;

public interface CacheStrategy
{
    boolean isCacheable(Object models, com.bumptech.glide.request.transition.Transition.ViewAdapter fetcher);
}
