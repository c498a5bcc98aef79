// Stand-in for the segmented-control library's base view holder (not served here).
package base;

import android.view.View;
import android.view.ViewGroup;

public class BaseHolder {
    public final View view;
    /** The view group whose children are the control's parts; the control's own view here. */
    public final ViewGroup container;

    public BaseHolder(View view) {
        this.view = view;
        this.container = (ViewGroup) view;
    }
}
