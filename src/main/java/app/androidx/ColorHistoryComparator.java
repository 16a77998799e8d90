/*
 * Orders color records by time, newest first, by comparing the second record's time with the
 * first's.
 */
package app.androidx;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ColorHistoryComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ColorRecord) o2).getTime(), ((ColorRecord) o1).getTime());
    }
}
