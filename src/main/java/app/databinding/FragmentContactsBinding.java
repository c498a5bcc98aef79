package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds the row's views, supplied by the caller.
 */
public final class FragmentContactsBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewGroup containerGroup;

    @NonNull
    public final View endDivider;

    @NonNull
    public final View footerView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View highlightView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewGroup scrollContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View trailingView;

    // The trailing int argument is not used.
    public FragmentContactsBinding(@NonNull LinearLayout rootView, @NonNull View topDivider, @NonNull View highlightView, @NonNull View footerView, @NonNull View endDivider, @NonNull LinearLayout contentLayout, @NonNull ViewGroup containerGroup, @NonNull View headerView, @NonNull ViewGroup scrollContainer, @NonNull View trailingView, int variant) {
        // Six parameters accept any View and two any ViewGroup, so the compiler cannot catch a
        // reordering. Argument order, not field order, decides what each field holds.
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.highlightView = highlightView;
        this.footerView = footerView;
        this.endDivider = endDivider;
        this.contentLayout = contentLayout;
        this.containerGroup = containerGroup;
        this.headerView = headerView;
        this.scrollContainer = scrollContainer;
        this.trailingView = trailingView;
    }
}
