package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.OngoingCallRowBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CallState;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.CallContact;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

/**
 * Lists telecom Call objects. calls starts empty, so nothing shows until it is filled.
 */
public final class OngoingCallsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public List calls;
    /**
     * statusPosition and statusText work together. A non-empty statusText is shown only on the row
     * at statusPosition.
     */
    public int statusPosition;
    public String statusText;

    public OngoingCallsAdapter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.calls = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.calls.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Call.Details details;
        OngoingCallViewHolder holder = (OngoingCallViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            Call call = (Call) this.calls.get(position);
            details = call.getDetails();
            OngoingCallRowBinding callBinding = holder.binding;
            try {
                // A call with no handle is labelled "Conference Calls". When details are null, the
                // name text is left as it was.
                if (details != null) {
                    if (call.getDetails().getHandle() != null) {
                        CallContact contact = AppUtils.getCallContact(activity, position);
                        callBinding.callNameText.setText(contact.number);
                    } else {
                        callBinding.callNameText.setText("Conference Calls");
                    }
                }
                // An empty status text shows the state of each call instead
                if (CallState.callList.size() <= 0 || this.statusText == null || this.statusText.length() != 0) {
                    // Reached when CallState.callList is empty, statusText is null, or statusText
                    // is non-empty. A null or empty statusText, or any row other than
                    // statusPosition, returns without touching the status view.
                    if (TextUtils.isEmpty(this.statusText) || position != this.statusPosition) {
                        return;
                    }
                    callBinding.callStatusText.setVisibility(View.VISIBLE);
                    callBinding.callStatusText.setText(this.statusText);
                    // Showing a status message also sets the merge and swap icons on mergeButton
                    // and swapButton.
                    AppUtils.getCallScreenBinding().mergeButton.setImageResource(R.drawable.icn_call_merge_enabled);
                    AppUtils.getCallScreenBinding().swapButton.setImageResource(R.drawable.icn_call_swap_enabled);
                    return;
                }
                callBinding.callStatusText.setVisibility(View.VISIBLE);
                int statusTextRes;
                // Dialing and connecting give dialing, ringing gives calling, and holding gives on
                // hold. Active, disconnected, selecting an account and any other state give an empty
                // string, which clears the text but leaves it visible.
                switch (AppUtils.getCallState(position)) {
                    case Call.STATE_DIALING:
                    case Call.STATE_CONNECTING:
                        statusTextRes = R.string.call_status_dialing;
                        break;
                    case Call.STATE_RINGING:
                        statusTextRes = R.string.call_status_is_calling;
                        break;
                    case Call.STATE_HOLDING:
                        statusTextRes = R.string.call_status_on_hold;
                        break;
                    case Call.STATE_DISCONNECTED:
                    case Call.STATE_SELECT_PHONE_ACCOUNT:
                    default:
                        statusTextRes = 0;
                        break;
                }
                String status;
                // A zero resource id means no label, so an empty string is set instead of calling
                // getString with 0.
                if (statusTextRes != 0) {
                    status = activity.getString(statusTextRes);
                    Intrinsics.checkNotNullExpressionValue(status, "{\n            activity.g…(statusTextRes)\n        }");
                } else {
                    status = "";
                }
                callBinding.callStatusText.setText(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_ongoing_calls, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ing_calls, parent, false)");
        return new OngoingCallViewHolder(view);
    }
}
