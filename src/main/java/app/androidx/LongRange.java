/*
 * Closed range of long values with step 1, bounded by what getStart and getEndInclusive report; it
 * is empty when the first exceeds the second, and the shared EMPTY is 1..0.
 */
package app.androidx;

public final class LongRange extends LongProgression implements ClosedRange<Long> {

    @NotNull
    public static final LongRange EMPTY = new LongRange(1L, 0L);

    @NotNull
    public static final Companion Companion = new Companion(null);
    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    @Override
    @NotNull
    public Long getStart() {
        return b();
    }
    @Override
    @NotNull
    public Long getEndInclusive() {
        return c();
    }
    public boolean containsValue(long value) {
        return b() <= value && value <= c();
    }

    @Override
    public boolean contains(Comparable comparable) {
        // Casts to Number, so a non-numeric argument throws ClassCastException.
        return containsValue(((Number) comparable).longValue());
    }

    @Override
    public boolean isEmpty() {
        return b() > c();
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (other instanceof LongRange) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..1 equals 1..0.
            return isEmpty() && ((LongRange) other).isEmpty() ||
                    b() == ((LongRange) other).b() && c() == ((LongRange) other).c();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, matching equals, which treats all empty ranges as one.
        return isEmpty() ? -1 : (int)(31 * (b() ^ (b() >>> 32)) + (c() ^ (c() >>> 32)));
    }

    @Override
    @NotNull
    public String toString() {
        return b() + ".." + c();
    }

    public static final class Companion{
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final LongRange getEmpty() {
            return LongRange.getEmpty();
        }
    }

    public static final LongRange getEmpty() {
        return EMPTY;
    }
}
