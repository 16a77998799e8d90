/*
 * Binds the layer window layout to its RecyclerView and its dismiss container. inflate builds
 * R.layout.edit_image_layer_window and passes the root to bind, which finds both children and
 * builds the binding. The first missing child is reported by resource name in a
 * NullPointerException.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class EditImageLayerWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerLayer;

  @NonNull
  public final LinearLayoutCompat tvDismiss;

  public EditImageLayerWindowBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerLayer, @NonNull LinearLayoutCompat tvDismiss) {
    this.rootView = rootView;
    this.recyclerLayer = recyclerLayer;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageLayerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageLayerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately so bind works on the same root whether or not it was added;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_image_layer_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageLayerWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view.
    missingId: {
      id = R.id.recycler_layer;
      RecyclerView recyclerLayer = rootView.findViewById(id);
      if (recyclerLayer == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      LinearLayoutCompat tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; tvDismiss is typed as
      // LinearLayoutCompat, so the view with that ID must be one.
      return new EditImageLayerWindowBinding((FrameLayout) rootView, recyclerLayer, tvDismiss);
    }
    // Resolves the int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
