/*
 * Adapts a list to a RecyclerView in one of two modes fixed at construction. Mode 0 shows
 * ContactModel names in contact rows. Any other mode shows PhoneNumberModel entries as title and
 * subtitle in popup rows. onCreateViewHolder and onBindViewHolder switch on the same mode, so the
 * cast in binding matches the holder that was created. Each bound row gets a
 * ContactItemClickListener carrying this adapter, the position, the item and a mode of 1 or 2, and
 * updateList swaps the backing list.
 */
package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBinding;
import app.databinding.TitleSubtitleBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;
import com.milaren.idialer.icontactsapp.callscreen.model.PhoneNumberModel;

import java.util.ArrayList;
import java.util.List;

public final class ContactsPhoneAdapter extends RecyclerView.Adapter {
    /**
     * Elements are ContactModel in mode 0 and PhoneNumberModel otherwise. The field is not final
     * so that updateList can replace it.
     */
    public List items;
    public final int mode;
    public final kotlin.jvm.functions.Function2 itemClickListener;

    public ContactsPhoneAdapter(Activity activity, List list, kotlin.jvm.functions.Function2 itemClickListener, int mode) {
        this.mode = mode;
        // Both branches throw if activity or list is null and then store the same fields; only the
        // parameter name in the error differs. activity is checked but not kept.
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(list, "numbersList");
                this.items = list;
                this.itemClickListener = itemClickListener;
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(list, "contactList");
                this.items = list;
                this.itemClickListener = itemClickListener;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes return the size of the current list.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(contactViewHolder, "holder");
                ContactItemBinding contactItemBinding = contactViewHolder.binding;
                try {
                    // A wrong element type or an out-of-range position throws here and is caught
                    // below. A recycled row then keeps its previous text and listener.
                    ContactModel contactModel = (ContactModel) this.items.get(position);
                    ((TextView) contactItemBinding.nameText).setText(contactModel.name);
                    // Contact rows get listener mode 1, bound to the whole root layout.
                    contactItemBinding.rootLayout.setOnClickListener(new ContactItemClickListener(this, position, contactModel, 1));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // Every mode other than 0 binds phone numbers into PopupNumberBindingViewHolder.
            default:
                PopupNumberBindingViewHolder popupNumberBindingViewHolder = (PopupNumberBindingViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(popupNumberBindingViewHolder, "holder");
                TitleSubtitleBinding titleSubtitleBinding = popupNumberBindingViewHolder.binding;
                try {
                    PhoneNumberModel phoneNumberModel = (PhoneNumberModel) this.items.get(position);
                    // normalizedNumber becomes the title, and number, with "tel:" removed, becomes
                    // the subtitle.
                    String title = phoneNumberModel.normalizedNumber;
                    String number = phoneNumberModel.number;
                    // The check is case-sensitive, and replace removes every "tel:" occurrence,
                    // not only the prefix. Example: "tel:5551234" becomes "5551234".
                    if (kotlin.text.StringsKt.startsWith(number, "tel:", false)) {
                        number = kotlin.text.StringsKt.replace(number, "tel:", "", false);
                    }
                    titleSubtitleBinding.titleText.setText(title);
                    titleSubtitleBinding.subtitleText.setText(number);
                    // Number rows get listener mode 2, set on the whole item view.
                    popupNumberBindingViewHolder.itemView.setOnClickListener(new ContactItemClickListener(this, position, phoneNumberModel, 2));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode selects both the layout and the holder type, which onBindViewHolder casts back by
        // the same mode.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_contacts_list, parent, false);
                Intrinsics.checkNotNullExpressionValue(contactView, "from(parent.context).inf…acts_list, parent, false)");
                return new ContactViewHolder(contactView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View numberView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_phone_number_popup_list, parent, false);
                Intrinsics.checkNotNullExpressionValue(numberView, "from(parent.context)\n   …opup_list, parent, false)");
                return new PopupNumberBindingViewHolder(numberView);
        }
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here.
     * notifyDataSetChanged then rebinds every row.
     */
    public final void updateList(ArrayList list) {
        // A null list throws here, before items is replaced.
        Intrinsics.checkNotNullParameter(list, "mContactList");
        this.items = list;
        notifyDataSetChanged();
    }
}
