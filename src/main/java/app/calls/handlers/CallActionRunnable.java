/*
 * Runnable that performs one of three call-screen steps on a CallActivity, chosen by the action
 * code given at construction: read the window cutout mode, switch the screen into a running call,
 * or close the activity. The same instance always takes the same branch, because action is final.
 */
package app.calls.handlers;

import android.os.Build;
import android.view.View;

import app.common.DialerState;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.CallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CallActionRunnable implements Runnable {
    public final int action;
    public final CallActivity activity;

    public CallActionRunnable(CallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any code other than 0 and 1 closes the activity, so 2 and unknown codes behave the same.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The cutout field exists only from Android 9 (P), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TextAndImageCompat.readCutoutMode(activity.getWindow().getAttributes());
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows the timer, hides the status text and marks the call as not a conference.
                AppUtils.getCallScreenBinding().callTimerView.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().callStatusView.setVisibility(View.GONE);
                CallActivity.isConference = false;
                // When restartTimer is false, the timer resumes from the shared
                // DialerState.startTime, so elapsed time carries over to a new activity instance;
                // otherwise the timer and the shared start time are both reset to now.
                if (!activity.restartTimer) {
                    activity.restartTimer = false;
                    activity.callTimer.getClass();
                    activity.callTimer.startTime = DialerState.startTime;
                } else {
                    activity.callTimer.getClass();
                    activity.callTimer.startTime = System.currentTimeMillis();
                    DialerState.startTime = System.currentTimeMillis();
                }
                AppUtils.getCallScreenBinding().numberText.getText().toString();
                // Caller info and the notification are refreshed only after the start time has
                // been set.
                activity.updateCallerInfo();
                AppUtils.postCallNotification();
                break;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
        }
    }
}
