package app.androidx;

/** EventBus event: an ad of the slot has loaded; id is its AdIndex. */
public final class AdSuccessEvent {
    public final int id;

    public AdSuccessEvent(int id) {
        this.id = id;
    }
}
