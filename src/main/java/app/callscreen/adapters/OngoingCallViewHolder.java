package app.callscreen.adapters;

import android.view.View;

import androidx.appcompat.widget.s4;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for OngoingCallsAdapter, constructed the same way as CallViewHolder.
 */
public final class OngoingCallViewHolder extends RecyclerView.ViewHolder {
    public final s4 binding;

    public OngoingCallViewHolder(View view) {
        super(view);
        this.binding = s4.a(view);
    }
}
