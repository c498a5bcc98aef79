package app.calls.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telecom.Call;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;

import app.callscreen.adapters.NumbersAdapter;
import app.callscreen.adapters.RecentCallsAdapter;
import app.common.CallState;
import app.common.ContactsPage;

import com.milaren.idialer.icontactsapp.callscreen.CallActivity;
import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

/**
 * Click listeners by kind: 2 a quick response row of the call screen (a NumbersAdapter and the
 * message), 3 the info button of a recent call (a RecentCallsAdapter and the RecentCallModel), 5 the
 * cancel button of the Xiaomi permission dialog (its "show again" CheckBox and the activity).
 */
public final class KindClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The message goes by SMS to the caller of the active call, which then ends.
                NumbersAdapter adapter = (NumbersAdapter) first;
                String message = (String) second;
                CallActivity activity = (CallActivity) adapter.activity;
                Call call = CallState.activeCall;
                try {
                    if (call != null && call.getDetails().getHandle() != null) {
                        SmsManager.getDefault().sendTextMessage(call.getDetails().getHandle().getSchemeSpecificPart(), null, message, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (CallActivity.dialog != null) {
                    CallActivity.dialog.dismiss();
                }
                activity.endCall();
                return;
            }
            case 3: {
                RecentCallsAdapter adapter = (RecentCallsAdapter) first;
                RecentCallModel recentCall = (RecentCallModel) second;
                Intent intent = new Intent(adapter.activity, ContactDetailsActivity.class);
                intent.putExtra("DETAILS_PAGE_TYPE", ContactsPage.RECENT_PAGE);
                intent.putExtra("RECENT_DETAIL_OBJECT", recentCall);
                adapter.activity.startActivity(intent);
                return;
            }
            default: {
                CheckBox checkBox = (CheckBox) first;
                Activity hostActivity = (Activity) second;
                try {
                    // As the allow button does, the checkbox state is written either way.
                    SharedPreferences.Editor editor = hostActivity.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("mi_dialog_shown", checkBox.isChecked());
                    editor.apply();
                    // The dialog is not at hand: its window, the checkbox's root, is taken off the
                    // screen, and no settings page opens.
                    hostActivity.getWindowManager().removeViewImmediate(checkBox.getRootView());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
