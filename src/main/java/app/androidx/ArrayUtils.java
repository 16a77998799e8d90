package app.androidx;

import java.util.Arrays;
import java.util.List;

/**
 * Provides simplified access to {@link Arrays#asList}.
 *
 */
public class ArrayUtils {

    /**
     * The list is backed by items: element writes go through to the array, and its size cannot
     * change.
     */
    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

}
