package app.androidx;

import app.androidx.fh3;
import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;
import app.androidx.na3;
import app.androidx.o83;

/**
 * Turns text written by putFloat back into a Float for FileSettings.getFloat.
 */
public final class FloatParser extends na3<Float> implements o83<String, Float> {
   public static final FloatParser instance = new FloatParser();

   public FloatParser() {
      super(1);
   }

   @Override
   @jh4
   public final Float invoke(@ih4 String it) {
      la3.p(it, "it");
      return fh3.J0(it);
   }
}
