/*
 * Declares an empty annotation with SOURCE retention, so it never reaches class files; Java's
 * Target limits it to types, while qz2, rz2 and sz2 add their own settings.
 */
package app.androidx;

import app.androidx.nz2;
import app.androidx.oz2;
import app.androidx.qz2;
import app.androidx.rz2;
import app.androidx.sz2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@qz2
@rz2(nz2.SOURCE)
@sz2(allowedTargets = {oz2.CLASS, oz2.PROPERTY})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface PropertyMarker {
}
