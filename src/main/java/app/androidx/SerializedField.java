/*
 * Runtime-visible field annotation whose two flags, serialize and deserialize, are true unless
 * set, for reflection to read per field.
 */
package app.androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface SerializedField {
    boolean serialize() default true;

    boolean deserialize() default true;
}
