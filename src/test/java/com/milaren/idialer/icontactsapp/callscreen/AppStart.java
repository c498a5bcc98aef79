/*
 * start seeds the dialer role, the permissions and the policy flag before any activity is built.
 * It then loops: each pass builds the activity named by the current intent, runs its main looper,
 * hands it to show and takes the next intent that activity started. show gathers texts through the
 * recursive collect, then draws the decor view at the display's size.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start on Robolectric (its host; no device): opens the manifest's launcher activity as
 * Android does, follows each activity it opens, prints each screen's visible texts and writes a PNG
 * of each under target/screens/. The phone's data is the host's. By default the app's permissions
 * are granted, it holds the default-dialer role and the privacy policy is accepted;
 * -Dstart.accepted=false leaves the policy unaccepted, -Dstart.granted=false the permissions and
 * the role. It checks that the start ends on the screen those settings lead to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Any value other than exactly "false", including an unset property, counts as true.
        boolean accepted = !"false".equals(System.getProperty("start.accepted"));
        boolean granted = !"false".equals(System.getProperty("start.granted"));
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            // Grants exactly the permissions the manifest requests, read back from the package
            // info.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
            shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        }
        // commit writes synchronously, so the flag is in place before the launcher activity is
        // built.
        app.getSharedPreferences("i_call_phone", 0).edit().putBoolean("is_privacy_policy_accepted", accepted).commit();

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // At most 8 screens are followed, so two activities that keep starting each other cannot
        // loop forever. The loop also ends when a screen starts nothing.
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs messages posted up to 5 seconds ahead, so a screen that starts the next one
            // after a delay is still followed.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            show(activity, screen);
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent without a component names no class to build, so the walk stops on the
            // current screen.
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
        // An unaccepted policy decides on its own; once it is accepted, granted settings must end
        // on MainActivity and ungranted ones on PermissionActivity. activity is the last screen
        // built.
        Class<?> expected = !accepted ? PrivacyPolicyActivity.class : granted ? MainActivity.class : PermissionActivity.class;
        assertEquals(expected, activity.getClass());
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen + " " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));

        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at exactly the display's width and height, so
        // the ARGB_8888 bitmap covers the whole screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names start with the screen number, which stays one digit because at most 8 screens are
        // followed, so the files sort in opening order.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also needs every ancestor to be visible, so a hidden branch is skipped with all
        // its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
