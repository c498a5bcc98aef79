/*
 * Stores ten caller-supplied views in final fields, with no lookup or checks. Most fields are
 * typed only as View or ViewGroup, so code that uses them must cast to the concrete type it
 * expects.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds the views of the contacts tab (fragment_contacts), supplied by the caller.
 */
public final class ItemRowBinding {

    /**
     * A LinearLayout like rootView; the two are the first and sixth constructor parameters.
     */
    @NonNull
    public final LinearLayout fastScroller;

    @NonNull
    public final ViewGroup fastScrollerThumb;

    @NonNull
    public final View searchDivider;

    @NonNull
    public final View txtNoData;

    @NonNull
    public final View txtContactsTitle;

    @NonNull
    public final View progressBar;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewGroup rvContacts;

    @NonNull
    public final View imgClearSearch;

    @NonNull
    public final View edtSearch;

    // The trailing int argument is not used.
    public ItemRowBinding(@NonNull LinearLayout rootView, @NonNull View imgClearSearch, @NonNull View progressBar, @NonNull View txtNoData, @NonNull View searchDivider, @NonNull LinearLayout fastScroller, @NonNull ViewGroup fastScrollerThumb, @NonNull View txtContactsTitle, @NonNull ViewGroup rvContacts, @NonNull View edtSearch, int variant) {
        // The parameter order differs from the field declaration order. imgClearSearch,
        // progressBar, txtNoData and searchDivider are four View parameters in a row, so any two
        // of them can be swapped without a compile error.
        this.rootView = rootView;
        this.imgClearSearch = imgClearSearch;
        this.progressBar = progressBar;
        this.txtNoData = txtNoData;
        this.searchDivider = searchDivider;
        this.fastScroller = fastScroller;
        this.fastScrollerThumb = fastScrollerThumb;
        this.txtContactsTitle = txtContactsTitle;
        this.rvContacts = rvContacts;
        this.edtSearch = edtSearch;
    }
}
