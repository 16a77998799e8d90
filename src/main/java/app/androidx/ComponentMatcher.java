/*
 * Predicate over Android ComponentName values, returning true when a component qualifies.
 */
package app.androidx;

import android.content.ComponentName;

import androidx.annotation.NonNull;

public interface ComponentMatcher {
    boolean matches(@NonNull ComponentName componentName);
}
