/*
 * Adapts a decoder that produces Bitmap results into one whose b method produces BitmapDrawable
 * results, keeping the Resources and the Bitmap decoder in final fields. Both a and b pass their
 * source and options straight to the delegate, so the two decoders accept the same inputs; b then
 * gives the delegate's result and the stored resources to by.c and returns whatever comes back.
 */
package app.androidx;

import app.androidx.by;
import app.androidx.gu;
import app.androidx.ns;
import app.androidx.ps;
import app.androidx.pu;
import app.androidx.v20;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Decodes {@link BitmapDrawable}s using a wrapped decoder for
 * {@link android.graphics.Bitmap}s.
 *
 * @param <DataType> The type of data that will be decoded.
 */
public class BitmapDrawableDecoder<DataType> implements ps<DataType, BitmapDrawable> {

  /**
   * @see #BitmapDrawableDecoder(Resources, ps)
   * @deprecated The pool is unused. Use
   * {@link #BitmapDrawableDecoder(Resources, ps)}.
   */
  @Deprecated
  public BitmapDrawableDecoder(
      Resources resources, pu bitmapPool, ps<DataType, Bitmap> decoder) {
    this(resources, decoder);
  }

  public BitmapDrawableDecoder(Context context, ps<DataType, Bitmap> decoder) {
    // Takes the Resources from the given context, so the context must be non-null; the context
    // itself is not kept.
    this(context.getResources(), decoder);
  }

  public BitmapDrawableDecoder(
      @NonNull Resources resources, @NonNull ps<DataType, Bitmap> decoder) {
    resources = v20.d(resources);
    this.resources = resources;
    decoder = v20.d(decoder);
    this.delegate = decoder;
  }

  public final Resources resources;
  public final ps<DataType, Bitmap> delegate;

  @Override
  public boolean a(
      @NonNull DataType source, @NonNull ns options) throws IOException {
    return delegate.a(source, options);
  }


  @Override
  public gu<BitmapDrawable> b(
      @NonNull DataType source, int width, int height, @NonNull ns options)
      throws IOException {
    final gu<Bitmap> bitmapResource;
    // The delegate decodes at the caller's width and height; this class does no scaling of its
    // own.
    bitmapResource = delegate.b(source, width, height, options);
    return by.c(resources, bitmapResource);
  }
}
