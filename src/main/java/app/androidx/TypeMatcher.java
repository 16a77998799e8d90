/*
 * Decides whether a ReflectedField descriptor or a Class matches.
 */
package app.androidx;

public interface TypeMatcher {
    boolean matchesDescriptor(ReflectedField descriptor);

    boolean matchesClass(Class<?> cls);
}
