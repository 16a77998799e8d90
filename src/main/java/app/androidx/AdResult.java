package app.androidx;

/** Outcome of one ad request of a module, handed to the SDK's result listeners. */
public class AdResult {
    public final int moduleId;
    public final boolean success;

    public AdResult(int moduleId, boolean success) {
        this.moduleId = moduleId;
        this.success = success;
    }
}
