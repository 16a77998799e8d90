/*
 * Declares an empty annotation, kept at runtime and documented, marked with tu2 for
 * ElementType.PARAMETER and with zt2.
 */
package app.androidx;

import app.androidx.tu2;
import app.androidx.zt2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@tu2(ElementType.PARAMETER)
@zt2
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ParameterMarker {
}
