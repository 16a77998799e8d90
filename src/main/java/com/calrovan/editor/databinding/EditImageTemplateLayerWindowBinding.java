/*
 * Binds the template layer window layout to a confirm icon, a title text and two RecyclerViews.
 * inflate builds R.layout.edit_image_template_layer_window and hands the root to bind, which finds
 * the four children in order and builds the binding. The first missing child ends binding with a
 * NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class EditImageTemplateLayerWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivYes;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final RecyclerView recyclerTemplate;

  @NonNull
  public final AppCompatTextView tvTitle;

  public EditImageTemplateLayerWindowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivYes, @NonNull RecyclerView recyclerTab,
      @NonNull RecyclerView recyclerTemplate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivYes = ivYes;
    this.recyclerTab = recyclerTab;
    this.recyclerTemplate = recyclerTemplate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageTemplateLayerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageTemplateLayerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, while adding the root is left to attachToParent
    // below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.edit_image_template_layer_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageTemplateLayerWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it identifies the first absent child.
    missingId: {
      id = R.id.iv_yes;
      AppCompatImageView ivYes = rootView.findViewById(id);
      if (ivYes == null) {
        break missingId;
      }

      // The two RecyclerViews are found by distinct IDs, so recyclerTab and recyclerTemplate refer
      // to separate views in the layout.
      id = R.id.recycler_tab;
      RecyclerView recyclerTab = rootView.findViewById(id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.recycler_template;
      RecyclerView recyclerTemplate = rootView.findViewById(id);
      if (recyclerTemplate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast is reached only after all four lookups succeed.
      return new EditImageTemplateLayerWindowBinding((FrameLayout) rootView, ivYes, recyclerTab,
          recyclerTemplate, tvTitle);
    }
    // Converts the int ID into its full resource name, for example ending in "id/tv_title", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
