/*
 * Drives CallService through Robolectric the way telecom would. Calls made by TestCalls are added
 * and removed, and each test checks four things: the shared CallState fields, the activity the app
 * started, the requests each call sent to the recording adapter, and the broadcasts the app sent.
 * JUnit makes a new instance for every test, so the field initialisers run first. TestCalls there
 * resets the static call state, and only then does setUp install PhoneProvider and build a fresh
 * service.
 */
package com.milaren.idialer.icontactsapp.callscreen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.BlockedNumberContract;
import android.telecom.Call;

import com.milaren.idialer.icontactsapp.callscreen.CallActivity;
import com.milaren.idialer.icontactsapp.callscreen.PhoneProvider;
import com.milaren.idialer.icontactsapp.callscreen.TestCalls;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CallDetailsBuilder;

import app.common.CallState;

/** CallService as telecom calls it: calls added and removed. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Made anew for each test, so its constructor clears CallState and CallActivity before the
     * service exists, and its ids start again at "1".
     */
    private final TestCalls calls = new TestCalls();
    private CallService service;

    @Before
    public void setUp() {
        PhoneProvider.install();
        service = Robolectric.buildService(CallService.class).create().get();
    }

    /**
     * Collects the action of every broadcast the app has sent so far, in sending order, as
     * Robolectric's shadow records them. Tests only check membership, so other broadcasts do no
     * harm.
     */
    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void callFromBlockedNumberIsRejectedWithoutScreen() {
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "9876543210");
        // The stored number has no country code, but the call below carries "+91" before it. The
        // expected rejection therefore needs the service to match the two forms, not only equal
        // strings.
        app.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
        service.onCallAdded(calls.call("+919876543210", Call.STATE_RINGING, 0));
        // The single entry is call id "1", the first call made, followed by the arguments the
        // proxy recorded. It shows the reject without a message was used and that nothing else was
        // sent to telecom.
        assertEquals("[rejectCall[1, false, null]]", calls.sent.toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A blocked call never registers the service as the current one.
        assertNull(CallState.service);
    }

    @Test
    public void firstCallOpensScreenAndBecomesActive() {
        Call call = calls.call("+15550001", Call.STATE_RINGING, 0);
        service.onCallAdded(call);
        // Takes the first intent started since the last clear.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        // The number goes to the screen exactly as in the call's handle, prefix included.
        assertEquals("+15550001", started.getStringExtra("extraNumber"));
        assertSame(call, CallState.activeCall);
        assertSame(service, CallState.service);
    }

    @Test
    public void secondRingingCallIsHeldStopsTimerAndBringsScreen() {
        service.onCallAdded(calls.call("+15550001", Call.STATE_ACTIVE, 0));
        // Drops the screen started for the first call, so the check below sees only the one
        // started for the second.
        shadowOf(app).clearNextStartedActivities();
        Call second = calls.call("+15550002", Call.STATE_RINGING, 0);
        service.onCallAdded(second);
        // A ringing call that arrives while another is active is expected in heldCall, leaving
        // activeCall alone.
        assertSame(second, CallState.heldCall);
        assertEquals(2, CallState.callList.size());
        assertEquals(CallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // containsAll ignores order and any other broadcasts.
        assertTrue(broadcasts().containsAll(List.of("stop_timer", "open_new")));
    }

    @Test
    public void removedCallLeavesListsAndScreenHears() {
        Call first = calls.call("+15550001", Call.STATE_ACTIVE, 0);
        service.onCallAdded(first);
        Call second = calls.call("+15550002", Call.STATE_RINGING, 0);
        service.onCallAdded(second);
        service.onCallRemoved(second);
        // Removal has to update both lists the same way.
        assertEquals(List.of(first), CallState.callList);
        assertEquals(List.of(first), CallState.listedCalls);
        assertTrue(broadcasts().contains("broadcast_reject_incoming_call"));
    }

    @Test
    public void removedConferenceLeavesTheCallList() {
        service.onCallAdded(calls.call("+15550001", Call.STATE_ACTIVE, 0));
        Call conference = calls.call("", Call.STATE_ACTIVE, 0);
        // These details have no handle, so the conference call carries no number.
        shadowOf(conference).setDetails(CallDetailsBuilder.newBuilder().setState(Call.STATE_ACTIVE)
                .setCallProperties(Call.Details.PROPERTY_CONFERENCE).build());
        service.onCallAdded(conference);
        // Once the conference is added, only the conference is expected in callList, not the first
        // call.
        assertEquals(List.of(conference), CallState.callList);
        service.onCallRemoved(conference);
        assertEquals(List.of(), CallState.callList);
    }
}
