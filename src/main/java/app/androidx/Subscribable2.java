/*
 * Declares one subscribe method that accepts an l02 of T or of any supertype of T.
 */
package app.androidx;

import app.androidx.a12;
import app.androidx.l02;

public interface Subscribable2<T> {

    void subscribe(@a12 l02<? super T> observer);
}
