/*
 * Immutable value holder for one layer. It stores optional text parameters, a layer type limited
 * to @LayerType values, an optional bitmap, a graphic index and a non-null id string. It follows
 * the shape of a Kotlin data class: componentN accessors for destructuring, copy and copy$default
 * for modified copies, and equals, hashCode and toString computed over all five fields.
 */
package app.androidx;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.params.TextParams;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class LayerBean {
   @Nullable
   public final TextParams textParams;
   @LayerType
   public final int layerType;
   @Nullable
   public final Bitmap bitmap;
   public final int graphicIndex;
   @NotNull
   public final String idParams;

   public LayerBean(@Nullable TextParams textParams, @LayerType int layerType, @Nullable Bitmap bitmap, int graphicIndex, @NotNull String idParams) {
      // A null idParams makes the constructor throw at once, so idParams.hashCode() in hashCode
      // can rely on it being non-null.
      Intrinsics.checkNotNullParameter(idParams, "idParams");
      this.textParams = textParams;
      this.layerType = layerType;
      this.bitmap = bitmap;
      this.graphicIndex = graphicIndex;
      this.idParams = idParams;
   }

   @Nullable
   public final Bitmap getBitmap() {
      return this.bitmap;
   }

   public final int getGraphicIndex() {
      return this.graphicIndex;
   }

   @NotNull
   public final String getIdParams() {
      return this.idParams;
   }

   @LayerType
   public final int getLayerType() {
      return this.layerType;
   }

   @Nullable
   public final TextParams getTextParams() {
      return this.textParams;
   }

   /**
    * Each set bit in mask keeps the source's value instead of the argument: 1 textParams, 2
    * layerType, 4 bitmap, 8 graphicIndex, 16 idParams. For example, mask 6 keeps layerType and
    * bitmap from the source and takes the other three fields from the arguments.
    */
   public static LayerBean copy$default(LayerBean source, TextParams textParams, int layerType, Bitmap bitmap, int graphicIndex, String idParams, int mask, Object marker) {
      TextParams newTextParams = textParams;
      if ((mask & 1) != 0) {
         newTextParams = source.textParams;
      }

      int newLayerType = layerType;
      if ((mask & 2) != 0) {
         newLayerType = source.layerType;
      }

      Bitmap newBitmap = bitmap;
      if ((mask & 4) != 0) {
         newBitmap = source.bitmap;
      }

      int newGraphicIndex = graphicIndex;
      if ((mask & 8) != 0) {
         newGraphicIndex = source.graphicIndex;
      }

      String newIdParams = idParams;
      if ((mask & 16) != 0) {
         newIdParams = source.idParams;
      }

      return source.copy(newTextParams, newLayerType, newBitmap, newGraphicIndex, newIdParams);
   }

   /**
    * component1 to component5 return the fields in constructor order. This lets a LayerBean be
    * destructured positionally.
    */
   @Nullable
   public final TextParams component1() {
      return this.textParams;
   }

   @LayerType
   public final int component2() {
      return this.layerType;
   }

   @Nullable
   public final Bitmap component3() {
      return this.bitmap;
   }

   public final int component4() {
      return this.graphicIndex;
   }

   @NotNull
   public final String component5() {
      return this.idParams;
   }

   @NotNull
   public final LayerBean copy(@Nullable TextParams textParams, @LayerType int layerType, @Nullable Bitmap bitmap, int graphicIndex, @NotNull String idParams) {
      Intrinsics.checkNotNullParameter(idParams, "idParams");
      return new LayerBean(textParams, layerType, bitmap, graphicIndex, idParams);
   }

   @Override
   @NotNull
   public String toString() {
      return "LayerBean(textParams=" + this.textParams + ", layerType=" + this.layerType + ", bitmap=" + this.bitmap + ", graphicIndex=" + this.graphicIndex + ", idParams=" + this.idParams + ')';
   }

   @Override
   public int hashCode() {
      TextParams params = this.textParams;
      // A null textParams or bitmap contributes 0. The other fields are folded in field order with
      // multiplier 31. For example, with a null textParams and layerType 2, the running value is
      // (0*31+2)*31 = 62 before the bitmap hash is added.
      int bitmapHash = 0;
      int result;
      if (params == null) {
         result = 0;
      } else {
         result = params.hashCode();
      }

      result = (result * 31 + this.layerType) * 31;
      Bitmap currentBitmap = this.bitmap;
      if (currentBitmap != null) {
         bitmapHash = currentBitmap.hashCode();
      }

      return ((result + bitmapHash) * 31 + this.graphicIndex) * 31 + this.idParams.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LayerBean)) {
         return false;
      } else {
         LayerBean that = (LayerBean)other;
         // Compares the same five fields in the same order that hashCode uses. areEqual treats two
         // nulls as equal, so beans with matching fields hash and compare consistently.
         if (!Intrinsics.areEqual(this.textParams, that.textParams)) {
            return false;
         } else if (this.layerType != that.layerType) {
            return false;
         } else if (!Intrinsics.areEqual(this.bitmap, that.bitmap)) {
            return false;
         } else if (this.graphicIndex != that.graphicIndex) {
            return false;
         } else {
            return Intrinsics.areEqual(this.idParams, that.idParams);
         }
      }
   }
}
