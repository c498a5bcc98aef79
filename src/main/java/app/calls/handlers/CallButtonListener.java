/*
 * Handles every button on the in-call screen through one listener class, with the action number
 * given at construction choosing what a click does. Digit keys hand their character to
 * CallActivity.appendDtmfDigit. Call actions reach the telecom Call objects through the static
 * CallState fields and update the views returned by AppUtils.getCallScreenBinding. Merge, swap and
 * end-and-accept also change shared flags and timer starts in CallState, DialerState and
 * CallActivity, and later clicks read them, so swap and merge depend on what earlier clicks left
 * there. Unknown action numbers open the system Bluetooth settings.
 */
package app.calls.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.adapters.NumbersAdapter;
import app.callscreen.adapters.OngoingCallsAdapter;
import app.common.CallState;
import app.common.CallTimer;
import app.common.DialerState;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.CallActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;

public final class CallButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Digit keys do not follow keypad order: 0 sends "1", 3 to 10
     * send "2" to "9", 11 sends "0", and 1 and 2 send "*" and "#".
     */
    public final int action;
    public final CallActivity activity;

    public CallButtonListener(CallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CallActivity.appendDtmfDigit("1");
                break;

            case 1:
                CallActivity.appendDtmfDigit("*");
                break;

            case 2:
                CallActivity.appendDtmfDigit("#");
                break;

            case 3:
                CallActivity.appendDtmfDigit("2");
                break;

            case 4:
                CallActivity.appendDtmfDigit("3");
                break;

            case 5:
                CallActivity.appendDtmfDigit("4");
                break;

            case 6:
                CallActivity.appendDtmfDigit("5");
                break;

            case 7:
                CallActivity.appendDtmfDigit("6");
                break;

            case 8:
                CallActivity.appendDtmfDigit("7");
                break;

            case 9:
                CallActivity.appendDtmfDigit("8");
                break;

            case 10:
                CallActivity.appendDtmfDigit("9");
                break;

            case 11:
                CallActivity.appendDtmfDigit("0");
                break;

            case 12:
                // The merge and swap controls and the waiting call's choices are hidden before
                // endCall runs, so they are no longer offered while the call is ending.
                AppUtils.getCallScreenBinding().swapLayout.setVisibility(View.GONE);

                AppUtils.getCallScreenBinding().endAndAcceptButton.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().mergeLayout.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().holdAndAcceptButton.setVisibility(View.GONE);

                activity.endCall();
                break;

            case 13:
                // Merge into a conference only once the other side has picked up
                Call held = CallState.heldCall;
                // A null heldCall counts as neither ringing nor dialing, so the merge goes ahead
                // with only the flags and the screen changed.
                boolean ringing = held != null && held.getState() == Call.STATE_RINGING;
                boolean dialing = false;
                if (!ringing) {
                    dialing = held != null && held.getState() == Call.STATE_DIALING;
                }
                // Returning here leaves isConference and isMerged untouched, so the user can tap
                // again once the call connects.
                if (ringing || dialing) {
                    Toast.makeText(activity, "Please wait for other user to pickup call...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Setting isConference here is what makes action 14 refuse to swap, so it marks the
                // screen as being in conference mode.
                CallActivity.isConference = true;
                CallState.isMerged = true;
                if (held != null) {
                    // The held call is first asked to conference with the active call and then to
                    // merge the conference. Both steps are skipped together when there is no held
                    // call.
                    held.conference(CallState.activeCall);
                }
                if (held != null) {
                    held.mergeConference();
                }
                CallTimer callTimer = activity.callTimer;
                if (callTimer != null) {
                    // The activity timer restarts from the shared DialerState start, so the
                    // conference shows the time counted from that point rather than from its own
                    // previous start.
                    callTimer.startTime = DialerState.startTime;
                }

                // The screen switches to its conference form: the title becomes a fixed label, the
                // per-call list and the label are hidden, and the calls button and status row
                // appear.
                AppUtils.getCallScreenBinding().nameText.setText("Conference Calls");
                AppUtils.getCallScreenBinding().ongoingCallsList.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().callsButton.setVisibility(View.VISIBLE);
                AppUtils.getCallScreenBinding().labelText.setVisibility(View.GONE);
                AppUtils.getCallScreenBinding().statusLayout.setVisibility(View.VISIBLE);
                break;

            case 14:
                // Swap which of the two calls is on hold
                // Once action 13 has merged the calls, swapping is refused.
                if (CallActivity.isConference) {
                    Toast.makeText(activity, "Can not swap in Conference call...", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // isSwapped is the swap flag. When false, this tap holds the
                    // call at index 1; when true, it holds index 0. It flips on every swap.
                    boolean swapped = activity.isSwapped;
                    CallTimer timer = activity.callTimer;
                    if (!swapped) {
                        // The size guard covers a single call: nothing is put on hold, yet index 0
                        // is still taken off hold.
                        if (CallState.callList.size() > 1) {
                            ((Call) CallState.callList.get(1)).hold();
                        }
                        AppUtils.unholdCall(0);
                        OngoingCallsAdapter callsAdapter = activity.ongoingCallsAdapter;
                        if (callsAdapter != null) {
                            // statusPosition gets the opposite of the old flag: from false it
                            // becomes 1, from true it becomes 0.
                            int i = swapped ? 1 : 0;
                            callsAdapter.statusText = "";
                            callsAdapter.statusPosition = i ^ 1;
                            callsAdapter.notifyDataSetChanged();
                        }
                        // callCallTimer must be non-null here. The timer trades its start with the
                        // shared one: the current start is parked in offset and
                        // DialerState.startTime takes over. The else branch undoes this, so with
                        // start A and shared B, one tap gives start B and offset A, and a second
                        // tap gives start A with shared B again.
                        timer.offset = timer.startTime;
                        timer.startTime = DialerState.startTime;
                        if (callsAdapter != null) {
                            callsAdapter.notifyDataSetChanged();
                        }
                        swapped = true;
                    }
                    else {
                        // Mirror of the branch above: index 0 goes on hold and index 1 is taken
                        // off hold.
                        if (CallState.callList.size() > 0) {
                            ((Call) CallState.callList.get(0)).hold();
                        }
                        AppUtils.unholdCall(1);
                        OngoingCallsAdapter callsAdapter = activity.ongoingCallsAdapter;
                        if (callsAdapter != null) {
                            int i = swapped ? 1 : 0;
                            callsAdapter.statusText = "";
                            callsAdapter.statusPosition = i ^ 1;
                            callsAdapter.notifyDataSetChanged();
                        }
                        DialerState.startTime = timer.startTime;
                        timer.startTime = timer.offset;
                        if (callsAdapter != null) {
                            callsAdapter.notifyDataSetChanged();
                        }
                        swapped = false;
                    }
                    // The flipped flag is stored only after both the calls and the timer have
                    // moved, so the next tap takes the opposite branch.
                    activity.isSwapped = swapped;
                    return;
                }

            case 15:
                activity.addNewCall();
                break;

            case 16:
                // End-and-accept works in this order. The waiting heldCall is answered with its
                // own video state. The call at index 0 of callList is then rejected if still
                // ringing, or else disconnected. Finally the waiting call is taken off hold.
                activity.isAnswerPending = false;
                activity.restartTimer = true;
                Call waiting = CallState.heldCall;
                // Details are checked first because the video state comes from them. Without
                // details the waiting call is not answered, but it is still taken off hold below.
                if ((waiting != null ? waiting.getDetails() : null) != null) {
                    if (waiting != null) {
                        waiting.answer(waiting.getDetails().getVideoState());
                    }
                }
                CallState.isMerged = false;
                // callList must hold at least one call here; an empty list throws
                // IndexOutOfBoundsException.
                Call first = (Call) CallState.callList.get(0);
                if (first.getState() == Call.STATE_RINGING) {
                    first.reject(false, "");
                } else {
                    first.disconnect();
                }
                if (waiting != null) {
                    waiting.unhold();
                }
                // onCallConnected runs only after the old call is ended and the waiting one is
                // taken off hold.
                activity.onCallConnected();
                break;

            case 17:
                // Answers the active call with the video state it offers. onCallConnected runs
                // even when there is no active call.
                Call active = CallState.activeCall;
                if (active != null) {
                    active.answer(active.getDetails().getVideoState());
                }
                activity.onCallConnected();
                break;

            case 18:
                // The dialog is kept in a static field of CallActivity, so each tap replaces the
                // reference to any earlier one.
                CallActivity.dialog = new Dialog(activity, R.style.AlertDialog2);

                Dialog dialog = CallActivity.dialog;
                if (dialog != null) {
                    // FEATURE_NO_TITLE must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }

                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent background, so only the layout's own background shows.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }

                if (dialog != null) {
                    dialog.setCancelable(true);
                }

                if (dialog != null) {
                    dialog.setContentView(R.layout.quick_response_recycler_popup_layout);
                }

                if (dialog != null) {
                    // show runs after setContentView, so the layout already exists when
                    // findViewById looks up rcvMessage below.
                    dialog.show();
                }

                RecyclerView rcvMessage = dialog != null ? (RecyclerView) dialog.findViewById(R.id.rcvMessage) : null;
                // The adapter is built from the activity's quick responses every time, but it is
                // attached only when the dialog's layout contains rcvMessage.
                NumbersAdapter adapter = new NumbersAdapter(activity, activity.quickResponses, 1);
                if (rcvMessage != null) {
                    rcvMessage.setAdapter(adapter);
                }
                break;

            case 19:
                // The activated state of muteButton is the mute state. After the toggle, both
                // the icon and the microphone follow it.
                AppUtils.getCallScreenBinding().muteButton.setActivated(!AppUtils.getCallScreenBinding().muteButton.isActivated());
                if (AppUtils.getCallScreenBinding().muteButton.isActivated()) {
                    AppUtils.getCallScreenBinding().muteIcon.setImageResource(R.drawable.icn_call_mute_enabled);
                } else {
                    AppUtils.getCallScreenBinding().muteIcon.setImageResource(R.drawable.icn_call_unmute_white);
                }
                activity.audioManager.setMicrophoneMute(AppUtils.getCallScreenBinding().muteButton.isActivated());
                break;

            case 20:
                // The activated state of holdButton is the hold state, and setHoldEnabled
                // receives its inverse.
                AppUtils.getCallScreenBinding().holdButton.setActivated(!AppUtils.getCallScreenBinding().holdButton.isActivated());
                if (AppUtils.getCallScreenBinding().holdButton.isActivated()) {
                    AppUtils.getCallScreenBinding().holdIcon.setImageResource(R.drawable.hold_pressed);
                } else {
                    AppUtils.getCallScreenBinding().holdIcon.setImageResource(R.drawable.hold_unpressed);
                }

                // The call's hold request and the icon both follow the toggled activated state.
                AppUtils.holdActiveCall(AppUtils.getCallScreenBinding().holdButton.isActivated());

                CallActivity.setHoldEnabled(!AppUtils.getCallScreenBinding().holdButton.isActivated());
                AppUtils.getCallScreenBinding().holdButton.setEnabled(true);
                break;

            case 21:
                // The activated state of speakerButton is the speaker state. Both AudioManager and
                // the in-call service route are set from it.
                AppUtils.getCallScreenBinding().speakerButton.setActivated(!AppUtils.getCallScreenBinding().speakerButton.isActivated());

                AudioManager audioManager = activity.audioManager;
                if (audioManager != null) {
                    // A null AudioManager skips only this step; the in-call audio route below is
                    // still switched.
                    audioManager.setSpeakerphoneOn(AppUtils.getCallScreenBinding().speakerButton.isActivated());
                }

                boolean speakerOn = AppUtils.getCallScreenBinding().speakerButton.isActivated();

                // Route audio to the speaker or the earpiece
                InCallService inCallService = CallState.service;
                if (inCallService != null) {
                    inCallService.setAudioRoute(speakerOn ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_EARPIECE);
                }

                if (AppUtils.getCallScreenBinding().speakerButton.isActivated()) {
                    AppUtils.getCallScreenBinding().speakerIcon.setImageResource(R.drawable.icn_call_speaker_enabled);
                } else {
                    AppUtils.getCallScreenBinding().speakerIcon.setImageResource(R.drawable.icn_call_speaker_disabled);
                }
                break;

            case 22:
                // The picker places the call to the picked contact itself.
                activity.startActivityForResult(new Intent(activity, SelectContactsActivity.class), activity.addCallRequestCode);
                break;

            default:
                Intent intent = new Intent();
                // Any action number outside 0 to 22 lands here and opens the system Bluetooth
                // settings screen with a plain intent.
                intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                activity.startActivity(intent);
                break;
        }
    }
}
