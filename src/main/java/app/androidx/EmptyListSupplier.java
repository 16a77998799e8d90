/*
 * Singleton enum that serves as both a Callable and a Function, returning a new empty ArrayList on
 * each call and ignoring any argument.
 */
package app.androidx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 提供一个新的空集合。
 */
public enum EmptyListSupplier implements Callable<List<Object>>, Function<Object, List<Object>> {

    INSTANCE;

    /**
     * The raw cast lets the one instance serve any element type, because every list it returns is
     * new and empty.
     */
    public static <T> Callable<List<T>> emptyCallable() {
        return (Callable) INSTANCE;
    }

    public static <T, O> Function<O, List<T>> emptyFunction() {
        return (Function) INSTANCE;
    }

    @Override
    public List<Object> apply(Object o) throws Exception {
        return new ArrayList<>();
    }

    @Override
    public List<Object> call() throws Exception {
        return new ArrayList<>();
    }
}
