package app.androidx;

/**
 * Something whose options follow the kind of the selected layer.
 */
public interface ModeController {

    void setMode(int mode, boolean original);
}
