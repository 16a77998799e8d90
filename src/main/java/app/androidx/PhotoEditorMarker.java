/*
 * Marker annotation for types; it is kept in class files but not visible through runtime
 * reflection, and it appears in generated docs.
 */
package app.androidx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface PhotoEditorMarker {
}
