/*
 * Wraps a response row with a LinearLayout root: the constructor finds the delete image and the
 * title text, stopping at the first one that is missing. When both are found, it stores the root,
 * the image and the title in a ThreeViewBinding.
 */
package app.callscreen.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.ThreeViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

import androidx.viewbinding.ViewBindings;

public final class ResponseViewHolder extends RecyclerView.ViewHolder {
   public final ThreeViewBinding binding;

   public ResponseViewHolder(View view) {
      super(view);
      // missingId is advanced before each lookup, so the exception below names whichever view was
      // not found.
      int missingId = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(view, R.id.imgDelete);
      if (imgDelete != null) {
         missingId = R.id.txtResponseTitle;
         TextView txtResponseTitle = ViewBindings.findChildViewById(view, R.id.txtResponseTitle);
         if (txtResponseTitle != null) {
            this.binding = new ThreeViewBinding((LinearLayout)view, imgDelete, txtResponseTitle, 16);
            return;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
