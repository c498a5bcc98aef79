package app.calls.handlers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;
import com.milaren.idialer.icontactsapp.callscreen.model.SIMAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.common.DialerState;
import app.common.JsonHelper;
import app.state.ContactsFragment;
import app.state.DialerKeypadFragment;
import app.state.FavoritesState;
import app.state.RecentsFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Loader that casts target to the screen for its mode and hands one list to the observer. Mode 0
 * gives calls for a contact detail, modes 1 to 4 give contact lists from DialerState.appUtils, and any
 * other mode gives a page of recent calls.
 */
public final class CallLogLoader extends io.reactivex.rxjava3.core.Observable {

    public final int mode;
    public final Object target;

    public CallLogLoader(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
        Object obj = target;
        // target must have the type its case casts to. A mismatch throws ClassCastException before
        // the observer is called.
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");

                ContactDetailsActivity activity = (ContactDetailsActivity) obj;

                RecentCallModel model = activity.recentCallModel;
                String str = model != null ? model.number : null;
                // The model's number is what gets matched as a substring of each call's number
                // below.
                Intrinsics.checkNotNull(str);

                ArrayList arr = new ArrayList();
                ArrayList filter = new ArrayList();
                Cursor cursor = null;
                try {
                    Uri uri = CallLog.Calls.CONTENT_URI;
                    final String[] projections = new String[]{
                            CallLog.Calls._ID,
                            CallLog.Calls.NUMBER,
                            CallLog.Calls.CACHED_NAME,
                            CallLog.Calls.CACHED_PHOTO_URI,
                            CallLog.Calls.DATE,
                            CallLog.Calls.DURATION,
                            CallLog.Calls.TYPE,
                            "phone_account_address"
                    };

                    HashMap numberToSimIDMap = new HashMap();
                    // Maps each SIM label to its slot, so a call's phone_account_address column
                    // can be turned into a slot.
                    int listSize = AppUtils.getSimAccounts((Context) activity).size();
                    for (int i = 0; i < listSize; i++) {
                        ArrayList _simAccounts = AppUtils.getSimAccounts((Context) activity);
                        String label = ((SIMAccount) _simAccounts.get(i)).label;
                        Intrinsics.checkNotNull(label);
                        numberToSimIDMap.put(label, ((SIMAccount) _simAccounts.get(i)).slot);
                    }

                    String selection = CallLog.Calls.NUMBER + " LIKE ?";

                    // The % on both sides makes LIKE match anywhere in the number, e.g. "555"
                    // matches "+1 555 0100".
                    String[] pSelectionArgs = new String[]{"%" + str + "%"};
                    String order = CallLog.Calls.DATE + " DESC";

                    cursor = activity.getContentResolver().query(uri, projections, selection, pSelectionArgs, order);
                    // A null cursor throws here. The catch prints it, and the observer still gets
                    // an empty list.
                    Objects.requireNonNull(cursor);

                    while (cursor.moveToNext()) {
                        String number = cursor.getString(cursor.getColumnIndex(projections[1]));

                        String name = cursor.getString(cursor.getColumnIndex(projections[2]));
                        if(name == null || name.length() == 0) {
                            // A missing or empty cached name is replaced by the result of AppUtils.getNameByNumber
                            // for the number.
                            name = AppUtils.getNameByNumber((Context) activity, number);
                        }

                        String photo = cursor.getString(cursor.getColumnIndex(projections[3]));
                        long date = cursor.getLong(cursor.getColumnIndex(projections[4]));
                        int type = cursor.getInt(cursor.getColumnIndex(projections[6]));

                        String accountAddress = cursor.getString(cursor.getColumnIndex(projections[7]));
                        // An account address that is not a known SIM label defaults to slot 1.
                        int sim_id = numberToSimIDMap.get(accountAddress) == null ? 1 : (Integer) numberToSimIDMap.get(accountAddress);
                        Intrinsics.checkNotNullExpressionValue(sim_id, "if (numberToSimIDMap[acc\u2026imIDMap[accountAddress]!!");

                        ArrayList arr_indexes = new ArrayList();

                        // Each entry starts with its own call type as the only element of its type
                        // list.
                        arr_indexes.add(type);
                        RecentCallModel _r_model = new RecentCallModel(number, name, photo, date, type, arr_indexes);
                        arr.add(_r_model);
                    }

                    // filter is filled only after the whole cursor is read. An exception mid-loop
                    // discards every row already read.
                    filter.addAll(arr);
                }catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The observer is called on every path, including after a failure.
                observer.onNext((Object) filter);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                SelectContactsActivity activity = (SelectContactsActivity) obj;
                ArrayList contactList = DialerState.appUtils.getContacts((Context) activity, false);

                observer.onNext((Object) contactList);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                ContactsFragment fragment = (ContactsFragment) obj;
                Context _fContext = fragment.requireActivity();
                ArrayList _contacts = DialerState.appUtils.getContacts((Context) _fContext, false);
                observer.onNext((Object) _contacts);
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                FavoritesState favoritesState = (FavoritesState) obj;
                Context _activity = favoritesState.getActivity();
                // Only this favourites mode passes true. The contact modes 1, 2 and 4 pass false.
                ArrayList _contacts_list = DialerState.appUtils.getContacts(_activity, true);

                observer.onNext((Object) _contacts_list);
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                DialerKeypadFragment keypadFragment = (DialerKeypadFragment) obj;
                Context _activity = keypadFragment.requireActivity();
                ArrayList arr = DialerState.appUtils.getContacts(_activity, false);

                observer.onNext((Object) arr);
            }
            default -> {
                Intrinsics.checkNotNullParameter(observer, "observer");

                RecentsFragment recentsFragment = (RecentsFragment) obj;
                android.content.Context context = recentsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                // selectedIndex 0 means all call types. Any other value is used directly as the
                // CallLog TYPE to filter on.
                int _index = recentsFragment.selectedIndex;

                ArrayList filter = new ArrayList();
                Cursor cursor = null;
                try {
                    ArrayList arr = new ArrayList();
                    Uri uri = CallLog.Calls.CONTENT_URI;
                    final String[] projections = new String[]{
                            CallLog.Calls._ID,
                            CallLog.Calls.NUMBER,
                            CallLog.Calls.CACHED_NAME,
                            CallLog.Calls.CACHED_PHOTO_URI,
                            CallLog.Calls.DATE,
                            CallLog.Calls.DURATION,
                            CallLog.Calls.TYPE,
                            "phone_account_address"
                    };

                    HashMap numberToSimIDMap = new HashMap();
                    ArrayList _simAccounts = AppUtils.getSimAccounts(context);
                    int listSize = AppUtils.getSimAccounts(context).size();
                    for (int i = 0; i < listSize; i++) {
                        if (((SIMAccount) _simAccounts.get(i)).label != null) {
                            String label = ((SIMAccount) _simAccounts.get(i)).label;
                            Intrinsics.checkNotNull(label);
                            numberToSimIDMap.put(label, ((SIMAccount) _simAccounts.get(i)).slot);
                        }
                    }

                    String selection = "";
                    if (_index != 0) {
                        selection = CallLog.Calls.TYPE + " = " + _index;
                    }

                    // Paging is carried in the sort order: 100 rows starting at
                    // DialerState.counter. For example, counter 200 gives the 201st to 300th
                    // newest calls.
                    String order = CallLog.Calls.DATE + " DESC" + " LIMIT " + 100 + " OFFSET " + DialerState.counter;
                    // null replaces the empty string set above, so no filter is applied when
                    // showing all types.
                    if (_index == 0) {
                        selection = null;
                    }

                    cursor = context.getContentResolver().query(uri, projections, selection, null, order);
                    Objects.requireNonNull(cursor);

                    String strName = "";
                    if (!(cursor.getCount() == 0)) {
                        while (cursor.moveToNext()) {
                            String name;
                            String number = cursor.getString(cursor.getColumnIndex(projections[1]));

                            name = cursor.getString(cursor.getColumnIndex(projections[2]));
                            if(name == null || name.length() == 0) {
                                // Unlike mode 0, there is no lookup here; the number itself
                                // becomes the name.
                                name = number;
                            }

                            String photo = cursor.getString(cursor.getColumnIndex(projections[3]));
                            long date = cursor.getLong(cursor.getColumnIndex(projections[4]));
                            int type = cursor.getInt(cursor.getColumnIndex(projections[6]));

                            String accountAddress = cursor.getString(cursor.getColumnIndex(projections[7]));
                            int sim_id = numberToSimIDMap.get(accountAddress) == null ? 1 : (Integer) numberToSimIDMap.get(accountAddress);
                            Intrinsics.checkNotNullExpressionValue(sim_id, "if (numberToSimIDMap[acc\u2026imIDMap[accountAddress]!!");

                            ArrayList arr_indexes = new ArrayList();
                            arr_indexes.add(type);
                            RecentCallModel _r_model = new RecentCallModel(number, name, photo, date, type, arr_indexes);

                            StringBuilder sb = new StringBuilder();
                            sb.append(number).append(name);
                            String nValue = sb.toString();

                            // Consecutive calls with the same number and name are merged into the previous entry
                            if(Intrinsics.areEqual(nValue, strName)) {
                                // The JSON text is only tested for emptiness, and a serialized
                                // list is never empty, so the entry updated is the last one in
                                // arr. For example, three calls in a row from one number give one
                                // entry holding three types.
                                String valueStr = JsonHelper.gson.toJson(arr);

                                Intrinsics.checkNotNullExpressionValue(valueStr, "GSON.toJson(`object`)");
                                RecentCallModel _model = !TextUtils.isEmpty(valueStr) ? (RecentCallModel) arr.get(arr.size() - 1) : null;
                                Intrinsics.checkNotNull(_model);

                                _model.contacts.add(type);
                            } else {
                                arr.add(_r_model);
                            }

                            StringBuilder sb_2 = new StringBuilder();
                            sb_2.append(number).append(name);
                            // Updated on every row, so merging compares only with the row just
                            // before, not with earlier entries.
                            strName = sb_2.toString();
                            Intrinsics.checkNotNullExpressionValue(strName, "stringBuilder.toString()");
                        }
                    }
                    filter.addAll(arr);
                } catch (Exception e) {
                    // An empty list is delivered if loading fails
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                observer.onNext((Object) filter);
            }
        }
    }
}
