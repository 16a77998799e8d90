/*
 * Iterates over a char array by position, returning each element in order through nextChar and
 * reporting exhaustion through hasNext.
 */
package app.androidx;

import java.util.NoSuchElementException;

public final class CharArrayIterator extends CharIterator {
    /**
     * Position of the next element to return; it equals array.length once every element has been
     * returned.
     */
    public int index;

    @NotNull
    public final char[] array;

    public CharArrayIterator(@NotNull char[] array) {
        Intrinsics.p(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public char nextChar() {
        try {
            char[] cArr = array;
            int i = index;
            index = i + 1;
            return cArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment made before the failed read, so index stays at array.length
            // after a call past the end.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
