/*
 * Handles three kinds of clicks, chosen by the action code given at construction; what target,
 * host and data hold depends on that code. Codes 0 and 1 serve a speed-dial dialog owned by
 * SpeedDialActivity or DialerKeypadFragment. If the pressed button's label matches
 * dialog_action_set, SelectContactsActivity is opened for a result; otherwise the stored number is
 * called. Either way, the host's speedDialDialog is then dismissed. Any other code closes a
 * dialog, saves a checkbox state to preferences and opens the app settings.
 */
package app.calls.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;
import com.milaren.idialer.icontactsapp.callscreen.SpeedDialActivity;

import app.common.DialerPage;
import app.state.DialerKeypadFragment;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type whose generic fields are cast per action, so each caller must pass objects of
 * the types its case expects, or onClick throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object data;
    public final Object host;
    public final KeyEvent.Callback target;

    public ActionClickListener(KeyEvent.Callback target, Object host, Object data, int action) {
        this.action = action;

        this.target = target;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Both speed-dial cases send SPEED_DIAL_PAGE as the SELECT_CONTACT_TYPE extra.
        DialerPage pageType = DialerPage.SPEED_DIAL_PAGE;
        switch (action) {
            case 0:
                TextView tvAction = (TextView) target;
                SpeedDialActivity activity = (SpeedDialActivity) host;
                String number = (String) data;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The label comparison ignores case, so the casing of the button text does not
                // change which branch runs.
                if (StringsKt.equals(tvAction.getText().toString(), activity.getString(R.string.dialog_action_set), true)) {
                    // The request code is the host activity's speedDialKey field.
                    activity.startActivityForResult(new Intent(activity, SelectContactsActivity.class).putExtra("SELECT_CONTACT_TYPE", pageType), activity.speedDialKey);
                } else if (number != null) {
                    try {
                        // An empty getSimAccounts result shows the msg_insert_sim alert instead of
                        // calling. Any failure in this block is only logged.
                        if (AppUtils.getSimAccounts(activity).size() == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialog);
                            builder.setTitle(activity.getResources().getString(R.string.app_name));
                            builder.setMessage(activity.getResources().getString(R.string.msg_insert_sim));
                            builder.setPositiveButton(activity.getResources().getString(R.string.dialog_action_ok), new DismissDialogListener(2));
                            AlertDialog alertDialog = builder.show();
                            // Button colours are set after show because AlertDialog creates its
                            // buttons only once the dialog is shown.
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.color_0079ff));
                        } else {
                            activity.callNumber(number);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed after either branch, even when number is null and
                // nothing was called. A null speedDialDialog is skipped.
                Dialog dialog = activity.speedDialDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                TextView tvKeypadAction = (TextView) target;
                DialerKeypadFragment fragment = (DialerKeypadFragment) host;
                String keypadNumber = (String) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (StringsKt.equals(tvKeypadAction.getText().toString(), fragment.getString(R.string.dialog_action_set), true)) {
                    // Same flow as case 0, but the Intent is built from the fragment's activity
                    // while the result still goes to the fragment under its speedDialKey.
                    fragment.startActivityForResult(new Intent(fragment.requireActivity(), SelectContactsActivity.class).putExtra("SELECT_CONTACT_TYPE", pageType), fragment.speedDialKey);
                } else if (keypadNumber != null) {
                    // The keypad host hands the SIM check to callWithSimCheck instead of building
                    // the alert inline as case 0 does.
                    fragment.callWithSimCheck(keypadNumber);
                }
                Dialog speedDialDialog = fragment.speedDialDialog;
                if (speedDialDialog != null) {
                    speedDialDialog.dismiss();
                    return;
                }
                return;
            default:
                // In this case target is the dialog, host the checkbox and data the activity.
                Dialog permissionDialog = (Dialog) target;
                CheckBox checkBox = (CheckBox) host;
                Activity hostActivity = (Activity) data;
                Intrinsics.checkNotNullParameter(permissionDialog, "$dialog");
                Intrinsics.checkNotNullParameter(hostActivity, "$activity");
                try {
                    permissionDialog.dismiss();
                    // The stored mi_dialog_shown flag in the i_call_phone preferences always
                    // equals the checkbox state: ticked writes true, unticked writes false.
                    if (checkBox.isChecked()) {
                        SharedPreferences.Editor editor = hostActivity.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("mi_dialog_shown", true);
                        // apply writes in the background, so opening the settings below does not
                        // wait on disk.
                        editor.apply();
                    } else {
                        SharedPreferences.Editor editor = hostActivity.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("mi_dialog_shown", false);
                        editor.apply();
                    }
                    // The settings screen opens whatever the checkbox state. A failure anywhere in
                    // the block is only logged.
                    AppUtils.openAppSettings(hostActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
