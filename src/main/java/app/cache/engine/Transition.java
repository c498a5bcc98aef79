package app.cache.engine;

public interface Transition
{
    /**
     * Shows the given object in the adapter's view; true when the transition took care of it.
     */
    boolean apply(Object current, com.bumptech.glide.request.transition.Transition.ViewAdapter adapter);
}
