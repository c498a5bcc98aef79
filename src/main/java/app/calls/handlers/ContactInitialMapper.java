/*
 * Turns a list position into the fast-scroll label for that contact: the first character of its
 * name in upper case, or an empty label. Both modes run identical code, so mode does not change
 * the result.
 */
package app.calls.handlers;

import android.text.TextUtils;

import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.fastscroll.TextElement;

public final class ContactInitialMapper extends Lambda implements Function1 {
    public final int mode;
    public final ArrayList contacts;

    public ContactInitialMapper(ArrayList contacts, int mode) {
        super(1);
        this.mode = mode;
        this.contacts = contacts;
    }

    @Override
    public final Object invoke(Object position) {
        switch (mode) {
            case 0:
                // The Number cast sits outside the try in initialAt, so a non-number argument
                // throws ClassCastException instead of giving an empty label.
                return initialAt(((Number) position).intValue());
            default:
                return initialAt(((Number) position).intValue());
        }
    }

    public final TextElement initialAt(int position) {
        TextElement textElement;

        switch (mode) {
            case 0:
                try {

                    String label = ((ContactModel) contacts.get(position)).name;

                    // A null or empty name yields an empty label.
                    if (TextUtils.isEmpty(label)) {
                        label = "";
                    } else {
                        label = label.substring(0, 1);
                        // Upper-casing with Locale.ROOT first keeps "i" as "I" even under a
                        // Turkish default locale, since the second, default-locale pass leaves "I"
                        // unchanged.
                        label = label.toUpperCase(Locale.ROOT);
                    }

                    textElement = new TextElement(label.toUpperCase(Locale.getDefault()));

                } catch (Exception e) {
                    // An out-of-range position, or an element that is not a ContactModel, lands
                    // here and gives an empty label.
                    textElement = new TextElement("");
                }
                break;
            default:
                try {

                    String label = ((ContactModel) contacts.get(position)).name;
                    if (TextUtils.isEmpty(label)) {
                        label = "";
                    } else {
                        label = label.substring(0, 1);
                        label = label.toUpperCase(Locale.ROOT);
                    }

                    textElement = new TextElement(label.toUpperCase(Locale.getDefault()));

                } catch (Exception e) {
                    textElement = new TextElement("");
                }
                break;
        }

        return textElement;
    }
}
