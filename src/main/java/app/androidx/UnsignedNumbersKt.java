package app.androidx;

public final class UnsignedNumbersKt {


    /**
     * 将 double 类型的数值转换为无符号整型，超出范围时取边界值。
     *
     * @return 无符号整型。
     */
    public static final @Unsigned
    int doubleToUInt(double request) {
        // NaN and anything at or below zero clamp to 0.
        if (Double.isNaN(request) || request <= uintToDouble(0)) return 0;
        // At or above 4294967295.0 the result clamps to all bits set, which reads as -1 when
        // viewed as a signed int.
        if (request >= uintToDouble(-1)) return -1;
        if (request <= Integer.MAX_VALUE) return UInt.asUInt((int) request);
        // Above Integer.MAX_VALUE the excess is cast separately and MAX_VALUE is added back,
        // letting the int wrap into the upper half. For example, 3e9 gives 852516353 + 2147483647,
        // whose bits read 3000000000 unsigned.
        return UInt.asUInt(UInt.asUInt((int) (request - Integer.MAX_VALUE)) + UInt.asUInt(Integer.MAX_VALUE));
    }

    /**
     * 将 double 类型的数值转换为无符号长整型，超出范围时取边界值。
     *
     * @return 无符号长整型。
     */
    public static final @Unsigned
    long doubleToULong(double request) {
        if (Double.isNaN(request) || request <= ulongToDouble(0L)) return 0L;
        if (request >= ulongToDouble(-1L)) return -1L;
        // 9.223372036854776E18 is 2^63; below it a plain signed cast holds the value.
        if (request < 9.223372036854776E18) return ULong.asULong((long) request);
        return ULong.asULong(ULong.asULong((long) (request - 9.223372036854776E18)) + Long.MIN_VALUE);
    }


    /**
     * 比较两个无符号{@code int}值。
     *
     * @param request1 第一个要比较的无符号{@code int}。
     * @param request2 第二个要比较的无符号{@code int}。
     * @return 如果第一个无符号 int 值在数字上小于第二个无符号 int 值，则值小于 0；
     * 如果两个无符号 int 值在数字上相等，则值等于 0；
     * 如果第一个无符号 int 值在数字上大于第二个无符号 int 值，则值大于 0。
     */
    public static final @Unsigned
    int compareUInt(int request1, int request2) {
        // Flipping the sign bit maps unsigned order onto signed order. For example, 0xFFFFFFFF
        // becomes 0x7FFFFFFF and sorts above 1.
        return Intrinsics.compare(request1 ^ Integer.MIN_VALUE, request2 ^ Integer.MIN_VALUE);
    }

    /**
     * 无符号整数除法。
     *
     * @param request1 被除数。
     * @param request2 除数。
     * @return 整数除法的结果，视为无符号整数。
     */
    public static final @Unsigned
    int divideUInt(int request1, int request2) {
        // Masking to long makes both operands non-negative; a zero divisor throws
        // ArithmeticException.
        return UInt.asUInt((int) ((request1 & 0xffff_ffffL) / (request2 & 0xffff_ffffL)));
    }

    /**
     * 无符号整数余数。
     *
     * @param request1 被除数。
     * @param request2 除数。
     * @return 整数除法的余数，视为无符号整数。
     */
    public static final @Unsigned
    int remainderUInt(int request1, int request2) {
        return UInt.asUInt((int) ((request1 & 0xffff_ffffL) % (request2 & 0xffff_ffffL)));
    }


    /**
     * 比较两个无符号{@code long}值。
     *
     * @param request1 第一个要比较的无符号{@code long}。
     * @param request2 第二个要比较的无符号{@code long}。
     * @return 如果第一个无符号 long 值在数字上小于第二个无符号 long 值，则值小于 0；
     * 如果两个无符号 long 值在数字上相等，则值等于 0；
     * 如果第一个无符号 long 值在数字上大于第二个无符号 long 值，则值大于 0。
     */
    public static final @Unsigned
    int compareULong(long request1, long request2) {
        return Intrinsics.compare(request1 ^ Long.MIN_VALUE, request2 ^ Long.MIN_VALUE);
    }

    /**
     * 无符号长整数除法。
     *
     * @param request1 被除数。
     * @param request2 除数。
     * @return 长整数除法的结果，视为无符号长整数。
     */
    public static final @Unsigned
    long divideULong(long request1, long request2) {
        // A divisor with its top bit set is at least 2^63, so the quotient can only be 0 or 1.
        if (request2 < 0L) return compareULong(request1, request2) < 0 ? ULong.asULong(0L) : ULong.asULong(1L);
        if (request1 >= 0) return ULong.asULong(request1 / request2);
        // Halving the dividend with an unsigned shift keeps the division signed-safe; the doubled
        // estimate is at most one short and is corrected on the next line.
        long quotient = ((request1 >>> 1) / request2) << 1;
        return ULong.asULong(quotient + (compareULong(ULong.asULong(request1 - quotient * request2), ULong.asULong(request2)) < 0 ? 0L : 1L));
    }

    /**
     * 无符号长整数余数。
     *
     * @param request1 被除数。
     * @param request2 除数。
     * @return 长整数除法的余数，视为无符号长整数。
     */
    public static final @Unsigned
    long remainderULong(long request1, long request2) {
        if (request2 < 0L)
            return compareULong(request1, request2) >= 0 ? ULong.asULong(request1 - request2) : request1;
        if (request1 >= 0) return ULong.asULong(request1 % request2);
        long remainder = request1 - (((request1 >>> 1) / request2) << 1) * request2;
        return ULong.asULong(remainder - (compareULong(ULong.asULong(remainder), ULong.asULong(request2)) < 0 ? 0L : request2));
    }


    /**
     * 将指定的无符号长整型转换成十进制字符串形式。
     *
     * @return 返回的指定的无符号长整型的字符串形式。
     */
    public static final @NotNull
    String toStringULong(long request) {
        return toStringULongRadix(request, 10);
    }

    /**
     * 将指定的无符号长整型按给定基数转换成字符串形式。
     *
     * @param radix 转换的基数
     * @return 返回的指定的无符号长整型的字符串形式。
     */
    public static final @NotNull
    String toStringULongRadix(long data, int radix) {
        if (data >= 0) return Long.toString(data, RadixKt.checkRadix(radix));
        // Halve, divide and double, then fix the last digit. For example, -1 (2^64-1) in radix 10
        // gives quotient 1844674407370955160 and remainder 15, which is corrected to
        // 1844674407370955161 and 5, printing 18446744073709551615.
        long quotient = ((data >>> 1) / radix) << 1;
        long reminder = data - quotient * radix;
        if (reminder >= radix) {
            quotient++;
            reminder -= radix;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(Long.toString(quotient, RadixKt.checkRadix(radix)));
        builder.append(Long.toString(reminder, RadixKt.checkRadix(radix)));

        return builder.toString();
    }


    /**
     * 将无符号整型按其无符号数值转换为 double。
     */
    public static final @Unsigned
    double uintToDouble(int data) {
        // The top bit contributes 2^30*2 = 2^31, and the low 31 bits are added as a non-negative
        // value.
        return (double) (data >>> 31 << 30) * 2 + (data & 0x7fff_ffff);
    }

    /**
     * 将无符号长整型按其无符号数值转换为 double。
     */
    public static final @Unsigned
    double ulongToDouble(long data) {
        // The upper 53 bits are scaled by 2048 and the low 11 bits are added, so a negative long
        // still yields its unsigned magnitude.
        return (double) (data >>> 11) * 2048 + (data & 0x7ffL);
    }
}
