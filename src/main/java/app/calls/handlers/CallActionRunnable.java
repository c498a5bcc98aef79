package app.calls.handlers;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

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
        int action = this.action;
        CallActivity callActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(callActivity, "this$0");
                // layoutInDisplayCutoutMode exists only from API 28, and reading it on older
                // versions would fail.
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams attributes = callActivity.getWindow().getAttributes();
                    TextAndImageCompat.readCutoutMode(attributes);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(callActivity, "this$0");
                // The call is now active, so the running timer replaces the status text.
                AppUtils.getCallScreenBinding().callTimerView.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().callStatusView.setVisibility(View.GONE);
                CallActivity.isConference = false;
                // When not recording, the timer continues from the shared DialerState start time.
                // When recording, both start times restart at the current time. The two clock
                // reads can differ by a few milliseconds.
                if (!callActivity.restartTimer) {
                    callActivity.restartTimer = false;
                    callActivity.callTimer.getClass();
                    callActivity.callTimer.startTime = DialerState.startTime;
                } else {
                    callActivity.callTimer.getClass();
                    callActivity.callTimer.startTime = System.currentTimeMillis();
                    DialerState.startTime = System.currentTimeMillis();
                }
                AppUtils.getCallScreenBinding().numberText.getText().toString();
                callActivity.updateCallerInfo();
                AppUtils.postCallNotification();
                break;

            // Action 2 and any unknown action both close the call screen.
            case 2:
                Intrinsics.checkNotNullParameter(callActivity, "this$0");
                callActivity.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(callActivity, "this$0");
                callActivity.finish();
                break;
        }
    }
}
