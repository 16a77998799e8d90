package a.androidx;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Yields source elements in their original order and drops any whose key from keySelector was
 * already seen, so the first occurrence wins. Keys need consistent equals and hashCode.
 */
public final class cf3<T, K> extends uz2<T> {
    @ih4
    public final Iterator<T> u;
    @ih4
    public final o83<T, K> v;
    @ih4
    public final HashSet<K> w;

    public cf3(@ih4 Iterator<? extends T> source, @ih4 o83<? super T, ? extends K> keySelector) {
        la3.p(source, "source");
        la3.p(keySelector, "keySelector");
        u = (Iterator<T>) source;
        v = (o83<T, K>) keySelector;
        w = new HashSet<>();
    }

    // Emits the next element whose key has not been seen yet, or finishes when the source is exhausted.
    @Override
    public void a() {
        while (u.hasNext()) {
            T next = u.next();
            K key = v.invoke(next);
            if (w.add(key)) {
                c(next);
                return;
            }
        }
        b();
    }
}
