/*
 * Clickable text span that, when tapped, asks AppUtils to open the privacy policy from the
 * activity it was built with.
 */
package app.calls.handlers;

import android.text.style.ClickableSpan;
import android.view.View;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.PrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicySpan(
            PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null view makes the Kotlin check throw; otherwise the view is not used.
        Intrinsics.checkNotNullParameter(view, "view");
        AppUtils.openPrivacyPolicy(this.activity);
    }
}
