/*
 * Keeps a FastScrollerView bound to whatever adapter its RecyclerView currently holds. On each
 * layout change of the view it listens to, it checks the list's adapter against the scroller's
 * adapter field and rebinds when they differ.
 */
package app.fastscroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;
import com.reddit.indicatorfastscroll.FastScrollerView;

public final class AdapterSyncListener implements View.OnLayoutChangeListener {
    public final FastScrollerView fastScrollerView;
    public final RecyclerView recyclerView;

    public AdapterSyncListener(FastScrollerView fastScrollerView, MyRecyclerView myRecyclerView) {
        this.fastScrollerView = fastScrollerView;
        this.recyclerView = myRecyclerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The check uses != on references, so a new adapter instance that is equal to the old one
        // still triggers a rebind.
        RecyclerView recyclerView = this.recyclerView;
        // Rebind the scroller when the list's adapter has been swapped
        if (recyclerView.getAdapter() != this.fastScrollerView.adapter) {
            FastScrollerView.setAdapter(this.fastScrollerView, recyclerView.getAdapter());
        }
    }
}
