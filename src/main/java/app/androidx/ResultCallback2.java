package app.androidx;

import androidx.annotation.NonNull;

public interface ResultCallback2 {
    /**
     * The result passed here is declared non-null.
     */
    void onResult(@NonNull BillingResult result);
}
