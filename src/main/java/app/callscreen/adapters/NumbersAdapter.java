/*
 * Adapts either phone numbers or quick-response messages, chosen by a mode fixed at construction.
 * Mode 0 shows PhoneNumberModel entries as title and subtitle with no click handling. Any other
 * mode shows String messages, and a tap on the text goes to a KindClickListener.
 * onCreateViewHolder and onBindViewHolder switch on the same mode, so each holder is cast to the
 * type that was created for it.
 */
package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleSubtitleBinding;
import app.calls.handlers.KindClickListener;
import app.util.PairHolder;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.PhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

public final class NumbersAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Holds the caller's list directly. Elements are PhoneNumberModel in mode 0 and String
     * otherwise.
     */
    public final List items;
    public final int mode;

    public NumbersAdapter(Activity activity, ArrayList items, int mode) {
        this.mode = mode;
        // Both branches throw on a null activity or list and store the same fields; only the name
        // reported in the error differs.
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(items, "quickResponseList");
                this.activity = activity;
                this.items = items;
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(items, "numbersList");
                this.activity = activity;
                this.items = items;
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both modes return the list size.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                PhoneNumberViewHolder phoneNumberViewHolder = (PhoneNumberViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(phoneNumberViewHolder, "holder");
                TitleSubtitleBinding titleSubtitleBinding = phoneNumberViewHolder.binding;
                try {
                    PhoneNumberModel phoneNumberModel = (PhoneNumberModel) this.items.get(position);
                    // normalizedNumber is shown as the title, and number, with "tel:" removed, as
                    // the subtitle.
                    String title = phoneNumberModel.normalizedNumber;
                    String number = phoneNumberModel.number;
                    // The prefix check is case-sensitive, and replace strips every "tel:"
                    // occurrence. Example: "tel:5551234" becomes "5551234".
                    if (kotlin.text.StringsKt.startsWith(number, "tel:", false)) {
                        number = kotlin.text.StringsKt.replace(number, "tel:", "", false);
                    }
                    titleSubtitleBinding.titleText.setText(title);
                    titleSubtitleBinding.subtitleText.setText(number);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(messageViewHolder, "holder");
                PairHolder messageBinding = messageViewHolder.binding;
                // This cast is outside the try, so a non-String element throws ClassCastException
                // out of the method.
                String message = (String) this.items.get(position);
                try {
                    // The message TextView is read from the holder's second field.
                    TextView textView = (TextView) messageBinding.second;
                    textView.setText(message);
                    // The listener receives kind 2, this adapter and the message text captured at
                    // bind time.
                    textView.setOnClickListener(new KindClickListener(2, this, message));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode selects the row layout and the holder type that onBindViewHolder expects.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View numberView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_phone_number_list, parent, false);
                Intrinsics.checkNotNullExpressionValue(numberView, "from(parent.context).inf…mber_list, parent, false)");
                return new PhoneNumberViewHolder(numberView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_quick_response_list_call_screen, parent, false);
                Intrinsics.checkNotNullExpressionValue(messageView, "from(parent.context).inf…ll_screen, parent, false)");
                return new MessageViewHolder(messageView);
        }
    }
}
