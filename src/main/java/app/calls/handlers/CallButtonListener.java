package app.calls.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.telecom.Call;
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

/**
 * One listener class serves every call-screen button. action picks the branch: 0 to 11 send keypad
 * digits, and any value above 22 falls to the default branch.
 */
public final class CallButtonListener implements View.OnClickListener {
    public final int action;
    public final CallActivity activity;

    public CallButtonListener(CallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 11 are not in keypad order. 0 sends "1", 1 sends "*", 2 sends "#", then 3
        // to 11 send "2" through "0".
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
                Call call = CallState.heldCall;
                // A held call that is still ringing or dialing cannot be merged yet. The toast
                // returns early and leaves all state as it was.
                boolean z = call != null && call.getState() == Call.STATE_RINGING;
                boolean z2 = false;
                if (!z) {
                    Call call2 = CallState.heldCall;
                    z2 = call2 != null && call2.getState() == Call.STATE_DIALING;
                }
                if (z || z2) {
                    Toast.makeText(activity, "Please wait for other user to pickup call...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Setting isConference here is what makes action 14 refuse to swap, so it marks the
                // screen as being in conference mode.
                CallActivity.isConference = true;
                CallState.isMerged = true;
                Call call3 = CallState.heldCall;
                if (call3 != null) {
                    // conference links the held call with the active one, and mergeConference
                    // follows. Both are skipped when heldCall is null, but the flags above are set
                    // either way.
                    call3.conference(CallState.activeCall);
                }
                Call call4 = CallState.heldCall;
                if (call4 != null) {
                    call4.mergeConference();
                }
                CallTimer callTimer = activity.callTimer;
                if (callTimer != null) {
                    // The conference timer carries on from the shared DialerState start time
                    // instead of restarting.
                    callTimer.startTime = DialerState.startTime;
                }

                AppUtils.getCallScreenBinding().nameText.setText("Conference Calls");
                AppUtils.getCallScreenBinding().searchResultList.setVisibility(View.GONE);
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
                    z = activity.isSwapped;
                    CallTimer callTimer2 = activity.callTimer;
                    if (!z) {
                        if (CallState.callList.size() > 1) {
                            ((Call) CallState.callList.get(1)).hold();
                        }
                        AppUtils.unholdCall(0);
                        OngoingCallsAdapter ongoingCallsAdapter = activity.ongoingCallsAdapter;
                        if (ongoingCallsAdapter != null) {
                            // statusPosition gets the opposite of the old flag: from false it
                            // becomes 1, from true it becomes 0.
                            int i = z ? 1 : 0;
                            ongoingCallsAdapter.statusText = "";
                            ongoingCallsAdapter.statusPosition = i ^ 1;
                            ongoingCallsAdapter.notifyDataSetChanged();
                        }
                        // The current timer start is parked in offset and the shared start time is
                        // loaded, so each call keeps its own elapsed time across swaps.
                        callTimer2.offset = callTimer2.startTime;
                        callTimer2.startTime = DialerState.startTime;
                        RecyclerView.Adapter adapter = activity.ongoingCallsAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        z = true;
                    }
                    else {
                        if (CallState.callList.size() > 0) {
                            ((Call) CallState.callList.get(0)).hold();
                        }
                        AppUtils.unholdCall(1);
                        OngoingCallsAdapter ongoingCallsAdapter2 = activity.ongoingCallsAdapter;
                        if (ongoingCallsAdapter2 != null) {
                            int i = z ? 1 : 0;
                            ongoingCallsAdapter2.statusText = "";
                            ongoingCallsAdapter2.statusPosition = i ^ 1;
                            ongoingCallsAdapter2.notifyDataSetChanged();
                        }
                        // This reverses the other branch. The running start goes back to
                        // DialerState and the parked offset is restored.
                        DialerState.startTime = callTimer2.startTime;
                        callTimer2.startTime = callTimer2.offset;
                        RecyclerView.Adapter adapter2 = activity.ongoingCallsAdapter;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                        z = false;
                    }
                    activity.isSwapped = z;
                    return;
                }

            case 15:
                activity.addNewCall();
                break;

            case 16:
                // The held call is answered first. Then the call at index 0 is dropped (rejected
                // if still ringing, otherwise disconnected), and the held call is taken off hold.
                activity.isAnswerPending = false;
                activity.restartTimer = true;
                Call call5 = CallState.heldCall;
                // answer needs the call's details for the video state, so a held call without
                // details is not answered.
                if ((call5 != null ? call5.getDetails() : null) != null) {
                    Call call6 = CallState.heldCall;
                    if (call6 != null) {
                        Call.Details details = call6.getDetails();
                        call6.answer(details.getVideoState());
                    }
                }
                CallState.isMerged = false;
                // callList must not be empty at this point; get(0) throws otherwise.
                Call call7 = (Call) CallState.callList.get(0);
                Call call8 = call7;
                if (call8.getState() == Call.STATE_RINGING) {
                    call8.reject(false, "");
                } else {
                    call8.disconnect();
                }
                Call call9 = CallState.heldCall;
                if (call9 != null) {
                    call9.unhold();
                }
                activity.onCallConnected();
                break;

            case 17:
                Call call10 = CallState.activeCall;
                if (call10 != null) {
                    // The call is answered with the same video state it arrived with.
                    Call.Details details2 = call10.getDetails();
                    call10.answer(details2.getVideoState());
                }
                activity.onCallConnected();
                break;

            case 18:
                CallActivity.dialog = new Dialog(activity, R.style.AlertDialog2);

                Dialog dialog = CallActivity.dialog;
                if (dialog != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                }

                Dialog dialog2 = CallActivity.dialog;
                if (dialog2 != null) {
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        // Color 0 is fully transparent, so only the layout's own background shows.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }

                Dialog dialog3 = CallActivity.dialog;
                if (dialog3 != null) {
                    dialog3.setCancelable(true);
                }

                Dialog dialog4 = CallActivity.dialog;
                if (dialog4 != null) {
                    dialog4.setContentView((int) R.layout.quick_response_recycler_popup_layout);
                }

                Dialog dialog5 = CallActivity.dialog;
                if (dialog5 != null) {
                    dialog5.show();
                }

                Dialog dialog6 = CallActivity.dialog;
                // The list is looked up after show, once the content view is in place. If the view
                // is absent, the adapter is built but never attached.
                RecyclerView rcvMessage = dialog6 != null ? (RecyclerView) dialog6.findViewById((int) R.id.rcvMessage) : null;
                NumbersAdapter adapter3 = new NumbersAdapter(activity, activity.quickResponses, 1);
                if (rcvMessage != null) {
                    rcvMessage.setAdapter(adapter3);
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
                AudioManager audioManager = activity.audioManager;
                audioManager.setMicrophoneMute(AppUtils.getCallScreenBinding().muteButton.isActivated());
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

                AppUtils.holdActiveCall(AppUtils.getCallScreenBinding().holdButton.isActivated());

                CallActivity.setHoldEnabled(!AppUtils.getCallScreenBinding().holdButton.isActivated());
                AppUtils.getCallScreenBinding().holdButton.setEnabled(true);
                break;

            case 21:
                // The activated state of speakerButton is the speaker state. Both AudioManager and
                // the in-call service route are set from it.
                AppUtils.getCallScreenBinding().speakerButton.setActivated(!AppUtils.getCallScreenBinding().speakerButton.isActivated());

                AudioManager audioManager2 = activity.audioManager;
                if (audioManager2 != null) {
                    audioManager2.setSpeakerphoneOn(AppUtils.getCallScreenBinding().speakerButton.isActivated());
                }

                boolean isActivated = AppUtils.getCallScreenBinding().speakerButton.isActivated();

                // Route audio to the speaker (8) or the earpiece (1)
                InCallService inCallService = CallState.service;
                if (inCallService != null) {
                    inCallService.setAudioRoute(isActivated ? 8 : 1);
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
                // Any action not listed above opens the system Bluetooth settings.
                intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                activity.startActivity(intent);
                break;
        }
    }
}
