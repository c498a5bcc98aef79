// Stand-in for the indicator fast scroll library's FastScrollerThumbView: the bubble with the touched letter.
package com.reddit.indicatorfastscroll;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milaren.idialer.icontactsapp.callscreen.R;

import app.fastscroll.FastScrollerAttrs;
import app.fastscroll.FastScrollerInvoker;
import app.fastscroll.FastScrollerStyleAction;
import app.fastscroll.PreDrawAnimatorSync;
import app.fastscroll.TextElement;
import kotlin.Unit;

public class FastScrollerThumbView extends FrameLayout {
    private static final int THUMB_SIZE_DP = 48;

    private final GradientDrawable thumbBackground = new GradientDrawable();
    private final TextView thumb;
    private ColorStateList thumbColor;
    private int iconColor;
    private int textAppearanceRes;
    private int textColor;

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbBackground.setShape(GradientDrawable.OVAL);
        thumb = new TextView(context);
        thumb.setGravity(Gravity.CENTER);
        thumb.setBackground(thumbBackground);
        int size = (int) (THUMB_SIZE_DP * getResources().getDisplayMetrics().density);
        addView(thumb, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        TypedArray attributes = context.obtainStyledAttributes(attrs, FastScrollerAttrs.FAST_SCROLLER_THUMB_ATTRS, 0, R.style.FastScrollerThumb);
        new FastScrollerStyleAction(attributes, this, 0).invoke();
        attributes.recycle();
        // Shown only while activated, that is while the letters are touched.
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[]{android.R.attr.state_activated}, ObjectAnimator.ofFloat(this, View.ALPHA, 1f));
        animator.addState(new int[0], ObjectAnimator.ofFloat(this, View.ALPHA, 0f));
        setStateListAnimator(animator);
        getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimatorSync(this, getViewTreeObserver(), animator));
    }

    /** Shows itself while the scroller is touched, beside the touched letter. */
    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        fastScrollerView.onItemIndicatorTouched = touched -> {
            setActivated(touched);
            return Unit.INSTANCE;
        };
        fastScrollerView.itemIndicatorSelectedCallbacks.add((indicator, indicatorCenterY, itemPosition) -> {
            int[] scrollerLocation = new int[2];
            int[] location = new int[2];
            fastScrollerView.getLocationInWindow(scrollerLocation);
            getLocationInWindow(location);
            thumb.setTranslationY(scrollerLocation[1] - location[1] + indicatorCenterY - thumb.getHeight() / 2f);
            // Every indicator is taken as text here, so an icon indicator fails the cast, unlike
            // the library's thumb, which shows icon indicators as images.
            thumb.setText(((TextElement) indicator).text);
        });
    }

    /**
     * The icon color is kept but never applied in this stub, which has no icon view; the library's
     * thumb tints its icon with it.
     */
    public void applyStyle() {
        thumbBackground.setColor(thumbColor);
        thumb.setTextAppearance(textAppearanceRes);
        thumb.setTextColor(textColor);
    }

    public void setThumbColor(ColorStateList thumbColor) {
        this.thumbColor = thumbColor;
        new FastScrollerInvoker(this, 0).invoke();
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        new FastScrollerInvoker(this, 1).invoke();
    }

    public void setTextAppearanceRes(int textAppearanceRes) {
        this.textAppearanceRes = textAppearanceRes;
        new FastScrollerInvoker(this, 2).invoke();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        new FastScrollerInvoker(this, 3).invoke();
    }
}
