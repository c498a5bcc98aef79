/*
 * Broadcast receiver tied to a CallActivity, with type choosing one of four reactions. Type 0
 * handles the answer and decline actions from the call notification. Type 1 resets the call screen
 * after a rejection, and type 2 stops the call timer and closes the activity. Any other type
 * refreshes the screen and the notification for the newest call. Call data lives in the static
 * CallState lists, and the views come from AppUtils.getCallScreenBinding.
 */
package app.calls.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;
import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.CallActivity;

import app.common.CallState;
import app.common.CallTimer;
import app.common.DialerState;
import kotlin.jvm.internal.Intrinsics;

public final class CallActionReceiver extends BroadcastReceiver {
    public final int type;
    public final CallActivity activity;

    public CallActionReceiver(CallActivity activity, int type) {
        super();
        this.type = type;

        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Log.e(activity.tag, "BROADCAST_ON_RECEIVE >>> NOTIFICATION_SCREEN_VIEW");
                // Only the activity's answerAction and declineAction are acted on; any other
                // action falls through to the return.
                String action = intent.getAction();
                if (Intrinsics.areEqual(action, activity.answerAction)) {
                    // With more than one call in CallState.callList, answering goes through
                    // addNewCall instead of answering activeCall directly.
                    if (CallState.callList.size() > 1) {
                        activity.addNewCall();
                    } else {
                        Call call = CallState.activeCall;
                        if (call != null) {
                            Call.Details details = call.getDetails();
                            Intrinsics.checkNotNull(details);
                            // Answers with the call's own video state, so a video call is accepted
                            // as video. onCallConnected below runs even when activeCall is null.
                            call.answer(details.getVideoState());
                        }
                        activity.onCallConnected();
                    }
                } else if (Intrinsics.areEqual(action, activity.declineAction)) {
                    activity.endCall();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Log.e(activity.tag, "BROADCAST_ON_RECEIVE >>> REJECT_SCREEN_VIEW");
                // Hides the swap, end-and-accept, merge and hold-and-accept controls before the
                // caller info is redrawn.
                AppUtils.getCallScreenBinding().swapLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().endAndAcceptButton.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().mergeLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().holdAndAcceptButton.setVisibility(View.GONE);
                activity.updateCallerInfo();
                AppUtils.holdActiveCall(false);
                // If CallState.listedCalls is empty after the update, the activity ends the call;
                // otherwise the screen stays for the remaining call.
                if (CallState.listedCalls.size() == 0) {
                    activity.endCall();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Log.e(activity.tag, "BROADCAST_ON_RECEIVE >>> STOP_SCREEN_VIEW");
                CallTimer callTimer = activity.callTimer;
                callTimer.getClass();
                // The start time is copied to DialerState before the timer is stopped, so the
                // value is kept after this activity finishes.
                DialerState.startTime = callTimer.startTime;
                // Removing the pending timerMessage stops further timer ticks from the handler
                // before the activity finishes.
                activity.handler.removeMessages(activity.timerMessage);
                callTimer.endTime = System.currentTimeMillis();
                callTimer.running = false;
                activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Log.e(activity.tag, "BROADCAST_ON_RECEIVE >>> UPDATE_SCREEN_VIEW");
                // The index callList.size() - 1 is the last entry; for example, with two calls
                // listed, it is 1.
                activity.onCallStateChanged(AppUtils.getCallState(CallState.callList.size() - 1));
                AppUtils.postCallNotification();
                // updateCallScreen runs only while more than one call exists.
                if (CallState.callList.size() > 1) {
                    AppUtils.updateCallScreen();
                    return;
                }
                return;
        }
    }
}
