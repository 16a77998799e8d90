/*
 * Holds a template's id, pro flag, name, size, output size and list of elements. It also keeps two
 * values derived once in the constructor from that list: the font names of text elements and the
 * image name of the first image element. Equality, hashing, toString and copying work on the eight
 * constructor values only, so copyWith and copy build a fresh instance that derives the extra
 * values again. Every constructor value has two getters that return it.
 */
package app.androidx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;

public final class TemplateLayer {
    @NotNull
    public final String id;
    public final boolean isPro;
    @NotNull
    public final String name;
    public final float w;
    public final float h;
    public final float outputW;
    public final float outputH;
    @NotNull
    public final List<TemplateElement> layers;
    @NotNull
    public final HashSet<String> texts;
    @Nullable
    public final String mainImageName;

    public TemplateLayer(@NotNull String id, boolean isPro, @NotNull String name, float w, float h, float outputW, float outputH, @NotNull List<? extends TemplateElement> layer) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(layer, "layer");
        this.id = id;
        this.isPro = isPro;
        this.name = name;
        this.w = w;
        this.h = h;
        this.outputW = outputW;
        this.outputH = outputH;
        // Keeps the caller's list itself, without copying; texts and mainImageName are derived
        // from it only here.
        this.layers = (List<TemplateElement>) layer;
        // Text elements (type 4) whose font is set and not empty: texts holds their font names
        List<TemplateElement> textElements = new ArrayList<>();
        Iterator<? extends TemplateElement> iterator = layer.iterator();
        while (iterator.hasNext()) {
            TemplateElement element = iterator.next();
            boolean hasText = false;
            if (element.getType() == 4) {
                // Type 4 elements are cast to TextElement, so a type 4 element of another class
                // throws ClassCastException.
                CharSequence text = ((TextElement) element).getTextStyle().getFontName();
                // A null or empty font name leaves the element out, so texts never holds an empty
                // string.
                hasText = text != null && text.length() > 0;
            }
            if (hasText) {
                textElements.add(element);
            }
        }
        // Sized to the number of matched text elements.
        Collection<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textElements, 10));
        Iterator<TemplateElement> textIterator = textElements.iterator();
        while (textIterator.hasNext()) {
            texts.add(((TextElement) textIterator.next()).getTextStyle().getFontName());
        }

        // Built once from the collected font names. Editing an element's font later does not
        // change this set.
        this.texts = CollectionsKt.toHashSet(CollectionsKt.filterNotNull(texts));
        // Image elements are those of type 2 or 3
        List<TemplateElement> imageElements = new ArrayList<>();
        Iterator<TemplateElement> layerIterator = this.layers.iterator();
        while (layerIterator.hasNext()) {
            TemplateElement element = layerIterator.next();
            // Elements of types 2 and 3 are both cast to ImageElement below.
            if (element.getType() == 3 || element.getType() == 2) {
                imageElements.add(element);
            }
        }

        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageElements, 10));
        Iterator<TemplateElement> imageIterator = imageElements.iterator();

        while (imageIterator.hasNext()) {
            names.add(((ImageElement) imageIterator.next()).getImageName());
        }

        // Null when no element has type 2 or 3, or when the first such element's name is null; for
        // elements [text, image a, image b] the result is a.
        this.mainImageName = (String) CollectionsKt.firstOrNull(names);
    }

    @NotNull
    public final HashSet<String> getTexts() {
        return this.texts;
    }

    /**
     * Each constructor value has two getters returning the same field; for example, getHeight and
     * getHeightValue both return h.
     */
    public final float getHeight() {
        return this.h;
    }

    @NotNull
    public final String getIdentifier() {
        return this.id;
    }

    @NotNull
    public final List<TemplateElement> getLayers() {
        return this.layers;
    }

    @NotNull
    public final String getLayerName() {
        return this.name;
    }

    public final float getOutputH() {
        return this.outputH;
    }

    public final float getOutputW() {
        return this.outputW;
    }

    @Nullable
    public final String getMainImageName() {
        return this.mainImageName;
    }

    public final float getWidthValue() {
        return this.w;
    }

    public final boolean isProValue() {
        return this.isPro;
    }

    public TemplateLayer(String id, boolean isPro, String name, float w, float h, float outputW, float outputH, List layers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Defaulting constructor: bit 32 of mask makes outputW equal w and bit 64 makes outputH
        // equal h, so w 1080 and h 1920 with mask 96 give an output size of 1080 by 1920.
        this(id, isPro, name, w, h, (mask & 32) != 0 ? w : outputW, (mask & 64) != 0 ? h : outputH, layers);
    }

    public static TemplateLayer copy(TemplateLayer template, String id, boolean isPro, String name, float w, float h, float outputW, float outputH, List layer, int mask, Object marker) {
        // Each set bit from 1 to 128 keeps the template's own field in place of the argument, in
        // the order id, isPro, name, w, h, outputW, outputH, layers; mask 254 keeps everything but
        // id. The marker argument is ignored.
        return template.copyWith((mask & 1) != 0 ? template.id : id, (mask & 2) != 0 ? template.isPro : isPro, (mask & 4) != 0 ? template.name : name, (mask & 8) != 0 ? template.w : w, (mask & 16) != 0 ? template.h : h, (mask & 32) != 0 ? template.outputW : outputW, (mask & 64) != 0 ? template.outputH : outputH, (mask & 128) != 0 ? template.layers : layer);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final boolean isProLayer() {
        return this.isPro;
    }

    @NotNull
    public final String getLayerNameValue() {
        return this.name;
    }

    public final float getWidth() {
        return this.w;
    }

    public final float getHeightValue() {
        return this.h;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares the eight constructor values; texts and mainImageName are left out because they
        // follow from layers.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TemplateLayer)) {
            return false;
        } else {
            TemplateLayer other = (TemplateLayer) obj;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (this.isPro != other.isPro) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual((Float) this.w, (Float) other.w)) {
                return false;
            } else if (!Intrinsics.areEqual((Float) this.h, (Float) other.h)) {
                return false;
            } else if (!Intrinsics.areEqual((Float) this.outputW, (Float) other.outputW)) {
                return false;
            } else if (!Intrinsics.areEqual((Float) this.outputH, (Float) other.outputH)) {
                return false;
            } else if (!Intrinsics.areEqual(this.layers, other.layers)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final float getOutputWValue() {
        return this.outputW;
    }

    public final float getOutputHValue() {
        return this.outputH;
    }

    @NotNull
    public final List<TemplateElement> getLayerList() {
        return this.layers;
    }

    @Override
    public int hashCode() {
        // Mixes the same eight values that equals compares, in the same order; id and isPro are
        // folded in with a multiplier of 31, and the rest go through Strings.hash with that same
        // multiplier.
        int result = this.id.hashCode() * 31;
        int pro = this.isPro ? 1 : 0;
        result = (result + pro) * 31;
        result = Strings.hash(this.name, result, 31);
        result = Strings.hash(this.w, result, 31);
        result = Strings.hash(this.h, result, 31);
        result = Strings.hash(this.outputW, result, 31);
        result = Strings.hash(this.outputH, result, 31);
        // layers is added last, without a further multiply.
        return this.layers.hashCode() + result;
    }

    @NotNull
    public final TemplateLayer copyWith(@NotNull String id, boolean isPro, @NotNull String name, float w, float h, float outputW, float outputH, @NotNull List<? extends TemplateElement> layer) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(layer, "layer");
        // A new instance is built, so texts and mainImageName are derived again from the given
        // list.
        return new TemplateLayer(id, isPro, name, w, h, outputW, outputH, layer);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the eight constructor values; the derived texts and mainImageName are not shown.
        return Strings.builder("TemplateLayer(id=").append(this.id).append(", isPro=").append(this.isPro).append(", name=").append(this.name).append(", w=").append(this.w).append(", h=").append(this.h).append(", outputW=").append(this.outputW).append(", outputH=").append(this.outputH).append(", layer=").append(this.layers).append(')').toString();
    }
}
