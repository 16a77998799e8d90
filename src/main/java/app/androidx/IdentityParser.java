package app.androidx;

import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;
import app.androidx.na3;
import app.androidx.o83;

/**
 * Returns the text it is given unchanged, for getString, where no conversion is needed.
 */
public final class IdentityParser extends na3<String> implements o83<String, String> {
   public static final IdentityParser instance = new IdentityParser();

   public IdentityParser() {
      super(1);
   }

   @Override
   @jh4
   public final String invoke(@ih4 String it) {
      la3.p(it, "it");
      return it;
   }
}
