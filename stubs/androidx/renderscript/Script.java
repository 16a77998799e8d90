// Stand-in for the RenderScript support library's androidx.renderscript.Script: on the JVM a script runs nothing, so setting variables and launching kernels do nothing visible.
package androidx.renderscript;

public class Script {
    Script() {
    }

    protected FieldID createFieldID(int slot, Element element) {
        return new FieldID();
    }

    protected KernelID createKernelID(int slot, int signature, Element in, Element out) {
        return new KernelID();
    }

    public void setVar(int index, int value) {
    }

    public void setVar(int index, float value) {
    }

    public void setVar(int index, Allocation value) {
    }

    protected void forEach(int slot, Allocation in, Allocation out, FieldPacker values, LaunchOptions options) {
    }

    public static final class FieldID {
        FieldID() {
        }
    }

    public static final class KernelID {
        KernelID() {
        }
    }

    public static final class LaunchOptions {
    }
}
