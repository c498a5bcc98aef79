package com.milaren.idialer.icontactsapp.callscreen;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import app.calls.handlers.ButtonClickListener;

/**
 * Walks the user through the permissions and the default-dialer role.
 */
public class PermissionActivity extends androidx.appcompat.app.AppCompatActivity {
    private View btnAllow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        btnAllow = findViewById(R.id.btnAllow);
        // Each click asks for the first step still missing (ButtonClickListener kind 1).
        btnAllow.setOnClickListener(new ButtonClickListener(this, 1));
    }

    // A step that was granted moves on to the next one; a refused one waits for the next click.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1007 && AppUtils.isDefaultDialer(this)) || (requestCode == 1005 && Settings.canDrawOverlays(this)) || (requestCode == 1006 && Settings.System.canWrite(this))) {
            btnAllow.performClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1008 && AppUtils.hasStoragePermission(this)) {
            btnAllow.performClick();
        }
    }
}
