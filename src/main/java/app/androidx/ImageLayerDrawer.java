/*
 * Renders one picture layer with colour adjustments, an optional outline, drop shadows, faded
 * reflection copies and optional tiling. The constructor and the image-replacing methods fill
 * baseBitmap and imageBitmap, then onParamsChanged rebuilds the derived bitmaps in a fixed order.
 * applyAdjustments fills baseLayer, applyOutline builds outlineLayer and may replace the shadow
 * mask, updateShadowLayers builds the shadow layers, and the mask methods attach gradient-faded
 * reflection bitmaps. Each stage compares getParams() with appliedParams, the copy saved at the
 * end of the last full rebuild, and skips work whose inputs match. draw places and transforms the
 * canvas, and drawLayers paints shadows, outline and base from back to front.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

import com.calrovan.editor.application.AppApplication;

import ja.burhanrashid52.photoeditor.params.AdjustParams;
import ja.burhanrashid52.photoeditor.params.GraphicParams;
import ja.burhanrashid52.photoeditor.params.ImageParams;
import ja.burhanrashid52.photoeditor.params.OutlineParams;
import ja.burhanrashid52.photoeditor.params.ReflectionParams;
import ja.burhanrashid52.photoeditor.params.ShadowParams;
import ja.burhanrashid52.photoeditor.params.TransformParams;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.blankj.utilcode.util.ImageUtils;

public class ImageLayerDrawer extends BaseLayer {

    /**
     * Set on the canvases this class draws into, so scaled bitmap draws are anti-aliased and
     * filtered; the first argument 0 means no paint flag is cleared.
     */
    @NotNull
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
    );

    /**
     * Opaque-painted copy of the loaded picture at its loaded pixel size. It is the source for the
     * outline edge handler, the initial shadow mask, hit testing, and the cut-outs that keep
     * shadows from showing through the layer.
     */
    @Nullable
    public Bitmap baseBitmap;

    /**
     * Input of the adjustment pipeline. When L() is -1 it is a blank X()×F() bitmap filled with
     * E()'s colour; otherwise it is decoded again from J()'s file, bounded by twice maxWidth and
     * maxHeight.
     */
    @Nullable
    public Bitmap imageBitmap;

    /**
     * Result of createBlur while adjust o() is non-zero, and null otherwise; applyAdjustments uses
     * it ahead of workBitmap.
     */
    @Nullable
    public Bitmap filteredBitmap;

    /**
     * Result of createReflection while adjust m() is non-zero; applyAdjustments uses it ahead of
     * filteredBitmap when choosing what to draw into baseLayer.
     */
    @Nullable
    public Bitmap adjustedBitmap;

    /**
     * First the blurred alpha of outlineMask, then the same shape tinted with the outline colour
     * h(). applyOutline sets it to null when the outline is off and its on/off state has not
     * changed.
     */
    @Nullable
    public Bitmap outlineBitmap;

    /**
     * Edge bitmap returned by outlineEffect. It is rebuilt only when the image or the outline's
     * j() changes; its size is the reference for the scale of outlineLayer's original rect.
     */
    @Nullable
    public Bitmap outlineMask;

    /**
     * Kept across rebuilds so getEdgeBitmap can be called again with a new j() without a new
     * handler; recycle releases it.
     */
    @Nullable
    public OuterEdgeHandler outlineEffect;

    /**
     * Built on workBitmap and reused while the source pixels are unchanged, so later calls only
     * pass a different hue.
     */
    @Nullable
    public BlurEffect blurEffect;

    /**
     * Blurred render of initialParams, fed to createReflection as the background. It is built once
     * and rebuilt only when initialParams' image differs from the one stored in previousParams.
     */
    @Nullable
    public Bitmap blurredBitmap;

    /**
     * Bitmap whose alpha each shadow extracts: a mutable copy of baseBitmap after a new image,
     * replaced by the tinted outline whenever applyOutline rebuilds, so shadows then follow the
     * outlined silhouette.
     */
    @Nullable
    public Bitmap shadowMaskBitmap;

    /**
     * Set when shadowMaskBitmap changes. The first shadow layer that re-extracts its alpha clears
     * it, so it forces a re-extraction only once per change.
     */
    public boolean shadowDirty;

    /**
     * Copy of imageBitmap, recoloured to E() when E() is set. It is the common input of the blur,
     * the reflection effect and the final colour-matrix draw.
     */
    @Nullable
    public Bitmap workBitmap;
    /**
     * Holds the final adjusted bitmap with its anchor, original rect and reflection bitmap; draw
     * and drawLayers do nothing until it exists.
     */
    @Nullable
    public BitmapLayer baseLayer;
    /**
     * Tinted outline with the picture erased from its middle; drawLayers draws it only while
     * O().i() is true.
     */
    @Nullable
    public BitmapLayer outlineLayer;
    /**
     * Half the size difference between outlineBitmap and the X()×F() box, set by onParamsChanged;
     * both offsets are zero when there is no outline bitmap.
     */
    public float offsetX;
    public float offsetY;

    /**
     * While not paused, drawLayers paints the base layer a second time recoloured with this
     * colour.
     */
    @Nullable
    public Integer overlayColor;
    public boolean visible;
    /**
     * setPaused sets an overlay colour only when paused is false and visible is true.
     */
    public boolean paused;
    @NotNull
    public final String tag = "ImageLayerDrawer";
    /**
     * Image decodes in this class mostly pass twice these values as the size bound in each
     * direction.
     */
    public final int maxWidth = DimensionUtils.getScreenWidth();
    public final int maxHeight = DimensionUtils.getScreenWidth();

    /**
     * Shared scratch paint; every user resets it first, so no state carries over between steps.
     */
    @NotNull
    public final Paint paint = new Paint();
    /**
     * Carries the combined colour matrix used for the final draw into baseLayer.
     */
    @NotNull
    public final Paint colorPaint = new Paint();
    /**
     * Holds the shadow blur mask filter while a shadow's alpha is extracted.
     */
    @NotNull
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the outline blur mask filter used by extractAlpha in applyOutline.
     */
    @NotNull
    public final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float previewScale = 1f;
    /**
     * Passed to OuterEdgeHandler and added once per side to X() and F() when sizing outlineLayer's
     * original rect.
     */
    public int outlineWidth = 100;

    /**
     * Scratch rect for the gradient band in the reflection and shadow masks.
     */
    @NotNull
    public final RectF maskRect = new RectF();
    /**
     * DST_IN keeps the destination only where the gradient is opaque, which fades the reflection
     * copies.
     */
    @NotNull
    public final PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * DST_OUT erases the destination wherever the drawn bitmap is opaque; it cuts the picture out
     * of the outline and out of the shadows.
     */
    @NotNull
    public final PorterDuffXfermode dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    /**
     * Together with gradientRect and a null check, decides whether createShadowInvertShader can
     * return the cached gradient.
     */
    public float lastShaderScale = -1f;
    @Nullable
    public LinearGradient gradient;

    /**
     * Reused skew transform for building shadow bitmaps.
     */
    @NotNull
    public final Matrix shadowMatrix = new Matrix();
    /**
     * Geometry of the shadow being built in updateShadowLayers, used to set that layer's anchor;
     * each entry overwrites it.
     */
    public float shadowSkewX;
    public float shadowCenterX;
    public float shadowCenterY;
    public float shadowOffsetY;
    @NotNull
    public RectF gradientRect = new RectF();

    @NotNull
    public final Paint bitmapPaint = new Paint();

    /**
     * Each colour matrix below is passed with one adjust value to an ImageFilters method, and the
     * result is concatenated in field order into combinedMatrix.
     */
    @NotNull
    public ColorMatrix exposureMatrix = new ColorMatrix();
    @NotNull
    public ColorMatrix contrastMatrix = new ColorMatrix();
    @NotNull
    public ColorMatrix saturationMatrix = new ColorMatrix();
    @NotNull
    public ColorMatrix temperatureMatrix = new ColorMatrix();
    @NotNull
    public ColorMatrix tintMatrix = new ColorMatrix();
    @NotNull
    public ColorMatrix hueMatrix = new ColorMatrix();
    @NotNull
    public ColorMatrix combinedMatrix = new ColorMatrix();

    /**
     * Shadow layers paired by index with getParams().getShadowParams(): layer i is built from
     * entry i, and both onParamsChanged and updateShadowLayers rely on that pairing.
     */
    @NotNull
    public ArrayList<BitmapLayer> drawLayerShadows = new ArrayList<>();

    /**
     * Copy made with a() at the end of the last full onParamsChanged. Every stage compares against
     * it to skip unchanged work; while it is null most comparisons report a change, so everything
     * is built.
     */
    @Nullable
    public GraphicParams appliedParams;

    @Nullable
    public ReflectionEffect reflectionEffect;

    /**
     * Scratch rect: the output frame in decodeScaledBitmap, the drawn base frame in drawLayers,
     * and a cut-out frame in updateShadowLayers.
     */
    @NotNull
    public final RectF drawRect = new RectF();

    /**
     * Copy of initialParams from the last rebuild; applyAdjustments compares images with it to
     * decide whether blurredBitmap must be rebuilt.
     */
    @Nullable
    public GraphicParams previousParams;
    /**
     * Union of the drawn layer bounds plus padding; its size is the step between tiles in draw.
     */
    @NotNull
    public final RectF shadowBounds = new RectF();
    @NotNull
    public final PointF center = new PointF();

    /**
     * Optional params rendered and blurred as the background input of the reflection effect;
     * without them createBlurredBackground returns null.
     */
    @Nullable
    public final GraphicParams initialParams;

    /**
     * Kotlin default-argument bridge: bit 2 of mask substitutes true for visible, and bit 4
     * substitutes null for initialParams.
     */
    public ImageLayerDrawer(GraphicParams imageGraphicParams, boolean visible, GraphicParams initialParams, int mask, DefaultConstructorMarker marker) {
        this(imageGraphicParams, (mask & 2) != 0 ? true : visible, (mask & 4) != 0 ? null : initialParams);
    }

    /**
     * Loads the first bitmaps. When L() is -1 a blank bitmap of rounded Y()×G() size, filled with
     * E()'s colour if set, is loaded; otherwise J()'s file is decoded, scaled into an X()×F()
     * bitmap when both are non-zero. A failed decode loads nothing, so baseBitmap stays null and
     * onParamsChanged returns early. Finally L() == 1 calls setPaused(false), which may set the
     * overlay and rebuilds again; any other L() only sets paused.
     */
    public ImageLayerDrawer(@NotNull GraphicParams imageGraphicParams, boolean visible, @Nullable GraphicParams initialParams) {
        super(imageGraphicParams);
        this.visible = visible;
        this.initialParams = initialParams;

        if (getParams().L() == -1) {
            Bitmap bitmap = Bitmap.createBitmap(MathKt.roundToInt(getParams().Y()), MathKt.roundToInt(getParams().G()), Bitmap.Config.ARGB_8888);
            Number number = getParams().E();
            if (number != null) {
                bitmap.eraseColor(number.intValue());
            }
            Bitmap d = bitmap;
            Intrinsics.checkNotNullExpressionValue(d, "d");
            loadImage(d);
        } else {
            ImageParams params = getParams().J();
            if (params != null) {
                String path = getImagePath(params);
                Bitmap decoded;
                // A zero X() or F() cannot size a target bitmap, so the file is decoded at its own
                // size within twice maxWidth and maxHeight.
                if (getParams().X() == 0.0f || getParams().F() == 0.0f) {
                    decoded = ImageUtils.getBitmap(path, maxWidth * 2, maxHeight * 2);
                } else {
                    decoded = decodeScaledBitmap(getParams().X(), getParams().F(), path);
                }

                if (decoded != null) {
                    loadImage(decoded);
                }
            }
        }

        if (getParams().L() == 1) {
            setPaused(false);
        } else {
            paused = true;
        }
    }

    /**
     * Copies the argument into baseBitmap through obtainBitmap, reloads imageBitmap from the
     * params and rebuilds everything with onParamsChanged. imageBitmap is not taken from the
     * argument: for file layers it is decoded again from J()'s path, so the argument only feeds
     * baseBitmap.
     */
    private final void loadImage(Bitmap bitmap) {
        previewScale = 1.0f;
        baseBitmap = obtainBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                baseBitmap
        );

        Canvas baseCanvas = new Canvas(baseBitmap);
        baseCanvas.setDrawFilter(drawFilter);
        paint.reset();
        // Only the alpha of a paint's colour affects a bitmap draw; a fully opaque colour copies
        // the pixels unchanged.
        paint.setColor(0xFF000000);
        baseCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

        recycleBitmap(imageBitmap);

        // Colour layers get a blank X()×F() bitmap filled with E()'s colour; other layers decode
        // J()'s file again.
        if (getParams().L() == -1) {
            imageBitmap = obtainBitmap(
                    MathKt.roundToInt(getParams().X()),
                    MathKt.roundToInt(getParams().F()),
                    imageBitmap
            );

            Number number = getParams().E();
            if (number != null) {
                int int1 = number.intValue();
                Bitmap bitmap2 = imageBitmap;
                if (bitmap2 != null) {
                    bitmap2.eraseColor(int1);
                }
            }
        } else {
            ImageParams params = getParams().J();
            Intrinsics.checkNotNull(params);
            String path = getImagePath(params);
            recycleBitmap(imageBitmap);
            imageBitmap = ImageUtils.getBitmap(path, maxWidth * 2, maxHeight * 2);
        }

        onParamsChanged();
    }

    /**
     * Recycles the old layer's bitmaps and always returns a new BitmapLayer, so anchor and rects
     * must be set again by the caller.
     */
    private final BitmapLayer resetLayer(BitmapLayer layer) {
        if (layer != null) {
            layer.recycleBitmaps();
        }
        return new BitmapLayer();
    }

    /**
     * Draws the decoded file stretched into a new width×height bitmap with the source-null,
     * destination-rect overload, ignoring the picture's aspect ratio. If decoding fails, the blank
     * bitmap is still returned, so callers get a transparent image rather than null. Example:
     * width 200.4 and height 99.6 give a 200×100 bitmap with the picture drawn into 0..200.4 ×
     * 0..99.6.
     */
    private final Bitmap decodeScaledBitmap(float width, float height, String path) {
        Bitmap bitmap = Bitmap.createBitmap(MathKt.roundToInt(width), MathKt.roundToInt(height), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            this.drawRect.set(0.0f, 0.0f, width, height);
            Bitmap decoded = ImageUtils.getBitmap(path, this.maxWidth * 2, this.maxHeight * 2);
            if (decoded != null) {
                new Canvas(bitmap).drawBitmap(decoded, null, this.drawRect, null);
            }
        }

        return bitmap;
    }

    /**
     * Rebuilds baseLayer's bitmap from imageBitmap. It returns false, leaving everything as it
     * was, when the image, the adjust params and E() all match appliedParams and baseLayer already
     * has a bitmap. Otherwise it recreates baseLayer, refreshes workBitmap if needed, runs the
     * optional o() and m() effects and draws the chosen source through the combined colour matrix.
     * The true result tells onParamsChanged to rebuild the base layer's reflection.
     */
    private final boolean applyAdjustments() {
        // sourceChanged compares initialParams' image with the one saved at the last rebuild; it
        // only decides whether the blurred background is rebuilt.
        ImageParams sourceParams = previousParams == null ? null : previousParams.J();
        ImageParams image = initialParams == null ? null : initialParams.J();
        boolean sourceChanged = !Intrinsics.areEqual(sourceParams, image);

        boolean isAdjust = !Intrinsics.areEqual(
                appliedParams == null ? null : appliedParams.C(),
                getParams().C()
        );
        boolean imageChanged = !Intrinsics.areEqual(
                appliedParams == null ? null : appliedParams.J(),
                getParams().J()
        );
        AdjustParams adjust = getParams().C();

        // Nothing that feeds the base bitmap changed, so the existing baseLayer is kept.
        if (!imageChanged && !isAdjust) {
            BitmapLayer bl = baseLayer;
            if (((bl != null) ? bl.getBitmap() : null) != null) {
                if (Intrinsics.areEqual(getParams().E(), appliedParams == null ? null : appliedParams.E())) {
                    return false;
                }
            }
        }

        if (baseLayer != null) {
            baseLayer.recycleBitmaps();
        }
        // A new BitmapLayer is made on every rebuild, which is why its anchor and original rect
        // are set again below.
        BitmapLayer newLayer = resetLayer(baseLayer);
        baseLayer = newLayer;

        if (newLayer != null) {
            Bitmap source = imageBitmap;
            Intrinsics.checkNotNull(source);
            newLayer.setBitmap(obtainBitmap(
                    source.getWidth(),
                    source.getHeight(),
                    baseLayer == null ? null : baseLayer.getBitmap()
            ));
        }

        BitmapLayer current = baseLayer;
        if (current != null) {
            Bitmap b2 = current.getBitmap();
            if (b2 != null) {
                BitmapLayer l2 = getBaseLayer();
                if (l2 != null) {
                    PointF anchor = l2.getAnchor();
                    if (anchor != null) {
                        // The anchor is the bitmap centre; a 400×300 bitmap gets (200, 150).
                        anchor.set(
                                b2.getWidth() / 2.0f,
                                b2.getHeight() / 2.0f
                        );
                    }
                }
            }
        }

        BitmapLayer rectLayer = baseLayer;
        if (rectLayer != null) {
            RectF originalRect = rectLayer.getOriginalRect();
            if (originalRect != null) {
                // The original rect is in params units (X() by F()), not pixels; drawLayers scales
                // from it, so the bitmap's resolution does not change the drawn size.
                originalRect.set(
                        0,
                        0,
                        getParams().X(),
                        getParams().F()
                );
            }
        }

        // One-element array used as a mutable flag; true means workBitmap was just redrawn, which
        // forces the effects below to rebuild from the new pixels.
        boolean[] needStripUpdate = new boolean[]{true};

        // workBitmap is redrawn when it does not exist yet, when the image changed or when E()
        // changed; otherwise its previous pixels are reused.
        if (workBitmap == null || imageChanged ||
                !Intrinsics.areEqual(getParams().E(), appliedParams == null ? null : appliedParams.E())) {

            Bitmap source = imageBitmap;
            Intrinsics.checkNotNull(source);
            workBitmap = obtainBitmap(
                    source.getWidth(),
                    source.getHeight(),
                    workBitmap
            );

            Bitmap workBmp = workBitmap;
            Intrinsics.checkNotNull(workBmp);
            Canvas workCanvas = new Canvas(workBmp);
            workCanvas.setDrawFilter(drawFilter);

            bitmapPaint.reset();

            if (getParams().E() != null) {
                Integer num = getParams().E();
                Intrinsics.checkNotNull(num);
                int colorInt = num;
                // A colour layer is filled with its colour, as at load: one loaded without a colour
                // is clear, and the filter alone would keep it so.
                if (getParams().L() == -1) source.eraseColor(colorInt);
                Paint paint2 = bitmapPaint;
                PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_IN;

                // SRC_IN with a solid colour replaces every pixel's colour by E() and keeps its
                // alpha, so the picture becomes a silhouette in that colour.
                paint2.setColorFilter(new PorterDuffColorFilter(colorInt, mode2));
            }

            // Drawn at the origin; workBitmap has imageBitmap's size, so this is a full copy.
            workCanvas.drawBitmap(source, 0, 0, bitmapPaint);
            needStripUpdate[0] = true;
        } else {
            needStripUpdate[0] = false;
        }

        boolean isFilteringChanged = false;

        // A non-zero o() runs createBlur with p() as the colour. It reruns only when o() differs
        // from the last rebuild, when workBitmap was redrawn or when the image changed; the last
        // two also make createBlur build a new effect from the new pixels.
        if (adjust.o() != 0) {
            boolean sameShift = appliedParams != null
                    && appliedParams.C() != null
                    && appliedParams.C().o() == adjust.o();

            if (!sameShift || needStripUpdate[0] || imageChanged) {
                int shiftColor = adjust.p();
                Bitmap src = workBitmap;
                Intrinsics.checkNotNull(src);
                Bitmap bitmap = createBlur(shiftColor, src, needStripUpdate[0] || imageChanged);
                // adjustedBitmap was built from the previous filteredBitmap, so it is dropped; the
                // m() step below rebuilds it because isFilteringChanged is now true.
                adjustedBitmap = null;
                filteredBitmap = bitmap;
                isFilteringChanged = true;
            }
        } else if (filteredBitmap != null) {
            filteredBitmap = null;
            adjustedBitmap = null;
            isFilteringChanged = true;
        }

        // The m() step reruns createReflection when m() changed, when the o() result changed or
        // when the image changed, but only while m() is non-zero; its input is filteredBitmap when
        // present, else workBitmap.
        Float appliedStrength = appliedParams != null && appliedParams.C() != null
                ? appliedParams.C().m()
                : null;

        if ((!Intrinsics.areEqual(appliedStrength, adjust.m()) || isFilteringChanged || imageChanged)
                && adjust.m() != 0f) {
            // The blurred background depends only on initialParams, so it is rebuilt just on first
            // use or when initialParams' image changed.
            boolean needBlur = (this.blurredBitmap == null || sourceChanged);
            if (needBlur) {
                recycleBitmap(this.blurredBitmap);
                this.blurredBitmap = createBlurredBackground();
            }
            Bitmap blurredBg = this.blurredBitmap;
            if (blurredBg != null) {
                Bitmap filtered = filteredBitmap;
                if (filtered == null) {
                    filtered = getWorkBitmap();
                    Intrinsics.checkNotNull(filtered);
                }
                adjustedBitmap = createReflection(blurredBg, filtered, adjust.m(), needStripUpdate[0] || isFilteringChanged || imageChanged);
            }
        } else if (adjust.m() == 0f) {
            adjustedBitmap = null;
        }

        // combinedMatrix is rebuilt from scratch on every run; postConcat applies each matrix
        // after the ones before it, so the order of the six calls below is the order of the colour
        // operations.
        combinedMatrix.reset();

        // Each ImageFilters call receives the current matrix field and one adjust value, and its
        // result replaces the field.
        exposureMatrix = ImageFilters.INSTANCE.applyScale(exposureMatrix, adjust.n());
        contrastMatrix = ImageFilters.INSTANCE.applyExposure(contrastMatrix, adjust.v());
        saturationMatrix = ImageFilters.INSTANCE.applyContrastOffset(saturationMatrix, adjust.q());
        temperatureMatrix = ImageFilters.INSTANCE.applySaturation(temperatureMatrix, adjust.t());
        tintMatrix = ImageFilters.INSTANCE.applyContrast(tintMatrix, adjust.r());
        hueMatrix = ImageFilters.INSTANCE.applyBrightness(hueMatrix, adjust.u());

        combinedMatrix.postConcat(exposureMatrix);
        combinedMatrix.postConcat(contrastMatrix);
        combinedMatrix.postConcat(saturationMatrix);
        combinedMatrix.postConcat(temperatureMatrix);
        combinedMatrix.postConcat(tintMatrix);
        combinedMatrix.postConcat(hueMatrix);

        this.colorPaint.reset();

        Paint colorPaint1 = colorPaint;
        ColorMatrix cm = combinedMatrix;
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
        colorPaint1.setColorFilter(colorFilter);

        // Source choice: adjustedBitmap, else filteredBitmap, else workBitmap, each drawn at the
        // origin through the colour matrix into baseLayer's bitmap.
        Bitmap sourceBitmap = adjustedBitmap;
        if (sourceBitmap == null) {
            sourceBitmap = filteredBitmap;
        }

        if (sourceBitmap != null) {
            BitmapLayer bl2 = baseLayer;
            Bitmap target = bl2 == null ? null : bl2.getBitmap();
            Intrinsics.checkNotNull(target);

            Canvas targetCanvas = new Canvas(target);

            targetCanvas.setDrawFilter(drawFilter);
            targetCanvas.drawBitmap(sourceBitmap, 0, 0, colorPaint);
        } else {
            BitmapLayer bl3 = baseLayer;
            Bitmap target2 = bl3 == null ? null : bl3.getBitmap();
            Intrinsics.checkNotNull(target2);

            Canvas targetCanvas2 = new Canvas(target2);
            targetCanvas2.setDrawFilter(drawFilter);

            Bitmap work = getWorkBitmap();
            Intrinsics.checkNotNull(work);

            targetCanvas2.drawBitmap(work, 0, 0, colorPaint);
        }

        return true;
    }

    /**
     * Builds outlineLayer: the edge mask from OuterEdgeHandler, blurred by g(), tinted with h(),
     * with baseBitmap erased from its centre. It returns true when the outline bitmap was rebuilt,
     * which makes onParamsChanged redraw every shadow and the outline's reflection. It returns
     * false when the outline is off and its on/off state matches the last rebuild, or when the
     * image, j(), g() and h() all match.
     */
    private final boolean applyOutline() {
        OutlineParams currentOutline = getParams().O();
        if (!(currentOutline != null && currentOutline.i())) {
            OutlineParams params1 = getParams().O();
            Boolean enabled = params1 == null ? null : Boolean.valueOf(params1.i());
            Boolean appliedEnabled = appliedParams != null && appliedParams.O() != null
                    ? Boolean.valueOf(appliedParams.O().i())
                    : null;
            // Off now and off (or absent) before: outlineBitmap is dropped, which also zeroes the
            // offsets in onParamsChanged.
            if (Intrinsics.areEqual(enabled, appliedEnabled)) {
                outlineBitmap = null;
                return false;
            }
        }

        OutlineParams outline = getParams().O();
        Intrinsics.checkNotNull(outline);

        boolean imageChanged = !Intrinsics.areEqual(
                appliedParams == null ? null : appliedParams.J(),
                getParams().J()
        );

        BitmapLayer outlineLayerRef = outlineLayer;
        boolean maskRebuilt;
        // The edge mask is reused when the image is unchanged, outlineLayer still has a bitmap and
        // j() matches; only the blur or colour may then need redoing.
        if (!imageChanged
                && (outlineLayerRef == null ? null : outlineLayerRef.getBitmap()) != null
                && appliedParams != null
                && appliedParams.O() != null
                && appliedParams.O().j() == outline.j()) {
            maskRebuilt = false;
        } else {
            // One OuterEdgeHandler is kept per source image. The old one is cancelled before it is
            // replaced, and it stays null when there is no application context.
            if (outlineEffect == null || imageChanged) {
                OuterEdgeHandler oldEffect = outlineEffect;
                if (oldEffect != null) {
                    oldEffect.release(true);
                }
                Context context = AppApplication.Companion.getContext();
                OuterEdgeHandler newEffect = null;

                if (context != null) {
                    Bitmap base = baseBitmap;
                    Intrinsics.checkNotNull(base);
                    newEffect = new OuterEdgeHandler(
                            context,
                            base,
                            outlineWidth,
                            false
                    );
                }

                this.outlineEffect = newEffect;
            }

            OuterEdgeHandler effect = outlineEffect;
            // getEdgeBitmap is called with j() and two fixed arguments; without an effect
            // outlineMask becomes null.
            outlineMask = effect == null ? null : effect.getEdgeBitmap(
                    outline.j(),
                    2,
                    50
            );
            maskRebuilt = true;
        }

        // With a reused mask, matching g() and h() mean outlineLayer is already current, so
        // nothing is redrawn.
        if (!maskRebuilt) {
            boolean sameBlur = appliedParams != null
                    && appliedParams.O() != null
                    && appliedParams.O().g() == outline.g();
            if (sameBlur) {
                boolean sameColor = appliedParams != null
                        && appliedParams.O() != null
                        && appliedParams.O().h() == outline.h();
                if (sameColor) {
                    return false;
                }
            }
        }

        // Only a positive g() is used as a blur radius; zero or less draws the mask without blur.
        if (outline.g() <= 0) {
            blurPaint.setMaskFilter(null);
        } else {
            blurPaint.setMaskFilter(new BlurMaskFilter(outline.g(), BlurMaskFilter.Blur.NORMAL));
        }

        recycleBitmap(outlineBitmap);
        Bitmap mask = outlineMask;
        // extractAlpha with a blur mask filter returns an alpha-only bitmap that can be larger
        // than the mask by the blur spread, with the offset discarded; that is why later sizes are
        // read from this result and not from the mask.
        Bitmap alphaBitmap = mask == null ? null : mask.extractAlpha(blurPaint, null);
        outlineBitmap = alphaBitmap;
        Intrinsics.checkNotNull(alphaBitmap);

        // Drawing an alpha-only bitmap paints its shape in the paint's colour, so this turns the
        // blurred alpha into an outline coloured h().
        Bitmap coloredOutline = Bitmap.createBitmap(alphaBitmap.getWidth(), outlineBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        paint.reset();
        paint.setColor(outline.h());
        Canvas canvas = new Canvas(coloredOutline);
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(outlineBitmap, 0.0f, 0.0f, paint);

        // The tinted outline also becomes the shadow mask, so shadows are cast from the outlined
        // shape; from here outlineBitmap and shadowMaskBitmap refer to the same bitmap.
        recycleBitmap(shadowMaskBitmap);
        outlineBitmap = coloredOutline;
        shadowMaskBitmap = coloredOutline;

        BitmapLayer layer = resetLayer(outlineLayer);
        outlineLayer = layer;
        if (layer != null) {
            layer.setBitmap(obtainBitmap(
                    outlineBitmap.getWidth(),
                    outlineBitmap.getHeight(),
                    outlineLayer == null ? null : outlineLayer.getBitmap()
            ));
        }

        BitmapLayer outlineRef = outlineLayer;
        if (outlineRef != null) {
            Bitmap target = outlineRef.getBitmap();
            if (target != null) {
                // Cut the image itself out of the outline so only the border stays.
                Canvas outlineCanvas = new Canvas(target);
                outlineCanvas.drawBitmap(outlineBitmap, 0.0f, 0.0f, null);
                paint.reset();
                paint.setXfermode(dstOutXfermode);
                Bitmap base = baseBitmap;
                Intrinsics.checkNotNull(base);
                // baseBitmap is centred on the outline and erased with DST_OUT, leaving only the
                // border. Example: outline 300×260 and base 200×160 put the base at (50, 50).
                outlineCanvas.drawBitmap(
                        base,
                        (outlineBitmap.getWidth() - base.getWidth()) / 2.0f,
                        (outlineBitmap.getHeight() - base.getHeight()) / 2.0f,
                        paint
                );
            }
        }

        Bitmap maskBitmap = outlineMask;
        Intrinsics.checkNotNull(maskBitmap);
        // scaleX and scaleY convert edge-mask pixels to the blurred outline's size, so the blur
        // spread enlarges the rect in proportion. Example: mask 240 wide, outline 264 wide, X()
        // 200 and outlineWidth 20 give (200 + 40) × 1.1 = 264.
        float scaleX = (float) outlineBitmap.getWidth() / maskBitmap.getWidth();
        float scaleY = (float) outlineBitmap.getHeight() / maskBitmap.getHeight();

        BitmapLayer anchorLayer = outlineLayer;
        if (anchorLayer != null) {
            PointF anchor = anchorLayer.getAnchor();
            if (anchor != null) {
                anchor.set(coloredOutline.getWidth() / 2.0f, coloredOutline.getHeight() / 2.0f);
            }
        }

        BitmapLayer rectLayer = outlineLayer;
        if (rectLayer != null) {
            RectF originalRect = rectLayer.getOriginalRect();
            if (originalRect != null) {
                originalRect.set(
                        0.0f,
                        0.0f,
                        (getParams().X() + outlineWidth * 2) * scaleX,
                        (getParams().F() + outlineWidth * 2) * scaleY
                );
            }
        }

        // The shadow mask was just replaced, so the next shadow layer must extract its alpha
        // again.
        shadowDirty = true;
        return true;
    }

    /**
     * Builds baseLayer's reflection bitmap: a copy of the layer bitmap whose alpha is multiplied,
     * through DST_IN, by a vertical gradient that rises from transparent at the top to the opacity
     * given by the reflection params' f() at the bottom. It returns quietly when baseLayer has no
     * bitmap; otherwise obtainBitmap is given the previous reflection bitmap.
     */
    private final void maskBaseLayer() {
        BitmapLayer l = baseLayer;
        Bitmap b;
        if (l == null) {
            b = null;
        } else {
            b = l.getBitmap();
        }

        if (b == null) {
            return;
        }

        BitmapLayer layerToUpdate = baseLayer;
        if (layerToUpdate != null) {
            int w = b.getWidth();
            int h = b.getHeight();
            BitmapLayer current = baseLayer;
            layerToUpdate.setReflectionBitmap(obtainBitmap(w, h, current == null ? null : current.getReflectionBitmap()));
        }

        BitmapLayer reflectionLayer = baseLayer;
        Bitmap reflectionBitmap;
        if (reflectionLayer == null) {
            reflectionBitmap = null;
        } else {
            reflectionBitmap = reflectionLayer.getReflectionBitmap();
        }

        Intrinsics.checkNotNull(reflectionBitmap);
        Canvas canvas2 = new Canvas(reflectionBitmap);
        canvas2.setDrawFilter(drawFilter);
        canvas2.drawBitmap(b, 0.0f, 0.0f, null);

        paint.reset();

        RectF localMaskRect = maskRect;

        localMaskRect.set(
                0.0f,
                0.0f,
                b.getWidth(),
                b.getHeight()
        );

        // mask 8 selects the default false for invert, so the gradient runs from transparent at
        // the top edge to full reflection opacity at the bottom edge.
        Shader shader = createShadowInvertShader$default(
                this,
                canvas2,
                localMaskRect,
                getParams().getReflectionParams().f(),
                false,
                8,
                null
        );

        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(dstInXfermode);
        // Drawing the gradient rect with DST_IN keeps only the copy's alpha times the gradient's
        // alpha.
        canvas2.drawRect(localMaskRect, paint);
    }

    /**
     * Same reflection fade as maskBaseLayer, applied to outlineLayer's bitmap; it returns quietly
     * when there is no outline bitmap.
     */
    private final void maskOutlineLayer() {
        BitmapLayer l = outlineLayer;
        Bitmap b;
        if (l == null) {
            b = null;
        } else {
            b = l.getBitmap();
        }

        if (b == null) {
            return;
        }

        BitmapLayer layerToUpdate = outlineLayer;
        if (layerToUpdate != null) {
            int w = b.getWidth();
            int h = b.getHeight();
            BitmapLayer current = outlineLayer;
            layerToUpdate.setReflectionBitmap(obtainBitmap(w, h, current == null ? null : current.getReflectionBitmap()));
        }

        BitmapLayer reflectionLayer = outlineLayer;
        Bitmap currentReflectionBitmap;
        if (reflectionLayer == null) {
            currentReflectionBitmap = null;
        } else {
            currentReflectionBitmap = reflectionLayer.getReflectionBitmap();
        }

        Intrinsics.checkNotNull(currentReflectionBitmap);
        Canvas canvas2 = new Canvas(currentReflectionBitmap);
        canvas2.setDrawFilter(drawFilter);
        canvas2.drawBitmap(b, 0.0f, 0.0f, null);

        paint.reset();

        RectF localMaskRect = maskRect;

        localMaskRect.set(
                0.0f,
                0.0f,
                b.getWidth(),
                b.getHeight()
        );

        Shader shader = createShadowInvertShader$default(
                this,
                canvas2,
                localMaskRect,
                getParams().getReflectionParams().f(),
                false,
                8,
                null
        );

        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(dstInXfermode);
        canvas2.drawRect(localMaskRect, paint);
    }

    /**
     * Builds a shadow layer's reflection: a fresh copy of the layer bitmap faded by the gradient
     * over a band chosen by q(). It returns null when the layer has no bitmap or no overlay alpha.
     * With layer height B and overlay height H: q() below 0 fades rows H to H − q()·H with the
     * gradient inverted, q() above 1 fades the whole bitmap, otherwise the bottom q()·H rows.
     * Example: B 300, H 200, q() 0.5 fade rows 200 to 300; rows outside the band keep full alpha.
     */
    private final Bitmap createShadowBitmap(BitmapLayer layer, ShadowParams shadowParams) {
        Bitmap b;
        if (layer == null) {
            b = null;
        } else {
            b = layer.getBitmap();
        }

        if (b == null) {
            return null;
        }

        Bitmap b2 = layer.getOverlayBitmap();
        if (b2 == null) {
            return null;
        }

        // A null previous bitmap makes obtainBitmap produce a new one on every call.
        Bitmap btmp = obtainBitmap(
                b.getWidth(),
                b.getHeight(),
                null
        );

        Canvas cv = new Canvas(btmp);
        cv.setDrawFilter(drawFilter);

        cv.drawBitmap(b, 0f, 0f, null);

        paint.reset();

        if (shadowParams.q() < 0f) {
            maskRect.set(
                    0.0f,
                    (float) b2.getHeight(),
                    (float) b.getWidth(),
                    b2.getHeight() - (shadowParams.q() * b2.getHeight())
            );
        } else if (shadowParams.q() > 1f) {
            maskRect.set(
                    0.0f,
                    0.0f,
                    (float) b.getWidth(),
                    (float) b.getHeight()
            );
        } else {
            maskRect.set(
                    0.0f,
                    b.getHeight() - (shadowParams.q() * b2.getHeight()),
                    b.getWidth(),
                    (float) b.getHeight()
            );
        }

        paint.setShader(createShadowInvertShader(
                cv,
                maskRect,
                getParams().getReflectionParams().f(),
                shadowParams.q() < 0f
        ));

        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(dstInXfermode);
        cv.drawRect(maskRect, paint);
        return btmp;
    }

    /**
     * Returns a vertical LinearGradient of white from rect.top to rect.bottom. invert false fades
     * from transparent at the top to alpha scale·255 at the bottom; true reverses it. Both points
     * share one x, so only y varies, and CLAMP extends the end colours outside the rect. The
     * cached gradient is reused when scale and rect match the last call; invert is not part of
     * that check. scale must stay in 0..1, since setAlphaComponent rejects alphas outside 0..255;
     * 0.6 gives 153.
     */
    private final Shader createShadowInvertShader(Canvas canvas, RectF rect, float scale, boolean invert) {
        boolean needRecreation = gradient == null
                || lastShaderScale != scale
                || !Intrinsics.areEqual(gradientRect, rect);

        if (needRecreation) {
            int g2 = ColorUtils.setAlphaComponent(-1, (int) (scale * 255));

            lastShaderScale = scale;
            gradientRect.set(rect);

            LinearGradient linearGradient = new LinearGradient(
                    -(float) canvas.getWidth(),
                    gradientRect.top,
                    -(float) canvas.getWidth(),
                    gradientRect.bottom,
                    invert ? g2 : 0,
                    invert ? 0 : g2,
                    Shader.TileMode.CLAMP
            );
            gradient = linearGradient;
        }
        return gradient;
    }

    /**
     * Kotlin default-argument bridge: bit 8 of mask selects false for invert, and a non-null
     * marker is rejected.
     */
    public static Shader createShadowInvertShader$default(ImageLayerDrawer drawer, Canvas canvas, RectF rect, float scale, boolean invert, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createShadowInvertShader");
        }
        return drawer.createShadowInvertShader(canvas, rect, scale, (mask & 8) != 0 ? false : invert);
    }

    /**
     * Paints, back to front, every shadow layer whose params have m() true, then the outline while
     * O().i() is true, then the base layer, all at alpha C().s()·255, and finally the recoloured
     * base layer when unpaused with an overlay. drawRect is the base layer's original rect scaled
     * by scale and centred on center, and every layer draw receives it as the shared frame.
     */
    private final void drawLayers(Canvas canvas, float scale, PointF center) {
        BitmapLayer base = baseLayer;
        if (base == null) {
            return;
        }

        float canvasW = center.x;
        base.getOriginalRect().width();

        RectF rect = drawRect;

        // Example: original rect 200×100, scale 1.5 and center (300, 200) give the frame 150..450
        // × 125..275.
        float left = center.x - base.getOriginalRect().width() * scale / 2.0f;
        float top = center.y - base.getOriginalRect().height() * scale / 2.0f;
        float right = base.getOriginalRect().width() * scale / 2.0f + center.x;
        float bottom = base.getOriginalRect().height() * scale / 2.0f + center.y;

        rect.set(left, top, right, bottom);

        String shadowTag = Intrinsics.stringPlus(tag, "_shadow");

        StringBuilder sb = Strings.builder("drawLayerShadows size = ")
                .append(drawLayerShadows.size())
                .append(" , graphicParams.shadowParams size = ");
        ArrayList<ShadowParams> shadowParamsList = getParams().getShadowParams();
        String msg = sb.append(shadowParamsList == null ? null : Integer.valueOf(shadowParamsList.size())).toString();

        Logger.d(shadowTag, msg);

        int idx = 0;
        for (Object obj : drawLayerShadows) {
            int nextIdx = idx + 1;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            BitmapLayer layer = (BitmapLayer) obj;
            ShadowParams sp = layer.getShadowParams();

            int showShadow = sp != null && sp.m() ? 1 : 0;

            if (showShadow != 0) {
                paint.reset();

                Paint drawPaint = paint;
                // C().s() is scaled by 255 for the paint alpha; 0.5 gives 127.
                float opacity = getParams().C().s();
                int alpha255 = (int) (opacity * 255);
                drawPaint.setAlpha(alpha255);
                layer.draw(
                        center,
                        scale,
                        canvas,
                        getParams().getReflectionParams(),
                        getParams().W(),
                        drawRect,
                        getCamera(),
                        paint
                );
            }
            idx = nextIdx;
        }

        paint.reset();

        Paint localPaint = paint;
        float alphaFactor = getParams().C().s();
        int finalAlpha = (int) (alphaFactor * 255);

        localPaint.setAlpha(finalAlpha);

        OutlineParams outlineParams = getParams().O();
        if (outlineParams != null && outlineParams.i()) {
            BitmapLayer outline = outlineLayer;
            if (outline != null) {
                outline.draw(
                        center,
                        scale,
                        canvas,
                        getParams().getReflectionParams(),
                        getParams().W(),
                        drawRect,
                        getCamera(),
                        paint
                );
            }
        }

        paint.reset();

        localPaint = paint;
        float finalAlpha2 = getParams().C().s();
        localPaint.setAlpha((int) (finalAlpha2 * 255));

        base.draw(
                center,
                scale,
                canvas,
                getParams().getReflectionParams(),
                getParams().W(),
                drawRect,
                getCamera(),
                paint
        );

        // SRC_IN with the overlay colour recolours the base layer while keeping its shape; the
        // alpha is the colour's own alpha times C().s(), so a colour alpha of 200 with s() 0.5
        // gives 100.
        if (!paused && overlayColor != null) {
            int color1 = overlayColor;
            paint.reset();
            Paint alphaPaint = paint;

            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            alphaPaint.setColorFilter(new PorterDuffColorFilter(color1, mode));

            Paint paintRef = paint;
            float alphaVal = Color.alpha(color1);
            float alphaFloat = getParams().C().s() * alphaVal;

            paintRef.setAlpha((int) alphaFloat);
            RectF currentDrawRect = drawRect;
            base.draw(
                    center,
                    scale,
                    canvas,
                    getParams().getReflectionParams(),
                    getParams().W(),
                    currentDrawRect,
                    getCamera(),
                    paint
            );
        }
    }

    private final String getImagePath(ImageParams imageParams) {
        return getParams().resolveImagePath(imageParams);
    }

    /**
     * Renders initialParams alone at its rounded Y()×G() size with TemplateRenderer and blurs the
     * result with radius 25. It returns null when there are no initialParams; the log line is
     * written on every call, before that check.
     */
    private final Bitmap createBlurredBackground() {
        Logger.d(tag, "background layer is null , create foreground bitmap fail");

        if (initialParams == null) {
            return null;
        }

        ArrayList<GraphicParams> layers = new ArrayList<>();
        layers.add(getInitialParams());
        Bitmap bitmap = TemplateRenderer.INSTANCE.renderLayers(MathKt.roundToInt(getInitialParams().Y()), MathKt.roundToInt(getInitialParams().G()), layers);
        return BlurUtils.blur(AppApplication.Companion.getContext(), bitmap, 25.0f);
    }

    /**
     * Sets paused, then chooses the overlay: a fixed colour only when unpaused and visible;
     * otherwise the overlay is cleared and s0(null) is applied to the params. Every call rebuilds
     * through onParamsChanged and asks the state listener to refresh.
     */
    private final void setPaused(boolean value) {
        paused = value;
        if (!value && visible) {
            overlayColor = Color.parseColor("#B2000000");
        } else {
            getParams().s0(null);
            overlayColor = null;
        }

        onParamsChanged();
        BaseLayer.StateListener stateListener = getStateListener();
        if (stateListener != null) {
            stateListener.onRefresh();
        }
    }

    /**
     * Kotlin default-argument bridge: bit 8 of mask selects true for z2, and a non-null marker is
     * rejected.
     */
    public static void replaceImage$default(ImageLayerDrawer drawer, ImageParams imageParams, Integer num, boolean z, boolean z2, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replaceImage");
        }
        drawer.replaceImage(imageParams, num, z, (mask & 8) != 0 ? true : z2);
    }

    /**
     * Keeps one ReflectionEffect per source. When sourceChanged is true or none exists, the
     * previous effect is cancelled and a new one is built from the filtered image and the blurred
     * background; otherwise the cached one is reused and only strength varies. Without an
     * application context no effect exists and the result is null.
     */
    private final Bitmap createReflection(Bitmap blurredBg, Bitmap filteredBitmap, float strength, boolean sourceChanged) {
        Bitmap bmp = null;

        if (sourceChanged || reflectionEffect == null) {
            ReflectionEffect reflectionEffect;
            if (this.reflectionEffect != null) {
                reflectionEffect = this.reflectionEffect;
                reflectionEffect.cancel(true);
            }

            reflectionEffect = null;
            Context context1 = AppApplication.Companion.getContext();
            if (context1 != null) {
                reflectionEffect = new ReflectionEffect(context1, filteredBitmap, blurredBg);
            }

            this.reflectionEffect = reflectionEffect;
        }

        ReflectionEffect reflectionEffect = this.reflectionEffect;

        bmp = reflectionEffect != null
                ? reflectionEffect.render(null, strength)
                : null;

        return bmp;
    }

    /**
     * Same caching as createReflection, with a BlurEffect built on src. Only the hue of color is
     * used: RGBToHSV gives a hue from 0 up to 360, which is rounded, so pure red gives 0 and pure
     * green 120.
     */
    private final Bitmap createBlur(int color, Bitmap src, boolean sourceChanged) {
        Bitmap bmp = null;
        if (sourceChanged || blurEffect == null) {
            BlurEffect blurEffect;
            if (this.blurEffect != null) {
                blurEffect = this.blurEffect;
                blurEffect.cancel(true);
            }

            blurEffect = null;
            Context context1 = AppApplication.Companion.getContext();
            if (context1 != null) {
                blurEffect = new BlurEffect(context1, src);
            }

            this.blurEffect = blurEffect;
        }

        float[] hsv = new float[3];
        Color.RGBToHSV(
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                hsv
        );
        float hue = hsv[0];

        BlurEffect blurEffect = this.blurEffect;

        bmp = blurEffect != null
                ? blurEffect.blur(MathKt.roundToInt(hue))
                : null;

        return bmp;
    }

    /**
     * Mirrors the canvas about center: h() alone flips horizontally, i() alone vertically, and
     * both together equal a half turn. draw calls it after rotate, so the flip happens in the
     * rotated frame.
     */
    private final void applyFlip(TransformParams transformParams, Canvas canvas, PointF center) {
        if (transformParams.h() && transformParams.i()) {
            canvas.scale(-1.0f, -1.0f, center.x, center.y);
        } else if (transformParams.h()) {
            canvas.scale(-1.0f, 1.0f, center.x, center.y);
        } else if (transformParams.i()) {
            canvas.scale(1.0f, -1.0f, center.x, center.y);
        }
    }

    public final void setOffsetX(float f) {
        this.offsetX = f;
    }

    public final void setOffsetY(float f) {
        this.offsetY = f;
    }

    /**
     * Decodes J()'s file at its full size with no bound; any exception is printed and null is
     * returned.
     */
    @Nullable
    public final Bitmap decodeImage() {
        Bitmap bitmap = null;
        try {
            ImageParams p = getParams().J();
            bitmap = ImageUtils.getBitmap(p == null ? null : getImagePath(p));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Nullable
    public final Bitmap getWorkBitmap() {
        return workBitmap;
    }

    @Nullable
    public final BitmapLayer getBaseLayer() {
        return baseLayer;
    }

    @Nullable
    public final BitmapLayer getOutlineLayer() {
        return outlineLayer;
    }

    @NotNull
    public final ArrayList<BitmapLayer> getDrawLayerShadows() {
        return drawLayerShadows;
    }

    @Nullable
    public final Integer getOverlayColor() {
        return overlayColor;
    }

    /**
     * Maps params space onto the canvas with ratio = canvas width / Y(). The drawn width is
     * X()/Y() of the canvas width, the height follows the base bitmap's aspect ratio, and M(), N()
     * map proportionally to left and top. center is the middle of that box; rotation R() and the
     * flip are applied about it before drawing at scale S()·ratio. Example: canvas 1080 wide, Y()
     * 2160, X() 400, M() 100 and a 800×400 bitmap give ratio 0.5, width 200, height 100, left 50.
     */
    @Override
    public void draw(@NotNull Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        paint.reset();
        BitmapLayer base = this.baseLayer;
        if (base == null) {
            return;
        }
        if (base.getBitmap() == null) {
            return;
        }

        float width = base.getBitmapRect().width();
        float height = base.getBitmapRect().height();
        float ratio = canvas.getWidth() / getParams().Y();
        canvas.getHeight();
        getParams().G();
        float layerScale = getParams().S();
        float drawWidth = getParams().X() / getParams().Y() * canvas.getWidth();
        float drawHeight = height * drawWidth / width;

        // An unset position is centered on the canvas.
        if (getParams().M() == 2.1474836E09F || getParams().N() == 2.1474836E09F) {
            // The centred value is (Y() − X()) / 2, e.g. (1000 − 400) / 2 = 300, and likewise
            // vertically with G() and F().
            getParams().o0((getParams().Y() - getParams().X()) / 2.0f);
            getParams().p0((getParams().G() - getParams().F()) / 2.0f);
        }

        float left = getParams().M() / getParams().Y() * canvas.getWidth();
        float top = getParams().N() / getParams().G() * canvas.getHeight();
        this.center.set(drawWidth / 2.0f + left, drawHeight / 2.0f + top);
        float rotation = getParams().R();
        canvas.save();
        canvas.rotate(rotation, this.center.x, this.center.y);
        applyFlip(getParams().W(), canvas, this.center);
        // Scaled original-rect height, handed to each computeBounds call.
        float scaledHeight = base.getOriginalRect().height() * layerScale * ratio;

        // A positive W().k() tiles the layer. The union of the base bounds, the outline bounds
        // when shown and the bounds of enabled shadows, padded below, sets the tile size.
        if (getParams().W().k() > 0) {
            Float minLeft = null;
            Float maxRight = null;
            Float minTop = null;
            Float maxBottom = null;

            BitmapLayer layer = this.baseLayer;
            RectF bounds;
            if (layer != null && (bounds = layer.computeBounds(this.center, layerScale * ratio, getParams().getReflectionParams(), scaledHeight)) != null) {
                minLeft = bounds.left;
                maxRight = bounds.right;
                minTop = bounds.top;
                maxBottom = bounds.bottom;
            }

            OutlineParams outlineParams = getParams().O();
            if (outlineParams != null && outlineParams.i()) {
                BitmapLayer outline = this.outlineLayer;
                if (outline != null) {
                    RectF outlineBounds = outline.computeBounds(this.center, layerScale * ratio, getParams().getReflectionParams(), scaledHeight);
                    if (outlineBounds != null) {
                        if (minLeft == null || minLeft > outlineBounds.left) {
                            minLeft = outlineBounds.left;
                        }
                        if (maxRight == null || maxRight < outlineBounds.right) {
                            maxRight = outlineBounds.right;
                        }
                        if (minTop == null || minTop > outlineBounds.top) {
                            minTop = outlineBounds.top;
                        }
                        if (maxBottom == null || maxBottom < outlineBounds.bottom) {
                            maxBottom = outlineBounds.bottom;
                        }
                    }
                }
            }

            for (BitmapLayer shadowLayer : drawLayerShadows) {
                ShadowParams shadowParams = shadowLayer.getShadowParams();
                if (shadowParams != null && shadowParams.m()) {
                    RectF shadowRect = shadowLayer.computeBounds(this.center, layerScale * ratio, getParams().getReflectionParams(), scaledHeight);
                    if (minLeft == null || minLeft > shadowRect.left) {
                        minLeft = shadowRect.left;
                    }
                    if (maxRight == null || maxRight < shadowRect.right) {
                        maxRight = shadowRect.right;
                    }
                    if (minTop == null || minTop > shadowRect.top) {
                        minTop = shadowRect.top;
                    }
                    if (maxBottom == null || maxBottom < shadowRect.bottom) {
                        maxBottom = shadowRect.bottom;
                    }
                }
            }

            // Padding is one twentieth of the larger scaled side, rounded; an original rect of
            // 200×100 at scale 0.5 gives max(100, 50) / 20 = 5.
            int padding = MathKt.roundToInt(Math.max(base.getOriginalRect().width() * layerScale * ratio, base.getOriginalRect().height() * layerScale * ratio) / 20.0f);
            float pad = padding;
            this.shadowBounds.set(minLeft - pad, minTop - pad, maxRight + pad, maxBottom + pad);

            // Tiles the layer around its own position.
            int repeat = getParams().W().k();
            // The canvas first moves back k tiles in each direction, then a (2k+1)×(2k+1) grid is
            // drawn; k 1 gives nine copies with the middle one at the layer's own position.
            canvas.translate(-this.shadowBounds.width() * repeat, -this.shadowBounds.height() * repeat);
            int count = repeat * 2 + 1;
            for (int column = 0; column < count; column++) {
                for (int row = 0; row < count; row++) {
                    canvas.save();
                    canvas.translate(this.shadowBounds.width() * column, this.shadowBounds.height() * row);
                    drawLayers(canvas, layerScale * ratio, this.center);
                    canvas.restore();
                }
            }
        } else {
            drawLayers(canvas, layerScale * ratio, this.center);
        }
        canvas.restore();
    }

    @Nullable
    public final GraphicParams getAppliedParams() {
        return appliedParams;
    }

    @Nullable
    public final GraphicParams getInitialParams() {
        return initialParams;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void pause() {
        setPaused(true);
    }

    /**
     * Calls the four-argument form with z2 defaulted to true through bit 8 of the mask.
     */
    public final void replaceImage(@Nullable ImageParams imageParams, @LayerType @Nullable Integer num, boolean z) {
        replaceImage$default(this, imageParams, num, z, false, 8, null);
    }

    /**
     * Swaps the layer's image and recomputes its size and position. It returns without change when
     * imageParams is null or its file size cannot be read. A given num is stored with n0, and when
     * it equals the current L() s0(null) is applied. The new size comes from one of the layouts
     * below and is stored with A0 and j0, the position with o0 and p0 only when z2 is true. The
     * file is then decoded into a bitmap of that size and loaded.
     */
    public final void replaceImage(
            @Nullable ImageParams imageParams,
            @LayerType @Nullable Integer num,
            boolean z,
            boolean z2
    ) {

        if (imageParams == null) {
            return;
        }

        int i = getParams().L();
        // z3 is computed before n0 stores num, so it compares num with the previous L().
        boolean z3 = num != null && i == num.intValue();

        if (num != null) {
            getParams().n0(num);
        }

        int[] iArr = ImageUtils.getSize(getImagePath(imageParams));
        if (iArr == null) {
            return;
        }

        // The new picture keeps the layer's scale: its pixels take the canvas units per pixel of
        // the picture shown now (one when there is none), so a crop comes back at the size it had.
        ImageParams shown = getParams().J();
        int[] shownSize = shown == null ? null : ImageUtils.getSize(getImagePath(shown));
        // Example: the shown picture is 1000 px wide and X() is 500, so unit is 0.5 and a new
        // 800×600 picture becomes 400×300 in canvas units.
        float unit = shownSize == null || shownSize[0] <= 0 ? 1f : getParams().X() / shownSize[0];
        float imageWidth0 = iArr[0] * unit;
        float imageHeight0 = iArr[1] * unit;

        if (z3) {
            getParams().s0(null);
        }
        getParams().l0(imageParams);

        // The image is too big when either of its dimensions exceeds the canvas size.
        boolean z5 = imageWidth0 > getParams().Y() || imageHeight0 > getParams().G();
        float positionX = getParams().M();
        float m = getParams().N();

        boolean isReflectionChanged;
        if (appliedParams == null) {
            isReflectionChanged = false;
        } else {
            // isReflectionChanged compares Z() with the last rebuild; together with z it selects
            // the two branches that switch between the Rect from j() and the whole picture.
            isReflectionChanged = getParams().Z() != appliedParams.Z();
        }
        LayoutResult layoutResult;
        if (isReflectionChanged && z) {
            // Z() is now on: the box grows to the whole picture, scaling X() by picture width over
            // rect width, keeping the picture's aspect ratio, and moving the position back by the
            // rect's offset in those units. Example: picture 1000×800, rect 500 wide at left 100
            // and X() 250 give 500×400, and x moves back by 100·500/1000 = 50.
            if (getParams().Z()) {
                GraphicParams applied = appliedParams;
                Intrinsics.checkNotNull(applied);
                ImageParams appliedImage = applied.J();
                Intrinsics.checkNotNull(appliedImage);
                Rect rect = appliedImage.j();
                ImageParams currentImage = getParams().J();
                int[] iArr2 = ImageUtils.getSize(currentImage != null ? currentImage.h() : null);
                float imageWidth = iArr2[0];
                float imageHeight = iArr2[1];
                float fWidth = getParams().X() * imageWidth / rect.width();
                float fWidth2 = fWidth * imageHeight / imageWidth;
                getParams().o0(getParams().M() - rect.left * fWidth / imageWidth);
                getParams().p0(getParams().N() - rect.top * fWidth2 / imageHeight);
                layoutResult = new LayoutResult(getParams().M(), getParams().N(), fWidth, fWidth2);
            } else {
                // Z() is now off: the reverse, shrinking X() to the rect's share of the picture
                // width and moving the position forward by the rect's offset. Example: picture
                // 1000×800, X() 500, F() 400 and a 500×400 rect at (100, 80) give 250×200, with x
                // moved by 50 and y by 80·400/800 = 40.
                ImageParams currentImage = getParams().J();
                Intrinsics.checkNotNull(currentImage);
                Rect rect2 = currentImage.j();
                ImageParams currentImage2 = getParams().J();
                int[] iArr3 = ImageUtils.getSize(currentImage2 != null ? currentImage2.h() : null);
                float imageWidth = iArr3[0];
                float fWidth3 = getParams().X() * rect2.width() / imageWidth;
                float fWidth4 = rect2.height() * fWidth3 / rect2.width();
                float oldX = getParams().M();
                getParams().o0(rect2.left * getParams().X() / imageWidth + oldX);
                float oldY = getParams().N();
                getParams().p0(rect2.top * getParams().F() / iArr3[1] + oldY);
                layoutResult = new LayoutResult(getParams().M(), getParams().N(), fWidth3, fWidth4);
            }
        } else if (z5 && z2) {
            // A too-big image is fitted into 80% of the canvas. Otherwise the image's own size, in
            // canvas units, is the bound.
            layoutResult = TemplateRenderer.INSTANCE.fitRect(
                    iArr[0],
                    iArr[1],
                    getParams().Y() * 0.8f,
                    getParams().G() * 0.8f,
                    positionX,
                    m
            );
        } else {
            // fitRect receives the picture's pixel size, a bound in canvas units and the current
            // position; its result supplies the new width, height and position.
            layoutResult = TemplateRenderer.INSTANCE.fitRect(
                    iArr[0],
                    iArr[1],
                    imageWidth0,
                    imageHeight0,
                    positionX,
                    m
            );
        }

        float width = layoutResult.getWidth();
        float height = layoutResult.getHeight();

        BaseLayer.StateListener stateListener = getStateListener();
        if (stateListener != null) {
            stateListener.onRefresh();
        }

        getParams().A0(width);
        getParams().j0(height);
        if (z2) {
            getParams().o0(layoutResult.getX());
            getParams().p0(layoutResult.getY());
        }

        Bitmap bitmap = decodeScaledBitmap(
                getParams().X(),
                getParams().F(),
                getImagePath(imageParams)
        );

        // When shouldRedrawImage() is false or decoding produced nothing, the current bitmaps stay
        // and only onParamsChanged runs.
        if (!getParams().shouldRedrawImage() || bitmap == null) {
            onParamsChanged();
        } else {
            loadImage(bitmap);
        }

        if (getStateListener() != null) {
            BaseLayer.StateListener stateListener2 = getStateListener();
            Intrinsics.checkNotNull(stateListener2);
            stateListener2.onRefresh();
        }
    }

    @Override
    public float getPositionX() {
        return getParams().M();
    }

    /**
     * Loads a picture at its pixel size, centred on the Y()×G() canvas, after n0(0). fHeight is
     * the larger of the two canvas-to-picture ratios, so scaling by it covers the canvas in both
     * directions; it is stored with v0 and w0. Example: a 1000×500 picture on a 1000×1000 canvas
     * is placed at (0, 250), and since 1000·1000 exceeds 1000·500 the value is 1000/500 = 2.
     */
    public final void replaceImageParentCenterCorp(@Nullable ImageParams imageParams) {
        if (imageParams == null) {
            return;
        }

        getParams().n0(0);

        Bitmap bitmap = ImageUtils.getBitmap(
                getImagePath(imageParams),
                maxWidth * 2,
                maxHeight * 2
        );
        if (bitmap == null) {
            return;
        }

        RectF rectF1 = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF2 = new RectF(0.0f, 0.0f, getParams().Y(), getParams().G());
        getParams().o0((rectF2.width() - rectF1.width()) * 0.5f);
        getParams().p0((rectF2.height() - rectF1.height()) * 0.5f);
        float fHeight = (rectF1.width() * rectF2.height() > rectF2.width() * rectF1.height()) ? rectF2.height() / rectF1.height() : rectF2.width() / rectF1.width();
        getParams().l0(imageParams);
        getParams().C().C(1.0f);
        getParams().s0(null);
        getParams().A0((float) bitmap.getWidth());
        getParams().j0((float) bitmap.getHeight());
        getParams().v0(fHeight);
        getParams().w0(fHeight);

        loadImage(bitmap);
        if (getStateListener() != null) {
            BaseLayer.StateListener stateListener = getStateListener();
            Intrinsics.checkNotNull(stateListener);
            stateListener.onRefresh();
        }
    }

    /**
     * Replaces the picture, fitted by fitRect into the current X()×F() box at the current
     * position, and decodes again at the fitted size only when the rounded size differs from the
     * decoded one. It returns without change when either decode fails.
     */
    public final void fillCanvas(@Nullable ImageParams imageParams) {
        if (imageParams == null) {
            return;
        }

        getParams().s0(null);

        Bitmap bitmap = ImageUtils.getBitmap(
                getImagePath(imageParams),
                maxWidth * 2,
                maxHeight * 2
        );
        if (bitmap == null) {
            return;
        }

        LayoutResult layoutResult = TemplateRenderer.INSTANCE.fitRect(
                bitmap.getWidth(),
                bitmap.getHeight(),
                getParams().X(),
                getParams().F(),
                getParams().M(),
                getParams().N()
        );

        float fWidth = layoutResult.getWidth();
        float fHeight = layoutResult.getHeight();

        if (MathKt.roundToInt(fWidth) != bitmap.getWidth() || MathKt.roundToInt(fHeight) != bitmap.getHeight()) {
            bitmap = decodeScaledBitmap(
                    fWidth,
                    fHeight,
                    getImagePath(imageParams)
            );
        }
        if (bitmap == null) {
            return;
        }

        // pause runs before the params change, so its rebuild still uses the old image; loadImage
        // below rebuilds with the new one.
        pause();
        getParams().l0(imageParams);
        getParams().s0(null);
        getParams().o0(layoutResult.getX());
        getParams().p0(layoutResult.getY());
        getParams().A0(fWidth);
        getParams().j0(fHeight);
        getParams().v0(1.0f);
        getParams().w0(1.0f);
        loadImage(bitmap);
        if (getStateListener() != null) {
            BaseLayer.StateListener stateListener = getStateListener();
            Intrinsics.checkNotNull(stateListener);
            stateListener.onRefresh();
        }
    }

    /**
     * Replaces workBitmap without recycling the old one; applyAdjustments keeps a set bitmap until
     * the image or E() changes.
     */
    public final void setWorkBitmap(@Nullable Bitmap bitmap) {
        this.workBitmap = bitmap;
    }

    /**
     * Releases the edge handler, recycles the owned bitmaps and clears their fields, cancels the
     * blur and reflection effects, and recycles the bitmaps of the base, outline and shadow
     * layers.
     */
    @Override
    public void recycle() {
        super.recycle();
        OuterEdgeHandler outlineEffect = this.outlineEffect;
        if (outlineEffect != null) {
            outlineEffect.release(true);
        }

        recycleBitmap(baseBitmap);
        baseBitmap = null;

        recycleBitmap(adjustedBitmap);
        adjustedBitmap = null;

        recycleBitmap(outlineMask);
        outlineMask = null;

        recycleBitmap(outlineBitmap);
        outlineBitmap = null;

        recycleBitmap(shadowMaskBitmap);
        shadowMaskBitmap = null;

        recycleBitmap(blurredBitmap);
        blurredBitmap = null;

        recycleBitmap(imageBitmap);
        imageBitmap = null;

        BlurEffect blurEffect = this.blurEffect;
        if (blurEffect != null) {
            blurEffect.cancel(true);
        }

        ReflectionEffect reflectionEffect = this.reflectionEffect;
        if (reflectionEffect != null) {
            reflectionEffect.cancel(true);
        }

        BitmapLayer layer = baseLayer;
        if (layer != null) {
            layer.recycleBitmaps();
        }

        layer = outlineLayer;
        if (layer != null) {
            layer.recycleBitmaps();
        }

        Iterator<BitmapLayer> iterator = drawLayerShadows.iterator();
        while (iterator.hasNext()) {
            iterator.next().recycleBitmaps();
        }
    }

    /**
     * checkContainment reports through a callback into a BooleanRef, whose value is read once the
     * call returns. A hit is then refined: when getLayerIndex() is -1 any contained point counts;
     * otherwise it is rejected when baseBitmap is missing or isTransparentNeighbourhood reports
     * transparency around (x, y).
     */
    @Override
    public boolean hitTest(int x, int y) {
        final Ref.BooleanRef hitHolder = new Ref.BooleanRef();
        checkContainment(
                x,
                y,
                new Function1() {
                    private void setResult(boolean value) {
                        hitHolder.element = value;
                    }

                    @Override
                    public Object invoke(Object obj) {
                        setResult((Boolean) obj);
                        return Unit.INSTANCE;
                    }
                }
        );
        boolean result = hitHolder.element;

        if (result) {
            Bitmap bmp = this.baseBitmap;
            if (getLayerIndex() == -1) {
                return true;
            } else if (bmp == null || isTransparentNeighbourhood(bmp, x, y)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    public final void setVisible(boolean z) {
        visible = z;
    }

    public final void setBaseLayer(@Nullable BitmapLayer layer) {
        baseLayer = layer;
    }

    public final void setOutlineLayer(@Nullable BitmapLayer layer) {
        outlineLayer = layer;
    }

    /**
     * The new list is paired by index with the shadow params in onParamsChanged and
     * updateShadowLayers.
     */
    public final void setDrawLayerShadows(@NotNull ArrayList<BitmapLayer> arrayList) {
        drawLayerShadows = arrayList;
    }

    /**
     * Like setPaused without changing paused: the overlay is set whenever unpaused, whatever
     * visible is, and s0 is not touched.
     */
    public final void updateOverlayColor() {
        overlayColor = paused ? null : Integer.valueOf(Color.parseColor("#B2000000"));
        onParamsChanged();
        BaseLayer.StateListener stateListener = getStateListener();
        if (stateListener != null) {
            stateListener.onRefresh();
        }
    }

    /**
     * Central rebuild, in a fixed order: adjustments build the base layer, the outline may replace
     * shadowMaskBitmap, the shadows read that mask and cut out outline and base, and the
     * reflection masks copy the finished layer bitmaps. It returns early, without saving
     * appliedParams, when baseBitmap or imageBitmap is null or the base layer has no bitmap. At
     * the end appliedParams and previousParams become copies, so the next call compares against
     * this state.
     */
    @Override
    public void onParamsChanged() {
        boolean b5;

        long startTime = System.currentTimeMillis();
        if (baseBitmap == null || imageBitmap == null) {
            return;
        }

        paint.reset();

        boolean imageChanged = !Intrinsics.areEqual(
                appliedParams == null ? null : appliedParams.J(),
                getParams().J()
        );

        ArrayList<ShadowParams> params = getParams().getShadowParams();
        Integer newShadowCount;
        Integer oldShadowCount;
        if (params == null) {
            newShadowCount = null;
        } else {
            newShadowCount = params.size();
        }

        ArrayList<ShadowParams> applied = appliedParams != null
                ? appliedParams.getShadowParams()
                : null;

        if (applied == null) {
            oldShadowCount = null;
        } else {
            oldShadowCount = applied.size();
        }

        boolean shadowCountChanged = !Intrinsics.areEqual(newShadowCount, oldShadowCount);

        // All shadows are rebuilt when their count or the image changed, because layers are
        // matched to entries by index.
        b5 = shadowCountChanged || imageChanged;

        boolean adjustmentsApplied = applyAdjustments();

        BitmapLayer layer = baseLayer;
        if ((layer == null ? null : layer.getBitmap()) == null) {
            return;
        }

        // A new image needs a fresh mutable shadow mask taken from baseBitmap; applyOutline may
        // replace it next with the tinted outline.
        if (imageChanged || shadowMaskBitmap == null) {
            Bitmap base = baseBitmap;
            if (base != null) {
                shadowMaskBitmap = base.copy(Bitmap.Config.ARGB_8888, true);
            }
            this.shadowDirty = true;
        }

        long tOutline = System.currentTimeMillis();
        boolean outlineRendered = applyOutline();
        // A rebuilt outline changes the shadow mask and the cut-out, so every shadow is redrawn.
        boolean shadowsNeedRedraw = outlineRendered ? true : b5;
        long outlineTime = System.currentTimeMillis() - tOutline;

        long tShadow = System.currentTimeMillis();
        updateShadowLayers(shadowsNeedRedraw);
        long shadowTime = System.currentTimeMillis() - tShadow;

        float newRefScale = getParams().getReflectionParams().f();
        ReflectionParams oldRefParam = appliedParams == null
                ? null
                : appliedParams.getReflectionParams();
        Float oldRefScale = (oldRefParam == null) ? null : Float.valueOf(oldRefParam.f());

        // The reflection masks are redone unless both f() and g() of the reflection params match
        // the last rebuild; a null appliedParams counts as a change.
        boolean refLayoutChanged = true;

        if (Intrinsics.areEqual(newRefScale, oldRefScale)) {
            boolean newRefLayout = getParams().getReflectionParams().g();
            ReflectionParams appliedRefParam = appliedParams == null
                    ? null
                    : appliedParams.getReflectionParams();
            if (appliedRefParam != null && newRefLayout == appliedRefParam.g()) {
                refLayoutChanged = false;
            }
        }

        // The base reflection must follow a rebuilt base bitmap, and the outline reflection a
        // rebuilt outline.
        if (adjustmentsApplied || refLayoutChanged) {
            maskBaseLayer();
        }

        if (outlineRendered || refLayoutChanged) {
            maskOutlineLayer();
        }

        // Changed reflection settings rebuild each shadow layer's reflection from the matching
        // shadow params entry.
        if (refLayoutChanged) {
            int idx = 0;
            for (Object obj : drawLayerShadows) {
                int nextIndex = idx + 1;
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                BitmapLayer shadowLayer = (BitmapLayer) obj;
                ArrayList<ShadowParams> shadowList = getParams().getShadowParams();
                Intrinsics.checkNotNull(shadowList);
                Object shadowParam = shadowList.get(idx);
                Intrinsics.checkNotNullExpressionValue(shadowParam, "graphicParams.shadowParams!![index]");
                shadowLayer.setReflectionBitmap(createShadowBitmap(shadowLayer, (ShadowParams) shadowParam));
                idx = nextIndex;
            }
        }

        float width = getParams().X();
        float height = getParams().F();

        // Offsets are zero without an outline bitmap; with one they are half its extra size, so an
        // outline 264 wide with X() 200 gives 32.
        offsetX = 0f;
        offsetY = 0f;

        Bitmap maskBmp = outlineBitmap;
        if (maskBmp != null) {
            float ox = (maskBmp.getWidth() / 2.0f) - (width / 2.0f);
            float oy = (maskBmp.getHeight() / 2.0f) - (height / 2.0f);

            setOffsetX(ox);
            setOffsetY(oy);
            if (maskBmp.getWidth() > width) {
                maskBmp.getWidth();
            }
            if (maskBmp.getHeight() > height) {
                maskBmp.getHeight();
            }
        }

        String mainTag = Intrinsics.stringPlus(tag, "_time");
        String msg = Strings.builder("create shadow time = ").append(shadowTime).append(" , create outline time = ")
                .append(outlineTime)
                .append(" ,  total time = ")
                .append(System.currentTimeMillis() - startTime)
                .toString();
        Logger.d(mainTag, msg);

        // Saving copies here makes the next call's comparisons see this call's values.
        appliedParams = getParams().a();
        previousParams = (initialParams != null ? initialParams.a() : null);
    }

    public final void setOverlayColor(@Nullable Integer num) {
        this.overlayColor = num;
    }

    public final void setAppliedParams(@Nullable GraphicParams params) {
        this.appliedParams = params;
    }

    /**
     * For each shadow params entry i, builds or updates drawLayerShadows[i]. With shouldRedrawAll
     * the old layers are recycled and the list cleared, so every entry is rebuilt; otherwise an
     * entry is rebuilt only when it differs from appliedParams' entry i, a failed lookup counting
     * as different. Entries with m() false get their params stored without new bitmaps, and
     * drawLayers skips them.
     */
    private final void updateShadowLayers(boolean shouldRedrawAll) {
        if (shouldRedrawAll) {
            Iterator<BitmapLayer> layerIterator = drawLayerShadows.iterator();
            while (layerIterator.hasNext()) {
                layerIterator.next().recycleBitmaps();
            }

            drawLayerShadows.clear();
        }

        ArrayList<ShadowParams> shadowParams1 = getParams().getShadowParams();
        if (shadowParams1 == null) {
            return;
        } else if (shadowParams1.isEmpty()) {
            return;
        }
        int paramsSize = shadowParams1.size();
        int index = 0;
        if (paramsSize <= 0) {
            return;
        }
        while (true) {
            int index2 = index + 1;
            Object obj = shadowParams1.get(index);
            Intrinsics.checkNotNullExpressionValue(obj, "shadowDataList[index]");
            ShadowParams shadowParams2 = (ShadowParams) obj;
            Bitmap alphaBitmap = null;

            ShadowParams oldParams;
            try {
                GraphicParams appliedRef = appliedParams;
                if (appliedRef != null) {
                    ArrayList<ShadowParams> arraylist = appliedRef.getShadowParams();
                    if (arraylist != null) {
                        // The previous entry is used only to see whether the blur k() changed; any
                        // lookup failure leaves it null.
                        oldParams = arraylist.get(index);
                    } else {
                        oldParams = null;
                    }
                } else {
                    oldParams = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                oldParams = null;
            }

            boolean needUpdate;
            if (shouldRedrawAll) {
                needUpdate = true;
            } else {
                try {
                    GraphicParams appliedRef = appliedParams;
                    ArrayList<ShadowParams> appliedList = appliedRef == null ? null : appliedRef.getShadowParams();
                    Intrinsics.checkNotNull(appliedList);
                    needUpdate = !Intrinsics.areEqual(shadowParams2, appliedList.get(index));
                } catch (Exception e) {
                    e.printStackTrace();
                    needUpdate = true;
                }
            }

            if (needUpdate) {
                BitmapLayer layer;

                try {
                    // An index past the end of the list throws, which is caught and yields a new
                    // layer that is appended below.
                    layer = drawLayerShadows.get(index);
                } catch (Exception e) {
                    e.printStackTrace();
                    layer = new BitmapLayer();
                }

                Intrinsics.checkNotNullExpressionValue(layer, "try {\n                drawLayerShadows[index]\n            } catch (e: Exception) {\n                e.printStackTrace()\n                BitmapLayer()\n            }");

                ShadowParams shadowParams3 = shadowParams2.m()
                        ? shadowParams2
                        : null;

                if (shadowParams3 != null) {
                    // p() is clamped to 0..100 and mapped to 0..1; 40 gives 0.4 and a paint alpha
                    // of 102.
                    float sh4 = shadowParams3.p() < 0 ? 0.0f : shadowParams3.p() > 100 ? 1.0f : shadowParams3.p() / 100.0f;

                    shadowPaint.reset();

                    if (shadowParams3.k() <= 0) {
                        shadowPaint.setMaskFilter(null);
                    } else {
                        shadowPaint.setMaskFilter(
                                new BlurMaskFilter(dpToPx(shadowParams3.k()),
                                        BlurMaskFilter.Blur.NORMAL)
                        );
                    }

                    final long timeMain = System.currentTimeMillis();
                    // The alpha mask is extracted again only when the layer has none, the shadow
                    // mask changed, there is no earlier entry, or k() changed; colour, opacity,
                    // skew and length changes reuse it.
                    boolean needOverlays = layer.getOverlayBitmap() == null
                            || shadowDirty
                            || oldParams == null
                            || oldParams.k() != shadowParams3.k();

                    if (needOverlays) {
                        recycleBitmap(layer.getOverlayBitmap());
                        Bitmap maskSource = shadowMaskBitmap;
                        if (maskSource != null) {
                            alphaBitmap = maskSource.extractAlpha(shadowPaint, null);
                        }
                        layer.setOverlayBitmap(alphaBitmap);
                        shadowDirty = false;
                    }
                    Logger.d(Intrinsics.stringPlus(tag, "_ooOoo"), Intrinsics.stringPlus("time = ", System.currentTimeMillis() - timeMain));

                    paint.reset();
                    paint.setColor(shadowParams3.l());
                    paint.setAlpha((int) (sh4 * 255));
                    Bitmap overlay = layer.getOverlayBitmap();
                    Intrinsics.checkNotNull(overlay);
                    float overlayHeight = overlay.getHeight();
                    // Skew widens the new bitmap by |r()·height|; r() 0.5 on a 200-pixel-high
                    // overlay adds 100 pixels.
                    float fAbs = Math.abs(shadowParams3.r() * overlayHeight);

                    Logger.d(Intrinsics.stringPlus(tag, "_skew"),
                            Strings.builder("skewX = ").append(shadowParams3.r()).append(" , x = ").append(fAbs).toString());
                    Bitmap sizeSource = layer.getOverlayBitmap();
                    Intrinsics.checkNotNull(sizeSource);
                    int skewedWidth = MathKt.roundToInt(sizeSource.getWidth() + fAbs);
                    Bitmap heightSource = layer.getOverlayBitmap();
                    Intrinsics.checkNotNull(heightSource);
                    Bitmap canvasBitmap = Bitmap.createBitmap(skewedWidth, heightSource.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(canvasBitmap);

                    canvas.setDrawFilter(drawFilter);

                    shadowMatrix.reset();
                    // The skew pivots on the bottom edge, so the bottom row stays put and the top
                    // leans. A positive r() leans the top left, so the drawing is first shifted
                    // right by the extra width; a negative r() leans into the extra width and
                    // needs no shift.
                    if (!(shadowParams3.r() > 0f)) {
                        fAbs = 0.0f;
                    }

                    shadowMatrix.setTranslate(fAbs, 0.0f);
                    shadowMatrix.postSkew(shadowParams3.r(), 0.0f, canvasBitmap.getWidth() / 2f, canvas.getHeight());
                    Matrix matrix = shadowMatrix;

                    canvas.concat(matrix);
                    Bitmap localOverlayBitmap = layer.getOverlayBitmap();
                    Intrinsics.checkNotNull(localOverlayBitmap);
                    canvas.drawBitmap(localOverlayBitmap, 0.0f, 0.0f, paint);
                    shadowSkewX = fAbs;

                    Bitmap shadowLayers2 = layer.getOverlayBitmap();
                    Intrinsics.checkNotNull(shadowLayers2);
                    shadowCenterX = ((shadowLayers2.getWidth() / 2.0f) + fAbs);

                    shadowLayers2 = layer.getOverlayBitmap();
                    Intrinsics.checkNotNull(shadowLayers2);
                    float lengthBase = shadowLayers2.getHeight();
                    // The shadow's drawn height is |q()| times the overlay height.
                    float fAbs2 = Math.abs(shadowParams3.q()) * lengthBase;

                    shadowLayers2 = layer.getOverlayBitmap();
                    Intrinsics.checkNotNull(shadowLayers2);
                    shadowCenterY = (shadowLayers2.getHeight() / 2.0f);

                    layer.setBitmap(canvasBitmap);

                    // New height: for q() below 0 the layer height plus the length; otherwise the
                    // length when it exceeds the layer height, moving the centre down by the
                    // excess, else the layer height. Example: height 200 and q() 1.5 give 300 rows
                    // and a centre of 100 + 100 = 200.
                    shadowOffsetY = shadowParams3.q() < 0.0f ? 0.0f : fAbs2;

                    int roundToInt2;
                    if (shadowParams3.q() < 0.0f) {
                        Bitmap bitmap = layer.getBitmap();
                        Intrinsics.checkNotNull(bitmap);
                        roundToInt2 = MathKt.roundToInt(bitmap.getHeight() + fAbs2);
                    } else {
                        Bitmap bitmap2 = layer.getBitmap();
                        Intrinsics.checkNotNull(bitmap2);
                        if (fAbs2 > bitmap2.getHeight()) {
                            float fHeight = shadowCenterY;

                            Bitmap bitmap = layer.getBitmap();
                            Intrinsics.checkNotNull(bitmap);
                            shadowCenterY = ((fAbs2 - bitmap.getHeight()) + fHeight);
                            roundToInt2 = MathKt.roundToInt(fAbs2);
                        } else {
                            Bitmap bitmap = layer.getBitmap();
                            Intrinsics.checkNotNull(bitmap);
                            roundToInt2 = bitmap.getHeight();
                        }
                    }

                    Bitmap bitmap = layer.getBitmap();
                    Intrinsics.checkNotNull(bitmap);
                    int shadowWidth = bitmap.getWidth();
                    // createBitmap rejects a zero height, so the height is at least 1.
                    if (roundToInt2 == 0) {
                        roundToInt2 = 1;
                    }
                    Bitmap configSource = layer.getBitmap();
                    Intrinsics.checkNotNull(configSource);
                    Bitmap canvasBitmap2 = Bitmap.createBitmap(shadowWidth, roundToInt2, configSource.getConfig());
                    Canvas canvas2 = new Canvas(canvasBitmap2);

                    canvas2.setDrawFilter(drawFilter);
                    canvas2.save();

                    // A negative length mirrors the shadow below the layer.
                    if (shadowParams3.q() < 0.0f) {
                        // Turning a half turn and then mirroring horizontally amounts to a
                        // vertical flip about the bitmap centre.
                        canvas2.rotate(180.0f, canvas2.getWidth() / 2f, canvas2.getHeight() / 2f);
                        canvas2.scale(-1.0f, 1.0f, canvas2.getWidth() / 2f, canvas2.getHeight() / 2f);
                    } else {
                        // Moves the start down so the squashed shadow ends on the bottom edge;
                        // height 200 and q() 0.5 start at row 100 and draw 100 rows.
                        canvas2.translate(0.0f, canvas2.getHeight() - fAbs2);
                    }

                    canvas2.scale(1.0f, Math.abs(shadowParams3.q()));

                    Bitmap bitmap3 = layer.getBitmap();
                    Intrinsics.checkNotNull(bitmap3);
                    canvas2.drawBitmap(bitmap3, 0.0f, 0.0f, null);
                    canvas2.restore();
                    paint.reset();

                    // DST_OUT erases where the outline and then the picture sit, each centred on
                    // the anchor, so the shadow does not show through the layer itself.
                    paint.setXfermode(dstOutXfermode);
                    // The anchor is the shadow centre minus the offsets n() and o().
                    layer.getAnchor().set(shadowCenterX - shadowParams3.n(), shadowCenterY - shadowParams3.o());

                    BitmapLayer outlineRef = getOutlineLayer();
                    if (outlineRef != null) {
                        Bitmap bitmap4 = outlineRef.getBitmap();
                        if (bitmap4 != null) {
                            canvas2.save();
                            canvas2.translate(layer.getAnchor().x, layer.getAnchor().y);
                            canvas2.translate(-bitmap4.getWidth() / 2.0f, -bitmap4.getHeight() / 2.0f);
                            drawRect.set(0.0f, 0.0f, bitmap4.getWidth(), bitmap4.getHeight());
                            canvas2.drawBitmap(bitmap4, 0.0f, 0.0f, paint);
                            canvas2.restore();
                        }
                    }

                    Bitmap base = baseBitmap;
                    if (base != null) {
                        canvas2.save();
                        canvas2.translate(layer.getAnchor().x, layer.getAnchor().y);
                        canvas2.translate(-base.getWidth() / 2f, -base.getHeight() / 2f);
                        RectF rectF = drawRect;
                        rectF.set(0.0f, 0.0f, base.getWidth(), base.getHeight());
                        canvas2.drawBitmap(base, 0.0f, 0.0f, paint);
                        canvas2.restore();
                    }

                    layer.getAnchor().set(shadowCenterX - shadowParams3.n(), shadowCenterY - shadowParams3.o());

                    // The original rect takes the final bitmap's size; the reflection is built
                    // last because createShadowBitmap reads this final bitmap and the overlay.
                    RectF rectF = layer.getOriginalRect();
                    rectF.set(0.0f, 0.0f, canvasBitmap2.getWidth(), canvasBitmap2.getHeight());
                    layer.setBitmap(canvasBitmap2);
                    layer.setReflectionBitmap(createShadowBitmap(layer, shadowParams3));
                }

                layer.setShadowParams(shadowParams2);
                // Setting or appending keeps layer i aligned with entry i; appending happens only
                // when the list is shorter than the index.
                if (drawLayerShadows.size() > index) {
                    drawLayerShadows.set(index, layer);
                } else {
                    drawLayerShadows.add(layer);
                }
            }

            if (index2 >= paramsSize) {
                return;
            }
            index = index2;
        }
    }
}
