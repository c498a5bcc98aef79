/*
 * Drives a segmented control widget in a live activity through its controller. control() builds
 * the view, sets it as the content and adds the segment texts through the controller, which groups
 * them into sections that are read back with getSection and getItem. The tests tap segments and
 * check selection, text colour, listener calls and the allowDeselect setting. They also check that
 * a later addItems call puts its items in a new section, with indexes that carry on from the
 * earlier items.
 */
package app.segmented.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import listener.SelectionListener;
import segment.SegmentItem;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

@RunWith(RobolectricTestRunner.class)
public class SegmentedControlTest {

    private static SegmentedController control(String... texts) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SegmentedControl view = new SegmentedControl(activity, null);
        activity.setContentView(view);
        // The view exposes its controller, and the tests act through it instead of through the
        // view.
        SegmentedController controller = (SegmentedController) view.getControllerComponent();
        controller.addItems(new ArrayList<>(Arrays.asList(texts)));
        return controller;
    }

    @Test
    public void tapsSelectOneSegmentAtATimeAndTellTheListeners() {
        SegmentedController controller = control("All", "Missed");
        List<SegmentItem> heard = new ArrayList<>();
        // Replaces the listener list with a fresh one, so only the recorder below hears
        // selections.
        controller.listeners.listeners = new ArrayList<>();
        controller.listeners.listeners.add((SelectionListener) heard::add);
        SegmentItem all = controller.getSection(0).getItem(0);
        SegmentItem missed = controller.getSection(0).getItem(1);

        // Each tap reports its own item, so the recorder should hear "All" first and then
        // "Missed".
        all.performClick();
        missed.performClick();

        assertEquals("Missed", missed.getText().toString());
        assertTrue(missed.isSelected());
        assertFalse(all.isSelected());
        // The selected segment's text is expected to turn white.
        assertEquals(Color.WHITE, missed.getCurrentTextColor());
        assertEquals(Arrays.asList(all, missed), heard);

        // Tapping the selected segment again clears it while deselection is allowed, which is the
        // setting the control starts with here.
        missed.performClick();
        assertFalse(missed.isSelected());
        // With deselection turned off, the second tap on "All" must leave it selected.
        controller.settings.allowDeselect = false;
        all.performClick();
        all.performClick();
        assertTrue(all.isSelected());
    }

    @Test
    public void laterItemsFollowTheEarlierOnesOnce() {
        SegmentedController controller = control("All", "Missed");
        // A second addItems call is expected to open a new section rather than join the first one.
        controller.addItems(new ArrayList<>(Arrays.asList("Blocked")));

        assertEquals(2, controller.getAdapter().getItemCount());
        assertEquals(1, controller.getSection(1).getCount());
        SegmentItem blocked = controller.getSection(1).getItem(0);
        controller.selectItem(2);
        assertTrue(blocked.isSelected());
        // Numbering continues across sections: "Blocked" follows the two earlier items, so it is
        // index 2 and selectItem(2) reaches it.
        assertEquals(2, blocked.params.index);
    }
}
