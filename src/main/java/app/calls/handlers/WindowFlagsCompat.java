/*
 * Sets two activity flags so the call screen shows over the lock screen and turns the display on.
 */
package app.calls.handlers;

import com.milaren.idialer.icontactsapp.callscreen.CallActivity;

public abstract class WindowFlagsCompat {
    public static void showOverLockscreen(CallActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(CallActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
