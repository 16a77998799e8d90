/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes ten descendants as final
 * fields: a nested ConstraintLayout, four AppCompatImageViews, a LinearLayoutCompat, two
 * RecyclerViews, an AdjustSeekBar and an AppCompatTextView. Both inflate overloads end in bind,
 * which resolves every id in field order and calls the constructor only when all ten are found. A
 * failed lookup raises a NullPointerException naming the missing id, so a partly bound object
 * never exists. getRoot returns the root that bind cast.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.seekbar.AdjustSeekBar;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivReset;

  @NonNull
  public final AppCompatImageView ivSource;

  @NonNull
  public final AppCompatImageView ivYes;

  @NonNull
  public final LinearLayoutCompat linearProgress;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final RecyclerView recyclerTab;

  /**
   * Typed as AdjustSeekBar, so the view found under seek_bar must be that class or a subclass, or
   * its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdjustSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the root followed by the ten children in the same order bind finds them. The values are
   * stored without checks, so a direct caller is responsible for the views being non-null and from
   * one tree.
   */
  public FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivReset, @NonNull AppCompatImageView ivSource,
      @NonNull AppCompatImageView ivYes, @NonNull LinearLayoutCompat linearProgress,
      @NonNull RecyclerView recyclerFilter, @NonNull RecyclerView recyclerTab,
      @NonNull AdjustSeekBar seekBar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivClose = ivClose;
    this.ivReset = ivReset;
    this.ivSource = ivSource;
    this.ivYes = ivYes;
    this.linearProgress = linearProgress;
    this.recyclerFilter = recyclerFilter;
    this.recyclerTab = recyclerTab;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, because attach is false. The root is
    // added by addView only when attachToParent is true, and that then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The ten lookups stop at the first miss. For example, if iv_reset and seek_bar are both
    // absent, the search ends at iv_reset, the third lookup, and only iv_reset is named. Adding
    // that id back would then let the next run report seek_bar.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatImageView ivReset = rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_source;
      AppCompatImageView ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      AppCompatImageView ivYes = rootView.findViewById(id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearLayoutCompat linearProgress = rootView.findViewById(id);
      if (linearProgress == null) {
        break missingId;
      }

      // recycler_filter and recycler_tab are resolved separately, so each field holds its own
      // RecyclerView even though the two share a type. If both ids pointed at one view,
      // findViewById would return it for each.
      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = rootView.findViewById(id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView recyclerTab = rootView.findViewById(id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AdjustSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all ten children were found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // message.
      return new FragmentFilterBinding((ConstraintLayout) rootView, clBottom, ivClose, ivReset,
          ivSource, ivYes, linearProgress, recyclerFilter, recyclerTab, seekBar, tvTitle);
    }
    // id here holds the lookup that broke out of the block. getResourceName converts it to
    // package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
