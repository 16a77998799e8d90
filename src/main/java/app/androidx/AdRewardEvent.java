package app.androidx;

/** EventBus event: the user earned the reward of the rewarded ad; id is its AdIndex. */
public final class AdRewardEvent {
    public final int id;

    public AdRewardEvent(int id) {
        this.id = id;
    }
}
