/*
 * Property delegate that reads a stored preference on first access, keeps it in memory, and writes
 * each assignment back through PreferenceIO. Each delegate registers itself in a static map of
 * weak references keyed by config name, "-" and property name. Companion.refresh and resetConfig
 * use that map to clear the initialized flag of live delegates, so the next getValue rereads the
 * store. getValue and setValue both pass thisRef and the property name on before touching the
 * cache, so the cache key follows the property being accessed.
 */
package app.androidx;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;

/**
 * Preference 委托类
 * @param <T> 类型
 */
@SuppressWarnings("unchecked")
public final class PreferenceDelegate<T> extends ConfigBase {
    public final T defaultValue;
    @Nullable
    public T value;
    public boolean initialized;
    /**
     * Shared by every delegate; nothing here removes entries, and a later delegate with the same
     * config and key replaces the earlier entry.
     */
    public static final HashMap<String, WeakReference<PreferenceDelegate<?>>> cache = new HashMap<>();

    @NotNull
    public final static Companion Companion = new Companion(null);

    public static final String keyOf(PreferenceDelegate<?> delegate){
        return delegate.cacheKey();
    }

    public static final HashMap<String, WeakReference<PreferenceDelegate<?>>> getCache() {
        return cache;
    }

    public static final void setInitialized(PreferenceDelegate<?> delegate,boolean b) {
        delegate.initialized = b;
    }

    private String cacheKey() {
        // E.g. a config named user and a property token give the key user-token.
        return Companion.buildCacheKey(Companion, getConfig().getName(), getKey());
    }

    public final T getDefaultValue() {
        return defaultValue;
    }

    public final T getValue(@Nullable Object thisRef, @NotNull KProperty<?> p) {
        Intrinsics.checkNotNullParameter(p, "p");
        setThisRef(thisRef);
        setKey(p.getName());

        // Uninitialized on first use or after refresh or resetConfig; the store is read at that
        // point, not in the constructor.
        if (!initialized) {
            cache.put(cacheKey(), new WeakReference<>(this));
            value = (convert(PreferenceIO.read(getStore(), getKey(), defaultValue, getValueType(), isVaried())));
            Logger.log("初始化值：" + getKey() + " : " + value);
        }
        initialized = true;
        // A null stored or converted value falls back to defaultValue.
        return (value == null) ? defaultValue : value;
    }

    public final void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        setThisRef(thisRef);
        setKey(property.getName());
        if (!initialized) {
            cache.put(cacheKey(), new WeakReference<>(this));
        }
        initialized = true;
        Logger.log("设置值：" + getKey() + " = " + value);
        // Memory keeps the converted value while the store receives the value as passed in.
        this.value = convert(value);
        PreferenceIO.write(getStore(), getKey(), value, isVaried());
    }

    public PreferenceDelegate(T defaultValue, @NotNull Type cls, boolean varied, @Nullable String key) {
        super(cls, varied, key);
        Intrinsics.checkNotNullParameter(cls, "cls");
        this.defaultValue=defaultValue;
        // value starts as the default, but initialized is false, so the first getValue still reads
        // the store.
        value = defaultValue;
    }

    // Default-argument constructor: bit 4 selects the default for varied, bit 8 for key
    public PreferenceDelegate(Object defaultValue, Type cls, boolean varied, String key, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 12 gives varied false and key null.
        this((T) defaultValue, cls, (mask & 4) != 0 ? false : varied, (mask & 8) != 0 ? null : key);
    }

    public static final class Companion{
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final String buildCacheKey(Companion companion, String prefName,String  key) {
            return  companion.joinKey(prefName, key);
        }

        public final void resetConfig(@NotNull Config config) {
            Intrinsics.checkNotNullParameter(config, "config");
            HashMap<String, WeakReference<PreferenceDelegate<?>>> map = getCache();
            final Map<String, WeakReference<PreferenceDelegate<?>>> list2 = new LinkedHashMap<>();
            for (Map.Entry<String, WeakReference<PreferenceDelegate<?>>> entry : map.entrySet()) {
                String next = entry.getKey();
                // Prefix match on the config name plus "-", so config a also matches keys of a
                // config named a-b, such as a-b-token.
                if (StringsKt.startsWith(next, Intrinsics.stringPlus(config.getName(), "-"), false)) {
                    list2.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator<Map.Entry<String, WeakReference<PreferenceDelegate<?>>>> iterator = list2.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, WeakReference<PreferenceDelegate<?>>> next = iterator.next();
                PreferenceDelegate<?> preferenceDelegate = next.getValue().get();
                // A delegate that was garbage-collected leaves a cleared reference, which is
                // skipped and its entry kept.
                if (preferenceDelegate == null) continue;
                setInitialized(preferenceDelegate,false);
            }
        }

        private String joinKey(String prefName,String key) {
            return prefName + "-" + key;
        }
        public final void refresh(@NotNull String configName,@NotNull String key) {
            Intrinsics.checkNotNullParameter(configName, "configName");
            Intrinsics.checkNotNullParameter(key, "key");
            // Looks up one exact key; an unknown key does nothing, and a collected delegate only
            // logs null.
            WeakReference<PreferenceDelegate<?>> weakReference = getCache().get(joinKey(
                    configName,
                    key));
            if (weakReference != null) {
                PreferenceDelegate<?> preferenceDelegate = weakReference.get();
                Logger.log(Intrinsics.stringPlus("刷新SmartKey缓存：",  preferenceDelegate == null ? null :PreferenceDelegate.keyOf(preferenceDelegate)));
                PreferenceDelegate<?> delegate = weakReference.get();
                if (delegate != null) {
                    PreferenceDelegate.setInitialized(delegate, false);
                }
            }

        }
    }
}
