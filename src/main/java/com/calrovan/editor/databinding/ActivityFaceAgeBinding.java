/*
 * Binds the face-age screen's layout to typed fields. It follows the same inflate-then-bind path
 * as the other bindings: inflate builds the tree, and bind looks up seven children by id, stopping
 * at the first one that is missing. One child is an included layout, so it is wrapped in its own
 * binding class rather than stored as a plain view. A missing id ends in a NullPointerException
 * that names the resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ActivityFaceAgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields b to k hold, in order, the views found under fl_ad, fl_origin, iv_face,
     * layout_portrait, rv_face_filter, rv_face_tab and tv_expand_pro. The exception is f, which
     * holds the included layout's binding rather than the view itself.
     */
    @NonNull
    public final FrameLayout b;

    @NonNull
    public final FrameLayout c;

    @NonNull
    public final AppCompatImageView d;

    @NonNull
    public final ViewPortraitTitleBinding f;

    @NonNull
    public final RecyclerView h;

    @NonNull
    public final RecyclerView i;

    @NonNull
    public final AppCompatTextView k;

    /**
     * Stores the views as given without checks; bind is the path that finds them all under one
     * root.
     */
    public ActivityFaceAgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout b,
            @NonNull FrameLayout c,
            @NonNull AppCompatImageView d,
            @NonNull ViewPortraitTitleBinding f,
            @NonNull RecyclerView h,
            @NonNull RecyclerView i,
            @NonNull AppCompatTextView k) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
        this.h = h;
        this.i = i;
        this.k = k;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach returns the layout root itself, which bind searches; attaching,
        // when asked, happens by hand below.
        View root = inflater.inflate(R.layout.activity_face_age, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceAgeBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so the break leaves the failing id for the message after
        // the block.
        missingId: {
            id = R.id.fl_ad;
            FrameLayout b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }

            id = R.id.fl_origin;
            FrameLayout c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }

            id = R.id.iv_face;
            AppCompatImageView d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }

            id = R.id.layout_portrait;
            // The included layout is looked up as a plain View, because it is handed to another
            // binding class instead of being stored directly.
            View fView = rootView.findViewById(id);
            if (fView == null) {
                break missingId;
            }
            // Only the included layout's root is checked here. Its children are found by
            // ViewPortraitTitleBinding.bind, and whatever that call does when a child is missing
            // is not routed through the missingId report below.
            ViewPortraitTitleBinding f = ViewPortraitTitleBinding.bind(fView);

            id = R.id.rv_face_filter;
            RecyclerView h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }

            id = R.id.rv_face_tab;
            RecyclerView i = rootView.findViewById(id);
            if (i == null) {
                break missingId;
            }

            id = R.id.tv_expand_pro;
            AppCompatTextView k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityFaceAgeBinding((ConstraintLayout) rootView, b, c, d, f, h, i, k);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
