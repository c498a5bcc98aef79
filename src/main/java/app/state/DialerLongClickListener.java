package app.state;

import android.view.View;

import app.databinding.DialerFragmentBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.customviews.AutoResizeEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-press handler that clears the dialer input, resets the add-number button to its default
 * label, enabled and hidden, and hides the delete button.
 */
public final class DialerLongClickListener implements View.OnLongClickListener {

    public final DialerKeypadFragment owner;

    public DialerLongClickListener(DialerKeypadFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        DialerKeypadFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any Exception in this block, including the one thrown for a null binding, is printed and
        // swallowed.
        try {
            if (fragment.binding != null) {
                ((AutoResizeEditText) fragment.binding.input).setText("");
                DialerFragmentBinding dialerFragmentBinding = fragment.binding;
                if (dialerFragmentBinding != null) {
                    dialerFragmentBinding.addNumberButton.setVisibility(View.GONE);
                    DialerFragmentBinding dialerFragmentBinding2 = fragment.binding;
                    if (dialerFragmentBinding2 != null) {
                        // The label and enabled state are restored so the button starts from its
                        // default the next time it is shown.
                        dialerFragmentBinding2.addNumberButton.setText(fragment.getResources().getString(R.string.keypad_add_number));
                        DialerFragmentBinding dialerFragmentBinding3 = fragment.binding;
                        if (dialerFragmentBinding3 != null) {
                            dialerFragmentBinding3.addNumberButton.setEnabled(true);
                            DialerFragmentBinding dialerFragmentBinding4 = fragment.binding;
                            if (dialerFragmentBinding4 != null) {
                                dialerFragmentBinding4.deleteButton.setVisibility(View.GONE);
                                return true;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
