/*
 * Runs the in-call screen for the calls held in CallState. onCreate binds the layout's views and
 * gives each control a numbered CallButtonListener or DialpadClickListener action. It then
 * registers four broadcast receivers and a callback on CallState.activeCall, and draws the state
 * of the last call in CallState.callList. onCallStateChanged turns a call state into the status
 * text or running timer and picks which rows of controls show. A main-looper handler ticks the
 * timer once a second from onCallConnected until closeScreen stops it. onDestroy undoes each
 * registration made in onCreate and clears the static binding only while it is still this screen's
 * own.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.customviews.AutoResizeEditText;
import com.milaren.idialer.icontactsapp.callscreen.model.CallContact;

import java.util.ArrayList;

import app.calls.handlers.CallActionLambda;
import app.calls.handlers.CallActionReceiver;
import app.calls.handlers.CallActionRunnable;
import app.calls.handlers.CallButtonListener;
import app.calls.handlers.CallCallbackListener;
import app.calls.handlers.DialpadClickListener;
import app.calls.handlers.WindowFlagsCompat;
import app.callscreen.adapters.CallAdapter;
import app.callscreen.adapters.OngoingCallsAdapter;
import app.common.CallState;
import app.common.CallTimer;
import app.databinding.CallScreenBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import flashlight.FlashThread;

/**
 * The in-call screen: the caller and the state or timer of the call, the controls (mute, keypad,
 * speaker, add call, hold, bluetooth, merge and swap), the answer row of a ringing call and the
 * choices of a waiting one, the ongoing calls and the calls of a conference. It shows the last call
 * of CallState.callList. The statics belong to the screen that is open.
 */
public class CallActivity extends AppCompatActivity {
    /**
     * Static so that appendDtmfDigit and setHoldEnabled can reach the views without an instance;
     * it can be null, and both of them check for that before touching a view.
     */
    public static CallScreenBinding binding;
    /** True once the calls are merged into a conference (CallButtonListener 13). */
    public static boolean isConference;
    /** The popup of quick responses. */
    public static Dialog dialog;

    public final String tag = "CallActivity";
    public final int addCallRequestCode = 1010;
    /** The message that updates the timer every second. */
    public final int timerMessage = 1;
    /**
     * Both actions go into one filter in onCreate, so a single receiver of kind 0 hears either of
     * them.
     */
    public final String answerAction = AppUtils.ACTION_ACCEPT;
    public final String declineAction = AppUtils.ACTION_DECLINE;
    /**
     * Built in onCreate on the main looper: it delivers timerMessage to onTimerMessage and runs
     * the CallActionRunnable posts, and onDestroy drops everything still pending on it.
     */
    public Handler handler;
    public AudioManager audioManager;
    /**
     * Its running flag decides whether an active state goes through onCallConnected or only swaps
     * the status for the timer; closeScreen records endTime and clears it.
     */
    public CallTimer callTimer = new CallTimer();
    /**
     * Its calls field is set to the same list object as CallState.callList, not a copy, so
     * clearing that list in closeScreen empties the adapter's data too.
     */
    public OngoingCallsAdapter ongoingCallsAdapter;
    public CallAdapter callAdapter;
    public ArrayList<String> quickResponses;
    /** True while a waiting call rings. */
    public boolean isAnswerPending;
    /**
     * Whether the timer starts afresh when the call connects. A screen opened for a waiting call
     * carries on from DialerState.startTime instead, the start of the call already going on.
     */
    public boolean restartTimer;
    /** Which of two calls the swap button holds next (CallButtonListener 14). */
    public boolean isSwapped;

    // The torch that FlashThread blinks while a call rings.
    public CameraManager cameraManager;
    /**
     * Nothing in this class assigns cameraManager or torchCameraId, so both must be set before
     * turnOnFlash or turnOffFlash runs.
     */
    public String torchCameraId;
    /**
     * startFlash only starts a new thread when this one is missing or no longer alive, so at most
     * one thread it started runs at a time.
     */
    public Thread flashBlinker;
    public boolean isTorchOn;

