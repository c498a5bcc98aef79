/*
 * Handles two buttons on CallBlockerActivity, chosen by type: 0 acts as back navigation, and any
 * other value opens a chooser dialog for adding a blocked number. The chooser's two rows get
 * BlockTypeClickListener instances with types 0 and 1, which dismiss this dialog and continue with
 * manual entry or contact import.
 */
package app.calls.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.milaren.idialer.icontactsapp.callscreen.CallBlockerActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;

import kotlin.jvm.internal.Intrinsics;

public final class BlockerAddClickListener implements View.OnClickListener {
    public final int type;
    public final CallBlockerActivity activity;

    public BlockerAddClickListener(CallBlockerActivity activity, int type) {
        this.type = type;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Type 0 goes through onBackPressed, so the activity's normal back handling
                // applies.
                activity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Dialog dialog = new Dialog(activity);
                    // FEATURE_NO_TITLE must be requested before setContentView.
                    // The transparent background lets the layout draw its own shape.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.setContentView(R.layout.dialog_block_type_select);
                    // Not cancelable: back presses and outside taps leave the chooser open, so it
                    // closes only when one of its two options is picked.
                    dialog.setCancelable(false);
                    dialog.show();
                    TextView txtAddManually = dialog.findViewById(R.id.txtAddManually);
                    TextView txtImport = dialog.findViewById(R.id.txtImport);
                    // The chooser dialog itself is handed to both options so whichever is picked
                    // can dismiss it.
                    txtAddManually.setOnClickListener(new BlockTypeClickListener(dialog, activity, 0));
                    txtImport.setOnClickListener(new BlockTypeClickListener(dialog, activity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
