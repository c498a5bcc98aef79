/*
 * Builds the policy text with its link words turned into a PrivacyPolicySpan, and sets the accept
 * button to ButtonClickListener kind 2.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.calls.handlers.ButtonClickListener;
import app.calls.handlers.PrivacyPolicySpan;

/**
 * Shows the privacy policy and takes its acceptance.
 */
public class PrivacyPolicyActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // The link words of the text open the policy page.
        String link = getString(R.string.privacy_policy_link);
        String text = getString(R.string.privacy_policy_text, link);
        SpannableString spannable = new SpannableString(text);
        // privacy_policy_text must contain the link string, because indexOf would return -1
        // otherwise and that is not a valid span start; the span covers only the first occurrence.
        int start = text.indexOf(link);
        spannable.setSpan(new PrivacyPolicySpan(this), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView txtPrivacyPolicy = findViewById(R.id.txtPrivacyPolicy);
        txtPrivacyPolicy.setText(spannable);
        // LinkMovementMethod passes taps on the text on to its click spans; without it, the span
        // would not react.
        txtPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btnAccept).setOnClickListener(new ButtonClickListener(this, 2));
    }
}
