/*
 * Builds the dialer keypad screen and wires every key and button in onCreateView. Each digit key
 * types its character into the number field, and a long press on 1 to 9 opens the speed-dial
 * dialog. Delete, call and add-number go to DialerClickListener, told apart by kind. Contacts come
 * from the "all_contact" preference, or from CallLogLoader when that is empty. showSpeedDial must
 * set speedDialKey before the pick returns, because onActivityResult saves the picked number only
 * for that request code.
 */
package app.state;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.customviews.AutoResizeEditText;
import com.milaren.idialer.icontactsapp.callscreen.fragment.ContactListType;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import app.calls.handlers.ActionClickListener;
import app.calls.handlers.CallLogLoader;
import app.calls.handlers.ContactListObserver;
import app.calls.handlers.DismissDialogListener;
import app.calls.handlers.SearchTextWatcher;
import app.common.JsonHelper;
import app.databinding.DialerFragmentBinding;

import java.util.ArrayList;

/**
 * The keypad tab: the digit keys type into the number field; delete, call and add-number act on
 * it. A long press on a digit 1 to 9 shows its speed-dial number to call, or offers to set one.
 */
public class DialerKeypadFragment extends Fragment {
    /**
     * Matched by index with KEY_IDS: key i types character i. For example, index 9 is keyStar and
     * types "*", and index 10 is key0 and types "0". Both must stay 12 long and in the same order.
     */
    private static final String KEYS = "123456789*0#";
    private static final int[] KEY_IDS = {R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8,
            R.id.key9, R.id.keyStar, R.id.key0, R.id.keyHash};

    public final String logTag = DialerKeypadFragment.class.getSimpleName();
    public DialerFragmentBinding binding;
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    public ArrayList<ContactModel> searchableContacts = new ArrayList<>();
    public Dialog speedDialDialog;
    /** The digit whose speed-dial number is being set; also the request code of that pick. */
    public int speedDialKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keypad, container, false);
        binding = new DialerFragmentBinding((LinearLayout) view, view.findViewById(R.id.edtNumber), view.findViewById(R.id.txtAddNumber),
                view.findViewById(R.id.btnDelete));
        // The cast requires edtNumber to be an AutoResizeEditText in the layout.
        AutoResizeEditText input = (AutoResizeEditText) binding.input;
        input.addTextChangedListener(new SearchTextWatcher(2, this));
        for (int i = 0; i < KEY_IDS.length; i++) {
            // Makes a one-character string, so append adds exactly one key per tap.
            String digit = KEYS.substring(i, i + 1);
            View key = view.findViewById(KEY_IDS[i]);
            key.setOnClickListener(v -> {
                input.append(digit);
                // The add-number button is shown once any key is typed; nothing here hides it
                // again.
                binding.addNumberButton.setVisibility(View.VISIBLE);
            });
            // Only indexes 0 to 8, the keys 1 to 9, get a long press, so *, 0 and # have none.
            if (i < 9) {
                // Maps the index to the digit (index 0 is digit 1, index 8 is digit 9). The
                // per-iteration copy gives the lambda an effectively final value.
                int speedDigit = i + 1;
                key.setOnLongClickListener(v -> {
                    showSpeedDial(speedDigit);
                    return true;
                });
            }
        }
        // Kinds 0, 1 and 2 pick the delete, call and add-number actions of the shared listener
        // class.
        binding.deleteButton.setOnClickListener(new DialerClickListener(this, 0));
        binding.deleteButton.setOnLongClickListener(new DialerLongClickListener(this));
        view.findViewById(R.id.btnCall).setOnClickListener(new DialerClickListener(this, 1));
        binding.addNumberButton.setOnClickListener(new DialerClickListener(this, 2));
        // Runs on every view creation, so the lists are refilled each time the view is rebuilt.
        checkAndFetchAllContactList();
        return view;
    }

    /** Takes the contacts saved by the last contact load, or loads them when none are saved. */
    public void checkAndFetchAllContactList() {
        String json = AppUtils.getPreferences().getString("all_contact", "");
        if (TextUtils.isEmpty(json)) {
            // The loader runs on the IO scheduler and ContactListObserver gets its result on the
            // main thread. The return skips the cached-path code below.
            new CallLogLoader(4, this)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ContactListObserver(4, this));
            return;
        }
        // Gson builds a raw ArrayList typed by ContactListType.
        ArrayList saved = JsonHelper.gson.fromJson(json, new ContactListType().getType());
        // Both lists are cleared and then filled with the same elements, so search starts from the
        // full list.
        contacts.clear();
        contacts.addAll(saved);
        searchableContacts.clear();
        searchableContacts.addAll(saved);
    }

    /** Calls the number, or tells the user to insert a SIM when there is no SIM account. */
    public void callWithSimCheck(String number) {
        // Exceptions are printed and swallowed, including the IllegalStateException
        // requireActivity throws when the fragment is detached.
        try {
            // getSimAccounts also returns an empty list after a SecurityException, so a missing
            // permission shows the insert-SIM message too.
            if (AppUtils.getSimAccounts(requireActivity()).size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialog);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.msg_insert_sim));
                builder.setPositiveButton(getString(R.string.dialog_action_ok), new DismissDialogListener(3));
                builder.show();
            } else {
                AppUtils.makeCall(requireActivity(), number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the speed-dial number of a digit with a Call action, or a Set action without one. */
    public void showSpeedDial(int digit) {
        // Stored first so that the result of a later pick is matched to this digit.
        speedDialKey = digit;
        // With a null default, TextUtils.isEmpty below treats a missing and an empty value alike.
        String number = AppUtils.getPreferences().getString(speedDialPref(digit), null);
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_speed_dial);
        ((TextView) dialog.findViewById(R.id.txtSpeedDialTitle)).setText(getString(R.string.title_speed_dial_entry, digit));
        TextView message = dialog.findViewById(R.id.txtSpeedDialMessage);
        TextView action = dialog.findViewById(R.id.txtSpeedDialAction);
        if (TextUtils.isEmpty(number)) {
            message.setText(getString(R.string.msg_speed_dial_not_set));
            action.setText(getString(R.string.dialog_action_set));
        } else {
            message.setText(number);
            action.setText(getString(R.string.dialog_action_call));
        }
        // Gets the stored number, which is null when unset, so one listener serves both Call and
        // Set.
        action.setOnClickListener(new ActionClickListener(action, this, number, 1));
        // Each new dialog replaces the previous reference.
        speedDialDialog = dialog;
        dialog.show();
    }

    /** The preference that holds the speed-dial number of a digit. */
    public static String speedDialPref(int digit) {
        // For example, digit 5 gives "speed_dial_5". showSpeedDial reads this key and
        // onActivityResult writes it.
        return "speed_dial_" + digit;
    }

    /** Saves the number picked for the speed-dial digit. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is ignored if the request code is not the current digit, the pick was
        // cancelled, or there is no "number" extra.
        if (requestCode == speedDialKey && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("number") != null) {
            // apply writes in the background and replaces any earlier number for that digit.
            AppUtils.getPreferences().edit().putString(speedDialPref(speedDialKey), data.getStringExtra("number")).apply();
        }
    }
}