    /**
     * This instance's own binding, kept apart from the static one so that onDestroy can tell
     * whether another screen has since replaced it.
     */
    private CallScreenBinding screenBinding;
    /**
     * Every receiver registered through listen, so that onDestroy can unregister each one.
     */
    private final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * The call the callback was registered on. It is kept because CallState.activeCall can change
     * before onDestroy, and unregisterCallback must target the same call.
     */
    private Call listenedCall;
    private CallCallbackListener callListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen shows over the lock screen and wakes the display for a call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowFlagsCompat.showOverLockscreen(this);
            WindowFlagsCompat.turnScreenOn(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Inflated with no parent; bind casts the root to RelativeLayout, so the layout's root
        // view must be one.
        screenBinding = bind(getLayoutInflater().inflate(R.layout.activity_call, null));
        // Published before any listener is wired or receiver registered, so everything they reach
        // through the static field finds these views.
        binding = screenBinding;
        setContentView(binding.rootLayout);
        // Timer ticks arrive in onTimerMessage on the main thread, where the views can be changed.
        handler = new Handler(Looper.getMainLooper(), this::onTimerMessage);
        handler.post(new CallActionRunnable(this, 0));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        quickResponses = QuickResponseActivity.getQuickResponses(this);
        // With one call the timer starts afresh when it connects; with two, for example a screen
        // opened for a waiting call, it is false.
        restartTimer = CallState.callList.size() < 2;

        ongoingCallsAdapter = new OngoingCallsAdapter(this);
        // Same list object as CallState.callList, so the adapter always sees the current calls.
        ongoingCallsAdapter.calls = CallState.callList;
        binding.ongoingCallsList.setAdapter(ongoingCallsAdapter);
        callAdapter = new CallAdapter(this, CallState.listedCalls, new CallActionLambda(0, this));
        binding.callsList.setAdapter(callAdapter);

        // Actions 0 to 11 of CallButtonListener are the keys 1, *, #, 2 to 9 and 0.
        AppCompatImageView[] keys = {binding.key1, binding.keyStar, binding.keyHash, binding.key2, binding.key3,
                binding.key4, binding.key5, binding.key6, binding.key7, binding.key8, binding.key9, binding.key0};
        // The index is the action number, so the order of keys must match CallButtonListener's
        // mapping: keys[3] is key2 and gets action 3.
        for (int i = 0; i < keys.length; i++) {
            keys[i].setOnClickListener(new CallButtonListener(this, i));
        }
        // Actions 12 to 23 follow the twelve keys, one per control.
        binding.endCallButton.setOnClickListener(new CallButtonListener(this, 12));
        binding.mergeButton.setOnClickListener(new CallButtonListener(this, 13));
        binding.swapButton.setOnClickListener(new CallButtonListener(this, 14));
        binding.holdAndAcceptButton.setOnClickListener(new CallButtonListener(this, 15));
        binding.endAndAcceptButton.setOnClickListener(new CallButtonListener(this, 16));
        binding.answerButton.setOnClickListener(new CallButtonListener(this, 17));
        binding.messageButton.setOnClickListener(new CallButtonListener(this, 18));
        binding.muteButton.setOnClickListener(new CallButtonListener(this, 19));
        binding.holdButton.setOnClickListener(new CallButtonListener(this, 20));
        binding.speakerButton.setOnClickListener(new CallButtonListener(this, 21));
        binding.addCallButton.setOnClickListener(new CallButtonListener(this, 22));
        binding.bluetoothButton.setOnClickListener(new CallButtonListener(this, 23));
        // DialpadClickListener action 3 is also reused by onCallStateChanged to close the keypad
        // when a call rings.
        binding.deleteDigitButton.setOnClickListener(new DialpadClickListener(0));
        binding.callsButton.setOnClickListener(new DialpadClickListener(1));
        binding.closeInfoButton.setOnClickListener(new DialpadClickListener(2));
        binding.hideKeypadButton.setOnClickListener(new DialpadClickListener(3));
        binding.keypadButton.setOnClickListener(new DialpadClickListener(4));

        // Kinds 0 to 3 tell CallActionReceiver which of the four groups of actions it serves.
        listen(0, answerAction, declineAction);
        listen(1, "broadcast_reject_incoming_call");
        listen(2, "stop_timer");
        listen(3, "open_new");
        // A snapshot of the active call. When it is null no callback is registered, and onDestroy
        // skips unregistering.
        listenedCall = CallState.activeCall;
        if (listenedCall != null) {
            callListener = new CallCallbackListener(this);
            listenedCall.registerCallback(callListener);
        }
        AppUtils.updateCallScreen();
        AppUtils.postCallNotification();
        // The last index of callList is the call the screen shows.
        onCallStateChanged(AppUtils.getCallState(CallState.callList.size() - 1));
    }

