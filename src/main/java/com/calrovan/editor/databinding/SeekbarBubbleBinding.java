/*
 * Binds the seekbar_bubble layout, a FrameLayout root holding one text view, into a typed holder.
 * inflate builds the tree without attaching, optionally adds it to the parent, then calls bind.
 * bind finds the text view by ID and throws if it is absent.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class SeekbarBubbleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView seekBarBubbleTv;

  public SeekbarBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView seekBarBubbleTv) {
    this.rootView = rootView;
    this.seekBarBubbleTv = seekBarBubbleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent then decides whether addView
    // runs, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.seekbar_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarBubbleBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor and falls through to the exception, with
    // id still holding seekBar_bubble_tv.
    missingId: {
      id = R.id.seekBar_bubble_tv;
      AppCompatTextView seekBarBubbleTv = (AppCompatTextView) rootView.findViewById(id);
      if (seekBarBubbleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SeekbarBubbleBinding((FrameLayout) rootView, seekBarBubbleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
