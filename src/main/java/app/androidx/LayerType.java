package app.androidx;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Layer types: -1 colour background, 0 image background, 1 subject, 2 shape, 3 image, 4 text.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({-1, 0, 1, 2, 3, 4})
public @interface LayerType {
}
