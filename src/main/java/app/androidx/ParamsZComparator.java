/*
 * Sorts GraphicParams objects in ascending order of K(), the same order LayerZComparator gives to
 * layers; other element types fail the cast.
 */
package app.androidx;

import ja.burhanrashid52.photoeditor.params.GraphicParams;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ParamsZComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Intrinsics.compare(((GraphicParams) obj).K(), ((GraphicParams) obj2).K());
    }
}
