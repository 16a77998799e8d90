/*
 * Holds typed references to the views of the edit_shadow_window layout, so callers reach each
 * control through a field instead of repeated id lookups. inflate builds the view tree and may
 * attach it to a parent, then hands the root to bind. bind finds every child by id and passes them
 * all to the constructor, or throws naming the first id it could not find. All fields are final
 * and set once, so an instance stays tied to the single view tree it was built from.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Every field except rootView is a descendant that bind found by id. Once an instance exists, all
 * of them are non-null, and getRoot returns the same ConstraintLayout the tree was inflated into
 * or bound from.
 */
public final class EditShadowWindowBinding implements ViewBinding {
    /**
     * Root of the layout: bind casts the view it receives to ConstraintLayout and stores it here,
     * so this field and getRoot are the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAdd;

    @NonNull
    public final ConstraintLayout clShadowTop;

    @NonNull
    public final FrameLayout flSeekbar;

    @NonNull
    public final AppCompatImageView ivBlur;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final AppCompatImageView ivDismiss;

    @NonNull
    public final AppCompatImageView ivOpacity;

    @NonNull
    public final AppCompatImageView ivPoint;

    @NonNull
    public final AppCompatImageView ivPreview2d;

    @NonNull
    public final AppCompatImageView ivPreview3d;

    @NonNull
    public final AppCompatImageView ivPreviewColor;

    @NonNull
    public final ConstraintLayout linearBlur;

    @NonNull
    public final LinearLayout linearCenter;

    @NonNull
    public final LinearLayout linearColor;

    @NonNull
    public final LinearLayout linearMove2d;

    @NonNull
    public final LinearLayout linearMove3d;

    @NonNull
    public final ConstraintLayout linearOpacity;

    @NonNull
    public final LinearLayoutCompat linearShadows;

    @NonNull
    public final LinearLayoutCompat llEditShadowDrag;

    @NonNull
    public final RadioButton radioOff;

    @NonNull
    public final RadioButton radioOn;

    @NonNull
    public final RadioGroup radioSwitch;

    @NonNull
    public final RecyclerView recyclerShadow;

    /**
     * The only third-party widget in the binding, from the IndicatorSeekBar library. The layout
     * element with this id must be of that class, or the typed assignment in bind fails with a
     * cast error.
     */
    @NonNull
    public final IndicatorSeekBar slideShadow;

    @NonNull
    public final AppCompatTextView tvBlur;

    @NonNull
    public final AppCompatTextView tvBlurProgress;

    @NonNull
    public final AppCompatTextView tvEditShadowPositionEnd;

    @NonNull
    public final AppCompatTextView tvOpacity;

    @NonNull
    public final AppCompatTextView tvOpacityProgress;

    @NonNull
    public final AppCompatTextView tvShadowColor;

    @NonNull
    public final AppCompatTextView tvShadowMove2d;

    @NonNull
    public final AppCompatTextView tvShadowMove3d;

    @NonNull
    public final AppCompatTextView tvShadowTitle;

    @NonNull
    public final AppCompatTextView tvTitleShadow;

