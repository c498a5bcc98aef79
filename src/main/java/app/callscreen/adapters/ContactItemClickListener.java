package app.callscreen.adapters;

import android.view.View;

/**
 * A tap on a row of ContactsPhoneAdapter: hands the row's position and item (a ContactModel for
 * kind 1, a PhoneNumberModel for kind 2) to the adapter's item click listener.
 */
public final class ContactItemClickListener implements View.OnClickListener {
    public final ContactsPhoneAdapter adapter;
    public final int position;
    public final Object item;
    public final int kind;

    public ContactItemClickListener(ContactsPhoneAdapter adapter, int position, Object item, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.invoke(position, item);
    }
}
