/*
 * Sorts BaseLayer objects in ascending order of their params' K() value; any other element type
 * fails the cast.
 */
package app.androidx;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class LayerZComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Intrinsics.compare(((BaseLayer) obj).getParams().K(), ((BaseLayer) obj2).getParams().K());
    }
}
