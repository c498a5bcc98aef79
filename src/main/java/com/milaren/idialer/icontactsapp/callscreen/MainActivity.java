package com.milaren.idialer.icontactsapp.callscreen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.calls.handlers.MainPagerAdapter;
import app.databinding.ThreeViewBinding;
import app.calls.handlers.PageChangeListener;
import app.ixvenix.CompatCallback;

/**
 * The main screen: favourites, recents, contacts, keypad and settings in a pager with a bottom bar.
 * Only the bottom bar changes the page (the pager does not swipe), so the two stay in step.
 */
public class MainActivity extends AppCompatActivity {
    /** The root, the bottom bar (first) and the pager (second). */
    public ThreeViewBinding binding;
    public int pageCount = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        BottomNavigationView bottomBar = root.findViewById(R.id.bottomNavigation);
        ViewPager2 pager = root.findViewById(R.id.viewPager);
        binding = new ThreeViewBinding(root, bottomBar, pager, 0);
        setContentView(root);
        pager.setUserInputEnabled(false);
        pager.setAdapter(new MainPagerAdapter(this, this));
        pager.registerOnPageChangeCallback(new PageChangeListener());
        bottomBar.setOnItemSelectedListener(new CompatCallback(this));
    }
}
