/*
 * Turns one Resource into another of the same type for a target size. As a Glide Key, it also
 * contributes to disk cache keys.
 */
package image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    @NonNull
    Resource<T> transform(@NonNull com.bumptech.glide.GlideContext context, @NonNull Resource<T> resource, int width, int height);
}
