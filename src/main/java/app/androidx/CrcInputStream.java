/*
 * Input stream built on ChecksumInputStream with a CRC32 checksum.
 */
package app.androidx;

import java.io.InputStream;
import java.util.zip.CRC32;

public class CrcInputStream extends ChecksumInputStream {
    public CrcInputStream(InputStream in, long remaining, int algorithm) {
        // Reads the int as unsigned, so -1 becomes 4294967295, and passes it on as the expected
        // value.
        this(in, remaining, (long)algorithm & 4294967295L);
    }

    public CrcInputStream(InputStream in, long remaining, long expectedValue) {
        super(new CRC32(), in, remaining, expectedValue);
    }
}
