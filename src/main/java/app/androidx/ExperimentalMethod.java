/*
 * Marker annotation usable only on methods, kept in class files (CLASS and BINARY retention) but
 * not visible through reflection at runtime.
 */
package app.androidx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = AnnotationTarget.FUNCTION)
@OptInMarker()
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@SinceKotlin(version = "1.4")
public @interface ExperimentalMethod {
}
