/*
 * Turns a bitmap resource into an in-memory byte array resource by compressing it with a fixed
 * format and quality, JPEG at 100 unless the two-argument constructor says otherwise.
 */
package app.androidx;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapBytesEncoder implements ResourceConverter<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesEncoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> encode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        final Bitmap bitmap = resource.get();
        bitmap.compress(this.format, this.quality, os);
        // The source is recycled right after compressing, so callers must not use that resource
        // once encode returns.
        resource.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
