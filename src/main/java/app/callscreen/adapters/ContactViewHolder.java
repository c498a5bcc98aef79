package app.callscreen.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;

/**
 * Holds the binding for a contact row. The root must be a RelativeLayout, and construction throws
 * unless all three child views are present.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactItemBinding binding;

    public ContactViewHolder(View view) {
        super(view);
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id is updated before each check, so the exception below names the first child that came
        // back null.
        int id = R.id.mView;
        View childView = f3.b_2.v(R.id.mView, view);
        if (childView != null) {
            id = R.id.txtContactName;
            TextView nameView = (TextView) f3.b_2.v(R.id.txtContactName, view);
            if (nameView != null) {
                id = R.id.txtMobileNumber;
                TextView numberView = (TextView) f3.b_2.v(R.id.txtMobileNumber, view);
                if (numberView != null) {
                    this.binding = new ContactItemBinding(relativeLayout, relativeLayout, childView, nameView, numberView, 1);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