    /**
     * Assigns each argument to its field unchanged and checks none of them for null. A caller
     * other than bind must therefore supply views that already meet the NonNull annotations, or a
     * field will hold null despite its annotation.
     */
    public EditShadowWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAdd,
            @NonNull ConstraintLayout clShadowTop, @NonNull FrameLayout flSeekbar,
            @NonNull AppCompatImageView ivBlur, @NonNull AppCompatImageView ivConfirm,
            @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivOpacity,
            @NonNull AppCompatImageView ivPoint, @NonNull AppCompatImageView ivPreview2d,
            @NonNull AppCompatImageView ivPreview3d, @NonNull AppCompatImageView ivPreviewColor,
            @NonNull ConstraintLayout linearBlur, @NonNull LinearLayout linearCenter,
            @NonNull LinearLayout linearColor, @NonNull LinearLayout linearMove2d,
            @NonNull LinearLayout linearMove3d, @NonNull ConstraintLayout linearOpacity,
            @NonNull LinearLayoutCompat linearShadows, @NonNull LinearLayoutCompat llEditShadowDrag,
            @NonNull RadioButton radioOff, @NonNull RadioButton radioOn,
            @NonNull RadioGroup radioSwitch, @NonNull RecyclerView recyclerShadow,
            @NonNull IndicatorSeekBar slideShadow, @NonNull AppCompatTextView tvBlur,
            @NonNull AppCompatTextView tvBlurProgress, @NonNull AppCompatTextView tvEditShadowPositionEnd,
            @NonNull AppCompatTextView tvOpacity, @NonNull AppCompatTextView tvOpacityProgress,
            @NonNull AppCompatTextView tvShadowColor, @NonNull AppCompatTextView tvShadowMove2d,
            @NonNull AppCompatTextView tvShadowMove3d, @NonNull AppCompatTextView tvShadowTitle,
            @NonNull AppCompatTextView tvTitleShadow) {
        this.rootView = rootView;
        this.clAdd = clAdd;
        this.clShadowTop = clShadowTop;
        this.flSeekbar = flSeekbar;
        this.ivBlur = ivBlur;
        this.ivConfirm = ivConfirm;
        this.ivDismiss = ivDismiss;
        this.ivOpacity = ivOpacity;
        this.ivPoint = ivPoint;
        this.ivPreview2d = ivPreview2d;
        this.ivPreview3d = ivPreview3d;
        this.ivPreviewColor = ivPreviewColor;
        this.linearBlur = linearBlur;
        this.linearCenter = linearCenter;
        this.linearColor = linearColor;
        this.linearMove2d = linearMove2d;
        this.linearMove3d = linearMove3d;
        this.linearOpacity = linearOpacity;
        this.linearShadows = linearShadows;
        this.llEditShadowDrag = llEditShadowDrag;
        this.radioOff = radioOff;
        this.radioOn = radioOn;
        this.radioSwitch = radioSwitch;
        this.recyclerShadow = recyclerShadow;
        this.slideShadow = slideShadow;
        this.tvBlur = tvBlur;
        this.tvBlurProgress = tvBlurProgress;
        this.tvEditShadowPositionEnd = tvEditShadowPositionEnd;
        this.tvOpacity = tvOpacity;
        this.tvOpacityProgress = tvOpacityProgress;
        this.tvShadowColor = tvShadowColor;
        this.tvShadowMove2d = tvShadowMove2d;
        this.tvShadowMove3d = tvShadowMove3d;
        this.tvShadowTitle = tvShadowTitle;
        this.tvTitleShadow = tvTitleShadow;
    }

    /**
     * Implements ViewBinding; the narrower ConstraintLayout return type lets callers use
     * layout-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and stays
     * detached, and the caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static EditShadowWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditShadowWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit that container from the
        // root's layout attributes. Passing false stops the inflater from attaching, so the
        // returned view is the layout root rather than the parent, and attaching is left to the
        // step below.
        View root = inflater.inflate(R.layout.edit_shadow_window, parent, false);
        // attachToParent true requires a non-null parent: with a null parent, addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching. If a required child is missing, the exception is thrown
        // even though the view has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the expected ids, not only one inflated here.
     * findViewById checks the view itself and then its descendants, and its generic result is cast
     * to each local's type. An id that belongs to a different widget class therefore raises
     * ClassCastException, not the missing-view error below.
     */
    @NonNull
    public static EditShadowWindowBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing leaves the block with its id.
        int id;
        // The lookup order decides what gets reported. If both iv_blur and tv_blur are absent, the
        // block exits at iv_blur, and only that id appears in the exception.
        missingId: {
            id = R.id.cl_add;
            ConstraintLayout clAdd = rootView.findViewById(id);
            if (clAdd == null) {
                break missingId;
            }

            id = R.id.cl_shadow_top;
            ConstraintLayout clShadowTop = rootView.findViewById(id);
            if (clShadowTop == null) {
                break missingId;
            }

            // Each step overwrites id before searching, so at any break, id holds exactly the
            // resource that returned null and no earlier one.
            id = R.id.fl_seekbar;
            FrameLayout flSeekbar = rootView.findViewById(id);
            if (flSeekbar == null) {
                break missingId;
            }

            id = R.id.iv_blur;
            AppCompatImageView ivBlur = rootView.findViewById(id);
            if (ivBlur == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.iv_dismiss;
            AppCompatImageView ivDismiss = rootView.findViewById(id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.iv_opacity;
            AppCompatImageView ivOpacity = rootView.findViewById(id);
            if (ivOpacity == null) {
                break missingId;
            }

            id = R.id.iv_point;
            AppCompatImageView ivPoint = rootView.findViewById(id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.iv_preview_2d;
            AppCompatImageView ivPreview2d = rootView.findViewById(id);
            if (ivPreview2d == null) {
                break missingId;
            }

            id = R.id.iv_preview_3d;
            AppCompatImageView ivPreview3d = rootView.findViewById(id);
            if (ivPreview3d == null) {
                break missingId;
            }

            id = R.id.iv_preview_color;
            AppCompatImageView ivPreviewColor = rootView.findViewById(id);
            if (ivPreviewColor == null) {
                break missingId;
            }

            id = R.id.linear_blur;
            ConstraintLayout linearBlur = rootView.findViewById(id);
            if (linearBlur == null) {
                break missingId;
            }

            id = R.id.linear_center;
            LinearLayout linearCenter = rootView.findViewById(id);
            if (linearCenter == null) {
                break missingId;
            }

            id = R.id.linear_color;
            LinearLayout linearColor = rootView.findViewById(id);
            if (linearColor == null) {
                break missingId;
            }

            id = R.id.linear_move_2d;
            LinearLayout linearMove2d = rootView.findViewById(id);
            if (linearMove2d == null) {
                break missingId;
            }

            id = R.id.linear_move_3d;
            LinearLayout linearMove3d = rootView.findViewById(id);
            if (linearMove3d == null) {
                break missingId;
            }

            id = R.id.linear_opacity;
            ConstraintLayout linearOpacity = rootView.findViewById(id);
            if (linearOpacity == null) {
                break missingId;
            }

            id = R.id.linear_shadows;
            LinearLayoutCompat linearShadows = rootView.findViewById(id);
            if (linearShadows == null) {
                break missingId;
            }

            id = R.id.ll_edit_shadow_drag;
            LinearLayoutCompat llEditShadowDrag = rootView.findViewById(id);
            if (llEditShadowDrag == null) {
                break missingId;
            }

            // The two buttons are looked up before their group radio_switch. A missing group is
            // reported only when both radio_off and radio_on were found.
            id = R.id.radio_off;
            RadioButton radioOff = rootView.findViewById(id);
            if (radioOff == null) {
                break missingId;
            }

            id = R.id.radio_on;
            RadioButton radioOn = rootView.findViewById(id);
            if (radioOn == null) {
                break missingId;
            }

            id = R.id.radio_switch;
            RadioGroup radioSwitch = rootView.findViewById(id);
            if (radioSwitch == null) {
                break missingId;
            }

            id = R.id.recycler_shadow;
            RecyclerView recyclerShadow = rootView.findViewById(id);
            if (recyclerShadow == null) {
                break missingId;
            }

            // The result is cast to the library seek bar class on assignment. If the layout
            // declares a plain SeekBar or another view under slide_shadow, a ClassCastException is
            // thrown here instead of a null break.
            id = R.id.slide_shadow;
            IndicatorSeekBar slideShadow = rootView.findViewById(id);
            if (slideShadow == null) {
                break missingId;
            }

            id = R.id.tv_blur;
            AppCompatTextView tvBlur = rootView.findViewById(id);
            if (tvBlur == null) {
                break missingId;
            }

            id = R.id.tv_blur_progress;
            AppCompatTextView tvBlurProgress = rootView.findViewById(id);
            if (tvBlurProgress == null) {
                break missingId;
            }

            id = R.id.tv_edit_shadow_position_end;
            AppCompatTextView tvEditShadowPositionEnd = rootView.findViewById(id);
            if (tvEditShadowPositionEnd == null) {
                break missingId;
            }

            id = R.id.tv_opacity;
            AppCompatTextView tvOpacity = rootView.findViewById(id);
            if (tvOpacity == null) {
                break missingId;
            }

            id = R.id.tv_opacity_progress;
            AppCompatTextView tvOpacityProgress = rootView.findViewById(id);
            if (tvOpacityProgress == null) {
                break missingId;
            }

            id = R.id.tv_shadow_color;
            AppCompatTextView tvShadowColor = rootView.findViewById(id);
            if (tvShadowColor == null) {
                break missingId;
            }

            id = R.id.tv_shadow_move_2d;
            AppCompatTextView tvShadowMove2d = rootView.findViewById(id);
            if (tvShadowMove2d == null) {
                break missingId;
            }

            id = R.id.tv_shadow_move_3d;
            AppCompatTextView tvShadowMove3d = rootView.findViewById(id);
            if (tvShadowMove3d == null) {
                break missingId;
            }

            id = R.id.tv_shadow_title;
            AppCompatTextView tvShadowTitle = rootView.findViewById(id);
            if (tvShadowTitle == null) {
                break missingId;
            }

            // Last lookup: passing this check means all thirty-four children were found.
            id = R.id.tv_title_shadow;
            AppCompatTextView tvTitleShadow = rootView.findViewById(id);
            if (tvTitleShadow == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The root is cast rather than looked up, so a
            // root that is not a ConstraintLayout fails here with ClassCastException, after every
            // child has already been found.
            return new EditShadowWindowBinding((ConstraintLayout) rootView, clAdd, clShadowTop,
                    flSeekbar, ivBlur, ivConfirm, ivDismiss, ivOpacity, ivPoint, ivPreview2d,
                    ivPreview3d, ivPreviewColor, linearBlur, linearCenter, linearColor,
                    linearMove2d, linearMove3d, linearOpacity, linearShadows, llEditShadowDrag,
                    radioOff, radioOn, radioSwitch, recyclerShadow, slideShadow, tvBlur,
                    tvBlurProgress, tvEditShadowPositionEnd, tvOpacity, tvOpacityProgress,
                    tvShadowColor, tvShadowMove2d, tvShadowMove3d, tvShadowTitle, tvTitleShadow);
        }
        // Turns the numeric id into package:type/entry form for the message. For example, a
        // missing cl_add gives "com.calrovan.editor:id/cl_add".
        String missingId = rootView.getResources().getResourceName(id);
        // Only a break reaches this point, so id always names the lookup that failed. The method
        // throws instead of returning a binding with a null field, which keeps the NonNull
        // guarantees on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
