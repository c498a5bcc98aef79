/*
 * Applies a tap on a segment item to the controller's selection. Every listener is notified first,
 * even if the item is then refused. An item that is already selected is deselected or kept
 * selected according to allowDeselect. A new item, if canSelect allows it, is appended, and the
 * oldest selection is dropped once maxSelection is exceeded.
 */
package app.segmented.selection;

import java.util.LinkedList;
import listener.SelectionListener;
import segment.SegmentItem;

public final class SelectionHandler implements SelectionListener
{
	public final SegmentedController host;

	public SelectionHandler(SegmentedController controller)
	{
		this.host = controller;
	}

	@Override
	public final void onSelectionChanged(SegmentItem item)
	{
		final SegmentedController host = this.host;
		host.listeners.onSelectionChanged(item);
		final LinkedList selectedItems = host.selectedItems;
		final boolean contains = (selectedItems.indexOf(item) != -1);
		final SelectionSettings options = host.settings;
		final SelectionListenerList eventHandler = host.listeners;

		if (contains)
		{
			item = (SegmentItem) selectedItems.get(selectedItems.indexOf(item));

			if (options.allowDeselect)
			{
				selectedItems.remove(selectedItems.indexOf(item));
				item.setSelected(false);
			} else {
				item.setSelected(true);
			}

			return;
		}

		if (!eventHandler.canSelect(item))
			return;

		selectedItems.add(item);
		SegmentItem previous = null;

		// With maxSelection 1 and A selected, tapping B gives [A, B]; since size 2 > 1, A is
		// removed and unselected.
		if (selectedItems.size() > options.maxSelection)
			previous = (SegmentItem) (selectedItems.remove(0));

		if (previous != null)
		{
			previous.setSelected(false);
		}

		item.setSelected(true);
	}
}
