package callbacks;

import android.content.Intent;

import app.util.AppUtils;

/**
 * Posted by CallService half a second after it took in another call: by then the call screen it
 * opened listens, and is told ("open_new") to show the calls as they now are.
 */
public final class DelayedCallRunnable implements Runnable {
    @Override
    public void run() {
        AppUtils.getApp().sendBroadcast(new Intent("open_new"));
    }
}
