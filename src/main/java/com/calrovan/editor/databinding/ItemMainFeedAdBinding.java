/*
 * Holds typed references to the item_main_feed_ad layout: its FrameLayout root and one inner
 * FrameLayout container. inflate passes the inflated root to bind. bind finds the inner container
 * by id and builds the holder, or throws a NullPointerException naming that id when the container
 * is absent.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemMainFeedAdBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout flAdForecastExpress;

  public ItemMainFeedAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdForecastExpress) {
    this.rootView = rootView;
    this.flAdForecastExpress = flAdForecastExpress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFeedAdBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so the code after the labeled block can report which view
    // was not found.
    int id;
    missingId: {
      id = R.id.fl_ad_forecast_express;
      FrameLayout flAdForecastExpress = rootView.findViewById(id);
      if (flAdForecastExpress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type throws a ClassCastException
      // here.
      return new ItemMainFeedAdBinding((FrameLayout) rootView, flAdForecastExpress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
