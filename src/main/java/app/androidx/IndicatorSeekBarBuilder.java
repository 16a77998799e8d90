/*
 * Collects settings for an IndicatorSeekBar in public fields and fills every field with a default
 * in the constructor. Fluent setters each store one value and return this for chaining. build
 * passes the builder itself to the IndicatorSeekBar constructor. Size-like setters pass their
 * argument through jx1.a or jx1.c with the stored context before storing it, matching the defaults
 * at the end of the constructor. The builder performs no range or consistency checks.
 */
package app.androidx;

import app.androidx.jx1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * 控件属性的Builder
 */
public class IndicatorSeekBarBuilder {
    /**
     * Stored as given; nothing here clamps it between min and max.
     */
    public float progress;
    /**
     * Filled either by setTickTexts or by setTickTextArrayRes, and whichever runs last wins.
     */
    public String[] tickTexts;
    @ColorInt
    public int indicatorColor;
    /**
     * Set by setIndicatorView or inflateIndicator, whichever runs last; it stays null when neither
     * is called.
     */
    public View indicatorView;
    @ColorInt
    public int indicatorTextColor;
    public int indicatorPadding;
    public int indicatorBottomMargin;
    @ColorInt
    public int indicatorBackgroundColor;
    public int indicatorTextSize;
    public int indicatorWidth;
    public int indicatorMargin;
    public Drawable thumbDrawable;
    public View thumbView;
    public int thumbPadding;
    public float min;
    public Drawable tickDrawable;
    public ColorStateList tickColorList;

    /**
     * Defaults to 100 with min 0; no setter checks that min stays below max.
     */
    public float max;
    @ColorInt
    public int thumbColor;
    public boolean continuous;
    /**
     * The constructor never assigns this field, so it starts as Java's default false.
     */
    public boolean showIndicatorOnTouch;
    public boolean showIndicator;
    public boolean showTickMarks;
    public boolean trackRounded;
    @ColorInt
    public int trackActiveColor;
    @ColorInt
    public int trackInactiveColor;
    public boolean thumbAlwaysVisible;
    /**
     * Defaults to 2 and setTickCount stores any value unchecked.
     */
    public int tickCount;
    public int tickPadding;
    public int tickMarkTextSize;
    @ColorInt
    public int tickMarkColor;
    @ColorInt
    public int tickTextColorActive;
    public ColorStateList tickTextColorList;
    public boolean showTickLabels;
    public int tickTextPadding;
    public boolean hideTickText;
    public boolean showThumb;
    public boolean enabled;
    public boolean tickMarkVisible;


    public ColorStateList thumbTintList;
    public Typeface typeface;


    /**
     * Used for resource lookups, inflation and the jx1 calls, so it must be non-null for those
     * setters.
     */
    public final Context context;

    public IndicatorSeekBarBuilder(Context context) {
        this.context = context;
        this.max = 100f;
        this.min = 0f;
        this.progress = 0f;
        this.continuous = false;
        this.showTickMarks = false;
        this.showTickLabels = false;
        this.enabled = true;
        this.showIndicator = false;
        this.showThumb = false;
        this.tickCount = 2;
        // The same accent colour string seeds six fields: thumb, active track, indicator,
        // indicator background, tick mark and active tick text.
        this.thumbColor = Color.parseColor("#FF4081");
        this.indicatorTextColor = Color.parseColor("#FFFFFF");
        // Zero here is a placeholder; the block at the end of the constructor replaces this and
        // the other size defaults.
        this.indicatorTextSize = 0;
        this.indicatorWidth = 0;
        this.indicatorView = null;
        this.thumbView = null;
        this.indicatorPadding = 0;
        this.trackInactiveColor = Color.parseColor("#D7D7D7");
        this.thumbPadding = 0;
        this.trackActiveColor = Color.parseColor("#FF4081");
        this.trackRounded = false;
        this.indicatorColor = Color.parseColor("#FF4081");
        this.thumbAlwaysVisible = false;
        this.indicatorMargin = 0;
        this.tickTextColorActive = Color.parseColor("#FF4081");

        this.thumbTintList = null;
        this.thumbDrawable = null;

        this.tickMarkColor = Color.parseColor("#FF4081");
        this.tickMarkTextSize = 0;
        this.tickTexts = null;

        // Typeface.DEFAULT unless setTypeface replaces it, and setTypeface stores null as given.
        this.typeface = Typeface.DEFAULT;

        this.tickTextColorList = null;

        this.tickPadding = 0;
        this.tickTextPadding = 0;
        this.indicatorBackgroundColor = Color.parseColor("#FF4081");
        this.indicatorBottomMargin = 0;

        this.tickDrawable = null;
        this.tickMarkVisible = false;
        this.hideTickText = false;
        this.tickColorList = null;

        //init custom attr default value
        indicatorTextSize = jx1.c(context, 14);
        // Padding and margins go through jx1.a while text sizes go through jx1.c, the same split
        // the matching setters use.
        indicatorPadding = jx1.a(context, 2);
        thumbPadding = jx1.a(context, 2);
        indicatorBottomMargin = jx1.a(context, 10);
        tickMarkTextSize = jx1.c(context, 13);
        indicatorMargin = jx1.a(context, 14);
    }

