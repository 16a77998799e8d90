// Stand-in for the RenderScript support library's androidx.renderscript.RSRuntimeException.
package androidx.renderscript;

public class RSRuntimeException extends RuntimeException {
    public RSRuntimeException(String message) {
        super(message);
    }
}
