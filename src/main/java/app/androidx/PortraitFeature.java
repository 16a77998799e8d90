package app.androidx;

/**
 * An entry of the portrait features' config (PortraitFeatures): the feature type, as FaceSelectActivity's modes number them.
 */
public final class PortraitFeature {
    private final int type;

    public PortraitFeature(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
