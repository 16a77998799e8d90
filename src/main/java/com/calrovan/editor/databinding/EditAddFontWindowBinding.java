/*
 * Binds the views of the edit_add_font_window layout into typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up fourteen views by ID in a fixed order, stopping
 * at the first one not found. fontContainer is the exception: it is not searched for but set to
 * the root view itself. The finished views go to the constructor, which only stores them, so every
 * field refers to a view inside the tree returned by getRoot.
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
 * @noinspection unused
 */
public final class EditAddFontWindowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RecyclerView colorList;

    @NonNull
    public final FrameLayout editFontColorContainer;

    @NonNull
    public final ConstraintLayout editTabContainer;

    @NonNull
    public final AppCompatEditText etAddText;

    /**
     * Not found by ID: bind assigns the layout root here, so fontContainer and rootView refer to
     * the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout fontContainer;

    @NonNull
    public final RecyclerView fontList;

    /**
     * As a ConstraintLayout Group, this view applies its visibility to the views it references;
     * the same holds for groupFontColor.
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
    public final RecyclerView recyclerContent;

    @NonNull
    public final RecyclerView recyclerTextTab;

    @NonNull
    public final AppCompatTextView tvAddTextTop;

    @NonNull
    public final AppCompatTextView tvTitleEdit;

    /**
     * Parameters arrive in the same order bind resolves them, and fontContainer sits between
     * etAddText and fontList in both.
     */
    public EditAddFontWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull RecyclerView colorList,
            @NonNull FrameLayout editFontColorContainer,
            @NonNull ConstraintLayout editTabContainer, @NonNull AppCompatEditText etAddText,
            @NonNull ConstraintLayout fontContainer, @NonNull RecyclerView fontList,
            @NonNull Group groupEdit, @NonNull Group groupFontColor,
            @NonNull AppCompatImageView ivAddFont, @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerTextTab,
            @NonNull AppCompatTextView tvAddTextTop, @NonNull AppCompatTextView tvTitleEdit) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.colorList = colorList;
        this.editFontColorContainer = editFontColorContainer;
        this.editTabContainer = editTabContainer;
        this.etAddText = etAddText;
        this.fontContainer = fontContainer;
        this.fontList = fontList;
        this.groupEdit = groupEdit;
        this.groupFontColor = groupFontColor;
        this.ivAddFont = ivAddFont;
        this.ivClose = ivClose;
        this.recyclerContent = recyclerContent;
        this.recyclerTextTab = recyclerTextTab;
        this.tvAddTextTop = tvAddTextTop;
        this.tvTitleEdit = tvTitleEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditAddFontWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditAddFontWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the view itself; parent, when present,
        // only provides layout parameters for the root.
        View root = inflater.inflate(R.layout.edit_add_font_window, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditAddFontWindowBinding bind(@NonNull View rootView) {
        // id is updated before each search, so when a lookup returns null and the block is left,
        // id still holds that view's ID for the error message below.
        int id;
        missingId: {
            id = R.id.cl_content;
            // findViewById searches rootView and all of its descendants, so these views may sit at
            // any depth in the layout.
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.color_list;
            RecyclerView colorList = rootView.findViewById(id);
            if (colorList == null) {
                break missingId;
            }

            id = R.id.edit_font_color_container;
            FrameLayout editFontColorContainer = rootView.findViewById(id);
            if (editFontColorContainer == null) {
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

            // No lookup and no null check here: the cast reuses the root, so this step cannot
            // trigger the missing-view path, and it throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout fontContainer = (ConstraintLayout) rootView;

            id = R.id.font_list;
            RecyclerView fontList = rootView.findViewById(id);
            if (fontList == null) {
                break missingId;
            }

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

            id = R.id.recycler_content;
            RecyclerView recyclerContent = rootView.findViewById(id);
            if (recyclerContent == null) {
                break missingId;
            }

            id = R.id.recycler_text_tab;
            RecyclerView recyclerTextTab = rootView.findViewById(id);
            if (recyclerTextTab == null) {
                break missingId;
            }

            id = R.id.tv_add_text_top;
            AppCompatTextView tvAddTextTop = rootView.findViewById(id);
            if (tvAddTextTop == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all fourteen searched views
            // were found.
            id = R.id.tv_title_edit;
            AppCompatTextView tvTitleEdit = rootView.findViewById(id);
            if (tvTitleEdit == null) {
                break missingId;
            }

            // rootView is cast a second time for the rootView field; with fontContainer set above,
            // the same object is stored in two fields.
            return new EditAddFontWindowBinding((ConstraintLayout) rootView, clContent, colorList,
                    editFontColorContainer, editTabContainer, etAddText, fontContainer, fontList,
                    groupEdit, groupFontColor, ivAddFont, ivClose, recyclerContent, recyclerTextTab,
                    tvAddTextTop, tvTitleEdit);
        }
        // getResourceName gives the full name of the ID that failed, so the message identifies the
        // exact view absent from edit_add_font_window.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
