package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SectionHeaderBinding {

    @NonNull
    public final ImageView imgAddFav;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFavoritesList;

    @NonNull
    public final TextView txtNoData;

    @NonNull
    public final TextView txtActionEdit;

    // The trailing int argument is not used.
    public SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddFav, @NonNull RecyclerView rvFavoritesList, @NonNull TextView txtActionEdit, @NonNull TextView txtNoData, int variant) {
        // The parameters pass txtActionEdit before txtNoData, though the fields are declared the
        // other way round. Both are TextViews, so a swap still compiles.
        this.rootView = rootView;
        this.imgAddFav = imgAddFav;
        this.rvFavoritesList = rvFavoritesList;
        this.txtActionEdit = txtActionEdit;
        this.txtNoData = txtNoData;
    }
}
