package app.state;

import app.databinding.FragmentRecentsBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Two-argument item callback receiving (position, item). Action 0 calls the tapped entry; any
 * other value marks the entry and then replaces the list with the pinned calls.
 */
public final class ItemClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int action;
    public final RecentsFragment owner;

    public ItemClickListener(RecentsFragment fragment, int intValue) {
        super(2);
        this.action = intValue;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        onItemAction(((Number) p1).intValue(), (RecentCallModel) p2);
        return unit;
    }

    public final void onItemAction(int position, RecentCallModel arrItem) {
        int index = action;
        RecentsFragment fragment = owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(arrItem, "arrItem");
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
                        // arrItem, so position must be valid for that list. A null entry passes
                        // the text "null".
                        RecentCallModel callModel = (RecentCallModel) fragment.recentCalls.get(position);
                        fragment.checkSimAndCall(String.valueOf(callModel != null ? callModel.number : null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(arrItem, "arrItem");
                try {
                    Object obj = fragment.recentCalls.get(position);
                    // A null entry throws here; the catch below prints it and the list is not
                    // replaced.
                    Objects.requireNonNull(obj);
                    ((RecentCallModel) obj).isMissed = true;
                    int size = fragment.recentCalls.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        if (fragment.recentCalls.get(i3) != null) {
                            Object obj2 = fragment.recentCalls.get(i3);
                            Objects.requireNonNull(obj2);
                            RecentCallModel callModel2 = (RecentCallModel) obj2;
                            Object obj3 = fragment.recentCalls.get(i3);
                            Objects.requireNonNull(obj3);
                            RecentCallModel callModel3 = (RecentCallModel) obj3;
                        }
                    }
                    // recentCalls is replaced with the result of getPinnedCalls().
                    fragment.setRecentCalls(fragment.getPinnedCalls());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }
}
