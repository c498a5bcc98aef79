/*
 * Pairs a SIM slot number with its telecom PhoneAccountHandle and a label; the no-argument
 * constructor leaves slot at 0 and the others null.
 */
package com.milaren.idialer.icontactsapp.callscreen.model;

import android.telecom.PhoneAccountHandle;

public final class SIMAccount {
    public int slot;
    public PhoneAccountHandle handle;
    public String label;

    public SIMAccount(int slot, PhoneAccountHandle handle, String label) {
        this.slot = slot;
        this.handle = handle;
        this.label = label;
    }

    public SIMAccount() {
    }
}
