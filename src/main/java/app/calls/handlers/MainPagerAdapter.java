package app.calls.handlers;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.milaren.idialer.icontactsapp.callscreen.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager whose page count comes from the activity.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity mainActivity, FragmentActivity fa) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
        this.activity = mainActivity;
    }

    /**
     * Reads pageCount on every call, so the pager follows later changes once it is notified of
     * them.
     */
    @Override
    public final int getItemCount() {
        return this.activity.pageCount;
    }
}
