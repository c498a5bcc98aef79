/*
 * Shows the blocked numbers in a list and keeps that list in step with the stored ones. onCreate
 * fills blockedNumbers from AppUtils.getBlockedNumbers and builds the adapter on that same list.
 * onActivityResult blocks the picked number, refills the list in place and notifies the adapter.
 * Back and add go to BlockerAddClickListener kinds 0 and 1.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.model.BlockedNumberModel;

import java.util.ArrayList;

import app.calls.handlers.BlockerAddClickListener;
import app.calls.handlers.ContactActionHandler;
import app.callscreen.adapters.BlockedNumbersAdapter;

/**
 * The blocked numbers: list, add and unblock.
 */
public class CallBlockerActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Final and handed to the adapter, so it is cleared and refilled rather than replaced; a new
     * list object would not reach the adapter.
     */
    public final ArrayList<BlockedNumberModel> blockedNumbers = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_blocker);
        findViewById(R.id.txtBack).setOnClickListener(new BlockerAddClickListener(this, 0));
        findViewById(R.id.txtAdd).setOnClickListener(new BlockerAddClickListener(this, 1));
        blockedNumbers.addAll(AppUtils.getBlockedNumbers(this));
        // A row's unblock goes to ContactActionHandler kind 0.
        adapter = new BlockedNumbersAdapter(blockedNumbers, new ContactActionHandler(0, this));
        ((RecyclerView) findViewById(R.id.rcvBlockedNumbers)).setAdapter(adapter);
    }

    // 1004: the contact picked in SelectContactsActivity (see BlockTypeClickListener) is blocked.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004 && resultCode == RESULT_OK && data != null) {
            String number = data.getStringExtra("number");
            // A cancelled pick, a missing intent or an empty number leaves the store and the rows
            // untouched.
            if (!AppUtils.isEmpty(number)) {
                AppUtils.blockNumber(this, number);
                AppUtils.showToast(this, getString(R.string.msg_number_blocked_successfully));
                // Reloading from the store, rather than adding the number by hand, keeps the rows
                // equal to what getBlockedNumbers returns.
                blockedNumbers.clear();
                blockedNumbers.addAll(AppUtils.getBlockedNumbers(this));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
