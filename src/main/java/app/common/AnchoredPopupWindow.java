/*
 * Shows a popup as a drop-down under an anchor view, first measuring its content against the
 * window's visible frame so it can pick a horizontal alignment and keep the popup inside the frame
 * vertically.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.AppUtils;

import androidx.core.widget.PopupWindowCompat;

public final class AnchoredPopupWindow extends PopupWindow
{
    static
    {
        // Loading the class constructs an AppUtils with arguments 19 and 0 and keeps no reference
        // to it.
        new AppUtils(19, 0);
    }

    public static void positionPopup(AnchoredPopupWindow popupWindow, final View anchor, final int gravity)
    {
        popupWindow.setClippingEnabled(true);
        View contentView = popupWindow.getContentView();

        Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        int width = visibleFrame.width();
        int height = visibleFrame.height();

        int measuredWidth = popupWindow.getWidth();
        // MATCH_PARENT takes the frame size, WRAP_CONTENT measures UNSPECIFIED, and any other value
        // measures EXACTLY.
        int widthSpec = View.MeasureSpec.makeMeasureSpec((measuredWidth != ViewGroup.LayoutParams.MATCH_PARENT) ? View.MeasureSpec.getSize(measuredWidth) : width,
                (measuredWidth == ViewGroup.LayoutParams.WRAP_CONTENT) ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);

        int measuredHeight = popupWindow.getHeight();
        int heightSpec = View.MeasureSpec.makeMeasureSpec((measuredHeight != ViewGroup.LayoutParams.MATCH_PARENT) ? View.MeasureSpec.getSize(measuredHeight) : height,
                (measuredHeight == ViewGroup.LayoutParams.WRAP_CONTENT) ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);

        contentView.measure(widthSpec, heightSpec);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int anchorTop = location[1];
        int anchorBottom = anchorTop + anchor.getHeight();

        int alignmentOffset = 0;
        // Gravity codes: 0 centres on the anchor, 1 puts the popup left of it, 2 right of it, 4
        // aligns right edges; any other value leaves left edges aligned. Example for 0: anchor 100
        // wide, popup 60 wide gives 50 − 30 = 20.
        switch (gravity) {
            case 0:
                alignmentOffset = 0 + anchor.getWidth() / 2 - popupWidth / 2;
                break;
            case 1:
                alignmentOffset = 0 - popupWidth;
                break;
            case 2:
                alignmentOffset = 0 + anchor.getWidth();
                break;
            case 4:
                alignmentOffset = 0 - (popupWidth - anchor.getWidth());
                break;
        }

        // The popup goes 20 px below the anchor unless that leaves the frame. Example: anchor
        // bottom 900, popup 200 tall, frame 1000 tall gives 920 + 200 > 1000, so the offset
        // becomes 1000 − 900 − 200 = −100 and the popup's bottom lands at 1000.
        int verticalOffset = 20;

        int projectedY = anchorBottom + verticalOffset;
        if (projectedY < 0) {
            verticalOffset = -anchorBottom;
        } else if (projectedY + popupHeight > height) {
            verticalOffset = height - anchorBottom - popupHeight;
        }

        PopupWindowCompat.showAsDropDown(popupWindow, anchor, alignmentOffset, verticalOffset, 0);
    }
}
