package app.calls.handlers;

import android.telecom.Call;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.adapters.CallAdapter;
import app.common.CallState;
import app.databinding.CallScreenBinding;

import com.bumptech.glide.manager.e_2;
import com.milaren.idialer.icontactsapp.callscreen.CallActivity;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;

import a3.g_2;
import z2.l_2;

/**
 * mode picks one of four unrelated functions of the single argument, and the type of target
 * depends on mode.
 */
public final class CallActionLambda extends g_2 implements l_2 {
    public final int mode;
    public final Object target;

    public CallActionLambda(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object c(Object param) {
        v2.f_2 unit = v2.f_2.a;
        switch (mode) {
            case 0:

                int intValue = ((Number) param).intValue();

                CallActivity activity = (CallActivity) target;

                CallScreenBinding callScreenBinding = CallActivity.binding;

                try {

                    CallAdapter adapter = activity.callAdapter;
                    if (adapter == null) {
                        return unit;
                    }

                    // With a single row left, the whole call ends instead of only one row being
                    // removed.
                    boolean lastItem = adapter.getItemCount() == 1;
                    String tag = activity.tag;

                    try {
                        if (lastItem) {

                            Log.e(tag, "ON_ITEM_CLICKED_1 >>> " + intValue);
                            activity.endCall();

                        } else {

                            Log.e(tag, "ON_ITEM_CLICKED_2 >>> " + intValue);
                            // Positions outside listeners are ignored, and -1 never removes
                            // anything.
                            if (intValue != -1 && intValue < CallState.listeners.size()) {

                                CallState.inCallActive = false;
                                if (intValue > -1 && CallState.listeners.size() > 0) {
                                    Call call = CallState.listeners.get(intValue);
                                    Call call2 = call;

                                    if (call2.getState() == Call.STATE_RINGING) {
                                        call2.reject(false, null);
                                    } else {
                                        call2.disconnect();
                                    }
                                }
                                // The adapter is notified before the entry leaves listeners.
                                // Removal by index shifts later positions down by one.
                                RecyclerView.Adapter adapter2 = activity.callAdapter;
                                if (adapter2 != null) {
                                    adapter2.notifyItemRemoved(intValue);
                                }

                                CallState.listeners.remove(intValue);
                            }

                            // infoLayout is hidden once no calls remain in listeners.
                            if (CallState.listeners.size() == 0) {
                                e_2.o().infoLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Errors are printed and swallowed, so a failed removal has no effect
                        // beyond the log.
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                break;

            case 1:
                boolean boolValue = ((Boolean) param).booleanValue();
                FastScrollerThumbView thumbView = (FastScrollerThumbView) target;
                // The thumb's activated state mirrors the boolean.
                thumbView.setActivated(boolValue);
                break;

            case 2:
                String line = (String) param;
                return androidx.activity.d_2.l(new StringBuilder(), (String) target, line);

            default:
                b3.a_2 range = (b3.c_2) param;
                CharSequence charSequence = (CharSequence) target;
                // Both ends are inclusive: b=2 and c=4 on "abcdef" give "cde".
                return charSequence.subSequence(Integer.valueOf(range.b), Integer.valueOf(range.c).intValue() + 1).toString();
        }
        return unit;
    }
}
