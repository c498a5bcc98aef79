/*
 * Reacts to the two choices in the block-type dialog built by BlockerAddClickListener, which
 * passes type 0 for manual entry and 1 for import. Both choices first close that dialog. Type 0
 * reuses the dialog_add_quick_response layout as a number-entry form, relabels it for blocking and
 * leaves validation to BlockNumberClickListener. Any other type opens SelectContactsActivity with
 * BLOCK_PAGE under request code 1004.
 */
package app.calls.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.milaren.idialer.icontactsapp.callscreen.CallBlockerActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;
import com.milaren.idialer.icontactsapp.callscreen.customviews.ModifiedEditText;

import app.common.DialerPage;
import kotlin.jvm.internal.Intrinsics;

public final class BlockTypeClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final CallBlockerActivity activity;

    public BlockTypeClickListener(Dialog dialog, CallBlockerActivity activity, int type) {
        this.type = type;

        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                try {
                    Dialog numberDialog = new Dialog(activity);
                    numberDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = numberDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    numberDialog.setContentView(R.layout.dialog_add_quick_response);
                    // Not cancelable, so back presses and outside taps leave the form open; it
                    // closes only through the Block or Cancel buttons wired below.
                    numberDialog.setCancelable(false);
                    numberDialog.show();
                    // The views are looked up after setContentView. If the layout lacks any of
                    // these ids, a call below throws, and the catch only logs it.
                    TextView txtTitle = numberDialog.findViewById(R.id.txtTitle);
                    ModifiedEditText edtMessage = numberDialog.findViewById(R.id.edtMessage);
                    TextView txtCancel = numberDialog.findViewById(R.id.txtCancel);
                    TextView txtAdd = numberDialog.findViewById(R.id.txtAdd);
                    TextInputLayout inputLayout = numberDialog.findViewById(R.id.textInputMessage);
                    edtMessage.requestFocus();
                    txtTitle.setText(activity.getResources().getString(R.string.title_block_call_from));
                    edtMessage.setHint(activity.getResources().getString(R.string.msg_phone_number));
                    // The number-only input type brings up a numeric keyboard. The title, hint and
                    // add label are overwritten so the quick-response layout reads as a block
                    // form.
                    edtMessage.setInputType(InputType.TYPE_CLASS_NUMBER);
                    txtAdd.setText(activity.getResources().getString(R.string.action_block));
                    // The new form dialog, not the closed chooser, is passed in so that
                    // BlockNumberClickListener can dismiss the form once a number is blocked.
                    txtAdd.setOnClickListener(new BlockNumberClickListener(edtMessage, inputLayout, activity, numberDialog));
                    // Cancel uses type 0 of DialogDismissListener, which only dismisses the form.
                    txtCancel.setOnClickListener(new DialogDismissListener(numberDialog, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // The picked contact is delivered back to CallBlockerActivity under request code
                // 1004.
                activity.startActivityForResult(new Intent(activity, SelectContactsActivity.class).putExtra("SELECT_CONTACT_TYPE", DialerPage.BLOCK_PAGE), 1004);
                return;
        }
    }
}
