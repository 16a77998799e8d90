/*
 * Binds the segment editor screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_segment_editor and hands it to bind. bind resolves twenty child views by ID in
 * a fixed order and passes them, with the root cast to ConstraintLayout, to the constructor. A
 * single missing view stops the lookup and surfaces as a NullPointerException naming that view's
 * resource. Once built, the binding holds only final references into that one tree, and getRoot
 * returns its root.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.crop.editor.FreeCutoutView;
import com.calrovan.editor.widget.StatusBarViewStub;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * 扣取编辑页 ViewBinding
 */
public final class ActivitySegmentEditorBinding implements ViewBinding {

    /**
     * This is the view given to bind, typed as ConstraintLayout. bind's cast fails with
     * ClassCastException if the layout's root is any other class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flSegEditBottom;

    @NonNull
    public final AppCompatImageView ivSegEditClose;

    @NonNull
    public final AppCompatImageView ivSegEditRedo;

    @NonNull
    public final AppCompatImageView ivSegEditUndo;

    @NonNull
    public final AppCompatImageView ivSegEditYes;

    /**
     * This field is declared as ConstraintLayout, so the view with ID ll_seg_edit_bottom must be a
     * ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout llSegEditBottom;

    /**
     * Three of these containers are LinearLayout and two are LinearLayoutCompat.
     * LinearLayoutCompat does not extend LinearLayout, so each view in the layout must match its
     * own field's class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llSegEditEdge;

    @NonNull
    public final LinearLayout llSegEditHardness;

    @NonNull
    public final LinearLayoutCompat llSegEditSeekbar;

    @NonNull
    public final LinearLayout llSegEditSize;

    @NonNull
    public final LinearLayoutCompat llSegEditTop;

    @NonNull
    public final StatusBarViewStub sbvEditCrop;

    /**
     * There are three separate IndicatorSeekBar fields, found under the IDs slide_seg_edit_edge,
     * slide_seg_edit_hardness and slide_seg_edit_size. They share a type, so only the ID tells
     * them apart.
     */
    @NonNull
    public final IndicatorSeekBar slideSegEditEdge;

    @NonNull
    public final IndicatorSeekBar slideSegEditHardness;

    @NonNull
    public final IndicatorSeekBar slideSegEditSize;

    @NonNull
    public final AppCompatTextView tvCutoutPreview;

    @NonNull
    public final AppCompatTextView tvSegEditEdge;

    @NonNull
    public final AppCompatTextView tvSegEditErase;

    @NonNull
    public final AppCompatTextView tvSegEditRestore;

    @NonNull
    public final FreeCutoutView vFreeCutout;

