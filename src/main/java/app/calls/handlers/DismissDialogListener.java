package app.calls.handlers;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.SpeedDialActivity;

import app.state.DialerKeypadFragment;
import app.state.RecentsFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler whose only visible effect, in every mode, is dismissing the dialog.
 */
public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    public final int mode;


    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        // Modes 0 to 4 each read a static of the screen they serve before dismissing. Any other
        // mode, including values above 4, goes straight to the dismiss.
        switch (mode) {
            case 0 -> {
                int i = ContactDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 1 -> {
                int i = ContactDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 2 -> {
                int i = SpeedDialActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 3 -> {
                int i = DialerKeypadFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 4 -> {
                int i = RecentsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            default -> {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
        }
    }
}
