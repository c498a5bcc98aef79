package app.calls.handlers;

import android.text.TextUtils;

import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.fastscroll.TextElement;

/**
 * Both modes behave the same: a list position maps to the upper-cased first letter of that
 * contact's name.
 */
public final class ContactInitialMapper extends Lambda implements Function1 {
    public final int mode;
    public final ArrayList simpleContacts;

    public ContactInitialMapper(ArrayList simpleContacts, int action) {
        super(1);
        this.mode = action;
        this.simpleContacts = simpleContacts;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // The argument must be a Number. Any other type throws ClassCastException here,
                // outside the try.
                return initialAt(((Number) obj).intValue());
            default:
                return initialAt(((Number) obj).intValue());
        }
    }

    public final TextElement initialAt(int position) {
        TextElement textElement;

        switch (mode) {
            case 0:
                // Any failure, such as a position outside the list or an element that is not a
                // ContactModel, yields an empty label instead of an exception.
                try {

                    Object obj = simpleContacts.get(position);
                    String str = ((ContactModel) obj).name;

                    // A null or empty name gives "", and "alice" gives "A".
                    if (TextUtils.isEmpty(str)) {
                        str = "";
                    } else {
                        str = str.substring(0, 1);
                        String upperCase = str.toUpperCase(Locale.ROOT);
                        str = upperCase;
                    }

                    Locale locale = Locale.getDefault();

                    // After the root-locale pass, the letter is upper-cased again in the device
                    // locale.
                    String upperCase2 = str.toUpperCase(locale);

                    textElement = new TextElement(upperCase2);

                } catch (Exception e) {
                    textElement = new TextElement("");
                }
                break;
            default:
                try {

                    Object obj = simpleContacts.get(position);
                    String str = ((ContactModel) obj).name;
                    if (TextUtils.isEmpty(str)) {
                        str = "";
                    } else {
                        str = str.substring(0, 1);
                        String upperCase = str.toUpperCase(Locale.ROOT);
                        str = upperCase;
                    }

                    Locale locale = Locale.getDefault();

                    String upperCase2 = str.toUpperCase(locale);

                    textElement = new TextElement(upperCase2);

                } catch (Exception e) {
                    textElement = new TextElement("");
                }
                break;
        }

        return textElement;
    }
}
