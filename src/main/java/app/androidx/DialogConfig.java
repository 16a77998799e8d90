/*
 * Runtime-retained class annotation that declares window settings for a dialog: style name,
 * animation resource, gravity, whether it can be cancelled, whether touching outside cancels it,
 * and dim amount. The fallback for each value is its default.
 */
package app.androidx;

import android.view.Gravity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Both the Kotlin and the Java meta-annotations are present. The Java RUNTIME retention is what
 * lets reflection read this annotation from a class at runtime.
 */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS})
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DialogConfig {
    /**
     * dialog style.
     */
    String styleName() default "BaseDialogStyle";

    /**
     * animation style id.
     */
    int animRes() default -1;

    /**
     * window gravity.
     */
    int gravity() default Gravity.CENTER;

    /**
     * dialog is cancel.
     */
    boolean canceled() default true;

    /**
     * dialog out side is cancel.
     */
    boolean outSideCanceled() default true;

    /**
     * dim.
     */
    float dimAmount() default -1.0f;
}
