/*
 * Narrows byte, int, long and short values to 16 bits and passes the result to ShortKt.asUShort.
 */
package app.androidx;

public final class UnsignedKt {
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final short byteToUShort(byte b) {
        // A byte is sign-extended, so byte -1 becomes short -1, whose 16 bits are all ones.
        return ShortKt.asUShort((short) b);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final short intToUShort(int i) {
        return ShortKt.asUShort((short) i);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final short longToUShort(long j) {
        // The long is cut to int and then to short, keeping only its low 16 bits: 70000 becomes
        // 4464, since 70000 - 65536 = 4464.
        return ShortKt.asUShort((short) ((int) j));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final short shortToUShort(short s) {
        return ShortKt.asUShort(s);
    }
}
