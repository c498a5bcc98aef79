/*
 * Save-button handler for the quick-response dialog. It trims the entered text and rejects an
 * empty result with an error on the input layout, keeping the dialog open. Otherwise it replaces
 * the entry at position when editing, or appends the text when adding. It then stores the whole
 * list as JSON under "quick_response_list" in the "i_call_phone" preferences, refreshes the
 * activity's adapter and dismisses the dialog.
 */
package app.calls.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milaren.idialer.icontactsapp.callscreen.QuickResponseActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.customviews.ModifiedEditText;
import com.milaren.idialer.icontactsapp.callscreen.utility.QuickResponseListType;

import java.lang.reflect.Type;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class QuickResponseSaveListener implements View.OnClickListener {
    public final ModifiedEditText input;
    public final TextInputLayout inputLayout;
    public final QuickResponseActivity activity;
    /**
     * isEdit chooses between replacing and appending, and position is read only when isEdit is
     * true.
     */
    public final boolean isEdit;
    public final int position;
    public final Dialog dialog;

    public QuickResponseSaveListener(ModifiedEditText input, TextInputLayout inputLayout, QuickResponseActivity activity, boolean isEdit, int position, Dialog dialog) {
        this.input = input;
        this.inputLayout = inputLayout;
        this.activity = activity;
        this.isEdit = isEdit;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Trimming turns "  hi  " into "hi", and whitespace-only input into "", which is rejected
        // below.
        String text = StringsKt.trim(input.getText().toString()).toString();
        if (Intrinsics.areEqual(text, "")) {
            String errorMessage = activity.getString(R.string.msg_enter_quick_response_message);
            inputLayout.setError(errorMessage);
            input.requestFocus();
            return;
        }
        RecyclerView.Adapter adapter;
        if (this.isEdit) {
            // Removing and re-adding at the same index keeps the order: [a, b, c] with position 1
            // and text x gives [a, x, c]. An out-of-range position throws
            // IndexOutOfBoundsException, which is not caught here.
            activity.quickResponses.remove(position);
            activity.quickResponses.add(position, text);
            // Storage errors are printed and swallowed, so the in-memory list and the screen keep
            // the change even if it was not written.
            try {
                Gson gson = new GsonBuilder().create();
                Type type = new QuickResponseListType().getType();
                String json = gson.toJson(activity.quickResponses, type);
                // apply() writes to disk in the background.
                SharedPreferences prefs = activity.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("quick_response_list", json);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter = activity.adapter;
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            // A new entry goes to the end; with four entries already present it lands at index 4,
            // above the range QuickResponseItemAction refuses to delete.
            activity.quickResponses.add(text);
            try {
                Gson gson = new GsonBuilder().create();
                Type type = new QuickResponseListType().getType();
                String json = gson.toJson(activity.quickResponses, type);
                SharedPreferences prefs = activity.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("quick_response_list", json);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter = activity.adapter;
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        // Reached only after a non-empty save; the empty-input return above leaves the dialog
        // open.
        dialog.dismiss();
    }
}
