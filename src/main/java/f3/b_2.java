package f3;

import com.bumptech.glide.manager.e_2;
import com.milaren.idialer.icontactsapp.callscreen.R;

/**
 * The app's share text.
 */
public final class b_2 {
    private b_2() {
    }

    /** The text shared to recommend the app. */
    public static String R() {
        return e_2.G().getString(R.string.share_app_text);
    }
}
