/*
 * Finds the three required child views of a call row by id and fails fast when any of them is
 * absent. bind is the entry point, while the constructor just stores the views. CallAdapter reads
 * the fields to fill in each row.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.milaren.idialer.icontactsapp.callscreen.R;

/**
 * The views of a row of the call screen's call lists (raw_ongoing_calls): its end button, the call's
 * status and its name or number.
 */
public final class OngoingCallRowBinding {
    public final AppCompatImageView endCallButton;
    public final AppCompatTextView callStatusText;
    public final AppCompatTextView callNameText;

    public OngoingCallRowBinding(AppCompatImageView endCallButton, AppCompatTextView callStatusText, AppCompatTextView callNameText) {
        this.endCallButton = endCallButton;
        this.callStatusText = callStatusText;
        this.callNameText = callNameText;
    }

    public static OngoingCallRowBinding bind(View view) {
        // findChildViewById looks only among the given view's descendants and returns null when
        // the id is not found.
        AppCompatImageView endCallButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgEndCall);
        AppCompatTextView callStatusText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtCallStatus);
        AppCompatTextView callNameText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtCallName);
        if (endCallButton == null || callStatusText == null || callNameText == null) {
            // Only the first missing id is reported, checked in the order end button, status,
            // name. For example, if status and name are both missing, the message names only
            // txtCallStatus.
            int missingId = endCallButton == null ? R.id.imgEndCall : callStatusText == null ? R.id.txtCallStatus : R.id.txtCallName;
            // getResourceName returns the full package:type/entry name, so the exception message
            // identifies the exact missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return new OngoingCallRowBinding(endCallButton, callStatusText, callNameText);
    }
}
