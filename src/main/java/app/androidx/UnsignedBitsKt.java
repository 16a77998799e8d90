/*
 * Bit operations on byte and short values read as unsigned 8-bit and 16-bit numbers. Each one
 * widens the value to int and uses an Integer bit helper. Where sign extension would change the
 * answer, the value is first masked with 0xff or 0xffff. The result is then adjusted or cast back
 * to the narrow width.
 */
package app.androidx;

public class UnsignedBitsKt extends UnsignedBitsKtBase {
    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final int countLeadingZeroBits(byte value) {
        // numberOfLeadingZeros counts over 32 bits, so the 24 high bits are subtracted: 0x10 gives
        // 27 − 24 = 3, and 0 gives 32 − 24 = 8.
        return Integer.numberOfLeadingZeros(value & 0xff) - 24;
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final int countLeadingZeroBits(short value) {
        return Integer.numberOfLeadingZeros(value & 0xffff) - 16;
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final byte highestOneBit(byte value) {
        // The mask stops sign extension from setting high bits. (byte)0x90 becomes 144,
        // highestOneBit gives 128, and the cast returns 0x80.
        return (byte) Integer.highestOneBit(value & 0xff);
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final short highestOneBit(short value) {
        return (short) Integer.highestOneBit(value & 0xffff);
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final int countOneBits(byte value) {
        // Without the mask, a byte of −1 would widen to 32 set bits and count 32 instead of 8.
        return Integer.bitCount(value & 0xff);
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final int countOneBits(short value) {
        return Integer.bitCount(value & 0xffff);
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final int countTrailingZeroBits(byte $this$countTrailingZeroBits) {
        // OR with 256 sets bit 8, so 0 gives 8 instead of 32; for 0x08 a lower bit is set, so the
        // result is 3. Sign extension leaves the low bits unchanged, so no mask is needed.
        return Integer.numberOfTrailingZeros($this$countTrailingZeroBits | 256);
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final int countTrailingZeroBits(short $this$countTrailingZeroBits) {
        // 65536 is bit 16, so a zero short gives 16.
        return Integer.numberOfTrailingZeros($this$countTrailingZeroBits | 65536);
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final byte lowestOneBit(byte $this$lowestOneBit) {
        // The lowest set bit is the same before and after sign extension, and the cast keeps the
        // low 8 bits: (byte)0x80 widens to −128, lowestOneBit gives 128, and the cast returns
        // 0x80.
        return (byte) Integer.lowestOneBit($this$lowestOneBit);
    }

    @SinceKotlin(version = "1.4")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    public static final short lowestOneBit(short $this$lowestOneBit) {
        return (short) Integer.lowestOneBit($this$lowestOneBit);
    }

    @SinceKotlin(version = "1.6")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    public static final byte rotateLeft(byte $this$rotateLeft, int bitCount) {
        // & 7 maps any count into 0..7, negative counts included; −1 becomes 7, so rotating left
        // by −1 is the same as rotating right by 1.
        int bitCount2 = bitCount & 7;
        // The right shift uses the masked value so no sign bits enter. Bits that the left shift
        // pushes above bit 7 are dropped by the cast. Example: 0x81 rotated by 1 gives 0x01 | 0x02
        // = 0x03, and a count of 0 returns the value unchanged.
        return (byte) (($this$rotateLeft & 0xff) >>> (8 - bitCount2) | $this$rotateLeft << bitCount2);
    }

    @SinceKotlin(version = "1.6")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    public static final short rotateLeft(short $this$rotateLeft, int bitCount) {
        int bitCount2 = bitCount & 15;
        // Same scheme over 16 bits, with & 15 for the count.
        return (short) (($this$rotateLeft & 0xffff) >>> (16 - bitCount2) | $this$rotateLeft << bitCount2);
    }

    @SinceKotlin(version = "1.6")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    public static final byte rotateRight(byte $this$rotateRight, int bitCount) {
        int bitCount2 = bitCount & 7;
        // Example: 0x01 rotated right by 1 gives 0 | 0x80 = 0x80. With a count of 0 the left shift
        // by 8 moves only bits that the cast drops, so the value comes back unchanged.
        return (byte) (($this$rotateRight & 0xff) >>> bitCount2 | $this$rotateRight << (8 - bitCount2));
    }

    @SinceKotlin(version = "1.6")
    @MarkedExperimental(markerClass = ExperimentalUnsignedTypes.class)
    public static final short rotateRight(short $this$rotateRight, int bitCount) {
        int bitCount2 = bitCount & 15;
        return (short) (($this$rotateRight & 0xffff) >>> bitCount2 | $this$rotateRight << (16 - bitCount2));
    }
}
