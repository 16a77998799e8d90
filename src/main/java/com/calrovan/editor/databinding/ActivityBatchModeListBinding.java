/*
 * Binds the activity_batch_mode_list layout to typed references: the root ConstraintLayout plus
 * twelve child views, among them three RecyclerViews, a Toolbar and a ProgressBar. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and then hand the root to
 * bind, so every inflate path ends in bind. bind looks up each child by its id and builds the
 * holder only when all are present; otherwise it throws before any instance exists. A binding
 * returned by inflate or bind therefore has every field non-null, and the final fields are set
 * once in the constructor.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.BatchProgressBar;
import com.calrovan.editor.widget.StatusBarViewStub;

/**
 * Each public field is the view found under the matching id inside rootView, and none can be
 * reassigned after construction.
 */
public final class ActivityBatchModeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView batchModeList;

    @NonNull
    public final AppCompatTextView batchModeTitle;

    @NonNull
    public final Toolbar batchModeToolBar;

    @NonNull
    public final BatchProgressBar batchProgressBar;

    @NonNull
    public final RecyclerView batchRecyclerTab;

    @NonNull
    public final RecyclerView batchRecyclerTemplate;

    @NonNull
    public final ConstraintLayout batchTemplateContainer;

    @NonNull
    public final AppCompatTextView batchTemplateSeeAll;

    @NonNull
    public final FrameLayout flBatchLoading;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ProgressBar pbBatchLoading;

    @NonNull
    public final StatusBarViewStub statusBar;

    /**
     * Only copies references; all lookup and validation happen in bind.
     */
    public ActivityBatchModeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView batchModeList, @NonNull AppCompatTextView batchModeTitle,
            @NonNull Toolbar batchModeToolBar, @NonNull BatchProgressBar batchProgressBar,
            @NonNull RecyclerView batchRecyclerTab, @NonNull RecyclerView batchRecyclerTemplate,
            @NonNull ConstraintLayout batchTemplateContainer,
            @NonNull AppCompatTextView batchTemplateSeeAll, @NonNull FrameLayout flBatchLoading,
            @NonNull AppCompatImageView ivClose, @NonNull ProgressBar pbBatchLoading,
            @NonNull StatusBarViewStub statusBar) {
        this.rootView = rootView;
        this.batchModeList = batchModeList;
        this.batchModeTitle = batchModeTitle;
        this.batchModeToolBar = batchModeToolBar;
        this.batchProgressBar = batchProgressBar;
        this.batchRecyclerTab = batchRecyclerTab;
        this.batchRecyclerTemplate = batchRecyclerTemplate;
        this.batchTemplateContainer = batchTemplateContainer;
        this.batchTemplateSeeAll = batchTemplateSeeAll;
        this.flBatchLoading = flBatchLoading;
        this.ivClose = ivClose;
        this.pbBatchLoading = pbBatchLoading;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityBatchModeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no parent-derived layout parameters
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchModeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, if any, only supplies layout parameters,
        // and attachment happens in the next step.
        View root = inflater.inflate(R.layout.activity_batch_mode_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchModeListBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // id is updated before each lookup, so after a break it still names the view that was not
        // found; for example, if batch_mode_list is found but batch_mode_title is not, id holds
        // R.id.batch_mode_title when the block exits and no later id is tried.
        missingId: {
            id = R.id.batch_mode_list;
            // findViewById searches rootView and its descendants; a view with this id but a
            // different class makes the assignment throw ClassCastException instead of breaking
            // out.
            RecyclerView batchModeList = rootView.findViewById(id);
            if (batchModeList == null) {
                break missingId;
            }

            id = R.id.batch_mode_title;
            AppCompatTextView batchModeTitle = rootView.findViewById(id);
            if (batchModeTitle == null) {
                break missingId;
            }

            id = R.id.batch_mode_tool_bar;
            Toolbar batchModeToolBar = rootView.findViewById(id);
            if (batchModeToolBar == null) {
                break missingId;
            }

            id = R.id.batch_progress_bar;
            BatchProgressBar batchProgressBar = rootView.findViewById(id);
            if (batchProgressBar == null) {
                break missingId;
            }

            id = R.id.batch_recycler_tab;
            RecyclerView batchRecyclerTab = rootView.findViewById(id);
            if (batchRecyclerTab == null) {
                break missingId;
            }

            id = R.id.batch_recycler_template;
            RecyclerView batchRecyclerTemplate = rootView.findViewById(id);
            if (batchRecyclerTemplate == null) {
                break missingId;
            }

            id = R.id.batch_template_container;
            ConstraintLayout batchTemplateContainer = rootView.findViewById(id);
            if (batchTemplateContainer == null) {
                break missingId;
            }

            id = R.id.batch_template_see_all;
            AppCompatTextView batchTemplateSeeAll = rootView.findViewById(id);
            if (batchTemplateSeeAll == null) {
                break missingId;
            }

            id = R.id.fl_batch_loading;
            FrameLayout flBatchLoading = rootView.findViewById(id);
            if (flBatchLoading == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.pb_batch_loading;
            ProgressBar pbBatchLoading = rootView.findViewById(id);
            if (pbBatchLoading == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarViewStub statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root itself must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ActivityBatchModeListBinding((ConstraintLayout) rootView, batchModeList,
                    batchModeTitle, batchModeToolBar, batchProgressBar, batchRecyclerTab,
                    batchRecyclerTemplate, batchTemplateContainer, batchTemplateSeeAll,
                    flBatchLoading, ivClose, pbBatchLoading, statusBar);
        }
        // getResourceName returns the name in package:type/entry form, so in the example above the
        // message is the prefix followed by a name ending in id/batch_mode_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
