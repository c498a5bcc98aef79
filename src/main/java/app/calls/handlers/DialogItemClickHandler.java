package app.calls.handlers;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;

import app.common.AnchoredPopupWindow;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

/**
 * Two-argument click callback for a popup list. It passes the chosen string on, then closes the
 * popup.
 */
public final class DialogItemClickHandler extends Lambda implements Function2 {

    public final AnchoredPopupWindow dialog;

    /**
     * The activity argument is not stored, and only the popup is kept.
     */
    public DialogItemClickHandler(ContactDetailsActivity contactDetailsActivity, AnchoredPopupWindow anchoredPopupWindow) {
        super(2);
        this.dialog = anchoredPopupWindow;
    }

    @Override
    public final Object invoke(Object obj /* index */, Object obj2 /* item */) {
        ((Number) obj).intValue();
        String arrItem = (String) obj2;
        Intrinsics.checkNotNullParameter(arrItem, "arrItem");
        AppUtils.sendEmail(AppUtils.getApp(), arrItem);
        // Dismissed only after the item is handed on. An exception there leaves the popup open.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
