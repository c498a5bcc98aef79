package androidx.recyclerview.widget;

import app.common.DialerState;
import app.state.RecentsFragment;

/**
 * A scroll listener with the kind of its owner: kind 1 loads the next page of 100 recent calls of a
 * RecentsFragment when its list is scrolled to the end. A null row shows the loading spinner until
 * the page comes; hasPermission stays set while a page loads and after an empty page (no more
 * calls).
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final int a;
    public final Object c;

    public m_2(int a, Object c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecentsFragment fragment = (RecentsFragment) c;
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !fragment.hasPermission) {
            fragment.hasPermission = true;
            fragment.recentCalls.add(null);
            if (fragment.adapter != null) {
                fragment.adapter.notifyItemInserted(fragment.recentCalls.size() - 1);
            }
            DialerState.counter += 100;
            fragment.loadRecentCalls();
        }
    }
}
