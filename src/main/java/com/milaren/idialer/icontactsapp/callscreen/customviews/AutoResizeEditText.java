/*
 * Refits its text whenever the text or the view's width changes. fitText starts from maxTextSize,
 * the size the view had when constructed. It steps down one pixel at a time until the text fits
 * the width between the compound paddings, or until the size reaches a third of maxTextSize.
 */
package com.milaren.idialer.icontactsapp.callscreen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text whose text shrinks, down to a third of its starting size, so that the whole text
 * fits its width.
 */
public class AutoResizeEditText extends AppCompatEditText {
    /**
     * In pixels, as getTextSize returns it, which is why fitText sets it back with
     * COMPLEX_UNIT_PX.
     */
    private float maxTextSize;

    public AutoResizeEditText(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutoResizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout getWidth is 0, so available is not positive, the loop is skipped
        // and the text keeps maxTextSize.
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    private void fitText(int width) {
        // The super constructor sets the text before maxTextSize is known.
        if (maxTextSize == 0f) {
            return;
        }
        float available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        String text = String.valueOf(getText());
        float size = maxTextSize;
        getPaint().setTextSize(size);
        // Example: with maxTextSize 48 the floor is 16. A text measuring 600 px at 48, in 400 px
        // of room, stops near 32, since its width shrinks about in step with the size.
        while (available > 0 && size > maxTextSize / 3 && getPaint().measureText(text) > available) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        // The loop changed only the paint for measuring; this applies the final size to the view
        // so it redraws and relays out.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
