package app.callscreen.adapters;

import android.view.View;

import androidx.appcompat.widget.s4;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Built the same way as OngoingCallViewHolder, from the whole row view.
 */
public final class CallViewHolder extends RecyclerView.ViewHolder {
    public final s4 binding;

    public CallViewHolder(View view) {
        super(view);
        this.binding = s4.a(view);
    }
}
