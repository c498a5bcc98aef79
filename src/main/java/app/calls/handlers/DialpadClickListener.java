package app.calls.handlers;

import android.text.TextUtils;
import android.view.View;


import app.util.AppUtils;

/**
 * Each action is one fixed effect. 0 deletes a character, 1 and 2 show or hide infoLayout, and 3
 * and any other value switch between the details and buttons panels.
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
                String obj = String.valueOf(AppUtils.getCallScreenBinding().searchEditText.getText());
                // Empty text returns with nothing changed. Otherwise one character is dropped, so
                // "123" becomes "12".
                if (!TextUtils.isEmpty(obj)) {
                    String substring = obj.substring(0, obj.length() - 1);
                    AppUtils.getCallScreenBinding().searchEditText.setText(substring);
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
                // there, and buttonsLayout goes the other way round.
                AppUtils.getCallScreenBinding().detailsLayout.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().buttonsLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().overlayLayoutFive.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().durationText.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().overlayLayoutFour.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().recordButton.setVisibility(View.VISIBLE);
                break;

            default:
                AppUtils.getCallScreenBinding().detailsLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().overlayLayoutFive.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().durationText.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().overlayLayoutFour.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().recordButton.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().buttonsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
