/*
 * Adapts BitmapDecoder2 so it can decode a Bitmap from a ByteBuffer. decode wraps the buffer as an
 * InputStream and passes the target size and options through, and handles leaves the decision to
 * the decoder's own check on the buffer.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final BitmapDecoder2 downsampler;

    public ByteBufferBitmapDecoder(BitmapDecoder2 downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer byteBuffer, int width, int height, @NonNull Options options) throws IOException {
        InputStream is = ByteBufferUtil.toStream(byteBuffer);
        return this.downsampler.decode(is, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer buffer, @NonNull Options options) {
        // The options are not consulted; only the buffer contents decide.
        return this.downsampler.handles(buffer);
    }
}
