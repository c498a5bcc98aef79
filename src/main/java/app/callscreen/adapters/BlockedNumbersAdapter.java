/*
 * Shows a list of BlockedNumberModel entries, one number per row. Each bind sets the row's unblock
 * text to call onUnblock with the row's current position and the model captured when the row was
 * bound. The adapter only reports the tap, and any change to the list is left to the callback.
 */
package app.callscreen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.BlockedNumberModel;

import java.util.List;

/**
 * The rows of the call blocker: a blocked number and its unblock action, which gets the row's
 * position and model.
 */
public final class BlockedNumbersAdapter extends RecyclerView.Adapter<BlockedNumbersAdapter.ViewHolder> {
    public final List<BlockedNumberModel> items;
    /**
     * It is invoked with an Integer position and a BlockedNumberModel.
     */
    public final kotlin.jvm.functions.Function2 onUnblock;

    public BlockedNumbersAdapter(List<BlockedNumberModel> items, kotlin.jvm.functions.Function2 onUnblock) {
        this.items = items;
        this.onUnblock = onUnblock;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_blocked_number_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BlockedNumberModel model = items.get(position);
        holder.txtNumber.setText(model.number);
        // The position is read at click time, so earlier inserts or removals are reflected. The
        // model, by contrast, is the one captured at bind time.
        holder.txtUnblock.setOnClickListener(view -> onUnblock.invoke(holder.getBindingAdapterPosition(), model));
    }

    /**
     * Each row's two text views are looked up once, when the holder is created, rather than on
     * every bind.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtNumber;
        public final TextView txtUnblock;

        public ViewHolder(View view) {
            super(view);
            txtNumber = view.findViewById(R.id.txtNumber);
            txtUnblock = view.findViewById(R.id.txtUnblock);
        }
    }
}
