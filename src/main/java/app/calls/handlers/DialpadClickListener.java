package app.calls.handlers;

import android.text.TextUtils;
import android.view.View;


import com.bumptech.glide.manager.e_2;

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
                String obj = String.valueOf(e_2.o().searchEditText.getText());
                // Empty text returns with nothing changed. Otherwise one character is dropped, so
                // "123" becomes "12".
                if (!TextUtils.isEmpty(obj)) {
                    String substring = obj.substring(0, obj.length() - 1);
                    e_2.o().searchEditText.setText(substring);
                    break;
                } else {
                    return;
                }

            case 1:
                e_2.o().infoLayout.setVisibility(View.VISIBLE);
                break;

            case 2:
                e_2.o().infoLayout.setVisibility(View.GONE);
                break;

            case 3:
                // This is the exact mirror of the default branch. Each view shown here is hidden
                // there, and buttonsLayout goes the other way round.
                e_2.o().detailsLayout.setVisibility(View.VISIBLE);
                e_2.o().buttonsLayout.setVisibility(View.GONE);
                e_2.o().overlayLayoutFive.setVisibility(View.VISIBLE);
                e_2.o().durationText.setVisibility(View.VISIBLE);
                e_2.o().overlayLayoutFour.setVisibility(View.VISIBLE);
                e_2.o().recordButton.setVisibility(View.VISIBLE);
                break;

            default:
                e_2.o().detailsLayout.setVisibility(View.GONE);
                e_2.o().overlayLayoutFive.setVisibility(View.GONE);
                e_2.o().durationText.setVisibility(View.GONE);
                e_2.o().overlayLayoutFour.setVisibility(View.GONE);
                e_2.o().recordButton.setVisibility(View.GONE);
                e_2.o().buttonsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
