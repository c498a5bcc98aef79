/*
 * Takes the SectionRecycler from the container's first child and sets it to vertical orientation
 * on construction.
 */
package app.segmented.selection;

import android.view.View;
import base.BaseHolder;
import recycler.SectionRecycler;

public final class SectionHolder extends BaseHolder
{
    public final SectionRecycler recycler;

    public SectionHolder(View view)
    {
        super(view);
        this.recycler = (SectionRecycler) container.getChildAt(0);
        this.recycler.setOrientation(1); // vertical
    }
}
