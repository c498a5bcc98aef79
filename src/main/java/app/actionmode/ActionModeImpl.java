package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.m_2;
import androidx.appcompat.view.menu.o_2;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode that shows its title and subtitle in an ActionBarContextView and forwards menu
 * events to the callback.
 */
public final class ActionModeImpl extends ActionModeBase implements m_2
{
    public final o_2 menu;
    public final ActionBarContextView contextView;
    public final ActionModeCallback callback;
    public boolean finished;
    public WeakReference customViewRef;

    public final Context context;

    public ActionModeImpl(final Context context, final ActionBarContextView view, final ActionModeCallback callback) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // Menu items default to show-as-action 1, and this object receives the menu's selection
        // and mode-change events.
        this.menu = new o_2(view.getContext()).setDefaultShowAsAction(1);
        this.menu.setCallback(this);
    }

    @Override
    public final void finish() {
        // Destroy runs only once; after the first call, later finish calls do nothing.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        // The view is held weakly, so it may already have been collected, and then null is
        // returned.
        final WeakReference customViewRef = this.customViewRef;
        if (customViewRef != null) {
            return (View) customViewRef.get();
        }
        return null;
    }

    @Override
    public final o_2 getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Each call creates a new inflater bound to the context view's context.
        return new ActionMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.t;
    }

    @Override
    public final void setCustomView(final View view) {
        this.contextView.setCustomView(view);
        WeakReference customViewRef;
        // Passing null clears the stored reference as well as the view.
        if (view != null) {
            customViewRef = new WeakReference<>(view);
        }
        else {
            customViewRef = null;
        }
        this.customViewRef = customViewRef;
    }

    @Override
    public final void setSubtitle(final int n) {
        this.setSubtitle(this.context.getString(n));
    }

    @Override
    public final void setSubtitle(final CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(final int n) {
        this.setTitle(this.context.getString(n));
    }

    @Override
    public final void setTitle(final CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(final boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean onMenuItemSelected(final o_2 builder, final MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(final o_2 builder) {
        // A menu mode change reruns the prepare callback, then refreshes the context view's
        // presenter if it has one.
        this.invalidate();
        final androidx.appcompat.widget.o_2 menuPresenter = this.contextView.e;
        if (menuPresenter != null) {
            menuPresenter.d();
        }
    }
}
