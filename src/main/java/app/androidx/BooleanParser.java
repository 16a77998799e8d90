/*
 * Parses a string as a boolean through the shared instance, for use as a Kotlin one-argument
 * function; Boolean.parseBoolean gives true only for "true" in any letter case and false for
 * everything else, never null.
 */
package app.androidx;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanParser extends Lambda<Boolean> implements Function1<String, Boolean> {
   public static final BooleanParser instance = new BooleanParser();

   public BooleanParser() {
      super(1);
   }

   @Override
   @Nullable
   public final Boolean invoke(@NotNull String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Boolean.parseBoolean(it);
   }
}
