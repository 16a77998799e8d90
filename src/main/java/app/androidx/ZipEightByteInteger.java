/*
 * Holds an eight-byte little-endian number as a BigInteger and converts between it, long values
 * and byte arrays. Decoding reads the top bit as an unsigned 2^63 rather than a sign, so results
 * range from 0 to 2^64 - 1. Encoding writes the low 64 bits and copies bit 63 of the BigInteger
 * into the last byte. Instances compare and hash by the BigInteger.
 */
package app.androidx;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Holds an eight byte integer value stored in little endian order.
 */
public final class ZipEightByteInteger implements Serializable {

    public static final long SERIAL_ID = 1L;

    public static final int BYTE_INDEX_1 = 1;
    public static final int BYTE_MASK_1 = 0xFF00;
    public static final int BYTE_SHIFT_1 = 8;
    public static final int BYTE_INDEX_2 = 2;
    public static final int BYTE_MASK_2 = 0xFF0000;
    public static final int BYTE_SHIFT_2 = 16;

    public static final int BYTE_INDEX_3 = 3;
    /**
     * From here on the masks are long literals; an int 0xFF000000 is negative and would
     * sign-extend over the upper 32 bits.
     */
    public static final long BYTE_MASK_3 = 0xFF000000L;
    public static final int BYTE_SHIFT_3 = 24;
    public static final int BYTE_INDEX_4 = 4;
    public static final long BYTE_MASK_4 = 0xFF00000000L;
    public static final int BYTE_SHIFT_4 = 32;
    public static final int BYTE_INDEX_5 = 5;
    public static final long BYTE_MASK_5 = 0xFF0000000000L;
    public static final int BYTE_SHIFT_5 = 40;
    public static final int BYTE_INDEX_6 = 6;
    public static final long BYTE_MASK_6 = 0xFF000000000000L;
    public static final int BYTE_SHIFT_6 = 48;
    public static final int BYTE_INDEX_7 = 7;
    /**
     * The last byte's mask drops the top bit, which is handled on its own through SIGN_BIT_INDEX
     * and SIGN_BYTE_MASK.
     */
    public static final long BYTE_MASK_7 = 0x7F00000000000000L;
    public static final int BYTE_SHIFT_7 = 56;

    public static final ZipEightByteInteger ZERO = new ZipEightByteInteger(0L);

    public static final int SIGN_BIT_INDEX = 63;
    /**
     * -128 is the byte 0x80, the top bit of the last byte.
     */
    public static final byte SIGN_BYTE_MASK = -128;

    public final BigInteger value;

    public ZipEightByteInteger(final long value) {
        this(BigInteger.valueOf(value));
    }

    public ZipEightByteInteger(final BigInteger value) {
        this.value = value;
    }

    public ZipEightByteInteger(final byte[] bytes) {
        this(bytes, 0);
    }

    public ZipEightByteInteger(final byte[] bytes, final int offset) {
        value = bytesToBigIntegerAt(bytes, offset);
    }

    public static byte[] longToBytes(final long value) {
        return bigIntegerToBytes(BigInteger.valueOf(value));
    }

    public static byte[] bigIntegerToBytes(final BigInteger value) {
        final byte[] result = new byte[8];
        final long val = value.longValue();
        // E.g. 0x0102 gives bytes 02 01 00 00 00 00 00 00, lowest byte first.
        result[0] = (byte)((val & 0xFFL));
        result[1] = (byte)((val & BYTE_MASK_1) >> BYTE_SHIFT_1);
        result[2] = (byte)((val & BYTE_MASK_2) >> BYTE_SHIFT_2);
        result[BYTE_INDEX_3] = (byte)((val & BYTE_MASK_3) >> BYTE_SHIFT_3);
        result[BYTE_INDEX_4] = (byte)((val & BYTE_MASK_4) >> BYTE_SHIFT_4);
        result[BYTE_INDEX_5] = (byte)((val & BYTE_MASK_5) >> BYTE_SHIFT_5);
        result[BYTE_INDEX_6] = (byte)((val & BYTE_MASK_6) >> BYTE_SHIFT_6);
        result[BYTE_INDEX_7] = (byte)((val & BYTE_MASK_7) >> BYTE_SHIFT_7);
        // For 2^63, longValue is Long.MIN_VALUE and the masked last byte is 0, so this sets it to
        // 0x80; for -1, bit 63 is set too and all eight bytes become 0xFF.
        if (value.testBit(SIGN_BIT_INDEX)) {
            result[BYTE_INDEX_7] |= SIGN_BYTE_MASK;
        }
        return result;
    }

    public static long bytesToLong(final byte[] bytes) {
        return bytesToLongAt(bytes, 0);
    }

    public static long bytesToLongAt(final byte[] bytes, final int offset) {
        return bytesToBigIntegerAt(bytes, offset).longValue();
    }

    public static BigInteger bytesToBigInteger(final byte[] bytes) {
        return bytesToBigIntegerAt(bytes, 0);
    }

    public static BigInteger bytesToBigIntegerAt(final byte[] bytes, final int offset) {
        // Each byte widens with sign extension, so every shifted value is masked back to its own
        // eight bits before the sum.
        BigInteger value = BigInteger.valueOf(
              (((long) bytes[offset+BYTE_INDEX_7] << BYTE_SHIFT_7) & BYTE_MASK_7)
            + (((long) bytes[offset+BYTE_INDEX_6] << BYTE_SHIFT_6) & BYTE_MASK_6)
            + (((long) bytes[offset+BYTE_INDEX_5] << BYTE_SHIFT_5) & BYTE_MASK_5)
            + (((long) bytes[offset+BYTE_INDEX_4] << BYTE_SHIFT_4) & BYTE_MASK_4)
            + (((long) bytes[offset+BYTE_INDEX_3] << BYTE_SHIFT_3) & BYTE_MASK_3)
            + (((long) bytes[offset+BYTE_INDEX_2] << BYTE_SHIFT_2) & BYTE_MASK_2)
            + (((long) bytes[offset+BYTE_INDEX_1] << BYTE_SHIFT_1) & BYTE_MASK_1)
            + (bytes[offset] & 0xFFL));
        // A byte with its top bit set is negative, and the AND then keeps exactly -128; eight 0xFF
        // bytes thus decode to 2^64 - 1, not -1.
        if ((bytes[offset+BYTE_INDEX_7] & SIGN_BYTE_MASK) == SIGN_BYTE_MASK) {
            value = value.setBit(SIGN_BIT_INDEX);
        }
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        // Compares the BigIntegers, so new ZipEightByteInteger(-1L) encodes to eight 0xFF bytes
        // yet differs from an instance decoded from them, which holds 2^64 - 1.
        return !(o == null || !(o instanceof ZipEightByteInteger)) && value.equals(((ZipEightByteInteger) o).getValue());
    }
    
    public byte[] toBytes() {
        return bigIntegerToBytes(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public long longValue2() {
        // Returns the low 64 bits, so 2^64 - 1 comes back as -1.
        return value.longValue();
    }

    public BigInteger getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ZipEightByteInteger value: " + value;
    }
}
