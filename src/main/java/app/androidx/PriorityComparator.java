/*
 * Orders SubVideo entries by getVideoSort, highest first, since the arguments are swapped.
 * Example: sorts 1 and 2 give [2, 1].
 */
package app.androidx;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator<T> implements Comparator<SubVideo> {
    @Override
    public final int compare(SubVideo t, SubVideo t2) {
        SubVideo subVideo = t2;
        return ComparisonsKt.compareValues(subVideo.getVideoSort(), t.getVideoSort());
    }
}
