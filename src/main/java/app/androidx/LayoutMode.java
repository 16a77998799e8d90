/*
 * Marks fields and parameters that hold a layout mode, kept in source only, with int constants for
 * none, single and multiple. The nested Modes class repeats the same three values and provides a
 * shared instance that serves as the default.
 */
package app.androidx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.jetbrains.annotations.NotNull;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface LayoutMode {

    int MODE_NONE = 0;
    int MODE_SINGLE = 1;
    int MODE_MULTIPLE = 2;

    final class Modes {
        public static final Modes INSTANCE = new Modes();
        public static final int NONE = 0;
        public static final int SINGLE = 1;
        public static final int MULTIPLE = 2;
    }
    @NotNull
    Modes DEFAULT_MODE = Modes.INSTANCE;
}
