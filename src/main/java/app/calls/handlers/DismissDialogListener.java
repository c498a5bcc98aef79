/*
 * Closes the dialog it is attached to, whichever button was pressed. Every mode value, including
 * any outside 0 to 4, runs the same null check and dismiss, so mode does not change the outcome.
 */
package app.calls.handlers;


import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    /**
     * This field only picks the switch branch, and every branch does the same thing.
     */
    public final int mode;


    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        // The which argument, which identifies the pressed button, is never read.
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
            }
            case 4 -> {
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
