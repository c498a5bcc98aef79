/*
 * Checks in Robolectric that the flash-on-call switch starts off, that one tap stores true under
 * flash_on_call in the i_call_phone preferences, that a freshly built activity shows the switch
 * on, and that the back text finishes the activity.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashSettingsActivityTest {
    /**
     * Looks the switch up on each call, so the same helper serves both the first activity and the
     * second one built later in the test.
     */
    private static CompoundButton flashSwitch(FlashSettingsActivity activity) {
        return activity.findViewById(R.id.switchFlashOnCall);
    }

    @Test
    public void flashOnCallIsKeptForTheCallScreenAndBackCloses() {
        FlashSettingsActivity activity = Robolectric.buildActivity(FlashSettingsActivity.class).setup().get();
        assertFalse(flashSwitch(activity).isChecked());
        flashSwitch(activity).performClick();
        // CallActivity reads this setting where it starts FlashThread.
        assertTrue(activity.getSharedPreferences("i_call_phone", 0).getBoolean("flash_on_call", false));
        // A second, newly built activity reads the stored value, so this proves the setting is
        // saved and not held only in the first switch's state.
        assertTrue(flashSwitch(Robolectric.buildActivity(FlashSettingsActivity.class).setup().get()).isChecked());
        activity.findViewById(R.id.txtBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
