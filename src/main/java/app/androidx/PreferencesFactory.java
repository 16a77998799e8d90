package app.androidx;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PreferencesFactory extends Lambda<KeyValueStore> implements Function0<KeyValueStore> {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public PreferencesFactory() {
        super(0);
    }

    @Override
    public final KeyValueStore invoke() {
        // Changing this store name loses access to previously saved batch lists.
        return KeyValueStore.create("BatchList");
    }
}
