/*
 * Mutable options read by SegmentedController, SelectionHandler and ItemSetter.
 */
package app.segmented.selection;

import segment.ItemStyle;

public final class SelectionSettings
{
    public boolean allowDeselect, allowEmpty;
    public int itemsPerRow, maxSelection;
    public ItemStyle itemStyle = new ItemStyle();
}
