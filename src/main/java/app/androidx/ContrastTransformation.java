/*
 * Image transformation that applies a GPU contrast filter with a fixed contrast value, defaulting
 * to 1.0, and identifies itself to caches by that value.
 */
package app.androidx;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

public class ContrastTransformation extends GpuFilterTransformation {

   public static final int VERSION = 1;
   public static final String ID =
           "jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation." + VERSION;

   public final float contrast;

   public ContrastTransformation() {
      this(1.0f);
   }

   public ContrastTransformation(float contrast) {
      super(new GPUImageContrastFilter());
      this.contrast = contrast;
      ((GPUImageContrastFilter) getFilter()).setContrast(this.contrast);
   }

   @Override
   public void updateDigest(@NonNull MessageDigest messageDigest) {
      // The digest mixes ID with contrast, so each contrast value yields a distinct cache key.
      messageDigest.update(
              (ID + contrast).getBytes(CacheKey.UTF8_CHARSET));
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof ContrastTransformation
              && Float.compare(((ContrastTransformation) o).contrast, contrast) == 0;
   }

   @Override
   public int hashCode() {
      // Equal contrasts give equal hashes; 1.0 gives -306633591, and values that truncate to the
      // same tenth, such as 1.51 and 1.55, collide.
      return -306633601 + (int) (contrast * 10);
   }

   @Override
   public String toString() {
      return "ContrastFilterTransformation(contrast=" + contrast + ")";
   }
}
