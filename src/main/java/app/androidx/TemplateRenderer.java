/*
 * Turns a template and an optional scan result into a list of layer parameters, draws such lists
 * into a bitmap, and stamps a watermark on finished bitmaps. buildLayers scales template geometry
 * into a fitted canvas and sorts elements by order. It converts image and text elements and places
 * the scan cutout in the main or fallback image slot, or appends it as an extra layer through
 * createImageLayer. fitRect does the aspect-preserving fits. renderLayers hands each layer to a
 * drawer chosen by its L() type, and applyWatermark uses the single static paint shared by all
 * callers.
 */
package app.androidx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;
import com.calrovan.editor.R;

import ja.burhanrashid52.photoeditor.params.GraphicParams;
import ja.burhanrashid52.photoeditor.params.ImageParams;
import ja.burhanrashid52.photoeditor.params.OutlineParams;
import ja.burhanrashid52.photoeditor.params.ShadowParams;
import ja.burhanrashid52.photoeditor.params.TextParams;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import com.blankj.utilcode.util.ImageUtils;

public final class TemplateRenderer {
    public static final float DEFAULT_STROKE_WIDTH = 2f;

    /**
     * Static methods reach the private draw helpers and fitRect through this single instance.
     */
    @NotNull
    public static final TemplateRenderer INSTANCE = new TemplateRenderer();

    public static final int SAMPLE_COUNT = 10;

    /**
     * Only applyWatermark draws with it; reset() at the start of each call drops any settings left
     * on this shared object.
     */
    @NotNull
    public static final Paint paint = new Paint();

    /**
     * Maps a template coordinate into canvas space; buildLayers passes its 1 / max-ratio scale
     * here for element x and y.
     */
    private final float multiply(float scale, float value) {
        return scale * value;
    }

    public final float half(float value) {
        return value / 2.0f;
    }

