/*
 * Builds a ContactItemBinding for a contact row by finding three required child views under a
 * RelativeLayout root. It throws with the resource name of the first view that is missing.
 */
package app.callscreen.adapters;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactItemBinding binding;

    public ContactViewHolder(View view) {
        super(view);
        // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id always holds the view currently being looked up, so the exception at the end names
        // the exact view that was not found.
        int id = R.id.mView;
        View childView = ViewBindings.findChildViewById(view, R.id.mView);
        if (childView != null) {
            id = R.id.txtContactName;
            TextView nameView = ViewBindings.findChildViewById(view, R.id.txtContactName);
            if (nameView != null) {
                id = R.id.txtMobileNumber;
                TextView numberView = ViewBindings.findChildViewById(view, R.id.txtMobileNumber);
                if (numberView != null) {
                    // The same RelativeLayout is passed for the first two parameters; the
                    // remaining arguments are passed as given.
                    this.binding = new ContactItemBinding(relativeLayout, relativeLayout, childView, nameView, numberView, 1);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
