/*
 * Supplies the ViewPager2 pages of the main screen. It takes the page count from MainActivity and
 * builds a new fragment for each position when asked.
 */
package app.calls.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.milaren.idialer.icontactsapp.callscreen.MainActivity;

import app.state.ContactsFragment;
import app.state.DialerKeypadFragment;
import app.state.FavoritesState;
import app.state.RecentsFragment;
import app.state.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity mainActivity, FragmentActivity fa) {
        super(fa);
        // The null check on fa runs after super has already received it.
        Intrinsics.checkNotNullParameter(fa, "fa");
        this.activity = mainActivity;
    }

    @Override
    public final int getItemCount() {
        // The pager asks for positions 0 to pageCount - 1. If pageCount allows positions of 4 or
        // more, each of them yields a SettingsFragment.
        return this.activity.pageCount;
    }

    /** The pages in the order of the bottom bar: favourites, recents, contacts, keypad, settings. */
    @Override
    public final Fragment createFragment(int position) {
        // Each call returns a fresh fragment instance, so no page object is shared between
        // positions or calls.
        switch (position) {
            case 0:
                return new FavoritesState();
            case 1:
                return new RecentsFragment();
            case 2:
                return new ContactsFragment();
            case 3:
                return new DialerKeypadFragment();
            default:
                return new SettingsFragment();
        }
    }
}
