/*
 * A cache provider that tries the remote source first and falls back to the cached copy. The
 * remote and cache streams are concatenated with errors delayed, and only the first item is kept.
 */
package app.androidx;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class RxCacheProvider implements CacheProvider {
    /**
     * When true, the synchronous remote loaders are used instead; both variants store results with
     * MemoryAndDisk.
     */
    public boolean useDiskStrategy = false;

    public RxCacheProvider() {
    }

    public RxCacheProvider(boolean z) {
        this.useDiskStrategy = z;
    }

    @Override
    public <T> Observable<CacheReply<T>> loadObservable(RxCacheConfig rxCacheConfig, String str, Observable<T> observable, Type type) {
        Observable cache = RxCacheHelper.loadCache(rxCacheConfig, str, type, true);
        Observable remote = this.useDiskStrategy ? RxCacheHelper.loadRemoteSync(rxCacheConfig, str, observable, CacheStrategy.MemoryAndDisk, false) : RxCacheHelper.loadRemote(rxCacheConfig, str, observable, CacheStrategy.MemoryAndDisk, false);
        // If remote emits, take(1) completes before the cache is subscribed. If remote fails or
        // emits nothing, the cache's first item is used, and the remote error is delivered only if
        // the cache also emits nothing.
        return Observable.concatDelayError(Arrays.asList(new Observable[]{remote, cache})).take(1L);
    }

    @Override
    public <T> Publisher<CacheReply<T>> loadSingle(RxCacheConfig rxCacheConfig, String str, RxFlowable<T> rxFlowable, Type type) {
        RxFlowable cache = RxCacheHelper.loadCacheFlowable(rxCacheConfig, str, type, true);
        RxFlowable remote = this.useDiskStrategy ? RxCacheHelper.loadRemoteSyncFlowable(rxCacheConfig, str, rxFlowable, CacheStrategy.MemoryAndDisk, false) : RxCacheHelper.loadRemoteFlowable(rxCacheConfig, str, rxFlowable, CacheStrategy.MemoryAndDisk, false);
        // The Flowable path follows the same rule: remote first, cache second, one item at most.
        return RxFlowable.concatDelayError(Arrays.asList(new RxFlowable[]{remote, cache})).take(1L);
    }
}
