/*
 * Binds each TemplateData row into the item_template_preview layout as one fixed-height preview
 * cell. Every constructor ends in the three-argument one, which stores the Glide RequestManager
 * and the row height. For each row, convert uses these values to size the PreviewGroup and set its
 * aspect ratio. It then starts a Glide image load, with a LottieDrawableTarget listener on the
 * Lottie view, and shows the pro badge from isPro.
 */
package com.calrovan.editor.ui.main.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.LottieDrawableTarget;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.RequestManager;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrovan.editor.R;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.calrovan.editor.temlpate.widget.PreviewGroup;

import java.util.List;

public final class TemplatePreviewAdapter extends BaseQuickAdapter<TemplateData, BaseViewHolder> {

    @NotNull
    public final String TAG = "TemplatePreviewAdapter";

    @NotNull
    public final RequestManager glide;

    public final int maxItemHeight;

    // Kotlin default-argument constructor: mask bit 0x4 means maxItemHeight was left out.
    public TemplatePreviewAdapter(
            RequestManager glide,
            List<TemplateData> data,
            int maxItemHeight,
            int defaultMask,
            DefaultConstructorMarker marker
    ) {
        // Example: a mask of 4 uses PreviewGroup's default item height and ignores the passed
        // value, while a mask of 0 keeps maxItemHeight as given.
        this(glide, data, (defaultMask & 4) != 0 ? PreviewGroup.Companion.getDefaultItemHeight() : maxItemHeight);
    }

    public TemplatePreviewAdapter(
            @NotNull RequestManager glide,
            @Nullable List<TemplateData> data,
            int maxItemHeight
    ) {
        super(R.layout.item_template_preview, data);
        this.glide = glide;
        this.maxItemHeight = maxItemHeight;
    }

    @NotNull
    public final RequestManager getGlide() {
        return this.glide;
    }

    @NotNull
    public final String getTAG() {
        return this.TAG;
    }

    @Override
    public void convert(@NotNull
                           BaseViewHolder holder, @NotNull
                           TemplateData data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        PreviewGroup previewGroup = (PreviewGroup) holder.getView(R.id.fl_preview_group);
        // The height is set again on every bind because view holders are recycled between rows.
        // The aspect ratio always comes from the row being bound.
        previewGroup.getLayoutParams().height = this.maxItemHeight;
        previewGroup.setDefAspectRatio(data.getAspectRatio());
        // Visibility is set explicitly on each bind rather than left from whatever row the holder
        // showed before.
        holder.setVisible(R.id.lottie_preview, true);
        // The same holder's Lottie view receives the load events, and the decoded image goes into
        // iv_preview_template.
        this.glide.load(data.getImageUrl()).addListener(new LottieDrawableTarget((LottieAnimationView) holder.getView(R.id.lottie_preview))).into((ImageView) holder.getView(R.id.iv_preview_template));
        holder.setVisible(R.id.iv_vip_status, data.isPro());
    }
}
