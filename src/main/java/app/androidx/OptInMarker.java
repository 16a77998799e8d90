/*
 * An annotation that lists the marker annotation classes whose opt-in it grants. Its retention is
 * SOURCE, so reflection cannot see it at runtime. It can be placed on types, methods, parameters,
 * constructors and local variables.
 */
package app.androidx;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE})
@KotlinTarget(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.EXPRESSION, AnnotationTarget.FILE, AnnotationTarget.TYPEALIAS})
@KotlinRetention(AnnotationRetention.SOURCE)
@SinceKotlin(version = "1.3")
public @interface OptInMarker {
    // Each entry must be an annotation class.
    Class<? extends Annotation>[] markerClass();
}
