/*
 * Binds two parallel lists, addresses and their labels, to rows inflated from the phone-number row
 * layout, reusing RawNumberViewHolder. Position i pairs emails[i] with emailTypes[i], so both
 * lists must stay the same length and in the same order.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.adapters.RawNumberViewHolder;

import com.milaren.idialer.icontactsapp.callscreen.R;

import java.util.ArrayList;

/**
 * The email addresses on the contact details screen: each row shows an address's type label over
 * the address, as the number rows do.
 */
public final class EmailAdapter extends RecyclerView.Adapter<RawNumberViewHolder> {
    public final Activity activity;
    public final ArrayList<String> emails;
    public final ArrayList<String> emailTypes;

    public EmailAdapter(Activity activity, ArrayList<String> emails, ArrayList<String> emailTypes) {
        this.activity = activity;
        this.emails = emails;
        this.emailTypes = emailTypes;
    }

    @Override
    public int getItemCount() {
        // The count follows emails alone, so if emailTypes is shorter, binding a row past its end
        // throws IndexOutOfBoundsException.
        return emails.size();
    }

    @Override
    public RawNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RawNumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_phone_number_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RawNumberViewHolder holder, int position) {
        // The label goes in the title line and the address in the subtitle line below it.
        holder.binding.titleText.setText(emailTypes.get(position));
        holder.binding.subtitleText.setText(emails.get(position));
    }
}
