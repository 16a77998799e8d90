/*
 * Binds item_color_pick, a FrameLayout root holding three image views: a card, a pick marker and a
 * stroke. The root also serves as colorPickLayout, so rootView and colorPickLayout refer to the
 * same object. A change made through either field affects the same layout. inflate delegates to
 * bind, which looks up the three children by ID and throws naming the first one that is missing.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;

public final class ItemColorPickBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind fills this with the root view itself, not with a separate child, so it always equals
   * rootView.
   */
  @NonNull
  public final FrameLayout colorPickLayout;

  @NonNull
  public final AppCompatImageView itemColorCard;

  @NonNull
  public final AppCompatImageView itemColorPick;

  @NonNull
  public final AppCompatImageView itemColorStroke;

  public ItemColorPickBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout colorPickLayout, @NonNull AppCompatImageView itemColorCard,
      @NonNull AppCompatImageView itemColorPick, @NonNull AppCompatImageView itemColorStroke) {
    this.rootView = rootView;
    this.colorPickLayout = colorPickLayout;
    this.itemColorCard = itemColorCard;
    this.itemColorPick = itemColorPick;
    this.itemColorStroke = itemColorStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickBinding bind(@NonNull View rootView) {
    // The root view itself is the color pick layout
    FrameLayout colorPickLayout = (FrameLayout) rootView;
    // The cast above runs before any lookup. A root that is not a FrameLayout therefore fails with
    // a ClassCastException before any missing-child check is reached.
    int id;
    missingId: {
      id = R.id.item_color_card;
      AppCompatImageView itemColorCard = rootView.findViewById(id);
      if (itemColorCard == null) {
        break missingId;
      }

      id = R.id.item_color_pick;
      AppCompatImageView itemColorPick = rootView.findViewById(id);
      if (itemColorPick == null) {
        break missingId;
      }

      // The stroke is checked last. If card and stroke are both absent, the message names
      // item_color_card.
      id = R.id.item_color_stroke;
      AppCompatImageView itemColorStroke = rootView.findViewById(id);
      if (itemColorStroke == null) {
        break missingId;
      }

      // rootView and colorPickLayout receive the same object here, so binding.rootView ==
      // binding.colorPickLayout is true.
      return new ItemColorPickBinding((FrameLayout) rootView, colorPickLayout, itemColorCard,
          itemColorPick, itemColorStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
