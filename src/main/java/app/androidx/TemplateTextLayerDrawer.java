/*
 * Draws one template text element onto a canvas, scaled from the template's canvas width to the
 * target width. The constructor sets the paint's color and, when the font file exists, its
 * typeface; each draw recomputes the scale and text size, builds the StaticLayout only if none is
 * cached, then translates to the element's position, rotates about its center and draws inside a
 * save/restore pair. A cached layout keeps the wrap width of the draw that built it until
 * setTextLayout(null) forces a rebuild.
 */
package app.androidx;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class TemplateTextLayerDrawer extends LayerDrawer {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final TextElement layer;
    public float scale;

    @NotNull
    public final TextPaint paint;

    @Nullable
    public StaticLayout textLayout;

    public TemplateTextLayerDrawer(@NotNull TextElement layer) {
        super(layer);
        Intrinsics.checkNotNullParameter(layer, "layer");
        this.layer = layer;
        this.scale = 1.0F;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint textPaint = new TextPaint(1);
        // Color.parseColor throws IllegalArgumentException for a color string it can't parse, so
        // construction fails on such a style.
        textPaint.setColor(Color.parseColor(this.getLayer().getTextStyle().getColor()));
        if (this.getLayer().getTextStyle().getFontName() != null && (new File(TemplateFiles.resolvePath(this.getLayer().getTextStyle().getFontName()))).exists()) {
            textPaint.setTypeface(Typeface.createFromFile(TemplateFiles.resolvePath(this.getLayer().getTextStyle().getFontName())));
        }
        Unit unit = Unit.INSTANCE;
        this.paint = textPaint;
    }

    @Override
    public void draw(@NotNull Canvas canvas, int width, int height) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Example: target width 540 over canvas width 1080 gives 0.5, so font size 40 becomes 20.
        this.scale = (float)width / this.layer.getStyle().getCanvasWidth();
        this.paint.setTextSize(this.layer.getTextStyle().getFontSize() * this.scale);
        canvas.save();
        if (this.textLayout == null) {
            String text = this.layer.getText();
            int length = this.layer.getText().length();
            TextPaint textPaint = this.paint;
            float layoutScale = this.scale;
            // Wrap width is the element width times the scale, truncated: 300 at 0.5 gives 150
            // pixels.
            this.textLayout = StaticLayout.Builder.obtain(text, 0, length, textPaint, (int)(this.layer.getStyle().getWidth() * layoutScale)).build();
        }

        float scaleX = this.scale;
        float translateX = this.layer.getStyle().getX() * scaleX;
        float scaleY = this.scale;
        // Translating first makes the rotation pivot below relative to the element's top-left
        // corner.
        canvas.translate(translateX, this.layer.getStyle().getY() * scaleY);
        float angle = this.layer.getStyle().getTransform().getRotation();
        float pivotScaleX = this.scale;
        float x = this.layer.getStyle().getX();
        float pivotX = pivotScaleX * (this.layer.getStyle().getWidth() / 2.0F);
        float pivotScaleY = this.scale;
        float y = this.layer.getStyle().getY();
        // Rotation is in degrees about the element's scaled center; a 300 by 100 element at scale
        // 0.5 pivots at (75, 25).
        canvas.rotate(angle, pivotX, pivotScaleY * (this.layer.getStyle().getHeight() / 2.0F));
        StaticLayout layout = this.textLayout;
        if (layout != null) {
            layout.draw(canvas);
        }

        canvas.restore();
    }

    @NotNull
    public final TextElement getLayer() {
        return this.layer;
    }

    public final float getScale() {
        return this.scale;
    }

    @NotNull
    public final TextPaint getPaint() {
        return this.paint;
    }

    @Nullable
    public final StaticLayout getTextLayout() {
        return this.textLayout;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setTextLayout(@Nullable StaticLayout textLayout) {
        this.textLayout = textLayout;
    }

    @Override
    public void release() {
    }

    @NotNull
    public static final String TAG = "TextLayerDrawer";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
