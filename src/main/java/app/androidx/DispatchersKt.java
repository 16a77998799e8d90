/*
 * Exposes coroutine dispatchers through static fields and getters. The default, unconfined and IO
 * dispatchers are fixed once at class load, while the main dispatcher is read from its loader on
 * each call. The empty $annotations methods hold no logic.
 */
package app.androidx;

public final class DispatchersKt {
    @NotNull
    public static final DispatchersKt INSTANCE = new DispatchersKt();
    @NotNull
    public static final CoroutineDispatcher defaultDispatcher = DefaultDispatcherFactory.create();
    @NotNull
    public static final CoroutineDispatcher unconfinedDispatcher = UnconfinedDispatcher.INSTANCE;
    @NotNull
    public static final CoroutineDispatcher ioDispatcher = DefaultScheduler.INSTANCE.getIo();

    @NotNull
    public static final MainCoroutineDispatcher getMainDispatcher() {
        // Not copied into a field of this class, so each call returns whatever the loader's field
        // holds at that moment.
        return MainDispatcherLoader.dispatcher;
    }

    @NotNull
    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    @NotNull
    public static final CoroutineDispatcher getUnconfinedDispatcher() {
        return unconfinedDispatcher;
    }

    @NotNull
    public static final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    // Holders for the annotations of the dispatcher properties.
    @JvmStatic
    public static void getDefaultDispatcher$annotations() {
    }

    @JvmStatic
    public static void getIoDispatcher$annotations() {
    }

    @JvmStatic
    public static void getMainDispatcher$annotations() {
    }

    @JvmStatic
    public static void getUnconfinedDispatcher$annotations() {
    }
}
