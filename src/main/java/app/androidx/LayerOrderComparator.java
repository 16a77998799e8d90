/*
 * Sorts template elements ascending by getOrder(); Kotlin's compareValues puts null before any
 * value, and non-TemplateElement arguments fail the cast.
 */
package app.androidx;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LayerOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((TemplateElement) first).getOrder(), ((TemplateElement) second).getOrder());
    }
}
