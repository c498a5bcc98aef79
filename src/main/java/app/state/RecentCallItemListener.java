/*
 * Handles clicks on a row of the favourites list, as a Kotlin two-argument function. Kind 0
 * un-stars the contact through the contacts provider and reloads the favourites only when that
 * succeeds. Any other kind opens ContactDetailsActivity for a result.
 */
package app.state;

import android.content.Intent;

import app.common.ContactsPage;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Row callback of the favourites list, receiving (position, contact). Kind 0 (delete icon)
 * un-stars the contact and reloads the list; any other kind (details icon) opens the contact's
 * details with request code 1003.
 */
public final class RecentCallItemListener extends Lambda implements kotlin.jvm.functions.Function2 {
    public final FavoritesState fragment;
    public final int kind;

    public RecentCallItemListener(FavoritesState fragment, int kind) {
        // Arity 2 matches Function2's (position, item).
        super(2);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object item) {
        // The position argument is never read.
        ContactModel contact = (ContactModel) item;
        if (kind == 0) {
            // True only when the update changed at least one row.
            if (AppUtils.removeFromFavourites(fragment.requireActivity(), String.valueOf(contact.contactId))) {
                AppUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.msg_removes_from_fav));
                fragment.loadFavorites();
            } else {
                AppUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.msg_something_went_wrong));
            }
        } else {
            Intent intent = new Intent(fragment.requireActivity(), ContactDetailsActivity.class);
            intent.putExtra("DETAILS_PAGE_TYPE", ContactsPage.CONTACTS_PAGE);
            intent.putExtra("CONTACTS_DETAIL_OBJECT", contact);
            fragment.startActivityForResult(intent, 1003);
        }
        // Kotlin callers expect Unit as the result of a Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
