package com.bumptech.glide.manager;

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
public class AppUtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PhoneProvider phone;

    @Before
    public void setUp() {
        phone = PhoneProvider.install();
    }

    private List<String> names(boolean starredOnly) {
        ArrayList<ContactModel> contacts = DialerState.lock.m(context, starredOnly);
        return contacts.stream().map(c -> c.name + c.phoneNumbers.stream().map(n -> " " + n.number).collect(Collectors.joining()))
                .collect(Collectors.toList());
    }

    @Test
    public void contactsComeSortedWithTheirNumbersOrStarredOnly() {
        phone.contact("bob", false, "5550101");
        long ann = phone.contact("Ann", true, "5550100", "5550199");
        assertEquals(List.of("Ann 5550100 5550199", "bob 5550101"), names(false));
        assertEquals(List.of("Ann 5550100 5550199"), names(true));
        assertEquals("5550100", e_2.A(context, String.valueOf(ann)));
        assertEquals(ann, e_2.v(context, "5550199"));
        assertEquals("Ann", e_2.H(context, "5550199"));
    }

    @Test
    public void starThenUnstar() {
        String id = String.valueOf(phone.contact("Ann", false, "5550100"));
        assertTrue(e_2.g(context, id));
        assertEquals(List.of("Ann 5550100"), names(true));
        assertTrue(e_2.a0(context, id));
        assertEquals(List.of(), names(true));
    }

    @Test
    public void blockThenListThenUnblock() {
        e_2.f(context, "5550100");
        List<String> blocked = e_2.p(context).stream().map(b -> b.number).collect(Collectors.toList());
        assertEquals(List.of("5550100"), blocked);
        e_2.unblockNumber(context, null, "5550100");
        assertTrue(e_2.p(context).isEmpty());
    }
}
