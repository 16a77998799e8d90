/*
 * Decodes a byte buffer into a bitmap resource by wrapping it as an ImageDecoder source and
 * handing it to a bitmap decoder. It needs API 28, where ImageDecoder exists.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder2 implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final BitmapImageDecoder sourceDecoder = new BitmapImageDecoder();

    /**
     * Accepts every buffer, so the format is not checked before decode is called.
     */
    @Override
    public boolean handles(@NonNull ByteBuffer byteBuffer, @NonNull Options options) throws IOException {
        return true;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull ByteBuffer byteBuffer, int width, int height, @NonNull Options options) throws IOException {
        // Width, height and options are passed through unchanged.
        return this.sourceDecoder.decode(ImageDecoder.createSource(byteBuffer), width, height, options);
    }
}
