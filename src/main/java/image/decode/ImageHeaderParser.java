/*
 * Declares header reads for image type and orientation, each from either a ByteBuffer or an
 * InputStream. Only the orientation reads take an ArrayPool.
 */
package image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {

    int getOrientationFromBuffer(@NonNull ByteBuffer byteBuffer,
                                 @NonNull ArrayPool arrayPool) throws IOException;

    /**
     * FileOrientationReader calls this with a pooled buffered stream and rewinds the descriptor
     * afterwards.
     */
    int getOrientationFromStream(@NonNull InputStream inputStream,
                                 @NonNull ArrayPool arrayPool) throws IOException;

    ImageType getTypeFromBuffer(@NonNull ByteBuffer byteBuffer) throws IOException;

    ImageType getTypeFromStream(@NonNull InputStream inputStream) throws IOException;
}
