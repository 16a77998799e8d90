/*
 * Adapts a java.util.Random to RandomBase by returning it from getImpl, and is Serializable with a
 * fixed serialVersionUID of 0.
 */
package app.androidx;

import java.io.Serializable;
import java.util.Random;

public final class RandomImpl extends RandomBase implements Serializable {
  @Deprecated
  public static final long serialVersionUID = 0L;

  /**
   * The Default companion declares no members of its own.
   */
  @NotNull
  public static final RandomImpl.Companion Default = new RandomImpl.Companion((DefaultConstructorMarker)null);
  @NotNull
  public final Random impl;

  @Override
  @NotNull
  public Random getImpl() {
    return this.impl;
  }

  public RandomImpl(@NotNull Random impl) {
    super();
    this.impl = impl;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
