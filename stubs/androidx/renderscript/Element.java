// Stand-in for the RenderScript support library's androidx.renderscript.Element: the kind of one cell of an allocation.
package androidx.renderscript;

public class Element {
    private final String kind;

    Element(String kind) {
        this.kind = kind;
    }

    public static Element I32(RenderScript renderScript) {
        return new Element("I32");
    }

    public static Element F32(RenderScript renderScript) {
        return new Element("F32");
    }

    public static Element ALLOCATION(RenderScript renderScript) {
        return new Element("ALLOCATION");
    }

    public static Element U8_4(RenderScript renderScript) {
        return new Element("U8_4");
    }

    public boolean isCompatible(Element other) {
        return other != null && kind.equals(other.kind);
    }
}
