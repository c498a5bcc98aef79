/*
 * Reads an image's orientation from a file descriptor by handing a pooled, buffered stream to an
 * ImageHeaderParser. The descriptor comes from a Glide ParcelFileDescriptorRewinder and is rewound
 * before reading and again after, so it is back at the start whether parsing succeeds or throws.
 * The stream borrows its buffer from the shared ArrayPool and returns it on both paths.
 */
package image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileOrientationReader implements OrientationReader {

    public final ParcelFileDescriptorRewinder fileDescriptorSource;
    public final ArrayPool arrayPool;

    public FileOrientationReader(@NonNull ParcelFileDescriptorRewinder fileDescriptorSource, @NonNull ArrayPool arrayPool) {
        this.fileDescriptorSource = fileDescriptorSource;
        this.arrayPool = arrayPool;
    }

    @Override
    public final int getOrientation(@NonNull ImageHeaderParser imageHeaderParser) throws IOException {
        ArrayPool arrayPool = this.arrayPool;
        ParcelFileDescriptorRewinder fileDescriptorSource = this.fileDescriptorSource;
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        int orientationFromStream;
        try {
            // rewindAndGet() moves the descriptor to the start before the FileInputStream wraps
            // it, so the parser always reads from the first byte.
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
            orientationFromStream = imageHeaderParser.getOrientationFromStream(recyclableBufferedInputStream, arrayPool);
        } catch (Throwable throwable) {
            // Still null if the stream constructors threw, and then there is no buffer to release.
            if (recyclableBufferedInputStream != null) {
                recyclableBufferedInputStream.release();
            }
            fileDescriptorSource.rewindAndGet();
            throw throwable;
        }
        // The buffered stream is released before rewindAndGet() is called, the same order as on the
        // failure path.
        recyclableBufferedInputStream.release();
        fileDescriptorSource.rewindAndGet();
        return orientationFromStream;
    }
}
