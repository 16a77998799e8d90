/*
 * Single-method contract: produce receives a kk typed to T and returns a T.
 */
package app.androidx;

import app.androidx.kk;

public interface Producer<T> {

	public T produce(kk<T> consumer);
}
