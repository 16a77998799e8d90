/*
 * Wraps only the root of the fragment_fonts layout, with no child view references; inflate builds
 * the tree and bind checks and casts its root.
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

public final class FragmentFontsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    public FragmentFontsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Never attaches during inflation so the layout's root, not parent, is returned; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fonts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontsBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // an exception whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentFontsBinding((ConstraintLayout) rootView);
    }
}
