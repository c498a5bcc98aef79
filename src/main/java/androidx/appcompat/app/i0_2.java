package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.DialerState;
import app.state.RecentsFragment;

/**
 * A receiver with the kind of its owner: kind 2 reloads the recents list of a RecentsFragment from
 * its first page when the "refresh_recents" broadcast comes.
 */
public final class i0_2 extends BroadcastReceiver {
    public final int a;
    public final Object c;

    public i0_2(int a, Object c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RecentsFragment fragment = (RecentsFragment) c;
        // The next batch replaces the list instead of being appended to it.
        fragment.isEnabled = true;
        DialerState.counter = 0;
        fragment.loadRecentCalls();
    }
}
