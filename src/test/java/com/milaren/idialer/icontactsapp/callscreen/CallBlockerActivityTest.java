/*
 * Drives the block-list screen. Its rows come from the phone's block list; numbers are added by
 * hand through a dialog or from the contact picker, and removed with each row's unblock label.
 * setUp runs RxJava's io and main work on the calling thread, so loads and saves finish inside
 * performClick and the looper idle in rows. tearDown resets the schedulers for other test classes.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallBlockerActivityTest {
    @Before
    public void setUp() {
        // Trampoline runs each task at once on the calling thread; otherwise the list would load
        // after the assertions read it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The rows shown in a list, each the text of its view textId. */
    static List<String> rows(Activity activity, int listId, int textId) {
        // Idles first so that pending adapter updates are laid out. Only child views are read, so
        // rows are the ones laid out, not every adapter item.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Returns the newest dialog because a click may open another one, as "add manually" does
        // after the first menu dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listBlockByHandAndFromContactsUnblockBack() {
        PhoneProvider phone = PhoneProvider.install();
        ContentValues blocked = new ContentValues();
        // Inserted straight into the provider rather than through AppUtils, so the screen's first
        // load alone has to show it.
        blocked.put("original_number", "5550100");
        phone.getContext().getContentResolver().insert(BlockedNumbers.CONTENT_URI, blocked);
        phone.contact("Ann", false, "5550177");
        CallBlockerActivity activity = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        assertEquals(List.of("5550100"), rows(activity, R.id.rcvBlockedNumbers, R.id.txtNumber));

        activity.findViewById(R.id.txtAdd).performClick();
        Dialog dialog = click(ShadowDialog.getLatestDialog(), R.id.txtAddManually);
        TextView field = dialog.findViewById(R.id.edtMessage);
        field.setText("12345");
        click(dialog, R.id.txtAdd);
        // "12345" is refused with an error on the field, and the dialog stays open for another
        // try.
        assertEquals(activity.getString(R.string.msg_please_enter_valid_number), ((TextInputLayout) dialog.findViewById(R.id.textInputMessage)).getError());
        assertTrue(dialog.isShowing());
        field.setText("555012");
        click(dialog, R.id.txtAdd);
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.msg_number_blocked_successfully), ShadowToast.getTextOfLatestToast());
        // The accepted number is appended after the row that was already there.
        assertEquals(List.of("5550100", "555012"), rows(activity, R.id.rcvBlockedNumbers, R.id.txtNumber));

        activity.findViewById(R.id.txtAdd).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.txtImport);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's result comes back below with this request's intent and code.
        assertEquals(1004, pick.requestCode);
        SelectContactsActivity picker = Robolectric.buildActivity(SelectContactsActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) picker.findViewById(R.id.rvContacts)).getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The two activities are built separately, so the picker's result code and intent are
        // handed to the screen with receiveResult.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Ann's only number, 5550177, from the first picker row, is appended as the third row.
        assertEquals(List.of("5550100", "555012", "5550177"), rows(activity, R.id.rcvBlockedNumbers, R.id.txtNumber));

        ((RecyclerView) activity.findViewById(R.id.rcvBlockedNumbers)).getChildAt(0).findViewById(R.id.txtUnblock).performClick();
        // The first row's unblock removes 5550100 from both the list and the provider, which then
        // holds 2 numbers.
        assertEquals(List.of("555012", "5550177"), rows(activity, R.id.rcvBlockedNumbers, R.id.txtNumber));
        assertEquals(2, AppUtils.getBlockedNumbers(activity).size());

        activity.findViewById(R.id.txtBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unblockRefusedByThePhoneKeepsTheRow() {
        PhoneProvider phone = PhoneProvider.install();
        ContentValues blocked = new ContentValues();
        blocked.put("original_number", "5550100");
        phone.getContext().getContentResolver().insert(BlockedNumbers.CONTENT_URI, blocked);
        // Built before the throwing provider is registered, so the first load still reads the row
        // from the phone's provider.
        CallBlockerActivity activity = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        // The phone's block list takes changes only from the default dialer.
        ShadowContentResolver.registerProviderInternal(BlockedNumberContract.AUTHORITY, new PhoneProvider() {
            @Override
            public int delete(Uri uri, String selection, String[] args) {
                throw new SecurityException("Caller must be the default dialer");
            }
        });
        ((RecyclerView) activity.findViewById(R.id.rcvBlockedNumbers)).getChildAt(0).findViewById(R.id.txtUnblock).performClick();
        // After the refused delete the row stays, so the screen drops a row only when the
        // provider's delete succeeds.
        assertEquals(List.of("5550100"), rows(activity, R.id.rcvBlockedNumbers, R.id.txtNumber));
    }
}
