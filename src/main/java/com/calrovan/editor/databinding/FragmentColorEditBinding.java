/*
 * Gives typed references to the views of the fragment_color_edit layout so callers reach them
 * without repeated lookups. The inflate methods build the view tree and pass its root to bind,
 * which can also wrap a tree inflated elsewhere. bind looks up each required child in a fixed
 * order and either builds the object or throws naming the first id it could not find. Every field
 * is final, so an instance stays tied to one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

/**
 * 功能描述: 颜色编辑菜单
 */
public final class FragmentColorEditBinding implements ViewBinding {
    /**
     * bind passes this same root in as colorEditContainer, so through bind both fields hold one
     * view.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout colorEditContainer;

    @NonNull
    public final RecyclerView colorHistoryList;

    @NonNull
    public final ConstraintLayout editColorContainer;

    @NonNull
    public final AppCompatEditText etAddColorText;

    @NonNull
    public final AppCompatImageView ivAddColor;

    @NonNull
    public final FrameLayout keyboardPlaceholder;

    @NonNull
    public final AppCompatTextView textFlag;

    /**
     * Stores the arguments as given with no null or type checks; only bind verifies that each view
     * exists.
     */
    public FragmentColorEditBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout colorEditContainer,
                                    @NonNull RecyclerView colorHistoryList,
                                    @NonNull ConstraintLayout editColorContainer,
                                    @NonNull AppCompatEditText etAddColorText,
                                    @NonNull AppCompatImageView ivAddColor,
                                    @NonNull FrameLayout keyboardPlaceholder,
                                    @NonNull AppCompatTextView textFlag) {
        this.rootView = rootView;
        this.colorEditContainer = colorEditContainer;
        this.colorHistoryList = colorHistoryList;
        this.editColorContainer = editColorContainer;
        this.etAddColorText = etAddColorText;
        this.ivAddColor = ivAddColor;
        this.keyboardPlaceholder = keyboardPlaceholder;
        this.textFlag = textFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root comes back detached and layout parameters on its root
     * element are not applied.
     */
    @NonNull
    public static FragmentColorEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Never attaches during inflation, since attaching there would return the parent instead
        // of this layout's root; addView attaches afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_color_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorEditBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step assigns id before its lookup, so a break leaves id set to the failing id and
        // later lookups never run.
        missingId: {
            // The root itself is this container, so no lookup is made; the cast throws
            // ClassCastException if the root is another type.
            ConstraintLayout colorEditContainer = (ConstraintLayout) rootView;

            id = R.id.color_history_list;
            RecyclerView colorHistoryList = rootView.findViewById(id);
            if (colorHistoryList == null) {
                break missingId;
            }
            id = R.id.edit_color_container;
            ConstraintLayout editColorContainer = rootView.findViewById(id);
            if (editColorContainer == null) {
                break missingId;
            }
            id = R.id.et_add_color_text;
            AppCompatEditText etAddColorText = rootView.findViewById(id);
            if (etAddColorText == null) {
                break missingId;
            }
            id = R.id.iv_add_color;
            AppCompatImageView ivAddColor = rootView.findViewById(id);
            if (ivAddColor == null) {
                break missingId;
            }
            id = R.id.keyboard_placeholder;
            FrameLayout keyboardPlaceholder = rootView.findViewById(id);
            if (keyboardPlaceholder == null) {
                break missingId;
            }
            id = R.id.text_flag;
            AppCompatTextView textFlag = rootView.findViewById(id);
            if (textFlag == null) {
                break missingId;
            }

            return new FragmentColorEditBinding((ConstraintLayout) rootView, colorEditContainer,
                                                colorHistoryList, editColorContainer, etAddColorText,
                                                ivAddColor, keyboardPlaceholder, textFlag);
        }
        // With et_add_color_text absent, for example, the first two lookups pass, the third
        // breaks, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
