/*
 * Holds typed references to each view that bind looks up by id in the edit_adjust_window layout,
 * so callers reach the seek bar, toolbar, icons, rows and progress labels without their own
 * findViewById calls. Callers get an instance from inflate, which builds the tree from
 * R.layout.edit_adjust_window and hands its root to bind, or they call bind directly on a root
 * already inflated from that layout. bind resolves the ids one after another and constructs the
 * binding only once all of them are found. The first id that is absent ends the lookup with a
 * NullPointerException naming that resource. An instance keeps no other state, and getRoot returns
 * the ConstraintLayout that the lookups ran against.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.seekbar.AdjustSeekBar;

/**
 * Every field is final and is set once by the constructor, and when an instance comes from bind
 * each field is non-null, because bind checks every lookup before constructing.
 */
public final class EditAdjustWindowBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it was given to
   * ConstraintLayout, so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adjustContainer;

  /**
   * Holds the project's AdjustSeekBar from R.id.adjust_seek_bar. bind casts the found view to this
   * class, so the layout entry must be an AdjustSeekBar or a subclass of it.
   */
  @NonNull
  public final AdjustSeekBar adjustSeekBar;

  @NonNull
  public final Toolbar adjustToolBar;

  @NonNull
  public final FrameLayout flSeekbar;

  /**
   * The image views from ivAdjustBlend through ivAdjustWarmth each come from their own iv_adjust_*
   * id in bind. A layout that drops any one of them makes bind throw instead of leaving that field
   * null.
   */
  @NonNull
  public final AppCompatImageView ivAdjustBlend;

  @NonNull
  public final AppCompatImageView ivAdjustBrightness;

  @NonNull
  public final AppCompatImageView ivAdjustClose;

  @NonNull
  public final AppCompatImageView ivAdjustColor;

  /**
   * bind finds this view under R.id.iv_adjust_confrim. The field name and the id are separate
   * names, so renaming one does not rename the other.
   */
  @NonNull
  public final AppCompatImageView ivAdjustConfrim;

  @NonNull
  public final AppCompatImageView ivAdjustContrast;

  @NonNull
  public final AppCompatImageView ivAdjustHighlights;

  @NonNull
  public final AppCompatImageView ivAdjustOpacity;

  @NonNull
  public final AppCompatImageView ivAdjustSaturation;

  @NonNull
  public final AppCompatImageView ivAdjustShadow;

  @NonNull
  public final AppCompatImageView ivAdjustWarmth;

  /**
   * bind looks this view up under R.id.iv__font_adjust_opacity, with the double underscore, which
   * does not follow the iv_adjust_* pattern used by the fields above it.
   */
  @NonNull
  public final AppCompatImageView ivFontAdjustOpacity;

  /**
   * Holds an AppCompatTextView because bind casts the view at R.id.iv_reset to that class. ivTitle
   * below is typed the same way.
   */
  @NonNull
  public final AppCompatTextView ivReset;

  @NonNull
  public final AppCompatTextView ivTitle;

  /**
   * These are the LinearLayout containers from the linear_* ids, one per field through
   * linearWarmth. Each is cast to LinearLayout, so the layout must declare them as that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayout linearBlend;

  @NonNull
  public final LinearLayout linearBrightness;

  @NonNull
  public final LinearLayout linearColor;

  @NonNull
  public final LinearLayout linearContrast;

  @NonNull
  public final LinearLayout linearFontOpacity;

  @NonNull
  public final LinearLayout linearHighlights;

  @NonNull
  public final LinearLayout linearOpacity;

  @NonNull
  public final LinearLayout linearSaturation;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final LinearLayout linearWarmth;

  @NonNull
  public final HorizontalScrollView scrollViewAdjusts;

  /**
   * These text views come from the tv_adjust_*_progress ids. If several are missing, bind reports
   * the first one in the order they are declared here.
   */
  @NonNull
  public final AppCompatTextView tvAdjustBlendProgress;

  @NonNull
  public final AppCompatTextView tvAdjustBrightnessProgress;

  @NonNull
  public final AppCompatTextView tvAdjustColorProgress;

  @NonNull
  public final AppCompatTextView tvAdjustContrastProgress;

  @NonNull
  public final AppCompatTextView tvAdjustHighlightsProgress;

  @NonNull
  public final AppCompatTextView tvAdjustOpacityProgress;

  @NonNull
  public final AppCompatTextView tvAdjustSaturationProgress;

  @NonNull
  public final AppCompatTextView tvAdjustShadowProgress;

  @NonNull
  public final AppCompatTextView tvAdjustWarmthProgress;

  /**
   * These label views from tv_blend through tv_warmth are looked up after all the progress views,
   * so they are only checked once the earlier ids have resolved.
   */
  @NonNull
  public final AppCompatTextView tvBlend;

  @NonNull
  public final AppCompatTextView tvBrightness;

  @NonNull
  public final AppCompatTextView tvColor;

  @NonNull
  public final AppCompatTextView tvContrast;

  /**
   * Uses the id R.id.tv__font_adjust_opacity_progress, double underscore included.
   */
  @NonNull
  public final AppCompatTextView tvFontAdjustOpacityProgress;

  @NonNull
  public final AppCompatTextView tvFontOpacity;

  @NonNull
  public final AppCompatTextView tvHighlights;

  @NonNull
  public final AppCompatTextView tvOpacity;

  @NonNull
  public final AppCompatTextView tvSaturation;

  @NonNull
  public final AppCompatTextView tvShadow;

  @NonNull
  public final AppCompatTextView tvWarmth;

  public EditAdjustWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adjustContainer, @NonNull AdjustSeekBar adjustSeekBar,
      @NonNull Toolbar adjustToolBar, @NonNull FrameLayout flSeekbar,
      @NonNull AppCompatImageView ivAdjustBlend, @NonNull AppCompatImageView ivAdjustBrightness,
      @NonNull AppCompatImageView ivAdjustClose, @NonNull AppCompatImageView ivAdjustColor,
      @NonNull AppCompatImageView ivAdjustConfrim, @NonNull AppCompatImageView ivAdjustContrast,
      @NonNull AppCompatImageView ivAdjustHighlights, @NonNull AppCompatImageView ivAdjustOpacity,
      @NonNull AppCompatImageView ivAdjustSaturation, @NonNull AppCompatImageView ivAdjustShadow,
      @NonNull AppCompatImageView ivAdjustWarmth,
      @NonNull AppCompatImageView ivFontAdjustOpacity, @NonNull AppCompatTextView ivReset,
      @NonNull AppCompatTextView ivTitle, @NonNull LinearLayout linearBlend,
      @NonNull LinearLayout linearBrightness, @NonNull LinearLayout linearColor,
      @NonNull LinearLayout linearContrast, @NonNull LinearLayout linearFontOpacity,
      @NonNull LinearLayout linearHighlights, @NonNull LinearLayout linearOpacity,
      @NonNull LinearLayout linearSaturation, @NonNull LinearLayout linearShadow,
      @NonNull LinearLayout linearWarmth, @NonNull HorizontalScrollView scrollViewAdjusts,
      @NonNull AppCompatTextView tvAdjustBlendProgress,
      @NonNull AppCompatTextView tvAdjustBrightnessProgress,
      @NonNull AppCompatTextView tvAdjustColorProgress,
      @NonNull AppCompatTextView tvAdjustContrastProgress,
      @NonNull AppCompatTextView tvAdjustHighlightsProgress,
      @NonNull AppCompatTextView tvAdjustOpacityProgress,
      @NonNull AppCompatTextView tvAdjustSaturationProgress,
      @NonNull AppCompatTextView tvAdjustShadowProgress,
      @NonNull AppCompatTextView tvAdjustWarmthProgress, @NonNull AppCompatTextView tvBlend,
      @NonNull AppCompatTextView tvBrightness, @NonNull AppCompatTextView tvColor,
      @NonNull AppCompatTextView tvContrast,
      @NonNull AppCompatTextView tvFontAdjustOpacityProgress,
      @NonNull AppCompatTextView tvFontOpacity, @NonNull AppCompatTextView tvHighlights,
      @NonNull AppCompatTextView tvOpacity, @NonNull AppCompatTextView tvSaturation,
      @NonNull AppCompatTextView tvShadow, @NonNull AppCompatTextView tvWarmth) {
    this.rootView = rootView;
    this.adjustContainer = adjustContainer;
    this.adjustSeekBar = adjustSeekBar;
    this.adjustToolBar = adjustToolBar;
    this.flSeekbar = flSeekbar;
    this.ivAdjustBlend = ivAdjustBlend;
    this.ivAdjustBrightness = ivAdjustBrightness;
    this.ivAdjustClose = ivAdjustClose;
    this.ivAdjustColor = ivAdjustColor;
    this.ivAdjustConfrim = ivAdjustConfrim;
    this.ivAdjustContrast = ivAdjustContrast;
    this.ivAdjustHighlights = ivAdjustHighlights;
    this.ivAdjustOpacity = ivAdjustOpacity;
    this.ivAdjustSaturation = ivAdjustSaturation;
    this.ivAdjustShadow = ivAdjustShadow;
    this.ivAdjustWarmth = ivAdjustWarmth;
    this.ivFontAdjustOpacity = ivFontAdjustOpacity;
    this.ivReset = ivReset;
    this.ivTitle = ivTitle;
    this.linearBlend = linearBlend;
    this.linearBrightness = linearBrightness;
    this.linearColor = linearColor;
    this.linearContrast = linearContrast;
    this.linearFontOpacity = linearFontOpacity;
    this.linearHighlights = linearHighlights;
    this.linearOpacity = linearOpacity;
    this.linearSaturation = linearSaturation;
    this.linearShadow = linearShadow;
    this.linearWarmth = linearWarmth;
    this.scrollViewAdjusts = scrollViewAdjusts;
    this.tvAdjustBlendProgress = tvAdjustBlendProgress;
    this.tvAdjustBrightnessProgress = tvAdjustBrightnessProgress;
    this.tvAdjustColorProgress = tvAdjustColorProgress;
    this.tvAdjustContrastProgress = tvAdjustContrastProgress;
    this.tvAdjustHighlightsProgress = tvAdjustHighlightsProgress;
    this.tvAdjustOpacityProgress = tvAdjustOpacityProgress;
    this.tvAdjustSaturationProgress = tvAdjustSaturationProgress;
    this.tvAdjustShadowProgress = tvAdjustShadowProgress;
    this.tvAdjustWarmthProgress = tvAdjustWarmthProgress;
    this.tvBlend = tvBlend;
    this.tvBrightness = tvBrightness;
    this.tvColor = tvColor;
    this.tvContrast = tvContrast;
    this.tvFontAdjustOpacityProgress = tvFontAdjustOpacityProgress;
    this.tvFontOpacity = tvFontOpacity;
    this.tvHighlights = tvHighlights;
    this.tvOpacity = tvOpacity;
    this.tvSaturation = tvSaturation;
    this.tvShadow = tvShadow;
    this.tvWarmth = tvWarmth;
  }

  /**
   * Meets the ViewBinding contract with a covariant ConstraintLayout return type, so callers get
   * the root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_* attributes then have no parent
   * to build LayoutParams from, so the caller must supply params when adding the root to a
   * container.
   */
  @NonNull
  public static EditAdjustWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, even when attachToParent is true.
   * LayoutInflater.inflate with attachment returns the parent rather than the new root, and bind
   * needs the root. Passing parent still lets the inflater build the root's LayoutParams from it.
   */
  @NonNull
  public static EditAdjustWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_adjust_window, parent, false);
    // Attaching here, after inflation, adds root as the parent's last child. parent must be
    // non-null whenever attachToParent is true, because it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run even on a freshly inflated tree, so a layout file that lacks one of the ids
    // fails here rather than later.
    return bind(root);
  }

  /**
   * Calls findViewById on rootView for each id and casts each result to its field's type. All
   * lookups sit inside the labelled block missingId, and a null result breaks out of it while id
   * still holds the failing resource. Lookups run in declaration order: if both
   * R.id.adjust_seek_bar and R.id.fl_seekbar are absent, the error names adjust_seek_bar. A view
   * of the wrong class is not reported this way, because its cast throws ClassCastException
   * instead.
   */
  @NonNull
  public static EditAdjustWindowBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last assigned value survives the break and reaches
    // the error message.
    int id;
    // The block ends in a return, so it never completes normally. The code after it runs only
    // after a break.
    missingId: {
      id = R.id.adjust_container;
      ConstraintLayout adjustContainer = (ConstraintLayout) rootView.findViewById(id);
      if (adjustContainer == null) {
        break missingId;
      }

      id = R.id.adjust_seek_bar;
      AdjustSeekBar adjustSeekBar = (AdjustSeekBar) rootView.findViewById(id);
      if (adjustSeekBar == null) {
        break missingId;
      }

      id = R.id.adjust_tool_bar;
      Toolbar adjustToolBar = (Toolbar) rootView.findViewById(id);
      if (adjustToolBar == null) {
        break missingId;
      }

      id = R.id.fl_seekbar;
      FrameLayout flSeekbar = (FrameLayout) rootView.findViewById(id);
      if (flSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_adjust_blend;
      AppCompatImageView ivAdjustBlend = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustBlend == null) {
        break missingId;
      }

      id = R.id.iv_adjust_brightness;
      AppCompatImageView ivAdjustBrightness = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustBrightness == null) {
        break missingId;
      }

      id = R.id.iv_adjust_close;
      AppCompatImageView ivAdjustClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustClose == null) {
        break missingId;
      }

      id = R.id.iv_adjust_color;
      AppCompatImageView ivAdjustColor = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustColor == null) {
        break missingId;
      }

      id = R.id.iv_adjust_confrim;
      AppCompatImageView ivAdjustConfrim = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustConfrim == null) {
        break missingId;
      }

      id = R.id.iv_adjust_contrast;
      AppCompatImageView ivAdjustContrast = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustContrast == null) {
        break missingId;
      }

      id = R.id.iv_adjust_highlights;
      AppCompatImageView ivAdjustHighlights = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustHighlights == null) {
        break missingId;
      }

      id = R.id.iv_adjust_opacity;
      AppCompatImageView ivAdjustOpacity = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustOpacity == null) {
        break missingId;
      }

      id = R.id.iv_adjust_saturation;
      AppCompatImageView ivAdjustSaturation = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustSaturation == null) {
        break missingId;
      }

      id = R.id.iv_adjust_shadow;
      AppCompatImageView ivAdjustShadow = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustShadow == null) {
        break missingId;
      }

      id = R.id.iv_adjust_warmth;
      AppCompatImageView ivAdjustWarmth = (AppCompatImageView) rootView.findViewById(id);
      if (ivAdjustWarmth == null) {
        break missingId;
      }

      id = R.id.iv__font_adjust_opacity;
      AppCompatImageView ivFontAdjustOpacity = (AppCompatImageView) rootView.findViewById(id);
      if (ivFontAdjustOpacity == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatTextView ivReset = (AppCompatTextView) rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatTextView ivTitle = (AppCompatTextView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.linear_blend;
      LinearLayout linearBlend = (LinearLayout) rootView.findViewById(id);
      if (linearBlend == null) {
        break missingId;
      }

      id = R.id.linear_brightness;
      LinearLayout linearBrightness = (LinearLayout) rootView.findViewById(id);
      if (linearBrightness == null) {
        break missingId;
      }

      id = R.id.linear_color;
      LinearLayout linearColor = (LinearLayout) rootView.findViewById(id);
      if (linearColor == null) {
        break missingId;
      }

      id = R.id.linear_contrast;
      LinearLayout linearContrast = (LinearLayout) rootView.findViewById(id);
      if (linearContrast == null) {
        break missingId;
      }

      id = R.id.linear_font_opacity;
      LinearLayout linearFontOpacity = (LinearLayout) rootView.findViewById(id);
      if (linearFontOpacity == null) {
        break missingId;
      }

      id = R.id.linear_highlights;
      LinearLayout linearHighlights = (LinearLayout) rootView.findViewById(id);
      if (linearHighlights == null) {
        break missingId;
      }

      id = R.id.linear_opacity;
      LinearLayout linearOpacity = (LinearLayout) rootView.findViewById(id);
      if (linearOpacity == null) {
        break missingId;
      }

      id = R.id.linear_saturation;
      LinearLayout linearSaturation = (LinearLayout) rootView.findViewById(id);
      if (linearSaturation == null) {
        break missingId;
      }

      id = R.id.linear_shadow;
      LinearLayout linearShadow = (LinearLayout) rootView.findViewById(id);
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.linear_warmth;
      LinearLayout linearWarmth = (LinearLayout) rootView.findViewById(id);
      if (linearWarmth == null) {
        break missingId;
      }

      id = R.id.scroll_view_adjusts;
      HorizontalScrollView scrollViewAdjusts = (HorizontalScrollView) rootView.findViewById(id);
      if (scrollViewAdjusts == null) {
        break missingId;
      }

      id = R.id.tv_adjust_blend_progress;
      AppCompatTextView tvAdjustBlendProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustBlendProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_brightness_progress;
      AppCompatTextView tvAdjustBrightnessProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_color_progress;
      AppCompatTextView tvAdjustColorProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustColorProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_contrast_progress;
      AppCompatTextView tvAdjustContrastProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustContrastProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_highlights_progress;
      AppCompatTextView tvAdjustHighlightsProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustHighlightsProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_opacity_progress;
      AppCompatTextView tvAdjustOpacityProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustOpacityProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_saturation_progress;
      AppCompatTextView tvAdjustSaturationProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustSaturationProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_shadow_progress;
      AppCompatTextView tvAdjustShadowProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustShadowProgress == null) {
        break missingId;
      }

      id = R.id.tv_adjust_warmth_progress;
      AppCompatTextView tvAdjustWarmthProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdjustWarmthProgress == null) {
        break missingId;
      }

      id = R.id.tv_blend;
      AppCompatTextView tvBlend = (AppCompatTextView) rootView.findViewById(id);
      if (tvBlend == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      AppCompatTextView tvBrightness = (AppCompatTextView) rootView.findViewById(id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_color;
      AppCompatTextView tvColor = (AppCompatTextView) rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_contrast;
      AppCompatTextView tvContrast = (AppCompatTextView) rootView.findViewById(id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tv__font_adjust_opacity_progress;
      AppCompatTextView tvFontAdjustOpacityProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvFontAdjustOpacityProgress == null) {
        break missingId;
      }

      id = R.id.tv_font_opacity;
      AppCompatTextView tvFontOpacity = (AppCompatTextView) rootView.findViewById(id);
      if (tvFontOpacity == null) {
        break missingId;
      }

      id = R.id.tv_highlights;
      AppCompatTextView tvHighlights = (AppCompatTextView) rootView.findViewById(id);
      if (tvHighlights == null) {
        break missingId;
      }

      id = R.id.tv_opacity;
      AppCompatTextView tvOpacity = (AppCompatTextView) rootView.findViewById(id);
      if (tvOpacity == null) {
        break missingId;
      }

      id = R.id.tv_saturation;
      AppCompatTextView tvSaturation = (AppCompatTextView) rootView.findViewById(id);
      if (tvSaturation == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      AppCompatTextView tvShadow = (AppCompatTextView) rootView.findViewById(id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.tv_warmth;
      AppCompatTextView tvWarmth = (AppCompatTextView) rootView.findViewById(id);
      if (tvWarmth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView itself happens only here,
      // so a root that is not a ConstraintLayout fails at this point with ClassCastException.
      return new EditAdjustWindowBinding((ConstraintLayout) rootView, adjustContainer, adjustSeekBar,
          adjustToolBar, flSeekbar, ivAdjustBlend, ivAdjustBrightness, ivAdjustClose, ivAdjustColor,
          ivAdjustConfrim, ivAdjustContrast, ivAdjustHighlights, ivAdjustOpacity, ivAdjustSaturation,
          ivAdjustShadow, ivAdjustWarmth, ivFontAdjustOpacity, ivReset, ivTitle, linearBlend,
          linearBrightness, linearColor, linearContrast, linearFontOpacity, linearHighlights,
          linearOpacity, linearSaturation, linearShadow, linearWarmth, scrollViewAdjusts,
          tvAdjustBlendProgress, tvAdjustBrightnessProgress, tvAdjustColorProgress,
          tvAdjustContrastProgress, tvAdjustHighlightsProgress, tvAdjustOpacityProgress,
          tvAdjustSaturationProgress, tvAdjustShadowProgress, tvAdjustWarmthProgress, tvBlend,
          tvBrightness, tvColor, tvContrast, tvFontAdjustOpacityProgress, tvFontOpacity,
          tvHighlights, tvOpacity, tvSaturation, tvShadow, tvWarmth);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing tv_warmth is reported as the package name followed by :id/tv_warmth.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing one of these views must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
