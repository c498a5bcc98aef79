package app.calls.handlers;

import pager.PageChangeAdapter;

/**
 * Selecting a page has no effect here. Only the callback is overridden.
 */
public final class PageChangeListener extends PageChangeAdapter {
    @Override
    public final void onPageSelected(int position) {}
}
