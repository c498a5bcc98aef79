/*
 * Holds label, name and number; the int constructor empties all three, the no-argument one only
 * label.
 */
package com.milaren.idialer.icontactsapp.callscreen.model;

public final class CallContact {
    public String label;
    public String name;
    public String number;

    public CallContact() {
        label = "";
    }

    public CallContact(int i) {
        name = "";
        number = "";
        label = "";
    }
}
