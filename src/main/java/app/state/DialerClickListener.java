package app.state;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.databinding.DialerFragmentBinding;

import com.milaren.idialer.icontactsapp.callscreen.customviews.AutoResizeEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class shared by three keypad buttons, selected by action: 0 deletes the last
 * character, 1 places a call, and any other value opens the add-contact screen.
 */
public final class DialerClickListener implements View.OnClickListener {

    public final int action;
    public final DialerKeypadFragment owner;

    public DialerClickListener(DialerKeypadFragment fragment, int actionIndex) {
        this.action = actionIndex;
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        int index = this.action;
        final DialerKeypadFragment fragment = owner;
        switch (index) {
            case 0: // BACKSPACE
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    DialerFragmentBinding fragmentBinding = fragment.binding;
                    if (fragmentBinding != null) {
                        String replacedInput = String.valueOf(((AutoResizeEditText) fragmentBinding.input).getText());
                        // Empty input is left unchanged. Otherwise one trailing character is
                        // dropped, for example "1234" becomes "123".
                        if (replacedInput.length() > 0) {
                            replacedInput = replacedInput.substring(0, replacedInput.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(replacedInput, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }
                        DialerFragmentBinding dialerKeypadBinding = fragment.binding;
                        if (dialerKeypadBinding != null) {
                            ((AutoResizeEditText) dialerKeypadBinding.input).setText(replacedInput);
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
                    DialerFragmentBinding fragmentBinding2 = fragment.binding;
                    if (fragmentBinding2 != null) {
                        String str2 = String.valueOf(((AutoResizeEditText) fragmentBinding2.input).getText());
                        // Nothing happens when the input is empty; callWithSimCheck is only
                        // reached with a non-empty number.
                        if (!TextUtils.isEmpty(str2)) {
                            fragment.callWithSimCheck(str2);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            default: // ADD_NUMBER
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    DialerFragmentBinding fragmentBinding3 = fragment.binding;
                    if (fragmentBinding3 != null) {
                        String phoneNumber = String.valueOf(((AutoResizeEditText) fragmentBinding3.input).getText());
                        // Opens the system insert screen for a new raw contact with the typed
                        // number in the "phone" extra. The number may be empty. Request code 2
                        // identifies the result when it comes back.
                        Intent addNumberIntent = new Intent("android.intent.action.INSERT");
                        addNumberIntent.setType("vnd.android.cursor.dir/raw_contact");
                        addNumberIntent.putExtra("phone", phoneNumber);
                        // Throws if no activity handles the intent; the catch below prints the
                        // error and the tap does nothing.
                        fragment.startActivityForResult(addNumberIntent, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
        }
    }
}
