package app.calls.handlers;

import android.text.TextUtils;
import android.view.View;


import app.util.AppUtils;

/**
 * Each action is one fixed effect. 0 deletes a character, 1 and 2 show or hide infoLayout, and 3
 * and any other value switch between the controls and the keypad.
 */
public final class DialpadClickListener implements View.OnClickListener {
    public final int action;

    public DialpadClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Remove the last typed character
                String digits = String.valueOf(AppUtils.getCallScreenBinding().digitsText.getText());
                // Empty text returns with nothing changed. Otherwise one character is dropped, so
                // "123" becomes "12".
                if (!TextUtils.isEmpty(digits)) {
                    AppUtils.getCallScreenBinding().digitsText.setText(digits.substring(0, digits.length() - 1));
                    break;
                } else {
                    return;
                }

            case 1:
                AppUtils.getCallScreenBinding().infoLayout.setVisibility(View.VISIBLE);
                break;

            case 2:
                AppUtils.getCallScreenBinding().infoLayout.setVisibility(View.GONE);
                break;

            case 3:
                // This is the exact mirror of the default branch. Each view shown here is hidden
                // there, and dialpadLayout goes the other way round.
                AppUtils.getCallScreenBinding().controlsLayout.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().dialpadLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().photoLayout.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().keypadLabel.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().keypadButton.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().keypadIcon.setVisibility(View.VISIBLE);
                break;

            default:
                AppUtils.getCallScreenBinding().controlsLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().photoLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().keypadLabel.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().keypadButton.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().keypadIcon.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().dialpadLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
