/*
 * String constants naming a load's lifecycle state: created, running or suspended.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;

public final class LoadStates {
  public static final @NotNull String STATE_CREATED = "CREATED";
  public static final @NotNull String STATE_RUNNING = "RUNNING";
  public static final @NotNull String STATE_SUSPENDED = "SUSPENDED";
}
