package app.androidx;

/** EventBus event asking the main screen's ad handler of a tab (position) to load and show the ad adIndex. */
public final class MainAdEvent {
    public final int position;
    public final int adIndex;

    public MainAdEvent(int position, int adIndex) {
        this.position = position;
        this.adIndex = adIndex;
    }
}
