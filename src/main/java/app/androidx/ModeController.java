package app.androidx;

import org.jetbrains.annotations.Nullable;

/**
 * Something whose options follow the kind of the selected layer.
 */
public interface ModeController {

    void setType(int mode, @Nullable Boolean original);
}
