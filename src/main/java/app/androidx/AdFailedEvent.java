package app.androidx;

/** EventBus event: the ad of the slot failed to load; id is its AdIndex. */
public final class AdFailedEvent {
    public final int id;

    public AdFailedEvent(int id) {
        this.id = id;
    }
}
