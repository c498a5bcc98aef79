package app.calls.handlers;

import androidx.fragment.app.a0_2;
import androidx.viewpager2.adapter.e_2;

import com.milaren.idialer.icontactsapp.callscreen.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager whose page count comes from the activity.
 */
public final class MainPagerAdapter extends e_2 {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity mainActivity, a0_2 fa) {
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
