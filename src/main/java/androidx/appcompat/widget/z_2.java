package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a favourites row (raw_favorites_list): root a, delete icon b, details icon c,
 * photo d, name e and number f.
 */
public final class z_2 {
    public final LinearLayout a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final TextView e;
    public final TextView f;

    public z_2(LinearLayout a, ImageView b, ImageView c, ImageView d, TextView e, TextView f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
