/*
 * Binds the content_menu_item layout, a LinearLayout row with a type icon, a pro icon and a menu
 * text, to typed fields. Callers either inflate it, which ends in bind, or pass an existing view
 * straight to bind. Both routes need all three children to exist and otherwise throw
 * NullPointerException naming the first absent id.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ContentMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenuType;

  @NonNull
  public final AppCompatImageView ivProIcon;

  @NonNull
  public final AppCompatTextView tvMenuText;

  public ContentMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMenuType, @NonNull AppCompatImageView ivProIcon,
      @NonNull AppCompatTextView tvMenuText) {
    this.rootView = rootView;
    this.ivMenuType = ivMenuType;
    this.ivProIcon = ivProIcon;
    this.tvMenuText = tvMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.content_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in the order type icon, pro icon, text. The first null stops the
      // search, so later lookups are skipped.
      id = R.id.iv_menu_type;
      AppCompatImageView ivMenuType = rootView.findViewById(id);
      if (ivMenuType == null) {
        break missingId;
      }

      id = R.id.iv_pro_icon;
      AppCompatImageView ivProIcon = rootView.findViewById(id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_text;
      AppCompatTextView tvMenuText = rootView.findViewById(id);
      if (tvMenuText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ContentMenuItemBinding((LinearLayout) rootView, ivMenuType, ivProIcon, tvMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
