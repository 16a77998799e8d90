package com.calrovan.editor.ui.batchmode;

import kotlin.collections.ArrayDeque;
import app.androidx.BatchDefaultData;
import app.androidx.BitmapTrimmer;
import app.androidx.CacheResult;
import app.androidx.IStrategy;
import app.androidx.RxCache;
import app.androidx.CacheStrategy;
import app.androidx.CroppedBitmap;
import app.androidx.DecodeImageResultException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.functions.Function;
import app.androidx.ImageItem;
import com.blankj.utilcode.util.ImageUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.bumptech.glide.RequestManager;
import app.androidx.RxCacheManager;
import app.androidx.SegmentRepository;
import kotlin.jvm.internal.StringCompanionObject;
import app.androidx.TrimImageException;
import com.google.gson.reflect.TypeToken;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import androidx.core.net.UriKt;

import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.ui.batchmode.data.BatchPhoto;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import app.androidx.DimensionUtils;
import java.util.UUID;

@Metadata(
   d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010!\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0003\u0018\0 .2\u00020\u0001:\u0001.B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J$\u0010 \u001a\b\u0012\u0004\u0012\u00020\"0!2\u0006\u0010#\u001a\u00020$2\u0006\u0010%\u001a\u00020&2\u0006\u0010'\u001a\u00020\u0019J\u0018\u0010(\u001a\u00020\f2\u0006\u0010#\u001a\u00020$2\u0006\u0010)\u001a\u00020*H\u0002J \u0010+\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060,0!2\f\u0010-\u001a\b\u0012\u0004\u0012\u00020\u00060,R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R!\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00060\u00128FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0013\u0010\u0014R!\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00190\u00188FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001c\u0010\u0016\u001a\u0004\b\u001a\u0010\u001bR\u001a\u0010\u001d\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u000e\"\u0004\b\u001f\u0010\u0010\u00a8\u0006/"},
   d2 = {"Lcom/calrovan/editor/ui/batchmode/BatchModeListViewModel;", "Lcom/calrovan/editor/temlpate/TemplateViewModel;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "failPhoto", "Lcom/calrovan/editor/ui/batchmode/data/BatchPhoto;", "getFailPhoto", "()Lcom/calrovan/editor/ui/batchmode/data/BatchPhoto;", "setFailPhoto", "(Lcom/calrovan/editor/ui/batchmode/data/BatchPhoto;)V", "failSegmentCount", "", "getFailSegmentCount", "()I", "setFailSegmentCount", "(I)V", "newBatchList", "", "getNewBatchList", "()Ljava/util/List;", "newBatchList$delegate", "Lkotlin/Lazy;", "segmentQueue", "Lkotlin/collections/ArrayDeque;", "Lcom/calrovan/editor/ui/batchmode/data/BatchDefaultData;", "getSegmentQueue", "()Lkotlin/collections/ArrayDeque;", "segmentQueue$delegate", "sucSegmentCount", "getSucSegmentCount", "setSucSegmentCount", "getBatchSegmentResult", "Lio/reactivex/Observable;", "Lcom/calrovan/editor/ui/scan/data/ScanResult;", "context", "Landroid/content/Context;", "requestManager", "Lcom/bumptech/glide/RequestManager;", "batchDefaultData", "getOrientation", "uri", "Landroid/net/Uri;", "getSelectPhoto", "", "batchPhotoList", "Companion", "app_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class BatchModeListViewModel extends TemplateViewModel {
   @NotNull
   public final Lazy segmentQueue$delegate;
   @NotNull
   public final Lazy newBatchList$delegate;
   public int failSegmentCount;
   public int sucSegmentCount;
   @Nullable
   public BatchPhoto failPhoto;
   @NotNull
   public static final String TAG = "BatchModeListViewMode";
   @NotNull
   public static final String BATCH_MODE_CACHE = "batch_mode_cache_%1$s";
   @NotNull
   public static final BatchModeListViewModel.Companion Companion = new BatchModeListViewModel.Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final File BATCH_DIR;

   static {
      Context context = AppApplication.Companion.getContext();
      File cacheDir = context.getCacheDir();
      BATCH_DIR = new File(cacheDir, "batch_tmp");
   }

   public BatchModeListViewModel(@NotNull Application application) {
      super(application);
      this.segmentQueue$delegate = LazyKt.lazy(SegmentQueueFactory.INSTANCE);
      this.newBatchList$delegate = LazyKt.lazy(BatchListFactory.INSTANCE);
   }

   @NotNull
   public final ArrayDeque<BatchDefaultData> getSegmentQueue() {
      return (ArrayDeque)this.segmentQueue$delegate.getValue();
   }

   @NotNull
   public final List<BatchPhoto> getNewBatchList() {
      return (List)this.newBatchList$delegate.getValue();
   }

   public final int getFailSegmentCount() {
      return this.failSegmentCount;
   }

   public final void setFailSegmentCount(int failSegmentCount) {
      this.failSegmentCount = failSegmentCount;
   }

   public final int getSucSegmentCount() {
      return this.sucSegmentCount;
   }

   public final void setSucSegmentCount(int sucSegmentCount) {
      this.sucSegmentCount = sucSegmentCount;
   }

   @Nullable
   public final BatchPhoto getFailPhoto() {
      return this.failPhoto;
   }

   public final void setFailPhoto(@Nullable BatchPhoto failPhoto) {
      this.failPhoto = failPhoto;
   }

   private final int getOrientation(Context context, Uri uri) {
      int orientation = -1;
      Cursor cur = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);
      if (cur != null) {
         if (cur.moveToFirst()) {
            orientation = cur.getInt(0);
         }

         cur.close();
      }

      return orientation;
   }

   @NotNull
   public final Observable<ScanResult> getBatchSegmentResult(@NotNull Context context, @NotNull RequestManager requestManager, @NotNull BatchDefaultData batchDefaultData) {
      Uri uri = Uri.parse(batchDefaultData.getUri());
      Observable observable = Observable.just(uri)
              .map(origin -> compressOrigin(batchDefaultData, requestManager, origin))
              .map(compressed -> rotateOrigin(this, context, batchDefaultData, compressed))
              .flatMap(resize -> segmentImage(batchDefaultData, requestManager, resize));
      return observable;
   }

   @NotNull
   public final Observable<List<BatchPhoto>> getSelectPhoto(@NotNull List<BatchPhoto> batchPhotoList) {
      Observable observable = Observable.just(batchPhotoList).map(BatchModeListViewModel::passSelected);
      return observable;
   }

   // Loads the original image (local file, else through Glide) and stores a screen-sized PNG copy.
   public static final Uri compressOrigin(BatchDefaultData batchDefaultData, RequestManager requestManager, Uri source)
           throws InterruptedException, ExecutionException {
      File origin;
      try {
         Uri uri = Uri.parse(batchDefaultData.getUri());
         origin = UriKt.toFile(uri);
      } catch (Exception e) {
         origin = (File)requestManager.asFile().load(source).submit().get();
      }
      File originCompress = new File(BATCH_DIR, UUID.randomUUID() + ".png");
      ImageUtils.save(ImageUtils.getBitmap(origin, DimensionUtils.getScreenWidth(), DimensionUtils.getScreenHeight()), originCompress, Bitmap.CompressFormat.PNG, true);
      return Uri.fromFile(originCompress);
   }

   // Rotates the compressed image by the orientation stored for the original image.
   public static final Uri rotateOrigin(BatchModeListViewModel viewModel, Context context, BatchDefaultData batchDefaultData, Uri compressed) {
      File rotateOrigin = UriKt.toFile(compressed);
      Uri uri = Uri.parse(batchDefaultData.getUri());
      int orientation = viewModel.getOrientation(context, uri);
      Bitmap currentBitmap = ImageUtils.getBitmap(rotateOrigin, DimensionUtils.getScreenWidth(), DimensionUtils.getScreenHeight());
      float rotateX = currentBitmap.getWidth() / 2.0F;
      float rotateY = currentBitmap.getHeight() / 2.0F;
      Bitmap rotateMap = orientation != 90
              ? orientation != 180
              ? orientation != 270 ? ImageUtils.rotate(currentBitmap, 0, rotateX, rotateY, true) : ImageUtils.rotate(currentBitmap, 270, rotateX, rotateY, true)
              : ImageUtils.rotate(currentBitmap, 180, rotateX, rotateY, true) : ImageUtils.rotate(currentBitmap, 90, rotateX, rotateY, true);
      File rotateCompress = new File(BATCH_DIR, UUID.randomUUID() + ".png");
      ImageUtils.save(rotateMap, rotateCompress, Bitmap.CompressFormat.PNG, true);
      return Uri.fromFile(rotateCompress);
   }

   // Requests the segmentation (cached for one hour per source uri) and turns it into a scan result.
   public static final ObservableSource segmentImage(BatchDefaultData batchDefaultData, RequestManager requestManager, Uri resize) {
      Observable items = SegmentRepository.INSTANCE.getSegmentImageResult(resize).map(BatchModeListViewModel::toImageItem);
      RxCache cache = RxCacheManager.INSTANCE.getRxCache();
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String key = String.format("batch_mode_cache_%1$s", Arrays.copyOf(new Object[]{batchDefaultData.getUri()}, 1));
      IStrategy strategy = CacheStrategy.firstCacheTimeout(3600000L);
      Observable cached = items.compose(cache.transformObservable(key, new TypeToken<ImageItem>() {}.getType(), strategy));
      return cached.map((Function<CacheResult, ScanResult>) reply -> toScanResult(requestManager, resize, reply));
   }

   public static final ImageItem toImageItem(String it) {
      return new ImageItem(it);
   }

   public static final ScanResult toScanResult(RequestManager requestManager, Uri resize, CacheResult reply) {
      Bitmap aliResult;
      try {
         Object loaded = requestManager.asBitmap().load(((ImageItem)reply.getData()).getImageUrl()).submit().get();
         aliResult = (Bitmap)loaded;
      } catch (Exception e) {
         String imageUrl = ((ImageItem)reply.getData()).getImageUrl();
         throw new DecodeImageResultException(e, imageUrl);
      }
      CroppedBitmap trimTransparent = BitmapTrimmer.cropDefault(BitmapTrimmer.INSTANCE, aliResult, 0, 0, 0, 14, null);
      if (trimTransparent == null) {
         throw new TrimImageException("Failed process bitmap trim.");
      }
      File fileAliResult = new File(BATCH_DIR, UUID.randomUUID() + ".png");
      File fileTrimResult = new File(BATCH_DIR, UUID.randomUUID() + ".png");
      ImageUtils.save(aliResult, fileAliResult, Bitmap.CompressFormat.PNG);
      ImageUtils.save(trimTransparent.getTrimBitmap(), fileTrimResult, Bitmap.CompressFormat.PNG, true);
      String resizePath = UriKt.toFile(resize).getAbsolutePath();
      String aliResultPath = fileAliResult.getAbsolutePath();
      String trimResultPath = fileTrimResult.getAbsolutePath();
      Rect rect = trimTransparent.getRect();
      TransparentResult transparentResult = new TransparentResult(trimResultPath, rect);
      return new ScanResult(resizePath, aliResultPath, transparentResult);
   }

   public static final List passSelected(List it) {
      return it;
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final File getBatchDir() {
         return BatchModeListViewModel.BATCH_DIR;
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
