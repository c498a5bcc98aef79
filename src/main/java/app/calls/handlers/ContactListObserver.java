/*
 * Feeds lists emitted by an RxJava stream into one of six screens, picked by the mode set at
 * construction, with host cast to that screen's type. Each emission goes from onNext into
 * showContacts. For four of the modes, showContacts merges the batch into the host's lists and
 * refreshes its adapter. Where the host has them, it also hides the progress bar and switches
 * between an empty-data message and the list. Several hosts keep a shouldReset flag that the next
 * batch uses up to clear old rows, and FavoritesState uses a static flag for the same purpose.
 * isFirstOfSection supports sectioned contact lists by comparing the initials of neighbouring
 * rows.
 */
package app.calls.handlers;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callscreen.adapters.ContactsPhoneAdapter;
import app.callscreen.adapters.FavoritesAdapter;
import app.callscreen.adapters.PhoneNumbersAdapter;
import app.callscreen.adapters.RecentCallsAdapter;
import app.common.JsonHelper;
import app.common.SectionCallback;
import app.databinding.ContactDetailsBinding;
import app.databinding.ContactsListBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.FragmentRecentsBinding;
import app.databinding.ItemRowBinding;
import io.reactivex.rxjava3.core.Observer;
import app.state.ContactsFragment;
import app.state.DialerKeypadFragment;
import app.state.FavoritesState;
import app.state.RecentsFragment;
import io.reactivex.rxjava3.disposables.Disposable;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;
import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * One instance serves exactly one host; a single class covers all the screens only because every
 * callback switches on mode.
 */
public final class ContactListObserver implements Observer, SectionCallback {

    /**
     * Selects the host type in every callback switch: 0 ContactDetailsActivity, 1
     * SelectContactsActivity, 2 ContactsFragment, 3 FavoritesState, 4 DialerKeypadFragment, and
     * any other value RecentsFragment. isFirstOfSection reads it differently: 0 means
     * SelectContactsActivity there and any other value ContactsFragment.
     */
    public final int mode;
    /**
     * Must be an instance of the type that mode selects. A mismatch shows up as a
     * ClassCastException at the first callback that casts it, not at construction.
     */
    public final Object host;

