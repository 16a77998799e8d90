/*
 * Holds typed references to the views of the activity_hair layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by ID, wraps the included title layout in its own binding object, and hands the
 * results to the constructor. Every field is final and set once, so the object does not change
 * after construction. If any required child is absent, bind throws rather than returning a partly
 * filled binding.
 */
package com.calrovan.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrovan.editor.R;
import com.calrovan.editor.widget.StatusBarViewStub;
import com.calrovan.editor.widget.sticker.StickerView;

public final class ActivityHairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final FrameLayout flOrigin;
    @NonNull
    public final AppCompatImageView ivFace;
    @NonNull
    public final AppCompatImageView ivFilter;
    /**
     * Nested binding for the included title layout. It comes from ViewPortraitTitleBinding.bind
     * applied to the view found under layout_portrait, so its own children are resolved by that
     * call and not by the checks in this class.
     */
    @NonNull
    public final ViewPortraitTitleBinding layoutPortrait;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RecyclerView rvHairPreview;
    @NonNull
    public final RecyclerView rvHairTab;
    @NonNull
    public final StatusBarViewStub status;
    @NonNull
    public final StickerView sticker;
    @NonNull
    public final AppCompatTextView tvExpandPro;

    /**
     * Stores the views exactly as given and checks none of them. Only bind guarantees they are
     * non-null, so any code that calls this constructor directly must keep that rule itself.
     */
    public ActivityHairBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flAd,
            @NonNull FrameLayout flOrigin, @NonNull AppCompatImageView ivFace,
            @NonNull AppCompatImageView ivFilter, @NonNull ViewPortraitTitleBinding layoutPortrait,
            @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvHairPreview,
            @NonNull RecyclerView rvHairTab, @NonNull StatusBarViewStub status,
            @NonNull StickerView sticker, @NonNull AppCompatTextView tvExpandPro) {
        this.rootView = root;
        this.flAd = flAd;
        this.flOrigin = flOrigin;
        this.ivFace = ivFace;
        this.ivFilter = ivFilter;
        this.layoutPortrait = layoutPortrait;
        this.rlBottom = rlBottom;
        this.rvHairPreview = rvHairPreview;
        this.rvHairTab = rvHairTab;
        this.status = status;
        this.sticker = sticker;
        this.tvExpandPro = tvExpandPro;
    }

    @NonNull
    public static ActivityHairBinding bind(@NonNull View rootView) {
        // i always holds the ID being searched for at that moment. When a lookup returns null,
        // control falls out of the nested ifs with i unchanged, so the exception names exactly
        // that view. For example, if fl_ad is found but fl_origin is not, i is still
        // R.id.fl_origin when the throw runs, and the message ends with id/fl_origin; the views
        // after it are never searched.
        int i = R.id.fl_ad;
        FrameLayout flAd = rootView.findViewById(R.id.fl_ad);
        if (flAd != null) {
            i = R.id.fl_origin;
            FrameLayout flOrigin = rootView.findViewById(R.id.fl_origin);
            if (flOrigin != null) {
                i = R.id.iv_face;
                AppCompatImageView ivFace = rootView.findViewById(R.id.iv_face);
                if (ivFace != null) {
                    i = R.id.iv_filter;
                    AppCompatImageView ivFilter = rootView.findViewById(R.id.iv_filter);
                    if (ivFilter != null) {
                        i = R.id.layout_portrait;
                        View layoutPortraitView = rootView.findViewById(R.id.layout_portrait);
                        if (layoutPortraitView != null) {
                            // The include root is wrapped as soon as it is found, before the
                            // remaining top-level lookups run.
                            ViewPortraitTitleBinding layoutPortrait = ViewPortraitTitleBinding.bind(layoutPortraitView);
                            i = R.id.rl_bottom;
                            RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
                            if (rlBottom != null) {
                                i = R.id.rv_hair_preview;
                                RecyclerView rvHairPreview = rootView.findViewById(R.id.rv_hair_preview);
                                if (rvHairPreview != null) {
                                    i = R.id.rv_hair_tab;
                                    RecyclerView rvHairTab = rootView.findViewById(R.id.rv_hair_tab);
                                    if (rvHairTab != null) {
                                        i = R.id.status;
                                        StatusBarViewStub status = rootView.findViewById(R.id.status);
                                        if (status != null) {
                                            i = R.id.sticker;
                                            StickerView sticker = rootView.findViewById(R.id.sticker);
                                            if (sticker != null) {
                                                i = R.id.tv_expand_pro;
                                                AppCompatTextView tvExpandPro = rootView.findViewById(R.id.tv_expand_pro);
                                                if (tvExpandPro != null) {
                                                    // The cast requires the layout's root element to be
                                                    // a ConstraintLayout. Any other root type fails here
                                                    // with ClassCastException, even after every child
                                                    // lookup has succeeded.
                                                    return new ActivityHairBinding(
                                                            (ConstraintLayout) rootView, flAd, flOrigin, ivFace, ivFilter,
                                                            layoutPortrait, rlBottom, rvHairPreview, rvHairTab,
                                                            status, sticker, tvExpandPro);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID held in i
        // into a readable name of the form package:id/entry.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityHairBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHairBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root.
        // attachToRoot stays false so that the call returns the inflated root itself, which bind
        // needs, rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_hair, viewGroup, false);
        // Attaching is done here instead. viewGroup must be non-null whenever attachToParent is
        // true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
