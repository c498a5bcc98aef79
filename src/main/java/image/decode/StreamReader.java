/*
 * Reads unsigned bytes, big-endian 16-bit values, byte runs and skips from an InputStream. Where a
 * value is required, end of stream becomes EndOfStreamException.
 */
package image.decode;

import androidx.annotation.NonNull;

import bitmap.DataReader;
import bitmap.EndOfStreamException;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements DataReader {

    public final InputStream inputStream;

    public StreamReader(@NonNull InputStream inputStream) {
        this.inputStream = inputStream;
    }

    // Big-endian: the first byte read is the high byte.
    @Override
    public final int getUInt16() throws IOException {
        // Java evaluates the left getUInt8() first, so bytes 1 then 2 give 256 + 2 = 258.
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0 rather than throwing.
        if (byteCount < 0) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            InputStream inputStream = this.inputStream;
            long skipped = inputStream.skip(remaining);
            // skip may return 0 before the end, so one read() tells a stall apart from the real
            // end of the stream.
            if (skipped <= 0) {
                // skip() made no progress, so consume a single byte instead
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skipped;
            }
        }
        // Returns the bytes actually skipped: asking for 10 with 4 left returns 4.
        return byteCount - remaining;
    }

    @Override
    public final int read(byte[] buffer, int byteCount) throws IOException {
        int totalRead = 0;
        int lastRead = 0;
        while (totalRead < byteCount) {
            lastRead = this.inputStream.read(buffer, totalRead, byteCount - totalRead);
            if (lastRead == -1) {
                break;
            }
            totalRead += lastRead;
        }
        // Throws only when the very first read hits the end. A short read after some bytes returns
        // the partial count, for example 3 of 8, and a byteCount of 0 returns 0 without reading.
        if (totalRead != 0 || lastRead != -1) {
            return totalRead;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final short getUInt8() throws IOException {
        int value = this.inputStream.read();
        // read() gives -1 at the end and otherwise 0 to 255, which fits in the short.
        if (value != -1) {
            return (short) value;
        }
        throw new EndOfStreamException();
    }
}
