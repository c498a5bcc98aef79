/*
 * Resets the dialer keypad on a long press. The input is emptied, the add-number button is hidden,
 * relabeled and enabled, and the delete button is hidden. Any exception, including a missing
 * binding, is printed and swallowed.
 */
package app.state;

import android.view.View;

import app.databinding.DialerFragmentBinding;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.customviews.AutoResizeEditText;

import kotlin.jvm.internal.Intrinsics;

public final class DialerLongClickListener implements View.OnLongClickListener {

    public final DialerKeypadFragment fragment;

    public DialerLongClickListener(DialerKeypadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            if (fragment.binding != null) {
                ((AutoResizeEditText) fragment.binding.input).setText("");
                DialerFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    binding.addNumberButton.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding != null) {
                        // The label and enabled state are reset while the button is hidden, so it
                        // is in its default add-number form when shown again.
                        binding.addNumberButton.setText(fragment.getResources().getString(R.string.keypad_add_number));
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.addNumberButton.setEnabled(true);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.deleteButton.setVisibility(View.GONE);
                                // Returning true consumes the long press, so the view's ordinary
                                // click does not also fire.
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
        // True is returned even after an exception, so the long press counts as handled either
        // way.
        return true;
    }
}
