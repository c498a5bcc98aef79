/*
 * Shows each telecom Call in a list as a row: the name found for its number, the number as the
 * status line, and an end button. Tapping the end button passes the row's current adapter position
 * to onEndClick. The adapter itself ends no calls.
 */
package app.callscreen.adapters;

import android.app.Activity;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.OngoingCallRowBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The calls of the call screen's call list (CallState.listedCalls), each with an end button that
 * passes its position to onEndClick.
 */
public final class CallAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The list is raw, and every element must be an android.telecom.Call, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public final List calls;
    public final Function1 onEndClick;

    public CallAdapter(Activity activity, List calls, Function1 onEndClick) {
        this.activity = activity;
        this.calls = calls;
        this.onEndClick = onEndClick;
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CallViewHolder holder = (CallViewHolder) viewHolder;
        OngoingCallRowBinding binding = holder.binding;
        Call call = (Call) calls.get(position);
        // A call with no details or no handle gets an empty string. That empty string is then used
        // for the name lookup and shown as the status.
        String number = call.getDetails() != null && call.getDetails().getHandle() != null
                ? call.getDetails().getHandle().getSchemeSpecificPart() : "";
        binding.callNameText.setText(AppUtils.getNameByNumber(activity, number));
        binding.callStatusText.setText(number);
        // Visibility is set on every bind, so a recycled holder shows the button whatever state it
        // was in before.
        binding.endCallButton.setVisibility(View.VISIBLE);
        // The position is read when the button is tapped, not when the row is bound, so it stays
        // correct after other rows are removed.
        binding.endCallButton.setOnClickListener(view -> onEndClick.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_ongoing_calls, parent, false));
    }
}
