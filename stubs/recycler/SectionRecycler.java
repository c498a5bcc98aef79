// Stand-in for the segmented-control library's section list (not served here): the rows, one under another.
package recycler;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import row.SectionRow;
import section.SectionItem;

public final class SectionRecycler extends LinearLayout {
    private final ArrayList<SectionItem> sections = new ArrayList<>();

    public SectionRecycler(Context context) {
        super(context);
    }

    public int getItemCount() {
        return sections.size();
    }

    public SectionItem getItem(int index) {
        return sections.get(index);
    }

    /** Opens a new, empty row under the others. allowEmpty concerns the selection, which the controller keeps. */
    public void addSection(boolean allowEmpty) {
        SectionRow row = new SectionRow(getContext());
        sections.add(new SectionItem(row));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Drops every row, so the items can be laid out anew. */
    public void refresh() {
        sections.clear();
        removeAllViews();
    }
}
