/*
 * Feeds a RecyclerView of recent calls from a list in which each non-null entry is a
 * RecentCallModel and each null entry becomes a loading row. getItemViewType maps these to types 1
 * and 2, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in a call
 * row's name, number label, date label and type icon and attaches its click listeners. Clicks
 * return through RecentCallClickListener to the two Function2 callbacks given at construction, so
 * the caller decides what a call tap or a delete tap does. setRecentCalls only swaps the list
 * reference, so the caller must notify the adapter afterwards.
 */
package app.callscreen.adapters;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.calls.handlers.KindClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

import app.common.DialerState;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import org.joda.time.DateTime;
import org.joda.time.Days;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class RecentCallsAdapter extends RecyclerView.Adapter {
   // When set, rows show the delete button instead of the info button.
   public static boolean isDeleteMode;
   /**
    * Used for resources, colours and the unknown label while binding.
    */
   public final Activity activity;
   /**
    * Raw list: non-null items must be RecentCallModel, because onBindViewHolder casts them; null
    * items become loading rows.
    */
   public List recentCalls;
   /**
    * Invoked with the bound position and model when headerLayout is clicked.
    */
   public final kotlin.jvm.functions.Function2 onCallClick;
   /**
    * Invoked the same way when backButton, the button shown in delete mode, is clicked.
    */
   public final kotlin.jvm.functions.Function2 onDeleteClick;

   public RecentCallsAdapter(FragmentActivity activity, ArrayList recentCalls, kotlin.jvm.functions.Function2 onCallClick, kotlin.jvm.functions.Function2 onDeleteClick) {
      super();
      this.activity = activity;
      this.recentCalls = recentCalls;
      this.onCallClick = onCallClick;
      this.onDeleteClick = onDeleteClick;
   }

   /**
    * Replaces the list reference only; the adapter does not refresh itself, so notify it after
    * calling this.
    */
   public final void setRecentCalls(ArrayList recentCalls) {
      this.recentCalls = recentCalls;
   }

   @Override
   public final int getItemCount() {
      // Counts null entries too, since each one shows as a loading row.
      return this.recentCalls.size();
   }

   @Override
   public final int getItemViewType(int position) {
      int viewType;
      // Type 1 is a call row and type 2 a loading row; onCreateViewHolder throws for any other
      // value.
      if (this.recentCalls.get(position) != null) {
         viewType = 1;
      } else {
         viewType = 2;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Any exception during binding, such as a ClassCastException from a mismatched holder, is
      // printed, and the row is left partly bound.
      try {
         View shownView;
         switch(this.getItemViewType(position)) {
         case 1:
            RecentCallViewHolder callHolder = (RecentCallViewHolder)holder;
            RecentCallModel recentCall = (RecentCallModel)this.recentCalls.get(position);
            if (recentCall == null) {
               return;
            }

            String title = new SpannableString(recentCall.name).toString();
            // contacts holds the type of each merged call, this one's first, so the suffix counts
            // them when there are several. For example, two entries give "Name (2)".
            if (recentCall.callTypes.size() > 1) {
               title = title + " (" + recentCall.callTypes.size() + ")";
            }

            ((MaterialTextView)callHolder.binding.subtitleView).setText(title);
            // A title with at least one ASCII letter, such as "Ann (2)", shows the number; a title
            // without one, such as "5550100 (2)", shows the unknown string instead.
            Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
            TextView numberText;
            String numberLabel;
            if (pattern.matcher(title).matches()) {
               numberText = (MaterialTextView)callHolder.binding.actionView;
               numberLabel = recentCall.number;
            } else {
               numberText = (MaterialTextView)callHolder.binding.actionView;
               numberLabel = this.activity.getResources().getString(R.string.unknown);
            }

            numberText.setText(numberLabel);
            TextView dateText = (MaterialTextView)callHolder.binding.titleView;
            Long timestamp = recentCall.date;
            String dateLabel;
            // The count is the days from today to the call's day: -1 is Yesterday, 0 Today and 1
            // Tomorrow. Any other count uses DialerState.numericDateFormat.
            switch(Days.daysBetween(new DateTime().toLocalDate(), new DateTime(timestamp).toLocalDate()).getDays()) {
            case -1:
               dateLabel = "Yesterday";
               break;
            case 0:
               dateLabel = "Today";
               break;
            case 1:
               dateLabel = "Tomorrow";
               break;
            default:
               dateLabel = AppUtils.formatDate(timestamp, DialerState.numericDateFormat);
            }

            dateText.setText(dateLabel);
            // A reused row may still hold a missed call's red, so the name starts in its own colour.
            ((MaterialTextView)callHolder.binding.subtitleView).setTextColor(ContextCompat.getColor(this.activity, R.color.color_323232));
            // Types 1 and 2 use a grey tint with the incoming or outgoing icon. Type 3 uses the
            // incoming icon in red and also turns the name red. Other values show no icon, so a
            // reused row drops the one it had.
            switch(recentCall.callType) {
            case 1:
               ((AppCompatImageView)callHolder.binding.divider).setColorFilter(ContextCompat.getColor(this.activity, R.color.color_BDBDBD));
               ((AppCompatImageView)callHolder.binding.divider).setImageResource(R.drawable.icn_call_incoming);
               break;
            case 2:
               ((AppCompatImageView)callHolder.binding.divider).setColorFilter(ContextCompat.getColor(this.activity, R.color.color_BDBDBD));
               ((AppCompatImageView)callHolder.binding.divider).setImageResource(R.drawable.icn_call_outgoing);
               break;
            case 3:
               ((MaterialTextView)callHolder.binding.subtitleView).setTextColor(ResourcesCompat.getColor(AppUtils.getApp().getResources(), R.color.color_ff3a31, null));
               ((AppCompatImageView)callHolder.binding.divider).setColorFilter(ContextCompat.getColor(this.activity, R.color.color_ff3a31));
               ((AppCompatImageView)callHolder.binding.divider).setImageResource(R.drawable.icn_call_incoming);
               break;
            default:
               ((AppCompatImageView)callHolder.binding.divider).setImageDrawable(null);
            }

            // The listeners are recreated on every bind, so each one captures the model and
            // position current at that bind.
            callHolder.binding.headerLayout.setOnClickListener(new RecentCallClickListener(recentCall, this, position, 0));
            callHolder.binding.backButton.setOnClickListener(new RecentCallClickListener(recentCall, this, position, 1));
            // The info icon's handler receives this adapter and the row's model.
            callHolder.binding.iconImage.setOnClickListener(new KindClickListener(3, this, recentCall));
            // isDeleteMode is read at bind time, so rows change only after a rebind.
            if (isDeleteMode) {
               callHolder.binding.backButton.setVisibility(View.VISIBLE);
               callHolder.binding.iconImage.setVisibility(View.GONE);
               // Returns early because both visibilities are already set; the shared step below
               // serves only the other two paths.
               return;
            }

            callHolder.binding.backButton.setVisibility(View.GONE);
            // Outside delete mode, the shared step below makes the info icon visible again,
            // undoing a GONE left over from delete mode.
            shownView = callHolder.binding.iconImage;
            break;
         case 2:
            // A loading row only has its progress bar made visible.
            shownView = (ProgressBar)((LoadingViewHolder)holder).binding.first;
            break;
         default:
            return;
         }

         shownView.setVisibility(View.VISIBLE);
      } catch (Exception exception) {
         exception.printStackTrace();
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      if (viewType != 1) {
         if (viewType != 2) {
            throw new IllegalArgumentException("Invalid type");
         }

         // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
         // applying the parent's layout params.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lout_loading_data, parent, false);
         holder = new LoadingViewHolder(view);
      } else {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_recent_list, parent, false);
         holder = new RecentCallViewHolder(view);
      }

      return holder;
   }
}
