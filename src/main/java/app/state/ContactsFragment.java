package app.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import app.calls.handlers.CallLogLoader;
import app.calls.handlers.ContactActionHandler;
import app.calls.handlers.ContactInitialMapper;
import app.calls.handlers.ContactListObserver;
import app.calls.handlers.SearchTextWatcher;
import app.callscreen.adapters.ContactsPhoneAdapter;
import app.common.DialerState;
import app.common.SectionHeaderDecoration;
import app.databinding.ItemRowBinding;

import java.util.ArrayList;

/**
 * The contacts tab: every contact with a number, by name, under letter headers, with the letter
 * fast scroller and a search field. Tapping a contact opens its details.
 */
public class ContactsFragment extends Fragment {
    public final String logTag = ContactsFragment.class.getSimpleName();
    public ItemRowBinding binding;
    public ContactsPhoneAdapter adapter;
    /** The contacts the list shows: all of them, or the search results. */
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    /** Every loaded contact, which a search looks through. */
    public ArrayList<ContactModel> allContacts = new ArrayList<>();
    /** When set, the next loaded batch replaces contacts instead of being appended to it. */
    public boolean shouldReset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        binding = new ItemRowBinding((LinearLayout) view, view.findViewById(R.id.imgClearSearch), view.findViewById(R.id.progressBar),
                view.findViewById(R.id.txtNoData), view.findViewById(R.id.searchDivider), view.findViewById(R.id.fastScroller),
                view.findViewById(R.id.fastScrollerThumb), view.findViewById(R.id.txtContactsTitle), view.findViewById(R.id.rvContacts),
                view.findViewById(R.id.edtSearch), 0);
        MyRecyclerView list = (MyRecyclerView) binding.rvContacts;
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ContactsPhoneAdapter(requireActivity(), contacts, new ContactActionHandler(2, this), 0);
        list.setAdapter(adapter);
        list.addItemDecoration(new SectionHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.list_header_height), new ContactListObserver(2, this)));
        ((FastScrollerThumbView) binding.fastScrollerThumb).setupWithFastScroller((FastScrollerView) binding.fastScroller);
        EditText search = (EditText) binding.edtSearch;
        search.addTextChangedListener(new SearchTextWatcher(1, this));
        binding.imgClearSearch.setOnClickListener(v -> search.setText(""));
        loadContacts();
        return view;
    }

    /** Reloads the contacts after a contact was changed on its details screen. */
    @Override
    public void onResume() {
        super.onResume();
        if (DialerState.contactsChanged) {
            DialerState.contactsChanged = false;
            shouldReset = true;
            allContacts.clear();
            loadContacts();
        }
    }

    public void loadContacts() {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            new CallLogLoader(2, this)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ContactListObserver(2, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Binds the letter fast scroller to the list, its letters taken from the given contacts. */
    public void showSections(ArrayList list) {
        ((FastScrollerView) binding.fastScroller).setupWithRecyclerView((MyRecyclerView) binding.rvContacts, new ContactInitialMapper(list, 1));
    }
}
