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
import app.databinding.FragmentFavoritesBinding;
import app.databinding.FragmentRecentsBinding;
import app.databinding.FragmentContactsBinding;
import io.reactivex.rxjava3.core.Observer;
import app.state.ContactsFragment;
import app.state.DialerKeypadFragment;
import app.state.FavoritesState;
import app.state.RecentsFragment;
import io.reactivex.rxjava3.disposables.Disposable;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;
import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Receives batches of contacts or calls and applies them to the screen selected by mode. Mode
 * picks the host type: 0 ContactDetailsActivity, 1 SelectContactsActivity, 2 ContactsFragment, 3
 * FavoritesState, 4 DialerKeypadFragment, any other value RecentsFragment. A host of the wrong
 * type fails with ClassCastException on first use.
 */
public final class ContactListObserver implements Observer, SectionCallback {

    public final int mode;
    public final Object host;

    /**
     * Host is stored untyped and cast at each call, so the pairing with mode is checked only when
     * a callback runs.
     */
    public ContactListObserver(int i, Object obj) {
        this.mode = i;
        this.host = obj;
    }

    /**
     * Every mode only null-checks the handle. It is not kept, so this observer cannot cancel its
     * own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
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

    /**
     * All modes forward to showContacts. A payload that is not an ArrayList throws
     * ClassCastException, and null fails the parameter check there.
     */
    @Override
    public void onNext(Object o) {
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

    /**
     * Modes 1, 2 and the recents default also hide their progress bar so the spinner does not stay
     * after a failure. Modes 0, 3 and 4 only log.
     */
    @Override
    public void onError(Throwable e) {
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
                FragmentContactsBinding itemRowBinding = contactsFragment.binding;
                if (itemRowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) itemRowBinding.progressBar).setVisibility(View.GONE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(e, "e");
                // This mode logs under a fixed tag instead of a host field.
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
                FragmentRecentsBinding fragmentRecentsBinding = recentsFragment.binding;
                if (fragmentRecentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentRecentsBinding.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Nothing to do here, since showContacts already hides progress and sets the empty state for
     * each batch.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Applies one emitted batch. Modes 1, 2, 3 and the default append to lists the host already
     * holds. Mode 4 replaces its lists, and mode 0 builds a fresh adapter each time. A binding
     * that is not initialized throws UninitializedPropertyAccessException. It is re-read before
     * every use rather than cached.
     */
    public void showContacts(ArrayList arrayList) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(arrayList, "recentCall");
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) host;
                ContactDetailsBinding binding = contactDetailsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Vertical, not reversed.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contactDetailsActivity, 1, false);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
                PhoneNumbersAdapter phoneNumbersAdapter = new PhoneNumbersAdapter(contactDetailsActivity, arrayList);
                ContactDetailsBinding binding2 = contactDetailsActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.recyclerView.setAdapter(phoneNumbersAdapter);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(arrayList, "contacts");
                SelectContactsActivity selectContactsActivity = (SelectContactsActivity) host;
                // shouldReset works once. The first batch after it is set replaces the list, and
                // later batches append to it.
                if (selectContactsActivity.shouldReset) {
                    selectContactsActivity.displayedContacts.clear();
                    selectContactsActivity.shouldReset = false;
                }
                selectContactsActivity.displayedContacts.addAll(arrayList);
                // allContacts is never cleared here, so across resets it keeps every batch
                // received.
                selectContactsActivity.allContacts.addAll(arrayList);
                ContactsPhoneAdapter contactsPhoneAdapter = selectContactsActivity.adapter;
                if (contactsPhoneAdapter != null) {
                    // The adapter is refreshed before it is attached. A null adapter is passed to
                    // setAdapter as it is.
                    contactsPhoneAdapter.updateList(selectContactsActivity.displayedContacts);
                }
                ContactsListBinding contactsListBinding = selectContactsActivity.binding;
                if (contactsListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MyRecyclerView) contactsListBinding.actionView).setAdapter(selectContactsActivity.adapter);
                selectContactsActivity.showContacts(selectContactsActivity.displayedContacts);
                ContactsListBinding contactsListBinding2 = selectContactsActivity.binding;
                if (contactsListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) contactsListBinding2.subtitleView).setVisibility(View.GONE);
                AppUtils.getPreferences();
                AppUtils.editPreferences();
                AppUtils.getPreferences();
                // Only this batch is serialized, not the accumulated contactList. With batches of
                // 30 and 20 contacts, the second call stores 20 entries.
                String jsonString = JsonHelper.gson.toJson(arrayList);
                Intrinsics.checkNotNullExpressionValue(jsonString, "GSON.toJson(`object`)");
                AppUtils.putPreference("all_contact", jsonString);
                // The empty text appears only when the accumulated list is empty, not when this
                // batch is. INVISIBLE keeps the list's layout space, unlike GONE.
                if (selectContactsActivity.displayedContacts.size() == 0) {
                    ContactsListBinding contactsListBinding3 = selectContactsActivity.binding;
                    if (contactsListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) contactsListBinding3.panelLayout).setVisibility(View.VISIBLE);
                    ContactsListBinding contactsListBinding4 = selectContactsActivity.binding;
                    if (contactsListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) contactsListBinding4.actionView).setVisibility(View.INVISIBLE);
                } else {
                    ContactsListBinding contactsListBinding5 = selectContactsActivity.binding;
                    if (contactsListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) contactsListBinding5.panelLayout).setVisibility(View.GONE);
                    ContactsListBinding contactsListBinding6 = selectContactsActivity.binding;
                    if (contactsListBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) contactsListBinding6.actionView).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(arrayList, "contacts");
                ContactsFragment contactsFragment = (ContactsFragment) host;
                // Same one-shot reset as mode 1: the next batch replaces contacts, then batches
                // append.
                if (contactsFragment.shouldReset) {
                    contactsFragment.contacts.clear();
                    contactsFragment.shouldReset = false;
                }
                contactsFragment.contacts.addAll(arrayList);
                // searchableContacts is not cleared by the reset, so it keeps growing.
                contactsFragment.allContacts.addAll(arrayList);
                ContactsPhoneAdapter contactsPhoneAdapter2 = contactsFragment.adapter;
                if (contactsPhoneAdapter2 != null) {
                    contactsPhoneAdapter2.updateList(contactsFragment.contacts);
                }
                FragmentContactsBinding itemRowBinding2 = contactsFragment.binding;
                if (itemRowBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MyRecyclerView) itemRowBinding2.rvContacts).setAdapter(contactsFragment.adapter);
                contactsFragment.showSections(contactsFragment.contacts);
                FragmentContactsBinding itemRowBinding3 = contactsFragment.binding;
                if (itemRowBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) itemRowBinding3.progressBar).setVisibility(View.GONE);
                AppUtils.getPreferences();
                AppUtils.editPreferences();
                AppUtils.getPreferences();
                // Only this batch is serialized, not the accumulated contacts list.
                String jsonString2 = JsonHelper.gson.toJson(arrayList);
                Intrinsics.checkNotNullExpressionValue(jsonString2, "GSON.toJson(`object`)");
                AppUtils.putPreference("all_contact", jsonString2);
                if (contactsFragment.contacts.size() == 0) {
                    FragmentContactsBinding itemRowBinding4 = contactsFragment.binding;
                    if (itemRowBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) itemRowBinding4.txtNoData).setVisibility(View.VISIBLE);
                    FragmentContactsBinding itemRowBinding5 = contactsFragment.binding;
                    if (itemRowBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) itemRowBinding5.rvContacts).setVisibility(View.INVISIBLE);
                } else {
                    FragmentContactsBinding itemRowBinding6 = contactsFragment.binding;
                    if (itemRowBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) itemRowBinding6.txtNoData).setVisibility(View.GONE);
                    FragmentContactsBinding itemRowBinding7 = contactsFragment.binding;
                    if (itemRowBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MyRecyclerView) itemRowBinding7.rvContacts).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(arrayList, "contacts");
                // The flag is static and shared by every FavoritesState. It is read and cleared
                // before the host is even cast.
                if (FavoritesState.favoritesChanged) {
                    FavoritesState.favoritesChanged = false;
                    ((FavoritesState) host).favorites.clear();
                }

                FavoritesState favoritesState = (FavoritesState) host;

                // favorites accumulates across batches, and the adapter below shows all of it.
                favoritesState.favorites.addAll(arrayList);
                FavoritesAdapter adapter = favoritesState.adapter;
                if (adapter != null) {
                    adapter.favoriteList = favoritesState.favorites;
                    adapter.notifyDataSetChanged();
                }
                // Visibility follows the accumulated favorites, so an empty batch after earlier
                // ones keeps the list shown.
                if (favoritesState.favorites.size() == 0) {
                    FragmentFavoritesBinding binding3 = favoritesState.binding;

                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.txtNoData.setVisibility(View.VISIBLE);
                    FragmentFavoritesBinding listBinding = favoritesState.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listBinding.rvFavoritesList.setVisibility(View.INVISIBLE);
                    FragmentFavoritesBinding binding4 = favoritesState.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.txtActionEdit.setVisibility(View.INVISIBLE);
                } else {
                    FragmentFavoritesBinding binding5 = favoritesState.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.txtNoData.setVisibility(View.GONE);
                    FragmentFavoritesBinding binding6 = favoritesState.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.rvFavoritesList.setVisibility(View.VISIBLE);
                    FragmentFavoritesBinding binding7 = favoritesState.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.txtActionEdit.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(arrayList, "contacts");
                DialerKeypadFragment dialerKeypadFragment = (DialerKeypadFragment) host;
                // Both lists are cleared and refilled on every emission, so each batch replaces
                // the previous data rather than appending to it.
                dialerKeypadFragment.contacts.clear();
                ArrayList arrayList2 = dialerKeypadFragment.searchableContacts;
                arrayList2.clear();
                dialerKeypadFragment.contacts.addAll(arrayList);
                arrayList2.addAll(arrayList);
                AppUtils.getPreferences();
                AppUtils.editPreferences();
                AppUtils.getPreferences();
                String jsonString3 = JsonHelper.gson.toJson(arrayList);
                Intrinsics.checkNotNullExpressionValue(jsonString3, "GSON.toJson(`object`)");
                AppUtils.putPreference("all_contact", jsonString3);
                break;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "recentCall");
                RecentsFragment recentsFragment = (RecentsFragment) host;
                // Drops the last row only while isLoading is set and the list is non-empty.
                // After removal the size equals the removed row's index: 5 rows means index 4 is
                // removed and notifyItemRemoved(4) is sent.
                if (recentsFragment.isLoading && recentsFragment.recentCalls.size() != 0) {
                    ArrayList arrayList3 = recentsFragment.recentCalls;
                    arrayList3.remove(arrayList3.size() - 1);
                    RecentCallsAdapter callsAdapter = recentsFragment.adapter;
                    if (callsAdapter != null) {
                        callsAdapter.notifyItemRemoved(recentsFragment.recentCalls.size());
                    }
                }
                // isLoading becomes true only when this batch is empty, so the next batch
                // drops the current last row before appending.
                recentsFragment.isLoading = arrayList.size() == 0;
                // shouldReset is a one-shot reset. The trailing-row removal above runs first, then
                // the whole list is cleared.
                if (recentsFragment.shouldReset) {
                    recentsFragment.recentCalls.clear();
                    recentsFragment.shouldReset = false;
                }
                recentsFragment.recentCalls.addAll(arrayList);
                // displayedCalls is appended to but never cleared here.
                recentsFragment.displayedCalls.addAll(arrayList);
                RecentCallsAdapter recentCallsAdapter = recentsFragment.adapter;
                if (recentCallsAdapter != null) {
                    ArrayList arrayList4 = recentsFragment.recentCalls;
                    Intrinsics.checkNotNullParameter(arrayList4, "mArrRecentCallList");
                    // The adapter is given the fragment's own list, so later changes to
                    // recentCalls show on the next notify.
                    recentCallsAdapter.recentCalls = arrayList4;
                    recentCallsAdapter.notifyDataSetChanged();
                }
                RecentCallsAdapter callsAdapter2 = recentsFragment.adapter;
                if (callsAdapter2 != null) {
                    callsAdapter2.notifyDataSetChanged();
                }
                FragmentRecentsBinding fragmentRecentsBinding3 = recentsFragment.binding;
                if (fragmentRecentsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress is hidden whether or not the batch was empty.
                fragmentRecentsBinding3.progressBar.setVisibility(View.GONE);
                // INVISIBLE keeps the list's layout space while the empty view is shown.
                if (recentsFragment.recentCalls.size() == 0) {
                    FragmentRecentsBinding fragmentRecentsBinding4 = recentsFragment.binding;
                    if (fragmentRecentsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentRecentsBinding4.txtNoData.setVisibility(View.VISIBLE);
                    FragmentRecentsBinding fragmentRecentsBinding5 = recentsFragment.binding;
                    if (fragmentRecentsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentRecentsBinding5.recyclerviewCallLog.setVisibility(View.INVISIBLE);
                } else {
                    FragmentRecentsBinding fragmentRecentsBinding6 = recentsFragment.binding;
                    if (fragmentRecentsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentRecentsBinding6.txtNoData.setVisibility(View.GONE);
                    FragmentRecentsBinding fragmentRecentsBinding7 = recentsFragment.binding;
                    if (fragmentRecentsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentRecentsBinding7.recyclerviewCallLog.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Position 0 always starts a section. Any other position starts one when its first upper-cased
     * letter differs from the previous row's. For example, "bob" after "Adam" gives "B" against
     * "A", so it returns true, and "alice" after "Adam" returns false. Mode 0 reads
     * SelectContactsActivity.contactList, and every other mode reads ContactsFragment.contacts.
     * Positions must be valid indexes into that list.
     */
    public boolean isFirstOfSection(int position) {
        int i = mode;
        Object obj = host;
        switch (i) {
            case 0:
                if (position == 0) {
                    return true;
                }
                SelectContactsActivity context = (SelectContactsActivity) obj;
                String name = ((ContactModel) context.displayedContacts.get(position)).name;
                // A null name throws here, and an empty name makes substring(0, 1) throw
                // StringIndexOutOfBoundsException.
                Intrinsics.checkNotNull(name);
                // Upper-casing uses the default locale, so results depend on it. Under a Turkish
                // locale "ivan" becomes "İ" and falls into a different section from "Ivan".
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperName = name.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(locale)");
                String substring = upperName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                String name2 = ((ContactModel) context.displayedContacts.get(position - 1)).name;
                Intrinsics.checkNotNull(name2);
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String upperName2 = name2.toUpperCase(locale2);
                Intrinsics.checkNotNullExpressionValue(upperName2, "this as java.lang.String).toUpperCase(locale)");
                String substring2 = upperName2.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                return !Intrinsics.areEqual(substring, substring2);
            default:
                if (position == 0) {
                    return true;
                }
                ContactsFragment context2 = (ContactsFragment) obj;
                String name3 = ((ContactModel) context2.contacts.get(position)).name;
                // Same rules as above: the name must be non-null and non-empty, and the comparison
                // depends on the default locale.
                Intrinsics.checkNotNull(name3);
                Locale locale3 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                String upperName3 = name3.toUpperCase(locale3);
                Intrinsics.checkNotNullExpressionValue(upperName3, "this as java.lang.String).toUpperCase(locale)");
                String substring3 = upperName3.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                String name4 = ((ContactModel) context2.contacts.get(position - 1)).name;
                Intrinsics.checkNotNull(name4);
                Locale locale4 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale4, "getDefault()");
                String upperName4 = name4.toUpperCase(locale4);
                Intrinsics.checkNotNullExpressionValue(upperName4, "this as java.lang.String).toUpperCase(locale)");
                String substring4 = upperName4.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring4, "this as java.lang.String…ing(startIndex, endIndex)");
                return !Intrinsics.areEqual(substring3, substring4);
        }
    }
}
