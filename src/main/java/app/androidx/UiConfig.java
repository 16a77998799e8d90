package app.androidx;

/** Look of the SDK's own ad screens. */
public class UiConfig {
    /** Makes the UiConfig of an ad placement. */
    public interface Factory {
        UiConfig create(String placementId);
    }
}
