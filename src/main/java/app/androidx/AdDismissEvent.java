package app.androidx;

/** EventBus event: the ad of the slot was closed; id is its AdIndex. */
public final class AdDismissEvent {
    public final int id;

    public AdDismissEvent(int id) {
        this.id = id;
    }
}