    /**
     * Returns null for an empty list. Otherwise it creates a new ARGB_8888 bitmap, shrinking width
     * x height to the ratio of the first layer's Y() to G(). It draws every layer in list order,
     * so later layers cover earlier ones.
     */
    @Nullable
    public static final Bitmap renderLayers(int width, int height, @NotNull ArrayList<GraphicParams> layerParams) {
        Intrinsics.checkNotNullParameter(layerParams, "layerParams");
        if (layerParams.isEmpty()) {
            return null;
        }
        float canvasWidth = layerParams.get(0).Y();
        float canvasHeight = layerParams.get(0).G();
        // Example: Y() 1000 and G() 500 with a requested 800 x 800 give ratios 1.25 and 0.625, so
        // width stays 800 and height becomes 800 / 2 = 400. Truncation to int can reach 0 for
        // extreme ratios, and createBitmap rejects a zero size with IllegalArgumentException.
        float widthRatio = canvasWidth / ((float) width);
        float heightRatio = canvasHeight / ((float) height);
        Math.max(widthRatio, heightRatio);
        if (widthRatio > heightRatio) {
            height = (int) (((float) width) / (canvasWidth / canvasHeight));
        } else {
            width = (int) ((canvasWidth / canvasHeight) * ((float) height));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The base layer is the first layer whose L() is 0 or -1, or null if there is none; both
        // image drawers receive it alongside their own layer.
        ArrayList baseLayers = new ArrayList();
        for (Object layer : layerParams) {
            GraphicParams graphicParams = (GraphicParams) layer;
            if (graphicParams.L() == 0 || graphicParams.L() == -1) {
                baseLayers.add(layer);
            }
        }
        GraphicParams baseLayer = null;
        if (!baseLayers.isEmpty()) {
            baseLayer = (GraphicParams) baseLayers.get(0);
        }
        for (GraphicParams layer : layerParams) {
            int type = layer.L();
            // An L() of -1, 0, 2, 3 or 5 goes to drawLayer, 1 goes to drawMaskedLayer and 4 goes
            // to the text drawer; any other value is skipped without drawing.
            if (type != -1 && type != 0 && type != 2 && type != 3 && type != 5) {
                if (type != 1) {
                    if (type == 4) {
                        INSTANCE.drawSingleLayer(canvas, layer);
                    }
                } else {
                    INSTANCE.drawMaskedLayer(canvas, layer, baseLayer);
                }
            } else {
                INSTANCE.drawLayer(canvas, layer, baseLayer);
            }
        }
        return bitmap;
    }

    /**
     * Draws onto the passed bitmap itself and returns that same object, so the bitmap must be
     * mutable for new Canvas(bitmap) to accept it.
     */
    @NotNull
    public static final Bitmap applyWatermark(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        paint.reset();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The mark is 20% of the bitmap width wide, its height follows from the fixed divisor, and
        // it sits 20 px from the right and bottom edges. Example: a 1000 x 800 bitmap gives a 200
        // x 53 mark at left 780, top 727, right 980, bottom 780.
        int watermarkWidth = (int) (width * 0.2f);
        int watermarkHeight = (int) (watermarkWidth / 3.7727273f);
        Canvas canvas = new Canvas(bitmap);
        // This copy is loaded only to size sourceRect; the drawable actually drawn is loaded again
        // below, and sourceRect is used for either variant.
        Bitmap darkWatermark = ImageUtils.getBitmap(R.drawable.ic_watermark_d);
        Rect sourceRect = new Rect(0, 0, darkWatermark.getWidth(), darkWatermark.getHeight());
        Rect rect = new Rect((int) ((width - watermarkWidth) - (20.0f)), (int) ((height - watermarkHeight) - (20.0f)), ((int) ((width - watermarkWidth) - (20.0f))) + watermarkWidth, ((int) ((height - watermarkHeight) - (20.0f))) + watermarkHeight);
        // Samples a 10 x 3 grid inside the watermark area; a mostly light or transparent background gets the dark watermark.
        int stepX = (int) (rect.width() / 10.0f);
        // For the 200 x 53 example the steps are 20 and 17, sampling x from 780 to 960 and y at
        // 727, 744 and 761; the right and bottom edges are never sampled.
        int stepY = (int) (rect.height() / 3.0f);
        int y = rect.top;
        int row = 0;
        int lightCount = 0;
        do {
            row++;
            int x = rect.left;
            int column = 0;
            do {
                boolean isLight = false;
                // When the rect reaches outside the bitmap, for example a bitmap under 25 px wide
                // where left is negative, getPixel throws; the exception is logged and that sample
                // counts as not light.
                try {
                    int pixel = bitmap.getPixel(x, y);
                    if (pixel == 0) {
                        isLight = true;
                    } else {
                        isLight = isLightColor(pixel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isLight) {
                    lightCount++;
                }
                x += stepX;
                column++;
            } while (column < 10);
            y += stepY;
        } while (row < 3);
        // More than 15 of the 30 samples being light picks the dark drawable; exactly 15 or fewer
        // picks the light one.
        canvas.drawBitmap(lightCount > 15 ? ImageUtils.getBitmap(R.drawable.ic_watermark_d) : ImageUtils.getBitmap(R.drawable.ic_watermark_l), sourceRect, rect, paint);
        return bitmap;
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114, divides by 255 and calls the colour
     * light when that brightness exceeds 0.5; alpha is ignored. Example: grey 128 gives 0.502 and
     * is light, while grey 127 gives 0.498 and is dark.
     */
    private static final boolean isLightColor(int color) {
        return 1.0d - (((((double) Color.red(color)) * 0.299d) + (((double) Color.green(color)) * 0.587d)) + (((double) Color.blue(color)) * 0.114d)) / ((double) 255) < 0.5d;
    }

    /**
     * Returns null when neither the bitmap nor a size lookup yields a non-zero width and height,
     * or when the lookup throws. If the image fits within 80% of both canvas dimensions, it keeps
     * its own size and is centred. Otherwise it is fitted into the centred 80% box.
     */
    @Nullable
    public final GraphicParams createImageLayer(float canvasWidth, float canvasHeight, @NotNull ImageParams imageParams, boolean useSourceImage, boolean keepOriginal, @LayerType int layerType, @Nullable Bitmap bitmap) {
        float layerHeight;
        float x;
        float y;
        float centeredX;
        Intrinsics.checkNotNullParameter(imageParams, "imageParams");
        float layerWidth = 0.0f;
        float imageWidth = bitmap == null ? 0.0f : bitmap.getWidth();
        float imageHeight = bitmap == null ? 0.0f : bitmap.getHeight();
        if (imageWidth == 0.0f || imageHeight == 0.0f) {
            try {
                // Without a usable bitmap the size is read from a path: i() when useSourceImage is
                // set, otherwise k(), or h() when k() is empty.
                int[] bounds = ImageUtils.getSize(useSourceImage ? imageParams.i() : TextUtils.isEmpty(imageParams.k()) ? imageParams.h() : imageParams.k());
                imageWidth = (float) bounds[0];
                imageHeight = (float) bounds[1];
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (!(imageWidth == 0.0f)) {
            if (!(imageHeight == 0.0f)) {
                // Images larger than 80% of the canvas are fitted into the centred 80% area.
                if (imageWidth <= canvasWidth * 0.8f && imageHeight <= 0.8f * canvasHeight) {
                    centeredX = (canvasWidth - imageWidth) / 2.0f;
                    y = (canvasHeight - imageHeight) / 2.0f;
                    layerWidth = imageWidth;
                    layerHeight = imageHeight;
                    x = centeredX;
                } else {
                    // The box leaves a 10% margin on every side. Example: a 1000 x 1000 canvas and
                    // a 2000 x 1000 image give the box 100,100 to 900,900, and fitRect returns 800
                    // x 400 at x 100, y 300.
                    RectF bounds = new RectF(((1.0f - 0.8f) / 2.0f) * canvasWidth, ((1.0f - 0.8f) / 2.0f) * canvasHeight, (1.0f - ((1.0f - 0.8f) / 2.0f)) * canvasWidth, canvasHeight * (1.0f - ((1.0f - 0.8f) / 2.0f)));
                    LayoutResult fitted = fitRect(imageWidth, imageHeight, bounds.width(), bounds.height(), bounds.left, bounds.top);
                    float fittedWidth = fitted.getWidth();
                    float fittedHeight = fitted.getHeight();
                    float fittedX = fitted.getX();
                    y = fitted.getY();
                    x = fittedX;
                    layerWidth = fittedWidth;
                    layerHeight = fittedHeight;
                }
                // The path from i() is passed only for a type 1 layer whose k() is empty;
                // otherwise that argument is null.
                return new GraphicParams(canvasWidth, canvasHeight, layerWidth, layerHeight, layerType, x, y, 0.0f, 0.0f, 0.0f, false, 0.0f, imageParams, null, null, null, null, null, null, null, null, 0, useSourceImage, (layerType == 1 && TextUtils.isEmpty(imageParams.k())) ? imageParams.i() : null, keepOriginal, 4190080, null);
            }
        }
        return null;
    }

    private final void drawLayer(Canvas canvas, GraphicParams params, GraphicParams baseLayer) {
        // Each layer gets its own drawer, used for one draw and then recycled; recycle() is not
        // reached if draw() throws.
        ImageLayerDrawer imageLayerDrawer = new ImageLayerDrawer(params, false, baseLayer);
        imageLayerDrawer.setSelected(true);
        imageLayerDrawer.onParamsChanged();
        imageLayerDrawer.draw(canvas);
        imageLayerDrawer.recycle();
    }

    private final void drawMaskedLayer(Canvas canvas, GraphicParams params, GraphicParams baseLayer) {
        // Runs the same selected, onParamsChanged, draw and recycle sequence as drawLayer, here
        // for type 1 layers with the base layer passed in.
        ImageLayerDrawer imageLayerDrawer = new ImageLayerDrawer(params, false, baseLayer);
        imageLayerDrawer.setSelected(true);
        imageLayerDrawer.onParamsChanged();
        imageLayerDrawer.draw(canvas);
        imageLayerDrawer.recycle();
    }

    private final void drawSingleLayer(Canvas canvas, GraphicParams params) {
        // Text layers use TextLayerDrawer, which takes no base layer; its call sequence matches
        // the image drawers.
        TextLayerDrawer textLayerDrawer = new TextLayerDrawer(params);
        textLayerDrawer.setSelected(true);
        textLayerDrawer.onParamsChanged();
        textLayerDrawer.draw(canvas);
        textLayerDrawer.recycle();
    }

    /**
     * Scales a source size to fit inside a maxWidth x maxHeight box at left, top, keeping the
     * aspect ratio and centring along the axis with slack. A relatively taller source fills the
     * height and is centred horizontally. Otherwise the source fills the width and is centred
     * vertically, and equal ratios give zero offset. A zero by zero source yields a NaN height.
     */
    @NotNull
    public final LayoutResult fitRect(float srcWidth, float srcHeight, float maxWidth, float maxHeight, float left, float top) {
        float heightRatio = srcHeight / maxHeight;
        float widthRatio = srcWidth / maxWidth;
        if (heightRatio > widthRatio) {
            float fittedWidth = (srcWidth / srcHeight) * maxHeight;
            left += (maxWidth - fittedWidth) / 2.0f;
            maxWidth = fittedWidth;
        } else {
            float fittedHeight = (srcHeight / srcWidth) * maxWidth;
            top += (maxHeight - fittedHeight) / 2.0f;
            maxHeight = fittedHeight;
        }
        return new LayoutResult(left, top, maxWidth, maxHeight);
    }

    // Uses 5 as the excluded layer type when bit 0x10 of defaultsMask is set.
    public static ArrayList buildLayersWithDefaults(TemplateRenderer renderer, float maxWidth, float maxHeight, TemplateLayer templateLayer, ScanResult scanResult, Integer excludedType, Function2 onSizeChanged, int defaultsMask, Object marker) {
        return renderer.buildLayers(maxWidth, maxHeight, templateLayer, scanResult, (defaultsMask & 0x10) != 0 ? Integer.valueOf(5) : excludedType, onSizeChanged);
    }

    @NotNull
    public final ArrayList<GraphicParams> buildLayers(float maxWidth, float maxHeight, @NotNull TemplateLayer templateLayer, @Nullable ScanResult scanResult, @LayerType @Nullable Integer excludedType, @Nullable Function2<? super Integer, ? super Integer, Unit> onSizeChanged) {
        Rect rect;
        Intrinsics.checkNotNullParameter(templateLayer, "templateLayer");
        // scale maps template units to canvas units. Example: a 1080 x 1920 template fitted into
        // 540 x 720 gives ratios 2 and 2.667 and a scale of 0.375, and the second branch yields a
        // 405 x 720 canvas.
        float templateWidth = templateLayer.getWidthValue();
        float templateHeight = templateLayer.getHeight();
        float widthRatio = templateWidth / maxWidth;
        float heightRatio = templateHeight / maxHeight;
        float scale = 1.0f / Math.max(widthRatio, heightRatio);
        // Fit the template into maxWidth x maxHeight, keeping its aspect ratio.
        int width;
        int height;
        if (widthRatio > heightRatio) {
            width = (int) maxWidth;
            height = (int) (maxWidth / (templateWidth / templateHeight));
        } else {
            height = (int) maxHeight;
            width = (int) (templateWidth / templateHeight * maxHeight);
        }
        // The fitted size is reported before any layer is built; the same width and height are the
        // first two constructor arguments of every element layer.
        if (onSizeChanged != null) {
            onSizeChanged.invoke(Integer.valueOf(width), Integer.valueOf(height));
        }
        ArrayList<GraphicParams> layers = new ArrayList<>();
        // sortedWith returns a new stable-sorted list, so elements with equal order keep their
        // template order in the returned layers.
        Iterable sortedElements = CollectionsKt.sortedWith(templateLayer.getLayers(), new LayerOrderComparator<>());
        Iterator it = CollectionsKt.toList(sortedElements).iterator();
        boolean hasMainImage = false;
        TemplateElement fallbackElement = null;
        // This first pass ignores excludedType: hasMainImage is set by any type 1 element, and
        // fallbackElement is the first type 3 element in sorted order.
        while (it.hasNext()) {
            TemplateElement element = (TemplateElement) it.next();
            if (element.getType() == 1) {
                hasMainImage = true;
            }
            if (fallbackElement == null && element.getType() == 3) {
                fallbackElement = element;
            }
        }
        for (TemplateElement element : (Iterable<TemplateElement>) sortedElements) {
            int type = element.getType();
            // Elements of the excluded type, and elements that are neither ImageElement nor
            // TextElement, produce no layer.
            if (excludedType == null || type != excludedType.intValue()) {
                if (element instanceof ImageElement) {
                    // The bitmap is decoded only to read its size and is recycled at once. Layer
                    // height keeps the image's aspect at the scaled style width. Example: style
                    // width 400 at scale 0.375 gives 150, and an 800 x 600 image then gives height
                    // 112.5. If decoding fails, the style width and height set the ratio.
                    Bitmap elementBitmap = ImageUtils.getBitmap(((ImageElement) element).getImagePath());
                    float layerWidth = element.getStyle().getWidth() * scale;
                    float bitmapHeight = elementBitmap == null ? element.getStyle().getHeight() : elementBitmap.getHeight();
                    float bitmapWidth = elementBitmap == null ? element.getStyle().getWidth() : elementBitmap.getWidth();
                    GraphicParams graphicParams = new GraphicParams(width, height, layerWidth, layerWidth * bitmapHeight / bitmapWidth, element.getType(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, null, null, null, null, null, null, null, null, null, 0, false, null, false, 33554400, null);
                    if (elementBitmap != null) {
                        elementBitmap.recycle();
                    }
                    graphicParams.q0(((ImageElement) element).isOriginal());
                    try {
                        int[] bounds = ImageUtils.getSize(((ImageElement) element).getImagePath());
                        rect = new Rect(0, 0, bounds[0], bounds[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rect = new Rect(0, 0, 0, 0);
                    }
                    graphicParams.s0(((ImageElement) element).getImagePath());
                    // The image path fills the first two ImageParams slots, and fills the third
                    // only for original images.
                    graphicParams.l0(new ImageParams(((ImageElement) element).getImagePath(), ((ImageElement) element).getImagePath(), ((ImageElement) element).isOriginal() ? ((ImageElement) element).getImagePath() : null, rect));
                    ArrayList<ShadowParams> shadows = new ArrayList<>();
                    // Blur is doubled and truncated, offsets are scaled, spread is kept as is, and
                    // opacity becomes a truncated percentage, so blur 3.5 and opacity 0.5 become 7
                    // and 50.
                    for (ShadowStyle shadowStyle : element.getStyle().getShadows()) {
                        shadows.add(new ShadowParams((int) (shadowStyle.getBlur() * 2.0f), shadowStyle.getColor(), shadowStyle.getOffsetX() * scale, shadowStyle.getOffsetY() * scale, shadowStyle.getSpread(), (int) (shadowStyle.getOpacity() * 100), 0.0f, 0.0f, 192, null));
                    }
                    graphicParams.x0(shadows);
                    graphicParams.o0(INSTANCE.multiply(scale, element.getStyle().getX()));
                    graphicParams.p0(INSTANCE.multiply(scale, element.getStyle().getY()));
                    graphicParams.u0(element.getStyle().getTransform().getRotation());
                    // The scan result fills the first type 1 layer, or the first type 3 layer when there is none.
                    if (hasMainImage && element.getType() == 1 || !hasMainImage && Intrinsics.areEqual(element, fallbackElement)) {
                        ScanResult currentResult;
                        // When c0() is set, the scan result goes through ImageParams and its rect
                        // is reset to the decoded bounds of scanResult.getSource() before being converted
                        // back.
                        if (graphicParams.c0()) {
                            ImageParams imageParams = scanResult == null ? null : ImageParamsConverter.toImageParams(scanResult);
                            if (imageParams != null) {
                                imageParams.l(scanResult == null ? null : scanResult.getSource());
                            }
                            String sourcePath = scanResult == null ? null : scanResult.getSource();
                            if (sourcePath != null) {
                                // Unlike the size lookup above, this call sits outside any try, so
                                // an exception from it leaves buildLayers.
                                int[] sourceBounds = ImageUtils.getSize(sourcePath);
                                if (imageParams != null) {
                                    Rect imageRect = imageParams.j();
                                    if (imageRect != null) {
                                        imageRect.set(0, 0, sourceBounds[0], sourceBounds[1]);
                                    }
                                }
                            }
                            currentResult = imageParams == null ? null : ImageParamsConverter.toScanResult(imageParams);
                        } else {
                            currentResult = scanResult;
                        }
                        TransparentResult transparentResult = currentResult == null ? null : currentResult.getTransparentResult();
                        // Without a decodable cutout the layer keeps its template image and
                        // geometry. With one, its image params come from the scan result, and its
                        // box is refitted to the cutout's aspect inside the current X(), F(), M(),
                        // N() box. The cutout is then recycled.
                        Bitmap cutoutBitmap = ImageUtils.getBitmap(transparentResult == null ? null : transparentResult.getPath());
                        if (cutoutBitmap != null) {
                            graphicParams.l0(currentResult == null ? null : ImageParamsConverter.toImageParams(currentResult));
                            LayoutResult fitted = INSTANCE.fitRect(cutoutBitmap.getWidth(), cutoutBitmap.getHeight(), graphicParams.X(), graphicParams.F(), graphicParams.M(), graphicParams.N());
                            graphicParams.A0(fitted.getWidth());
                            graphicParams.j0(fitted.getHeight());
                            graphicParams.o0(fitted.getX());
                            graphicParams.p0(fitted.getY());
                            cutoutBitmap.recycle();
                        }
                    }
                    layers.add(graphicParams);
                } else if (element instanceof TextElement) {
                    float layerWidth = element.getStyle().getWidth() * scale;
                    // Text layer height is the scaled style height and is not derived from the
                    // text content.
                    GraphicParams textLayer = new GraphicParams(width, height, layerWidth, scale * element.getStyle().getHeight(), element.getType(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, null, null, null, null, null, null, null, null, null, 0, false, null, false, 33554400, null);
                    textLayer.o0(INSTANCE.multiply(scale, element.getStyle().getX()));
                    textLayer.p0(INSTANCE.multiply(scale, element.getStyle().getY()));
                    try {
                        String color = ((TextElement) element).getTextStyle().getColor();
                        // Only the colour's alpha is stored, as a fraction: #80FF0000 gives 128 /
                        // 255, about 0.502. A colour string that does not parse is logged and
                        // leaves the layer's defaults.
                        textLayer.g0(((float) Color.alpha(Color.parseColor(color))) / 255.0f);
                        textLayer.C().C(textLayer.D());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((TextElement) element).getTextStyle().getColor();
                    ArrayList<ShadowParams> textShadows = new ArrayList<>();
                    // Text shadows use the same conversion as image shadows.
                    for (ShadowStyle shadowStyle : element.getStyle().getShadows()) {
                        textShadows.add(new ShadowParams((int) (shadowStyle.getBlur() * 2.0f), shadowStyle.getColor(), shadowStyle.getOffsetX() * scale, shadowStyle.getOffsetY() * scale, shadowStyle.getSpread(), (int) (shadowStyle.getOpacity() * 100), 0.0f, 0.0f, 192, null));
                    }
                    textLayer.x0(textShadows);
                    boolean outlineEnabled = ((TextElement) element).getTextStyle().getOutline().isEnabled();
                    int outlineWidth = (int) ((TextElement) element).getTextStyle().getOutline().getWidth();
                    // If the outline colour string does not parse, the colour stays -1, which as
                    // an ARGB int is opaque white; the outline width is truncated to int.
                    int outlineColor = -1;
                    try {
                        String outlineColorCode = ((TextElement) element).getTextStyle().getOutline().getColor();
                        outlineColor = Color.parseColor(outlineColorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    textLayer.r0(new OutlineParams(outlineEnabled, outlineWidth, 0, outlineColor));
                    String text = ((TextElement) element).getText();
                    // Font size and line height are scaled, with line height truncated to int.
                    // Letter spacing, background colour and background alpha are copied unscaled.
                    // A font path is resolved only for a non-null font name.
                    float fontSize = ((TextElement) element).getTextStyle().getFontSize() * scale;
                    int lineHeight = (int) (((TextElement) element).getTextStyle().getLineHeight() * scale);
                    String textColor = ((TextElement) element).getTextStyle().getColor();
                    String fontName = ((TextElement) element).getTextStyle().getFontName();
                    String fontNameForPath = ((TextElement) element).getTextStyle().getFontName();
                    String fontPath = fontNameForPath == null ? null : TemplateFiles.resolvePath(fontNameForPath);
                    int backgroundColor = ((TextElement) element).getTextStyle().getBackgroundColor();
                    int backgroundAlpha = ((TextElement) element).getTextStyle().getBackgroundAlpha();
                    float letterSpacing = ((TextElement) element).getTextStyle().getLetterSpacing();
                    textLayer.y0(new TextParams(text, fontSize, lineHeight, textColor, Integer.valueOf(backgroundColor), Integer.valueOf(backgroundAlpha), fontName, fontPath, Float.valueOf(letterSpacing)));
                    textLayer.u0(element.getStyle().getTransform().getRotation());
                    layers.add(textLayer);
                }
            }
        }
        // With neither a type 1 nor a type 3 element, a given scan result becomes one more type 1
        // layer sized to the first layer's Y() and G(). It uses the cutout bitmap, or a size read
        // through k() or h() when that bitmap is null. Nothing is appended when layers is empty or
        // createImageLayer returns null.
        if (!hasMainImage && fallbackElement == null && scanResult != null && !layers.isEmpty()) {
            Bitmap cutoutBitmap = ImageUtils.getBitmap(scanResult.getTransparentResult().getPath());
            GraphicParams scanLayer = createImageLayer(layers.get(0).Y(), layers.get(0).G(), ImageParamsConverter.toImageParams(scanResult), false, false, 1, cutoutBitmap);
            if (scanLayer != null) {
                // m0 receives the current size, which equals the index the new layer takes once
                // added.
                scanLayer.m0(layers.size());
                layers.add(scanLayer);
            }
        }
        return layers;
    }
}
