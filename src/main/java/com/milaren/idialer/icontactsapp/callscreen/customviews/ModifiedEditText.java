package com.milaren.idialer.icontactsapp.callscreen.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The text field of the add dialogs (quick response, number to block), inside a TextInputLayout.
 */
public class ModifiedEditText extends TextInputEditText {
    public ModifiedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
