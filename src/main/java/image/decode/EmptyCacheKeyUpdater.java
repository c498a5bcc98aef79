package image.decode;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * The cache key updater that adds nothing to the digest: an Option's default, whose value does not
 * change the cached data.
 */
public final class EmptyCacheKeyUpdater implements CacheKeyUpdater<Object> {
    @Override
    public void updateDiskCacheKey(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
    }
}
