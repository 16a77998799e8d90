package com.calrovan.editor.ui.scan;

import app.androidx.Analytics;
import kotlin.collections.ArrayDeque;
import app.androidx.BatchDefaultData;
import app.androidx.BitmapTrimmer;
import app.androidx.CacheResult;
import app.androidx.IStrategy;
import app.androidx.CacheStrategy;
import app.androidx.CroppedBitmap;
import app.androidx.DecodeImageResultException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.functions.Function;
import app.androidx.GomoApiException;
import app.androidx.GomoEmptyException;
import app.androidx.GomoMergeResultException;
import app.androidx.GomoParseException;
import app.androidx.GraphicMergeItem;
import app.androidx.GraphicMergeUtil;
import app.androidx.GraphicRepository;
import app.androidx.ImageItem;
import com.blankj.utilcode.util.ImageUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import kotlin.TuplesKt;
import io.reactivex.subjects.PublishSubject;
import com.bumptech.glide.RequestManager;
import app.androidx.RxCache;
import app.androidx.RxCacheManager;
import app.androidx.ScanSourceResult;
import app.androidx.ScanTypeResult;
import app.androidx.ScanViewConfig;
import app.androidx.ScanZipResult;
import app.androidx.SegmentRepository;
import app.androidx.TrimImageException;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.net.UriKt;
import androidx.exifinterface.media.ExifInterface;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.ui.batchmode.data.BatchPhoto;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import app.androidx.DimensionUtils;

/**
 * 模板抠图操作 view model
 * 核心的抠图操作逻辑，GOMO + Ali 双线程
 */
