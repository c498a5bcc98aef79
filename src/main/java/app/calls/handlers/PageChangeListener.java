/*
 * ViewPager2 page-change callback that ignores every page selection.
 */
package app.calls.handlers;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {}
}
