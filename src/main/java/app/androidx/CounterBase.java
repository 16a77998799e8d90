/*
 * Extends Base with one AtomicLong counter, starting at zero, for thread-safe counting.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicLong;

public class CounterBase extends Base {

    public final AtomicLong counter = new AtomicLong();

}
