package app.androidx;

import app.androidx.fh3;
import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;
import app.androidx.na3;
import app.androidx.o83;

/**
 * Turns text written by putDouble back into a Double for FileSettings.getDouble.
 */
public final class DoubleParser extends na3<Double> implements o83<String, Double> {
   public static final DoubleParser instance = new DoubleParser();

   public DoubleParser() {
      super(1);
   }

   @Override
   @jh4
   public final Double invoke(@ih4 String it) {
      la3.p(it, "it");
      return fh3.H0(it);
   }
}
