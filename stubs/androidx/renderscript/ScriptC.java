// Stand-in for the RenderScript support library's androidx.renderscript.ScriptC: a compiled script (its bitcode is not run on the JVM).
package androidx.renderscript;

public class ScriptC extends Script {
    protected ScriptC(RenderScript renderScript, String resourceName, byte[] bitcode32, byte[] bitcode64) {
    }
}
