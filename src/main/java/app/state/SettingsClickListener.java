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



/**
 * One listener per settings row, chosen by action 0 to 7. Any higher value takes the default
 * branch.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment owner;

    public SettingsClickListener(SettingsFragment fragment, int intValue) {
        this.action = intValue;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = action;
        SettingsFragment fragment = owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity() throws IllegalStateException if the fragment is not attached.
                // This case and the next ones have no try around that call.
                Intent intent = new Intent(fragment.requireActivity(), QuickResponseActivity.class);
                fragment.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the system sound settings with request code 0.
                fragment.startActivityForResult(new Intent("android.settings.SOUND_SETTINGS"), 0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent2 = new Intent(fragment.requireActivity(), SpeedDialActivity.class);
                fragment.startActivity(intent2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent3 = new Intent(fragment.requireActivity(), FlashSettingsActivity.class);
                fragment.startActivity(intent3);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent4 = new Intent(fragment.requireActivity(), CallBlockerActivity.class);
                fragment.startActivity(intent4);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Opens the store listing through the web URL first. If that launch throws, it
                // retries with the market: scheme. The fallback is outside any try, so a second
                // failure propagates.
                try {
                    Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=com.milaren.idialer.icontactsapp.callscreen");
                    requireActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                } catch (Exception ignored) {
                    Uri parse2 = Uri.parse("market://details?id=com.milaren.idialer.icontactsapp.callscreen");
                    requireActivity.startActivity(new Intent("android.intent.action.VIEW", parse2));
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                try {
                    Intent intent5 = new Intent("android.intent.action.SEND");
                    intent5.setType("text/plain");
                    String string = requireActivity2.getResources().getString(R.string.all_in_app_name);
                    intent5.putExtra("android.intent.extra.SUBJECT", string);
                    intent5.putExtra("android.intent.extra.TEXT", AppUtils.getShareText());
                    // A chooser is always shown, even if a default app for text/plain is set.
                    requireActivity2.startActivity(Intent.createChooser(intent5, "choose one"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity3 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                try {
                    // SENDTO with a bare mailto: URI limits the choice to email apps. The
                    // recipient goes in EXTRA_EMAIL, and the subject reads "Send feedback for "
                    // followed by the app name.
                    Intent intent6 = new Intent("android.intent.action.SENDTO");
                    intent6.setData(Uri.parse("mailto:"));
                    intent6.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
                    StringBuilder sb = new StringBuilder("Send feedback for ");
                    String string2 = requireActivity3.getResources().getString(R.string.all_in_app_name);
                    sb.append(string2);
                    String sb2 = sb.toString();
                    intent6.putExtra("android.intent.extra.SUBJECT", sb2);
                    // The version text is a fixed literal, not read from the package, so it does
                    // not change when the app version changes.
                    intent6.putExtra("android.intent.extra.TEXT", "Version : 1.4");
                    requireActivity3.startActivity(intent6);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity4 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                AppUtils.openPrivacyPolicy(requireActivity4);
                return;
        }
    }
}
