/*
 * Decodes a Bitmap from an InputStream by delegating to a BitmapDecoder2. The source is wrapped in
 * a MarkableInputStream backed by the array pool unless it already is one. It is then wrapped in a
 * PooledInputStream that an ImageReader reads from. A StreamDecodeListener gives the decoder a
 * post-decode check against exceptions the pooled stream recorded. handles defers entirely to the
 * decoder.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    public final BitmapDecoder2 decoder;
    public final ArrayPool2 arrayPool;

    public StreamBitmapDecoder(BitmapDecoder2 decoder, ArrayPool2 arrayPool) {
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<Bitmap> decode(
        @NonNull InputStream source, int width, int height, @NonNull Options options)
        throws IOException {

        final MarkableInputStream bis;
        // Only a stream wrapped here is released afterwards
        boolean ownsStream;
        if (source instanceof MarkableInputStream) {
            bis = (MarkableInputStream) source;
            ownsStream = false;
        } else {
            bis = new MarkableInputStream(source, arrayPool);
            ownsStream = true;
        }

        // 将 BIS 转为 池子里的 PooledInputStream
        PooledInputStream bitmapInputStream = PooledInputStream.obtain(bis);
        ImageReader imageReader = new ImageReader(bitmapInputStream);
        BitmapDecoder2.DecodeListener listener = new StreamDecodeListener(bis, bitmapInputStream);

        // The finally block releases the streams whether decode returns or throws.
        try {
            return decoder.decode(imageReader, width, height, options, listener);
        } finally {
            bitmapInputStream.release();
            if (ownsStream) {
                // A MarkableInputStream supplied by the caller is not released here, because
                // ownsStream stays false for it.
                bis.release();
            }
        }
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return decoder.handles(source);
    }

    public static class StreamDecodeListener implements BitmapDecoder2.DecodeListener {
        public final MarkableInputStream stream;
        public final PooledInputStream exceptionCatcher;

        public StreamDecodeListener(MarkableInputStream stream, PooledInputStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        /**
         * If the pooled stream recorded an IOException while being read, any decoded bitmap is
         * first put back into bitmapPool and then the exception is thrown. This keeps a bitmap
         * from a failed stream from reaching the caller. The null check covers a decode that
         * produced no bitmap.
         */
        @Override
        public void onDecoded(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            IOException exception = exceptionCatcher.getException();
            // exceptionCatcher 收到异常了
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }

        @Override
        public void release() {
            // Calls fixMarkLimit on the markable stream.
            stream.fixMarkLimit();
        }
    }
}
