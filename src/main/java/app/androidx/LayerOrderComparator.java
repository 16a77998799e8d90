package app.androidx;

import java.util.Comparator;

import app.androidx.h33;

/**
 * Orders template elements by comparing their getOrder() values.
 */
public final class LayerOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return h33.g(((TemplateElement) first).getOrder(), ((TemplateElement) second).getOrder());
    }
}
