package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a contact row (raw_contacts_list): the row, its divider, the name and the number.
 */
public final class ContactItemBinding {
    public final View rootView;
    public final View rootLayout;
    public final View divider;
    public final View nameText;
    public final View numberText;
    public final int kind;

    public ContactItemBinding(RelativeLayout rootView, RelativeLayout rootLayout, View divider, TextView nameText, TextView numberText, int kind) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.nameText = nameText;
        this.numberText = numberText;
        this.kind = kind;
    }
}