@Metadata(
        mv = {1, 5, 1},
        k = 1,
        xi = 48,
        d1 = {"\0\u0092\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010!\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0003\u0018\0 M2\u00020\u0001:\u0001MB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u00109\u001a\u00020:2\u0006\u0010;\u001a\u00020<2\u0006\u0010=\u001a\u00020\u0006H\u0002J$\u0010>\u001a\b\u0012\u0004\u0012\u00020\u00100?2\u0006\u0010@\u001a\u00020A2\u0006\u0010B\u001a\u00020C2\u0006\u0010D\u001a\u00020EJ\u0010\u0010F\u001a\u00020\u00062\u0006\u0010=\u001a\u000204H\u0002J,\u0010G\u001a\b\u0012\u0004\u0012\u00020H0?2\u0006\u0010@\u001a\u00020A2\u0006\u0010B\u001a\u00020C2\u0006\u0010D\u001a\u00020E2\u0006\u0010=\u001a\u00020\u0006J$\u0010I\u001a\b\u0012\u0004\u0012\u00020\u00100?2\u0006\u0010@\u001a\u00020A2\u0006\u0010B\u001a\u00020C2\u0006\u0010D\u001a\u00020EJ \u0010J\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160K0?2\f\u0010L\u001a\b\u0012\u0004\u0012\u00020\u00160KR\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001c\u0010\u000b\u001a\u0010\u0012\f\u0012\n \u000e*\u0004\u0018\u00010\r0\r0\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001c\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001a\u0010\u001b\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\b\"\u0004\b\u001d\u0010\nR!\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00160\u001f8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\"\u0010#\u001a\u0004\b \u0010!R\u001a\u0010$\u001a\u00020%X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R!\u0010*\u001a\b\u0012\u0004\u0012\u00020,0+8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b/\u0010#\u001a\u0004\b-\u0010.R\u001a\u00100\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b1\u0010\b\"\u0004\b2\u0010\nR\u001a\u00103\u001a\u000204X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u00106\"\u0004\b7\u00108\u00a8\u0006N"},
        d2 = {"Lcom/calrovan/editor/ui/scan/ScanViewModel;", "Lcom/calrovan/editor/temlpate/TemplateViewModel;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "aliSucSegmentCount", "", "getAliSucSegmentCount", "()I", "setAliSucSegmentCount", "(I)V", "behaviorSubject", "Lio/reactivex/subjects/PublishSubject;", "", "kotlin.jvm.PlatformType", "cutoutResult", "Lcom/calrovan/editor/ui/scan/data/ScanResult;", "getCutoutResult", "()Lcom/calrovan/editor/ui/scan/data/ScanResult;", "setCutoutResult", "(Lcom/calrovan/editor/ui/scan/data/ScanResult;)V", "failPhoto", "Lcom/calrovan/editor/ui/batchmode/data/BatchPhoto;", "getFailPhoto", "()Lcom/calrovan/editor/ui/batchmode/data/BatchPhoto;", "setFailPhoto", "(Lcom/calrovan/editor/ui/batchmode/data/BatchPhoto;)V", "failSegmentCount", "getFailSegmentCount", "setFailSegmentCount", "newBatchList", "", "getNewBatchList", "()Ljava/util/List;", "newBatchList$delegate", "Lkotlin/Lazy;", "scanTime", "", "getScanTime", "()J", "setScanTime", "(J)V", "segmentQueue", "Lkotlin/collections/ArrayDeque;", "Lcom/calrovan/editor/ui/batchmode/data/BatchDefaultData;", "getSegmentQueue", "()Lkotlin/collections/ArrayDeque;", "segmentQueue$delegate", "sucSegmentCount", "getSucSegmentCount", "setSucSegmentCount", "type", "", "getType", "()Ljava/lang/String;", "setType", "(Ljava/lang/String;)V", "failThingDataEvent", "", "throwable", "", "path", "getAliResult", "Lio/reactivex/Observable;", "context", "Landroid/content/Context;", "requestManager", "Lcom/bumptech/glide/RequestManager;", "uri", "Landroid/net/Uri;", "getBitmapDegree", "getCutResult", "Lcom/calrovan/editor/ui/scan/data/ScanTypeResult;", "getGraphicResult", "getSelectPhoto", "", "batchPhotoList", "Companion", "app_release"}
)
public final class ScanViewModel extends TemplateViewModel {
    @NotNull
    public final PublishSubject<Boolean> behaviorSubject;
    @Nullable
    public BatchPhoto failPhoto;

    public int aliSucSegmentCount;
    public int sucSegmentCount;
    public int failSegmentCount;
    @NotNull
    public final Lazy segmentQueue$delegate;
    @NotNull
    public final Lazy newBatchList$delegate;
    @Nullable
    public ScanResult cutoutResult;
    public long scanTime;
    @NotNull
    public String type;

    @NotNull
    public static final String TAG = "ScanViewModel";
    @NotNull
    public static final String SEGMENT_CACHE = "segment_cache_%1$s";

    @NotNull
    public static final ScanViewModel.Companion Companion = new ScanViewModel.Companion((DefaultConstructorMarker) null);

    @NotNull
    public static final File SEGMENT_DIR;

    @NotNull
    public final ArrayDeque<BatchDefaultData> getSegmentQueue() {
        Lazy delegate = this.segmentQueue$delegate;
        return (ArrayDeque<BatchDefaultData>) delegate.getValue();
    }

    @NotNull
    public final List<BatchPhoto> getNewBatchList() {
        Lazy delegate = this.newBatchList$delegate;
        return (List<BatchPhoto>) delegate.getValue();
    }

    @Nullable
    public final ScanResult getCutoutResult() {
        return this.cutoutResult;
    }

    public final void setCutoutResult(@Nullable ScanResult cutoutResult) {
        this.cutoutResult = cutoutResult;
    }

    public final long getScanTime() {
        return this.scanTime;
    }

    public final void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final Observable<List<BatchPhoto>> getSelectPhoto(@NotNull List<BatchPhoto> batchPhotoList) {
        Observable<List<BatchPhoto>> selectPhoto = Observable.just(batchPhotoList).map(it -> it);
        return selectPhoto;
    }

    private final int getBitmapDegree(String path) {
        int degree = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt("Orientation", 1);
            switch(orientation) {
                case 3:
                    degree = 180;
                    break;
                case 6:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    private final void failThingDataEvent(Throwable throwable, int type) {
        String errorType = "";
        if(throwable instanceof DecodeImageResultException) {
            errorType = String.valueOf(throwable.getMessage());
        }

        String code = "其他";
        if(throwable instanceof GomoApiException) {
            code = "抠图接口返回失败";
        } else if(throwable instanceof TrimImageException) {
            code = "去透明像素失败";
        } else if(throwable instanceof DecodeImageResultException) {
            code = "抠图结果图片下载失败";
        } else if(throwable instanceof GomoParseException) {
            code = "抠图结果解析失败";
        } else if(throwable instanceof ClientException) {
            code = "阿里云图片上传失败";
        } else if(!(throwable instanceof SocketTimeoutException) && !(throwable instanceof UnknownHostException)) {
            if(throwable instanceof ServiceException) {
                code = "阿里云服务端错误";
            } else if(throwable instanceof TimeoutException) {
                code = "阿里抠图请求处理超时";
            } else {
                code = "其他";
            }
        } else {
            code = "网络请求不到数据";
        }

        switch(type) {
            case 0:
                Analytics.logEvent("homepage_startfromphoto_replace_fail_aliapi", MapsKt.mapOf(TuplesKt.to("failure_reason", code), TuplesKt.to("resource_address", errorType)));
                break;
            case 1:
                Analytics.logEvent("image_edit_remove_fail_aliapi", MapsKt.mapOf(TuplesKt.to("failure_reason", code), TuplesKt.to("resource_address", errorType)));
        }

    }

    public final int getAliSucSegmentCount() {
        return this.aliSucSegmentCount;
    }

    public final void setAliSucSegmentCount(int aliSucSegmentCount) {
        this.aliSucSegmentCount = aliSucSegmentCount;
    }

    public final int getSucSegmentCount() {
        return this.sucSegmentCount;
    }

    public final void setSucSegmentCount(int sucSegmentCount) {
        this.sucSegmentCount = sucSegmentCount;
    }

    public final int getFailSegmentCount() {
        return this.failSegmentCount;
    }

    public final void setFailSegmentCount(int failSegmentCount) {
        this.failSegmentCount = failSegmentCount;
    }

    @Nullable
    public final BatchPhoto getFailPhoto() {
        return this.failPhoto;
    }

    public final void setFailPhoto(@Nullable BatchPhoto failPhoto) {
        this.failPhoto = failPhoto;
    }

    @NotNull
    public final Observable<ScanTypeResult> getCutResult(@NotNull Context context, @NotNull RequestManager requestManager, @NotNull Uri uri, int type) {
        Observable<ScanTypeResult> cutResult = Observable.just(uri).map(new Function<Uri, Uri>() {

            @Override
            @NotNull
            public final Uri apply(@NotNull Uri it) throws InterruptedException, ExecutionException {
                File origin;
                try {
                    origin = UriKt.toFile(uri);
                } catch (Exception e) {
                    origin = (File) requestManager.asFile().load(it).submit().get();
                }

                File originCompress = new File(ScanViewModel.Companion.getSegmentDir(), UUID.randomUUID() + ".png");
                Bitmap loadBitmap = ImageUtils.getBitmap(origin, DimensionUtils.getScreenWidth(), DimensionUtils.getScreenHeight());
                ImageUtils.save(loadBitmap, originCompress, Bitmap.CompressFormat.PNG, true);
                return Uri.fromFile(originCompress);
            }
        }).map(new Function<Uri, Uri>() {

            @Override
            @NotNull
            public final Uri apply(@NotNull Uri it) throws InterruptedException, ExecutionException {
                File rotateOrigin = UriKt.toFile(it);
                String originPath;
                try {
                    originPath = UriKt.toFile(uri).toString();
                } catch (Exception e) {
                    originPath = ((File) requestManager.asFile().load(uri).submit().get()).toString();
                }
                int orientation = ScanViewModel.this.getBitmapDegree(originPath);

                Bitmap currentBitmap = ImageUtils.getBitmap(rotateOrigin, DimensionUtils.getScreenWidth(), DimensionUtils.getScreenHeight());
                float rotateX = (float) currentBitmap.getWidth() / 2.0F;
                float rotateY = (float) currentBitmap.getHeight() / 2.0F;
                Bitmap rotateMap;
                switch(orientation) {
                    case 90:
                        rotateMap = ImageUtils.rotate(currentBitmap, 90, rotateX, rotateY, true);
                        break;
                    case 180:
                        rotateMap = ImageUtils.rotate(currentBitmap, 180, rotateX, rotateY, true);
                        break;
                    case 270:
                        rotateMap = ImageUtils.rotate(currentBitmap, 270, rotateX, rotateY, true);
                        break;
                    default:
                        rotateMap = ImageUtils.rotate(currentBitmap, 0, rotateX, rotateY, true);
                }

                File rotateCompress = new File(ScanViewModel.Companion.getSegmentDir(), UUID.randomUUID() + ".png");
                ImageUtils.save(rotateMap, rotateCompress, Bitmap.CompressFormat.PNG, true);
                return Uri.fromFile(rotateCompress);
            }
        }).flatMap(new Function<Uri, Observable<ScanTypeResult>>() {

            @Override
            @NotNull
            public final Observable<ScanTypeResult> apply(@NotNull Uri resize) {
                Observable<ScanSourceResult> gomo = ScanViewModel.this.getGraphicResult(context, requestManager, resize)
                        .map(it -> new ScanSourceResult(it, null, 2, null))
                        .timeout(ScanViewConfig.INSTANCE.getTimeOutParams().getGomoTime(), TimeUnit.SECONDS)
                        .onErrorReturn(it -> new ScanSourceResult(null, it))
                        // 阿里云有数据返回的时候,停止发送gomo数据
                        .takeUntil(ScanViewModel.this.behaviorSubject)
                        // 没有有效事件时，发送一个默认事件(自定义异常)
                        .defaultIfEmpty(new ScanSourceResult(null, new GomoEmptyException("gomo data is null")));
                Observable<ScanSourceResult> ali = ScanViewModel.this.getAliResult(context, requestManager, resize)
                        // 当阿里云有数据返回的时候，发送
                        .doOnNext(result -> ScanViewModel.this.behaviorSubject.onNext(Boolean.TRUE))
                        .map(it -> new ScanSourceResult(it, null, 2, null))
                        .timeout(ScanViewConfig.INSTANCE.getTimeOutParams().getAliTime(), TimeUnit.SECONDS)
                        .onErrorReturn(new Function<Throwable, ScanSourceResult>() {
                            @Override
                            public final ScanSourceResult apply(@NotNull Throwable it) {
                                ScanViewModel.this.failThingDataEvent(it, type);
                                return new ScanSourceResult(null, it);
                            }
                        });
                Observable<ScanZipResult> result = Observable.zip(ali, gomo, (a, b) -> new ScanZipResult(a, b));
                return result.map(new Function<ScanZipResult, ScanTypeResult>() {
                    @Override
                    public final ScanTypeResult apply(@NotNull ScanZipResult it) {
                        ScanResult aliResult = null;
                        ScanSourceResult aliSource = it.getAli();
                        if(aliSource != null) {
                            aliResult = aliSource.getScanResult();
                        }

                        ScanResult gomoResult = null;
                        ScanSourceResult gomoSource = it.getGomo();
                        if(gomoSource != null) {
                            gomoResult = gomoSource.getScanResult();
                        }

                        ScanTypeResult typeResult;
                        if(aliResult != null) {
                            typeResult = new ScanTypeResult(aliResult, "阿里云");
                        } else if(gomoResult != null) {
                            typeResult = new ScanTypeResult(gomoResult, "GOMO");
                        } else {
                            ScanSourceResult gomoFailure = it.getGomo();
                            if(gomoFailure != null) {
                                Throwable throwable = gomoFailure.getException();
                                if(throwable != null) {
                                    throw sneakyThrow(throwable);
                                }
                            }

                            typeResult = null;
                        }

                        return typeResult;
                    }
                });
            }
        });
        return cutResult;
    }

    @NotNull
    public final Observable<ScanResult> getGraphicResult(@NotNull Context context, @NotNull RequestManager requestManager, @NotNull Uri uri) {
        Observable<ScanResult> graphicResult = GraphicRepository.INSTANCE.getGraphicResult(uri).map(it -> new ImageItem(it)).map(new Function<ImageItem, GraphicMergeItem>() {

            @Override
            @NotNull
            public final GraphicMergeItem apply(@NotNull ImageItem it) {
                // gomo结果图与原图
                Bitmap gomoResult;
                Bitmap originResult;
                try {
                    gomoResult = (Bitmap) requestManager.asBitmap().load(it.getImageUrl()).submit().get();
                    originResult = (Bitmap) requestManager.asBitmap().load(UriKt.toFile(uri).getAbsolutePath()).submit().get();
                } catch (Exception e) {
                    throw new DecodeImageResultException(e, it.getImageUrl());
                }

                GraphicMergeUtil mergeUtil = new GraphicMergeUtil(context, originResult, gomoResult);
                mergeUtil.init();

                Bitmap mergeResult;
                try {
                    mergeResult = mergeUtil.merge((List) null);
                } catch (Exception e) {
                    mergeUtil.destroy(false);
                    throw new GomoMergeResultException(e, it.getImageUrl());
                }

                mergeUtil.destroy(false);
                return new GraphicMergeItem(mergeResult, it.getImageUrl());
            }
        }).map(new Function<GraphicMergeItem, ScanResult>() {

            @Override
            @NotNull
            public final ScanResult apply(@NotNull GraphicMergeItem it) {
                File fileGOMOResult = new File(ScanViewModel.Companion.getSegmentDir(), UUID.randomUUID() + ".png");
                File fileTrimResult = new File(ScanViewModel.Companion.getSegmentDir(), UUID.randomUUID() + ".png");
                ImageUtils.save(it.getMergeResult(), fileGOMOResult, Bitmap.CompressFormat.PNG);

                Bitmap mergeResult = it.getMergeResult();
                CroppedBitmap trimTransparent = mergeResult != null ? BitmapTrimmer.cropDefault(BitmapTrimmer.INSTANCE, mergeResult, 0, 0, 0, 14, null) : null;
                if(trimTransparent == null) {
                    throw new TrimImageException("GOMO Failed process bitmap trim.");
                } else {
                    ImageUtils.save(trimTransparent.getTrimBitmap(), fileTrimResult, Bitmap.CompressFormat.PNG, true);
                    // 回收混合结果
                    it.getMergeResult().recycle();

                    return new ScanResult(UriKt.toFile(uri).getAbsolutePath(), fileGOMOResult.getAbsolutePath(), new TransparentResult(fileTrimResult.getAbsolutePath(), trimTransparent.getRect()));
                }
            }
        });
        return graphicResult;
    }

    @NotNull
    public final Observable<ScanResult> getAliResult(@NotNull Context context, @NotNull RequestManager requestManager, @NotNull Uri uri) {
        Observable<ImageItem> imageItems = SegmentRepository.INSTANCE.getSegmentImageResult(uri).map(it -> new ImageItem(it));
        RxCache cacheConfig = RxCacheManager.INSTANCE.getRxCache();
        String cacheKey = String.format("segment_cache_%1$s", Arrays.copyOf(new Object[]{uri.toString()}, 1));
        IStrategy strategy = CacheStrategy.firstCacheTimeout(3600000L);
        Observable<CacheResult<ImageItem>> cached = imageItems.compose(cacheConfig.transformObservable(cacheKey, new ImageItemTypeToken().getType(), strategy));
        Observable<ScanResult> aliResults = cached.map(new Function<CacheResult<ImageItem>, ScanResult>() {

            @Override
            @NotNull
            public final ScanResult apply(@NotNull CacheResult<ImageItem> it) {
                Bitmap aliResult;
                try {
                    aliResult = (Bitmap) requestManager.asBitmap().load(((ImageItem) it.getData()).getImageUrl()).submit().get();
                } catch (Exception e) {
                    throw new DecodeImageResultException(e, ((ImageItem) it.getData()).getImageUrl());
                }

                File fileAliResult = new File(ScanViewModel.Companion.getSegmentDir(), UUID.randomUUID() + ".png");
                File fileTrimResult = new File(ScanViewModel.Companion.getSegmentDir(), UUID.randomUUID() + ".png");
                ImageUtils.save(aliResult, fileAliResult, Bitmap.CompressFormat.PNG);

                CroppedBitmap trimTransparent = BitmapTrimmer.cropDefault(BitmapTrimmer.INSTANCE, aliResult, 0, 0, 0, 14, null);
                if(trimTransparent == null) {
                    throw new TrimImageException("ALI Failed process bitmap trim.");
                } else {
                    ImageUtils.save(trimTransparent.getTrimBitmap(), fileTrimResult, Bitmap.CompressFormat.PNG, true);

                    return new ScanResult(UriKt.toFile(uri).getAbsolutePath(), fileAliResult.getAbsolutePath(), new TransparentResult(fileTrimResult.getAbsolutePath(), trimTransparent.getRect()));
                }
            }
        });
        return aliResults;
    }

    public ScanViewModel(@NotNull Application application) {
        super(application);
        PublishSubject<Boolean> subject = PublishSubject.create();
        this.behaviorSubject = subject;
        this.type = "NONE";
        this.segmentQueue$delegate = LazyKt.lazy(SegmentQueueInitializer.INSTANCE);
        this.newBatchList$delegate = LazyKt.lazy(BatchListInitializer.INSTANCE);
    }

    // Rethrows any throwable from code whose signature only allows unchecked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Context context = AppApplication.Companion.getContext();
        File filesDir = context.getFilesDir();
        SEGMENT_DIR = new File(filesDir, "segment_tmp");
    }

    /** Where the camera screen saves its photos. */
    @NotNull
    public static final File getPhotoDir() {
        return new File(AppApplication.Companion.getContext().getCacheDir(), "camera");
    }

    public static final class Companion {
        @NotNull
        public final File getSegmentDir() {
            return ScanViewModel.SEGMENT_DIR;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
