/*
 * Binds TemplateData rows into item_template_subjcet_preview, drawing each template around the
 * ScanResult subject image. convert chooses a path per row. Subject-tag rows show the subject
 * image over a color read from imageUrl. Valid templates composite their cached TemplateLayer with
 * the subject through Glide at once. Other templates are first downloaded through the view model,
 * the injected transformer and RxSchedulers.async(), then drawn when the download reports state 1.
 * The Disposable for that download lives in the item view's tag, so the holder's next bind can
 * cancel it.
 */
package com.calrovan.editor.ui.main.adapter;

import kotlin.text.StringsKt;

import app.androidx.TransparentBackground;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import app.androidx.DownloadingFile;
import kotlin.jvm.internal.Intrinsics;
import app.androidx.LottieDrawableTarget;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.ObservableTransformer;
import com.bumptech.glide.RequestManager;
import app.androidx.RxSchedulers;
import app.androidx.SubjectImageModel;
import app.androidx.SubjectTagProvider;
import app.androidx.TemplateCacheParser;
import app.androidx.TemplateLayer;
import app.androidx.TemplateParser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrovan.editor.R;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.calrovan.editor.temlpate.widget.PreviewGroup;
import com.calrovan.editor.ui.scan.data.ScanResult;

import java.util.List;

public final class TemplateSubjectPreviewAdapter extends BaseQuickAdapter<TemplateData, BaseViewHolder> {

    @NotNull
    public final RequestManager glide;
    @NotNull
    public final TemplateViewModel viewModel;
    @NotNull
    public final ObservableTransformer<DownloadingFile, DownloadingFile> transformer;
    @NotNull
    public final ScanResult subjectFile;

    public final int maxItemHeight;

    // Kotlin default-argument constructor: mask bit 0x20 means maxItemHeight was left out.
    public TemplateSubjectPreviewAdapter(
            RequestManager glide,
            TemplateViewModel viewModel,
            ObservableTransformer<DownloadingFile, DownloadingFile> transformer,
            ScanResult subjectFile,
            List<TemplateData> data,
            int maxItemHeight,
            int defaultMask,
            DefaultConstructorMarker marker
    ) {
        // Example: a mask of 0x20 (32) selects PreviewGroup's default item height, and any mask
        // without that bit keeps the passed maxItemHeight.
        this(glide, viewModel, transformer, subjectFile, data,
                (defaultMask & 0x20) != 0 ? PreviewGroup.Companion.getDefaultItemHeight() : maxItemHeight);
    }

    public TemplateSubjectPreviewAdapter(
            @NotNull RequestManager glide,
            @NotNull TemplateViewModel viewModel,
            @NotNull ObservableTransformer<DownloadingFile, DownloadingFile> transformer,
            @NotNull ScanResult subjectFile,
            @Nullable List<TemplateData> data,
            int maxItemHeight
    ) {
        super(R.layout.item_template_subjcet_preview, data);
        this.glide = glide;
        this.viewModel = viewModel;
        this.transformer = transformer;
        this.subjectFile = subjectFile;
        this.maxItemHeight = maxItemHeight;
    }

    @NotNull
    public final RequestManager getGlide() {
        return this.glide;
    }

    @NotNull
    public final ScanResult getSubjectFile() {
        return this.subjectFile;
    }

    @NotNull
    public final ObservableTransformer<DownloadingFile, DownloadingFile> getTransformer() {
        return this.transformer;
    }

