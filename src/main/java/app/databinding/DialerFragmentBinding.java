package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of the keypad tab (fragment_keypad) that its code uses: the number field (input, an
 * AutoResizeEditText), the add-number button and the delete button.
 */
public final class DialerFragmentBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View input;

    @NonNull
    public final TextView addNumberButton;

    @NonNull
    public final View deleteButton;

    public DialerFragmentBinding(@NonNull LinearLayout rootView, @NonNull View input, @NonNull TextView addNumberButton, @NonNull View deleteButton) {
        this.rootView = rootView;
        this.input = input;
        this.addNumberButton = addNumberButton;
        this.deleteButton = deleteButton;
    }
}
