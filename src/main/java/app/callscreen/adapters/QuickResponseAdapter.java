/*
 * Adapts a list of strings in one of two modes, chosen by which constructor runs. Mode 0 pairs
 * each item with the entry at the same index of a second list and shows both as title and subtitle
 * in popup rows; row clicks go through PopupItemClickListener. Mode 1 shows quick responses with
 * an icon and a text, and their clicks go through QuickResponseClickListener to two callbacks.
 * secondaryItems holds the subtitle list in mode 0 and the second callback in mode 1.
 */
package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.handlers.DialogItemClickHandler;
import app.calls.handlers.QuickResponseItemAction;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ThreeViewBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;

import java.util.ArrayList;
import java.util.List;

public final class QuickResponseAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List items;
    public final kotlin.jvm.functions.Function2 itemClickListener;
    /**
     * Typed Object because its content depends on mode. Each reader casts it for its own mode, and
     * a cast for the wrong mode throws ClassCastException.
     */
    public final Object secondaryItems;
    public final int mode;

    /**
     * secondaryItems must be at least as long as items. With a shorter one, the subtitle lookup
     * throws and the row keeps no click listener.
     */
    public QuickResponseAdapter(Activity activity, ArrayList items, ArrayList secondaryItems, DialogItemClickHandler itemClickListener) {
        // Fixes mode 0, which selects the popup layout and the PopupItemClickListener path.
        this.mode = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                PopupNumberViewHolder popupNumberViewHolder = (PopupNumberViewHolder) holder;
                Intrinsics.checkNotNullParameter(popupNumberViewHolder, "holder");
                TitleSubtitleBinding titleSubtitleBinding = popupNumberViewHolder.binding;
                try {
                    // The title comes from items, and the subtitle comes from the same index of
                    // secondaryItems.
                    titleSubtitleBinding.titleText.setText((CharSequence) items.get(position));
                    titleSubtitleBinding.subtitleText.setText((CharSequence) ((ArrayList) this.secondaryItems).get(position));
                    // PopupItemClickListener mode 0 reads items again when the row is tapped.
                    popupNumberViewHolder.itemView.setOnClickListener(new PopupItemClickListener(this, position, 0));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                ResponseViewHolder responseViewHolder = (ResponseViewHolder) holder;
                Intrinsics.checkNotNullParameter(responseViewHolder, "holder");
                // This cast is outside the try, so a non-String element throws out of the method.
                String response = (String) items.get(position);
                ThreeViewBinding responseBinding = responseViewHolder.binding;
                try {
                    // The first four responses are drawn greyed out
                    if (position <= 3) {
                        TextView textView = (TextView) responseBinding.second;
                        textView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_a2a2a2));
                        ((ImageView) responseBinding.first).setImageResource(R.drawable.iv_delete_swipe_gray);
                    } else {
                        // Both branches set the colour and the icon, so a recycled row from
                        // positions 0 to 3 does not keep its grey style at position 4 or later.
                        TextView textView = (TextView) responseBinding.second;
                        textView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_323232));
                        ((ImageView) responseBinding.first).setImageResource(R.drawable.iv_delete_swipe);
                    }
                    ((TextView) responseBinding.second).setText(response);
                    ((ImageView) responseBinding.first).setOnClickListener(new QuickResponseClickListener(this, position, response, 0));
                    ((TextView) responseBinding.second).setOnClickListener(new QuickResponseClickListener(this, position, response, 1));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode selects the row layout and the holder type that onBindViewHolder casts back.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View popupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_phone_number_popup_list, parent, false);
                Intrinsics.checkNotNullExpressionValue(popupView, "from(parent.context).inf…opup_list, parent, false)");
                return new PopupNumberViewHolder(popupView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View responseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_quick_response_list, parent, false);
                Intrinsics.checkNotNullExpressionValue(responseView, "from(parent.context).inf…onse_list, parent, false)");
                return new ResponseViewHolder(responseView);
        }
    }

    /**
     * Fixes mode 1. itemClickListener handles taps on the text, and secondaryAction, stored in
     * secondaryItems, handles taps on the icon.
     */
    public QuickResponseAdapter(Activity activity, ArrayList items, QuickResponseItemAction itemClickListener, QuickResponseItemAction secondaryAction) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both activity and items are null-checked here, and a null value throws before any field
        // is set.
        Intrinsics.checkNotNullParameter(items, "quickResponseList");
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.secondaryItems = secondaryAction;
    }
}
