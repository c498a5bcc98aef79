/*
 * Reacts to the recents screen's segment control. Index 0 sets the fragment's selectedIndex to 0,
 * and any other index sets it to 3. Either way the edit button is shown again, which undoes the
 * hiding done after the call log is cleared. The list is then rebuilt.
 */
package app.state;

import android.util.Log;
import android.view.View;

import listener.SelectionListener;
import segment.SegmentItem;
import app.common.DialerState;
import app.databinding.FragmentRecentsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerListener implements SelectionListener {
    public final RecentsFragment fragment;

    public ControllerListener(RecentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged(SegmentItem event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only index 0 is special; a segment at index 1 or higher maps to the same selectedIndex
        // of 3.
        if (event.params.index == 0) {
            FragmentRecentsBinding binding = fragment.binding;
            if (binding != null) {
                binding.txtCallLogEdit.setVisibility(View.VISIBLE);
                Log.e("AAA", "init: All Pressed");
                fragment.selectedIndex = 0;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentRecentsBinding binding = fragment.binding;
            if (binding != null) {
                binding.txtCallLogEdit.setVisibility(View.VISIBLE);
                Log.e("AAA", "init: Missed Pressed");
                fragment.selectedIndex = 3;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The shared offset is reset before setupRecyclerView rebuilds the list for the new
        // selectedIndex.
        DialerState.recentCallsOffset = 0;
        fragment.setupRecyclerView();
    }
}
