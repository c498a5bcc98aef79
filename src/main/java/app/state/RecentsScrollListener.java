package app.state;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DialerState;

/**
 * A scroll listener with the kind of its owner: kind 1 loads the next page of 100 recent calls of a
 * RecentsFragment when its list is scrolled to the end. A null row shows the loading spinner until
 * the page comes; isLoading stays set while a page loads and after an empty page (no more
 * calls).
 */
public final class RecentsScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public RecentsScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecentsFragment fragment = (RecentsFragment) owner;
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !fragment.isLoading) {
            fragment.isLoading = true;
            fragment.recentCalls.add(null);
            if (fragment.adapter != null) {
                fragment.adapter.notifyItemInserted(fragment.recentCalls.size() - 1);
            }
            DialerState.recentCallsOffset += 100;
            fragment.loadRecentCalls();
        }
    }
}
