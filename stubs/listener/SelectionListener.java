// Stand-in for the segmented-control library's selection listener (not served here).
package listener;

import segment.SegmentItem;

public interface SelectionListener {
    void onSelectionChanged(SegmentItem item);
}
