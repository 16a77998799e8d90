/*
 * Binds the shape-editing window layout to typed view references, following the same path as the
 * other bindings. inflate builds R.layout.edit_image_edit_shepe_window and hands the root to bind.
 * bind resolves ten required children in a fixed order and passes them to the constructor. A
 * missing child ends the lookup with a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class EditImageEditShepeWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAdjust;

  @NonNull
  public final AppCompatTextView tvCutOut;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvFill;

  @NonNull
  public final AppCompatTextView tvOutline;

  @NonNull
  public final AppCompatTextView tvReflection;

  @NonNull
  public final AppCompatTextView tvReplace;

  @NonNull
  public final AppCompatTextView tvShape;

  @NonNull
  public final AppCompatTextView tvTransform;

  /**
   * Assigns every reference unchecked; only bind guarantees that each one exists in the inflated
   * tree.
   */
  public EditImageEditShepeWindowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAdjust,
      @NonNull AppCompatTextView tvCutOut, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvFill, @NonNull AppCompatTextView tvOutline,
      @NonNull AppCompatTextView tvReflection, @NonNull AppCompatTextView tvReplace,
      @NonNull AppCompatTextView tvShape, @NonNull AppCompatTextView tvTransform) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdjust = tvAdjust;
    this.tvCutOut = tvCutOut;
    this.tvDelete = tvDelete;
    this.tvFill = tvFill;
    this.tvOutline = tvOutline;
    this.tvReflection = tvReflection;
    this.tvReplace = tvReplace;
    this.tvShape = tvShape;
    this.tvTransform = tvTransform;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageEditShepeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageEditShepeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so bind can run on the same root either way; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.edit_image_edit_shepe_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows attachment, a layout missing a child can throw while its root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static EditImageEditShepeWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view; the
    // order of these steps decides which one is reported when several are absent.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      AppCompatTextView tvAdjust = rootView.findViewById(id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tv_cut_out;
      AppCompatTextView tvCutOut = rootView.findViewById(id);
      if (tvCutOut == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      AppCompatTextView tvFill = rootView.findViewById(id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_outline;
      AppCompatTextView tvOutline = rootView.findViewById(id);
      if (tvOutline == null) {
        break missingId;
      }

      id = R.id.tv_reflection;
      AppCompatTextView tvReflection = rootView.findViewById(id);
      if (tvReflection == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      AppCompatTextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      AppCompatTextView tvShape = rootView.findViewById(id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_transform;
      AppCompatTextView tvTransform = rootView.findViewById(id);
      if (tvTransform == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException after all ten
      // lookups succeed.
      return new EditImageEditShepeWindowBinding((FrameLayout) rootView, ivClose, tvAdjust,
          tvCutOut, tvDelete, tvFill, tvOutline, tvReflection, tvReplace, tvShape, tvTransform);
    }
    // The resource name, for example one ending in "id/tv_shape", is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
