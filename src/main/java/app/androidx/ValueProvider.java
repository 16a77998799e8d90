/*
 * Declares one method, getValue, whose String result may be null.
 */
package app.androidx;

import androidx.annotation.Nullable;

public interface ValueProvider {
    @Nullable
    String getValue();
}
