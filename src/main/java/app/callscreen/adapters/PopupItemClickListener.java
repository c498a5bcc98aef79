/*
 * Forwards a row click to the item callback of the adapter it was built with. It chooses the
 * adapter type by mode and passes the captured position.
 */
package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PopupItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public PopupItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 expects a QuickResponseAdapter whose items is an ArrayList, and passes the
        // position and the item. Any other mode expects a PopupNumbersAdapter and passes only the
        // position. A mismatched adapter throws ClassCastException.
        switch (mode) {
            case 0:
                QuickResponseAdapter quickResponseAdapter = (QuickResponseAdapter) adapter;
                Intrinsics.checkNotNullParameter(quickResponseAdapter, "this$0");
                // The item is read from the list at click time, not captured at bind time.
                Object item = ((ArrayList) quickResponseAdapter.items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "emailList[position]");
                quickResponseAdapter.itemClickListener.invoke(position, item);
                return;
            default:
                PopupNumbersAdapter popupNumbersAdapter = (PopupNumbersAdapter) adapter;
                Intrinsics.checkNotNullParameter(popupNumbersAdapter, "this$0");
                popupNumbersAdapter.itemClickListener.invoke(position);
                return;
        }
    }
}
