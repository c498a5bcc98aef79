/*
 * Dispatches taps on the settings screen's rows by action. Actions 0, 2, 3 and 4 open the app's
 * quick-response, speed-dial, flash and call-blocker screens, and 1 opens the system sound
 * settings. Action 5 opens the app's store listing, 6 shares the app and 7 starts a feedback
 * email. Any other value opens the privacy policy. Every branch first checks the fragment passed
 * to the constructor. All but the sound-settings branch build their intents from requireActivity,
 * which throws if the fragment is not attached to an activity.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.CallBlockerActivity;
import com.milaren.idialer.icontactsapp.callscreen.FlashSettingsActivity;
import com.milaren.idialer.icontactsapp.callscreen.QuickResponseActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SpeedDialActivity;



public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Row selector. Values outside 0 to 7 all fall through to the privacy-policy branch.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), QuickResponseActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Started for a result with request code 0, so the return from system settings is
                // delivered to the fragment's onActivityResult.
                fragment.startActivityForResult(new Intent("android.settings.SOUND_SETTINGS"), 0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), SpeedDialActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), FlashSettingsActivity.class));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), CallBlockerActivity.class));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                try {
                    // The web address is tried first. If starting it throws, for example when no
                    // app can handle the intent, the store scheme is tried instead.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.milaren.idialer.icontactsapp.callscreen")));
                    return;
                } catch (Exception ignored) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.milaren.idialer.icontactsapp.callscreen")));
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    // The subject is the app name resource and the body comes from
                    // AppUtils.getShareText.
                    shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.all_in_app_name));
                    shareIntent.putExtra("android.intent.extra.TEXT", AppUtils.getShareText());
                    // The chooser lets the user pick the target app on each share. Any failure to
                    // start it is printed, and the tap then does nothing.
                    activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                try {
                    Intent feedbackIntent = new Intent("android.intent.action.SENDTO");
                    // SENDTO with a mailto: data address limits the matching apps to email
                    // clients. The recipient goes in the EMAIL extra as a one-element array.
                    feedbackIntent.setData(Uri.parse("mailto:"));
                    feedbackIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
                    StringBuilder subject = new StringBuilder("Send feedback for ");
                    subject.append(activity.getResources().getString(R.string.all_in_app_name));
                    // The subject reads Send feedback for followed by the app name, and the body
                    // carries a fixed version label.
                    feedbackIntent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                    feedbackIntent.putExtra("android.intent.extra.TEXT", "Version : 1.4");
                    activity.startActivity(feedbackIntent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The policy page is opened by AppUtils.openPrivacyPolicy, using the host
                // activity.
                AppUtils.openPrivacyPolicy(activity);
                return;
        }
    }
}
