package com.milaren.idialer.icontactsapp.callscreen;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;


import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.common.CallState;

/**
 * Telecom calls for tests: each call sends what the app asks of it to one recording adapter, as
 * "method[callId, args...]"; the calls' ids are "1", "2", ... in order of making.
 */
public class TestCalls {
    public final List<String> sent = new ArrayList<>();
    private final InCallAdapter adapter;
    private int made;

    public TestCalls() {
        Class<?> binder = ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.android.internal.telecom.IInCallAdapter");
        Object proxy = Proxy.newProxyInstance(binder.getClassLoader(), new Class<?>[]{binder}, (p, m, args) -> {
            sent.add(m.getName() + Arrays.toString(args));
            return null;
        });
        adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, ClassParameter.from(binder, proxy));
        // Each test starts with no call going on and no call screen.
        CallState.service = null;
        CallState.activeCall = null;
        CallState.heldCall = null;
        CallState.isMerged = false;
        CallState.callList.clear();
        CallState.listedCalls.clear();
        CallActivity.binding = null;
        CallActivity.isConference = false;
    }

    /** A call from or to a number, in a Call.STATE_* state, with a video state. */
    public Call call(String number, int state, int videoState) {
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, String.valueOf(++made)), ClassParameter.from(InCallAdapter.class, adapter),
                ClassParameter.from(String.class, "test"), ClassParameter.from(int.class, 35));
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
                .setState(state).setVideoState(videoState).build());
        shadowOf(call).setState(state);
        return call;
    }

    /** Telecom's change of a call's state, heard by the call's callbacks. */
    public static void change(Call call, int state) {
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
    }
}
