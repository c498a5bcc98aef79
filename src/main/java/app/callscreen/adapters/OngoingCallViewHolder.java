/*
 * Wraps a row of the ongoing-calls list and binds its child views once through
 * OngoingCallRowBinding.bind when the holder is created.
 */
package app.callscreen.adapters;

import android.view.View;

import app.databinding.OngoingCallRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class OngoingCallViewHolder extends RecyclerView.ViewHolder {
    public final OngoingCallRowBinding binding;

    public OngoingCallViewHolder(View view) {
        super(view);
        this.binding = OngoingCallRowBinding.bind(view);
    }
}
