/*
 * Android bitmap and ColorMatrix helpers held in one shared INSTANCE. invert builds a new
 * ARGB_8888 bitmap in which each pixel's red, green and blue are replaced by 255 minus the
 * channel. The other public methods set up a ColorMatrix for contrast, scale, grayscale, hue,
 * saturation, brightness or exposure. Most of them change the matrix passed in and return it,
 * while createGrayscale builds a new one and applyHue returns nothing.
 */
package app.androidx;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

public final class ImageFilters {
   @NotNull
   public static final ImageFilters INSTANCE = new ImageFilters();

   @Nullable
   public final Bitmap invert(@NotNull Bitmap srcBitmap) {
      Intrinsics.checkNotNullParameter(srcBitmap, "srcBitmap");
      int width = srcBitmap.getWidth();
      int height = srcBitmap.getHeight();
      int size = width * height;
      int[] pixels = new int[size];
      int[] result = new int[size];
      int pix = 0;
      int library_r = 0;
      int library_g = 0;
      int library_b = 0;
      // The stride equals the width, so rows sit back to back in pixels, one packed ARGB int per
      // pixel.
      srcBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      int cnt = 0;
      int last = pixels.length - 1;
      if (0 <= last) {
         // cnt runs one ahead of the index being read, so the loop covers indices 0 through last;
         // an empty bitmap skips it.
         do {
            ++cnt;
            pix = pixels[cnt - 1];
            library_r = 255 - Color.red(pix);
            library_g = 255 - Color.green(pix);
            library_b = 255 - Color.blue(pix);
            if (library_r > 255) {
               library_r = 255;
            }

            if (library_g > 255) {
               library_g = 255;
            }

            if (library_b > 255) {
               library_b = 255;
            }

            if (library_r < 0) {
               library_r = 0;
            }

            if (library_g < 0) {
               library_g = 0;
            }

            if (library_b < 0) {
               library_b = 0;
            }

            // Color.rgb sets alpha to 255, so source transparency is dropped; an opaque pixel (10,
            // 200, 255) becomes (245, 55, 0).
            result[cnt - 1] = Color.rgb(library_r, library_g, library_b);
         } while(cnt <= last);
      }

      Bitmap return_bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      return_bit.setPixels(result, 0, width, 0, 0, width, height);
      return return_bit;
   }

   @NotNull
   public final ColorMatrix applyContrast(@NotNull ColorMatrix matrix, float level) {
      Intrinsics.checkNotNullParameter(matrix, "matrix");
      // setScale resets the matrix to a diagonal of level for red, green and blue and 1 for alpha.
      // The offset entries 4, 9 and 14 are then set to level too, so each channel becomes c*level
      // + level.
      matrix.setScale(level, level, level, 1.0F);
      float[] array = matrix.getArray();
      array[4] = level;
      array[9] = level;
      array[14] = level;
      return matrix;
   }

   @NotNull
   public final ColorMatrix applyScale(@NotNull ColorMatrix colorMatrix, float scale) {
      Intrinsics.checkNotNullParameter(colorMatrix, "colorMatrix");
      colorMatrix.setScale(scale, scale, scale, 1.0F);
      return colorMatrix;
   }

   @NotNull
   public final ColorMatrix applyContrastOffset(@NotNull ColorMatrix colorMatrix, float scale) {
      Intrinsics.checkNotNullParameter(colorMatrix, "colorMatrix");
      colorMatrix.setScale(scale, scale, scale, 1.0F);
      float[] array = colorMatrix.getArray();
      // The offset 128*(1-scale) keeps mid-gray fixed: with scale 2, a channel of 128 stays 128
      // while 200 becomes 200*2-128 = 272.
      array[4] = (float)128 * (1.0F - scale);
      array[9] = (float)128 * (1.0F - scale);
      array[14] = (float)128 * (1.0F - scale);
      return colorMatrix;
   }

   @NotNull
   public final ColorMatrix createGrayscale(float level) {
      ColorMatrix cm = new ColorMatrix();
      cm.setScale(level, level, level, 1.0F);
      float[] array = cm.getArray();
      // Starting from the diagonal scale, the first three entries of the red, green and blue rows
      // each become (1-level)*0.5 plus level times the old value. Level 0 makes every colour
      // output 0.5*(r+g+b), and level 1 leaves the identity.
      array[0] = (1.0F - level) * 0.5F + array[0] * level;
      array[1] = (1.0F - level) * 0.5F + array[1] * level;
      array[2] = (1.0F - level) * 0.5F + array[2] * level;
      array[8] = 0.0F;
      array[5] = (1.0F - level) * 0.5F + array[5] * level;
      array[6] = (1.0F - level) * 0.5F + array[6] * level;
      array[7] = (1.0F - level) * 0.5F + array[7] * level;
      array[10] = (1.0F - level) * 0.5F + array[10] * level;
      array[11] = (1.0F - level) * 0.5F + array[11] * level;
      array[12] = (1.0F - level) * 0.5F + array[12] * level;
      return cm;
   }

   public final void applyHue(@NotNull ColorMatrix colorMatrix, float level) {
      Intrinsics.checkNotNullParameter(colorMatrix, "colorMatrix");
      // setRotate resets the matrix before setting a rotation of level degrees, so after these
      // three calls the passed matrix holds the rotation about the blue axis.
      colorMatrix.setRotate(0, level);
      colorMatrix.setRotate(1, level);
      colorMatrix.setRotate(2, level);
   }

   @NotNull
   public final ColorMatrix applySaturation(@NotNull ColorMatrix colorMatrix, float scale) {
      Intrinsics.checkNotNullParameter(colorMatrix, "colorMatrix");
      // setSaturation replaces the whole matrix: 0 gives grayscale and 1 the identity.
      colorMatrix.setSaturation(scale);
      return colorMatrix;
   }

   @NotNull
   public final ColorMatrix applyBrightness(@NotNull ColorMatrix matrix, float brightness) {
      Intrinsics.checkNotNullParameter(matrix, "matrix");
      matrix.setScale(brightness, brightness, brightness, 1.0F);
      float[] array = matrix.getArray();
      // The offset is 255 - 255*brightness, so brightness 0.5 maps 0 to 127.5 and 255 to 255, and
      // brightness 1 leaves colours unchanged.
      array[4] = (float)255 - (float)255 * brightness;
      array[9] = (float)255 - (float)255 * brightness;
      array[14] = (float)255 - (float)255 * brightness;
      return matrix;
   }

   @NotNull
   public final ColorMatrix applyExposure(@NotNull ColorMatrix matrix, float exposure) {
      Intrinsics.checkNotNullParameter(matrix, "matrix");
      // Below 1, red is raised by as much as blue is lowered, so exposure 0.8 gives red times 1.2
      // and blue times 0.8; from 1 up, only blue is scaled, and green and alpha keep factor 1.
      if (exposure < 1.0F) {
         matrix.setScale(2.0F - exposure, 1.0F, exposure, 1.0F);
      } else {
         matrix.setScale(1.0F, 1.0F, exposure, 1.0F);
      }

      return matrix;
   }

   /**
    * A weighted sum below 192 counts as dark; the weights add up to 0.991, so pure white scores
    * about 252.7.
    */
   private final boolean isDark(int red, int green, int blue) {
      return 0.299 * (double)red + 0.578 * (double)green + (double)blue * 0.114 < (double)192;
   }
}
