/*
 * Declares a named key-value store backed by an Editor and a Config. KeyValueStoreDefaults
 * supplies static default bodies, and each takes the store as its first argument. Writes and
 * clears go through getEditor(); clearAll and putValueAndSync then notify
 * PreferenceDelegate.Companion with the store's config or its name. The two mask-taking helpers
 * set an omitted boolean flag to false before forwarding.
 */
package app.androidx;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {

    @NotNull
    Editor getEditor();

    void putValue(@NotNull String str, @Nullable Object obj, boolean z);

    void delete(@NotNull String key);

    void clear();

    boolean contains(@NotNull String str);

    void putValueFlagged(@NotNull String str, boolean z, @Nullable Object obj);

    @NotNull
    String getName();

    @NotNull
    ClassRef<? extends Editor> getEditorType();

    @NotNull
    Config getConfig();

    final class KeyValueStoreDefaults {
        public static void clearAll(@NotNull KeyValueStore keyValueStore) {
            // Clears through the editor first, so the onCleared notification follows the emptied
            // editor.
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            keyValueStore.getEditor().clear();
            PreferenceDelegate.Companion.onCleared(keyValueStore.getConfig());
        }

        public static boolean containsKey(@NotNull KeyValueStore keyValueStore, @NotNull String key) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            Intrinsics.checkNotNullParameter(key, "key");
            return keyValueStore.getEditor().containsKey(key);
        }

        @NotNull
        public static Config createConfig(@NotNull KeyValueStore keyValueStore) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            return ConfigFactory.create(keyValueStore);
        }

        @NotNull
        public static String getDefaultName(@NotNull KeyValueStore keyValueStore) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            // The default name is the implementing class's simple name lowercased with the default
            // locale; for example, a class named UserPrefs yields userprefs.
            String simpleName = keyValueStore.getClass().getSimpleName();
            Intrinsics.checkNotNull(simpleName);
            String name = simpleName.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.String).toLowerCase()");
            return name;
        }

        @NotNull
        public static ClassRef<? extends Editor> getDefaultEditorType(@NotNull KeyValueStore keyValueStore) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            return ConfigBase.Companion.defaultEditorType();
        }

        @NotNull
        public static Editor getDefaultEditor(@NotNull KeyValueStore keyValueStore) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            // The editor is resolved from the store's own config, so getConfig must already work
            // when getEditor is called.
            return ConfigBase.Companion.editorFor(keyValueStore.getConfig());
        }

        public static void removeKey(@NotNull KeyValueStore keyValueStore, @NotNull String key) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            Intrinsics.checkNotNullParameter(key, "key");
            keyValueStore.getEditor().remove(key);
        }

        public static void putValueAndSync(@NotNull KeyValueStore keyValueStore, @NotNull String key, @Nullable Object value, boolean z) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            Intrinsics.checkNotNullParameter(key, "key");
            // Writes through the editor before announcing the change, passing the config's name
            // and the key to onKeyChanged.
            EditorHelper.put(keyValueStore.getEditor(), key, value, z);
            PreferenceDelegate.Companion.onKeyChanged(keyValueStore.getConfig().getName(), key);
        }

        public static void putValueDefaults(@NotNull KeyValueStore keyValueStore, @NotNull String key, boolean z, @Nullable Object value) {
            Intrinsics.checkNotNullParameter(keyValueStore, "this");
            Intrinsics.checkNotNullParameter(key, "key");
            // Swaps the flag and value into putValue's (key, value, flag) order, so a store using
            // this for putValueFlagged behaves as putValue.
            keyValueStore.putValue(key, value, z);
        }

        public static void putValueWithDefaults(KeyValueStore keyValueStore, String str, Object obj, boolean z, int i, Object obj2) {
            // A non-null trailing argument is refused with UnsupportedOperationException.
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: set");
            }
            // Bit 4 of the mask marks the flag as omitted: mask 4 makes it false, while mask 0
            // keeps the caller's flag.
            if ((i & 4) != 0) {
                z = false;
            }
            keyValueStore.putValue(str, obj, z);
        }

        public static void putFlaggedWithDefaults(KeyValueStore keyValueStore, String str, boolean z, Object obj, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: set");
            }
            // Here the flag is the second argument, so bit 2 marks it omitted: mask 2 gives false
            // and mask 0 keeps it.
            if ((i & 2) != 0) {
                z = false;
            }
            keyValueStore.putValueFlagged(str, z, obj);
        }
    }
}
