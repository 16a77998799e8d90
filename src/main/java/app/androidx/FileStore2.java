package app.androidx;

import app.androidx.f12;

/**
 * Each check takes one f12 and reports only a boolean.
 */
public interface FileStore2 {
    boolean canHandle(f12 disposable);

    boolean canLoad(f12 disposable);

    boolean delete(f12 disposable);
}
