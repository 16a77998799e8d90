/*
 * Holds typed references to the views of the fragment_batch_mode layout: two text buttons, a
 * Lottie animation, a StatusBarViewStub and two text labels. Both inflate methods end in bind,
 * which looks up each required id in order and builds the instance only when every view is
 * present; otherwise it throws and names the missing id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovan.editor.R;
import com.calrovan.editor.widget.StatusBarViewStub;

/**
 * All fields are final and non-null by contract because bind never constructs an instance with a
 * missing view.
 */
public final class FragmentBatchModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLastBatch;

  @NonNull
  public final AppCompatTextView btnStartBatch;

  @NonNull
  public final LottieAnimationView lottieBatch;

  @NonNull
  public final StatusBarViewStub sbvBatch;

  @NonNull
  public final AppCompatTextView txtBatchSubscription;

  @NonNull
  public final AppCompatTextView txtBatchTitle;

  public FragmentBatchModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLastBatch, @NonNull AppCompatTextView btnStartBatch,
      @NonNull LottieAnimationView lottieBatch, @NonNull StatusBarViewStub sbvBatch,
      @NonNull AppCompatTextView txtBatchSubscription, @NonNull AppCompatTextView txtBatchTitle) {
    this.rootView = rootView;
    this.btnLastBatch = btnLastBatch;
    this.btnStartBatch = btnStartBatch;
    this.lottieBatch = lottieBatch;
    this.sbvBatch = sbvBatch;
    this.txtBatchSubscription = txtBatchSubscription;
    this.txtBatchTitle = txtBatchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not turned into layout params, and the
    // root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives this layout's root; when attachToParent is true
    // the parent is dereferenced below and must be non-null.
    View root = inflater.inflate(R.layout.fragment_batch_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; the first missing view breaks out with that id
    // kept, so if lottie_batch and txt_batch_title are both absent, lottie_batch is reported
    // because it is checked first.
    missingId: {
      id = R.id.btn_last_batch;
      AppCompatTextView btnLastBatch = rootView.findViewById(id);
      if (btnLastBatch == null) {
        break missingId;
      }

      id = R.id.btn_start_batch;
      AppCompatTextView btnStartBatch = rootView.findViewById(id);
      if (btnStartBatch == null) {
        break missingId;
      }

      id = R.id.lottie_batch;
      LottieAnimationView lottieBatch = rootView.findViewById(id);
      if (lottieBatch == null) {
        break missingId;
      }

      id = R.id.sbv_batch;
      StatusBarViewStub sbvBatch = rootView.findViewById(id);
      if (sbvBatch == null) {
        break missingId;
      }

      id = R.id.txt_batch_subscription;
      AppCompatTextView txtBatchSubscription = rootView.findViewById(id);
      if (txtBatchSubscription == null) {
        break missingId;
      }

      id = R.id.txt_batch_title;
      AppCompatTextView txtBatchTitle = rootView.findViewById(id);
      if (txtBatchTitle == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException here after every lookup has passed.
      return new FragmentBatchModeBinding((ConstraintLayout) rootView, btnLastBatch, btnStartBatch,
          lottieBatch, sbvBatch, txtBatchSubscription, txtBatchTitle);
    }
    // getResourceName converts the numeric id into its readable package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
