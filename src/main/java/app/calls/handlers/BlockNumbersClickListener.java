/*
 * Closes the confirm dialog and then blocks each stored number through AppUtils. The same activity
 * is passed as both the first and second argument. The activity and the list are fixed when the
 * listener is built and are read only when the user clicks.
 */
package app.calls.handlers;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Dialog confirm handler. It dismisses the dialog, then passes each number in the list to AppUtils.blockNumber
 * one at a time.
 */
public final class BlockNumbersClickListener implements android.content.DialogInterface.OnClickListener {

    public final ContactDetailsActivity activity;
    public final ArrayList blockNumbers;

    public BlockNumbersClickListener(ContactDetailsActivity activity, ArrayList blockNumbers) {
        this.activity = activity;
        this.blockNumbers = blockNumbers;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        // These checks run before dismiss(), so a null activity or list fails with the dialog
        // still showing.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(blockNumbers, "$arrBlockNumbers");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();

        // A single try wraps the whole loop. If one number throws, the numbers after it are not
        // blocked, and the ones already handled stay blocked.
        try {
            for (Object element : blockNumbers) {
                // Elements are cast one at a time. A non-String element throws ClassCastException,
                // which the catch below logs.
                String number = (String) element;
                AppUtils.blockNumber(activity, activity, number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
