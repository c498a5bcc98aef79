/*
 * Two-argument callback for list rows that receives a position and an item model; type chooses
 * what the row does, and target holds the owning screen. Type 0 unblocks a number for
 * CallBlockerActivity through the system BlockedNumberContract provider and removes its row. Type
 * 1 completes a contact pick in SelectContactsActivity, and any other type opens
 * ContactDetailsActivity from a ContactsFragment. All non-zero types go through onContactPicked,
 * which switches on type again.
 */
package app.calls.handlers;

import android.app.Activity;
import android.content.Intent;
import android.provider.BlockedNumberContract;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.CallBlockerActivity;
import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;
import com.milaren.idialer.icontactsapp.callscreen.model.BlockedNumberModel;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import app.common.ContactsPage;
import app.common.DialerPage;
import app.state.ContactsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Built with arity 2 so it can be passed where a Function2 is expected; invoke returns Unit on
 * every path.
 */
public final class ContactActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int type;
    public final Object target;

    @Override
    public final Object invoke(Object row, Object item) {
        // row is the row's position and item its model.
        int position = ((Number) row).intValue();
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                String[] selectionArgs = new String[1];
                BlockedNumberModel model = (BlockedNumberModel) item;
                Intrinsics.checkNotNullParameter(model, "arrItem");
                CallBlockerActivity blockerActivity = (CallBlockerActivity) this.target;
                blockerActivity.getClass();
                try {
                    // The selection deletes only rows whose original_number exactly equals
                    // model.number.
                    selectionArgs[0] = model.number;
                    try {
                        // Deletes from the system block list by original_number. A failed delete
                        // is logged and the row stays, since the number is still blocked.
                        blockerActivity.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI, "original_number = ?", selectionArgs);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return unit;
                    }
                    // position is an int, so this removes the row at that position.
                    blockerActivity.blockedNumbers.remove(position);
                    RecyclerView.Adapter<?> adapter = blockerActivity.adapter;
                    if (adapter != null) {
                        // A null adapter is skipped; the row is still removed from blockedNumbers.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return unit;
            case 1:
                // Type 1 and every other value both defer to onContactPicked, whose own switch
                // tells them apart.
                onContactPicked(position, (ContactModel) item);
                return unit;
            default:
                onContactPicked(position, (ContactModel) item);
                return unit;
        }
    }

    public ContactActionHandler(int type, Object target) {
        super(2);
        this.type = type;

        this.target = target;
    }

    /**
     * Completes a row tap for non-zero types; invoke never sends type 0 here. For type 1, target
     * must be a SelectContactsActivity; otherwise it must be a ContactsFragment.
     */
    public final void onContactPicked(int position, ContactModel contact) {
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(contact, "arrItem");
                SelectContactsActivity activity = (SelectContactsActivity) target;
                activity.getClass();
                try {
                    // The number is read from activity.displayedContacts at the given position, not from
                    // contact, so the position must index that list.
                    String number = AppUtils.getFirstNumber(AppUtils.getApp(), String.valueOf(activity.displayedContacts.get(position).contactId));
                    // Strips the tel: scheme, so "tel:5551234" becomes "5551234". replace removes
                    // every occurrence, not just the prefix.
                    if (number.startsWith("tel:")) {
                        number = kotlin.text.StringsKt.replace(number, "tel:", "", false);
                    }
                    Intent resultIntent = new Intent();
                    DialerPage page = activity.pageType;
                    // DialerPageSwitchMap.CASES turns the page's ordinal into the case number used
                    // below. A null pageType maps to -1 and falls to the default call branch.
                    switch (page == null ? -1 : DialerPageSwitchMap.CASES[page.ordinal()]) {
                        case 1:
                            // Cases 1 and 2 both return the cleaned number under the "number"
                            // extra to the caller waiting for this activity's result.
                            resultIntent.putExtra("number", number);
                            break;
                        case 2:
                            resultIntent.putExtra("number", number);
                            break;
                        case 3:
                            String message;
                            // This page passes the contact id to addToFavourites. The toast shows the added
                            // message or the error message depending on its result, and the
                            // activity then finishes with no number in the result.
                            if (AppUtils.addToFavourites(activity, String.valueOf(activity.displayedContacts.get(position).contactId))) {
                                message = activity.getResources().getString(R.string.msg_contact_added_in_fav);
                            } else {
                                message = activity.getResources().getString(R.string.msg_something_went_wrong);
                            }
                            AppUtils.showToast(activity, message);
                            break;
                        default:
                            // The default branch calls the number and returns without setResult or
                            // finish, so the picker stays open.
                            activity.callNumber(number);
                            return;
                    }
                    // Reached for cases 1, 2 and 3. RESULT_OK is set even for case 3, whose intent
                    // carries no extra.
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                    activity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(contact, "arrItem");
                ContactsFragment fragment = (ContactsFragment) target;
                fragment.getClass();
                try {
                    // The position is not used here; the tapped model itself is sent as
                    // CONTACTS_DETAIL_OBJECT, with CONTACTS_PAGE as the details page type.
                    Intent intent = new Intent(fragment.getActivity(), ContactDetailsActivity.class);
                    intent.putExtra("DETAILS_PAGE_TYPE", ContactsPage.CONTACTS_PAGE);
                    intent.putExtra("CONTACTS_DETAIL_OBJECT", contact);
                    fragment.requireActivity().startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
