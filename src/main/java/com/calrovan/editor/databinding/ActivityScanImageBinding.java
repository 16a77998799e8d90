/*
 * Binds the scan-image screen's layout to typed fields. Both inflate overloads build the tree from
 * R.layout.activity_scan_image and then call bind. bind looks up eight child views by ID and
 * passes them to the constructor, along with the root cast to ConstraintLayout. Every entry point
 * therefore ends in the same lookups and the same missing-view failure, and every final field
 * points into the one tree that getRoot returns.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.ui.scan.ClipFrameLayout;

/**
 * 扫描图片页 ViewBinding
 */
public final class ActivityScanImageBinding implements ViewBinding {

    /**
     * This is the same object passed to bind, kept with its concrete type so that getRoot can
     * return ConstraintLayout rather than View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivScanBlurBg;

    @NonNull
    public final AppCompatImageView scanAnimImage;

    @NonNull
    public final AppCompatImageView scanImage;

    @NonNull
    public final ClipFrameLayout scanPreview;

    @NonNull
    public final AppCompatImageView scanResultImage;

    @NonNull
    public final FrameLayout scanRoot;

    @NonNull
    public final AppCompatTextView tvRemoveBackground;

    @NonNull
    public final AppCompatTextView tvUseOriginal;

    public ActivityScanImageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivScanBlurBg,
        @NonNull AppCompatImageView scanAnimImage,
        @NonNull AppCompatImageView scanImage,
        @NonNull ClipFrameLayout scanPreview,
        @NonNull AppCompatImageView scanResultImage,
        @NonNull FrameLayout scanRoot,
        @NonNull AppCompatTextView tvRemoveBackground,
        @NonNull AppCompatTextView tvUseOriginal
    ) {
        this.rootView = rootView;
        this.ivScanBlurBg = ivScanBlurBg;
        this.scanAnimImage = scanAnimImage;
        this.scanImage = scanImage;
        this.scanPreview = scanPreview;
        this.scanResultImage = scanResultImage;
        this.scanRoot = scanRoot;
        this.tvRemoveBackground = tvRemoveBackground;
        this.tvUseOriginal = tvUseOriginal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root gets no layout params from its layout_ attributes,
        // and the root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root and not the
        // parent, though the parent still shapes the layout params. Attaching happens below and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scan_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanImageBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID in "id"
        int id;
        // Lookups run in a fixed order and stop at the first null, so only one missing view is
        // ever reported. For example, if scan_anim_image and scan_result_image were both absent,
        // id would hold R.id.scan_anim_image and the message would name that one alone.
        missingId: {
            id = R.id.iv_scan_blur_bg;
            // findViewById searches rootView and its descendants. Its result is cast to the
            // declared type on assignment, so a view of another class under this ID throws
            // ClassCastException instead of breaking out.
            AppCompatImageView ivScanBlurBg = rootView.findViewById(id);
            if (ivScanBlurBg == null) {
                break missingId;
            }
            id = R.id.scan_anim_image;
            AppCompatImageView scanAnimImage = rootView.findViewById(id);
            if (scanAnimImage == null) {
                break missingId;
            }
            id = R.id.scan_image;
            AppCompatImageView scanImage = rootView.findViewById(id);
            if (scanImage == null) {
                break missingId;
            }
            id = R.id.scan_preview;
            ClipFrameLayout scanPreview = rootView.findViewById(id);
            if (scanPreview == null) {
                break missingId;
            }
            id = R.id.scan_result_image;
            AppCompatImageView scanResultImage = rootView.findViewById(id);
            if (scanResultImage == null) {
                break missingId;
            }
            id = R.id.scan_root;
            FrameLayout scanRoot = rootView.findViewById(id);
            if (scanRoot == null) {
                break missingId;
            }
            id = R.id.tv_remove_background;
            AppCompatTextView tvRemoveBackground = rootView.findViewById(id);
            if (tvRemoveBackground == null) {
                break missingId;
            }
            id = R.id.tv_use_original;
            AppCompatTextView tvUseOriginal = rootView.findViewById(id);
            if (tvUseOriginal == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // even when all eight children were found.
            return new ActivityScanImageBinding(
                (ConstraintLayout) rootView,
                ivScanBlurBg,
                scanAnimImage,
                scanImage,
                scanPreview,
                scanResultImage,
                scanRoot,
                tvRemoveBackground,
                tvUseOriginal
            );
        }
        // Reached only through a break. getResourceName gives "package:type/entry", for example
        // "com.calrovan.editor:id/scan_root", which is clearer than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
