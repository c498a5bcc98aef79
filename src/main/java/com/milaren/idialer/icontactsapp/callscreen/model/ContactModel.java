/*
 * Stores one contact's id, name, photo URI and phone numbers, and decides whether a given number
 * belongs to it. matchesNumber normalizes the query through AppUtils.normalizeNumber, tests it
 * against each stored number in order and returns on the first hit.
 */
package com.milaren.idialer.icontactsapp.callscreen.model;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import app.util.AppUtils;


import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContactModel implements Serializable {
    public int contactId;
    public String name;
    public String photoUri;
    public ArrayList<PhoneNumberModel> phoneNumbers = new ArrayList<>();

    public ContactModel() {
    }

    // Compares the given number with each stored number, both raw and normalized.
    public final boolean matchesNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            String normalized = AppUtils.normalizeNumber(number);
            // When normalization yields nothing, only a case-sensitive substring test with the raw
            // query is used; an empty query has already returned false above.
            if (TextUtils.isEmpty(normalized)) {
                int size = this.phoneNumbers.size();
                for (int i = 0; i < size; i++) {
                    if (StringsKt.contains(this.phoneNumbers.get(i).number, number, false)) {
                        return true;
                    }
                }
            } else {
                int size = this.phoneNumbers.size();
                for (int i = 0; i < size; i++) {
                    // Any one of four tests counts: PhoneNumberUtils.compare on both normalized
                    // forms, then raw query in raw number, normalized query in normalized number,
                    // and normalized query in raw number.
                    if (PhoneNumberUtils.compare(AppUtils.normalizeNumber(this.phoneNumbers.get(i).number), normalized)
                            || StringsKt.contains(this.phoneNumbers.get(i).number, number, false)
                            || StringsKt.contains(AppUtils.normalizeNumber(this.phoneNumbers.get(i).number), normalized, false)
                            || StringsKt.contains(this.phoneNumbers.get(i).number, normalized, false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps the caller's phoneNumbers list itself in place of the empty default, so later changes
     * to that list show here.
     */
    public ContactModel(int i, int contactId, String name, String photoUri, ArrayList phoneNumbers, ArrayList list, ArrayList otherList) {
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
    }
}
