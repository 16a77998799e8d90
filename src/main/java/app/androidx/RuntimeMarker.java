/*
 * Member-less marker annotation kept at runtime, so reflection can detect it.
 */
package app.androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RuntimeMarker {
}
