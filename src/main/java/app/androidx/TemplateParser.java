/*
 * Reads a template's JSON config into a CanvasModel with Gson and turns its layers into
 * TemplateElement objects, which are returned in a TemplateLayer sorted by order. parseTemplate
 * first checks isTemplateValid, then calls buildImageElement for each shape, image and other layer
 * and buildTextElement for each text layer. Image elements come from PNG files in the config
 * file's directory whose names match the layer name, and layers without such a file are dropped.
 * The output size comes from the first background image when its size can be read, otherwise from
 * the config canvas size. Any Throwable raised while reading or building is printed and gives
 * null.
 */
package app.androidx;

import com.calrovan.editor.temlpate.viewdata.TemplateData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import android.graphics.Color;
import com.google.gson.Gson;
import androidx.core.view.ViewCompat;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import com.blankj.utilcode.util.ImageUtils;

public final class TemplateParser {

    @NotNull
    public static final String TAG = "TemplateParser";

    /**
     * Single instance through which parseTemplate makes its builder calls.
     */
    @NotNull
    public static final TemplateParser INSTANCE = new TemplateParser();
    /**
     * Shared Gson instance used to read each template's config JSON.
     */
    @NotNull
    public static final Gson gson = new Gson();

    /**
     * Applies the default for z: when bit 8 of obj is set, z becomes false, otherwise the caller's
     * z is kept. For example, obj = 8 with z = true builds with false, and obj = 0 keeps true.
     * objectDefault is never read.
     */
    public static TemplateElement buildImageElementDefault(TemplateParser templateParser, TemplateData templateData, CanvasModel canvasModel, ShapeBean shapeBean, boolean z, int obj, Object objectDefault) {
        if ((obj & 8) != 0) {
            z = false;
        }
        return templateParser.buildImageElement(templateData, canvasModel, shapeBean, z);
    }


