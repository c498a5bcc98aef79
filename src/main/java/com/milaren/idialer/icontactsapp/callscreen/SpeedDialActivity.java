package com.milaren.idialer.icontactsapp.callscreen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

import app.calls.handlers.ActionClickListener;
import app.calls.handlers.ButtonClickListener;

/**
 * The speed-dial entries of the keypad digits 1 to 9, each a number stored under "speed_dial_"
 * and the digit in the app's preferences. Tapping an entry offers to set it (pick a contact) when
 * it is empty, or to call it.
 */
public class SpeedDialActivity extends androidx.appcompat.app.AppCompatActivity {
    public Dialog speedDialDialog;
    /** The digit of the entry being set; the contact pick comes back under it as request code. */
    public int speedDialKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_dial);
        findViewById(R.id.txtBack).setOnClickListener(new ButtonClickListener(this, 4));
        showEntries();
    }

    public void showEntries() {
        LinearLayout entries = findViewById(R.id.loutSpeedDialEntries);
        entries.removeAllViews();
        for (int digit = 1; digit <= 9; digit++) {
            View row = getLayoutInflater().inflate(R.layout.raw_speed_dial_list, entries, false);
            int key = digit;
            String number = AppUtils.getPreferences().getString("speed_dial_" + digit, null);
            ((TextView) row.findViewById(R.id.txtDigit)).setText(String.valueOf(digit));
            ((TextView) row.findViewById(R.id.txtNumber)).setText(number == null ? getString(R.string.msg_speed_dial_not_set) : number);
            row.setOnClickListener(v -> showSpeedDialDialog(key, number));
            entries.addView(row);
        }
    }

    /** The "set" action picks a contact; the other calls the number (ActionClickListener kind 0). */
    public void showSpeedDialDialog(int digit, String number) {
        speedDialKey = digit;
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(getString(R.string.title_speed_dial_entry, digit))
                .setMessage(number == null ? getString(R.string.msg_speed_dial_not_set) : number)
                .setPositiveButton(number == null ? R.string.dialog_action_set : R.string.dialog_action_call, null)
                .show();
        speedDialDialog = dialog;
        Button action = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        action.setOnClickListener(new ActionClickListener(action, this, number, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && !AppUtils.isEmpty(data.getStringExtra("number"))) {
            AppUtils.editPreferences().putString("speed_dial_" + requestCode, data.getStringExtra("number")).apply();
            showEntries();
        }
    }

    public void callNumber(String number) {
        AppUtils.makeCall(this, number);
    }
}
