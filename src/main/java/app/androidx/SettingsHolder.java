/*
 * Keeps priority, timeout and interval settings in static fields, so every holder, INSTANCE
 * included, reads and writes the same values. Priority and timeout start at 0, and the interval
 * starts at 300.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;

public final class SettingsHolder {
  public static int priority;
  public static long timeoutMillis;
  public static int intervalMillis = 300;

  @NotNull
  public static final SettingsHolder INSTANCE = new SettingsHolder();

  public final int getPriority() {
    return priority;
  }

  public final long getTimeoutMillis() {
    return timeoutMillis;
  }

  public final int getIntervalMillis() {
    return intervalMillis;
  }

  public final void setPriority(int value) {
    priority = value;
  }

  public final void setTimeoutMillis(long value) {
    timeoutMillis = value;
  }

  public final void setIntervalMillis(int value) {
    intervalMillis = value;
  }
}
