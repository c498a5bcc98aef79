/*
 * Wraps a no-argument styling call as a Kotlin function reference, so it can be passed wherever a
 * Function0 is expected. The view given to the constructor is held as the FunctionReference
 * receiver. invoke sends each call through invokeTarget, which casts that receiver according to
 * kind, calls the method and returns Unit. getName, getOwner and getSignature describe the same
 * target for Kotlin reflection, so all four switches must keep the same mapping from kind to
 * method.
 */
package app.fastscroll;

import android.view.ViewGroup;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Calls a styling method on the view held in base field receiver. Kinds 0 to 4 target
 * FastScrollerThumbView.applyStyle, all others FastScrollerView.bindItemIndicatorViews.
 */
public final class FastScrollerInvoker extends kotlin.jvm.internal.FunctionReference implements Function0 {
    /**
     * Set once at construction and read by all four switch methods. A new kind therefore needs a
     * case in each of them, or it falls to the default branch, which targets FastScrollerView.
     */
    public final int kind;

    public FastScrollerInvoker(ViewGroup viewGroup, int kind) {
        // The arity is 0 because neither target method takes arguments, and the view becomes the
        // bound receiver that invokeTarget casts later.
        super(0, viewGroup);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing, because invokeTarget does the dispatch by kind itself,
        // and the result is always Unit.
        switch (this.kind) {
            case 0:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            case 1:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            case 2:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            case 3:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            case 4:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            case 5:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            case 6:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            case 7:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
            default:
                invokeTarget();
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final String getName() {
        // Gives the Kotlin name of the bound method, which must match invokeTarget's choice: kind
        // 2 gives applyStyle and kind 7 gives bindItemIndicatorViews.
        switch (this.kind) {
            case 0:
                return "applyStyle";
            case 1:
                return "applyStyle";
            case 2:
                return "applyStyle";
            case 3:
                return "applyStyle";
            case 4:
                return "applyStyle";
            default:
                return "bindItemIndicatorViews";
        }
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        // Kinds 0 to 4 give the thumb view's KClass, and 5 and up, like any negative kind, reach
        // the default branch and give the scroller's KClass.
        switch (this.kind) {
            case 0:
                return Reflection.getOrCreateKotlinClass(FastScrollerThumbView.class);
            case 1:
                return Reflection.getOrCreateKotlinClass(FastScrollerThumbView.class);
            case 2:
                return Reflection.getOrCreateKotlinClass(FastScrollerThumbView.class);
            case 3:
                return Reflection.getOrCreateKotlinClass(FastScrollerThumbView.class);
            case 4:
                return Reflection.getOrCreateKotlinClass(FastScrollerThumbView.class);
            case 5:
                return Reflection.getOrCreateKotlinClass(FastScrollerView.class);
            case 6:
                return Reflection.getOrCreateKotlinClass(FastScrollerView.class);
            case 7:
                return Reflection.getOrCreateKotlinClass(FastScrollerView.class);
            default:
                return Reflection.getOrCreateKotlinClass(FastScrollerView.class);
        }
    }

    @Override
    public final String getSignature() {
        // The name plus ()V marks a method with no parameters and a void return, which fits both
        // targets.
        switch (this.kind) {
            case 0:
                return "applyStyle()V";
            case 1:
                return "applyStyle()V";
            case 2:
                return "applyStyle()V";
            case 3:
                return "applyStyle()V";
            case 4:
                return "applyStyle()V";
            default:
                return "bindItemIndicatorViews()V";
        }
    }

    public final void invokeTarget() {
        int kind = this.kind;
        // receiver comes from the base class, and a view of the wrong type for the kind throws
        // ClassCastException at the cast below.
        Object obj = this.receiver;
        switch (kind) {
            case 0:
                ((FastScrollerThumbView) obj).applyStyle();
                return;
            case 1:
                ((FastScrollerThumbView) obj).applyStyle();
                return;
            case 2:
                ((FastScrollerThumbView) obj).applyStyle();
                return;
            case 3:
                ((FastScrollerThumbView) obj).applyStyle();
                return;
            case 4:
                ((FastScrollerThumbView) obj).applyStyle();
                return;
            case 5:
                ((FastScrollerView) obj).bindItemIndicatorViews();
                return;
            case 6:
                ((FastScrollerView) obj).bindItemIndicatorViews();
                return;
            case 7:
                ((FastScrollerView) obj).bindItemIndicatorViews();
                return;
            default:
                ((FastScrollerView) obj).bindItemIndicatorViews();
                return;
        }
    }
}
