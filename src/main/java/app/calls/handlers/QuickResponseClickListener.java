/*
 * Click listener for the quick-response screen whose behaviour is fixed by an action code: 0 acts
 * as a back press, and any other code opens the response dialog.
 */
package app.calls.handlers;

import android.view.View;

import com.milaren.idialer.icontactsapp.callscreen.QuickResponseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuickResponseClickListener implements View.OnClickListener {
    public final int action;
    public final QuickResponseActivity activity;

    public QuickResponseClickListener(QuickResponseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Passes position 0 with the flag false, whereas tapping a list item passes that
                // item's index with true.
                activity.showResponseDialog(0, false);
                return;
        }
    }
}
