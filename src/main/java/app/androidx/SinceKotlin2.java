/*
 * Declares a documented annotation kept at runtime, with three string members that each have a
 * default.
 */
package app.androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The allowedTargets list is wider than the java.lang.annotation Target below, and in Java source
 * only that Target limits use to types, methods, constructors and annotation types.
 */
@KotlinAnnotation
@app.androidx.Target(allowedTargets = {
        AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY,
        AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.TYPEALIAS
})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.ANNOTATION_TYPE})
@SinceVersion(version = "1.4")
public @interface SinceKotlin2 {
    String errorSince() default "";

    String hiddenSince() default "";

    String warningSince() default "";
}
