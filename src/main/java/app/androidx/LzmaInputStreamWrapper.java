/*
 * Decompresses LZMA data through XZ for Java's LZMAInputStream and reports the bytes read to
 * BaseInputStream's count hook. A static probe checks whether a buffer starts with an LZMA header.
 */
package app.androidx;

import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.LZMAInputStream;

public class LzmaInputStreamWrapper extends BaseInputStream {
    public final InputStream lzmaStream;

    public LzmaInputStreamWrapper(InputStream inputStream) throws IOException {
        this.lzmaStream = new LZMAInputStream(inputStream);
    }

    // Checks for the leading bytes 0x5D 0x00 0x00 of an LZMA stream header.
    public static boolean isLzmaHeader(byte[] bArr, int i) {
        // A null buffer, or fewer than three valid bytes, cannot hold the header, so the probe
        // answers false.
        if (bArr == null || i < 3) {
            return false;
        }
        if (bArr[0] != 0x5D) return false;

        if (bArr[1] != 0) return false;

        return bArr[2] == 0;
    }

    @Override public int available() throws IOException {
        return this.lzmaStream.available();
    }

    @Override public void close() throws IOException {
        this.lzmaStream.close();
    }

    @Override
    public int read() throws IOException {
        int read = this.lzmaStream.read();
        // End of stream (-1) adds nothing to the count; each byte read adds one.
        count(read == -1 ? 0 : 1);
        return read;
    }

    @Override
    public long skip(long j) throws IOException {
        // Skipped bytes are not passed to count.
        return this.lzmaStream.skip(j);
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.lzmaStream.read(bArr, i, i2);
        count(read);
        return read;
    }
}
