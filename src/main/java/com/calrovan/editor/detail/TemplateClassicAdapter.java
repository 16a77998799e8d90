/*
 * Binds classic template entries to list items with a fixed height of 72 dp in pixels and a width
 * that follows the aspect ratio of each entry's scan image. It loads that image with the supplied
 * Glide RequestManager and shows a selection overlay only on the item whose template id equals
 * currentTemplateId. Setting currentTemplateId rebinds every item, but only when the value
 * actually changes, and convert reads it on each bind. Entries whose background color is 0 share
 * one TransparentBackground, created from the adapter's context on first use; the others get their
 * own solid color.
 */
package com.calrovan.editor.detail;

import app.androidx.ClassicTemplateData;
import app.androidx.TransparentBackground;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.RequestManager;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrovan.editor.R;
import com.calrovan.editor.ui.scan.data.ScanResult;

import java.io.File;
import java.util.List;
import app.androidx.DimensionUtils;
import com.blankj.utilcode.util.ImageUtils;

public final class TemplateClassicAdapter extends BaseQuickAdapter<ClassicTemplateData, BaseViewHolder> {
   @NotNull
   public final RequestManager glide;
   @Nullable
   public String currentTemplateId;
   public final float maxHeight;
   @NotNull
   public final Lazy bgDrawable$delegate;

   public TemplateClassicAdapter(@NotNull RequestManager glide, @NotNull List<ClassicTemplateData> data) {
      super(R.layout.adapter_classic_template, data);
      Intrinsics.checkNotNullParameter(glide, "glide");
      Intrinsics.checkNotNullParameter(data, "data");
      this.glide = glide;
      // Stored in pixels as a float; convert casts it to int for both the height and the width
      // calculation.
      this.maxHeight = (float)DimensionUtils.dpToPx(72);
      // Built once, on the first call to getBgDrawable, and then shared by every item whose
      // background color is 0.
      this.bgDrawable$delegate = LazyKt.lazy((Function0)(new Function0<TransparentBackground>() {
         @NotNull
         public final TransparentBackground invoke() {
            return new TransparentBackground(TemplateClassicAdapter.this.getContext());
         }
      }));
   }

   private final TransparentBackground getBgDrawable() {
      return (TransparentBackground)this.bgDrawable$delegate.getValue();
   }

   @Nullable
   public final String getCurrentTemplateId() {
      return this.currentTemplateId;
   }

   @NotNull
   public final RequestManager getGlide() {
      return this.glide;
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void setCurrentTemplateId(@Nullable String value) {
      String old = this.currentTemplateId;
      this.currentTemplateId = value;
      // areEqual also compares nulls, so setting the same id again, including null to null, skips
      // the refresh. A real change must redraw both the previously selected row and the newly
      // selected one.
      if (!Intrinsics.areEqual(old, value)) {
         this.notifyDataSetChanged();
      }

   }

   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull ClassicTemplateData item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // Layout params are only written when they differ from the target size.
      if (holder.itemView.getLayoutParams().height != (int)this.maxHeight) {
         holder.itemView.getLayoutParams().height = (int)this.maxHeight;
      }

      // Width follows the image's aspect ratio at the fixed item height
      float itemWidth = this.maxHeight;

      int[] imgSize;
      float dRatio;
      // Width is the int height times width over height. For a 1080x1920 image and a 216 px
      // height, the ratio is 0.5625, giving 121.5 and then 121 px. If reading the path or the size
      // throws, the width stays equal to the height, so the item is square.
      try {
         ScanResult scanResult = item.getScanResult();
         String it = scanResult.getImagePath();
         imgSize = ImageUtils.getSize(new File(it));
         dRatio = (float)imgSize[0] / (float)imgSize[1];
         itemWidth = (float)((int)this.maxHeight) * dRatio;
      } catch (Exception e) {
         e.printStackTrace();
      }

      int currentWidth = holder.itemView.getLayoutParams().width;
      int newWidth = (int)itemWidth;
      // Only assigns the width when it changes, as with the height above.
      if (currentWidth != newWidth) {
         holder.itemView.getLayoutParams().width = newWidth;
      }

      AppCompatImageView view = holder.getView(R.id.iv_batch_classic_template);
      View bg = holder.getView(R.id.v_batch_classic_bg);
      // A color value of 0 selects the shared drawable rather than a solid color.
      if (item.getBackgroundColor() == 0) {
         holder.itemView.setBackground(this.getBgDrawable());
      } else {
         holder.itemView.setBackgroundColor(item.getBackgroundColor());
      }

      // The placeholder color shows until Glide has decoded the file, and dontAnimate skips the
      // transition into the image.
      this.glide.load(new File(item.getScanResult().getImagePath())).placeholder(R.color.shimmer_placeholder).dontAnimate().into(view);
      // 8 is View.GONE and 0 is View.VISIBLE, so the overlay shows only on the item whose template
      // id matches the current one.
      bg.setVisibility(Intrinsics.areEqual(this.currentTemplateId, item.getTemplateId()) ^ true ? 8 : 0);
   }
}
