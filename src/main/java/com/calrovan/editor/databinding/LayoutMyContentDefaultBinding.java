/*
 * Binds the layout_my_content_default layout, a ConstraintLayout root with three images, a
 * LinearLayout, a Toolbar and two text views, to typed final fields. inflate creates the tree and
 * passes it to bind, which looks up the seven children in declaration order and builds the binding
 * only if all are found; otherwise it throws a NullPointerException carrying the resource name of
 * the first missing one. Callers use getRoot for the whole tree and the fields for direct access.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class LayoutMyContentDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContentNull;

  @NonNull
  public final AppCompatImageView ivNoneQuestion;

  @NonNull
  public final AppCompatImageView ivNoneSetting;

  @NonNull
  public final LinearLayout llStartCreation;

  @NonNull
  public final Toolbar myContentNullToolbar;

  @NonNull
  public final AppCompatTextView tvContentSubscription;

  @NonNull
  public final AppCompatTextView tvNothingHere;

  public LayoutMyContentDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivContentNull, @NonNull AppCompatImageView ivNoneQuestion,
      @NonNull AppCompatImageView ivNoneSetting, @NonNull LinearLayout llStartCreation,
      @NonNull Toolbar myContentNullToolbar, @NonNull AppCompatTextView tvContentSubscription,
      @NonNull AppCompatTextView tvNothingHere) {
    this.rootView = rootView;
    this.ivContentNull = ivContentNull;
    this.ivNoneQuestion = ivNoneQuestion;
    this.ivNoneSetting = ivNoneSetting;
    this.llStartCreation = llStartCreation;
    this.myContentNullToolbar = myContentNullToolbar;
    this.tvContentSubscription = tvContentSubscription;
    this.tvNothingHere = tvNothingHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyContentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyContentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout parameters from
    // that container, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_content_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyContentDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each check reassigns id first, so when a lookup returns null and breaks out, the throw after
    // this block names that view.
    missingId: {
      id = R.id.iv_content_null;
      AppCompatImageView ivContentNull = rootView.findViewById(id);
      if (ivContentNull == null) {
        break missingId;
      }

      id = R.id.iv_none_question;
      AppCompatImageView ivNoneQuestion = rootView.findViewById(id);
      if (ivNoneQuestion == null) {
        break missingId;
      }

      id = R.id.iv_none_setting;
      AppCompatImageView ivNoneSetting = rootView.findViewById(id);
      if (ivNoneSetting == null) {
        break missingId;
      }

      // llStartCreation is typed as LinearLayout; a view with this id of an incompatible class
      // throws ClassCastException on assignment instead of reaching the null check.
      id = R.id.ll_start_creation;
      LinearLayout llStartCreation = rootView.findViewById(id);
      if (llStartCreation == null) {
        break missingId;
      }

      id = R.id.my_content_null_toolbar;
      // Toolbar here is the AndroidX appcompat class, so the layout must declare that class (or a
      // subclass) for this id, not the platform toolbar.
      Toolbar myContentNullToolbar = rootView.findViewById(id);
      if (myContentNullToolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_subscription;
      AppCompatTextView tvContentSubscription = rootView.findViewById(id);
      if (tvContentSubscription == null) {
        break missingId;
      }

      // As the last check, tv_nothing_here is reported only when all six earlier views were found.
      id = R.id.tv_nothing_here;
      AppCompatTextView tvNothingHere = rootView.findViewById(id);
      if (tvNothingHere == null) {
        break missingId;
      }

      // All seven children are known to be non-null here, which satisfies the constructor's
      // NonNull parameters; only the root cast can still fail.
      return new LayoutMyContentDefaultBinding((ConstraintLayout) rootView, ivContentNull,
          ivNoneQuestion, ivNoneSetting, llStartCreation, myContentNullToolbar,
          tvContentSubscription, tvNothingHere);
    }
    // The exception reports a single id: views after the first missing one are never looked up on
    // this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
