// Stand-in for the RenderScript support library's androidx.renderscript.RenderScript (shipped only with the SDK build-tools, not on Maven Central; RenderScript does not run on the JVM).
package androidx.renderscript;

public class RenderScript {
    RenderScript() {
    }
}
