/*
 * Zero-argument function that opens the "BatchList" AppPrefs; BatchPhotoStorage hands INSTANCE to
 * LazyKt.lazy so it runs on first access.
 */
package app.androidx;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PreferencesFactory extends Lambda<AppPrefs> implements Function0<AppPrefs> {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public PreferencesFactory() {
        super(0);
    }

    @Override
    public final AppPrefs invoke() {
        return AppPrefs.getInstance("BatchList");
    }
}
