/*
 * Static wrappers, each making one platform call or field assignment from newer Android releases:
 * a notification builder with a channel, the configuration colour mode, colour fields of bitmap
 * decode options, keyguard dismissal and clipping out a canvas region. None of them checks the API
 * level, so the caller must.
 */
package app.calls.handlers;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

public abstract class ApiCompat {
    /**
     * Android 8 and later need a channel id for notifications, so the builder is tied to channelId
     * from the start.
     */
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void requestDismissKeyguard(KeyguardManager manager, Activity activity) {
        // The callback is null, so the result of the dismiss request is never reported back.
        manager.requestDismissKeyguard(activity, null);
    }

    public static void clipOutBounds(Canvas canvas, RectF rect) {
        // Removes rect from the clip region, so later drawing on this canvas skips that area.
        canvas.clipOutRect(rect);
    }
}
