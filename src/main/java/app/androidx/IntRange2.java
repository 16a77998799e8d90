/*
 * Represents a closed range of ints read as unsigned values with step 1. It builds on
 * IntProgression2 and serves ClosedRange by boxing its bounds to UInt. Membership and emptiness
 * both use UnsignedMath.compare, so a negative int counts as a value above 2147483647.
 */
package app.androidx;

@SinceKotlin(version = "1.5")
@WasExperimental(markerClass = ExperimentalUnsignedMarker.class)
public final class IntRange2 extends IntProgression2 implements ClosedRange {
  @NotNull
  public static final IntRange2.Companion Companion = new IntRange2.Companion(null);
  /**
   * Start -1 read as unsigned is 4294967295, which is above end 0, so this range is empty.
   */
  @NotNull
  public static final IntRange2 EMPTY = new IntRange2(-1, 0, null);

  public IntRange2(int start, int endInclusive) {
    super(start, endInclusive, 1, null);
  }

  public static final IntRange2 accessEmpty() {
    return EMPTY;
  }

  @Override
  public boolean contains(Comparable comparable) {
    // Any argument that is not a UInt fails the cast with ClassCastException.
    return containsValue(((UInt) comparable).unbox());
  }

  @Override
  public boolean equals(@Nullable2 Object other) {
    if (other instanceof IntRange2) {
      // Any two empty ranges are equal whatever their bounds; otherwise both first and last must
      // match.
      if (!isEmpty() || !((IntRange2) other).isEmpty()) {
        int first = getFirst();
        IntProgression2 range = (IntRange2) other;
        if (first != range.getFirst() || getLast() != range.getLast()) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  // Bounds are compared as unsigned values.
  public boolean containsValue(int value) {
    return UnsignedMath.compare(getFirst(), value) <= 0 && UnsignedMath.compare(value, getLast()) <= 0;
  }

  @Override
  public Comparable getEndInclusive() {
    return UInt.box(getEndInclusiveInt());
  }

  @Override
  public Comparable getStart() {
    return UInt.box(getStartInt());
  }

  @Override
  public int hashCode() {
    // Every empty range hashes to -1, so empty ranges that are equal share a hash; for example
    // first 2 and last 5 give 2*31+5 = 67.
    return isEmpty() ? -1 : getFirst() * 31 + getLast();
  }

  public int getEndInclusiveInt() {
    return getLast();
  }

  @Override
  public boolean isEmpty() {
    return UnsignedMath.compare(getFirst(), getLast()) > 0;
  }

  public int getStartInt() {
    return getFirst();
  }

  @Override
  @NotNull
  public String toString() {
    return UInt.asString(getFirst()) + ".." + UInt.asString(getLast());
  }

  public IntRange2(int start, int endInclusive, DefaultConstructorMarker marker) {
    this(start, endInclusive);
  }

  public static final class Companion {
    public Companion() {
    }

    @NotNull
    public final IntRange2 getEmpty() {
      return IntRange2.accessEmpty();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
