/*
 * Static helpers that pass a key, an optional strategy and the Type from an anonymous TypeToken<T>
 * subclass to RxCacheConfig. They call its load, load2Flowable, transformFlowable or
 * transformObservable. Each result is cast to the typed CacheReply stream or transformer and
 * checked with Intrinsics, using a message that names the originating expression. The
 * composeXDefault variants look up RxCacheConfig.getDefault() instead of taking a config instance.
 */
package app.androidx;

public final class RxCacheKt {
    /**
     * Loads the cached entry for key as an Observable of CacheReply.
     */
    public static final <T> Observable<CacheReply<T>> loadSingle(@NotNull RxCacheConfig $this$loadSingle, String key) {
        Observable t = $this$loadSingle.load(key, new TypeToken<T>() {
        }.getType());
        Intrinsics.checkExpressionValueIsNotNull(t, "load<T>(key, object : TypeToken<T>() {}.type)");

        return t;
    }

    /**
     * The backpressure argument is fixed to ResultStatus.LATEST here. loadFlowableWithStrategy
     * below lets the caller choose it.
     */
    public static final <T> RxFlowable<CacheReply<T>> loadFlowable(@NotNull RxCacheConfig $this$loadFlowable, String key) {
        RxFlowable t = $this$loadFlowable.load2Flowable(key, new TypeToken<T>() {
        }.getType(), ResultStatus.LATEST);
        Intrinsics.checkExpressionValueIsNotNull(t, "load2Flowable(key, objec…kpressureStrategy.LATEST)");

        return t;
    }

    public static final <T> RxFlowable<CacheReply<T>> loadFlowableWithStrategy(@NotNull RxCacheConfig $this$loadFlowableWithStrategy, String key,
                                                                               ResultStatus backpressureStrategy) {
        RxFlowable t = $this$loadFlowableWithStrategy.load2Flowable(key, new TypeToken<T>() {
        }.getType(), backpressureStrategy);
        Intrinsics.checkExpressionValueIsNotNull(t, "load2Flowable(key, objec…pe, backpressureStrategy)");

        return t;
    }

    /**
     * compose routes the upstream Flowable through the cache transformer built for key and
     * strategy, so emissions arrive as CacheReply values.
     */
    public static final <T> RxFlowable<CacheReply<T>> composeFlowable(@NotNull RxFlowable<T> $this$composeFlowable, RxCacheConfig rxCache,
                                                                      String key, FlowableStrategy strategy) {
        RxFlowable t = $this$composeFlowable.compose(rxCache.transformFlowable(key, new TypeToken<T>() {
        }.getType(), strategy));
        Intrinsics.checkExpressionValueIsNotNull(t, "this.compose<CacheResult…<T>() {}.type, strategy))");

        return t;
    }

    public static final <T> RxFlowable<CacheReply<T>> composeFlowableDefault(@NotNull RxFlowable<T> $this$composeFlowableDefault, String key,
                                                                             FlowableStrategy strategy) {
        // The default config is checked before use, so a missing default is reported here with its
        // own message rather than at the transformFlowable call.
        RxCacheConfig rxCache = RxCacheConfig.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(rxCache, "RxCache.getDefault()");
        RxFlowable t = $this$composeFlowableDefault.compose(rxCache.transformFlowable(key, new TypeToken<T>() {
        }.getType(), strategy));
        Intrinsics.checkExpressionValueIsNotNull(t, "this.compose<CacheResult…<T>() {}.type, strategy))");

        return t;
    }

    /**
     * This is the Observable counterpart of composeFlowable and uses transformObservable with an
     * ObservableStrategy.
     */
    public static final <T> Observable<CacheReply<T>> composeSingle(@NotNull Observable<T> $this$composeSingle, RxCacheConfig rxCache, String key,
                                                                    ObservableStrategy strategy) {
        Observable t = $this$composeSingle.compose(rxCache.transformObservable(key, new TypeToken<T>() {
        }.getType(), strategy));
        Intrinsics.checkExpressionValueIsNotNull(t, "this.compose<CacheResult…<T>() {}.type, strategy))");

        return t;
    }

    public static final <T> Observable<CacheReply<T>> composeSingleDefault(@NotNull Observable<T> $this$composeSingleDefault, String key,
                                                                           ObservableStrategy strategy) {
        RxCacheConfig rxCache = RxCacheConfig.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(rxCache, "RxCache.getDefault()");
        Observable t = $this$composeSingleDefault.compose(rxCache.transformObservable(key, new TypeToken<T>() {
        }.getType(), strategy));
        Intrinsics.checkExpressionValueIsNotNull(t, "this.compose<CacheResult…<T>() {}.type, strategy))");

        return t;
    }

    /**
     * Returns the transformer itself, unbound to any stream, so one instance can be passed to
     * several compose calls.
     */
    public static final <T> FlowableTransformer<T, CacheReply<T>> transformFlowable2(@NotNull RxCacheConfig rxCache, String key, FlowableStrategy strategy) {
        FlowableTransformer t = rxCache.transformFlowable(key, new TypeToken<T>() {
        }.getType(), strategy);
        Intrinsics.checkExpressionValueIsNotNull(t, "transformFlowable(key, o…n<T>() {}.type, strategy)");

        return t;
    }

    /**
     * This is the Observable counterpart of transformFlowable2.
     */
    public static final <T> TemplateTransformer<T, CacheReply<T>> transformObservable2(@NotNull RxCacheConfig rxCache, String key,
                                                                                       ObservableStrategy strategy) {
        TemplateTransformer t = rxCache.transformObservable(key, new TypeToken<T>() {
        }.getType(), strategy);
        Intrinsics.checkExpressionValueIsNotNull(t, "transformObservable(key,…n<T>() {}.type, strategy)");

        return t;
    }
}
