/*
 * Binds the adapter_recommend layout, whose root is a ConstraintLayout, to four child views.
 * inflate builds the view tree and hands its root to bind. bind resolves bg, iv_banner, line and
 * tv_name in that order and either returns a fully filled binding or throws, naming the first id
 * it could not find.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class AdapterRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so bind applies no cast to it, and any view class carrying id bg is
   * accepted.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView nameText;

  public AdapterRecommendBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull AppCompatImageView bannerImage, @NonNull Guideline guideline,
      @NonNull AppCompatTextView nameText) {
    this.root = root;
    this.background = background;
    this.bannerImage = bannerImage;
    this.guideline = guideline;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the returned view is then
    // the layout root, which bind expects.
    View root = inflater.inflate(R.layout.adapter_recommend, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bg;
      // findViewById also tests the view it is called on, so a root that itself carries id bg
      // would satisfy this lookup.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView bannerImage = (AppCompatImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after all four children resolve, so a root of the wrong class shows
      // up as ClassCastException, not as a missing-id error.
      return new AdapterRecommendBinding((ConstraintLayout) rootView, background, bannerImage,
          guideline, nameText);
    }
    // id still holds the lookup that failed, for example R.id.line when bg and iv_banner were
    // found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
