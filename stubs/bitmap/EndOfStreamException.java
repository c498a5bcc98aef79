// Stand-in for the end-of-data exception of that reader (Glide's constructor is package-private).
package bitmap;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("End of stream");
    }
}
