/*
 * Passes each selection change to every entry in listeners and does nothing when that list is null
 * or empty. canSelect walks the parent chain, casting each parent to SelectionListenerList, and
 * returns true when it reaches a null parent.
 */
package app.segmented.selection;

import java.util.List;
import listener.SelectionFilter;
import listener.SelectionListener;
import segment.SegmentItem;

public final class SelectionListenerList implements SelectionListener, SelectionFilter
{
    public List listeners;
    public SelectionFilter parent;

    public final boolean canSelect(SegmentItem item)
    {
        return parent == null || ((SelectionListenerList) parent).canSelect(item);
    }

    @Override
    public final void onSelectionChanged(SegmentItem item)
    {
        if (listeners != null && listeners.size() != 0)
        {
            for (SelectionListener listener : (List<SelectionListener>) listeners)
            {
                listener.onSelectionChanged(item);
            }
        }
    }
}
