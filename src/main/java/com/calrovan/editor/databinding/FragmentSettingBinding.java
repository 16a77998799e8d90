/*
 * Binds the views of fragment_setting, whose root is a RelativeLayout. Ten children are looked up
 * by id, and the root itself is also exposed as settingContainer. inflate builds the tree and
 * passes it to bind. bind checks the children in a fixed order and either returns a binding with
 * every field set or throws a NullPointerException naming the first missing id. Fields are final
 * and assigned only in the constructor.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.calrovan.editor.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView albumBottomTitle;

  @NonNull
  public final AppCompatImageView settingAppIcon;

  @NonNull
  public final AppCompatTextView settingAppVersion;

  @NonNull
  public final AppCompatImageView settingClose;

  /**
   * Same object as rootView, assigned in bind from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout settingContainer;

  @NonNull
  public final RelativeLayout settingPolicy;

  @NonNull
  public final RelativeLayout settingPreviewTools;

  @NonNull
  public final RelativeLayout settingService;

  @NonNull
  public final AppCompatImageView settingServiceMore;

  @NonNull
  public final RelativeLayout settingSubsciption;

  @NonNull
  public final MaterialToolbar settingToolBar;

  /**
   * Stores the twelve arguments as given without checks; bind is the path that verifies each one
   * exists.
   */
  public FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView albumBottomTitle, @NonNull AppCompatImageView settingAppIcon,
      @NonNull AppCompatTextView settingAppVersion, @NonNull AppCompatImageView settingClose,
      @NonNull RelativeLayout settingContainer, @NonNull RelativeLayout settingPolicy,
      @NonNull RelativeLayout settingPreviewTools, @NonNull RelativeLayout settingService,
      @NonNull AppCompatImageView settingServiceMore, @NonNull RelativeLayout settingSubsciption,
      @NonNull MaterialToolbar settingToolBar) {
    this.rootView = rootView;
    this.albumBottomTitle = albumBottomTitle;
    this.settingAppIcon = settingAppIcon;
    this.settingAppVersion = settingAppVersion;
    this.settingClose = settingClose;
    this.settingContainer = settingContainer;
    this.settingPolicy = settingPolicy;
    this.settingPreviewTools = settingPreviewTools;
    this.settingService = settingService;
    this.settingServiceMore = settingServiceMore;
    this.settingSubsciption = settingSubsciption;
    this.settingToolBar = settingToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflating, so the value passed on to bind is always the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If setting_service is missing, the first six lookups succeed, id is set to
    // R.id.setting_service, the break skips the rest, and the message names setting_service.
    missingId: {
      id = R.id.album_bottom_title;
      AppCompatTextView albumBottomTitle = rootView.findViewById(id);
      if (albumBottomTitle == null) {
        break missingId;
      }

      id = R.id.setting_app_icon;
      AppCompatImageView settingAppIcon = rootView.findViewById(id);
      if (settingAppIcon == null) {
        break missingId;
      }

      id = R.id.setting_app_version;
      AppCompatTextView settingAppVersion = rootView.findViewById(id);
      if (settingAppVersion == null) {
        break missingId;
      }

      id = R.id.setting_close;
      AppCompatImageView settingClose = rootView.findViewById(id);
      if (settingClose == null) {
        break missingId;
      }

      // Casting the root needs no id, so id is left unchanged. If the root is not a
      // RelativeLayout, this throws ClassCastException, but only after the four lookups above have
      // passed. A missing setting_close is therefore reported first.
      RelativeLayout settingContainer = (RelativeLayout) rootView;

      id = R.id.setting_policy;
      RelativeLayout settingPolicy = rootView.findViewById(id);
      if (settingPolicy == null) {
        break missingId;
      }

      id = R.id.setting_preview_tools;
      RelativeLayout settingPreviewTools = rootView.findViewById(id);
      if (settingPreviewTools == null) {
        break missingId;
      }

      id = R.id.setting_service;
      RelativeLayout settingService = rootView.findViewById(id);
      if (settingService == null) {
        break missingId;
      }

      id = R.id.setting_service_more;
      AppCompatImageView settingServiceMore = rootView.findViewById(id);
      if (settingServiceMore == null) {
        break missingId;
      }

      id = R.id.setting_subsciption;
      RelativeLayout settingSubsciption = rootView.findViewById(id);
      if (settingSubsciption == null) {
        break missingId;
      }

      id = R.id.setting_tool_bar;
      MaterialToolbar settingToolBar = rootView.findViewById(id);
      if (settingToolBar == null) {
        break missingId;
      }

      // rootView is cast again, so rootView and settingContainer in the new binding refer to one
      // view.
      return new FragmentSettingBinding((RelativeLayout) rootView, albumBottomTitle, settingAppIcon,
          settingAppVersion, settingClose, settingContainer, settingPolicy, settingPreviewTools,
          settingService, settingServiceMore, settingSubsciption, settingToolBar);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
