/*
 * Holds a popup row bound with TitleSubtitleBinding.bindAlternate. QuickResponseAdapter creates it
 * in mode 0 for title-and-subtitle rows.
 */
package app.callscreen.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleSubtitleBinding;

public final class PopupNumberViewHolder extends RecyclerView.ViewHolder {
    public final TitleSubtitleBinding binding;

    public PopupNumberViewHolder(View view) {
        super(view);
        this.binding = TitleSubtitleBinding.bindAlternate(view);
    }
}
