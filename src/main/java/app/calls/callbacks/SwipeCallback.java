/*
 * ItemTouchHelper callback for the recents list. Rows cannot be dragged, and only
 * RecentCallViewHolder rows can be swiped, to the left. A finished swipe hands the matching
 * fragment.recentCalls entry to ItemClickListener with action 1. While a row is swiped, only its
 * separatorView moves.
 */
package app.calls.callbacks;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.adapters.RecentCallViewHolder;
import app.state.ItemClickListener;
import app.state.RecentsFragment;

/**
 * Swiping a call row to the left slides its foreground off the delete background and removes the
 * row from the list, as its delete button does. Loading rows do not swipe.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final RecentsFragment fragment;

    public SwipeCallback(RecentsFragment fragment) {
        // A drag mask of 0 turns off reordering, and LEFT is the only swipe direction that
        // getSwipeDirs passes through.
        super(0, ItemTouchHelper.LEFT);
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // No move is ever accepted, so drag-and-drop cannot change the list order.
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // For other holder types, 0 keeps ItemTouchHelper from starting a swipe, and the casts in
        // onChildDraw and clearView depend on that.
        return viewHolder instanceof RecentCallViewHolder ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The adapter position indexes fragment.recentCalls directly, so the adapter and that list
        // must hold the same rows in the same order.
        new ItemClickListener(fragment, 1).onItemAction(position, fragment.recentCalls.get(position));
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default UI util translates the view it is given by dX and dY. Passing separatorView
        // instead of itemView moves only that child.
        getDefaultUIUtil().onDraw(c, recyclerView, ((RecentCallViewHolder) viewHolder).binding.separatorView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // This resets the translation that onDraw applied to the same view, so a recycled holder
        // does not reappear offset.
        getDefaultUIUtil().clearView(((RecentCallViewHolder) viewHolder).binding.separatorView);
    }
}