    /**
     * Stored as given, unlike setThumbPadding and setIndicatorPadding, which pass the value
     * through jx1.a.
     */
    public IndicatorSeekBarBuilder setTickPadding(int padding) {
        this.tickPadding = padding;
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorBackgroundColor(@ColorInt int indicatorBackgroundColor) {
        this.indicatorBackgroundColor = indicatorBackgroundColor;
        return this;
    }

    /**
     * Stored as given; the single colour from setTickMarkColor lives in a separate field,
     * tickMarkColor.
     */
    public IndicatorSeekBarBuilder setTickColorList(@NonNull ColorStateList tickColorList) {
        this.tickColorList = tickColorList;

        return this;
    }

    public IndicatorSeekBarBuilder setTickDrawable(@NonNull Drawable tickDrawable) {
        this.tickDrawable = tickDrawable;
        return this;
    }

    /**
     * Writes the same field as setTickDrawable; a StateListDrawable is just a Drawable here, so
     * the last call wins.
     */
    public IndicatorSeekBarBuilder setTickDrawableState(@NonNull StateListDrawable tickDrawableState) {
        this.tickDrawable = tickDrawableState;
        return this;
    }

    public IndicatorSeekBarBuilder setTickMarkVisible(boolean tickMarkVisible) {
        this.tickMarkVisible = tickMarkVisible;
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorBottomMargin(int indicatorBottomMargin) {
        // Passes the value through jx1.a, like the constructor's default of 10.
        this.indicatorBottomMargin = jx1.a(context, indicatorBottomMargin);
        return this;
    }

    public IndicatorSeekBarBuilder setHideTickText(boolean hideTickText) {
        this.hideTickText = hideTickText;
        return this;
    }

    /**
     * Reads the string array right away; an unknown id makes getStringArray throw
     * Resources.NotFoundException.
     */
    public IndicatorSeekBarBuilder setTickTextArrayRes(@ArrayRes int id) {
        this.tickTexts = context.getResources().getStringArray(id);
        return this;
    }

    /**
     * Keeps the caller's array itself, so later edits to that array show through.
     */
    public IndicatorSeekBarBuilder setTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        return this;
    }

    public IndicatorSeekBarBuilder setTickMarkColor(@ColorInt int tickMarkColor) {
        this.tickMarkColor = tickMarkColor;
        return this;
    }

    public IndicatorSeekBarBuilder setTickTextColorList(@NonNull ColorStateList colorList) {
        this.tickTextColorList = colorList;
        return this;
    }

    public IndicatorSeekBarBuilder setTickTextSize(int tickMarkTextSize) {
        // The argument goes through jx1.c with the context before being stored in
        // tickMarkTextSize.
        this.tickMarkTextSize = jx1.c(context, tickMarkTextSize);
        return this;
    }

    public IndicatorSeekBarBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }


    /**
     * Sets trackInactiveColor; the active colour has its own setter, setTrackActiveColor.
     */
    public IndicatorSeekBarBuilder setTrackColor(@ColorInt int trackColor) {
        this.trackInactiveColor = trackColor;
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = jx1.a(context, indicatorPadding);
        return this;
    }

    public IndicatorSeekBarBuilder setTrackActiveColor(@ColorInt int trackActiveColor) {
        this.trackActiveColor = trackActiveColor;
        return this;
    }

