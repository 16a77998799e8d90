package app.androidx;

import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;
import app.androidx.na3;
import app.androidx.o83;

/**
 * Turns stored text into a Boolean: only "true", in any case, gives true, and anything else gives
 * false.
 */
public final class BooleanParser extends na3<Boolean> implements o83<String, Boolean> {
   public static final BooleanParser instance = new BooleanParser();

   public BooleanParser() {
      super(1);
   }

   @Override
   @jh4
   public final Boolean invoke(@ih4 String it) {
      la3.p(it, "it");
      return Boolean.parseBoolean(it);
   }
}
