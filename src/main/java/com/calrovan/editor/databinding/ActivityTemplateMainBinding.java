/*
 * Wraps the template screen layout, whose single looked-up child is a TemplatePreview, in a
 * binding created through inflate or bind. bind checks for that one ID and throws a
 * NullPointerException naming it if it is absent. Otherwise it casts the given root to
 * ConstraintLayout and returns the pair.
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
import com.calrovan.editor.temlpate.widget.TemplatePreview;

public final class ActivityTemplateMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TemplatePreview tempateMainPreview;

  public ActivityTemplateMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplatePreview tempateMainPreview) {
    this.rootView = rootView;
    this.tempateMainPreview = tempateMainPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params. The root is added
    // afterwards only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateMainBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block either returns the binding or falls through to the throw
    // with id set to the preview's ID.
    missingId: {
      id = R.id.tempate_main_preview;
      TemplatePreview tempateMainPreview = (TemplatePreview) rootView.findViewById(id);
      if (tempateMainPreview == null) {
        break missingId;
      }

      return new ActivityTemplateMainBinding((ConstraintLayout) rootView, tempateMainPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
