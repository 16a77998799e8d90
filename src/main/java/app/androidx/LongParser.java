package app.androidx;

import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;
import app.androidx.na3;
import app.androidx.o83;

/**
 * Turns stored text into a Long. Long.parseLong throws NumberFormatException on text such as
 * "5.0".
 */
public final class LongParser extends na3<Long> implements o83<String, Long> {
   public static final LongParser instance = new LongParser();

   public LongParser() {
      super(1);
   }

   @Override
   @jh4
   public final Long invoke(@ih4 String it) {
      la3.p(it, "it");
      return Long.parseLong(it);
   }
}
