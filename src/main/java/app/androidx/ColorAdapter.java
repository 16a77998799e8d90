/*
 * Reads four JSON numbers, optionally wrapped in an array, as red, green, blue and alpha, and
 * packs them into one ARGB colour int.
 */
package app.androidx;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

import app.androidx.yj;

public class ColorAdapter implements yj<Integer> {
  public static final ColorAdapter instance = new ColorAdapter();

  @Override public Integer a(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;

    if (isArray) {
      reader.beginArray();
    }

    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    double a = reader.nextDouble();

    if (isArray) {
      reader.endArray();
    }

    // components given as 0..1 fractions are scaled to 0..255
    if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      a *= 255;
    }

    // Example: [1, 0.5, 0, 1] is scaled to 255, 127.5, 0, 255 and the int casts truncate green to
    // 127; any component above 1 leaves all four unscaled.
    return Color.argb((int)a, (int)r, (int)g, (int)b);
  }
}
