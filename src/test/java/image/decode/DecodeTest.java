/*
 * Checks three small decode helpers. It tests what an Option's updater writes into a cache-key
 * digest, how StreamReader orders bytes and reports the end of data, and the format of
 * HttpStatusException's message.
 */
package image.decode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import bitmap.EndOfStreamException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecodeTest {

    @Test
    public void optionsDigestTheirValuesIntoTheCacheKey() throws Exception {
        // The cast gives the lambda the CacheKeyUpdater type; 0 is the option's default.
        Option<Integer> size = new Option<>("size", 0, (CacheKeyUpdater<Integer>) (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(value.byteValue());
        });
        Options options = new Options();
        options.values.put(size, 7);
        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(actual);

        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("size".getBytes(StandardCharsets.UTF_8));
        expected.update((byte) 7);
        // The digests match only if the updater received the UTF-8 bytes of "size" and then the
        // value byte 7, in that order.
        assertArrayEquals(expected.digest(), actual.digest());
    }

    @Test
    public void streamReaderReadsBigEndianAndReportsTheEnd() throws Exception {
        StreamReader reader = new StreamReader(new ByteArrayInputStream(new byte[] {1, 2, (byte) 0xFF}));
        // Big-endian: 1 * 256 + 2 = 258.
        assertEquals(258, reader.getUInt16());
        // 0xFF comes back unsigned as 255, not -1.
        assertEquals(255, reader.getUInt8());
        // All three bytes are used, so the next read must fail.
        assertThrows(EndOfStreamException.class, reader::getUInt8);
    }

    @Test
    public void httpStatusExceptionPutsTheCodeAfterTheMessage() {
        assertEquals("timeout, status code: 504", new HttpStatusException(504, "timeout", null).getMessage());
    }
}