    public IndicatorSeekBarBuilder setThumbPadding(int thumbPadding) {
        this.thumbPadding = jx1.a(context, thumbPadding);
        return this;
    }

    public IndicatorSeekBarBuilder setTrackRounded(boolean rounded) {
        this.trackRounded = rounded;
        return this;
    }

    public IndicatorSeekBarBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Hands this builder to the IndicatorSeekBar constructor, creating a new IndicatorSeekBar on
     * each call.
     */
    public IndicatorSeekBar build() {
        return new IndicatorSeekBar(this);
    }

    public IndicatorSeekBarBuilder setShowThumb(boolean showThumb) {
        this.showThumb = showThumb;
        return this;
    }

    public IndicatorSeekBarBuilder setThumbColor(@ColorInt int thumbColor) {
        this.thumbColor = thumbColor;
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorView(@NonNull View indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    public IndicatorSeekBarBuilder inflateIndicator(@LayoutRes int id) {
        // Inflates with no parent, so the view gets no layout params from a container; it replaces
        // any view set by setIndicatorView.
        this.indicatorView = View.inflate(context, id, null);
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorTextColor(@ColorInt int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorTextSize(int indicatorTextSize) {
        this.indicatorTextSize = jx1.c(context, indicatorTextSize);
        return this;
    }

    public IndicatorSeekBarBuilder setThumbView(View thumbView) {
        this.thumbView = thumbView;
        return this;
    }

    public IndicatorSeekBarBuilder inflateThumb(@LayoutRes int id) {
        // Works like inflateIndicator but for thumbView, replacing any view given to setThumbView.
        this.thumbView = View.inflate(context, id, null);
        return this;
    }

    public IndicatorSeekBarBuilder setMax(float max) {
        this.max = max;
        return this;
    }

    public IndicatorSeekBarBuilder setMin(float min) {
        this.min = min;
        return this;
    }

    public IndicatorSeekBarBuilder setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /**
     * Stored as given; values outside min and max are passed on unchanged.
     */
    public IndicatorSeekBarBuilder setProgress(float progress) {
        this.progress = progress;
        return this;
    }

    public IndicatorSeekBarBuilder setContinuous(boolean continuous) {
        this.continuous = continuous;
        return this;
    }

    public IndicatorSeekBarBuilder setShowTickLabels(boolean showTickLabels) {
        this.showTickLabels = showTickLabels;
        return this;
    }

    public IndicatorSeekBarBuilder setShowTickMarks(boolean showTickMarks) {
        this.showTickMarks = showTickMarks;
        return this;
    }

    public IndicatorSeekBarBuilder setTickCount(int tickCount) {
        this.tickCount = tickCount;
        return this;
    }

    public IndicatorSeekBarBuilder setThumbAlwaysVisible(boolean thumbAlwaysVisible) {
        this.thumbAlwaysVisible = thumbAlwaysVisible;
        return this;
    }

    /**
     * Stored as given with no jx1 conversion, like setTickPadding and unlike the other padding
     * setters.
     */
    public IndicatorSeekBarBuilder setTickTextPadding(int per) {
        this.tickTextPadding = per;
        return this;
    }

    public IndicatorSeekBarBuilder setShowIndicatorOnTouch(boolean showIndicatorOnTouch) {
        this.showIndicatorOnTouch = showIndicatorOnTouch;
        return this;
    }

    public IndicatorSeekBarBuilder setTickTextColorActive(@ColorInt int tickTextColorActive) {
        this.tickTextColorActive = tickTextColorActive;
        return this;
    }

    public IndicatorSeekBarBuilder setThumbTintList(@NonNull ColorStateList thumbTintList) {
        this.thumbTintList = thumbTintList;
        return this;
    }

    public IndicatorSeekBarBuilder setThumbDrawable(@NonNull Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        return this;
    }

    /**
     * Shares thumbDrawable with setThumbDrawable, and neither touches thumbTintList or thumbColor.
     */
    public IndicatorSeekBarBuilder setThumbDrawableState(@NonNull StateListDrawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorMargin(int dpValue) {
        // The value passes through jx1.a with the context before storing, like setThumbPadding.
        this.indicatorMargin = jx1.a(context, dpValue);
        return this;
    }

    public IndicatorSeekBarBuilder setIndicatorColor(@ColorInt int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }
}
