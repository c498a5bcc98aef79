/*
 * Holds a phone-number row and its TitleSubtitleBinding, created once with bind so the title and
 * subtitle views are found a single time.
 */
package app.callscreen.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleSubtitleBinding;

public final class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
    public final TitleSubtitleBinding binding;

    public PhoneNumberViewHolder(View view) {
        super(view);
        this.binding = TitleSubtitleBinding.bind(view);
    }
}
