package androidx.appcompat.widget;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.e_2;

import image.decode.CacheKeyUpdater;

import java.security.MessageDigest;

/**
 * The app's preferences helper (o, n), and the cache key updater that adds nothing to the digest:
 * an Option's default, whose value does not change the cached data.
 */
public final class q_2 implements CacheKeyUpdater<Object> {
    /** An editor of the app's preferences. */
    public static SharedPreferences.Editor o() {
        return e_2.E().edit();
    }

    /** Stores a string in the app's preferences. */
    public static void n(String key, String value) {
        o().putString(key, value).apply();
    }

    @Override
    public void updateDiskCacheKey(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
    }
}
