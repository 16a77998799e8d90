package app.androidx;

/**
 * Single-method check reporting whether something is currently ready.
 */
public interface ReadyCheck {
    boolean isReady();
}
