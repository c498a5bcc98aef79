/*
 * Forwards each telecom call state change to the owning CallActivity's onCallStateChanged, passing
 * only the new state and not the Call it belongs to. Detail changes go to the base class alone.
 */
package app.calls.handlers;

import android.telecom.Call;

import com.milaren.idialer.icontactsapp.callscreen.CallActivity;

public final class CallCallbackListener extends Call.Callback {
    public final CallActivity activity;

    public CallCallbackListener(CallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDetailsChanged(Call call, Call.Details details) {
        super.onDetailsChanged(call, details);
    }

    @Override
    public final void onStateChanged(Call call, int state) {
        super.onStateChanged(call, state);
        activity.onCallStateChanged(state);
    }
}
