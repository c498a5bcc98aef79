// Stand-in for the drawable cross-fade that the app's CacheStrategy names: Glide's public
// DrawableCrossFadeTransition does the work, here under the app's interface.
package cache;

import android.graphics.drawable.Drawable;

import app.cache.engine.CacheStrategy;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;

public final class DiskCache extends DrawableCrossFadeTransition implements CacheStrategy {
    public DiskCache(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }

    @Override
    public boolean isCacheable(Object current, Transition.ViewAdapter adapter) {
        return transition((Drawable) current, adapter);
    }
}
