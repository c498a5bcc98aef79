/*
 * Tracks calls reported to this InCallService and keeps the shared CallState lists and its active
 * and held calls in step with CallActivity. A call arriving while CallState.service is null is
 * checked against the blocked list, then opens CallActivity and records this service; later calls
 * are sorted into ringing, ongoing or conference cases. onCallRemoved drops calls and promotes the
 * remaining one while CallState.isMerged is false. Each added call gets the shared CallCallback,
 * which is unregistered on removal.
 */
package com.milaren.idialer.icontactsapp.callscreen.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallService;
import android.util.Log;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.CallActivity;
import com.milaren.idialer.icontactsapp.callscreen.model.BlockedNumberModel;

import app.common.CallState;


import callbacks.CallCallback;
import callbacks.DelayedCallRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CallService extends InCallService {

    public static final int STATE_NONE = 0;
    public final String logTag;
    /**
     * One callback instance serves every call registered here; unregistering removes it from only
     * the call given.
     */
    public final CallCallback callCallback;

    public CallService() {
        this.logTag = "CallService";
        this.callCallback = new CallCallback();
    }

    @Override // android.telecom.InCallService
    public final void onCallAdded(Call call) {
        super.onCallAdded(call);
        try {
            // Read before branching; only the branch taken when CallState.service is null consults
            // it.
            ArrayList<BlockedNumberModel> blockedNumbers = AppUtils.getBlockedNumbers(this);
            Call.Details details;
            Uri handle;
            String number;
            // number is null if the call, its details or its handle is missing.
            if (call != null && (details = call.getDetails()) != null && (handle = details.getHandle()) != null) {
                // For a tel URI this is the number without the scheme.
                number = handle.getSchemeSpecificPart();
            } else {
                number = null;
            }
            Log.e(this.logTag, "CALL_ADDED >>> " + number);
            if (call != null) {
                call.registerCallback(this.callCallback);
            }
            Log.e(this.logTag, "ON_CALL_ADDED 1 >>> " + (CallState.service != null));
            // A non-null CallState.service means a call is already tracked, so this call is a
            // second or merged one.
            if (CallState.service != null) {
                Log.e(this.logTag, "ON_CALL_ADDED 2 >>> " + ((call != null ? call.getDetails() : null) != null) + " IS_MERGE_CALL >>> " + !CallState.isMerged);
                if ((call != null ? call.getDetails() : null) != null && !CallState.isMerged) {
                    Log.e(this.logTag, "ON_CALL_ADDED 3 >>> " + (call.getDetails().getHandle() != null) + " STATE >>> " + call.getState() + " COND >>> " + (call.getDetails().getHandle() != null && call.getState() == Call.STATE_RINGING));
                    // A new incoming call while one is in progress becomes heldCall and brings the
                    // call screen forward.
                    if (call.getDetails().getHandle() != null && call.getState() == Call.STATE_RINGING) {
                        CallState.callList.add(call);
                        CallState.listedCalls.add(call);
                        sendBroadcast(new Intent("stop_timer"));
                        CallState.heldCall = call;
                        Intent intent = new Intent(this, CallActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Log.e(this.logTag, "ON_CALL_ADDED 4 >>> START_ACTIVITY");
                        sendBroadcast(new Intent("open_new"));
                    } else if (call.getDetails().getHandle() != null) {
                        // A call with a number that is not ringing joins both lists; activeCall
                        // and heldCall stay as they were.
                        CallState.callList.add(call);
                        CallState.listedCalls.add(call);
                        AppUtils.updateCallScreen();
                    } else if (call.getDetails().getCallProperties() == Call.Details.PROPERTY_CONFERENCE) {
                        CallState.callList.clear();
                        CallState.callList.add(call);
                        CallState.heldCall = call;
                    }
                } else if (CallState.isMerged) {
                    // Throws when call is null, and the catch below swallows it.
                    Intrinsics.checkNotNull(call);
                    // During a merge a call without a handle is taken as the conference and
                    // replaces callList's contents.
                    if (call.getDetails().getHandle() == null) {
                        CallState.callList.clear();
                        CallState.callList.add(call);
                        CallState.heldCall = call;
                    } else {
                        // listedCalls ends as the previous single entry plus this call, or this call
                        // alone.
                        if (CallState.listedCalls.size() != 1) {
                            CallState.listedCalls.clear();
                        }
                        if (call != null) {
                            CallState.listedCalls.add(call);
                        }
                    }
                }
                // DelayedCallRunnable runs on the main thread half a second later, and the
                // notification is posted at once, for every call added while CallState.service is
                // set, whichever branch ran above.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedCallRunnable(), 500L);
                AppUtils.postCallNotification();
            } else {
                // Blocked numbers are compared in their +91 form
                ArrayList<String> blockedList = new ArrayList<>();
                int size = blockedNumbers.size();
                for (int i = 0; i < size; i++) {
                    if (blockedNumbers.get(i).number != null) {
                        // For example "0123" and "123" both become "+91123", while "+91123" is
                        // kept as it is.
                        blockedList.add(blockedNumbers.get(i).number.startsWith("0") ? "+91" + blockedNumbers.get(i).number.substring(1) : blockedNumbers.get(i).number.startsWith("+91") ? blockedNumbers.get(i).number : "+91" + blockedNumbers.get(i).number);
                    }
                }
                // The number must equal an entry exactly, so a number in any other form is not
                // matched; a null number matches nothing because null entries were skipped.
                if (blockedList.contains(number)) {
                    Log.e("AAA", "onCallBlocked: Call Blocked return");
                    // Rejects without a text reply and leaves CallState untouched, so service
                    // stays null.
                    call.reject(false, null);
                    return;
                }
                Log.e(this.logTag, "ON_CALL_ADDED 21 >>> DETAILS " + ((call != null ? call.getDetails() : null) != null) + " HANDLE >>> " + ((call != null && call.getDetails() != null ? call.getDetails().getHandle() : null) != null) + " STATE >>> " + (call != null ? Integer.valueOf(call.getState()) : null));
                // Without details or a handle the call is not recorded and CallState.service stays
                // null, so the next call takes this branch again.
                if ((call != null ? call.getDetails() : null) != null && call.getDetails().getHandle() != null) {
                    Intent intent = new Intent(this, CallActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extraNumber", number);
                    startActivity(intent);
                    // Both lists are reset to just this call, and setting CallState.service sends
                    // every later onCallAdded into the branch above.
                    CallState.callList.clear();
                    CallState.listedCalls.clear();
                    CallState.callList.add(call);
                    CallState.listedCalls.add(call);
                    CallState.activeCall = call;
                    CallState.service = this;
                    Log.e(this.logTag, "ON_CALL_ADDED 22 >>> START_CALL_ACTIVITY");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("callEvent:", "onCallAdded: " + e.getMessage());
        }
    }

    @Override // android.telecom.InCallService
    public final void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        try {
            // A conference has no handle, so it is not logged.
            if (call != null && call.getDetails().getHandle() != null) {
                Log.e(this.logTag, "CALL_REMOVED >>> " + call.getDetails().getHandle().getSchemeSpecificPart());
            }
            // Nothing is cleaned up while isMerged is true.
            if (!CallState.isMerged) {
                if (call != null) {
                    call.unregisterCallback(this.callCallback);
                }
                // The removed call is handled only while a service is set and listedCalls is not
                // empty; otherwise broadcast_reject_incoming_call is sent and activeCall is
                // cleared.
                if (CallState.service != null && call != null && CallState.listedCalls.size() > 0) {
                    if (call.getDetails().getHandle() != null) {
                        CallState.callList.remove(call);
                        CallState.listedCalls.remove(call);
                        // For example, with callList [A, B] and B held, removing B leaves
                        // activeCall A and heldCall null; removing a call that is neither active
                        // nor held changes neither.
                        if (call == CallState.activeCall || call == CallState.heldCall) {
                            // The call that is left becomes the active one, and none waits.
                            CallState.activeCall = CallState.callList.isEmpty() ? null : (Call) CallState.callList.get(0);
                            CallState.heldCall = null;
                        }
                        AppUtils.updateCallScreen();
                        sendBroadcast(new Intent("broadcast_reject_incoming_call"));
                    } else if (call.getDetails().getCallProperties() == Call.Details.PROPERTY_CONFERENCE) {
                        CallState.callList.remove(call);
                    }
                } else {
                    sendBroadcast(new Intent("broadcast_reject_incoming_call"));
                    CallState.activeCall = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
