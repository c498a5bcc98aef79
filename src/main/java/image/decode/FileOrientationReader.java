package image.decode;

import androidx.annotation.NonNull;

import pool.ArrayPool;
import bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Opens a FileInputStream on the source's file descriptor, wrapped in a pooled buffered stream,
 * and parses orientation from it.
 */
public final class FileOrientationReader implements OrientationReader {

    public final com.bumptech.glide.load.data.n_2 fileDescriptorSource;
    public final ArrayPool arrayPool;

    public FileOrientationReader(@NonNull com.bumptech.glide.load.data.n_2 fileDescriptorSource, @NonNull ArrayPool arrayPool) {
        this.fileDescriptorSource = fileDescriptorSource;
        this.arrayPool = arrayPool;
    }

    @Override
    public final int getOrientation(@NonNull ImageHeaderParser imageHeaderParser) throws IOException {
        ArrayPool arrayPool = this.arrayPool;
        com.bumptech.glide.load.data.n_2 fileDescriptorSource = this.fileDescriptorSource;
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        int orientationFromStream;
        try {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorSource.b().getFileDescriptor()), arrayPool);
            orientationFromStream = imageHeaderParser.getOrientationFromStream(recyclableBufferedInputStream, arrayPool);
        } catch (Throwable throwable) {
            // This is null when building the stream itself threw, so there is nothing to release.
            if (recyclableBufferedInputStream != null) {
                recyclableBufferedInputStream.release();
            }
            fileDescriptorSource.b();
            // The caught throwable is rethrown unchanged after cleanup.
            throw throwable;
        }
        // The buffered stream is released before b() is called, the same order as on the failure
        // path.
        recyclableBufferedInputStream.release();
        fileDescriptorSource.b();
        return orientationFromStream;
    }
}
