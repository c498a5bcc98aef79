/*
 * Wraps a recent-call row whose root is a FrameLayout: the constructor looks up nine child views
 * in turn and stops at the first one that is missing. Only when all nine are found does it build
 * the ContactsListBinding that RecentCallsAdapter fills in and attaches click listeners to. A
 * missing view ends in a NullPointerException carrying that view's resource name.
 */
package app.callscreen.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.milaren.idialer.icontactsapp.callscreen.R;

import app.databinding.ContactsListBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentCallViewHolder extends RecyclerView.ViewHolder {
   public final ContactsListBinding binding;

   public RecentCallViewHolder(View view) {
      super(view);
      // missingId is moved forward before each lookup, so when a lookup returns null it already
      // holds that view's ID for the error below.
      int missingId = R.id.img_call_log_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(view, R.id.img_call_log_delete);
      if (imgDelete != null) {
         missingId = R.id.img_call_log_info;
         AppCompatImageView imgInfo = ViewBindings.findChildViewById(view, R.id.img_call_log_info);
         if (imgInfo != null) {
            missingId = R.id.img_call_log_out;
            AppCompatImageView imgOut = ViewBindings.findChildViewById(view, R.id.img_call_log_out);
            if (imgOut != null) {
               missingId = R.id.linForCall;
               LinearLayout linForCall = ViewBindings.findChildViewById(view, R.id.linForCall);
               if (linForCall != null) {
                  missingId = R.id.txt_call_log_contact_date;
                  MaterialTextView txtDate = ViewBindings.findChildViewById(view, R.id.txt_call_log_contact_date);
                  if (txtDate != null) {
                     missingId = R.id.txt_call_log_contact_name_number;
                     MaterialTextView txtNameNumber = ViewBindings.findChildViewById(view, R.id.txt_call_log_contact_name_number);
                     if (txtNameNumber != null) {
                        missingId = R.id.txt_call_log_type;
                        MaterialTextView txtType = ViewBindings.findChildViewById(view, R.id.txt_call_log_type);
                        if (txtType != null) {
                           missingId = R.id.view_background;
                           RelativeLayout viewBackground = ViewBindings.findChildViewById(view, R.id.view_background);
                           if (viewBackground != null) {
                              missingId = R.id.viewForeground;
                              LinearLayout viewForeground = ViewBindings.findChildViewById(view, R.id.viewForeground);
                              if (viewForeground != null) {
                                 // The argument order fixes which view each binding field holds,
                                 // and the adapter reaches the views only through those fields, so
                                 // reordering the arguments rewires the row.
                                 this.binding = new ContactsListBinding((FrameLayout)view, imgDelete, imgInfo, imgOut, linForCall, txtDate, txtNameNumber, txtType, viewBackground, viewForeground);
                                 // Returning here skips the throw below; binding is final, so this
                                 // is the only path that assigns it.
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the stored ID into its
      // package:type/name form for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
