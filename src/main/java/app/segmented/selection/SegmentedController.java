/*
 * Controls a segmented selection widget. addItems places items into sections of the
 * SectionRecycler reached through the SectionHolder. SelectionHandler records selections in
 * selectedItems, and that list is held to settings.maxSelection. Settings start with allowDeselect
 * true, allowEmpty false, two items per row and one selection. applyTheme replaces
 * settings.itemStyle, which addItems passes to each new item. reload lays the pending items out
 * again and reselects the last selected index. holder must be a SectionHolder before addItems,
 * reload or selectItem run.
 */
package app.segmented.selection;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import base.BaseController;
import androidx.core.content.ContextCompat;
import recycler.SectionRecycler;
import row.SectionRow;
import section.SectionItem;
import segment.ItemParams;
import segment.ItemStyle;
import segment.SegmentItem;

/**
 * Lays out segment items in rows of {@code itemsPerRow} and keeps track of the selected items.
 * Items given to addItems(list) are kept in a pending list so they can be laid out again on reload.
 */
public final class SegmentedController extends BaseController
{
    public final ArrayList pendingItems;
    /**
     * Keeps selections in selection order: the first element is the oldest, and it is removed
     * first when maxSelection is exceeded.
     */
    public final LinkedList selectedItems;
    public final SelectionHandler selectionHandler;
    public final SelectionListenerList listeners;
    public final SelectionSettings settings;
    
    public SegmentedController()
    {
        settings = new SelectionSettings();
        settings.allowDeselect = true;
        settings.allowEmpty = false;
        settings.itemsPerRow = 2;
        settings.maxSelection = 1;
        selectedItems = new LinkedList();
        listeners = new SelectionListenerList();
        pendingItems = new ArrayList();
        selectionHandler = new SelectionHandler(this);
    }

    /**
     * Appends the new items to pendingItems, then lays out the new items. Each item goes
     * into the last section until that section holds itemsPerRow items, and then a new section is
     * opened. An empty list changes nothing.
     */
    public final void addItems(ArrayList temp)
    {
        if(temp.size() != 0)
        {
        	ArrayList pending = pendingItems;
            pending.addAll( new ArrayList(temp) );
            Iterator iterator = temp.iterator();
          
			final SectionRecycler adapter = getAdapter();
            
            while(iterator.hasNext())
            {
                int count = adapter.getItemCount();
				// A section opens when there is none yet or the last one holds itemsPerRow or more
				// items. For example, with itemsPerRow 2 and a last section of two items, the next
				// item starts a new section.
				boolean condition = (count == 0 || !(getSection(getAdapter().getItemCount() - 1).getCount() < settings.itemsPerRow));

				if (condition)
					adapter.addSection(settings.allowEmpty);
                
                SectionRow section = getSection(adapter.getItemCount() - 1);
                ItemParams params = new ItemParams();
                params.item = iterator.next();
                // The flat index is the position in the section plus the section number times
                // itemsPerRow. With itemsPerRow 2, the second item of section 1 gets 1 + 1 * 2 =
                // 3.
                params.index = section.getCount() + (adapter.getItemCount() - 1) * settings.itemsPerRow;
                params.section = adapter.getItemCount() - 1;
                params.rowCount = section.getCount();
                // pending already holds the whole batch, so every item in one call sees the same
                // total.
                params.total = pending.size();
                params.itemsPerRow = settings.itemsPerRow;
                params.style = settings.itemStyle;
                params.handler = selectionHandler;
                section.addItem(params);
                section.requestLayout();
                
            }
        }
    }

	public final SectionRecycler getAdapter()
	{
		// Throws ClassCastException if holder is not a SectionHolder.
		return ((SectionHolder)holder).recycler;
	}

	public final SectionRow getSection(int index)
    {
        // index is an adapter position, and the item there must be a SectionItem.
        return ((SectionItem) getAdapter().getItem(index)).row;
    }
    
    public final SegmentItem getLastSelected()
    {
       if(selectedItems.size() > 0)
            return (SegmentItem) selectedItems.getLast();
       // Returns null when nothing is selected; otherwise it returns the most recently added
       // selection.
       return null;
    }

	public final void reload()
	{
		if(pendingItems.size() != 0)
		{
			// The copy is taken before pendingItems is cleared, because addItems appends every
			// item to pendingItems again.
			final ArrayList array = new ArrayList(pendingItems);
			final SectionRecycler adapter = getAdapter();

			for(int i = 0; i < adapter.getItemCount(); i++)
				getSection(i).clear();

			adapter.refresh();
			pendingItems.clear();
			addItems(array);
			// reload does not clear selectedItems, so this is the selection from before. Only its
			// params.index is used, to select whatever item addItems put at that flat position.
			final SegmentItem lastSelected = getLastSelected();

			if(lastSelected != null)
				selectItem(lastSelected.params.index);
		}
	}

	public final void applyTheme(int Color)
	{
		// Colors are read through the holder's view context, so a holder should be attached before
		// applyTheme.
		Context context = null;

		if(holder != null)
			context = holder.view.getContext();

		ItemStyle style = new ItemStyle();
		style.backgroundColor = Color;
		style.selectedBackgroundColor = Color;
		style.borderColor = Color;
		style.rippleColor = ContextCompat.getColor(context, android.R.color.transparent);
		// Keeps Color's red, green and blue with alpha 36 of 255. For example, 0xFF2196F3 becomes
		// 0x242196F3.
		style.overlayColor = android.graphics.Color.argb(36, android.graphics.Color.red(Color), android.graphics.Color.green(Color), android.graphics.Color.blue(Color));
		style.overlayAlpha = 196;
		style.textColor = ContextCompat.getColor(context, android.R.color.white);
		style.selectedTextColor = Color;
		style.mode = 1;
		style.icon = null;
		// Items added earlier received the previous style object in their params, and reload
		// re-adds them with this one.
		settings.itemStyle = style;
	}

	public final void selectItem(int index)
	{
		// Splits the flat index into the section and the position inside it.
		final int details = index % settings.itemsPerRow;
		// For example, index 5 with itemsPerRow 2 gives details 1 and section (5 - 1) / 2 = 2,
		// which is position 1 of section 2.
		final int section = (index - details) / settings.itemsPerRow;
		final int row = (details == settings.itemsPerRow) ? (section + 1) : section;
		final int[] array = new int[]{ row, details };
		int section_index, row_index;

		section_index = array[0];
		row_index = array[1];

		SectionRow row2 = getSection(section_index);
		SegmentItem item = (SegmentItem)row2.getItem(row_index);
		// Goes through the handler like a tap, so an item that is already selected is deselected
		// when allowDeselect is true.
		selectionHandler.onSelectionChanged(item);
	}
}
