/*
 * Handles two contact details actions with one listener type, chosen by mode: 0 shares the
 * contact, and any other value toggles it in favourites. Both actions run only when the activity
 * has a recentCallModel, and both log and swallow any exception. The toggle reads and writes the
 * activity's isStarred flag, sets the shared FavoritesState.favoritesChanged flag, and changes the
 * favourites action label in the activity's binding to the opposite action.
 */
package app.calls.handlers;

import android.app.Activity;
import android.view.View;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;

import app.databinding.ContactDetailsBinding;
import app.state.FavoritesState;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class FavouriteClickListener implements View.OnClickListener {

    public final int mode;
    public final ContactDetailsActivity activity;
    /**
     * contactId is handed to the favourites helpers as its decimal string, for example 42 becomes
     * "42".
     */
    public final int contactId;


    public FavouriteClickListener(ContactDetailsActivity activity, int contactId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.contactId = contactId;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");

                try {
                    // When there is no model, the click does nothing and shows no message.
                    if (activity.recentCallModel != null) {
                        activity.shareContact(contactId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");

                try {
                    if (activity.recentCallModel != null) {
                        // isStarred false means this click adds the contact, and true means it
                        // removes it. The flag and the label then follow the new state.
                        if (!activity.isStarred) {
                            // Adding passes the activity, while removing below passes
                            // AppUtils.getApp().
                            if (AppUtils.addToFavourites(activity, String.valueOf(contactId))) {
                                AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_contact_added_in_fav));
                                FavoritesState.favoritesChanged = true;
                                ContactDetailsBinding binding = activity.binding;
                                // The toast and favoritesChanged have already taken effect when
                                // this check runs. If it throws, isStarred and the label keep
                                // their old values, and the catch below logs the exception.
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activity.isStarred = true;
                                binding.txtActionAddToFavourites.setText(activity.getResources().getString(R.string.title_details_remove_from_favourites));
                                // Returning skips the failure toast at the end.
                                return;
                            }
                        } else {
                            if (AppUtils.removeFromFavourites(AppUtils.getApp(), String.valueOf(contactId))) {
                                AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_removes_from_fav));
                                // RESULT_OK lets the caller learn that a contact was removed.
                                activity.setResult(Activity.RESULT_OK);
                                FavoritesState.favoritesChanged = true;
                                ContactDetailsBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The flag is cleared only after a successful remove, so a failed
                                // remove leaves the contact shown as starred.
                                activity.isStarred = false;
                                binding.txtActionAddToFavourites.setText(activity.getResources().getString(R.string.title_details_add_to_favourites));
                                return;
                            }
                        }

                        // This is reached only when the add or remove helper returned false.
                        AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_went_wrong));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
