/*
 * Holds one image layer of a photo editor, with optional overlay, reflection and shadow settings,
 * and paints it onto a Canvas. draw places the bitmap so its anchor point lands on the given
 * canvas point, applies optional 3D tilts from a Camera, then paints a vertically mirrored
 * reflection below it. computeBounds repeats the same size and anchor math to report the covered
 * area. Both methods write into the shared scratch rects, so a call to one overwrites what the
 * other left there. The bitmap setters recycle or replace the images the layer holds.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ja.burhanrashid52.photoeditor.params.ReflectionParams;
import ja.burhanrashid52.photoeditor.params.ShadowParams;
import ja.burhanrashid52.photoeditor.params.TransformParams;

public final class BitmapLayer {
   public @Nullable Bitmap bitmap;
   public @Nullable Bitmap overlayBitmap;
   public @Nullable Bitmap reflectionBitmap;
   /**
    * Point inside the bitmap, in bitmapRect pixel units, that is placed exactly on the draw
    * position.
    */
   public @NotNull
   PointF anchor = new PointF();
   public @NotNull
   RectF originalRect = new RectF();
   /**
    * Source region of bitmap that draw reads; setBitmap resets it to the full image size. Its
    * width and height must be non-zero, because the anchor is divided by them.
    */
   public @NotNull
   RectF bitmapRect = new RectF();
   public @Nullable
   ShadowParams shadowParams;
   public @NotNull
   RectF reflectionRect = new RectF();
   /**
    * Destination rect relative to the draw point; draw reuses it for the reflection, and
    * computeBounds overwrites it.
    */
   public @NotNull
   RectF drawRect = new RectF();
   public @NotNull
   final RectF boundsBuffer = new RectF(); // the rect is used to compute transformed bounds.

   /**
    * Tilts the canvas by l() degrees about X, then by j() degrees about Y. The X tilt pivots on
    * the bottom edge centre when positive and the top edge otherwise. The Y tilt pivots on the
    * left edge when positive and the right edge otherwise. Translating to the pivot, applying, and
    * translating back makes the Camera turn around that point instead of the origin.
    */
   private final void applyRotation(@Nullable Camera camera, @NotNull RectF rect, @NotNull Canvas canvas, @NotNull TransformParams transformParams) {
      if (camera == null) {
         return;
      }
      // save/restore keeps each rotation from building up on the shared Camera across calls.
      camera.save();
      camera.rotateX(transformParams.l());
      float px, py;
      if (transformParams.l() > 0) {
         px = rect.centerX();
         py = rect.bottom;
      } else {
         px = rect.centerX();
         py = rect.top;
      }
      canvas.translate(px, py);
      camera.applyToCanvas(canvas);
      canvas.translate(-px, -py);
      camera.restore();

      camera.save();
      camera.rotateY(transformParams.j());
      if (transformParams.j() > 0) {
         px = rect.left;
         py = rect.centerY();
      } else {
         px = rect.right;
         py = rect.centerY();
      }
      canvas.translate(px, py);
      camera.applyToCanvas(canvas);
      canvas.translate(-px, -py);
      camera.restore();
   }

   /*
   draw layer into canvas.
    */
   public final void draw(@NotNull PointF pointDrawCanvas, float scale, @NotNull Canvas canvas, @NotNull ReflectionParams reflectionParams,
                          @NotNull TransformParams transformParams, @NotNull RectF rectMain, @Nullable Camera camera, @Nullable Paint paint) {
      Bitmap bitmap = this.bitmap;
      if (bitmap == null) {
         return;
      }
      canvas.save();

      // apply rotate
      reflectionRect.set(rectMain.left, rectMain.top, rectMain.right, rectMain.bottom);

      // The tilt goes on before the translate, so its pivots are in the same coordinates as
      // rectMain.
      applyRotation(camera, reflectionRect, canvas, transformParams);

      canvas.translate(pointDrawCanvas.x, pointDrawCanvas.y);

      drawRect.set(0.0F, 0.0F, originalRect.width() * scale, originalRect.height() * scale);

      // Anchor as a fraction of the source size: anchor (50, 25) on a 100x50 bitmapRect gives 0.5
      // and 0.5. At scale 2 with a 100x50 originalRect, drawRect becomes 200x100 and shifts by
      // (-100, -50), centring the image on the draw point.
      float leftMovePercent = anchor.x / bitmapRect.width();
      float topMovePercent = anchor.y / bitmapRect.height();

      drawRect.offset(-drawRect.width() * leftMovePercent, -drawRect.height() * topMovePercent);
      Bitmap bitmap1 = this.bitmap;
      Rect rect = new Rect();
      // roundOut widens fractional bounds to whole pixels so no part of the source region is cut
      // off.
      bitmapRect.roundOut(rect);
      canvas.drawBitmap((Bitmap) bitmap1, rect, drawRect, paint);

      canvas.restore();

      // The reflection has its own save/restore pair and starts again from the untilted canvas.
      if (reflectionBitmap != null && reflectionParams.g()) {
         canvas.save();

         canvas.translate(pointDrawCanvas.x, pointDrawCanvas.y);

         canvas.translate(0.0F, rectMain.height()); // move below
         canvas.translate(0.0F, reflectionParams.h() * scale); // move down by gap

         // reflect
         canvas.rotate(180.0F, 0.0F, 0.0F);
         canvas.scale(-1.0F, 1.0F, 0.0F, 0.0F);

         // A rect centred on the new origin gives the tilt its pivots in the mirrored space.
         reflectionRect.set(-(rectMain.width() / 2), -(rectMain.height() / 2),
                 (rectMain.width() / 2), (rectMain.height() / 2));

         applyRotation(camera, reflectionRect, canvas, transformParams);

         bitmap1 = this.reflectionBitmap;
         // The whole reflection bitmap is stretched into the same drawRect as the main image, so
         // drawRect must already be computed above.
         canvas.drawBitmap((Bitmap) bitmap1, (Rect) null, drawRect, paint);

         canvas.restore();
      }
   }

   // bounding rect of the layer around pointDrawCanvas, extended downwards by the reflection when shown
   @NotNull
   public final RectF computeBounds(@NotNull PointF pointDrawCanvas, float scale,
                                    @NotNull ReflectionParams reflectionParams, float totalReflectH) {
      // Starts from a w x h rect centred on the point and shifts it by the anchor fractions. For
      // example, w 200 and h 100 at (300, 300) with a centred anchor gives (200, 250, 400, 350),
      // shifted to (100, 200, 300, 300). The returned object is boundsBuffer itself, so a later
      // call changes it.
      float w = originalRect.width() * scale;
      float h = originalRect.height() * scale;

      boundsBuffer.set(pointDrawCanvas.x - w / 2,
              pointDrawCanvas.y - h / 2,
              pointDrawCanvas.x + w / 2,
              pointDrawCanvas.y + h / 2);

      drawRect.set(0.0F, 0.0F, w, h);
      float leftMovePercent = anchor.x / bitmapRect.width();
      float topMovePercent = anchor.y / bitmapRect.height();
      boundsBuffer.offset(-drawRect.width() * leftMovePercent, -drawRect.height() * topMovePercent);

      // With a shown reflection only the bottom moves: it gains half of totalReflectH, the scaled
      // gap h(), and half the layer height.
      if (reflectionBitmap != null && reflectionParams.g()) {
         boundsBuffer.set(boundsBuffer.left,
                 boundsBuffer.top,
                 boundsBuffer.right,
                 (totalReflectH / 2) + ((reflectionParams.h() * scale) + boundsBuffer.bottom) + (h / 2)
         );
      }

      return boundsBuffer;
   }

   /**
    * Clears the shadow settings and recycles each bitmap not already recycled; the fields still
    * point at the recycled bitmaps afterwards.
    */
   public final void recycleBitmaps() {
      shadowParams = null;
      if (reflectionBitmap != null && !reflectionBitmap.isRecycled()) {
         reflectionBitmap.recycle();
      }
      if (bitmap != null && !bitmap.isRecycled()) {
         bitmap.recycle();
      }
      if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
         overlayBitmap.recycle();
      }
   }


   // getter

   @Nullable
   public final Bitmap getBitmap() {
      return this.bitmap;
   }

   @Nullable
   public final Bitmap getOverlayBitmap() {
      return this.overlayBitmap;
   }

   @Nullable
   public final Bitmap getReflectionBitmap() {
      return this.reflectionBitmap;
   }

   @NotNull
   public final PointF getAnchor() {
      return anchor;
   }

   @NotNull
   public final RectF getOriginalRect() {
      return originalRect;
   }

   @NotNull
   public final RectF getBitmapRect() {
      return bitmapRect;
   }

   @Nullable
   public final ShadowParams getShadowParams() {
      return shadowParams;
   }

   // setter
   public final void setBitmap(@Nullable Bitmap bitmap) {
      // The old bitmap and the reflection made for it are recycled, and the reflection is dropped,
      // before the new bitmap is stored.
      if (this.bitmap != null && !this.bitmap.isRecycled()) {
         this.bitmap.recycle();
      }
      if (this.reflectionBitmap != null && !reflectionBitmap.isRecycled()) {
         reflectionBitmap.recycle();
      }
      this.reflectionBitmap = null;
      this.bitmap = bitmap;
      // A null bitmap leaves bitmapRect as it was.
      if (bitmap != null) {
         this.getBitmapRect().set(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
      }
   }

   public final void setOverlayBitmap(@Nullable Bitmap bitmap) {
      overlayBitmap = bitmap;
   }

   public final void setReflectionBitmap(@Nullable Bitmap bitmap) {
      reflectionBitmap = bitmap;
   }

   /**
    * Stores the caller's instance rather than a copy, so later edits to that point move the
    * anchor.
    */
   public final void setAnchor(@NotNull PointF point) {
      anchor = point;
   }

   public final void setOriginalRect(@NotNull RectF rectF) {
      originalRect = rectF;
   }

   public final void setBitmapRect(@NotNull RectF rectF) {
      bitmapRect = rectF;
   }

   public final void setShadowParams(@Nullable ShadowParams shadowParams) {
      this.shadowParams = shadowParams;
   }

   // calls draw with a null paint when bit 0x80 of mask is set
   public static void drawWithDefaults(BitmapLayer layer, PointF anchor, float scale, Canvas canvas,
                                       ReflectionParams reflectionParams, TransformParams transformParams,
                                       RectF rectMain, Camera camera, Paint paint, int mask, Object unused) {
      layer.draw(anchor, scale, canvas, reflectionParams, transformParams, rectMain, camera, (mask & 0x80) != 0 ? null : paint);
   }

}
