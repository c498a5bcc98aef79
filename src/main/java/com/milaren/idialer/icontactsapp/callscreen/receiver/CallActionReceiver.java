/*
 * Handles the accept and decline call actions: accept answers CallState.activeCall, decline hands
 * off to AppUtils.rejectActiveCall.
 */
package com.milaren.idialer.icontactsapp.callscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.common.CallState;

public class CallActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            // The action's hash is checked first and equals confirms it; any other action, or a
            // null one, does nothing.
            int hashCode = action.hashCode();
            if (hashCode != 1513172881) {
                if (hashCode != -78523061 || !action.equals("com.milaren.idialer.icontactsapp.callscreen.action.DECLINE_CALL")) {
                    return;
                }
                AppUtils.rejectActiveCall();
            } else if (action.equals("com.milaren.idialer.icontactsapp.callscreen.action.ACCEPT_CALL")) {
                Call activeCall = CallState.activeCall;
                if (activeCall != null) {
                    Call.Details details = activeCall.getDetails();
                    // Null details throw here; otherwise the call is answered with its current
                    // video state.
                    Intrinsics.checkNotNull(details);
                    activeCall.answer(details.getVideoState());
                }
            }
        }
    }
}
