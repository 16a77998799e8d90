package app.androidx;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Turns a string into bytes and back (StringCodec).
 */
public interface Codec {
    ByteBuffer encode(String value) throws IOException;

    String decode(byte[] buf) throws IOException;

    boolean canEncode(String aClass);
}
