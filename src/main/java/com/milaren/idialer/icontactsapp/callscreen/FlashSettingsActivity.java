/*
 * Binds one switch to the "flash_on_call" flag in the "i_call_phone" preferences. The switch
 * starts from the stored value, false when none is stored, and each toggle is written back at
 * once.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import app.calls.handlers.ButtonClickListener;

/**
 * Whether the flash blinks for an incoming call ("flash_on_call", read by the call screen).
 */
public class FlashSettingsActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_settings);
        findViewById(R.id.txtBack).setOnClickListener(new ButtonClickListener(this, 0));
        SharedPreferences prefs = getSharedPreferences("i_call_phone", MODE_PRIVATE);
        CompoundButton switchFlashOnCall = findViewById(R.id.switchFlashOnCall);
        switchFlashOnCall.setChecked(prefs.getBoolean("flash_on_call", false));
        // apply() updates the preferences in memory at once and writes to disk in the background,
        // so a toggle never waits on storage.
        switchFlashOnCall.setOnCheckedChangeListener((button, isChecked) -> prefs.edit().putBoolean("flash_on_call", isChecked).apply());
    }
}
