/*
 * A full-width popup for editing an image transform: a rotation built from 90-degree steps plus a
 * slider, tile, horizontal and vertical values, and two flip toggles. setParams must run before
 * the tabs respond, because selectTab returns early while params is null. It keeps the incoming
 * object as originalParams, resets the rotation state and opens the rotate tab. Each slider, step
 * or flip change edits params and reports it through TransformListener.onParamsChanged with the
 * total rotation quarterTurns + sliderDegrees. Confirming calls onConfirmed, while any dismiss
 * without confirming reports originalParams through onDismissed, and the listener is cleared in
 * both cases.
 */
package app.androidx;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calrovan.editor.databinding.EditTransformWindowBinding;
import com.calrovan.editor.detail.bean.GraphicRecord;
import com.calrovan.editor.widget.seekbar.AdjustSeekBar;
import com.calrovan.editor.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import ja.burhanrashid52.photoeditor.params.TransformParams;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class TransformEditWindow extends PopupWindow {
    /**
     * Tab indices kept in selectedTab; the rotate, horizontal and vertical tabs share
     * adjustSeekBar, while the tile tab uses slideTile.
     */
    private static final int ROTATE_TAB = 0;
    private static final int TILE_TAB = 1;
    private static final int HORIZONTAL_TAB = 2;
    private static final int VERTICAL_TAB = 3;

    @NotNull
    public final String TAG;

    @NotNull
    public final Context context;

    @NotNull
    public GraphicRecord graphicRecord;

    @NotNull
    public final EditTransformWindowBinding binding;

    @Nullable
    public TransformListener listener;

    @Nullable
    public TransformParams params;

    /**
     * Fixed step rotation from the 90-degree button, always one of 0, 90, -90 or 180, since
     * setParams resets it to 0 and the button only moves among these four.
     */
    public int quarterTurns;
    /**
     * Fine rotation from adjustSeekBar on the rotate tab, inside the -45..45 range that selectTab
     * sets; it is added to quarterTurns for every reported rotation, e.g. -90 + 30 gives -60.
     */
    public int sliderDegrees;
    /**
     * Active tab index: the value listener uses it to choose which value the shared adjustSeekBar
     * edits, and the visibility helpers use it to keep the active tab's number on screen.
     */
    public int selectedTab;

    /**
     * Touch-state listener passed on to adjustSeekBar only while the rotate tab is selected.
     */
    @Nullable
    public AdjustSeekBar.OnTouchStateListener seekBarListener;

    /**
     * The object given to setParams, or a separate default when null was given; dismiss reports it
     * when the edit was not confirmed.
     */
    @Nullable
    public TransformParams originalParams;

    /**
     * Progress text, label and icon for each tab, in tab order; selectTab walks it to reset every
     * View to the unselected color.
     */
    @NotNull
    public final Object[] tabViews;

    /**
     * Set by the confirm button just before dismiss so that dismiss skips onDismissed; setParams
     * clears it again.
     */
    public boolean confirmed;

    public TransformEditWindow(@NotNull Context context, @NotNull GraphicRecord graphicRecord) {
        super();
        this.context = context;
        this.graphicRecord = graphicRecord;
        this.TAG = "EditOutlineWindow";

        EditTransformWindowBinding bind = EditTransformWindowBinding.inflate(LayoutInflater.from(context));
        this.binding = bind;

        AppCompatTextView tvRotateProgress = bind.tvRotateProgress;
        AppCompatTextView tvRotate = bind.tvRotate;
        AppCompatImageView ivRotate = bind.ivRotate;
        AppCompatTextView tvTileProgress = bind.tvTileProgress;
        AppCompatTextView tvTile = bind.tvTile;
        AppCompatImageView ivTile = bind.ivTile;
        AppCompatTextView tvHorizontalProgress = bind.tvHorizontalProgress;
        AppCompatTextView tvHorizontal = bind.tvHorizontal;
        AppCompatImageView ivHorizontal = bind.ivHorizontal;
        AppCompatTextView tvVerticalProgress = bind.tvVerticalProgress;
        AppCompatTextView tvVertical = bind.tvVertical;
        AppCompatImageView ivVertical = bind.ivVertical;
        this.tabViews = new Object[]{tvRotateProgress, tvRotate, ivRotate, tvTileProgress, tvTile, ivTile, tvHorizontalProgress, tvHorizontal, ivHorizontal, tvVerticalProgress, tvVertical, ivVertical};

        setContentView(bind.getRoot());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills the width, and the height
        // is 238 dp converted to pixels.
        setWidth(-1);
        setHeight(DimensionUtils.dpToPx(context, 238.0f));
        setAnimationStyle(R.style.edit_image_template_window_show);
        this.confirmed = false;

        // Closing here leaves confirmed false, so dismiss reports originalParams to the listener.
        bind.ivDismiss.setOnClickListener(v -> {
            dismiss();
        });

        // confirmed has to be set before dismiss runs, otherwise dismiss would also send
        // originalParams through onDismissed.
        bind.ivConfirm.setOnClickListener(v -> {
            confirmed = true;
            TransformListener listener = getListener();
            if (listener != null) {
                listener.onConfirmed(this);
            }
            dismiss();
        });

        // Shared by three tabs: the progress goes to the selected tab's label and to
        // sliderDegrees, p.o or p.q. The tile tab has its own slider, so no case matches it, but
        // params is still reported whenever it exists.
        bind.adjustSeekBar.setOnValueChangedListener(progress -> {
            switch (selectedTab) {
                case ROTATE_TAB: {
                    binding.tvRotateProgress.setText(String.valueOf(progress));
                    sliderDegrees = progress;
                    updateRotateVisibility();
                    break;
                }
                case HORIZONTAL_TAB: {
                    binding.tvHorizontalProgress.setText(String.valueOf(progress));
                    TransformParams p = params;
                    if (p != null) {
                        // Horizontal value goes in through p.o; selectTab later positions the
                        // slider from p.j().
                        p.o(progress);
                    }
                    updateHorizontalVisibility();
                    break;
                }
                case VERTICAL_TAB: {
                    binding.tvVerticalProgress.setText(String.valueOf(progress));
                    TransformParams p2 = params;
                    if (p2 != null) {
                        p2.q(progress);
                    }
                    updateVerticalVisibility();
                    break;
                }
            }
            // The reported rotation is the sum of both parts, e.g. quarterTurns 180 with progress
            // -10 gives 170.
            TransformParams p3 = params;
            if (p3 != null) {
                TransformListener listener = getListener();
                if (listener != null) {
                    listener.onParamsChanged(this, quarterTurns + sliderDegrees, p3);
                }
            }
        });

        // Tile slider: it changes params and its label only while the tile tab is active, but
        // reports params on every seek as long as params is set.
        bind.slideTile.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(@NotNull SeekParams seekParams) {
                int progress = seekParams.progress;
                if (selectedTab == TILE_TAB) {
                    binding.tvTileProgress.setText(String.valueOf(progress));
                    TransformParams p = params;
                    if (p != null) {
                        p.p(progress);
                    }
                    updateTileVisibility();
                }
                TransformParams p2 = params;
                if (p2 != null) {
                    TransformListener listener = getListener();
                    if (listener != null) {
                        listener.onParamsChanged(TransformEditWindow.this, quarterTurns + sliderDegrees, p2);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(@NotNull IndicatorSeekBar seekBar) {
            }
        });

        bind.linearRotate.setOnClickListener(v -> {
            selectTab(ROTATE_TAB);
        });

        // Does not change the tab; it only steps quarterTurns and reports the new total. Any
        // quarterTurns value outside the four cases is left as it is.
        bind.linearDegrees90.setOnClickListener(v -> {
            // Each tab click logs the same event twice, once through logEvent and once with a
            // tab_type parameter map.
            Analytics.logEvent("transform_edit_tab_click", null, "90度", null, null, null);
            Analytics.logEventParams("transform_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "90度")));
            // Steps the fixed rotation through 0 -> -90 -> 180 -> 90 -> 0.
            switch (quarterTurns) {
                case 0:
                    quarterTurns = -90;
                    break;
                case 90:
                    quarterTurns = 0;
                    break;
                case -90:
                    quarterTurns = 180;
                    break;
                case 180:
                    quarterTurns = 90;
                    break;
            }
            TransformParams p = params;
            if (p != null) {
                TransformListener listener = getListener();
                if (listener != null) {
                    listener.onParamsChanged(this, quarterTurns + sliderDegrees, p);
                }
            }
        });

        // Toggles the flag read through p.h() by writing its negation with p.m(), then reports;
        // with params null nothing is written or reported, and selectedTab is left unchanged.
        bind.linearFlipH.setOnClickListener(v -> {
            Analytics.logEvent("transform_edit_tab_click", null, "水平", null, null, null);
            Analytics.logEventParams("transform_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "水平")));
            TransformParams p = params;
            boolean flipped = p == null ? false : p.h();
            if (p != null) {
                p.m(!flipped);
            }
            TransformParams p2 = params;
            if (p2 != null) {
                TransformListener listener = getListener();
                if (listener != null) {
                    listener.onParamsChanged(this, quarterTurns + sliderDegrees, p2);
                }
            }
        });

        // Same toggle for the flag read through p.i() and written with p.n().
        bind.linearFlipV.setOnClickListener(v -> {
            Analytics.logEvent("transform_edit_tab_click", null, "垂直", null, null, null);
            Analytics.logEventParams("transform_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "垂直")));
            TransformParams p = params;
            boolean flipped = p == null ? false : p.i();
            if (p != null) {
                p.n(!flipped);
            }
            TransformParams p2 = params;
            if (p2 != null) {
                TransformListener listener = getListener();
                if (listener != null) {
                    listener.onParamsChanged(this, quarterTurns + sliderDegrees, p2);
                }
            }
        });

        bind.linearTile.setOnClickListener(v -> {
            Analytics.logEvent("transform_edit_tab_click", null, "平铺", null, null, null);
            Analytics.logEventParams("transform_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "平铺")));
            selectTab(TILE_TAB);
        });

        bind.linearHorizontal.setOnClickListener(v -> {
            Analytics.logEvent("transform_edit_tab_click", null, "横向", null, null, null);
            Analytics.logEventParams("transform_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "横向")));
            selectTab(HORIZONTAL_TAB);
        });

        bind.linearVertical.setOnClickListener(v -> {
            Analytics.logEvent("transform_edit_tab_click", null, "纵向", null, null, null);
            Analytics.logEventParams("transform_edit_tab_click", MapsKt.mapOf(TuplesKt.to("tab_type", "纵向")));
            selectTab(VERTICAL_TAB);
        });
    }

    /**
     * Shows the icon in place of the number only when the label reads exactly "0" and the rotate
     * tab is inactive; any other text, a negative value included, keeps the number visible.
     */
    private final void updateRotateVisibility() {
        CharSequence text = binding.tvRotateProgress.getText();
        String progressText = text.toString();
        if (Intrinsics.areEqual(progressText, "0") && selectedTab != ROTATE_TAB) {
            binding.ivRotate.setVisibility(View.VISIBLE);
            binding.tvRotateProgress.setVisibility(View.INVISIBLE);
            return;
        }
        binding.ivRotate.setVisibility(View.INVISIBLE);
        binding.tvRotateProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule as updateRotateVisibility, applied to the horizontal label and icon.
     */
    private final void updateHorizontalVisibility() {
        CharSequence text = binding.tvHorizontalProgress.getText();
        String progressText = text.toString();
        if (Intrinsics.areEqual(progressText, "0") && selectedTab != HORIZONTAL_TAB) {
            binding.ivHorizontal.setVisibility(View.VISIBLE);
            binding.tvHorizontalProgress.setVisibility(View.INVISIBLE);
            return;
        }
        binding.ivHorizontal.setVisibility(View.INVISIBLE);
        binding.tvHorizontalProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule, applied to the vertical label and icon.
     */
    private final void updateVerticalVisibility() {
        CharSequence text = binding.tvVerticalProgress.getText();
        String progressText = text.toString();
        if (Intrinsics.areEqual(progressText, "0") && selectedTab != VERTICAL_TAB) {
            binding.ivVertical.setVisibility(View.VISIBLE);
            binding.tvVerticalProgress.setVisibility(View.INVISIBLE);
            return;
        }
        binding.ivVertical.setVisibility(View.INVISIBLE);
        binding.tvVerticalProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule, applied to the tile label and icon.
     */
    private final void updateTileVisibility() {
        CharSequence text = binding.tvTileProgress.getText();
        String progressText = text.toString();
        if (Intrinsics.areEqual(progressText, "0") && selectedTab != TILE_TAB) {
            binding.ivTile.setVisibility(View.VISIBLE);
            binding.tvTileProgress.setVisibility(View.INVISIBLE);
            return;
        }
        binding.ivTile.setVisibility(View.INVISIBLE);
        binding.tvTileProgress.setVisibility(View.VISIBLE);
    }

    /**
     * i == 1 picks the unselected color and any other value the selected one. TextViews take it as
     * text color and ImageViews as an SRC_IN tint, which keeps the icon's shape but fills it with
     * the color; other views are left alone.
     */
    private final void updateTabColor(@IntRange(from = 1, to = 2) int i, View view) {
        int color;
        if (i == 1) {
            color = ContextCompat.getColor(context, R.color.edit_shadow_un_select_color);
        } else {
            color = ContextCompat.getColor(context, R.color.edit_shadow_select_color);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Does nothing until setParams has supplied params. selectedTab is set first so that the four
     * visibility helpers treat the new tab as active; then every tab view is reset to the
     * unselected color, and the chosen tab's number and label are recolored and its icon hidden.
     */
    private final void selectTab(int tab) {
        if (params == null) {
            return;
        }
        selectedTab = tab;
        for (Object obj : tabViews) {
            if (obj instanceof View) {
                updateTabColor(1, (View) obj);
            }
        }
        updateRotateVisibility();
        updateTileVisibility();
        updateHorizontalVisibility();
        updateVerticalVisibility();
        // The touch listener is cleared for every tab and attached again below only for the rotate
        // tab.
        binding.adjustSeekBar.setOnTouchStateListener(null);
        switch (tab) {
            case ROTATE_TAB: {
                AdjustSeekBar.OnTouchStateListener onTouchStateListener = seekBarListener;
                if (onTouchStateListener != null) {
                    binding.adjustSeekBar.setOnTouchStateListener(onTouchStateListener);
                }
                binding.ivRotate.setVisibility(View.INVISIBLE);
                AppCompatTextView rotateProgressView = binding.tvRotateProgress;
                updateTabColor(2, rotateProgressView);
                AppCompatTextView rotateLabelView = binding.tvRotate;
                updateTabColor(2, rotateLabelView);
                binding.slideTile.setVisibility(View.GONE);
                binding.adjustSeekBar.setVisibility(View.VISIBLE);
                // The rotate slider spans -45..45 and restarts at sliderDegrees; larger turns come
                // only from the 90-degree button.
                binding.adjustSeekBar.setRange(-45, 45);
                binding.adjustSeekBar.setValue(sliderDegrees);
                break;
            }
            case TILE_TAB: {
                binding.ivTile.setVisibility(View.INVISIBLE);
                AppCompatTextView tileProgressView = binding.tvTileProgress;
                updateTabColor(2, tileProgressView);
                AppCompatTextView tileLabelView = binding.tvTile;
                updateTabColor(2, tileLabelView);
                binding.slideTile.setVisibility(View.VISIBLE);
                binding.adjustSeekBar.setVisibility(View.GONE);
                // The tile slider spans 0..10 and starts from p.k(); params is non-null here
                // because of the early return at the top.
                binding.slideTile.setMax(10);
                binding.slideTile.setMin(0);
                IndicatorSeekBar indicatorSeekBar = binding.slideTile;
                TransformParams p = params;
                indicatorSeekBar.setProgress(p == null ? 0 : p.k());
                break;
            }
            case HORIZONTAL_TAB: {
                TransformParams p = params;
                TextView horizontalText = binding.tvHorizontalProgress;
                // The label is refreshed from p.j() before the slider is moved to the same value,
                // so both show the stored number.
                horizontalText.setText(p == null ? null : Integer.valueOf(p.j()).toString());
                binding.ivHorizontal.setVisibility(View.INVISIBLE);
                AppCompatTextView horizontalProgressView = binding.tvHorizontalProgress;
                updateTabColor(2, horizontalProgressView);
                AppCompatTextView horizontalLabelView = binding.tvHorizontal;
                updateTabColor(2, horizontalLabelView);
                binding.slideTile.setVisibility(View.GONE);
                binding.adjustSeekBar.setVisibility(View.VISIBLE);
                binding.adjustSeekBar.setRange(-45, 45);
                binding.adjustSeekBar.setValue(p == null ? 0 : p.j());
                break;
            }
            case VERTICAL_TAB: {
                TransformParams p2 = params;
                TextView verticalText = binding.tvVerticalProgress;
                verticalText.setText(p2 == null ? null : Integer.valueOf(p2.l()).toString());
                binding.ivVertical.setVisibility(View.INVISIBLE);
                AppCompatTextView verticalProgressView = binding.tvVerticalProgress;
                updateTabColor(2, verticalProgressView);
                AppCompatTextView verticalLabelView = binding.tvVertical;
                updateTabColor(2, verticalLabelView);
                binding.slideTile.setVisibility(View.GONE);
                binding.adjustSeekBar.setVisibility(View.VISIBLE);
                binding.adjustSeekBar.setRange(-45, 45);
                binding.adjustSeekBar.setValue(p2 == null ? 0 : p2.l());
                break;
            }
        }
    }

    public final void setGraphicRecord(@NotNull GraphicRecord graphicRecord) {
        this.graphicRecord = graphicRecord;
    }

    public final void setSeekBarListener(@Nullable AdjustSeekBar.OnTouchStateListener onTouchStateListener) {
        this.seekBarListener = onTouchStateListener;
    }

    /**
     * Starts a new edit. quarterTurns and sliderDegrees restart at 0 whatever p holds, the tile,
     * horizontal and vertical labels are refilled from params, and the rotate tab opens.
     */
    public final void setParams(@Nullable TransformParams p) {
        this.confirmed = false;
        if (p == null) {
            // Two separate default objects, so edits made to params never reach originalParams.
            this.params = new TransformParams(false, false, 0, 0, 0, 31, null);
            this.originalParams = new TransformParams(false, false, 0, 0, 0, 31, null);
        } else {
            // Edits go to the object returned by TransformParams.g for p, while the caller's p is
            // kept as originalParams for dismiss.
            this.params = TransformParams.g(p, false, false, 0, 0, 0, 31, null);
            this.originalParams = p;
        }
        this.quarterTurns = 0;
        this.sliderDegrees = 0;
        binding.tvRotateProgress.setText("0");
        TextView tileText = binding.tvTileProgress;
        TransformParams tp = this.params;
        tileText.setText(tp == null ? null : Integer.valueOf(tp.k()).toString());
        TextView horizontalText = binding.tvHorizontalProgress;
        TransformParams tp2 = this.params;
        horizontalText.setText(tp2 == null ? null : Integer.valueOf(tp2.j()).toString());
        TextView verticalText = binding.tvVerticalProgress;
        TransformParams tp3 = this.params;
        verticalText.setText(tp3 == null ? null : Integer.valueOf(tp3.l()).toString());
        // Called last so the visibility helpers see the refilled labels.
        selectTab(ROTATE_TAB);
    }

    /**
     * Only makes the two containers visible; nothing in this class hides them again.
     */
    public final void showSeekBar() {
        binding.linearCenter.setVisibility(View.VISIBLE);
        binding.flSeekbar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs for the close button, after confirm, and for any dismiss from outside. Without a
     * confirm, originalParams goes to onDismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!this.confirmed) {
            TransformParams tp = this.originalParams;
            if (tp != null) {
                TransformListener listener = getListener();
                if (listener != null) {
                    listener.onDismissed(this, tp);
                }
            }
        }
        // Cleared after the callbacks, so they still reach the listener; setListener must be
        // called again before the window is reused.
        this.listener = null;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final TransformListener getListener() {
        return this.listener;
    }

    @NotNull
    public final GraphicRecord getGraphicRecord() {
        return this.graphicRecord;
    }

    @Nullable
    public final AdjustSeekBar.OnTouchStateListener getSeekBarListener() {
        return this.seekBarListener;
    }

    @Nullable
    public final TransformParams getOriginalParams() {
        return this.originalParams;
    }

    public final void setListener(@Nullable TransformListener transformListener) {
        this.listener = transformListener;
    }

    /**
     * Window callbacks: onParamsChanged carries the working params and total rotation after each
     * change, onConfirmed comes from the confirm button, and onDismissed carries originalParams
     * when the window closes unconfirmed.
     */
    public interface TransformListener {
        void onDismissed(@NotNull PopupWindow popupWindow, @NotNull TransformParams params);
        void onParamsChanged(@NotNull PopupWindow popupWindow, int rotation, @NotNull TransformParams params);
        void onConfirmed(@NotNull TransformEditWindow editWindow);
    }
}
