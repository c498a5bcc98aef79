package com.milaren.idialer.icontactsapp.callscreen;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import app.calls.handlers.SplashNavigator;

/**
 * The launcher screen; it routes on after a short delay.
 */
public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // SplashNavigator: 1 the privacy policy until it is accepted, 0 the main screen once the
        // role and every permission are there (as PrivacyPolicyActivity's accept checks), else 2
        // the permission screen.
        int type;
        if (!getSharedPreferences("i_call_phone", MODE_PRIVATE).getBoolean("is_privacy_policy_accepted", false)) {
            type = 1;
        } else if (AppUtils.isDefaultDialer(this) && granted(Manifest.permission.READ_CALL_LOG) && granted(Manifest.permission.WRITE_CALL_LOG) && granted(Manifest.permission.WRITE_CONTACTS) && granted(Manifest.permission.READ_PHONE_STATE) && AppUtils.hasStoragePermission(this)) {
            type = 0;
        } else {
            type = 2;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this, type), 2000);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
