/*
 * Binds the face-selection screen's layout to typed fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds the face rectangle view, two frame
 * buttons, the image and the tips text by id, in that order, and builds the binding only when all
 * of them exist. The first missing id is reported by its resource name in a NullPointerException.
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
import com.calrovan.editor.portrait.face.FaceRectHolder;

public final class ActivityFaceSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FaceRectHolder faceRectHolder;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flNext;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvTips;

    /**
     * Takes the views as given and checks nothing; bind is the path that finds them all under one
     * root.
     */
    public ActivityFaceSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FaceRectHolder faceRectHolder,
            @NonNull FrameLayout flBack,
            @NonNull FrameLayout flNext,
            @NonNull AppCompatImageView ivImage,
            @NonNull AppCompatTextView tvTips) {
        this.rootView = rootView;
        this.faceRectHolder = faceRectHolder;
        this.flBack = flBack;
        this.flNext = flNext;
        this.ivImage = ivImage;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no layout params generated by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root that bind searches;
        // attaching, if asked, happens by hand below.
        View root = inflater.inflate(R.layout.activity_face_select, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id pointing at the view that was
        // not found.
        missingId: {
            id = R.id.face_rect_holder;
            FaceRectHolder faceRectHolder = rootView.findViewById(id);
            if (faceRectHolder == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = rootView.findViewById(id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_next;
            FrameLayout flNext = rootView.findViewById(id);
            if (flNext == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityFaceSelectBinding((ConstraintLayout) rootView, faceRectHolder, flBack, flNext, ivImage, tvTips);
        }
        // The numeric id is turned into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
