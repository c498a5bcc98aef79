/*
 * Gets an orientation value by running a given ImageHeaderParser over the implementation's own
 * source.
 */
package image.decode;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface OrientationReader {
    int getOrientation(@NonNull ImageHeaderParser imageHeaderParser) throws IOException;
}
