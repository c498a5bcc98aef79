/*
 * Gathers the inputs for sizing image memory caches: the ActivityManager, the display metrics
 * wrapped in a holder, and how many screens' worth of bitmaps to pool.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.util.ValueHolder;

public final class MemorySizeCalculator {
    public static final int DEFAULT_BITMAP_POOL_SCREENS = (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1);
    public final ActivityManager activityManager;
    public float bitmapPoolScreens = DEFAULT_BITMAP_POOL_SCREENS;
    public final Context context;
    public final ValueHolder screenMetrics;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.activityManager = activityManager;
        this.screenMetrics = new ValueHolder(26, context.getResources().getDisplayMetrics());
        // On Android O and later, low-RAM devices get zero pool screens, which overrides that API
        // level's default of 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            this.bitmapPoolScreens = 0.0f;
        }
    }
}
