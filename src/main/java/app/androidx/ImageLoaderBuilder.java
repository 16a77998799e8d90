/*
 * Collects optional parts for an image loading context through chained setters, and build2 then
 * assembles an ImageContext from them. Most setters only store their argument. Any executor, size
 * calculator, transcoder registry, pool, cache or connectivity factory left null is filled with a
 * default inside build2, and that default is written back into the builder's field. The size
 * calculator is resolved before the bitmap pool, memory cache and array pool, because their
 * default capacities are read from it. Those pieces then feed the Engine and the final
 * ImageContext.
 */
package app.androidx;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {
    public Executor2 diskCacheExecutor;
    public Executor2 diskIoExecutor;
    public Executor2 sourceExecutor;
    public ConnectivityMonitor.ConnectivityMonitorFactory connectivityMonitorFactory;
    public ArrayPool2 memoryCache;
    public BitmapPool bitmapPool;
    public MemoryCache arrayPool;
    public MemorySizeCalculator memorySizeCalculator;
    public TranscoderRegistry transcoderRegistry;
    public Engine engine;
    @Nullable
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    @Nullable
    public List<RequestListener<Object>> requestListeners;
    /**
     * Keyed by model class. Adding the same class again replaces the earlier entry, and a null
     * factory is stored as given.
     */
    public final Map<Class<?>, RequestBuilder<?, ?>> modelLoaders =
            new ArrayMap<>();
    /**
     * Receives the listener toggles from setHardwareBitmapsAllowed and setListenerEnabled. build2
     * turns it into the ListenerRegistry that both the retriever and the ImageContext receive.
     */
    public final ListenerRegistry.ListenerBuilder listenerBuilder = new ListenerRegistry.ListenerBuilder();
    public boolean loggingEnabled;
    /**
     * Stays at Log.INFO unless setLogLevel accepts another value.
     */
    public int logLevel = android.util.Log.INFO;

    /**
     * Used when no options are set, and each build() call returns a new RequestOptions.
     */
    public ImageContext.RequestOptionsFactory defaultRequestOptionsFactory =
            new ImageContext.RequestOptionsFactory() {
                @NonNull
                @Override
                public RequestOptions build() {
                    return new RequestOptions();
                }
            };

    /**
     * Creates the list on first use. Call this before build2, because build2 replaces the list
     * with an unmodifiable view or an empty list, and a later add then throws
     * UnsupportedOperationException.
     */
    @NonNull
    public ImageLoaderBuilder addRequestListener(@NonNull RequestListener<Object> listener) {
        if (requestListeners == null) {
            requestListeners = new ArrayList<>();
        }
        requestListeners.add(listener);
        return this;
    }

    @NonNull
    public ImageContext build2(@NonNull Context context) {
        if (diskIoExecutor == null) {
            diskIoExecutor = Executor2.newDiskIoExecutor();
        }
        if (sourceExecutor == null) {
            sourceExecutor = Executor2.newSourceExecutor();
        }
        if (diskCacheExecutor == null) {
            diskCacheExecutor = Executor2.newDiskCacheExecutor();
        }
        // This must run before the pool and cache defaults below, because they take their
        // capacities from this calculator.
        if (memorySizeCalculator == null) {
            memorySizeCalculator = new MemorySizeCalculator.MemorySizeCalculatorBuilder(context).build();
        }
        if (transcoderRegistry == null) {
            transcoderRegistry = new DefaultTranscoderRegistry();
        }
        if (bitmapPool == null) {
            int size = memorySizeCalculator.getBitmapPoolSize();
            // A positive size such as 4194304 gives a sized LruBitmapPool2. A size of zero or less
            // falls back to the no-argument LruBitmapPool.
            if (size > 0) {
                bitmapPool = new LruBitmapPool2(size);
            } else {
                bitmapPool = new LruBitmapPool();
            }
        }
        if (memoryCache == null) {
            memoryCache = new LruMemoryCache(memorySizeCalculator.getMemoryCacheSize());
        }
        if (arrayPool == null) {
            arrayPool = new BitmapLruCache(memorySizeCalculator.getArrayPoolSize());
        }
        if (connectivityMonitorFactory == null) {
            connectivityMonitorFactory = new ConnectivityMonitorImpl(context);
        }

        // A preset engine is used as is, so loggingEnabled and the executors above only reach an
        // engine built here. The engine executor is created fresh and is not kept in a field.
        if (engine == null) {
            engine =
                    new Engine(
                            arrayPool,
                            connectivityMonitorFactory,
                            sourceExecutor,
                            diskIoExecutor,
                            Executor2.newEngineExecutor(),
                            diskCacheExecutor,
                            loggingEnabled);
        }
        // An unset list becomes the shared empty list. In both branches the stored list then
        // rejects further adds.
        if (requestListeners == null) {
            requestListeners = Collections.emptyList();
        } else {
            requestListeners = Collections.unmodifiableList(requestListeners);
        }
        ListenerRegistry listenerRegistry = listenerBuilder.build();

        // requestManagerFactory may still be null here, and it is passed through without a
        // default.
        RequestManagerRetriever requestManagerRetriever =
                new RequestManagerRetriever(requestManagerFactory, listenerRegistry);
        return new ImageContext(
                context,
                engine,
                arrayPool,
                bitmapPool,
                memoryCache,
                requestManagerRetriever,
                transcoderRegistry,
                logLevel,
                defaultRequestOptionsFactory,
                modelLoaders,
                requestListeners,
                listenerRegistry);
    }

    @NonNull
    public ImageLoaderBuilder setDiskCacheExecutor(@Nullable Executor2 diskCacheExecutor) {
        this.diskCacheExecutor = diskCacheExecutor;
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setMemoryCache(@Nullable ArrayPool2 memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setBitmapPool(@Nullable BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setTranscoderRegistry(
            @Nullable TranscoderRegistry transcoderRegistry) {
        this.transcoderRegistry = transcoderRegistry;
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setDefaultRequestOptionsFactory(
            @NonNull ImageContext.RequestOptionsFactory factory) {
        this.defaultRequestOptionsFactory = Preconditions2.checkNotNull(factory);
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setDefaultRequestOptions(@Nullable RequestOptions requestOptions) {
        // With a null argument, each build() returns a new RequestOptions. With a non-null
        // argument, the same instance is returned on every call.
        return setDefaultRequestOptionsFactory(
                new ImageContext.RequestOptionsFactory() {
                    @NonNull
                    @Override
                    public RequestOptions build() {
                        if (requestOptions != null) {
                            return requestOptions;
                        } else {
                            return new RequestOptions();
                        }
                    }
                });
    }

    @NonNull
    public <T> ImageLoaderBuilder addModelLoader(
            @NonNull Class<T> modelClass, @Nullable RequestBuilder<?, T> factory) {
        modelLoaders.put(modelClass, factory);
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setConnectivityMonitorFactory(
            @Nullable ConnectivityMonitor.ConnectivityMonitorFactory factory) {
        this.connectivityMonitorFactory = factory;
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setSourceExecutor(@Nullable Executor2 sourceExecutor) {
        this.sourceExecutor = sourceExecutor;
        return this;
    }

    public ImageLoaderBuilder setEngine(Engine engine) {
        this.engine = engine;
        return this;
    }

    public ImageLoaderBuilder setHardwareBitmapsAllowed(boolean allowHardwareBitmaps) {
        // The flag is true only when it is requested and the device runs Android 10 (API 29) or
        // newer. For example, a request of true on API 28 still passes false.
        listenerBuilder.update(
                new HardwareConfigListener(),
                allowHardwareBitmaps && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setLogLevel(int logLevel) {
        // Accepts Log.VERBOSE (2) through Log.ERROR (6). For example, Log.ASSERT (7) or 0 throws
        // and leaves the current level unchanged.
        if (logLevel < android.util.Log.VERBOSE || logLevel > android.util.Log.ERROR) {
            throw new IllegalArgumentException(
                    "Log level must be one of Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, or Log.ERROR");
        }
        this.logLevel = logLevel;
        return this;
    }

    public ImageLoaderBuilder setListenerEnabled(boolean enabled) {
        // Goes through the same listenerBuilder.update path as setHardwareBitmapsAllowed, but the
        // flag is passed on with no API level check.
        listenerBuilder.update(new NoOpListener(), enabled);
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setArrayPool(@Nullable MemoryCache arrayPool) {
        this.arrayPool = arrayPool;
        return this;
    }

    @NonNull
    public ImageLoaderBuilder setMemorySizeCalculator(@NonNull MemorySizeCalculator.MemorySizeCalculatorBuilder builder) {
        // The calculator is built at once, so later changes to the builder object have no effect
        // here.
        return setMemorySizeCalculator(builder.build());
    }

    @NonNull
    public ImageLoaderBuilder setMemorySizeCalculator(@Nullable MemorySizeCalculator memorySizeCalculator) {
        this.memorySizeCalculator = memorySizeCalculator;
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setRequestManagerFactory(@Nullable RequestManagerRetriever.RequestManagerFactory requestManagerFactory) {
        this.requestManagerFactory = requestManagerFactory;
    }

    @Deprecated
    public ImageLoaderBuilder setDiskIoExecutorLegacy(@Nullable Executor2 executorService) {
        return setDiskIoExecutor(executorService);
    }

    @NonNull
    public ImageLoaderBuilder setDiskIoExecutor(@Nullable Executor2 executorService) {
        this.diskIoExecutor = executorService;
        return this;
    }


    public static final class IndexedListener implements ListenerRegistry.Listener {
        public final int level;

        public IndexedListener(int level) {
            this.level = level;
        }
    }
    /**
     * These marker types have no members. The listener builder receives new instances of
     * NoOpListener from setListenerEnabled and of HardwareConfigListener from
     * setHardwareBitmapsAllowed.
     */
    public static final class NoOpListener implements ListenerRegistry.Listener {
    }
    public static final class EmptyListener implements ListenerRegistry.Listener {
    }
    public static final class HardwareConfigListener implements ListenerRegistry.Listener {
    }
}
