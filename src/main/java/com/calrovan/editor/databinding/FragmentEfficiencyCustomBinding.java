/*
 * Holds typed references to the views of the fragment_efficiency_custom layout, including two text
 * inputs and a confirm image. The inflate methods create the view tree and pass its root to bind.
 * bind checks six ids in a fixed order and builds the object only when all are found, otherwise it
 * throws with the name of the first missing one. The root is a FrameLayout and is kept as given,
 * not looked up.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

/**
 * 功能描述: 效率自定义删减
 */
public final class FragmentEfficiencyCustomBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to FrameLayout.
     */
    @NonNull public final FrameLayout rootView;

    @NonNull
    public final AppCompatEditText addHeight;

    @NonNull
    public final AppCompatEditText addWidth;

    @NonNull
    public final AppCompatImageView customConfirm;

    @NonNull
    public final ConstraintLayout editTabContainer;

    @NonNull
    public final AppCompatTextView efficiencyCustomTitle;

    @NonNull
    public final AppCompatTextView tvResizeMulti;

    /**
     * Keeps each reference as given; no field is checked here, so the not-null guarantee holds
     * only for instances made by bind.
     */
    public FragmentEfficiencyCustomBinding(@NonNull FrameLayout rootView,
                                           @NonNull AppCompatEditText addHeight,
                                           @NonNull AppCompatEditText addWidth,
                                           @NonNull AppCompatImageView customConfirm,
                                           @NonNull ConstraintLayout editTabContainer,
                                           @NonNull AppCompatTextView efficiencyCustomTitle,
                                           @NonNull AppCompatTextView tvResizeMulti) {
        this.rootView = rootView;
        this.addHeight = addHeight;
        this.addWidth = addWidth;
        this.customConfirm = customConfirm;
        this.editTabContainer = editTabContainer;
        this.efficiencyCustomTitle = efficiencyCustomTitle;
        this.tvResizeMulti = tvResizeMulti;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEfficiencyCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller receives a detached root whose
        // root-element layout parameters were not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEfficiencyCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflation never attaches because that would make inflate return parent rather than this
        // layout's root; the separate addView requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_efficiency_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEfficiencyCustomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Assigning id ahead of every lookup lets the code after the block report exactly which
        // lookup failed; lookups after a failure are skipped.
        missingId: {
            id = R.id.add_height;
            AppCompatEditText addHeight = rootView.findViewById(id);
            if (addHeight == null) {
                break missingId;
            }
            id = R.id.add_width;
            AppCompatEditText addWidth = rootView.findViewById(id);
            if (addWidth == null) {
                break missingId;
            }
            id = R.id.custom_confirm;
            AppCompatImageView customConfirm = rootView.findViewById(id);
            if (customConfirm == null) {
                break missingId;
            }
            id = R.id.edit_tab_container;
            ConstraintLayout editTabContainer = rootView.findViewById(id);
            if (editTabContainer == null) {
                break missingId;
            }
            id = R.id.efficiency_custom_title;
            AppCompatTextView efficiencyCustomTitle = rootView.findViewById(id);
            if (efficiencyCustomTitle == null) {
                break missingId;
            }
            // Last check; reaching the return below means all six views were found.
            id = R.id.tv_resize_multi;
            AppCompatTextView tvResizeMulti = rootView.findViewById(id);
            if (tvResizeMulti == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even though
            // every child was found.
            return new FragmentEfficiencyCustomBinding((FrameLayout) rootView, addHeight, addWidth,
                                                       customConfirm, editTabContainer,
                                                       efficiencyCustomTitle, tvResizeMulti);
        }
        // For example, if add_width is missing, add_height passes, the second check breaks, and
        // getResourceName turns that id into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
