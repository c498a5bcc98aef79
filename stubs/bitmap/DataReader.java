// Stand-in for the byte reader inside Glide's DefaultImageHeaderParser (package-private there).
package bitmap;

import java.io.IOException;

public interface DataReader {
    short getUInt8() throws IOException;

    int getUInt16() throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;

    long skip(long byteCount) throws IOException;
}
