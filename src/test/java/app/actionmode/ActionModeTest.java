/*
 * Robolectric tests of ActionModeImpl and ActionModeCallbackWrapper; the callbacks append to the
 * shared seen list. The first test checks that title and subtitle reach the context view and the
 * mode, and that a second finish does not call onDestroyActionMode again. The second checks that
 * the wrapper gives the framework callback the same wrapped mode and menu on repeated calls for
 * one mode, and a different wrapped mode for another mode.
 */
package app.actionmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ActionBarContextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {
    /**
     * ActionBarContextView reads AppCompat theme attributes, so the application is wrapped in an
     * AppCompat theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);
    private final List<Object> seen = new ArrayList<>();

    private ActionModeImpl mode(ActionMode.Callback callback) {
        return new ActionModeImpl(context, new ActionBarContextView(context), callback);
    }

    @Test
    public void modeShowsTitleAndSubtitleAndFinishesOnce() {
        ActionModeImpl mode = mode(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) { return true; }
            public boolean onPrepareActionMode(ActionMode m, Menu menu) { return true; }
            public boolean onActionItemClicked(ActionMode m, MenuItem item) { return true; }
            public void onDestroyActionMode(ActionMode m) { seen.add(m); }
        });
        mode.setTitle("2 selected");
        mode.setSubtitle("Recents");
        assertEquals("2 selected", mode.contextView.getTitle());
        assertEquals("Recents", mode.getSubtitle());
        mode.finish();
        mode.finish();
        // A list holding only this mode shows that onDestroyActionMode ran exactly once, with this
        // mode, although finish was called twice.
        assertEquals(List.of(mode), seen);
    }

    @Test
    public void callbackWrapperHandsEachModeOneWrapper() {
        ActionModeCallbackWrapper wrapper = new ActionModeCallbackWrapper(context, new android.view.ActionMode.Callback() {
            // List.add returns true here, so each callback records its mode and then its menu, and
            // returns true.
            public boolean onCreateActionMode(android.view.ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
            public boolean onPrepareActionMode(android.view.ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
            public boolean onActionItemClicked(android.view.ActionMode m, MenuItem item) { return false; }
            public void onDestroyActionMode(android.view.ActionMode m) { }
        });
        ActionModeImpl first = mode(wrapper);
        ActionModeImpl second = mode(wrapper);
        wrapper.onCreateActionMode(first, first.getMenu());
        // invalidate drives onPrepareActionMode for first. seen then holds first's wrapped mode
        // and menu at 0 and 1, again at 2 and 3, and second's at 4 and 5.
        first.invalidate();
        wrapper.onCreateActionMode(second, second.getMenu());
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        assertNotSame(seen.get(0), seen.get(4));
        first.setTitle("Edit");
        // A title set on the inner ActionModeImpl is read back through the framework-side wrapper.
        assertEquals("Edit", ((android.view.ActionMode) seen.get(0)).getTitle());
    }
}
