/*
 * Click handler for one recent-call row, built by RecentCallsAdapter with the row's model and
 * position; on click it passes both to one of the adapter's two callbacks, chosen by action.
 */
package app.callscreen.adapters;

import android.view.View;

import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

public final class RecentCallClickListener implements View.OnClickListener {
   public final int action;
   public final RecentCallsAdapter adapter;
   public final RecentCallModel model;
   public final int position;

   public RecentCallClickListener(RecentCallModel model, RecentCallsAdapter adapter, int position, int action) {
      this.action = action;
      this.model = model;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // Action 0 calls onCallClick and every other value calls onDeleteClick; a null model makes
      // the click do nothing.
      switch(action) {
      case 0:
         if (model != null) {
            adapter.onCallClick.invoke(position, model);
         }
         break;
      default:
         if (model != null) {
            adapter.onDeleteClick.invoke(position, model);
         }
      }

   }
}
