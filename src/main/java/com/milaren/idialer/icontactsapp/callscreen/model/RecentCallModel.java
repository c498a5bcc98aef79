/*
 * Holds one call-log entry: the caller's number, name and photo, the call time, a single call type
 * and a list of call types, plus a removal flag.
 */
package com.milaren.idialer.icontactsapp.callscreen.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class RecentCallModel implements Serializable {
    public boolean isRemoved;
    /**
     * Raw ArrayList with no element type; only the no-argument constructor keeps it as an empty
     * list.
     */
    public ArrayList callTypes = new ArrayList<>();
    public ArrayList<PhoneNumberModel> phoneNumbers = new ArrayList<>();
    public String name;
    public String number;
    public String photoUri;
    public long date;
    public int callType;

    public RecentCallModel() {
    }

    /**
     * callTypes becomes the caller's list and may be null; phoneNumbers stays empty.
     */
    public RecentCallModel(String number, String name, String photoUri, long date, int callType, ArrayList callTypes) {
        this.name = name;
        this.number = number;
        this.photoUri = photoUri;
        this.date = date;
        this.callType = callType;
        this.callTypes = callTypes;
    }
}
