/*
 * Each test builds calls with TestCalls and passes them to CallService's onCallAdded and
 * onCallRemoved. It then drives the screen the service starts through its binding and compares
 * calls.sent, the telecom commands in the order they were made. In those entries the calls appear
 * as 1 and 2, in the order the test created them. TestCalls.change moves a call to a new state, so
 * the screen redraws as it would after telecom reported the change.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.telecom.Call;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.service.CallService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import app.common.CallState;
import app.common.DialerState;
import app.databinding.CallScreenBinding;

/** The call screen, opened by CallService for calls that the test adds as telecom does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CallActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TestCalls calls = new TestCalls();
    /**
     * Installed when the test instance is built, so the phone data is in place before any call is
     * added.
     */
    private final PhoneProvider provider = PhoneProvider.install();
    /**
     * The service is created but never bound; the tests call its callbacks directly.
     */
    private final CallService service = Robolectric.buildService(CallService.class).create().get();
    private CallScreenBinding b;
    /**
     * Kept across calls to add so that add can destroy a screen the service told to finish.
     */
    private ActivityController<CallActivity> screen;

    /** Telecom adds the call; a screen that finished goes, and the screen the service starts opens. */
    private CallActivity add(Call call) {
        service.onCallAdded(call);
        idle();
        // A screen told to finish is destroyed before the new one is built. When a second call
        // arrives, this is what leaves the first screen destroyed.
        if (screen != null && screen.get().isFinishing()) {
            screen.destroy();
        }
        // Built from the intent the service started, so the screen gets whatever the service put
        // into that intent.
        screen = Robolectric.buildActivity(CallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        // binding is a static on CallActivity, read after setup, so b always points at the newest
        // screen's views.
        b = CallActivity.binding;
        return screen.get();
    }

    private static void idle() {
        // Runs only the tasks that are due now. Tests that need delayed work use idleMainLooper
        // with a time instead.
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition gives a holder only for a row that has been laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static int icon(android.widget.ImageView view) {
        // Compares the resource id the drawable was created from, so it checks which icon was set
        // and not its pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void incomingShowsCallerAndAnswers() {
        provider.contact("Alice", false, "+15550001");
        add(calls.call("+15550001", Call.STATE_RINGING, VideoProfile.STATE_BIDIRECTIONAL));
        assertEquals("Alice", b.nameText.getText().toString());
        assertEquals("+15550001", b.numberText.getText().toString());
        assertTrue(b.callerPhoto.getDrawable() instanceof BitmapDrawable);
        assertEquals("Incoming call", b.callStatusView.getText().toString());
        assertEquals(View.VISIBLE, b.incomingLayout.getVisibility());
        click(b.answerButton);
        // answerCall carries the video state the call was added with. The tests that add calls
        // with 0 see 0 there.
        assertEquals(List.of("answerCall[1, 3]"), calls.sent);
        assertEquals(View.VISIBLE, b.callTimerView.getVisibility());
        assertEquals(View.GONE, b.incomingLayout.getVisibility());
    }

    @Test
    public void declineRejectsRingingCallAndEndDisconnects() {
        Call call = calls.call("+15550001", Call.STATE_RINGING, 0);
        add(call);
        assertEquals("+15550001", b.nameText.getText().toString());
        // While the call rings, the end button rejects it. Once the call is made active, the same
        // button disconnects it, and sent shows the two commands in that order.
        click(b.endCallButton);
        TestCalls.change(call, Call.STATE_ACTIVE);
        idle();
        assertEquals(View.VISIBLE, b.callTimerView.getVisibility());
        click(b.endCallButton);
        assertEquals(List.of("rejectCall[1, false, null]", "disconnectCall[1]"), calls.sent);
    }

    @Test
    public void quickReplySendsMessageAndEndsCall() {
        // The quick replies are stored as a JSON array string under this key.
        app.getSharedPreferences("i_call_phone", 0).edit().putString("quick_response_list", "[\"Call you later\"]").commit();
        add(calls.call("+15550001", Call.STATE_RINGING, 0));
        click(b.messageButton);
        RecyclerView list = CallActivity.dialog.findViewById(R.id.rcvMessage);
        assertEquals("Call you later", text(list, 0, R.id.txtMessage));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtMessage));
        assertEquals("+15550001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Call you later", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // rejectCall goes with false and null, so the reply leaves only through SmsManager and not
        // as telecom's reject-with-message.
        assertEquals(List.of("rejectCall[1, false, null]"), calls.sent);
    }

    @Test
    public void flashBlinksWhileRingingWhenSetAndStops() throws Exception {
        app.getSharedPreferences("i_call_phone", 0).edit().putBoolean("flash_on_call", true).commit();
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CallActivity activity = add(calls.call("+15550001", Call.STATE_RINGING, 0));
        // The flash blinks on another thread, so the test polls up to 300 times at 10 ms each,
        // about 3 s, for the torch to come on instead of idling the looper.
        for (int i = 0; i < 300 && !shadowOf(cameras).getTorchMode("0"); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        click(b.answerButton);
        // Answering must stop the blinker thread. join waits up to 2 s for it to end, and then the
        // torch must be off.
        activity.flashBlinker.join(2000);
        assertFalse(activity.flashBlinker.isAlive());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void timerCountsAndControlsToggle() {
        CallActivity activity = add(calls.call("+15550001", Call.STATE_ACTIVE, 0));
        // The timer reads the host's clock: the call is made to have started 125 s ago.
        activity.callTimer.startTime -= 125_000;
        // Running the looper one second ahead lets the timer tick and redraw: 125 s is 2 minutes
        // and 5 seconds, shown as "02:05".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("02:05", b.callTimerView.getText().toString());
        AudioManager audio = app.getSystemService(AudioManager.class);
        click(b.muteButton);
        assertTrue(audio.isMicrophoneMute());
        assertEquals(R.drawable.icn_call_mute_enabled, icon(b.muteIcon));
        click(b.holdButton);
        assertEquals(R.drawable.hold_pressed, icon(b.holdIcon));
        // While the call is held, mute is disabled; unholding enables it again.
        assertFalse(b.muteButton.isEnabled());
        click(b.holdButton);
        assertTrue(b.muteButton.isEnabled());
        click(b.speakerButton);
        assertTrue(audio.isSpeakerphoneOn());
        // The speaker toggle is checked on both AudioManager and the service's call audio state.
        assertEquals(8, service.getCallAudioState().getRoute());
        assertEquals(R.drawable.icn_call_speaker_enabled, icon(b.speakerIcon));
        // Mute and speaker send no telecom command; only hold and unhold appear in sent.
        assertEquals(List.of("holdCall[1]", "unholdCall[1]"), calls.sent);
    }

    @Test
    public void keypadSendsDigitsAndDeletes() {
        add(calls.call("+15550001", Call.STATE_ACTIVE, 0));
        click(b.keypadButton);
        assertEquals(View.VISIBLE, b.dialpadLayout.getVisibility());
        click(b.key1);
        click(b.keyHash);
        assertEquals("1#", b.digitsText.getText().toString());
        click(b.deleteDigitButton);
        assertEquals("1", b.digitsText.getText().toString());
        // Each key plays and then stops its tone once. Deleting only edits the digits text and
        // sends nothing.
        assertEquals(List.of("playDtmfTone[1, 1]", "stopDtmfTone[1]", "playDtmfTone[1, #]", "stopDtmfTone[1]"), calls.sent);
    }

    @Test
    public void addCallPicksContactAndCallsIt() {
        provider.contact("Bob", false, "+15550002");
        CallActivity activity = add(calls.call("+15550001", Call.STATE_ACTIVE, 0));
        click(b.addCallButton);
        // Add call starts the contact picker for a result, and the picker is built from that same
        // intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectContactsActivity picker = Robolectric.buildActivity(SelectContactsActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView rows = (RecyclerView) picker.binding.actionView;
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        // No result is passed back to the call screen, so the picker itself places the call to the
        // picked number through TelecomManager.
        assertEquals("+15550002", shadowOf(telecom).getOnlyOutgoingCall().address.getSchemeSpecificPart());
    }

    @Test
    public void bluetoothOpensItsSettings() {
        CallActivity activity = add(calls.call("+15550001", Call.STATE_ACTIVE, 0));
        click(b.bluetoothButton);
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void secondCallRingsThenEndsFirstAndIsAnswered() {
        CallActivity first = add(calls.call("+15550001", Call.STATE_ACTIVE, 0));
        // The first screen's start time, taken before it is destroyed, must survive in
        // DialerState.startTime.
        long started = first.callTimer.startTime;
        add(calls.call("+15550002", Call.STATE_RINGING, 0));
        assertTrue(first.isDestroyed());
        assertEquals(started, DialerState.startTime);
        assertEquals("Call waiting", b.callStatusView.getText().toString());
        assertEquals(View.VISIBLE, b.waitingLayout.getVisibility());
        click(b.endAndAcceptButton);
        // End-and-accept answers the waiting call first, then disconnects the active one, then
        // unholds the answered one.
        assertEquals(List.of("answerCall[2, 0]", "disconnectCall[1]", "unholdCall[2]"), calls.sent);
    }

    @Test
    public void secondCallHeldSwappedMergedAndEndedByItsRow() {
        Call first = calls.call("+15550001", Call.STATE_ACTIVE, 0);
        Call second = calls.call("+15550002", Call.STATE_RINGING, 0);
        add(first);
        add(second);
        click(b.holdAndAcceptButton);
        assertEquals("On hold", text(b.ongoingCallsList, 0, R.id.txtCallStatus));
        // These set the states that follow hold-and-accept; the two calls after the swap click
        // reverse them.
        TestCalls.change(first, Call.STATE_HOLDING);
        TestCalls.change(second, Call.STATE_ACTIVE);
        click(b.swapButton);
        TestCalls.change(first, Call.STATE_ACTIVE);
        TestCalls.change(second, Call.STATE_HOLDING);
        idle();
        // The active call's row has an empty status and only the held row reads "On hold". The
        // rows keep first-then-second order after the swap.
        assertEquals("", text(b.ongoingCallsList, 0, R.id.txtCallStatus));
        assertEquals("On hold", text(b.ongoingCallsList, 1, R.id.txtCallStatus));
        click(b.mergeButton);
        assertEquals("Conference Calls", b.nameText.getText().toString());
        click(b.callsButton);
        assertEquals(View.VISIBLE, b.infoLayout.getVisibility());
        // The second row's end icon disconnects only call 2 and leaves the first call alone in
        // CallState.listedCalls.
        click(b.callsList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgEndCall));
        assertEquals(List.of(first), CallState.listedCalls);
        assertEquals(List.of("holdCall[1]", "answerCall[2, 0]", "holdCall[2]", "unholdCall[1]", "conference[2, 1]",
                "mergeConference[2]", "disconnectCall[2]"), calls.sent);
    }

    @Test
    public void holdHoldsTheCallLeftWhenTheOtherIsRemoved() {
        Call first = calls.call("+15550001", Call.STATE_ACTIVE, 0);
        Call second = calls.call("+15550002", Call.STATE_RINGING, 0);
        add(first);
        add(second);
        click(b.endAndAcceptButton);
        TestCalls.change(second, Call.STATE_ACTIVE);
        TestCalls.change(first, Call.STATE_DISCONNECTED);
        service.onCallRemoved(first);
        idle();
        // Cleared so that only the hold click's command is checked.
        calls.sent.clear();
        click(b.holdButton);
        assertEquals(List.of("holdCall[2]"), calls.sent);
    }

    @Test
    public void swapWithOneCallLeftTakesItOffHold() {
        Call first = calls.call("+15550001", Call.STATE_ACTIVE, 0);
        Call second = calls.call("+15550002", Call.STATE_RINGING, 0);
        add(first);
        add(second);
        click(b.holdAndAcceptButton);
        TestCalls.change(second, Call.STATE_DISCONNECTED);
        service.onCallRemoved(second);
        idle();
        calls.sent.clear();
        // With only the held first call left, swap does not swap but takes that call off hold.
        click(b.swapButton);
        assertEquals(List.of("unholdCall[1]"), calls.sent);
    }

    @Test
    public void screenClosesWhenLastCallEnds() {
        Call call = calls.call("+15550001", Call.STATE_ACTIVE, 0);
        CallActivity activity = add(call);
        TestCalls.change(call, Call.STATE_DISCONNECTED);
        service.onCallRemoved(call);
        idle();
        assertEquals("Call ended", b.callStatusView.getText().toString());
        // The screen first shows "Call ended" and finishes only after a delay, which idling one
        // second ahead runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationAnswerAndDeclineReachBothReceivers() throws Exception {
        add(calls.call("+15550001", Call.STATE_RINGING, 0));
        // Action 0 answers and action 1 declines. Each press reaches two receivers, so each
        // command is recorded twice.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        notification.actions[0].actionIntent.send();
        idle();
        assertEquals(List.of("answerCall[1, 0]", "answerCall[1, 0]"), calls.sent);
        calls.sent.clear();
        notification.actions[1].actionIntent.send();
        idle();
        assertEquals(List.of("rejectCall[1, false, null]", "rejectCall[1, false, null]"), calls.sent);
    }
}
