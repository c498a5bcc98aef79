/*
 * Lists contacts to pick from. onCreate wires the views, builds ContactsPhoneAdapter over
 * displayedContacts with ContactActionHandler kind 1 for taps, and adds letter headers, the
 * scroller thumb and the search watcher. It then starts CallLogLoader kind 1 on the io scheduler,
 * and ContactListObserver kind 1 receives the result on the main thread. showContacts points the
 * fast scroller at a given list.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.ArrayList;

import app.calls.handlers.ButtonClickListener;
import app.calls.handlers.CallLogLoader;
import app.calls.handlers.ContactActionHandler;
import app.calls.handlers.ContactInitialMapper;
import app.calls.handlers.ContactListObserver;
import app.calls.handlers.SearchTextWatcher;
import app.callscreen.adapters.ContactsPhoneAdapter;
import app.common.DialerPage;
import app.common.SectionHeaderDecoration;
import app.databinding.ContactsListBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Picks a contact for speed dial, the call blocker or favourites, or calls it: the page type (the
 * "SELECT_CONTACT_TYPE" extra) decides, in ContactActionHandler kind 1. All contacts are listed
 * under letter headers, with a fast scroller and a search.
 */
public class SelectContactsActivity extends androidx.appcompat.app.AppCompatActivity {
    public final String logTag = SelectContactsActivity.class.getSimpleName();
    public ContactsListBinding binding;
    public ContactsPhoneAdapter adapter;
    /** Every contact loaded; the search looks through these. */
    public ArrayList<ContactModel> allContacts = new ArrayList<>();
    /** The contacts shown, in the order of the list's rows. */
    public ArrayList<ContactModel> displayedContacts = new ArrayList<>();
    public boolean shouldReset;
    public DialerPage pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        // The binding's field names do not match these views. Below, actionView is the list,
        // titleView the scroller thumb, divider the fast scroller and rootView the search field,
        // which is why each is cast.
        binding = new ContactsListBinding((LinearLayout) findViewById(R.id.loutSelectContacts), findViewById(R.id.imgClearSearch),
                findViewById(R.id.edtSearchContact), findViewById(R.id.imgSearch), findViewById(R.id.fastScroller),
                findViewById(R.id.fastScrollerThumb), findViewById(R.id.progressBar), findViewById(R.id.rvContacts),
                findViewById(R.id.txtNoContacts), findViewById(R.id.viewSearchDivider));
        // Null when the caller sends no "SELECT_CONTACT_TYPE" extra.
        pageType = (DialerPage) getIntent().getSerializableExtra("SELECT_CONTACT_TYPE");

        MyRecyclerView list = (MyRecyclerView) binding.actionView;
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on displayedContacts, while allContacts stays the full set.
        adapter = new ContactsPhoneAdapter(this, displayedContacts, new ContactActionHandler(1, this), 0);
        list.setAdapter(adapter);
        // The header height comes from list_header_height; ContactListObserver kind 0 serves the
        // decoration here, while kind 1 of the same class receives the loaded contacts.
        list.addItemDecoration(new SectionHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.list_header_height), new ContactListObserver(0, this)));
        ((FastScrollerThumbView) binding.titleView).setupWithFastScroller((FastScrollerView) binding.divider);
        ((AppCompatEditText) binding.rootView).addTextChangedListener(new SearchTextWatcher(0, this));
        binding.backButton.setOnClickListener(new ButtonClickListener(this, 3));

        // Loading runs off the main thread; observeOn brings the result back to the main thread,
        // where the observer may touch views.
        new CallLogLoader(1, this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactListObserver(1, this));
    }

    /** Points the fast scroller at the letters of the contacts now shown. */
    public void showContacts(ArrayList<ContactModel> contacts) {
        ((FastScrollerView) binding.divider).setupWithRecyclerView((MyRecyclerView) binding.actionView, new ContactInitialMapper(contacts, 0));
    }

    public void callNumber(String number) {
        AppUtils.makeCall(this, number);
    }
}
