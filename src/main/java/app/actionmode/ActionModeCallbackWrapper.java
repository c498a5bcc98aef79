/*
 * Combines unrelated helpers in one class, chosen by the constructor that fills its four Object
 * fields. Built from a Context and a framework ActionMode.Callback, it adapts appcompat
 * action-mode events to that callback, turning each mode into a cached ActionModeWrapper and each
 * menu into a cached MenuWrapperICS before forwarding. Built from a View, ViewGroup and
 * AnimationInfo it serves as a cancel listener, and built from a Typeface and MetadataList it
 * indexes emoji metadata. Methods cast the fields to the types their constructor stored, so
 * calling one on an instance built another way can throw ClassCastException.
 */
package app.actionmode;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.util.Pools;
import androidx.emoji2.text.MetadataEntry;
import androidx.emoji2.text.MetadataNode;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.fragment.app.AnimationInfo;
import androidx.fragment.app.SpecialEffectsController;

import java.util.ArrayList;

import n3.h0_2;
import n3.i0_2;

public final class ActionModeCallbackWrapper implements androidx.appcompat.view.ActionMode.Callback, androidx.core.os.CancellationSignal.OnCancelListener
{
    public final Object callback;
    public final Object context;
    public final Object wrappers;
    public Object menuWrappers;

    public ActionModeCallbackWrapper()
    {
        this.callback = new Pools.SimplePool<>(256);
        this.context = new Pools.SimplePool<>(256);
        this.wrappers = new Pools.SimplePool<>(256);
        this.menuWrappers = new androidx.constraintlayout.core.SolverVariable[32];
    }

    @Override
    public final boolean onActionItemClicked(final androidx.appcompat.view.ActionMode mode, final MenuItem item) {
        // Unlike menus, the item is wrapped anew on every click, and it must implement
        // SupportMenuItem or the cast throws.
        return ((ActionMode.Callback)this.callback).onActionItemClicked(this.findOrCreateWrapper(mode), new MenuItemWrapperICS((Context)this.context, (SupportMenuItem)item));
    }

    @Override
    public final boolean onPrepareActionMode(final androidx.appcompat.view.ActionMode mode, final Menu menu) {
        return ((ActionMode.Callback)this.callback).onPrepareActionMode(this.findOrCreateWrapper(mode), this.getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(final androidx.appcompat.view.ActionMode actionModeBase) {
        ((ActionMode.Callback)this.callback).onDestroyActionMode(this.findOrCreateWrapper(actionModeBase));
    }

    @Override
    public final boolean onCreateActionMode(final androidx.appcompat.view.ActionMode mode, final Menu menu) {
        return ((ActionMode.Callback)this.callback).onCreateActionMode(this.findOrCreateWrapper(mode), this.getMenuWrapper(menu));
    }

    /**
     * Works only on an instance built by the (View, ViewGroup, AnimationInfo, Operation)
     * constructor, which puts those objects in callback, context and wrappers.
     */
    @Override
    public final void onCancel() {
        // Clears the view's animation and ends its transition in the container before calling
        // completeSpecialEffect() on wrappers.
        final View view = (View) this.callback;
        view.clearAnimation();
        ((ViewGroup)this.context).endViewTransition(view);
        ((AnimationInfo)this.wrappers).completeSpecialEffect();
    }

    /**
     * Matches by identity (==), not equals, scanning the list in order and skipping null slots. On
     * a miss it wraps the mode with the stored Context and appends the new wrapper, so a mode
     * keeps one wrapper: two calls with the same mode return the same object and leave the list at
     * size 1.
     */
    public final ActionModeWrapper findOrCreateWrapper(final androidx.appcompat.view.ActionMode mode) {
        final ArrayList<ActionModeWrapper> list = (ArrayList<ActionModeWrapper>)this.wrappers;
        for (int i = 0, size = list.size(); i < size; ++i) {
            final ActionModeWrapper actionModeWrapper = list.get(i);
            if (actionModeWrapper != null && actionModeWrapper.wrappedMode == mode) {
                return actionModeWrapper;
            }
        }
        final ActionModeWrapper actionModeWrapper2 = new ActionModeWrapper((Context)this.context, mode);
        list.add(actionModeWrapper2);
        return actionModeWrapper2;
    }

    /**
     * One menu wrapper is cached per menu, so repeated create and prepare calls reuse the same
     * MenuWrapperICS.
     */
    public final Menu getMenuWrapper(final Menu menu) {
        Menu orDefault;
        // getOrDefault yields null on a miss, which triggers creation and keys the map by the
        // original menu; a menu that does not implement SupportMenu makes the cast throw.
        if ((orDefault = (Menu)((SimpleArrayMap)this.menuWrappers).getOrDefault(menu, null)) == null) {
            orDefault = new MenuWrapperICS((Context)this.context, (SupportMenu)menu);
            ((SimpleArrayMap)this.menuWrappers).put(menu, orDefault);
        }
        return orDefault;
    }

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.wrappers = new ArrayList<>();
        this.menuWrappers = new SimpleArrayMap();
    }

    public ActionModeCallbackWrapper(final Typeface typeface, final MetadataList metadataList) {
        this.menuWrappers = typeface;
        this.callback = metadataList;
        this.wrappers = new MetadataNode(1024);
        // The number of entries in metadataList; an absent list means zero entries.
        int length = metadataList.listLength();
        // Two chars are reserved per entry because a code point above U+FFFF needs a surrogate
        // pair; a basic-plane code point fills only the first slot and leaves the second at zero.
        // Example: 3 entries give 6 chars, and entry 2 writes from offset 4.
        this.context = new char[length * 2];
        int count = metadataList.listLength();
        for (int index = 0; index < count; ++index) {
            final MetadataEntry metadata = new MetadataEntry(this, index);
            final MetadataItem item = metadata.getMetadataItem();
            // store each emoji's code point as a UTF-16 pair
            Character.toChars(item.id(), (char[])this.context, index * 2);
            // Throws IllegalArgumentException before the entry is added if it has no code points,
            // so put always gets an end index of at least 0.
            androidx.core.util.Preconditions.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((MetadataNode)this.wrappers).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    public ActionModeCallbackWrapper(final View callback, final ViewGroup context, final AnimationInfo wrappers, final SpecialEffectsController.Operation menuWrappers) {
        this.menuWrappers = menuWrappers;
        this.callback = callback;
        this.context = context;
        this.wrappers = wrappers;
    }

    public ActionModeCallbackWrapper(final Object callback, final Object context, final Object wrappers, final TextView menuWrappers) {
        this.callback = callback;
        this.context = context;
        this.wrappers = wrappers;
        this.menuWrappers = menuWrappers;
    }

    public ActionModeCallbackWrapper(i0_2 callback, h0_2 context) {
        this.callback = callback;
        this.context = context;
        this.wrappers = null;
        this.menuWrappers = null;
    }
}
