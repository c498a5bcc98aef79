/*
 * Inflates the settings layout and gives each row a SettingsClickListener whose kind is that row's
 * index.
 */
package app.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milaren.idialer.icontactsapp.callscreen.R;

/**
 * The settings tab: one row per SettingsClickListener action, in its order.
 */
public class SettingsFragment extends Fragment {
    /**
     * Each row's position is its action kind, so reordering this array changes what each row does.
     */
    private static final int[] ROW_IDS = {R.id.txtQuickResponses, R.id.txtSounds, R.id.txtSpeedDial, R.id.txtFlash, R.id.txtCallBlocker,
            R.id.txtRateUs, R.id.txtShareApp, R.id.txtFeedback, R.id.txtPrivacyPolicy};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        for (int i = 0; i < ROW_IDS.length; i++) {
            view.findViewById(ROW_IDS[i]).setOnClickListener(new SettingsClickListener(this, i));
        }
        return view;
    }
}
