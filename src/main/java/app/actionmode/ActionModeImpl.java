/*
 * Implements an appcompat ActionMode whose title, subtitle and custom view live in an
 * ActionBarContextView, with a MenuBuilder whose events it forwards to the supplied callback. Menu
 * selections become onActionItemClicked, invalidate and menu-mode changes rerun
 * onPrepareActionMode, and finish calls onDestroyActionMode once. The Context passed in resolves
 * string resources, while the menu and inflater use the context view's own context.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode implements MenuBuilder.Callback
{
    public final MenuBuilder menu;
    public final ActionBarContextView contextView;
    public final ActionMode.Callback callback;
    /**
     * Set by the first finish call so later calls return early and the callback sees
     * onDestroyActionMode only once.
     */
    public boolean finished;
    /**
     * Held weakly, so getCustomView returns null once the view is collected as well as when none
     * was set.
     */
    public WeakReference customViewRef;

    public final Context context;

    public ActionModeImpl(final Context context, final ActionBarContextView view, final ActionMode.Callback callback) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // Menu items default to show-as-action if room, and this object receives the menu's selection
        // and mode-change events.
        this.menu = new MenuBuilder(view.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu.setCallback(this);
    }

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        // Only the callback is told; this method itself does not hide or clear the context view.
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        final WeakReference customViewRef = this.customViewRef;
        if (customViewRef != null) {
            return (View) customViewRef.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call, tied to the context view's context.
        return new SupportMenuInflater(this.contextView.getContext());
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
        // Passes the same menu every time, so the callback edits it in place.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(final View view) {
        // The context view gets the view itself; only this object's reference is weak, and passing
        // null clears it.
        this.contextView.setCustomView(view);
        WeakReference customViewRef;
        if (view != null) {
            customViewRef = new WeakReference<>(view);
        }
        else {
            customViewRef = null;
        }
        this.customViewRef = customViewRef;
    }

    @Override
    public final void setSubtitle(final int resId) {
        // Resource ids resolve through the Context given to the constructor.
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(final CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(final int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(final CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(final boolean titleOptional) {
        // Keeps the base class's copy of the hint in step with what the view shows.
        super.setTitleOptionalHint(titleOptional);
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean onMenuItemSelected(final MenuBuilder builder, final MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(final MenuBuilder builder) {
        // A menu mode change reruns the prepare callback, then shows the context view's overflow
        // menu through its presenter if it has one.
        this.invalidate();
        this.contextView.showOverflowMenu();
    }
}
