/*
 * Creates a new AlbumCacheManager each time it is invoked; AlbumCacheManager's static lazy
 * instance calls the shared INSTANCE once to build its singleton.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ManagerInitializer extends Lambda<AlbumCacheManager> implements Function0<AlbumCacheManager> {
    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    @Override
    @NotNull
    public final AlbumCacheManager invoke() {
        return new AlbumCacheManager((DefaultConstructorMarker) null);
    }

    public ManagerInitializer() {
        super(0);
    }
}