    public ContactListObserver(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Every branch only null-checks the disposable. It is not stored, so this observer holds
        // no handle to stop the stream itself.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(d, "d");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(d, "d");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(d, "d");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(d, "d");
                break;
            case 4:
                Intrinsics.checkNotNullParameter(d, "d");
                break;
            default:
                Intrinsics.checkNotNullParameter(d, "d");
                break;
        }
    }

    @Override
    public void onNext(Object o) {
        // Every mode passes the emission unchanged to showContacts. Because of the cast, each
        // emitted item must be an ArrayList or a ClassCastException is thrown.
        switch (mode) {
            case 0:
                showContacts((ArrayList) o);
                break;
            case 1:
                showContacts((ArrayList) o);
                break;
            case 2:
                showContacts((ArrayList) o);
                break;
            case 3:
                showContacts((ArrayList) o);
                break;
            case 4:
                showContacts((ArrayList) o);
                break;
            default:
                showContacts((ArrayList) o);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Logs the error under the host's log tag, except mode 3, which uses a fixed tag. Modes 1,
        // 2 and the default also hide the host's progress bar, so the loading spinner does not
        // stay up after a failed load. Modes 0, 3 and 4 leave their views as they are.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e(((ContactDetailsActivity) host).logTag, "ON_ERROR >>> " + e.getLocalizedMessage());
                break;

            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                SelectContactsActivity selectContactsActivity = (SelectContactsActivity) host;
                Log.e(selectContactsActivity.logTag, "ON_ERROR >>> " + e.getLocalizedMessage());
                ContactsListBinding contactsListBinding = selectContactsActivity.binding;
                // Kotlin lateinit check: if the host's binding has not been assigned yet, this
                // throws UninitializedPropertyAccessException and the throw null after it is never
                // reached. The same pattern guards every binding read below, so callbacks must
                // arrive only after the host has set up its binding.
                if (contactsListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) contactsListBinding.subtitleView).setVisibility(View.GONE);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(e, "e");
                ContactsFragment contactsFragment = (ContactsFragment) host;
                Log.e(contactsFragment.logTag, "ON_ERROR >>> " + e.getLocalizedMessage());
                ItemRowBinding contactsBinding = contactsFragment.binding;
                if (contactsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) contactsBinding.progressBar).setVisibility(View.GONE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("e---->", "onError: " + e.getLocalizedMessage());
                break;

            case 4:
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e(((DialerKeypadFragment) host).logTag, "ON_ERROR >>> " + e.getLocalizedMessage());
                break;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                RecentsFragment recentsFragment = (RecentsFragment) host;
                Log.e(recentsFragment.logTag, "ON_ERROR >>> " + e.getLocalizedMessage());
                FragmentRecentsBinding recentsBinding = recentsFragment.binding;
                if (recentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                recentsBinding.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Completion changes nothing; each screen keeps whatever the last onNext left on display.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Dispatches one emitted batch to the host chosen by mode. The parameter names given to the
     * null checks differ per branch, but every branch throws on a null batch before it touches the
     * host.
     */
    public void showContacts(ArrayList batch) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(batch, "recentCall");
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) host;
                ContactDetailsBinding binding = contactDetailsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mode 0 builds a new layout manager and a new PhoneNumbersAdapter for each batch.
                // Every emission therefore replaces the rows shown instead of appending to them.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(contactDetailsActivity, LinearLayoutManager.VERTICAL, false));
                PhoneNumbersAdapter phoneNumbersAdapter = new PhoneNumbersAdapter(contactDetailsActivity, batch);
                binding = contactDetailsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recyclerView.setAdapter(phoneNumbersAdapter);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(batch, "contacts");
                SelectContactsActivity selectContactsActivity = (SelectContactsActivity) host;
                // shouldReset is used up by the first batch after it is set: that batch clears
                // displayedContacts, and later batches append. For example, with a reset pending
                // and batches of 3 and then 2 contacts, displayedContacts ends with 5 rows and
                // none from before.
                if (selectContactsActivity.shouldReset) {
                    selectContactsActivity.displayedContacts.clear();
                    selectContactsActivity.shouldReset = false;
                }
                selectContactsActivity.displayedContacts.addAll(batch);
                // allContacts is appended to without the reset check, so it also keeps rows from
                // before any reset.
                selectContactsActivity.allContacts.addAll(batch);
                ContactsPhoneAdapter contactsPhoneAdapter = selectContactsActivity.adapter;
                // With no adapter yet, the list update is skipped, but setAdapter below still runs
                // with that null adapter.
                if (contactsPhoneAdapter != null) {
                    contactsPhoneAdapter.updateList(selectContactsActivity.displayedContacts);
                }
                ContactsListBinding contactsListBinding = selectContactsActivity.binding;
                if (contactsListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MyRecyclerView) contactsListBinding.actionView).setAdapter(selectContactsActivity.adapter);
                // Passes the accumulated displayedContacts to the activity's own showContacts
                // after the adapter has been attached.
                selectContactsActivity.showContacts(selectContactsActivity.displayedContacts);
                contactsListBinding = selectContactsActivity.binding;
                if (contactsListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) contactsListBinding.subtitleView).setVisibility(View.GONE);
                // Preference calls made before the write; only putPreference below is given a
                // value.
                AppUtils.getPreferences();
                AppUtils.editPreferences();
                AppUtils.getPreferences();
                // Serializes only the current batch, not the accumulated list, with the shared
                // Gson instance and passes it to putPreference under the all_contact key.
                String jsonString = JsonHelper.gson.toJson(batch);
                Intrinsics.checkNotNullExpressionValue(jsonString, "GSON.toJson(`object`)");
                AppUtils.putPreference("all_contact", jsonString);
                // The empty check uses the accumulated list, so an empty batch after earlier
                // non-empty ones still shows the list. When the list is empty, the message becomes
                // VISIBLE and the list INVISIBLE, which keeps its layout space; otherwise the
                // message is GONE and the list VISIBLE.
                if (selectContactsActivity.displayedContacts.size() == 0) {
                    contactsListBinding = selectContactsActivity.binding;
                    if (contactsListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) contactsListBinding.panelLayout).setVisibility(View.VISIBLE);
                    contactsListBinding = selectContactsActivity.binding;
                    if (contactsListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) contactsListBinding.actionView).setVisibility(View.INVISIBLE);
                } else {
                    contactsListBinding = selectContactsActivity.binding;
                    if (contactsListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) contactsListBinding.panelLayout).setVisibility(View.GONE);
                    contactsListBinding = selectContactsActivity.binding;
                    if (contactsListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) contactsListBinding.actionView).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(batch, "contacts");
                ContactsFragment contactsFragment = (ContactsFragment) host;
                // Same one-shot reset as mode 1, applied to the fragment's contacts list.
                if (contactsFragment.shouldReset) {
                    contactsFragment.contacts.clear();
                    contactsFragment.shouldReset = false;
                }
                contactsFragment.contacts.addAll(batch);
                // allContacts is not cleared by the reset, so it keeps growing.
                contactsFragment.allContacts.addAll(batch);
                ContactsPhoneAdapter contactsAdapter = contactsFragment.adapter;
                if (contactsAdapter != null) {
                    contactsAdapter.updateList(contactsFragment.contacts);
                }
                ItemRowBinding contactsBinding = contactsFragment.binding;
                if (contactsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MyRecyclerView) contactsBinding.rvContacts).setAdapter(contactsFragment.adapter);
                // Passes the accumulated contacts to the fragment's showSections once the adapter
                // holds them.
                contactsFragment.showSections(contactsFragment.contacts);
                contactsBinding = contactsFragment.binding;
                if (contactsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) contactsBinding.progressBar).setVisibility(View.GONE);
                AppUtils.getPreferences();
                AppUtils.editPreferences();
                AppUtils.getPreferences();
                // Same serialization as mode 1: only this batch reaches the all_contact
                // preference.
                jsonString = JsonHelper.gson.toJson(batch);
                Intrinsics.checkNotNullExpressionValue(jsonString, "GSON.toJson(`object`)");
                AppUtils.putPreference("all_contact", jsonString);
                // The empty state switches txtNoData and rvContacts the same way mode 1 switches
                // its views, based on the accumulated list.
                if (contactsFragment.contacts.size() == 0) {
                    contactsBinding = contactsFragment.binding;
                    if (contactsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) contactsBinding.txtNoData).setVisibility(View.VISIBLE);
                    contactsBinding = contactsFragment.binding;
                    if (contactsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) contactsBinding.rvContacts).setVisibility(View.INVISIBLE);
                } else {
                    contactsBinding = contactsFragment.binding;
                    if (contactsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) contactsBinding.txtNoData).setVisibility(View.GONE);
                    contactsBinding = contactsFragment.binding;
                    if (contactsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) contactsBinding.rvContacts).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(batch, "contacts");
                // favoritesChanged is static, so every FavoritesState shares it, and whichever
                // mode-3 observer gets the next batch clears it. That batch empties the favorites
                // before appending.
                if (FavoritesState.favoritesChanged) {
                    FavoritesState.favoritesChanged = false;
                    ((FavoritesState) host).favorites.clear();
                }

                FavoritesState favoritesState = (FavoritesState) host;

                // favorites accumulates across batches, and the adapter below shows all of it.
                favoritesState.favorites.addAll(batch);
                FavoritesAdapter adapter = favoritesState.adapter;
                if (adapter != null) {
                    // The adapter is given the host's own list, not a copy, so it sees every later
                    // addAll once notified; notifyDataSetChanged redraws all rows.
                    adapter.favoriteList = favoritesState.favorites;
                    adapter.notifyDataSetChanged();
                }
                // With zero favorites, the list and the edit action become INVISIBLE and the
                // message VISIBLE. Otherwise the message is GONE and both the list and the edit
                // action are VISIBLE.
                if (favoritesState.favorites.size() == 0) {
                    SectionHeaderBinding favoritesBinding = favoritesState.binding;

                    if (favoritesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoritesBinding.txtNoData.setVisibility(View.VISIBLE);
                    favoritesBinding = favoritesState.binding;
                    if (favoritesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoritesBinding.rvFavoritesList.setVisibility(View.INVISIBLE);
                    favoritesBinding = favoritesState.binding;
                    if (favoritesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoritesBinding.txtActionEdit.setVisibility(View.INVISIBLE);
                } else {
                    SectionHeaderBinding favoritesBinding = favoritesState.binding;
                    if (favoritesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoritesBinding.txtNoData.setVisibility(View.GONE);
                    favoritesBinding = favoritesState.binding;
                    if (favoritesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoritesBinding.rvFavoritesList.setVisibility(View.VISIBLE);
                    favoritesBinding = favoritesState.binding;
                    if (favoritesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoritesBinding.txtActionEdit.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(batch, "contacts");
                // Mode 4 replaces instead of accumulating: both lists are cleared and refilled
                // with the same batch, so after batches of 3 and then 2 contacts each holds 2. No
                // view is touched in this branch.
                DialerKeypadFragment dialerKeypadFragment = (DialerKeypadFragment) host;
                dialerKeypadFragment.contacts.clear();
                dialerKeypadFragment.searchableContacts.clear();
                dialerKeypadFragment.contacts.addAll(batch);
                dialerKeypadFragment.searchableContacts.addAll(batch);
                AppUtils.getPreferences();
                AppUtils.editPreferences();
                AppUtils.getPreferences();
                // The batch is also written to all_contact, as in modes 1 and 2.
                jsonString = JsonHelper.gson.toJson(batch);
                Intrinsics.checkNotNullExpressionValue(jsonString, "GSON.toJson(`object`)");
                AppUtils.putPreference("all_contact", jsonString);
                break;
            default:
                Intrinsics.checkNotNullParameter(batch, "recentCall");
                // The default mode pages the recent-calls list. The steps run in this order:
                // remove the trailing row, update the loading flag, apply the reset, append,
                // refresh the adapter, then switch the views.
                RecentsFragment recentsFragment = (RecentsFragment) host;
                // Drops the last row only while isLoading is set and the list is non-empty.
                // After removal the size equals the removed row's index: 5 rows means index 4 is
                // removed and notifyItemRemoved(4) is sent.
                if (recentsFragment.isLoading && recentsFragment.recentCalls.size() != 0) {
                    recentsFragment.recentCalls.remove(recentsFragment.recentCalls.size() - 1);
                    RecentCallsAdapter callsAdapter = recentsFragment.adapter;
                    if (callsAdapter != null) {
                        callsAdapter.notifyItemRemoved(recentsFragment.recentCalls.size());
                    }
                }
                // isLoading becomes true only when this batch is empty, so the next batch
                // drops the current last row before appending.
                recentsFragment.isLoading = batch.size() == 0;
                // shouldReset is a one-shot reset. The trailing-row removal above runs first, then
                // the whole list is cleared.
                if (recentsFragment.shouldReset) {
                    recentsFragment.recentCalls.clear();
                    recentsFragment.shouldReset = false;
                }
                // recentCalls drives the adapter. displayedCalls gets the same batch appended and
                // is not cleared by the reset above.
                recentsFragment.recentCalls.addAll(batch);
                recentsFragment.displayedCalls.addAll(batch);
                RecentCallsAdapter recentCallsAdapter = recentsFragment.adapter;
                if (recentCallsAdapter != null) {
                    // The adapter is pointed at recentCalls itself, so its rows follow later
                    // changes to that list.
                    Intrinsics.checkNotNullParameter(recentsFragment.recentCalls, "mArrRecentCallList");
                    recentCallsAdapter.recentCalls = recentsFragment.recentCalls;
                    recentCallsAdapter.notifyDataSetChanged();
                }
                recentCallsAdapter = recentsFragment.adapter;
                if (recentCallsAdapter != null) {
                    recentCallsAdapter.notifyDataSetChanged();
                }
                FragmentRecentsBinding recentsBinding = recentsFragment.binding;
                if (recentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar is hidden on every batch, including an empty one.
                recentsBinding.progressBar.setVisibility(View.GONE);
                // An empty final list shows txtNoData and makes the call log INVISIBLE. Otherwise
                // the call log is VISIBLE and the message GONE.
                if (recentsFragment.recentCalls.size() == 0) {
                    recentsBinding = recentsFragment.binding;
                    if (recentsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recentsBinding.txtNoData.setVisibility(View.VISIBLE);
                    recentsBinding = recentsFragment.binding;
                    if (recentsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recentsBinding.recyclerviewCallLog.setVisibility(View.INVISIBLE);
                } else {
                    recentsBinding = recentsFragment.binding;
                    if (recentsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recentsBinding.txtNoData.setVisibility(View.GONE);
                    recentsBinding = recentsFragment.binding;
                    if (recentsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recentsBinding.recyclerviewCallLog.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Position 0 always starts a section. Any other position starts one when its first upper-cased
     * letter differs from the previous row's. For example, "bob" after "Adam" gives "B" against
     * "A", so it returns true, and "alice" after "Adam" returns false. Mode 0 reads
     * SelectContactsActivity.displayedContacts, and every other mode reads ContactsFragment.contacts.
     * Positions must be valid indexes into that list.
     */
    public boolean isFirstOfSection(int position) {
        switch (mode) {
            case 0:
                if (position == 0) {
                    return true;
                }
                SelectContactsActivity activity = (SelectContactsActivity) host;
                String name = activity.displayedContacts.get(position).name;
                // A null name makes checkNotNull throw a NullPointerException. An empty name makes
                // substring(0, 1) throw StringIndexOutOfBoundsException.
                Intrinsics.checkNotNull(name);
                // Upper-casing uses the device's default locale, so the initial depends on it: in
                // a Turkish locale "ilker" becomes "İLKER", whose initial is not "I".
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperName = name.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(locale)");
                String initial = upperName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(initial, "this as java.lang.String…ing(startIndex, endIndex)");
                // position - 1 is at least 0 here, because position 0 has already returned.
                String previousName = activity.displayedContacts.get(position - 1).name;
                Intrinsics.checkNotNull(previousName);
                Locale previousLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(previousLocale, "getDefault()");
                String previousUpperName = previousName.toUpperCase(previousLocale);
                Intrinsics.checkNotNullExpressionValue(previousUpperName, "this as java.lang.String).toUpperCase(locale)");
                String previousInitial = previousUpperName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(previousInitial, "this as java.lang.String…ing(startIndex, endIndex)");
                // areEqual compares the two one-character strings by content, not by reference.
                return !Intrinsics.areEqual(initial, previousInitial);
            default:
                if (position == 0) {
                    return true;
                }
                ContactsFragment fragment = (ContactsFragment) host;
                // Same comparison as mode 0, but against the fragment's contacts list.
                name = fragment.contacts.get(position).name;
                Intrinsics.checkNotNull(name);
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                upperName = name.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(locale)");
                initial = upperName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(initial, "this as java.lang.String…ing(startIndex, endIndex)");
                previousName = fragment.contacts.get(position - 1).name;
                Intrinsics.checkNotNull(previousName);
                previousLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(previousLocale, "getDefault()");
                previousUpperName = previousName.toUpperCase(previousLocale);
                Intrinsics.checkNotNullExpressionValue(previousUpperName, "this as java.lang.String).toUpperCase(locale)");
                previousInitial = previousUpperName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(previousInitial, "this as java.lang.String…ing(startIndex, endIndex)");
                return !Intrinsics.areEqual(initial, previousInitial);
        }
    }
}
