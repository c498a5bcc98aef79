/*
 * Holds one phone number both as given and normalized, with its type and id lists; the fields are
 * final but the lists stay mutable.
 */
package com.milaren.idialer.icontactsapp.callscreen.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class PhoneNumberModel implements Serializable {
    public final String number;
    public final String normalizedNumber;
    public final ArrayList<String> types;
    public final ArrayList<String> ids;

    public PhoneNumberModel(String number, String normalizedNumber, ArrayList types, ArrayList ids) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.types = types;
        this.ids = ids;
    }
}
