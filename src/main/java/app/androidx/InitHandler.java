package app.androidx;

/** Starts one attribution SDK with the tracker's init parameters. */
public interface InitHandler {
    void init(AttributionTracker.InitParam param);
}
