/*
 * Binds the activity_edge_test layout to its root ConstraintLayout and two image views,
 * ivEdgeResult and ivEdgeSrouce, inflating detached and then resolving both children in bind.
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

public final class ActivityEdgeTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivEdgeResult;

    @NonNull
    public final AppCompatImageView ivEdgeSrouce;

    /**
     * Keeps the references exactly as passed; bind is the path that makes sure they are non-null.
     */
    public ActivityEdgeTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivEdgeResult, @NonNull AppCompatImageView ivEdgeSrouce) {
        this.rootView = rootView;
        this.ivEdgeResult = ivEdgeResult;
        this.ivEdgeSrouce = ivEdgeSrouce;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEdgeTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEdgeTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the returned root rather than the
        // parent; attachment, if requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edge_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEdgeTestBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // There are two lookups in order: if iv_edge_result is missing, id stays
        // R.id.iv_edge_result and iv_edge_srouce is never checked.
        missingId: {
            id = R.id.iv_edge_result;
            AppCompatImageView ivEdgeResult = rootView.findViewById(id);
            if (ivEdgeResult == null) {
                break missingId;
            }

            id = R.id.iv_edge_srouce;
            AppCompatImageView ivEdgeSrouce = rootView.findViewById(id);
            if (ivEdgeSrouce == null) {
                break missingId;
            }

            // Both children were found; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ActivityEdgeTestBinding((ConstraintLayout) rootView, ivEdgeResult,
                    ivEdgeSrouce);
        }
        // Converts the failing id to its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