    @NotNull
    public final TemplateViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void convert(
            @NotNull BaseViewHolder holder,
            @NotNull TemplateData item
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The tag holds the subscription stored by the download path below. Disposing it on rebind
        // stops a download started for an earlier row from loading into this recycled holder.
        if (holder.itemView.getTag() != null) {
            ((Disposable) holder.itemView.getTag()).dispose();
        }
        TemplateData data;
        PreviewGroup previewGroup;
        boolean isNew;
        // A case-sensitive prefix match (ignoreCase false) between the id and the subject tag
        // separates plain subject rows from template rows.
        if (StringsKt.startsWith(item.getId(), SubjectTagProvider.INSTANCE.getSubjectTag(), false)) {
            previewGroup = (PreviewGroup) holder.getView(R.id.fl_preview_group);
            previewGroup.getLayoutParams().height = this.maxItemHeight;
            previewGroup.setDefAspectRatio(item.getAspectRatio());
            // For subject rows, imageUrl is parsed as a decimal integer. A nonzero value such as
            // "255" becomes the background color, "0" selects a TransparentBackground drawable,
            // and a non-numeric string leaves the background as it was.
            Number color = StringsKt.toIntOrNull(item.getImageUrl());
            if (color != null) {
                int colorInt = ((Number) color).intValue();
                if (colorInt != 0) {
                    previewGroup.setBackgroundColor(colorInt);
                } else {
                    Context context = previewGroup.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "this.context");
                    previewGroup.setBackgroundDrawable((Drawable) (new TransparentBackground(context)));
                }
            }
            data = item;
            holder.setVisible(R.id.iv_vip_status, data.isPro());
            holder.setVisible(R.id.lottie_preview, true);
            // Subject rows load the scanned subject's own image path directly, with no template
            // layer.
            this.glide.load(this.subjectFile.getImagePath()).addListener(new LottieDrawableTarget((LottieAnimationView) holder.getView(R.id.lottie_preview))).into((ImageView) holder.getView(R.id.iv_template));
        } else {
            previewGroup = (PreviewGroup) holder.getView(R.id.fl_preview_group);
            previewGroup.getLayoutParams().height = this.maxItemHeight;
            previewGroup.setDefAspectRatio(item.getAspectRatio());
            holder.setVisible(R.id.lottie_preview, true);
            // When isTemplateValid returns true, the layer is read from TemplateCacheParser right
            // away. Otherwise the template is downloaded before anything is drawn.
            isNew = TemplateParser.INSTANCE.isTemplateValid(item);
            holder.setVisible(R.id.iv_vip_status, item.isPro());
            if (isNew) {
                TemplateLayer layer = TemplateCacheParser.INSTANCE.getLayer(item);
                // Throws NullPointerException if the cache returns no layer for an item reported
                // valid.
                Intrinsics.checkNotNull(layer);
                this.glide.load(new SubjectImageModel(layer, this.subjectFile)).addListener(new LottieDrawableTarget((LottieAnimationView) holder.getView(R.id.lottie_preview))).into((ImageView) holder.getView(R.id.iv_template));
            } else {
                View itemView = holder.itemView;
                // Clearing the ImageView cancels any Glide load left from the previous row, so the
                // recycled cell shows no stale preview while the download runs.
                this.glide.clear((ImageView) holder.getView(R.id.iv_template));
                // The transformer is applied before the async schedulers. The resulting
                // subscription is kept in the tag so that the next convert on this holder can
                // dispose it.
                itemView.setTag(this.viewModel.downloadTemplate(item).compose(this.transformer).compose(RxSchedulers.async()).subscribe((s) -> {
                    // status 1: the template has been downloaded
                    if (((DownloadingFile) s).getState() == 1) {
                        // Any other download state is ignored, and the layer is read from the
                        // cache only after completion.
                        TemplateLayer layer = TemplateCacheParser.INSTANCE.getLayer(item);
                        Intrinsics.checkNotNull(layer);
                        this.glide.load(new SubjectImageModel(layer, this.subjectFile)).addListener(new LottieDrawableTarget((LottieAnimationView) holder.getView(R.id.lottie_preview))).into((ImageView) holder.getView(R.id.iv_template));
                    }
                }, (s) -> {
                    // Download errors are only printed; the image stays cleared and the Lottie
                    // view stays visible.
                    s.printStackTrace();
                }));
            }
        }

    }

    /**
     * Checks the holder for null and hands it to the base adapter. Download subscriptions are
     * disposed on the holder's next convert, not here.
     */
    @Override
    public void onViewDetachedFromWindow(
            @NotNull BaseViewHolder holder
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
    }
}
