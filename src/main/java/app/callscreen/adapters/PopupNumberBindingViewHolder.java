/*
 * Holds a popup number row bound with TitleSubtitleBinding.bindAlternate. ContactsPhoneAdapter
 * creates it for every mode other than 0.
 */
package app.callscreen.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleSubtitleBinding;

public final class PopupNumberBindingViewHolder extends RecyclerView.ViewHolder {
    public final TitleSubtitleBinding binding;

    public PopupNumberBindingViewHolder(View view) {
        super(view);
        this.binding = TitleSubtitleBinding.bindAlternate(view);
    }
}
