/*
 * Builds one list for a screen when subscribed and delivers it with a single onNext. Neither
 * onComplete nor onError is ever called. The two call log branches catch their own failures and
 * emit whatever list they hold, which is empty when an exception happens. The work runs on
 * whichever thread subscribes. Both call log branches follow the same path: map SIM labels to
 * slots, query CallLog.Calls, turn each row into a RecentCallModel whose type list starts with one
 * entry, and copy the finished list into the emitted one.
 */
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

    /**
     * Values 0 to 4 select fixed screens. Every other value, negatives included, falls to the
     * default branch, which expects a RecentsFragment.
     */
    public final int mode;
    /**
     * The cast of target happens outside every try block. A target of the wrong type for the mode
     * therefore throws ClassCastException from subscribeActual before any list is emitted.
     */
    public final Object target;

    public CallLogLoader(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
        // Arrow-form cases do not fall through, so exactly one branch runs for each subscribe.
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");

                // This cast and the null check on the model's number both sit outside the try. A
                // missing model or number throws instead of emitting an empty list.
                ContactDetailsActivity activity = (ContactDetailsActivity) target;

                RecentCallModel model = activity.recentCallModel;
                String matchNumber = model != null ? model.number : null;
                // The model's number is what gets matched as a substring of each call's number
                // below.
                Intrinsics.checkNotNull(matchNumber);

                // calls collects rows while the cursor is read. loadedCalls is the list that is
                // always emitted.
                ArrayList calls = new ArrayList();
                ArrayList loadedCalls = new ArrayList();
                Cursor cursor = null;
                try {
                    Uri uri = CallLog.Calls.CONTENT_URI;
                    // Rows are read by position in this array: 1 is the number, 2 the cached name,
                    // 3 the photo URI, 4 the date, 6 the type and 7 the account address.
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

                    // Keys are SIM account labels and values are slots. A row finds its slot only
                    // when its phone_account_address equals one of these labels exactly.
                    HashMap numberToSimIDMap = new HashMap();
                    int listSize = AppUtils.getSimAccounts(activity).size();
                    for (int i = 0; i < listSize; i++) {
                        ArrayList simAccounts = AppUtils.getSimAccounts(activity);
                        String label = ((SIMAccount) simAccounts.get(i)).label;
                        // A SIM account with a null label throws here. That happens inside the
                        // try, so the branch emits an empty list.
                        Intrinsics.checkNotNull(label);
                        numberToSimIDMap.put(label, ((SIMAccount) simAccounts.get(i)).slot);
                    }

                    String selection = CallLog.Calls.NUMBER + " LIKE ?";

                    // The number is bound as an argument with wildcards on both sides, so it
                    // matches anywhere in a stored number. For example, 555 matches both 5551234
                    // and 0155501.
                    String[] selectionArgs = new String[]{"%" + matchNumber + "%"};
                    // Newest calls come first.
                    String order = CallLog.Calls.DATE + " DESC";

                    cursor = activity.getContentResolver().query(uri, projections, selection, selectionArgs, order);
                    // A null cursor throws here, the catch below handles it, and an empty list is
                    // emitted.
                    Objects.requireNonNull(cursor);

                    while (cursor.moveToNext()) {
                        String number = cursor.getString(cursor.getColumnIndex(projections[1]));

                        String name = cursor.getString(cursor.getColumnIndex(projections[2]));
                        if(name == null || name.length() == 0) {
                            // A missing or empty cached name is replaced by the result of AppUtils.getNameByNumber
                            // for the number.
                            name = AppUtils.getNameByNumber(activity, number);
                        }

                        String photo = cursor.getString(cursor.getColumnIndex(projections[3]));
                        long date = cursor.getLong(cursor.getColumnIndex(projections[4]));
                        int type = cursor.getInt(cursor.getColumnIndex(projections[6]));

                        String accountAddress = cursor.getString(cursor.getColumnIndex(projections[7]));
                        // A lookup miss, including a null address, gives slot 1. Otherwise the
                        // mapped slot is used.
                        int simId = numberToSimIDMap.get(accountAddress) == null ? 1 : (Integer) numberToSimIDMap.get(accountAddress);
                        Intrinsics.checkNotNullExpressionValue(simId, "if (numberToSimIDMap[acc\u2026imIDMap[accountAddress]!!");

                        // In this branch every row becomes its own entry, with no merging of
                        // consecutive calls.
                        ArrayList callTypes = new ArrayList();

                        callTypes.add(type);
                        calls.add(new RecentCallModel(number, name, photo, date, type, callTypes));
                    }

                    // loadedCalls is filled only after the whole cursor is read. An exception
                    // mid-loop discards every row already read.
                    loadedCalls.addAll(calls);
                }catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed on success and after any caught exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The list is emitted even when it is empty.
                observer.onNext(loadedCalls);
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                SelectContactsActivity activity = (SelectContactsActivity) target;
                // false is passed here and in branches 2 and 4. Only branch 3 passes true.
                ArrayList contactList = DialerState.appUtils.getContacts(activity, false);

                observer.onNext(contactList);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                ContactsFragment fragment = (ContactsFragment) target;
                // requireActivity() throws if the fragment is not attached, and nothing here
                // catches it.
                Context context = fragment.requireActivity();
                ArrayList contacts = DialerState.appUtils.getContacts(context, false);
                observer.onNext(contacts);
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                FavoritesState favoritesState = (FavoritesState) target;
                Context context = favoritesState.getActivity();
                ArrayList favorites = DialerState.appUtils.getContacts(context, true);

                observer.onNext(favorites);
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(observer, "observer");
                DialerKeypadFragment keypadFragment = (DialerKeypadFragment) target;
                Context context = keypadFragment.requireActivity();
                ArrayList contacts = DialerState.appUtils.getContacts(context, false);

                observer.onNext(contacts);
            }
            default -> {
                Intrinsics.checkNotNullParameter(observer, "observer");

                RecentsFragment recentsFragment = (RecentsFragment) target;
                Context context = recentsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                // selectedIndex is used directly as a CallLog TYPE value, and 0 means no filter.
                // For example, selectedIndex 3 queries only rows with type = 3.
                int typeFilter = recentsFragment.selectedIndex;

                ArrayList loadedCalls = new ArrayList();
                Cursor cursor = null;
                try {
                    ArrayList calls = new ArrayList();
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
                    ArrayList simAccounts = AppUtils.getSimAccounts(context);
                    int listSize = AppUtils.getSimAccounts(context).size();
                    for (int i = 0; i < listSize; i++) {
                        // Unlike branch 0, accounts with a null label are skipped here instead of
                        // failing the load.
                        if (((SIMAccount) simAccounts.get(i)).label != null) {
                            String label = ((SIMAccount) simAccounts.get(i)).label;
                            Intrinsics.checkNotNull(label);
                            numberToSimIDMap.put(label, ((SIMAccount) simAccounts.get(i)).slot);
                        }
                    }

                    // With a filter, the selection becomes "type = N". With no filter, it is set
                    // to null further down, so the query passes a null selection rather than an
                    // empty one.
                    String selection = "";
                    if (typeFilter != 0) {
                        selection = CallLog.Calls.TYPE + " = " + typeFilter;
                    }

                    // Paging is carried in the sort order: 100 rows starting at
                    // DialerState.recentCallsOffset. For example, offset 200 gives the 201st to
                    // 300th newest calls.
                    String order = CallLog.Calls.DATE + " DESC" + " LIMIT " + 100 + " OFFSET " + DialerState.recentCallsOffset;
                    if (typeFilter == 0) {
                        selection = null;
                    }

                    cursor = context.getContentResolver().query(uri, projections, selection, null, order);
                    Objects.requireNonNull(cursor);

                    // The merge key is the number followed by the name. For example, number
                    // 5551234 and name Ann give the key "5551234Ann".
                    String previousKey = "";
                    // An empty cursor skips the loop, so an empty list is emitted.
                    if (!(cursor.getCount() == 0)) {
                        while (cursor.moveToNext()) {
                            String name;
                            String number = cursor.getString(cursor.getColumnIndex(projections[1]));

                            name = cursor.getString(cursor.getColumnIndex(projections[2]));
                            if(name == null || name.length() == 0) {
                                // Here the name falls back to the raw number. Branch 0 asks
                                // AppUtils for a name instead.
                                name = number;
                            }

                            String photo = cursor.getString(cursor.getColumnIndex(projections[3]));
                            long date = cursor.getLong(cursor.getColumnIndex(projections[4]));
                            int type = cursor.getInt(cursor.getColumnIndex(projections[6]));

                            String accountAddress = cursor.getString(cursor.getColumnIndex(projections[7]));
                            int simId = numberToSimIDMap.get(accountAddress) == null ? 1 : (Integer) numberToSimIDMap.get(accountAddress);
                            Intrinsics.checkNotNullExpressionValue(simId, "if (numberToSimIDMap[acc\u2026imIDMap[accountAddress]!!");

                            ArrayList callTypes = new ArrayList();
                            callTypes.add(type);
                            // A model is built for every row but is added only when the row is not
                            // merged into the previous one.
                            RecentCallModel call = new RecentCallModel(number, name, photo, date, type, callTypes);

                            StringBuilder sb = new StringBuilder();
                            sb.append(number).append(name);
                            String key = sb.toString();

                            // Consecutive calls with the same number and name are merged into the previous entry
                            if(Intrinsics.areEqual(key, previousKey)) {
                                // The JSON text is only tested for emptiness, and a serialized
                                // list is never empty, so the entry updated is the last one in
                                // calls. For example, three calls in a row from one number give one
                                // entry holding three types.
                                String json = JsonHelper.gson.toJson(calls);

                                Intrinsics.checkNotNullExpressionValue(json, "GSON.toJson(`object`)");
                                RecentCallModel lastCall = !TextUtils.isEmpty(json) ? (RecentCallModel) calls.get(calls.size() - 1) : null;
                                Intrinsics.checkNotNull(lastCall);

                                // The merged entry keeps the date, name and photo of its first
                                // row, which is the newest one. Only the type list grows.
                                lastCall.callTypes.add(type);
                            } else {
                                calls.add(call);
                            }

                            // previousKey is updated on every row, merged or not. A run of any
                            // length therefore collapses into one entry.
                            sb = new StringBuilder();
                            sb.append(number).append(name);
                            previousKey = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(previousKey, "stringBuilder.toString()");
                        }
                    }
                    // Merging happens within one page only. A run split across a 100-row boundary
                    // gives one entry in each page. Because the type filter is applied in the
                    // query, calls of other types between two matching calls do not break a run.
                    loadedCalls.addAll(calls);
                } catch (Exception e) {
                    // An empty list is delivered if loading fails
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // Delivers the merged page, or an empty list after a failure.
                observer.onNext(loadedCalls);
            }
        }
    }
}
