/*
 * Describes a type by its classifier, type arguments, enclosing type and nullability.
 */
package app.androidx;

public interface TypeInfo {
    KTypeProjection[] getArguments();

    Class<?> getClassifier();

    TypeInfo getOuterType();

    boolean isMarkedNullable();
}
