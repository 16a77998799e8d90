// Stand-in for the RenderScript support library's androidx.renderscript.Allocation.
package androidx.renderscript;

public class Allocation {
    private final Type type;

    Allocation(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
