package com.calrovan.editor.ui.font;

import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import app.androidx.DownloadingFile;
import app.androidx.FontEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.androidx.RxSchedulers;
import app.androidx.TemplateFiles;

import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrovan.editor.R;

import java.util.Iterator;
import com.blankj.utilcode.util.FileUtils;

@Metadata(
   d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0006\b\0\u0018\0 !2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001!B\u0015\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u00032\u0006\u0010\u0019\u001a\u00020\u0002H\u0014J\u0018\u0010\u001a\u001a\u00020\u00172\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u0018\u001a\u00020\u0003H\u0002J\u0018\u0010\u001d\u001a\u00020\u00172\u0006\u0010\u001e\u001a\u00020\u001c2\u0006\u0010\u0018\u001a\u00020\u0003H\u0002J\u0018\u0010\u001f\u001a\u00020\u00172\u0006\u0010 \u001a\u00020\u001c2\u0006\u0010\u0018\u001a\u00020\u0003H\u0002R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R*\u0010\u000f\u001a\u0004\u0018\u00010\u000e2\b\u0010\r\u001a\u0004\u0018\u00010\u000e8F@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015\u00a8\u0006\""},
   d2 = {"Lcom/calrovan/editor/ui/font/FontPickerAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/calrovan/editor/font/entity/FontEntity;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "glide", "Lcom/bumptech/glide/RequestManager;", "viewModel", "Lcom/calrovan/editor/ui/font/FontViewModel;", "(Lcom/bumptech/glide/RequestManager;Lcom/calrovan/editor/ui/font/FontViewModel;)V", "getGlide", "()Lcom/bumptech/glide/RequestManager;", "mLastSelectedPosition", "", "value", "", "selectFontName", "getSelectFontName", "()Ljava/lang/String;", "setSelectFontName", "(Ljava/lang/String;)V", "getViewModel", "()Lcom/calrovan/editor/ui/font/FontViewModel;", "convert", "", "holder", "data", "setDownloaded", "downloaded", "", "setDownloading", "downloading", "setSelected", "selected", "Companion", "app_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class FontPickerAdapter extends BaseQuickAdapter<FontEntity, BaseViewHolder> {
   public int mLastSelectedPosition;
   @NotNull
   public final RequestManager glide;
   @NotNull
   public final FontViewModel viewModel;
   @Nullable
   public String selectFontName;
   @NotNull
   public static final String TAG = "FontPickerAdapter";
   @NotNull
   public static final FontPickerAdapter.Companion Companion = new FontPickerAdapter.Companion((DefaultConstructorMarker)null);

   public FontPickerAdapter(@NotNull RequestManager glide, @NotNull FontViewModel viewModel) {
      super(R.layout.item_new_font_picker, null);
      this.glide = glide;
      this.viewModel = viewModel;
      this.mLastSelectedPosition = -1;
   }

   @NotNull
   public final RequestManager getGlide() {
      return this.glide;
   }

   @NotNull
   public final FontViewModel getViewModel() {
      return this.viewModel;
   }

   @Nullable
   public final String getSelectFontName() {
      return this.selectFontName;
   }

   // Refreshes the previously selected row and the row of the newly selected font, if present
   public final void setSelectFontName(@Nullable String value) {
      this.selectFontName = value;
      int count = 0;
      Iterator<FontEntity> iterator = this.getData().iterator();

      while(true) {
         if (iterator.hasNext()) {
            FontEntity item = iterator.next();
            if (!Intrinsics.areEqual(item.getFontName(), this.selectFontName)) {
               ++count;
               continue;
            }
         } else {
            count = -1;
         }

         if (count >= 0) {
            if (this.mLastSelectedPosition >= 0) {
               this.notifyItemChanged(this.mLastSelectedPosition);
            }

            this.mLastSelectedPosition = count;
            this.notifyItemChanged(count);
         }

         return;
      }
   }

   @Override
   public void convert(@NotNull BaseViewHolder holder, @NotNull FontEntity data) {
      // A recycled row may still hold the download subscription of its previous item
      Disposable disposable = (Disposable)holder.itemView.getTag();
      if (disposable != null) {
         disposable.dispose();
      }

      ImageView previewView = (ImageView)holder.getView(R.id.iv_font_picker_preview);
      ((RequestBuilder)this.glide.load(data.getPreviewUrl()).placeholder(R.color.shimmer_placeholder)).into(previewView);
      DownloadingFile fontTask = this.viewModel.isDownloading(data);
      if (data.getFontName().equals(this.getSelectFontName())) {
         this.mLastSelectedPosition = holder.getBindingAdapterPosition();
         this.setDownloading(false, holder);
         this.setDownloaded(true, holder);
         this.setSelected(true, holder);
      } else if (fontTask != null) {
         this.setDownloaded(false, holder);
         this.setSelected(false, holder);
         this.setDownloading(true, holder);
         holder.itemView.setTag(this.viewModel.downloadFont(data).compose(RxSchedulers.async()).subscribe((fontDownLoadTask) -> {
            if (fontDownLoadTask.getState() == 1) {
               this.setDownloaded(true, holder);
               this.setDownloading(false, holder);
            }

         }, (throwable) -> {
            throwable.printStackTrace();
            this.setDownloaded(false, holder);
            this.setSelected(false, holder);
            this.setDownloading(false, holder);
            (Toast.makeText(holder.itemView.getContext(), R.string.font_download_error, 1)).show();
         }));
      } else if (FileUtils.isFileExists(TemplateFiles.getFontFile(data.getFontName()))) {
         this.setDownloaded(true, holder);
         this.setDownloading(false, holder);
         this.setSelected(false, holder);
      } else {
         this.setDownloaded(false, holder);
         this.setDownloading(false, holder);
         this.setSelected(false, holder);
      }

   }

   private final void setDownloading(boolean downloading, BaseViewHolder holder) {
      if (downloading) {
         holder.setVisible(R.id.fl_font_state, true);
      } else {
         holder.setVisible(R.id.fl_font_state, false);
      }

   }

   private final void setDownloaded(boolean downloaded, BaseViewHolder holder) {
   }

   private final void setSelected(boolean selected, BaseViewHolder holder) {
      holder.getView(R.id.font_picker_font_container).setSelected(selected);
      if (selected) {
         holder.setVisible(R.id.iv_font_selected, true);
      } else {
         holder.setVisible(R.id.iv_font_selected, false);
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
