/*
 * Writes data to a file under the given options and reports success as a boolean.
 */
package image.decode;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder {
    boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);
}
