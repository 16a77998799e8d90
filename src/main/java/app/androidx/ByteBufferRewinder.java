/*
 * Lets the same byte buffer be read again from the start. The factory wraps each buffer in a
 * rewinder, and rewindAndGet resets the position before it returns the buffer.
 */
package app.androidx;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static class ByteBufferRewinderFactory implements DataRewinder.DataRewinderFactory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Does nothing, since the rewinder holds no resource to release.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Only the position is set to zero; the limit and contents stay as they are, and the same
     * buffer instance is returned.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }
}
