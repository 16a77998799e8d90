// Stand-in for the RenderScript support library's androidx.renderscript.FieldPacker (only the type is used).
package androidx.renderscript;

public class FieldPacker {
    FieldPacker() {
    }
}
