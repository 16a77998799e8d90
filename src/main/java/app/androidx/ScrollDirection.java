package app.androidx;

/**
 * Direction a list was last scrolled in.
 */
public enum ScrollDirection {
    UP,
    DOWN
}
