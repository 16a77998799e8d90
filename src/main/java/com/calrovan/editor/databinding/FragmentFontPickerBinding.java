/*
 * Collects typed references to the five child views of the fragment_font_picker layout: a title, a
 * frame, a close image, a MaterialToolbar and a RecyclerView. inflate builds the view tree and
 * passes its root to bind. bind checks each id in order and, if one is absent, throws with its
 * name before any object is created. The root is kept as a ConstraintLayout and returned by
 * getRoot.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.calrovan.editor.R;

/**
 * 功能描述: 字体变更菜单
 */
public final class FragmentFontPickerBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; it is never looked up by id.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView colorBottomTitle;

    @NonNull
    public final FrameLayout flFontPicker;

    @NonNull
    public final AppCompatImageView fontBottomClose;

    @NonNull
    public final MaterialToolbar fontToolBar;

    @NonNull
    public final RecyclerView rvFontPicker;

    /**
     * Stores references without checks; only bind ensures each is non-null.
     */
    public FragmentFontPickerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatTextView colorBottomTitle,
                                     @NonNull FrameLayout flFontPicker,
                                     @NonNull AppCompatImageView fontBottomClose,
                                     @NonNull MaterialToolbar fontToolBar,
                                     @NonNull RecyclerView rvFontPicker) {
        this.rootView = rootView;
        this.colorBottomTitle = colorBottomTitle;
        this.flFontPicker = flFontPicker;
        this.fontBottomClose = fontBottomClose;
        this.fontToolBar = fontToolBar;
        this.rvFontPicker = rvFontPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and means layout parameters on its root element
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Never attaches during inflation, since that would return parent in place of this
        // layout's root; attaching by addView afterwards requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_font_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontPickerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Setting id ahead of every lookup means a break leaves it holding the failed id, and
        // remaining lookups are skipped.
        missingId: {
            id = R.id.color_bottom_title;
            AppCompatTextView colorBottomTitle = rootView.findViewById(id);
            if (colorBottomTitle == null) {
                break missingId;
            }
            id = R.id.fl_font_picker;
            FrameLayout flFontPicker = rootView.findViewById(id);
            if (flFontPicker == null) {
                break missingId;
            }
            id = R.id.font_bottom_close;
            AppCompatImageView fontBottomClose = rootView.findViewById(id);
            if (fontBottomClose == null) {
                break missingId;
            }
            id = R.id.font_tool_bar;
            // The assignment casts the found view to MaterialToolbar, so a different view type
            // under this id throws ClassCastException instead of breaking out.
            MaterialToolbar fontToolBar = rootView.findViewById(id);
            if (fontToolBar == null) {
                break missingId;
            }
            id = R.id.rv_font_picker;
            RecyclerView rvFontPicker = rootView.findViewById(id);
            if (rvFontPicker == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentFontPickerBinding((ConstraintLayout) rootView, colorBottomTitle,
                                                 flFontPicker, fontBottomClose, fontToolBar,
                                                 rvFontPicker);
        }
        // If color_bottom_title is absent, for example, the very first check breaks and the
        // message carries its resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
