package app.androidx;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp to pixel conversions and screen sizes. Without a context the system display metrics are used.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static float dpToPx(float dp) {
        return dp * metrics(null).density;
    }

    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The shorter screen side in pixels, the base that brush sizes scale with. */
    public static float sizeScale() {
        return Math.min(getScreenWidth(), getScreenHeight());
    }

    /** Offset that centres content of the given size, scaled by scale, in the available space. */
    public static float centerOffset(float size, float scale, float available, float divisor) {
        return (available - size * scale) / divisor;
    }

    private static DisplayMetrics metrics(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }
}
