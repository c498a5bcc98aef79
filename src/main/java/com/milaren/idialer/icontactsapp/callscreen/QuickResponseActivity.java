/*
 * Manages the quick responses. getQuickResponses reads the stored JSON list, or the string array
 * defaults when nothing is stored. onCreate passes the result to QuickResponseAdapter with edit
 * and delete handlers. showResponseDialog serves both adding and editing. It hands the field, the
 * input layout, the flag, the position and the dialog to QuickResponseSaveListener, which saves
 * the entry.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.milaren.idialer.icontactsapp.callscreen.customviews.ModifiedEditText;
import com.milaren.idialer.icontactsapp.callscreen.utility.QuickResponseListType;

import java.util.ArrayList;
import java.util.Arrays;

import app.calls.handlers.DialogDismissListener;
import app.calls.handlers.QuickResponseClickListener;
import app.calls.handlers.QuickResponseItemAction;
import app.calls.handlers.QuickResponseSaveListener;
import app.callscreen.adapters.QuickResponseAdapter;

/**
 * The quick responses sent instead of answering a call.
 */
public class QuickResponseActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Loaded once in onCreate and passed to the adapter; assigning a new list here later would not
     * change what the adapter was given.
     */
    public ArrayList<String> quickResponses;
    public RecyclerView.Adapter adapter;

    /** The stored quick responses ("quick_response_list"), or the four fixed ones while none are stored. */
    public static ArrayList<String> getQuickResponses(Context context) {
        // Only a missing key gives the defaults. Any stored value wins, so a stored "[]" yields an
        // empty list, not the defaults.
        String json = context.getSharedPreferences("i_call_phone", MODE_PRIVATE).getString("quick_response_list", null);
        if (json == null) {
            return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.quick_response_defaults)));
        }
        // QuickResponseListType carries the full ArrayList<String> type to Gson, which a plain
        // class literal cannot do under erasure.
        return new Gson().fromJson(json, new QuickResponseListType().getType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_response);
        findViewById(R.id.txtBack).setOnClickListener(new QuickResponseClickListener(this, 0));
        findViewById(R.id.txtAdd).setOnClickListener(new QuickResponseClickListener(this, 1));
        quickResponses = getQuickResponses(this);
        // A tap on the text edits the response (action 0), the delete icon deletes it (action 1).
        adapter = new QuickResponseAdapter(this, quickResponses, new QuickResponseItemAction(this, 0), new QuickResponseItemAction(this, 1));
        ((RecyclerView) findViewById(R.id.rcvQuickResponse)).setAdapter(adapter);
    }

    /** The add dialog, or with isEdit the edit dialog of the response at position. */
    public final void showResponseDialog(int position, boolean isEdit) {
        Dialog dialog = new Dialog(this);
        // Dialog only accepts feature requests before its content is set, so this must stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_add_quick_response);
        // Back presses and outside touches do not close it, so it closes through its own Cancel
        // and save buttons.
        dialog.setCancelable(false);
        dialog.show();
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        ModifiedEditText edtMessage = dialog.findViewById(R.id.edtMessage);
        TextInputLayout inputLayout = dialog.findViewById(R.id.textInputMessage);
        TextView txtAdd = dialog.findViewById(R.id.txtAdd);
        // In add mode the title and button keep the layout's texts, the field starts empty, and
        // position is not read here.
        if (isEdit) {
            txtTitle.setText(R.string.title_edit_quick_response);
            txtAdd.setText(R.string.action_save_entry);
            // When isEdit is true, position must be a valid index into quickResponses, or get
            // throws.
            edtMessage.setText(quickResponses.get(position));
        }
        edtMessage.requestFocus();
        txtAdd.setOnClickListener(new QuickResponseSaveListener(edtMessage, inputLayout, this, isEdit, position, dialog));
        dialog.findViewById(R.id.txtCancel).setOnClickListener(new DialogDismissListener(dialog, 1));
    }
}
