package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.DialerState;

/**
 * A receiver with the kind of its owner: kind 2 reloads the recents list of a RecentsFragment from
 * its first page when the "refresh_recents" broadcast comes.
 */
public final class RecentsRefreshReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public RecentsRefreshReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RecentsFragment fragment = (RecentsFragment) owner;
        // The next batch replaces the list instead of being appended to it.
        fragment.shouldReset = true;
        DialerState.recentCallsOffset = 0;
        fragment.loadRecentCalls();
    }
}
