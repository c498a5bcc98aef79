/*
 * Holds a row view with a TitleSubtitleBinding created by bind in the constructor, so binding code
 * can read title and subtitle fields directly.
 */
package app.callscreen.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleSubtitleBinding;

public final class RawNumberViewHolder extends RecyclerView.ViewHolder {
    public final TitleSubtitleBinding binding;

    public RawNumberViewHolder(View view) {
        super(view);
        this.binding = TitleSubtitleBinding.bind(view);
    }
}
