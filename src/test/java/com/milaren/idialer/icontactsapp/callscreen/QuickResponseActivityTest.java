/*
 * Drives the quick response screen through adding, editing and deleting messages, and checks that
 * the list survives a rebuild of the activity. Rows are read through CallBlockerActivityTest.rows
 * from each row's title view, and each dialog is filled and confirmed through save. The built-in
 * defaults come first and refuse deletion, so added messages follow them.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickResponseActivityTest {
    private static List<String> rows(QuickResponseActivity activity) {
        return CallBlockerActivityTest.rows(activity, R.id.rcvQuickResponse, R.id.txtResponseTitle);
    }

    /**
     * Calls rows first and discards its result, then picks the recycler child at the given
     * position and clicks the view with the given id.
     */
    private static void click(QuickResponseActivity activity, int row, int id) {
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.rcvQuickResponse)).getChildAt(row).findViewById(id).performClick();
    }

    /**
     * Works on the most recent dialog, so it must come after the click that opened it.
     */
    private static Dialog save(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtMessage)).setText(text);
        dialog.findViewById(R.id.txtAdd).performClick();
        return dialog;
    }

    @Test
    public void addEditDeleteKeptAcrossRestartBack() {
        QuickResponseActivity activity = Robolectric.buildActivity(QuickResponseActivity.class).setup().get();
        List<String> fixed = Arrays.asList(activity.getResources().getStringArray(R.array.quick_response_defaults));
        assertEquals(fixed, rows(activity));

        activity.findViewById(R.id.txtAdd).performClick();
        // A blank message is refused: the input shows the enter-message error and the dialog stays
        // open.
        Dialog dialog = save(" ");
        assertEquals(activity.getString(R.string.msg_enter_quick_response_message), ((TextInputLayout) dialog.findViewById(R.id.textInputMessage)).getError());
        assertTrue(dialog.isShowing());
        assertFalse(save("On my way").isShowing());
        activity.findViewById(R.id.txtAdd).performClick();
        save("Busy");
        // Row 4 holds the first added message, so the defaults fill rows 0 to 3; tapping its title
        // opens the edit dialog prefilled with that text.
        click(activity, 4, R.id.txtResponseTitle);
        assertEquals("On my way", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edtMessage)).getText().toString());
        save("Running late");
        // Row 0 is a default, so deleting it only shows a toast; row 5 is Busy, and removing it
        // leaves the defaults plus the edited message.
        click(activity, 0, R.id.imgDelete);
        assertEquals(activity.getString(R.string.msg_can_not_delete_quick_response), ShadowToast.getTextOfLatestToast());
        click(activity, 5, R.id.imgDelete);
        List<String> expected = new ArrayList<>(fixed);
        expected.add("Running late");
        assertEquals(expected, rows(activity));

        activity.findViewById(R.id.txtBack).performClick();
        assertTrue(activity.isFinishing());
        // A new activity shows the same list, so the changes are stored and not only kept in the
        // adapter.
        assertEquals(expected, rows(Robolectric.buildActivity(QuickResponseActivity.class).setup().get()));
    }
}
