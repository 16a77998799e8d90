/*
 * Binds the views of fragment_see_all_template, including an included error layout that is wrapped
 * in its own LayoutMainErrorBinding rather than exposed as a plain view. The inflate methods build
 * the tree and pass it to bind. bind looks up the children by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The root ConstraintLayout is stored
 * twice, as rootView and as seeAllTemplateContainer, because bind assigns the container from the
 * root itself instead of looking it up.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.calrovan.editor.R;

public final class FragmentSeeAllTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view found under constraint_home_error, not that view
   * itself.
   */
  @NonNull
  public final LayoutMainErrorBinding constraintHomeError;

  @NonNull
  public final FrameLayout flHomeContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MotionLayout motionMainTemplateList;

  @NonNull
  public final ShimmerRecyclerView rvMainTempalteOutter;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup or null check.
   */
  @NonNull
  public final ConstraintLayout seeAllTemplateContainer;

  @NonNull
  public final Toolbar seeAllTop;

  @NonNull
  public final AppCompatTextView templateTopTitle;

  /**
   * Stores the arguments as given; only bind guarantees they all come from one tree and are
   * non-null.
   */
  public FragmentSeeAllTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMainErrorBinding constraintHomeError, @NonNull FrameLayout flHomeContent,
      @NonNull AppCompatImageView ivClose, @NonNull MotionLayout motionMainTemplateList,
      @NonNull ShimmerRecyclerView rvMainTempalteOutter,
      @NonNull ConstraintLayout seeAllTemplateContainer, @NonNull Toolbar seeAllTop,
      @NonNull AppCompatTextView templateTopTitle) {
    this.rootView = rootView;
    this.constraintHomeError = constraintHomeError;
    this.flHomeContent = flHomeContent;
    this.ivClose = ivClose;
    this.motionMainTemplateList = motionMainTemplateList;
    this.rvMainTempalteOutter = rvMainTempalteOutter;
    this.seeAllTemplateContainer = seeAllTemplateContainer;
    this.seeAllTop = seeAllTop;
    this.templateTopTitle = templateTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated view; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_see_all_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllTemplateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out here with id naming the view that was missing, and the code
    // after the block turns it into the exception.
    missingId: {
      id = R.id.constraint_home_error;
      View constraintHomeError = rootView.findViewById(id);
      if (constraintHomeError == null) {
        break missingId;
      }
      // The included view must be found first and only then is handed to
      // LayoutMainErrorBinding.bind, so a missing include is reported here under
      // constraint_home_error.
      LayoutMainErrorBinding binding_constraintHomeError = LayoutMainErrorBinding.bind(constraintHomeError);

      id = R.id.fl_home_content;
      FrameLayout flHomeContent = rootView.findViewById(id);
      if (flHomeContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.motion_main_template_list;
      MotionLayout motionMainTemplateList = rootView.findViewById(id);
      if (motionMainTemplateList == null) {
        break missingId;
      }

      id = R.id.rv_main_tempalte_outter;
      ShimmerRecyclerView rvMainTempalteOutter = rootView.findViewById(id);
      if (rvMainTempalteOutter == null) {
        break missingId;
      }

      // No id is set because the root needs no lookup; id still holds rv_main_tempalte_outter here
      // but is overwritten by see_all_top before the next check. A non-ConstraintLayout root
      // throws ClassCastException at this point, not the missing-view error.
      ConstraintLayout seeAllTemplateContainer = (ConstraintLayout) rootView;

      id = R.id.see_all_top;
      Toolbar seeAllTop = rootView.findViewById(id);
      if (seeAllTop == null) {
        break missingId;
      }

      id = R.id.template_top_title;
      AppCompatTextView templateTopTitle = rootView.findViewById(id);
      if (templateTopTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and seventh arguments are the same object.
      return new FragmentSeeAllTemplateBinding((ConstraintLayout) rootView,
          binding_constraintHomeError, flHomeContent, ivClose, motionMainTemplateList,
          rvMainTempalteOutter, seeAllTemplateContainer, seeAllTop, templateTopTitle);
    }
    // Maps the last attempted id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
