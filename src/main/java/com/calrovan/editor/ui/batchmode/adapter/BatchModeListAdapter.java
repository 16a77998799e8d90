package com.calrovan.editor.ui.batchmode.adapter;

import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.androidx.LifecycleHelper;
import app.androidx.LottieDrawableTarget;
import kotlin.math.MathKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import app.androidx.RxSchedulers;
import app.androidx.TemplateRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrovan.editor.R;
import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.ui.BatchClipFrameLayout;
import com.calrovan.editor.ui.batchmode.data.BatchPhoto;
import com.calrovan.editor.ui.scan.ScanViewModel;
import com.calrovan.editor.widget.ClipImageView;

import ja.burhanrashid52.photoeditor.params.GraphicParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

@Metadata(d1 = "\0\u0086\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 ;2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001;B\u001d\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0018\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u00032\u0006\u0010\u001e\u001a\u00020\u0002H\u0014JF\u0010\u001f\u001a\u0010\u0012\f\u0012\n \"*\u0004\u0018\u00010!0!0 2\u0006\u0010#\u001a\u00020\u00102\u0006\u0010$\u001a\u00020\u00102\u0016\u0010%\u001a\u0012\u0012\u0004\u0012\u00020'0&j\b\u0012\u0004\u0012\u00020'`(2\u0006\u0010)\u001a\u00020\fH\u0002J\"\u0010*\u001a\u00020\u001c2\b\u0010+\u001a\u0004\u0018\u00010,2\u0006\u0010-\u001a\u00020.2\u0006\u0010/\u001a\u00020.H\u0002J\u0015\u00100\u001a\u0004\u0018\u00010.2\u0006\u00101\u001a\u000202\u00a2\u0006\u0002\u00103J\u000e\u00104\u001a\u00020\u001c2\u0006\u00101\u001a\u000202J\"\u00105\u001a\u00020\u001c2\b\u00106\u001a\u0004\u0018\u0001072\u0006\u00108\u001a\u0002092\u0006\u0010\u001e\u001a\u00020\u0002H\u0002J\u0018\u0010:\u001a\u00020\u001c2\u0006\u0010\u001e\u001a\u00020\u00022\u0006\u00108\u001a\u000209H\u0002R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u001b\u0010\u000f\u001a\u00020\u00108FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001a\u00a8\u0006<", d2 = {"Lcom/calrovan/editor/ui/batchmode/adapter/BatchModeListAdapter;",
        "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/calrovan/editor/ui/batchmode/data/BatchPhoto;",
        "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "glide", "Lcom/bumptech/glide/RequestManager;",
        "viewModel", "Lcom/calrovan/editor/ui/scan/ScanViewModel;", "rxLifecycleCompact",
        "Landroidx/lifecycle/LifecycleOwner;",
        "(Lcom/bumptech/glide/RequestManager;Lcom/calrovan/editor/ui/scan/ScanViewModel;Landroidx/lifecycle/LifecycleOwner;)V",
        "CONTENT_DIR", "Ljava/io/File;", "getGlide", "()Lcom/bumptech/glide/RequestManager;", "realWidth", "",
        "getRealWidth", "()F", "realWidth$delegate", "Lkotlin/Lazy;", "requestOptions",
        "Lcom/bumptech/glide/request/RequestOptions;", "getRxLifecycleCompact", "()Landroidx/lifecycle/LifecycleOwner;",
        "getViewModel", "()Lcom/calrovan/editor/ui/scan/ScanViewModel;", "convert", "", "holder", "item",
        "createBitmap", "Lio/reactivex/Observable;", "Landroid/graphics/Bitmap;", "kotlin.jvm.PlatformType",
        "outPutWidth", "outPutHeight", "graphics", "Ljava/util/ArrayList;",
        "Lja/burhanrashid52/photoeditor/params/GraphicParams;", "Lkotlin/collections/ArrayList;", "fileResult",
        "getLayoutParams", "view", "Landroid/view/View;", "width", "", "height", "getPositionForId", "id", "",
        "(Ljava/lang/String;)Ljava/lang/Integer;", "notifyItem", "refreshItem", "lottiePreview",
        "Lcom/airbnb/lottie/LottieAnimationView;", "batchClipLayout", "Lcom/calrovan/editor/ui/BatchClipFrameLayout;",
        "setItemState", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class BatchModeListAdapter extends BaseQuickAdapter<BatchPhoto, BaseViewHolder> {
    @NotNull
    public final RequestManager glide;
    @NotNull
    public final ScanViewModel viewModel;
    @NotNull
    public final LifecycleOwner rxLifecycleCompact;
    @NotNull
    public final Lazy realWidth$delegate;
    @NotNull
    public final RequestOptions requestOptions;
    @NotNull
    public final File CONTENT_DIR;
    @NotNull
    public static final String TAG = "BatchModeAdapter";
    @NotNull
    public static final BatchModeListAdapter.Companion Companion = new BatchModeListAdapter.Companion((DefaultConstructorMarker)null);

    public BatchModeListAdapter(@NotNull RequestManager glide, @NotNull ScanViewModel viewModel, @NotNull LifecycleOwner rxLifecycleCompact) {
        super(R.layout.item_image_batch, null);
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(rxLifecycleCompact, "rxLifecycleCompact");
        this.glide = glide;
        this.viewModel = viewModel;
        this.rxLifecycleCompact = rxLifecycleCompact;
        Context context = AppApplication.Companion.getContext();
        Intrinsics.checkNotNull(context);
        File cacheDir = context.getCacheDir();
        this.CONTENT_DIR = new File(cacheDir, "content_tmp");
        this.realWidth$delegate = LazyKt.lazy(RealWidthProvider.INSTANCE);
        BaseRequestOptions<?> options = new RequestOptions().fitCenter().error(R.color.shimmer_placeholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n        .fitCenter()\n        .error(R.color.shimmer_placeholder)\n        .skipMemoryCache(true)\n        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)");
        this.requestOptions = (RequestOptions)options;
    }

    @NotNull
    public final RequestManager getGlide() {
        return this.glide;
    }

    @NotNull
    public final ScanViewModel getViewModel() {
        return this.viewModel;
    }

    @NotNull
    public final LifecycleOwner getRxLifecycleCompact() {
        return this.rxLifecycleCompact;
    }

    public final float getRealWidth() {
        return ((Number)this.realWidth$delegate.getValue()).floatValue();
    }

    /** Position of the last item whose id matches, or null when none does. */
    @Nullable
    public final Integer getPositionForId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Integer position = null;
        int index = 0;
        for (BatchPhoto item : this.getData()) {
            int current = index++;
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(id, item.getId())) {
                position = current;
            }
        }
        return position;
    }

    public final void notifyItem(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Integer position = this.getPositionForId(id);
        if (position == null) {
            return;
        }
        this.notifyItemChanged(position.intValue(), null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull final BatchPhoto item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final BatchClipFrameLayout batchClipLayout = (BatchClipFrameLayout)holder.getView(R.id.batch_clip_lyout);
        this.refreshItem((LottieAnimationView)holder.getView(R.id.lottie_preview), batchClipLayout, item);
    }

    private final Observable<Bitmap> createBitmap(float outPutWidth, float outPutHeight, ArrayList<GraphicParams> graphics, File fileResult) {
        Observable<Bitmap> observable = Observable.create(it -> {
            Bitmap bitmap = TemplateRenderer.INSTANCE.renderLayers((int)outPutWidth, (int)outPutHeight, graphics);
            if (bitmap == null) {
                it.onError(new NullPointerException());
            } else {
                it.onNext(bitmap);
                it.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "create<Bitmap?> {\n//        val sourceW = layerRecord.outPutWidth.toFloat()\n//        val sourceH = layerRecord.outPutHeight.toFloat()\n//\n//        val canvasMaxW = itemW\n//        val canvasMaxH = canvasMaxW * (sourceH / sourceW)\n//\n//        //\u5bbd\u7684\u6bd4\u4f8b  \u753b\u5e03\u548c\u5b9e\u9645\n//        val pw = sourceW / canvasMaxW\n//        //\u9ad8\u7684\u6bd4\u4f8b  \u753b\u5e03\u548c\u5b9e\u9645\n//        val ph = sourceH / canvasMaxH\n//\n//        val parentW: Int\n//        val parentH: Int\n//\n//        if (pw > ph) {\n//            //\u7f29\u653e\u5bbd\u5ea6\n//            parentW = canvasMaxW.toInt()\n//            parentH = (canvasMaxW / (sourceW / sourceH)).toInt()\n//        } else {\n//            //\u7f29\u653e\u9ad8\u5ea6\n//            parentW = (canvasMaxH * (sourceW / sourceH)).toInt()\n//            parentH = canvasMaxH.toInt()\n//        }\n\n        val bitmap =\n            GraphicUtils.drawGraphicToCanvas(outPutWidth.toInt(), outPutHeight.toInt(), graphics)\n//        fileResult.mkdirs()\n//\n//        ImageUtils.save(bitmap, fileResult, Bitmap.CompressFormat.PNG, false)\n\n        if (bitmap == null) {\n            it.onError(NullPointerException())\n        } else {\n            it.onNext(bitmap)\n            it.onComplete()\n        }\n\n    }");
        return observable;
    }

    /** Sets the size of the view's existing layout params, if it has any. */
    private final void getLayoutParams(View view, int width, int height) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
            }
        }
    }

    private final void refreshItem(LottieAnimationView lottiePreview, final BatchClipFrameLayout batchClipLayout, final BatchPhoto item) {
        batchClipLayout.reset();
        // drop the attach listener left behind by a previous bind of this view
        if (batchClipLayout.getTag() != null) {
            Object tag = batchClipLayout.getTag();
            batchClipLayout.removeOnAttachStateChangeListener(tag instanceof View.OnAttachStateChangeListener
                    ? (View.OnAttachStateChangeListener)tag : null);
        }
        final AppCompatImageView ivResult = batchClipLayout.getIvResult();
        Object resultTag = ivResult == null ? null : ivResult.getTag();
        Disposable previous = resultTag instanceof Disposable ? (Disposable)resultTag : null;
        // cancel a render that is still running for the recycled view
        if (previous != null && !previous.isDisposed()) {
            previous.dispose();
        }
        Collection<GraphicParams> graphics = item.getBitmapSubject();
        if (graphics != null && !graphics.isEmpty()) {
            // template item: render the layers as a preview
            if (lottiePreview != null) {
                lottiePreview.setVisibility(View.VISIBLE);
            }
            ArrayList<GraphicParams> subject = item.getBitmapSubject();
            Intrinsics.checkNotNull(subject);
            float previewRatio = subject.get(0).Y();
            ArrayList<GraphicParams> subject1 = item.getBitmapSubject();
            Intrinsics.checkNotNull(subject1);
            int previewH = MathKt.roundToInt((float)subject1.get(0).G() / previewRatio * this.getRealWidth());
            this.getLayoutParams(lottiePreview, (int)this.getRealWidth(), previewH);
            this.getLayoutParams(batchClipLayout, (int)this.getRealWidth(), previewH);
            if (ivResult != null) {
                this.getGlide().load(item.getBitmapSubject()).fitCenter().placeholder(R.color.shimmer_placeholder).apply(this.requestOptions).into(ivResult);
            }
            Object itemId = item.getId();
            StringBuilder stringBuilder = new StringBuilder().append(itemId == null ? Integer.valueOf(-1) : itemId).append("__");
            ArrayList<GraphicParams> arrayList = item.getBitmapSubject();
            Intrinsics.checkNotNull(arrayList);
            String fileName = stringBuilder.append(arrayList.size()).append(".png").toString();
            File fileResult = new File(this.CONTENT_DIR, fileName);
            if (!fileResult.exists()) {
                if (ivResult != null) {
                    float f = this.getRealWidth();
                    float f2 = previewH;
                    ArrayList<GraphicParams> arrayList2 = item.getBitmapSubject();
                    Intrinsics.checkNotNull(arrayList2);
                    Disposable subscribe = this.createBitmap(f, f2, arrayList2, fileResult).compose(RxSchedulers.async())
                            .subscribe(bitmap -> BatchModeListAdapter.refreshItem$lambda_2(this, lottiePreview, ivResult, bitmap), throwable -> { });
                    Intrinsics.checkNotNullExpressionValue(subscribe, "createBitmap(\n                        realWidth,\n                        realHeight.toFloat(),\n                        item.bitmapSubject!!,\n                        fileResult\n                    ).compose(\n                        RxTransformer.async()\n                    ).subscribe {\n                        glide.load(it)\n                            .addListener(LottieImageListener(lottiePreview))\n                            .centerInside()\n                            .into(ivResult!!)\n                    }");
                    ivResult.setTag(LifecycleHelper.disposeWith(subscribe, this.rxLifecycleCompact));
                }
            } else {
                RequestBuilder<Drawable> builder = this.glide.load(fileResult).addListener(new LottieDrawableTarget(lottiePreview)).centerInside();
                Intrinsics.checkNotNull(ivResult);
                builder.into(ivResult);
            }
            batchClipLayout.setWaitingVisible(false);
        } else {
            if (lottiePreview != null) {
                lottiePreview.setVisibility(View.GONE);
            }
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@Nullable View v) {
                    BatchModeListAdapter.this.setItemState(item, batchClipLayout);
                }

                @Override
                public void onViewDetachedFromWindow(@Nullable View v) {
                    batchClipLayout.stopLoading();
                }
            };
            batchClipLayout.addOnAttachStateChangeListener(listener);
            batchClipLayout.setTag(listener);
            this.setItemState(item, batchClipLayout);
        }
    }

    private final void setItemState(final BatchPhoto item, BatchClipFrameLayout batchClipLayout) {
        int realHeight = MathKt.roundToInt(this.getRealWidth() / item.getRatio());
        this.getLayoutParams(batchClipLayout, (int)this.getRealWidth(), realHeight);
        ImageView resultView = batchClipLayout.getIvResult();
        if (resultView != null) {
            resultView.setScaleX(batchClipLayout.getScaleImage());
        }
        ImageView resultView1 = batchClipLayout.getIvResult();
        if (resultView1 != null) {
            resultView1.setScaleY(batchClipLayout.getScaleImage());
        }
        ClipImageView clipImageView = batchClipLayout.getIvGg();
        if (clipImageView != null) {
            RequestManager requestManager = this.getGlide();
            Uri uri = Uri.parse(item.getUri());
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");
            requestManager.load(uri).centerCrop().placeholder(R.color.shimmer_placeholder).into(clipImageView);
        }
        AppCompatImageView appCompatImageView = batchClipLayout.getIvResult();
        if (appCompatImageView != null) {
            if (item.getBatchResult() == null) {
                appCompatImageView.setImageResource(0);
            } else {
                Intrinsics.checkNotNullExpressionValue(this.getGlide().load(item.getBatchResult().getImagePath()).placeholder(R.color.shimmer_placeholder).centerCrop().into(appCompatImageView),
                        "{\n                glide.load(item.aliResult)\n                    .placeholder(R.color.shimmer_placeholder)\n                    .centerCrop()\n                    .into(it)\n            }");
            }
        }
        switch (item.getCurrentType()) {
            case -1: {
                batchClipLayout.setOriginalVisible(true);
                batchClipLayout.setSuccessVisible(false);
                batchClipLayout.setFailVisible(false);
                batchClipLayout.setWaitingVisible(false);
                break;
            }
            case 0: {
                batchClipLayout.setOriginalVisible(true);
                batchClipLayout.setSuccessVisible(false);
                batchClipLayout.startLoading();
                batchClipLayout.setFailVisible(false);
                batchClipLayout.setWaitingVisible(false);
                break;
            }
            case 1: {
                ImageView scaledView = batchClipLayout.getIvResult();
                if (scaledView != null) {
                    scaledView.setScaleX(1.0f);
                }
                ImageView scaledView1 = batchClipLayout.getIvResult();
                if (scaledView1 != null) {
                    scaledView1.setScaleY(1.0f);
                }
                batchClipLayout.stopLoading();
                batchClipLayout.setSuccessVisible(true);
                batchClipLayout.setFailVisible(false);
                batchClipLayout.setWaitingVisible(false);
                // the result animation is played only once per photo
                if (item.isResultAnimated()) {
                    batchClipLayout.setOriginalVisible(false);
                    break;
                }
                batchClipLayout.setOriginalVisible(true);
                batchClipLayout.playResultAnimation();
                item.setResultAnimated(true);
                break;
            }
            case 2: {
                batchClipLayout.setOriginalVisible(true);
                batchClipLayout.setSuccessVisible(false);
                batchClipLayout.stopLoading();
                batchClipLayout.setFailVisible(true);
                this.getLayoutParams(batchClipLayout, (int)this.getRealWidth(), (int)this.getRealWidth());
                batchClipLayout.setFailCount(this.viewModel.getFailSegmentCount());
                batchClipLayout.setWaitingVisible(false);
                break;
            }
            case 3: {
                batchClipLayout.setWaitingVisible(true);
                batchClipLayout.setOriginalVisible(true);
                batchClipLayout.setSuccessVisible(false);
                batchClipLayout.setFailVisible(false);
            }
        }
    }

    public static final void refreshItem$lambda_2(BatchModeListAdapter this$0, LottieAnimationView $lottiePreview, AppCompatImageView $ivResult, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RequestBuilder<Drawable> builder = this$0.getGlide().load(bitmap).addListener(new LottieDrawableTarget($lottiePreview)).centerInside();
        Intrinsics.checkNotNull($ivResult);
        builder.into($ivResult);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
