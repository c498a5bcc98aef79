package com.milaren.idialer.icontactsapp.callscreen.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Both lists start empty, so a default instance never has null lists.
 */
public final class RecentCallModel implements Serializable {
    public boolean isMissed;
    public ArrayList contacts = new ArrayList<>();
    public ArrayList<PhoneNumberModel> phoneNumbers = new ArrayList<>();
    public String name;
    public String number;
    public String date;
    public long timestamp;
    public int duration;

    public RecentCallModel() {
    }

    /**
     * contacts becomes the caller's list and may be null; phoneNumbers stays empty.
     */
    public RecentCallModel(String number, String name, String date, long timestamp, int duration, ArrayList contacts) {
        this.name = name;
        this.number = number;
        this.date = date;
        this.timestamp = timestamp;
        this.duration = duration;
        this.contacts = contacts;
    }
}
