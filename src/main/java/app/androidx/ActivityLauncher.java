/*
 * Declares one contract: start the given intent from the given context; implementations may throw
 * any exception.
 */
package app.androidx;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface ActivityLauncher {
    void startActivity(@NonNull Context context, @NonNull Intent intent) throws Exception;
}
