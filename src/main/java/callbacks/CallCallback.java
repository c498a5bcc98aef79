package callbacks;

import android.content.Intent;
import android.telecom.Call;

import app.util.AppUtils;

/**
 * What CallService hears from each of its calls: a change of state updates the call notification
 * and tells the call screen ("open_new") to show the new state.
 */
public final class CallCallback extends Call.Callback {
    @Override
    public void onStateChanged(Call call, int state) {
        super.onStateChanged(call, state);
        AppUtils.postCallNotification();
        AppUtils.getApp().sendBroadcast(new Intent("open_new"));
    }
}
