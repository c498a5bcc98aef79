package app.imagecache;

import java.security.MessageDigest;

/**
 * e returns the same w1.d_2 on every call, created once per digester.
 */
public final class MessageDigester implements w1.b_2 {
    public final MessageDigest messageDigest;
    public final w1.d_2 pool = new w1.d_2();

    public MessageDigester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final w1.d_2 e() {
        return this.pool;
    }
}
