/*
 * Wraps a message row: the constructor finds the message text view under the LinearLayout root and
 * keeps the root and the text view in a PairHolder. If the text view is absent, it throws with
 * that ID's resource name.
 */
package app.callscreen.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

import app.util.PairHolder;
import androidx.viewbinding.ViewBindings;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
   public final PairHolder binding;

   public MessageViewHolder(View view) {
      super(view);
      TextView txtMessage = (TextView)ViewBindings.findChildViewById(view, R.id.txtMessage);
      if (txtMessage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtMessage)));
      } else {
         this.binding = new PairHolder(20, (LinearLayout)view, txtMessage);
      }
   }
}
