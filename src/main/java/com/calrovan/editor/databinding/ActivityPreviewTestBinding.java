/*
 * Binds the activity_preview_test layout. inflate creates the tree and passes its root to bind.
 * bind requires a Button and a TextView under their ids and throws a NullPointerException naming
 * the first one missing; otherwise it wraps both views with the ConstraintLayout root.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ActivityPreviewTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreviewSelectFile;

  @NonNull
  public final TextView tvPreviewInfo;

  public ActivityPreviewTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreviewSelectFile, @NonNull TextView tvPreviewInfo) {
    this.rootView = rootView;
    this.btnPreviewSelectFile = btnPreviewSelectFile;
    this.tvPreviewInfo = tvPreviewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached to anything; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewTestBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the text view, so if both ids are absent the message names
    // btn_preview_select_file.
    missingId: {
      id = R.id.btn_preview_select_file;
      Button btnPreviewSelectFile = rootView.findViewById(id);
      if (btnPreviewSelectFile == null) {
        break missingId;
      }

      id = R.id.tv_preview_info;
      TextView tvPreviewInfo = rootView.findViewById(id);
      if (tvPreviewInfo == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a ConstraintLayout but still
      // holds both views fails here with ClassCastException.
      return new ActivityPreviewTestBinding((ConstraintLayout) rootView, btnPreviewSelectFile,
          tvPreviewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
