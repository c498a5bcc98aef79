/*
 * Deletes one contact after a dialog confirm. It dismisses the dialog, queries the contacts
 * provider for rows whose _id equals the stored id, and deletes through each row's lookup URI. It
 * then sets RESULT_OK on the activity and finishes it.
 */
package app.calls.handlers;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteContactClickListener implements android.content.DialogInterface.OnClickListener {

    public final ContactDetailsActivity activity;
    public final int contactId;

    public DeleteContactClickListener(ContactDetailsActivity activity, int contactId) {
        this.activity = activity;
        this.contactId = contactId;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();

        try {
            // The id is placed directly in the selection. An id with no matching contact gives an
            // empty cursor, so nothing is deleted.
            Cursor cursor = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, "_id=" + contactId, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The inner try logs a failed delete for one row and moves on to the next row.
                    try {
                        String lookup = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                        // The delete matches a contact only when both the lookup key in the URI
                        // and the _id selection fit.
                        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookup);

                        String selection = "_id=" + contactId;
                        activity.getContentResolver().delete(uri, selection, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                cursor.close();
            }

            // This runs whether or not anything was deleted. If the query itself throws, this step
            // and finish() are skipped, so the activity stays open.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
