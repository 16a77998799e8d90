package app.androidx;

import java.util.Set;

/**
 * Looks up services by class, either directly, as a set, or wrapped in a Provider, a LazyProvider
 * or a Provider of a set.
 */
public interface ServiceProvider {
    <T> T getService(Class<T> aClass);

    <T> Provider<Set<T>> getSetProvider(Class<T> aClass);

    <T> Set<T> getSet(Class<T> aClass);

    <T> Provider<T> getProvider(Class<T> aClass);

    <T> LazyProvider<T> getLazyProvider(Class<T> aClass);
}
