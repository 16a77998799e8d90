package app.androidx;

/**
 * Ad indexes of the app's ad slots: the id that AdRequestManager loads under and that every Ad*Event
 * carries.
 */
public final class AdIndex {
    public static final int SPLASH = 1;
    /** Full-screen ad shown while a picture is saved. */
    public static final int SAVE = 2;
    public static final int BACK_BATCH_INTERACT = 3;
    public static final int BACK_MY_CONTENT_INTERACT = 4;
    public static final int BACK_MY_CONTENT_CONTACT = 5;
    public static final int REWARD = 6;
    public static final int BANNER = 7;

    private AdIndex() {
    }

    public static int getBackBatchInteract() {
        return BACK_BATCH_INTERACT;
    }
}
