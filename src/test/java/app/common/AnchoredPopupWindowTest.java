/*
 * Lays out a real activity window at 480 x 800 with one anchor, and places a popup with
 * AnchoredPopupWindow.positionPopup. It then reads where the popup window went, relative to the
 * anchor and to the visible display frame. A high anchor gets the popup centred below it; a low
 * anchor gets it pushed up to the frame's bottom.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnchoredPopupWindowTest {
    /** Shows a 100 x 200 popup centred under a 60 x 40 anchor whose top is at anchorTop; returns the popup's window position. */
    private static int[] show(int anchorTop) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(60, 40);
        params.leftMargin = 100;
        params.topMargin = anchorTop;
        frame.addView(anchor, params);
        activity.setContentView(frame);
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out by hand gives the anchor a real position and size before
        // positionPopup reads them.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);

        AnchoredPopupWindow popup = new AnchoredPopupWindow();
        popup.setContentView(new View(activity));
        popup.setWidth(100);
        popup.setHeight(200);
        AnchoredPopupWindow.positionPopup(popup, anchor, 0);
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        int[] anchorInWindow = new int[2];
        anchor.getLocationInWindow(anchorInWindow);
        android.graphics.Rect frameRect = new android.graphics.Rect();
        anchor.getWindowVisibleDisplayFrame(frameRect);
        // Returns the x offset from the anchor, the y offset from the anchor, and the gap between
        // the popup's bottom and the frame's bottom.
        return new int[]{shown.x - anchorInWindow[0], shown.y - anchorInWindow[1], frameRect.bottom - (shown.y + 200)};
    }

    @Test
    public void showsBesideItsAnchorAndMovesUpAtTheFramesBottom() {
        int[] high = show(100);
        // Centred: (60 - 100) / 2 = -20, so the popup starts 20 px left of the anchor.
        assertEquals(60 / 2 - 100 / 2, high[0]);
        // 40 + 20 = 60: the popup's top sits 20 px below the anchor's 40 px bottom.
        assertEquals(40 + 20, high[1]);
        int[] low = show(300);
        // A gap of 0 means the popup was moved up until its bottom meets the visible frame's
        // bottom.
        assertEquals(0, low[2]);
    }
}
