/*
 * Wraps the fragment_sticker layout. No children are referenced, so the binding holds only the
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which only checks for
 * null and casts.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentStickerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a null
    // root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new FragmentStickerBinding((ConstraintLayout) rootView);
  }
}
