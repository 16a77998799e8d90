/*
 * Static helpers for byte-level work: hex formatting of int, long and byte values, shifts and
 * masks that first widen the left operand with sign extension, byte-order reversal, and bounds
 * checks for offset and count ranges.
 */
package app.androidx;

public final class BufferUtilsKt {
	@NotNull
	public static final String intToHexString(int value) {
		// Zero is returned directly, because the stripping loop below could otherwise consume all
		// eight characters.
		if (value == 0) {
			return "0";
		}
		char[] data = new char[8];
		// Each slot takes one 4-bit nibble, most significant first: for 416 the indices are
		// 0,0,0,0,0,1,10,0, and the loop below then skips leading '0' characters.
		data[0] = HexDigits.digits()[value >> 28 & 15];
		data[1] = HexDigits.digits()[value >> 24 & 15];
		data[2] = HexDigits.digits()[value >> 20 & 15];
		data[3] = HexDigits.digits()[value >> 16 & 15];
		data[4] = HexDigits.digits()[value >> 12 & 15];
		data[5] = HexDigits.digits()[value >> 8 & 15];
		data[6] = HexDigits.digits()[value >> 4 & 15];
		data[7] = HexDigits.digits()[value & 15];
		int offset = 0;

		while (offset < data.length && data[offset] == '0') {
			offset++;
		}

		return new String(data, offset, data.length - offset);
	}

	@NotNull
	public static final String longToHexString(long value) {
		if (value == 0L) {
			return "0";
		}
		char[] data = new char[16];
		data[0] = HexDigits.digits()[(int)(value >> 60) & 15];
		data[1] = HexDigits.digits()[(int)(value >> 56) & 15];
		data[2] = HexDigits.digits()[(int)(value >> 52) & 15];
		data[3] = HexDigits.digits()[(int)(value >> 48) & 15];
		data[4] = HexDigits.digits()[(int)(value >> 44) & 15];
		data[5] = HexDigits.digits()[(int)(value >> 40) & 15];
		data[6] = HexDigits.digits()[(int)(value >> 36) & 15];
		data[7] = HexDigits.digits()[(int)(value >> 32) & 15];
		data[8] = HexDigits.digits()[(int)(value >> 28) & 15];
		data[9] = HexDigits.digits()[(int)(value >> 24) & 15];
		data[10] = HexDigits.digits()[(int)(value >> 20) & 15];
		data[11] = HexDigits.digits()[(int)(value >> 16) & 15];
		data[12] = HexDigits.digits()[(int)(value >> 12) & 15];
		data[13] = HexDigits.digits()[(int)(value >> 8) & 15];
		data[14] = HexDigits.digits()[(int)(value >> 4) & 15];
		data[15] = HexDigits.digits()[(int)(value & 15L)];
		int offset = 0;

		while (offset < data.length && data[offset] == '0') {
			offset++;
		}

		return new String(data, offset, data.length - offset);
	}

	@NotNull
	public static final String toHexString(byte value) {
		// Always two characters with no stripping; masking after the shift drops the sign
		// extension, so (byte)-1 gives indices 15 and 15.
		char[] data = new char[]{HexDigits.digits()[value >> 4 & 15], HexDigits.digits()[value & 15]};
		return new String(data);
	}

	/**
	 * The byte is sign-extended to int before shifting, so shrByte((byte)-128, 4) is -8.
	 */
	public static final int shlByte(byte a, int bitCount) {
		return a << bitCount;
	}

	public static final int shrByte(byte a, int bitCount) {
		return a >> bitCount;
	}

	public static final long andIntLong(int a, long b) {
		return (long)a & b;
	}

	/**
	 * The cast sign-extends, so the mask decides the result: andByteLong((byte)-1, 255L) is 255.
	 */
	public static final long andByteLong(byte a, long b) {
		return (long)a & b;
	}

	public static final int andByteInt(byte a, int b) {
		return a & b;
	}

	public static final int reverseBytesInt(int i) {
		// Swaps the four bytes, so 0x11223344 becomes 0x44332211; the top byte moves with >>> so
		// its sign bit isn't copied.
		return (i & 255) << 24 | (i & -16777216) >>> 24 | (i & 16711680) >>> 8 | (i & '\uff00') << 8;
	}

	public static final long reverseBytesLong(long i) {
		return (i & 255L) << 56 | (i & -72057594037927936L) >>> 56
		       | (i & 71776119061217280L) >>> 40
		       | (i & 280375465082880L) >>> 24
		       | (i & 1095216660480L) >>> 8
		       | (i & 4278190080L) << 8
		       | (i & 16711680L) << 24
		       | (i & 65280L) << 40;
	}

	public static final short reverseBytesShort(short i) {
		// Masking to 16 unsigned bits first keeps the >>> 8 from pulling in sign bits; 0x1234
		// becomes 0x3412.
		int ii = i & '\uffff';
		return (short)((ii & 255) << 8 | (ii & '\uff00') >>> 8);
	}

	public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
		// The OR is negative when either value is, and comparing size - offset with byteCount
		// avoids overflowing offset + byteCount; size 10, offset 8, count 3 throws.
		if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
		}
	}

	public static final boolean rangeEquals(
			@NotNull byte[] cA, int aOffset, @NotNull byte[] cB, int bOffset, int byteCount
	) {
		Intrinsics.p(cA, "a");
		Intrinsics.p(cB, "b");

		// Bounds aren't checked first; a range past either array ends in
		// ArrayIndexOutOfBoundsException from the access itself.
		for (int i = 0; i < byteCount; i++) {
			if (cA[i + aOffset] != cB[i + bOffset]) {
				return false;
			}
		}

		return true;
	}

	public static final long minOfIntLong(int a, long b) {
		return Math.min((long)a, b);
	}

	public static final long minOfLongInt(long a, int b) {
		return Math.min(a, (long)b);
	}
}
