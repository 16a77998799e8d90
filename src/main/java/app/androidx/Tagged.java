package app.androidx;

/** EventBus event: the user disliked the ad of a slot (code) for the given reason. */
public final class Tagged {
    public final int code;
    public final String value;

    public Tagged(int code, String value) {
        this.code = code;
        this.value = value;
    }
}
