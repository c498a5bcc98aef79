package app.calls.callbacks;

/**
 * Marks the screen whose recent-call rows a SwipeCallback serves.
 */
public interface RecentCallsListener {
}
