/*
 * Exposes typed references to the ten child views of the fragment_efficiency_picker layout, among
 * them a SegmentView, a Toolbar, a RecyclerView and three resize text views. Callers get an
 * instance from inflate, which builds the tree and passes its root to bind, or from bind on a tree
 * they inflated. bind resolves the ids one at a time in the order the fields are declared and
 * throws on the first one absent, so an instance it returns holds no null field. Fields are final
 * and fixed for the instance's life.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.SegmentView;

/**
 * 功能描述: 效率删减菜单
 */
public final class FragmentEfficiencyPickerBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; bind takes it as given rather than searching
     * for it.
     */
    @NonNull public final FrameLayout rootView;

    @NonNull
    public final SegmentView efficiencySegment;

    @NonNull
    public final Toolbar efficiencyToolBar;

    @NonNull
    public final ConstraintLayout flEfficiencyMain;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final AppCompatTextView ivTitle;

    @NonNull
    public final AppCompatImageView ivVipPro;

    @NonNull
    public final RecyclerView rvEfficiencyPicker;

    @NonNull
    public final AppCompatTextView tvResizeHeight;

    @NonNull
    public final AppCompatTextView tvResizeMulti;

    @NonNull
    public final AppCompatTextView tvResizeWidth;

    /**
     * Assigns the ten views and the root without checks; constructing directly bypasses bind's
     * missing-view check.
     */
    public FragmentEfficiencyPickerBinding(@NonNull FrameLayout rootView,
                                           @NonNull SegmentView efficiencySegment,
                                           @NonNull Toolbar efficiencyToolBar,
                                           @NonNull ConstraintLayout flEfficiencyMain,
                                           @NonNull AppCompatImageView ivConfirm,
                                           @NonNull AppCompatTextView ivTitle,
                                           @NonNull AppCompatImageView ivVipPro,
                                           @NonNull RecyclerView rvEfficiencyPicker,
                                           @NonNull AppCompatTextView tvResizeHeight,
                                           @NonNull AppCompatTextView tvResizeMulti,
                                           @NonNull AppCompatTextView tvResizeWidth) {
        this.rootView = rootView;
        this.efficiencySegment = efficiencySegment;
        this.efficiencyToolBar = efficiencyToolBar;
        this.flEfficiencyMain = flEfficiencyMain;
        this.ivConfirm = ivConfirm;
        this.ivTitle = ivTitle;
        this.ivVipPro = ivVipPro;
        this.rvEfficiencyPicker = rvEfficiencyPicker;
        this.tvResizeHeight = tvResizeHeight;
        this.tvResizeMulti = tvResizeMulti;
        this.tvResizeWidth = tvResizeWidth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEfficiencyPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root detached and without
        // layout parameters taken from its root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEfficiencyPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflation itself never attaches, because attaching there would make inflate return
        // parent instead of this layout's root; addView attaches afterwards and needs parent
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_efficiency_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEfficiencyPickerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is assigned before each lookup so that, after a break, it names the lookup that
        // failed; nothing after a failed lookup runs.
        missingId: {
            id = R.id.efficiency_segment;
            // The generic findViewById result is cast to SegmentView on assignment, so a view of
            // another type under this id throws ClassCastException rather than breaking out.
            SegmentView efficiencySegment = rootView.findViewById(id);
            if (efficiencySegment == null) {
                break missingId;
            }
            id = R.id.efficiency_tool_bar;
            // Declared as the androidx Toolbar, so the view under this id must be that class or a
            // subclass for the assignment to succeed.
            Toolbar efficiencyToolBar = rootView.findViewById(id);
            if (efficiencyToolBar == null) {
                break missingId;
            }
            id = R.id.fl_efficiency_main;
            ConstraintLayout flEfficiencyMain = rootView.findViewById(id);
            if (flEfficiencyMain == null) {
                break missingId;
            }
            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }
            id = R.id.iv_title;
            AppCompatTextView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }
            id = R.id.iv_vip_pro;
            AppCompatImageView ivVipPro = rootView.findViewById(id);
            if (ivVipPro == null) {
                break missingId;
            }
            id = R.id.rv_efficiency_picker;
            RecyclerView rvEfficiencyPicker = rootView.findViewById(id);
            if (rvEfficiencyPicker == null) {
                break missingId;
            }
            id = R.id.tv_resize_height;
            AppCompatTextView tvResizeHeight = rootView.findViewById(id);
            if (tvResizeHeight == null) {
                break missingId;
            }
            id = R.id.tv_resize_multi;
            AppCompatTextView tvResizeMulti = rootView.findViewById(id);
            if (tvResizeMulti == null) {
                break missingId;
            }
            // For example, if only tv_resize_width is missing, the first nine lookups pass and
            // this one breaks, so the message names tv_resize_width.
            id = R.id.tv_resize_width;
            AppCompatTextView tvResizeWidth = rootView.findViewById(id);
            if (tvResizeWidth == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new FragmentEfficiencyPickerBinding((FrameLayout) rootView, efficiencySegment,
                                                       efficiencyToolBar, flEfficiencyMain,
                                                       ivConfirm, ivTitle, ivVipPro,
                                                       rvEfficiencyPicker, tvResizeHeight,
                                                       tvResizeMulti, tvResizeWidth);
        }
        // getResourceName converts the numeric id into the resource name used in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
