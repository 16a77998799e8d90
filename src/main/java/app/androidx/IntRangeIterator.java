/*
 * Walks an int progression from first to last by step, comparing endpoints as unsigned; iteration
 * ends only when the current value equals last.
 */
package app.androidx;

import java.util.NoSuchElementException;

@SinceKotlin(version = "1.3")
public final class IntRangeIterator extends IntIterator {
    public final int step;
    public boolean hasNext;
    public final int end;
    public int next;

    @Override
    public int nextInt() {
        int value = this.next;
        // E.g. first 1, last 5, step 2 yields 1, 3, 5: returning 5 clears hasNext, and the next
        // call throws.
        if (this.next == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            this.next = IntCompanion.uintOf(this.next + this.step);
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    public IntRangeIterator(int first, int last, int step, DefaultConstructorMarker marker) {
        this(first, last, step);
    }

    public IntRangeIterator(int first, int last, int step) {
        this.end = last;
        int c = UnsignedNumbersKt.compareUInt(first , this.end  ) ;
        this.hasNext =  step > 0 ? c <= 0 : c >= 0;

        this.step = IntCompanion.uintOf(step);
        // An empty range starts at end with hasNext false, so nextInt throws at once.
        this.next = this.hasNext ? first : this.end;
    }
}
