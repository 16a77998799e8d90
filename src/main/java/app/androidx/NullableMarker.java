/*
 * Runtime-retained, documented nickname for a nullability qualifier meaning the value may be null.
 */
package app.androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@NullabilityQualifier(when = When.MAYBE)
@Documented
@TypeQualifierNickname
@Retention(RetentionPolicy.RUNTIME)
public @interface NullableMarker {
}
