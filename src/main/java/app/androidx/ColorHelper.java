/*
 * Color helpers that format an int color as uppercase "#RRGGBB" and parse a string color, treating
 * blank input as 0. They also judge brightness by weighted luminance and keep a color history
 * without duplicates, saved through ColorHistoryManager after each addition.
 */
package app.androidx;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class ColorHelper {
    @NotNull
    public static final ColorHelper INSTANCE = new ColorHelper();

    @JvmStatic
    @NotNull
    public static final String toHexColor(int color) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] objArr = new Object[1];
        // Masking with 0xFFFFFF drops the alpha byte, so the result always has six hex digits:
        // 0x80FF0000 formats as "#FF0000".
        objArr[0] = Integer.valueOf(color & 16777215);
        String str = String.format("#%06x", Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        return str.toUpperCase(Locale.getDefault());
    }


    @JvmStatic
    public static final int parseColorSafe(@NotNull String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        // A blank string returns 0 without calling parseColor; a non-blank invalid string is still
        // passed to Color.parseColor, which throws IllegalArgumentException.
        return StringsKt.isBlank(color) ? 0 : Color.parseColor(color);
    }

    public static final boolean isLightColor(int color) {
        // The 0.299/0.587/0.114 weights give white a darkness of 0, which counts as light. Pure
        // blue gives 1 - 29.07/255 ≈ 0.886, which counts as dark.
        double darkness = 1 - ((Color.red(color) * 0.299) + (Color.green(color) * 0.587) + (Color.blue(color) * 0.114)) / 255.0;
        return darkness < 0.5f;
    }

    public static final void addToColorHistory(@NotNull List<ColorRecord> colorHistoryList, @NotNull String colorHex) {
        Intrinsics.checkNotNullParameter(colorHistoryList, "colorHistoryList");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        // Every entry with the same hex is removed before appending, so the color ends up once, at
        // the end, with a fresh timestamp. Matching is exact string equality, so "#ff0000" and
        // "#FF0000" stay as separate entries.
        Iterator<ColorRecord> iterator = colorHistoryList.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next().getHexColor(), colorHex)) {
                iterator.remove();
            }
        }
        colorHistoryList.add(new ColorRecord(colorHex, System.currentTimeMillis()));
        ColorHistoryManager.INSTANCE.saveColorHistory(colorHistoryList);
    }
}
