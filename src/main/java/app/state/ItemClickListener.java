package app.state;

import app.databinding.FragmentRecentsBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Two-argument item callback receiving (position, item). Action 0 calls the tapped entry; any
 * other value marks the entry removed and then replaces the list with the remaining calls.
 */
public final class ItemClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int action;
    public final RecentsFragment fragment;

    public ItemClickListener(RecentsFragment fragment, int action) {
        super(2);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        onItemAction(((Number) position).intValue(), (RecentCallModel) item);
        return kotlin.Unit.INSTANCE;
    }

    public final void onItemAction(int position, RecentCallModel item) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "arrItem");
                try {
                    FragmentRecentsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tapping places a call only outside edit mode, that is, when the label reads
                    // exactly the edit label.
                    if (binding.txtCallLogEdit.getText().equals(fragment.getString(R.string.action_toolbar_edit))) {
                        // The entry is read from fragment.recentCalls at position, not from
                        // item, so position must be valid for that list. A null entry passes
                        // the text "null".
                        RecentCallModel callModel = fragment.recentCalls.get(position);
                        fragment.checkSimAndCall(String.valueOf(callModel != null ? callModel.number : null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(item, "arrItem");
                try {
                    RecentCallModel callModel = fragment.recentCalls.get(position);
                    // A null entry throws here; the catch below prints it and the list is not
                    // replaced.
                    Objects.requireNonNull(callModel);
                    callModel.isRemoved = true;
                    // recentCalls is replaced with the calls that getRemovedCalls() leaves.
                    fragment.setRecentCalls(fragment.getRemovedCalls());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
