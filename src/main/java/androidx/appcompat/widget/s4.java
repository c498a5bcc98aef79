package androidx.appcompat.widget;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.milaren.idialer.icontactsapp.callscreen.R;

/**
 * The views of a row of the call screen's call lists (raw_ongoing_calls): e its end button, f the
 * call's status and g its name or number.
 */
public final class s4 {
    public final AppCompatImageView e;
    public final AppCompatTextView f;
    public final AppCompatTextView g;

    public s4(AppCompatImageView e, AppCompatTextView f, AppCompatTextView g) {
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public static s4 a(View view) {
        AppCompatImageView e = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgEndCall);
        AppCompatTextView f = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtCallStatus);
        AppCompatTextView g = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtCallName);
        if (e == null || f == null || g == null) {
            int missingId = e == null ? R.id.imgEndCall : f == null ? R.id.txtCallStatus : R.id.txtCallName;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return new s4(e, f, g);
    }
}