    /**
     * The constructor takes 21 positional parameters, and many of them share a type. For example,
     * swapping ivSegEditRedo and ivSegEditUndo still compiles but points each field at the other
     * view. The argument order in bind must match this list exactly.
     */
    public ActivitySegmentEditorBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout flSegEditBottom,
        @NonNull AppCompatImageView ivSegEditClose,
        @NonNull AppCompatImageView ivSegEditRedo,
        @NonNull AppCompatImageView ivSegEditUndo,
        @NonNull AppCompatImageView ivSegEditYes,
        @NonNull ConstraintLayout llSegEditBottom,
        @NonNull LinearLayout llSegEditEdge,
        @NonNull LinearLayout llSegEditHardness,
        @NonNull LinearLayoutCompat llSegEditSeekbar,
        @NonNull LinearLayout llSegEditSize,
        @NonNull LinearLayoutCompat llSegEditTop,
        @NonNull StatusBarViewStub sbvEditCrop,
        @NonNull IndicatorSeekBar slideSegEditEdge,
        @NonNull IndicatorSeekBar slideSegEditHardness,
        @NonNull IndicatorSeekBar slideSegEditSize,
        @NonNull AppCompatTextView tvCutoutPreview,
        @NonNull AppCompatTextView tvSegEditEdge,
        @NonNull AppCompatTextView tvSegEditErase,
        @NonNull AppCompatTextView tvSegEditRestore,
        @NonNull FreeCutoutView vFreeCutout
    ) {
        this.rootView = rootView;
        this.flSegEditBottom = flSegEditBottom;
        this.ivSegEditClose = ivSegEditClose;
        this.ivSegEditRedo = ivSegEditRedo;
        this.ivSegEditUndo = ivSegEditUndo;
        this.ivSegEditYes = ivSegEditYes;
        this.llSegEditBottom = llSegEditBottom;
        this.llSegEditEdge = llSegEditEdge;
        this.llSegEditHardness = llSegEditHardness;
        this.llSegEditSeekbar = llSegEditSeekbar;
        this.llSegEditSize = llSegEditSize;
        this.llSegEditTop = llSegEditTop;
        this.sbvEditCrop = sbvEditCrop;
        this.slideSegEditEdge = slideSegEditEdge;
        this.slideSegEditHardness = slideSegEditHardness;
        this.slideSegEditSize = slideSegEditSize;
        this.tvCutoutPreview = tvCutoutPreview;
        this.tvSegEditEdge = tvSegEditEdge;
        this.tvSegEditErase = tvSegEditErase;
        this.tvSegEditRestore = tvSegEditRestore;
        this.vFreeCutout = vFreeCutout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySegmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false go to the three-argument overload. The root therefore gets no
        // layout params from its layout_ attributes and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySegmentEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the layout root itself. The parent
        // only supplies layout params here. When attachToParent is true, the root is added below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_segment_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySegmentEditorBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID in "id"
        int id;
        // Each step first stores the ID, then looks it up. A break therefore leaves id naming
        // exactly the first view that was not found, and any later views are never looked up.
        missingId: {
            id = R.id.fl_seg_edit_bottom;
            // The generic findViewById result is cast to FrameLayout on assignment. A view of an
            // unrelated class under this ID throws ClassCastException here rather than reaching
            // the missing-view path.
            FrameLayout flSegEditBottom = rootView.findViewById(id);
            if (flSegEditBottom == null) {
                break missingId;
            }

            id = R.id.iv_seg_edit_close;
            AppCompatImageView ivSegEditClose = rootView.findViewById(id);
            if (ivSegEditClose == null) {
                break missingId;
            }

            id = R.id.iv_seg_edit_redo;
            AppCompatImageView ivSegEditRedo = rootView.findViewById(id);
            if (ivSegEditRedo == null) {
                break missingId;
            }

            id = R.id.iv_seg_edit_undo;
            AppCompatImageView ivSegEditUndo = rootView.findViewById(id);
            if (ivSegEditUndo == null) {
                break missingId;
            }

            id = R.id.iv_seg_edit_yes;
            AppCompatImageView ivSegEditYes = rootView.findViewById(id);
            if (ivSegEditYes == null) {
                break missingId;
            }

            id = R.id.ll_seg_edit_bottom;
            ConstraintLayout llSegEditBottom = rootView.findViewById(id);
            if (llSegEditBottom == null) {
                break missingId;
            }

            id = R.id.ll_seg_edit_edge;
            LinearLayout llSegEditEdge = rootView.findViewById(id);
            if (llSegEditEdge == null) {
                break missingId;
            }

            id = R.id.ll_seg_edit_hardness;
            LinearLayout llSegEditHardness = rootView.findViewById(id);
            if (llSegEditHardness == null) {
                break missingId;
            }

            id = R.id.ll_seg_edit_seekbar;
            LinearLayoutCompat llSegEditSeekbar = rootView.findViewById(id);
            if (llSegEditSeekbar == null) {
                break missingId;
            }

            id = R.id.ll_seg_edit_size;
            LinearLayout llSegEditSize = rootView.findViewById(id);
            if (llSegEditSize == null) {
                break missingId;
            }

            id = R.id.ll_seg_edit_top;
            LinearLayoutCompat llSegEditTop = rootView.findViewById(id);
            if (llSegEditTop == null) {
                break missingId;
            }

            // StatusBarViewStub is looked up like any other view and must exist in the tree under
            // sbv_edit_crop, or binding fails.
            id = R.id.sbv_edit_crop;
            StatusBarViewStub sbvEditCrop = rootView.findViewById(id);
            if (sbvEditCrop == null) {
                break missingId;
            }

            id = R.id.slide_seg_edit_edge;
            IndicatorSeekBar slideSegEditEdge = rootView.findViewById(id);
            if (slideSegEditEdge == null) {
                break missingId;
            }

            id = R.id.slide_seg_edit_hardness;
            IndicatorSeekBar slideSegEditHardness = rootView.findViewById(id);
            if (slideSegEditHardness == null) {
                break missingId;
            }

            id = R.id.slide_seg_edit_size;
            IndicatorSeekBar slideSegEditSize = rootView.findViewById(id);
            if (slideSegEditSize == null) {
                break missingId;
            }

            id = R.id.tv_cutout_preview;
            AppCompatTextView tvCutoutPreview = rootView.findViewById(id);
            if (tvCutoutPreview == null) {
                break missingId;
            }

            id = R.id.tv_seg_edit_edge;
            AppCompatTextView tvSegEditEdge = rootView.findViewById(id);
            if (tvSegEditEdge == null) {
                break missingId;
            }

            id = R.id.tv_seg_edit_erase;
            AppCompatTextView tvSegEditErase = rootView.findViewById(id);
            if (tvSegEditErase == null) {
                break missingId;
            }

            id = R.id.tv_seg_edit_restore;
            AppCompatTextView tvSegEditRestore = rootView.findViewById(id);
            if (tvSegEditRestore == null) {
                break missingId;
            }

            // This is the last lookup. If only v_free_cutout were absent, the nineteen views
            // before it would be found and id would end holding R.id.v_free_cutout.
            id = R.id.v_free_cutout;
            FreeCutoutView vFreeCutout = rootView.findViewById(id);
            if (vFreeCutout == null) {
                break missingId;
            }

            // Arguments go in the constructor's order: the root first, then the twenty views. The
            // root cast happens only after every child lookup has succeeded.
            return new ActivitySegmentEditorBinding((ConstraintLayout) rootView, flSegEditBottom,
                ivSegEditClose, ivSegEditRedo, ivSegEditUndo, ivSegEditYes, llSegEditBottom,
                llSegEditEdge, llSegEditHardness, llSegEditSeekbar, llSegEditSize, llSegEditTop,
                sbvEditCrop, slideSegEditEdge, slideSegEditHardness, slideSegEditSize,
                tvCutoutPreview, tvSegEditEdge, tvSegEditErase, tvSegEditRestore, vFreeCutout);
        }
        // Reached only through a break. The message carries the resource name, such as
        // "com.calrovan.editor:id/v_free_cutout", not the integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        // This is the only way out when a view is missing, so bind never returns a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
