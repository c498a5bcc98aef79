/*
 * Routes a tap on a quick-response row to one of two adapter callbacks, passing the row position
 * and the response text captured at bind time.
 */
package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class QuickResponseClickListener implements View.OnClickListener {
    public final int mode;
    public final QuickResponseAdapter adapter;
    public final String item;
    public final int position;

    public QuickResponseClickListener(QuickResponseAdapter adapter, int position, String item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0, which is set on the icon, invokes the callback stored in secondaryItems. Any
        // other mode, set on the text, invokes itemClickListener. The Function2 cast of
        // secondaryItems succeeds only when the stored object implements Function2.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$arrItem");
                ((kotlin.jvm.functions.Function2) adapter.secondaryItems).invoke(position, item);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$arrItem");
                adapter.itemClickListener.invoke(position, item);
                return;
        }
    }
}
