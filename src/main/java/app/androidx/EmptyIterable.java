package app.androidx;

import java.util.Iterator;

/**
 * A stateless empty sequence shared through INSTANCE. a and b return that same instance for any
 * argument, and iteration hands out EmptyIterator.s.
 */
public final class EmptyIterable implements Sequence, DropTakeSequence {
    @NotNull
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    @NotNull
    public EmptyIterable a(int i) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public EmptyIterable b(int i) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public Iterator iterator() {
        return EmptyIterator.s;
    }
}
