/*
 * Covers the first-run path. The splash waits, then routes to the privacy policy, the permission
 * screen or the main screen, depending on the stored acceptance flag and on whether every
 * permission and the dialer role are held. The policy screen's link opens its URL, and accepting
 * stores the flag and moves on by the same rule. The permission screen is walked through each
 * request in turn (dialer role, storage, overlay, write settings), then a further dialog with
 * Build.MANUFACTURER set to a fixed value for the run, before it opens the main screen.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** The splash, the privacy policy and the permission steps. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Grants each permission the manifest requests and marks the dialer role as held; in this
     * state the splash and the policy screen go straight to the main screen.
     */
    private void grantAll() throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
    }

    /**
     * Gives the short class name for an explicit intent, e.g. .MainActivity, and otherwise the
     * intent's action, so settings screens are compared by action.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction();
    }

    private static String splashTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts at once; the next screen opens only after the main looper is advanced two
        // seconds, and the splash then finishes itself.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void splashRoutesAfterItsDelay() throws Exception {
        assertEquals(".PrivacyPolicyActivity", splashTo());
        // commit writes synchronously, so the next splash already sees the accepted flag.
        app.getSharedPreferences("i_call_phone", 0).edit().putBoolean("is_privacy_policy_accepted", true).commit();
        assertEquals(".PermissionActivity", splashTo());
        grantAll();
        assertEquals(".MainActivity", splashTo());
    }

    private static String accept() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        activity.findViewById(R.id.btnAccept).performClick();
        assertTrue(activity.isFinishing());
        return next(activity);
    }

    @Test
    public void privacyPolicyLinkThenAccept() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.txtPrivacyPolicy);
        Spanned spanned = (Spanned) text.getText();
        // The first clickable span must cover exactly the link text, and clicking it starts an
        // intent whose data is the policy URL.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals(activity.getString(R.string.privacy_policy_link), spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        link.onClick(text);
        assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_url)), shadowOf(activity).getNextStartedActivity().getData());

        assertEquals(".PermissionActivity", accept());
        assertTrue(app.getSharedPreferences("i_call_phone", 0).getBoolean("is_privacy_policy_accepted", false));
        grantAll();
        // Once everything is granted, accepting skips the permission screen.
        assertEquals(".MainActivity", accept());
    }

    @Test
    public void permissionStepsEndOnMain() {
        RoleManager roles = app.getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        // With the dialer role available but not held, overlays off and write settings denied,
        // every step has to ask.
        ShadowSettings.setCanDrawOverlays(false);
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // The real manufacturer is saved and restored in finally, because the static field would
        // otherwise stay changed for later tests.
        String manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            ShadowActivity shadow = shadowOf(activity);
            View allow = activity.findViewById(R.id.btnAllow);
            allow.performClick();
            Intent role = shadow.getNextStartedActivity();
            assertEquals(RoleManager.ACTION_REQUEST_ROLE, role.getAction());
            shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
            // Each step is advanced by granting what it asked for and then delivering a result,
            // after which the activity makes the next request.
            shadow.receiveResult(role, Activity.RESULT_OK, null);

            // After the role, the activity asks for a permission under request code 1008, and the
            // test answers with a granted storage result under that same code.
            assertEquals(1008, shadow.getLastRequestedPermission().requestCode);
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            activity.onRequestPermissionsResult(1008, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
            Intent overlay = shadow.getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
            ShadowSettings.setCanDrawOverlays(true);
            shadow.receiveResult(overlay, Activity.RESULT_OK, null);
            Intent write = shadow.getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.getAction());
            shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            shadow.receiveResult(write, Activity.RESULT_OK, null);

            // With every grant in place a dialog appears; Cancel dismisses it and detaches its
            // window.
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btnCancel).performClick();
            assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
            allow.performClick();
            dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.chkBoxShowAgain)).setChecked(true);
            dialog.findViewById(R.id.btnAllowPermission).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(activity));
            allow.performClick();
            assertEquals(".MainActivity", next(activity));
            assertTrue(activity.isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }
}
