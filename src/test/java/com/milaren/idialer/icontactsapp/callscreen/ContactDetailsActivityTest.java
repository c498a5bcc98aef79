/*
 * Opens ContactDetailsActivity the way a user reaches it: it builds MainActivity, moves its pager
 * to a page without animation, lays it out at 1080x1920 and taps a row. It then builds the details
 * screen from the intent main started. shown lists every visible text depth-first, and the tests
 * compare that against the full expected screen. Each action is then tapped and checked through
 * the activity it starts, the call TelecomManager records, a toast, or the provider rows it
 * changes. The first test follows a saved contact from page 2, the second the recent calls on page
 * 1.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.DialerState;
import app.state.FavoritesState;

import app.util.AppUtils;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/** The details screen as the contacts and recents pages of the main screen open it. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PhoneProvider phone;

    @Before
    public void setUp() throws Exception {
        phone = start(app);
    }

    /** Loads on the calling thread, grants the app's permissions and the dialer role; a fresh phone. */
    static PhoneProvider start(Application app) throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Every permission the manifest requests is granted, read back from the package info.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        return PhoneProvider.install();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    static void layout(View root, int mode) {
        // Uses a fixed 1080x1920. EXACTLY suits whole screens, while AT_MOST lets popup content
        // take its own size. Idling afterwards runs work posted during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, mode), View.MeasureSpec.makeMeasureSpec(1920, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with all its children. The depth-first order is
        // the order the expected lists follow.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Opens the main screen's page, taps a view of the given row of its list and opens the details it starts. */
    private ActivityController<ContactDetailsActivity> openFrom(int page, int listId, int row, int viewId) {
        Activity main = main(page);
        View item = ((RecyclerView) main.findViewById(listId)).findViewHolderForAdapterPosition(row).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        return Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The main screen on the given page. */
    static Activity main(int page) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        layout(main.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
        return main;
    }

    static List<String> shown(Activity activity) {
        layout(activity.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /** The rows of the popup a tap showed; taps the given row. */
    private List<String> popup(View card, int tap) {
        card.performClick();
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        // Without this layout pass the popup's list has no view holders to read or tap.
        layout(content, View.MeasureSpec.AT_MOST);
        RecyclerView rows = content.findViewById(R.id.rcvNumbers);
        List<String> texts = texts(rows, new ArrayList<>());
        // The rows are read before the tap, because the tap may close the popup.
        rows.findViewHolderForAdapterPosition(tap).itemView.performClick();
        return texts;
    }

    /** The address the next started activity goes to. */
    private String started() {
        Uri data = shadowOf(app).getNextStartedActivity().getData();
        // For example "smsto:5550199" for a message to the second number.
        return data.getScheme() + ":" + data.getSchemeSpecificPart();
    }

    static ShadowTelecomManager.OutgoingCallRecord lastCall() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelecomManager.class)).getLastOutgoingCall();
    }

    /** Taps the block label, answers yes where it asks and returns the screen it leads to. */
    private ContactDetailsActivity block(ActivityController<ContactDetailsActivity> screen, boolean asks) {
        screen.get().binding.txtActionBlockCaller.performClick();
        // When asks is false no dialog is expected; the tests use this for unblocking, which
        // happens without asking.
        if (asks) yes();
        return screen.get();
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The message of the last dialog. */
    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static boolean starred(Application app, long id) {
        try (Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"starred"}, "_id = " + id, null, null)) {
            // A missing row counts as not starred, as does any starred value other than 1.
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }

    private static String stream(Intent share) {
        return String.valueOf(share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void contactDetailsShowTheContactAndActOnIt() {
        long alice = phone.contact("Alice", true, "5550100", "5550199");
        phone.contact("Bob", false, "5550111");
        for (String address : new String[]{"alice@example.com", "alice@work.example.com"}) {
            ContentValues email = new ContentValues();
            email.put("contact_id", alice);
            email.put("data1", address);
            // An address containing "work" gets the work type and the other the home type, which
            // the screen shows as "Work" and "Home".
            email.put("data2", address.contains("work") ? ContactsContract.CommonDataKinds.Email.TYPE_WORK : ContactsContract.CommonDataKinds.Email.TYPE_HOME);
            app.getContentResolver().insert(ContactsContract.CommonDataKinds.Email.CONTENT_URI, email);
        }
        // Page 2 holds the contacts list, where Alice sorts before Bob, so row 0 is Alice.
        ActivityController<ContactDetailsActivity> screen = openFrom(2, R.id.rvContacts, 0, 0);
        ContactDetailsActivity details = screen.get();
        assertEquals(List.of("Back", "Edit", "Alice", "message", "call", "video", "mail", "Phone numbers", "Home", "5550100", "Home", "5550199",
                "Emails", "Home", "alice@example.com", "Work", "alice@work.example.com", "Share Contact", "Remove from Favourites",
                "Block this Caller", "Delete Contact"), shown(details));
        assertTrue(details.binding.imgProfileContact.getDrawable() != null);

        List<String> numbers = List.of("Home", "5550100", "Home", "5550199");
        // The message popup lists both numbers; tapping row 1 texts the second, 5550199.
        assertEquals(numbers, popup(details.binding.cardMessagesLout, 1));
        assertEquals("smsto:5550199", started());
        // The call card's row 0 places the call to 5550100 through TelecomManager rather than
        // starting an activity.
        assertEquals(numbers, popup(details.binding.cardCallLout, 0));
        assertEquals("tel:5550100", lastCall().address.toString());
        popup(details.binding.cardVideoLout, 1);
        assertEquals("tel:5550199", lastCall().address.toString());
        // The video card passes the video state as an extra of the outgoing call.
        assertEquals(3, lastCall().extras.getInt(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE));
        // Unlike the number rows, the email rows give the address before its label.
        assertEquals(List.of("alice@example.com", "Home", "alice@work.example.com", "Work"), popup(details.binding.cardEmailLout, 1));
        assertEquals("mailto:alice@work.example.com", started());

        details.binding.txtActionShareContact.performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("[content://com.android.contacts/contacts/as_vcard/keyAlice]", stream(share));

        // Alice starts starred, so the first tap removes her and the second adds her back.
        details.binding.txtActionAddToFavourites.performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals("Add to Favourites", details.binding.txtActionAddToFavourites.getText().toString());
        assertFalse(starred(app, alice));
        details.binding.txtActionAddToFavourites.performClick();
        assertTrue(starred(app, alice));
        assertEquals("Remove from Favourites", details.binding.txtActionAddToFavourites.getText().toString());

        details = block(screen, true);
        // The question uses the first number, and only 5550100 ends up blocked.
        assertEquals("Block calls from 5550100?", message());
        assertEquals("5550100", AppUtils.getBlockedNumbers(app).get(0).number);
        assertEquals("Unblock this Caller", details.binding.txtActionBlockCaller.getText().toString());
        details = block(screen, false);
        assertTrue(AppUtils.getBlockedNumbers(app).isEmpty());
        assertEquals("Block this Caller", details.binding.txtActionBlockCaller.getText().toString());

        details.binding.txtActionEdit.performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI + "/" + alice, edit.getDataString());
        // Reset first so that the assertion shows the edit result set it.
        FavoritesState.favoritesChanged = false;
        // A RESULT_OK from the editor finishes the screen and marks both favourites and contacts
        // as changed.
        shadowOf(details).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(details.isFinishing() && FavoritesState.favoritesChanged && DialerState.contactsChanged);

        // A fresh details screen is opened because the previous one finished.
        details = openFrom(2, R.id.rvContacts, 0, 0).get();
        details.binding.txtActionDeleteContact.performClick();
        yes();
        assertTrue(details.isFinishing());
        // Once the contact is deleted, its id has no first number left and gives "".
        assertEquals("", AppUtils.getFirstNumber(app, String.valueOf(alice)));

        // Bob: one number, no email.
        details = openFrom(2, R.id.rvContacts, 0, 0).get();
        // With a single number the message card starts the SMS directly, without a popup.
        details.binding.cardMessagesLout.performClick();
        assertEquals("smsto:5550111", started());
        details.binding.cardEmailLout.performClick();
        assertEquals("This contact has no email address", ShadowToast.getTextOfLatestToast());
        details.binding.imgBack.performClick();
        assertTrue(details.isFinishing());
    }

    /**
     * Writes a call-log row with the raw column names, with name null for an unknown number.
     */
    private void call(String number, String name, long date, int type) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        values.put("date", date);
        values.put("type", type);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    @Test
    public void recentCallDetailsShowTheCallsOfItsNumber() {
        long bob = phone.contact("Bob", false, "5550111");
        call("5550123", null, 1000, CallLog.Calls.INCOMING_TYPE);
        call("5550123", null, 2000, CallLog.Calls.MISSED_TYPE);
        call("5550111", "Bob", 3000, CallLog.Calls.OUTGOING_TYPE);
        // All three calls fall within 3 s after the epoch, so they share one formatted day.
        String day = AppUtils.formatDate(1000, DialerState.shortDateFormat);
        // Rows run newest first, so row 0 is Bob's call at 3000 and row 1 a call from 5550123.
        ContactDetailsActivity details = openFrom(1, R.id.recyclerview_call_log, 1, R.id.img_call_log_info).get();
        // For an unknown number the number is the title and there is no Edit. Both of its calls
        // are listed newest first, and "Create New Contact" replaces share, favourites and delete.
        assertEquals(List.of("Back", "5550123", "message", "call", "video", "mail", "Phone numbers", "Work", "5550123",
                "Call history", "Missed call", day, "Incoming call", day, "Create New Contact", "Block this Caller"), shown(details));
        details.binding.txtActionCreateNewContact.performClick();
        Intent insert = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The insert intent carries the number in the "phone" extra.
        assertEquals("5550123", insert.getStringExtra("phone"));

        ActivityController<ContactDetailsActivity> screen = openFrom(1, R.id.recyclerview_call_log, 0, R.id.img_call_log_info);
        details = screen.get();
        // Every cursor the provider handed out while loading page 1 and this screen has been
        // closed.
        assertTrue(phone.cursors.stream().allMatch(Cursor::isClosed));
        assertEquals(List.of("Back", "Edit", "Bob", "message", "call", "video", "mail", "Phone numbers", "Mobile", "5550111",
                "Call history", "Outgoing call", day, "Share Contact", "Add to Favourites", "Block this Caller"), shown(details));
        details.binding.txtActionCreateNewContact.performClick();
        // For a saved contact, the create-new label starts nothing.
        assertNull(shadowOf(details).getNextStartedActivity());
        details.binding.txtActionAddToFavourites.performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(starred(app, bob));
        assertEquals("Remove from Favourites", details.binding.txtActionAddToFavourites.getText().toString());
        details.binding.txtActionShareContact.performClick();
        assertEquals("[content://com.android.contacts/contacts/as_vcard/keyBob]", stream(shadowOf(details).getNextStartedActivity()));
        // Blocking Bob asks first; unblocking then needs no dialog and empties the block list.
        details = block(screen, true);
        assertEquals("Unblock this Caller", details.binding.txtActionBlockCaller.getText().toString());
        details = block(screen, false);
        assertTrue(AppUtils.getBlockedNumbers(app).isEmpty());
        assertEquals("Block this Caller", details.binding.txtActionBlockCaller.getText().toString());
    }
}
