/*
 * Forwards a click on a favorites row to one of the two FavoritesAdapter callbacks. It passes the
 * row position and the ContactModel that were captured when the listener was created.
 */
package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final FavoritesAdapter adapter;
    public final int position;
    public final ContactModel item;

    public ContactClickListener(FavoritesAdapter adapter, int position, ContactModel item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0, which is set on the delete icon, calls onDeleteClick. Any other value, such as
        // the 1 set on the details icon, calls onDetailsClick.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$arrItem");
                // position and item are fixed when onBindViewHolder creates the listener. They are
                // not looked up again at click time.
                adapter.onDeleteClick.invoke(position, item);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$arrItem");
                adapter.onDetailsClick.invoke(position, item);
                return;
        }
    }
}
