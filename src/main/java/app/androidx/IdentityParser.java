/*
 * Returns its string argument unchanged through the shared instance, so text read as a String
 * needs no conversion; its result is declared nullable but is never null.
 */
package app.androidx;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IdentityParser extends Lambda<String> implements Function1<String, String> {
   public static final IdentityParser instance = new IdentityParser();

   public IdentityParser() {
      super(1);
   }

   @Override
   @Nullable
   public final String invoke(@NotNull String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it;
   }
}
