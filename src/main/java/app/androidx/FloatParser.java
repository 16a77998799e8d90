/*
 * Turns a string into a Float through the shared instance; toFloatOrNull gives null for text that
 * is not a valid number, so FileSettings.getFloat then falls back to its default.
 */
package app.androidx;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatParser extends Lambda<Float> implements Function1<String, Float> {
   public static final FloatParser instance = new FloatParser();

   public FloatParser() {
      super(1);
   }

   @Override
   @Nullable
   public final Float invoke(@NotNull String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return StringsKt.toFloatOrNull(it);
   }
}
