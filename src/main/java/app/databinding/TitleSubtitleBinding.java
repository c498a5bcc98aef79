/*
 * Finds two TextViews by ID under a given view and wraps them in an immutable pair. bind and
 * bindAlternate have identical bodies. Each looks up txtSubTitle first and then txtTitle, and
 * throws NullPointerException naming the first ID it cannot find, so a view missing both reports
 * only txtSubTitle. The cast of the root throws ClassCastException for any root that is not a
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.milaren.idialer.icontactsapp.callscreen.R;

import androidx.viewbinding.ViewBindings;

public final class TitleSubtitleBinding {

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Subtitle comes before title, and both are TextViews, so swapped arguments still compile.
     */
    public TitleSubtitleBinding(@NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns a binding only when both children are found. Otherwise it throws, and it never
     * returns null.
     */
    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View view) {
        // Records which ID was not found, so the error message can name it through
        // getResourceName.
        int missingId;
        TextView subtitleText = ViewBindings.findChildViewById(view, R.id.txtSubTitle);
        if (subtitleText != null) {
            TextView titleText = ViewBindings.findChildViewById(view, R.id.txtTitle);
            if (titleText != null) {
                // The root view must be a LinearLayout.
                LinearLayout rootLayout = (LinearLayout) view;
                return new TitleSubtitleBinding(subtitleText, titleText);
            }
            missingId = R.id.txtTitle;
        } else {
            missingId = R.id.txtSubTitle;
        }
        // For example, if txtSubTitle is present but txtTitle is not, missingId is R.id.txtTitle
        // and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Same lookups, order and errors as bind, but a separate copy, so a change made to one does
     * not reach the other.
     */
    @NonNull
    public static TitleSubtitleBinding bindAlternate(@NonNull View view) {
        int missingId;
        TextView subtitleText = ViewBindings.findChildViewById(view, R.id.txtSubTitle);
        if (subtitleText != null) {
            TextView titleText = ViewBindings.findChildViewById(view, R.id.txtTitle);
            if (titleText != null) {
                // The root view must be a LinearLayout.
                LinearLayout rootLayout = (LinearLayout) view;
                return new TitleSubtitleBinding(subtitleText, titleText);
            }
            missingId = R.id.txtTitle;
        } else {
            missingId = R.id.txtSubTitle;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
