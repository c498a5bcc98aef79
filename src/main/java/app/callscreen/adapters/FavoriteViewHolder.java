/*
 * Builds a FavoriteRowBinding for a favorites row by finding five required child views: the
 * delete, details and profile images, and the name and number texts. Lookups run in order and stop
 * at the first null, and the resulting exception carries that view's resource name.
 */
package app.callscreen.adapters;

import androidx.viewbinding.ViewBindings;
import app.databinding.FavoriteRowBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final FavoriteRowBinding binding;

    public FavoriteViewHolder(View view) {
        super(view);
        // id is updated before each lookup, so the exception message always names the view that
        // failed.
        int id = R.id.imgDelete;
        ImageView deleteView = ViewBindings.findChildViewById(view, R.id.imgDelete);
        if (deleteView != null) {
            id = R.id.imgDetails;
            ImageView detailsView = ViewBindings.findChildViewById(view, R.id.imgDetails);
            if (detailsView != null) {
                id = R.id.imgProfile;
                ImageView profileView = ViewBindings.findChildViewById(view, R.id.imgProfile);
                if (profileView != null) {
                    id = R.id.txtContactName;
                    TextView nameView = ViewBindings.findChildViewById(view, R.id.txtContactName);
                    if (nameView != null) {
                        id = R.id.txtMobileNumber;
                        TextView numberView = ViewBindings.findChildViewById(view, R.id.txtMobileNumber);
                        if (numberView != null) {
                            // The root is cast to LinearLayout; any other root type throws
                            // ClassCastException.
                            this.binding = new FavoriteRowBinding((LinearLayout) view, deleteView, detailsView, profileView, nameView, numberView);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
