/*
 * Parses a string into a Long through the shared instance; unlike IntParser, FloatParser and
 * DoubleParser, Long.parseLong throws NumberFormatException on bad text instead of returning null.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LongParser extends Lambda<Long> implements Function1<String, Long> {
   public static final LongParser instance = new LongParser();

   public LongParser() {
      super(1);
   }

   @Override
   @Nullable
   public final Long invoke(@NotNull String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Long.parseLong(it);
   }
}
