/*
 * Binds the edit_adjust_type_item layout, a LinearLayoutCompat root holding a tab icon and a tab
 * label, into typed fields. inflate builds the view and hands its root to bind, which finds the
 * icon and then the label by ID and passes both, with the root, to the constructor. A missing view
 * makes bind throw with the resource name of the first ID that failed.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

/**
 * @noinspection unused
 */
public final class EditAdjustTypeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivTabIcon;

    @NonNull
    public final AppCompatTextView tvTabText;

    public EditAdjustTypeItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivTabIcon, @NonNull AppCompatTextView tvTabText) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.tvTabText = tvTabText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static EditAdjustTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditAdjustTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; attaching happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.edit_adjust_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditAdjustTypeItemBinding bind(@NonNull View rootView) {
        // id records the ID being searched, so that a break from the labeled block leaves it
        // pointing at the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_tab_icon;
            AppCompatImageView ivTabIcon = rootView.findViewById(id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = R.id.tv_tab_text;
            AppCompatTextView tvTabText = rootView.findViewById(id);
            if (tvTabText == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; a different root type throws
            // ClassCastException at this cast.
            return new EditAdjustTypeItemBinding((LinearLayoutCompat) rootView, ivTabIcon, tvTabText
            );
        }
        // The ID is turned into its resource name, so the message names the missing view instead
        // of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
