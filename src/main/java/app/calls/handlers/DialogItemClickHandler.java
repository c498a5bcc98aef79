/*
 * Callback for a popup list of email addresses: picking an item starts an email to that address
 * through AppUtils, then dismisses the popup.
 */
package app.calls.handlers;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;

import app.common.AnchoredPopupWindow;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class DialogItemClickHandler extends Lambda implements Function2 {

    public final AnchoredPopupWindow popupWindow;

    public DialogItemClickHandler(ContactDetailsActivity activity, AnchoredPopupWindow popupWindow) {
        super(2);
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object index, Object item) {
        ((Number) index).intValue();
        String email = (String) item;
        // The item must be a non-null String address, otherwise this check throws.
        Intrinsics.checkNotNullParameter(email, "arrItem");
        AppUtils.sendEmail(AppUtils.getApp(), email);
        // Dismissal comes only after sendEmail returns, so an exception there leaves the popup
        // open.
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
