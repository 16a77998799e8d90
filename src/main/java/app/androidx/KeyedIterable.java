package app.androidx;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;

import kotlin.SinceKotlin;

/**
 * A source of elements together with a way to get the key of each element.
 */
@SinceKotlin(version = "1.1")
public interface KeyedIterable<T, K> {

    /**
     * Returns an iterator over the source elements.
     */
    @NotNull
    Iterator<T> iterator();

    /**
     * Returns the key of the given element.
     */
    K keyOf(T item);
}
