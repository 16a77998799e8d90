package app.androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 废弃注解
 **/

@KotlinAnnotation
@KotlinTarget(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY,
        AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.TYPEALIAS})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.ANNOTATION_TYPE})
public @interface KotlinDeprecated {
    /**
     * The message amended to deprecation reporting.
     */
    String message();

    /**
     * The severity of the deprecation.
     */
    Severity level() default Severity.WARNING;

    /**
     * If non-empty, provides an expression that can be used to replace deprecated element's usages.
     */
    ReplaceWith replaceWith() default @ReplaceWith(expression = "", imports ={} );
}
