/*
 * Holds constants for edit canvas presets: negative special ids, display labels, size strings
 * written as width*height, and numeric codes kept as strings.
 */
package app.androidx;

import org.jetbrains.annotations.NotNull;

public final class EditPresets {
    /**
     * The ids count down from -100, but the declaration order differs from the value order, so
     * SPECIAL_ID_3 is -102 and SPECIAL_ID_4 is -103.
     */
    public static final long SPECIAL_ID_3 = -102;
    public static final long SPECIAL_ID_4 = -103;
    public static final long SPECIAL_ID_1 = -100;
    public static final long SPECIAL_ID_2 = -101;

    @NotNull
    public static final String CUSTOM_DIMENSIONS_LABEL = "Custom Dimensions";

    @NotNull
    public static final String LANDSCAPE_LABEL = "Landecape";

    @NotNull
    public static final String PORTRAIT_LABEL = "Portrait";

    @NotNull
    public static final String SQUARE_LABEL = "Square";

    /**
     * The sizes are strings, not numbers, and use * between width and height; for example,
     * 2016*1512 is the landscape-shaped pair.
     */
    @NotNull
    public static final String SIZE_2016X1512 = "2016*1512";

    @NotNull
    public static final String SIZE_1512X2016 = "1512*2016";

    @NotNull
    public static final String SIZE_1512X1512 = "1512*1512";

    @NotNull
    public static final String SIZE_500X500 = "500*500";

    @NotNull
    public static final String CODE_103 = "103";

    @NotNull
    public static final String CODE_102 = "102";

    @NotNull
    public static final String CODE_101 = "101";

    @NotNull
    public static final String CODE_104 = "104";

    /**
     * The one shared instance; the class holds only static constants.
     */
    @NotNull
    public static final EditPresets INSTANCE = new EditPresets();
}
