package app.androidx;

/** EventBus event: the ad of the slot is on screen; id is its AdIndex. */
public final class AdImpressionEvent {
    public final int id;

    public AdImpressionEvent(int id) {
        this.id = id;
    }
}
