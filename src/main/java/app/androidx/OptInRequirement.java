/*
 * Deprecated meta-annotation that can be placed only on annotation classes. Its level is WARNING
 * or ERROR and defaults to ERROR, and CLASS retention keeps it in class files but out of reach of
 * reflection at run time.
 */
package app.androidx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KotlinDeprecated(message = "Please use RequiresOptIn instead.")
@SinceKotlin(version = "1.2")
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface OptInRequirement {
    Level level() default Level.ERROR;

    enum Level {
        WARNING,
        ERROR;

        /**
         * Builds a new array on every call, so a caller may change it without affecting other
         * callers.
         */
        public static final Level[] allLevels() {
            return new Level[]{WARNING, ERROR};
        }
    }
}
