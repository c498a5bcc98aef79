/*
 * Kotlin two-argument function called with a list position and the response text. Action code 0
 * opens the dialog for that position; any other code deletes the response. A delete serialises the
 * whole remaining list to JSON under "quick_response_list" in the "i_call_phone" preferences, the
 * same key QuickResponseSaveListener writes, and then refreshes the activity's adapter.
 */
package app.calls.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milaren.idialer.icontactsapp.callscreen.QuickResponseActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.utility.QuickResponseListType;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class QuickResponseItemAction extends Lambda implements Function2 {
    public final int action;
    public final QuickResponseActivity activity;

    public QuickResponseItemAction(QuickResponseActivity activity, int action) {
        // Declares an arity of two for Kotlin's Lambda base class.
        super(2);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a Number and the second a String, or a ClassCastException is
        // thrown here; both switch branches below defer to handleItemAction, which does its own
        // switch.
        int index = ((Number) arg1).intValue();
        String item = (String) arg2;
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                handleItemAction(index, item);
                break;
            default:
                handleItemAction(index, item);
                break;
        }
        // Returns Unit because Kotlin callers expect a Unit-returning function.
        return unit;
    }

    public final void handleItemAction(int index, String item) {
        switch (action) {
            case 0: {
                // The text is only null-checked; the entry is found by index alone.
                Intrinsics.checkNotNullParameter(item, "arrItem");
                activity.getClass();
                try {
                    // Exceptions from the dialog are printed and swallowed, so a failure leaves
                    // the screen unchanged.
                    activity.showResponseDialog(index, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                Intrinsics.checkNotNullParameter(item, "arrItem");
                activity.getClass();
                try {
                    // Responses at positions 0 to 3 can't be deleted.
                    if (index <= 3) {
                        String msg = activity.getResources().getString(R.string.msg_can_not_delete_quick_response);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // An index past the end, such as 5 in a five-entry list, throws here; the
                        // outer catch prints it and nothing is saved.
                        activity.quickResponses.remove(index);
                        try {
                            Gson gson = new GsonBuilder().create();
                            Type type = new QuickResponseListType().getType();
                            // The full list is written, replacing whatever was stored before.
                            String json = gson.toJson(activity.quickResponses, type);
                            SharedPreferences prefs = activity.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("quick_response_list", json);
                            editor.apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A null adapter means only the in-memory list changes.
                        RecyclerView.Adapter adapter = activity.adapter;
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