    /**
     * One filter holds all the given actions for one receiver of the given kind. Registered as not
     * exported, so broadcasts from other apps do not reach it.
     */
    private void listen(int kind, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        CallActionReceiver receiver = new CallActionReceiver(this, kind);
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        receivers.add(receiver);
    }

    @Override
    protected void onDestroy() {
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        if (listenedCall != null) {
            listenedCall.unregisterCallback(callListener);
        }
        // A null token removes every pending message and callback, so neither a timer tick nor the
        // delayed CallActionRunnable 2 from closeScreen runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        stopFlash();
        // A screen opened for a waiting call may already have put its own binding in place.
        if (binding == screenBinding) {
            binding = null;
        }
        super.onDestroy();
    }

    /**
     * Each tick updates the text and schedules the next one 1000 ms later. Once binding is null
     * the chain stops, and returning true marks the message handled.
     */
    private boolean onTimerMessage(Message message) {
        if (message.what == timerMessage && binding != null) {
            binding.callTimerView.setText(callTimer.formatElapsed());
            handler.sendEmptyMessageDelayed(timerMessage, 1000);
        }
        return true;
    }

    /** Shows the state of the last call: its status or the timer, and the controls that apply. */
    public void onCallStateChanged(int state) {
        if (binding == null) {
            return;
        }
        updateCallerInfo();
        // More than one call means the last call joined one already going on: two calls with the
        // last one ringing shows the waiting layout and the waiting status.
        boolean waiting = CallState.callList.size() > 1;
        boolean ringing = state == Call.STATE_RINGING;
        if (state == Call.STATE_ACTIVE) {
            // The first active state goes through onCallConnected, which sets running. A later
            // active state, for example after a swap, only shows the timer again.
            if (!callTimer.running) {
                onCallConnected();
            } else {
                binding.callTimerView.setVisibility(View.VISIBLE);
                binding.callStatusView.setVisibility(View.GONE);
            }
        } else {
            binding.callStatusView.setText(statusText(state, waiting));
            binding.callStatusView.setVisibility(View.VISIBLE);
            binding.callTimerView.setVisibility(View.GONE);
        }
        if (state == Call.STATE_DISCONNECTING || state == Call.STATE_DISCONNECTED) {
            // The controls stay as ending the call left them.
            return;
        }
        // Set on every state except the two ending ones; a waiting call that rings sets it, and
        // anything else clears it.
        isAnswerPending = ringing && waiting;
        binding.incomingLayout.setVisibility(ringing && !waiting ? View.VISIBLE : View.GONE);
        binding.waitingLayout.setVisibility(ringing && waiting ? View.VISIBLE : View.GONE);
        binding.holdAndAcceptButton.setVisibility(View.VISIBLE);
        binding.endAndAcceptButton.setVisibility(View.VISIBLE);
        // For example, two calls with the last one active and no conference show merge and swap.
        // Once isConference is set after a merge, both stay hidden.
        int twoCalls = !ringing && waiting && !isConference ? View.VISIBLE : View.GONE;
        binding.mergeLayout.setVisibility(twoCalls);
        binding.swapLayout.setVisibility(twoCalls);
        // A ringing call also starts the flash if the setting allows it.
        if (ringing) {
            // The keypad closes and the controls give way to the answer choices.
            new DialpadClickListener(3).onClick(binding.hideKeypadButton);
            binding.controlsLayout.setVisibility(View.GONE);
            startFlash();
        } else if (binding.dialpadLayout.getVisibility() != View.VISIBLE) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Active never reaches here, since onCallStateChanged shows the timer for it; any state not
     * listed gets an empty status.
     */
    private String statusText(int state, boolean waiting) {
        switch (state) {
            case Call.STATE_RINGING:
                return getString(waiting ? R.string.call_status_waiting : R.string.call_status_incoming);
            case Call.STATE_NEW:
            case Call.STATE_DIALING:
            case Call.STATE_CONNECTING:
                return getString(R.string.call_status_dialing);
            case Call.STATE_HOLDING:
                return getString(R.string.call_status_on_hold);
            case Call.STATE_DISCONNECTING:
            case Call.STATE_DISCONNECTED:
                return getString(R.string.call_status_ended);
            default:
                return "";
        }
    }

    /** The call was answered or connected: the timer starts and the controls show. */
    public void onCallConnected() {
        // The flash stops first, because the ring it signalled is over.
        stopFlash();
        callTimer.running = true;
        handler.post(new CallActionRunnable(this, 1));
        // Removing pending ticks before sending a new one keeps a single chain of ticks running,
        // even if the call connects twice.
        handler.removeMessages(timerMessage);
        handler.sendEmptyMessage(timerMessage);
        binding.incomingLayout.setVisibility(View.GONE);
        binding.waitingLayout.setVisibility(View.GONE);
        if (binding.dialpadLayout.getVisibility() != View.VISIBLE) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Shows who the last call is with: name, number, its label and photo. A conference keeps its title. */
    public void updateCallerInfo() {
        // A conference keeps its title, and with no calls the last shown caller stays.
        if (binding == null || isConference || CallState.callList.isEmpty()) {
            return;
        }
        CallContact contact = AppUtils.getCallContact(this, CallState.callList.size() - 1);
        // An empty number leaves the previous caller info in place.
        if (TextUtils.isEmpty(contact.number)) {
            return;
        }
        // The name equals the number when no contact matched: then the number line is hidden and
        // no photo is looked up, so the photo view gets null and the default icon is passed.
        boolean known = !contact.name.equals(contact.number);
        binding.nameText.setText(contact.name);
        binding.numberText.setText(contact.number);
        binding.numberText.setVisibility(known ? View.VISIBLE : View.GONE);
        binding.labelText.setText(contact.label);
        AppUtils.showPhoto(this, known ? photoUri(contact.number) : null, binding.callerPhoto, known ? contact.name : null,
                ContextCompat.getDrawable(this, R.drawable.icn_contact_profile));
    }

    /**
     * Looks the number up in the contacts' phone lookup and returns the first row's photo URI. It
     * returns null when no row matches, the cursor is null or the query throws; try-with-resources
     * closes the cursor.
     */
    private String photoUri(String number) {
        try (Cursor cursor = getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Answers the waiting call and holds the one going on. */
    public void addNewCall() {
        isAnswerPending = false;
        // The call going on is put on hold before the waiting call, kept in CallState.heldCall, is
        // answered.
        AppUtils.holdActiveCall(true);
        Call waiting = CallState.heldCall;
        // The call is answered with its own video state, and only when its details are present.
        if (waiting != null && waiting.getDetails() != null) {
            waiting.answer(waiting.getDetails().getVideoState());
        }
        // Marks the row of CallState.activeCall in the ongoing list as on hold and redraws the
        // list.
        ongoingCallsAdapter.statusText = getString(R.string.call_status_on_hold);
        ongoingCallsAdapter.statusPosition = CallState.callList.indexOf(CallState.activeCall);
        ongoingCallsAdapter.notifyDataSetChanged();
        onCallConnected();
    }

    /**
     * Declines a waiting call; otherwise ends every call of the screen, and once none is left
     * closes the screen.
     */
    public void endCall() {
        stopFlash();
        CallState.isMerged = false;
        Call waiting = CallState.heldCall;
        // A waiting call that still rings is rejected with no text message. The screen then
        // redraws with the state of the active call's position, and the active call keeps going.
        if (CallState.callList.size() > 1 && waiting != null && waiting.getState() == Call.STATE_RINGING) {
            waiting.reject(false, null);
            onCallStateChanged(AppUtils.getCallState(CallState.callList.indexOf(CallState.activeCall)));
            return;
        }
        // With no listed calls left there is nothing to end, so the screen closes.
        if (CallState.listedCalls.isEmpty()) {
            closeScreen();
            return;
        }
        // Iterates over a copy, so the loop is unaffected if callList changes while calls end.
        for (Object item : new ArrayList<Object>(CallState.callList)) {
            Call call = (Call) item;
            // A call still ringing is rejected; any other call is disconnected.
            if (call.getState() == Call.STATE_RINGING) {
                call.reject(false, null);
            } else {
                call.disconnect();
            }
        }
    }

    private void closeScreen() {
        // The tick chain stops and the end time is taken before the call state is cleared.
        handler.removeMessages(timerMessage);
        callTimer.endTime = System.currentTimeMillis();
        callTimer.running = false;
        // The next call is a first call again.
        CallState.service = null;
        CallState.activeCall = null;
        CallState.heldCall = null;
        CallState.callList.clear();
        CallState.listedCalls.clear();
        isConference = false;
        AppUtils.postCallNotification();
        // Shows the ended status for the one second before CallActionRunnable 2 runs.
        if (binding != null) {
            binding.callStatusView.setText(R.string.call_status_ended);
            binding.callStatusView.setVisibility(View.VISIBLE);
            binding.callTimerView.setVisibility(View.GONE);
        }
        // onDestroy cancels this if the screen is destroyed within the second.
        handler.postDelayed(new CallActionRunnable(this, 2), 1000);
    }

    /** Sends a key to the call shown and adds it to the keypad's digits. */
    public static void appendDtmfDigit(String digit) {
        // Picks the last call of callList, or CallState.activeCall when the list is empty. Only
        // the first character of digit is sent, and stopping the tone right away gives a short
        // beep.
        Call call = CallState.callList.isEmpty() ? CallState.activeCall : (Call) CallState.callList.get(CallState.callList.size() - 1);
        if (call != null) {
            call.playDtmfTone(digit.charAt(0));
            call.stopDtmfTone();
        }
        // The digit is added to the keypad text even when no call is there to send it to.
        if (binding != null) {
            binding.digitsText.append(digit);
        }
    }

    /** Enables the controls that do not apply to a call on hold: mute, keypad, speaker and add call. */
    public static void setHoldEnabled(boolean enabled) {
        if (binding == null) {
            return;
        }
        // Alpha 0.4 dims a disabled control; alpha 1 restores it.
        for (View control : new View[]{binding.muteButton, binding.keypadButton, binding.speakerButton, binding.addCallButton}) {
            control.setEnabled(enabled);
            control.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    private void startFlash() {
        // The setting is read from the "i_call_phone" preferences and is off when the key is
        // absent.
        boolean flashOnCall = getSharedPreferences("i_call_phone", MODE_PRIVATE).getBoolean("flash_on_call", false);
        if (flashOnCall && (flashBlinker == null || !flashBlinker.isAlive())) {
            flashBlinker = new FlashThread(this);
            flashBlinker.start();
        }
    }

    private void stopFlash() {
        // Interrupts the thread but keeps the field, and startFlash replaces the thread once it is
        // no longer alive.
        if (flashBlinker != null) {
            flashBlinker.interrupt();
        }
    }

    /**
     * isTorchOn changes only after setTorchMode returns; if it throws, the flag keeps its old
     * value.
     */
    public void turnOnFlash() throws CameraAccessException {
        cameraManager.setTorchMode(torchCameraId, true);
        isTorchOn = true;
    }

    public void turnOffFlash() throws CameraAccessException {
        cameraManager.setTorchMode(torchCameraId, false);
        isTorchOn = false;
    }

    /** The call screen's views, in the order of CallScreenBinding's constructor. */
    private static CallScreenBinding bind(View root) {
        // Arguments must follow the order of CallScreenBinding's constructor. A view of another
        // type than its cast throws ClassCastException, and an id missing from the layout gives
        // null for that view.
        return new CallScreenBinding((RelativeLayout) root, (AppCompatImageView) root.findViewById(R.id.btnAnswer),
                (LinearLayout) root.findViewById(R.id.incomingLayout), (AppCompatImageView) root.findViewById(R.id.btnMessage),
                (AppCompatImageView) root.findViewById(R.id.btnDeleteDigit), (LinearLayout) root.findViewById(R.id.buttonsLayout),
                (TextView) root.findViewById(R.id.numberText), (LinearLayout) root.findViewById(R.id.detailsLayout),
                (TextView) root.findViewById(R.id.callerText), (TextView) root.findViewById(R.id.labelText),
                (LinearLayout) root.findViewById(R.id.panelLayoutOne), (AppCompatImageView) root.findViewById(R.id.btnHideKeypad),
                (AppCompatImageView) root.findViewById(R.id.closeButton), (AppCompatImageView) root.findViewById(R.id.btnBluetooth),
                (LinearLayout) root.findViewById(R.id.keypadLayout), (AppCompatImageView) root.findViewById(R.id.recordButton),
                (CircleImageView) root.findViewById(R.id.imgCallerPhoto), (AppCompatImageView) root.findViewById(R.id.btnCloseInfo),
                (ImageView) root.findViewById(R.id.btnEndCall), (AppCompatImageView) root.findViewById(R.id.imgAddCall),
                (TextView) root.findViewById(R.id.callStatusView), (LinearLayout) root.findViewById(R.id.searchLayout),
                (AppCompatImageView) root.findViewById(R.id.key1), (AppCompatImageView) root.findViewById(R.id.keyStar),
                (AppCompatImageView) root.findViewById(R.id.keyHash), (AppCompatImageView) root.findViewById(R.id.key2),
                (AppCompatImageView) root.findViewById(R.id.key3), (AppCompatImageView) root.findViewById(R.id.key4),
                (AppCompatImageView) root.findViewById(R.id.key5), (AppCompatImageView) root.findViewById(R.id.key6),
                (AppCompatImageView) root.findViewById(R.id.key7), (AppCompatImageView) root.findViewById(R.id.key8),
                (AppCompatImageView) root.findViewById(R.id.key9), (AppCompatImageView) root.findViewById(R.id.key0),
                (RecyclerView) root.findViewById(R.id.callsList), (TextView) root.findViewById(R.id.callTimerView),
                (AppCompatImageView) root.findViewById(R.id.endCallButton), (LinearLayout) root.findViewById(R.id.filterLayoutTwo),
                (LinearLayout) root.findViewById(R.id.infoLayout), (AppCompatImageView) root.findViewById(R.id.extraIcon),
                (LinearLayout) root.findViewById(R.id.muteButton), (LinearLayout) root.findViewById(R.id.addButton),
                (AppCompatImageView) root.findViewById(R.id.speakerButton), (RelativeLayout) root.findViewById(R.id.overlayLayoutTwo),
                (RelativeLayout) root.findViewById(R.id.overlayLayoutThree), (RelativeLayout) root.findViewById(R.id.overlayLayoutFour),
                (RelativeLayout) root.findViewById(R.id.overlayLayoutFive), (RelativeLayout) root.findViewById(R.id.bottomLayout),
                (RecyclerView) root.findViewById(R.id.searchResultList), (TextView) root.findViewById(R.id.durationText),
                (AppCompatImageView) root.findViewById(R.id.searchIcon), (LinearLayout) root.findViewById(R.id.statusText),
                (LinearLayout) root.findViewById(R.id.addCallLayout), (LinearLayout) root.findViewById(R.id.waitingLayout),
                (AutoResizeEditText) root.findViewById(R.id.searchEditText));
    }
}
