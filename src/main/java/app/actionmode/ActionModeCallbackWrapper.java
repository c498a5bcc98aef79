package app.actionmode;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.f0_2;
import androidx.appcompat.view.menu.w_2;

import java.util.ArrayList;

import n3.h0_2;
import n3.i0_2;

/**
 * One class with several roles chosen by constructor; each method works only with the fields that
 * the matching constructor set, as its casts require.
 */
public final class ActionModeCallbackWrapper implements ActionModeCallback, b0.c_2
{
    public final Object callback;
    public final Object context;
    public final Object wrappers;
    public Object menuWrappers;

    public ActionModeCallbackWrapper()
    {
        this.callback = new o.f_2(256, 0);
        this.context = new o.f_2(256, 0);
        this.wrappers = new o.f_2(256, 0);
        this.menuWrappers = new o.j_2[32];
    }

    @Override
    public final boolean onActionItemClicked(final ActionModeBase mode, final MenuItem item) {
        // Converts the mode and menu item to framework wrappers before calling the
        // ActionMode.Callback.
        return ((ActionMode.Callback)this.callback).onActionItemClicked(this.findOrCreateWrapper(mode), new w_2((Context)this.context, (a0.b_2)item));
    }

    @Override
    public final boolean onPrepareActionMode(final ActionModeBase mode, final androidx.appcompat.view.menu.o_2 menu) {
        return ((ActionMode.Callback)this.callback).onPrepareActionMode(this.findOrCreateWrapper(mode), this.getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(final ActionModeBase actionModeBase) {
        ((ActionMode.Callback)this.callback).onDestroyActionMode(this.findOrCreateWrapper(actionModeBase));
    }

    @Override
    public final boolean onCreateActionMode(final ActionModeBase mode, final androidx.appcompat.view.menu.o_2 menu) {
        return ((ActionMode.Callback)this.callback).onCreateActionMode(this.findOrCreateWrapper(mode), this.getMenuWrapper(menu));
    }

    @Override
    public final void e() {
        // Clears the view's animation and ends its transition in the container before calling a()
        // on wrappers.
        final View view = (View) this.callback;
        view.clearAnimation();
        ((ViewGroup)this.context).endViewTransition(view);
        ((androidx.fragment.app.g_2)this.wrappers).a();
    }

    /**
     * Looks up the wrapper for this mode by identity, so repeated callbacks for one mode get the
     * same wrapper; if none exists, a new one is created and kept.
     */
    public final ActionModeWrapper findOrCreateWrapper(final ActionModeBase mode) {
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
     * f0_2.
     */
    public final Menu getMenuWrapper(final androidx.appcompat.view.menu.o_2 menu) {
        Menu orDefault;
        if ((orDefault = (Menu)((m.j_2)this.menuWrappers).getOrDefault(menu, null)) == null) {
            orDefault = new f0_2((Context)this.context, menu);
            ((m.j_2)this.menuWrappers).put(menu, orDefault);
        }
        return orDefault;
    }

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.wrappers = new ArrayList<>();
        this.menuWrappers = new m.j_2();
    }

    public ActionModeCallbackWrapper(final Typeface typeface, final l0.b_2 metadataList) {
        this.menuWrappers = typeface;
        this.callback = metadataList;
        this.wrappers = new androidx.emoji2.text.w_2(1024);
        // Reads vector field 6 of metadataList by offset; an absent field (offset 0) means zero
        // entries.
        int vectorField = metadataList.a(6);
        int length;
        if (vectorField != 0) {
            int fieldOffset = vectorField + metadataList.a;
            int vectorStart = metadataList.b.getInt(fieldOffset) + fieldOffset;
            length = metadataList.b.getInt(vectorStart);
        }
        else {
            length = 0;
        }
        // Two chars per entry, because each code point is written at index * 2; e.g. 3 entries
        // need 6 chars.
        this.context = new char[length * 2];
        int countField = metadataList.a(6);
        int count;
        if (countField != 0) {
            int fieldOffset = countField + metadataList.a;
            int vectorStart = metadataList.b.getInt(fieldOffset) + fieldOffset;
            count = metadataList.b.getInt(vectorStart);
        }
        else {
            count = 0;
        }
        for (int index = 0; index < count; ++index) {
            final androidx.emoji2.text.q_2 metadata = new androidx.emoji2.text.q_2(this, index);
            final l0.c_2 item = metadata.c();
            final int codepointField = item.a(4);
            // store each emoji's code point as a UTF-16 pair
            Character.toChars(codepointField != 0 ? item.b.getInt(codepointField + item.a) : 0, (char[])this.context, index * 2);
            // Each entry must have a positive length; it is then added for positions 0 through
            // length - 1.
            f3.b_2.e("invalid metadata codepoint length", metadata.b() > 0);
            ((androidx.emoji2.text.w_2)this.wrappers).a(metadata, 0, metadata.b() - 1);
        }
    }

    public ActionModeCallbackWrapper(final View callback, final ViewGroup context, final androidx.fragment.app.g_2 wrappers, final androidx.fragment.app.j_2 menuWrappers) {
        this.menuWrappers = menuWrappers;
        this.callback = callback;
        this.context = context;
        this.wrappers = wrappers;
    }

    /**
     * Stores the four objects exactly as given, with no checks.
     */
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
