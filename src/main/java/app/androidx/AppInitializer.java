/*
 * Single-method hook that receives the Application instance for startup setup.
 */
package app.androidx;

import android.app.Application;
import org.jetbrains.annotations.NotNull;

public interface AppInitializer {
    void initialize(@NotNull Application application);
}
