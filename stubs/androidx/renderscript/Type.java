// Stand-in for the RenderScript support library's androidx.renderscript.Type: the shape of an allocation.
package androidx.renderscript;

/**
 * hasFaces and hasMipmaps are fixed false here; RenderScript's Type reports how it was built.
 */
public class Type {
    private final Element element;
    private final int x;
    private final int y;
    private final int z;

    Type(Element element, int x, int y, int z) {
        this.element = element;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Element getElement() {
        return element;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getCount() {
        return Math.max(x, 1) * Math.max(y, 1) * Math.max(z, 1);
    }

    public boolean hasFaces() {
        return false;
    }

    public boolean hasMipmaps() {
        return false;
    }
}
