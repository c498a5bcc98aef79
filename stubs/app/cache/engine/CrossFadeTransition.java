// Stand-in for the drawable cross-fade that the app's CrossFadeFactory builds: Glide's public
// DrawableCrossFadeTransition does the work, here under the app's interface.
package app.cache.engine;

import android.graphics.drawable.Drawable;


import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;

public final class CrossFadeTransition extends DrawableCrossFadeTransition implements Transition {
    public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }

    @Override
    public boolean apply(Object current, com.bumptech.glide.request.transition.Transition.ViewAdapter adapter) {
        return transition((Drawable) current, adapter);
    }
}
