/*
 * A one-shot pre-draw hook that snaps a StateListAnimator to its current state before the next
 * frame is drawn and then unregisters itself, so it runs once.
 */
package app.fastscroll;

import android.animation.StateListAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class PreDrawAnimatorSync implements ViewTreeObserver.OnPreDrawListener {
    public final StateListAnimator animator;
    public final ViewTreeObserver observer;
    public final View view;

    public PreDrawAnimatorSync(ViewGroup viewGroup, ViewTreeObserver viewTreeObserver, StateListAnimator stateListAnimator) {
        this.view = viewGroup;
        this.observer = viewTreeObserver;
        this.animator = stateListAnimator;
    }

    @Override
    public final boolean onPreDraw() {
        this.animator.jumpToCurrentState();
        ViewTreeObserver viewTreeObserver = this.observer;
        // The captured observer may be dead by now; fall back to the view's current one
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
