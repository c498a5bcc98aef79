/*
 * A named setting with a default value. Two Options are equal when their keys are equal, whatever
 * their defaults or updaters, so the key alone identifies an entry in Options' map.
 */
package image.decode;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class Option<T> {

    /**
     * Every Option made through of() shares this one instance.
     */
    public static final EmptyCacheKeyUpdater DEFAULT_CACHE_KEY_UPDATER = new EmptyCacheKeyUpdater();
    public final CacheKeyUpdater<T> cacheKeyUpdater;
    public final T defaultValue;
    public final String key;
    /**
     * Filled lazily by Options; volatile so other threads see the bytes once they are set.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T defaultValue, CacheKeyUpdater cacheKeyUpdater) {
        // Rejects a null or empty key, because equals and hashCode dereference it.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.cacheKeyUpdater = cacheKeyUpdater;
    }

    /**
     * Takes the value before the key, the reverse of the constructor's order.
     */
    public static <T> Option<T> of(@NonNull T defaultValue, @NonNull String key) {
        return new Option<>(key, defaultValue, DEFAULT_CACHE_KEY_UPDATER);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
