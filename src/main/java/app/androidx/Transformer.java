package app.androidx;

/**
 * A transformer that converts an upstream {@link Single} into a value of type {@code R}.
 *
 * @param <T> the upstream type
 * @param <R> the downstream type
 *
 */
public interface Transformer<T, R> {

    /**
     * Transforms the upstream {@link Single} into a value of type {@code R}.
     *
     * @param upstream the upstream {@link Single} to transform
     * @return the instance of {@code R}, not {@code null}
     */
    @NonNull
    R transform(@NonNull Single<T> upstream);
}
