package app.androidx;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

/**
 * Wraps a single {@link Field} and exposes its reflective attributes.
 */
public final class ReflectedField {
  public final Field field;

  /** Allocates a {@link ReflectedField}, presenting the given {@link Field}. */
  public ReflectedField(Field field) {
    // A null field is rejected here, so every accessor can rely on field.
    ArgumentChecks.checkNotNull(field);
    this.field = field;
  }

  /** {@link Field#get(Object)} */
  public Object get(Object instance) throws IllegalAccessException {
    // For a static field the instance is ignored. Access is not widened here, so inaccessible
    // fields throw.
    return field.get(instance);
  }

  /** {@link Field#getAnnotation(Class)} */
  public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
    return field.getAnnotation(annotationClass);
  }

  /** {@link Field#getAnnotations()} */
  public Collection<Annotation> getAnnotations() {
    // Fixed-size list over a fresh array, so add or remove throws UnsupportedOperationException.
    return Arrays.asList(field.getAnnotations());
  }

  /** {@link Field#getType()} */
  public Class<?> getType() {
    return field.getType();
  }

  /** {@link Field#getGenericType()} */
  public Type getGenericType() {
    return field.getGenericType();
  }

  /** {@link Field#getDeclaringClass()} */
  public Class<?> getDeclaringClass() {
    return field.getDeclaringClass();
  }

  /** {@link Field#getName()} */
  public String getName() {
    return field.getName();
  }

  /** Returns true when the underlying field carries any of the given modifiers. */
  public boolean hasModifier(int modifier) {
    // For example, PUBLIC | STATIC matches a private static field.
    return (modifier & field.getModifiers()) != 0;
  }

  /** {@link Field#isSynthetic()} */
  public boolean isSynthetic() {
    return field.isSynthetic();
  }
}
