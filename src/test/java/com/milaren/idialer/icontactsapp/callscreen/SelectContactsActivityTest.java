/*
 * Tests the contact picker against PhoneProvider data. Opened from the favourites page, it lists
 * contacts alphabetically with letter headers and a fast-scroll index and filters them by name or
 * number; a pick stars the contact and ends the picker with RESULT_OK. Opened with no page type, a
 * pick places a call and the picker stays open. setUp installs the provider through the shared
 * start helper, and tearDown resets the RxJava and RxAndroid plugin hooks so hooks set during one
 * test do not carry into the next.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import static com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivityTest.lastCall;
import static com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivityTest.shown;
import static com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivityTest.starred;
import static com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The contact picker as the favourites page and the in-call screen's add-call open it. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PhoneProvider phone;

    @Before
    public void setUp() throws Exception {
        // The returned provider is the one that contact() seeds for each test.
        phone = ContactDetailsActivityTest.start(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The names the list shows, each marked with "^" where a letter header sits above it. */
    private static List<String> rows(SelectContactsActivity picker) {
        // shown is called first and its result is discarded; the rows are then read from the
        // recycler's children.
        shown(picker);
        RecyclerView list = picker.findViewById(R.id.rvContacts);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts as having a header only when the layout manager reports a nonzero top
            // decoration height for it.
            String header = list.getLayoutManager().getTopDecorationHeight(list.getChildAt(i)) > 0 ? "^" : "";
            // Only the first text in each row is kept, which the assertions compare to the
            // contact's name.
            rows.add(header + texts(list.getChildAt(i), new ArrayList<>()).get(0));
        }
        return rows;
    }

    @Test
    public void pickerListsSearchesAndStarsAFavourite() {
        phone.contact("Bob", false, "5550111");
        long ann = phone.contact("Ann", false, "5550100");
        phone.contact("carl", false, "5550177");
        phone.contact("Andy", false, "5550155");
        Activity main = ContactDetailsActivityTest.main(0);
        main.findViewById(R.id.imgAddFav).performClick();
        SelectContactsActivity picker = Robolectric.buildActivity(SelectContactsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Andy sorts before Ann and shares its A header, so Ann has no mark; the index shows C for
        // carl, so the header letter is upper case.
        List<String> all = List.of("^Andy", "Ann", "^Bob", "^carl");
        assertEquals(all, rows(picker));
        assertEquals(List.of("A\nB\nC"), texts(picker.findViewById(R.id.fastScroller), new ArrayList<>()));

        EditText search = picker.findViewById(R.id.edtSearchContact);
        // The name filter ignores case, since AN matches Andy and Ann; a digit string matches by
        // number, so 0177 finds only carl.
        search.setText("AN");
        assertEquals(List.of("^Andy", "Ann"), rows(picker));
        search.setText("0177");
        assertEquals(List.of("^carl"), rows(picker));
        assertTrue(picker.findViewById(R.id.imgClearSearch).isShown());
        picker.findViewById(R.id.imgClearSearch).performClick();
        assertEquals(all, rows(picker));
        assertEquals("", search.getText().toString());
        assertFalse(picker.findViewById(R.id.imgClearSearch).isShown());

        // With the list filtered to Andy and Ann, child 1 is Ann, the contact whose starred flag
        // is then checked.
        search.setText("an");
        ((RecyclerView) picker.findViewById(R.id.rvContacts)).getChildAt(1).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(starred(app, ann));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void pickWithNoPageTypeCalls() {
        phone.contact("Ann", false, "5550100");
        SelectContactsActivity picker = Robolectric.buildActivity(SelectContactsActivity.class, new Intent(app, SelectContactsActivity.class)).setup().get();
        rows(picker);
        ((RecyclerView) picker.findViewById(R.id.rvContacts)).getChildAt(0).performClick();
        // The call goes to a tel URI of the stored number exactly as it was saved, and the picker
        // is not finished afterwards.
        assertEquals("tel:5550100", lastCall().address.toString());
        assertFalse(picker.isFinishing());
    }
}
