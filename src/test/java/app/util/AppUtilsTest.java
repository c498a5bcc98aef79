/*
 * Checks AppUtils' contact, favourite and block-list helpers against the phone data that
 * PhoneProvider installs before each test. Each test writes through PhoneProvider or AppUtils and
 * reads back through AppUtils, so a write and the read that checks it meet in the same provider.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.milaren.idialer.icontactsapp.callscreen.PhoneProvider;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import app.common.DialerState;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PhoneProvider phone;

    @Before
    public void setUp() {
        phone = PhoneProvider.install();
    }

    /**
     * Turns each contact into its name followed by its numbers in stored order, so Ann with two
     * numbers reads "Ann 5550100 5550199". starredOnly is passed straight to getContacts.
     */
    private List<String> names(boolean starredOnly) {
        ArrayList<ContactModel> contacts = DialerState.appUtils.getContacts(context, starredOnly);
        return contacts.stream().map(c -> c.name + c.phoneNumbers.stream().map(n -> " " + n.number).collect(Collectors.joining()))
                .collect(Collectors.toList());
    }

    @Test
    public void contactsComeSortedWithTheirNumbersOrStarredOnly() {
        phone.contact("bob", false, "5550101");
        long ann = phone.contact("Ann", true, "5550100", "5550199");
        // Ann was added after bob but comes first, so the list is sorted by name rather than kept
        // in insertion order.
        assertEquals(List.of("Ann 5550100 5550199", "bob 5550101"), names(false));
        assertEquals(List.of("Ann 5550100 5550199"), names(true));
        // getFirstNumber takes the contact id as a string and returns the first of its two
        // numbers. The two lookups by number use the second number, 5550199, so they match any of
        // a contact's numbers and not only the first.
        assertEquals("5550100", AppUtils.getFirstNumber(context, String.valueOf(ann)));
        assertEquals(ann, AppUtils.getContactIdByNumber(context, "5550199"));
        assertEquals("Ann", AppUtils.getNameByNumber(context, "5550199"));
    }

    @Test
    public void starThenUnstar() {
        String id = String.valueOf(phone.contact("Ann", false, "5550100"));
        assertTrue(AppUtils.addToFavourites(context, id));
        assertEquals(List.of("Ann 5550100"), names(true));
        assertTrue(AppUtils.removeFromFavourites(context, id));
        assertEquals(List.of(), names(true));
    }

    @Test
    public void blockThenListThenUnblock() {
        AppUtils.blockNumber(context, "5550100");
        List<String> blocked = AppUtils.getBlockedNumbers(context).stream().map(b -> b.number).collect(Collectors.toList());
        assertEquals(List.of("5550100"), blocked);
        // The number alone, with null as the second argument, is enough to empty the list again.
        AppUtils.unblockNumber(context, null, "5550100");
        assertTrue(AppUtils.getBlockedNumbers(context).isEmpty());
    }
}
