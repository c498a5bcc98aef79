/*
 * Wraps a loading row: the constructor finds the progress bar under the inflated root and stores
 * the root and the bar in a ThreeViewBinding, which RecentCallsAdapter reads to show the bar.
 */
package app.callscreen.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.databinding.ThreeViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
   public final ThreeViewBinding binding;

   public LoadingViewHolder(View view) {
      super(view);
      ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
      // A layout without the bar fails here with the missing ID's resource name, rather than
      // leaving binding null.
      if (progressBar == null) {
         String resourceName = view.getResources().getResourceName(R.id.progressBar);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         RelativeLayout layout = (RelativeLayout)view;
         this.binding = new ThreeViewBinding(layout, progressBar, layout, 15);
      }
   }
}
