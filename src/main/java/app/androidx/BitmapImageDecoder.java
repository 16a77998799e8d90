/*
 * Decodes an ImageDecoder source into a Bitmap on API 28 and up, logs the decoded size against the
 * requested size when verbose logging is on, and wraps the bitmap in a resource tied to this
 * decoder's pool.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.IOException;

@RequiresApi(api = 28)
public final class BitmapImageDecoder extends BaseImageDecoder<Bitmap> {
  public static final String TAG = "BitmapImageDecoder";
  public final BitmapPool bitmapPool = new LruBitmapPool();

  @Override
  public Resource<Bitmap> decode(
      ImageDecoder.Source source, int width, int height, ImageDecoder.OnHeaderDecodedListener listener)
          throws IOException {
    // The requested width and height are not passed to decodeBitmap; they are used only in the
    // log, so any resizing depends on what the listener does.
    Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(
          TAG,
          "Decoded ["
                  + bitmap.getWidth()
                  + "x"
                  + bitmap.getHeight()
                  + "] for ["
                  + width
                  + "x"
                  + height
                  + "]");
    }
    return new BitmapResource(bitmap, bitmapPool);
  }
}
