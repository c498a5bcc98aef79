/*
 * Holds one blocked phone number; the no-argument constructor leaves it null.
 */
package com.milaren.idialer.icontactsapp.callscreen.model;

public final class BlockedNumberModel {
    public String number;

    public BlockedNumberModel(String number) {
        this.number = number;
    }

    public BlockedNumberModel() {
    }
}
