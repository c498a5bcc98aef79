// Stand-in for the segmented-control library's item parameters (not served here): what a segment is built from.
package segment;

import listener.SelectionListener;

public final class ItemParams {
    /** The segment's content; its text is shown. */
    public Object item;
    /** index is the flat position over all rows; section and rowCount place it in its row. */
    public int index, section, rowCount, total, itemsPerRow;
    public ItemStyle style;
    /** Told when the segment is tapped. */
    public SelectionListener handler;
}
