package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a favourites row (raw_favorites_list): its root, delete icon, details icon, photo,
 * name and number.
 */
public final class FavoriteRowBinding {
    public final LinearLayout root;
    public final ImageView deleteIcon;
    public final ImageView detailsIcon;
    public final ImageView photo;
    public final TextView nameText;
    public final TextView numberText;

    public FavoriteRowBinding(LinearLayout root, ImageView deleteIcon, ImageView detailsIcon, ImageView photo, TextView nameText, TextView numberText) {
        this.root = root;
        this.deleteIcon = deleteIcon;
        this.detailsIcon = detailsIcon;
        this.photo = photo;
        this.nameText = nameText;
        this.numberText = numberText;
    }
}