    /**
     * Builds an image element for one layer, or returns null when the config file, its parent
     * directory or a matching existing PNG is missing. z picks the fallback element type: 2 when
     * true, 3 when false.
     */
    private final TemplateElement buildImageElement(TemplateData templateData, CanvasModel canvasModel, ShapeBean shapeBean, boolean z) {
        ImageElement imageElement = null;
        File configFile = TemplateFiles.getConfigFile(templateData);
        String str = null;
        // A missing config file or one without a parent directory leaves no folder to search, so
        // the layer is skipped.
        if ((configFile == null ? null : configFile.getParent()) == null) {
            return null;
        }
        File configFile2 = TemplateFiles.getConfigFile(templateData);
        String parent = configFile2.getParent();
        if (parent != null) {
            str = parent;
        }
        // listFiles returns null when the path is not a readable directory, so file stays null and
        // the method returns null.
        File[] listFiles = new File(str).listFiles();
        File file = null;
        // Finds the PNG next to the config whose name, without "@..." and extension, is the shape's name.
        if (listFiles != null) {
            int length = listFiles.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                File children = listFiles[i];
                i++;
                String name = children.getName();
                String baseName = StringsKt.substringBefore(name, "@", name);
                if (Intrinsics.areEqual(StringsKt.substringBefore(baseName, ".", baseName), shapeBean.getName())) {
                    String name2 = children.getName();
                    if (StringsKt.endsWith(name2, ".png", true)) {
                        file = children;
                        break;
                    }
                }
            }
        }
        // Each shadow's colour is normalized. Opaque black and an alpha of 0.5 are passed as the
        // fallbacks used when reading the colour.
        Iterable<TextColorBean> shadowBeans = shapeBean.getFill().getShadows();
        ArrayList<ShadowStyle> shadowStyles;
        if (shadowBeans == null) {
            shadowStyles = null;
        } else {
            shadowStyles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shadowBeans, 10));
            for (TextColorBean it : shadowBeans) {
                String normalizeColor = TemplateFiles.normalizeColor(it.getColor());
                float dx = it.getDx();
                float dy = it.getDy();
                int colorInt = ColorUtils.getColorInt(normalizeColor, ViewCompat.MEASURED_STATE_MASK);
                int blur = it.getBlur();
                float spread = it.getSpread();
                boolean enabled = it.isEnabled();
                float alpha = ColorUtils.getAlpha(normalizeColor, 0.5f);
                shadowStyles.add(new ShadowStyle(dx, dy, colorInt, blur, spread, enabled, alpha));
            }
        }
        // Only a null shadow list gets the single disabled default shadow with offset 20, 10. An
        // empty list stays empty.
        if (shadowStyles == null) {
            shadowStyles = CollectionsKt.arrayListOf(new ShadowStyle(20.0f, 10.0f, ViewCompat.MEASURED_STATE_MASK, 0, 0.0f, false, 0.5f));
        }
        // The element is built only when a matching file was found and still exists on disk.
        boolean isValid = file != null && file.exists();
        if (isValid) {
            // The prefix checks are case-sensitive. "bg_1.png" gives 0, "main.png" gives 1,
            // "pic_text_a.png" gives 5, and "photo.png" gives 2 from a shape or other layer or 3
            // from an image layer.
            int type = z ? 2 : 3;
            // The file name prefix picks the element type: "bg", "main", "pic_text" or the layer's default.
            int elementType = 1;
            String name3 = file.getName();
            if (StringsKt.startsWith(name3, "bg", false)) {
                elementType = 0;
            } else {
                String name4 = file.getName();
                if (!StringsKt.startsWith(name4, "main", false)) {
                    String name5 = file.getName();
                    elementType = StringsKt.startsWith(name5, "pic_text", false) ? 5 : type;
                }
            }
            String name6 = file.getName();
            // The file is flagged as original when "original" appears anywhere in its name,
            // matched case-sensitively.
            boolean isOriginal = StringsKt.contains(name6, "original", false);
            float canvasWidth = canvasModel.getCanvasWidth();
            float canvasHeight = canvasModel.getCanvasHeight();
            float x = shapeBean.getFrame().getX();
            float y = shapeBean.getFrame().getY();
            float width = shapeBean.getFrame().getWidth();
            float height = shapeBean.getFrame().getHeight();
            int color = shapeBean.getStroke().getColor();
            boolean enabled = shapeBean.getStroke().isEnabled();
            boolean dashed = shapeBean.getStroke().isDashed();
            StrokeStyle strokeStyle = new StrokeStyle(color, enabled, dashed);
            // The layout holds both the canvas size and the layer frame, so positions stay
            // relative to the template canvas.
            ElementLayout elementLayout = new ElementLayout(canvasWidth, canvasHeight, x, y, width, height, strokeStyle, shadowStyles, shapeBean.getFrame().getRotation());
            int level = shapeBean.getLevel();
            String absolutePath = file.getAbsolutePath();
            // parseTemplate later reads this absolute path to measure the first background image.
            ImageElement imageElement2 = new ImageElement(elementLayout, level, absolutePath, elementType, isOriginal);
            imageElement = imageElement2;
        }
        return imageElement;
    }


    /**
     * Builds a text element from one text layer. Unlike buildImageElement it never returns null,
     * so parseTemplate adds its results without filtering.
     */
    private final TemplateElement buildTextElement(CanvasModel canvasModel, LayerTextBean layerTextBean) {
        String alignment = layerTextBean.getStyle().getAlignment();
        // A null alignment falls back to fixed gravity values. Otherwise TemplateFiles derives
        // both gravities from the same alignment string.
        int parseHorizontalGravity = alignment == null ? 8388611 : TemplateFiles.parseHorizontalGravity(alignment);
        String alignment2 = layerTextBean.getStyle().getAlignment();
        int parseVerticalGravity = alignment2 == null ? 17 : TemplateFiles.parseVerticalGravity(alignment2);
        // This white, 20-wide, disabled border is used when the borders list is null or empty, or
        // its first entry is null.
        BorderBean border = new BorderBean("0xFFFFFFFF", 20.0f, false);
        List<BorderBean> borders = layerTextBean.getStyle().getBorders();
        if (borders != null) {
            // getLastIndex is -1 for an empty list, so only a non-empty list yields its first
            // entry.
            BorderBean first = CollectionsKt.getLastIndex(borders) >= 0 ? borders.get(0) : border;
            if (first != null) {
                border = first;
            }
        }
        // The chosen border's colour is normalized in place, which also changes the bean stored in
        // the parsed config when it came from the list.
        border.setColor(TemplateFiles.normalizeColor(border.getColor()));
        Iterable<TextColorBean> shadowBeans = layerTextBean.getStyle().getShadows();
        ArrayList<ShadowStyle> shadowStyles;
        if (shadowBeans == null) {
            shadowStyles = null;
        } else {
            shadowStyles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shadowBeans, 10));
            for (TextColorBean it : shadowBeans) {
                String normalizeColor = TemplateFiles.normalizeColor(it.getColor());
                float dx = it.getDx();
                float dy = it.getDy();
                int colorInt = ColorUtils.getColorInt(normalizeColor, ViewCompat.MEASURED_STATE_MASK);
                int blur = it.getBlur();
                float spread = it.getSpread();
                boolean enabled = it.isEnabled();
                float alpha = ColorUtils.getAlpha(normalizeColor, 0.5f);
                shadowStyles.add(new ShadowStyle(dx, dy, colorInt, blur, spread, enabled, alpha));
            }
        }
        // As for image layers, only a null list gets a default shadow, here with offset 8, 10
        // instead of 20, 10.
        if (shadowStyles == null) {
            shadowStyles = CollectionsKt.arrayListOf(new ShadowStyle(8.0f, 10.0f, ViewCompat.MEASURED_STATE_MASK, 0, 0.0f, false, 0.5f));
        }
        float canvasWidth = canvasModel.getCanvasWidth();
        float canvasHeight = canvasModel.getCanvasHeight();
        float x = layerTextBean.getFrame().getX();
        float y = layerTextBean.getFrame().getY();
        float width = layerTextBean.getFrame().getWidth();
        float height = layerTextBean.getFrame().getHeight();
        // For text layers the stroke settings are read from the transform bean, not from a stroke
        // bean.
        int color = layerTextBean.getTransform().getColor();
        boolean enabled = layerTextBean.getTransform().isEnabled();
        boolean dashed = layerTextBean.getTransform().isDashed();
        StrokeStyle strokeStyle = new StrokeStyle(color, enabled, dashed);
        ElementLayout elementLayout = new ElementLayout(canvasWidth, canvasHeight, x, y, width, height, strokeStyle, shadowStyles, layerTextBean.getFrame().getRotation());
        int level = layerTextBean.getLevel();
        String text = TemplateFiles.getText(layerTextBean);
        float fontSize = layerTextBean.getStyle().getFontSize();
        String normalizeColor = TemplateFiles.normalizeColor(layerTextBean.getStyle().getTextColor());
        String fontName = TemplateFiles.getFontName(layerTextBean);
        String fontFamily = layerTextBean.getStyle().getFontFamily();
        float letterSpacing = TemplateFiles.getLetterSpacing(layerTextBean);
        float lineHeight = layerTextBean.getStyle().getLineHeight();
        String color2 = border.getColor();
        BorderStyle borderStyle = new BorderStyle(color2, border.getWidth(), border.isEnabled());
        // Without a background colour the text has none: colour and alpha 0.
        String background = layerTextBean.getStyle().getBackgroundColor();
        int backgroundColor = background == null ? 0 : ColorUtils.getColorInt(TemplateFiles.normalizeColor(background), 0);
        // The background alpha is taken from the resolved colour int, so the style always carries
        // a colour and its alpha that agree.
        TextStyle textStyle = new TextStyle(fontSize, normalizeColor, fontName, parseHorizontalGravity, parseVerticalGravity, fontFamily, letterSpacing, lineHeight, borderStyle, backgroundColor, Color.alpha(backgroundColor));
        return new TextElement(elementLayout, level, text, textStyle);
    }

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    /**
     * A template is valid when its directory passes TemplateFiles' directory check and its config
     * file exists. No JSON is read here.
     */
    public final boolean isTemplateValid(@NotNull TemplateData templateData) {
        File file = new File(TemplateFiles.getDirectoryPath(templateData));
        if (TemplateFiles.isInvalidDirectory(file)) {
            return false;
        }
        File configFile = TemplateFiles.getConfigFile(templateData);
        return configFile != null && configFile.exists();
    }

    /**
     * Returns null for an invalid template, for config text that Gson turns into null, or for any
     * Throwable raised while parsing.
     */
    @Nullable
    public final TemplateLayer parseTemplate(@NotNull TemplateData templateData) {
        if (!isTemplateValid(templateData)) {
            return null;
        }
        try {
            Gson gson2 = TemplateParser.INSTANCE.getGson();
            File configFile = TemplateFiles.getConfigFile(templateData);
            // The whole config file is read as UTF-8 text before parsing. An empty file can make
            // fromJson return null, which falls through to the final null.
            CanvasModel canvasModel = gson2.fromJson(FilesKt.readText(configFile, Charsets.UTF_8), CanvasModel.class);
            if (canvasModel != null) {
                CanvasModel configBean = canvasModel;
                Iterable<ShapeBean> shapeLayers = configBean.getShapeLayers();
                // Elements are appended in the order shape, image, other, then text layers. Null
                // results from buildImageElement are dropped with filterNotNull before appending.
                Collection<TemplateElement> shapeElements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapeLayers, 10));
                for (ShapeBean it : shapeLayers) {
                    shapeElements.add(TemplateParser.INSTANCE.buildImageElement(templateData, configBean, it, true));
                }
                List<TemplateElement> mutableList = CollectionsKt.toMutableList(CollectionsKt.filterNotNull(shapeElements));
                Iterable<ShapeBean> imageLayers = configBean.getImageLayers();
                Collection<TemplateElement> imageElements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageLayers, 10));
                for (ShapeBean it : imageLayers) {
                    imageElements.add(TemplateParser.INSTANCE.buildImageElement(templateData, configBean, it, false));
                }
                mutableList.addAll(CollectionsKt.filterNotNull(imageElements));
                Iterable<ShapeBean> textImageList = configBean.getOtherLayers();
                Collection<TemplateElement> textImageElements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textImageList, 10));
                for (ShapeBean it : textImageList) {
                    textImageElements.add(TemplateParser.INSTANCE.buildImageElement(templateData, configBean, it, true));
                }
                mutableList.addAll(CollectionsKt.filterNotNull(textImageElements));
                Iterable<LayerTextBean> textLayers = configBean.getTextLayers();
                Collection<TemplateElement> textElements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textLayers, 10));
                for (LayerTextBean it : textLayers) {
                    textElements.add(TemplateParser.INSTANCE.buildTextElement(configBean, it));
                }
                // Text elements are added without filtering because buildTextElement always
                // returns an element.
                mutableList.addAll(textElements);
                float canvasWidth = configBean.getCanvasWidth();
                float canvasHeight = configBean.getCanvasHeight();
                // The first background element (kind 0) gives the output size when its image can be read.
                ArrayList<TemplateElement> backgrounds = new ArrayList<>();
                Iterator<TemplateElement> iterator = mutableList.iterator();
                while (iterator.hasNext()) {
                    TemplateElement element = iterator.next();
                    if (element.getType() == 0) {
                        backgrounds.add(element);
                    }
                }
                // getOrNull gives null when no element has type 0, which leaves the config canvas
                // size as the output size.
                ImageElement imageElement = (ImageElement) CollectionsKt.getOrNull(backgrounds, 0);
                if (imageElement != null) {
                    try {
                        // Index 0 is the width and index 1 is the height. A read failure is
                        // printed and keeps the config size instead of failing the parse.
                        int[] imageSize = ImageUtils.getSize(imageElement.getImagePath());
                        canvasWidth = imageSize[0];
                        canvasHeight = imageSize[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both the config canvas size and the possibly image-based output size are passed
                // on. sortedWith returns a new sorted list and is stable, so elements with equal
                // order keep their append order.
                return new TemplateLayer(templateData.getId(), templateData.isPro(), templateData.getName(), configBean.getCanvasWidth(), configBean.getCanvasHeight(), canvasWidth, canvasHeight, CollectionsKt.sortedWith(mutableList, new OrderComparator<TemplateElement>()));
            }
        } catch (Throwable th) {
            // Catching Throwable means a malformed config, a missing field or a read error ends in
            // a printed trace and a null result, not an exception for the caller.
            th.printStackTrace();
        }
        return null;
    }


    /**
     * Orders template elements by their order value.
     */
    public static final class OrderComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            // Both arguments are cast to TemplateElement, so this comparator can only sort lists
            // of TemplateElement. compareValues orders them by ascending getOrder.
            return ComparisonsKt.compareValues(((TemplateElement) t).getOrder(), ((TemplateElement) t2).getOrder());
        }
    }
}
