/*
 * Runnable for SplashActivity that starts the next screen and finishes the splash, so pressing
 * back does not return to it. Type 0 opens MainActivity, type 1 opens PrivacyPolicyActivity, and
 * any other value opens PermissionActivity.
 */
package app.calls.handlers;

import android.content.Intent;

import com.milaren.idialer.icontactsapp.callscreen.MainActivity;
import com.milaren.idialer.icontactsapp.callscreen.PermissionActivity;
import com.milaren.idialer.icontactsapp.callscreen.PrivacyPolicyActivity;
import com.milaren.idialer.icontactsapp.callscreen.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashNavigator implements Runnable {
    public final int type;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity, int type) {
        this.type = type;

        this.activity = activity;
    }

    @Override
    public final void run() {
        // The type is fixed at construction, so whoever creates this runnable decides which screen
        // follows the splash.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, PermissionActivity.class));
                activity.finish();
                return;
        }
    }
}
