/*
 * Validates the number typed into the block dialog. When the number is accepted, it is added
 * through AppUtils.blockNumber, a confirmation toast is shown, CallBlockerActivity's list and
 * adapter are reloaded, and the dialog is closed. When it is rejected, an error is set on the
 * TextInputLayout and focus returns to the field while the dialog stays open.
 */
package app.calls.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.milaren.idialer.icontactsapp.callscreen.CallBlockerActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.customviews.ModifiedEditText;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BlockNumberClickListener implements View.OnClickListener {
    public final ModifiedEditText editText;
    public final TextInputLayout inputLayout;
    public final CallBlockerActivity activity;
    public final Dialog dialog;

    public BlockNumberClickListener(ModifiedEditText editText, TextInputLayout inputLayout, CallBlockerActivity activity, Dialog dialog) {
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Surrounding whitespace is trimmed before any check, so " 12345 " is measured as five
        // characters.
        String number = StringsKt.trim(this.editText.getText().toString()).toString();
        // Five characters or fewer is rejected: "12345" fails and "123456" passes on to the block
        // step.
        if (number.length() <= 5) {
            this.inputLayout.setError(activity.getResources().getString(R.string.msg_please_enter_valid_number));
            this.editText.requestFocus();
        } else if (Intrinsics.areEqual(number, "")) {
            this.inputLayout.setError(activity.getResources().getString(R.string.msg_please_enter_number));
            this.editText.requestFocus();
        } else {
            AppUtils.blockNumber(AppUtils.getApp(), number);
            Toast.makeText(AppUtils.getApp(), activity.getResources().getString(R.string.msg_number_blocked_successfully), Toast.LENGTH_SHORT).show();
            // The list is rebuilt, not appended to, so it mirrors what getBlockedNumbers returns.
            activity.blockedNumbers.clear();
            activity.blockedNumbers.addAll(AppUtils.getBlockedNumbers(activity));
            RecyclerView.Adapter<?> adapter = activity.adapter;
            if (adapter != null) {
                // A null adapter is skipped; the backing list is still refreshed.
                adapter.notifyDataSetChanged();
            }
            // The dialog closes only on the success path, so a rejected entry leaves it open for
            // correction.
            dialog.dismiss();
        }
    }
}
