package app.fastscroll;

import android.content.res.TypedArray;
import android.view.ViewGroup;

import androidx.core.content.res.TypedArrayKt;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind 0 styles a FastScrollerThumbView, any other kind a FastScrollerView. The container must
 * match, or applyAttributes fails on the cast.
 */
public final class FastScrollerStyleAction extends Lambda implements Function0 {
    public final TypedArray attributes;
    public final ViewGroup container;
    public final int kind;

    public FastScrollerStyleAction(TypedArray typedArray, ViewGroup viewGroup, int kind) {
        super(0);
        this.kind = kind;
        this.attributes = typedArray;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work and return kotlin.Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                applyAttributes();
                return kotlin.Unit.INSTANCE;
            default:
                applyAttributes();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void applyAttributes() {
        int kind = this.kind;
        Object obj = this.container;
        TypedArray typedArray = this.attributes;
        switch (kind) {
            case 0:
                FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) obj;
                // Thumb indices: 3 thumb color, 2 icon color, 0 text appearance, 1 text color.
                // An unset attribute throws.
                fastScrollerThumbView.setThumbColor(TypedArrayKt.getColorStateListOrThrow(typedArray, 3));
                fastScrollerThumbView.setIconColor(TypedArrayKt.getColorOrThrow(typedArray, 2));
                fastScrollerThumbView.setTextAppearanceRes(TypedArrayKt.getResourceIdOrThrow(typedArray, 0));
                fastScrollerThumbView.setTextColor(TypedArrayKt.getColorOrThrow(typedArray, 1));
                return;
            default:
                // Indices differ per view: here 2 is icon color and 3 is text padding, which
                // must be set too. They must match the attribute array used to obtain typedArray.
                FastScrollerView fastScrollerView = (FastScrollerView) obj;
                fastScrollerView.setIconColor(TypedArrayKt.getColorStateListOrThrow(typedArray, 2));
                fastScrollerView.setTextAppearanceRes(TypedArrayKt.getResourceIdOrThrow(typedArray, 0));
                fastScrollerView.setTextColor(TypedArrayKt.getColorStateListOrThrow(typedArray, 1));
                fastScrollerView.setTextPadding(TypedArrayKt.getDimensionOrThrow(typedArray, 3));
                return;
        }
    }
}
