/*
 * A throwable of type T produces another T through create, possibly null.
 */
package app.androidx;

@Metadata2
public interface SelfThrowable<T extends Throwable & SelfThrowable<T>> {
    @Nullable
    T create();
}
