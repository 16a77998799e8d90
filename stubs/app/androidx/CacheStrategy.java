// Stand-in for the RxCache library's CacheStrategy (JitPack only; the code imports it as app.androidx).
package app.androidx;

import java.lang.reflect.Type;

import io.reactivex.Observable;

public final class CacheStrategy {
    private CacheStrategy() {
    }

    /** The cached result of any age, or nothing when none is kept; the source is not asked. */
    public static IStrategy onlyCache() {
        return new IStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return Observable.defer(() -> {
                    T cached = rxCache.load(key, type, Long.MAX_VALUE);
                    return cached != null ? Observable.just(new CacheResult<>(cached)) : Observable.<CacheResult<T>>empty();
                });
            }
        };
    }

    /** The cached result while it is younger than timeoutMillis; otherwise the source's, which is then kept. */
    public static IStrategy firstCacheTimeout(final long timeoutMillis) {
        return new IStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return Observable.defer(() -> {
                    T cached = rxCache.load(key, type, timeoutMillis);
                    if (cached != null) {
                        return Observable.just(new CacheResult<>(cached));
                    }
                    return source.map(value -> {
                        rxCache.save(key, value);
                        return new CacheResult<>(value);
                    });
                });
            }
        };
    }
}
