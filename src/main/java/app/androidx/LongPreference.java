package app.androidx;

import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;

public final class LongPreference extends PreferenceDelegate<Long> {

  @ih4
  public final SettingsStore settings;

  public LongPreference(@ih4 SettingsStore settings, @jh4 String key) {
    super(key);
    la3.p(settings, "settings");
    this.settings = settings;
  }

  @Override
  @jh4
  public Long get(@ih4 String key) {
    la3.p(key, "key");
    // A missing key gives null rather than the 0 default, so "absent" and "stored zero" stay
    // distinct.
    return settings.contains(key) ? Long.valueOf(settings.getLong(key, 0L)) : null;
  }

  @Override
  public void set(@ih4 String key, @jh4 Long value) {
    la3.p(key, "key");
    if (value != null) {
      settings.putLong(key, value.longValue());
    } else {
      // Setting null deletes the key, so a later get returns null again.
      settings.remove(key);
    }
  }
}
