package image.decode;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * As a Key, each transformation must also feed the disk cache digest.
 */
public interface Transformation<T> extends Key {
    @NonNull
    Resource<T> transform(@NonNull com.bumptech.glide.h_2 context, @NonNull Resource<T> resource, int width, int height);
}
