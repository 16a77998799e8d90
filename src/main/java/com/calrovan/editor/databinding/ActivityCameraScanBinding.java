/*
 * Binds the activity_camera_scan layout to typed references: the root ConstraintLayout, a
 * PreviewView, a ScanView, a ClipImageView, five image views, two text views and one plain View.
 * inflate always inflates detached, optionally adds the root to the parent, and then passes it to
 * bind, which is the only place the children are resolved. bind checks each id in a fixed order
 * and returns a binding only when every one is present, so callers using inflate or bind get
 * fields that are all non-null.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.ui.camera.ScanView;
import com.calrovan.editor.widget.ClipImageView;

public final class ActivityCameraScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ClipImageView clipImage;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCameraFlip;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivScanResult;

    @NonNull
    public final AppCompatImageView ivTake;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ScanView scanView;

    @NonNull
    public final AppCompatTextView tvRemoveBackground;

    @NonNull
    public final AppCompatTextView tvUseOriginal;

    /**
     * Typed as plain View, so bind accepts whatever class the layout uses for view_foreground.
     */
    @NonNull
    public final View viewForeground;

    /**
     * Plain assignment of the eleven children and the root; it performs no lookups of its own.
     */
    public ActivityCameraScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClipImageView clipImage, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCameraFlip, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivScanResult, @NonNull AppCompatImageView ivTake,
            @NonNull PreviewView previewView, @NonNull ScanView scanView,
            @NonNull AppCompatTextView tvRemoveBackground, @NonNull AppCompatTextView tvUseOriginal,
            @NonNull View viewForeground) {
        this.rootView = rootView;
        this.clipImage = clipImage;
        this.ivBack = ivBack;
        this.ivCameraFlip = ivCameraFlip;
        this.ivClose = ivClose;
        this.ivScanResult = ivScanResult;
        this.ivTake = ivTake;
        this.previewView = previewView;
        this.scanView = scanView;
        this.tvRemoveBackground = tvRemoveBackground;
        this.tvUseOriginal = tvUseOriginal;
        this.viewForeground = viewForeground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; with attachToRoot true the inflater
        // would return the parent instead, so attaching is left to the check below and bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraScanBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Leaving this block by break skips the constructor and falls through to the error, with
        // id set to the lookup that failed; for instance, if clip_image is missing, id is
        // R.id.clip_image and no later id is tried.
        missingId: {
            id = R.id.clip_image;
            ClipImageView clipImage = rootView.findViewById(id);
            if (clipImage == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_camera_flip;
            AppCompatImageView ivCameraFlip = rootView.findViewById(id);
            if (ivCameraFlip == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_scan_result;
            AppCompatImageView ivScanResult = rootView.findViewById(id);
            if (ivScanResult == null) {
                break missingId;
            }

            id = R.id.iv_take;
            AppCompatImageView ivTake = rootView.findViewById(id);
            if (ivTake == null) {
                break missingId;
            }

            id = R.id.preview_view;
            // The generic findViewById casts the result to the declared type, so a preview_view of
            // another class throws ClassCastException rather than reaching the missing-id error.
            PreviewView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.scan_view;
            ScanView scanView = rootView.findViewById(id);
            if (scanView == null) {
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

            id = R.id.view_foreground;
            // Any View subclass satisfies this lookup; only a missing id fails it.
            View viewForeground = rootView.findViewById(id);
            if (viewForeground == null) {
                break missingId;
            }

            // Every lookup has passed; casting rootView requires the inflated root to be a
            // ConstraintLayout.
            return new ActivityCameraScanBinding((ConstraintLayout) rootView, clipImage, ivBack,
                    ivCameraFlip, ivClose, ivScanResult, ivTake, previewView, scanView,
                    tvRemoveBackground, tvUseOriginal, viewForeground);
        }
        // Turns the numeric id into its package:type/entry name for the exception message, which
        // in the case above ends in id/clip_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
