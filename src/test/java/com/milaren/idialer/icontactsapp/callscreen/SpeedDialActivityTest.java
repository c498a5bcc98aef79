/*
 * Exercises the speed-dial screen as the settings page opens it. An unset digit offers Set, which
 * opens the contact picker, and the picker's result fills that entry with the chosen number. Once
 * set, the digit offers Call: with no enabled phone account it shows a SIM message and places
 * nothing, and with a registered, enabled account it calls the stored number. tap is the shared
 * step that opens a digit's dialog, presses its positive button and then runs the main looper.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivityTest.lastCall;
import static com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivityTest.message;
import static com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The speed-dial screen as the settings page opens it. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PhoneProvider phone;

    @Before
    public void setUp() throws Exception {
        phone = ContactDetailsActivityTest.start(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Taps the entry of a digit and then the dialog's button; returns that button's text. */
    private static String tap(SpeedDialActivity speedDial, int digit) {
        ((ViewGroup) speedDial.findViewById(R.id.loutSpeedDialEntries)).getChildAt(digit - 1).performClick();
        TextView action = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        String text = action.getText().toString();
        action.performClick();
        ShadowLooper.idleMainLooper();
        return text;
    }

    @Test
    public void setAnEntryFromAContactThenCallIt() {
        phone.contact("Ann", false, "5550100");
        Activity main = ContactDetailsActivityTest.main(4);
        main.findViewById(R.id.txtSpeedDial).performClick();
        SpeedDialActivity speedDial = Robolectric.buildActivity(SpeedDialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // In the list of shown texts, positions 4 and 5 hold digit 2's label and its number, which
        // reads Not set until a contact is chosen.
        assertEquals("2", shown(speedDial).get(4));
        assertEquals("Not set", shown(speedDial).get(5));

        assertEquals("Set", tap(speedDial, 2));
        Intent pick = shadowOf(speedDial).getNextStartedActivity();
        SelectContactsActivity picker = Robolectric.buildActivity(SelectContactsActivity.class, pick).setup().get();
        shown(picker);
        ((RecyclerView) picker.findViewById(R.id.rvContacts)).getChildAt(0).performClick();
        // Hands the picker's result code and intent back to the speed-dial screen under the pick
        // request; this is the step that stores the number.
        shadowOf(speedDial).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(List.of("2", "5550100"), shown(speedDial).subList(4, 6));

        assertEquals("Call", tap(speedDial, 2));
        // Without an enabled phone account the call is refused with a message, and TelecomManager
        // records no outgoing call.
        assertEquals("Please insert a SIM card to make calls", message());
        assertTrue(shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls().isEmpty());
        // Registers an account with call-provider capability and enables it, so the next tap finds
        // a usable account.
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName(app, MainActivity.class), "sim");
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);
        tap(speedDial, 2);
        assertEquals("tel:5550100", lastCall().address.toString());

        speedDial.findViewById(R.id.txtBack).performClick();
        assertTrue(speedDial.isFinishing());
    }
}
