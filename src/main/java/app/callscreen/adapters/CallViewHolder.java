/*
 * Holds one row view together with its OngoingCallRowBinding, which the constructor creates once
 * so that bind code can reach child views directly.
 */
package app.callscreen.adapters;

import android.view.View;

import app.databinding.OngoingCallRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CallViewHolder extends RecyclerView.ViewHolder {
    public final OngoingCallRowBinding binding;

    public CallViewHolder(View view) {
        super(view);
        this.binding = OngoingCallRowBinding.bind(view);
    }
}
