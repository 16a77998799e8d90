/*
 * Meta-annotation that can be placed only on other annotation types. It is kept in class files but
 * not at runtime, and it appears in generated documentation.
 */
package app.androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@KotlinTarget(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@KotlinRetention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin(version = "1.1")
public @interface RequiresOptInMarker {
}
