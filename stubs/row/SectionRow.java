// Stand-in for the segmented-control library's row (not served here): segments side by side, equal widths.
package row;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import segment.ItemParams;
import segment.ItemStyle;
import segment.SegmentItem;

public final class SectionRow extends LinearLayout {
    private final ArrayList<SegmentItem> items = new ArrayList<>();

    public SectionRow(Context context) {
        super(context);
    }

    public int getCount() {
        return items.size();
    }

    public SegmentItem getItem(int index) {
        return items.get(index);
    }

    public void addItem(ItemParams params) {
        SegmentItem item = new SegmentItem(getContext(), params);
        ItemStyle style = params.style;
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(style.marginLeft, style.marginTop, style.marginRight, style.marginBottom);
        items.add(item);
        addView(item, lp);
    }

    public void clear() {
        items.clear();
        removeAllViews();
    }
}
