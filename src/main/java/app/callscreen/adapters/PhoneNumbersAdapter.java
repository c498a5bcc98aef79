/*
 * Shows a list of RecentCallModel entries in the phone-number row layout. Each row's title is a
 * string resource chosen from the call type, and its subtitle is the call date formatted with the
 * shared DialerState.shortDateFormat pattern. The activity is used only to resolve those strings.
 */
package app.callscreen.adapters;

import android.app.Activity;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

import java.util.ArrayList;

import app.common.DialerState;

/**
 * The call history of one number on the contact details screen, as CallLogLoader mode 0 reads it:
 * each row shows the call's type over its date.
 */
public final class PhoneNumbersAdapter extends RecyclerView.Adapter<PhoneNumberViewHolder> {
    public final Activity activity;
    public final ArrayList<RecentCallModel> calls;

    public PhoneNumbersAdapter(Activity activity, ArrayList<RecentCallModel> calls) {
        this.activity = activity;
        this.calls = calls;
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    @Override
    public PhoneNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhoneNumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_phone_number_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PhoneNumberViewHolder holder, int position) {
        RecentCallModel call = calls.get(position);
        int type;
        // The CallLog constants are INCOMING_TYPE 1, OUTGOING_TYPE 2 and MISSED_TYPE 3. Any other
        // value, for example REJECTED_TYPE 5 or BLOCKED_TYPE 6, falls to call_type_other.
        switch (call.callType) {
            case CallLog.Calls.INCOMING_TYPE:
                type = R.string.call_type_incoming;
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                type = R.string.call_type_outgoing;
                break;
            case CallLog.Calls.MISSED_TYPE:
                type = R.string.call_type_missed;
                break;
            default:
                type = R.string.call_type_other;
        }
        holder.binding.titleText.setText(activity.getString(type));
        // The pattern is read from the static DialerState.shortDateFormat at bind time, so rows
        // bound after it changes use the new pattern.
        holder.binding.subtitleText.setText(AppUtils.formatDate(call.date, DialerState.shortDateFormat));
    }
}
