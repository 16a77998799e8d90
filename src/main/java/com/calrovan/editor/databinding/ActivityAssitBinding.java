/*
 * Wraps the root ConstraintLayout of the activity_assit layout so callers can inflate it or bind
 * an existing view and reach it through getRoot; the layout exposes no child views.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ActivityAssitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityAssitBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater use it for layout
        // parameters, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.activity_assit, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssitBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ActivityAssitBinding((ConstraintLayout) rootView);
    }
}
