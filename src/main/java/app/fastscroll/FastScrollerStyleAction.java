package app.fastscroll;

import android.content.res.TypedArray;
import android.view.ViewGroup;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import a3.g_2;
import z2.a_2;

/**
 * kind 0 styles a FastScrollerThumbView, any other kind a FastScrollerView. The container must
 * match, or applyAttributes fails on the cast.
 */
public final class FastScrollerStyleAction extends g_2 implements a_2 {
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
    public final Object a() {
        // Both branches do the same work and return v2.f_2.a.
        switch (this.kind) {
            case 0:
                applyAttributes();
                return v2.f_2.a;
            default:
                applyAttributes();
                return v2.f_2.a;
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
                // Unset colors and resources fall back to 0.
                fastScrollerThumbView.setThumbColor(f3.b_2.w(typedArray, 3));
                f3.b_2.g(typedArray, 2);
                fastScrollerThumbView.setIconColor(typedArray.getColor(2, 0));
                f3.b_2.g(typedArray, 0);
                fastScrollerThumbView.setTextAppearanceRes(typedArray.getResourceId(0, 0));
                f3.b_2.g(typedArray, 1);
                fastScrollerThumbView.setTextColor(typedArray.getColor(1, 0));
                return;
            default:
                // Indices differ per view: here 2 is icon color and 3 is text padding, which
                // defaults to 0.0f. They must match the attribute array used to obtain typedArray.
                FastScrollerView fastScrollerView = (FastScrollerView) obj;
                fastScrollerView.setIconColor(f3.b_2.w(typedArray, 2));
                f3.b_2.g(typedArray, 0);
                fastScrollerView.setTextAppearanceRes(typedArray.getResourceId(0, 0));
                fastScrollerView.setTextColor(f3.b_2.w(typedArray, 1));
                f3.b_2.g(typedArray, 3);
                fastScrollerView.setTextPadding(typedArray.getDimension(3, 0.0f));
                return;
        }
    }
}
