package app.androidx;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns text written by putDouble back into a Double for FileSettings.getDouble.
 */
public final class DoubleParser extends Lambda<Double> implements Function1<String, Double> {
   public static final DoubleParser instance = new DoubleParser();

   public DoubleParser() {
      super(1);
   }

   @Override
   @Nullable
   public final Double invoke(@NotNull String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return StringsKt.toDoubleOrNull(it);
   }
}
