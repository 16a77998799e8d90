/*
 * Binds a list of template cells, each previewing a template layer drawn with one fixed subject
 * image. convert reads the layer from a cache when the template is valid. Otherwise it clears the
 * preview, starts a download from the view model and stores the subscription in the cell's
 * itemView tag. That tag is the state shared between convert and onViewDetachedFromWindow, and
 * both dispose it so a recycled or detached cell stops receiving an earlier download's result.
 */
package com.calrovan.editor.detail.window;

import app.androidx.DownloadingFile;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import io.reactivex.ObservableTransformer;
import app.androidx.RetryChecker;
import app.androidx.RxSchedulers;
import app.androidx.TemplateCacheParser;
import app.androidx.TemplateLayer;
import app.androidx.TemplateParser;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrovan.editor.R;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.calrovan.editor.temlpate.widget.PreviewGroup;
import com.calrovan.editor.temlpate.widget.TemplatePreview;

import java.io.File;
import java.util.List;

/**
 * Lists templates, each previewed with the subject image; templates not yet cached are downloaded.
 */
public final class TemplateItemSubjectAdapter extends BaseTemplateAdapter<TemplateData, BaseViewHolder> {
    @NotNull
    public final TemplateViewModel viewModel;
    @NotNull
    public final ObservableTransformer<DownloadingFile, DownloadingFile> transformer;
    /**
     * Subject image handed to the preview together with every layer, both for cached templates and
     * for templates that finish downloading.
     */
    @NotNull
    public final File subjectFile;

    public TemplateItemSubjectAdapter(@NotNull TemplateViewModel viewModel, @NotNull ObservableTransformer<DownloadingFile, DownloadingFile> transformer, @NotNull File subjectFile, @NotNull String id, @NotNull List<TemplateData> data) {
        super(R.layout.edit_image_template_subject_adapter, data);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        Intrinsics.checkNotNullParameter(subjectFile, "subjectFile");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(data, "data");
        this.viewModel = viewModel;
        this.transformer = transformer;
        this.subjectFile = subjectFile;
        // Sets the template that starts out selected; convert compares each item's id with it to
        // decide whether the selection background shows.
        setCurrentTemplateId(id);
    }

    @NotNull
    public final File getSubjectFile() {
        return this.subjectFile;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TemplateData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((PreviewGroup) holder.getView(R.id.edit_image_fl_preview_group)).setBaseHeight(true);
        ((PreviewGroup) holder.getView(R.id.edit_image_fl_preview_group)).setDefAspectRatio(item.getAspectRatio());
        // A holder is reused for different items, so the subscription left in its tag by an
        // earlier bind is disposed first; otherwise a late download could put another template's
        // layer on this cell.
        Disposable oldDisposable = (Disposable) holder.itemView.getTag();
        if (oldDisposable != null) {
            oldDisposable.dispose();
        }
        if (TemplateParser.INSTANCE.isTemplateValid(item)) {
            TemplateLayer layer = TemplateCacheParser.INSTANCE.getLayer(item);
            ((TemplatePreview) holder.getView(R.id.eidt_image_preview_template)).setLayer(layer, this.subjectFile);
        } else {
            ((TemplatePreview) holder.getView(R.id.eidt_image_preview_template)).setLayer(null, null);
            // The caller's transformer runs before the async schedulers, and retry resubscribes at
            // most twice after an error, only while RetryChecker.canRetry() returns true; the
            // error handler runs once retries are used up or refused.
            holder.itemView.setTag(viewModel.downloadTemplate(item).compose(this.transformer).compose(RxSchedulers.async()
            ).retry(2L, (t)->{
                return RetryChecker.canRetry();
            }).subscribe((vw) -> {
                        // Only an emission whose state equals 1 re-reads the cached layer and
                        // fills the preview; any other emission leaves the preview cleared.
                        if (vw.getState() == 1) {
                            TemplateLayer layer = TemplateCacheParser.INSTANCE.getLayer(item);
                            ((TemplatePreview) holder.getView(R.id.eidt_image_preview_template)).setLayer(layer, getSubjectFile());
                        }
                    },
                    (t) -> {
                        t.printStackTrace();
                    }));
        }

        // Looked up again after the branch, so a missing cached layer shows the download icon
        // unless the id is loading; for example, not cached and loading gives a hidden icon and a
        // visible progress view.
        TemplateLayer layer = TemplateCacheParser.INSTANCE.getLayer(item);
        holder.setVisible(R.id.iv_download, layer == null);
        if (getLoadingIds().contains(item.getId())) {
            holder.setVisible(R.id.iv_download, false);
        }
        holder.setVisible(R.id.progress, getLoadingIds().contains(item.getId()));


        View selectBg = holder.getView(R.id.select_bg);
        // INVISIBLE rather than GONE keeps the background's space in the layout when the cell is
        // not selected.
        selectBg.setVisibility(Intrinsics.areEqual(getCurrentTemplateId(), item.getId()) ? View.VISIBLE : View.INVISIBLE);

        ViewGroup.LayoutParams layoutParams = selectBg.getLayoutParams();
        FrameLayout.LayoutParams params = null;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) layoutParams;
        }
        if (params != null) {
            // Width and height read 0 before the item view is first laid out, so the background
            // keeps its current size then and takes the cell's size on later binds.
            if (holder.itemView.getWidth() != 0) {
                params.width = holder.itemView.getWidth();
            }

            if (holder.itemView.getHeight() != 0) {
                params.height = holder.itemView.getHeight();
            }
        }
        holder.setVisible(R.id.iv_vip_status, item.isPro());

    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Same disposal as in convert; the tag is not cleared here, and disposing the same
        // Disposable again on the next bind has no effect.
        Disposable oldDisposable = (Disposable) holder.itemView.getTag();
        if (oldDisposable != null) {
            oldDisposable.dispose();
        }
    }

    @NotNull
    public final TemplateViewModel getViewModel() {
        return this.viewModel;
    }

    @NotNull
    public final ObservableTransformer<DownloadingFile, DownloadingFile> getTransformer() {
        return this.transformer;
    }

}
