/*
 * Adds one option's key bytes and value to a MessageDigest that builds a disk cache key.
 */
package image.decode;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public interface CacheKeyUpdater<T> {
    void updateDiskCacheKey(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
}
