/*
 * Binds the dialog_erase_suc layout, a ConstraintLayout root holding one LinearLayout child. bind
 * looks up ll_suc and either returns the two-field binding or throws NullPointerException naming
 * that id. Both inflate overloads inflate without attaching, add the root to parent on request,
 * and then call bind.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class DialogEraseSucBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout successLayout;

  /**
   * No checks are made here; bind is the only place that ensures the child exists.
   */
  public DialogEraseSucBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout successLayout) {
    this.root = root;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEraseSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEraseSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_erase_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEraseSucBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported below.
    int id;
    missingId: {
      // With only one lookup, a failure always breaks with id equal to R.id.ll_suc, so the message
      // names ll_suc.
      id = R.id.ll_suc;
      LinearLayout successLayout = (LinearLayout) rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      // The root cast runs only after ll_suc is found; a root of another class throws
      // ClassCastException here.
      return new DialogEraseSucBinding((ConstraintLayout) rootView, successLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
