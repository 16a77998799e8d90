/*
 * Holds typed references to the views of the edit_text_fragment layout. inflate produces the view
 * tree and may attach it, and bind collects the children and passes them to the constructor.
 * fontContainer is not searched for by id: bind reuses the root view cast to ConstraintLayout, so
 * fontContainer and rootView name one object. The other lookups run in sequence and stop at the
 * first missing id, whose resource name goes into a thrown NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

/**
 * Of the fifteen fields, thirteen come from id lookups, and the other two, rootView and
 * fontContainer, hold the same root view.
 */
public final class EditTextFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout editTabContainer;

    @NonNull
    public final AppCompatEditText etAddText;

    @NonNull
    public final FrameLayout fontBg;

    /**
     * Same object as rootView when built by bind. Changes made through it, such as padding or
     * visibility, apply to the whole root.
     */
    @NonNull
    public final ConstraintLayout fontContainer;

    /**
     * A ConstraintLayout Group sets visibility for the views it references. Toggling groupEdit or
     * groupFontColor therefore affects those views together rather than a container.
     */
    @NonNull
    public final Group groupEdit;

    @NonNull
    public final Group groupFontColor;

    @NonNull
    public final AppCompatImageView ivAddFont;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivEditTextBlurBg;

    @NonNull
    public final FrameLayout keyboardPlaceholder;

    @NonNull
    public final RecyclerView recyclerContent;

    @NonNull
    public final AppCompatTextView tvAddTextTop;

    @NonNull
    public final AppCompatTextView tvTitleEdit;

    /**
     * fontContainer is a separate argument even though bind passes the root for both it and
     * rootView; a direct caller can pass two different views.
     */
    public EditTextFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout editTabContainer,
            @NonNull AppCompatEditText etAddText, @NonNull FrameLayout fontBg,
            @NonNull ConstraintLayout fontContainer, @NonNull Group groupEdit,
            @NonNull Group groupFontColor, @NonNull AppCompatImageView ivAddFont,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEditTextBlurBg,
            @NonNull FrameLayout keyboardPlaceholder, @NonNull RecyclerView recyclerContent,
            @NonNull AppCompatTextView tvAddTextTop, @NonNull AppCompatTextView tvTitleEdit) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.editTabContainer = editTabContainer;
        this.etAddText = etAddText;
        this.fontBg = fontBg;
        this.fontContainer = fontContainer;
        this.groupEdit = groupEdit;
        this.groupFontColor = groupFontColor;
        this.ivAddFont = ivAddFont;
        this.ivClose = ivClose;
        this.ivEditTextBlurBg = ivEditTextBlurBg;
        this.keyboardPlaceholder = keyboardPlaceholder;
        this.recyclerContent = recyclerContent;
        this.tvAddTextTop = tvAddTextTop;
        this.tvTitleEdit = tvTitleEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and lacks container layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_text_fragment, parent, false);
        // A null parent here makes addView throw NullPointerException, so attachToParent true
        // needs a real parent. Binding still runs after attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these ids. Each found view is cast to its local's type, so
     * a widget of the wrong class fails with ClassCastException.
     */
    @NonNull
    public static EditTextFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing leaves the block with its id.
        int id;
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.edit_tab_container;
            ConstraintLayout editTabContainer = rootView.findViewById(id);
            if (editTabContainer == null) {
                break missingId;
            }

            id = R.id.et_add_text;
            AppCompatEditText etAddText = rootView.findViewById(id);
            if (etAddText == null) {
                break missingId;
            }

            id = R.id.font_bg;
            FrameLayout fontBg = rootView.findViewById(id);
            if (fontBg == null) {
                break missingId;
            }

            // The root is cast, not looked up. This line throws ClassCastException when the root
            // is not a ConstraintLayout, before the lookups for group_edit onward run.
            ConstraintLayout fontContainer = (ConstraintLayout) rootView;

            id = R.id.group_edit;
            Group groupEdit = rootView.findViewById(id);
            if (groupEdit == null) {
                break missingId;
            }

            id = R.id.group_font_color;
            Group groupFontColor = rootView.findViewById(id);
            if (groupFontColor == null) {
                break missingId;
            }

            id = R.id.iv_add_font;
            AppCompatImageView ivAddFont = rootView.findViewById(id);
            if (ivAddFont == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_edit_text_blur_bg;
            AppCompatImageView ivEditTextBlurBg = rootView.findViewById(id);
            if (ivEditTextBlurBg == null) {
                break missingId;
            }

            id = R.id.keyboard_placeholder;
            FrameLayout keyboardPlaceholder = rootView.findViewById(id);
            if (keyboardPlaceholder == null) {
                break missingId;
            }

            id = R.id.recycler_content;
            RecyclerView recyclerContent = rootView.findViewById(id);
            if (recyclerContent == null) {
                break missingId;
            }

            id = R.id.tv_add_text_top;
            AppCompatTextView tvAddTextTop = rootView.findViewById(id);
            if (tvAddTextTop == null) {
                break missingId;
            }

            id = R.id.tv_title_edit;
            AppCompatTextView tvTitleEdit = rootView.findViewById(id);
            if (tvTitleEdit == null) {
                break missingId;
            }

            // fontContainer appears twice, first as the root and then as its own field.
            return new EditTextFragmentBinding(fontContainer, clContent, editTabContainer,
                    etAddText, fontBg, fontContainer, groupEdit, groupFontColor, ivAddFont, ivClose,
                    ivEditTextBlurBg, keyboardPlaceholder, recyclerContent, tvAddTextTop,
                    tvTitleEdit);
        }
        // Turns the numeric id into package:type/entry form, e.g.
        // "com.calrovan.editor:id/tv_title_edit", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only a break from the block reaches here, so id is always the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
