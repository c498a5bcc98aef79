/*
 * Runs the dialer's main screen from end to end under Robolectric. setUp makes RxJava work run
 * inline, installs the contacts fixture as phone, grants every permission the manifest requests,
 * gives the app the dialer role and marks the privacy policy accepted, so a launch passes the
 * splash and reaches the main activity. Each test seeds contacts or call-log rows, calls start(),
 * switches tabs, then reads and taps views through the helpers. It checks texts, visibilities,
 * started intents, dialogs and the calls recorded by the shadow TelecomManager. tearDown removes
 * the Rx scheduler hooks.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.DialerState;
import app.common.SectionHeaderDecoration;

import app.util.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.MainActivity;
import com.milaren.idialer.icontactsapp.callscreen.PhoneProvider;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;

/** The main screen's five tabs, run from the launcher as the app starts, on the test's contacts and call log. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The Robolectric application, used for preferences, the content resolver, system services and
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The contacts fixture; contact(name, favourite, number) adds a contact and returns its id,
     * and the boolean decides whether the Favourites tab lists it.
     */
    private PhoneProvider phone;
    /**
     * Set by start() and read by tab() and by the intent and result checks, so start() must run
     * before either.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // A trampoline scheduler runs the io and main-thread work at once on the calling thread,
        // so data has loaded by the time the looper is idled and the views are read.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        phone = PhoneProvider.install();
        // GET_PERMISSIONS fills requestedPermissions, and all of them are granted so that no
        // permission request interrupts a launch.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // Holding the dialer role makes the app's default-dialer check pass.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        app.getSharedPreferences("i_call_phone", 0).edit().putBoolean("is_privacy_policy_accepted", true).commit();
    }

    @After
    public void tearDown() {
        // Resets the scheduler hooks so the trampoline overrides don't carry into other test
        // classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Opens the launcher activity, waits out the splash and opens the main screen it starts. */
    private MainActivity start() throws Exception {
        // The launcher activity is taken from the manifest's launch intent instead of a named
        // class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Three seconds of looper time let the splash's delayed work start the next activity,
        // which the next line reads back.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main activity is built from the exact intent the splash started, so any extras it
        // passes are kept.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Selects a bottom bar item and returns the page the pager shows for it. */
    private Fragment tab(int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(itemId);
        // One second of looper time lets the pager change page and create or resume the page's
        // fragment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int page = ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem();
        // Relies on ViewPager2's FragmentStateAdapter tagging each page fragment "f" plus its item
        // id, which this code takes to equal the page index.
        return main.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /** The texts of the given views in each shown row of a list, a row's texts joined by spaces. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // Idles first so pending adapter updates are laid out; only the rows currently laid out as
        // children are read, not every adapter item.
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // The separator is skipped for the first id, so a single id gives the bare text;
                // with no ids each row is an empty string.
                row.append(row.length() == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static void click(RecyclerView list, int row, int id) {
        // row is an index among the laid-out children, not an adapter position.
        tap(list.getChildAt(row).findViewById(id));
    }

    private static void tap(View view) {
        // Idling after the click runs any work the click posted before the caller checks the
        // result.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Puts a call into the call log. */
    private void call(String number, String name, long date, int type) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        values.put("date", date);
        values.put("type", type);
        // Types follow CallLog.Calls: 1 is incoming, 2 outgoing and 3 missed.
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /** The first text view under root with this text. */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // The search is depth-first through every ViewGroup, returns the first match and gives
        // null if there is none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int icon(RecyclerView list, int row) {
        // Gives the resource id the row's direction icon was inflated from, so it can be compared
        // with R.drawable ids.
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.img_call_log_out)).getDrawable()).getCreatedFromResId();
    }

    private static int nameColor(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_call_log_contact_name_number)).getCurrentTextColor();
    }

    private static String dialogMessage() {
        ShadowLooper.idleMainLooper();
        // Reads the standard message view of the newest dialog after idling, so a dialog shown by
        // a just-run click is included.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void addSim() {
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        // Registers and enables an account with the call-provider capability, so the app sees a
        // usable SIM; before this, calls are expected to show the insert-SIM dialog.
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName(app, MainActivity.class), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);
    }

    private List<String> placedCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowTelecomManager.OutgoingCallRecord call : shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls()) {
            // For the tel: URI of an outgoing call, the scheme-specific part is the dialled
            // number.
            calls.add(call.address.getSchemeSpecificPart());
        }
        return calls;
    }

    private static void swipeLeft(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // Swipes through the row's vertical centre.
        float y = child.getTop() + child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The swipe goes down near the right edge, moves left ten times by a tenth of the width
        // each 10 ms, ending at x = -10, and lifts at x = 0 after 110 ms. Two seconds of idle let
        // the swipe finish and its action run.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, list.getWidth() - 10 - step * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 0, y, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void bottomBarShowsEachPage() throws Exception {
        start();
        // Favorites is selected twice so that the bar is shown to return from the last page; i % 5
        // turns the sixth step's index 5 into page 0.
        int[] items = {R.id.menuFavorites, R.id.menuRecents, R.id.menuContacts, R.id.menuKeypad, R.id.menuSettings, R.id.menuFavorites};
        Class<?>[] pages = {FavoritesState.class, RecentsFragment.class, ContactsFragment.class, DialerKeypadFragment.class,
                SettingsFragment.class, FavoritesState.class};
        for (int i = 0; i < items.length; i++) {
            Fragment page = tab(items[i]);
            assertEquals(i % 5, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
            assertEquals(pages[i], page.getClass());
            assertTrue(page.getView().isShown());
        }
    }

    @Test
    public void favouritesListEditDeleteDetailsAndAdd() throws Exception {
        // "Ann" and "Bob" are favourites and "Carl" is not, so at first only the first two appear.
        phone.contact("Ann", true, "5550100");
        long bob = phone.contact("Bob", true, "5550101");
        long carl = phone.contact("Carl", false, "5550102");
        start();
        FavoritesState favourites = (FavoritesState) tab(R.id.menuFavorites);
        RecyclerView list = favourites.binding.rvFavoritesList;
        assertEquals(List.of("Ann 5550100", "Bob 5550101"), rows(list, R.id.txtContactName, R.id.txtMobileNumber));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.imgProfile)).getDrawable());

        // Edit mode relabels the action "Done", shows each row's delete icon and hides its details
        // icon.
        tap(favourites.binding.txtActionEdit);
        assertEquals("Done", favourites.binding.txtActionEdit.getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imgDetails).getVisibility());
        // Deleting row 0 must drop "Ann" both from the list and from the favourites that appUtils
        // reports.
        click(list, 0, R.id.imgDelete);
        assertEquals(List.of("Bob"), rows(list, R.id.txtContactName));
        assertTrue(DialerState.appUtils.getContacts(app, true).stream().noneMatch(c -> "Ann".equals(((ContactModel) c).name)));
        tap(favourites.binding.txtActionEdit);
        assertEquals("Edit", favourites.binding.txtActionEdit.getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());

        // Out of edit mode, the details icon opens ContactDetailsActivity with the contact
        // serialised under CONTACTS_DETAIL_OBJECT.
        click(list, 0, R.id.imgDetails);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(bob, ((ContactModel) details.getSerializableExtra("CONTACTS_DETAIL_OBJECT")).contactId);

        tap(favourites.binding.imgAddFav);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's effect is done directly by marking "Carl" favourite; delivering RESULT_OK
        // for the pick request then makes the list reload with both remaining favourites.
        AppUtils.addToFavourites(app, String.valueOf(carl));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(List.of("Bob", "Carl"), rows(list, R.id.txtContactName));

        // With no favourites left, returning from details reloads an empty list and shows the
        // empty-state text.
        AppUtils.removeFromFavourites(app, String.valueOf(bob));
        AppUtils.removeFromFavourites(app, String.valueOf(carl));
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, favourites.binding.txtNoData.getVisibility());
    }

    @Test
    public void recentsRowsFilterEditDeleteAndClear() throws Exception {
        // today is local midnight, so offsets from it fall on today or on yesterday.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        call("5550177", null, LocalDate.of(2020, 1, 5).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), 2);
        // Twelve hours before midnight is midday yesterday; type 3 makes it a missed call.
        call("5550199", null, today - 12 * 3600_000L, 3);
        // Two calls in a row from one number, outgoing then incoming, are expected to merge into
        // one row labelled "(2)".
        call("5550100", "Ann", today + 60_000, 2);
        call("5550100", "Ann", today + 120_000, 1);
        call("5550155", "Bob", today + 180_000, 2);
        start();
        RecentsFragment recents = (RecentsFragment) tab(R.id.menuRecents);
        RecyclerView list = recents.binding.recyclerviewCallLog;
        int[] texts = {R.id.txt_call_log_contact_name_number, R.id.txt_call_log_type, R.id.txt_call_log_contact_date};
        // Rows come newest first. Calls without a name show the number and "Unknown", and dates
        // read Today, Yesterday or a full day/month/year date. The merged row takes the incoming
        // icon of its newest call, and the missed call shows the incoming icon with its name in
        // color_ff3a31.
        assertEquals(List.of("Bob 5550155 Today", "Ann (2) 5550100 Today", "5550199 Unknown Yesterday", "5550177 Unknown 05/01/2020"),
                rows(list, texts));
        assertEquals(R.drawable.icn_call_outgoing, icon(list, 0));
        assertEquals(R.drawable.icn_call_incoming, icon(list, 1));
        assertEquals(R.drawable.icn_call_incoming, icon(list, 2));
        assertEquals(app.getColor(R.color.color_ff3a31), nameColor(list, 2));

        // The "Missed" segment filters the list down to the single missed call, and "All" brings
        // back all four rows.
        tap(find(recents.binding.segmentedControl, "Missed"));
        assertEquals(List.of("5550199"), rows(list, R.id.txt_call_log_contact_name_number));
        tap(find(recents.binding.segmentedControl, "All"));
        // With no ids, rows() gives one empty string per shown row, so the size is the row count.
        assertEquals(4, rows(list).size());

        tap(recents.binding.txtCallLogEdit);
        assertEquals("Done", recents.binding.txtCallLogEdit.getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_call_log_delete).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_call_log_info).getVisibility());
        // Deleting row 2 removes the missed call; the row that moves up to index 2 has its name in
        // the normal color_323232.
        click(list, 2, R.id.img_call_log_delete);
        assertEquals(List.of("Bob", "Ann (2)", "5550177"), rows(list, R.id.txt_call_log_contact_name_number));
        assertEquals(app.getColor(R.color.color_323232), nameColor(list, 2));
        tap(recents.binding.txtCallLogEdit);
        assertEquals("Edit", recents.binding.txtCallLogEdit.getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_call_log_delete).getVisibility());

        // A left swipe on the top row deletes it without edit mode.
        swipeLeft(list, 0);
        assertEquals(List.of("Ann (2)", "5550177"), rows(list, R.id.txt_call_log_contact_name_number));

        tap(recents.binding.txtCallLogEdit);
        // Clear, reached from edit mode, deletes every call-log entry, which the query confirms by
        // counting zero rows.
        tap(recents.binding.txtCallLogClear);
        try (Cursor calls = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, calls.getCount());
        }
        assertEquals(View.VISIBLE, recents.binding.txtNoData.getVisibility());
    }

    /** Recents on a call log of more than one page; a new main screen starts it afresh. */
    @Test
    public void recentsCallsDetailsRefreshAndPages() throws Exception {
        // 120 unnamed incoming calls a minute apart, plus one newer named outgoing call, make 121
        // entries, more than one page.
        long now = System.currentTimeMillis();
        for (int i = 0; i < 120; i++) {
            call("555" + (1000 + i), null, now - i * 60_000L, 1);
        }
        call("5550100", "Ann", now + 60_000, 2);
        start();
        RecyclerView list = ((RecentsFragment) tab(R.id.menuRecents)).binding.recyclerviewCallLog;
        // The first tap on the call area, made before any SIM exists, is expected to show the
        // insert-SIM dialog; after addSim, the same tap places the call.
        click(list, 0, R.id.linForCall);
        assertEquals(app.getString(R.string.msg_insert_sim), dialogMessage());
        addSim();
        click(list, 0, R.id.linForCall);
        assertEquals(List.of("5550100"), placedCalls());

        click(list, 0, R.id.img_call_log_info);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        RecentCallModel model = (RecentCallModel) details.getSerializableExtra("RECENT_DETAIL_OBJECT");
        assertEquals(List.of("Ann", "5550100"), List.of(model.name, model.number));

        // A newer rejected call followed by the refresh broadcast should put "Cy" on top with no
        // direction icon.
        call("5550111", "Cy", now + 120_000, CallLog.Calls.REJECTED_TYPE);
        app.sendBroadcast(new Intent("refresh_recents").setPackage(app.getPackageName()));
        assertEquals("Cy", rows(list, R.id.txt_call_log_contact_name_number).get(0));
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.img_call_log_out)).getDrawable());
        // The first page holds 100 rows; scrolling far down loads the rest, 120 + 2 = 122.
        assertEquals(100, list.getAdapter().getItemCount());
        list.scrollBy(0, 1_000_000);
        ShadowLooper.idleMainLooper();
        assertEquals(122, list.getAdapter().getItemCount());

        // Edit mode is turned on in the first screen; a fresh main screen must start out of edit
        // mode, with "Cy" on top and only the first page of 100 rows.
        tap(main.findViewById(R.id.txt_call_log_edit));
        start();
        list = ((RecentsFragment) tab(R.id.menuRecents)).binding.recyclerviewCallLog;
        assertEquals(List.of("Cy", 100), List.of(rows(list, R.id.txt_call_log_contact_name_number).get(0), list.getAdapter().getItemCount()));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_call_log_delete).getVisibility());
    }

    @Test
    public void contactsSectionsFastScrollerSearchAndDetails() throws Exception {
        // Sorting is expected to ignore case, so "bob" falls between "Ann" and "Carl".
        phone.contact("bob", false, "5550101");
        phone.contact("Ann", false, "5550100");
        long carl = phone.contact("Carl", false, "5550199");
        phone.contact("Amy", false, "5550102");
        start();
        ContactsFragment contacts = (ContactsFragment) tab(R.id.menuContacts);
        RecyclerView list = (RecyclerView) contacts.binding.rvContacts;
        assertEquals(List.of("Amy", "Ann", "bob", "Carl"), rows(list, R.id.txtContactName));
        List<Boolean> headers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            headers.add(list.getLayoutManager().getTopDecorationHeight(list.getChildAt(i)) > 0);
        }
        // The decoration gives header space only to the first row of each letter: "Amy" (A), "bob"
        // (B) and "Carl" (C), but not "Ann".
        assertEquals(List.of(true, false, true, true), headers);
        // Drawing into a bitmap canvas runs the decoration's drawing, after which its header view
        // holds the last letter drawn, "C", laid out with a width.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        TextView letter = ((SectionHeaderDecoration) list.getItemDecorationAt(0)).headerTitle;
        assertEquals(List.of("C", true), List.of(letter.getText().toString(), letter.getWidth() > 0));
        assertEquals("A\nB\nC", ((TextView) ((ViewGroup) contacts.binding.fastScroller).getChildAt(0)).getText().toString());

        EditText search = (EditText) contacts.binding.edtSearch;
        // The search matches names without regard to case, so "AN" finds only "Ann", and it
        // matches digits inside numbers, so "0199" finds "Carl"; no match shows the empty-state
        // text, and clearing the search brings back the full list.
        search.setText("AN");
        assertEquals(List.of("Ann"), rows(list, R.id.txtContactName));
        search.setText("0199");
        assertEquals(List.of("Carl"), rows(list, R.id.txtContactName));
        search.setText("Zed");
        assertEquals(View.VISIBLE, contacts.binding.txtNoData.getVisibility());
        search.setText("");
        assertEquals(View.GONE, contacts.binding.txtNoData.getVisibility());
        assertEquals(List.of("Amy", "Ann", "bob", "Carl"), rows(list, R.id.txtContactName));

        // Row 3 is "Carl", so tapping it must open details for that contact's id.
        tap(list.getChildAt(3));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(carl, ((ContactModel) details.getSerializableExtra("CONTACTS_DETAIL_OBJECT")).contactId);
    }

    @Test
    public void keypadTypesDeletesCallsAddsSendsCodesAndSpeedDials() throws Exception {
        start();
        DialerKeypadFragment keypad = (DialerKeypadFragment) tab(R.id.menuKeypad);
        View view = keypad.getView();
        TextView number = (TextView) keypad.binding.input;
        // Keys 5, 5, 0 and # type "550#", and one delete removes the last character.
        for (int key : new int[]{R.id.key5, R.id.key5, R.id.key0, R.id.keyHash}) {
            tap(view.findViewById(key));
        }
        assertEquals("550#", number.getText().toString());
        tap(keypad.binding.deleteButton);
        assertEquals("550", number.getText().toString());

        // The add-number button starts ACTION_INSERT with the typed number in the "phone" extra.
        tap(keypad.binding.addNumberButton);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("550", add.getStringExtra("phone"));

        // Calling without a SIM shows the insert-SIM dialog. After a long press on delete clears
        // the input, calling again with an empty number must leave the latest dialog, the
        // dismissed one, not showing.
        tap(view.findViewById(R.id.btnCall));
        assertEquals(app.getString(R.string.msg_insert_sim), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        keypad.binding.deleteButton.performLongClick();
        assertEquals("", number.getText().toString());
        tap(view.findViewById(R.id.btnCall));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Typing a *#*#code#*#* sequence is expected to send the inner code through
        // TelephonyManager as a dialer special code.
        number.setText("*#*#4636#*#*");
        assertEquals(List.of("4636"), shadowOf(app.getSystemService(TelephonyManager.class)).getSentDialerSpecialCodes());

        addSim();
        number.setText("5550100");
        tap(view.findViewById(R.id.btnCall));
        // Storing speed_dial_2 first means a long press on key 2 opens a dialog whose action calls
        // that saved number.
        app.getSharedPreferences("i_call_phone", 0).edit().putString("speed_dial_2", "5550122").commit();
        view.findViewById(R.id.key2).performLongClick();
        ShadowLooper.idleMainLooper();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtSpeedDialAction));
        assertEquals(List.of("5550100", "5550122"), placedCalls());

        // Key 3 has no stored number, so its dialog's set action opens the contact picker, and the
        // returned "number" extra is saved as speed_dial_3.
        view.findViewById(R.id.key3).performLongClick();
        ShadowLooper.idleMainLooper();
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_action_set)));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("number", "5550133"));
        assertEquals("5550133", app.getSharedPreferences("i_call_phone", 0).getString("speed_dial_3", null));
    }

    @Test
    public void settingsRowsOpenTheirTargets() throws Exception {
        start();
        View settings = tab(R.id.menuSettings).getView();
        int[] rows = {R.id.txtQuickResponses, R.id.txtSounds, R.id.txtSpeedDial, R.id.txtFlash, R.id.txtCallBlocker, R.id.txtRateUs,
                R.id.txtShareApp, R.id.txtFeedback, R.id.txtPrivacyPolicy};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            tap(settings.findViewById(row));
            Intent intent = shadowOf(main).getNextStartedActivity();
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // Each started intent is recorded as its short class name when it names a component.
            // Otherwise it is recorded as its action plus the EXTRA_TEXT of the intent a chooser
            // wraps, or plus its data string.
            opened.add(intent.getComponent() != null ? intent.getComponent().getShortClassName()
                    : intent.getAction() + " " + (shared != null ? shared.getStringExtra(Intent.EXTRA_TEXT) : intent.getDataString()));
        }
        // Expects, in tap order, five in-app screens or settings, the store page for this package,
        // a share chooser, an email intent and the privacy-policy page.
        assertEquals(List.of(".QuickResponseActivity", "android.settings.SOUND_SETTINGS null", ".SpeedDialActivity", ".FlashSettingsActivity",
                ".CallBlockerActivity", "android.intent.action.VIEW http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                Intent.ACTION_CHOOSER + " " + app.getString(R.string.share_app_text), "android.intent.action.SENDTO mailto:",
                "android.intent.action.VIEW " + app.getString(R.string.privacy_policy_url)), opened);
    }
}
