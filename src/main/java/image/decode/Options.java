/*
 * Maps Option keys to chosen values and serves as a Glide Key. Two Options objects with equal
 * entries compare and hash alike and add the same bytes to a disk cache key. getOptionValue falls
 * back to the Option's default when that Option is absent.
 */
package image.decode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Walks entries in map index order, so the digest depends on that order as well as on the
        // contents.
        for (int i = 0; i < this.values.size(); i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            CacheKeyUpdater cacheKeyUpdater = option.cacheKeyUpdater;
            // Caches the key's bytes on the shared Option the first time. Two threads racing here
            // only encode the same bytes twice.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            cacheKeyUpdater.updateDiskCacheKey(option.keyBytes, value, messageDigest);
        }
    }

    @Nullable
    public final <T> T getOptionValue(@NonNull Option<T> option) {
        SimpleArrayMap map = this.values;
        // containsKey separates a stored null from an absent key: a stored null returns null,
        // while an absent key returns option.defaultValue.
        return map.containsKey(option) ? (T) map.getOrDefault(option, null) : option.defaultValue;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
