package callbacks;

import android.content.Intent;
import android.telecom.Call;

import com.bumptech.glide.manager.e_2;

/**
 * What CallService hears from each of its calls: a change of state updates the call notification
 * and tells the call screen ("open_new") to show the new state.
 */
public final class CallCallback extends Call.Callback {
    @Override
    public void onStateChanged(Call call, int state) {
        super.onStateChanged(call, state);
        e_2.f0();
        e_2.G().sendBroadcast(new Intent("open_new"));
    }
}
