/*
 * Parses a string into an Integer through the shared instance, as a Kotlin one-argument function;
 * toIntOrNull returns null for text that is not a number or is out of range, such as "3000000000".
 */
package app.androidx;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntParser extends Lambda<Integer> implements Function1<String, Integer> {
   public static final IntParser instance = new IntParser();

   public IntParser() {
      super(1);
   }

   @Override
   @Nullable
   public final Integer invoke(@NotNull String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return StringsKt.toIntOrNull(it);
   }
}
