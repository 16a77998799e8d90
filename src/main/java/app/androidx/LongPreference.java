/*
 * Long-valued preference backed by a SettingsStore: a missing key reads as null and writing null
 * removes the key.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LongPreference extends PreferenceDelegate<Long> {

  @NotNull
  public final SettingsStore settings;

  public LongPreference(@NotNull SettingsStore settings, @Nullable String key) {
    super(key);
    Intrinsics.checkNotNullParameter(settings, "settings");
    this.settings = settings;
  }

  @Override
  @Nullable
  public Long get(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // contains is checked first because getLong's fallback of 0 could not tell a stored 0 from an
    // absent key.
    return settings.contains(key) ? Long.valueOf(settings.getLong(key, 0L)) : null;
  }

  @Override
  public void set(@NotNull String key, @Nullable Long value) {
    Intrinsics.checkNotNullParameter(key, "key");
    if (value != null) {
      settings.putLong(key, value.longValue());
    } else {
      settings.remove(key);
    }
  }
}
