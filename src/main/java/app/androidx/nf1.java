package app.androidx;

/**
 * An entry of the portrait features' config (of1): the feature type, as FaceSelectActivity's modes number them.
 */
public final class nf1 {
    private final int type;

    public nf1(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
