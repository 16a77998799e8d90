package app.androidx;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Deprecated. The method returns nothing, so all configuration must be applied to the given
 * builder.
 */
@Deprecated
public interface ContextInitializer {

    /**
     * Configures the given builder using the provided {@link Context}.
     *
     * @param context A given android {@link Context}.
     * @param builder The builder to configure.
     */
    void initialize(@NonNull Context context,
            @NonNull ImageLoaderBuilder builder);
}
