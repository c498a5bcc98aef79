/*
 * Binds a list of strings to popup rows and gives each row a new PopupItemClickListener carrying
 * this adapter, the row's position and kind 1.
 */
package app.callscreen.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A popup list of texts; a tap hands the row's position to itemClickListener (through
 * PopupItemClickListener).
 */
public final class PopupNumbersAdapter extends RecyclerView.Adapter<PopupNumberViewHolder> {
    public final List<String> items;
    public final Function1 itemClickListener;

    public PopupNumbersAdapter(List<String> items, Function1 itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PopupNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupNumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_phone_number_popup_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PopupNumberViewHolder holder, int position) {
        holder.binding.titleText.setText(items.get(position));
        // The position is fixed when the row is bound rather than read at click time. Each bind
        // installs a new listener, so a recycled row carries its new position, but the list must
        // be rebound after any change.
        holder.itemView.setOnClickListener(new PopupItemClickListener(this, position, 1));
    }
}
