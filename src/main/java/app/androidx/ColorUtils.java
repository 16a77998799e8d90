package app.androidx;

import android.graphics.Color;

/**
 * Reads the colours of a template's config, written as "#AARRGGBB" or "#RRGGBB".
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour, or defaultColor when the text does not parse. */
    public static int getColorInt(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /** The colour's alpha from 0 to 1, or defaultAlpha when the text does not parse. */
    public static float getAlpha(String color, float defaultAlpha) {
        try {
            return Color.alpha(Color.parseColor(color)) / 255f;
        } catch (Exception e) {
            return defaultAlpha;
        }
    }
}
