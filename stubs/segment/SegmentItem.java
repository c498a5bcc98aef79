// Stand-in for the segmented-control library's segment view (not served here): one tappable segment with its text.
package segment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public final class SegmentItem extends TextView {
    public final ItemParams params;

    public SegmentItem(Context context, ItemParams params) {
        super(context);
        this.params = params;
        ItemStyle style = params.style;
        // The colours follow the view's selected state (View.setSelected).
        int[][] states = {{android.R.attr.state_selected}, {}};
        GradientDrawable background = new GradientDrawable();
        background.setColor(new ColorStateList(states, new int[]{style.selectedBackgroundColor, style.backgroundColor}));
        background.setStroke(style.borderWidth, style.borderColor);
        background.setCornerRadius(style.cornerRadius);
        setBackground(background);
        setTextColor(new ColorStateList(states, new int[]{style.selectedTextColor, style.textColor}));
        setText(String.valueOf(params.item));
        setGravity(Gravity.CENTER);
        setPadding(0, style.paddingTop, 0, style.paddingBottom);
        setOnClickListener(v -> params.handler.onSelectionChanged(this));
    }
}
