/*
 * Provides typed references to the views of the fragment_main layout, including custom widgets and
 * a nested binding for the error section. inflate builds the view tree and passes its root to
 * bind, which looks up each id in order and throws, naming the first missing one, before creating
 * the object. The error section is found as a plain View and wrapped by
 * LayoutMainErrorBinding.bind, so callers reach it through that binding rather than through the
 * view. Fields are final and tied to one tree.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.calrovan.editor.R;
import com.calrovan.editor.widget.CalroVanAnimatedButton;
import com.calrovan.editor.widget.StatusBarViewStub;

/**
 * 功能描述: 首页根布局
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull
    public final CalroVanAnimatedButton btnTemplateStart;

    /**
     * Holds a binding, not a view; bind creates it from the view found under
     * constraint_home_error.
     */
    @NonNull
    public final LayoutMainErrorBinding constraintHomeError;

    @NonNull
    public final FrameLayout flHomeContent;

    @NonNull
    public final AppCompatTextView ivMainVip;

    @NonNull
    public final MotionLayout motionMainTemplateList;

    @NonNull
    public final ShimmerRecyclerView rvMainTempalteOutter;

    @NonNull
    public final StatusBarViewStub sbvMain;

    @NonNull
    public final Toolbar tbMain;

    /**
     * Stores each argument as given, with no checks; only bind ensures the views exist.
     */
    public FragmentMainBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CalroVanAnimatedButton btnTemplateStart,
                               @NonNull LayoutMainErrorBinding constraintHomeError,
                               @NonNull FrameLayout flHomeContent,
                               @NonNull AppCompatTextView ivMainVip,
                               @NonNull MotionLayout motionMainTemplateList,
                               @NonNull ShimmerRecyclerView rvMainTempalteOutter,
                               @NonNull StatusBarViewStub sbvMain,
                               @NonNull Toolbar tbMain) {
        this.rootView = rootView;
        this.btnTemplateStart = btnTemplateStart;
        this.constraintHomeError = constraintHomeError;
        this.flHomeContent = flHomeContent;
        this.ivMainVip = ivMainVip;
        this.motionMainTemplateList = motionMainTemplateList;
        this.rvMainTempalteOutter = rvMainTempalteOutter;
        this.sbvMain = sbvMain;
        this.tbMain = tbMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, returning a detached root without layout
        // parameters from its root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflation never attaches, since attaching would return parent in place of this layout's
        // root; the addView below needs parent non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each id is assigned before its lookup, so after a break it names the failed one and no
        // later lookup runs.
        missingId: {
            id = R.id.btn_template_start;
            CalroVanAnimatedButton btnTemplateStart = rootView.findViewById(id);
            if (btnTemplateStart == null) {
                break missingId;
            }
            id = R.id.constraint_home_error;
            // Found as a plain View and checked for null here before it is handed to the nested
            // bind.
            View constraintHomeError = rootView.findViewById(id);
            if (constraintHomeError == null) {
                break missingId;
            }
            // The nested bind runs as soon as this view is found, before the remaining lookups, so
            // it executes even when a later lookup then fails; anything it throws is not caught
            // here.
            LayoutMainErrorBinding binding_constraintHomeError = LayoutMainErrorBinding.bind(constraintHomeError);

            id = R.id.fl_home_content;
            FrameLayout flHomeContent = rootView.findViewById(id);
            if (flHomeContent == null) {
                break missingId;
            }
            id = R.id.iv_main_vip;
            AppCompatTextView ivMainVip = rootView.findViewById(id);
            if (ivMainVip == null) {
                break missingId;
            }
            id = R.id.motion_main_template_list;
            MotionLayout motionMainTemplateList = rootView.findViewById(id);
            if (motionMainTemplateList == null) {
                break missingId;
            }
            id = R.id.rv_main_tempalte_outter;
            // The assignment casts to ShimmerRecyclerView, so a view of any other class under this
            // id throws ClassCastException rather than breaking out.
            ShimmerRecyclerView rvMainTempalteOutter = rootView.findViewById(id);
            if (rvMainTempalteOutter == null) {
                break missingId;
            }
            id = R.id.sbv_main;
            StatusBarViewStub sbvMain = rootView.findViewById(id);
            if (sbvMain == null) {
                break missingId;
            }
            id = R.id.tb_main;
            Toolbar tbMain = rootView.findViewById(id);
            if (tbMain == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentMainBinding((ConstraintLayout) rootView, btnTemplateStart,
                                           binding_constraintHomeError, flHomeContent, ivMainVip,
                                           motionMainTemplateList, rvMainTempalteOutter, sbvMain,
                                           tbMain);
        }
        // If tb_main alone is missing, for example, the first seven lookups and the nested bind
        // all run, then this reports tb_main's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
