/*
 * Handles three dialer keypad buttons, chosen by action: 0 deletes the last typed character, and 1
 * places a call with the typed text. Any other value opens the system insert-contact screen,
 * prefilled with the typed text. Every branch reads the fragment's input field. Each wraps its
 * work in a try block that prints and swallows any exception, including the uninitialized-binding
 * one, so a failed click changes nothing visible.
 */
package app.state;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.databinding.DialerFragmentBinding;

import com.milaren.idialer.icontactsapp.callscreen.customviews.AutoResizeEditText;

import kotlin.jvm.internal.Intrinsics;

public final class DialerClickListener implements View.OnClickListener {

    public final int action;
    public final DialerKeypadFragment fragment;

    public DialerClickListener(DialerKeypadFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // BACKSPACE
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    DialerFragmentBinding binding = fragment.binding;
                    if (binding != null) {
                        // String.valueOf turns the field's text into a plain String. For input
                        // 5551 the substring keeps indexes 0 to 2, giving 555; empty input is
                        // written back unchanged.
                        String replacedInput = String.valueOf(((AutoResizeEditText) binding.input).getText());
                        if (replacedInput.length() > 0) {
                            replacedInput = replacedInput.substring(0, replacedInput.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(replacedInput, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }
                        binding = fragment.binding;
                        if (binding != null) {
                            ((AutoResizeEditText) binding.input).setText(replacedInput);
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
                return;
            case 1: // CALL
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    DialerFragmentBinding binding = fragment.binding;
                    if (binding != null) {
                        String number = String.valueOf(((AutoResizeEditText) binding.input).getText());
                        // Empty input is ignored. Any non-empty text, digits or not, is passed on
                        // to callWithSimCheck.
                        if (!TextUtils.isEmpty(number)) {
                            fragment.callWithSimCheck(number);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default: // ADD_NUMBER
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    DialerFragmentBinding binding = fragment.binding;
                    if (binding != null) {
                        String phoneNumber = String.valueOf(((AutoResizeEditText) binding.input).getText());
                        Intent addNumberIntent = new Intent("android.intent.action.INSERT");
                        // The raw-contact directory type with the phone extra asks for a
                        // new-contact form with the typed number filled in.
                        addNumberIntent.setType("vnd.android.cursor.dir/raw_contact");
                        addNumberIntent.putExtra("phone", phoneNumber);
                        // The result comes back to the fragment under request code 2. An empty
                        // input still opens the form.
                        fragment.startActivityForResult(addNumberIntent, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
