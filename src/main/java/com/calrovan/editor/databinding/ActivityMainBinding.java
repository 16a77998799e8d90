/*
 * Gives typed access to the views of the activity_main layout. inflate builds the layout and hands
 * its root to bind, while bind can also wrap an already inflated tree. bind looks up five required
 * ids in order and throws a NullPointerException naming the first one absent; otherwise it keeps
 * all the views in final fields.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.temlpate.widget.TemplatePreview;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button albumList;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TemplatePreview tempateMainPreview;

  @NonNull
  public final TextView tvEditImage;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button albumList,
      @NonNull AppCompatImageView ivResult, @NonNull FrameLayout mainFrame,
      @NonNull TemplatePreview tempateMainPreview, @NonNull TextView tvEditImage) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.ivResult = ivResult;
    this.mainFrame = mainFrame;
    this.tempateMainPreview = tempateMainPreview;
    this.tvEditImage = tvEditImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the lookup that failed, so the message below names it. With
    // album_list and tv_edit_image both absent, album_list is reported.
    missingId: {
      id = R.id.album_list;
      Button albumList = rootView.findViewById(id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AppCompatImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.tempate_main_preview;
      TemplatePreview tempateMainPreview = rootView.findViewById(id);
      if (tempateMainPreview == null) {
        break missingId;
      }

      id = R.id.tv_edit_image;
      TextView tvEditImage = rootView.findViewById(id);
      if (tvEditImage == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type that contains
      // every view fails here with ClassCastException, while a missing view is reported before
      // this point.
      return new ActivityMainBinding((ConstraintLayout) rootView, albumList, ivResult, mainFrame,
          tempateMainPreview, tvEditImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
