/*
 * A one-argument Kotlin function whose behavior is fixed by mode at construction, with target
 * holding the object that mode works on. Mode 0 takes a row position on the call screen. With one
 * row left it ends the call through CallActivity.endCall; otherwise it rejects or disconnects that
 * entry of CallState.listedCalls and drops it from both the adapter and the list. Mode 1 sets a
 * fast-scroll thumb's activated state, mode 2 prepends target to a string, and every other mode
 * cuts a range out of a text.
 */
package app.calls.handlers;

import android.telecom.Call;
import android.util.Log;
import android.view.View;

import app.callscreen.adapters.CallAdapter;
import app.common.CallState;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.CallActivity;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallActionLambda extends Lambda implements Function1 {
    public final int mode;
    /**
     * Must match the mode: a CallActivity for 0, a FastScrollerThumbView for 1, a String for 2 and
     * a CharSequence otherwise. The casts sit outside any try, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public CallActionLambda(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:

                int position = ((Number) param).intValue();

                CallActivity activity = (CallActivity) target;


                try {

                    CallAdapter adapter = activity.callAdapter;
                    if (adapter == null) {
                        return unit;
                    }

                    boolean lastItem = adapter.getItemCount() == 1;

                    try {
                        if (lastItem) {

                            Log.e(activity.tag, "ON_ITEM_CLICKED_1 >>> " + position);
                            activity.endCall();

                        } else {

                            Log.e(activity.tag, "ON_ITEM_CLICKED_2 >>> " + position);
                            // A position of -1, or one at or beyond the list size, touches no
                            // call, but the empty-list check below still runs.
                            if (position != -1 && position < CallState.listedCalls.size()) {

                                CallState.isMerged = false;
                                if (position > -1 && CallState.listedCalls.size() > 0) {
                                    Call call = (Call) CallState.listedCalls.get(position);

                                    if (call.getState() == Call.STATE_RINGING) {
                                        call.reject(false, null);
                                    } else {
                                        call.disconnect();
                                    }
                                }
                                if (adapter != null) {
                                    // The adapter is told of the removal at the same index that is
                                    // then taken out of CallState.listedCalls, so tapping position
                                    // 1 of three calls leaves two.
                                    adapter.notifyItemRemoved(position);
                                }

                                CallState.listedCalls.remove(position);
                            }

                            if (CallState.listedCalls.size() == 0) {
                                AppUtils.getCallScreenBinding().infoLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Failures are only printed, and invoke still returns Unit.
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                break;

            case 1:
                boolean boolValue = ((Boolean) param).booleanValue();
                FastScrollerThumbView thumbView = (FastScrollerThumbView) target;
                thumbView.setActivated(boolValue);
                break;

            case 2:
                String line = (String) param;
                return (String) target + line;

            default:
                kotlin.ranges.IntProgression range = (kotlin.ranges.IntRange) param;
                CharSequence charSequence = (CharSequence) target;
                // Both ends are inclusive: first 2 and last 4 on "abcdef" give "cde".
                return charSequence.subSequence(range.getFirst(), range.getLast() + 1).toString();
        }
        return unit;
    }
}
