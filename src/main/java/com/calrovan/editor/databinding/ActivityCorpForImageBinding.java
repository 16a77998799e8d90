/*
 * Binds the crop screen's layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the crop view and four image buttons by id
 * and builds the binding only when all five are found. The first id that is missing stops the
 * lookup and is reported by its resource name in a NullPointerException. Callers use getRoot as
 * the content view and reach the children through final fields that are set once in the
 * constructor.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.detail.corp.CropEditorView;

public final class ActivityCorpForImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CropEditorView cropView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final AppCompatImageView ivRotateLeft;

    @NonNull
    public final AppCompatImageView ivRotateRight;

    /**
     * Stores the views exactly as given and checks nothing, so code that calls this directly
     * instead of bind must pass children of the same root itself.
     */
    public ActivityCorpForImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CropEditorView cropView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivConfirm,
            @NonNull AppCompatImageView ivRotateLeft,
            @NonNull AppCompatImageView ivRotateRight) {
        this.rootView = rootView;
        this.cropView = cropView;
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.ivRotateLeft = ivRotateLeft;
        this.ivRotateRight = ivRotateRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCorpForImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params generated by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCorpForImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attach, so the returned view is the layout's own root,
        // which bind can search; any attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_corp_for_image, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCorpForImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id holding the id that failed,
        // and the message below names that view.
        missingId: {
            id = R.id.crop_view;
            CropEditorView cropView = rootView.findViewById(id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.iv_rotate_left;
            AppCompatImageView ivRotateLeft = rootView.findViewById(id);
            if (ivRotateLeft == null) {
                break missingId;
            }

            id = R.id.iv_rotate_right;
            AppCompatImageView ivRotateRight = rootView.findViewById(id);
            if (ivRotateRight == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityCorpForImageBinding((ConstraintLayout) rootView, cropView, ivBack, ivConfirm, ivRotateLeft, ivRotateRight);
        }
        // getResourceName turns the numeric id into its package, type and entry name, so the
        // exception shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
