/*
 * A plain holder for seven view references of the recents screen, all set in the constructor. It
 * performs no lookups itself, so whoever constructs it must find each view first. Nothing is
 * validated, and the fields never change after construction.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * The views of the recents screen (fragment_recents) that its code uses.
 */
public final class FragmentRecentsBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerviewCallLog;

    /**
     * The segmented tab control comes from a third-party library; code that uses it depends on
     * that library's API.
     */
    @NonNull
    public final SegmentedControl segmentedControl;

    @NonNull
    public final MaterialTextView txtCallLogClear;

    @NonNull
    public final MaterialTextView txtCallLogEdit;

    @NonNull
    public final TextView txtNoData;

    public FragmentRecentsBinding(@NonNull CoordinatorLayout root, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerviewCallLog, @NonNull SegmentedControl segmentedControl, @NonNull MaterialTextView txtCallLogClear, @NonNull MaterialTextView txtCallLogEdit, @NonNull TextView txtNoData) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.segmentedControl = segmentedControl;
        this.txtCallLogClear = txtCallLogClear;
        this.txtCallLogEdit = txtCallLogEdit;
        this.txtNoData = txtNoData;
    }
}
