/*
 * Converts between strings and bytes with a named charset, or with the platform default charset
 * when built without one.
 */
package app.androidx;

import java.io.IOException;
import java.nio.ByteBuffer;

public class StringCodec implements Codec {

    public final String charsetName;

    public StringCodec(final String charsetName) {
        this.charsetName = charsetName;
    }

    public StringCodec() {
        this.charsetName = null;
    }

    @Override
    public ByteBuffer encode(String value) throws IOException {
        if (charsetName == null) {
            return ByteBuffer.wrap(value.getBytes());
        } else {
            // getBytes with a charset name throws UnsupportedEncodingException, an IOException,
            // when the name is unknown; the name is only checked on each call, not in the
            // constructor.
            return ByteBuffer.wrap(value.getBytes(charsetName));
        }
    }

    @Override
    public String decode(byte[] buf) throws IOException {
        if (charsetName == null) {
            return new String(buf);
        } else {
            return new String(buf, charsetName);
        }
    }

    @Override
    public boolean canEncode(String aClass) {
        return true;
    }
}
