/*
 * Base plugin that always reports itself ready and leaves the context initialization hook empty
 * for subclasses to override.
 */
package app.androidx;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractPlugin extends BasePlugin implements ContextInitializer {
    public boolean isReady() {
        return true;
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull ImageLoaderBuilder builder) {
    }
}
