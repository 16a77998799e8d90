/*
 * Keeps an ordered list of entries, each joining a model class and a data class to a
 * ModelLoaderFactory, and builds loaders from every entry that matches a request. Matching uses
 * isAssignableFrom, so an entry registered for a supertype also serves its subtypes. A factory
 * receives this registry and may call build again, so activeEntries marks entries whose factory is
 * being built and those entries are skipped. Without that, a factory that asked for its own pair
 * would recurse without end. Every public method that reads or changes the list is synchronized on
 * the registry.
 */
package app.androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry
{
    /**
     * One shared loader that handles nothing and builds no load data; build returns it when the
     * only matching entries are already being built.
     */
    public static final ModelLoader<Object, Object> emptyModelLoader = new EmptyModelLoader();
    public final MultiModelLoaderFactory factory;
    public final Pools.Pool<List<Throwable>> pool;
    /**
     * Order matters: build and getModelLoaders walk the list front to back, so earlier entries
     * come first in the results.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();
    /**
     * Entries whose factories are being built on the current call chain; the set is cleared on any
     * throw, so a failed build cannot leave entries blocked for later calls.
     */
    public final Set<Entry<?, ?>> activeEntries = new HashSet<>();

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool)
    {
        this(pool, defaultFactory);
    }

    @VisibleForTesting
    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool, @NonNull MultiModelLoaderFactory factory)
    {
        this.factory = factory;
        this.pool = pool;
    }

    @NonNull
    @SuppressWarnings("rawtypes,unchecked")
    public static <Model, Data> ModelLoader<Model, Data> emptyLoader()
    {
        // EmptyModelLoader never uses its type parameters, so the one instance can be cast to
        // serve any Model and Data pair.
        return (ModelLoader<Model, Data>) emptyModelLoader;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory)
    {
        add(modelClass, dataClass, factory, true);
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass)
    {
        try
        {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            // Records that a matching candidate was skipped because it is being built; a nested
            // request then gets the empty loader instead of an exception.
            boolean alreadyUsedEntry = false;
            for (ModelLoaderRegistry.Entry<?, ?> entry : entries)
            {
                if (activeEntries.contains(entry))
                {
                    alreadyUsedEntry = true;
                    continue;
                }
                if (entry.handles(modelClass, dataClass))
                {
                    // The entry stays marked only while its factory runs, so a nested build from
                    // that factory skips it, and later calls can use it again.
                    activeEntries.add(entry);
                    loaders.add(this.<Model, Data>build(entry));
                    activeEntries.remove(entry);
                }
            }

            // Several loaders are merged into one through the factory, sharing the pool. For
            // example, entries for (Object, InputStream) and (String, InputStream) both match a
            // request for String and InputStream, which gives a merge of two loaders.
            if (loaders.size() > 1)
            {
                return factory.build(loaders, pool);
            } else if (loaders.size() == 1)
            {
                return loaders.get(0);
            } else if (alreadyUsedEntry)
            {
                return emptyLoader();
            } else
            {
                // Reached only when no entry matched at all and none was skipped.
                throw new Registry.ModelNotFoundException(modelClass, dataClass);
            }
        } catch (Throwable throwable)
        {
            // Clears every mark, including those set by outer calls still on the stack, and then
            // rethrows the same throwable.
            activeEntries.clear();
            throw throwable;
        }
    }

    /**
     * Matches on the model class alone and returns one loader per matching entry, in list order.
     * Entries being built are skipped without error, so the list may be empty instead of an
     * exception being thrown.
     */
    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Class<Model> modelClass)
    {
        try
        {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (ModelLoaderRegistry.Entry<?, ?> entry : entries)
            {
                if (activeEntries.contains(entry))
                {
                    continue;
                }
                if (entry.handles(modelClass))
                {
                    activeEntries.add(entry);
                    @SuppressWarnings("unchecked")
                    ModelLoader<Model, ?> loader = (ModelLoader<Model, ?>) build(entry);
                    loaders.add(loader);
                    activeEntries.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable throwable)
        {
            activeEntries.clear();
            throw throwable;
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass)
    {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries)
        {
            // The duplicate check keeps the first-seen order; two entries with InputStream data
            // give InputStream only once.
            if (!result.contains(entry.dataClass) && entry.handles(modelClass))
            {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    @NonNull
    private <Model, Data> ModelLoader<Model, Data> build(@NonNull Entry<?, ?> entry)
    {
        // The factory receives this registry so it can build the loaders it depends on.
        return Preconditions2.checkNotNull((ModelLoader<Model, Data>) entry.factory.build(this));
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory)
    {
        add(modelClass, dataClass, factory, false);
    }

    @NonNull
    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> remove(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass)
    {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> factories = new ArrayList<>();
        Iterator<Entry<?, ?>> iterator = entries.iterator();
        while (iterator.hasNext())
        {
            Entry<?, ?> entry = iterator.next();
            // Matching uses isAssignableFrom, so remove(String, InputStream) also removes an entry
            // registered for (Object, InputStream).
            if (entry.handles(modelClass, dataClass))
            {
                // Removing through the iterator deletes entries during the walk without a
                // ConcurrentModificationException.
                iterator.remove();
                factories.add(this.<Model, Data>getFactory(entry));
            }
        }
        return factories;
    }

    @NonNull
    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory)
    {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = remove(modelClass, dataClass);
        // The new factory goes to the end of the list, not to the place of the removed entries.
        append(modelClass, dataClass, factory);
        return removed;
    }

    private <Model, Data> void add(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory, boolean append)
    {
        Entry<Model, Data> entry = new Entry<>(modelClass, dataClass, factory);
        // Index 0 puts the entry ahead of all others; entries.size() puts it last.
        entries.add(append ? entries.size() : 0, entry);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private <Model, Data> ModelLoaderFactory<Model, Data> getFactory(@NonNull Entry<?, ?> entry)
    {
        return (ModelLoaderFactory<Model, Data>) entry.factory;
    }

    public static class Entry<Model, Data>
    {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory)
        {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass)
        {
            // Both checks go from the entry's class to the requested one: an entry for (Object,
            // InputStream) handles (String, InputStream), but an entry for (String, InputStream)
            // does not handle (Object, InputStream).
            return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handles(@NonNull Class<?> modelClass)
        {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    public static class EmptyModelLoader implements ModelLoader<Object, Object>
    {
        @Override
        public boolean handles(@NonNull Object o)
        {
            return false;
        }

        @Nullable
        @Override
        public LoadData<Object> buildLoadData(@NonNull Object o, int width, int height, @NonNull Options options)
        {
            return null;
        }
    }

    public static final MultiModelLoaderFactory defaultFactory = new MultiModelLoaderFactory();

    /**
     * The second constructor can inject a different instance in place of defaultFactory, so how
     * loaders are merged can be swapped out.
     */
    public static class MultiModelLoaderFactory
    {
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(@NonNull List<ModelLoader<Model, Data>> modelLoaders, @NonNull Pools.Pool<List<Throwable>> pool)
        {
            return new MultiModelLoader<>(modelLoaders, pool);
        }
    }
}
