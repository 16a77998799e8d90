package app.androidx;

import app.androidx.gh3;
import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;
import app.androidx.na3;
import app.androidx.o83;

/**
 * Turns text written by putInt back into an Integer for FileSettings.getInt.
 */
public final class IntParser extends na3<Integer> implements o83<String, Integer> {
   public static final IntParser instance = new IntParser();

   public IntParser() {
      super(1);
   }

   @Override
   @jh4
   public final Integer invoke(@ih4 String it) {
      la3.p(it, "it");
      return gh3.X0(it);
   }
}
